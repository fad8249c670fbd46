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

	/** Whether this is an account on the console itself (a user of the program, erSystemUser). */
	public boolean isITIMAccount() {
		for (String c : entity.getDirectoryObject().getObjectClasses()) {
			if ("erSystemUser".equalsIgnoreCase(c)) {
				return true;
			}
		}
		return false;
	}

	/** The ownership type of the account (eraccountownershiptype; Individual when not set). */
	public OwnershipType getOwnershipType() throws ITIMUIException {
		String name = getAttributeValue("eraccountownershiptype");
		try {
			for (Object o : new com.ibm.itim.dataservices.model.domain.OwnershipTypeConfiguration(ItimSystem.tenant().first())
					.getOwnershipTypes()) {
				com.ibm.itim.dataservices.model.domain.OwnershipType type = (com.ibm.itim.dataservices.model.domain.OwnershipType) o;
				if (name == null ? type.isIndividual() : name.equalsIgnoreCase(type.getName())) {
					return new OwnershipType(type);
				}
			}
			return null;
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** The account's attributes. */
	public com.ibm.itim.common.AttributeValues getAttributes() {
		return entity.getDirectoryObject().getAttributes();
	}
}
