// Stands in for the DSML toolkit's comparison filter (com.ibm.daml.model.AttributeValueAssertion): =, >=, <= or ~=.
package com.ibm.daml.model;

public class AttributeValueAssertion extends Filter {

    private final byte type;

    private String attributeName;

    private final String value;

    AttributeValueAssertion(byte type, String attributeName, String value) {
        this.type = type;
        this.attributeName = attributeName;
        this.value = value;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    com.unboundid.ldap.sdk.Filter toLdap() {
        switch (type) {
        case com.unboundid.ldap.sdk.Filter.FILTER_TYPE_GREATER_OR_EQUAL:
            return com.unboundid.ldap.sdk.Filter.createGreaterOrEqualFilter(attributeName, value);
        case com.unboundid.ldap.sdk.Filter.FILTER_TYPE_LESS_OR_EQUAL:
            return com.unboundid.ldap.sdk.Filter.createLessOrEqualFilter(attributeName, value);
        case com.unboundid.ldap.sdk.Filter.FILTER_TYPE_APPROXIMATE_MATCH:
            return com.unboundid.ldap.sdk.Filter.createApproximateMatchFilter(attributeName, value);
        default:
            return com.unboundid.ldap.sdk.Filter.createEqualityFilter(attributeName, value);
        }
    }
}
