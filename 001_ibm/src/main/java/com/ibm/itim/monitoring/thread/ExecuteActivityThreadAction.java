package com.ibm.itim.monitoring.thread;

/**
 * Thread action that records the start of an activity execute.
 */
public class ExecuteActivityThreadAction implements IMonitoredThreadAction {

    /**
     * Elapsed time in the hang message is measured from construction, so create this action when
     * the activity execution starts.
     */
    private long creationDate = System.currentTimeMillis();
    private long rootProcessId = 0;
    private long processId = 0;
    private long activityId = 0;
    private String processType = "";
    private String actDesignId = "";

    /**
     * Constructor that retrieves the arguments needed for logging an Activity Execute event..
     *
     * @param rootProcId The process id for the root process for this activity
     * @param pid The process id of the process this activity instance is part of
     * @param aid The activity id of the activity
     */
    public ExecuteActivityThreadAction(long rootProcId, long pid, long aid, String procType, String designId) {
        rootProcessId = rootProcId;
        processId = pid;
        activityId = aid;
        processType = procType;
        actDesignId = designId;
    }

    /**
     * @see com.ibm.itim.monitoring.thread.IMonitoredThreadAction#getMessageKey()
     */
    public String getMessageKey() {
        return "com.ibm.itim.monitoring.thread.ACTIVITY_EXECUTION_HUNG";
    }

    /**
     * @see com.ibm.itim.monitoring.thread.IMonitoredThreadAction#getMessageParams()
     */
    public String[] getMessageParams() {
        long current = System.currentTimeMillis();
        // Integer division truncates to whole seconds: 2,999 ms gives 1, not 2.
        long diff = (current - creationDate)/1000;
        // The message text depends on this order. Design id comes before process type, the reverse
        // of the constructor's order.
        return new String[] {
                Long.toString(rootProcessId),
                Long.toString(processId),
                Long.toString(activityId),
                actDesignId,
                processType,
                Long.toString(diff)
                };
    }

}
