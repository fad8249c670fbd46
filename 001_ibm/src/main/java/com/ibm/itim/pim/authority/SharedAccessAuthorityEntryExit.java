/*
 * Writes trace records for methods of SharedAccessAuthority at the DEBUG_MAX level, through a
 * PDLogger held in a static field on that class and reached only through the get and set dispatch
 * methods here. The before advice reads the logger's current DEBUG_MAX setting into the static
 * isLoggable flag and, when it is on, logs an entry with the declaring type, the method name and
 * the arguments. The after-returning variants log an exit with the returned value: one for Object,
 * one for each of the eight primitive types, and one that passes no value. The ajc$if methods hand
 * back that same shared flag. One instance is built during static initialization, and aspectOf
 * reports any failure from that step.
 */
package com.ibm.itim.pim.authority;

import com.ibm.itim.logging.JLogUtil;

@java.lang.SuppressWarnings("all")
public class SharedAccessAuthorityEntryExit {
	
	/**
	 * Set once by postClinit during static initialization; it stays null only if that step threw,
	 * which is the case aspectOf and hasAspect test for.
	 */
	public static SharedAccessAuthorityEntryExit ajc$perSingletonInstance;
	
	/**
	 * Shared by every call and thread, so it holds whatever the most recent before advice read
	 * from the logger.
	 */
	private static boolean isLoggable = false;
	
	/**
	 * Keeps the Throwable from static initialization instead of letting class loading fail, so
	 * aspectOf can attach it to the NoAspectBoundException it throws.
	 */
	private static Throwable initFailureCause;
	static {
		try{
			isLoggable = false;
			// Any Throwable from creating the instance is caught below, leaving
			// ajc$perSingletonInstance null.
			postClinit();
		} catch(Throwable x) {
			initFailureCause = x;
		}
	}
	
	/**
	 * Looks up SharedAccessAuthority by name only on the first call and caches it in
	 * sharedAccessAuthorityClass. It then asks JLogUtil for that class's trace logger and stores
	 * it on SharedAccessAuthority. The advice methods read the logger back through the get
	 * dispatch, so this must run before any of them.
	 */
	public static void ajc$interFieldInit$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$com_ibm_itim_pim_authority_SharedAccessAuthority$__TRC(){
		Class class_ = sharedAccessAuthorityClass;
		if (class_ == null) {
			try {
				class_ = java.lang.Class
				.forName("com.ibm.itim.pim.authority.SharedAccessAuthority");
			} catch (java.lang.ClassNotFoundException ex) {
				// Only the message of the ClassNotFoundException carries over into the error.
				throw new java.lang.NoClassDefFoundError(ex.getMessage());
			}
			sharedAccessAuthorityClass = class_;
		}
		ajc$interFieldSetDispatch$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$com_ibm_itim_pim_authority_SharedAccessAuthority$__TRC(JLogUtil.getTraceLogger(class_));
	}
	
	/**
	 * Every advice method fetches the logger through here on each call, so a logger replaced
	 * through the set dispatch takes effect on the next traced call.
	 */
	public static com.ibm.log.PDLogger ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$com_ibm_itim_pim_authority_SharedAccessAuthority$__TRC(){
		return SharedAccessAuthority.ajc$get$__TRC();
	}
	
	public static void ajc$interFieldSetDispatch$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$com_ibm_itim_pim_authority_SharedAccessAuthority$__TRC(final com.ibm.log.PDLogger ajc$target){
		SharedAccessAuthority.ajc$set$__TRC(ajc$target);
	}
	
	/**
	 * Package-private cache of the looked-up class. It stays null until the first call to the
	 * initializer above.
	 */
	static Class sharedAccessAuthorityClass;
	
	/**
	 * Reads the logger's level on every call instead of once, so a level change at run time takes
	 * effect on the next traced method. With DEBUG_MAX off, the argument array is never fetched.
	 */
	public void ajc$before$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$1$cd102c33(final org.aspectj.lang.JoinPoint thisJoinPoint){
		isLoggable=ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$com_ibm_itim_pim_authority_SharedAccessAuthority$__TRC().isLoggable(com.ibm.log.Level.DEBUG_MAX);
		if (isLoggable) {
			org.aspectj.lang.Signature signature = thisJoinPoint
			.getSignature();
			ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$com_ibm_itim_pim_authority_SharedAccessAuthority$__TRC().entry(com.ibm.log.Level.DEBUG_MAX,
					signature.getDeclaringType().getName(), signature
					.getName(), thisJoinPoint.getArgs());
		}
	}
	
	/**
	 * Exit record for methods that return an object. No level test happens here; the call goes
	 * straight to the logger's exit method at DEBUG_MAX with the type name, method name and
	 * result.
	 */
	public void ajc$afterReturning$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$2$c29bdfb4(final java.lang.Object ajc$result,
			final org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		org.aspectj.lang.Signature signature = thisJoinPointStaticPart
		.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$com_ibm_itim_pim_authority_SharedAccessAuthority$__TRC().exit(com.ibm.log.Level.DEBUG_MAX,
				signature.getDeclaringType().getName(), signature.getName(),
				ajc$result);
	}
	
	/**
	 * Same exit record as the Object variant. This method and the ones down to the byte variant
	 * differ only in the declared result type, here boolean.
	 */
	public void ajc$afterReturning$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$3$8e3a0ceb(final boolean ajc$result,
			final org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		org.aspectj.lang.Signature signature = thisJoinPointStaticPart
		.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$com_ibm_itim_pim_authority_SharedAccessAuthority$__TRC().exit(com.ibm.log.Level.DEBUG_MAX,
				signature.getDeclaringType().getName(), signature.getName(),
				ajc$result);
	}
	
