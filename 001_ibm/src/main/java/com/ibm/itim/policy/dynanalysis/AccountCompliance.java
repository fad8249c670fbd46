/*
 * Holds the result of a compliance check, with all four fields fixed in the constructor. Which
 * fields carry data depends on the state. As AccountAuthority builds it, state 3 carries only the
 * error, with null changes and values. States 0, 1 and 2 carry a change list, which is empty
 * except in state 1, together with empty values and no error.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.common.AttributeChanges;
import com.ibm.itim.common.AttributeValues;

import java.io.Serializable;

/**
 * How an account stands against the provisioning policies: 0 compliant, 1 non-compliant
 * (getRequiredChanges brings it back in line), 2 disallowed, 3 error (see getAnalysisError).
 */
public class AccountCompliance implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int complianceState;
    private final AttributeChanges requiredChanges;
    private final AttributeValues nonCompliantAttributeValues;
    private final AnalysisError analysisError;

    /**
     * No argument is checked, so the caller must keep the state and the fields consistent. The
     * getters return the stored objects themselves, not copies.
     */
    public AccountCompliance(int complianceState, AttributeChanges requiredChanges,
            AttributeValues nonCompliantAttributeValues, AnalysisError analysisError) {
        this.complianceState = complianceState;
        this.requiredChanges = requiredChanges;
        this.nonCompliantAttributeValues = nonCompliantAttributeValues;
        this.analysisError = analysisError;
    }

    public int getComplianceState() { return complianceState; }
    public AttributeChanges getRequiredChanges() { return requiredChanges; }
    public AttributeValues getNonCompliantAttributeValues() { return nonCompliantAttributeValues; }
    public AnalysisError getAnalysisError() { return analysisError; }
}
