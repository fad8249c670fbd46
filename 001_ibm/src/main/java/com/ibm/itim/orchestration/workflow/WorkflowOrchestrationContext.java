/*
 * Carries the identity of a workflow process and one of its activities, plus a distribution flag
 * and a callback, to an orchestration started from that activity. Apart from the callback, all
 * state is fixed at construction and only read back through the getters.
 */
package com.ibm.itim.orchestration.workflow;

import com.ibm.itim.orchestration.AbstractOrchestrationContext;
import com.ibm.itim.workflow.model.type.ICallback;

/** An operation an activity of a running workflow process starts (as its sub process). */
public class WorkflowOrchestrationContext extends AbstractOrchestrationContext {
    private final long processID;
    private final long activityID;
    private final boolean useDistribution;

    /**
     * Defaults to no distribution and no callback.
     */
    public WorkflowOrchestrationContext(long processID, long activityID) {
        this(processID, activityID, false, null);
    }

    public WorkflowOrchestrationContext(long processID, long activityID, boolean useDistribution, ICallback callback) {
        // The first argument of the parent constructor is always null here; only the callback is
        // passed on.
        super(null, callback);
        this.processID = processID;
        this.activityID = activityID;
        this.useDistribution = useDistribution;
    }

    public long getProcessID() {
        return processID;
    }

    public long getActivityID() {
        return activityID;
    }

    public boolean getUseDistribution() {
        return useDistribution;
    }
}
