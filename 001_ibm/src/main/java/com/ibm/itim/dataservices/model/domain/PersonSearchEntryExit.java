/*
 * Traces entry to and exit from PersonSearch methods as a singleton AspectJ aspect, writing to a
 * PDLogger held in a field on PersonSearch. The static initializer creates the single instance,
 * and aspectOf hands it out or fails with the recorded cause. The before advice checks whether
 * DEBUG_MAX is enabled, stores the answer in isLoggable, and logs the method name and arguments.
 * The afterReturning advices log the return value, one per return type. The guard methods report
 * the flag stored by the latest entry check.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class PersonSearchEntryExit {
	/**
	 * Shared by all calls: the before advice writes it and every guard reads it, so it holds the
	 * result of the most recent entry check.
	 */
	private static boolean isLoggable;

	/**
	 * Holds whatever ajc$postClinit threw during class initialization; aspectOf passes it into
	 * NoAspectBoundException.
	 */
	private static Throwable ajc$initFailureCause;

	/**
	 * The only instance, set during static initialization; it stays null if ajc$postClinit failed.
	 */
	public static PersonSearchEntryExit ajc$perSingletonInstance;

	// Cached PersonSearch class, resolved on first use
	static Class personSearchClass;

	static {
		try {
			// Tracing starts off until the first before advice has checked the logger level.
			isLoggable = false;
			ajc$postClinit();
		} catch (Throwable throwable) {
			// Catching Throwable keeps class initialization from failing; the failure surfaces
			// later, through aspectOf.
			ajc$initFailureCause = throwable;
		}
	}

	// Initializes the trace logger field introduced into PersonSearch
	public static void ajc$interFieldInit$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$com_ibm_itim_dataservices_model_domain_PersonSearch$__TRC() {
		// Resolves PersonSearch by name once and caches the Class, so later calls skip
		// Class.forName.
		Class c = personSearchClass;
		if(c == null) {
			try {
				c = Class.forName("com.ibm.itim.dataservices.model.domain.PersonSearch") ;
			} catch (ClassNotFoundException e) {
				// A missing PersonSearch class becomes NoClassDefFoundError, an unchecked error,
				// because this method declares no checked exceptions.
				throw new NoClassDefFoundError(e.getMessage());
			}
			personSearchClass = c;
		}
		// The logger is obtained for the PersonSearch class and stored on PersonSearch through the
		// setter below.
		ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$com_ibm_itim_dataservices_model_domain_PersonSearch$__TRC(JLogUtil.getTraceLogger(c));
	}

	public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$com_ibm_itim_dataservices_model_domain_PersonSearch$__TRC() {
		// Every advice reads the logger through this getter each time, so a logger replaced
		// through the setter takes effect on the next traced call.
		return PersonSearch.ajc$get$__TRC();
	}

	public static void ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$com_ibm_itim_dataservices_model_domain_PersonSearch$__TRC(PDLogger logger) {
		PersonSearch.ajc$set$__TRC(logger);
	}

	// Traces method entry
	public void ajc$before$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
		// The level is checked again on every entry, so a trace level changed at run time takes
		// effect on the next call.
		isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$com_ibm_itim_dataservices_model_domain_PersonSearch$__TRC().isLoggable(Level.DEBUG_MAX);
		if ( isLoggable ) {
			Signature sig = thisJoinPoint.getSignature() ;
			// Logs the declaring class name, the method name and the argument array.
			ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$com_ibm_itim_dataservices_model_domain_PersonSearch$__TRC().entry(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), thisJoinPoint.getArgs() ) ;
		}    
	}

	// Traces method exit with an object return value
	public void ajc$afterReturning$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$2$c29bdfb4(Object objRetVal, JoinPoint.StaticPart thisJoinPointStaticPart) {
		// Uses the static join point part, which carries the signature but no per-call data.
		Signature sig = thisJoinPointStaticPart.getSignature() ;
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$com_ibm_itim_dataservices_model_domain_PersonSearch$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), objRetVal ) ;
	}

	/**
	 * This advice and the next seven repeat the Object version for boolean, char, double, float,
	 * long, int, short and byte results, so each primitive return value reaches exit with its own
	 * type.
	 */
	public void ajc$afterReturning$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$3$8e3a0ceb(boolean boolRetVal, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sig = thisJoinPointStaticPart.getSignature() ;
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$com_ibm_itim_dataservices_model_domain_PersonSearch$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), boolRetVal ) ;
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$4$d4b5197d(char chrRetVal, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sig = thisJoinPointStaticPart.getSignature() ;
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$com_ibm_itim_dataservices_model_domain_PersonSearch$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), chrRetVal ) ;
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$5$72ba8b62(double dbRetVal, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sig = thisJoinPointStaticPart.getSignature() ;
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$com_ibm_itim_dataservices_model_domain_PersonSearch$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), dbRetVal ) ; 
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$6$541d1137(float ftRetVal, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sig = thisJoinPointStaticPart.getSignature() ;
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$com_ibm_itim_dataservices_model_domain_PersonSearch$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), ftRetVal ) ;
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$7$7da11117(long ltRetVal, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sig = thisJoinPointStaticPart.getSignature() ;
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$com_ibm_itim_dataservices_model_domain_PersonSearch$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), ltRetVal ) ;
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$8$17eb3104(int intRetVal, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sig = thisJoinPointStaticPart.getSignature() ;
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$com_ibm_itim_dataservices_model_domain_PersonSearch$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), intRetVal ) ;
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$9$f5841317(short scRetVal, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sig = thisJoinPointStaticPart.getSignature() ;
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$com_ibm_itim_dataservices_model_domain_PersonSearch$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), scRetVal ) ;
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$10$e3c940b(byte bRetVal, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sig = thisJoinPointStaticPart.getSignature() ;
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$com_ibm_itim_dataservices_model_domain_PersonSearch$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), bRetVal ) ;
	}

	// Traces exit of a void method
	public void ajc$afterReturning$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sig = thisJoinPointStaticPart.getSignature() ;
		// No value argument, since a void method returns nothing.
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit$com_ibm_itim_dataservices_model_domain_PersonSearch$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName() ) ;
	}

	// Pointcut guards: advice only runs when tracing is enabled
	public static final boolean ajc$if$8d94a0ec() {
		// All ten guards return the same flag, so they switch on and off together.
		return isLoggable;
	}

	public static final boolean ajc$if$99b9a3f0() {
		return isLoggable;
	}

	public static final boolean ajc$if$349fb8c2() {
		return isLoggable;
	}

	public static final boolean ajc$if$826e9b67() {
		return isLoggable;
	}

	public static final boolean ajc$if$aed353c() {
		return isLoggable;
	}

	public static final boolean ajc$if$64eddc() {
		return isLoggable;
	}

	public static final boolean ajc$if$16c5dbc9() {
		return isLoggable;
	}

	public static final boolean ajc$if$10cc7f1c() {
		return isLoggable;
	}

	public static final boolean ajc$if$eedf7bd0() {
		return isLoggable;
	}

	public static final boolean ajc$if$1956f3c4() {
		return isLoggable;
	}

	/**
     * Aspect declaration
     */
	public static PersonSearchEntryExit aspectOf() {
		// Null here only when static initialization threw, and the stored cause explains why.
		if(ajc$perSingletonInstance == null) { 
			throw new NoAspectBoundException("com_ibm_itim_dataservices_model_domain_PersonSearchEntryExit", ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	/**
     * Aspect declaration
     */
	public static boolean hasAspect() {
		// Reports whether the singleton exists, without throwing.
		if(ajc$perSingletonInstance != null) { 
			return true;
		}
		return false;
	}

	private static void ajc$postClinit() {
		// Runs from the static initializer, so the instance exists as soon as the class is
		// initialized unless the constructor throws.
		ajc$perSingletonInstance = new PersonSearchEntryExit();
	}

}
