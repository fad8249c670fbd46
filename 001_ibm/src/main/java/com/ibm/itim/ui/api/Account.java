package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.ui.exception.ITIMUIException;

/** An account on a service (the server's AccountEntity). */
public class Account extends DirectoryObject {

	public Account(AccountEntity entity) {
		super(entity);
	}

	public String getUserId() {
		return getAttributeValue("eruid");
	}

	/** Whether the account is active: the status attribute is absent or 0 (1 is suspended). */
	public boolean isActive() {
		String status = getAttributeValue("eraccountstatus");
		return status == null || "0".equals(status);
	}

	/** The owner's name, or null for an orphan account. */
	public String getOwnerDN() {
		return getAttributeValue("owner");
	}

	public boolean hasOwner() {
		return getOwnerDN() != null;
	}

	/** The person who owns the account, or null for an orphan account. */
	public Person getOwner() throws ITIMUIException {
		try {
			PersonEntity owner = ((AccountEntity) entity).getOwner();
			return owner == null ? null : new Person(owner);
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** The service the account is on. */
	public Service getService() throws ITIMUIException {
		try {
			return new Service(((AccountEntity) entity).getService());
		} catch (Exception e) {
			throw failure(e);
		}
	}

	public String getServiceName() throws ITIMUIException {
		return getService().getName();
	}
}
