/*
 * Traces entry into and return from LdapFilterASTParser methods at DEBUG_MAX, using the parser's
 * static trace logger, which this class installs and reads through its get and set dispatch
 * methods. Loading the class creates the single shared instance that aspectOf hands out. The entry
 * advice rechecks the logger level and stores the result in isLoggable, which every ajc$if guard
 * returns, so exit tracing follows the most recent entry check. There is one after-returning
 * method per return type, plus one for void returns.
 */
package com.ibm.itim.dataservices.ldap.filter.parser;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Entry and exit trace advice for LdapFilterASTParser.
 */
public class LdapFilterASTParserEntryExit {

	/**
	 * Static, so it is shared by every thread and join point; only the static initialiser and the
	 * entry advice write it, so it holds the level check from the most recent traced entry.
	 */
	private static boolean isLoggable;
	
	/**
	 * Kept so that aspectOf can report why the singleton is missing; stays null when creation
	 * succeeded.
	 */
	private static Throwable initFailureCause;
	
	/**
	 * Set once by postClinit during class loading, and left null only if that failed.
	 */
	public static LdapFilterASTParserEntryExit ajc$perSingletonInstance;
	
	/**
	 * Caches the resolved parser class so that Class.forName runs only until the first successful
	 * lookup.
	 */
	static Class parserClass;
	
	static {
		try {
			isLoggable = false;
			// If construction throws, the catch keeps the cause and the instance stays null, so
			// each later aspectOf call fails with that cause instead of class loading failing.
			postClinit();
		}  catch (Throwable thr) {
    		// record why the aspect instance could not be created
    		initFailureCause = thr;
    	}
	}
	
	/**
	 * Resolves the parser class and stores its trace logger in the parser's static slot; it has to
	 * run before any advice, because every advice calls methods on that logger without a null
	 * check.
	 */
	public static void ajc$interFieldInit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParser$__TRC() {
		Class c = parserClass;
		if (c == null) {
	      try {
	        c = Class.forName("com.ibm.itim.dataservices.ldap.filter.parser.LdapFilterASTParser");
	      } catch (ClassNotFoundException e) {
	        // A missing parser class is rethrown as an Error that keeps only the message, so
	        // callers need not handle a checked exception.
	        throw new NoClassDefFoundError(e.getMessage());
	      }
	      parserClass = c;
	    }
		// Goes through the set dispatch rather than calling the parser directly, which keeps every
		// logger write in one method.
		ajc$interFieldSetDispatch$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParser$__TRC(JLogUtil.getTraceLogger(c));
	}
	
	/**
	 * Reads through the parser's accessor instead of a field here, so each advice sees whatever
	 * logger the parser currently holds.
	 */
	public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParser$__TRC() {
        return LdapFilterASTParser.ajc$get$__TRC();
	}
	
    public static void ajc$interFieldSetDispatch$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParser$__TRC(PDLogger logger) {
    	// Writes the parser's static logger, which every parser instance shares.
    	LdapFilterASTParser.ajc$set$__TRC(logger);
    }
			   
	public void ajc$before$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
		// The level is checked again on every entry, so a changed logger level takes effect on the
		// next traced call.
		isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParser$__TRC().isLoggable(Level.DEBUG_MAX); 
		if (isLoggable) {
			Signature signature = thisJoinPoint.getSignature();
			// Logs the declaring type name, the method name and the argument array.
			ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParser$__TRC().entry(Level.DEBUG_MAX,
					signature.getDeclaringType().getName(),
					signature.getName(),
					thisJoinPoint.getArgs());
		}	
	}

	/**
	 * Exit trace for reference return values; the overloads that follow repeat the same call for
	 * each primitive return type, so the value is passed on without a cast.
	 */
	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$2$c29bdfb4(Object returnValue, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParser$__TRC().exit(Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				returnValue);
	}
	
	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$3$8e3a0ceb(boolean returnValue, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParser$__TRC().exit(Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				returnValue);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$4$d4b5197d(char returnValue, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParser$__TRC().exit(Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				returnValue);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$5$72ba8b62(double returnValue, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParser$__TRC().exit(Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				returnValue);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$6$541d1137(float returnValue, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParser$__TRC().exit(Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				returnValue);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$7$7da11117(long returnValue, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParser$__TRC().exit(Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				returnValue);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$8$17eb3104(int returnValue, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParser$__TRC().exit(Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				returnValue);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$9$f5841317(short returnValue, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParser$__TRC().exit(Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				returnValue);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$10$e3c940b(byte returnValue, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParser$__TRC().exit(Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName(),
				returnValue);
	}

	/**
	 * Variant for void methods: there is no return value, so exit is called without one.
	 */
	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit$com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParser$__TRC().exit(Level.DEBUG_MAX,
				signature.getDeclaringType().getName(),
				signature.getName());
	}
	
	// Guards for the after-returning advice; true once entry tracing is enabled.
	public static final boolean ajc$if$38dc6c48() {
		// Each guard reads the shared flag rather than asking the logger again, so an exit is
		// traced only when the latest entry check passed.
		return isLoggable;
	}

	public static final boolean ajc$if$f1ab6fc4() {
		return isLoggable;
	}

	public static final boolean ajc$if$58354032() {
		return isLoggable;
	}

	public static final boolean ajc$if$c91891ad() {
		return isLoggable;
	}

	public static final boolean ajc$if$f86359f8() {
		return isLoggable;
	}

	public static final boolean ajc$if$6fd4a558() {
		return isLoggable;
	}

	public static final boolean ajc$if$2370808b() {
		return isLoggable;
	}

	public static final boolean ajc$if$95731c18() {
		return isLoggable;
	}

	public static final boolean ajc$if$c70b63e4() {
		return isLoggable;
	}

	public static final boolean ajc$if$f6117870() {
		return isLoggable;
	}
	
	/**
	 * Returns the instance made during class loading, or throws NoAspectBoundException carrying
	 * initFailureCause when it was never created.
	 */
	public static LdapFilterASTParserEntryExit aspectOf() {
    	if (ajc$perSingletonInstance == null) {
    		throw new NoAspectBoundException("com_ibm_itim_dataservices_ldap_filter_parser_LdapFilterASTParserEntryExit", 
    											initFailureCause);
    	}
    	return ajc$perSingletonInstance;
    }
	

    /**
     * Reports whether the instance exists without throwing, unlike aspectOf.
     */
    public static boolean hasAspect() {
    	if (ajc$perSingletonInstance != null) {
    		return true;
    	}
    	return false;
    }
	
	private static void postClinit() {
		// Called only from the static initialiser, after isLoggable has been set to false.
		ajc$perSingletonInstance = new LdapFilterASTParserEntryExit();
	}

}
