package com.ibm.itim.workflow.engine;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.access.AccessEntitlement;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.scheduling.ScheduledMessage;
import com.ibm.itim.script.ScriptEvaluationRetryException;
import com.ibm.itim.script.ScriptEvaluator;
import com.ibm.itim.script.ScriptEvaluatorFactory;
import com.ibm.itim.script.ScriptException;
import com.ibm.itim.script.ScriptHostComponent;
import com.ibm.itim.script.ScriptProfilingEvent;
import com.ibm.itim.script.extensions.ProcessLogScriptInterface;
import com.ibm.itim.script.extensions.model.ModelScriptInterface;
import com.ibm.itim.workflow.apphelper.PendingRequestsManager;
import com.ibm.itim.workflow.apphelper.ProvisioningRequestManager;
import com.ibm.itim.workflow.apphelper.RequestKey;
import com.ibm.itim.workflow.application.WorkflowExecutionContext;
import com.ibm.itim.workflow.definition.ActivityDefinition;
import com.ibm.itim.workflow.definition.Participant;
import com.ibm.itim.workflow.definition.ProcessDefinition;
import com.ibm.itim.workflow.definition.WorkflowDefinitionException;
import com.ibm.itim.workflow.model.Activity;
import com.ibm.itim.workflow.model.ActivityEntity;
import com.ibm.itim.workflow.model.ProcessManager;
import com.ibm.itim.workflow.model.WorkflowException;
import com.ibm.itim.workflow.model.WorkflowProcess;
import com.ibm.itim.workflow.model.WorkflowProcessEntity;
import com.ibm.itim.workflow.model.type.ActivityInfo;
import com.ibm.itim.workflow.model.type.AssignmentEventAuditInfo;
import com.ibm.itim.workflow.model.type.EntityAlreadyExists;
import com.ibm.itim.workflow.model.type.EntityServiceFailure;
import com.ibm.itim.workflow.model.type.EventAuditInfo;
import com.ibm.itim.workflow.model.type.ICallback;
import com.ibm.itim.workflow.model.type.MissingEntity;
import com.ibm.itim.workflow.model.type.ParticipantInfo;
import com.ibm.itim.workflow.model.type.ProcessData;
import com.ibm.itim.workflow.model.type.ProcessInfo;
import com.ibm.itim.workflow.model.type.ProcessResult;
import com.ibm.itim.workflow.model.type.RelevantDataInfo;
import com.ibm.itim.workflow.model.type.RuntimeParticipant;
import com.ibm.itim.workflow.model.type.SynchPointInfo;
import com.ibm.itim.workflow.model.type.WorkItemInfo;
import com.ibm.itim.workflow.model.type.WorkflowRequester;
import com.ibm.itim.workflow.script.LoopCountScriptInterface;
import com.ibm.itim.workflow.script.WorkflowScriptInterface;
import com.ibm.itim.workflow.util.NameResolution;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;

/**
 * This is the external interface the workflow engine presents to clients. It
 * contains methods to create, execute, complete and abort processes. It also
 * contains workflow application data utility methods.
 *
 * <p>
 * <code>ExecutionContext</code> also implements
 * <code>ScriptHostComponent</code> and evaluates scripts in the runtime
 * context of the process it is associated with.
 */
