/*
 * Base for orchestration contexts: subclasses fix the schedule date and callback through the
 * constructor, and only the callback can be replaced later.
 */
package com.ibm.itim.orchestration;

import com.ibm.itim.workflow.model.type.ICallback;

import java.util.Date;

/** The settings every orchestration context holds: schedule date, callback, description, comment, priority. */
public abstract class AbstractOrchestrationContext implements OrchestrationContext {
    private Date scheduleDate;
    private ICallback callback;
    private String description;
    private String comment;
    private int priority;

    /**
     * A null schedule date means the operation runs now, as OrchestrationContext defines.
     */
    protected AbstractOrchestrationContext(Date scheduleDate, ICallback callback) {
        this.scheduleDate = scheduleDate;
        this.callback = callback;
    }

    public Date getScheduleDate() {
        return scheduleDate;
    }

    public ICallback getCallback() {
        return callback;
    }

    /**
     * Replaces the callback given to the constructor, so later calls to getCallback return this
     * one.
     */
    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    public String getDescription() {
        return description;
    }

    public String getComment() {
        return comment;
    }

    public int getPriority() {
        return priority;
    }
}
