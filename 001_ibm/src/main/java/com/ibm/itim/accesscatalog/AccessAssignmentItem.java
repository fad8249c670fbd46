package com.ibm.itim.accesscatalog;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Account;

import java.io.Serializable;

/**
 * An access of the catalog as held (or requested) by one person, through one account when the
 * access is on a service.
 */
public class AccessAssignmentItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private AccessCatalogItem accessCatalogItem;
	private DistinguishedName requesteeDN;
	private Account account;

	public AccessAssignmentItem(AccessCatalogItem accessCatalogItem, DistinguishedName requesteeDN,
			Account account) {
		this.accessCatalogItem = accessCatalogItem;
		this.requesteeDN = requesteeDN;
		this.account = account;
	}

	public AccessCatalogItem getAccessCatalogItem() {
		return accessCatalogItem;
	}

	public DistinguishedName getPersonDN() {
		return requesteeDN;
	}

	public Account getAccount() {
		return account;
	}

	public String toString() {
		return accessCatalogItem + " for " + requesteeDN;
	}
}
