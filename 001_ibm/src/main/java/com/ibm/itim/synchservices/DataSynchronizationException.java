package com.ibm.itim.synchservices;

import com.ibm.itim.exception.ITIMException;

/**
 * Generic exception to use for anything that is not a simple validation issue
 *
 */
public class DataSynchronizationException extends ITIMException {

    /** serial version uid */
    private static final long serialVersionUID = 5342046912876617131L;
    /**
     * Message keys passed as errCode. The first five match the constants in
     * DataSynchRuntimeException.
     */
    public static final String INVALID_ATTRIBUTES = "com.ibm.itim.synchservices.INVALID_ATTRIBUTES";
    public static final String TARGET_ERROR = "com.ibm.itim.synchservices.SYNCH_TARGET_CONNECTION_ERROR";
    public static final String SYNCH_ERROR = "com.ibm.itim.synchservices.SYNCH_ERROR";
    public static final String OBJECT_NOT_FOUND = "com.ibm.itim.synchservices.OBJECT_NOT_FOUND";
    public static final String SEARCH_PROVIDER_NOT_CONFIGURED = "com.ibm.itim.synchservices.SEARCH_PROVIDER_NOT_CONFIGURED";
    public static final String OBJECT_PROFILE_NOT_FOUND = "com.ibm.itim.synchservices.OBJECT_PROFILE_NOT_FOUND";
    /**
     * The create, update and delete keys use the dataservices.synch prefix, not synchservices like
     * the keys above.
     */
    public static final String FAILED_TO_CREATE = "com.ibm.itim.dataservices.synch.FAILED_TO_CREATE";
    public static final String FAILED_TO_UPDATE = "com.ibm.itim.dataservices.synch.FAILED_TO_UPDATE";
    public static final String FAILED_TO_DELETE = "com.ibm.itim.dataservices.synch.FAILED_TO_DELETE";
    /**
     * This value is plain text, not a dotted key like the others.
     */
    public static final String MISSING_GROUP = "Group missing in entitlement parameter";

    /**
     * Creates an exception object containing the specified error code
     *
     * @param errCode  the error code of the exception
     */
    public DataSynchronizationException(final String errCode) {
        // Null tokens, for codes whose message takes no substitution values.
        super(errCode, null);
    }

    /**
     * Creates an exception object containing the specified error code and the specified token values
     *
     * @param errCode  the error code of the exception
     * @param tokenValues substitution tokens (i.e.: "param1", "param2", ...)
     */
    public DataSynchronizationException(final String errCode, final Object[] tokenValues) {
        super(errCode, tokenValues);
    }

    /**
     * Creates an exception object containing the specified error code, the specified token values
     * and the specified cause.
     *
     * @param errCode  the error code of the exception
     * @param tokenValues substitution tokens (i.e.: "param1", "param2", ...)
     * @param cause  the original exception
     */
    public DataSynchronizationException(final String errCode, final Object[] tokenValues,
            final Throwable cause) {
        super(errCode, tokenValues, cause);
    }

}
