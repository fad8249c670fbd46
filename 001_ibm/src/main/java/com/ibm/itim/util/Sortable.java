package com.ibm.itim.util;

/** An object that a list sorts by the value it gives for an attribute. */
public interface Sortable {

    public Object getSortValue(String attribute);
}
