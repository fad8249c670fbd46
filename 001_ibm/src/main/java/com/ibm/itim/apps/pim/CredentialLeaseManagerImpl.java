package com.ibm.itim.apps.pim;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.CredentialLease;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseEntity;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseSearch;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.exception.ITIMException;

/**
 * Leases of the credential vault: a credential checked out to a person, kept as a lease entry
 * beside the credential.
 */
public class CredentialLeaseManagerImpl {

    /**
     * Records the checkout: the lease names the credential and the person who owns the user's
     * account; it is active at once when active is true, else once the checkout is done.
     */
    public void checkoutCredential(DistinguishedName userDN, Credential credential, Account account,
            CredentialLease lease, boolean active) throws ITIMException {
        DistinguishedName lessee = new SystemUserSearch().lookup(userDN).getOwner().getDistinguishedName();
        lease.setAttribute(new AttributeValue(CredentialLease.LEASE_ATTR_CREDENTIAL, credential.getDistinguishedName().getAsString()));
        lease.setAttribute(new AttributeValue(CredentialLease.LEASE_ATTR_LESSEE, lessee.getAsString()));
        lease.setAttribute(new AttributeValue(CredentialLease.LEASE_ATTR_STATUS,
                String.valueOf((active ? CredentialLease.STATUS.ACTIVE : CredentialLease.STATUS.INACTIVE).ordinal())));
        AttributeValue parent = credential.getAttribute("erparent");
        new CredentialLeaseEntity(lease).add(new DistinguishedName(parent.getString()));
    }

    /** Removes the lease of the credential, when it has one. */
    public void removeCredentialLease(DistinguishedName credentialDN) throws ITIMException {
        CredentialLeaseEntity lease = new CredentialLeaseSearch().searchByCredential(credentialDN);
        if (lease != null) {
            lease.remove();
        }
    }
}
