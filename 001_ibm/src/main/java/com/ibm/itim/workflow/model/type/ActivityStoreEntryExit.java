/*
 * Traces entry to and exit from advised ActivityStore methods at DEBUG_MAX through a PDLogger that
 * is held by ActivityStore itself and read back through getActivityStoreLogger on every call.
 * initActivityStoreLogger finds the ActivityStore class and installs a trace logger for it, so it
 * should run before any advice method is called. beforeEntry stores whether DEBUG_MAX is enabled
 * in the shared static isLoggable flag, which the ten isLoggableCheck methods return, and logs the
 * arguments only when that flag is true. The afterReturning methods log an exit without checking
 * the flag. A single instance is built in the static initializer and returned by aspectOf.
 */
package com.ibm.itim.workflow.model.type;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class ActivityStoreEntryExit {
    /**
     * Cached ActivityStore class, so Class.forName runs only while this is still null.
     */
    static Class activityStoreClass;
    
    // Initializes the trace logger held by ActivityStore
    public static void initActivityStoreLogger() {
    	Class c = activityStoreClass;
    	if( c == null ) {
		   try {
		       c = Class.forName("com.ibm.itim.workflow.model.type.ActivityStore");
		   }catch( ClassNotFoundException e ) {
		       // Turns the checked lookup failure into an Error that keeps the original message,
		       // so callers need no throws clause.
		       throw new NoClassDefFoundError( e.getMessage());
		   }
		   activityStoreClass = c;
	    } 
    	// Runs on every call, not only the first, so each call fetches a logger from JLogUtil and
    	// stores it in ActivityStore again.
    	setActivityStoreLogger(JLogUtil.getTraceLogger(c));
    }
    public static PDLogger getActivityStoreLogger() {
    	return ActivityStore.ajc$get$__TRC();
    }
    
    public static void setActivityStoreLogger(PDLogger pl) {
    	ActivityStore.ajc$set$__TRC(pl);
    }
    
    public void beforeEntry(JoinPoint thisJoinPoint) {
    	// Recomputed on each entry, so the flag reflects the level seen at the most recent entry
    	// into any advised method; the signature and arguments are read only when it is true.
    	ActivityStoreEntryExit.isLoggable = getActivityStoreLogger().isLoggable(Level.DEBUG_MAX);
    	if (ActivityStoreEntryExit.isLoggable) {
    		Signature sig = thisJoinPoint.getSignature();
    		getActivityStoreLogger().entry(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),
            thisJoinPoint.getArgs());
    	}
    }	
	
	/**
	 * Each afterReturning variant takes one return type, so a primitive result reaches exit
	 * without the caller boxing it; the declaring type and method name come from the static part,
	 * and no JoinPoint instance is needed.
	 */
	public void afterReturningObject(Object result, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        getActivityStoreLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),result);
    }
	public void afterReturningBoolean(boolean result, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sig = thisJoinPointStaticPart.getSignature(); 
		getActivityStoreLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),result);
	}

	public void afterReturningChar(char result, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sig = thisJoinPointStaticPart.getSignature(); 
		getActivityStoreLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),result);
	}
	public void afterReturningDouble(double result, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sig = thisJoinPointStaticPart.getSignature(); 
		getActivityStoreLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),result);
	}
	public void afterReturningFloat(float result, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sig = thisJoinPointStaticPart.getSignature(); 
		getActivityStoreLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),result);
	}
	public void afterReturningLong(long result, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sig = thisJoinPointStaticPart.getSignature(); 
		getActivityStoreLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),result);
	}		
	public void afterReturningInt(int result, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sig = thisJoinPointStaticPart.getSignature(); 
		getActivityStoreLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),result);
	}	
	public void afterReturningShort(short result, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sig = thisJoinPointStaticPart.getSignature(); 
		getActivityStoreLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),result);
	}			
	public void afterReturningByte(byte result, JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sig = thisJoinPointStaticPart.getSignature(); 
		getActivityStoreLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),result);
	}
	
	// exit trace without a returned value
	public void afterReturningVoid(JoinPoint.StaticPart thisJoinPointStaticPart) {
		Signature sig = thisJoinPointStaticPart.getSignature();
		getActivityStoreLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName());
	}

	/**
	 * One flag shared by all advised methods and threads; it is false until the first beforeEntry.
	 */
	private static boolean isLoggable;		
	/**
	 * All ten isLoggableCheck methods return the same flag and differ only in name.
	 */
	public static final boolean isLoggableCheck1() { 
            return ActivityStoreEntryExit.isLoggable; 
        }

	public static final boolean isLoggableCheck2() { 
            return ActivityStoreEntryExit.isLoggable; 
        }

	public static final boolean isLoggableCheck3() { 
            return ActivityStoreEntryExit.isLoggable; 
        }

	public static final boolean isLoggableCheck4() { 
            return ActivityStoreEntryExit.isLoggable;
        }

	public static final boolean isLoggableCheck5() { 
            return ActivityStoreEntryExit.isLoggable; 
        }

	public static final boolean isLoggableCheck6() { 
            return ActivityStoreEntryExit.isLoggable; 
        }

	public static final boolean isLoggableCheck7() { 
            return ActivityStoreEntryExit.isLoggable; 
        }

	public static final boolean isLoggableCheck8() { 
            return ActivityStoreEntryExit.isLoggable; 
        }

	public static final boolean isLoggableCheck9() { 
            return ActivityStoreEntryExit.isLoggable; }

	public static final boolean isLoggableCheck10() { 
            return ActivityStoreEntryExit.isLoggable; 
        }

	/** generated */
	private static Throwable initFailureCause;


	/**
	 * Throws NoAspectBoundException with the failure recorded by the static initializer when no
	 * instance was created; otherwise returns the singleton.
	 */
	public static ActivityStoreEntryExit aspectOf() {
		if (ActivityStoreEntryExit.perSingletonInstance == null) {
			throw new NoAspectBoundException(
					"com_ibm_itim_workflow_model_type_ActivityStoreEntryExit",
					ActivityStoreEntryExit.initFailureCause);
		}
		return ActivityStoreEntryExit.perSingletonInstance;
	}

	public static boolean hasAspect() {
		if (ActivityStoreEntryExit.perSingletonInstance != null) {
			return true;
		}
		return false;
	}

	private static void postClinit() {
		ActivityStoreEntryExit.perSingletonInstance = new ActivityStoreEntryExit();
	}

	public static ActivityStoreEntryExit perSingletonInstance;
 	
	 	
	
	static {
		 // Catches every Throwable so that loading the class never fails; the cause is kept for
		 // aspectOf to report.
		 try {
	            isLoggable = false;
	            postClinit();
	          } catch (Throwable e) {
	            initFailureCause = e;
	         }
	}
 	
 }
