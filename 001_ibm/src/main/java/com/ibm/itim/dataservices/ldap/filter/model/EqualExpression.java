/*
 * Tests an equality clause against an entry's attribute values, comparing each stored value with
 * the unescaped filter value through an AttributeValueComparator and succeeding on the first that
 * compares as 0.
 */
package com.ibm.itim.dataservices.ldap.filter.model;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.filter.CommonEvaluationContext;
import com.ibm.itim.dataservices.ldap.filter.EvaluationContext;
import com.ibm.itim.dataservices.ldap.filter.compare.AttributeValueComparator;
import com.ibm.itim.dataservices.util.LdapFilterHelper;

import java.util.Iterator;

/** "(name=value)": holds when a value of the attribute equals the value, as the attribute's syntax compares. */
public class EqualExpression extends FilterExpression {

    public EqualExpression(String name, Object value) {
        super(name, value);
    }

    public boolean evaluate(EvaluationContext context) throws FilterEvaluationException {
        AttributeValue toTest = context.getAttributeValues().get(name);
        // A missing attribute or a null filter value makes the clause false rather than raising.
        if (toTest == null || value == null) {
            return false;
        }
        // The filter value is turned into a string and unescaped before comparison, so an escaped
        // pair in the filter is matched against the decoded text.
        AttributeValue toMatch = new AttributeValue(name, LdapFilterHelper.unescapeUTF8pair(String.valueOf(value)));
        // The comparable factory is passed only when the context is a CommonEvaluationContext; any
        // other context gets a comparator built with null.
        AttributeValueComparator comp = new AttributeValueComparator(
                context instanceof CommonEvaluationContext ? ((CommonEvaluationContext) context).getComparableFactory()
                        : null);
        for (Iterator it = toTest.getValues().iterator(); it.hasNext();) {
            // Each stored value is wrapped under the same attribute name, so the comparator sees
            // both sides as the same attribute; for values ["a","b"] and filter "b", the second
            // comparison returning 0 gives true.
            if (comp.compare(new AttributeValue(name, it.next()), toMatch) == 0) {
                return true;
            }
        }
        return false;
    }

    public String toString() {
        return "(" + name + "=" + value + ")";
    }
}
