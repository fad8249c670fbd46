/*
 * Traces entry to and normal return from CredentialFactory methods through a single shared aspect
 * instance, logging at Level.DEBUG_MAX to the PDLogger held in CredentialFactory's __TRC field.
 * The before method fetches that logger and stores in the static isLoggable whether DEBUG_MAX is
 * enabled. It then logs the declaring type, method name and arguments, and the ajc$if methods
 * report that same flag. One after-returning method exists per return kind (Object, each primitive
 * and void), and each logs the exit with the returned value. Every advice method calls the logger
 * from CredentialFactory's accessor with no null check, so the ajc$interFieldInit method has to
 * set it first.
 */
package com.ibm.itim.dataservices.model.pim;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;

public class CredentialFactoryEntryExit
{
  /**
   * Shared by every thread and every traced call. Only the before method writes it, from the
   * logger's DEBUG_MAX check, and the ajc$if methods read it. It starts false, so those tests
   * report off until a before call finds tracing on.
   */
  private static boolean isLoggable = false;
  /**
   * Holds whatever the static initializer caught while creating the singleton, so aspectOf can
   * pass it on as the cause of its exception. It stays null when creation succeeded.
   */
  private static Throwable initFailureCause;
  /** This is the singleton instance for this aspect. */
  public static CredentialFactoryEntryExit ajc$perSingletonInstance;

  /**
   * Any Throwable is caught rather than rethrown, so class loading completes even if the singleton
   * cannot be built; ajc$perSingletonInstance then stays null and the failure is kept for
   * aspectOf.
   */
  static 
  {
    try {
      isLoggable = false;
      postClinit();
    }
    catch (Throwable throwable) {
      initFailureCause = throwable;
    }
  }

  private static void postClinit() {
    ajc$perSingletonInstance = new CredentialFactoryEntryExit();
  }

  // Runtime tests used by the woven pointcuts to skip tracing when it is off.
  public static final boolean ajc$if$ae627e9a()
  {
    return isLoggable;
  }

  public static final boolean ajc$if$4552d09e()
  {
    return isLoggable;
  }

  public static final boolean ajc$if$bf06f8f0()
  {
    return isLoggable;
  }

  public static final boolean ajc$if$d4a7c655()
  {
    return isLoggable;
  }

  public static final boolean ajc$if$37e73eea()
  {
    return isLoggable;
  }

  public static final boolean ajc$if$ae534f8a()
  {
    return isLoggable;
  }

  public static final boolean ajc$if$b0307637()
  {
    return isLoggable;
  }

  public static final boolean ajc$if$431b90ca()
  {
    return isLoggable;
  }

  public static final boolean ajc$if$e862307e()
  {
    return isLoggable;
  }

  public static final boolean ajc$if$52db7b72()
  {
    return isLoggable;
  }

  /**
   * Returns the singleton, or throws NoAspectBoundException naming this aspect and chaining
   * initFailureCause when the static initializer failed to create it.
   */
  public static CredentialFactoryEntryExit aspectOf()
  {
    if (ajc$perSingletonInstance == null)
    {
      throw new NoAspectBoundException("com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit", initFailureCause);
    }
    return ajc$perSingletonInstance;
  }

  /**
   * True exactly when the singleton exists; unlike aspectOf, it never throws in the failure case.
   */
  public static boolean hasAspect()
  {
    if (ajc$perSingletonInstance != null) {
      return true;
    }
    return false;
  }

  /**
   * Resolves the CredentialFactory class by name on first use and caches it in targetClass so
   * later calls skip the lookup. It then asks JLogUtil for that class's trace logger and stores it
   * in __TRC through the set-dispatch method.
   */
  public static void ajc$interFieldInit$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialFactory$__TRC()
  {
    Class targetType = targetClass;
    if (targetType == null) {
      try {
        targetType = Class.forName("com.ibm.itim.dataservices.model.pim.CredentialFactory");
      } catch (ClassNotFoundException notFound) {
        // Rethrown as an unchecked NoClassDefFoundError that keeps the original message, because
        // this method declares no checked exceptions.
        throw new NoClassDefFoundError(notFound.getMessage());
      }

      targetClass = targetType;
    }

    ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialFactory$__TRC(JLogUtil.getTraceLogger(targetType));
  }

  /**
   * Advice reads the logger through this call on every use instead of caching it, so a logger
   * replaced through the set-dispatch method takes effect on the next traced call.
   */
  public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialFactory$__TRC()
  {
    return CredentialFactory.ajc$get$__TRC();
  }

  public static void ajc$interFieldSetDispatch$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialFactory$__TRC(PDLogger logger)
  {
    CredentialFactory.ajc$set$__TRC(logger);
  }

  static Class targetClass = null;

