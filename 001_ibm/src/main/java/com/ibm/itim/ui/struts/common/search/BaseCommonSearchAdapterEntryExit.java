package com.ibm.itim.ui.struts.common.search;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Aspect holding the entry and exit trace advice for the search adapters (BaseCommonSearchAdapter and its subclasses) (woven into its methods): it logs
 * at DEBUG_MAX through the trace logger of BaseCommonSearchAdapter. One shared instance is built when the class initialises.
 */
public class BaseCommonSearchAdapterEntryExit {
    /** Set by the entry advice; the exit advice runs only while it is true. */
    private static boolean isLoggable = false;

    public BaseCommonSearchAdapterEntryExit() {
    }

    private PDLogger getLogger() {
        return TRC;
    }

    public void ajc$before$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
        isLoggable = getLogger().isLoggable(Level.DEBUG_MAX);
        if (isLoggable) {
            Signature sig = thisJoinPoint.getSignature();
            getLogger().entry(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), thisJoinPoint.getArgs());
        }
    }

    public void ajc$afterReturning$com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit$2$c29bdfb4(Object retVal, JoinPoint.StaticPart thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        getLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retVal);
    }

    private static final PDLogger TRC = JLogUtil.getTraceLogger(BaseCommonSearchAdapter.class);

    public static final boolean ajc$if$c1bf8a39() {
        return isLoggable;
    }

    private static Throwable ajc$initFailureCause;
    public static BaseCommonSearchAdapterEntryExit ajc$perSingletonInstance;

    /** The aspect's instance; NoAspectBoundException (with the cause) when building it failed. */
    public static BaseCommonSearchAdapterEntryExit aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_ibm_itim_ui_struts_common_search_BaseCommonSearchAdapterEntryExit", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    static {
        try {
            ajc$perSingletonInstance = new BaseCommonSearchAdapterEntryExit();
        } catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }
    }
}
