package com.ibm.itim.exception;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Locale;

import com.ibm.itim.util.I18NMessage;

/**
 * Base of the program's checked exceptions: a message id (a key in the message bundles, or a plain
 * text) with the tokens that fill it, and the exception that caused it.
 */
public class ITIMException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String messageId;

    private final Object[] tokens;

    public ITIMException(String messageId, Object[] tokens) {
        this(messageId, tokens, (Throwable) null);
    }

    public ITIMException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, cause);
        this.messageId = messageId;
        this.tokens = tokens;
    }

    /**
     * @param text true when messageId is a text to show as it stands, not a key of the message
     *        bundles
     */
    public ITIMException(String messageId, Object[] tokens, boolean text) {
        this(messageId, tokens, (Throwable) null);
    }

    /**
     * The message in the language of the locale: the text of the message id in the server's messages
     * (tmsMessages; an id without a text stands for itself) with its tokens put in (as
     * java.text.MessageFormat puts them in), or followed by them when it holds no place for them.
     */
    public String getMessage(Locale locale) {
        String text = messageId == null ? null
                : new I18NMessage(locale == null ? Locale.getDefault() : locale, "tmsMessages").getMessage(messageId);
        if (text == null || tokens == null || tokens.length == 0) {
            return text;
        }
        if (text.indexOf('{') >= 0) {
            return new MessageFormat(text, locale == null ? Locale.getDefault() : locale).format(tokens);
        }
        return text + " " + Arrays.asList(tokens);
    }

    /** The message in the language of the default locale (getMessage(Locale)). */
    @Override
    public String getLocalizedMessage() {
        return getMessage(Locale.getDefault());
    }

    public String getMessageId() {
        return messageId;
    }

    public Object[] getTokens() {
        return tokens;
    }

    /** The exception as XML (message id and tokens), as workflow results carry it. */
    public String toXML() {
        return com.ibm.itim.util.XMLExceptionUtil.toXML(messageId, tokens);
    }
}
