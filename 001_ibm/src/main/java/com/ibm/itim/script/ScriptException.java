package com.ibm.itim.script;

import com.ibm.itim.exception.ITIMException;

/**
 * A failure of the script machinery: an extension, a wrapper or the evaluation of a script.
 */
public class ScriptException extends ITIMException {

    private static final long serialVersionUID = 1L;

    public ScriptException(String messageId) {
        super(messageId, null);
    }

    public ScriptException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public ScriptException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }

    public ScriptException(String messageId, Throwable cause) {
        super(messageId, null, cause);
    }
}
