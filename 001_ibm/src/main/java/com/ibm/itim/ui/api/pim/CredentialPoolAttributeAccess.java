/*
 * Answers, for a credential pool's name, description, owners and groups, whether the user may
 * write each, by reading the operations string the rights map holds for that attribute.
 */
package com.ibm.itim.ui.api.pim;

import com.ibm.itim.dataservices.model.pim.Credential;

import java.io.Serializable;
import java.util.Map;

/** What the signed-in user may change of a credential pool (the operations allowed on its attributes). */
public class CredentialPoolAttributeAccess implements Serializable {
	private static final long serialVersionUID = 1L;

	private final Map<String, String> rights;

	CredentialPoolAttributeAccess(Map<String, String> rights) {
		this.rights = rights;
	}

	/**
	 * True only when the attribute has an entry containing 'w': "rw" gives true, "r" or no entry
	 * gives false.
	 */
	private boolean writable(String attr) {
		String ops = rights.get(attr);
		return ops != null && ops.indexOf('w') >= 0;
	}

	public boolean isNameWritable() {
		return writable(Credential.CRED_ATTR_NAME);
	}

	public boolean isDescriptionWritable() {
		return writable("description");
	}

	public boolean isOwnerWritable() {
		return writable("owner");
	}

	public boolean isGroupWritable() {
		return writable("erpoolgroups");
	}
}
