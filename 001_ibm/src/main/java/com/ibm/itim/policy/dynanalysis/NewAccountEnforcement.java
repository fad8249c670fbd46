package com.ibm.itim.policy.dynanalysis;

import java.io.Serializable;

/**
 * Whether policy allows a new account, with the provisioning action (the account defaults) when
 * it does, or the error met while deciding.
 */
public class NewAccountEnforcement implements Serializable {
    private static final long serialVersionUID = 1L;

    private final ProvisionAccount provisionAction;
    private final AnalysisError analysisError;

    public NewAccountEnforcement(ProvisionAccount provisionAction, AnalysisError analysisError) {
        this.provisionAction = provisionAction;
        this.analysisError = analysisError;
    }

    public boolean isError() { return analysisError != null; }
    public boolean isAllowed() { return analysisError == null && provisionAction != null; }
    public AnalysisError getAnalysisError() { return analysisError; }
    public ProvisionAccount getProvisionAction() { return provisionAction; }
}
