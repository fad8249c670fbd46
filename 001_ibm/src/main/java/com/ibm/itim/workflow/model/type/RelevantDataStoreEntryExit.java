/*
 * Traces calls on RelevantDataStore at DEBUG_MAX through an AspectJ singleton aspect, using a
 * PDLogger stored in a static field of RelevantDataStore that is reached only through the get and
 * set dispatch methods. The before advice asks the logger whether DEBUG_MAX is enabled, records
 * the answer in the static isLoggable flag and logs entry with the arguments. Each ajc$if guard
 * returns that flag, so an exit advice runs only when entry found tracing on. There is one
 * after-returning method per kind of return value, plus one that passes no value. The static
 * initializer creates the singleton, and aspectOf reports any failure from that step.
 */
package com.ibm.itim.workflow.model.type;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Trace aspect logging entry and exit of RelevantDataStore methods at DEBUG_MAX level.
 */
public  class RelevantDataStoreEntryExit {
	/**
	 * Written by the before advice on every call and read by all ten guards; it is one static
	 * shared by all threads and nested calls, so it holds the answer from the most recent entry.
	 */
	private static boolean isLoggable;

	  // Initializes the trace logger field introduced into RelevantDataStore.
	  public static void ajc$interFieldInit$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$com_ibm_itim_workflow_model_type_RelevantDataStore$__TRC() {
	        // The class is looked up by name only once and then cached in relevantDataStoreClass;
	        // a lookup failure is rethrown as NoClassDefFoundError because this method declares no
	        // checked exceptions.
	        Class cl = relevantDataStoreClass;
	        if (cl == null) {
	            try {
	                cl = Class.forName("com.ibm.itim.workflow.model.type.RelevantDataStore");
	            } catch (ClassNotFoundException caught) {
	                throw new NoClassDefFoundError(caught.getMessage());
	            }
	            relevantDataStoreClass = cl;
	        }
	        // The trace logger for RelevantDataStore is stored through the set dispatch into that
	        // class's static field.
	        ajc$interFieldSetDispatch$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$com_ibm_itim_workflow_model_type_RelevantDataStore$__TRC(JLogUtil.getTraceLogger(cl));
	    }	
	  
	  /**
	   * Every advice method reads the logger through this call instead of keeping its own
	   * reference.
	   */
	  public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$com_ibm_itim_workflow_model_type_RelevantDataStore$__TRC() {
	        return RelevantDataStore.ajc$get$__TRC();
	    }
	  
	  public static void ajc$interFieldSetDispatch$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$com_ibm_itim_workflow_model_type_RelevantDataStore$__TRC(PDLogger logger) {
	        RelevantDataStore.ajc$set$__TRC(logger);
	    }


	
	// Logs method entry and remembers whether tracing is enabled for the exit guards.
	public void ajc$before$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
		   Signature sig;

