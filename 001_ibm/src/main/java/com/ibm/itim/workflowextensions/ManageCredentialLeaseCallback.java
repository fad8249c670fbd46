package com.ibm.itim.workflowextensions;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelRemoveException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.pim.CredentialLease;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseEntity;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseSearch;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.model.type.ActivityInfo;
import com.ibm.itim.workflow.model.type.ICallback;
import com.ibm.itim.workflow.model.type.ProcessInfo;

/**
 * Callback for manage credential lease workflows.
 */
public class ManageCredentialLeaseCallback implements ICallback {
    /**
     * Serial version id
     */
    private static final long serialVersionUID = 6677608480469271346L;
    // Dn of Lease
    private String leaseDN = null;
    // is this request a check-out request, false for check-in
    private boolean isCheckout = true;

    /**
     * Constructor for callback
     *
     * @param leaseDN - DistinguishedName of lease on which this
     * call back is invoked.
     * @param checkout - set to true if this is a check-out operation
     */
    public ManageCredentialLeaseCallback(String leaseDN, boolean checkout) {
        this.leaseDN = leaseDN;
        this.isCheckout = checkout;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.itim.workflow.model.type.ICallback#onCallback(long, java.lang.String, java.lang.String,
     * java.lang.String)
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onCallback(long processId, String processState, String processResult,
            String resultSummary) {
        // processResult is not consulted. The action depends only on the check-out flag and
        // whether the lease is active.
        try {
            CredentialLeaseSearch leaseSearch= new CredentialLeaseSearch();
            CredentialLeaseEntity leaseEntity = null;
            //Fetch the lease entity. If lease not found do nothing
            try {
                // A lease missing at lookup ends the callback without touching any process result.
                leaseEntity = (CredentialLeaseEntity)leaseSearch.lookup(new DistinguishedName(leaseDN));
            } catch (ObjectNotFoundException oe){
                return;
            }
            //Get credential lease object
            CredentialLease lease = (CredentialLease)leaseEntity.getDirectoryObject();
            if (isCheckout && leaseEntity != null) {//If this is a check-out request
                //If lease was not activated remove it else do nothing
                if (!lease.isActive()) {
                    leaseEntity.remove();
                }
            } else if (!isCheckout && leaseEntity != null) {//If this is a check-in request
                //If lease is in checked-out state then activate it,
                //otherwise do nothing
                if (!lease.isActive()) {
                    AttributeValue statusAttr = new AttributeValue(CredentialLease.LEASE_ATTR_STATUS, (Integer) null);
                    // The status is written as the enum ordinal, so it depends on the declaration
                    // order of CredentialLease.STATUS.
                    statusAttr.setSingleValue(new Integer(CredentialLease.STATUS.ACTIVE.ordinal()));
                    leaseEntity.getDirectoryObject().setAttribute(statusAttr);
                    leaseEntity.update();
                }
            }
        } catch (ModelCommunicationException e) {
            setProcessResult(processId,e, "SF"); // $NON-NLS-1$
        } catch (ObjectNotFoundException nfe) {
            // This catches not-found raised after the lookup, for example by update, which is
            // treated as a failure rather than ignored.
            setProcessResult(processId,nfe, "SF"); // $NON-NLS-1$
        } catch (ModelRemoveException e) {
            setProcessResult(processId,e, "SF"); // $NON-NLS-1$
        }
    }
    /**
     * helper method to set the process result for the given
     * process id and exception
     *
     * @param processId - processId for which result should be set
     * @param e - exception occured during the execution of operation
     * @param processResult - result of the workflow process
     */
    private void setProcessResult(long processId, ITIMException e, String processResult){
        // set the status on the process that called this extension
        ExecutionContext ctx = new ExecutionContext(processId);
        ProcessInfo pinfo = ctx.getProcessInfo();

        pinfo.setResult(processResult);
        // The calling process and the ancestors below all receive the message as result detail.
        pinfo.setResultDetail(e.getMessage());
        ctx.updateProcess(pinfo);

        long parentActivityID = pinfo.getParentActivityId();
        long parentProcessID = pinfo.getParentProcessId();
        // The walk stops at the root, whose parent process id is 0. Each parent activity is
        // updated through the child's context before moving up.
        while (parentProcessID != 0 /* root process */) {
            ActivityInfo activityInfo = ctx.getActivity(parentActivityID);

            //Set result of activity if the process that called it failed or needs to be analyzed
            activityInfo.setResult(processResult);
            activityInfo.setResultDetail(e.getMessage());
            ctx.updateActivity(activityInfo);

            ctx = new ExecutionContext(parentProcessID);
            pinfo = ctx.getProcessInfo();

            pinfo.setResult(processResult);
            pinfo.setResultDetail(e.getMessage());
            ctx.updateProcess(pinfo);

            parentActivityID = pinfo.getParentActivityId();
            parentProcessID = pinfo.getParentProcessId();
        }
    }
}
