package com.ibm.itim.dataservices.model.domain.access;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;

/** Finds the groups of services as access entitlements (groups with an access type, eraccesscategory). */
public class GroupSearch extends com.ibm.itim.dataservices.model.domain.GroupSearch {

    /** The groups of the service with the group name given (any when null). */
    public SearchResults searchByServiceAndGroupInfo(DistinguishedName serviceDN, String groupName,
            SearchParameters params) throws ModelCommunicationException, ObjectNotFoundException {
        return searchByServiceAndGroupInfo(serviceDN, null, groupName, null, params);
    }

    /** Whether some group of the tenant is defined as an access of the access type. */
    public boolean isAccessDefined(DistinguishedName tenantDN, String accessTypeName) throws ModelCommunicationException,
            ObjectNotFoundException {
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        SearchResults results = searchByFilter(new CompoundDN(tenantDN), null, "(eraccesscategory="
                + accessTypeName.replace("\\", "\\5c").replace("*", "\\2a").replace("(", "\\28").replace(")", "\\29")
                + ")", params);
        try {
            return !results.isEmpty();
        } catch (PartialResultsException e) {
            throw new ModelCommunicationException(e.getMessageId(), e.getTokens(), e);
        } finally {
            results.close();
        }
    }
}
