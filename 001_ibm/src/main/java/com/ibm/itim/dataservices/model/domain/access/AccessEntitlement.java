package com.ibm.itim.dataservices.model.domain.access;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;

/**
 * An access granted (or asked for) through a process: the access entitlement's id (its
 * distinguished name) and its name, and, when built from the access's entry, its definition and
 * the resource (service) it grants on.
 */
public class AccessEntitlement implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String accessId;
	private final String accessName;
	private final AccessDefinition definition;
	private final ResourceEntitlement resourceEntitlement;

	public AccessEntitlement(String accessId, String accessName) {
		this.accessId = accessId;
		this.accessName = accessName;
		this.definition = null;
		this.resourceEntitlement = null;
	}

	protected AccessEntitlement(AccessDefinition definition, ResourceEntitlement resourceEntitlement) {
		this.accessId = definition.getDistinguishedName().getAsString();
		this.accessName = definition.getAccessName();
		this.definition = definition;
		this.resourceEntitlement = resourceEntitlement;
	}

	public String getAccessId() {
		return accessId;
	}

	public String getAccessName() {
		return accessName;
	}

	public String getAccessType() {
		return definition == null ? null : definition.getAccessType();
	}

	public String getAccessDescription() {
		return definition == null ? null : definition.getAccessDescription();
	}

	public DistinguishedName getAccessOwner() {
		return definition == null ? null : definition.getAccessOwner();
	}

	public ProvisioningConfiguration getProvisioningConfiguration() {
		return definition == null ? null : definition.getProvisioningConfiguration();
	}

	public ResourceEntitlement getResourceEntitlement() {
		return resourceEntitlement;
	}
}
