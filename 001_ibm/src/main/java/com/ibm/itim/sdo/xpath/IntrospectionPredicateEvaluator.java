/*
 * Evaluates a predicate tree against one stored context by walking it with a visitor. Each visit
 * method leaves its value in the visitor's single result field, and binary operators visit the
 * left operand, read that field, then visit the right. Logical and comparison operators produce a
 * Boolean, literals and locations produce plain values, and null marks an undefined case that
 * propagates upward.
 */
package com.ibm.itim.sdo.xpath;

import com.ibm.itim.sdo.SDOException;

import java.util.List;

/**
 * XPath predicate evaluator for an introspection based engine.
 */
public class IntrospectionPredicateEvaluator extends XPathPredicateEvaluator
{
    /**
     * Holds the context that locations resolve from and a running result; operand visits overwrite
     * result, so each binary method copies it into a local straight after each visit.
     */
    private class DefaultEvaluationVisitor implements XPathPredicateVisitor
    {
        private XPathEvaluationContext context;
        private Object result;

        public DefaultEvaluationVisitor(XPathEvaluationContext ctx)
        {
            context = ctx;
        }

        public Object getResult()
        {
            return result;
        }

        /**
         * The right operand is visited whenever the left gives a Boolean, with no short-circuit:
         * false and true visits both and gives false. A non-Boolean on either side gives null, and
         * the right is skipped when the left is not Boolean.
         */
        public void visitAnd(XPathPredicate left, XPathPredicate right) throws XPathException
        {
            left.visit(this);
            Object lhs = result;

            if (lhs instanceof Boolean)
            {
                right.visit(this);
                Object rhs = result;

                if (rhs instanceof Boolean)
                {
                    result = new Boolean(((Boolean) lhs).booleanValue()
                            && ((Boolean) rhs).booleanValue());
                }
                else
                {
                    result = null; // case undefined
                }
            }
            else
                result = null; // case undefined
        }

        /**
         * Uses equals, so values of different types differ, e.g. the String "1" against the
         * Integer 1 gives false. Null on either side gives null, and the right is skipped when the
         * left is null.
         */
        public void visitEquals(XPathPredicate left, XPathPredicate right) throws XPathException
        {
            left.visit(this);
            Object lhs = result;

            if (lhs != null)
            {
                right.visit(this);
                Object rhs = result;

                if (rhs != null)
                {
                    result = new Boolean(lhs.equals(rhs));
                }
                else
                    result = null; // case undefined
            }
            else
                result = null; // case undefined
        }

        /**
         * Unlike the other operators, this acts on the result left by an earlier visit. A List is
         * replaced by the element at the index, e.g. index 0 of [a, b] gives a, and an index
         * outside the list makes List.get throw. Any other value is left as it is.
         */
        public void visitIndex(XPathPredicate index) throws XPathException
        {
            if (result != null && result instanceof List)
                result = ((List) result).get(((XPathIndexPredicate) index).getIndex());
        }

        public void visitLiteral(XPathPredicate literal) throws XPathException
        {
            result = ((XPathLiteralPredicate) literal).getLiteral();
        }

        /**
         * Same null handling as visitEquals, with the comparison negated, e.g. "a" against "b"
         * gives true.
         */
        public void visitNotEquals(XPathPredicate left, XPathPredicate right) throws XPathException
        {
            left.visit(this);
            Object lhs = result;

            if (lhs != null)
            {
                right.visit(this);
                Object rhs = result;

                if (rhs != null)
                {
                    result = new Boolean(!lhs.equals(rhs));
                }
                else
                    result = null; // case undefined
            }
            else
                result = null; // case undefined
        }

        /**
         * Mirrors visitAnd with ||: true or false gives true, and both operands are visited once
         * the left is a Boolean.
         */
        public void visitOr(XPathPredicate left, XPathPredicate right) throws XPathException
        {
            left.visit(this);
            Object lhs = result;

            if (lhs instanceof Boolean)
            {
                right.visit(this);
                Object rhs = result;

                if (rhs instanceof Boolean)
                {
                    result = new Boolean(((Boolean) lhs).booleanValue()
                            || ((Boolean) rhs).booleanValue());
                }
                else
                    result = null; // case undefined
            }
            else
                result = null; // case undefined
        }

        /**
         * Result is the value the location reaches from the predicate's context (null when it
         * reaches nothing), so each location of a predicate resolves from that same context.
         */
        public void visitLocation(XPathPredicate predicate) throws XPathException
        {
        	try {
	            XPathExpression location = ((XPathLocationPredicate) predicate).getLocationExpression();
	            XPathEvaluationContext reached = location.evaluate(context);
	            result = reached != null ? reached.getObject() : null;
        	}
        	catch (SDOException e) {
        		throw new XPathException(e.getMessage(), e);
        	}
        }
    }

    /**
     * Read only when evaluate builds a visitor, so a later setContext affects only later
     * evaluations.
     */
    private XPathEvaluationContext context;

    /**
     * @see com.ibm.itim.sdo.xpath.XPathPredicateEvaluator#setContext(com.ibm.itim.sdo.xpath.XPathEvaluationContext)
     */
    public void setContext(XPathEvaluationContext context) throws XPathException
    {
        this.context = context;
    }

    /**
     * @see com.ibm.itim.sdo.xpath.XPathPredicateEvaluator#evaluate(com.ibm.itim.sdo.xpath.XPathPredicate)
     */
    public Object evaluate(XPathPredicate predicate) throws XPathException
    {
        // A fresh visitor per call. setContext must be called first; otherwise the visitor gets a
        // null context.
        DefaultEvaluationVisitor visitor = new DefaultEvaluationVisitor(context);

        // The root node dispatches to its visit method, and its final result, possibly null, is
        // what evaluate returns.
        predicate.visit(visitor);

        return visitor.getResult();
    }
}
