/*
 * Each XPathPredicate's visit calls the matching method here with itself; binary operators pass
 * both operands, leaving the visitor to walk them.
 */
package com.ibm.itim.sdo.xpath;

/**
 * Walks an XPath predicate (evaluates it, or turns it into another filter language).
 */
public interface XPathPredicateVisitor {

    void visitAnd(XPathPredicate left, XPathPredicate right) throws XPathException;

    void visitOr(XPathPredicate left, XPathPredicate right) throws XPathException;

    void visitEquals(XPathPredicate left, XPathPredicate right) throws XPathException;

    void visitNotEquals(XPathPredicate left, XPathPredicate right) throws XPathException;

    /**
     * Gets the predicate object itself, so an implementation casts it, e.g. to XPathIndexPredicate
     * to read getIndex.
     */
    void visitIndex(XPathPredicate index) throws XPathException;

    void visitLocation(XPathPredicate location) throws XPathException;

    void visitLiteral(XPathPredicate literal) throws XPathException;
}
