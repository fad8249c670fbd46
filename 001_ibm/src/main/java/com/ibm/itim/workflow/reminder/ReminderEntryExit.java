/*
 * Traces entry to and exit from methods of Reminder at the DEBUG_MAX level, through a PDLogger
 * that is stored on Reminder and reached only through the static get and set dispatch methods. The
 * before method re-reads the logger's level on every call and stores the result in the static
 * isLoggable flag. It logs the declaring type name, the method name and the arguments only when
 * that level is enabled. Each afterReturning method logs an exit with the returned value, with one
 * variant per return type and one with no value. The ajc$if methods all report the flag as last
 * written. The static initializer builds the single instance handed out by aspectOf and keeps any
 * failure so that aspectOf can report it.
 */
package com.ibm.itim.workflow.reminder;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class ReminderEntryExit   {

    /**
     * Runs with the JoinPoint of the traced call. Because isLoggable is static, the value written
     * here is seen by every caller of the ajc$if methods, on every thread, until the next call
     * overwrites it.
     */
    public void ajc$before$com_ibm_itim_workflow_reminder_ReminderEntryExit$1$cd102c33 (JoinPoint thisJoinPoint) {  
        // The level is checked on each call instead of once, so a change to the logger's level
        // takes effect at the next traced entry.
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderEntryExit$com_ibm_itim_workflow_reminder_Reminder$__TRC().isLoggable(Level.DEBUG_MAX);               
        if (isLoggable) 
        {                     
            Signature sig = thisJoinPoint.getSignature();         
            // getDeclaringType().getName() yields the fully qualified class name, and getArgs()
            // passes the call's argument values, so both the class and the inputs appear in the
            // trace.
            ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderEntryExit$com_ibm_itim_workflow_reminder_Reminder$__TRC().entry(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), thisJoinPoint.getArgs());
        }
        
    }
    
    /**
     * Exit for an Object return. Unlike the before method, it does not consult isLoggable and
     * always calls exit at DEBUG_MAX. Only the static part of the join point is needed because
     * just the signature is read.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_reminder_ReminderEntryExit$2$c29bdfb4(Object retval, JoinPoint.StaticPart thisJoinPointStaticPart  ) {    
        Signature sig = thisJoinPointStaticPart.getSignature();      
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderEntryExit$com_ibm_itim_workflow_reminder_Reminder$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retval);
    }
    
    /**
     * Same as the Object variant but takes a boolean. The char, double, float, long, int, short
     * and byte variants below repeat it, so each primitive return type has its own entry point and
     * needs no wrapping.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_reminder_ReminderEntryExit$3$8e3a0ceb(boolean retval, JoinPoint.StaticPart thisJoinPointStaticPart  ) {    
        Signature sig = thisJoinPointStaticPart.getSignature();     
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderEntryExit$com_ibm_itim_workflow_reminder_Reminder$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retval);
    }
    
    public void ajc$afterReturning$com_ibm_itim_workflow_reminder_ReminderEntryExit$4$d4b5197d(char retval, JoinPoint.StaticPart thisJoinPointStaticPart  ) {    
        Signature sig = thisJoinPointStaticPart.getSignature();     
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderEntryExit$com_ibm_itim_workflow_reminder_Reminder$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retval);
    }
    
    public void ajc$afterReturning$com_ibm_itim_workflow_reminder_ReminderEntryExit$5$72ba8b62 (double retval, JoinPoint.StaticPart thisJoinPointStaticPart  ) {    
        Signature sig = thisJoinPointStaticPart.getSignature();     
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderEntryExit$com_ibm_itim_workflow_reminder_Reminder$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retval);
    }
    
    public void ajc$afterReturning$com_ibm_itim_workflow_reminder_ReminderEntryExit$6$541d1137 (float retval, JoinPoint.StaticPart thisJoinPointStaticPart  ) {    
        Signature sig = thisJoinPointStaticPart.getSignature();     
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderEntryExit$com_ibm_itim_workflow_reminder_Reminder$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retval);
    }
    
    public void ajc$afterReturning$com_ibm_itim_workflow_reminder_ReminderEntryExit$7$7da11117 (long retval, JoinPoint.StaticPart thisJoinPointStaticPart  ) {    
        Signature sig = thisJoinPointStaticPart.getSignature();     
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderEntryExit$com_ibm_itim_workflow_reminder_Reminder$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retval);
    }
    
    public void ajc$afterReturning$com_ibm_itim_workflow_reminder_ReminderEntryExit$8$17eb3104(int retval, JoinPoint.StaticPart thisJoinPointStaticPart  ) {    
        Signature sig = thisJoinPointStaticPart.getSignature();  
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderEntryExit$com_ibm_itim_workflow_reminder_Reminder$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retval);
    }
    
    public void ajc$afterReturning$com_ibm_itim_workflow_reminder_ReminderEntryExit$9$f5841317(short retval, JoinPoint.StaticPart thisJoinPointStaticPart  ) {    
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderEntryExit$com_ibm_itim_workflow_reminder_Reminder$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retval);
    }
    
    public void ajc$afterReturning$com_ibm_itim_workflow_reminder_ReminderEntryExit$10$e3c940b(byte retval, JoinPoint.StaticPart thisJoinPointStaticPart  ) {    
        Signature sig = thisJoinPointStaticPart.getSignature();   
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderEntryExit$com_ibm_itim_workflow_reminder_Reminder$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retval);
    }
  
    /**
     * Exit for a method with no return value, so the exit call carries no value argument.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_reminder_ReminderEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart  ) {    
        Signature sig = thisJoinPointStaticPart.getSignature();   
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderEntryExit$com_ibm_itim_workflow_reminder_Reminder$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName());
    }


        
	/**
	 * Written only by the static initializer and the before method, and read by every ajc$if
	 * method. It starts false, so those methods report false until an entry has been traced with
	 * DEBUG_MAX enabled.
	 */
	private static boolean isLoggable = false;

    
	/**
	 * Invoked from the static block. A Throwable thrown here is caught there, which leaves
	 * ajc$perSingletonInstance null.
	 */
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new ReminderEntryExit();
	}
	/**
	 * Holds the Reminder Class once it has been resolved, so later logger initializations skip the
	 * Class.forName lookup.
	 */
	static Class cachedClass;

    /**
     * Init the trace logger of the Reminder class.
     */
	public static void ajc$interFieldInit$com_ibm_itim_workflow_reminder_ReminderEntryExit$com_ibm_itim_workflow_reminder_Reminder$__TRC()
	{
		// Resolve and cache the traced class on first use
		if (cachedClass == null)
		{
			try
			{
				// The class is resolved by its name, so renaming or moving Reminder requires
				// changing this string.
				cachedClass = Class
						.forName("com.ibm.itim.workflow.reminder.Reminder");
			} catch (ClassNotFoundException e)
			{
				// The checked ClassNotFoundException is turned into an Error that keeps the same
				// message, so this method needs no throws clause.
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		// The trace logger is looked up for the Reminder class and stored on Reminder through the
		// setter, so every later getter call returns this logger.
		PDLogger tracer = JLogUtil.getTraceLogger(cachedClass);
		ajc$interFieldSetDispatch$com_ibm_itim_workflow_reminder_ReminderEntryExit$com_ibm_itim_workflow_reminder_Reminder$__TRC(tracer);
	}
    
    /**
     * Get the trace logger in this Aspect Class
     * @return the Logger for trace message. 
     */


    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderEntryExit$com_ibm_itim_workflow_reminder_Reminder$__TRC() {
    	// Every tracing method fetches the logger through here on each call instead of caching it,
    	// so a logger replaced through the setter is used from the next call on.
    	return Reminder.ajc$get$__TRC();
    }
    public static void ajc$interFieldSetDispatch$com_ibm_itim_workflow_reminder_ReminderEntryExit$com_ibm_itim_workflow_reminder_Reminder$__TRC(PDLogger logger) {
    	Reminder.ajc$set$__TRC(logger);
    }

    /**
     * This and the nine methods after it are identical: each returns the current isLoggable and
     * computes nothing itself.
     */
    public static final boolean ajc$if$aa6a0329() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$f3d86c2d() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$9a29abff() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$20639e24() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$7b428f79() {
        return isLoggable;
    }
    public static final boolean ajc$if$a1123819() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$3c5ee186() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$6d59a959() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$701b140d() {
        return isLoggable;
    }
    public static final boolean ajc$if$2fafda01() {
        return isLoggable;
    }
    /**
     * Throwable thrown during the static initializer. It is reported as the cause when no aspect
     * instance is available.
     */
    private static java.lang.Throwable initFailureCause = null;

    /** The singelton instance of the class ReminderEntryExit */
    public static ReminderEntryExit ajc$perSingletonInstance;

    //************* Singleton instantiation *******************

    /**
     * Returns the singleton instance of the aspect.
     *
     * @return the singleton instance of the aspect.
     */
    public static ReminderEntryExit aspectOf() {

        // Null only if the static initializer failed before the instance was created. The
        // exception carries the Throwable saved at that time as its cause.
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_ibm_itim_workflow_reminder_ReminderEntryExit", initFailureCause);
        }

        return ajc$perSingletonInstance;
    }

    /**
     * Returns true if the aspect is bound to a specific object.
     *
     * @return true if the aspect exists.
     */
    public static boolean hasAspect() {

        // True exactly when the static initializer managed to create the instance.
        return (ajc$perSingletonInstance != null) ? true : false;
    }
    
    static {
        // Catching every Throwable keeps a failure here from failing the loading of the class. The
        // failure surfaces later through aspectOf instead.
        try  {
        	isLoggable = false;
            ajc$postClinit();
        } catch (java.lang.Throwable t) {
            // The static field initializers above run before this block in textual order, so the
            // initializer that sets initFailureCause to null cannot wipe out the value stored
            // here.
            initFailureCause = t;
        }
    }
    
        
   
}
