/*
 * Builds an AccessDefinition from an LDAPObject. It derives the entity category from the object
 * classes, finds the tenant through the naming authority, and asks ProfileLocator for the matching
 * profile. From that profile it takes the profile name, the attribute map and the naming
 * attribute's value. When any step yields nothing, the defaults remain. A ModelIntegrityException
 * is logged as a warning, not thrown, so a definition is returned in every case.
 */
package com.ibm.itim.dataservices.model.domain.access;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.dit.NamingAuthority;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ModelMetaData;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.result.ObjectFactory;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Map;

/**
 * A Factory for creating generic Access objects from LDAP resources.
 *
 */
public class AccessObjectFactory implements ObjectFactory {
    /**
     * Used only to note objects for which no category or profile could be resolved.
     */
    private static final PDLogger trace = JLogUtil
            .getTraceLogger(AccessObjectFactory.class);

    /**
     * Given an LDAPObject this method creates an AccessDefinition.
     * 
     * @param ldapObj
     *            The LDAPObject
     * @return A directory object
     */
    public Object createObject(LDAPObject ldapObj) {
        // These defaults reach the AccessDefinition unchanged when lookup stops early: the profile
        // name and name stay empty strings and the attribute map stays null.
        ObjectProfile objProfile = null;
        String name = "";
        String profileName = "";
        Map mapAttrs = null;
        DistinguishedName dn = new DistinguishedName(ldapObj.getDN());

        // get the profile and the profile name for this object
        Collection objClasses = ldapObj.getObjectClasses();

        try {
            String cat = ModelMetaData.getInstance().getEntityCategory(
                    objClasses);
            // A null or empty category skips the profile lookup entirely.
            if (cat != null && cat.length() != 0) {
                NamingAuthority namer = DITLayoutManager.getInstance()
                        .getLayout().getNamingAuthority();
                // Profiles are looked up per tenant, so a DN outside any tenant keeps the
                // defaults.
                DistinguishedName tenantDN = namer.getTenantDN(dn);
                if (tenantDN != null) {
                    objProfile = ProfileLocator.getProfileByClass(tenantDN,
                            cat, objClasses);
                    if (objProfile != null) {
                        // the profile name is also the entity name
                        profileName = objProfile.getName();
                        mapAttrs = objProfile.getAttributeMap();

                        // get the object name using the name attribute from the
                        // profile
                        String nameAttr = objProfile.getNameAttribute();
                        // If the entry lacks the profile's naming attribute, the name stays an
                        // empty string.
                        AttributeValue av = ldapObj.getAttribute(nameAttr);
                        if (av != null) {
                            name = av.getString();
                        }
                    }
                }
            }

            // The condition covers a missing category, a missing tenant and a missing profile
            // alike, since each leaves objProfile null.
            if (objProfile == null && trace.isLoggable(Level.DEBUG_MAX)) {
                trace.text(Level.DEBUG_MAX, this, "createObject()",
                        "No Category or Profile Found for: "
                                + objClasses.toString());
            }
        } catch (ModelIntegrityException ex) {
            // The exception is not rethrown, so the caller still gets a definition built from
            // whatever fields were set before it occurred.
            SystemLog.getInstance().logWarning(this, "createObject()",
                    ex.getMessageId(), ex.getTokens());
        }
        // The DN and all raw attribute values are always passed through, whether or not a profile
        // was found.
        return new AccessDefinition(dn, profileName, name, ldapObj
                .getAttributeValues(), mapAttrs);
    }

}
