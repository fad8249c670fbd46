package com.ibm.itim.workflow.script.wrappers;

import com.ibm.itim.auditing.AuditLog;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptEvaluationException;
import com.ibm.itim.script.wrappers.ObjectWrapper;
import com.ibm.itim.script.wrappers.ObjectWrapperImpl;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerBean;
import com.ibm.itim.workflow.engine.AssertionFailure;
import com.ibm.itim.workflow.engine.WorkflowScriptingRuntimeContext;
import com.ibm.itim.workflow.model.Activity;
import com.ibm.itim.workflow.model.ProcessParticipant;
import com.ibm.itim.workflow.model.WorkflowProcess;
import com.ibm.itim.workflow.model.type.DataEventAuditInfo;
import com.ibm.itim.workflow.model.type.KeyManager;
import com.ibm.itim.workflow.model.type.MissingEntity;
import com.ibm.itim.workflow.model.type.ProcessInfo;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Date;

import javax.ejb.EJBException;

/**
 * This class is a wrapper around <code>WorkflowProcess</code>. It allows
 * scripts to retrieve information from the context process instance as well as
 * a series of related activities which have already completed running or which
 * are currently running without exposing the entire <code>WorkflowProcess</code>
 * interface to the script.
 */
public class ProcessWrapper extends ObjectWrapperImpl {

	public static final String ERROR = "com.ibm.itim.workflow.fesiextensions.ERROR";
	public static final String INVALID_PROCESS = "com.ibm.itim.workflow.fesiextensions.INVALID_WORKFLOW_PROCESS";

