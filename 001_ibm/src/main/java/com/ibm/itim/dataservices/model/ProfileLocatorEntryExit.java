/*
 * Traces method entry and exit at DEBUG_MAX through a PDLogger held in the __TRC field of
 * ProfileLocator, which it reaches only through the get and set dispatch methods at the end of the
 * class. The before advice refreshes the static isLoggable flag from that logger and, when the
 * flag is true, logs the declaring type, method name and arguments. The afterReturning advice logs
 * the exit together with the returned value, with one method for Object, one for each primitive
 * return type, and one with no value. A single instance is built in the static initializer, and
 * aspectOf hands it out. Every ajc$if method reads the same flag, so each one sees the value last
 * stored by the before advice.
 */
package com.ibm.itim.dataservices.model;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class ProfileLocatorEntryExit {
  /**
   * The flag is assigned before it is tested, so each call re-reads the logger's current level
   * rather than relying on the value from an earlier call.
   */
  public void ajc$before$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
    isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$com_ibm_itim_dataservices_model_ProfileLocator$__TRC().isLoggable(Level.DEBUG_MAX);
    // This returns the isLoggable value stored on the line above, so entry is logged only when
    // DEBUG_MAX is enabled on the logger.
    if (ajc$if$2f6b154()) {
       Signature sig = thisJoinPoint.getSignature();
       // The class name comes from the signature's declaring type, and the arguments are passed as
       // the array returned by getArgs.
       ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$com_ibm_itim_dataservices_model_ProfileLocator$__TRC().entry(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), thisJoinPoint.getArgs());
    }
  }
  /**
   * The exit advice uses only the static part of the join point, which carries the signature but
   * not the arguments. It calls exit without checking isLoggable.
   */
  public void ajc$afterReturning$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$2$c29bdfb4(Object result, JoinPoint.StaticPart thisJoinPointStaticPart) {
       Signature sig = thisJoinPointStaticPart.getSignature();
      ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$com_ibm_itim_dataservices_model_ProfileLocator$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), result);
  }
  /**
   * Each typed overload below passes its primitive result straight to exit, so the return type of
   * the advised method decides which overload applies.
   */
  public void ajc$afterReturning$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$3$8e3a0ceb(boolean result, JoinPoint.StaticPart thisJoinPointStaticPart) {
       Signature sig = thisJoinPointStaticPart.getSignature();
      ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$com_ibm_itim_dataservices_model_ProfileLocator$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), result);
  }
  public void ajc$afterReturning$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$4$d4b5197d(char result, JoinPoint.StaticPart thisJoinPointStaticPart) {
       Signature sig = thisJoinPointStaticPart.getSignature();
      ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$com_ibm_itim_dataservices_model_ProfileLocator$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), result);
  }
  public void ajc$afterReturning$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$5$72ba8b62(double result, JoinPoint.StaticPart thisJoinPointStaticPart) {
       Signature sig = thisJoinPointStaticPart.getSignature();
      ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$com_ibm_itim_dataservices_model_ProfileLocator$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), result);
  }
  public void ajc$afterReturning$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$6$541d1137(float result, JoinPoint.StaticPart thisJoinPointStaticPart) {
       Signature sig = thisJoinPointStaticPart.getSignature();
      ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$com_ibm_itim_dataservices_model_ProfileLocator$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), result);
  }
  public void ajc$afterReturning$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$7$7da11117(long result, JoinPoint.StaticPart thisJoinPointStaticPart) {
       Signature sig = thisJoinPointStaticPart.getSignature();
      ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$com_ibm_itim_dataservices_model_ProfileLocator$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), result);
  }
  public void ajc$afterReturning$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$8$17eb3104(int result, JoinPoint.StaticPart thisJoinPointStaticPart) {
       Signature sig = thisJoinPointStaticPart.getSignature();
      ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$com_ibm_itim_dataservices_model_ProfileLocator$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), result);
  }
  public void ajc$afterReturning$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$9$f5841317(short result, JoinPoint.StaticPart thisJoinPointStaticPart) {
       Signature sig = thisJoinPointStaticPart.getSignature();
      ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$com_ibm_itim_dataservices_model_ProfileLocator$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), result);
  }
  public void ajc$afterReturning$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$10$e3c940b(byte result, JoinPoint.StaticPart thisJoinPointStaticPart) {
       Signature sig = thisJoinPointStaticPart.getSignature();
       ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$com_ibm_itim_dataservices_model_ProfileLocator$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName(), result);
  }
  /**
   * This form has no result parameter, so exit is called with only the class and method names.
   */
  public void ajc$afterReturning$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart) {
        Signature sig = thisJoinPointStaticPart.getSignature();
       ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$com_ibm_itim_dataservices_model_ProfileLocator$__TRC().exit(Level.DEBUG_MAX, sig.getDeclaringType().getName(), sig.getName());
  }
  /**
   * This flag is shared by all the advice methods. It is written only by the before advice and
   * stays false until that advice first runs.
   */
  private static boolean isLoggable = false;
  /**
   * Each ajc$if method returns the shared flag unchanged, and none of them recomputes it from the
   * logger.
   */
  public static final boolean ajc$if$293886d8()  {
    return isLoggable;
  }
  public static final boolean ajc$if$2f6b154()  {
    return isLoggable;
  }
  public static final boolean ajc$if$70476142()  {
    return isLoggable;
  }
  public static final boolean ajc$if$7e4ab7d()  {
    return isLoggable;
  }
  public static final boolean ajc$if$d0488088()  {
    return isLoggable;
  }
  public static final boolean ajc$if$5c7e3e8()  {
    return isLoggable;
  }
  public static final boolean ajc$if$3e7b35db()  {
    return isLoggable;
  }
  public static final boolean ajc$if$88ba8aa8()  {
    return isLoggable;
  }
  public static final boolean ajc$if$61c16d74()  {
    return isLoggable;
  }
  public static final boolean ajc$if$fdd3cd00()  {
    return isLoggable;
  }
  /**
   * If the singleton was never created, this throws and passes along the cause recorded by the
   * static initializer.
   */
  public static ProfileLocatorEntryExit aspectOf() {
    if (ajc$perSingletonInstance == null) {
        throw new NoAspectBoundException("com_ibm_itim_dataservices_model_ProfileLocatorEntryExit", ajc$initFailureCause);
    }
    return ajc$perSingletonInstance;
  }
  /**
   * Returns false only when construction in the static initializer failed.
   */
  public static boolean hasAspect() {
    return ajc$perSingletonInstance != null;
  }
  private static void ajc$postClinit() {
    ajc$perSingletonInstance = new ProfileLocatorEntryExit();
  }
  private static Throwable ajc$initFailureCause;
  /**
   * Holds the single instance, or null if construction threw.
   */
  public static ProfileLocatorEntryExit ajc$perSingletonInstance;
  /** Cached ProfileLocator class, resolved lazily. */
  static Class profileLocatorClass;

  // Creates the singleton aspect instance, remembering any failure for aspectOf()
  static {
    // Catching Throwable keeps a failed construction from failing class initialization. The
    // failure is stored so that aspectOf can report it later.
    try {
      ajc$postClinit();
    } catch (Throwable ex) {
      ajc$initFailureCause = ex;
    }
  }

  /**
   * Looks up ProfileLocator by name only on the first call and caches the Class in
   * profileLocatorClass, so later calls skip the lookup. It then stores a trace logger for that
   * class into ProfileLocator's __TRC field.
   */
  public static void ajc$interFieldInit$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$com_ibm_itim_dataservices_model_ProfileLocator$__TRC() {
    Class cls = profileLocatorClass;
    if (cls == null) {
      try {
        cls = Class.forName("com.ibm.itim.dataservices.model.ProfileLocator");
      } catch (ClassNotFoundException ex) {
        // The checked ClassNotFoundException is rethrown as an Error, so callers need no throws
        // clause.
        throw new NoClassDefFoundError(ex.getMessage());
      }
      profileLocatorClass = cls;
    }
    ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$com_ibm_itim_dataservices_model_ProfileLocator$__TRC(JLogUtil.getTraceLogger(cls)); 
  }
  /**
   * Every logging call in the advice reads the logger through this method, so changing __TRC
   * through the setter affects all later entry and exit traces.
   */
  public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$com_ibm_itim_dataservices_model_ProfileLocator$__TRC() {
    return  ProfileLocator.ajc$get$__TRC(); 
  }
  public static void ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_ProfileLocatorEntryExit$com_ibm_itim_dataservices_model_ProfileLocator$__TRC(PDLogger localPDLogger) {
    ProfileLocator.ajc$set$__TRC(localPDLogger); 
  }
}
