/*
 * Evaluates "~=" as equality after normalising both sides. Both are trimmed, runs of whitespace
 * collapse to one space, and the text is lower-cased.
 */
package com.ibm.itim.dataservices.ldap.filter.model;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.filter.EvaluationContext;
import com.ibm.itim.dataservices.util.LdapFilterHelper;

import java.util.Iterator;

/** "(name~=value)": holds when a value of the attribute equals the value, ignoring case and spacing. */
public class ApproximateExpression extends FilterExpression {

    public ApproximateExpression(String name, Object value) {
        super(name, value);
    }

    public boolean evaluate(EvaluationContext context) throws FilterEvaluationException {
        AttributeValue toTest = context.getAttributeValues().get(name);
        // A missing attribute or a null assertion value never matches.
        if (toTest == null || value == null) {
            return false;
        }
        // Only the filter's value has its escape pairs undone. Attribute values are compared as
        // stored. Example: " John   Smith " and "john smith" both normalise to "john smith".
        String match = normalize(LdapFilterHelper.unescapeUTF8pair(String.valueOf(value)));
        for (Iterator it = toTest.getValues().iterator(); it.hasNext();) {
            if (normalize(String.valueOf(it.next())).equals(match)) {
                return true;
            }
        }
        return false;
    }

    private static String normalize(String s) {
        return s.trim().replaceAll("\\s+", " ").toLowerCase();
    }

    public String toString() {
        return "(" + name + "~=" + value + ")";
    }
}
