package com.ibm.itim.sdo.xpath;

/**
 * An XPath expression holds a part that this evaluation can't handle.
 */
public class XPathEvaluationException extends XPathException {

    private static final long serialVersionUID = 1L;

    public XPathEvaluationException(String message) {
        super(message, null);
    }
}
