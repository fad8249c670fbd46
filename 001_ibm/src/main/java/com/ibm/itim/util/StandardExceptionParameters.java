package com.ibm.itim.util;

import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.SystemLog;

/**
 * The message id and tokens with which an exception is passed on: those of an ITIMException as they
 * stand; for any other exception a general message id with the exception's class and message.
 */
public class StandardExceptionParameters {

    static final String GENERAL_EXCEPTION = "com.ibm.itim.util.GENERAL_EXCEPTION";

    private final String messageId;

    private final Object[] tokens;

    private final String message;

    public StandardExceptionParameters(Throwable t) {
        if (t instanceof ITIMException) {
            messageId = ((ITIMException) t).getMessageId();
            tokens = ((ITIMException) t).getTokens();
        } else {
            messageId = GENERAL_EXCEPTION;
            tokens = new Object[] { t.getClass().getName(), t.getMessage() };
        }
        message = t.getMessage() != null ? t.getMessage() : t.getClass().getName();
    }

    /**
     * Writes the exception to the system log as an error, with its message id and tokens.
     */
    public static void logException(String className, String method, Exception e) {
        StandardExceptionParameters params = new StandardExceptionParameters(e);
        SystemLog.getInstance().logError(className, method, params.getMessageId(), params.getTokens());
    }

    /** As logException(String, ...), under the class name of the object that caught the exception. */
    public static void logException(Object caller, String method, Exception e) {
        logException(caller.getClass().getName(), method, e);
    }

    public String getMessage() {
        return message;
    }

    public String getMessageId() {
        return messageId;
    }

    public Object[] getTokens() {
        return tokens;
    }
}
