package com.ibm.itim.xttl.exception;

/**
 * A template failed while it was run, for example for want of a value in its environment.
 */
public class TemplateExecuteException extends TemplateException {

    private static final long serialVersionUID = 1L;

    public TemplateExecuteException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }

    public TemplateExecuteException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}
