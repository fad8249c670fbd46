/*
 * Looks up and searches system role entries, building a SystemRoleEntity for each through one
 * factory that skips entries of other object classes. lookup reads a single DN, searchByFilter
 * searches a logical context by category, and fetch forwards to searchByFilter.
 */
package com.ibm.itim.dataservices.model.system;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.ldap.LdapUtil;
import com.ibm.itim.dataservices.result.ObjectFactory;

/** Finds the system roles (the groups of the program's users, erSystemRole entries) of the directory. */
public class SystemRoleSearch extends DirectoryObjectSearch {
    private static final ObjectFactory FACTORY = new ObjectFactory() {
        public Object createObject(LDAPObject entry) {
            // The object class test ignores case; an entry without erSystemRole yields null
            // instead of an entity.
            if (!LdapUtil.containsIgnoreCase(entry.getObjectClasses(), "erSystemRole")) {
                return null;
            }
            AttributeValues values = entry.getAttributeValues();
            // The role's name comes from errolename, or the empty string when that attribute is
            // missing.
            String name = values.get("errolename") == null ? "" : values.get("errolename").getString();
            // The data object gets the fixed profile name SystemRole and no attribute map.
            return new SystemRoleEntity(new SystemRole(new DistinguishedName(entry.getDN()), "SystemRole", name,
                    values, null));
        }
    };

    public SystemRoleEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        // There is no type check here, unlike the other lookups; a null result passes through the
        // cast unchanged.
        return (SystemRoleEntity) read(dn, FACTORY);
    }

    /** The system roles in the logical context that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        // The object class filter joins the caller's filter in the category search.
        return searchByCategory(context, "SystemRole", "(objectclass=erSystemRole)", filter, params, FACTORY);
    }

    /** As searchByFilter: the search the search strategy (SearchObjectLookupTable) calls for this category. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(context, filter, params);
    }
}
