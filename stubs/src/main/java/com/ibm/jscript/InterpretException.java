// Stands in for the IBM JavaScript engine's run-time error (com.ibm.jscript.InterpretException).
package com.ibm.jscript;

public class InterpretException extends JavaScriptException {

    private static final long serialVersionUID = 1L;

    public InterpretException(Throwable cause) {
        super(cause.getLocalizedMessage(), cause);
    }

    public InterpretException(String message, Throwable cause) {
        super(message, cause);
    }
}
