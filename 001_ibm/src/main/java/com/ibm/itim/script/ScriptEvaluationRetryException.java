package com.ibm.itim.script;

/**
 * A script failed on a condition that may pass if it is run again (the directory could not be
 * reached); its message carries the retry marker of the script properties.
 */
public class ScriptEvaluationRetryException extends ScriptEvaluationException {

    private static final long serialVersionUID = 1L;

    public ScriptEvaluationRetryException(String messageId, Throwable cause) {
        super(messageId, cause);
    }
}
