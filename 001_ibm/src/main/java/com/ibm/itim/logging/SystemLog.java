/*
 * Writes administrator messages at ERROR, WARN or INFO. Every public overload passes its level and
 * arguments to one private log method, which picks a message logger from JLogUtil, looks the
 * message key up in tmsMessages and fills in the tokens when the looked-up text has placeholders.
 * The object is a singleton with no state.
 */
package com.ibm.itim.logging;

import com.ibm.log.Level;
import com.ibm.log.PDLogger;

/**
 * The system (message) log: errors, warnings and information for the administrator, each given
 * as a message key with its tokens or as a plain text.
 */
public class SystemLog {

    private static final SystemLog INSTANCE = new SystemLog();

    public static SystemLog getInstance() {
        return INSTANCE;
    }

    /**
     * The plain text goes in the msgId slot, so it too is looked up in tmsMessages, and it is
     * replaced whenever that lookup returns a different text.
     */
    public void logError(Object source, String text) {
        log(Level.ERROR, null, source, null, text, null);
    }

    public void logError(Object source, String method, String msgId, Object... tokens) {
        log(Level.ERROR, null, source, method, msgId, tokens);
    }

    public void logError(String category, Object source, String method, String msgId, Object[] tokens) {
        log(Level.ERROR, category, source, method, msgId, tokens);
    }

    public void logWarning(Object source, String text) {
        log(Level.WARN, null, source, null, text, null);
    }

    public void logWarning(Object source, String method, String msgId, Object... tokens) {
        log(Level.WARN, null, source, method, msgId, tokens);
    }

    public void logWarning(String category, Object source, String method, String msgId, Object[] tokens) {
        log(Level.WARN, category, source, method, msgId, tokens);
    }

    public void logInformation(Object source, String text) {
        log(Level.INFO, null, source, null, text, null);
    }

    public void logInformation(Object source, String method, String msgId, Object... tokens) {
        log(Level.INFO, null, source, method, msgId, tokens);
    }

    public void logInformation(String category, Object source, String method, String msgId, Object[] tokens) {
        log(Level.INFO, category, source, method, msgId, tokens);
    }

    public void logErrorNonTranslated(String component, Object source, String method, String text) {
        log(Level.ERROR, component, source, method, text, null);
    }

    public void logWarningNonTranslated(String component, Object source, String method, String text) {
        log(Level.WARN, component, source, method, text, null);
    }

    public void logInformationNonTranslated(String component, Object source, String method, String text) {
        log(Level.INFO, component, source, method, text, null);
    }

    private void log(Level level, String category, Object source, String method, String msgId, Object[] tokens) {
        // The logger is named after the category when one is given, else after the source, else
        // "com.ibm.itim". With no category and a null source, the logger is
        // "message.com.ibm.itim".
        PDLogger logger = JLogUtil.getMessageLogger(category != null ? category : source == null ? "com.ibm.itim" : source);
        // a message id with a text in the server's messages (tmsMessages) is logged as its text, its tokens put in
        String text = msgId == null ? null : new com.ibm.itim.util.I18NMessage(java.util.Locale.getDefault(), "tmsMessages").getMessage(msgId);
        // Tokens are formatted into the text only when the lookup returned a different text, that
        // text has a '{' and tokens were given. For example, "Added {0}" with tokens {"x"} logs
        // "Added x" and passes null tokens; otherwise the text and the raw tokens go to the
        // logger.
        boolean placed = text != null && !text.equals(msgId) && text.indexOf('{') >= 0 && tokens != null;
        logger.message(level, source, method, placed ? java.text.MessageFormat.format(text, tokens) : text, placed ? null : tokens);
    }
}
