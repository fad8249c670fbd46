package com.ibm.itim.xttl.exception;

/**
 * A template is not well formed.
 */
public class TemplateParseException extends TemplateException {

    private static final long serialVersionUID = 1L;

    public TemplateParseException(String messageId) {
        super(messageId, null);
    }
}
