package com.ibm.itim.dataservices.ldap.filter.model;

import java.util.Iterator;

/** Walks the expressions or the sub-statements of a filter statement. */
public class FilterPartIterator implements Iterator {
    private final Iterator it;

    FilterPartIterator(Iterator it) {
        this.it = it;
    }

    public boolean hasNext() {
        return it.hasNext();
    }

    public Object next() {
        return it.next();
    }
}
