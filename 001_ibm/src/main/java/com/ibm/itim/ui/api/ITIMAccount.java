package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.ui.exception.ITIMUIException;

/** An account of the program itself: a user who signs in to the console (the server's SystemUserEntity). */
public class ITIMAccount extends DirectoryObject {

	public ITIMAccount(SystemUserEntity entity) {
		super(entity);
	}

	public String getUserId() {
		return getAttributeValue("eruid");
	}

	/** Whether the account is active: the status attribute is absent or 0 (else suspended). */
	public boolean isActive() {
		String status = getAttributeValue("eraccountstatus");
		return status == null || "0".equals(status.trim());
	}

	public boolean hasOwner() {
		return getAttributeValue("owner") != null;
	}

	/** The person who owns the account, or null when there is none. */
	public Person getOwner() throws ITIMUIException {
		try {
			PersonEntity owner = ((SystemUserEntity) entity).getOwner();
			return owner == null ? null : new Person(owner);
		} catch (Exception e) {
			throw failure(e);
		}
	}
}
