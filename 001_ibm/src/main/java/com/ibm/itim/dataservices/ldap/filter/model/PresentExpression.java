/*
 * Tests a presence clause: it holds when the entry has the attribute and its value is not empty.
 */
package com.ibm.itim.dataservices.ldap.filter.model;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.filter.EvaluationContext;

/** "(name=*)": holds when the entry has a value of the attribute. */
public class PresentExpression extends FilterExpression {

    public PresentExpression(String name) {
        // A presence test has no comparison value, so it is always null.
        super(name, null);
    }

    public boolean evaluate(EvaluationContext context) throws FilterEvaluationException {
        AttributeValue av = context.getAttributeValues().get(name);
        return av != null && !av.isValueEmpty();
    }

    public String toString() {
        return "(" + name + "=*)";
    }
}
