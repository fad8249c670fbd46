/*
 * Traces entry and exit of methods in SharedAccessPolicyEvaluatorInternal at DEBUG_MAX as an
 * AspectJ singleton aspect. The static initializer builds the single instance, and aspectOf hands
 * it out. The logger lives in a field of the traced class and is read and written through the
 * dispatch accessors. Before advice checks the logger level once per call, stores the answer in
 * the static isLoggable flag and logs the arguments. The if guards return that flag, and the
 * after-returning variants then log the result, one variant per return type.
 */
package com.ibm.itim.pim.authority.store;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class SharedAccessPolicyEvaluatorInternalEntryExit
{
	/**
	 * Shared by every call and thread: it holds whatever the most recent before advice computed,
	 * and the guard methods read it back.
	 */
	private static boolean isLoggable;
	
	/**
	 * Set only when the static initializer fails; aspectOf passes it as the cause of its
	 * NoAspectBoundException so the original error is not lost.
	 */
	private static Throwable initFailureCause;
	
	public static SharedAccessPolicyEvaluatorInternalEntryExit ajc$perSingletonInstance;
	
	/**
	 * Cache of the traced class, filled on the first logger initialization so later calls skip the
	 * Class.forName lookup.
	 */
	static Class traceClass;
	
	static {
		// The flag starts false, so the guards report no tracing until some before advice has run.
		// Any Throwable from creating the instance is kept rather than rethrown, which leaves the
		// singleton null.
		try {isLoggable = false;
		postClinit();
		}
		catch (Throwable ex) {initFailureCause = ex;}
		
	}
	
	/**
	 * Gives the traced class its trace logger. It resolves the class (cached in traceClass), asks
	 * JLogUtil for a logger bound to it and stores that logger through the set accessor. A
	 * ClassNotFoundException is rethrown as NoClassDefFoundError, so a missing class fails as an
	 * unlinked type rather than as a checked error.
	 */
	public static void ajc$interFieldInit$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternal$__TRC()
	{
		Class class1 = traceClass;
		if (class1 == null) {
			try {
				class1 = Class.forName("com.ibm.itim.pim.authority.store.SharedAccessPolicyEvaluatorInternal");
			}
			catch (ClassNotFoundException classnotfoundexception) {
				throw new NoClassDefFoundError(classnotfoundexception.getMessage());
			}
			traceClass = class1;
		}
		ajc$interFieldSetDispatch$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternal$__TRC(JLogUtil.getTraceLogger(class1));
	}
	
	/**
	 * Reads the logger held in the traced class; every advice method goes through here rather than
	 * caching the logger locally.
	 */
	public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternal$__TRC()
	{
		return SharedAccessPolicyEvaluatorInternal.ajc$get$__TRC();
	}
	
	/**
	 * Writes the logger into the traced class's field through its static setter.
	 */
	public static void ajc$interFieldSetDispatch$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternal$__TRC(PDLogger setter)
	{
		SharedAccessPolicyEvaluatorInternal.ajc$set$__TRC(setter);
	}
	
	/**
	 * Runs before each advised call. The level test is redone on every call, so a change in trace
	 * settings takes effect at the next entry. When tracing is enabled, entry receives the
	 * declaring type name, the method name and the argument array; a call m(3, "x") on the traced
	 * class logs that class name, "m" and {3, "x"}.
	 */
	public void ajc$before$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$1$cd102c33(JoinPoint thisJoinPoint)
	{
		isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternal$__TRC().isLoggable(com.ibm.log.Level.DEBUG_MAX);
		if (isLoggable) {
			Signature signature = thisJoinPoint.getSignature();
			ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternal$__TRC().entry(com.ibm.log.Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), thisJoinPoint.getArgs());
		}
		return ;
	}
	
	/**
	 * Exit logging for calls that return an object. Only the static part of the join point is
	 * needed, since the name and declaring type come from the signature and the value arrives as
	 * o.
	 */
	public void ajc$afterReturning$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$2$c29bdfb4(Object o, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternal$__TRC().exit(com.ibm.log.Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), o);
	}
	
	/**
	 * The primitive variants below repeat the object variant for boolean, char, double, float,
	 * long, int, short and byte, so each result reaches exit with its own type instead of going
	 * through the Object parameter.
	 */
	public void ajc$afterReturning$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$3$8e3a0ceb(boolean z, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternal$__TRC().exit(com.ibm.log.Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), z);
	}
	
	public void ajc$afterReturning$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$4$d4b5197d(char c, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternal$__TRC().exit(com.ibm.log.Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), c);
	}
	
	public void ajc$afterReturning$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$5$72ba8b62(double d, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternal$__TRC().exit(com.ibm.log.Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), d);
	}
	
	public void ajc$afterReturning$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$6$541d1137(float f, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternal$__TRC().exit(com.ibm.log.Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), f);
	}
	
	public void ajc$afterReturning$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$7$7da11117(long l, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternal$__TRC().exit(com.ibm.log.Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), l);
	}
	
	public void ajc$afterReturning$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$8$17eb3104(int i, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternal$__TRC().exit(com.ibm.log.Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), i);
	}
	
	public void ajc$afterReturning$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$9$f5841317(short shortValue, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternal$__TRC().exit(com.ibm.log.Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), shortValue);
	}
	
	public void ajc$afterReturning$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$10$e3c940b(byte byteValue, JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternal$__TRC().exit(com.ibm.log.Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), byteValue);
	}
	
	/**
	 * Variant for methods with no result: exit is called without a value.
	 */
	public void ajc$afterReturning$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart)
	{
		Signature signature = thisJoinPointStaticPart.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit$com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternal$__TRC().exit(com.ibm.log.Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName());
	}
	
	// Pointcut guards: each reports whether tracing was enabled at method entry.
	public static final boolean ajc$if$56305cb1()
	{
		return isLoggable;
	}
	
	public static final boolean ajc$if$4099422d()
	{
		return isLoggable;
	}
	
	public static final boolean ajc$if$b3c92b9b()
	{
		return isLoggable;
	}
	
	public static final boolean ajc$if$77614796()
	{
		return isLoggable;
	}
	
	public static final boolean ajc$if$f828f261()
	{
		return isLoggable;
	}
	
	public static final boolean ajc$if$75458dc1()
	{
		return isLoggable;
	}
	
	public static final boolean ajc$if$f44a9774()
	{
		return isLoggable;
	}
	
	public static final boolean ajc$if$254aa481()
	{
		return isLoggable;
	}
	
	public static final boolean ajc$if$bea2264d()
	{
		return isLoggable;
	}
	
	public static final boolean ajc$if$1c3314d9()
	{
		return isLoggable;
	}
	
	/**
	 * Returns the one instance built at class initialization. If that failed, the instance is null
	 * and this throws NoAspectBoundException carrying initFailureCause.
	 */
	public static SharedAccessPolicyEvaluatorInternalEntryExit aspectOf()
	{
		if (ajc$perSingletonInstance == null)
			throw new NoAspectBoundException("com_ibm_itim_pim_authority_store_SharedAccessPolicyEvaluatorInternalEntryExit", initFailureCause);
		else
			return ajc$perSingletonInstance;
	}
	
	/**
	 * True exactly when static initialization produced the instance.
	 */
	public static boolean hasAspect()
	{
		if (ajc$perSingletonInstance != null)
			return true;
		else
			return false;
	}
	
	/**
	 * Called from the static initializer; any exception it throws is what ends up in
	 * initFailureCause.
	 */
	private static void postClinit() {
		ajc$perSingletonInstance = new SharedAccessPolicyEvaluatorInternalEntryExit();
	}
}
