/*
 * Settles a credential workflow once it ends. On an SF result it builds a warning description,
 * marks the calling process SF and climbs the parent chain. Each parent activity gets SF (type AP)
 * or SW, and each parent process gets SW with the warning text. When a lease DN is set, it then
 * reactivates that lease. On any other result, a callback built with removeLease deletes the
 * lease. Failures in lease handling go to setProcessResult, which writes one result code and the
 * exception message on the calling process and every ancestor up to the root.
 */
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
import com.ibm.itim.workflow.model.type.ProcessResult;

/**
 * Callback for manage credential workflows.
 */
public class ManageCredentialCallback implements ICallback {

    private static final long serialVersionUID = 1825510605327388094L;
    /**
     * Read only on the non-SF branch; when true, the lease named by leaseDN is looked up and
     * deleted.
     */
    private boolean isRemoveLease = false;
    /**
     * A non-null, non-empty value chooses the check-in failure message and triggers lease
     * reactivation on an SF result.
     */
    private String leaseDN = null;

    /**
     * Constructor for callback
     *
     * @param removeLease
     * true if lease need to be removed from after completion.
     * Used for check-out operations
     * @param leaseDN - distinguished name of lease
     */
    public ManageCredentialCallback(boolean removeLease, String leaseDN) {
        this.isRemoveLease = removeLease;
        this.leaseDN = leaseDN;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.itim.workflow.model.type.ICallback#onCallback(long, java.lang.String, java.lang.String,
     * java.lang.String)
     */
    @Override
    public void onCallback(long processId, String processState, String processResult,
            String resultSummary) {
        ExecutionContext ctx = new ExecutionContext(processId);
        ProcessInfo pinfo = ctx.getProcessInfo();
        StringBuffer resultDescription = new StringBuffer();
        Object[] exceptionParams = new Object[0];

        // The match ignores case; a null processResult throws NullPointerException here.
        if (processResult.equalsIgnoreCase("SF")) { // $NON-NLS-1$
            ITIMException exception = null;

            // A non-empty leaseDN picks the check-in password reset failure key, otherwise the
            // add-to-vault failure key; both get an empty parameter array.
            if (leaseDN != null && leaseDN.length() > 0)
                exception = new WorkflowExtensionException("com.ibm.itim.apps.pim.PASSWORD_RESET_FAIL_DURING_CHECKIN", exceptionParams); //$NON-NLS-1$
            else
                exception = new WorkflowExtensionException("com.ibm.itim.apps.pim.ADD_TO_VAULT_PASSWORD_FAIL", exceptionParams); //$NON-NLS-1$

            // The exception object is not thrown; only the description of the warning result built
            // from it is kept, as the detail text for the ancestors.
            ProcessResult pResult = ExceptionUtil.constructWarningResult(exception);
            resultDescription.append(pResult.getDescription());

            // The calling process keeps the engine's resultSummary as its detail, while every
            // ancestor gets the warning description instead.
            pinfo.setResult("SF"); // $NON-NLS-1$
            pinfo.setResultDetail(resultSummary);
            ctx.updateProcess(pinfo);

            long parentActivityID = pinfo.getParentActivityId();
            long parentProcessID = pinfo.getParentProcessId();

            // Id 0 marks the root. For example, process 5 started by activity 12 of process 3,
            // whose parent id is 0: one pass updates activity 12 and process 3, then reads parent
            // 0 and stops.
            while (parentProcessID != 0 /* root process */) {
                ActivityInfo activityInfo = ctx.getActivity(parentActivityID);
                // Activities of type AP inherit the failure code; all other activity types only
                // get the warning code.
                if (activityInfo.getActivityType().equalsIgnoreCase("AP")) // $NON-NLS-1$
                    activityInfo.setResult("SF"); // $NON-NLS-1$
                else
                    activityInfo.setResult("SW"); // $NON-NLS-1$

                activityInfo.setResultDetail(resultDescription.toString());
                ctx.updateActivity(activityInfo);

                // Switching the context to the parent before reading its parent ids is what moves
                // the loop up one level per pass.
                ctx = new ExecutionContext(parentProcessID);
                pinfo = ctx.getProcessInfo();
                pinfo.setResult("SW"); // $NON-NLS-1$
                pinfo.setResultDetail(resultDescription.toString());
                ctx.updateProcess(pinfo);

                parentActivityID = pinfo.getParentActivityId();
                parentProcessID = pinfo.getParentProcessId();
            }

            //If check-out was invoked make sure that lease gets activated
            if (leaseDN != null && leaseDN.length() > 0) {
                try {
                    setLeaseActive(new DistinguishedName(leaseDN));
                } catch (ModelCommunicationException mce) {
                    // A missing lease is ignored, which leaves the SF/SW results from above in
                    // place.
                    setProcessResult(processId, mce, "SF");
                } catch (ObjectNotFoundException oe) {
                    //Do nothing
                }
            }

        } else {
            // Deletion happens only for results other than SF, and only when the callback was
            // built with removeLease.
            if (isRemoveLease) {
                try {
                    CredentialLeaseSearch leaseSearch = new CredentialLeaseSearch();
                    CredentialLeaseEntity leaseEntity = (CredentialLeaseEntity) leaseSearch.lookup(new DistinguishedName(leaseDN));
                    leaseEntity.remove();
                } catch (ModelCommunicationException e) {
                    setProcessResult(processId, e, "SF"); // $NON-NLS-1$
                } catch (ObjectNotFoundException e) {
                    // A lease that is already gone is reported with the milder SW code; lookup
                    // communication and removal failures use SF.
                    setProcessResult(processId, e, "SW"); // $NON-NLS-1$
                } catch (ModelRemoveException e) {
                    setProcessResult(processId, e, "SF"); // $NON-NLS-1$
                }
            }
        }

    }

