package com.ibm.itim.policy.dynanalysis;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The account actions and errors that an analysis found for one person. Single actions stand
 * alone; ordered actions are lists that must run in their order (prerequisites first).
 */
public class PersonAccountActions implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Set<AccountEnforcementAction> singleAccountActions = new LinkedHashSet<AccountEnforcementAction>();
    private final Set<List<AccountEnforcementAction>> orderedAccountActions = new LinkedHashSet<List<AccountEnforcementAction>>();
    private final Set<List<AccountEnforcementAction>> orderedDisallowedAccountActions = new LinkedHashSet<List<AccountEnforcementAction>>();
    private final Set<AccountAnalysisError> accountErrors = new LinkedHashSet<AccountAnalysisError>();

    public void addAccountError(AccountAnalysisError error) {
        accountErrors.add(error);
    }

    /** Adds all actions and errors of the other set to this one. */
    public void add(PersonAccountActions other) {
        if (other == null) {
            return;
        }
        singleAccountActions.addAll(other.singleAccountActions);
        orderedAccountActions.addAll(other.orderedAccountActions);
        orderedDisallowedAccountActions.addAll(other.orderedDisallowedAccountActions);
        accountErrors.addAll(other.accountErrors);
    }

    public boolean isEmpty() {
        return singleAccountActions.isEmpty() && orderedAccountActions.isEmpty()
            && orderedDisallowedAccountActions.isEmpty() && accountErrors.isEmpty();
    }

    public Set<AccountEnforcementAction> getSingleAccountActions() { return singleAccountActions; }
    public Set<List<AccountEnforcementAction>> getOrderedAccountActions() { return orderedAccountActions; }
    public Set<List<AccountEnforcementAction>> getOrderedDisallowedAccountActions() { return orderedDisallowedAccountActions; }
    public Set<AccountAnalysisError> getAccountErrors() { return accountErrors; }
}
