/*
 * Traces entry and exit of ImportEnforcementWorkflow's methods at DEBUG_MAX through a PDLogger
 * that this AspectJ aspect places in a field on that class. The static initializer creates the
 * single aspect instance, and aspectOf returns it or throws with the recorded failure. The before
 * advice reads the logger's level into the shared static isLoggable and logs the method's
 * arguments. The guard methods return that same flag. Ten after-returning advice methods log the
 * exit: one for Object, one for each primitive return type, and one with no value. Exit tracing
 * therefore follows whatever the most recent entry advice found, so the entry advice has to run
 * before its matching exit.
 */
package com.ibm.itim.workflowextensions;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Entry / exit tracing aspect for ImportEnforcementWorkflow.
 */
public class ImportEnforcementWorkflowEntryExit {
	
    /**
     * Result of the last level check made by the entry advice. It starts false, so every guard
     * returns false until some entry advice has run.
     */
    private static boolean isLoggable;
    /**
     * Holds any Throwable raised while the class is initialized, so that aspectOf can report it as
     * the cause instead of failing the class load.
     */
    private static Throwable initFailureCause = null;
    /**
     * The single aspect instance. It stays null when postClinit failed, which makes hasAspect
     * return false and aspectOf throw.
     */
    public static ImportEnforcementWorkflowEntryExit ajc$perSingletonInstance;

    static {
        // Catching Throwable here keeps a failed instance creation from breaking class
        // initialization; the failure is recorded and surfaces later through aspectOf.
        try {
        	isLoggable = false;
            postClinit();
        }
        catch (Throwable t) {
            initFailureCause = t;
        }
    }
    /**
     * Caches the workflow Class after the first lookup so later logger initializations skip
     * Class.forName.
     */
    static Class workflowClass;

    // Initializes the trace logger introduced into ImportEnforcementWorkflow
    public static void ajc$interFieldInit$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$com_ibm_itim_workflowextensions_ImportEnforcementWorkflow$__TRC() {
        // The class is resolved lazily by name on first use and then cached.
        Class c = workflowClass;
        if(c == null) {
            try {
                c = Class.forName("com.ibm.itim.workflowextensions.ImportEnforcementWorkflow");
            }
            catch (ClassNotFoundException cnfne) {
                // The checked ClassNotFoundException becomes a NoClassDefFoundError, an Error that
                // callers are not required to declare.
                throw new NoClassDefFoundError(cnfne.getMessage());
            }
            workflowClass = c;
        }
        // The trace logger is keyed on the workflow class, so entries carry that class's logger
        // name, and it is stored through the setter below.
        ajc$interFieldSetDispatch$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$com_ibm_itim_workflowextensions_ImportEnforcementWorkflow$__TRC(JLogUtil.getTraceLogger(c));
    }
    /**
     * Reads the logger field through the accessor that ImportEnforcementWorkflow exposes; every
     * advice method goes through this getter.
     */
    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$com_ibm_itim_workflowextensions_ImportEnforcementWorkflow$__TRC() {
        return ImportEnforcementWorkflow.ajc$get$__TRC();
    }
    /**
     * Writes the logger field through the matching accessor on ImportEnforcementWorkflow.
     */
    public static void ajc$interFieldSetDispatch$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$com_ibm_itim_workflowextensions_ImportEnforcementWorkflow$__TRC(PDLogger logger) {
        ImportEnforcementWorkflow.ajc$set$__TRC(logger);
    }
    
