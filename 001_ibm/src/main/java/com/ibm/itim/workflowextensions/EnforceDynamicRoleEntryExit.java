/*
 * Traces entry to and exit from EnforceDynamicRole methods at DEBUG_MAX, using a trace logger that
 * is stored on EnforceDynamicRole and read or replaced only through the static get and set
 * dispatch methods. The before advice asks the logger whether DEBUG_MAX is enabled and stores the
 * answer in the shared static isLoggable. If it is enabled, it logs the declaring class, method
 * name and arguments. Ten after-returning advice methods, one for object returns, one for each
 * primitive type and one for void, log the exit together with the returned value. Ten ajc$if
 * methods expose that same flag. One instance is created while the class initialises and is handed
 * out by aspectOf.
 */
package com.ibm.itim.workflowextensions;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Woven entry/exit trace aspect for EnforceDynamicRole.
 */
public class EnforceDynamicRoleEntryExit {
    /**
     * Static, so a single value is shared by every thread and every traced call. Only the before
     * advice writes it, so it holds the answer from the most recent entry check. It starts false
     * until the first entry check runs.
     */
    private static boolean isLoggable = false;
    /**
     * Set only when creating the singleton throws during class initialisation. aspectOf then
     * passes it as the cause of NoAspectBoundException.
     */
    private static Throwable ajc$initFailureCause;
    /**
     * Null only if ajc$postClinit failed. Otherwise it keeps the same instance for the life of the
     * class.
     */
    public static EnforceDynamicRoleEntryExit ajc$perSingletonInstance;

    static {
        // Catching Throwable stops a failure here from breaking class initialisation. The cause is
        // recorded instead and only surfaces when aspectOf is called.
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }

    /**
     * Replaces EnforceDynamicRole's trace logger with one obtained from JLogUtil for that class,
     * writing it through the set dispatch method below.
     */
    public static void ajc$interFieldInit$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$com_ibm_itim_workflowextensions_EnforceDynamicRole$__TRC() {
        ajc$interFieldSetDispatch$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$com_ibm_itim_workflowextensions_EnforceDynamicRole$__TRC(
                JLogUtil.getTraceLogger(EnforceDynamicRole.class));
    }

    /**
     * Every advice method fetches the logger through this call on each use instead of caching it,
     * so a logger later replaced through the set dispatch takes effect immediately.
     */
    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$com_ibm_itim_workflowextensions_EnforceDynamicRole$__TRC() {
        return EnforceDynamicRole.ajc$get$__TRC();
    }

    public static void ajc$interFieldSetDispatch$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$com_ibm_itim_workflowextensions_EnforceDynamicRole$__TRC(PDLogger which) {
        EnforceDynamicRole.ajc$set$__TRC(which);
    }

    /**
     * The level is queried on every call, so a change to the trace configuration affects the next
     * traced call. This advice receives the full JoinPoint because it needs the runtime arguments.
     * The exit advice receive only the StaticPart because they need just the signature.
     */
    public void ajc$before$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$1$cd102c33(JoinPoint jp) {
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$com_ibm_itim_workflowextensions_EnforceDynamicRole$__TRC()
                .isLoggable(Level.DEBUG_MAX);
        // When tracing is off, the signature and argument lookups are skipped entirely.
        if (isLoggable) {
            Signature signature = jp.getSignature();
            ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$com_ibm_itim_workflowextensions_EnforceDynamicRole$__TRC()
                    .entry(Level.DEBUG_MAX,
                    signature.getDeclaringType().getName(),
                    signature.getName(),
                    jp.getArgs());
        }
    }

    /**
     * Handles methods that return an object and passes the value to exit unchanged, so it may be
     * null. Unlike the before advice, this method makes no level check of its own before logging.
     */
    public void ajc$afterReturning$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$2$c29bdfb4(Object _ajc_ret,
            JoinPoint.StaticPart jpsp) {
        Signature signature = jpsp.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$com_ibm_itim_workflowextensions_EnforceDynamicRole$__TRC()
                .exit(Level.DEBUG_MAX,
                signature.getDeclaringType().getName(),
                signature.getName(),
                _ajc_ret);
    }

    /**
     * One variant exists for each primitive return type: boolean, char, double, float, long, int,
     * short and byte. Each has the same body as the object variant, so the primitive value reaches
     * exit without going through the object-typed parameter.
     */
    public void ajc$afterReturning$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$3$8e3a0ceb(boolean _ajc_ret,
            JoinPoint.StaticPart jpsp) {
        Signature signature = jpsp.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$com_ibm_itim_workflowextensions_EnforceDynamicRole$__TRC()
                .exit(Level.DEBUG_MAX,
                signature.getDeclaringType().getName(),
                signature.getName(),
                _ajc_ret);
    }

