/*
 * Searches a context's subtree for join directive entries and wraps each as a JoinDirectiveEntity
 * named by its erattributename.
 */
package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.result.ObjectFactory;

/** Finds the join directives (entries with erattributename and erdirectivetype) below a context. */
public class JoinDirectiveSearch extends DirectoryObjectSearch {
    private static final ObjectFactory FACTORY = new ObjectFactory() {
        public Object createObject(LDAPObject ldapObj) {
            // The object has null for its profile name and attribute map. Its name is
            // erattributename, which the base filter requires every match to have.
            return new JoinDirectiveEntity(new DirectoryObject(new DistinguishedName(ldapObj.getDN()), null,
                    ldapObj.getAttribute("erattributename").getString(), ldapObj.getAttributeValues(), null));
        }
    };

    /** The entities (JoinDirectiveEntity) below the context's last name that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        // The scope is set on new parameters built from params, so the search always runs over the
        // whole subtree, whatever scope the caller asked for.
        SearchParameters subtree = new SearchParameters(params);
        subtree.setScope(SearchParameters.SUBTREE_SCOPE);
        return searchByCategory(context, "JoinDirective", "(&(erattributename=*)(erdirectivetype=*))", filter,
                subtree, FACTORY);
    }
}
