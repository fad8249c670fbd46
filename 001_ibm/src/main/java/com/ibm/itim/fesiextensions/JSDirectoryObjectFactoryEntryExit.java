/*
 * Traces calls into JSDirectoryObjectFactory at DEBUG_MAX. On each call, the before method checks
 * whether the factory's trace logger is enabled and, if so, logs entry with the join point's
 * declaring type, method name and arguments. The afterReturning methods log exit with the result,
 * boxed to an Object for each primitive return type, or with no result for void methods. The
 * logger lives in JSDirectoryObjectFactory's __TRC field and is reached only through the get and
 * set dispatch methods, which call that class's static accessors. The isLoggable flag is static,
 * so every call and every thread shares the value written by the most recent before call.
 */
package com.ibm.itim.fesiextensions;

import com.ibm.itim.logging.JLogUtil;

import org.aspectj.lang.JoinPoint;

/**
 * Tracing aspect for JSDirectoryObjectFactory. It logs method entry with the arguments and method
 * exit with the return value, both at DEBUG_MAX. One instance is created when the class
 * initializes, and aspectOf() hands it out.
 */
public class JSDirectoryObjectFactoryEntryExit {
    /**
     * Shared by every call: written by the before method and read by each ajc$if method; false
     * until the first before call runs.
     */
    private static boolean isLoggable = false;
    /**
     * Cache of the JSDirectoryObjectFactory Class, filled by the first field init call and null
     * until then.
     */
    static Class jsDirectoryObjectFactoryClass; 

