/*
 * Evaluates an AND node through all(), which tests the direct expressions first and then the
 * nested statements. It stops at the first false result. toString() prints the clauses in the same
 * order: expressions, then statements.
 */
package com.ibm.itim.dataservices.ldap.filter.model;

import com.ibm.itim.dataservices.ldap.filter.EvaluationContext;

/** "(&...)": holds when every clause in it holds. */
public class AndStatement extends FilterStatement {

    public boolean evaluate(EvaluationContext context) throws FilterEvaluationException {
        return all(this, context);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("(&");
        appendParts(this, sb);
        return sb.append(')').toString();
    }

    /** Whether every expression and every sub-statement of the statement holds. */
    static boolean all(FilterStatement statement, EvaluationContext context) throws FilterEvaluationException {
        for (FilterPartIterator it = statement.getExpressions().iterator(); it.hasNext();) {
            // One false clause decides the result, so the later clauses are not evaluated.
            if (!((FilterExpression) it.next()).evaluate(context)) {
                return false;
            }
        }
        for (FilterPartIterator it = statement.getStatements().iterator(); it.hasNext();) {
            if (!((FilterStatement) it.next()).evaluate(context)) {
                return false;
            }
        }
        // A statement with no clauses holds.
        return true;
    }

    /** The clauses of the statement, one after the other. */
    static void appendParts(FilterStatement statement, StringBuilder sb) {
        // Expressions are printed before statements, so the text can list the clauses in a
        // different order from the parsed filter.
        for (FilterPartIterator it = statement.getExpressions().iterator(); it.hasNext();) {
            sb.append(it.next());
        }
        for (FilterPartIterator it = statement.getStatements().iterator(); it.hasNext();) {
            sb.append(it.next());
        }
    }
}
