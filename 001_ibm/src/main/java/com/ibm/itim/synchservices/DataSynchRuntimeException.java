package com.ibm.itim.synchservices;

import com.ibm.itim.exception.ITIMRuntimeException;

/**
 * This exception represents an unchecked error which breaks in data synchronization execution flow
 *
 */
public class DataSynchRuntimeException extends ITIMRuntimeException {

    /**
     * Changing this value breaks deserialization of instances serialized with the current value.
     */
    private static final long serialVersionUID = 8270439010511517211L;
    /**
     * These keys hold the same strings as the like-named constants in
     * DataSynchronizationException. This unchecked form can carry them where a checked exception
     * cannot be declared.
     */
    public static final String INVALID_ATTRIBUTES = "com.ibm.itim.synchservices.INVALID_ATTRIBUTES";
    public static final String TARGET_ERROR = "com.ibm.itim.synchservices.SYNCH_TARGET_CONNECTION_ERROR";
    public static final String SYNCH_ERROR = "com.ibm.itim.synchservices.SYNCH_ERROR";
    public static final String OBJECT_NOT_FOUND = "com.ibm.itim.synchservices.OBJECT_NOT_FOUND";
    public static final String SEARCH_PROVIDER_NOT_CONFIGURED = "com.ibm.itim.synchservices.SEARCH_PROVIDER_NOT_CONFIGURED";

    /**
     * The constructor
     * @param errCode
     */
    public DataSynchRuntimeException(final String errCode) {
        // Null tokens, for message codes that take no substitution values.
        super(errCode, null);
    }

    /**
     * The constructor
     * @param errCode
     * @param tokenValues
     */
    public DataSynchRuntimeException(final String errCode, final Object[] tokenValues) {
        super(errCode, tokenValues);
    }

    /**
     * The constructor
     * @param errCode
     * @param tokenValues
     * @param cause
     */
    public DataSynchRuntimeException(final String errCode, final Object[] tokenValues,
            final Throwable cause) {
        super(errCode, tokenValues, cause);
    }
}