	private static final String CLASS_NAME = ProcessWrapper.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ProcessWrapper.class);

	//Activity result values
	public final String APPROVED = "AA";
	public final String REJECTED = "AR";
	public final String SUBMITTED = "RS";
	public final String PARTICIPANT_RESOLVE_FAILED = "PF";
	//Returned exit values
	public final String SUCCESS = "SS";
	public final String TIMEOUT = "ST";
	public final String FAILED = "SF";
	public final String WARNING = "SW";
	public final String PENDING = "PE";
	public final String ESCALATED = "ES";

	//Workflow states reported by setResultForISC
	public final String ISC_NOT_FULFILLED = "NOT_FULFILLED";
	public final String ISC_FULFILLED = "FULFILLED";
	public final String ISC_PENDING = "PENDING";

	public final String MULTI_ACCOUNT_PASSWORD_CHANGE = "multipleAccountChangePasswordProcessName";

	public final String STATE_PREFIX = "processState.";
	
	public String guid = "0";
	public String id = "0";
	public String name = null;
	public String description = null;
	public String type = null;
	public String requestorType = null;
	public String requestorName = null;
    public String requestorDN = null;
	public String requesteeName = null;
    public String requesteeDN = null;
	public String comment = null;
	public String subject = null;
	public String subjectService = null;
    public String subjectAccess = null;
	public String parentId = "0";
	public String state = null;
	public String resultSummary = null;
	public String resultDetail = null;
	public Date started = null;
	public Date completed = null;
	public Date scheduled = null;

    public String requestorId = null;
    public String canceledBy = null;
    public Date canceledDate = null;
    public String canceledJustification = null;

	private long processId = 0;
	private WorkflowProcess process;
	private WorkflowScriptingRuntimeContext wsContext;
	private ScriptContextDAO dao;

	/**
	 * Constructor. Simply coordinates the wrapper with the backing WorkflowProcess instance.
	 * @param container The wrapped <code>WorkflowProcess</code>, the <code>WorkflowScriptingRuntimeContext</code>,
	 * the <code>ScriptContextDAO</code>
	 */
	public ProcessWrapper(PWContainer container) {
		// The superclass receives the process before the null checks run, so a null process
		// reaches it before this constructor rejects the container.
		super(container.getProcess());
		WorkflowProcess pro = container.getProcess();
		WorkflowScriptingRuntimeContext context = container.getContext();
		ScriptContextDAO cDAO = container.getContextDAO();
		// All three parts must be non-null. Every constructed wrapper has therefore run
		// initialize(), and isCurrentWorkflowProcess() can read wsContext without a null check.
		if (pro != null && context != null && cDAO != null)	{
			process = pro;
			wsContext = context;
			dao = cDAO;
			// This must come after the three fields are assigned, because initialize() reads
			// process and wsContext.
			initialize();
		} else {
			StringBuffer message = new StringBuffer();
			message.append("None of the parameters can be null!");
			message.append("\nprocess: ");
			message.append((pro==null)?"null":"not null");
			message.append("\ncontext: ");
			message.append((context==null)?"null":"not null");
			message.append("\ncDAO: ");
			message.append((cDAO==null)?"null":"not null");
			traceLogger.text(Level.DEBUG_MIN,
					CLASS_NAME,
					"ProcessWrapper()",
					message.toString());
			// The exception carries no message. The null/not-null breakdown appears only in the
			// trace log at DEBUG_MIN.
			throw new IllegalArgumentException();
		}
	}

	/**
	   * An event is triggered by a workflow and recorded in the audit log.
	   *
	   * @param event The event object to be logged.
	   */
	public void auditEvent(Object event) {
		ProcessManagerBean processManagerBean = new ProcessManagerBean();
		DataEventAuditInfo dataEventAuditInfo = new DataEventAuditInfo();
		KeyManager keyManager = KeyManager.getInstance();
		if (keyManager != null) {
			dataEventAuditInfo.setId(keyManager.getNewId());
		}
		dataEventAuditInfo.setEventType("IF");
		dataEventAuditInfo.setProcessID(processId);
		dataEventAuditInfo.setTimeStamp(new Date());
		// A null event records nothing and makes no audit call.
		if (event != null) {
			if (event instanceof ObjectWrapper) {
				// A script wrapper is replaced by the item stored under its key, so the audit text
				// comes from that item's toString() rather than the wrapper's.
				event = dao.lookupItem(((ObjectWrapper) event).getKey());
			}
			dataEventAuditInfo.setNewData(event.toString());
			processManagerBean.auditEvent(dataEventAuditInfo);
		}
	}

	  /**
	   * @return A <code>ProcessWrapper</code> that represents the parent of the
	   *         backed up WF process.  Contains a <code>WorkflowProcess</code>
	   *         obtained via the <code>getProcessInfo()</code> method of a
	   *         <code>ProcessManagerBean</code>. <code>null</code> if the backed
	   *         process has no parent.
	   * @throws ScriptEvaluationException when the process lookup fails
	   */
	public ProcessWrapper getParent() throws ScriptEvaluationException {
		ProcessWrapper result = null;
		WorkflowProcess parent = null;

		// For the running process the parent comes from the runtime context, and an
		// AssertionFailure there means no parent, giving null. Any other process is looked up
		// through the bean by its stored parent id.
		if (isCurrentWorkflowProcess() && wsContext != null) {
			try {
				parent = wsContext.getParentProcess();
		    }
			catch (AssertionFailure ex) {
				// parent not found
		    }
			catch (Throwable ex) {
				throw new ScriptEvaluationException(ERROR,
						new Object[] {ex.getLocalizedMessage()});
		    }
		}
		else {
			ProcessManagerBean bean = new ProcessManagerBean();
			try {
				parent = bean.getProcessInfo(process.getParentProcessId());
			}
			catch (EJBException ex) {
				Exception ne = ex.getCausedByException();
				// A MissingEntity cause means the parent does not exist, so the method returns
				// null instead of throwing.
				if (!(ne instanceof MissingEntity)) {
					throw new ScriptEvaluationException(ERROR,
							new Object[] {ex.getLocalizedMessage()});
				}
			}
			catch (Throwable ex) {
				throw new ScriptEvaluationException(ERROR,
						new Object[] {ex.getLocalizedMessage()});
			}
		}

		if (parent != null) {
			PWContainer con = new PWContainer(parent, wsContext, dao);
			// The new wrapper is registered with the DAO, and the object addContextItem returns is
			// what the script receives.
			result = (ProcessWrapper) dao.addContextItem(con);
		}
		return result;
	}

	/**
	 * @return An array of <code>ProcessWrapper</code>s that represent all of the
	 * immediate subprocesses of the stored process.  If the stored process contains
	 * no subprocesses a zero element array returned.
	 */
	public ProcessWrapper [] getSubProcesses() throws ScriptEvaluationException {
		ProcessWrapper[] result;
		try {
			ProcessManagerBean bean = new ProcessManagerBean();
			Collection<? extends WorkflowProcess> subProcesses = bean.getSubProcesses(processId);
			// An empty collection yields a zero-length array, never null. Any failure, including a
			// null collection, is rethrown as ScriptEvaluationException.
			result = new ProcessWrapper[subProcesses.size()];
			int i=0;
			for (WorkflowProcess sub : subProcesses) {
				result[i++] =(ProcessWrapper) dao.addContextItem(new PWContainer(sub, wsContext, dao));
			}
		}
		catch (Throwable ex) {
			throw new ScriptEvaluationException(ERROR,
					new Object[] {ex.getLocalizedMessage()});
		}
		return result;
	}

	/**
	 * @return A <code>ProcessWrapper</code> that represents the toplevel ancestor
	 * of the backed up WF process. Contains a <code>WorkflowProcess</code>
	 * obtained via the <code>getRootProcess()</code> method of a
	 * <code>ProcessManagerBean</code>.
	 * @throws ScriptEvaluationException when the process lookup fails
	 */
	public ProcessWrapper getRootProcess() throws ScriptEvaluationException {
		ProcessWrapper result = null;
		WorkflowProcess rootProcess = null;

		// This follows the same split as getParent(): the runtime context for the running process
		// and the bean otherwise. A MissingEntity cause or an AssertionFailure gives null.
		if (isCurrentWorkflowProcess() && wsContext != null) {
			try {
				rootProcess = wsContext.getRootProcess();
		    }
			catch (AssertionFailure ex) {
				// root not found
		    }
			catch (Throwable ex) {
				throw new ScriptEvaluationException(ERROR,
						new Object[] {ex.getLocalizedMessage()});
		    }
		}
		else {
			ProcessManagerBean bean = new ProcessManagerBean();
			try {
				rootProcess = bean.getRootProcess(processId);
			}
			catch (EJBException ex) {
				Exception ne = ex.getCausedByException();
				if (!(ne instanceof MissingEntity)) {
					throw new ScriptEvaluationException(ERROR,
							new Object[] {ex.getLocalizedMessage()});
				}
			}
			catch (Throwable ex) {
				throw new ScriptEvaluationException(ERROR,
						new Object[] {ex.getLocalizedMessage()});
			}
		}

		if (rootProcess != null) {
			PWContainer con = new PWContainer(rootProcess, wsContext, dao);
			result = (ProcessWrapper) dao.addContextItem(con);
		}

		return result;
	}

    /**
     * @return the full form of the initial requester of this process.
     */
    public String getRootRequesterName() {
        String rootRequesterName = null;
        if (wsContext != null) {
            // This always reads the root of the context's current process, whether or not this
            // wrapper wraps that process.
            WorkflowProcess workflowProcess = wsContext.getRootProcess();
            if (workflowProcess != null) {
                rootRequesterName = workflowProcess.getRequesterName();
            }
        }
        return rootRequesterName;
    }

    /**
	 * @param id the id of the activity to be searched for in this process.
	 *
	 * @return the wrapped activity found, or <code>null</code> if there is none.
	 */
	public ActivityWrapper getActivity(String id) throws ScriptEvaluationException {
		ActivityWrapper result = null;
		ProcessManagerBean bean = new ProcessManagerBean();
		try {
			Activity act = (Activity) bean.getActivity(processId, id);
			if (act != null) {
				AWContainer con = new AWContainer(act, wsContext, dao);
				result = (ActivityWrapper) dao.addContextItem(con);
			}
		}catch (EJBException ex) {
			Exception ne = ex.getCausedByException();
			// A MissingEntity cause means no such activity, so the method returns null.
			if (!(ne instanceof MissingEntity)) {
				throw new ScriptEvaluationException(ERROR,
						new Object[] {ex.getLocalizedMessage()});
			}
		}
		catch (Throwable ex) {
			throw new ScriptEvaluationException(ERROR,
					new Object[] {ex.getLocalizedMessage()});
		}
		return result;
	}

	/**
	 * @param id the id of the activity to be searched for in this process.
	 * @param index the index of the activity instance with that id.
	 * @return the wrapped activity found, or <code>null</code> if there is none.
	 */
	public ActivityWrapper getActivity(String id, int index) throws ScriptEvaluationException {
		ActivityWrapper result = null;
		ProcessManagerBean bean = new ProcessManagerBean();
		try {
			Activity act = (Activity) bean.getActivity(processId, id, index);
			if (act != null) {
				AWContainer con = new AWContainer(act, wsContext, dao);
				result = (ActivityWrapper) dao.addContextItem(con);
			}
		}catch (EJBException ex) {
			Exception ne = ex.getCausedByException();
			// A MissingEntity cause means no activity with that id and index, so the method
			// returns null.
			if (!(ne instanceof MissingEntity)) {
				throw new ScriptEvaluationException(ERROR,
						new Object[] {ex.getLocalizedMessage()});
			}
		}
		catch (Throwable ex) {
			throw new ScriptEvaluationException(ERROR,
					new Object[] {ex.getLocalizedMessage()});
		}
		return result;
	}

	public String getRequestorId() throws ScriptEvaluationException
    {
        // The id is resolved once and cached in requestorId. If requestorType is null, the method
        // returns whatever requestorId already holds.
        if( requestorId == null && requestorType != null )
        {
            // For type "U" (any case) with a known DN, the id is the eruid attribute of the system
            // user at that DN. A missing directory object or attribute is logged and leaves the id
            // null.
            if( requestorType.equalsIgnoreCase("U") && requestorDN != null ) {

                try {

                    SystemUserSearch systemUserSearch = new SystemUserSearch();
                    SystemUserEntity systemUserEntity = systemUserSearch.lookup( new DistinguishedName( requestorDN ) );
                    DirectoryObject directoryObject = systemUserEntity.getDirectoryObject();

                    if( directoryObject != null )
                    {
                        AttributeValue val = directoryObject.getAttribute( "eruid" );
                        if( val != null ) {
                            requestorId = val.getString();
                        } else {
                            String message = "[getRequestorId] Unable to set id of the participant; value of eruid attribute is null.";
                            traceLogger.exception(Level.DEBUG_MIN, this, "", null, message);
                        }
                    } else {
                        String message = "[getRequestorId] Unable to set id of the participant; value of the directoryObject is null.";
                        traceLogger.exception(Level.DEBUG_MIN, this, "", null, message);
                    }

                }catch (ModelCommunicationException ex) {

                    // Only the message id is passed on here, not the localized message.
                    throw new ScriptEvaluationException(ERROR, new Object[]{ex.getMessageId()});

                } catch (ObjectNotFoundException ex) {

                    // An unknown requestor DN is not an error. It is logged, and the method
                    // returns null.
                    String message = "[getRequestorId] Unable to set id of the participant; failed to retrieve value of eruid attribute from requestorDN.";
                    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "getRequestorId", ex, message);
                    traceLogger.exception(Level.DEBUG_MIN, this, "", null, message);

                } catch (Throwable ex) {
                    throw new ScriptEvaluationException(ERROR, new Object[] {ex.getLocalizedMessage()});
                }


            } else if( requestorType.equalsIgnoreCase("S") ) {
                // take the parent activity Id in lieu of null
                if( process instanceof ProcessInfo ) {
                    // For type "S", the id becomes the parent activity id as a decimal string, but
                    // only when the process is a ProcessInfo.
                    requestorId = Long.toString( ((ProcessInfo) process).getParentActivityId() );
                }
            }
        }

        return requestorId;
    }

	/**
	 * @param requesteeData The key object or actual object containing the
	 * information about the requestee, the target of this operation.
	 * @throws ScriptEvaluationException when this wrapper does not wrap the
	 * currently executing process.
	 */
	public void setRequesteeData(Object requesteeData) throws ScriptEvaluationException {
		// Only the running process may be changed. Any other wrapper makes the call fail with
		// INVALID_PROCESS.
		if (isCurrentWorkflowProcess()) {
			if (wsContext != null) {
				if (requesteeData instanceof ObjectWrapper) {
					requesteeData = dao.lookupItem(((ObjectWrapper)requesteeData).getKey());
				}
				wsContext.setRequesteeData(requesteeData);
				// The context derives the DN and name from the data it was given. Reading them
				// back keeps the wrapped process and the script-visible fields in step with the
				// context.
				WorkflowProcess curProcess = wsContext.getProcess();
				if (curProcess != null) {
					DistinguishedName curRequesteeDN = curProcess.getRequesteeDN();
					if (process != null) {
						process.setRequesteeDN(curRequesteeDN);
					}
					if (curRequesteeDN == null) {
						requesteeDN = null;
					}
					else {
						requesteeDN = curRequesteeDN.getAsString();
					}
					String curRequesteeName = curProcess.getRequesteeName();
					if (process != null) {
						process.setRequesteeName(curRequesteeName);
					}
					requesteeName = curRequesteeName;
				}
			}
		}
		else {
			throw new ScriptEvaluationException(INVALID_PROCESS,
					new Object[] {"setRequesteeData(requesteeData)"});
		}
	}

	/**
	 * @param subjectData The key object or actual object containing the
	 * information about the subject of this operation.
	 * @throws ScriptEvaluationException when this wrapper does not wrap the
	 * currently executing process.
	 */
	public void setSubjectData(Object subjectData) throws ScriptEvaluationException {
		if (isCurrentWorkflowProcess()) {
			if (wsContext != null) {
				if (subjectData instanceof ObjectWrapper) {
					subjectData = dao.lookupItem(((ObjectWrapper)subjectData).getKey());
				}
				// The subject is read back from the context process so the wrapped process and the
				// subject field show what the context stored.
				wsContext.setSubjectData(subjectData);
				WorkflowProcess curProcess = wsContext.getProcess();
				if (curProcess != null) {
					String curSubject = curProcess.getSubject();
					if (process != null) {
						process.setSubject(curSubject);
					}
					subject = curSubject;
				}
			}
		}
		else {
			throw new ScriptEvaluationException(INVALID_PROCESS,
					new Object[] {"setSubjectData(requesteeData)"});
		}
	}


	/**
	 * @param summary A <code>String</code> describing the result status of the
	 * completed process.
	 *
	 */
	public void setResult(String summary) throws ScriptEvaluationException {
		if (isCurrentWorkflowProcess()) {
			if (wsContext != null) {
				// The same summary is written to three places: the context, the script-visible
				// field, and the wrapped process.
				wsContext.setProcessResult(summary);
				resultSummary = summary;
				if (process != null) {
					process.setResult(summary);
				}
			}
		}
		else {
			throw new ScriptEvaluationException(INVALID_PROCESS,
					new Object[] {"setResult(summary)"});
		}
	}

	/**
	 * @param summary A <code>String</code> describing the result status of the
	 * completed process.
	 * @param detail A <code>String</code> containing details of the result status of the
	 * completed process.
	 *
	 */
	public void setResult(String summary, String detail) throws ScriptEvaluationException {
		if (isCurrentWorkflowProcess()) {
			if (wsContext != null) {
				wsContext.setProcessResult(summary);
				// Summary and detail go together to the context, the script-visible fields, and
				// the wrapped process.
				wsContext.setProcessResultDetail(detail);
				resultSummary = summary;
				resultDetail = detail;
				if (process != null) {
					process.setResult(summary);
					process.setResultDetail(detail);
				}
			}
		}
		else {
			throw new ScriptEvaluationException(INVALID_PROCESS,
					new Object[] {"setResult(summary, detail)"});
		}
	}

	/**
	 * Setup the fields exposed to the script.
	 */
	private void initialize() {
		// guid and id hold the same value, the process id as a decimal string.
		guid = Long.toString(process.getId());
		id = Long.toString(process.getId());
		// processId must be set before isCurrentWorkflowProcess() is called below.
		processId = process.getId();
		name = process.getName();
		description = process.getDescription();
		type = process.getProcessType();
		ProcessParticipant requester = process.getRequester();
		if (requester != null) {
			DistinguishedName requestorDN = requester.getDistinguishedName();
			if( requestorDN != null ) {
				this.requestorDN = requestorDN.getAsString();
			}
			requestorId = requester.getId();
			// requestorType and requestorDN must be set before getRequestorId() runs, because it
			// branches on both.
			requestorType = requester.getType();
			if( requestorId == null ) {
				try {
					requestorId = getRequestorId();
				} catch( ScriptEvaluationException see ) {
					String message = "Unable to set ID of the Requestor";
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "initialize()", see, message);
				}
			}
		}
		// This comparison is case-sensitive, unlike the one in getRequestorId(). For types "P" and
		// "S", the name is the literal "System".
		if ("P".equals(requestorType) || "S".equals(requestorType)) {
			requestorName = "System";
			} else {
		requestorName = process.getRequesterName();
		}
		requesteeName = process.getRequesteeName();
		DistinguishedName requesteeDN = process.getRequesteeDN();
		if( requesteeDN != null ) {
		this.requesteeDN =requesteeDN.getAsString();
		}
		comment = process.getComment();
		subject = process.getSubject();
		subjectService = process.getSubjectService();
		subjectAccess = process.getSubjectAccessName();
		parentId = Long.toString(process.getParentProcessId());
		state = process.getState();
		started = process.getTimeStarted();
		completed = process.getTimeCompleted();
		scheduled = process.getTimeScheduled();
		canceledBy = process.getCancelorName();
		// The cancel date and justification are read only when a canceler name exists. Otherwise
		// they stay null.
		if( canceledBy != null ) {
			canceledDate = process.getCanceledTime();
			canceledJustification = process.getCanceledJustification();
		}

		// For the running process, the result comes from the context, which holds any result a
		// script has already set. Other processes use their stored result.
		if (isCurrentWorkflowProcess()) {
			if (wsContext == null) {
				resultSummary = process.getResult();
				resultDetail = process.getResultDetail();
			}
			else {
				resultSummary = wsContext.getProcessResult();
				resultDetail = wsContext.getProcessResultDetail();
			}
		}
		else {
			resultSummary = process.getResult();
			resultDetail = process.getResultDetail();
		}
	}

	/**
	 * Return whether this wrapper is wrapping the currently executing process.
	 *
	 * @return true if this wrapper is wrapping the currently executing process.
	 */
	private final boolean isCurrentWorkflowProcess() {
		WorkflowProcess curProcess = wsContext.getProcess();
		// The comparison is by id, so a separate WorkflowProcess object with the same id also
		// counts as current.
		return (curProcess!=null) && (processId == curProcess.getId());
	}

	/**
	 * @param summary A <code>String</code> describing the result status of the
	 * the process.
	 *
	 */
	public void setResultForISC(String summary) throws ScriptEvaluationException	{
		if (isCurrentWorkflowProcess())	{
			// The mapping ignores case. "SS" maps to FULFILLED, and "SF", "ST" and "SW" map to
			// NOT_FULFILLED. Anything else, including null, stays PENDING and updates nothing.
			String status = ISC_PENDING;
			if (SUCCESS.equalsIgnoreCase(summary))
				status = ISC_FULFILLED;
			else if (FAILED.equalsIgnoreCase(summary)
					|| TIMEOUT.equalsIgnoreCase(summary)
					|| WARNING.equalsIgnoreCase(summary))
				status = ISC_NOT_FULFILLED;

			// The reference comparison holds because status is only ever assigned one of the
			// constant fields.
			if (wsContext != null && status != ISC_PENDING)	{
				try	{
				    WorkflowProcess rootProcess = wsContext.getRootProcess();
				    // The audit update happens only when the root process name equals the
				    // constant's text, ignoring case.
				    if (MULTI_ACCOUNT_PASSWORD_CHANGE.equalsIgnoreCase(rootProcess.getName())){
				        long rootProcessID = rootProcess.getId();
				        // The "Entity" data value must be an Account with a DN. A null value or
				        // any other type raises an exception, which is rethrown as
				        // ScriptEvaluationException.
				        String accountDN = ((Account)(wsContext.getDataValue("Entity"))).getDistinguishedName().toString();
				        AuditLog.getInstance().updateRequestAuditPasswordChangeStatus(rootProcessID, accountDN, status);
				    }
				} catch (Exception e) {
					throw new ScriptEvaluationException(ERROR,
							new Object[] {e.getLocalizedMessage()});
				}
			}
		}
		else {
			throw new ScriptEvaluationException(INVALID_PROCESS,
					new Object[] {"setResultForISC(summary)"});
		}
	}

}
