/*
 * Traces entry and exit of OperationActivityExecutor methods at DEBUG_MAX, as a singleton AspectJ
 * aspect. The before advice asks the shared trace logger whether DEBUG_MAX is on, stores the
 * answer in the static isLoggable flag, and logs the declaring type, method name and arguments.
 * The guard methods hand that flag back, and ten after-returning variants (nine return types plus
 * void) write the matching exit record. The logger is a field on OperationActivityExecutor,
 * reached only through the get and set dispatch methods; the field initializer fills it with a
 * trace logger for that class.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class OperationActivityExecutorEntryExit {
	/**
	 * Written by every before advice and read by every guard. It is a single static value rather
	 * than per call, so a guard sees whatever the latest entry check stored.
	 */
	private static boolean isLoggable;

	/**
	 * Holds whatever postClinit threw, so that aspectOf can report it as the cause when no
	 * instance exists.
	 */
	private static Throwable initFailureCause;

	static {
		// Initialization failures are caught rather than thrown, so the class still loads. The
		// instance then stays null and aspectOf throws, carrying the saved cause.
		try {
			isLoggable = false;
			postClinit();
		} catch (Throwable thr) {
			initFailureCause = thr;
		}
	}

	/**
	 * Cached Class for OperationActivityExecutor. It is looked up by name on the first field
	 * initialization and reused after that.
	 */
	static Class operationActivityExecutorClass;

	/**
	 * Resolves the target class lazily and asks JLogUtil for that class's trace logger. It then
	 * stores the logger on OperationActivityExecutor through the set dispatch, so every advice
	 * below reads the same logger.
	 */
	public static void ajc$interFieldInit$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$com_ibm_itim_workflow_engine_OperationActivityExecutor$__TRC() {
		Class class0 = operationActivityExecutorClass;
		if (class0 == null) {
			try {
				class0 = Class
						.forName("com.ibm.itim.workflow.engine.OperationActivityExecutor");
			} catch (ClassNotFoundException e) {
				// A missing target class is rethrown as NoClassDefFoundError, carrying only the
				// lookup message.
				throw new NoClassDefFoundError(e.getMessage());
			}
			operationActivityExecutorClass = class0;
		}
		ajc$interFieldSetDispatch$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$com_ibm_itim_workflow_engine_OperationActivityExecutor$__TRC(JLogUtil.getTraceLogger(class0));
	}

	/**
	 * Returns the logger field held on OperationActivityExecutor. Each advice method calls this on
	 * every use instead of keeping its own copy, so a logger set later is picked up at once.
	 */
	public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$com_ibm_itim_workflow_engine_OperationActivityExecutor$__TRC() {
		return OperationActivityExecutor.ajc$get$__TRC();
	}

	/**
	 * Writes the logger into OperationActivityExecutor's field; the field initializer is its only
	 * caller here.
	 */
	public static void ajc$interFieldSetDispatch$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$com_ibm_itim_workflow_engine_OperationActivityExecutor$__TRC(PDLogger pDLogger) {
		OperationActivityExecutor.ajc$set$__TRC(pDLogger);
	}

	/**
	 * Runs before each advised method. The DEBUG_MAX check happens first and its result is cached
	 * in isLoggable. Only when it passes are the signature and argument array taken from the join
	 * point, so getArgs costs nothing while tracing is off.
	 */
	public void ajc$before$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
		isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$com_ibm_itim_workflow_engine_OperationActivityExecutor$__TRC().isLoggable(Level.DEBUG_MAX);

		if (isLoggable) {
			Signature signature = thisJoinPoint.getSignature();
			ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$com_ibm_itim_workflow_engine_OperationActivityExecutor$__TRC().entry(Level.DEBUG_MAX,
					signature.getDeclaringType().getName(),
					signature.getName(), thisJoinPoint.getArgs());
		}
	}

	/**
	 * Logs the exit with the returned object. The typed variants below do the same for each
	 * primitive return type, so no value has to be boxed by the caller.
	 */
	public void ajc$afterReturning$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$2$c29bdfb4(Object ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Only the static part of the join point is needed, because an exit record carries the
		// signature and result but no arguments.
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$com_ibm_itim_workflow_engine_OperationActivityExecutor$__TRC().exit(
				Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$3$8e3a0ceb(boolean ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$com_ibm_itim_workflow_engine_OperationActivityExecutor$__TRC().exit(
				Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$4$d4b5197d(char ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$com_ibm_itim_workflow_engine_OperationActivityExecutor$__TRC().exit(
				Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$5$72ba8b62(double ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$com_ibm_itim_workflow_engine_OperationActivityExecutor$__TRC().exit(
				Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$6$541d1137(float ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$com_ibm_itim_workflow_engine_OperationActivityExecutor$__TRC().exit(
				Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$7$7da11117(long ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$com_ibm_itim_workflow_engine_OperationActivityExecutor$__TRC().exit(
				Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$8$17eb3104(int ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$com_ibm_itim_workflow_engine_OperationActivityExecutor$__TRC().exit(
				Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$9$f5841317(short ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$com_ibm_itim_workflow_engine_OperationActivityExecutor$__TRC().exit(
				Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$10$e3c940b(byte ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$com_ibm_itim_workflow_engine_OperationActivityExecutor$__TRC().exit(
				Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				ret);
	}

	/**
	 * Exit variant for void methods, where the record holds only the type and method names.
	 */
	public void ajc$afterReturning$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit$com_ibm_itim_workflow_engine_OperationActivityExecutor$__TRC().exit(
				Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName());
	}

	// Guards for the woven if() pointcuts: trace exits only when entry was traced.
	public static final boolean ajc$if$3b45fca4() {
		return isLoggable;
	}

	public static final boolean ajc$if$825feb20() {
		return isLoggable;
	}

	public static final boolean ajc$if$3f30cd0e() {
		return isLoggable;
	}

	public static final boolean ajc$if$dda9ac49() {
		return isLoggable;
	}

	public static final boolean ajc$if$e2594654() {
		return isLoggable;
	}

	public static final boolean ajc$if$396f49b4() {
		return isLoggable;
	}

	public static final boolean ajc$if$7336f8a7() {
		return isLoggable;
	}

	public static final boolean ajc$if$3daf3074() {
		return isLoggable;
	}

	public static final boolean ajc$if$413c8740() {
		return isLoggable;
	}

	public static final boolean ajc$if$25ec9acc() {
		return isLoggable;
	}

	/**
	 * Returns the single aspect instance. If static initialization failed, it throws
	 * NoAspectBoundException with the saved cause instead of returning null.
	 */
	public static OperationActivityExecutorEntryExit aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException(
					"com_ibm_itim_workflow_engine_OperationActivityExecutorEntryExit",
					initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	/**
	 * Reports whether the singleton exists, without throwing when initialization failed.
	 */
	public static boolean hasAspect() {
		if (ajc$perSingletonInstance != null) {
			return true;
		}
		return false;
	}

	/**
	 * The one instance. postClinit creates it during static initialization, and it stays null only
	 * if that step threw.
	 */
	public static OperationActivityExecutorEntryExit ajc$perSingletonInstance;

	private static void postClinit() {
		ajc$perSingletonInstance = new OperationActivityExecutorEntryExit();
	}
}