    public void ajc$afterReturning$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$4$d4b5197d(char _ajc_ret,
            JoinPoint.StaticPart jpsp) {
        Signature signature = jpsp.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$com_ibm_itim_workflowextensions_EnforceDynamicRole$__TRC()
                .exit(Level.DEBUG_MAX,
                signature.getDeclaringType().getName(),
                signature.getName(),
                _ajc_ret);
    }

    public void ajc$afterReturning$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$5$72ba8b62(double _ajc_ret,
            JoinPoint.StaticPart jpsp) {
        Signature signature = jpsp.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$com_ibm_itim_workflowextensions_EnforceDynamicRole$__TRC()
                .exit(Level.DEBUG_MAX,
                signature.getDeclaringType().getName(),
                signature.getName(),
                _ajc_ret);
    }

    public void ajc$afterReturning$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$6$541d1137(float _ajc_ret,
            JoinPoint.StaticPart jpsp) {
        Signature signature = jpsp.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$com_ibm_itim_workflowextensions_EnforceDynamicRole$__TRC()
                .exit(Level.DEBUG_MAX,
                signature.getDeclaringType().getName(),
                signature.getName(),
                _ajc_ret);
    }

    public void ajc$afterReturning$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$7$7da11117(long _ajc_ret,
            JoinPoint.StaticPart jpsp) {
        Signature signature = jpsp.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$com_ibm_itim_workflowextensions_EnforceDynamicRole$__TRC()
                .exit(Level.DEBUG_MAX,
                signature.getDeclaringType().getName(),
                signature.getName(),
                _ajc_ret);
    }

    public void ajc$afterReturning$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$8$17eb3104(int _ajc_ret,
            JoinPoint.StaticPart jpsp) {
        Signature signature = jpsp.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$com_ibm_itim_workflowextensions_EnforceDynamicRole$__TRC()
                .exit(Level.DEBUG_MAX,
                signature.getDeclaringType().getName(),
                signature.getName(),
                _ajc_ret);
    }

    public void ajc$afterReturning$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$9$f5841317(short _ajc_ret,
            JoinPoint.StaticPart jpsp) {
        Signature signature = jpsp.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$com_ibm_itim_workflowextensions_EnforceDynamicRole$__TRC()
                .exit(Level.DEBUG_MAX,
                signature.getDeclaringType().getName(),
                signature.getName(),
                _ajc_ret);
    }

    public void ajc$afterReturning$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$10$e3c940b(byte _ajc_ret,
            JoinPoint.StaticPart jpsp) {
        Signature signature = jpsp.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$com_ibm_itim_workflowextensions_EnforceDynamicRole$__TRC()
                .exit(Level.DEBUG_MAX,
                signature.getDeclaringType().getName(),
                signature.getName(),
                _ajc_ret);
    }

    /**
     * Handles void methods: with no return value available, it calls exit without the value
     * argument.
     */
    public void ajc$afterReturning$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$11$96b80ff(JoinPoint.StaticPart jpsp) {
        Signature signature = jpsp.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit$com_ibm_itim_workflowextensions_EnforceDynamicRole$__TRC()
                .exit(Level.DEBUG_MAX,
                signature.getDeclaringType().getName(),
                signature.getName());
    }

    // Pointcut guards: exit advice only runs when entry tracing was enabled.
    public static final boolean ajc$if$2aa4782() {
        return isLoggable;
    }

    /**
     * Like the other nine ajc$if methods, this returns the same static flag, so all ten report
     * whatever the latest before advice stored.
     */
    public static final boolean ajc$if$2416d3fe() {
        return isLoggable;
    }

    public static final boolean ajc$if$1891dcec() {
        return isLoggable;
    }

    public static final boolean ajc$if$afb991a7() {
        return isLoggable;
    }

    public static final boolean ajc$if$48c5e932() {
        return isLoggable;
    }

    public static final boolean ajc$if$1f249c92() {
        return isLoggable;
    }

    public static final boolean ajc$if$4927bd05() {
        return isLoggable;
    }

    public static final boolean ajc$if$6e5e352() {
        return isLoggable;
    }

    public static final boolean ajc$if$68e6801e() {
        return isLoggable;
    }

    public static final boolean ajc$if$ee6639aa() {
        return isLoggable;
    }

    /**
     * If class initialisation failed to create the singleton, this throws NoAspectBoundException
     * carrying the recorded cause. Otherwise every call returns the same instance.
     */
    public static EnforceDynamicRoleEntryExit aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_ibm_itim_workflowextensions_EnforceDynamicRoleEntryExit",
                    ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    /**
     * Lets a caller check whether the singleton exists without risking the exception that aspectOf
     * throws.
     */
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * Called only from the static initialiser, so the instance is created once, when the class
     * loads.
     */
    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new EnforceDynamicRoleEntryExit();
    }

}
