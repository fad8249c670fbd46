package com.ibm.itim.workflow.reminder;

import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.segments.DefaultSegmentFactory;
import com.ibm.itim.xttl.segments.TemplateSegment;

import org.xml.sax.Attributes;

/**
 * Makes the segments of the reminder template: the default ones and the reminder's own (original
 * subject, text body, reminders sent, escalation time).
 */
public class ReminderSegmentFactory extends DefaultSegmentFactory {

	@Override
	public TemplateSegment createSegment(String qName, Attributes attributes) throws TemplateParseException {
		if (ReminderOriginalSubjectSegment.NAME.equals(qName))
			return new ReminderOriginalSubjectSegment();
		if (ReminderTextBodySegment.NAME.equals(qName))
			return new ReminderTextBodySegment();
		if (RemindersSentSegment.NAME.equals(qName))
			return new RemindersSentSegment();
		if (ReminderEscalationTimeSegment.NAME.equals(qName))
			return new ReminderEscalationTimeSegment();
		return super.createSegment(qName, attributes);
	}
}
