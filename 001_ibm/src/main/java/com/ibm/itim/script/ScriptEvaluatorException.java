/*
 * Reports a failure with a message key and its cause, adding no state of its own.
 */
package com.ibm.itim.script;

/**
 * A failure of a ScriptEvaluatorInterface.
 */
public class ScriptEvaluatorException extends ScriptException {

    private static final long serialVersionUID = 1L;

    public ScriptEvaluatorException(String messageId, Throwable cause) {
        super(messageId, cause);
    }
}
