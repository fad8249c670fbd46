/*
 * Supplies the tracing used by ServiceProfileLoaderParams as a singleton. Its before method checks
 * whether that class's PDLogger is loggable at DEBUG_MAX and, if so, logs entry with the call's
 * arguments. Its afterReturning methods log exit with an Object result, a result of one primitive
 * type, or no result. The check's outcome is kept in the static isLoggable flag that every ajc$if
 * method returns, so whether a call's exit is logged depends on the before call just made. The
 * static initializer creates the singleton and records any failure, which aspectOf reports; the
 * logger itself is placed into the traced class by the interFieldInit method.
 */
package com.ibm.itim.remoteservices.installation;

import com.ibm.itim.logging.JLogUtil;

public class ServiceProfileLoaderParamsEntryExit {

	/**
	 * Written by every before call and read by the ajc$if methods, so it reflects the most recent
	 * entry check.
	 */
	private static boolean isLoggable;
	
	/**
	 * Null unless the static initializer threw; aspectOf passes it on as the cause.
	 */
	private static Throwable initFailureCause;
	
	/**
	 * Installs the trace logger of ServiceProfileLoaderParams
	 */
	public static void ajc$interFieldInit$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParams$__TRC() {
	// The Class is looked up only on the first install and then kept in
	// serviceProfileLoaderParamsClass.
	if (serviceProfileLoaderParamsClass == null) {
		try {
			serviceProfileLoaderParamsClass = Class.forName("com.ibm.itim.remoteservices.installation.ServiceProfileLoaderParams"); 
		}
		catch (ClassNotFoundException ex) {
			// The checked exception is turned into a NoClassDefFoundError carrying only its
			// message.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	// Gets the trace logger for that class from JLogUtil and stores it in the other class's
	// private __trc field through the set dispatch.
	ajc$interFieldSetDispatch$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParams$__TRC(
		JLogUtil.getTraceLogger(serviceProfileLoaderParamsClass));
	}
	
	public static com.ibm.log.PDLogger ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParams$__TRC() {
	// __trc is private, so it is read through the public static accessor.
	return ServiceProfileLoaderParams.ajc$get$__TRC();
	}
	
	public static void ajc$interFieldSetDispatch$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParams$__TRC(com.ibm.log.PDLogger value) {
	ServiceProfileLoaderParams.ajc$set$__TRC(value);
	}
	
	static {
	try {
		// Starts false, so before the first entry check every ajc$if method returns false and no
		// exit is logged.
		isLoggable = false;
		// If creating the singleton throws, the Throwable is kept, ajc$perSingletonInstance stays
		// null, and every later aspectOf call throws.
		postClinit();
	}
	catch (java.lang.Throwable ex) {
		// The failure is not rethrown here; it surfaces only when aspectOf is called.
		initFailureCause = ex;
	}
	}
	
	 public ServiceProfileLoaderParamsEntryExit() {
	 super();
	 }

	/**
	 * Logs method entry and remembers whether debug tracing is enabled
	 */
	 public void ajc$before$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$1$cd102c33(org.aspectj.lang.JoinPoint thisJoinPoint) {
	// Checked again on every call, so a change to the logger's level takes effect at the next
	// accessor call.
	isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParams$__TRC().isLoggable(
		com.ibm.log.Level.DEBUG_MAX);
	// Entry is logged only at DEBUG_MAX; otherwise this method does nothing beyond updating the
	// flag.
	if (isLoggable) {
		// The arguments come from the full join point, because the static parts used for exit
		// carry no argument values.
		org.aspectj.lang.Signature sig = thisJoinPoint.getSignature();
			ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParams$__TRC().entry(
			com.ibm.log.Level.DEBUG_MAX,
			sig.getDeclaringType().getName(),
			sig.getName(),
			thisJoinPoint.getArgs());
		}
	}

	/**
	 * Logs method exit with an object result
	 */
	public void ajc$afterReturning$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$2$c29bdfb4(Object result, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
	// Only the static part is needed here; its signature gives the declaring type name and the
	// method name, and the result is logged as an Object.
	org.aspectj.lang.Signature sig = thisJoinPointStaticPart.getSignature();
	ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParams$__TRC().exit(
		com.ibm.log.Level.DEBUG_MAX,
		sig.getDeclaringType().getName(),
		sig.getName(),
		result);
	}

	/**
	 * Logs method exit with a boolean result
	 */
	public void ajc$afterReturning$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$3$8e3a0ceb(boolean result, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
	org.aspectj.lang.Signature sig = thisJoinPointStaticPart.getSignature();
	// The result stays a primitive boolean when it is passed to exit.
	ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParams$__TRC().exit(
		com.ibm.log.Level.DEBUG_MAX,
		sig.getDeclaringType().getName(),
		sig.getName(),
		result);
	}

	/**
	 * Logs method exit with a char result
	 */
	public void ajc$afterReturning$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$4$d4b5197d(char result, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
	// The char, double, float, long, int, short and byte methods differ from the boolean one only
	// in the primitive type of the result they pass to exit.
	org.aspectj.lang.Signature sig = thisJoinPointStaticPart.getSignature();
	ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParams$__TRC().exit(
		com.ibm.log.Level.DEBUG_MAX,
		sig.getDeclaringType().getName(),
		sig.getName(),
		result);
	}

	/**
	 * Logs method exit with a double result
	 */
	public void ajc$afterReturning$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$5$72ba8b62(double result, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
	org.aspectj.lang.Signature sig = thisJoinPointStaticPart.getSignature();
	ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParams$__TRC().exit(
		com.ibm.log.Level.DEBUG_MAX,
		sig.getDeclaringType().getName(),
		sig.getName(),
		result);
	}

	/**
	 * Logs method exit with a float result
	 */
	public void ajc$afterReturning$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$6$541d1137(float result, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
	org.aspectj.lang.Signature sig = thisJoinPointStaticPart.getSignature();
	ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParams$__TRC().exit(
		com.ibm.log.Level.DEBUG_MAX,
		sig.getDeclaringType().getName(),
		sig.getName(),
		result);
	}

	/**
	 * Logs method exit with a long result
	 */
	public void ajc$afterReturning$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$7$7da11117(long result, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
	org.aspectj.lang.Signature sig = thisJoinPointStaticPart.getSignature();
	ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParams$__TRC().exit(
		com.ibm.log.Level.DEBUG_MAX,
		sig.getDeclaringType().getName(),
		sig.getName(),
		result);
	}

	/**
	 * Logs method exit with an int result
	 */
	public void ajc$afterReturning$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$8$17eb3104(int result, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
	org.aspectj.lang.Signature sig = thisJoinPointStaticPart.getSignature();
	ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParams$__TRC().exit(
		com.ibm.log.Level.DEBUG_MAX,
		sig.getDeclaringType().getName(),
		sig.getName(),
		result);
	}

	/**
	 * Logs method exit with a short result
	 */
	public void ajc$afterReturning$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$9$f5841317(short result, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
	org.aspectj.lang.Signature sig = thisJoinPointStaticPart.getSignature();
	ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParams$__TRC().exit(
		com.ibm.log.Level.DEBUG_MAX,
		sig.getDeclaringType().getName(),
		sig.getName(),
		result);
	}

	/**
	 * Logs method exit with a byte result
	 */
	public void ajc$afterReturning$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$10$e3c940b(byte result, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
	org.aspectj.lang.Signature sig = thisJoinPointStaticPart.getSignature();
	ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParams$__TRC().exit(
		com.ibm.log.Level.DEBUG_MAX,
		sig.getDeclaringType().getName(),
		sig.getName(),
		result);
	}

	/**
	 * Logs method exit without a result
	 */
	public void ajc$afterReturning$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$11$96b80ff(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
	org.aspectj.lang.Signature sig = thisJoinPointStaticPart.getSignature();
	// With no result to report, exit is called with just the level, type name and method name.
	ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit$com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParams$__TRC().exit(
		com.ibm.log.Level.DEBUG_MAX,
		sig.getDeclaringType().getName(),
		sig.getName());
	}

	/**
	 * Every ajc$if method returns the same isLoggable value, so which one a call site uses does
	 * not change the outcome.
	 */
	public static final boolean ajc$if$27815671() {
	return isLoggable;
	}

	public static final boolean ajc$if$89e7d175() {
	return isLoggable;
	}

	public static final boolean ajc$if$97e0247() {
	return isLoggable;
	}

	public static final boolean ajc$if$eec4faec() {
	return isLoggable;
	}

	public static final boolean ajc$if$5e474ac1() {
	return isLoggable;
	}

	public static final boolean ajc$if$779c361() {
	return isLoggable;
	}

	public static final boolean ajc$if$4da3374e() {
	return isLoggable;
	}

	public static final boolean ajc$if$cb16d4a1() {
	return isLoggable;
	}

	public static final boolean ajc$if$3321e955() {
	return isLoggable;
	}

	/**
	 * Used by all three setters to decide whether to log exit.
	 */
	public static final boolean ajc$if$67b2f949() {
	return isLoggable;
	}

	/**
	 * Throws NoAspectBoundException, carrying initFailureCause, when the static initializer failed
	 * to create the instance.
	 */
	public static ServiceProfileLoaderParamsEntryExit aspectOf() {
	if (ajc$perSingletonInstance == null) {
		throw new org.aspectj.lang.NoAspectBoundException("com_ibm_itim_remoteservices_installation_ServiceProfileLoaderParamsEntryExit", initFailureCause);
	}
	return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
	// Lets a caller test for the singleton without catching the exception that aspectOf would
	// throw.
	return ajc$perSingletonInstance != null;
	}

	 private static void postClinit() {
	 // The only instance created, so every traced call goes through the same object.
	 ajc$perSingletonInstance = new ServiceProfileLoaderParamsEntryExit();
	 }

	public static ServiceProfileLoaderParamsEntryExit ajc$perSingletonInstance;

	/**
	 * Null until the first logger install looks the class up by name.
	 */
	static Class serviceProfileLoaderParamsClass;

}
