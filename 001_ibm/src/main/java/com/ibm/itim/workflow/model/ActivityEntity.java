/*
 * Wraps an Activity value object as an entity and turns each operation into a call on the
 * ProcessManagerLocal returned by getProcessManager. Each call passes the entity id and, where
 * needed, the id of the owning process read from the value object. Lookups build fresh wrappers
 * around what the manager returns: getActivity and getContainer return null when the manager finds
 * nothing, while getAssignments and getChildren wrap each element of the returned collection.
 * getHistory sends each event record through getEventAudit, which picks an audit subtype by the
 * record's runtime class and then copies the fields every event shares. The only state is the
 * value object set at construction.
 */
package com.ibm.itim.workflow.model;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerLocal;
import com.ibm.itim.workflow.engine.WorkflowRuntimeException;
import com.ibm.itim.workflow.model.type.AssignmentEventAuditInfo;
import com.ibm.itim.workflow.model.type.CompleteManualActivityEventAuditInfo;
import com.ibm.itim.workflow.model.type.CreateProcessEventAuditInfo;
import com.ibm.itim.workflow.model.type.DataEventAuditInfo;
import com.ibm.itim.workflow.model.type.EventAuditInfo;
import com.ibm.itim.workflow.model.type.ParticipantResolveFailureEventAuditInfo;
import com.ibm.itim.workflow.model.type.PasswordPickupEventAuditInfo;
import com.ibm.itim.workflow.model.type.ProcessResult;
import com.ibm.itim.workflow.model.type.RuntimeParticipant;
import com.ibm.itim.workflow.model.type.StateEventAuditInfo;
import com.ibm.itim.workflow.model.type.TimeoutEventAuditInfo;
import com.ibm.itim.workflow.model.type.WorkflowRequester;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * The <code>ActivityEntity</code> class represents an activity in a workflow process.
 *
 */

public class ActivityEntity extends ExecutionEntity {

	private static final String CLASS_NAME = ActivityEntity.class.getName();
	
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger( ActivityEntity.class );
	
    /**
     * Constructs an activity entity with a given activity.
     * 
     * @param activity Activity
     */
    public ActivityEntity( Activity activity ) {
        // The activity becomes the value object that complete, setResult, getHistory, getContainer
        // and getChildren cast back to Activity to read ids.
        setValueObject( activity );
    }

	/**
	 * Completes the activity when the participant has technically completed the
	 * activity, but the action requested by the activity has yet to be confirmed.
	 *
	 * Use this operation with caution as it can corrupt the workflow process.
	 *
	 * @throws WorkflowException
	 */
	public void complete() throws WorkflowException {
		// Delegates with a default-constructed ActivityResult, so the status, summary, description
		// and detail sent on are whatever that constructor leaves in place.
		this.complete(new ActivityResult());
	}

	/**
	 * Completes the activity when the participant has technically completed the
	 * activity, but the action requested by the activity has yet to be confirmed.
	 *
	 * Use this operation with caution as it can corrupt the workflow process.
	 *
	 * @param result ActivityResult
	 * @throws WorkflowException
	 */
	public void complete(ActivityResult result) throws WorkflowException {
         ProcessManagerLocal pManager = getProcessManager();
         // Copies the four result fields into the ProcessResult the manager expects, in the order
         // status, summary, description, detail; a null result throws NullPointerException here,
         // before the manager is called.
         ProcessResult pResult = new ProcessResult(result.getStatus(),
                                               result.getSummary(),
                                               result.getDescription(),
                                               result.getDetail());
         long processId = ((Activity)getValueObject()).getProcessId();
         // The manager finds the pending activity by both the owning process id and this
         // activity's id.
         pManager.completePendingActivity(processId, getId(), pResult);
	}

	/**
	 * This method modifies the activity summary and description.
	 * 
	 * @param summary String
	 * @param description String
	 * @throws WorkflowException
	 */
	public void setResult( String summary, String description )
			throws WorkflowException {
        ProcessManagerLocal pManager = getProcessManager();
        Activity activity = (Activity)getValueObject();
        // Unlike the other methods, this passes the id read from the value object rather than
        // getId, and sends no process id.
        pManager.updateActivityResult(activity.getId(), summary, description);
	}
	
	/**
     * Returns an activity for the given activityId.
     * 
     * @param activityId long
     * @return ActivityEntity
     * @throws WorkflowException
     */
    public static ActivityEntity getActivity(long activityId) 
    											throws WorkflowException {
        ProcessManagerLocal pManager = getProcessManager();
        Activity activity = pManager.getActivityInfo(activityId, false);
        ActivityEntity aEntity = null;
        // When the manager returns null, the method returns null instead of throwing, so callers
        // must test the result before using it.
        if (activity != null) {
            aEntity = new ActivityEntity(activity);
        }
        return aEntity;
    }

