package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Entry/exit trace aspect for SharedAccessPolicyEntity, one shared instance. The before advice records
 * whether DEBUG_MAX tracing is on; the ajc$if methods check that level again for the after-returning advice.
 */
public class SharedAccessPolicyEntityEntryExit {
    private static boolean isLoggable;
    private static Throwable initFailureCause;
    public static SharedAccessPolicyEntityEntryExit ajc$perSingletonInstance;

    static {
        try {
            ajc$perSingletonInstance = new SharedAccessPolicyEntityEntryExit();
        } catch (Throwable t) {
            initFailureCause = t;
        }
    }

    /** Gives SharedAccessPolicyEntity its trace logger, keyed to that class. */
    public static void ajc$interFieldInit$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntity$__TRC() {
        SharedAccessPolicyEntity.ajc$set$__TRC(JLogUtil.getTraceLogger(SharedAccessPolicyEntity.class));
    }

    public void ajc$before$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$1$cd102c33(JoinPoint jp) {
        PDLogger trc = SharedAccessPolicyEntity.ajc$get$__TRC();
        isLoggable = trc.isLoggable(Level.DEBUG_MAX);
        if (isLoggable) {
            Signature s = jp.getSignature();
            trc.entry(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(), jp.getArgs());
        }
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$2$c29bdfb4(Object result, JoinPoint.StaticPart jp) {
        Signature s = jp.getSignature();
        SharedAccessPolicyEntity.ajc$get$__TRC().exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName(),
                result);
    }

    public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit$11$96b80ff(JoinPoint.StaticPart jp) {
        Signature s = jp.getSignature();
        SharedAccessPolicyEntity.ajc$get$__TRC().exit(Level.DEBUG_MAX, s.getDeclaringType().getName(), s.getName());
    }

    /** Whether the returned value is traced: DEBUG_MAX tracing is on for this class. */
    public static final boolean ajc$if$a53f7fcd() {
        return SharedAccessPolicyEntity.ajc$get$__TRC().isLoggable(Level.DEBUG_MAX);
    }

    /** Whether the exit of a method without result is traced. */
    public static final boolean ajc$if$d7f0dff5() {
        return SharedAccessPolicyEntity.ajc$get$__TRC().isLoggable(Level.DEBUG_MAX);
    }

    public static SharedAccessPolicyEntityEntryExit aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_ibm_itim_dataservices_model_pim_SharedAccessPolicyEntityEntryExit", initFailureCause);
        }
        return ajc$perSingletonInstance;
    }
}
