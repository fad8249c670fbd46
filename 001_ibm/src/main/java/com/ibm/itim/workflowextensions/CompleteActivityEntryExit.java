/*
 * Tracing aspect for CompleteActivity, kept as a single instance created when the class
 * initializes. It sets up CompleteActivity's static trace logger and reaches that logger only
 * through CompleteActivity's static get and set accessors. Its before advice records in a static
 * flag whether DEBUG_MAX tracing is on and logs method entry with the join point's declaring type,
 * name and arguments. The ajc$if methods expose that flag, so callers decide whether to invoke the
 * after-returning advice. Those variants log exit with an object result, with each primitive
 * result type, or with no result.
 */
package com.ibm.itim.workflowextensions;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class CompleteActivityEntryExit
{
   /**
    * Shared by all calls and all instances; each entry advice overwrites it.
    */
   private static boolean isLoggable;
   /**
    * Holds whatever static initialization threw, so that aspectOf can report it as the cause.
    */
   private static Throwable initFailureCause;
   public static CompleteActivityEntryExit ajc$perSingletonInstance;

   /**
    * Caches the CompleteActivity class after its first lookup, so later calls skip Class.forName.
    */
   static Class traceClass;

   static
   {
      try
      {
         // Tracing stays off until the first entry advice checks the logger level.
         isLoggable = false;
         // Any Throwable from creating the singleton is stored rather than thrown.
         // ajc$perSingletonInstance then stays null, and aspectOf fails later with that cause.
         postClinit();
      }
      catch (Throwable t) { initFailureCause = t; }
   }

   /**
    * Resolves CompleteActivity by name on first use and caches it in traceClass. It then gets that
    * class's trace logger from JLogUtil and stores it in CompleteActivity's __TRC. A missing class
    * is rethrown as NoClassDefFoundError. CompleteActivity calls this from its static initializer,
    * after building its own join point.
    */
   public static void ajc$interFieldInit$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$com_ibm_itim_workflowextensions_CompleteActivity$__TRC() {
       Class c = traceClass;
       if (c == null) {
           try {
               c = Class.forName("com.ibm.itim.workflowextensions.CompleteActivity");
           } catch (ClassNotFoundException ex) {
               throw new NoClassDefFoundError(ex.getMessage());
           }
           traceClass = c;
       }
       ajc$interFieldSetDispatch$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$com_ibm_itim_workflowextensions_CompleteActivity$__TRC(JLogUtil.getTraceLogger(c));
   }
   
   public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$com_ibm_itim_workflowextensions_CompleteActivity$__TRC() {
      return CompleteActivity.ajc$get$__TRC(); }
   public static void ajc$interFieldSetDispatch$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$com_ibm_itim_workflowextensions_CompleteActivity$__TRC(PDLogger trace) {
      CompleteActivity.ajc$set$__TRC(trace); }

   public void ajc$before$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$1$cd102c33(JoinPoint thisJoinPoint)
   {
   	 // The flag is rewritten on every entry, so the later exit check reflects the level seen at
   	 // the most recent entry by any caller.
   	 isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$com_ibm_itim_workflowextensions_CompleteActivity$__TRC()
   	         .isLoggable(Level.DEBUG_MAX);
     if (isLoggable)
     {
         // Arguments are logged as the join point gives them; for CompleteActivity.execute the
         // array is empty.
         Signature signature = thisJoinPoint.getSignature();
         ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$com_ibm_itim_workflowextensions_CompleteActivity$__TRC()
                 .entry( Level.DEBUG_MAX,
                 signature.getDeclaringType().getName(),
                 signature.getName(),
                 thisJoinPoint.getArgs());
     }
   }

   /** helper function to log after-returning advice with return result */
   public void ajc$afterReturning$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$2$c29bdfb4( Object result, JoinPoint.StaticPart thisJoinPointStaticPart )
   {
       // The signature comes from the static part alone; the returned value arrives as a separate
       // parameter.
       Signature signature = thisJoinPointStaticPart.getSignature();
       ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$com_ibm_itim_workflowextensions_CompleteActivity$__TRC()
             .exit(Level.DEBUG_MAX,
             signature.getDeclaringType().getName(),
             signature.getName(),
             result);
   }

   /** helper functions to log after-returning advice with primitive return result */
   public void ajc$afterReturning$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$3$8e3a0ceb( boolean result, JoinPoint.StaticPart thisJoinPointStaticPart )
   {
       // Each primitive overload has the same body as the Object variant; they differ only in the
       // type of the result parameter passed to exit.
       Signature signature = thisJoinPointStaticPart.getSignature();
       ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$com_ibm_itim_workflowextensions_CompleteActivity$__TRC()
             .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
   }

   public void ajc$afterReturning$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$4$d4b5197d( char result, JoinPoint.StaticPart thisJoinPointStaticPart )
   {
       Signature signature = thisJoinPointStaticPart.getSignature();
       ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$com_ibm_itim_workflowextensions_CompleteActivity$__TRC()
             .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
   }

   public void ajc$afterReturning$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$5$72ba8b62( double result, JoinPoint.StaticPart thisJoinPointStaticPart )
   {
       Signature signature = thisJoinPointStaticPart.getSignature();
       ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$com_ibm_itim_workflowextensions_CompleteActivity$__TRC()
             .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
   }

   public void ajc$afterReturning$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$6$541d1137( float result, JoinPoint.StaticPart thisJoinPointStaticPart )
   {
       Signature signature = thisJoinPointStaticPart.getSignature();
       ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$com_ibm_itim_workflowextensions_CompleteActivity$__TRC()
             .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
   }

   public void ajc$afterReturning$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$7$7da11117( long result, JoinPoint.StaticPart thisJoinPointStaticPart )
   {
       Signature signature = thisJoinPointStaticPart.getSignature();
       ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$com_ibm_itim_workflowextensions_CompleteActivity$__TRC()
             .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
   }

   public void ajc$afterReturning$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$8$17eb3104( int result, JoinPoint.StaticPart thisJoinPointStaticPart )
   {
       Signature signature = thisJoinPointStaticPart.getSignature();
       ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$com_ibm_itim_workflowextensions_CompleteActivity$__TRC()
             .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
   }

   public void ajc$afterReturning$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$9$f5841317( short result, JoinPoint.StaticPart thisJoinPointStaticPart )
   {
       Signature signature = thisJoinPointStaticPart.getSignature();
       ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$com_ibm_itim_workflowextensions_CompleteActivity$__TRC()
             .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
   }

   public void ajc$afterReturning$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$10$e3c940b( byte result, JoinPoint.StaticPart thisJoinPointStaticPart )
   {
       Signature signature = thisJoinPointStaticPart.getSignature();
       ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$com_ibm_itim_workflowextensions_CompleteActivity$__TRC()
             .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
   }

   /** helper function to log after-returning advice without return result */
   public void ajc$afterReturning$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart)
   {
       // Used after CompleteActivity.execute, which returns void, so only the declaring type and
       // the method name are logged.
       Signature signature = thisJoinPointStaticPart.getSignature();
       ajc$interFieldGetDispatch$com_ibm_itim_workflowextensions_CompleteActivityEntryExit$com_ibm_itim_workflowextensions_CompleteActivity$__TRC()
             .exit(Level.DEBUG_MAX,
             signature.getDeclaringType().getName(),
             signature.getName());
   }

   /**
    * All ten ajc$if methods return the same flag. CompleteActivity.execute consults
    * ajc$if$f6f310f5 before it calls the no-result exit advice.
    */
   public static final boolean ajc$if$dc10b4cd() { return isLoggable; }
   public static final boolean ajc$if$3eee3049() { return isLoggable; }
   public static final boolean ajc$if$9ad29cb7() { return isLoggable; }
   public static final boolean ajc$if$c0464432() { return isLoggable; }
   public static final boolean ajc$if$ff09027d() { return isLoggable; }
   public static final boolean ajc$if$d23d0ddd() { return isLoggable; }
   public static final boolean ajc$if$ab63af10() { return isLoggable; }
   public static final boolean ajc$if$6321049d() { return isLoggable; }
   public static final boolean ajc$if$15fa6469() { return isLoggable; }
   public static final boolean ajc$if$f6f310f5() { return isLoggable; }

   /**
    * Throws NoAspectBoundException carrying initFailureCause when static initialization did not
    * produce the singleton; otherwise it returns the one instance.
    */
   public static CompleteActivityEntryExit aspectOf()
   {
      if (ajc$perSingletonInstance == null)
      {
      throw new NoAspectBoundException("com_ibm_itim_workflowextensions_CompleteActivityEntryExit", initFailureCause);
      }
      return ajc$perSingletonInstance;
   }
   /**
    * Checks the same condition aspectOf enforces, but returns false instead of throwing.
    */
   public static boolean hasAspect()
   {
      if (ajc$perSingletonInstance != null)
      {
         return true;
      }
      return false;
   }

   private static void postClinit()
   {
      // Called once, from the static initializer; an exception here is caught and stored there.
      ajc$perSingletonInstance = new CompleteActivityEntryExit();
   }
}
