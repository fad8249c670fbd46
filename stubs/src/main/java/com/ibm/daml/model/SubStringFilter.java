// Stands in for the DSML toolkit's substring part (com.ibm.daml.model.SubStringFilter): the name with its initial, any and final strings.
package com.ibm.daml.model;

public class SubStringFilter {

    private String attributeName;

    private final String initial;

    private final String[] any;

    private final String fin;

    SubStringFilter(String attributeName, String initial, String[] any, String fin) {
        this.attributeName = attributeName;
        this.initial = initial;
        this.any = any;
        this.fin = fin;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    com.unboundid.ldap.sdk.Filter toLdap() {
        return com.unboundid.ldap.sdk.Filter.createSubstringFilter(attributeName, initial, any, fin);
    }
}
