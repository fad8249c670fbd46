/*
 * Rebuilds a ProcessDefinition from XML in a fixed order: root attributes and parameters first,
 * then relevant data, then activities, and transitions last, because each transition is checked
 * against the activities already added. Only direct children of the root and of each activity are
 * read, matched by exact tag name; other elements are ignored. Errors in parsing the text come out
 * as ParserException, and a document of the wrong shape as InvalidDefinitionFormat.
 */
package com.ibm.itim.workflow.definition;

import com.ibm.dom.wrappers.ParserException;

import java.io.StringReader;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads the XML that {@link ProcessDefinition#toXML(String)} writes, with the JDK's DOM.
 */
public class ProcessDefinitionParser {

	public static ProcessDefinition parse(String xml) throws InvalidDefinitionFormat, ParserException {
		Element root;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			// With this parser feature on, a document that has a DOCTYPE declaration fails to
			// parse and reaches the catch below as a ParserException.
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			root = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
		} catch (Exception e) {
			throw new ParserException(e.getMessage());
		}
		// Only the root tag is checked here; the remaining structure is checked item by item
		// below.
		if (!root.getTagName().equals("PROCESSDEFINITION")) {
			throw new InvalidDefinitionFormat("not a process definition: " + root.getTagName());
		}
		ProcessDefinition pd = ProcessDefinition.create(attr(root, "NAME"));
		pd.setID(attr(root, "ID"));
		pd.setDescription(attr(root, "DESCRIPTION"));
		pd.setClassification(attr(root, "CLASSIFICATION"));
		pd.setLimit(number(root, "LIMIT"));
		pd.setInputParameters(params(root, "INPUT_PARAMETERS", true));
		pd.setOutputParameters(params(root, "OUTPUT_PARAMETERS", false));
		for (Element e : children(root, "RELEVANTDATA")) {
			// ID is required; an item with the same ID as an earlier one replaces it.
			pd.addRelevantData(RelevantDataDefinition.create(required(e, "ID"), attr(e, "NAME"), attr(e, "CONTEXT"),
					attr(e, "DESCRIPTION"), attr(e, "TYPE"), attr(e, "COLLECTION_TYPE"), attr(e, "DEFAULT")));
		}
		for (Element e : children(root, "ACTIVITY")) {
			String id = required(e, "ID");
			String type = required(e, "TYPE");
			String description = attr(e, "DESCRIPTION");
			ActivityDefinition a;
			// TYPE chooses the class: the known manual types get their own subclass, and any other
			// type gets a plain ActivityDefinition, so unknown types still load.
			if (type.equals("APPROVAL")) {
				a = new ActivityDefinitionManualApproval(id, type, description);
			} else if (type.equals("PACKAGEDAPPROVAL")) {
				a = new ActivityDefinitionManualPackagedApproval(id, description);
			} else if (type.equals("RFI")) {
				a = new ActivityDefinitionManualRFI(id, description);
			} else if (type.equals("WORKORDER") || type.equals("MAIL")) {
				a = new ActivityDefinitionManualWorkOrder(id, type, description);
			} else {
				a = new ActivityDefinition(id, type, description);
			}
			a.setLimit(number(e, "LIMIT"));
			NamedNodeMap attrs = e.getAttributes();
			for (int i = 0; i < attrs.getLength(); i++) {
				String name = attrs.item(i).getNodeName();
				// Every attribute not handled above is kept as a property, for example INFOREQUEST
				// of an RFI activity, matching how toXML wrote it.
				if (!name.equals("ID") && !name.equals("TYPE") && !name.equals("DESCRIPTION") && !name.equals("LIMIT")) {
					a.setProperty(name, attrs.item(i).getNodeValue());
				}
			}
			a.setParticipant(participant(e, "PARTICIPANT"));
			a.setEscalationParticipant(participant(e, "ESCALATION_PARTICIPANT"));
			a.setInputParameters(params(e, "INPUT_PARAMETERS", true));
			a.setOutputParameters(params(e, "OUTPUT_PARAMETERS", false));
			// An activity with the same ID as an earlier one replaces it.
			pd.addActivity(a);
		}
		for (Element e : children(root, "TRANSITION")) {
			String from = required(e, "FROM");
			String to = required(e, "TO");
			// Example: a TRANSITION with FROM="A1" and TO="B9", where no activity B9 was read,
			// fails here with "transition between unknown activities: A1 -> B9".
			if (pd.getActivity(from) == null || pd.getActivity(to) == null) {
				throw new InvalidDefinitionFormat("transition between unknown activities: " + from + " -> " + to);
			}
			pd.addTransition(from, to, attr(e, "CONDITION"));
		}
		return pd;
	}

	private static List<Element> children(Element parent, String tag) {
		List<Element> list = new Vector<Element>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node n = nodes.item(i);
			if (n instanceof Element && ((Element) n).getTagName().equals(tag)) {
				list.add((Element) n);
			}
		}
		return list;
	}

	private static String attr(Element e, String name) {
		// DOM's getAttribute returns "" both for an absent attribute and an empty one, so
		// hasAttribute tells them apart: absent gives null, empty gives "".
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}

	private static String required(Element e, String name) throws InvalidDefinitionFormat {
		String v = attr(e, name);
		if (v == null) {
			throw new InvalidDefinitionFormat(e.getTagName() + " without " + name);
		}
		return v;
	}

	private static long number(Element e, String name) throws InvalidDefinitionFormat {
		String v = attr(e, name);
		try {
			// An absent attribute gives 0; text such as "1.5" or "12s" is not a long and throws
			// InvalidDefinitionFormat naming the tag, the attribute and the value.
			return v == null ? 0 : Long.parseLong(v);
		} catch (NumberFormatException x) {
			throw new InvalidDefinitionFormat(e.getTagName() + " " + name + ": " + v);
		}
	}

	private static Participant participant(Element parent, String tag) {
		// Returns on the first matching child, so any later ones are ignored; with no match the
		// result is null.
		for (Element e : children(parent, tag)) {
			// A missing ALLOW_SELF_APPROVAL, or any text other than "true" in some case, reads as
			// false.
			return Participant.create(attr(e, "ID"), attr(e, "NAME"), attr(e, "DESCRIPTION"), attr(e, "IMPLEMENTATION"),
					attr(e, "TYPE"), false, Boolean.parseBoolean(attr(e, "ALLOW_SELF_APPROVAL")));
		}
		return null;
	}

	private static List params(Element parent, String tag, boolean input) {
		List list = new Vector();
		// PARAMETER elements are taken from every wrapper with this tag, so two INPUT_PARAMETERS
		// blocks merge into one list in document order.
		for (Element l : children(parent, tag)) {
			for (Element e : children(l, "PARAMETER")) {
				String id = attr(e, "ID"), desc = attr(e, "DESCRIPTION"), type = attr(e, "TYPE");
				String coll = attr(e, "COLLECTION_TYPE"), data = attr(e, "RELEVANT_DATA");
				// A missing REQUIRED or HIDDEN attribute reads as false, because
				// Boolean.parseBoolean gives false for null.
				boolean req = Boolean.parseBoolean(attr(e, "REQUIRED"));
				boolean hidden = Boolean.parseBoolean(attr(e, "HIDDEN"));
				Parameter p = input ? Parameter.createInputParameter(id, desc, type, coll, data, req, hidden)
						: Parameter.createOutputParameter(id, desc, type, coll, data, req, hidden);
				p.setEntity(attr(e, "ENTITY"));
				list.add(p);
			}
		}
		return list;
	}
}
