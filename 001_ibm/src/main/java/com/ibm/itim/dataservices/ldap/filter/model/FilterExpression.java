package com.ibm.itim.dataservices.ldap.filter.model;

import com.ibm.itim.dataservices.ldap.filter.EvaluationContext;

/**
 * One comparison of a filter, "(name op value)": evaluated against the attributes of an entry. An
 * expression may hold expressions of its own (those whose values it gives, see CustomExpression).
 */
public abstract class FilterExpression {
    /** The attribute (or relationship) the expression tests. */
    public String name;
    /** The value of the filter it is compared with. */
    protected Object value;

    FilterStatement parent;
    final FilterSubExpressions expressions = new FilterSubExpressions();

    public FilterExpression(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public void addExpression(FilterExpression expression) {
        expressions.add(expression);
    }

    public void setParent(FilterStatement parent) {
        this.parent = parent;
    }

    public abstract boolean evaluate(EvaluationContext context) throws FilterEvaluationException;

    /** The expression as a filter clause. */
    public abstract String toString();
}
