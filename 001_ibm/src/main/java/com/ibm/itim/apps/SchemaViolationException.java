package com.ibm.itim.apps;

import java.util.Collection;

/**
 * An entry does not fit its schema: the attributes named in the tokens are undefined or missing.
 */
public class SchemaViolationException extends ApplicationException {

    private static final long serialVersionUID = 1L;

    public SchemaViolationException(String messageId, Collection attributes) {
        super(messageId, attributes == null ? null : attributes.toArray());
    }

    public SchemaViolationException(String messageId, Throwable cause) {
        super(messageId, cause);
    }
}
