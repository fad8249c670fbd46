package com.ibm.itim.dataservices.view;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A task an administrator defined, added to the console's task tree below a task of the console it
 * belongs to (its console type), with the parameters it is launched with.
 */
public class CustomTask extends Task {
    private static final long serialVersionUID = 1L;

    private ConsoleType consoleType;
    private Map<String, String> parameters = new HashMap<String, String>();

    public CustomTask(String id, boolean adminOnly) {
        super(id, adminOnly);
    }

    public ConsoleType getConsoleType() {
        return consoleType;
    }

    /** Places the task below the task parentTaskId of the task tree. */
    public void setConsoleType(String parentTaskId) {
        consoleType = new ConsoleType(parentTaskId);
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    /** The console a custom task belongs to: the task of the task tree it is placed below. */
    public static class ConsoleType implements Serializable {
        private static final long serialVersionUID = 1L;

        private final String taskId;

        ConsoleType(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskId() {
            return taskId;
        }
    }
}
