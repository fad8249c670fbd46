package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LdapUtil;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.IProfileLocator;
import com.ibm.itim.dataservices.result.ObjectFactory;

import java.sql.SQLException;
import java.util.Collection;

import javax.naming.NamingException;

/**
 * An implementation of a data model <code>ObjectFactory</code>. The results of a directory search
 * can be directed to this object factory to return a collection of Credential entity objects.
 * @see com.ibm.itim.dataservices.result.ObjectFactory
 */

class CredentialObjectFactory implements ObjectFactory {

    /**
     * Both stay null with the no-argument constructor, and entities are then built without tenant
     * information.
     */
    private DistinguishedName _tenantDN = null;
    private IProfileLocator _profileLocator = null;

    CredentialObjectFactory() {}

    CredentialObjectFactory(DistinguishedName tenantDN, IProfileLocator profileLocator) {
        _tenantDN = tenantDN;
        _profileLocator = profileLocator;
    }

    @Override
    public Object createObject(LDAPObject ldapObj) {
        Object returnObject = null;

        // create DN attribute
        DistinguishedName newDN = new DistinguishedName(ldapObj.getDN());

        // get erCredentialName
        AttributeValue attr = ldapObj.getAttribute("erCredentialName");
        // An entry with no name attribute gets an empty name instead of null.
        String name = (attr == null) ? "" : attr.getString();
        Collection<String> oc = ldapObj.getObjectClasses();

        // create the Credential object
        if (LdapUtil.containsIgnoreCase(oc, "erCredential")) {
            Credential obj = new Credential(newDN, name, ldapObj.getAttributeValues());
            //If it use Global Credential setting, set the setting value.
            AttributeValue useGlobalValue = ldapObj.getAttribute("erUseGlobalSettings");
            // Global settings are applied only when the flag is present and true. They are re-read
            // from the store for each such credential.
            if (useGlobalValue != null && useGlobalValue.getBoolean()) {
                try {
                    GlobalCredentialSetting settings = new GlobalCredentialSettingStore().getGlobalCredentialSettings();
                    obj.setCredentialSetting(settings);
                }
                //Failures to read the global settings are reported to the caller.
                catch (SQLException | NamingException e) {
                    throw new IllegalStateException("Unable to read global credential settings", e);
                }
            }
            returnObject = getCredentialEntity(obj);
        }

        // create the CredentialPool object
        else if (LdapUtil.containsIgnoreCase(oc, "erCredentialPool")) {
            CredentialPool obj = new CredentialPool(newDN, name, ldapObj.getAttributeValues());
            returnObject = getCredentialPoolEntity(obj);
        }

        return returnObject;

    }

    private CredentialEntity getCredentialEntity(Credential credential) {
        // The tenant form is used only when both tenant DN and profile locator are set. Having
        // only one of them falls back to the plain entity.
        if (_tenantDN != null && _profileLocator != null) {
            // The tenant DN is set on the value object as well as passed to the entity.
            credential.setTenantDN(_tenantDN);
            return new CredentialEntity(credential, _tenantDN, _profileLocator);
        }
        else
            return new CredentialEntity(credential);
    }

    private CredentialPoolEntity getCredentialPoolEntity(CredentialPool credentialPool) {
        if (_tenantDN != null && _profileLocator != null) {
            credentialPool.setTenantDN(_tenantDN);
            return new CredentialPoolEntity(credentialPool, _tenantDN, _profileLocator);
        }
        else
            return new CredentialPoolEntity(credentialPool);
    }

}
