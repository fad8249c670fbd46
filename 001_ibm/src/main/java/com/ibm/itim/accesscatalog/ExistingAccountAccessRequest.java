package com.ibm.itim.accesscatalog;

import com.ibm.itim.accesscatalog.validation.ManagedServiceAccessRequest;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.Collection;

/** A request for access on a service through accounts the person already has (by DN). */
public class ExistingAccountAccessRequest extends ManagedServiceAccessRequest {

	private static final long serialVersionUID = 1L;

	private final Collection<String> accountDNs;

	public ExistingAccountAccessRequest(DistinguishedName serviceDN, Collection<String> accountDNs) {
		super(serviceDN);
		this.accountDNs = accountDNs;
	}

	public Collection<String> getAccountDNs() {
		return accountDNs;
	}
}
