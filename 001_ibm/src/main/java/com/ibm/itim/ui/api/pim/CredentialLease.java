package com.ibm.itim.ui.api.pim;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseEntity;
import com.ibm.itim.dataservices.model.pim.CredentialSearch;
import com.ibm.itim.ui.api.DirectoryObject;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.exception.ITIMUIException;

/** A lease of the vault (a credential checked out to a person), as the console shows it. */
public class CredentialLease extends DirectoryObject {
	private static final long serialVersionUID = 1L;

	CredentialLease(CredentialLeaseEntity entity) {
		super(entity);
	}

	/** The credential checked out. */
	public Credential getCredential() throws ITIMUIException {
		try {
			return new Credential(new CredentialSearch().lookup(new DistinguishedName(
					getAttributeValue(com.ibm.itim.dataservices.model.pim.CredentialLease.LEASE_ATTR_CREDENTIAL))));
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}

	/** The person who has the credential. */
	public Person getLessee() throws ITIMUIException {
		try {
			return new Person(new PersonSearch().lookup(new DistinguishedName(
					getAttributeValue(com.ibm.itim.dataservices.model.pim.CredentialLease.LEASE_ATTR_LESSEE))));
		} catch (Exception e) {
			throw Pim.failure(e);
		}
	}
}
