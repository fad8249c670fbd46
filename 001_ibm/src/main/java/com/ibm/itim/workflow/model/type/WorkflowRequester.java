package com.ibm.itim.workflow.model.type;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.workflow.model.ProcessParticipant;

/**
 * Who asked for a process: its type ("U" a user, "P" a person, "S" the system), directory name
 * and, once resolved, the name shown for it in the audit trail (its id).
 */
public class WorkflowRequester extends ProcessParticipant {
	private static final long serialVersionUID = 1L;

	/** The system itself. */
	public WorkflowRequester() {
		this("S", null);
	}

	public WorkflowRequester(String type, DistinguishedName dn) {
		super(dn, null, type);
	}

	public WorkflowRequester(String type, String id, DistinguishedName dn) {
		super(dn, id, type);
	}

	public void setRequesterID(DistinguishedName dn) {
		setDistinguishedName(dn);
	}

	public DistinguishedName getRequesterID() {
		return getDistinguishedName();
	}

	public String getId() {
		return getName();
	}

	public void setId(String id) {
		setName(id);
	}

	public String toString() {
		return getType() + ":" + getDistinguishedName();
	}
}
