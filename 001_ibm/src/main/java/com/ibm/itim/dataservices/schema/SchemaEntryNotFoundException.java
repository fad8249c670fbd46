package com.ibm.itim.dataservices.schema;

/** The directory's schema defines no class or attribute of that name. */
public class SchemaEntryNotFoundException extends SchemaException {
    private static final long serialVersionUID = 1L;

    public SchemaEntryNotFoundException(String messageId, Object[] tokens, Throwable cause) {
        super(messageId, tokens, cause);
    }
}
