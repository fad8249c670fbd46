/*
 * Turns a predicate into an expression step. evaluate gets an evaluator for the incoming context,
 * evaluates the predicate, and wraps its value, possibly null, in a new context whose parent is
 * the incoming one. toString brackets the predicate.
 */
package com.ibm.itim.sdo.xpath;

public class XPathPredicateExpression implements XPathExpression
{
    private XPathPredicate predicate;

    public XPathPredicateExpression(XPathPredicate predicate)
    {
        setPredicate(predicate);
    }

    public void setPredicate(XPathPredicate predicate)
    {
        this.predicate = predicate;
    }

    public XPathPredicate getPredicate()
    {
        return predicate;
    }

    public XPathEvaluationContext evaluate(XPathEvaluationContext context) throws XPathException
    {
        XPathPredicateEvaluator eval = XPathPredicateEvaluator.newInstance(context);
        
        return new XPathEvaluationContext(eval.evaluate(predicate), context);
    }

    public String toString()
    {
        return "[" + predicate.toString() + "]";
    }
}
