/*
 * Traces calls into JSAttributeValueFactory at the DEBUG_MAX level through one lazily checked
 * singleton. The class's static initializer builds that singleton, and aspectOf hands it out. The
 * interFieldInit method resolves the factory class, gets a trace logger for it and stores it
 * through the factory's ajc$set$__TRC. The before method then refreshes the shared isLoggable flag
 * from that logger and logs method entry with arguments. Each afterReturning method logs the exit
 * with the return value of one Java type, or with none for void.
 */
package com.ibm.itim.fesiextensions;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class JSAttributeValueFactoryEntryExit {
	/**
	 * Shared by every traced call on every thread, so its value is whatever the most recent before
	 * call saw. It stays false until the first before call.
	 */
	private static boolean isLoggable = false;

	
	/**
	 * Fails with NoAspectBoundException only when the static initializer could not build the
	 * singleton. The stored initFailureCause is attached so the original error is not lost.
	 */
	public static JSAttributeValueFactoryEntryExit aspectOf() {
		if (JSAttributeValueFactoryEntryExit.ajc$perSingletonInstance == null) {
			throw new NoAspectBoundException(
					"com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit",
					JSAttributeValueFactoryEntryExit.initFailureCause);
		} else {
			return JSAttributeValueFactoryEntryExit.ajc$perSingletonInstance;
		}
	}
	
	/**
	 * Reports whether the singleton exists, without throwing.
	 */
	public static boolean hasAspect() {
		if (JSAttributeValueFactoryEntryExit.ajc$perSingletonInstance != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Holds any Throwable from building the singleton, for aspectOf to report later.
	 */
	private static Throwable initFailureCause;
	
	static {
		// Catching Throwable keeps class loading from failing. The error surfaces later, at the
		// first aspectOf call.
		try {
			ajc$postClinit();
		} catch (Throwable e) {
			initFailureCause = e;
		}
	}
	
	/**
	 * Declared after the static block but with no initializer, so the value assigned in that block
	 * is not overwritten. Adding "= null" here would reset it and make every aspectOf call throw.
	 */
	public static JSAttributeValueFactoryEntryExit ajc$perSingletonInstance;
	
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new JSAttributeValueFactoryEntryExit();
	}
	
	/**
	 * Caches the resolved factory class so Class.forName runs at most once after a successful
	 * lookup.
	 */
	static Class jsAttributeValueFactoryClass;
	
	/**
	 * Must run before any before or afterReturning call. Those calls read the logger stored here
	 * and would fail with a NullPointerException if it were still unset.
	 */
	public static void ajc$interFieldInit$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$com_ibm_itim_fesiextensions_JSAttributeValueFactory$__TRC() {
		Class factoryClass = jsAttributeValueFactoryClass;
		if (factoryClass == null) {
			try {
				factoryClass = Class.forName(
						"com.ibm.itim.fesiextensions.JSAttributeValueFactory");
			} catch (ClassNotFoundException e) {
				// Turns the checked ClassNotFoundException into an Error, since this method
				// declares no checked exceptions.
				throw new NoClassDefFoundError(e.getMessage());
			}
			jsAttributeValueFactoryClass = factoryClass;
		}

		// The logger is built for the factory class, not for this class, so trace output is filed
		// under the factory.
		ajc$interFieldSetDispatch$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$com_ibm_itim_fesiextensions_JSAttributeValueFactory$__TRC(
				JLogUtil.getTraceLogger(factoryClass));
	}
	
	/**
	 * Reads the logger through the factory's static accessor. That accessor is the only path the
	 * methods here use to reach it.
	 */
	public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$com_ibm_itim_fesiextensions_JSAttributeValueFactory$__TRC() {
		return JSAttributeValueFactory.ajc$get$__TRC();
	}
	
	public static void ajc$interFieldSetDispatch$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$com_ibm_itim_fesiextensions_JSAttributeValueFactory$__TRC(
			PDLogger logger) {
		JSAttributeValueFactory.ajc$set$__TRC(logger);
	}
	
	/**
	 * Entry tracing for a factory method. The declaring type, method name and full argument array
	 * come from the join point.
	 */
	public void ajc$before$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$1$cd102c33(
			JoinPoint thisJoinPoint) {
		// Recomputed on every entry, so a change to the logger's level takes effect from the next
		// call onward.
		isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$com_ibm_itim_fesiextensions_JSAttributeValueFactory$__TRC()
				.isLoggable(Level.DEBUG_MAX);
		// Skips building the signature and argument details when DEBUG_MAX is off.
		if (ajc$if$9363bac1()) {
			Signature signature = thisJoinPoint.getSignature();
			ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$com_ibm_itim_fesiextensions_JSAttributeValueFactory$__TRC()
					.entry(Level.DEBUG_MAX,
							signature.getDeclaringType().getName(), signature.getName(),
							thisJoinPoint.getArgs());
		}

	}
	
	/**
	 * Each ajc$if method returns the same shared flag. A caller can test one before invoking the
	 * matching afterReturning method, since those methods log without checking it.
	 */
	public static final boolean ajc$if$9363bac1() {
		return isLoggable;
	}
	
	/**
	 * Exit tracing for methods that return an object. The returned value is passed to exit
	 * unchanged.
	 */
	public void ajc$afterReturning$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$2$c29bdfb4(
			Object value, JoinPoint.StaticPart thisJoinPoint) {
		Object returnValue = value;
		Signature signature = thisJoinPoint.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$com_ibm_itim_fesiextensions_JSAttributeValueFactory$__TRC()
				.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(),
						signature.getName(), returnValue);
	}
	
	public static final boolean ajc$if$9f88bdc5() {
		return isLoggable;
	}
	
	/**
	 * The same exit logging as the object variant, typed for boolean. The char, double, float,
	 * long, int, short and byte variants below differ only in their parameter type.
	 */
	public void ajc$afterReturning$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$3$8e3a0ceb(
			boolean value, JoinPoint.StaticPart thisJoinPoint) {
		boolean returnValue = value;
		Signature signature = thisJoinPoint.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$com_ibm_itim_fesiextensions_JSAttributeValueFactory$__TRC()
				.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(),
						signature.getName(), returnValue);
	}
	
	public static final boolean ajc$if$3a6ed297() {
		return isLoggable;
	}
	
	public void ajc$afterReturning$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$4$d4b5197d(
			char value, JoinPoint.StaticPart thisJoinPoint) {
		char returnValue = value;
		Signature signature = thisJoinPoint.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$com_ibm_itim_fesiextensions_JSAttributeValueFactory$__TRC()
				.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(),
						signature.getName(), returnValue);
	}
	
	public static final boolean ajc$if$883db53c() {
		return isLoggable;
	}
	
	public void ajc$afterReturning$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$5$72ba8b62(
			double value, JoinPoint.StaticPart thisJoinPoint) {
		double returnValue = value;
		Signature signature = thisJoinPoint.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$com_ibm_itim_fesiextensions_JSAttributeValueFactory$__TRC()
				.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(),
						signature.getName(), returnValue);
	}
	
	public static final boolean ajc$if$10bc4f11() {
		return isLoggable;
	}
	
	public void ajc$afterReturning$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$6$541d1137(
			float value, JoinPoint.StaticPart thisJoinPoint) {
		float returnValue = value;
		Signature signature = thisJoinPoint.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$com_ibm_itim_fesiextensions_JSAttributeValueFactory$__TRC()
				.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(),
						signature.getName(), returnValue);
	}
	
	public static final boolean ajc$if$63407b1() {
		return isLoggable;
	}
	
	public void ajc$afterReturning$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$7$7da11117(
			long value, JoinPoint.StaticPart thisJoinPoint) {
		long returnValue = value;
		Signature signature = thisJoinPoint.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$com_ibm_itim_fesiextensions_JSAttributeValueFactory$__TRC()
				.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(),
						signature.getName(), returnValue);
	}
	
	public static final boolean ajc$if$1c94f59e() {
		return isLoggable;
	}
	
	public void ajc$afterReturning$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$8$17eb3104(
			int value, JoinPoint.StaticPart thisJoinPoint) {
		int returnValue = value;
		Signature signature = thisJoinPoint.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$com_ibm_itim_fesiextensions_JSAttributeValueFactory$__TRC()
				.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(),
						signature.getName(), returnValue);
	}
	
	public static final boolean ajc$if$169b98f1() {
		return isLoggable;
	}
	
	public void ajc$afterReturning$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$9$f5841317(
			short value, JoinPoint.StaticPart thisJoinPoint) {
		short returnValue = value;
		Signature signature = thisJoinPoint.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$com_ibm_itim_fesiextensions_JSAttributeValueFactory$__TRC()
				.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(),
						signature.getName(), returnValue);
	}
	
	public static final boolean ajc$if$f4ae95a5() {
		return isLoggable;
	}
	
	public void ajc$afterReturning$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$10$e3c940b(
			byte value, JoinPoint.StaticPart thisJoinPoint) {
		byte returnValue = value;
		Signature signature = thisJoinPoint.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$com_ibm_itim_fesiextensions_JSAttributeValueFactory$__TRC()
				.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(),
						signature.getName(), returnValue);
	}
	
	public static final boolean ajc$if$1f260d99() {
		return isLoggable;
	}
	
	/**
	 * Exit tracing for void methods, so exit receives no return value.
	 */
	public void ajc$afterReturning$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$11$96b80ff(
			JoinPoint.StaticPart thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSAttributeValueFactoryEntryExit$com_ibm_itim_fesiextensions_JSAttributeValueFactory$__TRC()
				.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(),
						signature.getName());
	}
	
}
