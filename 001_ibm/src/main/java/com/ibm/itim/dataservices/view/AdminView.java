package com.ibm.itim.dataservices.view;

import java.util.Collection;

/** The view of the system's administrators: every task of the console, all shown. */
public class AdminView extends View {
    private static final long serialVersionUID = 1L;

    public AdminView(int id, String name, String description, Collection taskIds, Collection viewableTaskIds) {
        super(id, name, description, taskIds, viewableTaskIds);
    }

    /** The view of all the tasks, each shown. */
    public AdminView(Collection taskIds) {
        this(0, "AdminView", null, taskIds, taskIds);
    }
}
