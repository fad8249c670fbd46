/*
 * Traces entry to and exit from CredentialLeaseFactory methods at the DEBUG_MAX level, using a
 * trace logger that is stored in a field on that class and reached through the get and set
 * dispatch methods. The before advice checks the logger's level on each call and stores the answer
 * in the shared static isLoggable flag. If the flag is set, it logs the declaring type, method
 * name and arguments. The after-returning variants log the method name with an object result, a
 * result of one primitive type, or no value. The ajc$if methods report that same flag, and one
 * instance is created in the static initializer and handed out by aspectOf.
 */
package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class CredentialLeaseFactoryEntryExit {

    /**
     * Static, so every thread and every advised call share it; it holds the result of the most
     * recent level check and is false until the first before advice runs.
     */
    private static  boolean isLoggable;
    /**
     * Kept so aspectOf can report why the singleton was never created.
     */
    private static  Throwable initFailureCause;
    /**
     * Assigned only by postClinit, so it stays null if the static initializer threw before or
     * during that call.
     */
    public static  CredentialLeaseFactoryEntryExit ajc$perSingletonInstance;
    
    // Create the singleton aspect instance; a failure is kept for aspectOf()
    static {
        try {        
            isLoggable = false;
            postClinit();
        } catch (Throwable t) {
            // Catching here keeps the class loadable; the failure surfaces later as the cause of
            // the NoAspectBoundException thrown by aspectOf.
            initFailureCause = t; 
        }
    }
    
    /**
     * Builds the trace logger for CredentialLeaseFactory and writes it into that class's field
     * through the set dispatcher. The Class object is looked up by name only when
     * credentialLeaseFactoryClass is still null, and the result is cached there, so later calls
     * skip forName.
     */
    public static void ajc$interFieldInit$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactory$__TRC() {
        Class clazz = com.ibm.itim.dataservices.model.pim.CredentialLeaseFactoryEntryExit.credentialLeaseFactoryClass;
        if (clazz == null) {
            try {
                clazz = java.lang.Class.forName("com.ibm.itim.dataservices.model.pim.CredentialLeaseFactory");
            } catch (java.lang.ClassNotFoundException ex) {
                // A missing class is rethrown as NoClassDefFoundError carrying only the original
                // message, so callers receive an Error rather than a checked exception.
                throw new java.lang.NoClassDefFoundError(ex.getMessage());
            }
            com.ibm.itim.dataservices.model.pim.CredentialLeaseFactoryEntryExit.credentialLeaseFactoryClass = clazz;
        }
        PDLogger logger = JLogUtil.getTraceLogger(clazz);
        com.ibm.itim.dataservices.model.pim.CredentialLeaseFactoryEntryExit.ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactory$__TRC(logger);
    }
    
    /**
     * Every advice method below calls this and uses the returned logger with no null check.
     */
    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactory$__TRC() {
            return com.ibm.itim.dataservices.model.pim.CredentialLeaseFactory.ajc$get$__TRC();
      }
    /**
     * Called from the field initializer above, after the logger has been built.
     */
    public static void ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactory$__TRC( PDLogger arg ) {
            com.ibm.itim.dataservices.model.pim.CredentialLeaseFactory.ajc$set$__TRC( (PDLogger) arg );
    }
    
    /**
     * Cache for the Class lookup; it is null until the first initializer call succeeds.
     */
    static Class  credentialLeaseFactoryClass;
 
    /**
     * Runs before an advised method. The level is checked again on every call, so a change to the
     * logger's level applies to the next call. getArgs and getSignature are reached only when
     * DEBUG_MAX is enabled, so no argument data is gathered while tracing is off.
     */
    public void ajc$before$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
        
        // This overwrites the shared flag that the ajc$if methods return.
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactory$__TRC().isLoggable(Level.DEBUG_MAX);

        if (isLoggable) {
            Object[] args = thisJoinPoint.getArgs();
            Signature signature = thisJoinPoint.getSignature();
            ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactory$__TRC().entry(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), args);
        }
               
    }
    
    /**
     * Exit trace for methods that return an object; the result is passed to exit unchanged.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$2$c29bdfb4( Object result,final JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactory$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
    }
    
    /**
     * The after-returning variants differ only in the declared type of result, so that each return
     * type reaches exit with its own type; this one handles boolean.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$3$8e3a0ceb( boolean result,final JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactory$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
    }
    
    /**
     * Variant for char results.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$4$d4b5197d( char result,final JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactory$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
    }
    
    /**
     * Variant for double results.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$5$72ba8b62( final double result,final JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactory$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
    }
    
    /**
     * Variant for float results.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$6$541d1137( final float result,final JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactory$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
    }
    
    /**
     * Variant for long results.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$7$7da11117( long result,final JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactory$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
    }
    
    /**
     * Variant for int results.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$8$17eb3104( int result,final JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactory$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
    }
    
    /**
     * Variant for short results.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$9$f5841317( short result,final JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactory$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
    }
    
    /**
     * Variant for byte results.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$10$e3c940b( byte result,final JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactory$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
    }
    
    /**
     * Variant with no result parameter; it calls the exit overload that takes only the type and
     * method names.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$11$96b80ff( final JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseFactory$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName());
    }
    
    /**
     * Each ajc$if method returns the shared flag, so its answer reflects the latest level check
     * made by any thread, not a fresh query of the logger.
     */
    public static final boolean ajc$if$52c5bca4() {
        return isLoggable;
    }

    public static final boolean ajc$if$860c0d20() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$ca9e480e() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$b6cf11c9() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$46bcae54() {
        return isLoggable;
    }

    public static final boolean ajc$if$526201b4() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$f202ff27() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$d2d08874() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$efd9940() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$2f2106cc() {
        return isLoggable;
    }
    /**
     * Returns the singleton; if the static initializer did not create it, this throws
     * NoAspectBoundException with the stored failure as its cause.
     */
    public static  CredentialLeaseFactoryEntryExit aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_ibm_itim_dataservices_model_pim_CredentialLeaseFactoryEntryExit",initFailureCause);
        }
        return ajc$perSingletonInstance;
    }
    /**
     * Reports whether the singleton exists, without throwing.
     */
    public static  boolean hasAspect() {
        if (ajc$perSingletonInstance != null) {
            return true;
        }
        return false;
    }
    /**
     * Called only from the static initializer; a throw from the constructor leaves the singleton
     * null.
     */
    private static  void postClinit() {
        ajc$perSingletonInstance = new com.ibm.itim.dataservices.model.pim.CredentialLeaseFactoryEntryExit();
    }
    
    
}