    /**
     * Uses the same upward walk as the SF branch, but every activity and process gets the same
     * code and the exception's message as detail.
     */
    private void setProcessResult(long processId, ITIMException e,
            String processResult) {
        // set the status on the process that called this extension
        ExecutionContext ctx = new ExecutionContext(processId);
        ProcessInfo pinfo = ctx.getProcessInfo();

        pinfo.setResult(processResult);
        pinfo.setResultDetail(e.getMessage());
        ctx.updateProcess(pinfo);

        long parentActivityID = pinfo.getParentActivityId();
        long parentProcessID = pinfo.getParentProcessId();
        while (parentProcessID != 0) {
            ActivityInfo activityInfo = ctx.getActivity(parentActivityID);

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

    /**
     * Method which will update the Lease status to active
     *
     * @param leaseDN
     * DistinguishedName of Lease
     * @throws ObjectNotFoundException - If lease does not exist
     * @throws ModelCommunicationException - If there is any persistence problem
     */
    @SuppressWarnings("unchecked")
    protected void setLeaseActive(DistinguishedName leaseDN)
    throws ModelCommunicationException, ObjectNotFoundException {
        CredentialLeaseSearch leaseSearch = new CredentialLeaseSearch();
        CredentialLeaseEntity entity = (CredentialLeaseEntity) leaseSearch.lookup(leaseDN);
        // The status is changed on this directory object and only saved by the update call at the
        // end.
        CredentialLease lease = (CredentialLease) entity.getDirectoryObject();

        // Created empty and then given one value, so the attribute holds exactly one status.
        AttributeValue statusAttr = new AttributeValue(CredentialLease.LEASE_ATTR_STATUS, (Integer) null);

        // The enum ordinal is stored, so the saved value depends on the order of the STATUS
        // constants.
        statusAttr.setSingleValue(new Integer(CredentialLease.STATUS.ACTIVE.ordinal()));
        lease.setAttribute(statusAttr);
        entity.update();
    }

}
