/*
 * A single shared instance is built when the class initializes and is handed out by aspectOf. The
 * entry advice asks DBDaoImpl's trace logger whether DEBUG_MAX is enabled, stores the answer in a
 * static flag and, if so, logs the method's declaring type, name and arguments. The exit guards
 * return that stored flag, so the exit advice logs only when the entry check passed. There is one
 * exit variant per return type. The logger is looked up for DBDaoImpl by the init method and is
 * written into and read from DBDaoImpl through the two dispatch methods.
 */
package com.ibm.itim.dataservices.ldap;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * This aspect adds trace entry and exit logging to the 
 * DBDaoImpl methods.
 */
public  class DBDaoImplEntryExit {
  /**
   * Written by every entry advice call and read by every exit guard. It is one static value shared
   * by all calls, not one per call.
   */
  private static boolean isLoggable;
	
	/**
	 * Holds whatever postClinit threw, so aspectOf can report why no instance exists instead of
	 * failing without a cause.
	 */
	private static Throwable initFailureCause;
	public static DBDaoImplEntryExit ajc$perSingletonInstance;
	
  static {
    // The flag starts false so the exit guards suppress logging until an entry advice has checked
    // the level.
    try {
      isLoggable = false;
      postClinit();
    } catch (Throwable ajc_initFailureCause) {
      initFailureCause = ajc_initFailureCause;
    }
  }
  
	/**
	 * Caches the DBDaoImpl class after the first lookup by name, so later init calls skip
	 * Class.forName.
	 */
	static Class daoImplClass;
	
	static public void ajc$interFieldInit$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$com_ibm_itim_dataservices_ldap_DBDaoImpl$__TRC() {
    Class cls = daoImplClass; 
    if (cls == null) {
      try {
        cls = Class.forName("com.ibm.itim.dataservices.ldap.DBDaoImpl");
      } catch (ClassNotFoundException e) {
        // Converting to an Error lets a missing DBDaoImpl class surface from a method that
        // declares no checked exceptions.
        throw new NoClassDefFoundError(e.getMessage());
      }
      daoImplClass = cls;
    }
		// Gets a trace logger named for DBDaoImpl and stores it in DBDaoImpl. The entry and exit
		// advice read it back through the get dispatch below.
		ajc$interFieldSetDispatch$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$com_ibm_itim_dataservices_ldap_DBDaoImpl$__TRC(JLogUtil.getTraceLogger(cls));
	}
	
  static public PDLogger ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$com_ibm_itim_dataservices_ldap_DBDaoImpl$__TRC() {
    // Every advice method reads the logger through this call each time, so it always uses whatever
    // logger was last stored in DBDaoImpl.
    return DBDaoImpl.ajc$get$__TRC();
  }
  
  static public void ajc$interFieldSetDispatch$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$com_ibm_itim_dataservices_ldap_DBDaoImpl$__TRC(PDLogger logger) {
    DBDaoImpl.ajc$set$__TRC(logger);
	}
  
