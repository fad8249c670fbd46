package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeValue;

/** A change an account's attribute needs to comply with the provisioning policies: 1 add, 2 replace, 3 delete the values. */
public class ComplianceAttributeChangeOperation {

	private final int action;

	private final AttributeValue newValue;

	ComplianceAttributeChangeOperation(int action, AttributeValue newValue) {
		this.action = action;
		this.newValue = newValue;
	}

	public int getAction() {
		return action;
	}

	public AttributeValue getNewValue() {
		return newValue;
	}
}
