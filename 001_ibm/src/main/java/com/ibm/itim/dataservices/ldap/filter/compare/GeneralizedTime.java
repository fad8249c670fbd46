/*
 * Orders generalized time strings by wrapping both in AttributeDateValue and using its compareTo.
 */
package com.ibm.itim.dataservices.ldap.filter.compare;

import com.ibm.itim.common.AttributeDateValue;

public class GeneralizedTime implements Comparable {
    private String rawValue;

    public GeneralizedTime(String gmtString) {
        super();
        this.rawValue = gmtString;
    }

    public int compareTo(GeneralizedTime genTime) {
        // New wrappers are built on each comparison; nothing is cached between calls.
        AttributeDateValue aDate = new AttributeDateValue(this.rawValue);
        AttributeDateValue bDate = new AttributeDateValue(genTime.rawValue);

        return aDate.compareTo(bDate);
    }

    @Override
    public int compareTo(Object o) {
        // An argument that is not a GeneralizedTime throws ClassCastException here.
        return this.compareTo((GeneralizedTime) o);
    }
}
