/*
 * Wraps the iterator over an AttributeChanges' operations; remove is not overridden, so the
 * interface default throws UnsupportedOperationException.
 */
package com.ibm.itim.common;

import java.util.Iterator;

/** Walks the operations of an AttributeChanges. */
public class AttributeChangeIterator implements Iterator<AttributeChangeOperation> {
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
