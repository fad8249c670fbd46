package com.ibm.itim.workflow.model.type;

/**
 * An audit event about data (a value given to a process or activity): its name and new value.
 */
public class DataEventAuditInfo extends EventAuditInfo {
	private static final long serialVersionUID = 1L;

	private String name;
	private String newData;
	/** Set when the data change is also written to the request audit (root process id). */
	private long rootProcessID;
	private boolean additionalAuditingRequired;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNewData() {
		return newData;
	}

	public void setNewData(String newData) {
		this.newData = newData;
	}

	public long getRootProcessID() {
		return rootProcessID;
	}

	public boolean isAdditionalAuditingRequired() {
		return additionalAuditingRequired;
	}
}
