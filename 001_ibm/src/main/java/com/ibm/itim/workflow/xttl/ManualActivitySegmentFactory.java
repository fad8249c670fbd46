package com.ibm.itim.workflow.xttl;

import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.segments.DefaultSegmentFactory;
import com.ibm.itim.xttl.segments.ITIMUrlSegment;
import com.ibm.itim.xttl.segments.TemplateSegment;

import org.xml.sax.Attributes;

/**
 * Makes the segments of the manual activity templates (approval, RFI, work order, compliance):
 * the default ones and the link to the to-do item (ITIMURL).
 */
public class ManualActivitySegmentFactory extends DefaultSegmentFactory {

	@Override
	public TemplateSegment createSegment(String qName, Attributes attributes) throws TemplateParseException {
		if (ITIMUrlSegment.NAME.equals(qName))
			return new ITIMUrlSegment(attributes);
		return super.createSegment(qName, attributes);
	}
}
