package com.ibm.itim.policy.sod;

import java.io.Serializable;

/**
 * An exemption of a person from a separation of duty rule.
 */
public interface IRuleExemption extends Serializable {

    /** The id of the person exempted. */
    public long getPersonId();

    /** The id of the rule exempted. */
    public long getRuleId();

    /** The violation the exemption covers. */
    public IRuleViolation getViolation();
}