		   isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$com_ibm_itim_workflow_model_type_RelevantDataStore$__TRC().isLoggable(Level.DEBUG_MAX);
		    if (isLoggable){
		        sig = thisJoinPoint.getSignature();
		        // Logs the declaring type name, the method name and the argument array of the
		        // traced call.
		        ajc$interFieldGetDispatch$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$com_ibm_itim_workflow_model_type_RelevantDataStore$__TRC().entry(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), thisJoinPoint.getArgs());
		    }
    }
	
	
	/**
	 * obj is the value the traced method returned, handed to exit as it is.
	 */
	public void ajc$afterReturning$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$2$c29bdfb4(Object obj, JoinPoint.StaticPart thisJoinPointStaticPart ) {
			   Signature sig = thisJoinPointStaticPart.getSignature();
			    ajc$interFieldGetDispatch$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$com_ibm_itim_workflow_model_type_RelevantDataStore$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), obj);
	    
	}
	
	
	/**
	 * This and the exit methods after it differ only in the type of returned value passed to exit;
	 * here a boolean.
	 */
	public void ajc$afterReturning$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$3$8e3a0ceb( boolean bool, JoinPoint.StaticPart thisJoinPointStaticPart ) {
			   Signature sig = thisJoinPointStaticPart.getSignature();
			    ajc$interFieldGetDispatch$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$com_ibm_itim_workflow_model_type_RelevantDataStore$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), bool);
	}
		
	
	public  void  ajc$afterReturning$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$4$d4b5197d( char value, JoinPoint.StaticPart thisJoinPointStaticPart ) {   
			Signature  sig = thisJoinPointStaticPart.getSignature();
			
			ajc$interFieldGetDispatch$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$com_ibm_itim_workflow_model_type_RelevantDataStore$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), value);
	}
		
	
	public void ajc$afterReturning$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$5$72ba8b62( double value, JoinPoint.StaticPart thisJoinPointStaticPart ) {
			Signature  sig = thisJoinPointStaticPart.getSignature();
			
			ajc$interFieldGetDispatch$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$com_ibm_itim_workflow_model_type_RelevantDataStore$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), value);
	}
		
	public void ajc$afterReturning$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$6$541d1137( float value, JoinPoint.StaticPart thisJoinPointStaticPart ) {
			Signature  sig = thisJoinPointStaticPart.getSignature();
			
			ajc$interFieldGetDispatch$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$com_ibm_itim_workflow_model_type_RelevantDataStore$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), value);
	}

	
	public void ajc$afterReturning$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$7$7da11117( long value, JoinPoint.StaticPart thisJoinPointStaticPart  ) {
    	{
			Signature  sig = thisJoinPointStaticPart.getSignature();
			
			ajc$interFieldGetDispatch$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$com_ibm_itim_workflow_model_type_RelevantDataStore$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), value);
    	}
	}
	
	public void ajc$afterReturning$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$8$17eb3104( int value, JoinPoint.StaticPart thisJoinPointStaticPart ) {
    	{
			Signature  sig = thisJoinPointStaticPart.getSignature();
			
			ajc$interFieldGetDispatch$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$com_ibm_itim_workflow_model_type_RelevantDataStore$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), value);
      	}
	}

	public void ajc$afterReturning$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$9$f5841317( short value, JoinPoint.StaticPart thisJoinPointStaticPart ) {
    	{
			Signature  sig = thisJoinPointStaticPart.getSignature();
			
			ajc$interFieldGetDispatch$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$com_ibm_itim_workflow_model_type_RelevantDataStore$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), value);
    	}
	}				
		
	public void ajc$afterReturning$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$10$e3c940b( byte value, JoinPoint.StaticPart thisJoinPointStaticPart ) {
    	{
			Signature  sig = thisJoinPointStaticPart.getSignature();
			
			ajc$interFieldGetDispatch$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$com_ibm_itim_workflow_model_type_RelevantDataStore$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), value);
    	}
	}
	
	/**
	 * Passes no returned value to exit, so the exit record carries only type and method name.
	 */
	public void ajc$afterReturning$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$11$96b80ff(  JoinPoint.StaticPart thisJoinPointStaticPart ) {
    	{
			Signature  sig = thisJoinPointStaticPart.getSignature();
			
			ajc$interFieldGetDispatch$com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit$com_ibm_itim_workflow_model_type_RelevantDataStore$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName() );
    	}
	}
	
	// Guards for the exit advice: trace only when the entry advice found tracing enabled.
	public static final boolean ajc$if$786e7b56() { return isLoggable; }
	
	/**
	 * Every guard returns the same flag, so one entry check switches all exit tracing for the
	 * call.
	 */
	public static final boolean ajc$if$99db07d2() { return isLoggable;  }
	
	public static final boolean ajc$if$8e5610c0() { return isLoggable; }
		
	public static final boolean ajc$if$257dc57b() { return isLoggable; }
		
	public static final boolean ajc$if$be8a1d06() { return isLoggable; }	
				
	public static final boolean ajc$if$94e8d066() { return isLoggable; }
			
	public static final boolean ajc$if$beebf0d9() { return isLoggable; }
	
	public static final boolean ajc$if$7caa1726() { return isLoggable; }
	
	public static final boolean ajc$if$deaab3f2() { return isLoggable; }	
				
	public static final boolean ajc$if$642a6d7e() { return isLoggable; }

	   /**
	    * Cache for the RelevantDataStore class, filled on the first logger initialization.
	    */
	   static Class relevantDataStoreClass;


    public static RelevantDataStoreEntryExit aspectOf() {
        // If the static initializer failed, the caller gets a NoAspectBoundException that carries
        // the original Throwable.
        if (ajc$perSingletonInstance == null) throw new NoAspectBoundException("com_ibm_itim_workflow_model_type_RelevantDataStoreEntryExit",initFailureCause);
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        if (ajc$perSingletonInstance != null) return true;
        else return false;
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new RelevantDataStoreEntryExit();
    }

    static {
       // Catching any Throwable lets class loading finish; the failure is kept in initFailureCause
       // and surfaces later through aspectOf, while hasAspect then returns false.
       try { isLoggable = false ; RelevantDataStoreEntryExit.postClinit(); } catch(java.lang.Throwable t) { initFailureCause = t; }
    }

    private static java.lang.Throwable initFailureCause;

    public static RelevantDataStoreEntryExit ajc$perSingletonInstance;

}
