/*
 * Lets callers catch a duplicate-key synchronization failure apart from other
 * DataSynchronizationException cases; each constructor passes its error code, tokens and cause
 * unchanged to the matching parent constructor.
 */
package com.ibm.itim.synchservices;

public class DataSynchronizationDuplicateKeyException extends DataSynchronizationException {

    /** serial version uid */
    private static final long serialVersionUID = -8957561427394792491L;

    public DataSynchronizationDuplicateKeyException(final String errCode) {
        super(errCode);
    }

    public DataSynchronizationDuplicateKeyException(final String errCode,
            final Object[] tokenValues) {
        super(errCode, tokenValues);
    }

    public DataSynchronizationDuplicateKeyException(final String errCode,
            final Object[] tokenValues, final Throwable cause) {
        super(errCode, tokenValues, cause);
    }

}
