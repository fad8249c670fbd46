package com.ibm.itim.adhocreport.util.ldaptosql;

/**
 * A report filter that can't be made into SQL: the message id (of the adhoc report messages) and its
 * tokens name what was wrong.
 */
public class FilterConversionSQLException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String messageId;

    private final Object[] tokens;

    public FilterConversionSQLException(String messageId, Object[] tokens) {
        super(messageId + (tokens == null ? "" : " " + java.util.Arrays.asList(tokens)));
        this.messageId = messageId;
        this.tokens = tokens;
    }

    public String getMessageId() {
        return messageId;
    }

    public Object[] getTokens() {
        return tokens;
    }
}
