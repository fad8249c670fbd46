package com.ibm.itim.orchestration.lifecycle;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.workflow.model.type.ICallback;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.Serializable;

/**
 * Told when a process a lifecycle rule started for an entity completes: the rule is no longer in
 * progress for the entity, so its in-progress record (kept under the process ID) is removed.
 */
public class LifecycleRuleCallback implements ICallback, Serializable {
    private static final long serialVersionUID = 1L;

    private static final PDLogger TRC = JLogUtil.getTraceLogger(LifecycleRuleCallback.class);

    @Override
    public void onCallback(long processId, String processState, String processResult, String resultSummary) {
        try {
            new LifecycleRuleStore().deleteRulesInProgress(processId);
        } catch (Exception e) {
            SystemLog.getInstance().logError(this, "[onCallback]",
                    "com.ibm.itim.orchestration.lifecycle.LCR_DB_PROBLEM");
            TRC.exception(Level.DEBUG_MIN, this, "[onCallback]", e);
        }
    }
}
