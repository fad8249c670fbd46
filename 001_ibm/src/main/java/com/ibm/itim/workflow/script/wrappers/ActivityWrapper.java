package com.ibm.itim.workflow.script.wrappers;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptEvaluationException;
import com.ibm.itim.script.wrappers.ObjectWrapper;
import com.ibm.itim.script.wrappers.ObjectWrapperImpl;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerBean;
import com.ibm.itim.workflow.definition.ActivityDefinition;
import com.ibm.itim.workflow.definition.Participant;
import com.ibm.itim.workflow.definition.ProcessDefinition;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.engine.WorkflowScriptingRuntimeContext;
import com.ibm.itim.workflow.model.Activity;
import com.ibm.itim.workflow.model.WorkflowProcess;
import com.ibm.itim.workflow.model.type.DataEventAuditInfo;
import com.ibm.itim.workflow.model.type.KeyManager;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Date;

/**
 * Java representation of workflow activities made available to the ITIM
 * services for use in implicit activities.
 */
public class ActivityWrapper extends ObjectWrapperImpl {
    
    /*
     * Activity result codes exposed to the script
     */
    public final String APPROVED                   = "AA";
    public final String REJECTED                   = "AR";
    public final String SUBMITTED                  = "RS";
    public final String PARTICIPANT_RESOLVE_FAILED = "PF";
    public final String SUCCESS                    = "SS";
    public final String TIMEOUT                    = "ST";
    public final String FAILED                     = "SF";
    public final String WARNING                    = "SW";
    public final String PENDING                    = "PE";
    public final String ESCALATED                  = "ES";
    
    /* Exception message keys */
    private static final String INVALID_ACTIVITY = "com.ibm.itim.workflow.fesiextensions.INVALID_ACTIVITY";

    /* Prefix for activity type keys. */
    public final String TYPE_PREFIX = "activityType.";

