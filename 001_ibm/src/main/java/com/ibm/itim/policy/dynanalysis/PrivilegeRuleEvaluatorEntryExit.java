/*
 * Traces entry into and normal return from PrivilegeRuleEvaluator methods at Level.DEBUG_MAX,
 * using AspectJ advice held in one shared instance. The trace logger lives in a static field on
 * PrivilegeRuleEvaluator. The field-init method fills it once from JLogUtil, and every advice call
 * reads it back through the get dispatch. The before advice asks the logger whether DEBUG_MAX is
 * loggable and stores the answer in the static isLoggable flag, which the ajc$if methods then
 * return. Exit logging has one variant per kind of return value, each passing the declaring type
 * name, the method name and any returned value to the logger's exit call.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Entry/exit trace advice for PrivilegeRuleEvaluator. The method names are the
 * ones referenced by the woven code and must not change.
 */
public class PrivilegeRuleEvaluatorEntryExit {

   /**
    * Shared by all threads and all advised calls. Each entry overwrites it, so with concurrent
    * calls it holds whatever the most recent entry check found.
    */
   private static boolean isLoggable;

   /**
    * Holds whatever the static initializer caught while creating the instance, so the class still
    * loads; aspectOf passes it on as the cause of NoAspectBoundException.
    */
   private static Throwable ajc$initFailureCause;

   /**
    * Assigned once by ajc$postClinit, and stays null if that call threw.
    */
   public static PrivilegeRuleEvaluatorEntryExit ajc$perSingletonInstance;

   static{
     try {
       // Reset before the instance is created, so the flag is false even when creation fails.
       isLoggable=false;
       ajc$postClinit();
     } catch (Throwable e) {
       ajc$initFailureCause = e;
     }
   }

   // Initializes the trace logger field introduced into PrivilegeRuleEvaluator.
   public static void ajc$interFieldInit$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluator$__TRC() {
        // The logger is requested for PrivilegeRuleEvaluator's class rather than for this advice
        // class.
        Class c = PrivilegeRuleEvaluator.class;
        ajc$interFieldSetDispatch$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluator$__TRC( JLogUtil.getTraceLogger(c) );
   }

   /**
    * Every advice method fetches the logger this way on each call instead of keeping its own copy.
    */
   public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluator$__TRC() {
        return PrivilegeRuleEvaluator.ajc$get$__TRC();
   }

   /**
    * In this class, only the field-init method calls this setter.
    */
   public static void ajc$interFieldSetDispatch$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluator$__TRC(PDLogger newTraceLoggerDispatch) {
        PrivilegeRuleEvaluator.ajc$set$__TRC(newTraceLoggerDispatch);
   }

   /**
    * Runs before each advised method and reads the level afresh, so a level change takes effect at
    * the next call. The signature and arguments are fetched only when DEBUG_MAX is loggable.
    */
   public void ajc$before$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
        isLoggable=ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluator$__TRC().isLoggable(Level.DEBUG_MAX);
        if(isLoggable){
           Signature sig=thisJoinPoint.getSignature();
           ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluator$__TRC().entry(Level.DEBUG_MAX,sig.getDeclaringType().getName(), sig.getName(),thisJoinPoint.getArgs());
        }
   }

   /**
    * Handles reference return values, handing the result to exit as an Object. It uses only the
    * static part of the join point and, like the other exit methods, does not test the level
    * itself.
    */
   public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$2$c29bdfb4(Object returnValue, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig=thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluator$__TRC().exit(Level.DEBUG_MAX,sig.getDeclaringType().getName(), sig.getName(),returnValue);
   }

   /**
    * The variants from here through the byte one match this one except for the type of
    * returnValue, which goes to exit unchanged.
    */
   public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$3$8e3a0ceb(boolean returnValue, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig=thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluator$__TRC().exit(Level.DEBUG_MAX,sig.getDeclaringType().getName(), sig.getName(),returnValue);
   }

   public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$4$d4b5197d(char returnValue, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig=thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluator$__TRC().exit(Level.DEBUG_MAX,sig.getDeclaringType().getName(), sig.getName(),returnValue);
   }

   public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$5$72ba8b62(double returnValue, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig=thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluator$__TRC().exit(Level.DEBUG_MAX,sig.getDeclaringType().getName(), sig.getName(),returnValue);
   }

   public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$6$541d1137(float returnValue, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig=thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluator$__TRC().exit(Level.DEBUG_MAX,sig.getDeclaringType().getName(), sig.getName(),returnValue);
   }

   public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$7$7da11117(long returnValue, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig=thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluator$__TRC().exit(Level.DEBUG_MAX,sig.getDeclaringType().getName(), sig.getName(),returnValue);
   }

   public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$8$17eb3104(int returnValue, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig=thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluator$__TRC().exit(Level.DEBUG_MAX,sig.getDeclaringType().getName(), sig.getName(),returnValue);
   }

   public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$9$f5841317(short returnValue, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig=thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluator$__TRC().exit(Level.DEBUG_MAX,sig.getDeclaringType().getName(), sig.getName(),returnValue);
   }

   public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$10$e3c940b(byte returnValue, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig=thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluator$__TRC().exit(Level.DEBUG_MAX,sig.getDeclaringType().getName(), sig.getName(),returnValue);
   }

   /**
    * Handles methods that return no value, using the exit call that takes no result.
    */
   public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig=thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit$com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluator$__TRC().exit(Level.DEBUG_MAX,sig.getDeclaringType().getName(), sig.getName());
   }

/**
 * Each ajc$if method returns the shared flag left by the last before advice. Taking no arguments,
 * they cannot tell which call is asking.
 */
public static final boolean ajc$if$ffd9f0d9() { return isLoggable; }


public static final boolean ajc$if$46f3df55() { return isLoggable; }


public static final boolean ajc$if$3c4c143() { return isLoggable; }


public static final boolean ajc$if$a23da07e() { return isLoggable; }


public static final boolean ajc$if$a6ed3a89() { return isLoggable; }


public static final boolean ajc$if$fe033de9() { return isLoggable; }


public static final boolean ajc$if$37caecdc() { return isLoggable; }


public static final boolean ajc$if$24324a9() { return isLoggable; }


public static final boolean ajc$if$5d07b75() { return isLoggable; }


public static final boolean ajc$if$ea808f01() { return isLoggable; }


    /**
     * Throws NoAspectBoundException, with the initializer's caught error as its cause, when the
     * instance was never created; otherwise returns the one instance.
     */
    public static PrivilegeRuleEvaluatorEntryExit aspectOf() {

        if (ajc$perSingletonInstance == null) {

            throw new NoAspectBoundException("com_ibm_itim_policy_dynanalysis_PrivilegeRuleEvaluatorEntryExit",ajc$initFailureCause);

        }

        return ajc$perSingletonInstance;

    }


    /**
     * Lets callers check for the instance without triggering the exception that aspectOf would
     * throw.
     */
    public static boolean hasAspect() {

        if (ajc$perSingletonInstance != null) {

            return true;

        }

        return false;

    }

   /**
    * Called from the static initializer after isLoggable is reset. Both aspectOf and hasAspect
    * depend on the instance created here.
    */
   private static void ajc$postClinit() {
        ajc$perSingletonInstance = new PrivilegeRuleEvaluatorEntryExit();
    }
}
