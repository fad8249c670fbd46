/*
 * Singleton AspectJ aspect that traces entry to and exit from AccountExtensions methods at
 * DEBUG_MAX. The trace logger lives in a static field of AccountExtensions and is reached only
 * through the get and set dispatchers here. Entry advice checks the level and stores the answer in
 * a static flag. The ajc$if methods report that flag. Exit advice logs the return value for
 * object, primitive and void results. The static block creates the one instance, and aspectOf
 * hands it out or reports why it is missing.
 */
package com.ibm.itim.workflowextensions;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Entry/exit trace aspect for AccountExtensions, in its woven (AspectJ-compiled) form.
 */
public class AccountExtensionsEntryExit {
	/**
	 * Result of the latest entry-level check. It is static, so it is shared by all threads and all
	 * advised methods and holds whatever the most recent entry advice wrote.
	 */
	private static boolean isLoggable;
	/**
	 * Keeps any Throwable raised while the class initialized, so aspectOf can pass it on as the
	 * cause.
	 */
	private static Throwable ajc$initFailureCause;
	/**
	 * The one aspect instance, set only by ajc$postClinit. It stays null if initialization threw.
	 */
	public static AccountExtensionsEntryExit ajc$perSingletonInstance;
	/**
	 * Cached Class object for AccountExtensions, filled the first time the logger is initialized.
	 */
	static Class class$0;

	static {
		// Class loading still completes if creating the instance fails. The failure surfaces
		// later, through aspectOf, as a NoAspectBoundException.
		try {
			isLoggable = false;
			ajc$postClinit();
		} catch (Throwable e) {
			ajc$initFailureCause = e;
		}
	}

	// Initializes the trace logger introduced into AccountExtensions
	public static void ajc$interFieldInit$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$com_ibm_itim_workflowextensions_AccountExtensions$__TRC() {
		Class targetClass = class$0;
		// AccountExtensions is resolved by name only once and then reused. If it cannot be found,
		// the checked ClassNotFoundException becomes an unchecked NoClassDefFoundError.
		if (targetClass == null) {
			try {
				targetClass = Class.forName("com.ibm.itim.workflowextensions.AccountExtensions");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			class$0 = targetClass;
		}
		// The logger is named after AccountExtensions rather than this aspect. It is written into
		// that class's static field through the set dispatcher.
		ajc$interFieldSetDispatch$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$com_ibm_itim_workflowextensions_AccountExtensions$__TRC(JLogUtil.getTraceLogger(targetClass));
	}

	/**
	 * Reads through AccountExtensions' static accessor, so this aspect never holds its own copy of
	 * the logger.
	 */
	public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$com_ibm_itim_workflowextensions_AccountExtensions$__TRC() {
		return AccountExtensions.ajc$get$__TRC();
	}

	public static void ajc$interFieldSetDispatch$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$com_ibm_itim_workflowextensions_AccountExtensions$__TRC(PDLogger logger) {
		AccountExtensions.ajc$set$__TRC(logger);
	}

	// Logs method entry and remembers whether exit should be logged too
	public void ajc$before$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
		// The level is checked once per entry. The result goes into the static flag, where the
		// ajc$if methods can report it without checking again.
		isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$com_ibm_itim_workflowextensions_AccountExtensions$__TRC()
				.isLoggable(Level.DEBUG_MAX);
		if (isLoggable) {
			// The declaring type name, the method name and the raw argument array from the join
			// point are passed to the entry trace.
			Signature signature = thisJoinPoint.getSignature();
			ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$com_ibm_itim_workflowextensions_AccountExtensions$__TRC()
					.entry(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(),
					thisJoinPoint.getArgs());
		}
	}

	/**
	 * Exit advice for methods that return an object. It does no level check of its own and calls
	 * exit every time it is invoked.
	 */
	public void ajc$afterReturning$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$2$c29bdfb4(Object returnValue,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$com_ibm_itim_workflowextensions_AccountExtensions$__TRC()
				.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
	}

	/**
	 * This overload and the seven after it, for char, double, float, long, int, short and byte,
	 * differ only in the type of the return value passed to exit.
	 */
	public void ajc$afterReturning$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$3$8e3a0ceb(boolean returnValue,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$com_ibm_itim_workflowextensions_AccountExtensions$__TRC()
				.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
	}

	public void ajc$afterReturning$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$4$d4b5197d(char returnValue,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$com_ibm_itim_workflowextensions_AccountExtensions$__TRC()
				.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
	}

	public void ajc$afterReturning$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$5$72ba8b62(double returnValue,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$com_ibm_itim_workflowextensions_AccountExtensions$__TRC()
				.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
	}

	public void ajc$afterReturning$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$6$541d1137(float returnValue,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$com_ibm_itim_workflowextensions_AccountExtensions$__TRC()
				.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
	}

	public void ajc$afterReturning$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$7$7da11117(long returnValue,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$com_ibm_itim_workflowextensions_AccountExtensions$__TRC()
				.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
	}

	public void ajc$afterReturning$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$8$17eb3104(int returnValue,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$com_ibm_itim_workflowextensions_AccountExtensions$__TRC()
				.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
	}

	public void ajc$afterReturning$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$9$f5841317(short returnValue,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$com_ibm_itim_workflowextensions_AccountExtensions$__TRC()
				.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
	}

	public void ajc$afterReturning$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$10$e3c940b(byte returnValue,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$com_ibm_itim_workflowextensions_AccountExtensions$__TRC()
				.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
	}

	/**
	 * Exit advice for void methods; exit is called without a return value.
	 */
	public void ajc$afterReturning$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_AccountExtensionsEntryExit$com_ibm_itim_workflowextensions_AccountExtensions$__TRC()
				.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName());
	}

	/**
	 * All ten of these methods return the same static flag, whatever the surrounding method or
	 * thread.
	 */
	public static final boolean ajc$if$c480a282() {
		return isLoggable;
	}

	public static final boolean ajc$if$bd529686() {
		return isLoggable;
	}

	public static final boolean ajc$if$ddfbb7d8() {
		return isLoggable;
	}

	public static final boolean ajc$if$66fcffbd() {
		return isLoggable;
	}

	public static final boolean ajc$if$920ad2() {
		return isLoggable;
	}

	public static final boolean ajc$if$93df6b72() {
		return isLoggable;
	}

	public static final boolean ajc$if$df8cf09f() {
		return isLoggable;
	}

	public static final boolean ajc$if$1f7a4cb2() {
		return isLoggable;
	}

	public static final boolean ajc$if$c7cce666() {
		return isLoggable;
	}

	public static final boolean ajc$if$5e9cb5a() {
		return isLoggable;
	}

	/**
	 * Throws NoAspectBoundException with the stored initialization failure as its cause when there
	 * is no instance. Otherwise it returns the same instance on every call.
	 */
	public static AccountExtensionsEntryExit aspectOf() {
		if (ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException("com_ibm_itim_workflowextensions_AccountExtensionsEntryExit",
					ajc$initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	/**
	 * Lets a caller test for the instance without risking the exception from aspectOf.
	 */
	public static boolean hasAspect() {
		if (ajc$perSingletonInstance != null) {
			return true;
		}
		return false;
	}

	/**
	 * Called only from the static block, so one instance is made per class load.
	 */
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new AccountExtensionsEntryExit();
	}

}
