package com.ibm.itim.common;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The changes made to a directory entry, one operation per attribute, keyed by the attribute's
 * name in lower case.
 */
public class AttributeChanges implements Serializable {
    private final Map<String, AttributeChangeOperation> ops = new LinkedHashMap<String, AttributeChangeOperation>();

    public void add(AttributeChangeOperation op) {
        ops.put(op.getName(), op);
    }

    public AttributeChangeOperation get(String name) {
        return ops.get(name.toLowerCase());
    }

    public void remove(String name) {
        ops.remove(name.toLowerCase());
    }

    public Collection<AttributeChangeOperation> values() {
        return ops.values();
    }

    public AttributeChangeIterator iterator() {
        return new AttributeChangeIterator(ops.values().iterator());
    }

    public void clear() {
        ops.clear();
    }
}
