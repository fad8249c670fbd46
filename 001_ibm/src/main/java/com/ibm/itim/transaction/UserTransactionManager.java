package com.ibm.itim.transaction;

import javax.naming.NamingException;
import javax.transaction.SystemException;

/**
 * Delimits a user transaction around a unit of the program's work: begun once, ended once by
 * commit or rollback. The in-process host has no transaction service and the database connections
 * commit each statement, so this keeps the transaction's state and its timeout: a commit after the
 * timeout fails.
 */
public class UserTransactionManager {

    private boolean active;

    private long deadline;

    public UserTransactionManager() throws NamingException {
        this(false);
    }

    /**
     * @param background true for work that runs apart from any request
     */
    public UserTransactionManager(boolean background) throws NamingException {
    }

    public void begin() throws SystemException {
        begin(0);
    }

    /**
     * @param timeout seconds the transaction may last; 0 for no limit
     */
    public void begin(int timeout) throws SystemException {
        if (active) {
            throw new SystemException("A transaction is already active");
        }
        active = true;
        deadline = timeout > 0 ? System.currentTimeMillis() + timeout * 1000L : Long.MAX_VALUE;
    }

    public void commit() throws SystemException {
        end();
        if (System.currentTimeMillis() > deadline) {
            throw new SystemException("The transaction timed out");
        }
    }

    public void rollback() throws SystemException {
        end();
    }

    private void end() throws SystemException {
        if (!active) {
            throw new SystemException("No transaction is active");
        }
        active = false;
    }
}
