// Stands in for the LDAP toolkit's distinguished name (com.ibm.ldap.util.DN): its RDNs, leftmost first, and whether it parsed.
package com.ibm.ldap.util;

import java.util.ArrayList;

public class DN {

    private final ArrayList rdns;

    private final boolean valid;

    DN(ArrayList rdns, boolean valid) {
        this.rdns = rdns;
        this.valid = valid;
    }

    public boolean getValid() {
        return valid;
    }

    /** The DN of the entry this one lies below (without the leftmost RDN). */
    public DN getParent() {
        return new DN(new ArrayList(rdns.subList(Math.min(1, rdns.size()), rdns.size())), valid);
    }

    /** The RDNs, leftmost first. */
    public ArrayList getRDNList() {
        return rdns;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Object rdn : rdns) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(rdn);
        }
        return sb.toString();
    }
}
