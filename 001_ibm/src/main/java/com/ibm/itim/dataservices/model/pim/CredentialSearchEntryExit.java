/*
 * Traces method entry and exit for CredentialSearch as a singleton AspectJ aspect, writing through
 * the PDLogger that it places in CredentialSearch's __TRC field. The inter-field initializer
 * resolves the CredentialSearch class by name, asks JLogUtil for that class's trace logger and
 * stores it through the set dispatcher. The get dispatcher reads the logger back for each advice
 * method. The before advice asks whether DEBUG_MAX is enabled, keeps the answer in the shared
 * static isLoggable flag and logs the entry with its arguments. The after-returning advices log
 * the exit with the returned value, one per return type plus one for void, and aspectOf hands out
 * the instance built during class initialization.
 */
package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class CredentialSearchEntryExit {
    /**
     * Static and shared by all threads and all traced calls. It holds whatever the most recent
     * before advice computed, so it is false until the first entry is traced.
     */
    private static boolean isLoggable;
    
    /**
     * Keeps the Throwable raised during static initialization so that aspectOf can attach it as
     * the cause when no instance exists.
     */
    private static Throwable ajc$initFailureCause;
    
    /**
     * The single aspect instance. It stays null only if the static initializer failed before
     * ajc$postClinit finished.
     */
    public static CredentialSearchEntryExit ajc$perSingletonInstance;
    
    static {
        // Instance creation sits inside the try so that a failure is recorded instead of aborting
        // class loading; aspectOf then reports it as a NoAspectBoundException.
        try {        
            isLoggable = false;
            
            ajc$postClinit();
        } catch (Throwable t) {
            ajc$initFailureCause = t;
        }
    }
    
    /**
     * Lazily filled cache of the CredentialSearch Class object, so Class.forName runs once unless
     * the field is still null.
     */
    static Class class$com_ibm_itim_dataservices_model_pim_CredentialSearch;
    
    public CredentialSearchEntryExit() {}
    
    /**
     * Creates the trace logger for CredentialSearch and stores it in that class's __TRC field.
     * Until this runs, the get dispatcher returns whatever __TRC already holds, so the advices
     * rely on it having run first.
     */
    public static void ajc$interFieldInit$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialSearch$__TRC() {
        Class callingClass = CredentialSearchEntryExit.class$com_ibm_itim_dataservices_model_pim_CredentialSearch;
    
        if (callingClass == null) {
      
            try {
                // The assignment writes both the cache field and the local in one expression, so
                // later calls skip the lookup.
                callingClass = CredentialSearchEntryExit.class$com_ibm_itim_dataservices_model_pim_CredentialSearch = Class.forName("com.ibm.itim.dataservices.model.pim.CredentialSearch");
            } catch (ClassNotFoundException e) {
                // A missing class is rethrown as an Error carrying the original message, because
                // this initializer declares no checked exceptions.
                throw new NoClassDefFoundError(e.getMessage());
            }
        
            
            
        }
        ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialSearch$__TRC(JLogUtil.getTraceLogger(callingClass));
    }
    
    /**
     * Reads CredentialSearch's __TRC through its static accessor; all advice methods here fetch
     * the logger this way rather than keeping their own copy.
     */
    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialSearch$__TRC() {
        return CredentialSearch.ajc$get$__TRC();
    }
    
    /**
     * Writes the given logger into CredentialSearch's __TRC through its static setter; used only
     * by the inter-field initializer here.
     */
    public static void ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialSearch$__TRC(PDLogger logger) {
        CredentialSearch.ajc$set$__TRC(logger);
    }
    
    /**
     * Entry advice: the loggable check runs on every call, so a change in the logger's level takes
     * effect on the next traced entry.
     */
    public void ajc$before$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
        // The result is stored in the static field, not a local, because the ajc$if methods read
        // it later; concurrent calls all overwrite the same flag.
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialSearch$__TRC().isLoggable(Level.DEBUG_MAX);
    
        if (isLoggable) {
            // The declaring type name and method name from the signature, along with the runtime
            // argument array, become the entry record.
            Signature sig = thisJoinPoint.getSignature();
      
            ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialSearch$__TRC().entry(
                    Level.DEBUG_MAX,
                    sig.getDeclaringType().getName(),
                    sig.getName(),
                    thisJoinPoint.getArgs());
        }
    }
    
    /**
     * After-returning advice for methods that return an object; the value passes to exit unchanged
     * and may be null.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$2$c29bdfb4(Object ret, JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Only the static part of the join point is needed here, because the returned value
        // arrives as a parameter.
        Signature sig = thisJoinPointStaticPart.getSignature();
      
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialSearch$__TRC().exit(
                Level.DEBUG_MAX,
                sig.getDeclaringType().getName(),
                sig.getName(),
                ret);
    }
    
    /**
     * Same exit record as the object variant but for a boolean return; the variants that follow
     * repeat it for char, double, float, long, int, short and byte.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$3$8e3a0ceb(boolean ret, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
      
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialSearch$__TRC().exit(
                Level.DEBUG_MAX,
                sig.getDeclaringType().getName(),
                sig.getName(),
                ret);
    }
    
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$4$d4b5197d(char ret, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
      
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialSearch$__TRC().exit(
                Level.DEBUG_MAX,
                sig.getDeclaringType().getName(),
                sig.getName(),
                ret);
    }
    
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$5$72ba8b62(double ret, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
      
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialSearch$__TRC().exit(
                Level.DEBUG_MAX,
                sig.getDeclaringType().getName(),
                sig.getName(),
                ret);
    }
    
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$6$541d1137(float ret, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
      
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialSearch$__TRC().exit(
                Level.DEBUG_MAX,
                sig.getDeclaringType().getName(),
                sig.getName(),
                ret);
    }
    
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$7$7da11117(long ret, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
      
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialSearch$__TRC().exit(
                Level.DEBUG_MAX,
                sig.getDeclaringType().getName(),
                sig.getName(),
                ret);
    }
    
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$8$17eb3104(int ret, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
      
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialSearch$__TRC().exit(
                Level.DEBUG_MAX,
                sig.getDeclaringType().getName(),
                sig.getName(),
                ret);
    }
    
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$9$f5841317(short ret, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
      
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialSearch$__TRC().exit(
                Level.DEBUG_MAX,
                sig.getDeclaringType().getName(),
                sig.getName(),
                ret);
    }
    
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$10$e3c940b(byte ret, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
      
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialSearch$__TRC().exit(
                Level.DEBUG_MAX,
                sig.getDeclaringType().getName(),
                sig.getName(),
                ret);
    }
    
    /**
     * Exit advice for void methods: it calls the exit overload without a return value.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
      
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialSearch$__TRC().exit(
                Level.DEBUG_MAX,
                sig.getDeclaringType().getName(),
                sig.getName());
    }
    
    /**
     * Each of these ten methods returns the flag stored by the most recent before advice and reads
     * no logger state itself.
     */
    public static final boolean ajc$if$2e754b4c() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$a6f0a8c8() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$68cd2e36() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$d4daa031() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$5c2f40fc() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$15ae9c5c() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$cb6b6c0f() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$1239331c() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$f685cce8() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$1afd5374() {
        return isLoggable;
    }
    
    /**
     * Returns the singleton, or throws NoAspectBoundException carrying the recorded initialization
     * failure as its cause when the instance was never created.
     */
    public static CredentialSearchEntryExit aspectOf() {
        if (com.ibm.itim.dataservices.model.pim.CredentialSearchEntryExit.ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_ibm_itim_dataservices_model_pim_CredentialSearchEntryExit", ajc$initFailureCause);
        }
    
        return com.ibm.itim.dataservices.model.pim.CredentialSearchEntryExit.ajc$perSingletonInstance;
    }
    
    /**
     * Reports whether the singleton exists, without throwing when static initialization failed.
     */
    public static boolean hasAspect() {
        if (com.ibm.itim.dataservices.model.pim.CredentialSearchEntryExit.ajc$perSingletonInstance != null) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Called from the static initializer after isLoggable is set; if the constructor throws, the
     * instance stays null.
     */
    private static void ajc$postClinit() {
        com.ibm.itim.dataservices.model.pim.CredentialSearchEntryExit.ajc$perSingletonInstance = new CredentialSearchEntryExit();
    }
}