public class ExecutionContext implements WorkflowExecutionContext, Cloneable,
		ScriptHostComponent, WorkflowScriptInterface, ModelScriptInterface,
		LoopCountScriptInterface {
	/** The trace logger of ExecutionContextEntryExit, which sets it when this class is loaded. */
	private static com.ibm.log.PDLogger __TRC;

	static {
		ExecutionContextEntryExit.ajc$interFieldInit$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$com_ibm_itim_workflow_engine_ExecutionContext$__TRC();
	}

	public static com.ibm.log.PDLogger ajc$get$__TRC() {
		return __TRC;
	}

	public static void ajc$set$__TRC(com.ibm.log.PDLogger trc) {
		__TRC = trc;
	}


	/**
	 * The same name serves as the host component name, the evaluator's initialization name and the
	 * profiling event key.
	 */
	private static final String HC_NAME = "Workflow";

	private ProcessDefinition processDef = null;

	/**
	 * This caches the definition of the current activity. setActivity clears it.
	 */
	private ActivityDefinition actdef;

	/**
	 * 0 means no process is associated.
	 */
	private long processId;

	/**
	 * 0 means no activity id. In that case activityDefId and activityIndex address the activity
	 * instead.
	 */
	private long activityId;

	private String activityDefId;

	private int activityIndex;

	/**
	 * The shared mediator handles every read and write this context makes, whether immediate or
	 * deferred.
	 */
	WorkflowDataMediator dataMediator = WorkflowDataMediator.getInstance();

	/**
	 * The label is read from the "enrole.label" properties. If the read fails or the key is
	 * absent, it falls back to the pattern with a {0} placeholder.
	 */
	private static String collectionLabel = null;
	static {
		try {
			PropertiesManager pm = PropertiesManager.gInstance();
			collectionLabel = pm.getProperty("enrole.label",
					"workflow.collectionLabel");
		} catch (IOException e) {
			// do nothing
		}
		if (collectionLabel == null)
			collectionLabel = "Multiple [{0}]";
	}

	private static final String CLASS_NAME = ExecutionContext.class.getName();
	private static final PDLogger traceLogger = JLogUtil
			.getTraceLogger(ExecutionContext.class);

	public ExecutionContext(long pid, long aid) {
		processId = pid;
		activityId = aid;
		// Every construction marks the mediator as running inside a workflow. This happens before
		// the activity lookup below, so that lookup already runs with the flag set.
		dataMediator.setInWorkflowContext(true);
		// A context built from an activity id alone takes its process id from that activity's
		// stored record. A missing activity is treated as an internal inconsistency, and a store
		// failure is treated as a remote failure. When a process id is given, no lookup is made.
		if (pid == 0 && aid != 0) {
			try {
				ActivityInfo actInfo = dataMediator.getActivityInfo(aid);
				processId = actInfo.getProcessId();
			} catch (MissingEntity e) {
				throw AssertionFailure.wrapException(this, e);
			} catch (EntityServiceFailure e) {
				throw RemoteServiceFailure.wrapException(this, e);
			}
		}
	}

	public ExecutionContext(long pid) {
		this(pid, 0);
	}

	public ExecutionContext() {
		this(0, 0);
	}

	/**
	 * This method creates and executes a
	 * workflow process using the given process definition.
	 *
	 * @param requester
	 *            The requester information.
	 * @param processData
	 *            Process data. This value cannot be <code>null</code>
	 * @return The identifier of the workflow instance created.
	 * @throws WorkflowDefinitionException
	 * @throws WorkflowException
	 * @see #executeProcess(ExecutionContext, WorkflowRequester, ProcessData,
	 *      ICallback)
	 */
	public long executeProcess(WorkflowRequester requester,
			ProcessData processData) throws WorkflowDefinitionException,
			WorkflowException {

		// A parent context is built only when a parent process id is set. The parent activity id
		// may be 0. processData must be non-null.
		long parentProcessID = processData.getParentProcessID();
		long parentActivityID = processData.getParentActivityID();
		ExecutionContext parentCtx = (parentProcessID == 0 ? null
				: new ExecutionContext(parentProcessID, parentActivityID));
		return this.executeProcess(parentCtx, requester, processData);
	}

	/**
	 * This method creates and executes a
	 * workflow process using the given process definition.
	 *
	 * @param parentCtx
	 *            the context of parent process
	 * @param requester
	 *            The requester information.
	 * @param processData
	 *            Process data.
	 * @return The identifier of the workflow instance created.
	 * @throws WorkflowDefinitionException
	 * @throws WorkflowException
	 * @see #executeProcess(ExecutionContext, WorkflowRequester, ProcessData,
	 *      ICallback)
	 */
	public long executeProcess(ExecutionContext parentCtx,
			WorkflowRequester requester, ProcessData processData)
			throws WorkflowDefinitionException, WorkflowException {

		return WorkflowEngine.createProcess(this, parentCtx, requester,
				processData, null);
	}

	/**
	 * This method creates and executes a
	 * workflow process using the given process definition.
	 *
	 * @param requester
	 *            The requester information.
	 * @param processData
	 *            Process data. This value cannot be <code>null</code>
	 * @param callback
	 *            a callback handler to be called back on process completion.
	 * @return The identifier of the workflow instance created.
	 * @throws WorkflowDefinitionException
	 * @throws WorkflowException
	 */
	public long executeProcess(WorkflowRequester requester,
			ProcessData processData, ICallback callback)
			throws WorkflowDefinitionException, WorkflowException {

		long parentProcessID = processData.getParentProcessID();
		long parentActivityID = processData.getParentActivityID();
		ExecutionContext parentCtx = (parentProcessID == 0 ? null
				: new ExecutionContext(parentProcessID, parentActivityID));
		return this.executeProcess(parentCtx, requester, processData, callback);
	}

	/**
	 * This method creates and executes a
	 * workflow process using the given process definition.
	 *
	 * @param parentCtx
	 *            the context of parent process
	 * @param requester
	 *            The requester information.
	 * @param processData
	 *            Process data.
	 * @param callback
	 *            a callback handler to be called back on process completion.
	 * @return The identifier of the workflow instance created.
	 * @throws WorkflowDefinitionException
	 * @throws WorkflowException
	 */
	public long executeProcess(ExecutionContext parentCtx,
			WorkflowRequester requester, ProcessData processData,
			ICallback callback) throws WorkflowDefinitionException,
			WorkflowException {

		return WorkflowEngine.createProcess(this, parentCtx, requester,
				processData, callback);
	}

	/**
	 * Creates a new process instance for the given context using the given
	 * {@link ProcessDefinition}.
	 *
	 * @param processDef
	 *            The definition of the process.
	 * @param processInfo
	 *            Process data.
	 * @exception EntityAlreadyExists
	 *                If there already exists a {@link ProcessInfo} entity in
	 *                ITIM data store.
	 * @exception IllegalStateException
	 *                If this execution context is already associated with a
	 *                process instance.
	 */
	public void createProcess(ProcessDefinition processDef,
			ProcessInfo processInfo) throws EntityAlreadyExists,
			EntityServiceFailure {
		// A context owns at most one process. processId 0 means unassociated.
		if (processId != 0)
			throw new IllegalStateException(
					"Execution context is already associated with a process.");
		// The id is read only after create, which assigns it. Caching the definition here spares
		// getProcessDef its lookup by tenant and definition id.
		dataMediator.create(processInfo);
		processId = processInfo.getId();
		this.processDef = processDef;
	}

	/**
	 * This method does nothing.
	 */
	public void lockProcess() {
		return;
	}

	public void updateProcess(ProcessInfo processInfo) {
		dataMediator.update(processInfo);
	}

	public ProcessInfo getProcessInfo() {
		try {
			// The result is null when no process is associated. Every caller that dereferences it
			// therefore requires processId to be nonzero.
			return (processId != 0) ? dataMediator.getProcessInfo(processId)
					: null;
		} catch (MissingEntity e) {
			throw AssertionFailure.wrapException(this, e);
		} catch (EntityServiceFailure e) {
			throw RemoteServiceFailure.wrapException(this, e);
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.ibm.itim.workflow.application.WorkflowExecutionContext#getProcessVO()
	 */
	public WorkflowProcess getProcessVO() {

		return getProcessInfo();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.ibm.itim.workflow.application.WorkflowExecutionContext#getProcessEO()
	 */
	public WorkflowProcessEntity getProcessEO() {

		// The entity wraps whatever getProcessInfo returns, including null when no process is
		// associated.
		return new WorkflowProcessEntity(getProcessInfo());
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.ibm.itim.workflow.application.WorkflowExecutionContext#getProcessManager()
	 */
	public ProcessManager getProcessManager() {
		// A new manager is created on every call.
		return new ProcessManager();
	}

	/**
	 *
	 * This method returns the identifier of this workflow instance.
	 *
	 * @return The identifier of this workflow instance.
	 */
	public long getProcessId() {
		return processId;
	}

	/**
	 * This method sets the requestee of this process.
	 *
	 * @param processInfo
	 *            process to be updated
	 * @param value
	 *            the object the requestee is resolved from.
	 */
	public static void setRequesteeData(ProcessInfo processInfo, Object value) {
		processInfo.setRequesteeDN(NameResolution.getRequesteeDN(value));
		processInfo.setRequestee(NameResolution.getRequesteeName(value));
	}

	/**
	 * This method sets the requestee of this process and persists the
	 * process.
	 *
	 * @param value
	 *            the object the requestee is resolved from.
	 */
	public void setRequesteeData(Object value) {
		// The process must exist. The resolved requestee DN and name are written to it and
		// persisted in one update.
		ProcessInfo processInfo = getProcessInfo();
		setRequesteeData(processInfo, value);
		updateProcess(processInfo);
	}

	/**
	 * This method sets the subject data for a process instance.
	 *
	 * @param processInfo
	 *            process info data.
	 * @param value
	 *            the object the subject data is resolved from.
	 */
	public static void setSubjectData(ProcessInfo processInfo, Object value) {

		// A directory read failure is logged at debug level and not rethrown. Fields set before
		// the failure stay set, and the service name is left unchanged.
		try {
			processInfo.setSubject(NameResolution.getSubjectName(value));
			processInfo
					.setSubjectProfile(NameResolution.getSubjectProfileName(value));
			ServiceEntity serviceEntity = NameResolution
					.getService(value);
			// The subject service is set only when a service resolves and has a directory object.
			// Otherwise the previous value is kept.
			if (serviceEntity != null) {
				DirectoryObject directoryObject = serviceEntity.getDirectoryObject();
				if (directoryObject != null) {
					processInfo.setSubjectService(directoryObject.getName());
				}
			}
		} catch (ModelCommunicationException e) {
			traceLogger
					.exception(
							Level.DEBUG_MIN,
							CLASS_NAME,
							"setSubjectData",
							e,
							"Failed to retrieve information from directory using the Entity=["
									+ value + "].");
		}

		// Access resolution runs outside the try block, so it runs even if the directory lookups
		// failed.
		AccessEntitlement entitlement = NameResolution.getAccess(value);
		if (entitlement != null) {
			processInfo.setSubjectAccessID(entitlement.getAccessId());
			processInfo.setSubjectAccessName(entitlement.getAccessName());
		}
	}

	/**
	 * This method sets the subject data for a process instance and persists
	 * the process.
	 *
	 * @param value
	 *            the object the subject data is resolved from.
	 */
	public void setSubjectData(Object value) {
		// The process must exist. Subject fields are resolved, then persisted in one update.
		ProcessInfo processInfo = getProcessInfo();
		setSubjectData(processInfo, value);
		updateProcess(processInfo);
	}

	/**
	 * This method returns the identifier of the activity that this execution
	 * context is associated with.
	 *
	 * @return The identifier of the activity that this execution context is
	 *         associated with.
	 */
	public long getActivityId() {
		return activityId;
	}

	/**
	 * This method returns the design identifier of the activity.
	 *
	 * @return The design identifier of the activity.
	 */
	public String getActivityDesignId() {
		return getActivity().getActivityDefId();
	}

	/**
	 * This method returns the index of the activity, describing how many times
	 * this activity reocurs in the process instance.
	 *
	 * @return The index of th activity, describing how many times this activity
	 *         reocurs in the process instance.
	 */
	public int getActivityIndex() {
		return getActivity().getIndex();
	}

	/**
	 * This method returns the type of the activity.
	 *
	 * @return The type of the activity.
	 */
	public String getActivityType() {
		return getActivity().getActivityType();
	}

	/**
	 * This method returns the sub type of the activity.
	 *
	 * @return The sub type of the activity.
	 */
	public String getActivitySubType() {
		return getActivity().getActivitySubType();
	}

	/**
	 * This method associates this execution context with an activity.
	 *
	 * @param aid
	 *            The identifier of an existing activity that this execution
	 *            context will be used for.
	 */
	public void setActivity(long aid) {
		// Clearing the cached definition makes getActivityDef resolve it again for the new
		// activity. Any design id set earlier is kept but no longer used while this id is nonzero.
		activityId = aid;
		actdef = null;
	}

	/**
	 * This method associates this execution context with an activity, based on
	 * the activity definition and index.
	 *
	 * @param actDefId
	 *            The design identifier of the activity that this execution
	 *            context will be used for.
	 * @param index
	 *            The index of the activity that this execution context will be
	 *            used for.
	 */
	protected void setActivity(String actDefId, int index)
			throws MissingEntity {
		// activityId is left as is. If it is nonzero, getActivity keeps returning that activity
		// and ignores this design id and index.
		activityDefId = actDefId;
		activityIndex = index;
		actdef = null;
	}

	/**
	 * This method returns the {@link ActivityInfo activity data object} that
	 * this execution context is associated with.
	 *
	 * @return The activity data object that this execution context is
	 *         associated with.
	 */
	public ActivityInfo getActivity() {
		// An activity id takes precedence. Once activityId is nonzero, any design id and index set
		// later are ignored until setActivity(long) resets it. With neither set, the result is
		// null, and the getters that dereference it (design id, index, type, subtype) then throw.
		return (activityId == 0 && activityDefId == null) ? null
				: (activityId != 0) ? getActivity(activityId) : getActivity(
						activityDefId, activityIndex);
	}

	/**
	 * This method returns the {@link Activity activity data object} that this
	 * execution context is associated with.
	 *
	 * @return The activity data object that this execution context is
	 *         associated with.
	 */
	public Activity getActivityVO() {

		return getActivity();
	}

	/**
	 * This method returns the {@link ActivityEntity activity entity object}
	 * that this execution context is associated with.
	 *
	 * @return The activity data object that this execution context is
	 *         associated with.
	 */
	public ActivityEntity getActivityEO() {

		return new ActivityEntity(getActivity());
	}

	/**
	 * This method returns the design data object for the activity that this
	 * execution context is associated with.
	 *
	 * @return The design data object for the activity that this execution
	 *         context is associated with.
	 */
	public ActivityDefinition getActivityDef() {
		// The definition is cached until setActivity clears it. A null activity is not cached, so
		// the next call looks again. This step fetches the activity record twice.
		if (actdef == null)
			actdef = (getActivity() == null ? null : getProcessDef()
					.getActivity(getActivity().getDesignId()));
		return actdef;
	}

	/**
	 * This method returns the {@link ActivityInfo activity data object}
	 * identified the given activity identifier.
	 *
	 * @param activityId
	 *            The identifier of an activity data object to be retrieved.
	 * @return The {@link ActivityInfo activity data object} or
	 *         <code>null</code> if the given identifier is 0.
	 */
	public ActivityInfo getActivity(long activityId) {
		try {
			// An id of 0 means no activity and returns null without touching the store.
			return (activityId != 0) ? dataMediator
					.getActivityInfo(activityId) : null;
		} catch (MissingEntity e) {
			throw AssertionFailure.wrapException(this, e);
		} catch (EntityServiceFailure e) {
			throw RemoteServiceFailure.wrapException(this, e);
		}
	}

	/**
	 * This method returns the {@link ActivityInfo activity data object}
	 * identified the given activity design identifier and index.
	 *
	 * @param actDefId
	 *            The design identifier of the activity to be retrieved.
	 * @return The {@link ActivityInfo activity data object} or
	 *         <code>null</code> if the activity data object does not exist.
	 */
	public ActivityInfo getActivity(String actDefId, int index) {
		// Lookup by design id and index is scoped to this context's process. A missing activity
		// yields null here, whereas lookup by id treats it as an assertion failure.
		try {
			return dataMediator.getActivityInfo(processId, actDefId, index);
		} catch (MissingEntity e) {
			return null;
		} catch (EntityServiceFailure e) {
			throw RemoteServiceFailure.wrapException(this, e);
		}
	}

	/**
	 * This method aborts the workflow instance in question.
	 *
	 * @return Returns true if the process was successfully aborted.
	 * @throws AsyncProcessingFailure
	 */
	public boolean abortProcess() throws AsyncProcessingFailure {
		// The engine receives true as its second argument. The overload with justification passes
		// the same value.
		return WorkflowEngine.abortProcess(this, true);
	}

	public boolean abortProcess(String justification,
			DistinguishedName userName) throws AsyncProcessingFailure {
		return WorkflowEngine.abortProcess(this, true, justification, userName);
	}

	/**
	 * Completes a manual activity and continues with the process flow.
	 *
	 * @param requester
	 *            The requester information.
	 * @param winfo
	 *            The work item associated with the completion.
	 * @param result
	 *            The result for completing the manual activity.
	 */
	public void completeManualActivity(WorkflowRequester requester,
			WorkItemInfo winfo, ProcessResult result) {
		WorkflowEngine.completeManualActivity(this, requester, winfo, result);
	}

	/**
	 * This method saves a manual activity for a later continuation by client.
	 *
	 * @param requester
	 *            The requester information.
	 * @param winfo
	 *            The work item associated with the save.
	 */
	public void saveManualActivity(WorkflowRequester requester,
			WorkItemInfo winfo) {
		WorkflowEngine.saveManualActivity(this, requester, winfo);
	}

	/**
	 * This method completes a pending activity and continues the process flow.
	 *
	 * @param result
	 *            The result for completing the pending activity.
	 */
	public void completePendingActivity(ProcessResult result) {
		WorkflowEngine.completePendingActivity(this, result);
	}

	/**
	 * Audits the activity data identified by the given data identifier.
	 *
	 * @param dataId
	 *            The identifier of the data to audit.
	 * @param isIndexed
	 *            Whether the data is indexed.
	 */
	public void auditActivityData(String dataId, boolean isIndexed) {
		WorkflowEngine.auditActivityData(this, dataId, isIndexed);
	}

	public void auditActivityData(String name, Object data) {
		WorkflowEngine.auditActivityData(this, name, data);
	}

	public void auditParticipantResolutionFailure(Participant p,
			boolean isEscalated) {
		WorkflowEngine.auditParticipantResolutionFailure(this, p, isEscalated);
	}

	public void auditAssignmentChange(RuntimeParticipant p) {
		WorkflowEngine.auditAssignmentChange(this, p);
	}

	/**
	 * This method does nothing.
	 */
	public void lockActivity() {
		return;
	}

	/**
	 * This method updates the activity data object associated with this
	 * execution context.
	 *
	 * @param actinfo
	 *            The activity data object to update.
	 */
	public void updateActivity(ActivityInfo actinfo) {
		dataMediator.update(actinfo);
	}

	/**
	 * This method creates an activity data based on the given
	 * {@link ActivityDefinition activity definition}.
	 *
	 * @param actdef
	 *            The {@link ActivityDefinition activity definition} based on
	 *            which the activity data object is to be created.
	 * @param actinfo
	 *            The activity data object to create.
	 * @exception MissingEntity
	 *                If the associated process instance does not exist in ITIM
	 *                data store.
	 * @exception EntityAlreadyExists
	 *                If an activity using the same activity identifier and
	 *                activity index already exists in ITIM data store.
	 * @see ProcessDefinition#getActivity(String)
	 */
	public void createActivity(ActivityDefinition actdef, ActivityInfo actinfo)
			throws MissingEntity, EntityAlreadyExists, EntityServiceFailure {
		// The new record's id becomes this context's activity. The given definition is cached, so
		// getActivityDef needs no lookup.
		dataMediator.create(actinfo);
		activityId = actinfo.getId();
		this.actdef = actdef;
	}

	/**
	 * This method returns the {@link ProcessDefinition process definition}
	 * associated with the process instance this execution context is
	 * associated with.
	 *
	 * @return The {@link ProcessDefinition process definition}.
	 */
	public ProcessDefinition getProcessDef() {
		// The definition is loaded lazily once, keyed by the process's tenant DN and definition
		// id. A definition error is treated as an internal inconsistency. This requires an
		// associated process, because getProcessInfo returns null when processId is 0.
		if (processDef == null) {
			try {
				ProcessInfo processInfo = getProcessInfo();
				ProcessDefFactory factory = ProcessDefFactory.getInstance(
						processInfo.getTenantDN(),
						processInfo.getProcessDefID());
				processDef = factory.getProcessDefinition();
			} catch (WorkflowDefinitionException e) {
				throw AssertionFailure.wrapException(this, e);
			}
		}
		return processDef;
	}

	/**
	 * This method returns the identifier of the subject data of the process.
	 *
	 * @return The identifier of the subject data of the process.
	 */
	public String getSubjectDataID() {
		// This returns the id of the relevant data that holds the subject, as named by the process
		// definition.
		ProcessDefinition pDef = getProcessDef();
		return pDef.getSubject();
	}

	/**
	 * This method returns the distingushed name of the requestee.
	 *
	 * @return the distinguished name of the requestee attribute.
	 */
	public DistinguishedName getRequesteeDN() {
		return getProcessInfo().getRequesteeDN();
	}

	/**
	 * This method returns the common name of the requestee.
	 *
	 * @return the common name of the requestee attribute.
	 */
	public String getRequesteeCommonName() {
		return getProcessInfo().getRequestee();
	}

	/**
	 * This method gets the name of the requester of the root process.
	 *
	 * @return The name of the person who initiates the process, or
	 *         <code>null</code> if it cannot be retrieved.
	 */
	public String getInitialRequesterName() {
		String requester = null;
		// The root process id comes from this process. It is read outside the try block, so
		// failures there still propagate.
		long rootPID = getProcessInfo().getRootProcessID();

		try {
			requester = dataMediator.getProcessInfo(rootPID)
					.getRequesterName();
		} catch (MissingEntity e) {
		} catch (EntityServiceFailure e1) {
		}

		return requester;
	}

	/**
	 * This method gets the service resolved from the subject data.
	 *
	 * @return The service resolved from the subject data, or <code>null</code>.
	 */
	public ServiceEntity getResource() throws ModelCommunicationException {
		ServiceEntity service = null;
		String id = getSubjectDataID();

		// A null or empty subject id means the process has no subject data, and the result is
		// null. A null value also gives null.
		if (id != null && id.length() > 0) {
			RelevantDataInfo data = getRelevantData(id);
			if (data != null && data.getValue() != null) {
				Object value = data.getValue();
				service = NameResolution.getService(value);
			}
		}

		return service;
	}

	/**
	 * This method gets the account resolved from the subject data.
	 *
	 * @return The account resolved from the subject data, or <code>null</code>.
	 */
	public Account getAccount() {
		Account account = null;
		String id = getSubjectDataID();

		if (id != null && id.length() > 0) {
			RelevantDataInfo data = getRelevantData(id);
			if (data != null) {
				Object value = data.getValue();
				if (value != null) {
					account = NameResolution.getAccount(value);
				}
			}
		}

		return account;
	}

	/**
	 * This method gets the access if it exists in the data.
	 *
	 * @return AccessEntitlement object or null if an access doesn't exist
	 */
	public AccessEntitlement getAccess() throws ModelCommunicationException {
		AccessEntitlement access = null;
		String id = getSubjectDataID();

		if (id != null && id.length() > 0) {
			RelevantDataInfo data = getRelevantData(id);
			if (data != null && data.getValue() != null) {
				Object value = data.getValue();
				access = NameResolution.getAccess(value);
			}
		}

		return access;
	}

	/**
	 * This method returns the common name of the subject.
	 *
	 * @return the common name of the subject attribute.
	 */
	public String getSubjectCommonName() {
		return getProcessInfo().getSubject();
	}

	/**
	 * This method creates an relevant data instance in the context.
	 *
	 * @param data
	 *            The data object to be created.
	 * @exception EntityAlreadyExists
	 *                If a data instance using the same relevant data identifier
	 *                already exists in ITIM data store.
	 * @exception MissingEntity
	 *                If the associated process instance does not exist in ITIM
	 *                data store.
	 */
	public void createRelevantData(RelevantDataInfo data)
			throws MissingEntity, EntityAlreadyExists, EntityServiceFailure {
		dataMediator.create(data);
	}

	/**
	 * This method returns the {@link RelevantDataInfo relevant data object}
	 * identified the given relevant data identifier.
	 *
	 * @param id
	 *            The identifier of the relevant data object to be retrieved.
	 * @return The {@link RelevantDataInfo relevant data object}.
	 */
	public RelevantDataInfo getRelevantData(String id) {
		try {
			return dataMediator.getRelevantDataInfo(processId, id);
		} catch (MissingEntity e) {
			throw AssertionFailure.wrapException(this, e);
		} catch (EntityServiceFailure e) {
			throw RemoteServiceFailure.wrapException(this, e);
		}
	}

	/**
	 * This method updates the relevant data instance to the context. Depending
	 * on the data context, the requestee and/or subject data of the process
	 * are updated as well.
	 *
	 * @param data
	 *            The data object to updated.
	 */
	public void updateRelevantData(RelevantDataInfo data) {
		dataMediator.update(data);
		String context = data.getContext();
		// The data is persisted first. Its context then decides, case-insensitively, which process
		// fields follow it. "Both" updates the requestee and then the subject, each with its own
		// process update. A null context, or any other value, updates neither.
		if (context != null) {
			if (context.equalsIgnoreCase("Requestee")
					|| context.equalsIgnoreCase("Both"))
				setRequesteeData(data.getValue());
			if (context.equalsIgnoreCase("Subject")
					|| context.equalsIgnoreCase("Both"))
				setSubjectData(data.getValue());
		}
	}

	/**
	 * This method evaluates a condition for a loop or a decision branch. The
	 * condition must yield a boolean in a proper syntax for the scripting
	 * language.
	 *
	 * @param script
	 *            The script code for which condition is to be returned.
	 * @param loopCount
	 *            The number of iterations of a loop.
	 * @return Returns <code>true</code> if the condition returns
	 *         <code>true</code>. Returns <code>false</code> otherwise.
	 * @throws com.ibm.itim.script.ScriptEvaluationException
	 *             Unexpected scripting exception is thrown.
	 */
	public boolean evaluateCondition(String script, int loopCount)
			throws com.ibm.itim.script.ScriptEvaluationException {
		boolean condn = false;
		String result = "false";
		if (script != null)
			result = evaluateScript(script, loopCount).toString();
		// Boolean.valueOf gives true only for "true", ignoring case. Any other text, such as "1"
		// or "yes", counts as false. A null script is false without being evaluated.
		condn = Boolean.valueOf(result).booleanValue();
		return condn;
	}

	/**
	 * This method evaluates a scripting expression using the runtime scripting
	 * context created by this execution context.
	 *
	 * @param script
	 *            The script code to evaluate.
	 * @return The value of the expression.
	 * @throws com.ibm.itim.script.ScriptEvaluationException
	 *             Unexpected scripting exception is thrown.
	 */
	public Object evaluateScript(String script)
			throws com.ibm.itim.script.ScriptEvaluationException {
		Object value = null;
		if (script != null) {
			int loopCount = 0;
			// The loop count is the activity index only when the context holds an activity id. A
			// context addressed by design id and index evaluates with 0.
			if (activityId != 0)
				loopCount = getActivityIndex();
			value = evaluateScript(script, loopCount);
		}
		return value;
	}

	/**
	 * This method evaluates a scripting expression using the runtime scripting
	 * context created by this execution context.
	 *
	 * @param script
	 *            The script code to evaluate.
	 * @return The value of the expression.
	 * @throws com.ibm.itim.script.ScriptEvaluationException
	 *             Unexpected scripting exception is thrown.
	 */
	public Object evaluateScript(String script, int loopCount)
			throws com.ibm.itim.script.ScriptEvaluationException {
		ScriptEvaluator evaluator = null;
		Object value = null;

		ScriptProfilingEvent event = ScriptProfilingEvent.get(HC_NAME);
		boolean success = false;
		try {
			// A new evaluator is made and disposed for each call, so no script state carries over
			// between evaluations.
			evaluator = ScriptEvaluatorFactory.newInstance();

			ExecutionWorkflowContext ewContext = new ExecutionWorkflowContext();
			// The evaluator is bound to the ExecutionWorkflowContext, not to this object. The
			// runtime context, root DN and loop count are filled into that same instance
			// afterwards, before evaluate runs.
			evaluator.initialize(HC_NAME, ewContext);

			WorkflowScriptingRuntimeContext runtimeContext = new WorkflowScriptingRuntimeContext(
					this);
			// The tenant DN of the process becomes the root DN that scripts see.
			DistinguishedName dn = runtimeContext.getProcess().getTenantDN();

			ewContext.setWorkflowRuntimeContext(runtimeContext);
			ewContext.setRootDN(dn);
			ewContext.setLoopCount(loopCount);

			value = evaluator.evaluate(script);
			success = true;
		} catch (ScriptEvaluationRetryException e) {
			throw e;
		} catch (ScriptException e) {
			// The wrapped exception keeps the localized message, the tokens and the original
			// cause.
			throw new com.ibm.itim.script.ScriptEvaluationException(
					e.getLocalizedMessage(), e.getTokens(), e);
		} finally {
			if (evaluator != null) {
				evaluator.dispose();
			}
			event.end(success);
		}
		return value;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.itim.script.ScriptHostComponent#getHostComponentName()
	 */
	@Override
	public String getHostComponentName() {
		// assign the host name as Workflow by default.
		return HC_NAME;
	}

	/**
	 * This method audits a workflow event. Missing participant and requester
	 * identifiers are resolved before the audit data is written.
	 *
	 * @param auditInfo
	 *            The audit data to be logged.
	 */
	public void audit(EventAuditInfo auditInfo) {

		// For assignment changes, the replaced participant also needs an id. Only an id that is
		// null or empty is resolved, so an id set by the caller is kept.
		if (auditInfo instanceof AssignmentEventAuditInfo) {
			RuntimeParticipant rp = ((AssignmentEventAuditInfo) auditInfo)
					.getOldParticipant();
			if (rp != null && (rp.getId() == null || rp.getId().length() == 0)) {
				String participantType = rp.getType();
				String newParticipantID = NameResolution.getParticipantName(
						participantType, rp.getDistinguishedName());
				// If name resolution only echoes the distinguished name back, the participant
				// description is audited instead, so the record carries a readable label rather
				// than a raw DN.
				if (newParticipantID != null
						&& newParticipantID.equals(rp.getDistinguishedName()
								.getAsString()))
					newParticipantID = auditInfo.getParticipantDescription();
				rp.setId(newParticipantID);
			}
		}

		RuntimeParticipant rp = auditInfo.getParticipant();
		if (rp != null
				&& (rp.getId() == null || rp.getId().length() == 0)) {
			String participantType = rp.getType();
			String newParticipantID = NameResolution.getParticipantName(
					participantType, rp.getDistinguishedName());
			if (newParticipantID != null
					&& newParticipantID.equals(rp.getDistinguishedName()
							.getAsString()))
				newParticipantID = auditInfo.getParticipantDescription();
			rp.setId(newParticipantID);
		}

		WorkflowRequester wfr = auditInfo.getSource();
		if (wfr != null
				&& (wfr.getId() == null || wfr.getId().length() == 0)) {
			String requesterID = NameResolution.getRequesterName(wfr);
			wfr.setId(requesterID);
		}

		// Ids are filled in on the same auditInfo before it is queued. The record is handed to the
		// mediator's deferred writes rather than written here.
		dataMediator.addDeferredWrite(new AuditWriteOperation(0, auditInfo));
	}

	/**
	 * This method creates an instance of {@link WorkItemInfo work item} in the
	 * context of current process instance.
	 *
	 * @param winfo
	 *            The work item data object to be persisted.
	 */
	public void createWorkItem(WorkItemInfo winfo) {
		// Work items, participants, scheduled messages and pending records are all queued as
		// deferred writes on the mediator rather than written here.
		dataMediator.addDeferredWrite(new WorkItemWriteOperation(
				0, winfo));
	}

	/**
	 * This method creates an instance of
	 * {@link com.ibm.itim.workflow.model.type.ParticipantInfo ParticipantInfo}
	 * in the context of a {@link WorkItemInfo work item}.
	 *
	 * @param pinfo
	 *            The participant data object to be persisted.
	 */
	public void createWorkItemParticipant(ParticipantInfo pinfo) {
		dataMediator.addDeferredWrite(new WorkItemWriteOperation(
				8, pinfo));
	}

	/**
	 * This method creates an instance of {@link ScheduledMessage scheduled
	 * message} in the context of current process instance.
	 *
	 * @param message
	 *            The scheduled message to be persisted.
	 * @param refId
	 *            A reference identifier to assist locating a process
	 *            instance.
	 */
	public void createScheduledMessage(ScheduledMessage message, long refId) {
		dataMediator.addDeferredWrite(new ScheduleWriteOperation(
				0, message, refId));
	}

	/**
	 * This method creates an instance of {@link ScheduledMessage scheduled
	 * message} in the context of current process instance.
	 *
	 * @param message
	 *            The scheduled message to be persisted.
	 * @param refId
	 *            A reference identifier to assist locating a process
	 *            instance.
	 * @param refId2
	 *            Additional reference to assist locating scheduled messages for
	 *            the process instance.
	 */
	public void createScheduledMessage(ScheduledMessage message, long refId,
			String refId2) {
		dataMediator.addDeferredWrite(new ScheduleWriteOperation(
				0, message, refId, refId2));
	}

	/**
	 * Creates request key.
	 *
	 * @param processInfo
	 *            the WorkflowProcess info
	 * @param personDN
	 * 			  the person dn
	 * @param serviceDN
	 *            the service dn
	 * @return request key
	 */
	public RequestKey createPending(WorkflowProcess processInfo,
			DistinguishedName personDN, DistinguishedName serviceDN) {

		dataMediator
				.addDeferredWrite(new PendingWriteOperation(
						0, processInfo, personDN, serviceDN));

		// The key is derived from processInfo alone and returned at once, while the pending record
		// itself is only queued.
		return ProvisioningRequestManager.getRequestKey(processInfo);
	}

	public DeferredWriteManager getDeferredWriteManager() {
		return dataMediator.getDeferredWriteManager();
	}

	public WorkflowDataMediator getDataMediator() {
		return dataMediator;
	}

	/**
	 * This method is called to initialize the data assoicated with the locking mechanim
	 */
	public void setupActivityLock() {
		// The completion strategy is looked up from this context on every call, so it follows the
		// context's current activity.
		IActivityCompletionStrategy completionStrategyImp = ActivityCompletionStrategyFactory
				.getCompletionStrategyImpl(this);
		completionStrategyImp.onActivityCreate();

		return;
	}

	/**
	 * This method is called to increment the lock.
	 */
	public void incrementActivityLock() {
		IActivityCompletionStrategy completionStrategyImp = ActivityCompletionStrategyFactory
				.getCompletionStrategyImpl(this);
		completionStrategyImp.incrementActivityLock();

		return;
	}

	/**
	 * Decrements the lock.
	 *
	 * @return the result of the completion strategy's decrement.
	 */
	public boolean decrementActivityLock() {
		IActivityCompletionStrategy completionStrategyImp = ActivityCompletionStrategyFactory
				.getCompletionStrategyImpl(this);

		return completionStrategyImp.decrementActivityLock();
	}

	/**
	 * This method creates a clone of this object.
	 *
	 * @return the clone object of this execution context.
	 */
	public Object clone() {
		try {
			// This is a shallow copy. The clone shares the mediator and the cached definitions,
			// but it holds its own process and activity ids. Since the class implements Cloneable,
			// the catch block is not reached.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return AssertionFailure.wrapException(this, e);
		}
	}

	/**
	 * Returns <code>String</code> representation of this object.
	 *
	 * @return <code>String</code> representation of this object.
	 */
	public String toString() {
		// Only the class name is printed, with no process or activity id.
		StringBuffer result = new StringBuffer();
		result.append("[");
		result.append(CLASS_NAME);
		result.append(":");
		result.append("]");
		return result.toString();
	}

	/**
	 * Package-private. The engine handles the message in this context.
	 */
	void processMessage(WorkflowContext msgctx) {
		WorkflowEngine.processMessage(this, msgctx);
	}

	/**
	 * Creates SynchPoint instance in the context of current process instance.
	 *
	 * @param spInfo
	 *            The synchpoint data object to be persisted.
	 */
	public void createSynchPoint(SynchPointInfo spInfo) {
		dataMediator.create(spInfo);
	}

	/**
	 * Gets the SynchPoint instance for the process and activity using
	 * actDefId and index.
	 *
	 * @param processId
	 *            process identifier.
	 * @param actDefId
	 *            String identifying the activity
	 * @param index
	 *            activity index
	 * @return SynchPoint instance
	 */
	public SynchPointInfo getSynchPoint(long processId, String actDefId,
			int index) {
		// The processId parameter shadows the field, so the lookup may target a process other than
		// this context's.
		try {
			return dataMediator
					.getSynchPointInfo(processId, actDefId, index);
		} catch (EntityServiceFailure e) {
			throw RemoteServiceFailure.wrapException(this, e);
		} catch (MissingEntity e) {
			throw RemoteServiceFailure.wrapException(this, e);
		}
	}

	/**
	 * Updates synchpoint instance in the context of current process instance.
	 *
	 * @param spInfo
	 *            The synchpoint data object to be updated.
	 */
	public void updateSynchPoint(SynchPointInfo spInfo) {
		dataMediator.update(spInfo);
	}

	/**
	 * These interface methods return fixed values here. Scripts read the real values from the
	 * ExecutionWorkflowContext built in evaluateScript.
	 */
	public Object getWorkflowRuntimeContext() {
		return null;
	}

	public Object getProcess() {
		return null;
	}

	public Object getScriptActivity() {
		return null;
	}

	public Object getRootDN() {
		return null;
	}

	public Object getLogicalContext() {
		return null;
	}

	public String getServiceProfileContext() {
		return null;
	}

	/**
	 * This always returns 0. The loop count given to scripts comes from evaluateScript, not from
	 * here.
	 */
	public int getLoopCount() {
		return 0;
	}
	public void auditJustificationFieldValueItem(String justification) {
		WorkflowEngine.auditJustificationFieldValueItem(this, justification);
	}

	public RequestKey createPendingDeprovisioningRequest(WorkflowProcess processInfo,
		DistinguishedName personDN, DistinguishedName serviceDN, DistinguishedName accountDN, 
		String processType) {
		// Same as createPending, but it also carries the account DN and process type, and the key
		// comes from PendingRequestsManager.
		dataMediator.addDeferredWrite(new PendingRequestsWriteOperation(
			0, processInfo, personDN, serviceDN, accountDN, processType));
		return PendingRequestsManager.getRequestKey(processInfo);
	}
	/**
	 * Script context that publishes the runtime data of this execution
	 * context to client scripts.
	 */
	private static class ExecutionWorkflowContext implements
			WorkflowScriptInterface, ModelScriptInterface, LoopCountScriptInterface,
			ProcessLogScriptInterface {

		private WorkflowScriptingRuntimeContext workflowRuntimeContext;

		private Object process;

		private Object activity;

		private Object rootDN;

		private int loopCount;

		public ExecutionWorkflowContext() {
		}

		public Object getWorkflowRuntimeContext() {
			return workflowRuntimeContext;
		}

		public void setWorkflowRuntimeContext(
				WorkflowScriptingRuntimeContext context) {
			workflowRuntimeContext = context;
			// The process and activity are captured once, when the context is set. Later changes
			// to the runtime context are not reflected.
			process = workflowRuntimeContext.getProcess();
			activity = workflowRuntimeContext.getActivity();
		}

		public Object getProcess() {
			return process;
		}

		public Object getScriptActivity() {
			return activity;
		}

		public Object getRootDN() {
			return rootDN;
		}

		/**
		 * The DN is stored as an Object, and getRootDN returns it as such.
		 */
		public void setRootDN(DistinguishedName dn) {
			rootDN = dn;
		}

		public Object getLogicalContext() {
			return null;
		}

		public String getServiceProfileContext() {
			return null;
		}

		public int getLoopCount() {
			return loopCount;
		}

		public void setLoopCount(int count) {
			loopCount = count;
		}
	}

}
