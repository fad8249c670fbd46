/*
 * Traces entry and exit of ParticipantResolution methods at DEBUG_MAX, as a singleton AspectJ
 * aspect. Before each method it checks the trace logger kept on ParticipantResolution, saves the
 * result in the static isLoggable flag, and logs type, method name and arguments. The guard
 * methods return that flag, and after-returning variants for Object, each primitive type and void
 * log the exit. The logger field is read and written only through the dispatch methods, and the
 * field initializer sets it to a trace logger for ParticipantResolution.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class ParticipantResolutionEntryExit {
	/**
	 * One static flag shared by every call. Each entry check overwrites it and each guard reads
	 * the latest value.
	 */
	private static boolean isLoggable;

	/**
	 * Keeps the throwable from postClinit so that aspectOf can attach it when the instance is
	 * missing.
	 */
	private static Throwable initFailureCause;

	static {
		// Catching here lets the class load even if creating the instance fails. aspectOf then
		// reports the stored cause.
		try {
			isLoggable = false;
			postClinit();
		} catch (Throwable thr) {
			initFailureCause = thr;
		}
	}

	/**
	 * ParticipantResolution's Class, resolved by name once and cached for later initializations.
	 */
	static Class participantResolutionClass;

	/**
	 * Looks up ParticipantResolution on first use, gets its trace logger from JLogUtil, and
	 * installs that logger through the set dispatch.
	 */
	public static void ajc$interFieldInit$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$com_ibm_itim_workflow_engine_ParticipantResolution$__TRC() {
		Class class0 = participantResolutionClass;
		if (class0 == null) {
			try {
				class0 = Class
						.forName("com.ibm.itim.workflow.engine.ParticipantResolution");
			} catch (ClassNotFoundException e) {
				// A class that cannot be found becomes NoClassDefFoundError, keeping only the
				// original message.
				throw new NoClassDefFoundError(e.getMessage());
			}
			participantResolutionClass = class0;
		}
		ajc$interFieldSetDispatch$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$com_ibm_itim_workflow_engine_ParticipantResolution$__TRC(JLogUtil.getTraceLogger(class0));
	}

	/**
	 * Reads the logger stored on ParticipantResolution. The advice methods call this each time
	 * rather than caching it.
	 */
	public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$com_ibm_itim_workflow_engine_ParticipantResolution$__TRC() {
		return ParticipantResolution.ajc$get$__TRC();
	}

	public static void ajc$interFieldSetDispatch$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$com_ibm_itim_workflow_engine_ParticipantResolution$__TRC(PDLogger pDLogger) {
		ParticipantResolution.ajc$set$__TRC(pDLogger);
	}

	/**
	 * The level check comes first and its answer is stored for the guards. The signature and
	 * arguments are fetched only when DEBUG_MAX tracing is enabled.
	 */
	public void ajc$before$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
		isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$com_ibm_itim_workflow_engine_ParticipantResolution$__TRC().isLoggable(com.ibm.log.Level.DEBUG_MAX);

		if (isLoggable) {
			Signature signature = thisJoinPoint.getSignature();
			ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$com_ibm_itim_workflow_engine_ParticipantResolution$__TRC().entry(com.ibm.log.Level.DEBUG_MAX,
					signature.getDeclaringType().getName(),
					signature.getName(), thisJoinPoint.getArgs());
		}
	}

	/**
	 * Exit record for methods returning an object. The following variants repeat this for boolean,
	 * char, double, float, long, int, short and byte results.
	 */
	public void ajc$afterReturning$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$2$c29bdfb4(Object ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		// The static join point part is enough here, because exit logging needs the signature but
		// not the call's arguments.
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$com_ibm_itim_workflow_engine_ParticipantResolution$__TRC().exit(
				com.ibm.log.Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$3$8e3a0ceb(boolean ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$com_ibm_itim_workflow_engine_ParticipantResolution$__TRC().exit(
				com.ibm.log.Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$4$d4b5197d(char ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$com_ibm_itim_workflow_engine_ParticipantResolution$__TRC().exit(
				com.ibm.log.Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$5$72ba8b62(double ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$com_ibm_itim_workflow_engine_ParticipantResolution$__TRC().exit(
				com.ibm.log.Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$6$541d1137(float ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$com_ibm_itim_workflow_engine_ParticipantResolution$__TRC().exit(
				com.ibm.log.Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$7$7da11117(long ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$com_ibm_itim_workflow_engine_ParticipantResolution$__TRC().exit(
				com.ibm.log.Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$8$17eb3104(int ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$com_ibm_itim_workflow_engine_ParticipantResolution$__TRC().exit(
				com.ibm.log.Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$9$f5841317(short ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$com_ibm_itim_workflow_engine_ParticipantResolution$__TRC().exit(
				com.ibm.log.Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				ret);
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$10$e3c940b(byte ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$com_ibm_itim_workflow_engine_ParticipantResolution$__TRC().exit(
				com.ibm.log.Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				ret);
	}

	/**
	 * Handles void methods, so the exit record has no result value.
	 */
	public void ajc$afterReturning$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit$com_ibm_itim_workflow_engine_ParticipantResolution$__TRC().exit(
				com.ibm.log.Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName());
	}

	// Guards for the woven if() pointcuts: trace exits only when entry was traced.
	public static final boolean ajc$if$227dd0ae() {
		return isLoggable;
	}

	public static final boolean ajc$if$43ea5d2a() {
		return isLoggable;
	}

	public static final boolean ajc$if$38656618() {
		return isLoggable;
	}

	public static final boolean ajc$if$cf8d1ad3() {
		return isLoggable;
	}

	public static final boolean ajc$if$6899725e() {
		return isLoggable;
	}

	public static final boolean ajc$if$3ef825be() {
		return isLoggable;
	}

	public static final boolean ajc$if$68fb4631() {
		return isLoggable;
	}

	public static final boolean ajc$if$26b96c7e() {
		return isLoggable;
	}

	public static final boolean ajc$if$88ba094a() {
		return isLoggable;
	}

	public static final boolean ajc$if$e39c2d6() {
		return isLoggable;
	}

	/**
	 * Gives out the singleton, or throws NoAspectBoundException holding the initialization failure
	 * when none was created.
	 */
	public static ParticipantResolutionEntryExit aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException(
					"com_ibm_itim_workflow_engine_ParticipantResolutionEntryExit",
					initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	/**
	 * Returns false rather than throwing when the singleton is missing.
	 */
	public static boolean hasAspect() {
		if (ajc$perSingletonInstance != null) {
			return true;
		}
		return false;
	}

	/**
	 * Assigned once by postClinit while the class initializes; null only if that threw.
	 */
	public static ParticipantResolutionEntryExit ajc$perSingletonInstance;

	private static void postClinit() {
		ajc$perSingletonInstance = new ParticipantResolutionEntryExit();
	}
}
