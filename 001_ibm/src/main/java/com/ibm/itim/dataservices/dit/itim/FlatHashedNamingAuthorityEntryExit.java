/*
 * Traces entry and exit of FlatHashedNamingAuthority methods at DEBUG_MAX through a PDLogger kept
 * in a static field on that class, which this code sets and reads through the dispatch methods.
 * The entry method re-reads the logger's level on each call and stores the answer in the shared
 * static isLoggable flag. The ten ajc$if methods return that flag. The exit methods log the
 * returned value without checking the level. One instance is built in the static initializer and
 * handed out by aspectOf, which reports any failure that occurred while building it.
 */
package com.ibm.itim.dataservices.dit.itim;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Provides additional logging for the FlatHashedNamingAuthority class
 */
public class FlatHashedNamingAuthorityEntryExit {

    /**
     * Asks the logger about DEBUG_MAX on every call, so a change in trace level takes effect at
     * the next entry. When tracing is off, it returns before fetching the signature or the
     * argument array.
     */
    public void ajc$before$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
        // The flag is a single static shared by all calls and threads, so each entry overwrites
        // the value left by the one before, nested calls included.
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthority$__TRC()
                .isLoggable(Level.DEBUG_MAX);

        if (!isLoggable) {
            return;
        }
        
        // get the signature....
        Signature sig = thisJoinPoint.getSignature();

        // call the Trace Logger and it decides whether to put it in the
        // the log file or not.
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthority$__TRC().entry(Level.DEBUG_MAX,
                sig.getDeclaringType().getName(), sig.getName(), thisJoinPoint.getArgs());
    }

    /**
     * Read by the ajc$if methods. It is reset to false in the static initializer, so they report
     * false until the first entry call refreshes it.
     */
    private static boolean isLoggable;

    /**
     * Keeps whatever was thrown while building the singleton, so aspectOf can attach it to
     * NoAspectBoundException instead of class initialization failing.
     */
    private static java.lang.Throwable ajc$initFailureCause;

    public static FlatHashedNamingAuthorityEntryExit ajc$perSingletonInstance;

    static {
        // Because of the catch, the class still loads when construction fails:
        // ajc$perSingletonInstance stays null, hasAspect returns false and aspectOf throws.
        try {
            isLoggable = false; 
            ajc$postClinit();
        } catch (java.lang.Throwable ajc$initFailureCauseTmp) {
            ajc$initFailureCause = ajc$initFailureCauseTmp;
        }
    }

/**
 * Caches the class found by name, so repeat calls of interFieldInit skip Class.forName.
 */
static Class ajc$cachedClass;

/**
 * Resolves FlatHashedNamingAuthority by name, builds a trace logger for it and stores that logger
 * in its field. The get-dispatch method only returns that field, so tracing depends on this having
 * run first.
 */
public static void ajc$interFieldInit$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthority$__TRC( ) {
    Class c1;
    if ((c1 = ajc$cachedClass) == null) {
        try {
            c1 = Class.forName("com.ibm.itim.dataservices.dit.itim.FlatHashedNamingAuthority");
        } catch (ClassNotFoundException ex) {
            // The checked lookup failure becomes an unchecked NoClassDefFoundError carrying the
            // same message, which this void method can throw without declaring it.
            throw new NoClassDefFoundError(ex.getMessage());
        }
        ajc$cachedClass = c1;
    }
    ajc$interFieldSetDispatch$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthority$__TRC(JLogUtil.getTraceLogger(c1));
}

/**
 * Every entry and exit method fetches the logger through here, so all of them write to the same
 * logger held on FlatHashedNamingAuthority.
 */
public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthority$__TRC( ) {
    return FlatHashedNamingAuthority.ajc$get$__TRC();
}

/**
 * Writes the logger field through that class's setter; interFieldInit is the only caller shown.
 */
