/*
 * Traces calls into AttributeChangeOperationWrapper at DEBUG_MAX. A before advice writes an entry
 * record and sets the shared isLoggable flag, and after-returning advice, one per return type,
 * writes an exit record with the returned value. The logger lives in that class's __TRC field and
 * is read and set only through the static dispatch methods here. The static initializer builds the
 * single aspect instance, and a failure there is kept and reported later by aspectOf.
 */
package com.ibm.itim.fesiextensions.wrapper;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class AttributeChangeOperationWrapperEntryExit {

    /**
     * Holds the result of the last DEBUG_MAX check made by the before advice; it is false from
     * class init until the first traced call.
     */
    private static boolean isLoggable = false;

    /**
     * Null unless the static initializer caught a Throwable; aspectOf passes it as the cause of
     * NoAspectBoundException.
     */
    private static Throwable initFailureCause = null;

    /**
     * Set only by postClinit; it stays null when that failed, and that null is what aspectOf and
     * hasAspect test.
     */
    public static AttributeChangeOperationWrapperEntryExit ajc$perSingletonInstance = null;

    /**
     * Null until the first interFieldInit call stores the looked-up Class, so later calls skip
     * Class.forName.
     */
    static Class attributeChangeOperationWrapperClass;

    /**
     * The class is looked up once and cached in attributeChangeOperationWrapperClass. A missing class becomes
     * NoClassDefFoundError, which propagates out of AttributeChangeOperationWrapper's static initializer.
     */
    public static void ajc$interFieldInit$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapper$__TRC() {
            Class clazz = attributeChangeOperationWrapperClass;

            // Only the first call does the lookup. The class found is handed to JLogUtil, so the
            // trace logger is named
            // "trace.com.ibm.itim.fesiextensions.wrapper.AttributeChangeOperationWrapper".
            if (clazz == null) {
                try {
                    clazz = Class.forName("com.ibm.itim.fesiextensions.wrapper.AttributeChangeOperationWrapper");
            } catch (ClassNotFoundException x) {
                // The checked exception is turned into an Error so the method needs no throws
                // clause; only its message is carried over, not the exception itself.
                throw new NoClassDefFoundError(x.getMessage());
            }
            attributeChangeOperationWrapperClass = clazz;
        }

            // The logger is written into AttributeChangeOperationWrapper.traceLogger through its static setter, not
            // assigned directly.
            ajc$interFieldSetDispatch$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapper$__TRC(JLogUtil.getTraceLogger(clazz));
    }

    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapper$__TRC() {
        // No logger is kept in this class; each advice fetches it anew from
        // AttributeChangeOperationWrapper through this getter.
        return AttributeChangeOperationWrapper.ajc$get$__TRC();
    }

    public static void ajc$interFieldSetDispatch$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapper$__TRC(PDLogger log) {
            AttributeChangeOperationWrapper.ajc$set$__TRC(log);
    }

    /**
     * Entry is logged at DEBUG_MAX with the declaring type name, the method name and the
     * arguments. The signature and arguments are fetched only when that level is enabled.
     */
    public void ajc$before$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$1$cd102c33(JoinPoint thisJoinPoint){
        // isLoggable is one static flag shared by all calls and threads. Each entry overwrites it,
        // and every ajc$if method returns whatever the latest entry stored.
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapper$__TRC().isLoggable(Level.DEBUG_MAX);

        // When the level is off, neither the signature nor the argument array is fetched, so a
        // disabled trace costs one level check.
        if (isLoggable) {
            JoinPoint jp = thisJoinPoint;

            Signature sig = jp.getSignature();

            // The type name comes from the signature's declaring type, not from the runtime class
            // of the target object.
            ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapper$__TRC().entry(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), jp.getArgs());
        }
    }

    // advice included for every return type (void, String, Collection, ...)

    public void ajc$afterReturning$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$2$c29bdfb4(Object returnValue, JoinPoint.StaticPart thisJoinPointStaticPart){
            // Only the static part of the join point is taken, since exit needs just the type and
            // method names besides the returned value. Unlike the before advice, no level check is
            // made before the exit call.
            Signature sig = thisJoinPointStaticPart.getSignature();

            ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapper$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returnValue);
    }

    /**
     * Each primitive return type has its own overload so the value reaches the advice as that
     * primitive; the body is the same in all of them.
     */
    public void ajc$afterReturning$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$3$8e3a0ceb(boolean returnValue, JoinPoint.StaticPart thisJoinPointStaticPart){
            Signature sig = thisJoinPointStaticPart.getSignature();

            ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapper$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$4$d4b5197d(char returnValue, JoinPoint.StaticPart thisJoinPointStaticPart){
            Signature sig = thisJoinPointStaticPart.getSignature();

            ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapper$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$5$72ba8b62(double returnValue, JoinPoint.StaticPart thisJoinPointStaticPart){
            Signature sig = thisJoinPointStaticPart.getSignature();

            ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapper$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$6$541d1137(float returnValue, JoinPoint.StaticPart thisJoinPointStaticPart){
            Signature sig = thisJoinPointStaticPart.getSignature();

            ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapper$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$7$7da11117(long returnValue, JoinPoint.StaticPart thisJoinPointStaticPart){
            Signature sig = thisJoinPointStaticPart.getSignature();

            ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapper$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$8$17eb3104(int returnValue, JoinPoint.StaticPart thisJoinPointStaticPart){
            Signature sig = thisJoinPointStaticPart.getSignature();

            ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapper$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$9$f5841317(short returnValue, JoinPoint.StaticPart thisJoinPointStaticPart){
            Signature sig = thisJoinPointStaticPart.getSignature();

            ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapper$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$10$e3c940b(byte returnValue, JoinPoint.StaticPart thisJoinPointStaticPart){
            Signature sig = thisJoinPointStaticPart.getSignature();

            ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapper$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returnValue);
    }

    /**
     * Void methods have no value, so exit is called without one.
     */
    public void ajc$afterReturning$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart) {
            Signature sig = thisJoinPointStaticPart.getSignature();

            // With no return value, the exit record carries only the level, the type name and the
            // method name.
            ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit$com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapper$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName());
    }

    // SupportMethods

    public final static boolean ajc$if$d00a3e8a() {
        // All ten methods return the same shared flag, so each answers with the check of the most
        // recent entry on any thread. For example, if thread A enters with DEBUG_MAX on and thread
        // B enters after it was turned off, every one of them then returns false.
        return isLoggable;
    }
    public final static boolean ajc$if$f176cb06() {
        return isLoggable;
    }
    public final static boolean ajc$if$e5f1d3f4() {
        return isLoggable;
    }
    public final static boolean ajc$if$7d1988af() {
        return isLoggable;
    }
    public final static boolean ajc$if$1625e03a() {
        return isLoggable;
    }
    public final static boolean ajc$if$ec84939a() {
        return isLoggable;
    }
    public final static boolean ajc$if$1687b40d() {
        return isLoggable;
    }
    public final static boolean ajc$if$d445da5a() {
        return isLoggable;
    }
    public final static boolean ajc$if$36467726() {
        return isLoggable;
    }
    public final static boolean ajc$if$bbc630b2() {
        return isLoggable;
    }

    public static AttributeChangeOperationWrapperEntryExit aspectOf(){
        // A null here means postClinit threw or class init has not finished.
        if(ajc$perSingletonInstance ==null) {
            // The aspect's name string and the saved cause are reported; the cause is null when
            // init has not failed but has not finished either.
            throw new NoAspectBoundException("com_ibm_itim_fesiextensions_wrapper_AttributeChangeOperationWrapperEntryExit",initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    /**
     * Lets callers test for the instance instead of catching NoAspectBoundException from aspectOf.
     */
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * This is the only place the singleton is created, during class init.
     */
    private static void postClinit() {
       // The instance takes no arguments and holds no state of its own; all shared data is in
       // static fields.
       ajc$perSingletonInstance = new AttributeChangeOperationWrapperEntryExit();
    }

    static {
        try {
                // The flag is reset before the instance exists, so the ajc$if methods report false
                // until the first entry advice runs.
                isLoggable = false;

                postClinit();
        } catch(Throwable t) {
            // Catching Throwable, Errors included, keeps class init from failing; the aspect
            // simply stays unbound and the cause waits here for aspectOf.
            initFailureCause = t;
        }
    }

}
