/*
 * Base for migration plans: keeps the plan's process info record and an authentication object, and
 * supplies a store event listener that persists progress while a store operation runs. On each
 * event the listener first reads the shared status holder; a cancellation there marks this plan
 * cancelled, persists it and aborts the operation silently. While the plan is processing, progress
 * events copy the current step into the processed count and persist it. The listener's status
 * writes use the object last stored by setAuthenticationObject.
 */
package com.ibm.itim.apps.ejb.migration;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.sdo.impl.MutableChangeSummary;
import com.ibm.itim.sdo.store.FunctionalEvaluator;
import com.ibm.itim.sdo.store.StoreEvent;
import com.ibm.itim.sdo.store.StoreEventAction;
import com.ibm.itim.sdo.store.StoreEventListener;
import com.ibm.itim.sdo.store.StoreProgressEvent;
import com.ibm.itim.util.StaticMethods;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.text.DateFormat;
import java.util.Date;

public abstract class AbstractMigrationPlan implements MigrationPlan {

    /*
     * The logger
     */
    protected static PDLogger logger = JLogUtil
            .getTraceLogger(MigrationManagerBean.class);

    /*
     * The common class name
     */
    protected static final String CLASS_NAME = MigrationPlan.class.getName();

    /**
     * Shared by the listener and updateProcessStatus; both change its status or count before
     * passing it to the status manager.
     */
    protected MigrationProcessInfo processInfo = new MigrationProcessInfo();

    /*
     * The change summary
     */
    protected MutableChangeSummary summary;

    /*
     * The functional evaluator
     */
    protected FunctionalEvaluator functionalEvaluator;

    
    /*
     * The authentication object
     */
    private AuthenticationObject      m_authObj;


    public MigrationProcessInfo getProcessInfo() {
        return processInfo;
    }

    // this should be overidden by the instance
    public void execute(AuthenticationObject authObj) throws ApplicationException {

    }

    /*
     * The listener to track the progress
     */
    protected StoreEventListener listener = new StoreEventListener() {

        MigrationStatusManagerBean statusManager = new MigrationStatusManagerBean();

        // Returns null, not CONTINUE, when the plan is neither cancelled nor processing, or when
        // the event is not a progress event.
        public StoreEventAction handleEvent(StoreEvent event) {
            StoreEventAction action = null;

            MigrationProcessStatus status = MigrationStatusHolder.getInstance().getStatus();
            // The shared holder is checked before this plan's own status, so a cancellation
            // overrides an ongoing PROCESSING state.
            if (status.equals(MigrationProcessStatus.CANCELLED)) {
                MigrationProcessInfo info = getProcessInfo();
                info.setStatus(MigrationProcessStatus.CANCELLED);
                try {
                    (new MigrationStatusManagerBean()).updateProcessStatus(m_authObj, info);
                } catch (ApplicationException ae) {
                    logger.exception(Level.DEBUG_MIN, CLASS_NAME, "StoreEventListener.handleEvent", ae);
                }
                // Returned after the cancelled state has been persisted, or after the failed
                // attempt has been logged.
                return StoreEventAction.ABORT_SILENT;
            } else if (getProcessInfo().getStatus().equals(
                    MigrationProcessStatus.PROCESSING)) {
                if (event instanceof StoreProgressEvent) {
                    // set the number processed
                    int processedCount = ((StoreProgressEvent) event)
                            .getCurrentStep();
                    // The processed count is the store's current step, replacing the previous
                    // value rather than adding to it.
                    getProcessInfo().setProcessCount(processedCount);
                    // A failed persist is only logged at DEBUG_MIN; the listener still returns
                    // CONTINUE.
                    try {
                        (new MigrationStatusManagerBean()).updateProcessStatus(m_authObj, getProcessInfo());
                    } catch (ApplicationException ae) {
                        logger.exception(Level.DEBUG_MIN, CLASS_NAME, "StoreEventListener.handleEvent", ae);
                    }

                    // report on memory usage
                    if (logger.isLoggable(Level.DEBUG_MAX)) {
                        // Integer division truncates bytes to whole megabytes, e.g. 52,428,800 /
                        // 1,048,576 gives 50 and 1,048,575 gives 0.
                        long usedMemory = StaticMethods.getUsedMemory()
                                / (1024 * 1024);
                        logger.text(Level.DEBUG_MAX, CLASS_NAME,
                                "StoreEventListener.handleEvent",
                                "processed count=" + processedCount
                                        + ", used memory=" + usedMemory + " mb");
                    }

                    // continue
                    action = StoreEventAction.CONTINUE;
                }
            }

            return action;
        }

    };

    /**
     * Changes the local status first, then persists the whole info record; a persist failure is
     * logged and not rethrown, so the local status may differ from the stored one.
     */
    public void updateProcessStatus(AuthenticationObject authnObj, MigrationProcessStatus status) {
        logger.text(Level.DEBUG_MAX, CLASS_NAME, "updateProcessStatus",
                "Setting Migration Operation Status to: " + status.getValue());
        getProcessInfo().setStatus(status);
        try {
            (new MigrationStatusManagerBean()).updateProcessStatus(authnObj,
                    getProcessInfo());
        } catch (ApplicationException ae) {
            logger.exception(Level.DEBUG_MIN, CLASS_NAME, "updateProcessStatus", ae);
        }
    }
    
    protected void logmalloc(String method, String msg) {
        // Same truncating megabyte conversion as the listener; the message appends a short-form
        // time of day.
        final long usedMem = StaticMethods.getUsedMemory() / (1024 * 1024);
        logger.text(Level.DEBUG_MAX, this, method,
                msg + ' ' + DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date()) + ": Used memory " + usedMem + " MB");
    }
    
    protected void setAuthenticationObject(AuthenticationObject authObj)
    {
        // Read by the listener at each event, so a later call changes the credentials used for
        // subsequent status writes.
        m_authObj = authObj;
    }
}
