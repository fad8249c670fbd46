/*
 * Steps to the parent recorded in the current context; a context holding a null object yields
 * null, which ends a composite chain.
 */
package com.ibm.itim.sdo.xpath;

public class IntrospectionParentAxis implements XPathExpression
{
    public XPathEvaluationContext evaluate(XPathEvaluationContext context) throws XPathException
    {
        if (context.getObject() == null)
        {
            return null;
        }
        
        return context.getParent();
    }

    public String toString()
    {
        return "..";
    }
}