	public void ajc$before$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
	  // The level check runs on every call. The result is kept in the shared flag, so the matching
	  // exit guard does not query the logger again.
	  isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$com_ibm_itim_dataservices_ldap_DBDaoImpl$__TRC().isLoggable(Level.DEBUG_MAX);
		if (isLoggable) {
      Signature signature = thisJoinPoint.getSignature();
			// The arguments are passed as the array from the join point, so the entry record lists
			// each argument of the traced call.
			ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$com_ibm_itim_dataservices_ldap_DBDaoImpl$__TRC().entry(Level.DEBUG_MAX, 
          signature.getDeclaringType().getName(), signature.getName(),
					thisJoinPoint.getArgs());
		}
	}
	
	
	/**
	 * Handles methods returning an object. The exit record carries the returned value. The exit
	 * advice does not check the level itself and relies on the guards below.
	 */
	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$2$c29bdfb4(Object result,
			JoinPoint.StaticPart thisJoinPointStaticPart) {

		Signature signature = thisJoinPointStaticPart.getSignature();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$com_ibm_itim_dataservices_ldap_DBDaoImpl$__TRC().exit(Level.DEBUG_MAX, 
        signature.getDeclaringType().getName(), signature.getName(), result);
	}
	
	/**
	 * Each primitive variant repeats the same exit record with its own result type, here boolean.
	 * Separate methods keep the result typed without boxing it first.
	 */
	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$3$8e3a0ceb(boolean result,
			JoinPoint.StaticPart thisJoinPointStaticPart) {

		Signature signature = thisJoinPointStaticPart.getSignature();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$com_ibm_itim_dataservices_ldap_DBDaoImpl$__TRC().exit(Level.DEBUG_MAX, 
        signature.getDeclaringType().getName(), signature.getName(), result);
	}
	
	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$4$d4b5197d(char result,
			JoinPoint.StaticPart thisJoinPointStaticPart) {

		Signature signature = thisJoinPointStaticPart.getSignature();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$com_ibm_itim_dataservices_ldap_DBDaoImpl$__TRC().exit(Level.DEBUG_MAX, 
        signature.getDeclaringType().getName(), signature.getName(), result);
	}
	
	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$5$72ba8b62(double result,
			JoinPoint.StaticPart thisJoinPointStaticPart) {

		Signature signature = thisJoinPointStaticPart.getSignature();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$com_ibm_itim_dataservices_ldap_DBDaoImpl$__TRC().exit(Level.DEBUG_MAX, 
        signature.getDeclaringType().getName(), signature.getName(), result);
	}
	
	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$6$541d1137(float result,
			JoinPoint.StaticPart thisJoinPointStaticPart) {

		Signature signature = thisJoinPointStaticPart.getSignature();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$com_ibm_itim_dataservices_ldap_DBDaoImpl$__TRC().exit(Level.DEBUG_MAX, 
        signature.getDeclaringType().getName(), signature.getName(), result);
	}
	
	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$7$7da11117(long result,
			JoinPoint.StaticPart thisJoinPointStaticPart) {

		Signature signature = thisJoinPointStaticPart.getSignature();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$com_ibm_itim_dataservices_ldap_DBDaoImpl$__TRC().exit(Level.DEBUG_MAX, 
        signature.getDeclaringType().getName(), signature.getName(), result);
	}
	
	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$8$17eb3104(int result,
			JoinPoint.StaticPart thisJoinPointStaticPart) {

		Signature signature = thisJoinPointStaticPart.getSignature();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$com_ibm_itim_dataservices_ldap_DBDaoImpl$__TRC().exit(Level.DEBUG_MAX, 
        signature.getDeclaringType().getName(), signature.getName(), result);
	}
	
	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$9$f5841317(short result,
			JoinPoint.StaticPart thisJoinPointStaticPart) {

		Signature signature = thisJoinPointStaticPart.getSignature();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$com_ibm_itim_dataservices_ldap_DBDaoImpl$__TRC().exit(Level.DEBUG_MAX, 
        signature.getDeclaringType().getName(), signature.getName(), result);
	}
	
	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$10$e3c940b(byte result,
			JoinPoint.StaticPart thisJoinPointStaticPart) {

		Signature signature = thisJoinPointStaticPart.getSignature();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$com_ibm_itim_dataservices_ldap_DBDaoImpl$__TRC().exit(Level.DEBUG_MAX, 
        signature.getDeclaringType().getName(), signature.getName(), result);
	}
	
	/**
	 * This variant takes no result, so its exit record holds only the type and method names.
	 */
	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$11$96b80ff(
			JoinPoint.StaticPart thisJoinPointStaticPart) {

		Signature signature = thisJoinPointStaticPart.getSignature();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit$com_ibm_itim_dataservices_ldap_DBDaoImpl$__TRC().exit(Level.DEBUG_MAX, 
        signature.getDeclaringType().getName(), signature.getName());
	}

	// Pointcut guards for the exit advice; use the flag cached by the entry advice
	public static final boolean ajc$if$dccba43d() {
    return isLoggable;
	}

	public static final boolean ajc$if$c12a5bb9() {
    return isLoggable;
	}

	public static final boolean ajc$if$e5011627() {
    return isLoggable;
	}

	public static final boolean ajc$if$260568a2() {
    return isLoggable;
	}
	
	public static final boolean ajc$if$2704a1ed() {
    return isLoggable;
	}
	
	public static final boolean ajc$if$bb2a0d4d() {
    return isLoggable;
	}
	
	public static final boolean ajc$if$89729180() {
    return isLoggable;
	}
	
	public static final boolean ajc$if$77d0c40d() {
    return isLoggable;
	}
	
	public static final boolean ajc$if$cd3cafd9() {
    return isLoggable;
	}
	
	public static final boolean ajc$if$40a865() {
    return isLoggable;
	}

	public static DBDaoImplEntryExit aspectOf() {
		if (ajc$perSingletonInstance == null) {
			// A null instance means postClinit did not finish. The stored cause, which may be
			// null, goes into the exception.
			throw new NoAspectBoundException("com_ibm_itim_dataservices_ldap_DBDaoImplEntryExit", initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	public static boolean hasAspect() {
		// Returns true exactly when the singleton was created, so it reports the same condition
		// that aspectOf checks before it throws.
		if (ajc$perSingletonInstance != null) {
			return true;
		} else {
			return false;
		}
	}

	private static void postClinit() {
		// This is the only place the singleton is assigned. If this constructor throws, the static
		// block records the cause and the instance stays null.
		ajc$perSingletonInstance = new DBDaoImplEntryExit();
	}

}
