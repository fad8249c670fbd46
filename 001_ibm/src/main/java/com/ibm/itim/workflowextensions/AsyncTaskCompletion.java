/*
 * Resumes a suspended workflow activity once a provisioning request status arrives. The object is
 * built with a process id and an activity id. complete maps the RequestStatus to a ProcessResult
 * code and passes it to the ProcessManager bean through completePendingActivity. getEventSource
 * returns a workflow event for the process id, and getCompliaceAlertOption returns -1. Each public
 * method is wrapped in entry and exit tracing by AsyncTaskCompletionEntryExit. That tracing uses
 * static join points that the static block builds before any method can run.
 */
package com.ibm.itim.workflowextensions;

import com.ibm.itim.concurrency.ITIMEvent;
import com.ibm.itim.concurrency.WFEvent;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.remoteservices.ejb.mediation.ConnectionPoint;
import com.ibm.itim.remoteservices.provider.RequestStatus;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.workflow.admin.ejb.ProcessManager;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerHome;
import com.ibm.itim.workflow.model.type.ProcessResult;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.naming.NamingException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * ITIM Workflow extension for completing pending activities asynchronously This class is used to resume a process that was suspended to wait for a provisioning
 * request response.
 * 
 */
public class AsyncTaskCompletion implements ConnectionPoint {
	private static final long serialVersionUID = -5270119400024552280L;
	private static final String CLASS_NAME;
	/**
	 * traceLogger is used for the exception traces in complete. __TRC is a separate logger that
	 * belongs to the tracing aspect and is set through ajc$set$__TRC.
	 */
	private static final PDLogger traceLogger;
	/**
	 * Identifies the pending activity to resume. It is fixed at construction and passed unchanged
	 * to completePendingActivity.
	 */
	private long processId;
	private long activityId;
	private static PDLogger __TRC;
	/**
	 * One static join point for each traced method: complete, getEventSource and
	 * getCompliaceAlertOption, in that order.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;

	static {
		// The join points are built first, then the aspect installs __TRC, then CLASS_NAME is set
		// and traceLogger is taken from it. traceLogger needs CLASS_NAME, so those two steps must
		// stay in this order.
		ajc$preClinit();
		AsyncTaskCompletionEntryExit.ajc$interFieldInit$com_ibm_itim_workflowextensions_AsyncTaskCompletionEntryExit$com_ibm_itim_workflowextensions_AsyncTaskCompletion$__TRC();
		CLASS_NAME = AsyncTaskCompletion.class.getName();
		traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);
	}

	public AsyncTaskCompletion(long processId, long activityId) {
		this.processId = processId;
		this.activityId = activityId;
	}

	public void complete(RequestStatus requestStatus) {
		// A full join point carrying this object and the argument is built, because the entry
		// advice logs argument values.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, requestStatus);
		AsyncTaskCompletionEntryExit.aspectOf()
				.ajc$before$com_ibm_itim_workflowextensions_AsyncTaskCompletionEntryExit$1$cd102c33(point);
		try {
			// Look up the process manager home
			ProcessManagerHome processManagerHome = (ProcessManagerHome) EJBFactory.getHome("wf_ejb.enroleejb.ProcessManagerHome",
					ProcessManagerHome.class);

			// A new ProcessManager is created on every call; nothing is kept between completions.
			ProcessManager processMgr = processManagerHome.create();

			// Use the ProcessResult values for ITIM access objects:
			ProcessResult processResult = null;
			// The checks run in order. For example, a status reporting both warning and failure
			// maps to SW, and a status where none of the three checks is true maps to SF with a
			// message naming the status.
			if (requestStatus.warning())
				processResult = new ProcessResult("SW", requestStatus.getReasonMessage(), null);
			else if (requestStatus.failed())
				processResult = new ProcessResult("SF", requestStatus.getReasonMessage(), null);
			else if (requestStatus.succeeded())
				processResult = new ProcessResult("SS", requestStatus.getReasonMessage(), null);
			else
				processResult = new ProcessResult("SF", "Invalid request status=" + requestStatus.toString(), null);

			// The pending activity is identified only by the ids given at construction. Remote,
			// create and naming failures are traced and rethrown to the caller.
			processMgr.completePendingActivity(processId, activityId, processResult);

		} catch (RemoteException e) {
			// Each catch block traces the activity id, status and reason, then wraps the exception
			// in a RuntimeException, so complete declares no checked exceptions.
			traceLogger.exception(Level.DEBUG_MIN, this, "complete", e, "RemoteException processing asynchronous response: activityId = '" + activityId
					+ "', result.getStatus() = '" + requestStatus.getStatus() + "', processResult.summary = '" + requestStatus.getReasonMessage()
					+ "', message: " + e.getMessage());
			throw new RuntimeException(e);
		} catch (CreateException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "complete", e, "CreateException processing asynchronous response: activityId = '" + activityId
					+ "', result.getStatus() = '" + requestStatus.getStatus() + "', processResult.summary = '" + requestStatus.getReasonMessage()
					+ "', message: " + e.getMessage());
			throw new RuntimeException(e);
		} catch (NamingException e) {
			traceLogger.exception(Level.DEBUG_MIN, this, "complete", e, "NamingException processing asynchronous response: activityId = '" + activityId
					+ "', result.getStatus() = '" + requestStatus.getStatus() + "', processResult.summary = '" + requestStatus.getReasonMessage()
					+ "', message: " + e.getMessage());
			throw new RuntimeException(e);
		}
		// A failure leaving through the catch blocks above skips the exit tracing.
		if (AsyncTaskCompletionEntryExit.ajc$if$14ffe55e()) {
			AsyncTaskCompletionEntryExit.aspectOf()
					.ajc$afterReturning$com_ibm_itim_workflowextensions_AsyncTaskCompletionEntryExit$11$96b80ff(ajc$tjp_0);
		}
	}

	public ITIMEvent getEventSource() {
		JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
		AsyncTaskCompletionEntryExit.aspectOf()
				.ajc$before$com_ibm_itim_workflowextensions_AsyncTaskCompletionEntryExit$1$cd102c33(point);
		// The event is built from processId alone; activityId plays no part in it.
		WFEvent event = new WFEvent(processId);
		// Exit is traced only when the aspect's flag, set at entry, says tracing is enabled.
		if (AsyncTaskCompletionEntryExit.ajc$if$893d9286()) {
			AsyncTaskCompletionEntryExit.aspectOf()
					.ajc$afterReturning$com_ibm_itim_workflowextensions_AsyncTaskCompletionEntryExit$2$c29bdfb4(event,
					ajc$tjp_1);
		}
		return event;
	}

	/**
	 * @see com.ibm.itim.remoteservices.ejb.mediation.ConnectionPoint#getCompliaceAlertOption()
	 */
	public int getCompliaceAlertOption() {
		JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
		AsyncTaskCompletionEntryExit.aspectOf()
				.ajc$before$com_ibm_itim_workflowextensions_AsyncTaskCompletionEntryExit$1$cd102c33(point);
		// A fixed -1 that does not depend on any field or argument.
		int option = -1;
		if (AsyncTaskCompletionEntryExit.ajc$if$126ecd63()) {
			AsyncTaskCompletionEntryExit.aspectOf()
					.ajc$afterReturning$com_ibm_itim_workflowextensions_AsyncTaskCompletionEntryExit$8$17eb3104(option,
					ajc$tjp_2);
		}
		return option;
	}

	/**
	 * These accessors are how the aspect reads and writes __TRC; nothing else in this class
	 * assigns it.
	 */
	public static PDLogger ajc$get$__TRC() {
		return __TRC;
	}

	public static void ajc$set$__TRC(PDLogger logger) {
		__TRC = logger;
	}

	// Builds the static join points used for entry/exit tracing
	private static void ajc$preClinit() {
		// Each static part records the method's name, declaring type, parameter type and name, and
		// return type. The entry and exit traces print these.
		Factory factory = new Factory("AsyncTaskCompletion.java", AsyncTaskCompletion.class);
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "complete", "com.ibm.itim.workflowextensions.AsyncTaskCompletion",
				"com.ibm.itim.remoteservices.provider.RequestStatus", "requestStatus", "", "void"), 71);
		ajc$tjp_1 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getEventSource", "com.ibm.itim.workflowextensions.AsyncTaskCompletion", "",
				"", "", "com.ibm.itim.concurrency.ITIMEvent"), 122);
		ajc$tjp_2 = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "getCompliaceAlertOption",
				"com.ibm.itim.workflowextensions.AsyncTaskCompletion", "", "", "", "int"), 127);
	}

}
