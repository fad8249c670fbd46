/*
 * Gives a predicate's value at a context; newInstance returns an IntrospectionPredicateEvaluator
 * already bound to that context.
 */
package com.ibm.itim.sdo.xpath;

/**
 * Gives a predicate's value at a context.
 */
public abstract class XPathPredicateEvaluator {

    public static XPathPredicateEvaluator newInstance(XPathEvaluationContext context) throws XPathException {
        // setContext runs before the evaluator is handed out, so callers can call evaluate at
        // once; setContext may throw XPathException.
        XPathPredicateEvaluator evaluator = new IntrospectionPredicateEvaluator();
        evaluator.setContext(context);
        return evaluator;
    }

    public abstract void setContext(XPathEvaluationContext context) throws XPathException;

    public abstract Object evaluate(XPathPredicate predicate) throws XPathException;
}
