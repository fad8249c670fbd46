/*
 * Traces entry to and exit from methods of ReminderReceiverDestination at the DEBUG_MAX level,
 * using a PDLogger kept on that class and read or replaced only through the static get and set
 * dispatch methods. The before method refreshes the static isLoggable flag from the logger on
 * every call and, when the level is enabled, logs the declaring type name, the method name and the
 * arguments. The afterReturning methods log an exit with the returned value, with one variant per
 * return type and one for no value, without checking the flag. The ajc$if methods expose the flag
 * as last written. The static block creates the single instance returned by aspectOf and records
 * any failure for it.
 */
package com.ibm.itim.workflow.reminder;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class ReminderReceiverDestinationEntryExit   {

    /**
     * The single place where isLoggable is refreshed after class initialization. Its result is
     * shared by all threads and by every ajc$if method until the next traced entry.
     */
    public void ajc$before$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$1$cd102c33 (JoinPoint thisJoinPoint) {  
        // Queried on every call so that a level change in the logger applies at the next entry,
        // not only after a restart.
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$com_ibm_itim_workflow_reminder_ReminderReceiverDestination$__TRC().isLoggable(Level.DEBUG_MAX);               
        if (isLoggable) 
        {                     
            Signature sig = thisJoinPoint.getSignature();         
            // The fully qualified declaring class name, the method name and the argument array are
            // logged together, so a trace line identifies both the call site and its inputs.
            ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$com_ibm_itim_workflow_reminder_ReminderReceiverDestination$__TRC().entry(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), thisJoinPoint.getArgs());
        }
        
    }
    
    /**
     * Logs the exit with the returned object. There is no isLoggable check, so exit is called at
     * DEBUG_MAX on every return.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$2$c29bdfb4(Object retval, JoinPoint.StaticPart thisJoinPointStaticPart  ) {    
        Signature sig = thisJoinPointStaticPart.getSignature();      
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$com_ibm_itim_workflow_reminder_ReminderReceiverDestination$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retval);
    }
    
    /**
     * The boolean variant. The char, double, float, long, int, short and byte methods after it do
     * the same for their own types, so each primitive return value reaches exit without wrapping.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$3$8e3a0ceb(boolean retval, JoinPoint.StaticPart thisJoinPointStaticPart  ) {    
        Signature sig = thisJoinPointStaticPart.getSignature();     
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$com_ibm_itim_workflow_reminder_ReminderReceiverDestination$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retval);
    }
    
    public void ajc$afterReturning$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$4$d4b5197d(char retval, JoinPoint.StaticPart thisJoinPointStaticPart  ) {    
        Signature sig = thisJoinPointStaticPart.getSignature();     
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$com_ibm_itim_workflow_reminder_ReminderReceiverDestination$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retval);
    }
    
    public void ajc$afterReturning$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$5$72ba8b62 (double retval, JoinPoint.StaticPart thisJoinPointStaticPart  ) {    
        Signature sig = thisJoinPointStaticPart.getSignature();     
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$com_ibm_itim_workflow_reminder_ReminderReceiverDestination$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retval);
    }
    
    public void ajc$afterReturning$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$6$541d1137 (float retval, JoinPoint.StaticPart thisJoinPointStaticPart  ) {    
        Signature sig = thisJoinPointStaticPart.getSignature();     
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$com_ibm_itim_workflow_reminder_ReminderReceiverDestination$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retval);
    }
    
    public void ajc$afterReturning$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$7$7da11117 (long retval, JoinPoint.StaticPart thisJoinPointStaticPart  ) {    
        Signature sig = thisJoinPointStaticPart.getSignature();     
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$com_ibm_itim_workflow_reminder_ReminderReceiverDestination$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retval);
    }
    
    public void ajc$afterReturning$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$8$17eb3104(int retval, JoinPoint.StaticPart thisJoinPointStaticPart  ) {    
        Signature sig = thisJoinPointStaticPart.getSignature();  
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$com_ibm_itim_workflow_reminder_ReminderReceiverDestination$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retval);
    }
    
    public void ajc$afterReturning$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$9$f5841317(short retval, JoinPoint.StaticPart thisJoinPointStaticPart  ) {    
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$com_ibm_itim_workflow_reminder_ReminderReceiverDestination$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retval);
    }
    
    public void ajc$afterReturning$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$10$e3c940b(byte retval, JoinPoint.StaticPart thisJoinPointStaticPart  ) {    
        Signature sig = thisJoinPointStaticPart.getSignature();   
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$com_ibm_itim_workflow_reminder_ReminderReceiverDestination$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retval);
    }
    
    /**
     * The variant with no return value, so only the type and method names are passed to exit.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart  ) {    
        Signature sig = thisJoinPointStaticPart.getSignature();   
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$com_ibm_itim_workflow_reminder_ReminderReceiverDestination$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName());
    }
        
	/**
	 * Set to false by the static block and afterwards only by the before method. Any ajc$if call
	 * made before the first traced entry therefore returns false.
	 */
	private static boolean isLoggable = false;

    
	/**
	 * Called from the static block, whose catch stores any Throwable from here and leaves the
	 * instance field null.
	 */
	private static void ajc$postClinit() {
		ajc$perSingletonInstance = new ReminderReceiverDestinationEntryExit();
	}
	/**
	 * Holds the ReminderReceiverDestination class after its first lookup, so repeated logger
	 * initialization reuses it.
	 */
	static Class cachedClass;

    /**
     * Init the trace logger of the ReminderReceiverDestination class.
     */
	public static void ajc$interFieldInit$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$com_ibm_itim_workflow_reminder_ReminderReceiverDestination$__TRC()
	{
		// Resolve and cache the traced class on first use
		if (cachedClass == null)
		{
			try
			{
				// The lookup uses a fixed class name string, which must be kept in step if
				// ReminderReceiverDestination is renamed or moved.
				cachedClass = Class
						.forName("com.ibm.itim.workflow.reminder.ReminderReceiverDestination");
			} catch (ClassNotFoundException e)
			{
				// Rethrown as an unchecked Error with the original message, so callers need not
				// handle ClassNotFoundException.
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		// The logger obtained for ReminderReceiverDestination is stored on that class, and from
		// then on the get dispatch returns it to every tracing method.
		PDLogger tracer = JLogUtil.getTraceLogger(cachedClass);
		ajc$interFieldSetDispatch$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$com_ibm_itim_workflow_reminder_ReminderReceiverDestination$__TRC(tracer);
	}
    
    /**
     * Get the trace logger in this Aspect Class
     * @return the Logger for trace message. 
     */


    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$com_ibm_itim_workflow_reminder_ReminderReceiverDestination$__TRC() {
    	// The logger is read fresh on each call, so a replacement stored through the setter below
    	// is used by the next trace.
    	return ReminderReceiverDestination.ajc$get$__TRC();
    }
    public static void ajc$interFieldSetDispatch$com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit$com_ibm_itim_workflow_reminder_ReminderReceiverDestination$__TRC(PDLogger logger) {
    	// The only write path to the logger from this class. Both the logger initialization above
    	// and any other caller go through it.
    	ReminderReceiverDestination.ajc$set$__TRC(logger);
    }

    /**
     * This and the following nine methods all return the current isLoggable and do no other work.
     */
    public static final boolean ajc$if$5a7ac630() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$8dc116ac() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$d253519a() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$be841b55() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$4e71b7e0() {
        return isLoggable;
    }
    public static final boolean ajc$if$5a170b40() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$f9b808b3() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$da859200() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$16b2a2cc() {
        return isLoggable;
    }
    public static final boolean ajc$if$36d61058() {
        return isLoggable;
    }
    /**
     * Throwable thrown during the static initializer. It is reported as the cause when no aspect
     * instance is available.
     */
    private static java.lang.Throwable initFailureCause = null;

    /** The singelton instance of the class ReminderReceiverDestinationEntryExit */
    public static ReminderReceiverDestinationEntryExit ajc$perSingletonInstance;

    //************* Singleton instantiation *******************

    /**
     * Returns the singleton instance of the aspect.
     *
     * @return the singleton instance of the aspect.
     */
    public static ReminderReceiverDestinationEntryExit aspectOf() {

        // Null here means the static block caught a failure while creating the instance. That
        // saved Throwable becomes the cause of the thrown exception.
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_ibm_itim_workflow_reminder_ReminderReceiverDestinationEntryExit", initFailureCause);
        }

        return ajc$perSingletonInstance;
    }

    /**
     * Returns true if the aspect is bound to a specific object.
     *
     * @return true if the aspect exists.
     */
    public static boolean hasAspect() {

        // Reports whether the single instance exists, which is false only after a failed static
        // initialization.
        return (ajc$perSingletonInstance != null) ? true : false;
    }
    
    static {
        // Any Throwable is caught so the class still loads when instance creation fails. The
        // failure is reported later, by aspectOf.
        try  {
        	isLoggable = false;
            ajc$postClinit();
        } catch (java.lang.Throwable t) {
            // This block follows the field initializer that sets initFailureCause to null in
            // textual order, so the Throwable saved here is not overwritten.
            initFailureCause = t;
        }
    }
}