  /**
   * Re-reads the logger's DEBUG_MAX state on each entry and publishes it in isLoggable, so
   * switching tracing at runtime is noticed on the very next traced call.
   */
  public void ajc$before$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$1$cd102c33(JoinPoint thisJoinPoint) {
    isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialFactory$__TRC().isLoggable(Level.DEBUG_MAX);
    if (!isLoggable) {
      return;
    }

    // Reached only with tracing on. The entry record carries the declaring class's fully qualified
    // name, the method's simple name and the argument array of the full join point.
    Signature signature = thisJoinPoint.getSignature();
    String typeName = signature.getDeclaringType().getName();
    String methodName = signature.getName();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialFactory$__TRC().entry(Level.DEBUG_MAX, typeName, methodName, thisJoinPoint.getArgs());
  }

  /**
   * Logs a normal return of a reference value, passing the returned object, including null, to
   * exit unchanged. Only the static part is used, which is enough for the signature. Unlike the
   * before method, it does not test isLoggable itself.
   */
  public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$2$c29bdfb4(Object object, JoinPoint.StaticPart thisJoinPointStaticPart) {
    Signature signature = thisJoinPointStaticPart.getSignature();
    String typeName = signature.getDeclaringType().getName();
    String methodName = signature.getName();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialFactory$__TRC().exit(Level.DEBUG_MAX, typeName, methodName, object);
  }

  /**
   * The boolean, char, double, float, long, int, short and byte variants differ from the Object
   * one only in the primitive type of the result they forward to exit.
   */
  public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$3$8e3a0ceb(boolean ret, JoinPoint.StaticPart thisJoinPointStaticPart)
  {
    Signature signature = thisJoinPointStaticPart.getSignature();
    String typeName = signature.getDeclaringType().getName();
    String methodName = signature.getName();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialFactory$__TRC().exit(Level.DEBUG_MAX, typeName, methodName, ret);
  }

  public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$4$d4b5197d(char ret, JoinPoint.StaticPart thisJoinPointStaticPart)
  {
    Signature signature = thisJoinPointStaticPart.getSignature();
    String typeName = signature.getDeclaringType().getName();
    String methodName = signature.getName();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialFactory$__TRC().exit(Level.DEBUG_MAX, typeName, methodName, ret);
  }

  public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$5$72ba8b62(double ret, JoinPoint.StaticPart thisJoinPointStaticPart)
  {
    Signature signature = thisJoinPointStaticPart.getSignature();
    String typeName = signature.getDeclaringType().getName();
    String methodName = signature.getName();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialFactory$__TRC().exit(Level.DEBUG_MAX, typeName, methodName, ret);
  }

  public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$6$541d1137(float ret, JoinPoint.StaticPart thisJoinPointStaticPart)
  {
    Signature signature = thisJoinPointStaticPart.getSignature();
    String typeName = signature.getDeclaringType().getName();
    String methodName = signature.getName();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialFactory$__TRC().exit(Level.DEBUG_MAX, typeName, methodName, ret);
  }

  public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$7$7da11117(long ret, JoinPoint.StaticPart thisJoinPointStaticPart)
  {
    Signature signature = thisJoinPointStaticPart.getSignature();
    String typeName = signature.getDeclaringType().getName();
    String methodName = signature.getName();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialFactory$__TRC().exit(Level.DEBUG_MAX, typeName, methodName, ret);
  }

  /**
   * For example, a CredentialFactory method returning the int 3 produces an exit record with its
   * declaring type, its name and the value 3.
   */
  public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$8$17eb3104(int ret, JoinPoint.StaticPart thisJoinPointStaticPart)
  {
    Signature signature = thisJoinPointStaticPart.getSignature();
    String typeName = signature.getDeclaringType().getName();
    String methodName = signature.getName();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialFactory$__TRC().exit(Level.DEBUG_MAX, typeName, methodName, ret);
  }

  public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$9$f5841317(short ret, JoinPoint.StaticPart thisJoinPointStaticPart)
  {
    Signature signature = thisJoinPointStaticPart.getSignature();
    String typeName = signature.getDeclaringType().getName();
    String methodName = signature.getName();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialFactory$__TRC().exit(Level.DEBUG_MAX, typeName, methodName, ret);
  }

  public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$10$e3c940b(byte ret, JoinPoint.StaticPart thisJoinPointStaticPart)
  {
    Signature signature = thisJoinPointStaticPart.getSignature();
    String typeName = signature.getDeclaringType().getName();
    String methodName = signature.getName();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialFactory$__TRC().exit(Level.DEBUG_MAX, typeName, methodName, ret);
  }

  /**
   * A void method has no result, so this variant calls the exit overload that takes only the
   * level, type name and method name.
   */
  public void ajc$afterReturning$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart)
  {
    Signature signature = thisJoinPointStaticPart.getSignature();
    String typeName = signature.getDeclaringType().getName();
    String methodName = signature.getName();
    ajc$interFieldGetDispatch$com_ibm_itim_dataservices_model_pim_CredentialFactoryEntryExit$com_ibm_itim_dataservices_model_pim_CredentialFactory$__TRC().exit(Level.DEBUG_MAX, typeName, methodName);
  }

  /**
   * Carries no state, since every field is static; postClinit calls it once to create the
   * singleton.
   */
  public CredentialFactoryEntryExit() {
  }
}