    // Entry trace; also refreshes the isLoggable flag used by the exit advice guards
    public void ajc$before$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$1$cd102c33(final JoinPoint thisJoinPoint) {
        // The check is repeated on every entry, so a runtime change to the logger's level takes
        // effect on the next call. Because the flag is static, the guard on an exit sees the value
        // left by whichever entry ran last.
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$com_ibm_itim_workflowextensions_ImportEnforcementWorkflow$__TRC().isLoggable(Level.DEBUG_MAX);
        if (isLoggable) {
            final Signature signature = thisJoinPoint.getSignature();
            // Logs the declaring type's name, the method name and the full argument array taken
            // from the join point.
            ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$com_ibm_itim_workflowextensions_ImportEnforcementWorkflow$__TRC().entry(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), thisJoinPoint.getArgs());
        }
    }
    
    /**
     * Exit for methods that return a reference. It uses only the static part of the join point and
     * logs the returned object.
     */
    public void ajc$afterReturning$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$2$c29bdfb4(final Object returnValue, final JoinPoint.StaticPart thisJoinPointStaticPart) {
        final Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$com_ibm_itim_workflowextensions_ImportEnforcementWorkflow$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
    }
 
    /**
     * This and the following overloads differ only in the primitive type of returnValue, so each
     * primitive is passed to exit unboxed by the signature.
     */
    public void ajc$afterReturning$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$3$8e3a0ceb(final boolean returnValue, final JoinPoint.StaticPart thisJoinPointStaticPart) {
        final Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$com_ibm_itim_workflowextensions_ImportEnforcementWorkflow$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
    }
 
    public void ajc$afterReturning$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$4$d4b5197d(final char returnValue, final JoinPoint.StaticPart thisJoinPointStaticPart) {
        final Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$com_ibm_itim_workflowextensions_ImportEnforcementWorkflow$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
    }
 
    public void ajc$afterReturning$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$5$72ba8b62(final double returnValue, final JoinPoint.StaticPart thisJoinPointStaticPart) {
        final Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$com_ibm_itim_workflowextensions_ImportEnforcementWorkflow$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
    }
 
    public void ajc$afterReturning$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$6$541d1137(final float returnValue, final JoinPoint.StaticPart thisJoinPointStaticPart) {
        final Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$com_ibm_itim_workflowextensions_ImportEnforcementWorkflow$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
    }
 
    public void ajc$afterReturning$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$7$7da11117(final long returnValue, final JoinPoint.StaticPart thisJoinPointStaticPart) {
        final Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$com_ibm_itim_workflowextensions_ImportEnforcementWorkflow$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
    }
 
    public void ajc$afterReturning$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$8$17eb3104(final int returnValue, final JoinPoint.StaticPart thisJoinPointStaticPart) {
        final Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$com_ibm_itim_workflowextensions_ImportEnforcementWorkflow$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
    }
 
    public void ajc$afterReturning$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$9$f5841317(final short returnValue, final JoinPoint.StaticPart thisJoinPointStaticPart) {
        final Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$com_ibm_itim_workflowextensions_ImportEnforcementWorkflow$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
    }
 
    public void ajc$afterReturning$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$10$e3c940b(final byte returnValue, final JoinPoint.StaticPart thisJoinPointStaticPart) {
        final Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$com_ibm_itim_workflowextensions_ImportEnforcementWorkflow$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
    }
 
    /**
     * Exit for methods that return no value, so exit is called without a result argument.
     */
    public void ajc$afterReturning$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$11$96b80ff(final JoinPoint.StaticPart thisJoinPointStaticPart) {
        final Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit$com_ibm_itim_workflowextensions_ImportEnforcementWorkflow$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName());
    }

    // Guards for the exit advice
    static public final boolean ajc$if$7786ef49() {
        // Each of the ten guards returns the same flag, so all exit advice is on or off together,
        // according to the last entry check.
        return isLoggable;
    }
    static public final boolean ajc$if$9a369f4d() {
        return isLoggable;
    }
    static public final boolean ajc$if$521a4e9f() {
        return isLoggable;
    }
    static public final boolean ajc$if$e61be184() {
        return isLoggable;
    }
    static public final boolean ajc$if$35130799() {
        return isLoggable;
    }
    static public final boolean ajc$if$7fc5c839() {
        return isLoggable;
    }
    static public final boolean ajc$if$6c25d066() {
        return isLoggable;
    }
    static public final boolean ajc$if$80b6979() {
        return isLoggable;
    }
    static public final boolean ajc$if$64d30f2d() {
        return isLoggable;
    }
    static public final boolean ajc$if$b05c021() {
        return isLoggable;
    }
    
    /**
     * Returns the singleton. If initialization failed, it throws NoAspectBoundException carrying
     * the stored cause.
     */
    public static ImportEnforcementWorkflowEntryExit aspectOf() {
    	if (ImportEnforcementWorkflowEntryExit.ajc$perSingletonInstance == null) {
    		throw new NoAspectBoundException("com_ibm_itim_workflowextensions_ImportEnforcementWorkflowEntryExit", ImportEnforcementWorkflowEntryExit.initFailureCause);
    	}
    	return ImportEnforcementWorkflowEntryExit.ajc$perSingletonInstance;
    }
    /**
     * Reports whether the singleton exists, without throwing.
     */
    public static boolean hasAspect() {
    	return ImportEnforcementWorkflowEntryExit.ajc$perSingletonInstance != null;
    }
    /**
     * Called from the static initializer. An exception thrown here is caught there and kept in
     * initFailureCause.
     */
    private static void postClinit() {
    	ImportEnforcementWorkflowEntryExit.ajc$perSingletonInstance = new ImportEnforcementWorkflowEntryExit();
    }
    
}
