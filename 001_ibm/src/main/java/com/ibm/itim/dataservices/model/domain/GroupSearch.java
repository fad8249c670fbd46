package com.ibm.itim.dataservices.model.domain;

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
import com.ibm.itim.dataservices.result.CollectionSearchResults;
import com.ibm.itim.dataservices.result.ObjectFactory;

/**
 * Finds the groups of services: erGroupItem entries below their service, named by ergroupname (the
 * console's system roles, also erGroupItem, by errolename), identified on the service by ergroupid,
 * of the profile erobjectprofilename names.
 */
public class GroupSearch extends DirectoryObjectSearch {
    static final String OBJECT_CLASS = "erGroupItem";

    private static final ObjectFactory FACTORY = new ObjectFactory() {
        public Object createObject(LDAPObject entry) {
            if (!LdapUtil.containsIgnoreCase(entry.getObjectClasses(), OBJECT_CLASS)) {
                return null;
            }
            AttributeValues values = entry.getAttributeValues();
            String profile = values.get("erobjectprofilename") == null ? Group.PROFILE_NAME : values.get(
                    "erobjectprofilename").getString();
            String name = values.get("ergroupname") != null ? values.get("ergroupname").getString()
                    : values.get("errolename") != null ? values.get("errolename").getString() : ""; // a system role's name
            return new GroupEntity(new Group(new DistinguishedName(entry.getDN()), profile, name, values, null));
        }
    };

    public GroupEntity lookup(DistinguishedName dn) throws ModelCommunicationException, ObjectNotFoundException {
        return (GroupEntity) read(dn, FACTORY);
    }

    /** The groups of the profile (any when null) in the logical context that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String profileName, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        String f = profileName == null ? filter : "(&(erobjectprofilename=" + escape(profileName) + ")" + wrap(filter) + ")";
        return searchByCategory(context, "Group", "(objectclass=" + OBJECT_CLASS + ")", f, params, FACTORY);
    }

    /** The groups of the service, of the profile, name and group ID given (each when not null). */
    public SearchResults searchByServiceAndGroupInfo(DistinguishedName serviceDN, String profileName, String groupName,
            String groupID, SearchParameters params) throws ModelCommunicationException, ObjectNotFoundException {
        StringBuilder f = new StringBuilder("(&(objectclass=" + OBJECT_CLASS + ")");
        if (profileName != null) {
            f.append("(erobjectprofilename=").append(escape(profileName)).append(')');
        }
        if (groupName != null) {
            f.append("(ergroupname=").append(escape(groupName)).append(')');
        }
        if (groupID != null) {
            f.append("(ergroupid=").append(escape(groupID)).append(')');
        }
        SearchParameters p = new SearchParameters(params);
        p.setScope(SearchParameters.SUBTREE_SCOPE);
        return new CollectionSearchResults(search(serviceDN, f.append(')').toString(), p, FACTORY));
    }

    static String wrap(String filter) {
        return filter == null || filter.length() == 0 ? "(objectclass=*)" : filter.startsWith("(") ? filter : "("
                + filter + ")";
    }

    static String escape(String value) {
        return value.replace("\\", "\\5c").replace("*", "\\2a").replace("(", "\\28").replace(")", "\\29");
    }

    /** The groups (of any profile) in the logical context that match the filter: the search the search strategy calls. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(context, null, filter, params);
    }
}
