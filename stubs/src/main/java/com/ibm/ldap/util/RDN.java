// Stands in for the LDAP toolkit's relative distinguished name (com.ibm.ldap.util.RDN): one "type=value" part of a DN.
package com.ibm.ldap.util;

public class RDN {

    private final String text;

    RDN(String text) {
        this.text = text;
    }

    public String toString() {
        return text;
    }
}
