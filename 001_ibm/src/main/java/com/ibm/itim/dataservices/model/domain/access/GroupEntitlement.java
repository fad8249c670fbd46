package com.ibm.itim.dataservices.model.domain.access;

import com.ibm.itim.dataservices.model.DistinguishedName;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;

/** A group offered as access: its access definition, granting on the service the group is below. */
public class GroupEntitlement extends AccessEntitlement {
	private static final long serialVersionUID = 1L;

	public GroupEntitlement(AccessDefinition definition) {
		super(definition, new ResourceEntitlement(parent(definition.getDistinguishedName())));
	}

	private static DistinguishedName parent(DistinguishedName dn) {
		try {
			LdapName name = new LdapName(dn.getAsString());
			return name.size() > 1 ? new DistinguishedName(name.getPrefix(name.size() - 1).toString()) : null;
		} catch (InvalidNameException e) {
			return null;
		}
	}
}
