package com.ibm.itim.sdo.xpath;

/**
 * One step of an XPath expression: from the context it starts at, gives the context it reaches
 * (null when nothing is reached).
 */
public interface XPathExpression {

    XPathEvaluationContext evaluate(XPathEvaluationContext context) throws XPathException;
}
