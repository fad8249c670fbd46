package com.ibm.itim.dataservices.model.domain.access;

import com.ibm.itim.dataservices.model.DistinguishedName;

import java.io.Serializable;

/** The resource an access grants on: the service (its distinguished name). */
public class ResourceEntitlement implements Serializable {
	private static final long serialVersionUID = 1L;

	private final DistinguishedName service;

	public ResourceEntitlement(DistinguishedName service) {
		this.service = service;
	}

	public DistinguishedName getService() {
		return service;
	}
}
