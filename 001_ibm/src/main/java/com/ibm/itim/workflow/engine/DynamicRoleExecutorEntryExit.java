/*
 * Traces entry to and normal return from DynamicRoleExecutor methods at Level.DEBUG_MAX, using a
 * PDLogger that is obtained from JLogUtil and stored on DynamicRoleExecutor itself. Class
 * initialisation builds one shared instance, which aspectOf returns, or records why building it
 * failed. The before advice checks whether DEBUG_MAX is enabled, saves the answer in a static flag
 * and logs the arguments. The ajc$if guards return that flag, and one after-returning advice per
 * kind of return value logs the declaring type, method name and result.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class DynamicRoleExecutorEntryExit {
	public DynamicRoleExecutorEntryExit() {
	}

	/**
	 * Result of the most recent DEBUG_MAX check made by the before advice. It is false at class
	 * initialisation, and every ajc$if guard reads it. Being static, it is one value shared by all
	 * calls and threads, not one per call.
	 */
	private static boolean isLoggable;

	/**
	 * Holds whatever postClinit threw during class initialisation, so aspectOf can report it as
	 * the cause; it stays null when initialisation succeeds.
	 */
	private static Throwable initFailureCause;

	/**
	 * The shared instance; it is null only if postClinit threw, in which case aspectOf throws and
	 * hasAspect returns false.
	 */
	public static DynamicRoleExecutorEntryExit ajc$perSingletonInstance;

	/**
	 * Caches the Class object for DynamicRoleExecutor, so Class.forName runs only while this is
	 * still null.
	 */
	static Class class$0;

	static {
		try {
			isLoggable = false;
			// Runs inside the try so that a failure is kept in initFailureCause instead of making
			// this class fail to initialise.
			postClinit();
		} catch (Throwable t) {
			initFailureCause = t;
		}
	}

	/**
	 * Resolves DynamicRoleExecutor by name, asks JLogUtil.getTraceLogger for a logger bound to
	 * that class and stores it through the set dispatcher; the advice methods later read that same
	 * logger back through the get dispatcher.
	 */
	public static void ajc$interFieldInit$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$com_ibm_itim_workflow_engine_DynamicRoleExecutor$__TRC() {
		Class cls = class$0;
		if (cls == null) {
			try {
				cls = Class
						.forName("com.ibm.itim.workflow.engine.DynamicRoleExecutor");
			} catch (ClassNotFoundException e) {
				// A missing class is rethrown as NoClassDefFoundError with the same message, so
				// the caller gets an Error rather than a checked exception.
				throw new NoClassDefFoundError(e.getMessage());
			}
			class$0 = cls;
		}
		ajc$interFieldSetDispatch$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$com_ibm_itim_workflow_engine_DynamicRoleExecutor$__TRC(JLogUtil.getTraceLogger(cls));
	}

	/**
	 * Every advice method reads the logger here, from DynamicRoleExecutor's __TRC field via its
	 * ajc$get$__TRC accessor.
	 */
	public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$com_ibm_itim_workflow_engine_DynamicRoleExecutor$__TRC() {
		return DynamicRoleExecutor.ajc$get$__TRC();
	}

	public static void ajc$interFieldSetDispatch$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$com_ibm_itim_workflow_engine_DynamicRoleExecutor$__TRC(PDLogger logger) {
		DynamicRoleExecutor.ajc$set$__TRC(logger);
	}

	/**
	 * The level check is made before any logging, and its result is saved in isLoggable so the
	 * matching exit guard sees the same answer. The entry record (declaring type name, method name
	 * and argument array) is written only when DEBUG_MAX is enabled.
	 */
	public void ajc$before$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$1$cd102c33(JoinPoint joinPoint) {
		isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$com_ibm_itim_workflow_engine_DynamicRoleExecutor$__TRC().isLoggable(
				Level.DEBUG_MAX);
		if (isLoggable) {
			Signature sig = joinPoint.getSignature();
			ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$com_ibm_itim_workflow_engine_DynamicRoleExecutor$__TRC().entry(
					Level.DEBUG_MAX,
					joinPoint.getSignature().getDeclaringType().getName(),
					sig.getName(), joinPoint.getArgs());
		}
	}

	/**
	 * Logs a normal return whose result is an object reference. Only the signature is needed, so
	 * the static part of the join point is enough.
	 */
	public void ajc$afterReturning$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$2$c29bdfb4(Object ret, JoinPoint.StaticPart staticPart) {
		Signature sig = staticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$com_ibm_itim_workflow_engine_DynamicRoleExecutor$__TRC().exit(Level.DEBUG_MAX,
				staticPart.getSignature().getDeclaringType().getName(),
				sig.getName(), ret);
	}

	/**
	 * Works like the object variant but takes a boolean result. The char, double, float, long,
	 * int, short and byte variants below follow the same pattern, each passing its primitive
	 * straight to exit.
	 */
	public void ajc$afterReturning$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$3$8e3a0ceb(boolean ret,
			JoinPoint.StaticPart staticPart) {
		Signature sig = staticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$com_ibm_itim_workflow_engine_DynamicRoleExecutor$__TRC().exit(Level.DEBUG_MAX,
				staticPart.getSignature().getDeclaringType().getName(),
				sig.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$4$d4b5197d(char ret, JoinPoint.StaticPart staticPart) {
		Signature sig = staticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$com_ibm_itim_workflow_engine_DynamicRoleExecutor$__TRC().exit(Level.DEBUG_MAX,
				staticPart.getSignature().getDeclaringType().getName(),
				sig.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$5$72ba8b62(double ret,
			JoinPoint.StaticPart staticPart) {
		Signature sig = staticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$com_ibm_itim_workflow_engine_DynamicRoleExecutor$__TRC().exit(Level.DEBUG_MAX,
				staticPart.getSignature().getDeclaringType().getName(),
				sig.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$6$541d1137(float ret, JoinPoint.StaticPart staticPart) {
		Signature sig = staticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$com_ibm_itim_workflow_engine_DynamicRoleExecutor$__TRC().exit(Level.DEBUG_MAX,
				staticPart.getSignature().getDeclaringType().getName(),
				sig.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$7$7da11117(long ret, JoinPoint.StaticPart staticPart) {
		Signature sig = staticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$com_ibm_itim_workflow_engine_DynamicRoleExecutor$__TRC().exit(Level.DEBUG_MAX,
				staticPart.getSignature().getDeclaringType().getName(),
				sig.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$8$17eb3104(int ret, JoinPoint.StaticPart staticPart) {
		Signature sig = staticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$com_ibm_itim_workflow_engine_DynamicRoleExecutor$__TRC().exit(Level.DEBUG_MAX,
				staticPart.getSignature().getDeclaringType().getName(),
				sig.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$9$f5841317(short ret, JoinPoint.StaticPart staticPart) {
		Signature sig = staticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$com_ibm_itim_workflow_engine_DynamicRoleExecutor$__TRC().exit(Level.DEBUG_MAX,
				staticPart.getSignature().getDeclaringType().getName(),
				sig.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$10$e3c940b(byte ret, JoinPoint.StaticPart staticPart) {
		Signature sig = staticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$com_ibm_itim_workflow_engine_DynamicRoleExecutor$__TRC().exit(Level.DEBUG_MAX,
				staticPart.getSignature().getDeclaringType().getName(),
				sig.getName(), ret);
	}

	/**
	 * For methods with no return value, exit gets only the declaring type name and method name.
	 */
	public void ajc$afterReturning$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$11$96b80ff(JoinPoint.StaticPart staticPart) {
		Signature sig = staticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit$com_ibm_itim_workflow_engine_DynamicRoleExecutor$__TRC().exit(Level.DEBUG_MAX,
				staticPart.getSignature().getDeclaringType().getName(),
				sig.getName());
	}

	// Pointcut guards: the exit advice only runs when entry tracing was enabled.
	public static final boolean ajc$if$d1c1f7c5() {

		return isLoggable;
	}

	public static final boolean ajc$if$349f7341() {

		return isLoggable;
	}

	public static final boolean ajc$if$9083dfaf() {

		return isLoggable;
	}

	public static final boolean ajc$if$b5f7872a() {

		return isLoggable;
	}

	public static final boolean ajc$if$f4ba4575() {

		return isLoggable;
	}

	public static final boolean ajc$if$c7ee50d5() {

		return isLoggable;
	}

	public static final boolean ajc$if$a114f208() {

		return isLoggable;
	}

	public static final boolean ajc$if$58d24795() {

		return isLoggable;
	}

	public static final boolean ajc$if$baba761() {

		return isLoggable;
	}

	public static final boolean ajc$if$eca453ed() {

		return isLoggable;
	}

	/**
	 * If class initialisation failed, this throws NoAspectBoundException carrying initFailureCause
	 * instead of returning null.
	 */
	public static DynamicRoleExecutorEntryExit aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException(
					"com_ibm_itim_workflow_engine_DynamicRoleExecutorEntryExit",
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
	 * Kept apart from the static initialiser so that its try block can catch any failure here.
	 */
	private static void postClinit() {
		ajc$perSingletonInstance = new DynamicRoleExecutorEntryExit();
	}
}
