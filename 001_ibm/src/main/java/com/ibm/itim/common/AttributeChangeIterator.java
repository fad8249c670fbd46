package com.ibm.itim.common;

import java.util.Iterator;

/** Walks the operations of an AttributeChanges. */
public class AttributeChangeIterator {
    private final Iterator<AttributeChangeOperation> it;

    AttributeChangeIterator(Iterator<AttributeChangeOperation> it) {
        this.it = it;
    }

    public boolean hasNext() {
        return it.hasNext();
    }

    public AttributeChangeOperation next() {
        return it.next();
    }
}
