/*
 * Pairs one account's description with the action enforcement takes on it; both are fixed at
 * construction and only read through getters, so an instance never changes once built.
 */
package com.ibm.itim.policy.dynanalysis;

import java.io.Serializable;

/**
 * An action (provision, deprovision, modify, ...) that enforcement takes on one account.
 */
public class AccountEnforcementAction implements Serializable {
    private static final long serialVersionUID = 1L;

    private final AccountDescription accountDescription;
    private final IAccountAction action;

    public AccountEnforcementAction(AccountDescription accountDescription, IAccountAction action) {
        this.accountDescription = accountDescription;
        this.action = action;
    }

    public AccountDescription getAccountDescription() { return accountDescription; }
    public IAccountAction getAction() { return action; }

    public String toString() {
        // Joins the two parts' own text, e.g. "<description>: \nModify account action" for a
        // ModifyAccount.
        return accountDescription + ": " + action;
    }
}
