package com.ibm.itim.dataservices.view;

/** A task an administrator defined, added to the console's task tree. */
public class CustomTask extends Task {
    private static final long serialVersionUID = 1L;

    public CustomTask(String id, boolean adminOnly) {
        super(id, adminOnly);
    }
}
