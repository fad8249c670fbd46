/*
 * Pairs an analysis error with the account it concerns. Both fields start null and are set only
 * through the setters. toString joins the description and the error with a colon and prints "null"
 * for whichever is unset.
 */
package com.ibm.itim.policy.dynanalysis;

import java.io.Serializable;

/**
 * An analysis error about one account.
 */
public class AccountAnalysisError implements Serializable {
    private static final long serialVersionUID = 1L;

    private AnalysisError accountError;
    private AccountDescription accountDescription;

    public AnalysisError getAccountError() { return accountError; }
    public void setAccountError(AnalysisError error) { accountError = error; }
    public AccountDescription getAccountDescription() { return accountDescription; }
    public void setAccountDescription(AccountDescription description) { accountDescription = description; }

    public String toString() {
        return accountDescription + ": " + accountError;
    }
}
