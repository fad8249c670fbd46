/*
 * Template segment that writes the subject of the notification template held by the environment's
 * "ReminderInfo" object into the output unchanged.
 */
package com.ibm.itim.workflow.reminder;

import com.ibm.itim.xttl.exception.TemplateExecuteException;
import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.segments.TemplateSegment;
import com.ibm.itim.xttl.util.XhtmlUtil;

import java.util.Map;

/**
 * This Segment is replaced to export the notification Subject.
 *
 */
public class ReminderOriginalSubjectSegment implements TemplateSegment {

	private static final long serialVersionUID = -8917515402625841095L;

	public static final String NAME = "originalSubject";

    /**
     * Takes the text after the last dot of the class name, giving
     * "ReminderOriginalSubjectSegment".
     */
    public static final String TYPE = ReminderOriginalSubjectSegment.class.getName().substring(
            ReminderOriginalSubjectSegment.class.getName().lastIndexOf('.') + 1);

    
    public ReminderOriginalSubjectSegment() {
        super();
    }
    
	public void execute(StringBuffer output, Map environment, boolean forTextOutput)
			throws TemplateExecuteException {
		
		// The reminder information must be present in the template environment.
		ReminderInfo reminderInfo = (ReminderInfo) environment.get("ReminderInfo");
		
		// A missing "ReminderInfo" entry stops execution with an exception naming that key instead
		// of leaving the output without a subject.
		if(reminderInfo == null)
		{
			throw new TemplateExecuteException("com.ibm.itim.xttl.REQUIRED_ENVIRONMENT_VARIABLE_NOT_FOUND", new Object[] {"ReminderInfo"});
		}
		else
		{
			// StringBuffer.append writes the text "null" if the subject is null. If
			// getNotificationTemplate returns null, a NullPointerException is thrown before
			// anything is appended.
			output.append(reminderInfo.getNotificationTemplate().getSubject());
		}
		
	}

	 /**
     * {@inheritDoc}
     */
	public String getType() {
		return TYPE;
	}

	 /**
     * {@inheritDoc}
     */
	public String getName() {
		return NAME;
	}

	 /**
     * {@inheritDoc}
     */
	public boolean isLocaleDependent() {
		return false;
	}

	/**
     * {@inheritDoc}
     */
	public void validate() throws TemplateParseException {
		// Nothing to validate
	}
	
    /**
     * {@inheritDoc}
     */
	public String toXML() {

		// The segment is written back as an inline element named "originalSubject", the value of
		// NAME.
		return XhtmlUtil.createInlineElement(NAME).toString();
	}
}
