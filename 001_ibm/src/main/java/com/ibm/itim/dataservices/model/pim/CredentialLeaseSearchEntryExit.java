/*
 * Traces entry and exit of CredentialLeaseSearch methods through an AspectJ aspect that keeps one
 * shared instance. The trace logger lives in a static field of CredentialLeaseSearch and is
 * reached only through the get and set dispatch methods here, so the field-initializer method has
 * to set it before any advice calls methods on it. The before advice checks the logger at
 * Level.DEBUG_MAX, stores the answer in the static isLoggable flag and logs the method name and
 * arguments. The after-returning methods, one per return type, log the exit with the returned
 * value. The numbered ajc$if methods all return that flag, and aspectOf hands out the singleton
 * created in the static initializer.
 */
package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Entry/exit tracing aspect for CredentialLeaseSearch.
 */
public class CredentialLeaseSearchEntryExit
{
    /**
     * Whether or not trace logging is enabled.
     */
    private static boolean isLoggable;
    /**
     * Holds whatever the static initializer caught while creating the instance; aspectOf passes it
     * as the cause of NoAspectBoundException so the original error stays visible.
     */
    private static Throwable ajc$initFailureCause;
    /**
     * The single shared instance, set only by ajc$postClinit; it stays null if that creation
     * failed, which is what hasAspect and aspectOf test.
     */
    public static CredentialLeaseSearchEntryExit ajc$perSingletonInstance;

    static
    {
        try
        {
            // The flag starts false, so the ajc$if guards report no tracing until a before advice
            // has checked the logger level.
            isLoggable = false;
            ajc$postClinit();
        }
        catch (Throwable initFailure)
        {
            // The failure is kept here instead of aborting class loading; the instance stays null
            // and each later aspectOf call reports this cause.
            ajc$initFailureCause = initFailure;
        }
    }

    /**
     * Initialise the trace reference field defined within CredentialLeaseSearch.
     */
    public static void ajc$interFieldInit$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearch$__TRC()
    {
        // Obtains the trace logger for CredentialLeaseSearch from JLogUtil and stores it in that
        // class's field through the set dispatch below; the advice methods read it back through
        // the get dispatch.
        ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearch$__TRC(JLogUtil.getTraceLogger(CredentialLeaseSearch.class));
    }

    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearch$__TRC()
    {
        // Reads the logger field kept on CredentialLeaseSearch; every advice method fetches the
        // logger through this call on each use rather than holding its own copy.
        return CredentialLeaseSearch.ajc$get$__TRC();
    }

    public static void ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearch$__TRC(PDLogger logger)
    {
        // Writes the logger into CredentialLeaseSearch, replacing any earlier value for all later
        // advice calls.
        CredentialLeaseSearch.ajc$set$__TRC(logger);
    }

    public void ajc$before$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$1$cd102c33(JoinPoint thisJoinPoint)
    {
        // The level is checked again on every entry, so a change to the logger's level takes
        // effect at the next traced call; the result goes into the static flag shared by all
        // threads and read by the ajc$if methods.
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearch$__TRC()
                .isLoggable(Level.DEBUG_MAX);
        if (isLoggable)
        {
            Signature signature = thisJoinPoint.getSignature();
            // Logs the declaring class name, the method name and the argument array of the
            // intercepted call.
            ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearch$__TRC()
                    .entry(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(),
                    thisJoinPoint.getArgs());
        }
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$2$c29bdfb4(Object returnValue,
            JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        // Only the static part of the join point is used; it carries the signature but not the
        // arguments, and the exit record needs just the class and method names plus the returned
        // value.
        Signature signature = thisJoinPointStaticPart.getSignature();
        // An Object return value is passed to exit as it is; the variants below do the same for
        // boolean, char, double, float, long, int, short and byte returns.
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearch$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$3$8e3a0ceb(boolean returnValue,
            JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearch$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$4$d4b5197d(char returnValue,
            JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearch$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$5$72ba8b62(double returnValue,
            JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearch$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$6$541d1137(float returnValue,
            JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearch$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$7$7da11117(long returnValue,
            JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearch$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$8$17eb3104(int returnValue,
            JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearch$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$9$f5841317(short returnValue,
            JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearch$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$10$e3c940b(byte returnValue,
            JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearch$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), returnValue);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart)
    {
        Signature signature = thisJoinPointStaticPart.getSignature();
        // The variant for methods without a return value calls exit with the class and method
        // names only.
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit$com_ibm_itim_dataservices_model_pim_CredentialLeaseSearch$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName());
    }

    /**
     * Each of these guards returns the flag last set by a before advice, so at any moment they all
     * give the same answer.
     */
    public static final boolean ajc$if$5d0d2402()
    {
        return isLoggable;
    }

    public static final boolean ajc$if$7fbcd406()
    {
        return isLoggable;
    }

    public static final boolean ajc$if$37a08358()
    {
        return isLoggable;
    }

    public static final boolean ajc$if$cba2163d()
    {
        return isLoggable;
    }

    public static final boolean ajc$if$1a993c52()
    {
        return isLoggable;
    }

    public static final boolean ajc$if$654bfcf2()
    {
        return isLoggable;
    }

    public static final boolean ajc$if$51ac051f()
    {
        return isLoggable;
    }

    public static final boolean ajc$if$ed919e32()
    {
        return isLoggable;
    }

    public static final boolean ajc$if$4a5943e6()
    {
        return isLoggable;
    }

    public static final boolean ajc$if$f08bf4da()
    {
        return isLoggable;
    }

    /**
     * Returns the shared instance; if the static initializer failed, throws NoAspectBoundException
     * carrying the stored cause instead of returning null.
     */
    public static CredentialLeaseSearchEntryExit aspectOf()
    {
        if (ajc$perSingletonInstance == null)
        {
            throw new NoAspectBoundException("com_ibm_itim_dataservices_model_pim_CredentialLeaseSearchEntryExit",
                    ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    /**
     * Reports whether the shared instance exists, without throwing as aspectOf does.
     */
    public static boolean hasAspect()
    {
        if (ajc$perSingletonInstance != null)
        {
            return true;
        }
        return false;
    }

    private static void ajc$postClinit()
    {
        // Runs from the static initializer after isLoggable is reset; an exception here is caught
        // there and recorded in ajc$initFailureCause.
        ajc$perSingletonInstance = new CredentialLeaseSearchEntryExit();
    }
}