	public void ajc$afterReturning$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$4$d4b5197d(final char ajc$result,
			final org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		org.aspectj.lang.Signature signature = thisJoinPointStaticPart
		.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$com_ibm_itim_pim_authority_SharedAccessAuthority$__TRC().exit(com.ibm.log.Level.DEBUG_MAX,
				signature.getDeclaringType().getName(), signature.getName(),
				ajc$result);
	}
	
	public void ajc$afterReturning$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$5$72ba8b62(final double ajc$result,
			final org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		org.aspectj.lang.Signature signature = thisJoinPointStaticPart
		.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$com_ibm_itim_pim_authority_SharedAccessAuthority$__TRC().exit(com.ibm.log.Level.DEBUG_MAX,
				signature.getDeclaringType().getName(), signature.getName(),
				ajc$result);
	}
	
	public void ajc$afterReturning$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$6$541d1137(final float ajc$result,
			final org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		org.aspectj.lang.Signature signature = thisJoinPointStaticPart
		.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$com_ibm_itim_pim_authority_SharedAccessAuthority$__TRC().exit(com.ibm.log.Level.DEBUG_MAX,
				signature.getDeclaringType().getName(), signature.getName(),
				ajc$result);
	}
	
	public void ajc$afterReturning$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$7$7da11117(final long ajc$result,
			final org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		org.aspectj.lang.Signature signature = thisJoinPointStaticPart
		.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$com_ibm_itim_pim_authority_SharedAccessAuthority$__TRC().exit(com.ibm.log.Level.DEBUG_MAX,
				signature.getDeclaringType().getName(), signature.getName(),
				ajc$result);
	}
	
	public void ajc$afterReturning$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$8$17eb3104(final int ajc$result,
			final org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		org.aspectj.lang.Signature signature = thisJoinPointStaticPart
		.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$com_ibm_itim_pim_authority_SharedAccessAuthority$__TRC().exit(com.ibm.log.Level.DEBUG_MAX,
				signature.getDeclaringType().getName(), signature.getName(),
				ajc$result);
	}
	
	public void ajc$afterReturning$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$9$f5841317(final short ajc$result,
			final org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		org.aspectj.lang.Signature signature = thisJoinPointStaticPart
		.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$com_ibm_itim_pim_authority_SharedAccessAuthority$__TRC().exit(com.ibm.log.Level.DEBUG_MAX,
				signature.getDeclaringType().getName(), signature.getName(),
				ajc$result);
	}
	
	public void ajc$afterReturning$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$10$e3c940b(final byte ajc$result,
			final org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		org.aspectj.lang.Signature signature = thisJoinPointStaticPart
		.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$com_ibm_itim_pim_authority_SharedAccessAuthority$__TRC().exit(com.ibm.log.Level.DEBUG_MAX,
				signature.getDeclaringType().getName(), signature.getName(),
				ajc$result);
	}
	
	/**
	 * Exit record for methods that return no value, so exit is called without a result argument.
	 */
	public void ajc$afterReturning$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$11$96b80ff(final org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart){
		org.aspectj.lang.Signature signature = thisJoinPointStaticPart
		.getSignature();
		ajc$interFieldGetDispatch$com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit$com_ibm_itim_pim_authority_SharedAccessAuthority$__TRC().exit(com.ibm.log.Level.DEBUG_MAX,
				signature.getDeclaringType().getName(), signature.getName());
	}
	
	/**
	 * Each of these ten guards returns the shared flag stored by the latest before advice rather
	 * than asking the logger again.
	 */
	public static final boolean ajc$if$9047615b(){
		return isLoggable;
	}
	
	public static final boolean ajc$if$f324dcd7(){
		return isLoggable;
	}
	
	public static final boolean ajc$if$4f094945(){
		return isLoggable;
	}
	
	public static final boolean ajc$if$747cf0c0(){
		return isLoggable;
	}
	
	public static final boolean ajc$if$b33faf0b(){
		return isLoggable;
	}
	
	public static final boolean ajc$if$8673ba6b(){
		return isLoggable;
	}
	
	public static final boolean ajc$if$5f9a5b9e(){
		return isLoggable;
	}
	
	public static final boolean ajc$if$1757b12b(){
		return isLoggable;
	}
	
	public static final boolean ajc$if$ca3110f7(){
		return isLoggable;
	}
	
	public static final boolean ajc$if$ab29bd83(){
		return isLoggable;
	}

	public static SharedAccessAuthorityEntryExit aspectOf()
	{
		// Null here means the static initializer failed, and the stored cause becomes part of the
		// exception.
		if (ajc$perSingletonInstance == null) {
			throw new org.aspectj.lang.NoAspectBoundException(
					"com_ibm_itim_pim_authority_SharedAccessAuthorityEntryExit",
					initFailureCause);
		}
		return ajc$perSingletonInstance;
	}

	/**
	 * Reports the same null test as aspectOf but returns false instead of throwing.
	 */
	public static boolean hasAspect()
	{
		if (ajc$perSingletonInstance != null) {
			return true;
		}
		return false;
	}
	/**
	 * Runs from the static initializer, inside its try block.
	 */
	private static void postClinit(){
		ajc$perSingletonInstance = new SharedAccessAuthorityEntryExit();
	}
	
}
