/*
 * Reports a script failure at run time, with constructors that forward a message id plus optional
 * tokens and cause to ScriptException.
 */
package com.ibm.itim.script;

/**
 * A script failed while it ran, or a function it called failed.
 */
public class ScriptEvaluationException extends ScriptException {

    private static final long serialVersionUID = 1L;

    public ScriptEvaluationException(String messageId) {
        // The cast picks the tokens constructor, since a bare null would match both the tokens and
        // the cause one.
        super(messageId, (Object[]) null);
    }

    public ScriptEvaluationException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public ScriptEvaluationException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }

    public ScriptEvaluationException(String messageId, Throwable cause) {
        super(messageId, cause);
    }
}
