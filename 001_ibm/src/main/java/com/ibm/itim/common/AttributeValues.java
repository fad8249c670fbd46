package com.ibm.itim.common;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A set of attributes, each held once under its name; names compare without regard to case.
 */
public class AttributeValues implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Map<String, AttributeValue> map = new LinkedHashMap<String, AttributeValue>();

    public AttributeValues() {
    }

    /**
     * @param values AttributeValue elements
     */
    public AttributeValues(Collection values) {
        for (Object v : values) {
            put((AttributeValue) v);
        }
    }

    public AttributeValues(AttributeValues other) {
        map.putAll(other.map);
    }

    /** A copy whose attributes can be added, replaced or removed without changing this one. */
    public Object clone() {
        return new AttributeValues(this);
    }

    /**
     * Adds the attribute, in place of any held under the same name.
     */
    public void put(AttributeValue value) {
        map.put(key(value.getName()), value);
    }

    public AttributeValue get(String name) {
        return map.get(key(name));
    }

    public AttributeValue remove(String name) {
        return map.remove(key(name));
    }

    public boolean containsKey(String name) {
        return map.containsKey(key(name));
    }

    /**
     * Adds every attribute of other, in place of any held under the same names.
     */
    public void combine(AttributeValues other) {
        map.putAll(other.map);
    }

    public AttributeValueIterator iterator() {
        return new AttributeValueIterator(map.values().iterator());
    }

    public Collection<AttributeValue> values() {
        return map.values();
    }

    /**
     * The attributes by their names in lower case.
     */
    public Map<String, AttributeValue> getMap() {
        return map;
    }

    public int size() {
        return map.size();
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public String toString() {
        return map.values().toString();
    }

    private static String key(String name) {
        return name == null ? null : name.toLowerCase();
    }
}
