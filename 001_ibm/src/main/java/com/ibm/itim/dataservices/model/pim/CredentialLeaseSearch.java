/*
 * Finds lease entries by LDAP filter: by the credential they point to, by the lessee, by an
 * expiration time in the past, or through a category search. Most methods build an
 * erCredentialLease filter and search a whole tenant subtree found by the naming authority.
 * Entries become CredentialLeaseEntity objects through CredentialLeaseObjectFactory.
 */
package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.log.PDLogger;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.util.FilterFactory;

import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.result.CollectionSearchResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/** Finds the leases of credentials. */
public class CredentialLeaseSearch extends DirectoryObjectSearch {

    public CredentialLeaseEntity lookup(DistinguishedName dn) throws ModelCommunicationException,
            ObjectNotFoundException {
        return (CredentialLeaseEntity) read(dn, new CredentialLeaseObjectFactory());
    }

    /** The lease of the credential (searched in its tenant), null when it has none. */
    public CredentialLeaseEntity searchByCredential(DistinguishedName credentialDN)
            throws ModelCommunicationException, ObjectNotFoundException {
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        // The tenant is derived from the credential's own DN and the whole tenant subtree is
        // searched. The filter ANDs the lease object class with an ercvcatalog match on the
        // credential DN.
        Collection leases = search(DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(credentialDN),
                "(&(objectclass=erCredentialLease)" + FilterFactory.create(CredentialLease.LEASE_ATTR_CREDENTIAL,
                        credentialDN.getAsString()) + ")", params, new CredentialLeaseObjectFactory());
        // When several leases match, only the first the search yields is returned; an empty result
        // gives null, not an exception.
        return leases.isEmpty() ? null : (CredentialLeaseEntity) leases.iterator().next();
    }

    /** The leases of the person (searched in the person's tenant). */
    public Collection searchByLessee(DistinguishedName personDN) throws ModelCommunicationException, ObjectNotFoundException {
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        // Returns every lease that names the person in erlessee; the collection is empty when
        // there are none.
        return search(DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(personDN),
                "(&(objectclass=erCredentialLease)" + FilterFactory.create(CredentialLease.LEASE_ATTR_LESSEE,
                        personDN.getAsString()) + ")", params, new CredentialLeaseObjectFactory());
    }

    /** The leases of the default tenant whose expiration time has passed. */
    public SearchResults searchForExpiredLeases() throws ModelCommunicationException, ObjectNotFoundException {
        SearchParameters params = new SearchParameters();
        params.setScope(SearchParameters.SUBTREE_SCOPE);
        // One timestamp is taken before the loop, so every lease is compared with the same
        // instant.
        Date now = new Date();
        Collection expired = new ArrayList();
        // Fetches all leases of the tenant and filters them in memory, because the expiration test
        // is made on the Date and not in the LDAP filter.
        for (Object o : search(DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(null),
                "(objectclass=erCredentialLease)", params, new CredentialLeaseObjectFactory())) {
            Date time = ((CredentialLease) ((CredentialLeaseEntity) o).getDirectoryObject()).getExpirationTime();
            // A lease with no expiration time is never returned; one expiring at 10:00 is returned
            // at 10:00:01, but not when the two times are equal, because before() is strict.
            if (time != null && time.before(now)) {
                expired.add(o);
            }
        }
        return new CollectionSearchResults(expired);
    }

    /** The trace logger of the class (its tracing aspect sets it). */
    private static PDLogger __TRC = JLogUtil.getTraceLogger(CredentialLeaseSearch.class);

    public static PDLogger ajc$get$__TRC() {
        return __TRC;
    }

    public static void ajc$set$__TRC(PDLogger logger) {
        __TRC = logger;
    }

    /** The leases in the logical context that match the filter: the search the search strategy calls. */
    public SearchResults fetch(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        // The category name and base filter select lease entries, and the caller's filter narrows
        // them further.
        return searchByCategory(context, "CredentialLease", "(objectclass=erCredentialLease)", filter, params,
                new CredentialLeaseObjectFactory());
    }
}
