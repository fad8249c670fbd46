package com.ibm.itim.dataservices.ldap.filter.compare;

public class DN implements Comparable {

    /**
     * the rawvalue of this DN in lower case
     */
    String rawValue;

    /**
     * Constructor that creates a new DN
     */
    public DN(String dnString) {
        this.rawValue = dnString.toLowerCase();
    }

    public int compareTo(DN a) {
        // This is plain lexical order of lower-cased text, so spacing and RDN order count as
        // written.
        return (this.rawValue.compareTo(a.rawValue.toLowerCase()));
    }

    @Override
    public int compareTo(Object o) {
        return this.compareTo((DN) o);
    }

} // public class DN implements Comparable
