/*
 * Stores a step string; toString renders it after a "// " prefix.
 */
package com.ibm.itim.sdo.xpath;

public class IntrospectionDescendantOrSelfAxis implements XPathExpression
{
    private String step;

    public IntrospectionDescendantOrSelfAxis(String step)
    {
        this.step = step;
    }

    public XPathEvaluationContext evaluate(XPathEvaluationContext context) throws XPathException
    {
        return null; // TODO
    }

    public String toString()
    {
        return "// " + step;
    }
}
