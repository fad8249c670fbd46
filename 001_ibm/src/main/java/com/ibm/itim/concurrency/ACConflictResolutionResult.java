/*
 * Pairs an operation with the account it applies to as one conflict resolution result; both values
 * are stored as given by the constructor and returned unchanged by the getters.
 */
package com.ibm.itim.concurrency;

import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.domain.Account;

public class ACConflictResolutionResult implements ConflictResolutionResult {

    private Operation operation_val;
    private Account   account;

    /**
     * Constructor
     * @param operation_val operation
     * @param account account
     */
    public ACConflictResolutionResult(Operation operation_val,
            Account account) {
        this.operation_val=operation_val;
        this.account=account;
    }

    /**
     * Return operation
     * @return operation
     */
    public Operation getOperation() {
        return operation_val;
    }

    /**
     * Return account
     * @return account
     */
    public DirectoryObject getObject() {
        // The account is handed back under the general DirectoryObject type that the interface
        // requires.
        return account;
    }
}