    /**
     * Returns a list of events for this activity.
     * 
     * @return List
     * @throws WorkflowException
     */
    @Override
    public List getHistory() throws WorkflowException {
        ProcessManagerLocal pManager = getProcessManager();
        long processId = ((Activity)getValueObject()).getProcessId();
        // The null third argument is handed to the manager unchanged; every element of the
        // returned collection must be an EventAuditInfo, or the cast in the loop throws
        // ClassCastException.
        Collection activityLog = 
            pManager.getActivityLog(processId, getId(), null);
        
        List eAudits = new ArrayList();
        EventAuditInfo eAuditInfo;
        EventAudit eAudit;
        // The result keeps the manager's order with one EventAudit per log entry, so an empty log
        // yields an empty list rather than null.
        Iterator ite = activityLog.iterator();
        while (ite.hasNext()) {
            eAuditInfo = (EventAuditInfo) ite.next();
            eAudit = getEventAudit(eAuditInfo);
            eAudits.add(eAudit);
        }
        return eAudits;                         
    }

    /**
     * Returns a list of assignments for this activity.
     * 
     * @return Collection
     * @throws WorkflowException
     */
    public Collection getAssignments() throws WorkflowException {
        ProcessManagerLocal pManager = getProcessManager();
        // Each Assignment from the manager is wrapped in its own AssignmentEntity, in the
        // manager's iteration order; an empty collection gives an empty Vector.
        Collection assEntities = new Vector();
        AssignmentEntity assEntity;
        Assignment assignment;
        Collection assignments = pManager.getAssignments(getId());
        Iterator ite = assignments.iterator();
        while (ite.hasNext()) {
            assignment = (Assignment) ite.next();
            assEntity = new AssignmentEntity(assignment);
            assEntities.add(assEntity);
        }
        return assEntities;
    }
    
    /**
     * Returns the process that owns this activity.
     * 
     * @return WorkflowProcessEntity
     * @throws WorkflowException
     */
    public WorkflowProcessEntity getContainer() throws WorkflowException {
        ProcessManagerLocal pManager = getProcessManager();
        long processId = ((Activity)getValueObject()).getProcessId();
        WorkflowProcess wfProcess = pManager.getProcessInfo(processId);
        WorkflowProcessEntity wfpEntity = null;
        // Same null rule as getActivity: a missing process yields null rather than an exception.
        if (wfProcess != null) {
            wfpEntity = new WorkflowProcessEntity(wfProcess);
        }
        return wfpEntity;
    }
    
    /**
     * Returns a list of processes that are children of this activity.
     * 
     * @return Collection
     */
    public Collection getChildren() {
        Collection wfpEntities;
        // getChildren declares no checked exception, so any WorkflowException from the lookup is
        // rethrown below as the unchecked WorkflowRuntimeException.
        try {
            ProcessManagerLocal pManager = getProcessManager();
            wfpEntities = new Vector();
            WorkflowProcessEntity wfpEntity;
            WorkflowProcess wfProcess;
            long processId = ((Activity)getValueObject()).getProcessId();
            Collection pInfos = 
                pManager.getSubprocessesForActivity(processId, getId());
            Iterator ite = pInfos.iterator();
            while (ite.hasNext()) {
                wfProcess = (WorkflowProcess) ite.next();
                wfpEntity = new WorkflowProcessEntity(wfProcess);
                wfpEntities.add(wfpEntity);
            }
        } catch(WorkflowException we) {
        	// StandardExceptionParameters takes the message id and tokens from the caught
        	// exception, so the runtime exception carries the same message and keeps the original
        	// as its cause.
        	StandardExceptionParameters sep = new StandardExceptionParameters(we);
            throw new WorkflowRuntimeException(null, sep.getMessageId(), sep.getTokens(), we);
        }
        return wfpEntities;
    }
    
