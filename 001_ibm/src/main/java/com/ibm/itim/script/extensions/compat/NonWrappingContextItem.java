package com.ibm.itim.script.extensions.compat;

import com.ibm.itim.script.ContextItem;

/**
 * A context item whose object scripts get as it is, not through a wrapper factory, as the
 * scripts written for the earlier engine expect.
 */
public class NonWrappingContextItem extends ContextItem {

    protected NonWrappingContextItem(String name) {
        super(name, null);
    }

    public static ContextItem createItem(String name) {
        return new NonWrappingContextItem(name);
    }

    public boolean isWrapped() {
        return false;
    }
}
