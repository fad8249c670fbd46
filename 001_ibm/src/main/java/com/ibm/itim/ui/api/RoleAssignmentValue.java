package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;

/** A value of a role's assignment attribute for a member: the role and the attribute with its values. */
public class RoleAssignmentValue implements Serializable {

	private final DistinguishedName role;
	private final AttributeValue value;

	public RoleAssignmentValue(DistinguishedName role, AttributeValue value) {
		this.role = role;
		this.value = value;
	}

	/** The role that defines the attribute. */
	public DistinguishedName getRoleDN() {
		return role;
	}

	public AttributeValue getAttributeValue() {
		return value;
	}
}
