package com.ibm.itim.remoteservices.ejb.reconciliation;

import com.ibm.itim.remoteservices.exception.RemoteServicesIllegalArgumentException;

import java.io.Serializable;

/**
 * What a reconciliation asks of the service: an LDAP filter (all entries when empty), the account
 * attributes to bring back (all when none) and the mode (1 accounts and their supporting data, 2
 * the supporting data only).
 */
public class ReconciliationQuery implements Serializable {

	private static final long serialVersionUID = 1L;

	private String filter = "";
	private ReconciliationAttributes attributes;
	private int reconQueryMode = 1;

	/** Sets the filter; a filter that is not an LDAP filter is refused. */
	public void setFilter(String filter) {
		String f = filter == null ? "" : filter.trim();
		if (f.length() > 0) {
			try {
				com.unboundid.ldap.sdk.Filter.create(f);
			} catch (com.unboundid.ldap.sdk.LDAPException e) {
				throw new RemoteServicesIllegalArgumentException(f, e);
			}
		}
		this.filter = f;
	}

	public String getFilter() {
		return filter;
	}

	public void setAttributes(ReconciliationAttributes attributes) {
		this.attributes = attributes;
	}

	public ReconciliationAttributes getAttributes() {
		return attributes;
	}

	public void setReconQueryMode(int mode) {
		reconQueryMode = mode;
	}

	public boolean isSupportDataOnlyQuery() {
		return reconQueryMode == 2;
	}
}
