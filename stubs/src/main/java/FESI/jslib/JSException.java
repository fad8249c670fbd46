// Stands in for FESI (the free EcmaScript interpreter) FESI.jslib.JSException: an error raised
// to or from a script.
package FESI.jslib;

public class JSException extends Exception {
    private static final long serialVersionUID = 1L;

    public JSException(String message) {
        super(message);
    }

    public JSException(String message, Throwable cause) {
        super(message, cause);
    }
}
