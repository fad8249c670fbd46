/*
 * Traces entry to and normal return from ProfileTable methods at the DEBUG_MAX level, using a
 * PDLogger kept in a static field on ProfileTable. The before advice checks the logger's level
 * once per call and stores the answer in the shared static isLoggable flag. If that check passes,
 * it logs the declaring type, the method name and the arguments. The afterReturning advice has one
 * overload for each return kind and logs the returned value. Each ajc$if guard returns that same
 * flag, so the exit side relies on the entry advice having run first. A single instance is created
 * during class initialization and handed out by aspectOf.
 */
package com.ibm.itim.dataservices.profile;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Entry/exit tracing aspect for ProfileTable. The member names follow the
 * AspectJ weaver conventions because woven code calls them by name.
 */
public class ProfileTableEntryExit {

    /**
     * Shared by every traced call: the entry advice writes it and all ten ajc$if guards read it,
     * and it stays false until the first entry check runs.
     */
    private static boolean isLoggable;

    /**
     * Holds whatever ajc$postClinit threw during class setup, so aspectOf can pass it on as the
     * cause when no instance exists.
     */
    private static Throwable ajc$initFailureCause;

    /**
     * Set once by ajc$postClinit and stays null if that call failed, in which case hasAspect
     * returns false and aspectOf throws.
     */
    public static ProfileTableEntryExit ajc$perSingletonInstance;

    static {
        // Any Throwable from the setup below is caught and stored rather than failing class
        // loading, so the problem only surfaces when aspectOf is called.
        try {
            isLoggable = false;
            // Runs after the flag is reset, so the singleton exists before any advice instance is
            // requested.
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }

    public static void ajc$interFieldInit$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$com_ibm_itim_dataservices_profile_ProfileTable$__TRC() {
        // Builds the trace logger keyed on ProfileTable.class and stores it on ProfileTable
        // through the set dispatcher, which gives the entry and exit advice a logger to read.
        ajc$interFieldSetDispatch$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$com_ibm_itim_dataservices_profile_ProfileTable$__TRC(
                JLogUtil.getTraceLogger(ProfileTable.class));
    }

    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$com_ibm_itim_dataservices_profile_ProfileTable$__TRC() {
        // Every advice method fetches the logger through this method instead of caching it, so it
        // always uses whatever logger ProfileTable currently holds.
        return ProfileTable.ajc$get$__TRC();
    }

    public static void ajc$interFieldSetDispatch$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$com_ibm_itim_dataservices_profile_ProfileTable$__TRC(PDLogger logger) {
        // Writes the logger into ProfileTable's static field through its generated setter.
        ProfileTable.ajc$set$__TRC(logger);
    }

    /* Entry trace; also records whether the exit advice should log. */
    public void ajc$before$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
        // The level check runs again on every entry, so a change of trace level takes effect on
        // the next call, and the result is kept for the exit guards.
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$com_ibm_itim_dataservices_profile_ProfileTable$__TRC()
                .isLoggable(Level.DEBUG_MAX);
        if (isLoggable) {
            // The declaring type's full class name and the bare method name become the class and
            // method of the entry record, and getArgs supplies the argument values in call order.
            Signature signature = thisJoinPoint.getSignature();
            ajc$interFieldGetDispatch$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$com_ibm_itim_dataservices_profile_ProfileTable$__TRC()
                    .entry(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(),
                    thisJoinPoint.getArgs());
        }
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$2$c29bdfb4(Object value,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Only the static part of the join point is needed because no arguments are logged on
        // exit, and the class and method names match those in the entry record.
        Signature signature = thisJoinPointStaticPart.getSignature();
        // Reference-typed return values are passed to the logger as the returned object.
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$com_ibm_itim_dataservices_profile_ProfileTable$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), value);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$3$8e3a0ceb(boolean value,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        // Same as the Object form but for a boolean return value.
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$com_ibm_itim_dataservices_profile_ProfileTable$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), value);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$4$d4b5197d(char value,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$com_ibm_itim_dataservices_profile_ProfileTable$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), value);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$5$72ba8b62(double value,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$com_ibm_itim_dataservices_profile_ProfileTable$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), value);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$6$541d1137(float value,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$com_ibm_itim_dataservices_profile_ProfileTable$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), value);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$7$7da11117(long value,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$com_ibm_itim_dataservices_profile_ProfileTable$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), value);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$8$17eb3104(int value,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        // Same pattern for an int return value; each primitive type has its own overload so the
        // advice matches methods returning that type.
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$com_ibm_itim_dataservices_profile_ProfileTable$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), value);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$9$f5841317(short value,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$com_ibm_itim_dataservices_profile_ProfileTable$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), value);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$10$e3c940b(byte value,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$com_ibm_itim_dataservices_profile_ProfileTable$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), value);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        // Used for methods with no return value, so the exit record is written without a value.
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_profile_ProfileTableEntryExit$com_ibm_itim_dataservices_profile_ProfileTable$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName());
    }

    /* Pointcut guards for the exit advice. */
    public static final boolean ajc$if$9f713020() {
        // Returns the flag stored by the most recent entry advice, so exit records appear only
        // when DEBUG_MAX was enabled at entry.
        return isLoggable;
    }

    public static final boolean ajc$if$792f5a9c() {
        return isLoggable;
    }

    public static final boolean ajc$if$e6800a8a() {
        return isLoggable;
    }

    public static final boolean ajc$if$7e1d54c5() {
        return isLoggable;
    }

    public static final boolean ajc$if$468129d0() {
        return isLoggable;
    }

    public static final boolean ajc$if$7c008d30() {
        return isLoggable;
    }

    public static final boolean ajc$if$b4b3df23() {
        return isLoggable;
    }

    public static final boolean ajc$if$fef333f0() {
        return isLoggable;
    }

    public static final boolean ajc$if$d7fa16bc() {
        return isLoggable;
    }

    public static final boolean ajc$if$740c7648() {
        // Same as the other guards: it reads the flag and changes nothing.
        return isLoggable;
    }

    public static ProfileTableEntryExit aspectOf() {
        // Calling this static method first runs the class setup, so a null instance here means
        // ajc$postClinit failed, and the saved throwable is passed along as the cause.
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_ibm_itim_dataservices_profile_ProfileTableEntryExit",
                    ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        // Lets callers test for the instance without having to catch NoAspectBoundException.
        return ajc$perSingletonInstance != null;
    }

    private static void ajc$postClinit() {
        // Creates the one instance that aspectOf hands out, and the static initializer is its only
        // caller.
        ajc$perSingletonInstance = new ProfileTableEntryExit();
    }
}
