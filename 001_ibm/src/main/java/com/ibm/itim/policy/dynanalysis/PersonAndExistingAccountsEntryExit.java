/*
 * Traces method entry and normal return for PersonAndExistingAccounts at Level.DEBUG_MAX, writing
 * through the PDLogger kept in that class's __TRC field, which this class reaches only through its
 * get and set dispatch methods. The logger must first be installed by the interFieldInit method,
 * which resolves the target class by name once, caches it and stores JLogUtil's trace logger for
 * it. The before method asks whether DEBUG_MAX is loggable, keeps the answer in the static
 * isLoggable flag and, if true, logs the declaring type, method name and arguments. The
 * afterReturning methods log the exit with the returned value, with one method per return type and
 * one with no value. A single instance is built in the static initializer and handed out by
 * aspectOf.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class PersonAndExistingAccountsEntryExit {

    /**
     * Result of the latest DEBUG_MAX check made on entry. It is one static flag shared by every
     * traced call on every thread, so each entry overwrites the value that the ajc$if methods
     * report.
     */
    private static boolean isLoggable = false;

    /**
     * Initializes the trace logger of PersonAndExistingAccounts.
     */
    public static void ajc$interFieldInit$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccounts$__TRC() {
        // Reads the cache so that the lookup by name happens only on the first call, or again if
        // an earlier lookup never completed.
        Class localClass = cachedClass;
        if (localClass == null) {
            try {
                localClass = Class.forName("com.ibm.itim.policy.dynanalysis.PersonAndExistingAccounts");
            }
            catch (ClassNotFoundException e) {
                // A missing target class is rethrown as NoClassDefFoundError carrying the lookup
                // message, so the failure surfaces as an Error instead of a checked exception.
                throw new NoClassDefFoundError(e.getMessage());
            }
            // The class is cached only after a successful lookup; a failed lookup leaves
            // cachedClass null, and the next call tries again.
            cachedClass = localClass;
        }
        // Stores a fresh trace logger for the target class in its __TRC field. The entry and exit
        // methods read that field and call it with no null check, so this must run before any
        // traced call.
        ajc$interFieldSetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccounts$__TRC(JLogUtil.getTraceLogger(localClass));
    }

    /**
     * Holds whatever the static initializer caught while creating the singleton; aspectOf passes
     * it as the cause of its NoAspectBoundException.
     */
    private static Throwable ajc$initFailureCause;

    /**
     * Set once in the static initializer, and stays null if construction there threw.
     */
    public static PersonAndExistingAccountsEntryExit ajc$perSingletonInstance;

    /**
     * Target class resolved by the interFieldInit method; it is static, so one lookup serves every
     * later call.
     */
    static Class cachedClass;

    public PersonAndExistingAccountsEntryExit() {
    }

    /**
     * The entry method takes the full join point because it needs the call arguments, which the
     * StaticPart given to the exit methods does not carry.
     */
    public void ajc$before$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$1$cd102c33(JoinPoint zzProceedThisJoinPoint) {
        // Re-evaluated on every entry, so a change to the logger's level takes effect on the next
        // traced call.
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccounts$__TRC().isLoggable(Level.DEBUG_MAX);
        if (isLoggable) {
            Signature zzSignature = zzProceedThisJoinPoint.getSignature();
            // Logs the declaring type's name, the method name and the argument array; a call with
            // two arguments, for example, passes a two-element array.
            ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccounts$__TRC().entry(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                    , zzSignature.getName()
                    , zzProceedThisJoinPoint.getArgs());
        }
    }

    /**
     * Exit for methods that return an object: it logs the declaring type, the method name and the
     * returned reference, which may be null. It does not consult isLoggable itself.
     */
    public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$2$c29bdfb4(Object _result, JoinPoint.StaticPart zzProceedThisJoinPointStaticPart) {
        Signature zzSignature = zzProceedThisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccounts$__TRC().exit(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                , zzSignature.getName()
                , _result);
    }

    /**
     * Same body as the object version but takes a boolean result; the methods that follow repeat
     * it for char, double, float, long, int, short and byte.
     */
    public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$3$8e3a0ceb(boolean _result, JoinPoint.StaticPart zzProceedThisJoinPointStaticPart) {
        Signature zzSignature = zzProceedThisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccounts$__TRC().exit(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                , zzSignature.getName()
                , _result);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$4$d4b5197d(char _result, JoinPoint.StaticPart zzProceedThisJoinPointStaticPart) {
        Signature zzSignature = zzProceedThisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccounts$__TRC().exit(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                , zzSignature.getName()
                , _result);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$5$72ba8b62(double _result, JoinPoint.StaticPart zzProceedThisJoinPointStaticPart) {
        Signature zzSignature = zzProceedThisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccounts$__TRC().exit(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                , zzSignature.getName()
                , _result);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$6$541d1137(float _result, JoinPoint.StaticPart zzProceedThisJoinPointStaticPart) {
        Signature zzSignature = zzProceedThisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccounts$__TRC().exit(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                , zzSignature.getName()
                , _result);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$7$7da11117(long _result, JoinPoint.StaticPart zzProceedThisJoinPointStaticPart) {
        Signature zzSignature = zzProceedThisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccounts$__TRC().exit(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                , zzSignature.getName()
                , _result);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$8$17eb3104(int _result, JoinPoint.StaticPart zzProceedThisJoinPointStaticPart) {
        Signature zzSignature = zzProceedThisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccounts$__TRC().exit(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                , zzSignature.getName()
                , _result);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$9$f5841317(short _result, JoinPoint.StaticPart zzProceedThisJoinPointStaticPart) {
        Signature zzSignature = zzProceedThisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccounts$__TRC().exit(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                , zzSignature.getName()
                , _result);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$10$e3c940b(byte _result, JoinPoint.StaticPart zzProceedThisJoinPointStaticPart) {
        Signature zzSignature = zzProceedThisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccounts$__TRC().exit(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                , zzSignature.getName()
                , _result);
    }

    /**
     * Exit for methods with no return value, so it uses the exit call that takes no result
     * argument.
     */
    public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$11$96b80ff(JoinPoint.StaticPart zzProceedThisJoinPointStaticPart) {
        Signature zzSignature = zzProceedThisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccounts$__TRC().exit(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                , zzSignature.getName()
                );
    }

    /**
     * Returns true only if logging actually take place.
     */
    public static final boolean ajc$if$9329fcaa() {
        // False before the first entry check, because the static initializer sets it so; after
        // that it is whatever the most recent entry stored, on any thread. All ten methods of this
        // form return this same flag.
        return isLoggable;
    }

    /**
     * Returns true only if logging actually take place.
     */
    public static final boolean ajc$if$b5d9acae() {
        return isLoggable;
    }

    /**
     * Returns true only if logging actually take place.
     */
    public static final boolean ajc$if$6dbd5c00() {
        return isLoggable;
    }

    /**
     * Returns true only if logging actually take place.
     */
    public static final boolean ajc$if$1beeee5() {
        return isLoggable;
    }

    /**
     * Returns true only if logging actually take place.
     */
    public static final boolean ajc$if$50b614fa() {
        return isLoggable;
    }

    /**
     * Returns true only if logging actually take place.
     */
    public static final boolean ajc$if$9b68d59a() {
        return isLoggable;
    }

    /**
     * Returns true only if logging actually take place.
     */
    public static final boolean ajc$if$87c8ddc7() {
        return isLoggable;
    }

    /**
     * Returns true only if logging actually take place.
     */
    public static final boolean ajc$if$23ae76da() {
        return isLoggable;
    }

    /**
     * Returns true only if logging actually take place.
     */
    public static final boolean ajc$if$80761c8e() {
        return isLoggable;
    }

    /**
     * Returns true only if logging actually take place.
     */
    public static final boolean ajc$if$26a8cd82() {
        return isLoggable;
    }

    /**
     * Writes the logger into PersonAndExistingAccounts through that class's static setter, which
     * is how interFieldInit installs it.
     */
    public static void ajc$interFieldSetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccounts$__TRC(PDLogger value) {
        com.ibm.itim.policy.dynanalysis.PersonAndExistingAccounts.ajc$set$__TRC(
            value);
    }

    /**
     * Reads the logger back through the target's static getter. Every entry and exit method calls
     * this afresh instead of keeping its own copy.
     */
    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndExistingAccounts$__TRC() {
        return com.ibm.itim.policy.dynanalysis.PersonAndExistingAccounts.
            ajc$get$__TRC();
    }

    public static PersonAndExistingAccountsEntryExit aspectOf() {
        // A null instance means that creation in the static initializer failed; the saved cause is
        // attached so the original error stays visible.
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException(
                "com_ibm_itim_policy_dynanalysis_PersonAndExistingAccountsEntryExit",
                ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    /**
     * Reports false instead of throwing when the singleton could not be created.
     */
    public static boolean hasAspect() {
        if (ajc$perSingletonInstance != null) {
            return true;
        }
        return false;
    }


    /**
     * Called from the static initializer after isLoggable is reset, and creates the single
     * instance.
     */
    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new PersonAndExistingAccountsEntryExit();
    }

    static {
        try {
            // Reset before the instance exists, so the flag readers report false until the first
            // entry check.
            isLoggable = false;
            ajc$postClinit();
        }
        catch (java.lang.Throwable e) {
            // The failure is caught so that class loading still completes; the cause is kept for
            // aspectOf to report.
            ajc$initFailureCause = e;
        }
    }

}
