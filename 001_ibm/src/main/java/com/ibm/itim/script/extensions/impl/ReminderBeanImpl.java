package com.ibm.itim.script.extensions.impl;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.script.ScriptContextDAO;
import com.ibm.itim.script.ScriptEvaluationException;
import com.ibm.itim.script.extensions.ReminderBean;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.text.DateFormat;
import java.util.Date;

/**
 * This class defines the ITIM extension for accessing the escalation
 * attributes of the retriggered workflow.
 * These methods are used within an activity's retrigger method to retrieve
 * attribute values. These methods assume that they are being run on the
 * activity on which the escalation activity was attached.
 *
 * (e.g. if the reminders were set on an approval activity, these methods may only be run on the approval
 * activity's reminder.)
 *
 */
public class ReminderBeanImpl
  implements ReminderBean
  {
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ReminderBeanImpl.class);
    private final static String CLASS_NAME = ReminderBeanImpl.class.getName();
    ScriptContextDAO dao;
    
    /**
     * Constructor taking the DAO object.
     * @param dao - the DAO object.
     */
    public ReminderBeanImpl (ScriptContextDAO dao){
      // Every getter reads from this dao at call time, so each result reflects the context's state
      // when it is called, not when the bean was built.
      this.dao  = dao;
    }
  
    /**
     * Returns the text version of the escalation message body.
     * 
     * @return escalation message body.
     */
    public String getTextBody() throws ScriptEvaluationException
    {
      // A null result means the item is absent and goes to error(). A value of another type fails
      // here with ClassCastException instead.
      String result = (String) dao.lookupItem("jsTextBody");
      if (result != null)
        return result;
        
      // error() always throws, so the return below is only there to satisfy the compiler.
      error( "getTextBody", "Input environment text body is null.", "com.ibm.itim.workflow.Reminder.NO_JS_TEXTBODY");
  
      // unreachable but needed by the compiler.
      return null;
    }
  
    /**
     * Returns the HTML version of the escalation message body.
     * 
     * @return escalation message body.
     */
    public String getXhtmlBody() throws ScriptEvaluationException
    {
      String result = (String) dao.lookupItem("jsXhtmlBody");
      if (result != null)
        return result;
        
      error( "getXhtmlBody", "Input environment XHTML body is null.", "com.ibm.itim.workflow.Reminder.NO_JS_XHTMLBODY");
  
      // unreachable but needed by the compiler.
      return null;
    }
  
    /**
     * Returns the subject line of the reminder message.
     * 
     * @return reminder subject line
     */
    public String getOriginalSubject() throws ScriptEvaluationException
    {
      String result = (String) dao.lookupItem("jsSubject");
      if (result != null)
        return result;
        
      error( "getOriginalSubject",
                                               "Input environment oriningal subject is null.",
                                               "com.ibm.itim.workflow.Reminder.NO_JS_SUBJECT");
  
      // unreachable but needed by the compiler.
      return null;
    }
  
    /**
     * Returns the number of reminders sent.
     * @return the number of reminders sent.
     */
    public Integer getRemindersSent() throws ScriptEvaluationException
    {
      // The count is returned as stored, so zero is a valid result; only a missing value (null) is
      // rejected.
      Integer result = (Integer) dao.lookupItem("jsReminderNum");
      if (result != null)
        return result;
        
      error( "getRemindersSent",
                                               "Input environment number of reminders is null.",
                                               "com.ibm.itim.workflow.Reminder.NO_JS_REMINDER_NUM");
  
      // unreachable but needed by the compiler.
      return null;
    }
  
    /**
     * Returns the String representation of the next escalation time 
     * @return time of the next escalation
     */
    public String getEscalationTime() throws ScriptEvaluationException
    {
      Date result = (Date) dao.lookupItem("jsDate");
      if (result != null)
      {
        // A new DateFormat is built on each call because DateFormat instances are not thread-safe.
        // It uses a long date style and a full time style, in the JVM's default locale and time
        // zone.
        DateFormat dateformat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.FULL);
        return dateformat.format(result);
      }
        
      error( "getEscalationTime",
                                               "Input environment time till escalation is null.",
                                               "com.ibm.itim.workflow.Reminder.NO_JS_DATE");
  
      // unreachable but needed by the compiler.
      return null;
    }
  
    /**
     * Returns the Date representation of the next escalation.
     * 
     * @return time of the next escalation
     */
    public Date getEscalationDate() throws ScriptEvaluationException
    {
      // This reads the same "jsDate" item as getEscalationTime and reports the same message key
      // when it is missing. It returns the Date itself rather than formatted text.
      Date result = (Date) dao.lookupItem("jsDate");
      if (result != null)
        return result;
        
      error( "getEscalationDate",
                                               "Input environment time till escalation is null.",
                                               "com.ibm.itim.workflow.Reminder.NO_JS_DATE");
  
      // unreachable but needed by the compiler.
      return null;
    }
  
    /** 
     * Logs errors and throws exception.
     * 
     * @param methodName
     * @param message
     * @param error
     * @throws ScriptEvaluationException
     */
    private void error(String methodName, String message, String error) throws ScriptEvaluationException
    {
      // The detail text goes only to the trace log. The thrown exception carries just the message
      // key.
      traceLogger.text(Level.DEBUG_MIN, CLASS_NAME, methodName, message);
      // This method never returns normally; every getter above relies on that.
      throw new ScriptEvaluationException(error);
    }
  }
