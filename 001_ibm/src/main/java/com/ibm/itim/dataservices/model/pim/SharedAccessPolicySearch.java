package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.result.pim.SharedAccessPolicySearchResults;

/**
 * Finds the shared access policies: one by its DN, or those whose memberships or entitlements (kept in
 * the database) name a role or a credential. A size of 0 or less finds them all.
 */
public class SharedAccessPolicySearch extends DirectoryObjectSearch {

    public SharedAccessPolicyEntity lookup(DistinguishedName dn) throws ModelCommunicationException,
            ObjectNotFoundException {
        return (SharedAccessPolicyEntity) read(dn, new SharedAccessPolicyObjectFactory());
    }

    /** The policies whose members are the role. */
    public SearchResults searchByRole(DistinguishedName roleDN, int size) throws ModelCommunicationException,
            ObjectNotFoundException {
        return new SharedAccessPolicySearchResults(new SharedAccessPolicyHelper().getPoliciesByRole(roleDN, size));
    }

    /** The policies that entitle to the credential or pool. */
    public SearchResults searchByCredentialObject(DistinguishedName credentialDN, int size)
            throws ModelCommunicationException, ObjectNotFoundException {
        return new SharedAccessPolicySearchResults(new SharedAccessPolicyHelper().getPoliciesByCredentialObject(
                credentialDN, size));
    }
}
