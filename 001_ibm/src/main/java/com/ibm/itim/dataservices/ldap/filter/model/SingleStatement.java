package com.ibm.itim.dataservices.ldap.filter.model;

import com.ibm.itim.dataservices.ldap.filter.EvaluationContext;

/** A filter of one clause (or of clauses that must all hold, when more are added to it). */
public class SingleStatement extends FilterStatement {

    public SingleStatement(FilterSubExpressions expressions) {
        super(expressions);
    }

    public boolean evaluate(EvaluationContext context) throws FilterEvaluationException {
        return AndStatement.all(this, context);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        AndStatement.appendParts(this, sb);
        return sb.toString();
    }
}
