/*
 * Turns the completion of a manual-service workorder process into an asynchronous response for the
 * remote-services request it belongs to. The request id is fixed at construction. When onCallback
 * runs, the process result code is mapped to a RequestStatus, and the response is handed to the
 * platform notifier. If that delivery throws RemoteServicesException, the workorder process is
 * marked with result "SF" and the exception's message. The same is done for each parent activity
 * and parent process above it, until a process has no parent.
 */
package com.ibm.itim.remoteservices.provider.manualservice;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.remoteservices.provider.AsynchronousResponse;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.itim.remoteservices.provider.itim.EnRolePlatformContext;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.model.type.ActivityInfo;
import com.ibm.itim.workflow.model.type.ICallback;
import com.ibm.itim.workflow.model.type.ProcessInfo;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

public class ManualServiceICallback implements ICallback {
    private static final long serialVersionUID = -9130600314128294651L;
    private static final String CLASS_NAME = ManualServiceICallback.class.getName();
    private static final PDLogger TRACE = JLogUtil.getTraceLogger(CLASS_NAME);

    /**
     * Request id that every response from this callback carries; it stays null when the default
     * constructor is used, so the response then has a null id.
     */
    private String remoteServicesRequestID = null;

    /**
     * Default constructor
     */
    public ManualServiceICallback() {
    }

    public ManualServiceICallback(String requestID) {
        this.remoteServicesRequestID = requestID;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.itim.workflow.model.type.ICallback#onCallback( long , java.lang.String , java.lang.String ,
     * java.lang.String )
     */
    public void onCallback(final long processId, final String processState, final String processResult, final String resultSummary) {
        // build the request status from the process result of the workorder
        RequestStatus requestStatus = new RequestStatus(getRequestResultCode(processResult), resultSummary);

        // use this status that I get when the callback is invoked
        AsynchronousResponse response = new AsynchronousResponse(this.remoteServicesRequestID, requestStatus);
        // Only RemoteServicesException is handled here; any other exception from the context or
        // the notifier propagates out of onCallback.
        try {
            EnRolePlatformContext enroleContext = new EnRolePlatformContext();
            enroleContext.getNotifier().notifyOfAsynchronousResponse(response);
        } catch (RemoteServicesException e) {
            TRACE.exception(Level.DEBUG_MIN, this, "onCallback", e,
                    "problem updating local manual service account after workorder complete");

            // The response could not be delivered, so mark the workorder process
            // as failed, and likewise every parent activity and process above it.
            ExecutionContext ctx = new ExecutionContext(processId);
            ProcessInfo pinfo = ctx.getProcessInfo();
            pinfo.setResult("SF");
            pinfo.setResultDetail(e.getLocalizedMessage());
            ctx.updateProcess(pinfo);

            // get parent of workorder
            long parentActivityID = pinfo.getParentActivityId();
            long parentProcessID = pinfo.getParentProcessId();

            // A parent process id of 0 ends the walk, so a workorder with no parent updates only
            // its own process. Example: with parent process 7 and parent activity 12, activity 12
            // and then process 7 are marked, and process 7's own parents are read for the next
            // pass.
            while (parentProcessID != 0) {
                ActivityInfo activityInfo = ctx.getActivity(parentActivityID);
                activityInfo.setResult("SF");
                activityInfo.setResultDetail(e.getLocalizedMessage());
                ctx.updateActivity(activityInfo);

                // now go up another level
                ctx = new ExecutionContext(parentProcessID);
                pinfo = ctx.getProcessInfo();
                pinfo.setResult("SF");
                pinfo.setResultDetail(e.getLocalizedMessage());
                ctx.updateProcess(pinfo);

                // now get the parent process info objects for next time
                parentActivityID = pinfo.getParentActivityId();
                parentProcessID = pinfo.getParentProcessId();
            }
        }
    }

    /**
     * Maps a process result code to a request status: "AA" and "SS" succeed, "SW" succeeds with a
     * warning, and "AR" and "SF" fail. Any other value is traced and treated as a failure,
     * including null, since each comparison is made on the literal.
     */
    private RequestStatus.Status getRequestResultCode(final String result) {
        if (("AA".equals(result)) || ("SS".equals(result))) {
            return RequestStatus.SUCCESSFUL;
        } else if ("SW".equals(result)) {
            return RequestStatus.SUCCESSFUL_WARNING;
        } else if (("AR".equals(result)) || ("SF".equals(result))) {
            return RequestStatus.UNSUCCESSFUL;
        } else {
            TRACE.text(Level.DEBUG_MIN, CLASS_NAME, "getRequestResultCode", "Invalid processResult summary code \"" + result
                    + "\" -- assuming FAILED");
            return RequestStatus.UNSUCCESSFUL;
        }
    }

}
