package com.ibm.itim.workflow.model.type;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;

/**
 * A participant an activity was assigned to at run time: its type, directory name and the name
 * (id) shown for it in the audit trail.
 */
public class RuntimeParticipant implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String type;
	private DistinguishedName dn;

	public RuntimeParticipant() {
	}

	public RuntimeParticipant(String id, String type) {
		this.id = id;
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public DistinguishedName getDistinguishedName() {
		return dn;
	}

	public void setDistinguishedName(DistinguishedName dn) {
		this.dn = dn;
	}
}
