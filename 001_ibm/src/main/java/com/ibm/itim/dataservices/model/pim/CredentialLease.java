package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Date;

/** The data of a lease: a credential of the vault checked out by a person until it expires. */
public class CredentialLease extends DirectoryObject {
    private static final long serialVersionUID = 1L;

    public static final String PROFILE_NAME = "CredentialLease";
    /** The credential leased (its DN). */
    public static final String LEASE_ATTR_CREDENTIAL = "ercvcatalog";
    /** The person who holds the lease (its DN). */
    public static final String LEASE_ATTR_LESSEE = "erlessee";
    /** The status, as the ordinal of STATUS. */
    public static final String LEASE_ATTR_STATUS = "erleasestatus";
    public static final String LEASE_ATTR_EXPIRATION_TIME = "erleaseexpirationtime";
    public static final String LEASE_ATTR_CREATE_TIME = "erleasecreatetime";

    /** A lease is inactive until its checkout is done, then active until its check-in. */
    public enum STATUS {
        INACTIVE, ACTIVE
    }

    public CredentialLease(DistinguishedName dn, String name, AttributeValues attributes) {
        super(dn, PROFILE_NAME, name, attributes, null);
    }

    public boolean isActive() {
        AttributeValue status = getAttribute(LEASE_ATTR_STATUS);
        return status != null && status.getSingleValue() != null && status.getInt() == STATUS.ACTIVE.ordinal();
    }

    public Date getExpirationTime() {
        AttributeValue time = getAttribute(LEASE_ATTR_EXPIRATION_TIME);
        return time == null ? null : time.getDate();
    }

    public void setExpirationTime(Date time) {
        setAttribute(new AttributeValue(LEASE_ATTR_EXPIRATION_TIME, time, true));
    }

    public void setCreateTime(Date time) {
        setAttribute(new AttributeValue(LEASE_ATTR_CREATE_TIME, time, true));
    }
}
