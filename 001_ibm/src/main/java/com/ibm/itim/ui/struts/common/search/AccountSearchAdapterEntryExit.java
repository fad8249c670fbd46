package com.ibm.itim.ui.struts.common.search;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Aspect holding the entry and exit trace advice for AccountSearchAdapter (woven into its methods): it logs
 * at DEBUG_MAX through the PDLogger kept in its __TRC field. One shared instance is built when the class initialises.
 */
public class AccountSearchAdapterEntryExit {
    /** Set by the entry advice; the exit advice runs only while it is true. */
    private static boolean isLoggable = false;

    public AccountSearchAdapterEntryExit() {
    }

    private PDLogger getLogger() {
        return AccountSearchAdapter.ajc$get$__TRC();
    }

    public void ajc$before$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
        isLoggable = getLogger().isLoggable(Level.DEBUG_MAX);
        if (isLoggable) {
            Signature sig = thisJoinPoint.getSignature();
            getLogger().entry(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), thisJoinPoint.getArgs());
        }
    }

    public void ajc$afterReturning$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$2$c29bdfb4(Object retVal, JoinPoint.StaticPart thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        getLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retVal);
    }

    public static final boolean ajc$if$9d6f73da() {
        return isLoggable;
    }

    /** Installs the trace logger of AccountSearchAdapter in its __TRC field. */
    public static void ajc$interFieldInit$com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit$com_ibm_itim_ui_struts_common_search_AccountSearchAdapter$__TRC() {
        AccountSearchAdapter.ajc$set$__TRC(JLogUtil.getTraceLogger(AccountSearchAdapter.class));
    }

    private static Throwable ajc$initFailureCause;
    public static AccountSearchAdapterEntryExit ajc$perSingletonInstance;

    /** The aspect's instance; NoAspectBoundException (with the cause) when building it failed. */
    public static AccountSearchAdapterEntryExit aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_ibm_itim_ui_struts_common_search_AccountSearchAdapterEntryExit", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    static {
        try {
            ajc$perSingletonInstance = new AccountSearchAdapterEntryExit();
        } catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }
    }
}
