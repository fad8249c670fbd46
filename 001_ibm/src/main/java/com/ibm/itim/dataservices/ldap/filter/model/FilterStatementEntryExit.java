/*
 * Traces entry to and exit from FilterStatement's methods, using a single instance created when
 * this class is initialized. FilterStatement gets that instance through aspectOf, calls the before
 * advice with a JoinPoint when a traced method starts and, at its end, calls one of the
 * after-returning methods. The before advice stores in the static isLoggable flag whether the
 * logger accepts DEBUG_MAX. The ajc$if guards return that flag, so an exit is logged only when the
 * latest before advice found tracing on. The logger itself lives in FilterStatement's static field
 * and is reached through the dispatch methods here, which are set once from FilterStatement's
 * static initializer.
 */
package com.ibm.itim.dataservices.ldap.filter.model;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class FilterStatementEntryExit {

    /**
     * Static and rewritten by every before advice, so it is shared by all instances and threads;
     * for nested traced calls, such as traverseStatement calling getExpressions, the outer exit
     * guard reads the inner call's result.
     */
    private static boolean isLoggable = false;

    /**
     * Keeps the error raised while creating the singleton so that aspectOf can report it as the
     * cause.
     */
    private static Throwable initFailure;

    /**
     * Called from FilterStatement's static initializer; resolves that class, caching it in
     * filterStatementClass after the first lookup, and installs the trace logger JLogUtil returns
     * for it. A lookup failure is rethrown as NoClassDefFoundError with the same message.
     */
    public static void ajc$interFieldInit$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterStatement$__TRC() {
        Class klass = filterStatementClass;
        if (klass == null) {
            try {
                // Runs while FilterStatement is being initialized, which the static initializer
                // that calls this method has already begun.
                klass = Class.forName("com.ibm.itim.dataservices.ldap.filter.model.FilterStatement");
            }
            catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            filterStatementClass = klass;
        }
        ajc$interFieldSetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterStatement$__TRC(JLogUtil.getTraceLogger(klass));
    }

    /**
     * Reads the logger from FilterStatement on every call, so the advice always uses the value
     * last stored through the set dispatch.
     */
    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterStatement$__TRC() {
        return com.ibm.itim.dataservices.ldap.filter.model.FilterStatement.ajc$get$__TRC();
    }

    public static void ajc$interFieldSetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterStatement$__TRC(PDLogger l) {
        com.ibm.itim.dataservices.ldap.filter.model.FilterStatement.ajc$set$__TRC(l);
    }

    public void ajc$before$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
        // Tests DEBUG_MAX once per traced call and keeps the answer for the matching exit guard,
        // which does not test the level again.
        this.isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterStatement$__TRC().isLoggable(Level.DEBUG_MAX);
        if (isLoggable) {
            Signature sig = thisJoinPoint.getSignature();
            // Entry is logged with the declaring class name, the method name and the arguments
            // captured in the JoinPoint.
            ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterStatement$__TRC().entry(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                    sig.getName(), thisJoinPoint.getArgs());
        }
    }

    /**
     * Exit for methods that return an object: logs the declaring class, method name and returned
     * value. It does not check the level itself; FilterStatement tests an ajc$if guard before
     * calling it.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$2$c29bdfb4(Object returnValue,
            JoinPoint.StaticPart joinPointStaticPart) {
        Signature sig = joinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterStatement$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                sig.getName(), returnValue);
    }

    /**
     * Works like the object variant but takes a boolean result; the variants that follow differ
     * only in the primitive type of returnValue.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$3$8e3a0ceb(boolean returnValue,
            JoinPoint.StaticPart joinPointStaticPart) {
        Signature sig = joinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterStatement$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                sig.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$4$d4b5197d(char returnValue,
            JoinPoint.StaticPart joinPointStaticPart) {
        Signature sig = joinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterStatement$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                sig.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$5$72ba8b62(double returnValue,
            JoinPoint.StaticPart joinPointStaticPart) {
        Signature sig = joinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterStatement$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                sig.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$6$541d1137(float returnValue,
            JoinPoint.StaticPart joinPointStaticPart) {
        Signature sig = joinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterStatement$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                sig.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$7$7da11117(long returnValue,
            JoinPoint.StaticPart joinPointStaticPart) {
        Signature sig = joinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterStatement$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                sig.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$8$17eb3104(int returnValue,
            JoinPoint.StaticPart joinPointStaticPart) {
        Signature sig = joinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterStatement$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                sig.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$9$f5841317(short returnValue,
            JoinPoint.StaticPart joinPointStaticPart) {
        Signature sig = joinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterStatement$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                sig.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$10$e3c940b(byte returnValue,
            JoinPoint.StaticPart joinPointStaticPart) {
        Signature sig = joinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterStatement$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                sig.getName(), returnValue);
    }

    /**
     * Exit for methods without a result: logs only the declaring class and method name.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$11$96b80ff(JoinPoint.StaticPart joinPointStaticPart) {
        Signature sig = joinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit$com_ibm_itim_dataservices_ldap_filter_model_FilterStatement$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                sig.getName());
    }

    /**
     * Each guard returns the shared flag unchanged; FilterStatement checks this one before
     * object-returning exits and ajc$if$d456fe3 before exits without a value.
     */
    public static final boolean ajc$if$5e37750b() {
        return isLoggable;
    }

    public static final boolean ajc$if$93bb340f() {
        return isLoggable;
    }

    public static final boolean ajc$if$e17056e1() {
        return isLoggable;
    }

    public static final boolean ajc$if$7b58c486() {
        return isLoggable;
    }

    public static final boolean ajc$if$e91eb95b() {
        return isLoggable;
    }

    public static final boolean ajc$if$5223d1fb() {
        return isLoggable;
    }

    public static final boolean ajc$if$a6a282e8() {
        return isLoggable;
    }

    public static final boolean ajc$if$df86233b() {
        return isLoggable;
    }

    public static final boolean ajc$if$28fb2bef() {
        return isLoggable;
    }

    public static final boolean ajc$if$d456fe3() {
        return isLoggable;
    }

    /**
     * Every traced FilterStatement method calls this, so if the singleton could not be created
     * each of them throws NoAspectBoundException with initFailure as the cause.
     */
    public static FilterStatementEntryExit aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_ibm_itim_dataservices_ldap_filter_model_FilterStatementEntryExit", initFailure);
        }
        return ajc$perSingletonInstance;
    }

    /**
     * Lets a caller check for the instance without triggering that exception.
     */
    public static boolean hasAspect() {
        if (ajc$perSingletonInstance == null)
            return false;
        return true;
    }

    private static void createInstance() {
        ajc$perSingletonInstance = new FilterStatementEntryExit();
    }

    static {
        // A failure is stored rather than thrown, so initializing this class still succeeds and
        // the error shows up later through aspectOf.
        try {
            createInstance();
        } catch (Throwable th) {
            initFailure = th;
        }
    }

    /**
     * Cache for the class lookup done in the field initializer method; null until that method
     * first runs.
     */
    static Class filterStatementClass;

    /**
     * The singleton instance of the aspect
     */
    public static FilterStatementEntryExit ajc$perSingletonInstance;
}
