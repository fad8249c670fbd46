/*
 * Template segment that writes the date on which a reminder escalates, taken from the
 * environment's "DueDate", into the output as a full-style date in the environment's "locale".
 */
package com.ibm.itim.workflow.reminder;

import com.ibm.itim.xttl.exception.TemplateExecuteException;
import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.segments.TemplateSegment;
import com.ibm.itim.xttl.util.XhtmlUtil;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * This Segment is replaced to export the value of Escalation Time.
 * 
 */
public class ReminderEscalationTimeSegment implements TemplateSegment 
{

    private static final long serialVersionUID = -3903983702009802779L;

    public static final String NAME = "escalationTime";

    /**
     * Keeps the simple class name by cutting after the last dot, which gives
     * "ReminderEscalationTimeSegment".
     */
    public static final String TYPE = ReminderEscalationTimeSegment.class.getName().substring(
            ReminderEscalationTimeSegment.class.getName().lastIndexOf('.') + 1);

   
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public void execute(final StringBuffer output, final Map environment, final boolean forTextOutput)
            throws TemplateExecuteException 
   {

        //DueDate is the date when the notification will escalate.
        Date dueDate = (Date) environment.get("DueDate");
        Locale locale = (Locale) environment.get("locale");

        // Both values are required, and if either one is null an exception is thrown instead of
        // writing partial output.
        if (dueDate != null && locale != null) 
        {
            // FULL style formats the date only, with no time part, spelled out in the given
            // locale's language and order.
            DateFormat tempDateFormat = DateFormat.getDateInstance(DateFormat.FULL, locale);
            output.append(tempDateFormat.format(dueDate));
        } 
        else 
        {
            // The message argument is the same literal whichever of the two keys is absent.
            throw new TemplateExecuteException("com.ibm.itim.xttl.REQUIRED_ENVIRONMENT_VARIABLE_NOT_FOUND",
                                               new Object[]
                                               {   "jsReminderNum"});
        }

    }

   
	public String getType() {
		    return TYPE; 
	}

	 
	public String getName() {
	    return NAME;
	}

   
	public boolean isLocaleDependent() {
		    return false;
	}

    
     public void validate() throws TemplateParseException {
    }
    
  
     /**
      * Serializes the segment as an inline element named after NAME, "escalationTime".
      */
     public String toXML() {
        return XhtmlUtil.createInlineElement(NAME).toString();
    }


}
