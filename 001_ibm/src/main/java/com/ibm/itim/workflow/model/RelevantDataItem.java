package com.ibm.itim.workflow.model;

import java.io.Serializable;

/**
 * An item of the relevant data of a process, by its id and name.
 */
public class RelevantDataItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
