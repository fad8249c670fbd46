package com.ibm.itim.remoteservices.provider.feedx.transform;

/**
 * An entry lacks the value of the naming attribute from which its name is made.
 */
public class NamingAttributeMissingException extends TransformException {

    private static final long serialVersionUID = 1L;

    private static final String NAMING_ATTRIBUTE_MISSING =
            "com.ibm.itim.remoteservices.provider.feedx.transform.NAMING_ATTRIBUTE_MISSING";

    public NamingAttributeMissingException(String namingAttr, String entryName) {
        super(NAMING_ATTRIBUTE_MISSING, new Object[] { namingAttr, entryName });
    }
}
