/*
 * Finds credential pool entries by DN, by a filter within a logical context, or by the names of
 * the services they serve. The name search first finds the matching services, then searches for
 * pools whose erservice is one of them. Both of those searches run in the same context.
 */
package com.ibm.itim.dataservices.model.pim;

import java.util.ArrayList;
import com.ibm.itim.dataservices.util.FilterFactory;
import com.ibm.itim.dataservices.result.CollectionSearchResults;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;

/** Finds the credential pools. */
public class CredentialPoolSearch extends DirectoryObjectSearch {
    private static final String POOL_FILTER = "(objectclass=erCredentialPool)";

    public CredentialPoolEntity lookup(DistinguishedName dn) throws ModelCommunicationException,
            ObjectNotFoundException {
        // The object factory is the credential one, so the result is checked: anything that is not
        // a CredentialPoolEntity, null included, is reported as not found with the DN.
        Object entity = read(dn, new CredentialObjectFactory());
        if (!(entity instanceof CredentialPoolEntity)) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
        }
        return (CredentialPoolEntity) entity;
    }

    /** The pools in the logical context that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        // A null filter gives every pool in the context; a given filter narrows the
        // erCredentialPool base filter.
        return searchByCategory(context, CredentialPool.PROFILE_NAME, POOL_FILTER, filter, params,
                new CredentialObjectFactory());
    }

    /** As searchByFilter: the search the search strategy (SearchObjectLookupTable) calls for this category. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByFilter(context, filter, params);
    }

    /** The pools in the logical context of the services whose name matches serviceInfo (all pools when it is empty). */
    public SearchResults search(CompoundDN context, String serviceInfo, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        // Null and empty both mean there is no service criterion.
        if (serviceInfo == null || serviceInfo.length() == 0) {
            return searchByFilter(context, null, params);
        }
        StringBuilder services = new StringBuilder();
        try {
            // Each service whose name matches adds one erservice term holding its DN; two matching
            // services give two terms, joined in the OR passed to searchByFilter.
            for (SearchResultsIterator it = new ServiceSearch().searchByName(context, null, serviceInfo, params)
                    .iterator(); it.hasNext();) {
                services.append(FilterFactory.create(CredentialPool.CRED_POOL_ATTR_SERVICE,
                        ((ServiceEntity) it.next()).getDistinguishedName().getAsString()));
            }
        } catch (PartialResultsException e) {
            // A partial service result is treated as a communication failure, not as a shorter
            // list.
            throw new ModelCommunicationException(e.getMessage(), e);
        }
        // No matching service gives an empty result rather than the pools of every service, and no
        // empty OR is passed on.
        if (services.length() == 0) {
            return new CollectionSearchResults(new ArrayList());
        }
        return searchByFilter(context, "(|" + services + ")", params);
    }
}
