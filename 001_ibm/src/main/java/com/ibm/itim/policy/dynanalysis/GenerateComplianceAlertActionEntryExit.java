/*
 * Supplies the tracing used by GenerateComplianceAlertAction: a single instance, created in the
 * class initializer, writes entry records and typed exit records at DEBUG_MAX level to the logger
 * stored on the action class. beforeEntry queries the logger and stores the answer in a static
 * flag, and the isLoggable methods return that flag so callers decide whether to make the matching
 * afterReturning call. initTraceLogger resolves the action class by name, obtains its logger and
 * hands it to the action class; this must happen before beforeEntry runs.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class GenerateComplianceAlertActionEntryExit {

    /**
     * Holds the outcome of the most recent beforeEntry check; it is one static value shared by
     * every traced call, and every isLoggable variant returns it unchanged.
     */
    private static boolean isLoggable = false;
    /**
     * Kept so that aspectOf can report why the instance was never created.
     */
    private static Throwable initFailureCause = null;

    static {
        // Any Throwable, errors included, is caught so the class still loads; the failure surfaces
        // only later, when aspectOf finds no instance.
        try {
            initInstance();
        } catch (Throwable t) {
            initFailureCause = t;
        }
    }

    /**
     * Declared without an initializer after the static block, so class initialization does not
     * overwrite the value assigned in initInstance.
     */
    public static GenerateComplianceAlertActionEntryExit instance;

    static Class cachedClass;

    public static void initTraceLogger() {
        // The class is looked up by name only once and later calls reuse cachedClass; a failed
        // lookup is rethrown as NoClassDefFoundError carrying the original message.
        Class clazz = cachedClass;
        if (clazz == null) {
            try {
                clazz = Class.forName("com.ibm.itim.policy.dynanalysis.GenerateComplianceAlertAction");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
            cachedClass = clazz;
        }
        // The logger is obtained for the action class and stored in that class's static field,
        // where getTraceLoggerDispatch reads it back.
        setTraceLoggerDispatch(JLogUtil.getTraceLogger(clazz));
    }

    public static PDLogger getTraceLoggerDispatch() {
        return GenerateComplianceAlertAction.getTraceLogger();
    }

    public static void setTraceLoggerDispatch(PDLogger logger) {
        GenerateComplianceAlertAction.setTraceLogger(logger);
    }

    public void beforeEntry(JoinPoint joinPoint) {
        // Needs the logger to be installed already; the level is checked again on every entry, so
        // a change to the logger's level takes effect on the next traced call.
        isLoggable = getTraceLoggerDispatch().isLoggable(Level.DEBUG_MAX);
        if (isLoggable) {
            Signature msig = joinPoint.getSignature();
            getTraceLoggerDispatch().entry(Level.DEBUG_MAX, msig.getDeclaringType().getName(),
                    msig.getName(), joinPoint.getArgs());
        }
    }

    /**
     * Exit methods do not check the level themselves; the caller guards each one with the matching
     * isLoggable method. They need only the static part, because its signature supplies the class
     * and method names and the result is passed separately.
     */
    public void afterReturningObject(Object returnValue, JoinPoint.StaticPart joinPoint) {
        Signature msig = joinPoint.getSignature();
        getTraceLoggerDispatch().exit(Level.DEBUG_MAX, msig.getDeclaringType().getName(),
                msig.getName(), returnValue);
    }

    public void afterReturningBoolean(boolean returnValue, JoinPoint.StaticPart joinPoint) {
        Signature msig = joinPoint.getSignature();
        getTraceLoggerDispatch().exit(Level.DEBUG_MAX, msig.getDeclaringType().getName(),
                msig.getName(), returnValue);
    }

    public void afterReturningChar(char returnValue, JoinPoint.StaticPart joinPoint) {
        Signature msig = joinPoint.getSignature();
        getTraceLoggerDispatch().exit(Level.DEBUG_MAX, msig.getDeclaringType().getName(),
                msig.getName(), returnValue);
    }

    public void afterReturningDouble(double returnValue, JoinPoint.StaticPart joinPoint) {
        Signature msig = joinPoint.getSignature();
        getTraceLoggerDispatch().exit(Level.DEBUG_MAX, msig.getDeclaringType().getName(),
                msig.getName(), returnValue);
    }

    public void afterReturningFloat(float returnValue, JoinPoint.StaticPart joinPoint) {
        Signature msig = joinPoint.getSignature();
        getTraceLoggerDispatch().exit(Level.DEBUG_MAX, msig.getDeclaringType().getName(),
                msig.getName(), returnValue);
    }

    public void afterReturningLong(long returnValue, JoinPoint.StaticPart joinPoint) {
        Signature msig = joinPoint.getSignature();
        getTraceLoggerDispatch().exit(Level.DEBUG_MAX, msig.getDeclaringType().getName(),
                msig.getName(), returnValue);
    }

    public void afterReturningInt(int returnValue, JoinPoint.StaticPart joinPoint) {
        Signature msig = joinPoint.getSignature();
        getTraceLoggerDispatch().exit(Level.DEBUG_MAX, msig.getDeclaringType().getName(),
                msig.getName(), returnValue);
    }

    public void afterReturningShort(short returnValue, JoinPoint.StaticPart joinPoint) {
        Signature msig = joinPoint.getSignature();
        getTraceLoggerDispatch().exit(Level.DEBUG_MAX, msig.getDeclaringType().getName(),
                msig.getName(), returnValue);
    }

    public void afterReturningByte(byte returnValue, JoinPoint.StaticPart joinPoint) {
        Signature msig = joinPoint.getSignature();
        getTraceLoggerDispatch().exit(Level.DEBUG_MAX, msig.getDeclaringType().getName(),
                msig.getName(), returnValue);
    }

    /**
     * The void exit records only the class and method names, since there is no result.
     */
    public void afterReturningVoid(JoinPoint.StaticPart joinPoint) {
        Signature msig = joinPoint.getSignature();
        getTraceLoggerDispatch().exit(Level.DEBUG_MAX, msig.getDeclaringType().getName(),
                msig.getName());
    }

    public static final boolean isLoggableObject() {
        return isLoggable;
    }

    public static final boolean isLoggableBoolean() {
        return isLoggable;
    }

    public static final boolean isLoggableChar() {
        return isLoggable;
    }

    public static final boolean isLoggableDouble() {
        return isLoggable;
    }

    public static final boolean isLoggableFloat() {
        return isLoggable;
    }

    public static final boolean isLoggableLong() {
        return isLoggable;
    }

    public static final boolean isLoggableInt() {
        return isLoggable;
    }

    public static final boolean isLoggableShort() {
        return isLoggable;
    }

    public static final boolean isLoggableByte() {
        return isLoggable;
    }

    public static final boolean isLoggableVoid() {
        return isLoggable;
    }

    /**
     * Throws NoAspectBoundException, with the initializer's failure as its cause, when no instance
     * was created; otherwise it returns the same shared instance to every caller.
     */
    public static GenerateComplianceAlertActionEntryExit aspectOf() {
        if (instance == null) throw new NoAspectBoundException("com_ibm_itim_policy_dynanalysis_GenerateComplianceAlertActionEntryExit", initFailureCause);
        return instance;
    }

    /**
     * Lets callers test for the instance without triggering the exception that aspectOf would
     * throw.
     */
    public static boolean hasAspect() {
        return instance != null;
    }

    private static void initInstance() {
        instance = new GenerateComplianceAlertActionEntryExit();
    }
}
