/*
 * Evaluates an OR clause: the expressions are tried first, in order, then the sub-statements,
 * stopping at the first that holds; with no parts it is false.
 */
package com.ibm.itim.dataservices.ldap.filter.model;

import com.ibm.itim.dataservices.ldap.filter.EvaluationContext;

/** "(|...)": holds when any clause in it holds. */
public class EitherOrStatement extends FilterStatement {

    public boolean evaluate(EvaluationContext context) throws FilterEvaluationException {
        // An exception from any part's evaluate propagates at once, so parts after it are not
        // tried.
        for (FilterPartIterator it = getExpressions().iterator(); it.hasNext();) {
            if (((FilterExpression) it.next()).evaluate(context)) {
                return true;
            }
        }
        for (FilterPartIterator it = getStatements().iterator(); it.hasNext();) {
            if (((FilterStatement) it.next()).evaluate(context)) {
                return true;
            }
        }
        return false;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("(|");
        // The "(|" prefix and ")" suffix frame whatever AndStatement.appendParts writes for this
        // statement's parts.
        AndStatement.appendParts(this, sb);
        return sb.append(')').toString();
    }
}
