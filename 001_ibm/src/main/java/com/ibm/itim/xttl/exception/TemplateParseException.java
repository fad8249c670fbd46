package com.ibm.itim.xttl.exception;

/**
 * A template is not well formed.
 */
public class TemplateParseException extends TemplateException {

    private static final long serialVersionUID = 1L;

    private int lineNumber = -1;
    private int columnNumber = -1;

    public TemplateParseException(String messageId) {
        super(messageId, null);
    }

    /** A template that is not well formed: where the parser stopped (line, column; -1 unknown). */
    public TemplateParseException(String messageId, Object[] tokens, Throwable cause, int lineNumber, int columnNumber) {
        super(messageId, tokens, cause);
        this.lineNumber = lineNumber;
        this.columnNumber = columnNumber;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public int getColumnNumber() {
        return columnNumber;
    }
}
