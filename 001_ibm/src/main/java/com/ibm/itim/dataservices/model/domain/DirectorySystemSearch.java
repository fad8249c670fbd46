/*
 * Looks tenants up under the configured directory root (enrole.ldapserver.root): by DN, by id
 * through an escaped "ou=" name, the default one, all of them, or by filter. Every read and search
 * goes through the shared factory, which turns only erTenant entries into DirectorySystemEntity
 * objects. The root and the default id are read from the enrole properties on each call rather
 * than held in a field.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.dataservices.result.CollectionSearchResults;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.result.ObjectFactory;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import javax.naming.ldap.Rdn;

/** Finds the tenants of the directory: the erTenant entries right below the suffix. */
public class DirectorySystemSearch extends DirectoryObjectSearch {
    /**
     * Builds a tenant only for an entry whose object classes include erTenant, case ignored, named
     * by its ou (empty when the entry has none), with profile "Tenant" and no attribute map; any
     * other entry gives null.
     */
    private static final ObjectFactory FACTORY = new ObjectFactory() {
        public Object createObject(LDAPObject ldapObj) {
            for (Iterator it = ldapObj.getObjectClasses().iterator(); it.hasNext();) {
                if ("erTenant".equalsIgnoreCase(it.next().toString())) {
                    AttributeValue ou = ldapObj.getAttribute("ou");
                    return new DirectorySystemEntity(new DirectorySystem(new DistinguishedName(ldapObj.getDN()),
                            "Tenant", ou == null ? "" : ou.getString(), ldapObj.getAttributeValues(), null));
                }
            }
            return null;
        }
    };

    public DirectorySystemEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        return (DirectorySystemEntity) read(dn, FACTORY);
    }

    /** The tenant of the id ("ou=&lt;id&gt;" below the suffix). */
    public DirectorySystemEntity searchById(String id) throws ModelCommunicationException, ObjectNotFoundException {
        // A null id is refused as not found, which also covers lookupDefault when the default
        // tenant setting comes back null.
        if (id == null) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { id });
        }
        // Rdn.escapeValue escapes DN special characters, so an id of "a,b" becomes the single name
        // "ou=a\,b" and not two separate RDNs.
        return lookup(new DistinguishedName("ou=" + Rdn.escapeValue(id) + "," + setting("enrole.ldapserver.root")));
    }

    /** The default tenant (enrole.defaulttenant.id). */
    public DirectorySystemEntity lookupDefault() throws ModelCommunicationException, ObjectNotFoundException {
        return searchById(setting("enrole.defaulttenant.id"));
    }

    /** All tenants. */
    public Collection getAll() throws ModelCommunicationException, ObjectNotFoundException {
        SearchParameters params = new SearchParameters();
        // One level only: tenants are the direct children of the root, not entries deeper in the
        // tree.
        params.setScope(SearchParameters.ONELEVEL_SCOPE);
        return search(new DistinguishedName(setting("enrole.ldapserver.root")), "(objectclass=erTenant)", params,
                FACTORY);
    }

    private static String setting(String name) throws ModelCommunicationException {
        try {
            // An IOException while reading the properties is reported as the directory server
            // being unavailable.
            return PropertiesManager.gInstance().getProperty("enrole", name);
        } catch (IOException e) {
            throw new ModelCommunicationException("com.ibm.itim.dataservices.ldap.SERVER_NOT_AVAILABLE", e);
        }
    }

    /** The tenants that match the filter: the search the search strategy calls (the context aside). */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        // The caller's filter is ANDed with the tenant class: null or empty adds nothing, giving
        // "(&(objectclass=erTenant))"; "ou=x" is wrapped into "(&(objectclass=erTenant)(ou=x))"; a
        // filter already starting with "(" is used as is.
        return new CollectionSearchResults(search(new DistinguishedName(setting("enrole.ldapserver.root")),
                "(&(objectclass=erTenant)" + (filter == null || filter.length() == 0 ? "" : filter.startsWith("(")
                        ? filter : "(" + filter + ")") + ")", params, FACTORY));
    }
}
