package com.ibm.itim.dataservices.ldap.filter.model;

import com.ibm.itim.common.AttributeValue;

import java.util.Calendar;

/**
 * "(attribute op $system.date[+-]days)": the comparisons it holds get today's date moved by the
 * days (back when operator is 1) as their value, in generalized time, also when rendered.
 */
public class SystemExpression extends CustomExpression {
    private final int sign;

    public SystemExpression(String attribute, Integer operator, Integer days) {
        super(attribute, operator, days);
        this.sign = operator.intValue() == 1 ? -1 : 1;
    }

    public String toString() {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, sign * ((Integer) value).intValue());
        String time = new AttributeValue(name, date.getTime(), true).getString();
        for (FilterPartIterator it = expressions.iterator(); it.hasNext();) {
            ((FilterExpression) it.next()).value = time;
        }
        return super.toString();
    }
}
