/*
 * Traces entry to and normal return from methods of DirectoryObjectSearch at Level.DEBUG_MAX, as a
 * singleton AspectJ aspect. The trace logger is kept on DirectoryObjectSearch and is read and
 * written only through the get and set dispatch methods here. The field-init method resolves that
 * class and stores a logger from JLogUtil there, so the logger is set only once that method has
 * run. The before advice records in the static isLoggable flag whether DEBUG_MAX is enabled, and
 * the ajc$if methods return that flag; the after-returning advices, one per return type, write the
 * exit records.
 */
package com.ibm.itim.dataservices.model;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Entry/exit tracing aspect for class DirectoryObjectSearch
 */
public class DirectoryObjectSearchEntryExit {

    /**
     * Static and shared by every advised call, so it holds whatever the most recent before-advice
     * call stored; it starts false.
     */
    private static boolean isLoggable;

    /**
     * Kept so that aspectOf can attach the cause when the singleton was never created.
     */
    private static Throwable initFailureCause;

    static {
        // Any Throwable from building the singleton is caught here rather than failing class
        // loading, which leaves ajc$perSingletonInstance null.
        try {
            isLoggable = false;

            // Initialize the aspect
            DirectoryObjectSearchEntryExit.ajc$postClinit();
        } catch (Throwable ex) {
            // Save an exception caught at class init time
            initFailureCause = ex;
        }
    }

    /**
     * Initialize the tracing logger
     */
    public static void ajc$interFieldInit$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectSearch$__TRC() {
        // The class object is cached in traceClass, so the Class.forName lookup runs only while
        // the cache is still null.
        Class c = traceClass;
        if (c == null) {
            try {
                c = Class.forName("com.ibm.itim.dataservices.model.DirectoryObjectSearch");
            } catch (ClassNotFoundException e) {
                // A missing DirectoryObjectSearch class is reported as a linkage error, not as the
                // checked exception, so callers need no throws clause.
                throw new NoClassDefFoundError(e.getMessage());
            }
            traceClass = c;
        }

        // JLogUtil builds the logger from the resolved class, and the set dispatch stores it on
        // DirectoryObjectSearch, where the get dispatch later reads it.
        ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectSearch$__TRC(JLogUtil.getTraceLogger(c));
    }

    /**
     * Returns the trace logger for this class.
     * Synthetic method called from advised method heads
     */
    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectSearch$__TRC() {
        return DirectoryObjectSearch.ajc$get$__TRC();
    }

    /**
     * Sets the trace logger for this class
     * Synthetic method to set the trace logger from advised method heads
     */
    public static void ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectSearch$__TRC(PDLogger indexTraceLogger) {
        DirectoryObjectSearch.ajc$set$__TRC(indexTraceLogger);
    }

    public DirectoryObjectSearchEntryExit() {
    }

    /**
     * Runs before an advised method and decides whether its entry is traced.
     */
    public void ajc$before$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
        // The assignment and the test happen in one step: the flag is updated on every call, even
        // when DEBUG_MAX is off and nothing is logged.
        if ((isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectSearch$__TRC()
                .isLoggable(Level.DEBUG_MAX))) {
            // The entry record carries the declaring type name, the method name and the argument
            // array of this call, which is why the full JoinPoint is needed here rather than only
            // its static part.
            final Signature s = thisJoinPoint.getSignature();

            ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectSearch$__TRC()
                    .entry(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), thisJoinPoint.getArgs());
        }
    }

    /**
     * Exit advice for methods that return an object; it does not check isLoggable itself and
     * writes the exit record with the returned value.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$2$c29bdfb4(Object ret,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        // Only the static part is needed because the method name and declaring type do not change
        // from call to call.
        final Signature s = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectSearch$__TRC()
                .exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), ret);
    }

    /**
     * The overloads from here through the byte variant differ only in the primitive return type
     * that they pass to exit.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$3$8e3a0ceb(boolean ret,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        final Signature s = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectSearch$__TRC()
                .exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), ret);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$4$d4b5197d(char ret,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        final Signature s = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectSearch$__TRC()
                .exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), ret);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$5$72ba8b62(double ret,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        final Signature s = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectSearch$__TRC()
                .exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), ret);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$6$541d1137(float ret,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        final Signature s = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectSearch$__TRC()
                .exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), ret);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$7$7da11117(long ret,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        final Signature s = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectSearch$__TRC()
                .exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), ret);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$8$17eb3104(int ret,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        final Signature s = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectSearch$__TRC()
                .exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), ret);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$9$f5841317(short ret,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        final Signature s = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectSearch$__TRC()
                .exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), ret);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$10$e3c940b(byte ret,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        final Signature s = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectSearch$__TRC()
                .exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), ret);
    }

    /**
     * Exit advice for methods with no return value, so exit gets only the type and method names.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart) {
        final Signature s = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectSearch$__TRC()
                .exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName());
    }

    /**
     * Each of these ten methods returns the flag set by the latest before advice; none of them
     * queries the logger again.
     */
    public static final boolean ajc$if$4ff3b03f() {
        return isLoggable;
    }

    public static final boolean ajc$if$e6e40243() {
        return isLoggable;
    }

    public static final boolean ajc$if$60982a95() {
        return isLoggable;
    }

    public static final boolean ajc$if$7638f7fa() {
        return isLoggable;
    }

    public static final boolean ajc$if$d978708f() {
        return isLoggable;
    }

    public static final boolean ajc$if$4fe4812f() {
        return isLoggable;
    }

    public static final boolean ajc$if$51c1a7dc() {
        return isLoggable;
    }

    public static final boolean ajc$if$e4acc26f() {
        return isLoggable;
    }

    public static final boolean ajc$if$89f36223() {
        return isLoggable;
    }

    public static final boolean ajc$if$f46cad17() {
        return isLoggable;
    }

    /**
     * Created during static initialization by ajc$postClinit; it stays null if that step threw.
     */
    public static DirectoryObjectSearchEntryExit ajc$perSingletonInstance;

    /**
     * Cache for the Class of DirectoryObjectSearch, filled on the first call to the field-init
     * method.
     */
    static Class traceClass;

    /**
     * Returns the single aspect instance; if static initialization failed, it throws instead and
     * includes the stored failure cause.
     */
    public static DirectoryObjectSearchEntryExit aspectOf() {
        if (ajc$perSingletonInstance == null) {
            // initFailureCause is null when the instance is missing for any reason other than a
            // caught initialization error.
            throw new NoAspectBoundException("com_ibm_itim_dataservices_model_DirectoryObjectSearchEntryExit",
                    initFailureCause);
        }

        return ajc$perSingletonInstance;
    }

    /**
     * Reports whether the singleton exists, without throwing like aspectOf does.
     */
    public static boolean hasAspect() {
        if (ajc$perSingletonInstance == null) {
            return false;
        }

        return true;
    }

    /**
     * Called once from the static initializer; the instance it creates is the one aspectOf
     * returns.
     */
    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new DirectoryObjectSearchEntryExit();
    }
}
