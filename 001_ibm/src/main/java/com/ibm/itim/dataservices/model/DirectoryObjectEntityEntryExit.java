/*
 * Logs entry to and exit from DirectoryObjectEntity methods at Level.DEBUG_MAX through a trace
 * logger stored in a static field of DirectoryObjectEntity. Set-up comes first: the init method
 * loads the DirectoryObjectEntity class, fetches its trace logger from JLogUtil and writes it
 * through the set dispatch method. Each logging method then reads the logger back through the get
 * dispatch method. The before method decides whether DEBUG_MAX is on and records that in
 * isLoggable, which every ajc$if method returns; the afterReturning methods report the returned
 * value, with separate versions for objects, each primitive type and void.
 */
package com.ibm.itim.dataservices.model;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Its static initializer creates the one instance; aspectOf and hasAspect expose it, and the
 * instance methods share only the static fields.
 */
public class DirectoryObjectEntityEntryExit {

    /**
     * Static and shared by every caller on every thread, so after a before call it reflects that
     * call's level check until the next before call replaces it; false before any entry.
     */
    private static boolean isLoggable = false;

    /**
     * Stays null unless postClinit threw; aspectOf passes it on as the cause when the instance is
     * missing.
     */
    private static Throwable initFailureCause;

    /**
     * Read on every call of aspectOf and hasAspect; stays null if construction in postClinit
     * threw.
     */
    public static DirectoryObjectEntityEntryExit ajc$perSingletonInstance;

    static  {
        // Any Throwable from construction is caught, so loading this class never fails here; the
        // failure shows up later when aspectOf is called.
        try {
            isLoggable = false;
            DirectoryObjectEntityEntryExit.postClinit();
        }
        catch ( Throwable initFailureExc ) {
            initFailureCause = initFailureExc;
        }
    }


    /**
     * Kept apart from the static block so that the try there covers the construction.
     */
    private static void postClinit() {
        ajc$perSingletonInstance = new DirectoryObjectEntityEntryExit();
    }


    /**
     * Must run before any logging method, since those call the logger with no null check. The
     * class is looked up once by name and cached in directoryObjectEntityClass, then the trace
     * logger for it is stored.
     */
    public static void ajc$interFieldInit$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectEntity$__TRC() {
        Class cls = directoryObjectEntityClass;
        if ( cls == null ) {
            String className = "com.ibm.itim.dataservices.model.DirectoryObjectEntity";
            try {
                cls = Class.forName(className);
            }
            catch ( ClassNotFoundException e ) {
                // Turns the checked lookup failure into an Error holding only the original
                // message.
                throw new NoClassDefFoundError(e.getMessage());
            }
            directoryObjectEntityClass = cls;
        }
        // The logger is obtained per class, so DirectoryObjectEntity gets its own trace logger
        // rather than one shared with other traced classes.
        ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectEntity$__TRC(JLogUtil.getTraceLogger(cls));
    }


    /**
     * No copy of the logger is cached here, so a later call to the set method changes what every
     * following log call uses.
     */
    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectEntity$__TRC() {
        return DirectoryObjectEntity.ajc$get$__TRC();
    }


    public static void ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectEntity$__TRC(PDLogger tlogger) {
        DirectoryObjectEntity.ajc$set$__TRC(tlogger);
    }

    /**
     * Cache for the resolved DirectoryObjectEntity class; null until the init method has run once.
     */
    static Class directoryObjectEntityClass;


    /**
     * Runs on method entry: checks the level once, stores the answer for the ajc$if methods, and
     * logs only when DEBUG_MAX is enabled.
     */
    public void ajc$before$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectEntity$__TRC().isLoggable(Level.DEBUG_MAX);
        if ( isLoggable ) {
            Signature sig = thisJoinPoint.getSignature();
            // For example, a call save(a, b) on DirectoryObjectEntity logs the class's full name,
            // "save" and an array holding a and b; the full JoinPoint is needed here because it
            // supplies the arguments.
            ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectEntity$__TRC().entry(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(),
                thisJoinPoint.getArgs());
        }
    }


    /**
     * Logs unconditionally, without consulting the level, and needs only the static part since
     * just the signature is read.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$2$c29bdfb4(Object returning, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectEntity$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returning);
    }


    /**
     * Same as the Object version; this and the versions down to byte differ only in the type of
     * the returned value they receive.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$3$8e3a0ceb(boolean returning, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectEntity$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returning);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$4$d4b5197d(char returning, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectEntity$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returning);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$5$72ba8b62(double returning, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectEntity$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returning);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$6$541d1137(float returning, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectEntity$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returning);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$7$7da11117(long returning, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectEntity$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returning);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$8$17eb3104(int returning, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectEntity$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returning);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$9$f5841317(short returning, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectEntity$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returning);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$10$e3c940b(byte returning, JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectEntity$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), returning);
    }


    /**
     * For methods without a return value, exit gets only the class and method names.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit$com_ibm_itim_dataservices_model_DirectoryObjectEntity$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName());
    }


    /**
     * All the ajc$if methods return the one static flag, so none of them makes its own level
     * check.
     */
    public static final boolean ajc$if$9664f5a4() {
        return isLoggable;
    }


    public static final boolean ajc$if$2d5547a8() {
        return isLoggable;
    }


    public static final boolean ajc$if$a7096ffa() {
        return isLoggable;
    }


    public static final boolean ajc$if$bcaa3d5f() {
        return isLoggable;
    }


    public static final boolean ajc$if$1fe9b5f4() {
        return isLoggable;
    }


    public static final boolean ajc$if$9655c694() {
        return isLoggable;
    }


    public static final boolean ajc$if$9832ed41() {
        return isLoggable;
    }


    public static final boolean ajc$if$2b1e07d4() {
        return isLoggable;
    }


    public static final boolean ajc$if$d064a788() {
        return isLoggable;
    }


    public static final boolean ajc$if$3addf27c() {
        return isLoggable;
    }


    /**
     * Returns the singleton, or throws NoAspectBoundException carrying the recorded initialization
     * failure when construction did not succeed.
     */
    public static DirectoryObjectEntityEntryExit aspectOf() {
        if ( ajc$perSingletonInstance == null ) {
            throw new NoAspectBoundException("com_ibm_itim_dataservices_model_DirectoryObjectEntityEntryExit",
                initFailureCause);
        }
        return ajc$perSingletonInstance;
    }


    /**
     * True exactly when the static initializer built the instance, so callers can test for it
     * without catching the aspectOf exception.
     */
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }
}
