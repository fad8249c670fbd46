package com.ibm.itim.dataservices.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/** A view: a named set of the console's tasks, each of which it shows (is viewable) or not. */
public class View implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String description;
    private final Collection taskIds;
    private final Collection viewableTaskIds;

    public View(int id, String name, String description, Collection taskIds, Collection viewableTaskIds) {
        this.id = id;
        this.name = name;
        this.description = description;
        // a set: the console's view pages read it as one
        this.taskIds = taskIds == null ? new java.util.LinkedHashSet() : new java.util.LinkedHashSet(taskIds);
        this.viewableTaskIds = viewableTaskIds == null ? new ArrayList() : new ArrayList(viewableTaskIds);
    }

    /** A new view (id -1) of the tasks (none when null); the console sets its name and tasks. */
    public View(Collection taskIds) {
        this(-1, null, null, taskIds, null);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** Sets whether the view shows the task, which becomes one of its tasks. */
    public void setTaskViewable(String taskId, boolean viewable) {
        if (!taskIds.contains(taskId)) {
            taskIds.add(taskId);
        }
        if (!viewable) {
            viewableTaskIds.remove(taskId);
        } else if (!viewableTaskIds.contains(taskId)) {
            viewableTaskIds.add(taskId);
        }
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

    /** The view's name (as the console's lists of views show it). */
    public String toString() {
        return name;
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
