package com.ibm.itim.workflow.definition;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * One activity of a process definition. The type says what runs (START, END, APPROVAL, RFI,
 * WORKORDER, MAIL, PACKAGEDAPPROVAL, OPERATION, SCRIPT, EXTENSION, SUBPROCESS, LOOP); the
 * settings of each type are kept as named properties, which the definition XML holds as the
 * activity element's attributes.
 */
public class ActivityDefinition implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String type;
	private String description;
	private long limit;
	private Participant participant;
	private Participant escalationParticipant;
	private List inputParameters = new Vector();
	private List outputParameters = new Vector();
	final Map<String, String> properties = new LinkedHashMap<String, String>();

	public ActivityDefinition(String id, String type, String description) {
		this.id = id;
		this.type = type;
		this.description = description;
	}

	/** Creates an activity of the given type, with a new id when id is null, and adds it to pd. */
	public static ActivityDefinition create(String id, String type, ProcessDefinition pd, String description) {
		return pd.addActivity(new ActivityDefinition(pd.newActivityId(id, type), type, description));
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getLimit() {
		return limit;
	}

	public void setLimit(long limit) {
		this.limit = limit;
	}

	public Participant getParticipant() {
		return participant;
	}

	public void setParticipant(Participant participant) {
		this.participant = participant;
	}

	public Participant getEscalationParticipant() {
		return escalationParticipant;
	}

	public void setEscalationParticipant(Participant escalationParticipant) {
		this.escalationParticipant = escalationParticipant;
	}

	public List getInputParameters() {
		return inputParameters;
	}

	public void setInputParameters(List inputParameters) {
		this.inputParameters = inputParameters;
	}

	public List getOutputParameters() {
		return outputParameters;
	}

	public void setOutputParameters(List outputParameters) {
		this.outputParameters = outputParameters;
	}

	/** A setting of the activity by name (for example APPLICATION and METHOD of an EXTENSION). */
	public String getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, String value) {
		if (value == null) {
			properties.remove(name);
		} else {
			properties.put(name, value);
		}
	}

	boolean getBoolean(String name) {
		return Boolean.parseBoolean(properties.get(name));
	}

	long getLong(String name) {
		String v = properties.get(name);
		return v == null ? 0 : Long.parseLong(v);
	}
}
