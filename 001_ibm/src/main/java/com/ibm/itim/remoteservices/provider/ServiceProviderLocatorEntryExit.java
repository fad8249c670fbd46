/*
 * Writes entry and exit trace records at DEBUG_MAX for calls on ServiceProviderLocator, using a
 * PDLogger stored as static state on that class. The entry method checks once whether the logger
 * accepts DEBUG_MAX and stores the answer in the static isLoggable flag. It then logs the
 * declaring type name, the method name and the arguments. The exit methods, one for each return
 * kind, log the method's identity and its returned value. A single instance is created during
 * static initialization, and aspectOf hands it out or reports why creating it failed.
 */
package com.ibm.itim.remoteservices.provider;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

/**
 * Entry and exit trace logging aspect for ServiceProviderLocator.
 */
public class ServiceProviderLocatorEntryExit {

    /**
     * Shared by every call and thread: each entry trace overwrites it, and each ajc$if method
     * returns whatever value was stored last. It starts false.
     */
    private static boolean isLoggable;
    /**
     * Keeps any Throwable thrown by static initialization so that aspectOf can report it as the
     * cause instead of the class failing to load.
     */
    private static Throwable initFailureCause;
    /**
     * Set only by postClinit, and stays null if creating it threw.
     */
    public static ServiceProviderLocatorEntryExit ajc$perSingletonInstance;
    /**
     * Caches the resolved ServiceProviderLocator class so the lookup by name runs only on the
     * first initialization.
     */
    static Class locatorClass;
    
    static {
        // Catching Throwable here lets the class load even when creating the instance fails; the
        // failure appears later through aspectOf.
        try {
            isLoggable = false;
            postClinit();
        } catch (Throwable e){ 
            initFailureCause = e;
        }
    }
    
