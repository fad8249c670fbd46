package com.ibm.itim.dataservices.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/** A view: a named set of the console's tasks, each of which it shows (is viewable) or not. */
public class View implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int id;
    private final String name;
    private final String description;
    private final Collection taskIds;
    private final Collection viewableTaskIds;

    public View(int id, String name, String description, Collection taskIds, Collection viewableTaskIds) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.taskIds = taskIds == null ? new ArrayList() : taskIds;
        this.viewableTaskIds = viewableTaskIds == null ? new ArrayList() : viewableTaskIds;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /** The ids of all the tasks the view sets. */
    public Collection getTaskIds() {
        return taskIds;
    }

    /** The ids of the tasks the view shows. */
    public Collection getViewableTaskIds() {
        return viewableTaskIds;
    }

    public boolean isTaskViewable(String taskId) {
        return viewableTaskIds.contains(taskId);
    }

    /** Adds the tasks of the other view to this one (what either shows, this shows). */
    public void addView(View other) {
        for (Object id : other.getTaskIds()) {
            if (!taskIds.contains(id)) {
                taskIds.add(id);
            }
        }
        for (Object id : other.getViewableTaskIds()) {
            if (!viewableTaskIds.contains(id)) {
                viewableTaskIds.add(id);
            }
        }
    }
}
