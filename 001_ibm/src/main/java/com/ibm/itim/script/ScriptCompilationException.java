package com.ibm.itim.script;

/**
 * A script could not be compiled.
 */
public class ScriptCompilationException extends ScriptException {

    private static final long serialVersionUID = 1L;

    public ScriptCompilationException(String messageId, Throwable cause) {
        super(messageId, cause);
    }
}
