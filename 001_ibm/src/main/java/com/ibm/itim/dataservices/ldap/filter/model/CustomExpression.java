package com.ibm.itim.dataservices.ldap.filter.model;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.ldap.filter.EvaluationContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * A clause of the program's own filter forms. "(relationship.attribute=value)" (parent, owner,
 * organization, supervisor, manager, sponsor, administrator, role, account, service) holds when an
 * entity in that relationship with the evaluated one has the value: its expression is a
 * RelationshipExpression. "(attribute op $system.date[+-]days)" compares the attribute with today's
 * date moved by the days: the comparisons it holds get that date as their value.
 */
public class CustomExpression extends FilterExpression {
    private static final List<String> RELATIONSHIPS = Arrays.asList("parent", "owner", "organization",
            "supervisor", "manager", "sponsor", "administrator", "role", "account", "service");

    /** The attribute of the related entity. */
    protected String attribute;
    /** The relationships, one after the other, that lead to the related entity (null: the one named). */
    protected ArrayList elements;

    private Integer negate;

    public CustomExpression(String name, Object value) {
        super(name, value);
    }

    public CustomExpression(String name, String attribute, Object value) {
        super(name, value);
        this.attribute = attribute;
    }

    /** A system date expression: today moved by offset days, back when negate is 1. */
    public CustomExpression(String name, Integer negate, Integer offset) {
        super(name, offset);
        this.negate = negate;
    }

    /** The expression that does the evaluation: a relationship's, or this one. */
    public FilterExpression createExpression() {
        if (negate == null && RELATIONSHIPS.contains(name.toLowerCase())) {
            return new RelationshipExpression(name, attribute, value);
        }
        return this;
    }

    public boolean evaluate(EvaluationContext context) throws FilterEvaluationException {
        FilterExpression e = createExpression();
        if (e != this) {
            return e.evaluate(context);
        }
        if (negate == null) {
            throw new FilterEvaluationException(toString());
        }
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, (negate.intValue() == 1 ? -1 : 1) * ((Integer) value).intValue());
        String time = new AttributeValue(name, date.getTime(), true).getString();
        for (FilterPartIterator it = expressions.iterator(); it.hasNext();) {
            FilterExpression sub = (FilterExpression) it.next();
            sub.value = time;
            if (!sub.evaluate(context)) {
                return false;
            }
        }
        return true;
    }

    public String toString() {
        if (negate != null) {
            StringBuilder sb = new StringBuilder();
            for (FilterPartIterator it = expressions.iterator(); it.hasNext();) {
                sb.append(it.next());
            }
            return sb.toString();
        }
        return "(" + name + "." + attribute + "=" + value + ")";
    }
}
