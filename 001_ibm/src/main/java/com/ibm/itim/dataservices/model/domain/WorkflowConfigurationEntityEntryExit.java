/*
 * Traces entry to and exit from methods of WorkflowConfigurationEntity at DEBUG_MAX, as one
 * AspectJ aspect instance built during static initialization. The trace logger is a static field
 * held by the entity class and is reached only through the get and set dispatch methods. The
 * before advice asks that logger whether DEBUG_MAX is enabled, stores the answer in the static
 * isLoggable flag, and logs the entry. The ajc$if methods hand that flag back to their pointcuts.
 * The after-returning advice log the exit, with one variant for Object results, one for each
 * primitive return type and one without a result. If building the instance fails, the cause is
 * kept and reported by aspectOf.
 */
package com.ibm.itim.dataservices.model.domain;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class WorkflowConfigurationEntityEntryExit {

    /**
     * Reads the logger from the entity class on every call and keeps no copy here, so a logger
     * installed later through the set dispatch is picked up by the next advice.
     */
    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntity$__TRC() {
        return WorkflowConfigurationEntity.ajc$get$__TRC();
    }

    /**
     * Stores the logger on WorkflowConfigurationEntity itself, so every reader of the entity's
     * trace field sees this instance.
     */
    public static void ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntity$__TRC(PDLogger localTraceLogger) {
        WorkflowConfigurationEntity.ajc$set$__TRC(localTraceLogger);
    }

    /**
     * Caches the resolved Class; it stays null until the first init call loads the entity class by
     * name.
     */
    static Class workflowEntityClass = null;

    /**
     * Resolves the entity class once and caches it, asks JLogUtil for a trace logger bound to that
     * class, then installs it through the set dispatch. A ClassNotFoundException is rethrown as
     * NoClassDefFoundError, so an unloadable entity class surfaces as a linkage error instead of a
     * checked exception.
     */
    public static void ajc$interFieldInit$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntity$__TRC() {
        Class entityClass = workflowEntityClass;
        if (entityClass == null) {
            try {
                entityClass = Class
                        .forName("com.ibm.itim.dataservices.model.domain.WorkflowConfigurationEntity");
            } catch (ClassNotFoundException ex) {
                throw new NoClassDefFoundError(ex.getMessage());
            }
            // Later init calls skip Class.forName and reuse this cached value.
            workflowEntityClass = entityClass;
        }
        PDLogger localTraceLogger = JLogUtil.getTraceLogger(entityClass);
        ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntity$__TRC(localTraceLogger);
    }

    /**
     * A single static value shared by every traced call and every thread; each entry overwrites
     * it, so it reflects the most recent entry check rather than the call now exiting.
     */
    private static boolean isLoggable;

    /**
     * Kept so that aspectOf can pass the real cause along when the singleton could not be created.
     */
    private static Throwable initFailureCause;

    static {
        try {
            // Starts false, so the guards report nothing until the first before advice has checked
            // the logger.
            isLoggable = false;

            // Any Throwable raised while creating the singleton is caught and stored, so loading
            // this class never fails; the failure appears later, when aspectOf is called.
            ajc$postClinit();

        } catch (Throwable throwable) {
            initFailureCause = throwable;
        }
    }

    // Advice
    public void ajc$before$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {

        // The logger is queried on each entry, so a trace-level change takes effect at the next
        // traced call.
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntity$__TRC()
                .isLoggable(Level.DEBUG_MAX);
        if (isLoggable) {
            Signature sig = thisJoinPoint.getSignature();
            // The entry record carries the declaring type's name, the method name and the argument
            // array from the join point.
            ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntity$__TRC().entry(Level.DEBUG_MAX,
                                         sig.getDeclaringType().getName(), sig
                                                 .getName(), thisJoinPoint
                                                 .getArgs());
        }
    }

    // Advice
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$2$c29bdfb4(Object result,
            JoinPoint.StaticPart thisJoinPointStaticPart) {

        // Only the static part of the join point is needed here, because the exit record uses the
        // signature and the returned value, not the arguments.
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntity$__TRC().exit(Level.DEBUG_MAX, sig
                .getDeclaringType().getName(), sig.getName(), result);
    }

    // Advice
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$3$8e3a0ceb(boolean result,
            JoinPoint.StaticPart thisJoinPointStaticPart) {

        // Produces the same exit record as the Object variant, for boolean-returning methods; the
        // char, double, float, long, int, short and byte variants below do the same for their
        // types.
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntity$__TRC().exit(Level.DEBUG_MAX, sig
                .getDeclaringType().getName(), sig.getName(), result);
    }

    // Advice
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$4$d4b5197d(char result,
            JoinPoint.StaticPart thisJoinPointStaticPart) {

        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntity$__TRC().exit(Level.DEBUG_MAX, sig
                .getDeclaringType().getName(), sig.getName(), result);
    }

    // Advice
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$5$72ba8b62(double result,
            JoinPoint.StaticPart thisJoinPointStaticPart) {

        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntity$__TRC().exit(Level.DEBUG_MAX, sig
                .getDeclaringType().getName(), sig.getName(), result);
    }

    // Advice
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$6$541d1137(float result,
            JoinPoint.StaticPart thisJoinPointStaticPart) {

        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntity$__TRC().exit(Level.DEBUG_MAX, sig
                .getDeclaringType().getName(), sig.getName(), result);
    }

    // Advice
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$7$7da11117(long result,
            JoinPoint.StaticPart thisJoinPointStaticPart) {

        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntity$__TRC().exit(Level.DEBUG_MAX, sig
                .getDeclaringType().getName(), sig.getName(), result);
    }

    // Advice
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$8$17eb3104(int result,
            JoinPoint.StaticPart thisJoinPointStaticPart) {

        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntity$__TRC().exit(Level.DEBUG_MAX, sig
                .getDeclaringType().getName(), sig.getName(), result);
    }

    // Advice
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$9$f5841317(short result,
            JoinPoint.StaticPart thisJoinPointStaticPart) {

        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntity$__TRC().exit(Level.DEBUG_MAX, sig
                .getDeclaringType().getName(), sig.getName(), result);
    }

    // Advice
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$10$e3c940b(byte result,
            JoinPoint.StaticPart thisJoinPointStaticPart) {

        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntity$__TRC().exit(Level.DEBUG_MAX, sig
                .getDeclaringType().getName(), sig.getName(), result);
    }

    // Advice
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart) {

        Signature sig = thisJoinPointStaticPart.getSignature();
        // Methods with no result get the exit overload without a value argument.
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit$com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntity$__TRC().exit(Level.DEBUG_MAX, sig
                .getDeclaringType().getName(), sig.getName());
    }

    // Pointcut guards: true when trace at DEBUG_MAX was enabled on entry
    public static final boolean ajc$if$57be2dd5() {

        // All ten guards are identical and return the flag left by the latest before advice.
        return isLoggable;
    }

    public static final boolean ajc$if$18da4251() {

        return isLoggable;
    }

    public static final boolean ajc$if$431af3f() {

        return isLoggable;
    }

    public static final boolean ajc$if$c9868dfa() {

        return isLoggable;
    }

    public static final boolean ajc$if$51406f85() {

        return isLoggable;
    }

    public static final boolean ajc$if$b18c62e5() {

        return isLoggable;
    }

    public static final boolean ajc$if$ed9e3d58() {

        return isLoggable;
    }

    public static final boolean ajc$if$e96829a5() {

        return isLoggable;
    }

    public static final boolean ajc$if$160dae71() {

        return isLoggable;
    }

    public static final boolean ajc$if$9be0cffd() {

        return isLoggable;
    }

    /**
     * Returns the one instance. A null instance means static initialization failed, and the stored
     * Throwable becomes the cause of the NoAspectBoundException.
     */
    public static WorkflowConfigurationEntityEntryExit aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException(
                    "com_ibm_itim_dataservices_model_domain_WorkflowConfigurationEntityEntryExit",
                    initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    /**
     * Unlike aspectOf, this never throws; it only reports whether the singleton was created.
     */
    public static boolean hasAspect() {
        if (ajc$perSingletonInstance != null) {
            return true;
        } else {
            return false;
        }
    }

    private static void ajc$postClinit() {
        // This is the only place the singleton is assigned, and it runs from the static
        // initializer.
        ajc$perSingletonInstance = new WorkflowConfigurationEntityEntryExit();

    }

    /**
     * This stays null exactly when ajc$postClinit threw during static initialization.
     */
    public static WorkflowConfigurationEntityEntryExit ajc$perSingletonInstance;

}
