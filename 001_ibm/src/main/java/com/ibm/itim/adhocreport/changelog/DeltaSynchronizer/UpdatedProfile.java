package com.ibm.itim.adhocreport.changelog.DeltaSynchronizer;

/**
 * A profile whose report tables need a change: the operation, the profile's table and the
 * attributes involved.
 */
class UpdatedProfile {

	private final String name;

	private final ProfileOperation operation;

	private final ProfileAttributes attributes = new ProfileAttributes();

	private String tableName;

	public UpdatedProfile(String name, ProfileOperation operation) {
		this.name = name;
		this.operation = operation;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public ProfileAttributes getAttributes() {
		return attributes;
	}

	public String toString() {
		return name + " [" + operation.getId() + "] " + tableName + " " + attributes;
	}
}