    /**
     * Stores a trace logger for JSDirectoryObjectFactory into that class's __TRC field. The Class is
     * looked up by name once and cached in jsDirectoryObjectFactoryClass. A missing class is rethrown
     * as NoClassDefFoundError, so callers get a linkage error instead of a checked exception.
     */
    public static void ajc$interFieldInit$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$com_ibm_itim_fesiextensions_JSDirectoryObjectFactory$__TRC() {
        Class clazz = jsDirectoryObjectFactoryClass;
        // The lookup by name runs only while the cache is empty; each later call reuses the stored
        // Class.
        if (clazz == null) {
            try {
                clazz = Class
                        .forName("com.ibm.itim.fesiextensions.JSDirectoryObjectFactory");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            jsDirectoryObjectFactoryClass = clazz;
        }
        // The logger is named "trace." plus the class name, because JLogUtil.name returns a
        // Class's name. It is written through the set dispatch, so the factory's field is the one
        // place it is kept.
        ajc$interFieldSetDispatch$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$com_ibm_itim_fesiextensions_JSDirectoryObjectFactory$__TRC(JLogUtil
                .getTraceLogger(clazz));
    }

    /**
     * Every trace call in this class reaches the logger through this method, which reads
     * JSDirectoryObjectFactory's static accessor. The field init method therefore has to run
     * before any traced call.
     */
    public static com.ibm.log.PDLogger ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$com_ibm_itim_fesiextensions_JSDirectoryObjectFactory$__TRC() {
        return com.ibm.itim.fesiextensions.JSDirectoryObjectFactory.ajc$get$__TRC();
    }

    public static void ajc$interFieldSetDispatch$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$com_ibm_itim_fesiextensions_JSDirectoryObjectFactory$__TRC(com.ibm.log.PDLogger aValue) {
        com.ibm.itim.fesiextensions.JSDirectoryObjectFactory.ajc$set$__TRC(aValue);
    }

    /**
     * Like the other ajc$if methods, returns the flag as the before method last set it, without
     * checking the level again.
     */
    public static final boolean ajc$if$ee30b884() {
        return isLoggable;
    }

    public void ajc$before$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$1$cd102c33(JoinPoint thisJoinPoint) { 
        // The level is checked again on each call and stored in the shared flag, so a change of
        // level takes effect at the next traced entry.
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$com_ibm_itim_fesiextensions_JSDirectoryObjectFactory$__TRC()
                .isLoggable(com.ibm.log.Level.DEBUG_MAX);

        // When DEBUG_MAX is off, nothing is logged and the signature is not even looked up.
        if (ajc$if$ee30b884()) {
            org.aspectj.lang.Signature signature = thisJoinPoint.getSignature();

            // Logs entry with the declaring type's name, the method name and the argument array
            // exactly as the join point supplies them.
            ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$com_ibm_itim_fesiextensions_JSDirectoryObjectFactory$__TRC()
                    .entry(com.ibm.log.Level.DEBUG_MAX,
                            signature.getDeclaringType().getName(),
                            signature.getName(), thisJoinPoint.getArgs());

        }
    }

    public static final boolean ajc$if$bbcce8eb() {
        return isLoggable;
    }

    /**
     * Exit for methods that return an object: it checks no flag itself and passes the result on
     * unchanged, null included.
     */
    public void ajc$afterReturning$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$2$c29bdfb4(java.lang.Object result,  org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        org.aspectj.lang.Signature signature = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$com_ibm_itim_fesiextensions_JSDirectoryObjectFactory$__TRC()
                .exit(com.ibm.log.Level.DEBUG_MAX,
                        signature.getDeclaringType().getName(),
                        signature.getName(), result);
    }

    public static final boolean ajc$if$3581113d() {
        return isLoggable;
    }

    /**
     * Wraps the primitive result in its box so that exit receives an Object; for example, true is
     * logged as a Boolean holding true. The char, double, float, long, int, short and byte
     * variants below do the same with their own box types.
     */
    public void ajc$afterReturning$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$3$8e3a0ceb(boolean result,  org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) { 
        org.aspectj.lang.Signature signature = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$com_ibm_itim_fesiextensions_JSDirectoryObjectFactory$__TRC()
                .exit(com.ibm.log.Level.DEBUG_MAX,
                        signature.getDeclaringType().getName(),
                        signature.getName(), new Boolean(result));
    }

    public static final boolean ajc$if$4b21dea2() {
        return isLoggable;
    }

    public void ajc$afterReturning$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$4$d4b5197d(char result,  org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        org.aspectj.lang.Signature signature = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$com_ibm_itim_fesiextensions_JSDirectoryObjectFactory$__TRC()
                .exit(com.ibm.log.Level.DEBUG_MAX,
                        signature.getDeclaringType().getName(),
                        signature.getName(), new Character(result));
    }

    public static final boolean ajc$if$ae615737() {
        return isLoggable;
    }

   public void ajc$afterReturning$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$5$72ba8b62(double result,  org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        org.aspectj.lang.Signature signature = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$com_ibm_itim_fesiextensions_JSDirectoryObjectFactory$__TRC()
                .exit(com.ibm.log.Level.DEBUG_MAX,
                        signature.getDeclaringType().getName(),
                        signature.getName(), new Double(result));
    }

    public static final boolean ajc$if$24cd67d7() {
        return isLoggable;
    }

    public void ajc$afterReturning$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$6$541d1137(float result,  org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        org.aspectj.lang.Signature signature = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$com_ibm_itim_fesiextensions_JSDirectoryObjectFactory$__TRC()
                .exit(com.ibm.log.Level.DEBUG_MAX,
                        signature.getDeclaringType().getName(),
                        signature.getName(), new Float(result));
    }
    
    public static final boolean ajc$if$26aa8e84() {
        return isLoggable;
    }

    public void ajc$afterReturning$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$7$7da11117(long result,  org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        org.aspectj.lang.Signature signature = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$com_ibm_itim_fesiextensions_JSDirectoryObjectFactory$__TRC()
                .exit(com.ibm.log.Level.DEBUG_MAX,
                        signature.getDeclaringType().getName(),
                        signature.getName(), new Long(result));
    }
    
    public static final boolean ajc$if$b995a917() {
        return isLoggable;
    }

    public void ajc$afterReturning$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$8$17eb3104(int result,  org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        org.aspectj.lang.Signature signature = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$com_ibm_itim_fesiextensions_JSDirectoryObjectFactory$__TRC()
                .exit(com.ibm.log.Level.DEBUG_MAX,
                        signature.getDeclaringType().getName(),
                        signature.getName(), new Integer(result));
    }
    
    public static final boolean ajc$if$5edc48cb() {
        return isLoggable;
    }

    public void ajc$afterReturning$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$9$f5841317(short result,  org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        org.aspectj.lang.Signature signature = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$com_ibm_itim_fesiextensions_JSDirectoryObjectFactory$__TRC()
                .exit(com.ibm.log.Level.DEBUG_MAX,
                        signature.getDeclaringType().getName(),
                        signature.getName(), new Short(result));
    }
    
    public static final boolean ajc$if$c95593bf() {
        return isLoggable;
    }

    public void ajc$afterReturning$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$10$e3c940b(byte result,  org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        org.aspectj.lang.Signature signature = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$com_ibm_itim_fesiextensions_JSDirectoryObjectFactory$__TRC()
                .exit(com.ibm.log.Level.DEBUG_MAX,
                        signature.getDeclaringType().getName(),
                        signature.getName(), new Byte(result));
    }

    /**
     * Exit for void methods: there is no result to log, so the form of exit without a result
     * argument is used.
     */
    public void ajc$afterReturning$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$11$96b80ff(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
        org.aspectj.lang.Signature signature = thisJoinPointStaticPart.getSignature();

        ajc$interFieldGetDispatch$com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit$com_ibm_itim_fesiextensions_JSDirectoryObjectFactory$__TRC()
                .exit(com.ibm.log.Level.DEBUG_MAX,
                        signature.getDeclaringType().getName(),
                        signature.getName());

    }
    /**
     * Throws NoAspectBoundException, carrying the stored initialization failure as its cause, when
     * the static block could not create the instance.
     */
    public static com.ibm.itim.fesiextensions.JSDirectoryObjectFactoryEntryExit aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new org.aspectj.lang.NoAspectBoundException(
                    "com_ibm_itim_fesiextensions_JSDirectoryObjectFactoryEntryExit",
                    ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    /**
     * True once the static block has created the instance.
     */
    public static boolean hasAspect() {
        if (ajc$perSingletonInstance != null)
            return true;
        else
            return false;
    }

    /**
     * Called only from the static block, after isLoggable has been reset.
     */
    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new com.ibm.itim.fesiextensions.JSDirectoryObjectFactoryEntryExit();
    }

    /**
     * Holds whatever the static block caught, so aspectOf can report why no instance exists; null
     * when creation succeeded.
     */
    private static Throwable ajc$initFailureCause;
    /**
     * Public and set once, at class initialization; aspectOf and hasAspect read it.
     */
    public static com.ibm.itim.fesiextensions.JSDirectoryObjectFactoryEntryExit ajc$perSingletonInstance;

    static {
        // Any Throwable is caught here, so class initialization itself never fails; the failure
        // surfaces later, when aspectOf is called.
        try {
            isLoggable = false;
            ajc$postClinit();
        } catch (Throwable throwable) {
            ajc$initFailureCause = throwable;
        }
    }

}
