package com.ibm.itim.workflowextensions;

import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.model.type.ActivityInfo;
import com.ibm.itim.workflow.model.type.ICallback;

/**
 * Callback of the role approval operation: when the approval process ends, its result and
 * summary become those of the activity that started it.
 */
public class RoleApprovalCallback implements ICallback {

    private final ExecutionContext ctx;

    public RoleApprovalCallback(ExecutionContext ctx) {
        this.ctx = ctx;
    }

    @Override
    public void onCallback(long processId, String processState, String processResult, String resultSummary) {
        ActivityInfo activity = ctx.getActivity();
        activity.setResult(processResult);
        activity.setResultDetail(resultSummary);
        ctx.updateActivity(activity);
    }
}
