package com.ibm.itim.workflow.definition;

import java.io.Serializable;

/**
 * Who an activity of a workflow is assigned to: a participant type (for example a role, the
 * requester, a system administrator) and the name of the entity of that type, if any.
 */
public class Participant implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String description;
	private String implementation;
	private String type;
	private boolean allowSelfApproval;

	public static Participant create(String id, String name, String description, String type,
			boolean allowSelfApproval) {
		return create(id, name, description, null, type, false, allowSelfApproval);
	}

	public static Participant create(String id, String name, String description, String implementation,
			String type, boolean unused, boolean allowSelfApproval) {
		Participant p = new Participant();
		p.id = id;
		p.name = name;
		p.description = description;
		p.implementation = implementation;
		p.type = type;
		p.allowSelfApproval = allowSelfApproval;
		return p;
	}

	public String getID() {
		return id;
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

	public String getImplementation() {
		return implementation;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isAllowSelfApproval() {
		return allowSelfApproval;
	}

	/** What participant scripts call the self-approval flag. */
	public boolean getSelfApprove() {
		return allowSelfApproval;
	}
}
