/*
 * Writes DEBUG_MAX entry and exit trace records for WorkflowEngine methods through a PDLogger that
 * is kept in a field on WorkflowEngine and reached only through the get and set dispatch methods
 * below. The before advice checks the logger once per entry and stores the answer in the static
 * isLoggable flag, which every ajc$if method returns. The exit advices differ only in the type of
 * the returned value they pass to the logger. A single instance is created while the class
 * initializes, and aspectOf hands it out or reports why its creation failed.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Entry and exit trace logging for WorkflowEngine. The ajc$ members are
 * called by name from the woven WorkflowEngine.
 */
public class WorkflowEngineEntryExit {
    /**
     * Shared by every call on every thread and written only by the before advice, so each method
     * entry overwrites the answer seen by later checks; it starts false until the first entry.
     */
    private static boolean isLoggable;

    /**
     * Holds whatever the static initializer caught, so aspectOf can attach the real cause to its
     * exception; it stays null when initialization succeeds.
     */
    private static Throwable initFailureCause;

    /**
     * Null only when initSingleton threw; aspectOf and hasAspect both decide on this value.
     */
    public static WorkflowEngineEntryExit ajc$perSingletonInstance;

    /**
     * Filled lazily by the field initializer so the class is looked up by name only until one
     * lookup succeeds.
     */
    static Class workflowEngineClass;

