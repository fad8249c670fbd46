/*
 * An aspect singleton: its static initializer creates the one instance and records any failure,
 * which aspectOf reports when asked for the aspect. The before advice reads whether DEBUG_MAX is
 * enabled, stores that in a shared static flag, and logs entry with the method's name and
 * arguments. The ajc$if methods return that flag. Three exit forms cover object results, int
 * results and void methods.
 */
package com.ibm.itim.workflowextensions;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Entry and exit trace advice for AsyncTaskCompletion (the members its woven code calls), logged
 * at DEBUG_MAX through the __TRC logger kept on AsyncTaskCompletion, as CompleteActivityEntryExit
 * does for CompleteActivity.
 */
public class AsyncTaskCompletionEntryExit {
	/**
	 * Static and overwritten by each entry advice; read back by the three ajc$if methods.
	 */
	private static boolean isLoggable;
	private static Throwable initFailureCause;
	private static AsyncTaskCompletionEntryExit ajc$perSingletonInstance;

	static {
		try {
			ajc$perSingletonInstance = new AsyncTaskCompletionEntryExit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	public static void ajc$interFieldInit$com_ibm_itim_workflowextensions_AsyncTaskCompletionEntryExit$com_ibm_itim_workflowextensions_AsyncTaskCompletion$__TRC() {
		AsyncTaskCompletion.ajc$set$__TRC(JLogUtil.getTraceLogger(AsyncTaskCompletion.class));
	}

	public static AsyncTaskCompletionEntryExit aspectOf() {
		// A null instance means the static initializer failed; the exception carries the recorded
		// cause so callers see why.
		if (ajc$perSingletonInstance == null)
			throw new NoAspectBoundException("com_ibm_itim_workflowextensions_AsyncTaskCompletionEntryExit", initFailureCause);
		return ajc$perSingletonInstance;
	}

	public void ajc$before$com_ibm_itim_workflowextensions_AsyncTaskCompletionEntryExit$1$cd102c33(JoinPoint jp) {
		PDLogger trc = AsyncTaskCompletion.ajc$get$__TRC();
		isLoggable = trc.isLoggable(Level.DEBUG_MAX);
		if (isLoggable) {
			Signature s = jp.getSignature();
			trc.entry(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), jp.getArgs());
		}
	}

	public void ajc$afterReturning$com_ibm_itim_workflowextensions_AsyncTaskCompletionEntryExit$2$c29bdfb4(Object result, JoinPoint.StaticPart sp) {
		Signature s = sp.getSignature();
		AsyncTaskCompletion.ajc$get$__TRC().exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), result);
	}

	/**
	 * Passes the primitive result straight to exit, so int-returning methods log their value.
	 */
	public void ajc$afterReturning$com_ibm_itim_workflowextensions_AsyncTaskCompletionEntryExit$8$17eb3104(int result, JoinPoint.StaticPart sp) {
		Signature s = sp.getSignature();
		AsyncTaskCompletion.ajc$get$__TRC().exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), result);
	}

	public void ajc$afterReturning$com_ibm_itim_workflowextensions_AsyncTaskCompletionEntryExit$11$96b80ff(JoinPoint.StaticPart sp) {
		Signature s = sp.getSignature();
		AsyncTaskCompletion.ajc$get$__TRC().exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName());
	}

	/** The exit guards follow the latest entry's check. */
	public static boolean ajc$if$14ffe55e() {
		return isLoggable;
	}

	public static boolean ajc$if$893d9286() {
		return isLoggable;
	}

	public static boolean ajc$if$126ecd63() {
		return isLoggable;
	}
}
