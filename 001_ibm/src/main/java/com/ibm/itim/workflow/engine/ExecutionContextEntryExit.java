/*
 * Logs entry to and normal return from ExecutionContext methods at Level.DEBUG_MAX through a
 * PDLogger held in ExecutionContext's __TRC field, which the logger initialiser fills from
 * JLogUtil. A single instance is created during class initialisation and returned by aspectOf. If
 * creating it throws, the cause is kept and reported instead. Before each matched call, the
 * logger's DEBUG_MAX check is stored in a static flag and the arguments are logged. The ajc$if
 * guards return that flag to the after-returning advice, which logs the result, with one method
 * per kind of return value.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class ExecutionContextEntryExit {
	public ExecutionContextEntryExit() {
	}

	/**
	 * Static, so it is shared by all calls and threads. The before advice overwrites it on every
	 * call, and each guard returns whatever value was written last.
	 */
	private static boolean isLoggable;

	/**
	 * Non-null only when postClinit threw during class initialisation; it becomes the cause of the
	 * NoAspectBoundException raised by aspectOf.
	 */
	private static Throwable initFailureCause;

	/**
	 * Set once by postClinit; hasAspect and aspectOf both test it for null.
	 */
	public static ExecutionContextEntryExit ajc$perSingletonInstance;

	/**
	 * Holds the ExecutionContext Class after the first lookup, so later calls to the logger
	 * initialiser skip Class.forName.
	 */
	static Class class$0;

	static {
		try {
			isLoggable = false;
			// Wrapped in the try so that a failure while creating the instance is recorded instead
			// of aborting this class's initialisation.
			postClinit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	/**
	 * Looks up ExecutionContext by name (cached in class$0), gets a trace logger for that class
	 * from JLogUtil and writes it into ExecutionContext through the set dispatcher. Every advice
	 * method uses that stored logger.
	 */
	public static void ajc$interFieldInit$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$com_ibm_itim_workflow_engine_ExecutionContext$__TRC() {
		Class cls = class$0;
		if (cls == null) {
			try {
				cls = Class
						.forName("com.ibm.itim.workflow.engine.ExecutionContext");
			} catch (ClassNotFoundException e) {
				// ClassNotFoundException is checked, so it is rethrown as NoClassDefFoundError
				// with the same message.
				throw new NoClassDefFoundError(e.getMessage());
			}
			class$0 = cls;
		}
		ajc$interFieldSetDispatch$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$com_ibm_itim_workflow_engine_ExecutionContext$__TRC(JLogUtil.getTraceLogger(cls));
	}

	/**
	 * Single read path for the logger, through ExecutionContext's ajc$get$__TRC accessor; each
	 * advice method calls it on every use.
	 */
	public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$com_ibm_itim_workflow_engine_ExecutionContext$__TRC() {
		return ExecutionContext.ajc$get$__TRC();
	}

	public static void ajc$interFieldSetDispatch$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$com_ibm_itim_workflow_engine_ExecutionContext$__TRC(PDLogger pDLogger) {
		ExecutionContext.ajc$set$__TRC(pDLogger);
	}

	/**
	 * The DEBUG_MAX check is saved in isLoggable before anything is logged, so the later exit
	 * guards follow the same decision. The entry record, with the declaring type name, method name
	 * and argument array, is written only when that check is true.
	 */
	public void ajc$before$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$1$cd102c33(JoinPoint joinPoint) {
		isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$com_ibm_itim_workflow_engine_ExecutionContext$__TRC().isLoggable(
				Level.DEBUG_MAX);
		if (isLoggable) {
			Signature sig = joinPoint.getSignature();
			ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$com_ibm_itim_workflow_engine_ExecutionContext$__TRC().entry(
					Level.DEBUG_MAX,
					joinPoint.getSignature().getDeclaringType().getName(),
					sig.getName(), joinPoint.getArgs());
		}
	}

	/**
	 * Writes the exit record for a method that returned an object: declaring type name, method
	 * name and the returned reference, taken from the static join point.
	 */
	public void ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$2$c29bdfb4(Object ret,
			JoinPoint.StaticPart staticPart) {
		Signature sig = staticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$com_ibm_itim_workflow_engine_ExecutionContext$__TRC().exit(Level.DEBUG_MAX,
				staticPart.getSignature().getDeclaringType().getName(),
				sig.getName(), ret);
	}

	/**
	 * Same steps as the object variant with a boolean result. The char, double, float, long, int,
	 * short and byte variants that follow differ only in the type of the value passed to exit.
	 */
	public void ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$3$8e3a0ceb(boolean ret,
			JoinPoint.StaticPart staticPart) {
		Signature sig = staticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$com_ibm_itim_workflow_engine_ExecutionContext$__TRC().exit(Level.DEBUG_MAX,
				staticPart.getSignature().getDeclaringType().getName(),
				sig.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$4$d4b5197d(char ret, JoinPoint.StaticPart staticPart) {
		Signature sig = staticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$com_ibm_itim_workflow_engine_ExecutionContext$__TRC().exit(Level.DEBUG_MAX,
				staticPart.getSignature().getDeclaringType().getName(),
				sig.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$5$72ba8b62(double ret,
			JoinPoint.StaticPart staticPart) {
		Signature sig = staticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$com_ibm_itim_workflow_engine_ExecutionContext$__TRC().exit(Level.DEBUG_MAX,
				staticPart.getSignature().getDeclaringType().getName(),
				sig.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$6$541d1137(float ret, JoinPoint.StaticPart staticPart) {
		Signature sig = staticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$com_ibm_itim_workflow_engine_ExecutionContext$__TRC().exit(Level.DEBUG_MAX,
				staticPart.getSignature().getDeclaringType().getName(),
				sig.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$7$7da11117(long ret, JoinPoint.StaticPart staticPart) {
		Signature sig = staticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$com_ibm_itim_workflow_engine_ExecutionContext$__TRC().exit(Level.DEBUG_MAX,
				staticPart.getSignature().getDeclaringType().getName(),
				sig.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$8$17eb3104(int ret, JoinPoint.StaticPart staticPart) {
		Signature sig = staticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$com_ibm_itim_workflow_engine_ExecutionContext$__TRC().exit(Level.DEBUG_MAX,
				staticPart.getSignature().getDeclaringType().getName(),
				sig.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$9$f5841317(short ret, JoinPoint.StaticPart staticPart) {
		Signature sig = staticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$com_ibm_itim_workflow_engine_ExecutionContext$__TRC().exit(Level.DEBUG_MAX,
				staticPart.getSignature().getDeclaringType().getName(),
				sig.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$10$e3c940b(byte ret, JoinPoint.StaticPart staticPart) {
		Signature sig = staticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$com_ibm_itim_workflow_engine_ExecutionContext$__TRC().exit(Level.DEBUG_MAX,
				staticPart.getSignature().getDeclaringType().getName(),
				sig.getName(), ret);
	}

	/**
	 * Used for methods without a return value, so exit is called without a result argument.
	 */
	public void ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$11$96b80ff(JoinPoint.StaticPart staticPart) {
		Signature sig = staticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutionContextEntryExit$com_ibm_itim_workflow_engine_ExecutionContext$__TRC().exit(Level.DEBUG_MAX,
				staticPart.getSignature().getDeclaringType().getName(),
				sig.getName());
	}

	// Pointcut guards: the exit advice only runs when entry tracing was enabled.
	public static final boolean ajc$if$fe82d214() {

		return isLoggable;
	}

	public static final boolean ajc$if$3f576818() {

		return isLoggable;
	}

	public static final boolean ajc$if$325a026a() {

		return isLoggable;
	}

	public static final boolean ajc$if$b31d04cf() {

		return isLoggable;
	}

	public static final boolean ajc$if$3db4e264() {

		return isLoggable;
	}

	public static final boolean ajc$if$b30b9304() {

		return isLoggable;
	}

	public static final boolean ajc$if$287cb6b1() {

		return isLoggable;
	}

	public static final boolean ajc$if$c7c91444() {

		return isLoggable;
	}

	public static final boolean ajc$if$7c34a7f8() {

		return isLoggable;
	}

	public static final boolean ajc$if$d3d226ec() {

		return isLoggable;
	}

	/**
	 * When postClinit failed, this throws NoAspectBoundException with the recorded cause attached,
	 * so callers do not silently receive null.
	 */
	public static ExecutionContextEntryExit aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException(
					"com_ibm_itim_workflow_engine_ExecutionContextEntryExit",
					initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		if (ajc$perSingletonInstance != null) {
			return true;
		}
		return false;
	}

	/**
	 * Creates the single instance. It is separate from the static initialiser so that the
	 * initialiser's try can catch its failure.
	 */
	private static void postClinit() {
		ajc$perSingletonInstance = new ExecutionContextEntryExit();
	}
}
