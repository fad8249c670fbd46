package com.ibm.itim.xttl.segments;

import org.xml.sax.Attributes;

import com.ibm.itim.xttl.exception.TemplateParseException;

/**
 * The segments of the template language: the roots "text" and "html", and the elements KEY, PARM,
 * JS (containers), RB and AssignmentID. Any other element is no segment (null): the parser keeps it
 * as markup. Subclasses add segments by overriding createSegment and isContainer.
 */
public class DefaultSegmentFactory implements SegmentFactory {

	public TemplateSegment createRootSegment(String dtdHeader, String namespace, String qName, Attributes attributes)
			throws TemplateParseException {
		if (TextRootSegment.NAME.equals(qName)) {
			return new TextRootSegment(dtdHeader, namespace, attributes);
		}
		if (XhtmlRootSegment.NAME.equals(qName)) {
			return new XhtmlRootSegment(dtdHeader, namespace, attributes);
		}
		throw new TemplateParseException("com.ibm.itim.xttl.UNKNOWN_ROOT_ELEMENT", new Object[] { qName }, null, -1, -1);
	}

	public TemplateSegment createSegment(String qName, Attributes attributes) throws TemplateParseException {
		if (KeySegment.NAME.equals(qName)) {
			return new KeySegment();
		}
		if (ParameterSegment.NAME.equals(qName)) {
			return new ParameterSegment();
		}
		if (ResourceBundleSegment.NAME.equals(qName)) {
			return new ResourceBundleSegment(attributes);
		}
		if (WorkItemIDSegment.NAME.equals(qName)) {
			return new WorkItemIDSegment();
		}
		if (JavaScriptSegment.NAME.equals(qName)) {
			return new JavaScriptSegment(attributes);
		}
		return null;
	}

	public boolean isContainer(String qName) {
		return KeySegment.NAME.equals(qName) || ParameterSegment.NAME.equals(qName) || JavaScriptSegment.NAME.equals(qName);
	}
}
