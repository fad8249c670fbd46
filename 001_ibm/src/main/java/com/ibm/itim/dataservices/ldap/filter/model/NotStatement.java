/*
 * Evaluates a NOT clause by negating what AndStatement.all gives for this statement's parts.
 */
package com.ibm.itim.dataservices.ldap.filter.model;

import com.ibm.itim.dataservices.ldap.filter.EvaluationContext;

/** "(!...)": holds when the clause in it does not. */
public class NotStatement extends FilterStatement {

    public boolean evaluate(EvaluationContext context) throws FilterEvaluationException {
        // With more than one part, the result is true whenever AndStatement.all returns false.
        return !AndStatement.all(this, context);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("(!");
        AndStatement.appendParts(this, sb);
        return sb.append(')').toString();
    }
}
