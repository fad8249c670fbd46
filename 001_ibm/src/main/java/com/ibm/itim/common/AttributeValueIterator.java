/*
 * Wraps the iterator over an AttributeValues' attributes, which come in the order they were first
 * put.
 */
package com.ibm.itim.common;

import java.util.Iterator;

/** Walks the attributes of an AttributeValues. */
public class AttributeValueIterator implements Iterator<AttributeValue> {
    private final Iterator<AttributeValue> it;

    AttributeValueIterator(Iterator<AttributeValue> it) {
        this.it = it;
    }

    public boolean hasNext() {
        return it.hasNext();
    }

    public AttributeValue next() {
        return it.next();
    }

    /**
     * Removes the last returned attribute from the AttributeValues' own map, not from a copy.
     */
    public void remove() {
        it.remove();
    }
}
