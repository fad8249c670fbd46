package com.ibm.itim.ui.struts.common.table;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Aspect holding the entry and exit trace advice for AbstractTableAction (woven into its methods): it logs
 * at DEBUG_MAX through the PDLogger kept in its __TRC field. One shared instance is built when the class initialises.
 */
public class AbstractTableActionEntryExit {
    /** Set by the entry advice; the exit advice runs only while it is true. */
    private static boolean isLoggable = false;

    public AbstractTableActionEntryExit() {
    }

    private PDLogger getLogger() {
        return AbstractTableAction.ajc$get$__TRC();
    }

    public void ajc$before$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
        isLoggable = getLogger().isLoggable(Level.DEBUG_MAX);
        if (isLoggable) {
            Signature sig = thisJoinPoint.getSignature();
            getLogger().entry(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), thisJoinPoint.getArgs());
        }
    }

    public void ajc$afterReturning$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$2$c29bdfb4(Object retVal, JoinPoint.StaticPart thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        getLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), retVal);
    }

    public static final boolean ajc$if$d5568938() {
        return isLoggable;
    }

    public static final boolean ajc$if$3f83b010() {
        return isLoggable;
    }

    /** Exit trace of a method with no return value. */
    public void ajc$afterReturning$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        getLogger().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName());
    }

    /** Installs the trace logger of AbstractTableAction in its __TRC field. */
    public static void ajc$interFieldInit$com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit$com_ibm_itim_ui_struts_common_table_AbstractTableAction$__TRC() {
        AbstractTableAction.ajc$set$__TRC(JLogUtil.getTraceLogger(AbstractTableAction.class));
    }

    private static Throwable ajc$initFailureCause;
    public static AbstractTableActionEntryExit ajc$perSingletonInstance;

    /** The aspect's instance; NoAspectBoundException (with the cause) when building it failed. */
    public static AbstractTableActionEntryExit aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_ibm_itim_ui_struts_common_table_AbstractTableActionEntryExit", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    static {
        try {
            ajc$perSingletonInstance = new AbstractTableActionEntryExit();
        } catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }
    }
}