public static void ajc$interFieldSetDispatch$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthority$__TRC( PDLogger l ) {
    FlatHashedNamingAuthority.ajc$set$__TRC(l);
}
    /**
     * Logs the exit of a method that returns an object, passing the returned reference as aObj.
     * Only the static part of the join point is used, since no arguments are logged on exit.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$2$c29bdfb4(Object aObj,
    JoinPoint.StaticPart thisJoinPointStaticPart) {
        // no need to check loggable again
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthority$__TRC().exit(
            Level.DEBUG_MAX,
            sig.getDeclaringType().getName(),
            sig.getName(),
            aObj);
    }


    /**
     * The overloads from here on match this one except for the primitive type of the result, which
     * is passed to exit as that type.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$3$8e3a0ceb(boolean aRes,
    JoinPoint.StaticPart thisJoinPointStaticPart) {
        // no need to check loggable again
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthority$__TRC().exit(
            Level.DEBUG_MAX,
            sig.getDeclaringType().getName(),
            sig.getName(),
            aRes);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$4$d4b5197d(char aRes,
    JoinPoint.StaticPart thisJoinPointStaticPart) {
        // no need to check loggable again
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthority$__TRC().exit(
            Level.DEBUG_MAX,
            sig.getDeclaringType().getName(),
            sig.getName(),
            aRes);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$5$72ba8b62(double aRes,
    JoinPoint.StaticPart thisJoinPointStaticPart) {
        // no need to check loggable again
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthority$__TRC().exit(
            Level.DEBUG_MAX,
            sig.getDeclaringType().getName(),
            sig.getName(),
            aRes);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$6$541d1137(float aRes,
    JoinPoint.StaticPart thisJoinPointStaticPart) {
        // no need to check loggable again
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthority$__TRC().exit(
            Level.DEBUG_MAX,
            sig.getDeclaringType().getName(),
            sig.getName(),
            aRes);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$7$7da11117(long aRes,
    JoinPoint.StaticPart thisJoinPointStaticPart) {
        // no need to check loggable again
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthority$__TRC().exit(
            Level.DEBUG_MAX,
            sig.getDeclaringType().getName(),
            sig.getName(),
            aRes);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$8$17eb3104(int aRes,
    JoinPoint.StaticPart thisJoinPointStaticPart) {
        // no need to check loggable again
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthority$__TRC().exit(
            Level.DEBUG_MAX,
            sig.getDeclaringType().getName(),
            sig.getName(),
            aRes);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$9$f5841317(short aRes,
    JoinPoint.StaticPart thisJoinPointStaticPart) {
        // no need to check loggable again
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthority$__TRC().exit(
            Level.DEBUG_MAX,
            sig.getDeclaringType().getName(),
            sig.getName(),
            aRes);
    }


    public void ajc$afterReturning$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$10$e3c940b(byte aRes,
    JoinPoint.StaticPart thisJoinPointStaticPart) {
        // no need to check loggable again
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthority$__TRC().exit(
            Level.DEBUG_MAX,
            sig.getDeclaringType().getName(),
            sig.getName(),
            aRes);
    }


    /**
     * Handles methods that return nothing, so it uses the exit form without a result argument.
     */
    public void ajc$afterReturning$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart) {
        // no need to check loggable again
        Signature sig = thisJoinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit$com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthority$__TRC().exit(
            Level.DEBUG_MAX,
            sig.getDeclaringType().getName(),
            sig.getName());
    }


    /**
     * Each of these ten methods returns the same shared flag, so all of them reflect the level
     * found at the most recent entry call.
     */
    public static final boolean ajc$if$6377f1f5(){
        return isLoggable;
    }


    public static final boolean ajc$if$de6c1371(){
        return isLoggable;
    }


    public static final boolean ajc$if$475b4adf(){
        return isLoggable;
    }


    public static final boolean ajc$if$ea8091da(){
        return isLoggable;
    }


    public static final boolean ajc$if$357937a5(){
        return isLoggable;
    }


    public static final boolean ajc$if$ed173305(){
        return isLoggable;
    }


    public static final boolean ajc$if$286e9fb8(){
        return isLoggable;
    }


    public static final boolean ajc$if$bff09c5(){
        return isLoggable;
    }


    public static final boolean ajc$if$f12b1791(){
        return isLoggable;
    }


    public static final boolean ajc$if$9629521d(){
        return isLoggable;
    }


    /**
     * Returns the single instance. It throws NoAspectBoundException with the saved cause when the
     * static initializer could not create it.
     */
    public static FlatHashedNamingAuthorityEntryExit aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_ibm_itim_dataservices_dit_itim_FlatHashedNamingAuthorityEntryExit",
            ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }


    /**
     * True only after the static initializer has stored the instance, and false after a failed
     * initialization.
     */
    public static boolean hasAspect() {
        if (ajc$perSingletonInstance != null) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Called from the static initializer after isLoggable is reset. Any exception thrown here is
     * caught there and saved in ajc$initFailureCause.
     */
    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new FlatHashedNamingAuthorityEntryExit();
    }
}
