// Stands in for the IBM JavaScript engine's syntax error (com.ibm.jscript.parser.ParseException).
package com.ibm.jscript.parser;

public class ParseException extends Exception {

    private static final long serialVersionUID = 1L;

    public ParseException(String message) {
        super(message);
    }
}
