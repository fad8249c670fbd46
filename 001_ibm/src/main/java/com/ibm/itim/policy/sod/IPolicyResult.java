package com.ibm.itim.policy.sod;

import java.util.Collection;

/**
 * The results of evaluating the rules of one separation of duty policy.
 */
public interface IPolicyResult {

    public String getPolicyId();

    public String getPolicyName();

    public Collection<IRuleResult> getRuleResults();
}
