package com.ibm.itim.ui.api;

/** A classification a role can be given (its erroleclassification value), as offered in a choice list. */
public class OrgRoleClassification {

	private final String value;

	public OrgRoleClassification(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
