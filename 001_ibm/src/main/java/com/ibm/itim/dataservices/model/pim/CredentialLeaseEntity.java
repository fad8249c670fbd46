/*
 * Wraps a lease's directory entry and resolves its two DN references, the credential in
 * ercvcatalog and the lessee in erlessee, through CredentialSearch and PersonSearch. A missing
 * reference attribute and a reference to an object not found are both reported as
 * ModelIntegrityException, so callers see one exception type for a broken lease.
 */
package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.IProfileLocator;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;

import java.util.HashMap;

/** A lease of a credential in the directory. */
public class CredentialLeaseEntity extends DirectoryObjectEntity {
    private static final long serialVersionUID = 1L;

    static {
        // Registers the CredentialLease profile, with erCredentialLease and erglobalid, once when
        // the class loads.
        ProfileLocator.registerProfile(new ObjectProfile("CredentialLease", CredentialLease.PROFILE_NAME,
                "erCredentialLease", "erglobalid", new HashMap(), "erglobalid"));
    }

    public CredentialLeaseEntity(CredentialLease lease) {
        super(lease);
    }

    public CredentialLeaseEntity(CredentialLease lease, DistinguishedName tenantDN, IProfileLocator locator) {
        super(locator.getProfileByName(tenantDN, CredentialLease.PROFILE_NAME), lease);
    }

    /** The credential leased. */
    public CredentialEntity getCredential() throws ModelCommunicationException, ModelIntegrityException {
        try {
            return new CredentialSearch().lookup(reference(CredentialLease.LEASE_ATTR_CREDENTIAL));
        } catch (ObjectNotFoundException e) {
            // A lease whose credential cannot be found leaves the model inconsistent, so the
            // not-found case is rethrown as an integrity error that keeps the cause.
            throw new ModelIntegrityException(e.getMessage(), e);
        }
    }

    /** The person who holds the lease. */
    public PersonEntity getLessee() throws ModelCommunicationException, ModelIntegrityException {
        try {
            return new PersonSearch().lookup(reference(CredentialLease.LEASE_ATTR_LESSEE));
        } catch (ObjectNotFoundException e) {
            throw new ModelIntegrityException(e.getMessage(), e);
        }
    }

    /**
     * Throws before any lookup when the attribute is absent, using the RELATIONSHIP_NOT_FOUND
     * message key; otherwise the attribute's string is taken as the DN.
     */
    private DistinguishedName reference(String attr) throws ModelIntegrityException {
        AttributeValue value = getDirectoryObject().getAttribute(attr);
        if (value == null) {
            throw new ModelIntegrityException("com.ibm.itim.dataservices.RELATIONSHIP_NOT_FOUND");
        }
        return new DistinguishedName(value.getString());
    }
}
