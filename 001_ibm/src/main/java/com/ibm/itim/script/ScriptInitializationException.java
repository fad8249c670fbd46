package com.ibm.itim.script;

/**
 * An evaluator could not be set up for its host component (an extension failed to load or start).
 */
public class ScriptInitializationException extends ScriptException {

    private static final long serialVersionUID = 1L;

    public ScriptInitializationException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}
