// Stands in for the DSML toolkit's presence filter (com.ibm.daml.model.Present): (name=*).
package com.ibm.daml.model;

public class Present extends Filter {

    private String attributeName;

    Present(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    com.unboundid.ldap.sdk.Filter toLdap() {
        return com.unboundid.ldap.sdk.Filter.createPresenceFilter(attributeName);
    }
}
