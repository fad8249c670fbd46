package com.ibm.itim.ui.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Who a provisioning policy is for, as its erpolicymembership values: type 2 everyone ("2;*"),
 * type 4 the people no other policy is for ("4;*"), type 3 the members of roles ("3;role DN").
 */
public class ProvisioningPolicyMemberships implements Serializable {

	private long type = 2;
	private List<OrgRole> roles = new ArrayList<OrgRole>();

	ProvisioningPolicyMemberships() {
	}

	public void setMembershipType(long type) {
		this.type = type;
	}

	/** 2 everyone, 3 the members of roles, 4 the people no other policy is for. */
	public long getMembershipType() {
		return type;
	}

	/** The roles (OrgRole) whose members the policy is for. */
	public Collection getRoleMemberships() {
		return roles;
	}

	public void setRoleMemberships(Collection roles) {
		this.roles = new ArrayList<OrgRole>(roles);
	}

	public void clearRoleMembership() {
		roles.clear();
	}

	/** The erpolicymembership values. */
	List<String> values() {
		List<String> values = new ArrayList<String>();
		if (type == 3) {
			for (OrgRole role : roles) {
				values.add("3;" + role.getId());
			}
		} else {
			values.add(type + ";*");
		}
		return values;
	}

	/** Reads the erpolicymembership values. */
	void load(Collection values) throws Exception {
		roles.clear();
		for (Object v : values) {
			String s = String.valueOf(v);
			type = Long.parseLong(s.substring(0, s.indexOf(';')));
			if (type == 3) {
				roles.add(new OrgRole(new com.ibm.itim.dataservices.model.domain.RoleSearch().lookup(
						new com.ibm.itim.dataservices.model.DistinguishedName(s.substring(2)))));
			}
		}
	}
}
