/*
 * A mutable holder of three distinguished names that each start null and are set one at a time.
 * toString labels every part, so an unset owner prints as "owner=null".
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;

/**
 * Names the account an analysis result is about: the account, its service and its owner.
 */
public class AccountDescription implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The three DNs are independent: nothing checks that the account lies on the service or
     * belongs to the owner.
     */
    private DistinguishedName accountDN;
    private DistinguishedName serviceDN;
    private DistinguishedName ownerDN;

    public DistinguishedName getAccountDN() { return accountDN; }
    public void setAccountDN(DistinguishedName dn) { accountDN = dn; }
    public DistinguishedName getServiceDN() { return serviceDN; }
    public void setServiceDN(DistinguishedName dn) { serviceDN = dn; }
    public DistinguishedName getOwnerDN() { return ownerDN; }
    public void setOwnerDN(DistinguishedName dn) { ownerDN = dn; }

    public String toString() {
        return "account=" + accountDN + ", service=" + serviceDN + ", owner=" + ownerDN;
    }
}
