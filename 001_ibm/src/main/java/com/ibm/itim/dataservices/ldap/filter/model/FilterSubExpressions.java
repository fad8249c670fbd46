/*
 * Ordered list of the expressions a filter statement holds, built by add or the one-expression
 * constructor and read back by index or through a FilterPartIterator.
 */
package com.ibm.itim.dataservices.ldap.filter.model;

import java.util.ArrayList;
import java.util.List;

/** The expressions of a filter statement, in their order. */
public class FilterSubExpressions {
    private final List<FilterExpression> expressions = new ArrayList<FilterExpression>();

    public FilterSubExpressions() {
    }

    public FilterSubExpressions(FilterExpression expression) {
        expressions.add(expression);
    }

    public void add(FilterExpression expression) {
        expressions.add(expression);
    }

    /**
     * An index outside 0 to size()-1 throws IndexOutOfBoundsException from the ArrayList.
     */
    public FilterExpression get(int index) {
        return expressions.get(index);
    }

    public int size() {
        return expressions.size();
    }

    /**
     * The iterator walks the list as it stands, in the order of add.
     */
    public FilterPartIterator iterator() {
        return new FilterPartIterator(expressions.iterator());
    }
}
