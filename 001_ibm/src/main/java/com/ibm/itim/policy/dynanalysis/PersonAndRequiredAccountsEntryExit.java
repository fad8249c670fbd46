/*
 * Traces method entry and normal return for PersonAndRequiredAccounts at Level.DEBUG_MAX, using
 * the PDLogger stored in that class's __TRC field and reached only through the get and set
 * dispatch methods here. The interFieldInit method must run first: it looks up the target class by
 * name once, caches it and installs JLogUtil's trace logger for it. On entry, the before method
 * records in the static isLoggable flag whether DEBUG_MAX is enabled and, if it is, logs the
 * declaring type, method name and arguments. Each afterReturning method logs the exit with the
 * result of one return type, and one of them logs the exit with no result. The static initializer
 * builds the single instance that aspectOf returns.
 */
package com.ibm.itim.policy.dynanalysis;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class PersonAndRequiredAccountsEntryExit {

    /**
     * Shared by all traced calls and threads. Each entry stores its own DEBUG_MAX check here, and
     * the ajc$if methods report the value most recently stored.
     */
    private static boolean isLoggable = false;

    /**
     * Initializes the trace logger of PersonAndRequiredAccounts.
     */
    public static void ajc$interFieldInit$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccounts$__TRC() {
        // Uses the cached class when present, so the lookup by name runs only until one lookup
        // succeeds.
        Class localClass = cachedClass;
        if (localClass == null) {
            try {
                localClass = Class.forName("com.ibm.itim.policy.dynanalysis.PersonAndRequiredAccounts");
            }
            catch (ClassNotFoundException e) {
                // Turns a missing class into NoClassDefFoundError with the same message, so
                // callers see an Error and not a checked exception.
                throw new NoClassDefFoundError(e.getMessage());
            }
            // Reached only when the lookup succeeded, so a failure leaves the cache empty for a
            // retry on the next call.
            cachedClass = localClass;
        }
        // Installs a trace logger for the target class in its __TRC field. The entry and exit
        // methods call that logger directly, so this has to happen before any traced call.
        ajc$interFieldSetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccounts$__TRC(JLogUtil.getTraceLogger(localClass));
    }

    /**
     * Keeps the Throwable caught during singleton creation so that aspectOf can report it as the
     * cause.
     */
    private static Throwable ajc$initFailureCause;

    /**
     * Assigned in the static initializer and left null if the constructor threw there.
     */
    public static PersonAndRequiredAccountsEntryExit ajc$perSingletonInstance;

    /**
     * Static cache of the target class that interFieldInit looked up, shared by all calls.
     */
    static Class cachedClass;

    public PersonAndRequiredAccountsEntryExit() {
    }

    /**
     * Takes the full join point and not its static part, because getArgs is needed for the entry
     * log.
     */
    public void ajc$before$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$1$cd102c33(JoinPoint zzProceedThisJoinPoint) {
        // Checked on each entry, so raising or lowering the logger's level affects the very next
        // traced call.
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccounts$__TRC().isLoggable(Level.DEBUG_MAX);
        if (isLoggable) {
            Signature zzSignature = zzProceedThisJoinPoint.getSignature();
            // Logs the declaring type's name, the method name and the argument array; a method
            // taking no arguments gives an empty array.
            ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccounts$__TRC().entry(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                    , zzSignature.getName()
                    , zzProceedThisJoinPoint.getArgs());
        }
    }

    /**
     * Exit for object results: it logs the declaring type, the method name and the returned value,
     * which may be null, and it makes no isLoggable check of its own.
     */
    public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$2$c29bdfb4(Object _result, JoinPoint.StaticPart zzProceedThisJoinPointStaticPart) {
        Signature zzSignature = zzProceedThisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccounts$__TRC().exit(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                , zzSignature.getName()
                , _result);
    }

    /**
     * Boolean variant of the exit above, with the same body; the next methods do the same for
     * char, double, float, long, int, short and byte results.
     */
    public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$3$8e3a0ceb(boolean _result, JoinPoint.StaticPart zzProceedThisJoinPointStaticPart) {
        Signature zzSignature = zzProceedThisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccounts$__TRC().exit(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                , zzSignature.getName()
                , _result);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$4$d4b5197d(char _result, JoinPoint.StaticPart zzProceedThisJoinPointStaticPart) {
        Signature zzSignature = zzProceedThisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccounts$__TRC().exit(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                , zzSignature.getName()
                , _result);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$5$72ba8b62(double _result, JoinPoint.StaticPart zzProceedThisJoinPointStaticPart) {
        Signature zzSignature = zzProceedThisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccounts$__TRC().exit(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                , zzSignature.getName()
                , _result);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$6$541d1137(float _result, JoinPoint.StaticPart zzProceedThisJoinPointStaticPart) {
        Signature zzSignature = zzProceedThisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccounts$__TRC().exit(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                , zzSignature.getName()
                , _result);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$7$7da11117(long _result, JoinPoint.StaticPart zzProceedThisJoinPointStaticPart) {
        Signature zzSignature = zzProceedThisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccounts$__TRC().exit(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                , zzSignature.getName()
                , _result);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$8$17eb3104(int _result, JoinPoint.StaticPart zzProceedThisJoinPointStaticPart) {
        Signature zzSignature = zzProceedThisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccounts$__TRC().exit(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                , zzSignature.getName()
                , _result);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$9$f5841317(short _result, JoinPoint.StaticPart zzProceedThisJoinPointStaticPart) {
        Signature zzSignature = zzProceedThisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccounts$__TRC().exit(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                , zzSignature.getName()
                , _result);
    }

    public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$10$e3c940b(byte _result, JoinPoint.StaticPart zzProceedThisJoinPointStaticPart) {
        Signature zzSignature = zzProceedThisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccounts$__TRC().exit(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                , zzSignature.getName()
                , _result);
    }

    /**
     * Exit for methods without a result, so it calls the exit form that takes no value.
     */
    public void ajc$afterReturning$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$11$96b80ff(JoinPoint.StaticPart zzProceedThisJoinPointStaticPart) {
        Signature zzSignature = zzProceedThisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccounts$__TRC().exit(Level.DEBUG_MAX, zzSignature.getDeclaringType().getName()
                , zzSignature.getName()
                );
    }

    /**
     * Returns true only if logging actually take place.
     */
    public static final boolean ajc$if$70b4ec16() {
        // Returns false until the first entry check, since the static initializer clears it;
        // afterwards it returns the latest value stored by any thread. The ten methods of this
        // form all return this same flag.
        return isLoggable;
    }

    /**
     * Returns true only if logging actually take place.
     */
    public static final boolean ajc$if$93649c1a() {
        return isLoggable;
    }

    /**
     * Returns true only if logging actually take place.
     */
    public static final boolean ajc$if$4b484b6c() {
        return isLoggable;
    }

    /**
     * Returns true only if logging actually take place.
     */
    public static final boolean ajc$if$df49de51() {
        return isLoggable;
    }

    /**
     * Returns true only if logging actually take place.
     */
    public static final boolean ajc$if$2e410466() {
        return isLoggable;
    }

    /**
     * Returns true only if logging actually take place.
     */
    public static final boolean ajc$if$78f3c506() {
        return isLoggable;
    }

    /**
     * Returns true only if logging actually take place.
     */
    public static final boolean ajc$if$6553cd33() {
        return isLoggable;
    }

    /**
     * Returns true only if logging actually take place.
     */
    public static final boolean ajc$if$1396646() {
        return isLoggable;
    }

    /**
     * Returns true only if logging actually take place.
     */
    public static final boolean ajc$if$5e010bfa() {
        return isLoggable;
    }

    /**
     * Returns true only if logging actually take place.
     */
    public static final boolean ajc$if$433bcee() {
        return isLoggable;
    }

    /**
     * Stores the logger in PersonAndRequiredAccounts through that class's static setter;
     * interFieldInit installs it this way.
     */
    public static void ajc$interFieldSetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccounts$__TRC(PDLogger value) {
        com.ibm.itim.policy.dynanalysis.PersonAndRequiredAccounts.
            ajc$set$__TRC(value);
    }

    /**
     * Fetches the logger from the target's static getter on every call, so the entry and exit
     * methods always use the currently installed logger.
     */
    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit$com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccounts$__TRC() {
        return com.ibm.itim.policy.dynanalysis.PersonAndRequiredAccounts.
            ajc$get$__TRC();
    }

    public static PersonAndRequiredAccountsEntryExit aspectOf() {
        // The instance is null only when its creation in the static initializer threw; that error
        // is attached as the cause of the exception.
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException(
                "com_ibm_itim_policy_dynanalysis_PersonAndRequiredAccountsEntryExit",
                ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    /**
     * Lets a caller test for the singleton without the exception that aspectOf would throw.
     */
    public static boolean hasAspect() {
        if (ajc$perSingletonInstance != null) {
            return true;
        }
        return false;
    }


    /**
     * Runs after the flag reset in the static initializer and creates the only instance.
     */
    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new PersonAndRequiredAccountsEntryExit();
    }

    static {
        try {
            // Cleared before the instance is created, so every flag reader returns false until an
            // entry check runs.
            isLoggable = false;
            ajc$postClinit();
        }
        catch (java.lang.Throwable e) {
            // Catches the failure so that the class still loads, and records it for aspectOf.
            ajc$initFailureCause = e;
        }
    }

}