    /**
     * Resolves ServiceProviderLocator by name, or reuses the cached class, then asks JLogUtil for
     * its trace logger and stores that logger on the locator through the set dispatch. A missing
     * class is rethrown as NoClassDefFoundError with the original message.
     */
    public static void ajc$interFieldInit$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$com_ibm_itim_remoteservices_provider_ServiceProviderLocator$__TRC() {
        Class c = locatorClass;
        if (c == null) {
            try {
                c = Class.forName("com.ibm.itim.remoteservices.provider.ServiceProviderLocator");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            locatorClass = c;
        }
        ajc$interFieldSetDispatch$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$com_ibm_itim_remoteservices_provider_ServiceProviderLocator$__TRC(JLogUtil.getTraceLogger(c));
    }
    
    /**
     * Every trace method reads the logger through here, so all of them use the logger currently
     * held by ServiceProviderLocator.
     */
    public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$com_ibm_itim_remoteservices_provider_ServiceProviderLocator$__TRC() {
        return ServiceProviderLocator.ajc$get$__TRC();
    }
    
    /**
     * Replaces the logger that the get dispatch returns on every later trace call.
     */
    public static void ajc$interFieldSetDispatch$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$com_ibm_itim_remoteservices_provider_ServiceProviderLocator$__TRC(PDLogger logger) {
        ServiceProviderLocator.ajc$set$__TRC(logger);
    }
    
    /**
     * Entry trace: it queries DEBUG_MAX exactly once per call and stores the result in isLoggable
     * before doing any work. The signature is read and the argument array passed on only when
     * tracing is enabled. If DEBUG_MAX is off, this method only updates the flag.
     */
    public void ajc$before$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$1$cd102c33(JoinPoint joinPoint) {
        isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$com_ibm_itim_remoteservices_provider_ServiceProviderLocator$__TRC().isLoggable(Level.DEBUG_MAX);
        if (isLoggable) {
            Signature signature = joinPoint.getSignature();
            ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$com_ibm_itim_remoteservices_provider_ServiceProviderLocator$__TRC().entry(Level.DEBUG_MAX,
                    signature.getDeclaringType().getName(),
                    signature.getName(), joinPoint.getArgs());
        }
    }
    
    /**
     * Exit trace for methods that return an object. It takes the class and method names from the
     * static part of the join point and logs the returned value, which may be null. This method
     * does not check isLoggable itself.
     */
    public void ajc$afterReturning$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$2$c29bdfb4(Object result, JoinPoint.StaticPart joinPointStaticPart ) {
        Signature signature = joinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$com_ibm_itim_remoteservices_provider_ServiceProviderLocator$__TRC().exit(Level.DEBUG_MAX,
                signature.getDeclaringType().getName(),
                signature.getName(),
                result);
    }
    
    /**
     * Each of the eight primitive variants, from boolean here through byte below, repeats the
     * object variant but receives the result with its primitive type. For example, an int return
     * reaches exit as an int.
     */
    public void ajc$afterReturning$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$3$8e3a0ceb(boolean result, JoinPoint.StaticPart joinPointStaticPart ) {
        Signature signature = joinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$com_ibm_itim_remoteservices_provider_ServiceProviderLocator$__TRC().exit(Level.DEBUG_MAX,
                signature.getDeclaringType().getName(),
                signature.getName(),
                result);
    }
    
    public void ajc$afterReturning$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$4$d4b5197d(char result, JoinPoint.StaticPart joinPointStaticPart ) {
        Signature signature = joinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$com_ibm_itim_remoteservices_provider_ServiceProviderLocator$__TRC().exit(Level.DEBUG_MAX,
                signature.getDeclaringType().getName(),
                signature.getName(),
                result);
    }
    
    public void ajc$afterReturning$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$5$72ba8b62(double result, JoinPoint.StaticPart joinPointStaticPart ) {
        Signature signature = joinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$com_ibm_itim_remoteservices_provider_ServiceProviderLocator$__TRC().exit(Level.DEBUG_MAX,
                signature.getDeclaringType().getName(),
                signature.getName(),
                result);
    }
    
    public void ajc$afterReturning$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$6$541d1137(float result, JoinPoint.StaticPart joinPointStaticPart ) {
        Signature signature = joinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$com_ibm_itim_remoteservices_provider_ServiceProviderLocator$__TRC().exit(Level.DEBUG_MAX,
                signature.getDeclaringType().getName(),
                signature.getName(),
                result);
    }
    
    public void ajc$afterReturning$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$7$7da11117(long result, JoinPoint.StaticPart joinPointStaticPart ) {
        Signature signature = joinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$com_ibm_itim_remoteservices_provider_ServiceProviderLocator$__TRC().exit(Level.DEBUG_MAX,
                signature.getDeclaringType().getName(),
                signature.getName(),
                result);
    }
    
    public void ajc$afterReturning$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$8$17eb3104(int result, JoinPoint.StaticPart joinPointStaticPart ) {
        Signature signature = joinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$com_ibm_itim_remoteservices_provider_ServiceProviderLocator$__TRC().exit(Level.DEBUG_MAX,
                signature.getDeclaringType().getName(),
                signature.getName(),
                result);
    }
    
    public void ajc$afterReturning$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$9$f5841317(short result, JoinPoint.StaticPart joinPointStaticPart ) {
        Signature signature = joinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$com_ibm_itim_remoteservices_provider_ServiceProviderLocator$__TRC().exit(Level.DEBUG_MAX,
                signature.getDeclaringType().getName(),
                signature.getName(),
                result);
    }
    
    public void ajc$afterReturning$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$10$e3c940b(byte result, JoinPoint.StaticPart joinPointStaticPart ) {
        Signature signature = joinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$com_ibm_itim_remoteservices_provider_ServiceProviderLocator$__TRC().exit(Level.DEBUG_MAX,
                signature.getDeclaringType().getName(),
                signature.getName(),
                result);
    }
    
    /**
     * Exit trace for methods with no return value, so exit receives only the class and method
     * names.
     */
    public void ajc$afterReturning$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$11$96b80ff(JoinPoint.StaticPart joinPointStaticPart ) {
        Signature signature = joinPointStaticPart.getSignature();
        ajc$interFieldGetDispatch$com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit$com_ibm_itim_remoteservices_provider_ServiceProviderLocator$__TRC().exit(Level.DEBUG_MAX,
                signature.getDeclaringType().getName(),
                signature.getName());
    }
    
    /**
     * These ten methods each return the flag from the most recent entry trace. For example, if
     * DEBUG_MAX was off at the latest entry on any thread, all ten return false.
     */
    public static final boolean ajc$if$2db4cb65() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$63388a69() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$b0edad3b() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$4ad61ae0() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$b89c0fb5() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$21a12855() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$761fd942() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$af037995() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$f8788249() {
        return isLoggable;
    }
    
    public static final boolean ajc$if$dcc2c63d() {
        return isLoggable;
    }

    /**
     * Returns the single instance. If static initialization did not create it, this throws
     * NoAspectBoundException and passes along the recorded init failure, which may be null.
     */
    public static ServiceProviderLocatorEntryExit aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com_ibm_itim_remoteservices_provider_ServiceProviderLocatorEntryExit", initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    /**
     * True only when the instance was created during static initialization.
     */
    public static boolean hasAspect() {
        if (ajc$perSingletonInstance != null) {
            return true;
        }
        return false;
    }

    /**
     * Runs from the static block after isLoggable is reset, so if the constructor throws, the
     * instance field stays null and the error goes to initFailureCause.
     */
    private static void postClinit() {
            ajc$perSingletonInstance = new ServiceProviderLocatorEntryExit();
    }
}
