package com.ibm.itim.ui.api;

import java.io.Serializable;

/**
 * An attribute of a report schema entity: a directory attribute that may be mapped to a column of
 * the entity's report tables. Two attributes are the same when their names are, case ignored.
 */
public class ReportSchemaAttribute implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	private final boolean multiValued;

	ReportSchemaAttribute(String name, boolean multiValued) {
		this.name = name;
		this.multiValued = multiValued;
	}

	public String getName() {
		return name;
	}

	/** A multi-valued attribute has its own table; the others are columns of the entity's table. */
	/** The attribute's name, as a report column names it. */
	public String getAttributeName() {
		return name;
	}

	public boolean isMultiValued() {
		return multiValued;
	}

	public boolean equals(Object o) {
		return o instanceof ReportSchemaAttribute && name.equalsIgnoreCase(((ReportSchemaAttribute) o).name);
	}

	public int hashCode() {
		return name.toLowerCase().hashCode();
	}

	/** The text of the attribute's option in the dual list. */
	public String toString() {
		return name;
	}
}
