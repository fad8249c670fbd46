/*
 * Finds separation of duty rule entries and builds a SeparationOfDutyRuleEntity for each through
 * one factory. searchByRole searches the whole tenant. For enforced rules it lets the directory
 * match erroles. With includeDisabled it fetches every rule and keeps those whose parsed role map
 * takes in a wanted role. fetch serves category searches in a logical context.
 */
package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.ldap.LDAPObject;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.result.CollectionSearchResults;
import com.ibm.itim.dataservices.result.ObjectFactory;
import com.ibm.itim.dataservices.util.LdapFilterHelper;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/** Finds the separation of duty rules of the directory. */
public class SeparationOfDutyRuleSearch extends DirectoryObjectSearch {
    private static final ObjectFactory FACTORY = new ObjectFactory() {
        public Object createObject(LDAPObject ldapObj) {
            AttributeValue name = ldapObj.getAttribute("erpolicyitemname");
            // The name comes from erpolicyitemname, or the empty string when the entry lacks it.
            return new SeparationOfDutyRuleEntity(new SeparationOfDutyRule(new DistinguishedName(ldapObj.getDN()),
                    name == null ? "" : name.getString(), ldapObj.getAttributeValues()));
        }
    };

    /**
     * The entities (SeparationOfDutyRuleEntity) of the rules of the tenant that take in any of the
     * roles: the enforced rules whose erroles holds one of them, or, with includeDisabled, also
     * the rules not enforced whose role map holds one.
     */
    public SearchResults searchByRole(Collection<String> roleDNs, boolean includeDisabled)
            throws ModelCommunicationException, ObjectNotFoundException {
        // With no roles the OR group would be empty, so the enforced-only case returns an empty
        // result without searching.
        if (!includeDisabled && roleDNs.isEmpty()) {
            return new CollectionSearchResults(Collections.EMPTY_LIST);
        }
        // The search base is the tenant DN the naming authority gives for a null argument.
        DistinguishedName base = DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(null);
        StringBuilder filter = new StringBuilder("(&(objectclass=erSeparationOfDutyRule)");
        if (!includeDisabled) {
            filter.append("(|");
            for (String dn : roleDNs) {
                // Each DN is escaped for the filter. Roles r1 and r2 give
                // (&(objectclass=erSeparationOfDutyRule)(|(erroles=r1)(erroles=r2))).
                filter.append("(erroles=").append(LdapFilterHelper.escapeSpecialCharactersForLDAPSearchFilter(dn))
                        .append(")");
            }
            filter.append(")");
        }
        // With includeDisabled the filter holds only the object class, so every rule of the tenant
        // comes back and is narrowed below.
        Collection rules = search(base, filter.append(")").toString(), new SearchParameters(), FACTORY);
        if (includeDisabled) {
            for (Iterator it = rules.iterator(); it.hasNext();) {
                boolean found = false;
                SeparationOfDutyRule rule = (SeparationOfDutyRule) ((SeparationOfDutyRuleEntity) it.next())
                        .getDirectoryObject();
                // Only the taken-in role sets are compared, not the map's keys. A rule stays when
                // any set shares a DN with roleDNs, so an empty roleDNs removes every rule.
                for (Set<String> roles : rule.getActualRolesMap().values()) {
                    found |= !Collections.disjoint(roles, roleDNs);
                }
                if (!found) {
                    it.remove();
                }
            }
        }
        return new CollectionSearchResults(rules);
    }

    /** The rules in the logical context that match the filter: the search the search strategy calls. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        // The category and object class filter select rule entries, built by the same factory as
        // searchByRole.
        return searchByCategory(context, "SeparationOfDutyRule", "(objectclass=erSeparationOfDutyRule)", filter, params,
                FACTORY);
    }
}
