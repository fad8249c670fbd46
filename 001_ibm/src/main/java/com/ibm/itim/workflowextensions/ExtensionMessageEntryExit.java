package com.ibm.itim.workflowextensions;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;

/**
 * Singleton trace advice for the execute() of extension messages: entry and exit at DEBUG_MAX
 * through the ExtensionMessage trace logger.
 */
public class ExtensionMessageEntryExit
{
   private static final PDLogger TRC = JLogUtil.getTraceLogger(ExtensionMessage.class);
   private static final ExtensionMessageEntryExit INSTANCE = new ExtensionMessageEntryExit();
   /** Set on each entry and read by the exit guard, as in the other EntryExit aspects. */
   private static boolean isLoggable;

   public void ajc$before$com_ibm_itim_workflowextensions_ExtensionMessageEntryExit$1$cd102c33(JoinPoint thisJoinPoint)
   {
      isLoggable = TRC.isLoggable(Level.DEBUG_MAX);
      if (isLoggable)
      {
         Signature signature = thisJoinPoint.getSignature();
         TRC.entry(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName(), thisJoinPoint.getArgs());
      }
   }

   public void ajc$afterReturning$com_ibm_itim_workflowextensions_ExtensionMessageEntryExit$11$96b80ff(JoinPoint.StaticPart thisJoinPointStaticPart)
   {
      Signature signature = thisJoinPointStaticPart.getSignature();
      TRC.exit(Level.DEBUG_MAX, signature.getDeclaringType().getName(), signature.getName());
   }

   public static final boolean ajc$if$84d9bd95() { return isLoggable; }

   public static ExtensionMessageEntryExit aspectOf()
   {
      return INSTANCE;
   }
}
