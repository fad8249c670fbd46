/*
 * Logs entry to and exit from FilterSubStatements methods at the DEBUG_MAX trace level, using a
 * single shared instance of this AspectJ aspect. The static initializer builds that instance, and
 * aspectOf either returns it or reports why it could not be built. The trace logger is a field on
 * FilterSubStatements and is read and written only through the two dispatch methods. The entry
 * advice refreshes the shared isLoggable flag before logging, and the exit advice, one method per
 * result type, logs the method name and its result.
 */
package com.ibm.itim.dataservices.ldap.filter.model;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Aspect for automatic logging of entry and exit of methods
 */
public class FilterSubStatementsEntryExit {
	/**
	 * Overwritten each time the entry advice runs, and false until the first advised call.
	 */
	private static boolean isLoggable;
	/**
	 * Stays null when the initializer succeeds; otherwise it holds the error that aspectOf
	 * attaches to its NoAspectBoundException.
	 */
	private static Throwable initFailureCause;

	static {
		// Any Throwable is caught here rather than passed on, so class loading never fails on this
		// step. A failed build leaves the singleton null, which shows up later through aspectOf
		// and hasAspect.
		try {
			isLoggable = false;
			postClinit();
		}
		catch (Throwable ex) {
			initFailureCause = ex;
		}
	}

	/**
	 * Caches the class looked up by name, so the reflective lookup runs only until it first
	 * succeeds.
	 */
	static Class traceClass;

	/**
	 * Installs the trace logger on FilterSubStatements: the class is resolved by name on first
	 * use, and the logger that JLogUtil.getTraceLogger returns for it is stored through the setter
	 * dispatch.
	 */
	public static void ajc$interFieldInit$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatements$__TRC() {
		Class cls = traceClass;
		if (cls == null) {
			String clsName = "com.ibm.itim.dataservices.ldap.filter.model.FilterSubStatements";
			try {
				cls = Class.forName(clsName);
			}
			catch (ClassNotFoundException cnfe) {
				// A missing class becomes a NoClassDefFoundError that carries only the original
				// message, so callers see a linkage error rather than a checked exception.
				throw new NoClassDefFoundError(cnfe.getMessage());
			}
			traceClass = cls;
		}
		// Runs on every call, even when the class came from the cache, so each call replaces the
		// stored logger with a fresh lookup.
		ajc$interFieldSetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatements$__TRC(JLogUtil.getTraceLogger(cls));
	}

	/**
	 * Every advice method reads the logger through here, so the logger itself stays a field on
	 * FilterSubStatements.
	 */
	public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatements$__TRC() {
		return FilterSubStatements.ajc$get$__TRC();
	}

	public static void ajc$interFieldSetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatements$__TRC(PDLogger t) {
		FilterSubStatements.ajc$set$__TRC(t);
	}

	/**
	 * Entry advice. The flag is recomputed on every entry, so a change to the trace level takes
	 * effect at the next advised call.
	 */
	public void ajc$before$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$1$cd102c33(JoinPoint tjp) {

		isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatements$__TRC().isLoggable(Level.DEBUG_MAX);

		// The signature and argument array are fetched only when DEBUG_MAX is enabled; otherwise
		// the call costs one level check. For example, with tracing below DEBUG_MAX, isLoggable
		// becomes false and nothing is written.
		if (isLoggable) {
			Signature sig = tjp.getSignature();
			ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatements$__TRC().entry(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), tjp.getArgs());
		}
	}

	/**
	 * Exit advice for methods that return an object: it logs the declaring type name, the method
	 * name and the result at DEBUG_MAX. Only the static join-point part is taken because no
	 * arguments are needed at exit.
	 */
	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$2$c29bdfb4(Object result, JoinPoint.StaticPart tjp) {
		Signature sig = tjp.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatements$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), result);
	}

	/**
	 * Same as the object version but for a boolean result; the overloads that follow differ only
	 * in the declared type of the result.
	 */
	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$3$8e3a0ceb(boolean result, JoinPoint.StaticPart tjp) {
		Signature sig = tjp.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatements$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), result);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$4$d4b5197d(char result, JoinPoint.StaticPart tjp) {
		Signature sig = tjp.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatements$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), result);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$5$72ba8b62(double result, JoinPoint.StaticPart tjp) {
		Signature sig = tjp.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatements$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), result);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$6$541d1137(float result, JoinPoint.StaticPart tjp) {
		Signature sig = tjp.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatements$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), result);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$7$7da11117(long result, JoinPoint.StaticPart tjp) {
		Signature sig = tjp.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatements$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), result);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$8$17eb3104(int result, JoinPoint.StaticPart tjp) {
		Signature sig = tjp.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatements$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), result);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$9$f5841317(short result, JoinPoint.StaticPart tjp) {
		Signature sig = tjp.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatements$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), result);
	}

	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$10$e3c940b(byte result, JoinPoint.StaticPart tjp) {
		Signature sig = tjp.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatements$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), result);
	}

	/**
	 * Exit advice for methods with no result, so exit is called without a result argument.
	 */
	public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$11$96b80ff(JoinPoint.StaticPart tjp) {
		Signature sig = tjp.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatements$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName());
	}

	/**
	 * Returns the flag last stored by the entry advice; each of the nine getters below returns the
	 * same flag.
	 */
	public static final boolean ajc$if$d3183296() {
		return isLoggable;
	}

	public static final boolean ajc$if$12dccf9a() {
		return isLoggable;
	}

	public static final boolean ajc$if$68c0396c() {
		return isLoggable;
	}

	public static final boolean ajc$if$d7bf4c91() {
		return isLoggable;
	}

	public static final boolean ajc$if$5524cee6() {
		return isLoggable;
	}

	public static final boolean ajc$if$eac9786() {
		return isLoggable;
	}

	public static final boolean ajc$if$b15f09f3() {
		return isLoggable;
	}

	public static final boolean ajc$if$940448c6() {
		return isLoggable;
	}

	public static final boolean ajc$if$959dd77a() {
		return isLoggable;
	}

	public static final boolean ajc$if$27d016e() {
		return isLoggable;
	}

	/**
	 * Access the single instance of this aspect
	 */
	public static FilterSubStatementsEntryExit aspectOf() {
		// A null instance means the static initializer failed, and the stored cause is passed
		// along so the original error stays visible.
		if (FilterSubStatementsEntryExit.ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("com_ibm_itim_dataservices_ldap_filter_model_FilterSubStatementsEntryExit",
					initFailureCause);
		}
		return FilterSubStatementsEntryExit.ajc$perSingletonInstance;
	}

	/**
	 * Return whether there is a single instance of the aspect available.
	 */
	public static boolean hasAspect() {
		// False exactly when aspectOf would throw.
		return FilterSubStatementsEntryExit.ajc$perSingletonInstance != null;
	}

	/**
	 * Creates the singleton instance.
	 */
	private static void postClinit() {
		// Called from inside the static initializer's try, so an exception from the constructor
		// lands in initFailureCause instead of escaping.
		FilterSubStatementsEntryExit.ajc$perSingletonInstance = new FilterSubStatementsEntryExit();
	}

	/**
	 * Singleton instance
	 */
	public static FilterSubStatementsEntryExit ajc$perSingletonInstance;
}