    static {
        // Catching Throwable keeps a failed instance creation from failing class initialization;
        // the failure surfaces later, through aspectOf.
        try {
            isLoggable = false;
            initSingleton();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    /**
     * Initialize the trace logger of WorkflowEngine.
     */
    public static void ajc$interFieldInit$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$com_ibm_itim_workflow_engine_WorkflowEngine$__TRC() {
        // The static field is read into a local once, and the local is what gets checked and used.
        Class tmp = workflowEngineClass;
        if (tmp == null) {
            try {
                tmp = Class.forName("com.ibm.itim.workflow.engine.WorkflowEngine");
            } catch (ClassNotFoundException e) {
                // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError, so
                // this method needs no throws clause.
                throw new NoClassDefFoundError(e.getMessage());
            }
            workflowEngineClass = tmp;
        }
        // The logger is obtained for the WorkflowEngine class and stored into WorkflowEngine's
        // field through the set dispatch method.
        ajc$interFieldSetDispatch$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$com_ibm_itim_workflow_engine_WorkflowEngine$__TRC(JLogUtil.getTraceLogger(tmp));
    }

    /**
     * Get the trace logger of WorkflowEngine.
     */
    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$com_ibm_itim_workflow_engine_WorkflowEngine$__TRC() {
        // Every advice fetches the logger through here on each call, so a logger replaced through
        // the set dispatch takes effect on the next call.
        return WorkflowEngine.ajc$get$__TRC();
    }

    /**
     * Set the trace logger of WorkflowEngine.
     */
    public static void ajc$interFieldSetDispatch$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$com_ibm_itim_workflow_engine_WorkflowEngine$__TRC(PDLogger l) {
        WorkflowEngine.ajc$set$__TRC(l);
    }

    /**
     * Entry logging advice. Refreshes the loggable flag used by the exit
     * advices.
     */
    public void ajc$before$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
        // With DEBUG_MAX off, neither the signature nor the argument array is fetched, and the
        // flag is left false for the guards.
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$com_ibm_itim_workflow_engine_WorkflowEngine$__TRC()
                .isLoggable(Level.DEBUG_MAX);
        if (isLoggable) {
            Signature s = thisJoinPoint.getSignature();

            // The record carries the declaring type name, the method name and the call's arguments
            // from getArgs.
            ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$com_ibm_itim_workflow_engine_WorkflowEngine$__TRC()
                    .entry(Level.DEBUG_MAX,
                            s.getDeclaringType().getName(),
                            s.getName(),
                            thisJoinPoint.getArgs());
        }
    }

    /**
     * Return type after exit logging advice - Object return types.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$2$c29bdfb4(Object result,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        // The body has no loggable check of its own and logs whenever it is invoked; only the
        // static part of the join point is needed, since just the signature is read.
        Signature s = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$com_ibm_itim_workflow_engine_WorkflowEngine$__TRC()
                .exit(Level.DEBUG_MAX,
                        s.getDeclaringType().getName(),
                        s.getName(),
                        result);
    }

    /**
     * Returns type after exit logging advice - boolean return type.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$3$8e3a0ceb(boolean bool,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Each primitive variant hands its value to the exit overload for that type, so the
        // returned value is logged without being wrapped as an Object first.
        Signature s = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$com_ibm_itim_workflow_engine_WorkflowEngine$__TRC()
                .exit(Level.DEBUG_MAX,
                        s.getDeclaringType().getName(),
                        s.getName(),
                        bool);
    }

    /**
     * Returns type after exit logging advice - char return type.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$4$d4b5197d(char c,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature s = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$com_ibm_itim_workflow_engine_WorkflowEngine$__TRC()
                .exit(Level.DEBUG_MAX,
                        s.getDeclaringType().getName(),
                        s.getName(),
                        c);
    }

    /**
     * Returns type after exit logging advice - double return type.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$5$72ba8b62(double d,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature s = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$com_ibm_itim_workflow_engine_WorkflowEngine$__TRC()
                .exit(Level.DEBUG_MAX,
                        s.getDeclaringType().getName(),
                        s.getName(),
                        d);
    }

    /**
     * Returns type after exit logging advice - float return type.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$6$541d1137(float f,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature s = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$com_ibm_itim_workflow_engine_WorkflowEngine$__TRC()
                .exit(Level.DEBUG_MAX,
                        s.getDeclaringType().getName(),
                        s.getName(),
                        f);
    }

    /**
     * Returns type after exit logging advice - long return type.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$7$7da11117(long l,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature s = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$com_ibm_itim_workflow_engine_WorkflowEngine$__TRC()
                .exit(Level.DEBUG_MAX,
                        s.getDeclaringType().getName(),
                        s.getName(),
                        l);
    }

    /**
     * Returns type after exit logging advice - Integer return type.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$8$17eb3104(int i,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature s = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$com_ibm_itim_workflow_engine_WorkflowEngine$__TRC()
                .exit(Level.DEBUG_MAX,
                        s.getDeclaringType().getName(),
                        s.getName(),
                        i);
    }

    /**
     * Returns type after exit logging advice - Short return type.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$9$f5841317(short s,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        // The local is named signature because the parameter s already holds the returned short
        // value.
        Signature signature = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$com_ibm_itim_workflow_engine_WorkflowEngine$__TRC()
                .exit(Level.DEBUG_MAX,
                        signature.getDeclaringType().getName(),
                        signature.getName(),
                        s);
    }

    /**
     * Returns type after exit logging advice - Byte return type.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$10$e3c940b(byte b,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Same pattern as the other primitive variants, for a byte result.
        Signature s = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$com_ibm_itim_workflow_engine_WorkflowEngine$__TRC()
                .exit(Level.DEBUG_MAX,
                        s.getDeclaringType().getName(),
                        s.getName(),
                        b);
    }

    /**
     * Exit logging advice for void methods.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart) {
        // For void methods the exit record has no result value, only the declaring type name and
        // method name.
        Signature s = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_WorkflowEngineEntryExit$com_ibm_itim_workflow_engine_WorkflowEngine$__TRC()
                .exit(Level.DEBUG_MAX,
                        s.getDeclaringType().getName(),
                        s.getName());
    }

    /*
     * Runtime tests guarding the logging advices.
     */
    public static final boolean ajc$if$cc06e72a() {
        // All ten guard methods return the same flag, so each guarded advice follows whatever the
        // most recent entry check stored.
        return isLoggable;
    }

    public static final boolean ajc$if$76512e2e() {
        return isLoggable;
    }

    public static final boolean ajc$if$f7a3500() {
        return isLoggable;
    }

    public static final boolean ajc$if$25748ca5() {
        return isLoggable;
    }

    public static final boolean ajc$if$2a20cb7a() {
        return isLoggable;
    }

    public static final boolean ajc$if$18ab241a() {
        return isLoggable;
    }

    public static final boolean ajc$if$817b4f07() {
        return isLoggable;
    }

    public static final boolean ajc$if$a557f55a() {
        return isLoggable;
    }

    public static final boolean ajc$if$3f3ce60e() {
        return isLoggable;
    }

    public static final boolean ajc$if$fa559202() {
        return isLoggable;
    }

    public static WorkflowEngineEntryExit aspectOf() {
        // A null instance here means initSingleton threw during class initialization, so the
        // stored cause goes into the exception.
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_ibm_itim_workflow_engine_WorkflowEngineEntryExit",
                    initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        // Unlike aspectOf, this only reports whether the instance exists and never throws.
        if (ajc$perSingletonInstance != null) {
            return true;
        }
        return false;
    }

    private static void initSingleton() {
        // Called only from the static initializer, so the instance is created once, when the class
        // initializes.
        ajc$perSingletonInstance = new WorkflowEngineEntryExit();
    }
}
