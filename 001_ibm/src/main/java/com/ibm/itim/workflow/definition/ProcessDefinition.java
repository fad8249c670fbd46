/*
 * Models a workflow in memory and writes it out as XML. Relevant data and activities are kept by
 * id in insertion order, so a second entry with the same id replaces the first but keeps its
 * place, and toXML writes them in that order. Transitions are plain string triples kept in a list.
 * The activity create methods ask newActivityId for an id and then register the activity through
 * addActivity. toXML walks all of this into a DOM tree and serializes it, leaving out every
 * attribute whose value is null.
 */
package com.ibm.itim.workflow.definition;

import java.io.Serializable;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A workflow: its parameters, relevant data, activities and the transitions between them.
 * {@link #toXML(String)} writes it as the XML that {@link ProcessDefinitionParser} reads.
 */
public class ProcessDefinition implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String description;
	private String classification;
	/**
	 * The parser sets this from the LIMIT attribute and gives 0 when that attribute is absent.
	 */
	private long limit;
	/**
	 * Raw lists expected to hold Parameter objects; toXML casts each element, so an element of any
	 * other type makes serialization fail with InvalidDefinitionFormat.
	 */
	private List inputParameters = new Vector();
	private List outputParameters = new Vector();
	private final Map<String, RelevantDataDefinition> relevantData = new LinkedHashMap<String, RelevantDataDefinition>();
	private final Map<String, ActivityDefinition> activities = new LinkedHashMap<String, ActivityDefinition>();
	/** Each transition is {from activity id, to activity id, condition or null}. */
	private final List<String[]> transitions = new Vector<String[]>();

	/**
	 * Only the name is set; id, description and classification stay null and the limit stays 0
	 * until set.
	 */
	public static ProcessDefinition create(String name) {
		ProcessDefinition pd = new ProcessDefinition();
		pd.name = name;
		return pd;
	}

	public String getID() {
		return id;
	}

	public void setID(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getClassification() {
		return classification;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	/** The time limit in milliseconds, -1 for none. */
	public long getLimit() {
		return limit;
	}

	public void setLimit(long limit) {
		this.limit = limit;
	}

	public List getInputParameters() {
		return inputParameters;
	}

	public void setInputParameters(List params) {
		// A null list is replaced by an empty one, so getInputParameters never returns null.
		inputParameters = params == null ? new Vector() : params;
	}

	public List getOutputParameters() {
		return outputParameters;
	}

	public void setOutputParameters(List params) {
		outputParameters = params == null ? new Vector() : params;
	}

	public Collection getRelevantData() {
		// Returns a copy of the values, so adding to or removing from the result does not change
		// the definition; the items themselves are shared.
		return new Vector<RelevantDataDefinition>(relevantData.values());
	}

	public RelevantDataDefinition getRelevantData(String id) {
		return relevantData.get(id);
	}

	/** The id of the relevant data the process is about: the first whose context is Subject or Both. */
	public String getSubject() {
		// Walks in insertion order, so when two items match, the one added first wins; the match
		// ignores case, so "subject" or "BOTH" also count, and a null context never matches.
		for (RelevantDataDefinition d : relevantData.values()) {
			if ("Subject".equalsIgnoreCase(d.getContext()) || "Both".equalsIgnoreCase(d.getContext()))
				return d.getId();
		}
		return null;
	}

	public void addRelevantData(RelevantDataDefinition data) {
		// Replaces any item already held under the same id.
		relevantData.put(data.getId(), data);
	}

	public void removeRelevantData(String id) {
		relevantData.remove(id);
	}

	public Collection getActivities() {
		return new Vector<ActivityDefinition>(activities.values());
	}

	public ActivityDefinition getActivity(String id) {
		return activities.get(id);
	}

	public <A extends ActivityDefinition> A addActivity(A activity) {
		activities.put(activity.getId(), activity);
		return activity;
	}

	/** Removes the activity and the transitions from and to it. */
	public void removeActivity(String id) {
		// The transitions are removed too, so that none names a missing activity; the parser
		// rejects such a transition when the XML is read back.
		activities.remove(id);
		// Removing through the iterator deletes entries during the walk without a
		// ConcurrentModificationException.
		for (Iterator<String[]> i = transitions.iterator(); i.hasNext();) {
			String[] t = i.next();
			if (t[0].equals(id) || t[1].equals(id)) {
				i.remove();
			}
		}
	}

	public List<String[]> getTransitions() {
		// Returns the list itself, not a copy, so changes made through it change the definition.
		return transitions;
	}

	public void addTransition(String from, String to, String condition) {
		// Neither end is checked to exist here; the parser makes that check only when the XML is
		// read back.
		transitions.add(new String[] { from, to, condition });
	}

	/** The given id, or when it is null a new one made of the type and a number not used yet. */
	String newActivityId(String id, String type) {
		// A given id is returned unchanged even if it is already in use, so adding that activity
		// then replaces the one holding the id.
		if (id != null) {
			return id;
		}
		// Example: with type "RFI" and activities RFI1 and RFI2 registered, n ends at 3 and the id
		// is RFI3. The id is not reserved until addActivity is called with it, so two calls made
		// before adding return the same id.
		int n = 1;
		while (activities.containsKey(type + n)) {
			n++;
		}
		return type + n;
	}

	/**
	 * The definition as XML. codeBase is where the designer was loaded from; the document does not
	 * refer to it.
	 */
	public String toXML(String codeBase) throws InvalidDefinitionFormat {
		try {
			// A fresh DOM document is built on each call; any failure while building or
			// serializing becomes InvalidDefinitionFormat carrying the exception's text.
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement("PROCESSDEFINITION");
			doc.appendChild(root);
			attr(root, "ID", id);
			attr(root, "NAME", name);
			attr(root, "DESCRIPTION", description);
			attr(root, "CLASSIFICATION", classification);
			// LIMIT is always written, because a number is never null; the other root attributes
			// are left out when null.
			attr(root, "LIMIT", String.valueOf(limit));
			params(root, "INPUT_PARAMETERS", inputParameters);
			params(root, "OUTPUT_PARAMETERS", outputParameters);
			for (RelevantDataDefinition d : relevantData.values()) {
				Element e = child(root, "RELEVANTDATA");
				attr(e, "ID", d.getId());
				attr(e, "NAME", d.getName());
				attr(e, "CONTEXT", d.getContext());
				attr(e, "DESCRIPTION", d.getDescription());
				attr(e, "TYPE", d.getType());
				attr(e, "COLLECTION_TYPE", d.getCollectionType());
				attr(e, "DEFAULT", d.getDefaultValue());
			}
			for (ActivityDefinition a : activities.values()) {
				Element e = child(root, "ACTIVITY");
				attr(e, "ID", a.getId());
				attr(e, "TYPE", a.getType());
				attr(e, "DESCRIPTION", a.getDescription());
				attr(e, "LIMIT", String.valueOf(a.getLimit()));
				// Each activity property becomes an attribute of the same name; the parser takes
				// back every attribute other than ID, TYPE, DESCRIPTION and LIMIT as a property,
				// which is how properties survive the round trip.
				for (Map.Entry<String, String> p : a.properties.entrySet()) {
					attr(e, p.getKey(), p.getValue());
				}
				// A participant element is written only when that participant is set.
				participant(e, "PARTICIPANT", a.getParticipant());
				participant(e, "ESCALATION_PARTICIPANT", a.getEscalationParticipant());
				params(e, "INPUT_PARAMETERS", a.getInputParameters());
				params(e, "OUTPUT_PARAMETERS", a.getOutputParameters());
			}
			for (String[] t : transitions) {
				Element e = child(root, "TRANSITION");
				attr(e, "FROM", t[0]);
				attr(e, "TO", t[1]);
				// A null condition leaves out the attribute, and the parser reads it back as null.
				attr(e, "CONDITION", t[2]);
			}
			Transformer tf = TransformerFactory.newInstance().newTransformer();
			tf.setOutputProperty(OutputKeys.INDENT, "yes");
			StringWriter out = new StringWriter();
			tf.transform(new DOMSource(doc), new StreamResult(out));
			return out.toString();
		} catch (Exception e) {
			throw new InvalidDefinitionFormat(e.toString());
		}
	}

	/**
	 * Creates the element in the parent's own document and appends it last, so elements appear in
	 * the order of the calls.
	 */
	private static Element child(Element parent, String tag) {
		Element e = parent.getOwnerDocument().createElement(tag);
		parent.appendChild(e);
		return e;
	}

	private static void attr(Element e, String name, String value) {
		// Null values are skipped rather than written, so the parser's attr sees the attribute as
		// absent and returns null again.
		if (value != null) {
			e.setAttribute(name, value);
		}
	}

	private static void participant(Element parent, String tag, Participant p) {
		if (p != null) {
			Element e = child(parent, tag);
			attr(e, "ID", p.getID());
			attr(e, "NAME", p.getName());
			attr(e, "DESCRIPTION", p.getDescription());
			attr(e, "IMPLEMENTATION", p.getImplementation());
			attr(e, "TYPE", p.getType());
			// Written as the text "true" or "false", which the parser reads with
			// Boolean.parseBoolean.
			attr(e, "ALLOW_SELF_APPROVAL", String.valueOf(p.isAllowSelfApproval()));
		}
	}

	private static void params(Element parent, String tag, List params) {
		// No wrapper element is written for a null or empty list; the parser then returns an empty
		// list for it.
		if (params == null || params.isEmpty()) {
			return;
		}
		Element list = child(parent, tag);
		for (Object o : params) {
			// An element that is not a Parameter throws ClassCastException here, which toXML turns
			// into InvalidDefinitionFormat.
			Parameter p = (Parameter) o;
			Element e = child(list, "PARAMETER");
			attr(e, "ID", p.getId());
			attr(e, "DESCRIPTION", p.getDescription());
			attr(e, "TYPE", p.getType());
			attr(e, "COLLECTION_TYPE", p.getCollectionType());
			attr(e, "RELEVANT_DATA", p.getRelevantDataID());
			attr(e, "REQUIRED", String.valueOf(p.isRequired()));
			attr(e, "HIDDEN", String.valueOf(p.isHidden()));
			attr(e, "ENTITY", p.getEntity());
		}
	}
}
