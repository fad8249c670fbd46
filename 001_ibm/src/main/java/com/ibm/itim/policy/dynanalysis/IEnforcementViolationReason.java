package com.ibm.itim.policy.dynanalysis;

/**
 * An enforcement action that tells why it was taken.
 */
public interface IEnforcementViolationReason {

    /** 1 when the action was taken for compliance issues, 0 otherwise. */
    int getReason();
}
