package com.ibm.itim.ui.api.pim;

import com.ibm.itim.dataservices.model.pim.CredentialEntity;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.io.Serializable;

/** A credential of the vault, as the console shows it: the server's credential entry. */
public class Credential implements Serializable {
	private static final long serialVersionUID = 1L;

	private final CredentialEntity entity;

	public Credential(CredentialEntity entity) {
		this.entity = entity;
	}

	/** Whether someone has the credential checked out of the vault now (a lease on it). */
	public boolean isCheckedOut() throws ITIMUIException {
		try {
			return entity.isCheckedOut();
		} catch (Exception e) {
			throw new ITIMUIException("ERROR_INTERNAL", e);
		}
	}
}
