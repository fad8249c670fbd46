package com.ibm.itim.sdo.xpath;

import com.ibm.itim.sdo.SDOException;

/**
 * An XPath expression over data objects could not be evaluated.
 */
public class XPathException extends SDOException {

    private static final long serialVersionUID = 1L;

    public XPathException(String message, Throwable cause) {
        super(message, cause);
    }
}
