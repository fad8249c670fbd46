/*
 * Chains expressions into one step: evaluate passes the context through each appended expression
 * in append order, each step receiving the previous step's result. toString joins the steps'
 * renderings in the same order.
 */
package com.ibm.itim.sdo.xpath;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CompositeExpression implements XPathExpression
{
	private List expressions;
	
	public CompositeExpression()
	{
		expressions = new ArrayList();
	}
	
	/**
	 * Adds at the end, so evaluation follows append order, and returns the new count, e.g. 3 after
	 * the third append.
	 */
	public int append(XPathExpression expression)
	{
		expressions.add(expressions.size(), expression);
		
		return expressions.size();
	}
	
	public void clear()
	{
		expressions.clear();
	}
	
	public XPathEvaluationContext evaluate(XPathEvaluationContext context) throws XPathException
	{
		XPathEvaluationContext result = context;
		
		// Stops once a step yields null, so later steps never get a null context and evaluate
		// returns null; with no expressions the input context comes back unchanged.
		for (Iterator it = expressions.iterator(); it.hasNext() && result != null; )
		{
			XPathExpression expr = (XPathExpression) (it.next());
			
			result = expr.evaluate(result);
		}
		
		return result;
	}
	
	public String toString()
	{
		StringBuffer result = new StringBuffer();
		
		for (Iterator it = expressions.iterator(); it.hasNext() && result != null; )
		{
			XPathExpression expr = (XPathExpression) (it.next());
			
			result.append(expr.toString());
		}
		
		return result.toString();
	}
}
