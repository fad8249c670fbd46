// Stands in for the DSML toolkit's extensible match filter (com.ibm.daml.model.ExtensibleMatch): (type:dn:rule:=value).
package com.ibm.daml.model;

public class ExtensibleMatch extends Filter {

    private String type;

    private final String matchingRule;

    private final boolean dnAttributes;

    private final String value;

    ExtensibleMatch(String type, String matchingRule, boolean dnAttributes, String value) {
        this.type = type;
        this.matchingRule = matchingRule;
        this.dnAttributes = dnAttributes;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    com.unboundid.ldap.sdk.Filter toLdap() {
        return com.unboundid.ldap.sdk.Filter.createExtensibleMatchFilter(type, matchingRule, dnAttributes, value);
    }
}
