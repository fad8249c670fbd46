package com.ibm.itim.dataservices.dit;

/** Hands out the layout of the directory tree the program keeps its entries in. */
public class DITLayoutManager {
    private static final DITLayoutManager INSTANCE = new DITLayoutManager();

    private DITLayout layout;

    public static DITLayoutManager getInstance() {
        return INSTANCE;
    }

    public synchronized DITLayout getLayout() {
        if (layout == null) {
            layout = new DITLayout();
        }
        return layout;
    }
}
