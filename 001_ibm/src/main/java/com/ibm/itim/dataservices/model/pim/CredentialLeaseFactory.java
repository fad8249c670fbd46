package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelCreationException;
import com.ibm.itim.dataservices.model.domain.PersonEntity;

import java.util.Date;

/** Adds the lease of a credential to a person (active, created now) below the credential's entry. */
public class CredentialLeaseFactory {

    public CredentialLeaseEntity create(CredentialEntity credential, PersonEntity lessee, CredentialLease lease)
            throws ModelCommunicationException, ModelCreationException {
        lease.setAttribute(new AttributeValue(CredentialLease.LEASE_ATTR_CREDENTIAL, credential.getDistinguishedName()
                .getAsString()));
        lease.setAttribute(new AttributeValue(CredentialLease.LEASE_ATTR_LESSEE, lessee.getDistinguishedName()
                .getAsString()));
        lease.setAttribute(new AttributeValue(CredentialLease.LEASE_ATTR_STATUS, String
                .valueOf(CredentialLease.STATUS.ACTIVE.ordinal())));
        lease.setCreateTime(new Date());
        CredentialLeaseEntity entity = new CredentialLeaseEntity(lease);
        entity.add(credential.getDistinguishedName());
        return entity;
    }
}
