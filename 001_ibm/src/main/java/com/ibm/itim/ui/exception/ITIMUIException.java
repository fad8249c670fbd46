package com.ibm.itim.ui.exception;

import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;

import java.util.Locale;

/**
 * A console error to show to the user: a key of the console messages (UIMessageResources) or a
 * text, with the values that fill it, and the exception that caused it.
 */
public class ITIMUIException extends Exception {

    private final String messageKey;

    private final Object[] messageVariables;

    /** The kind of message given with the key (the console gives 1 for an error, 2 for a text it looked up itself). */
    private final int messageType;

    public ITIMUIException(String messageKey) {
        this(messageKey, (Object[]) null, null);
    }

    public ITIMUIException(String messageKey, Object[] messageVariables) {
        this(messageKey, messageVariables, null);
    }

    public ITIMUIException(String messageKey, Throwable cause) {
        this(messageKey, null, cause);
    }

    public ITIMUIException(Throwable cause) {
        this(cause == null ? null : cause.getMessage(), null, cause);
    }

    public ITIMUIException(String messageKey, int messageType) {
        super(messageKey);
        this.messageKey = messageKey;
        this.messageVariables = null;
        this.messageType = messageType;
    }

    public ITIMUIException(String messageKey, Object[] messageVariables, Throwable cause) {
        super(messageKey, cause);
        this.messageKey = messageKey;
        this.messageVariables = messageVariables;
        this.messageType = 1;
    }

    public String getMessageKey() {
        return messageKey;
    }

    public Object[] getMessageVariables() {
        return messageVariables;
    }

    /** The message in the language of the locale, its variables filled in; a key the messages lack is taken as the text. */
    public String getMessage(Locale locale) {
        return NLSUtils.getLocalizedStringWithoutEscaping(locale, UIMessageResources.class.getName(), messageKey, messageVariables);
    }

    /** The message's TMS id: the first ten characters of the message ("CTGIMV606E"), or "" for a shorter one. */
    public String getTmsId(String message) {
        return (message == null || message.length() < 10) ? "" : message.substring(0, 10);
    }
}
