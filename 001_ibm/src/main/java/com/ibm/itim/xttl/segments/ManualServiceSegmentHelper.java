package com.ibm.itim.xttl.segments;

import java.util.Map;

import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.xttl.exception.TemplateExecuteException;

/** What the manual service work order segments read: the account of the order and its owner's name. */
class ManualServiceSegmentHelper {

	/** The account under "account" in the environment. */
	static Account getAccount(Map environment) throws TemplateExecuteException {
		Object account = environment.get("account");
		if (!(account instanceof Account)) {
			throw new TemplateExecuteException("com.ibm.itim.xttl.REQUIRED_ENVIRONMENT_VARIABLE_NOT_FOUND",
					new Object[] { "account" });
		}
		return (Account) account;
	}

	/** The owner's name; empty for an account without owner. */
	static String getPersonName(PersonEntity personEntity) {
		return personEntity == null ? "" : personEntity.getDirectoryObject().getName();
	}
}
