/*
 * Traces entry to and normal return from methods at the DEBUG_MAX level, writing to a trace logger
 * that is held in a static field of ServiceLookup and reached through the get and set dispatch
 * methods below. The before method checks whether DEBUG_MAX is enabled, stores that answer in the
 * shared static isLoggable flag, and logs the declaring type, method name and arguments. Each
 * after-returning method logs an exit with the returned value, one method per return type plus one
 * for methods with no value. The ajc$if methods report the stored flag. One instance is built
 * during static initialisation, and aspectOf and hasAspect report whether that succeeded.
 */
package com.ibm.itim.remoteservices.provider.dsml2.event;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class ServiceLookupEntryExit {
	/**
	 * One flag is shared by every traced call and thread, so it holds whatever the most recent
	 * entry check found; it stays false until the before method first runs.
	 */
	private static boolean isLoggable = false;

	/**
	 * Kept so aspectOf can attach the real cause to its NoAspectBoundException when the instance
	 * was never created.
	 */
	private static Throwable ajc$initFailureCause;

	// Singleton instance of the Aspect for per-singleton in Java
	public static ServiceLookupEntryExit ajc$perSingletonInstance;

	/**
	 * Lazily filled cache of the ServiceLookup Class, so the reflective lookup runs at most once
	 * after it succeeds.
	 */
	static Class serviceLookupClass;

	static {
		// Catching Throwable lets the class still load if building the instance fails; the
		// instance then stays null, hasAspect returns false and aspectOf throws.
		try {
			ajc$postClinit();
		} catch (Throwable th) {
			ajc$initFailureCause = th;
		}
	}

	/**
	 * Builds the trace logger from the ServiceLookup class and stores it into ServiceLookup
	 * through the set dispatch, so entry and exit calls can read it later.
	 */
	public static void ajc$interFieldInit$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookup$__TRC() {
		Class c = serviceLookupClass;
		if (c == null) {
			try {
				c = serviceLookupClass = Class
						.forName("com.ibm.itim.remoteservices.provider.dsml2.event.ServiceLookup");
			} catch (ClassNotFoundException e) {
				// A missing class becomes a NoClassDefFoundError carrying the same message, since
				// this method declares no checked exceptions.
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		ajc$interFieldSetDispatch$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookup$__TRC(
				JLogUtil.getTraceLogger(c));

	}

	/**
	 * Reads the logger from ServiceLookup on every call instead of caching it here, so a logger
	 * stored later through the set dispatch is picked up at once.
	 */
	public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookup$__TRC() {
		return ServiceLookup.ajc$get$__TRC();
	}

	public static void ajc$interFieldSetDispatch$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookup$__TRC(
			PDLogger logger) {
		ServiceLookup.ajc$set$__TRC(logger);
	}

	/**
	 * When DEBUG_MAX is off, only the level check runs, and the signature and arguments are never
	 * fetched.
	 */
	public void ajc$before$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$1$cd102c33(
			JoinPoint thisJoinPoint) {
		// Remember the check so the after-returning pointcuts can test it
		isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookup$__TRC()
				.isLoggable(com.ibm.log.Level.DEBUG_MAX);

		if (isLoggable) {
			// The declaring type name plus the method name identify the traced method in the entry
			// record; getArgs supplies the call's argument values.
			Signature sign = thisJoinPoint.getSignature();
			ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookup$__TRC()
					.entry(com.ibm.log.Level.DEBUG_MAX,
					sign.getDeclaringType().getName(), sign.getName(),
					thisJoinPoint.getArgs());
		}
	}

	/**
	 * Exit logging for methods returning an object; unlike the entry method it does not check the
	 * level itself, and it uses only the static part of the join point, which carries the
	 * signature but no arguments.
	 */
	public void ajc$afterReturning$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$2$c29bdfb4(
			java.lang.Object ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sign = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookup$__TRC()
				.exit(com.ibm.log.Level.DEBUG_MAX,
				sign.getDeclaringType().getName(), sign.getName(), ret);
	}

	/**
	 * Variant for boolean returns; the methods that follow have the same body and differ only in
	 * the primitive type of ret, so each return type reaches exit without a conversion here.
	 */
	public void ajc$afterReturning$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$3$8e3a0ceb(
			boolean ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sign = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookup$__TRC()
				.exit(com.ibm.log.Level.DEBUG_MAX,
				sign.getDeclaringType().getName(), sign.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$4$d4b5197d(
			char ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sign = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookup$__TRC()
				.exit(com.ibm.log.Level.DEBUG_MAX,
				sign.getDeclaringType().getName(), sign.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$5$72ba8b62(
			double ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sign = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookup$__TRC()
				.exit(com.ibm.log.Level.DEBUG_MAX,
				sign.getDeclaringType().getName(), sign.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$6$541d1137(
			float ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sign = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookup$__TRC()
				.exit(com.ibm.log.Level.DEBUG_MAX,
				sign.getDeclaringType().getName(), sign.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$7$7da11117(
			long ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sign = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookup$__TRC()
				.exit(com.ibm.log.Level.DEBUG_MAX,
				sign.getDeclaringType().getName(), sign.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$8$17eb3104(
			int ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sign = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookup$__TRC()
				.exit(com.ibm.log.Level.DEBUG_MAX,
				sign.getDeclaringType().getName(), sign.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$9$f5841317(
			short ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sign = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookup$__TRC()
				.exit(com.ibm.log.Level.DEBUG_MAX,
				sign.getDeclaringType().getName(), sign.getName(), ret);
	}

	public void ajc$afterReturning$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$10$e3c940b(
			byte ret,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sign = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookup$__TRC()
				.exit(com.ibm.log.Level.DEBUG_MAX,
				sign.getDeclaringType().getName(), sign.getName(), ret);
	}

	/**
	 * Variant with no ret parameter, so the exit record names the method but carries no returned
	 * value.
	 */
	public void ajc$afterReturning$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$11$96b80ff(
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sign = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit$com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookup$__TRC()
				.exit(com.ibm.log.Level.DEBUG_MAX,
				sign.getDeclaringType().getName(), sign.getName());
	}

	// Pointcut if() tests: true when the last entry check found DEBUG_MAX enabled

	public static final boolean ajc$if$fc308ff2() {
		// Each of these ten tests reads the same flag, so all of them agree with the most recent
		// entry check.
		return ServiceLookupEntryExit.isLoggable;
	}

	public static final boolean ajc$if$8aa2426e() {
		return ServiceLookupEntryExit.isLoggable;
	}

	public static final boolean ajc$if$74a1565c() {
		return ServiceLookupEntryExit.isLoggable;
	}

	public static final boolean ajc$if$e390ca97() {
		return ServiceLookupEntryExit.isLoggable;
	}

	public static final boolean ajc$if$52f729a2() {
		return ServiceLookupEntryExit.isLoggable;
	}

	public static final boolean ajc$if$9b03cd02() {
		return ServiceLookupEntryExit.isLoggable;
	}

	public static final boolean ajc$if$5e32d8f5() {
		return ServiceLookupEntryExit.isLoggable;
	}

	public static final boolean ajc$if$9f50f3c2() {
		return ServiceLookupEntryExit.isLoggable;
	}

	public static final boolean ajc$if$e9b0be8e() {
		return ServiceLookupEntryExit.isLoggable;
	}

	public static final boolean ajc$if$480a861a() {
		return ServiceLookupEntryExit.isLoggable;
	}

	/**
	 * Returns the single instance; if static initialisation failed, throws with the saved cause
	 * instead of returning null.
	 */
	public static ServiceLookupEntryExit aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("com_ibm_itim_remoteservices_provider_dsml2_event_ServiceLookupEntryExit",
					ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	/**
	 * Lets callers check for the instance without triggering the exception that aspectOf would
	 * throw.
	 */
	public static boolean hasAspect() {
		if (ajc$perSingletonInstance == null) {
			return false;
		}
		return true;
	}

	/**
	 * Called only from the static block, so exactly one instance is created per class load unless
	 * the constructor throws.
	 */
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new ServiceLookupEntryExit();
	}

}
