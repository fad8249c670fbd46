/*
 * Reports the outcome of an asynchronous request back to the workflow activity that is waiting on
 * it, and gives the connection point's event source and alert option. The constructor stores the
 * process and activity ids. complete() turns the RequestStatus into a ProcessResult and hands it
 * to a ProcessManager bean, which it creates and removes within that one call. Each public method
 * calls the ExecutorConnectionPointEntryExit aspect's entry advice first. It then calls an exit
 * advice only when the aspect's isLoggable flag is set. The static initializer must have built the
 * join-point descriptors and the __TRC logger before any method runs.
 */
package com.ibm.itim.workflow.engine;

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

public class ExecutorConnectionPoint implements ConnectionPoint {

	private static final long	serialVersionUID	= -2638404805233356115L;
    private static final String   CLASS_NAME          = ExecutorConnectionPoint.class.getName();
    /**
     * Used for this class's own debug message and exception logs; the aspect traces through the
     * separate __TRC logger.
     */
    private static final PDLogger traceLogger         = JLogUtil.getTraceLogger( ExecutorConnectionPoint.class );
    /**
     * Together with activityId, names the pending activity that complete() closes; processId alone
     * keys the event from getEventSource.
     */
    private long	processId;
    private long	activityId;

	public ExecutorConnectionPoint(long processId, long activityId) {
		this.processId = processId;
		this.activityId = activityId;
	}

/**
 * @see com.ibm.itim.remoteservices.ejb.mediation.ConnectionPoint#complete(com.ibm.itim.remoteservices.provider.RequestStatus)
 */
public void complete(RequestStatus requestStatus) {
	// entry tracing through the aspect
	JoinPoint point = Factory.makeJP(completeStaticPart_org_aspectj_runtime_internal_AroundClosure, this, this, requestStatus);
	// Entry advice: stores whether DEBUG_MAX is enabled in the aspect's static isLoggable flag and
	// logs entry with requestStatus. The exit check at the end of this method reads that flag, so
	// this call must come first.
	ExecutorConnectionPointEntryExit.aspectOf().ajc$before$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$1$cd102c33(point);
	
	// The guard skips building the message when DEBUG_MAX is off.
	if ( traceLogger.isLoggable( Level.DEBUG_MAX )) {
		traceLogger.text( Level.DEBUG_MAX, this, "complete",
					   	  "ActivityId: " + activityId +
		                  ", status: " + requestStatus.getStatus());
	}
    
    ProcessManager processMgr = null;
    try {
		// A failed JNDI lookup raises NamingException and a failed create() raises
		// CreateException; both are handled below.
		ProcessManagerHome processManagerHome = (ProcessManagerHome)EJBFactory.getHome( "wf_ejb.enroleejb.ProcessManagerHome", ProcessManagerHome.class );
		processMgr = processManagerHome.create();
		ProcessResult processResult = null;
		// The checks run in this order, so a status that reports both warning and failure gives
		// "SW", not "SF". Warning and failure results carry the reason message as their
		// description.
		if (requestStatus.warning()) {
			processResult = new ProcessResult("SW");
			processResult.setDescription(requestStatus.getReasonMessage());
		} else if (requestStatus.failed()) {
			processResult = new ProcessResult("SF");
			processResult.setDescription(requestStatus.getReasonMessage());
		} else if (requestStatus.succeeded() ) {
			// A success result gets no description.
			processResult = new ProcessResult("SS");
		} else {
			// Any status that is none of warning, failed or succeeded is completed as "SF", with a
			// description naming the status, such as "Invalid request status=" followed by
			// requestStatus.toString().
			processResult = new ProcessResult("SF");
			processResult.setDescription("Invalid request status=" + requestStatus.toString() );
		}
		// The pending activity is closed only if every step above succeeded.
		processMgr.completePendingActivity(processId,activityId,processResult );
	}  catch (RemoteException e) {
		// Each checked exception is logged at DEBUG_MIN with the activity id, status and reason,
		// then wrapped in a RuntimeException. That lets it leave complete(), which declares no
		// checked exceptions, and the exit trace is skipped.
		traceLogger.exception( Level.DEBUG_MIN, this, "complete", e,
		   					   "RemoteException processing asynchronous response: activityId = '" + activityId +
		   					   "', result.getStatus() = '" + requestStatus.getStatus() +
		   					   "', processResult.summary = '" + requestStatus.getReasonMessage() +
		   					   "', message: " + e.getMessage() );			
		throw new RuntimeException(e);
	} catch (CreateException e) {
		traceLogger.exception( Level.DEBUG_MIN, this, "complete", e,
		   					   "CreateException processing asynchronous response: activityId = '" + activityId +
		   					   "', result.getStatus() = '" + requestStatus.getStatus() +
		   					   "', processResult.summary = '" + requestStatus.getReasonMessage() +
		   					   "', message: " + e.getMessage() );							
		throw new RuntimeException(e);
	} catch (NamingException e) {
		traceLogger.exception( Level.DEBUG_MIN, this, "complete", e,
		   					   "NamingException processing asynchronous response: activityId = '" + activityId +
		   					   "', result.getStatus() = '" + requestStatus.getStatus() +
		   					   "', processResult.summary = '" + requestStatus.getReasonMessage() +
		   					   "', message: " + e.getMessage() );			
		throw new RuntimeException(e);
			}  finally {
          try {
             // The bean is removed on success and on failure. Errors from remove() are ignored, so
             // they neither hide the exception being thrown nor fail a completion that already
             // happened.
             if (processMgr != null) processMgr.remove();
          } catch (Exception e) {}
    }

	// Exit trace for a void method, logged only if the flag last stored by the entry advice is
	// true.
	if (ExecutorConnectionPointEntryExit.ajc$if$10442cd6()) {
		ExecutorConnectionPointEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$11$96b80ff(completeStaticPart_org_aspectj_runtime_internal_AroundClosure);
	}
  }

/**
 * @see com.ibm.itim.remoteservices.ejb.mediation.ConnectionPoint#getEventSource()
 */
public ITIMEvent getEventSource() {
	JoinPoint point = Factory.makeJP(getEventSourceStaticPart_org_aspectj_runtime_internal_AroundClosure, this, this);
	ExecutorConnectionPointEntryExit.aspectOf().ajc$before$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$1$cd102c33(point);
	// A new event is built on every call, keyed only by the process id.
	WFEvent event = new WFEvent(processId);
	if (ExecutorConnectionPointEntryExit.ajc$if$23bc24ae()) {
		ExecutorConnectionPointEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$2$c29bdfb4(event, getEventSourceStaticPart_org_aspectj_runtime_internal_AroundClosure);
	}
	return event;
}

/**
 * @see com.ibm.itim.remoteservices.ejb.mediation.ConnectionPoint#getCompliaceAlertOption()
 */
public int getCompliaceAlertOption() {
	JoinPoint point = Factory.makeJP(getCompliaceAlertOptionStaticPart_org_aspectj_runtime_internal_AroundClosure, this, this);
	ExecutorConnectionPointEntryExit.aspectOf().ajc$before$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$1$cd102c33(point);
	// The option is always -1; the exit advice logs it as an int.
	int option = -1;
	if (ExecutorConnectionPointEntryExit.ajc$if$c0b24571()) {
		ExecutorConnectionPointEntryExit.aspectOf().ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$8$17eb3104(option, getCompliaceAlertOptionStaticPart_org_aspectj_runtime_internal_AroundClosure);
	}
	return option;
}

