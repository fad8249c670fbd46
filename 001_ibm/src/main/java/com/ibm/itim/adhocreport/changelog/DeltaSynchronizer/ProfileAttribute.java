package com.ibm.itim.adhocreport.changelog.DeltaSynchronizer;

/**
 * An attribute of a profile as the reporting database holds it: its column, its table (the
 * profile's table, or its own for a multi-valued attribute) and the column's size.
 */
class ProfileAttribute {

	private final String name;

	private final String columnName;

	private final String tableName;

	private final boolean multiValued;

	private int columnSize;

	public ProfileAttribute(String name, String colName, String tableName, boolean mValued, int colSize) {
		this.name = name;
		this.columnName = colName;
		this.tableName = tableName;
		this.multiValued = mValued;
		this.columnSize = colSize;
	}

	public String getName() {
		return name;
	}

	public void setColumnSize(int columnSize) {
		this.columnSize = columnSize;
	}

	public String toString() {
		return name + " (" + tableName + "." + columnName + (multiValued ? ", multi-valued" : "") + ", " + columnSize + ")";
	}
}
