package com.ibm.itim.accesscatalog;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.DistinguishedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

/**
 * A request that changes the account of an access the person holds (the assignment) to the given
 * attributes; the access held is the one it updates.
 */
public class UpdateAccountAccessRequest extends AccountAccessRequest {

	private static final long serialVersionUID = 1L;

	private final AccessAssignmentItem accessAssignment;

	public UpdateAccountAccessRequest(DistinguishedName serviceDN, AccessAssignmentItem accessAssignment,
			AttributeValues acctAttributes, Locale locale) {
		super(serviceDN, acctAttributes, locale);
		this.accessAssignment = accessAssignment;
	}

	public AccessAssignmentItem getAccessAssignment() {
		return accessAssignment;
	}

	public Collection<String> getUpdatedAccessList() {
		Collection<String> updated = new ArrayList<String>();
		updated.add(Long.toString(accessAssignment.getAccessCatalogItem().getId()));
		return updated;
	}
}