  /**
   * Trace logger used by the aspect, assigned during class initialization through the static
   * setter below.
   */
  private static PDLogger __TRC;
  
  public static PDLogger ajc$get$__TRC() {
    return __TRC;
  }

  public static void ajc$set$__TRC(PDLogger __TRC) {
    ExecutorConnectionPoint.__TRC = __TRC;
  }

  /**
   * Signature descriptors for the three traced methods, built once in preClinit and passed to the
   * advice on each call.
   */
  private static org.aspectj.lang.JoinPoint.StaticPart completeStaticPart_org_aspectj_runtime_internal_AroundClosure;

  private static org.aspectj.lang.JoinPoint.StaticPart getEventSourceStaticPart_org_aspectj_runtime_internal_AroundClosure;

  private static org.aspectj.lang.JoinPoint.StaticPart getCompliaceAlertOptionStaticPart_org_aspectj_runtime_internal_AroundClosure;

  /**
   * Each descriptor records the method name, declaring type, parameter types and names, and return
   * type. The trailing numeric argument is passed as given.
   */
  private static void preClinit() {
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ExecutorConnectionPoint.java", com.ibm.itim.workflow.engine.ExecutorConnectionPoint.class);
    completeStaticPart_org_aspectj_runtime_internal_AroundClosure = factory.makeSJP("method-execution", factory.makeMethodSig("1", "complete", "com.ibm.itim.workflow.engine.ExecutorConnectionPoint", "com.ibm.itim.remoteservices.provider.RequestStatus", "requestStatus", "", "void"), 81);
    getEventSourceStaticPart_org_aspectj_runtime_internal_AroundClosure = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEventSource", "com.ibm.itim.workflow.engine.ExecutorConnectionPoint", "", "", "", "com.ibm.itim.concurrency.ITIMEvent"), 144);
    getCompliaceAlertOptionStaticPart_org_aspectj_runtime_internal_AroundClosure = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCompliaceAlertOption", "com.ibm.itim.workflow.engine.ExecutorConnectionPoint", "", "", "", "int"), 149);
  }

  static {
    // preClinit runs first so the descriptors exist. The aspect then assigns __TRC, which its
    // entry advice dereferences on every call.
    preClinit();
    ExecutorConnectionPointEntryExit.ajc$interFieldInit$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$com_ibm_itim_workflow_engine_ExecutorConnectionPoint$__TRC();
  }
}
