/*
 * Traces entry to and exit from CategoryTable methods at Level.DEBUG_MAX, using a trace logger
 * kept in a static field of CategoryTable that this class reads and writes only through its get
 * and set dispatch methods. The init method must run first: it resolves the CategoryTable class,
 * asks JLogUtil for that class's trace logger and stores it. The before method then checks whether
 * DEBUG_MAX is enabled, saves the answer in the static isLoggable flag and logs the arguments. The
 * ajc$if methods return that flag, and the afterReturning methods log the returned value, with one
 * method for objects, one per primitive type and one for void.
 */
package com.ibm.itim.dataservices.model;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * One instance is built in the static initializer and handed out by aspectOf; the instance methods
 * hold no state of their own, so all tracing runs through static fields.
 */
public class CategoryTableEntryExit {

    /**
     * Written on every call of the before method and read by the ajc$if methods; it is static and
     * unsynchronized, so it holds whatever the most recent entry on any thread found, starting
     * from false.
     */
    private static boolean isLoggable = false;

    /**
     * Kept so that aspectOf can report why the singleton was never built.
     */
    private static Throwable initFailureCause;

    public static CategoryTableEntryExit ajc$perSingletonInstance;

    static  {
        // The catch takes any Throwable, so a failure while building the instance leaves the class
        // loaded with a null singleton instead of failing class initialization.
        try {
            isLoggable = false;
            CategoryTableEntryExit.postClinit();
        }
        catch ( Throwable initFailureExc ) {
            initFailureCause = initFailureExc;
        }
    }


    private static void postClinit() {
        ajc$perSingletonInstance = new CategoryTableEntryExit();
    }


    /**
     * Resolves the CategoryTable class and caches it in categoryTableClass so later calls skip
     * Class.forName, then installs the trace logger for that class; the before and exit methods
     * use the logger with no null check, so this has to run before any of them.
     */
    public static void ajc$interFieldInit$com_ibm_itim_dataservices_model_CategoryTableEntryExit$com_ibm_itim_dataservices_model_CategoryTable$__TRC() {
        Class cls = categoryTableClass;
        if ( cls == null ) {
            String className = "com.ibm.itim.dataservices.model.CategoryTable";
            try {
                cls = Class.forName(className);
            }
            catch ( ClassNotFoundException e ) {
                // A missing class is rethrown as an Error that carries only the message, so
                // callers need not catch a checked exception.
                throw new NoClassDefFoundError(e.getMessage());
            }
            categoryTableClass = cls;
        }
        ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_CategoryTableEntryExit$com_ibm_itim_dataservices_model_CategoryTable$__TRC(JLogUtil.getTraceLogger(cls));
    }


    /**
     * Every logging call below reads the logger through here instead of keeping a copy, so a
     * logger replaced through the set method takes effect on the next call.
     */
    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_CategoryTableEntryExit$com_ibm_itim_dataservices_model_CategoryTable$__TRC() {
        return CategoryTable.ajc$get$__TRC();
    }


    public static void ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_CategoryTableEntryExit$com_ibm_itim_dataservices_model_CategoryTable$__TRC(PDLogger tlogger) {
        CategoryTable.ajc$set$__TRC(tlogger);
    }

    /**
     * Null until the init method first resolves it; later init calls reuse the cached class.
     */
    static Class categoryTableClass;


    /**
     * The level check happens here, once per entry, and its result is kept for the ajc$if methods;
     * the argument array comes from the full JoinPoint because only the signature would be
     * available from the static part.
     */
    public void ajc$before$com_ibm_itim_dataservices_model_CategoryTableEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_CategoryTableEntryExit$com_ibm_itim_dataservices_model_CategoryTable$__TRC().isLoggable(Level.DEBUG_MAX);
        if ( isLoggable ) {
            Signature sig = thisJoinPoint.getSignature();
            // For example, a call lookup(x) on CategoryTable logs
            // "com.ibm.itim.dataservices.model.CategoryTable", "lookup" and an array holding x.
            ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_CategoryTableEntryExit$com_ibm_itim_dataservices_model_CategoryTable$__TRC().entry(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),
                thisJoinPoint.getArgs());
        }
    }


    /**
     * Unlike the before method this tests no level and logs on every call; it needs only the
     * static part because it reads nothing but the signature.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_CategoryTableEntryExit$2$c29bdfb4(Object returning, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_CategoryTableEntryExit$com_ibm_itim_dataservices_model_CategoryTable$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returning);
    }


    /**
     * The overloads from here through the byte version repeat the Object version, one for each
     * primitive return type.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_CategoryTableEntryExit$3$8e3a0ceb(boolean returning, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_CategoryTableEntryExit$com_ibm_itim_dataservices_model_CategoryTable$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returning);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_model_CategoryTableEntryExit$4$d4b5197d(char returning, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_CategoryTableEntryExit$com_ibm_itim_dataservices_model_CategoryTable$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returning);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_model_CategoryTableEntryExit$5$72ba8b62(double returning, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_CategoryTableEntryExit$com_ibm_itim_dataservices_model_CategoryTable$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returning);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_model_CategoryTableEntryExit$6$541d1137(float returning, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_CategoryTableEntryExit$com_ibm_itim_dataservices_model_CategoryTable$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returning);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_model_CategoryTableEntryExit$7$7da11117(long returning, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_CategoryTableEntryExit$com_ibm_itim_dataservices_model_CategoryTable$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returning);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_model_CategoryTableEntryExit$8$17eb3104(int returning, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_CategoryTableEntryExit$com_ibm_itim_dataservices_model_CategoryTable$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returning);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_model_CategoryTableEntryExit$9$f5841317(short returning, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_CategoryTableEntryExit$com_ibm_itim_dataservices_model_CategoryTable$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returning);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_model_CategoryTableEntryExit$10$e3c940b(byte returning, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_CategoryTableEntryExit$com_ibm_itim_dataservices_model_CategoryTable$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returning);
    }


    /**
     * Serves methods with no return value, so exit is called without a result argument.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_CategoryTableEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_CategoryTableEntryExit$com_ibm_itim_dataservices_model_CategoryTable$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName());
    }


    /**
     * Every ajc$if method returns the same flag, so each reports the level found by the most
     * recent before call rather than making a fresh check.
     */
    public static final boolean ajc$if$3e621323() {
        return isLoggable;
    }


    public static final boolean ajc$if$7f36a927() {
        return isLoggable;
    }


    public static final boolean ajc$if$72394379() {
        return isLoggable;
    }


    public static final boolean ajc$if$f2fc45de() {
        return isLoggable;
    }


    public static final boolean ajc$if$7d942373() {
        return isLoggable;
    }


    public static final boolean ajc$if$f2ead413() {
        return isLoggable;
    }


    public static final boolean ajc$if$685bf7c0() {
        return isLoggable;
    }


    public static final boolean ajc$if$7a85553() {
        return isLoggable;
    }


    public static final boolean ajc$if$bc13e907() {
        return isLoggable;
    }


    public static final boolean ajc$if$13b167fb() {
        return isLoggable;
    }


    /**
     * Throws NoAspectBoundException carrying initFailureCause when the static initializer failed;
     * otherwise returns the single shared instance.
     */
    public static CategoryTableEntryExit aspectOf() {
        if ( ajc$perSingletonInstance == null ) {
            throw new NoAspectBoundException("com_ibm_itim_dataservices_model_CategoryTableEntryExit", initFailureCause);
        }
        return ajc$perSingletonInstance;
    }


    /**
     * Lets a caller test for the instance without the exception that aspectOf would throw.
     */
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }
}
