/*
 * Traces entry to and exit from AttributeValueComparator methods at DEBUG_MAX, through the
 * PDLogger held in that class's __TRC field, which this class reads and writes through the get and
 * set dispatch methods. The before advice checks whether that logger is loggable at DEBUG_MAX,
 * caches the answer in the static isLoggable and, when true, logs the declaring type name, method
 * name and arguments. The if() tests return that cached flag, and the after-returning advice, one
 * variant per return type plus one for void, logs the exit with the result. A single instance is
 * created in the static initializer and handed out by aspectOf.
 */
package com.ibm.itim.dataservices.ldap.filter.compare;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Only the instance stored in ajc$perSingletonInstance is used as the aspect.
 */
public class AttributeValueComparatorEntryExit {
    public AttributeValueComparatorEntryExit() {
        super();
    }

    /**
     * Static and shared by every call on every thread: the last before advice to run decides it,
     * and it stays false until the first before advice runs.
     */
    private static boolean isLoggable = false;

    /**
     * Installs the trace logger on AttributeValueComparator, looking the class up by name only on
     * the first call and caching it in targetClass.
     */
    public static void ajc$interFieldInit$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparator$__TRC() {
        Class theClass = targetClass;

        // A null targetClass means no earlier call resolved the class, so the by-name lookup below
        // is needed once.
        if (theClass == null) {
            String className =
                "com.ibm.itim.dataservices.ldap.filter.compare.AttributeValueComparator";

            try {
                // Assigns the local and the static cache together, so later calls skip the lookup.
                targetClass = theClass = Class.forName(className);
            } catch (ClassNotFoundException e) {
                // A checked ClassNotFoundException is rethrown as an Error, so this method
                // declares no exception.
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

        // Stores the trace logger for the resolved class into AttributeValueComparator's __TRC
        // field through the set dispatch.
        ajc$interFieldSetDispatch$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparator$__TRC(JLogUtil.getTraceLogger(theClass));
    }

    /**
     * Every advice body reads the logger through this method, so it always sees the current value
     * of AttributeValueComparator's __TRC field.
     */
    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparator$__TRC() {
        return AttributeValueComparator.ajc$get$__TRC();
    }

    public static void ajc$interFieldSetDispatch$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparator$__TRC(PDLogger traceLogger) {
        AttributeValueComparator.ajc$set$__TRC(traceLogger);
    }

    /**
     * Runs before each advised method and is the only writer of isLoggable, so it sets the gate
     * the if() tests later read.
     */
    public void ajc$before$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$1$cd102c33(JoinPoint jp) {
        // The level is checked again on every entry, so a change to the logger's level takes
        // effect on the next advised call.
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparator$__TRC().isLoggable(Level.DEBUG_MAX);

        if (isLoggable) {
            // The full JoinPoint is needed here, not just its static part, because the argument
            // values come from getArgs.
            Signature sig = jp.getSignature();
            ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparator$__TRC().entry(Level.DEBUG_MAX,
                                   sig.getDeclaringType().getName(),
                                   sig.getName(), jp.getArgs());
        }
    }

    /**
     * Logs the exit with the returned object; the other variants below differ only in the declared
     * type of ret.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$2$c29bdfb4(Object ret, JoinPoint.StaticPart jp) {
        Signature sig = jp.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparator$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                              sig.getName(), ret);
    }

    /**
     * Separate variants for boolean, char, double, float, long, int, short and byte let each
     * primitive result reach exit without a catch-all Object parameter.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$3$8e3a0ceb(boolean ret, JoinPoint.StaticPart jp) {
        Signature sig = jp.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparator$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                              sig.getName(), ret);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$4$d4b5197d(char ret, JoinPoint.StaticPart jp) {
        Signature sig = jp.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparator$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                              sig.getName(), ret);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$5$72ba8b62(double ret, JoinPoint.StaticPart jp) {
        Signature sig = jp.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparator$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                              sig.getName(), ret);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$6$541d1137(float ret, JoinPoint.StaticPart jp) {
        Signature sig = jp.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparator$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                              sig.getName(), ret);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$7$7da11117(long ret, JoinPoint.StaticPart jp) {
        Signature sig = jp.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparator$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                              sig.getName(), ret);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$8$17eb3104(int ret, JoinPoint.StaticPart jp) {
        Signature sig = jp.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparator$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                              sig.getName(), ret);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$9$f5841317(short ret, JoinPoint.StaticPart jp) {
        Signature sig = jp.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparator$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                              sig.getName(), ret);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$10$e3c940b(byte ret, JoinPoint.StaticPart jp) {
        Signature sig = jp.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparator$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                              sig.getName(), ret);
    }

    /**
     * For methods with no result, so exit is called without a return value.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$11$96b80ff(JoinPoint.StaticPart jp) {
        Signature sig = jp.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit$com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparator$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(),
                              sig.getName());
    }

    // Pointcut if() tests: exit tracing only runs when entry tracing was enabled.
    public static final boolean ajc$if$44cbab87() {
        return isLoggable;
    }

    public static final boolean ajc$if$38912203() {
        return isLoggable;
    }

    public static final boolean ajc$if$9f6c67f1() {
        return isLoggable;
    }

    public static final boolean ajc$if$dd6d712c() {
        return isLoggable;
    }

    public static final boolean ajc$if$4af59537() {
        return isLoggable;
    }

    public static final boolean ajc$if$f358d897() {
        return isLoggable;
    }

    public static final boolean ajc$if$c542418a() {
        return isLoggable;
    }

    public static final boolean ajc$if$b6733f57() {
        return isLoggable;
    }

    public static final boolean ajc$if$57f17e23() {
        return isLoggable;
    }

    public static final boolean ajc$if$9500f9af() {
        return isLoggable;
    }

    /**
     * Throws NoAspectBoundException, with the cause recorded by the static initializer, when
     * creating the instance failed.
     */
    public static AttributeValueComparatorEntryExit aspectOf() {
        if (AttributeValueComparatorEntryExit.ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_ibm_itim_dataservices_ldap_filter_compare_AttributeValueComparatorEntryExit",
                AttributeValueComparatorEntryExit.initFailureCause);
        }

        return AttributeValueComparatorEntryExit.ajc$perSingletonInstance;
    }

    /**
     * Lets callers test for the instance without catching the exception aspectOf would throw.
     */
    public static boolean hasAspect() {
        return AttributeValueComparatorEntryExit.ajc$perSingletonInstance != null;
    }

    /**
     * Called only from the static initializer, so the single instance exists once class
     * initialization finishes.
     */
    private static void ajc$postClinit() {
        AttributeValueComparatorEntryExit.ajc$perSingletonInstance = new AttributeValueComparatorEntryExit();
    }

    /**
     * Holds whatever ajc$postClinit threw; stays null when creation succeeded.
     */
    private static Throwable initFailureCause;

    static {
        // Catching Throwable keeps a failure here from failing class initialization; it surfaces
        // later through aspectOf.
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            AttributeValueComparatorEntryExit.initFailureCause = e;
        }
    }

    /**
     * Null only when creation failed in the static initializer.
     */
    public static AttributeValueComparatorEntryExit ajc$perSingletonInstance;
    /**
     * Cache for the class resolved by name in the field initializer method.
     */
    static Class targetClass;
}
