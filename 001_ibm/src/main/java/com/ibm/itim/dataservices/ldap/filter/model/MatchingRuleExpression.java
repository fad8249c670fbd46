package com.ibm.itim.dataservices.ldap.filter.model;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.filter.EvaluationContext;
import com.ibm.itim.dataservices.util.LdapFilterHelper;

import java.util.Iterator;

/**
 * "(name:dn:rule:=value)", an extensible match: holds when a value of the attribute (of any
 * attribute, when no name is given) matches the value by the rule: case exactly for caseExactMatch
 * (2.5.13.5), without regard to case otherwise. The entry's name is not among the values tested.
 */
public class MatchingRuleExpression extends FilterExpression {
    private final String ruleName;
    private final String dn;

    public MatchingRuleExpression(String name, Object value, String ruleName, String dn) {
        super(name, value);
        this.ruleName = ruleName;
        this.dn = dn;
    }

    public boolean evaluate(EvaluationContext context) throws FilterEvaluationException {
        boolean exact = "caseExactMatch".equalsIgnoreCase(ruleName) || "2.5.13.5".equals(ruleName);
        String match = LdapFilterHelper.unescapeUTF8pair(String.valueOf(value));
        for (Iterator attrs = context.getAttributeValues().iterator(); attrs.hasNext();) {
            AttributeValue av = (AttributeValue) attrs.next();
            if (name.length() > 0 && !name.equalsIgnoreCase(av.getName())) {
                continue;
            }
            for (Iterator it = av.getValues().iterator(); it.hasNext();) {
                String v = String.valueOf(it.next());
                if (exact ? v.equals(match) : v.equalsIgnoreCase(match)) {
                    return true;
                }
            }
        }
        return false;
    }

    public String toString() {
        return "(" + name + (dn != null ? ":dn" : "") + (ruleName != null ? ":" + ruleName : "") + ":=" + value + ")";
    }
}
