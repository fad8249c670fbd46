package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.dataservices.dit.DITLayoutManager;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.util.FilterFactory;

import java.util.Collection;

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
        Collection leases = search(DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(credentialDN),
                "(&(objectclass=erCredentialLease)" + FilterFactory.create(CredentialLease.LEASE_ATTR_CREDENTIAL,
                        credentialDN.getAsString()) + ")", params, new CredentialLeaseObjectFactory());
        return leases.isEmpty() ? null : (CredentialLeaseEntity) leases.iterator().next();
    }
}
