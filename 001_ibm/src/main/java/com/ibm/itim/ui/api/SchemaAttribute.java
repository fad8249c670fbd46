package com.ibm.itim.ui.api;

import java.io.Serializable;

/** An attribute of the directory's schema: its name, label, object identifier, syntax and kind. */
public class SchemaAttribute implements Serializable {

	private final String name;
	private final String label;
	private final boolean singleValue;
	private final String syntax;
	private final String oid;
	boolean required;

	public SchemaAttribute(String name, String label, boolean singleValue, String syntax, String oid) {
		this.name = name;
		this.label = label;
		this.singleValue = singleValue;
		this.syntax = syntax;
		this.oid = oid;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public boolean isSingleValue() {
		return singleValue;
	}

	public String getSyntax() {
		return syntax;
	}

	public String getOID() {
		return oid;
	}

	/** Whether the object class the attribute was read for requires it. */
	public boolean isRequired() {
		return required;
	}
}
