/*
 * Traces the entry and normal exit of ManualActivityFactory methods at Level.DEBUG_MAX, using a
 * PDLogger held on that class. The before advice reads that logger and caches whether DEBUG_MAX is
 * enabled in the static isLoggable flag. When the flag is on, it logs the join point's declaring
 * type, method name and arguments. The after-returning methods, one per primitive return type plus
 * one for objects and one for void, log the method's exit with the returned value. The ajc$if
 * methods expose the cached flag, and one instance is built in the static initializer and handed
 * out by aspectOf.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class ManualActivityFactoryEntryExit {
    /**
     * Written by the before advice on every traced entry and read by each ajc$if method. Because
     * it is static, one value is shared by all calls and threads. The static initializer sets it
     * to false before any entry has run.
     */
    private static boolean isLoggable;
    /**
     * Holds whatever postClinit threw during class initialization, so that aspectOf can report it
     * as the cause of NoAspectBoundException.
     */
    private static Throwable initFailureCause;
    public static
            ManualActivityFactoryEntryExit ajc$perSingletonInstance = null;
    /**
     * Caches the ManualActivityFactory Class object so the lookup by name is done only once.
     */
    static Class factoryClass;
    public ManualActivityFactoryEntryExit() {
        super();
    }
    /**
     * Resolves the factory class, or reuses the cached one, and asks JLogUtil for a trace logger
     * for it. It then stores that logger on ManualActivityFactory through the set dispatch. A
     * ClassNotFoundException is turned into NoClassDefFoundError with the same message, so callers
     * get an unchecked linkage error instead of a checked exception.
     */
    public static void ajc$interFieldInit$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$com_ibm_itim_workflow_engine_ManualActivityFactory$__TRC() {
        Class c = factoryClass;
        if (c == null) {
            try {
                c = Class.forName("com.ibm.itim.workflow.engine.ManualActivityFactory");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            // Caches the class so later calls skip Class.forName.
            factoryClass = c;
        }
        ajc$interFieldSetDispatch$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$com_ibm_itim_workflow_engine_ManualActivityFactory$__TRC(JLogUtil.getTraceLogger(c));
    }
    /**
     * Each advice method reads the logger through this call, so tracing always uses whatever
     * logger was last stored on ManualActivityFactory.
     */
    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$com_ibm_itim_workflow_engine_ManualActivityFactory$__TRC() {
        return ManualActivityFactory.ajc$get$__TRC();
    }
    /**
     * Writes the logger into ManualActivityFactory's own field. This is the only way the init
     * method above reaches it.
     */
    public static void ajc$interFieldSetDispatch$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$com_ibm_itim_workflow_engine_ManualActivityFactory$__TRC(PDLogger logger) {
        ManualActivityFactory.ajc$set$__TRC(logger);
    }

    /**
     * Runs before each traced method. The level check is made on every entry, and its result
     * overwrites the shared flag. Signature and arguments are fetched and logged only when
     * DEBUG_MAX is enabled.
     */
    public void ajc$before$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$com_ibm_itim_workflow_engine_ManualActivityFactory$__TRC()
                .isLoggable(Level.DEBUG_MAX);

        if (isLoggable) {
            Signature signature = thisJoinPoint.getSignature();
            ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$com_ibm_itim_workflow_engine_ManualActivityFactory$__TRC()
                    .entry(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(),
                    thisJoinPoint.getArgs());
        }
    }


    /**
     * Logs the exit of a method that returns an object, passing the returned value as-is. Unlike
     * the entry advice, it does not test isLoggable itself, and it needs only the static part of
     * the join point for the signature.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$2$c29bdfb4(Object retval,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$com_ibm_itim_workflow_engine_ManualActivityFactory$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), retval);
    }

    /**
     * The same exit logging for a boolean result. The overloads that follow differ only in the
     * primitive type of retval.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$3$8e3a0ceb(boolean retval,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$com_ibm_itim_workflow_engine_ManualActivityFactory$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), retval);
    }

    public void ajc$afterReturning$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$4$d4b5197d(char retval,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$com_ibm_itim_workflow_engine_ManualActivityFactory$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), retval);
    }

    public void ajc$afterReturning$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$5$72ba8b62(double retval,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$com_ibm_itim_workflow_engine_ManualActivityFactory$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), retval);
    }

    public void ajc$afterReturning$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$6$541d1137(float retval,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$com_ibm_itim_workflow_engine_ManualActivityFactory$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), retval);
    }

    public void ajc$afterReturning$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$7$7da11117(long retval,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$com_ibm_itim_workflow_engine_ManualActivityFactory$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), retval);
    }

    public void ajc$afterReturning$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$8$17eb3104(int retval,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$com_ibm_itim_workflow_engine_ManualActivityFactory$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), retval);
    }

    public void ajc$afterReturning$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$9$f5841317(short retval,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$com_ibm_itim_workflow_engine_ManualActivityFactory$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), retval);
    }

    public void ajc$afterReturning$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$10$e3c940b(byte retval,
            JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$com_ibm_itim_workflow_engine_ManualActivityFactory$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), retval);
    }

    /**
     * Exit logging for void methods, so no return value is passed to exit.
     */
    public void ajc$afterReturning$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature signature = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit$com_ibm_itim_workflow_engine_ManualActivityFactory$__TRC()
                .exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName());
    }

    /**
     * Returns the flag as last written by the before advice. All ten ajc$if methods here have this
     * same body.
     */
    public final static boolean ajc$if$c0f3c1d8() {
        return isLoggable;
    }

    public final static boolean ajc$if$e2604e54() {
        return isLoggable;
    }

    public final static boolean ajc$if$d6db5742() {
        return isLoggable;
    }

    public final static boolean ajc$if$6e030bfd() {
        return isLoggable;
    }

    public final static boolean ajc$if$70f6388() {
        return isLoggable;
    }

    public final static boolean ajc$if$dd6e16e8() {
        return isLoggable;
    }

    public final static boolean ajc$if$771375b() {
        return isLoggable;
    }

    public final static boolean ajc$if$c52f5da8() {
        return isLoggable;
    }

    public final static boolean ajc$if$272ffa74() {
        return isLoggable;
    }

    public final static boolean ajc$if$acafb400() {
        return isLoggable;
    }

    /**
     * Returns the singleton. If the static initializer failed to create it, it throws
     * NoAspectBoundException carrying the stored initFailureCause.
     */
    public static ManualActivityFactoryEntryExit aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_ibm_itim_workflow_engine_ManualActivityFactoryEntryExit",
                    initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    /**
     * True exactly when the singleton was created successfully.
     */
    public static boolean hasAspect() {
        if (ajc$perSingletonInstance != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates the singleton. It is called only from the static initializer.
     */
    private static void postClinit() {
        ajc$perSingletonInstance = new ManualActivityFactoryEntryExit();
    }

    static {
        // Any Throwable from creating the instance is caught and kept. Loading the class therefore
        // does not fail here; the failure shows up later as an exception from aspectOf.
        try {
            isLoggable = false;
            postClinit();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }
}
