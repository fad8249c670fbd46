/*
 * Supplies entry and exit tracing for ExecutorConnectionPoint's methods through a single aspect
 * instance. The entry advice reads the DEBUG_MAX level from the connection point's __TRC logger,
 * stores the answer in the static isLoggable flag and logs entry. The exit advices log the
 * method's result, and the guard methods return that same flag, so a method's exit is traced only
 * when its entry was. The logger is reached through static get and set dispatch methods that
 * forward to ExecutorConnectionPoint's accessors. If the static initializer fails, it records the
 * cause, and aspectOf() then throws NoAspectBoundException carrying it.
 */
package com.ibm.itim.workflow.engine;

import com.ibm.log.Level;
import com.ibm.log.PDLogger;

public class ExecutorConnectionPointEntryExit {

  /**
   * The level is read again on every entry, so a change to the logger's level takes effect at the
   * next call. The join point's arguments go into the entry record. If __TRC has not been assigned
   * yet, this throws NullPointerException.
   */
  public void ajc$before$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$1$cd102c33(org.aspectj.lang.JoinPoint thisJoinPoint) {
    isLoggable = ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$com_ibm_itim_workflow_engine_ExecutorConnectionPoint$__TRC().isLoggable(Level.DEBUG_MAX);
    if (isLoggable) {
      org.aspectj.lang.Signature signature = thisJoinPoint.getSignature();
      ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$com_ibm_itim_workflow_engine_ExecutorConnectionPoint$__TRC().entry(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), thisJoinPoint.getArgs());
    }
  }

  /**
   * Logs the exit with an object result. The following variants differ only in the result's
   * parameter type (boolean, char, double, float, long, int, short, byte).
   */
  public void ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$2$c29bdfb4(Object result, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
    org.aspectj.lang.Signature signature = thisJoinPointStaticPart.getSignature();
    ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$com_ibm_itim_workflow_engine_ExecutorConnectionPoint$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
  }

  public void ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$3$8e3a0ceb(boolean result, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
    org.aspectj.lang.Signature signature = thisJoinPointStaticPart.getSignature();
    ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$com_ibm_itim_workflow_engine_ExecutorConnectionPoint$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
  }

  public void ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$4$d4b5197d(char result, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
    org.aspectj.lang.Signature signature = thisJoinPointStaticPart.getSignature();
    ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$com_ibm_itim_workflow_engine_ExecutorConnectionPoint$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
  }

  public void ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$5$72ba8b62(double result, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
    org.aspectj.lang.Signature signature = thisJoinPointStaticPart.getSignature();
    ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$com_ibm_itim_workflow_engine_ExecutorConnectionPoint$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
  }

  public void ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$6$541d1137(float result, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
    org.aspectj.lang.Signature signature = thisJoinPointStaticPart.getSignature();
    ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$com_ibm_itim_workflow_engine_ExecutorConnectionPoint$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
  }

  public void ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$7$7da11117(long result, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
    org.aspectj.lang.Signature signature = thisJoinPointStaticPart.getSignature();
    ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$com_ibm_itim_workflow_engine_ExecutorConnectionPoint$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
  }

  /**
   * This int variant is the one getCompliaceAlertOption calls to log its -1 result.
   */
  public void ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$8$17eb3104(int result, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
    org.aspectj.lang.Signature signature = thisJoinPointStaticPart.getSignature();
    ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$com_ibm_itim_workflow_engine_ExecutorConnectionPoint$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
  }

  public void ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$9$f5841317(short result, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
    org.aspectj.lang.Signature signature = thisJoinPointStaticPart.getSignature();
    ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$com_ibm_itim_workflow_engine_ExecutorConnectionPoint$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
  }

  public void ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$10$e3c940b(byte result, org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
    org.aspectj.lang.Signature signature = thisJoinPointStaticPart.getSignature();
    ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$com_ibm_itim_workflow_engine_ExecutorConnectionPoint$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), result);
  }

  /**
   * Variant for void methods, such as complete(), which logs the exit without a result.
   */
  public void ajc$afterReturning$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$11$96b80ff(org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart) {
    org.aspectj.lang.Signature signature = thisJoinPointStaticPart.getSignature();
    ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$com_ibm_itim_workflow_engine_ExecutorConnectionPoint$__TRC().exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName());
  }

  /**
   * Resolves the ExecutorConnectionPoint class on the first call and caches it in
   * connectionPointClass. A ClassNotFoundException becomes a NoClassDefFoundError. The class is
   * then used to obtain the trace logger stored in __TRC.
   */
  public static void ajc$interFieldInit$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$com_ibm_itim_workflow_engine_ExecutorConnectionPoint$__TRC() {
    Class c = connectionPointClass;
    if (c == null) {
      try {
        c = Class.forName("com.ibm.itim.workflow.engine.ExecutorConnectionPoint");
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
      connectionPointClass = c;
    }
    ajc$interFieldSetDispatch$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$com_ibm_itim_workflow_engine_ExecutorConnectionPoint$__TRC(com.ibm.itim.logging.JLogUtil.getTraceLogger(c));
  }

  /**
   * Reads __TRC through the connection point's public static getter, because the field itself is
   * private to that class.
   */
  public static PDLogger ajc$interFieldGetDispatch$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$com_ibm_itim_workflow_engine_ExecutorConnectionPoint$__TRC() {
    return ExecutorConnectionPoint.ajc$get$__TRC();
  }

  /**
   * Writes __TRC through the matching static setter.
   */
  public static void ajc$interFieldSetDispatch$com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit$com_ibm_itim_workflow_engine_ExecutorConnectionPoint$__TRC(PDLogger trc) {
    ExecutorConnectionPoint.ajc$set$__TRC(trc);
  }

  /**
   * Every guard method returns the same static flag. In ExecutorConnectionPoint, getEventSource
   * uses this one, getCompliaceAlertOption uses c0b24571 and complete uses 10442cd6.
   */
  public static final boolean ajc$if$23bc24ae() {
      return isLoggable;
    }

  public static final boolean ajc$if$9c37822a() {
      return isLoggable;
    }

  public static final boolean ajc$if$5e140798() {
      return isLoggable;
    }

  public static final boolean ajc$if$ca217993() {
      return isLoggable;
    }

  public static final boolean ajc$if$51761a5e() {
      return isLoggable;
    }

  public static final boolean ajc$if$af575be() {
      return isLoggable;
    }

  public static final boolean ajc$if$c0b24571() {
      return isLoggable;
    }

  public static final boolean ajc$if$7800c7e() {
      return isLoggable;
    }

  public static final boolean ajc$if$ebcca64a() {
      return isLoggable;
    }

  public static final boolean ajc$if$10442cd6() {
      return isLoggable;
    }

  /**
   * Holds whatever the static initializer caught, so aspectOf() can report it as the cause.
   */
  private static Throwable initFailureCause;

  /**
   * Starts false and is overwritten by every entry advice. It is shared by all instances and all
   * calls, so each exit check sees the value from the most recent entry.
   */
  private static boolean isLoggable;

  /**
   * Throws instead of returning null when the singleton was never created.
   */
  public static ExecutorConnectionPointEntryExit aspectOf() {
    if (ajc$perSingletonInstance == null) {
      throw new org.aspectj.lang.NoAspectBoundException("com_ibm_itim_workflow_engine_ExecutorConnectionPointEntryExit", initFailureCause);
    }
    return ajc$perSingletonInstance;
  }

  /**
   * Non-throwing check for whether the singleton exists.
   */
  public static boolean hasAspect() {
    if (ajc$perSingletonInstance != null) {
      return true;
    } else {
      return false;
    }
  }

  private static void postClinit() {
    ajc$perSingletonInstance = new ExecutorConnectionPointEntryExit();
  }

  static {
    // The flag is reset before the instance is created. Any throwable is caught, so class loading
    // still completes, and the failure appears later through aspectOf().
    try {
      isLoggable = false;
      postClinit();
    } catch (Throwable throwable) {
      initFailureCause = throwable;
    }
  }

  /**
   * The single aspect instance. It is assigned in postClinit, and aspectOf() returns it.
   */
  public static ExecutorConnectionPointEntryExit ajc$perSingletonInstance;

  /**
   * Cache of the resolved class, filled on the first logger initialization.
   */
  static Class connectionPointClass;
}
