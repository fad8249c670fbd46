/*
 * Parses a template document with a SAX reader into a tree of segments, and runs that tree against
 * a copy of the caller's environment to produce text. The nested Handler receives content, error,
 * entity-resolver and lexical events. The first element becomes the root segment, carrying any
 * DOCTYPE seen before it. A later element becomes a segment when createSegment returns one;
 * otherwise its start and end tags are emitted as string segments. SAX failures become
 * TemplateParseException with line and column where known, and the finished root is validated
 * before it is returned.
 */
package com.ibm.itim.xttl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

import com.ibm.itim.xttl.exception.TemplateExecuteException;
import com.ibm.itim.xttl.exception.TemplateParseException;
import com.ibm.itim.xttl.handlers.AbstractTemplateHandler;
import com.ibm.itim.xttl.segments.SegmentFactory;
import com.ibm.itim.xttl.segments.StringSegment;
import com.ibm.itim.xttl.segments.TemplateSegment;
import com.ibm.itim.xttl.util.XhtmlUtil;

/**
 * Reads a template (text or XHTML) into segments with a segment factory, and runs it. Elements the
 * factory makes no segment of stay in the output as markup.
 */
public class TemplateParser {

	private static final String NOT_WELL_FORMED = "com.ibm.itim.xttl.TEMPLATE_NOT_WELL_FORMED";

	private final SegmentFactory segmentFactory;

	private TemplateParser(SegmentFactory segmentFactory) {
		this.segmentFactory = segmentFactory;
	}

	public static TemplateParser newInstance(SegmentFactory segmentFactory) {
		return new TemplateParser(segmentFactory);
	}

	/** Checks that the template parses; the exception tells where it does not. */
	public void validate(TemplateDocument document, Locale locale) throws TemplateParseException {
		parse(document);
	}

	/** The template's output for the environment (an XHTML template runs with "is.xhtml" set). */
	public String parseAndExecuteTemplate(TemplateDocument document, Map environment, boolean deferredLocale)
			throws TemplateParseException, TemplateExecuteException {
		TemplateSegment root = parse(document);
		// Copies the environment so the is.xhtml entry never reaches the caller's map; a null
		// environment becomes an empty one.
		Map env = environment == null ? new HashMap() : new HashMap(environment);
		if (document.getType() == TemplateDocument.XHTML_TEMPLATE_TYPE) {
			env.put("is.xhtml", "true");
		}
		StringBuffer output = new StringBuffer();
		root.execute(output, env, deferredLocale);
		return output.toString();
	}

	private TemplateSegment parse(TemplateDocument document) throws TemplateParseException {
		Handler handler = new Handler(segmentFactory);
		try {
			XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
			reader.setContentHandler(handler);
			reader.setErrorHandler(handler);
			reader.setEntityResolver(handler);
			// The lexical handler property is what delivers startDTD, which records the DOCTYPE
			// header handed to the root segment.
			reader.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
			reader.parse(document.getInputSource());
		} catch (SAXException e) {
			// A TemplateParseException raised inside the handler arrives wrapped in a
			// SAXException; it is unwrapped so its own message and position survive.
			if (e.getException() instanceof TemplateParseException) {
				throw (TemplateParseException) e.getException();
			}
			// Only a SAXParseException carries a position; other SAX failures report line and
			// column as -1.
			SAXParseException pe = e instanceof SAXParseException ? (SAXParseException) e : null;
			throw new TemplateParseException(NOT_WELL_FORMED, new Object[] { e.getMessage() }, e,
					pe == null ? -1 : pe.getLineNumber(), pe == null ? -1 : pe.getColumnNumber());
		} catch (ParserConfigurationException | IOException e) {
			throw new TemplateParseException(NOT_WELL_FORMED, new Object[] { e.getMessage() }, e, -1, -1);
		}
		TemplateSegment root = handler.getRootContainer();
		root.validate();
		return root;
	}

	/** Builds the segment tree; elements without a segment are kept as markup text. */
	private static class Handler extends AbstractTemplateHandler {

		/** For each open element: whether it was written as markup. */
		private final Stack<Boolean> markup = new Stack<Boolean>();

		private String dtdHeader;

		Handler(SegmentFactory segmentFactory) {
			super(segmentFactory);
		}

		public void startDTD(String name, String publicId, String systemId) throws SAXException {
			super.startDTD(name, publicId, systemId);
			// Example: name html, public id P and system id S give <!DOCTYPE html PUBLIC "P" "S">;
			// a system id alone gives SYSTEM "S", and neither gives just <!DOCTYPE html>.
			dtdHeader = "<!DOCTYPE " + name + (publicId != null ? " PUBLIC \"" + publicId + "\" \"" + systemId + "\""
					: systemId != null ? " SYSTEM \"" + systemId + "\"" : "") + ">";
		}

		public void startElement(String namespace, String localName, String qName, Attributes attributes)
				throws SAXException {
			super.startElement(namespace, localName, qName, attributes);
			// rootSegment is null only until the first element arrives, and that element becomes
			// the root whatever its name.
			if (rootSegment == null) {
				createRootSegment(dtdHeader, namespace, qName, attributes);
				markup.push(Boolean.FALSE);
				return;
			}
			TemplateSegment segment = createSegment(qName, attributes);
			if (segment == null) {
				getCurrentContainer().addSegment(new StringSegment(XhtmlUtil.createStartElement(qName,
						XhtmlUtil.attributesToString(attributes).toString()).toString(), true));
				markup.push(Boolean.TRUE);
			} else {
				updateSegmentStack(segment);
				markup.push(Boolean.FALSE);
			}
		}

		public void endElement(String namespace, String localName, String qName) throws SAXException {
			// Each pop matches the push made for the same element in startElement, so an end tag
			// is handled the way its start tag was.
			boolean text = markup.pop().booleanValue();
			// An empty stack after the pop means the root element is closing, and its end is not
			// passed on.
			if (markup.isEmpty()) {
				return;
			}
			if (text) {
				getCurrentContainer().addSegment(new StringSegment(XhtmlUtil.createEndElement(qName).toString(), true));
			} else {
				super.endElement(namespace, localName, qName);
			}
		}
	}
}
