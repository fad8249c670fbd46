/*
 * Traces entry to and normal exit from methods at DEBUG_MAX, using a PDLogger kept in a static
 * field of DeferredWriteManager and reached only through the get and set dispatch methods. The
 * before method samples whether that logger is enabled into the static isLoggable flag. When it
 * is, the before method logs the method's declaring type, name and arguments. The ajc$if methods
 * report that same flag. Each afterReturning method logs an exit with a return value of one
 * primitive or Object type, or with no value. A single instance is created in the static
 * initializer and handed out by aspectOf.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class DeferredWriteManagerEntryExit  {
    /**
     * Shared by every call on every thread. Each before call overwrites it, and every ajc$if
     * method reads whatever the latest one stored, so it stays false until the first before call.
     */
    private static boolean isLoggable = false;
    /**
     * Exit record with no return value. The names come from the static signature, so no per-call
     * join point is needed.
     */
    private void afterReturningHook(JoinPoint.StaticPart sig) {
        Signature internalSig = sig.getSignature();
        getLogger().exit(Level.DEBUG_MAX, internalSig.getDeclaringType().getName(), internalSig.getName());
    }
    private void afterReturningValueHook(Signature sig, Object retVal) {
        getLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retVal);
    }
    /**
     * Always goes through the dispatch getter, so the logger used is whatever DeferredWriteManager
     * currently holds in its __TRC field.
     */
    private PDLogger getLogger() {
        return ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_DeferredWriteManagerEntryExit$com_ibm_itim_workflow_engine_DeferredWriteManager$__TRC();
    }
    public DeferredWriteManagerEntryExit(){
    }
    /**
     * Refreshes isLoggable on every call before testing it, so a change to the logger's level
     * takes effect at the next traced entry; the arguments are logged only when DEBUG_MAX is
     * enabled.
     */
    public void ajc$before$com_ibm_itim_workflow_engine_DeferredWriteManagerEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
        isLoggable = getLogger().isLoggable(Level.DEBUG_MAX);
        if (DeferredWriteManagerEntryExit.ajc$if$8b3760fe()) {
            Signature sig = thisJoinPoint.getSignature();
            getLogger().entry(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), thisJoinPoint.getArgs());
        }
    }
    /**
     * Like every ajc$if method here, it returns the shared flag without asking the logger again.
     */
    public static final boolean ajc$if$8b3760fe() {
        return isLoggable;
    }
    /**
     * Object-returning variant, which delegates to afterReturningValueHook. It does not consult
     * isLoggable itself, so it logs whenever it is called.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_DeferredWriteManagerEntryExit$2$c29bdfb4(Object retVal, JoinPoint.StaticPart thisJoinPoint) {
        afterReturningValueHook(thisJoinPoint.getSignature(), retVal);
    }
    public static final boolean ajc$if$84095502() {
        return isLoggable;
    }
    /**
     * The char, double, float, long, int, short and byte variants below repeat this body,
     * differing only in the primitive type of retVal.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_DeferredWriteManagerEntryExit$3$8e3a0ceb(boolean retVal, JoinPoint.StaticPart thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        getLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retVal);
    }
    public static final boolean ajc$if$a4b27654() {
        return isLoggable;
    }
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_DeferredWriteManagerEntryExit$4$d4b5197d(char retVal, JoinPoint.StaticPart thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        getLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retVal);
    }
    public static final boolean ajc$if$2db3be39() {
        return isLoggable;
    }
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_DeferredWriteManagerEntryExit$5$72ba8b62(double retVal, JoinPoint.StaticPart thisJoinPoint) {
       Signature sig = thisJoinPoint.getSignature();
       getLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retVal);
    }
    public static final boolean ajc$if$c748c94e() {
        return isLoggable;
    }
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_DeferredWriteManagerEntryExit$6$541d1137(float retVal, JoinPoint.StaticPart thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        getLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retVal);
    }
    public static final boolean ajc$if$5a9629ee() {
        return isLoggable;
    }
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_DeferredWriteManagerEntryExit$7$7da11117(long retVal, JoinPoint.StaticPart thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        getLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retVal);
    }
    public static final boolean ajc$if$a643af1b() {
        return isLoggable;
    }
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_DeferredWriteManagerEntryExit$8$17eb3104(int retVal, JoinPoint.StaticPart thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        getLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retVal);
    }
    public static final boolean ajc$if$e6310b2e() {
        return isLoggable;
    }
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_DeferredWriteManagerEntryExit$9$f5841317(short retVal, JoinPoint.StaticPart thisJoinPoint){
        Signature sig = thisJoinPoint.getSignature();
        getLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retVal);
    }
    public static final boolean ajc$if$8e83a4e2() {
        return isLoggable;
    }
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_DeferredWriteManagerEntryExit$10$e3c940b(byte retVal, JoinPoint.StaticPart thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        getLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retVal);
    }
    public static final boolean ajc$if$cca089d6() {
        return isLoggable;
    }
    /**
     * Variant for methods that return nothing; it delegates to afterReturningHook, which logs no
     * value.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_DeferredWriteManagerEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPoint) {
        afterReturningHook(thisJoinPoint);
    }
    /**
     * Holds the resolved DeferredWriteManager class, so later calls skip Class.forName once it is
     * set.
     */
    static Class deferredWriteManagerClass;
    /**
     * Builds the trace logger for DeferredWriteManager and stores it through the set dispatch,
     * replacing any logger already held there each time it runs.
     */
    public static void ajc$interFieldInit$com_ibm_itim_workflow_engine_DeferredWriteManagerEntryExit$com_ibm_itim_workflow_engine_DeferredWriteManager$__TRC() {
        Class type;
        if ((type = deferredWriteManagerClass) == null) {
                try {
                        deferredWriteManagerClass = type = Class.forName("com.ibm.itim.workflow.engine.DeferredWriteManager");
                } catch (ClassNotFoundException classnotfoundexception) {
                        // Turns the checked exception into an Error that keeps only the message,
                        // not the original exception as its cause.
                        throw new NoClassDefFoundError(classnotfoundexception.getMessage());
                }
        }
        ajc$interFieldSetDispatch$com_ibm_itim_workflow_engine_DeferredWriteManagerEntryExit$com_ibm_itim_workflow_engine_DeferredWriteManager$__TRC(JLogUtil.getTraceLogger(type));
    }

    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_DeferredWriteManagerEntryExit$com_ibm_itim_workflow_engine_DeferredWriteManager$__TRC() {
        return DeferredWriteManager.ajc$get$__TRC();
    }

    public static void ajc$interFieldSetDispatch$com_ibm_itim_workflow_engine_DeferredWriteManagerEntryExit$com_ibm_itim_workflow_engine_DeferredWriteManager$__TRC(PDLogger pdlogger) {
        DeferredWriteManager.ajc$set$__TRC(pdlogger);
    }


/**
 * Records whatever the static initializer threw, so aspectOf can report why no instance exists.
 */
private static Throwable ajc$initFailureCause;
public static DeferredWriteManagerEntryExit ajc$perSingletonInstance;
/**
 * Throws NoAspectBoundException carrying ajc$initFailureCause when the static initializer failed
 * to create the instance; otherwise it returns the one shared instance.
 */
public static DeferredWriteManagerEntryExit aspectOf() {
    if (ajc$perSingletonInstance == null) {
        throw new NoAspectBoundException("com_ibm_itim_workflow_engine_DeferredWriteManagerEntryExit", ajc$initFailureCause);
    }
    return ajc$perSingletonInstance;
}
public static boolean hasAspect() {
    return ajc$perSingletonInstance != null;
}
static {
    // A failure here is caught rather than propagated, so class loading still succeeds; the error
    // surfaces later from aspectOf, and hasAspect returns false.
    try {
        DeferredWriteManagerEntryExit.ajc$postClinit();
    } catch (Throwable throwable) {
        ajc$initFailureCause = throwable;
    }
}
private static void ajc$postClinit() {
    ajc$perSingletonInstance = new DeferredWriteManagerEntryExit();
}
}
