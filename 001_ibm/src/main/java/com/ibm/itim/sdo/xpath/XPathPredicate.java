package com.ibm.itim.sdo.xpath;

/**
 * A part of an XPath predicate; a visitor walks it.
 */
public interface XPathPredicate {

    void visit(XPathPredicateVisitor visitor) throws XPathException;
}
