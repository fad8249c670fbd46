package com.ibm.itim.dataservices.model.policy;

import com.ibm.itim.common.AttributeValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The values an entitlement sets on one account attribute. Each value has its enforcement
 * (0 excluded, 1 optional, 2 default, 3 mandatory) and expression type (10 a script, 30 a quoted
 * constant, 40 a script returning null; others as given); the three lists run in parallel.
 */
public class ServiceAttributeParameter implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String parameterName;
    private final List<Object> values = new ArrayList<Object>();
    private final List<Integer> enforcements = new ArrayList<Integer>();
    private final List<Integer> expressionTypes = new ArrayList<Integer>();

    public ServiceAttributeParameter(String parameterName) {
        this.parameterName = parameterName;
    }

    /** Adds a value with its enforcement and expression type. */
    public void addValue(Object value, int enforcement, int expressionType) {
        values.add(value);
        enforcements.add(enforcement);
        expressionTypes.add(expressionType);
    }

    public String getParameterName() {
        return parameterName;
    }

    public List<Object> getParameterValues() {
        return values;
    }

    public int[] getEnforcements() {
        return toArray(enforcements);
    }

    public int[] getExpressionTypes() {
        return toArray(expressionTypes);
    }

    /** The enforcement of the first value (-1 without values). */
    public int getEnforcement() {
        return enforcements.isEmpty() ? -1 : enforcements.get(0);
    }

    /** The expression type of the first value (-1 without values). */
    public int getExpressionType() {
        return expressionTypes.isEmpty() ? -1 : expressionTypes.get(0);
    }

    /** The parameter as an attribute with its values. */
    public AttributeValue getAttributeValueObject() {
        return new AttributeValue(parameterName, values);
    }

    private static int[] toArray(List<Integer> list) {
        int[] a = new int[list.size()];
        for (int i = 0; i < a.length; i++) {
            a[i] = list.get(i);
        }
        return a;
    }
}
