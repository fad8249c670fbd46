package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;

/**
 * The provisioning policy whose change is analysed.
 */
public class PolicyChanges implements Serializable {
    private static final long serialVersionUID = 1L;

    private final DistinguishedName policyDN;

    public PolicyChanges(DistinguishedName policyDN) {
        this.policyDN = policyDN;
    }

    public DistinguishedName getPolicyDN() {
        return policyDN;
    }
}
