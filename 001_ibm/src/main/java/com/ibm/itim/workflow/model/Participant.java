package com.ibm.itim.workflow.model;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;

/**
 * Someone taking part in a process or activity: their directory name, the name shown for them and
 * their type (for example "U" a user, "P" a person, "RR" requester, "RE" requestee).
 */
public abstract class Participant implements Serializable {
	private static final long serialVersionUID = 1L;

	private DistinguishedName dn;
	private String name;
	private String type;

	protected Participant(DistinguishedName dn, String name, String type) {
		this.dn = dn;
		this.name = name;
		this.type = type;
	}

	public DistinguishedName getDistinguishedName() {
		return dn;
	}

	protected void setDistinguishedName(DistinguishedName dn) {
		this.dn = dn;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