    /** The logger for tracing */
    private static final String CLASS_NAME = ActivityWrapper.class.getName();
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ActivityWrapper.class);

    /*
     * 'Public' variables exposed to the script
     */
    public String guid = "0";               // ID of the activity
    /**
     * Design id of the activity. Several instances can share it, so it is paired with index to
     * identify one instance.
     */
    public String id = null;                // ID of activity itself in the workflow, not unique
    public String name = null;              // name of the activity

    /* The index */
    public int index = 0;
    public String description = null;       // description of activity
    /* Type and subtype */
    public String type = null;
    public String subtype = null;           // usually null

    public ParticipantWrapper participant = null;    // Participant of activity
    public String state = null;             // current state of the activity
    public Date started = null;             // start time of activity
    public Date completed = null;           // completion time of activity
    /**
     * Set once in initialize() and never refreshed, even if the activity later starts or the limit
     * changes.
     */
    public long duedate = 0;                // SLA for the activity in ms after GMT 1/1/1970
    public String resultSummary = null;     // summary result of activity
    public String resultDetail = null;      // detailed result of activity

    /*
     * Local variables
     */
    private Activity activity;              // Activity being represented
    private WorkflowScriptingRuntimeContext wsContext; // context for script
    private ScriptContextDAO dao;           // Script context Data access object

    /**
     * Constructor.
     *
     * @param container Holds the activity, the context in which it is used
     *                  and the scripting context DAO
     */
    public ActivityWrapper (AWContainer container) {
        // The activity is handed to the superclass before the null checks, so the superclass sees
        // a null activity before this constructor rejects it.
        super (container.getActivity ());
        
        Activity act = container.getActivity ();
        WorkflowScriptingRuntimeContext context = container.getContext ();
        ScriptContextDAO cDAO = container.getContextDAO ();
        
        // Don't do anything if any of the input parameters is null.
        if ((act == null) || (context == null) || (cDAO == null)) {
            StringBuffer message = new StringBuffer ();
            message.append ("None of the parameters can be null!");
            message.append ("\nactivity: ").append ((act == null) ? "null" : "not null");
            message.append ("\ncontext: ").append ((context == null) ? "null" : "not null");
            message.append ("\ncDAO: ").append ((cDAO == null) ? "null" : "not null");

            traceLogger.text (Level.DEBUG_MIN, CLASS_NAME, "ActivityWrapper()", message.toString ());
            // The exception has no message. Which input was null is written only to the trace log
            // at DEBUG_MIN.
            throw new IllegalArgumentException ();
        }
        
        // Store constructor parameters into local variables
        activity = act;
        // These fields must be set before initialize(), which reads both activity and wsContext.
        wsContext = context;
        dao = cDAO;

        // Initialize all public variables
        initialize();
    }

    /**
     * Called by the script to audit an activity event. The event is
     * recorded with the process and activity of this wrapper and the
     * current time.
     *
     * @param newItem An item that has been changed.
     */
    public void auditEvent(Object newItem)  {
        if (activity != null) {
            ProcessManagerBean processManagerBean = new ProcessManagerBean();
            DataEventAuditInfo dataEventAuditInfo = new DataEventAuditInfo();
            // Create a new unique id
            KeyManager keyManager = KeyManager.getInstance();
            // Without a KeyManager the audit record is sent with no id set.
            if ( keyManager != null ){
                long newID = keyManager.getNewId();
                dataEventAuditInfo.setId(newID);
            }
            dataEventAuditInfo.setEventType("IF");
            dataEventAuditInfo.setProcessID(activity.getProcessId());
            dataEventAuditInfo.setActivityID(activity.getId());
            dataEventAuditInfo.setTimeStamp(new Date());

            // if the item you want to log is a wrapped object, we need to
            // Unwrap it
            if ( newItem != null && newItem instanceof ObjectWrapper ){
                // The audit stores the item registered under the wrapper's key, not the wrapper
                // itself. If the lookup returns null, no new data is recorded.
                ObjectWrapper ow = (ObjectWrapper)newItem;
                newItem = dao.lookupItem(ow.getKey() );
            }

            // A null item still produces an audit event, just with no new data.
            if ( newItem != null )
                dataEventAuditInfo.setNewData( newItem.toString() );

            // Now log the audit event
            processManagerBean.auditEvent(dataEventAuditInfo);
        }
    }
    
    /**
     * Sets the summary result of an activity.
     *
     * @param   summary Summary result of the activity.
     *
     * @exception ScriptEvaluationException Thrown if called from non-current activity.
     */
    public void setResult(String summary)
        throws ScriptEvaluationException {
        // If the script tries to set the result of a non-current activity,
        // throw an invalid activity exception.
        if (!isCurrentActivity()) {
            // Only the instance now running may set its result. Process id, design id and index
            // must all match.
            throw new ScriptEvaluationException(INVALID_ACTIVITY,
                                new Object [] {"setResult(summary)"});
        }

        // Store result into runtime context and activity
        wsContext.setActivityResult(summary);
        // The context is written as well as the activity because initialize() reads results from
        // the context for the current process and from the activity otherwise.
        activity.setResult(summary);

        // Update exposed variable
        resultSummary = summary;
    }
    
    /**
     * Sets the summary and detailed results of an activity.
     *
     * @param   summary Summary result of the activity.
     * @param   detail  detailed result of the activity.
     *
     * @exception ScriptEvaluationException Thrown if called from non-current activity.
     */
    public void setResult(String summary, String detail)
        throws ScriptEvaluationException {
        // If the script tries to set the result of a non-current activity,
        // throw an invalid activity exception.
        if (!isCurrentActivity()) {
            throw new ScriptEvaluationException(INVALID_ACTIVITY,
                    new Object [] {"setResult(summary, detail)"});
        }

        // Store result into runtime context and activity
        wsContext.setActivityResult(summary);
        // The context and activity get the same summary and detail, so reads in either branch of
        // initialize() agree.
        wsContext.setActivityResultDetail(detail);
        activity.setResult(summary);
        activity.setResultDetail(detail);

        // Update exposed variables
        resultSummary = summary;
        resultDetail = detail;
    }
    
    /**
     * Returns an array containing all subprocesses represented by this
     * activity.
     *
     * @return  An array containing all subprocesses.
     *
     * @exception ScriptEvaluationException Thrown with the error message key
     *              by any exception thrown in attempting to
     *              retrieve the subprocesses.
     */
    public ProcessWrapper[] getSubProcesses()  throws ScriptEvaluationException {
        try {
            // Get all subprocesses of the current activity
            ProcessManagerBean pmBean = new ProcessManagerBean ();
            Collection<? extends WorkflowProcess> subProcesses = 
                pmBean.getSubprocessesForActivity (activity.getProcessId (),
                                            activity.getId ());

            // Create a ProcessWrapper for each subprocess and store in the rtn array
            ProcessWrapper [] rtn = new ProcessWrapper [subProcesses.size ()];
            int i = 0;
            for (WorkflowProcess subProcess : subProcesses) {
                // Each subprocess wrapper is registered in the script context through the DAO. The
                // cast relies on the DAO returning the ProcessWrapper built from the PWContainer.
                rtn [i++] = (ProcessWrapper) dao.addContextItem (
                    new PWContainer(subProcess, wsContext, dao));
            }

            // Return the array
            return rtn;
        }
        catch(Throwable th) {
            // Any Throwable, including errors, becomes a script error. Only its localized message
            // is kept and the cause is dropped.
            throw new ScriptEvaluationException("com.ibm.itim.workflow.fesiextensions.ERROR",
                                new Object [] {th.getLocalizedMessage()});
        }
    }
    
    /**
     * Initializes all public variables.
     */
    private void initialize() {
        // Store activity information in the public fields
        guid = Long.toString(activity.getId());
        id = activity.getDesignId();
        name = activity.getName();
        index = activity.getIndex();
        description = activity.getDescription();
        type = activity.getActivityType();
        subtype = activity.getActivitySubType();
        state = activity.getState();
        started =  activity.getTimeStarted();
        completed = activity.getTimeCompleted();

        // Generate duedate
        if (started != null) {
            // Example: started at 1000 ms with a limit of 3600000 ms gives a duedate of 3601000.
            duedate = started.getTime() + wsContext.getActivityLimit();
        }
        else {
            // For an activity not yet started, the due date counts from the moment this wrapper is
            // built.
            duedate = (new Date()).getTime() + wsContext.getActivityLimit();
        }
        
        Participant part = null;
        // If activity belongs to current workflow
        if (inCurrentWorkflowProcess ()) {
            // Retrieve values of result summary, result detail, and participant
            // from runtime context
            resultSummary = wsContext.getActivityResult(id, index);
            resultDetail = wsContext.getActivityResultDetail(id, index);
            part = getActivityParticipant();
        }
        else {
            // If a different workflow process, retrieve all information from activity!
            resultSummary = activity.getResult();
            resultDetail = activity.getResultDetail();
            long pid = activity.getProcessId();
            long aid = activity.getId();
            // For another process, the participant comes from that activity's definition. If no
            // definition is found, the participant stays null.
            ExecutionContext ec = new ExecutionContext(pid, aid);
            ActivityDefinition ad = ec.getActivityDef();
            if ( ad != null )
                part = ad.getParticipant();
        }
        
        // If participant is not null, create a public ParticipantWrapper
        if (part != null) {
            // The participant field stays null when no participant was resolved.
            participant = new ParticipantWrapper(part);
        }
    }
    
    /**
     * Checks if this activity is in the current workflow process.
     *
     * @return  true if activity is in the current workflow process;
     *          otherwise, it returns false.
     */
    private final boolean inCurrentWorkflowProcess () {
        boolean rtnval = false;
        
        // Retrieve current workflow process
        WorkflowProcess curProcess = wsContext.getProcess();
        
        // Return true if current process is not null and its ID matches with
        // that of the current activity.
        if (curProcess != null) {
            // Without a current process, the activity is never treated as part of it.
            rtnval = (activity.getProcessId() == curProcess.getId());
        }
        return rtnval;
    }
    
    /**
     * Checks if this activity is the current activity.
     *
     * @return  true if activity is current activity; otherwise, it returns false.
     */
    private final boolean isCurrentActivity() {
        boolean rtnval = false;
        
        // Retrieve current activity
        Activity curActivity = wsContext.getActivity();
        
        // Get the process id of current activity
        long procId = activity.getProcessId();
        
        // Return true if current activity is not null, is in the same process
        // of this activity, and has the same design id, and index, as this activity.
        if ((curActivity != null) && (procId == curActivity.getProcessId())) {
            String curDesignId = curActivity.getDesignId();
            // Design ids are compared null-safely. Two null ids count as a match.
            if (((id == null) && (curDesignId == null))
                || ((id != null) && (id.equals(curDesignId)))) {
                // Index separates instances that share a design id, so matching the design alone
                // is not enough.
                if (index == curActivity.getIndex()) {
                    rtnval = true;
                }
            }
        }
        return rtnval;
    }
    
    /**
     * Returns a participant associated with this activity or null
     * if there are no participants.
     *
     * @return  A participant associated with this activity or null
     *          if there are no participants.
     */
    private final Participant getActivityParticipant() {
        // Retrieve the process definition from the runtime context
        ProcessDefinition def = wsContext.getProcessDef();
        
        // Find the activity in the process definition
        ActivityDefinition actDef = def.getActivity(id);
        if (actDef != null) {
            return actDef.getParticipant();
        } else {
            return null;
        }
    }
}
