/*
 * Writes DEBUG_MAX entry and exit trace records for methods of GoverningEntitlementFinder, using a
 * PDLogger held in that class's static field and reached only through the get and set dispatch
 * methods here. The before advice asks the logger whether DEBUG_MAX is enabled, stores the answer
 * in the static isLoggable flag and, when enabled, logs the declaring type, method name and
 * arguments. The after-returning advices log the exit with the returned value, with one variant
 * per return type plus one with no value. The ajc$if methods all return that same flag, so their
 * result reflects the most recent before advice and stays false until one has run. A single
 * instance is built during class initialisation and handed out by aspectOf.
 */
package com.ibm.itim.policy;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class GoverningEntitlementFinderEntryExit {
    /**
     * Static and shared across all threads and calls; each before advice overwrites it, so a
     * nested or concurrent call can change the value the ajc$if methods report.
     */
    private static boolean isLoggable;
    /**
     * Holds whatever was thrown while creating the singleton so aspectOf can report it as the
     * cause instead of failing during class loading.
     */
    private static Throwable initFailureCause;
    public static GoverningEntitlementFinderEntryExit ajc$perSingletonInstance;
    /**
     * Cache for the Class of GoverningEntitlementFinder, filled on the first call to the init
     * method so Class.forName runs only while it is still null.
     */
    static Class finderClass;

    /**
     * Resolves the GoverningEntitlementFinder class, reusing finderClass when already set, and
     * stores a trace logger obtained for that class; a missing class surfaces as
     * NoClassDefFoundError carrying the original message.
     */
    public static void ajc$interFieldInit$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$com_ibm_itim_policy_GoverningEntitlementFinder$__TRC() {
        Class c = finderClass;
        if (c == null) {
            try {
                c = Class.forName("com.ibm.itim.policy.GoverningEntitlementFinder");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            finderClass = c;
        }
        ajc$interFieldSetDispatch$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$com_ibm_itim_policy_GoverningEntitlementFinder$__TRC(JLogUtil.getTraceLogger(c));
    }

    /**
     * Reads the logger from GoverningEntitlementFinder's static accessor on every call, so a
     * logger replaced through the set dispatch is seen immediately.
     */
    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$com_ibm_itim_policy_GoverningEntitlementFinder$__TRC() {
        return GoverningEntitlementFinder.ajc$get$__TRC();
    }

    public static void ajc$interFieldSetDispatch$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$com_ibm_itim_policy_GoverningEntitlementFinder$__TRC(PDLogger logger) {
        GoverningEntitlementFinder.ajc$set$__TRC(logger);
    }

    /**
     * Runs before an advised method and records whether DEBUG_MAX is enabled before deciding to
     * log the entry with the call's arguments.
     */
    public void ajc$before$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
        // The level check is stored rather than used locally because the ajc$if methods return
        // this flag.
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$com_ibm_itim_policy_GoverningEntitlementFinder$__TRC()
                .isLoggable(Level.DEBUG_MAX);
        if (isLoggable) {
            Signature sig = thisJoinPoint.getSignature();
            ajc$interFieldGetDispatch$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$com_ibm_itim_policy_GoverningEntitlementFinder$__TRC().entry(
                    Level.DEBUG_MAX,
                    sig.getDeclaringType().getName(),
                    sig.getName(),
                    thisJoinPoint.getArgs());
        }
    }

    /**
     * Logs the exit of a method returning an object, passing the return value to the logger; it
     * does not consult isLoggable itself.
     */
    public void ajc$afterReturning$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$2$c29bdfb4(Object retVal,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$com_ibm_itim_policy_GoverningEntitlementFinder$__TRC().exit(
                Level.DEBUG_MAX,
                sig.getDeclaringType().getName(),
                sig.getName(),
                retVal);
    }

    /**
     * This and the following overloads do the same for boolean, char, double, float, long, int,
     * short and byte results, so each primitive is passed to exit as its own type.
     */
    public void ajc$afterReturning$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$3$8e3a0ceb(boolean retVal,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$com_ibm_itim_policy_GoverningEntitlementFinder$__TRC().exit(
                Level.DEBUG_MAX,
                sig.getDeclaringType().getName(),
                sig.getName(),
                retVal);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$4$d4b5197d(char retVal,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$com_ibm_itim_policy_GoverningEntitlementFinder$__TRC().exit(
                Level.DEBUG_MAX,
                sig.getDeclaringType().getName(),
                sig.getName(),
                retVal);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$5$72ba8b62(double retVal,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$com_ibm_itim_policy_GoverningEntitlementFinder$__TRC().exit(
                Level.DEBUG_MAX,
                sig.getDeclaringType().getName(),
                sig.getName(),
                retVal);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$6$541d1137(float retVal,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$com_ibm_itim_policy_GoverningEntitlementFinder$__TRC().exit(
                Level.DEBUG_MAX,
                sig.getDeclaringType().getName(),
                sig.getName(),
                retVal);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$7$7da11117(long retVal,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$com_ibm_itim_policy_GoverningEntitlementFinder$__TRC().exit(
                Level.DEBUG_MAX,
                sig.getDeclaringType().getName(),
                sig.getName(),
                retVal);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$8$17eb3104(int retVal,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$com_ibm_itim_policy_GoverningEntitlementFinder$__TRC().exit(
                Level.DEBUG_MAX,
                sig.getDeclaringType().getName(),
                sig.getName(),
                retVal);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$9$f5841317(short retVal,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$com_ibm_itim_policy_GoverningEntitlementFinder$__TRC().exit(
                Level.DEBUG_MAX,
                sig.getDeclaringType().getName(),
                sig.getName(),
                retVal);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$10$e3c940b(byte retVal,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$com_ibm_itim_policy_GoverningEntitlementFinder$__TRC().exit(
                Level.DEBUG_MAX,
                sig.getDeclaringType().getName(),
                sig.getName(),
                retVal);
    }

    /**
     * Exit record for methods with no return value, so only the class and method names are logged.
     */
    public void ajc$afterReturning$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_GoverningEntitlementFinderEntryExit$com_ibm_itim_policy_GoverningEntitlementFinder$__TRC().exit(
                Level.DEBUG_MAX,
                sig.getDeclaringType().getName(),
                sig.getName());
    }

    /**
     * Returns the flag cached by the last before advice; the ten ajc$if methods are identical and
     * all read the same static field.
     */
    public static final boolean ajc$if$8c21c950() {
        return isLoggable;
    }

    public static final boolean ajc$if$65dff3cc() {
        return isLoggable;
    }

    public static final boolean ajc$if$d330a3ba() {
        return isLoggable;
    }

    public static final boolean ajc$if$6acdedf5() {
        return isLoggable;
    }

    public static final boolean ajc$if$3331c300() {
        return isLoggable;
    }

    public static final boolean ajc$if$68b12660() {
        return isLoggable;
    }

    public static final boolean ajc$if$a1647853() {
        return isLoggable;
    }

    public static final boolean ajc$if$eba3cd20() {
        return isLoggable;
    }

    public static final boolean ajc$if$c4aaafec() {
        return isLoggable;
    }

    public static final boolean ajc$if$60bd0f78() {
        return isLoggable;
    }

    static {
        // Any Throwable is caught so that class initialisation completes even if the singleton
        // cannot be built.
        try {
            // Starts with logging reported as off until a before advice has checked the logger's
            // level.
            isLoggable = false;
            // Creates the single instance; if this throws, ajc$perSingletonInstance stays null and
            // the cause is kept.
            ajc$postClinit();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    /**
     * Returns the single instance, or throws NoAspectBoundException carrying initFailureCause when
     * static initialisation did not create it.
     */
    public static GoverningEntitlementFinderEntryExit aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException(
                    "com_ibm_itim_policy_GoverningEntitlementFinderEntryExit",
                    initFailureCause);
        } else {
            return ajc$perSingletonInstance;
        }
    }

    /**
     * Reports whether the singleton was created, without throwing.
     */
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * Called only from the static initialiser, so the instance is created once per class load.
     */
    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new GoverningEntitlementFinderEntryExit();
    }
}
