package com.ibm.itim.dataservices.view;

import java.io.Serializable;

/** A task of the console's task tree, which only administrators may be given or any view. */
public class Task implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String id;
    private final boolean adminOnly;

    public Task(String id, boolean adminOnly) {
        this.id = id;
        this.adminOnly = adminOnly;
    }

    public String getId() {
        return id;
    }

    public boolean isAdminOnly() {
        return adminOnly;
    }
}
