package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;

/**
 * The provisioning policy whose change is analysed; a simulated change (a preview) is analysed
 * with the unit's policy (null: the policy deleted) in place of the stored one.
 */
public class PolicyChanges implements Serializable {
    private static final long serialVersionUID = 1L;

    private final DistinguishedName policyDN;
    private final boolean simulated;

    public PolicyChanges(DistinguishedName policyDN, boolean simulated) {
        this.policyDN = policyDN;
        this.simulated = simulated;
    }

    public boolean isSimulated() {
        return simulated;
    }

    public DistinguishedName getPolicyDN() {
        return policyDN;
    }
}
