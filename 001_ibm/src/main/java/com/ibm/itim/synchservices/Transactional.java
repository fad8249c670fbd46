package com.ibm.itim.synchservices;

/**
 * A data-sync handler whose changes take effect together, at commit.
 */
public interface Transactional {

    void begin() throws DataSynchronizationException;

    void commit() throws DataSynchronizationException;

    void rollback() throws DataSynchronizationException;
}
