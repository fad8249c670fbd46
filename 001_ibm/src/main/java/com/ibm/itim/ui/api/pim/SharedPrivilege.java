/*
 * Holds one credential or pool that a shared access entitlement reaches, as
 * SharedAccessPolicy.getSharedAccessByEntitlement builds it; the getters return the values exactly
 * as given, the same tag collection included.
 */
package com.ibm.itim.ui.api.pim;

import java.io.Serializable;
import java.util.Collection;

/** A credential (its user ID) or credential pool that a shared access entitlement reaches, with its service. */
public class SharedPrivilege implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String name;
	private final String serviceName;
	/**
	 * The service's ertag values as text, an empty list when there are none.
	 */
	private final Collection<String> serviceTags;
	/**
	 * Null for a pool that has no service.
	 */
	private final String serviceProfileName;
	/**
	 * For a credential with no business unit, the caller passes the policy's own unit name
	 * instead.
	 */
	private final String businessUnitName;

	SharedPrivilege(String name, String serviceName, Collection<String> serviceTags, String serviceProfileName,
			String businessUnitName) {
		this.name = name;
		this.serviceName = serviceName;
		this.serviceTags = serviceTags;
		this.serviceProfileName = serviceProfileName;
		this.businessUnitName = businessUnitName;
	}

	public String getName() {
		return name;
	}

	public String getServiceName() {
		return serviceName;
	}

	public Collection<String> getServiceTags() {
		return serviceTags;
	}

	public String getServiceProfileName() {
		return serviceProfileName;
	}

	public String getBusinessUnitName() {
		return businessUnitName;
	}
}
