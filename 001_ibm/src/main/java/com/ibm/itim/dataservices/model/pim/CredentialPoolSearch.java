package com.ibm.itim.dataservices.model.pim;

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
        Object entity = read(dn, new CredentialObjectFactory());
        if (!(entity instanceof CredentialPoolEntity)) {
            throw new ObjectNotFoundException("com.ibm.itim.dataservices.OBJECT_NOT_FOUND", new Object[] { dn });
        }
        return (CredentialPoolEntity) entity;
    }

    /** The pools in the logical context that match the filter. */
    public SearchResults searchByFilter(CompoundDN context, String filter, SearchParameters params)
            throws ModelCommunicationException, ObjectNotFoundException {
        return searchByCategory(context, CredentialPool.PROFILE_NAME, POOL_FILTER, filter, params,
                new CredentialObjectFactory());
    }
}
