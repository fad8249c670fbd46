/*
 * Sets a lease's links, status and create time on a given CredentialLease and stores it as a child
 * of the credential's entry.
 */
package com.ibm.itim.dataservices.model.pim;

import com.ibm.log.PDLogger;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelCreationException;
import com.ibm.itim.dataservices.model.domain.PersonEntity;

import java.util.Date;

/** Adds the lease of a credential to a person (active, created now) below the credential's entry. */
public class CredentialLeaseFactory {

    /**
     * Overwrites ercvcatalog, erlessee and erleasestatus on the passed lease; the status is
     * ACTIVE's ordinal, 1, which is what CredentialLease.isActive tests for. No expiration time is
     * set here, so it must already be on the lease for searchForExpiredLeases to find it.
     */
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
        // The credential's DN is the parent, so the new lease lies under the credential's entry.
        entity.add(credential.getDistinguishedName());
        return entity;
    }

    /** The trace logger of the class (its tracing aspect sets it). */
    private static PDLogger __TRC = JLogUtil.getTraceLogger(CredentialLeaseFactory.class);

    public static PDLogger ajc$get$__TRC() {
        return __TRC;
    }

    public static void ajc$set$__TRC(PDLogger logger) {
        __TRC = logger;
    }
}
