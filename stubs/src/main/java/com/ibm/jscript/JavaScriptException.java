// Stands in for the IBM JavaScript engine's script error (com.ibm.jscript.JavaScriptException).
package com.ibm.jscript;

public class JavaScriptException extends Exception {

    private static final long serialVersionUID = 1L;

    public JavaScriptException(String message, Throwable cause) {
        super(message, cause);
    }
}