    /**
     * Returns an eventAudit copied from given eventAuditInfo.
     * 
     * @param eAuditInfo EventAuditInfo
     */
    private static EventAudit getEventAudit(EventAuditInfo eAuditInfo) {
        // Branches are tested top to bottom and the first instanceof match wins, so a record whose
        // class would match more than one branch is mapped by the earliest.
        EventAudit eAudit = null;
        if (eAuditInfo instanceof DataEventAuditInfo) {
            DataEventAuditInfo deAuditInfo = 
                (DataEventAuditInfo)eAuditInfo;
            String newDataValue = deAuditInfo.getNewData();
            String dataName = deAuditInfo.getName();
            WorkflowRequester requester = deAuditInfo.getSource();
            ActivityParticipant participant = null;
            // A record without a source leaves the participant null; the audit is still created
            // and still receives the common fields at the end.
            if (requester != null) {
                participant = new ActivityParticipant(
                        requester.getDistinguishedName(), 
                        requester.getId(), 
                        requester.getType());
            }
            eAudit = new DataEventAudit(newDataValue, dataName, participant);            
        } else if (eAuditInfo instanceof AssignmentEventAuditInfo) {
            AssignmentEventAuditInfo aeAuditInfo = 
                (AssignmentEventAuditInfo)eAuditInfo;
            // The previous and the new assignee are converted independently, so either may be null
            // in the resulting AssignmentEventAudit.
            RuntimeParticipant oldRequester = 
                aeAuditInfo.getOldParticipant();
            RuntimeParticipant requester = aeAuditInfo.getParticipant();
            ActivityParticipant oldParticipant = null;
            if (oldRequester != null) {
                oldParticipant = new ActivityParticipant(
                                        oldRequester.getDistinguishedName(), 
                                        oldRequester.getId(), 
                                        oldRequester.getType());
            }                
            ActivityParticipant participant = null;
            if (requester != null) {
                participant = new ActivityParticipant(
                                        requester.getDistinguishedName(), 
                                        requester.getId(), 
                                        requester.getType());
            }
            eAudit = new AssignmentEventAudit(oldParticipant, participant);
        } else if (eAuditInfo instanceof CompleteManualActivityEventAuditInfo) {
            CompleteManualActivityEventAuditInfo cmaeAuditInfo = 
                (CompleteManualActivityEventAuditInfo)eAuditInfo;
            // Like the data and password pickup branches, the participant comes from getSource
            // rather than getParticipant.
            WorkflowRequester requester = cmaeAuditInfo.getSource();
            ActivityParticipant participant = null;
            if (requester != null) {
                participant =new ActivityParticipant(
                        requester.getDistinguishedName(), 
                        requester.getId(), 
                        requester.getType());
            }
            eAudit = new CompleteManualActivityEventAudit(participant);
        } else if (eAuditInfo instanceof CreateProcessEventAuditInfo) {
            CreateProcessEventAuditInfo cpeAuditInfo = 
                (CreateProcessEventAuditInfo)eAuditInfo;
            // Process creation is the only branch that builds a ProcessParticipant, here from the
            // requester, instead of an ActivityParticipant.
            WorkflowRequester requester = cpeAuditInfo.getRequester();
            ProcessParticipant participant = null;
            if (requester != null) {
                participant = new ProcessParticipant(
                                        requester.getDistinguishedName(), 
                                        requester.getId(), 
                                        requester.getType());                
            }
            eAudit = new CreateProcessEventAudit(participant);
        } else if (eAuditInfo instanceof ParticipantResolveFailureEventAuditInfo) {
            ParticipantResolveFailureEventAuditInfo prfeAuditInfo = 
                (ParticipantResolveFailureEventAuditInfo)eAuditInfo;
            // The participant whose resolution failed is carried as a RuntimeParticipant and
            // converted the same way as in the assignment branch.
            RuntimeParticipant requester = prfeAuditInfo.getParticipant();
            ActivityParticipant participant = null;
            if (requester != null) {
                participant = new ActivityParticipant(
                                        requester.getDistinguishedName(), 
                                        requester.getId(), 
                                        requester.getType());
            }            
            eAudit = new ParticipantResolveFailureEventAudit(participant);            
        } else if (eAuditInfo instanceof PasswordPickupEventAuditInfo) {
            PasswordPickupEventAuditInfo ppeAuditInfo = 
                (PasswordPickupEventAuditInfo)eAuditInfo;
            WorkflowRequester requester = ppeAuditInfo.getSource();
            ActivityParticipant participant = null;
            if (requester != null) {
                participant = new ActivityParticipant(
                        requester.getDistinguishedName(),
                        requester.getId(),
                        requester.getType());
            }
            eAudit = new PasswordPickupEventAudit(participant);
        } else if (eAuditInfo instanceof StateEventAuditInfo) {
            StateEventAuditInfo seAuditInfo = 
                    (StateEventAuditInfo)eAuditInfo;
            // State changes carry no participant, only the old and new state values copied from
            // the record.
            eAudit = new StateEventAudit(
                    seAuditInfo.getOldState(), seAuditInfo.getNewState());                
        } else if (eAuditInfo instanceof TimeoutEventAuditInfo) {
            TimeoutEventAuditInfo teAuditInfo = 
                (TimeoutEventAuditInfo)eAuditInfo;
            // Timeouts record the participant the activity was waiting on, converted with the same
            // null check as the other branches.
            RuntimeParticipant requester = teAuditInfo.getParticipant();
            ActivityParticipant participant = null;
            if (requester != null) {
                participant = new ActivityParticipant(
                                        requester.getDistinguishedName(), 
                                        requester.getId(), 
                                        requester.getType());                
            }
            eAudit = new TimeoutEventAudit(participant);
        } else {
            // Any other record type, or a null record, falls back to an empty DataEventAudit, so
            // unrecognised kinds still appear in the history with only the common fields set.
            eAudit = new DataEventAudit();
        }
        
        // These five fields are copied after every branch; for a null record the else branch above
        // is taken and this line then throws NullPointerException.
        eAudit.setId(eAuditInfo.getId());
        eAudit.setTimeStamp(eAuditInfo.getTimeStamp());
        eAudit.setEventType(eAuditInfo.getEventType());
        eAudit.setActivityId(eAuditInfo.getActivityID());
        eAudit.setProcessId(eAuditInfo.getProcessID());
        
        return eAudit;
    }
}
