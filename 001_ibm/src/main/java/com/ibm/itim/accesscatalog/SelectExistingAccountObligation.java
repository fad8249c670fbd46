package com.ibm.itim.accesscatalog;

import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.Service;

import java.io.Serializable;
import java.util.List;

/**
 * The access goes on an account the person already has on the service: the requester picks one of
 * the accounts given (with a single one there is nothing to pick).
 */
public class SelectExistingAccountObligation implements IAccessRequestObligation, Serializable {

	private static final long serialVersionUID = 1L;

	private final Service service;
	private final List<Account> accounts;
	private boolean actionRequired;

	public SelectExistingAccountObligation(Service service, List<Account> accounts) {
		this.service = service;
		this.accounts = accounts;
		this.actionRequired = accounts.size() > 1;
	}

	public List<Account> getAccounts() {
		return accounts;
	}

	public boolean isActionRequired() {
		return actionRequired;
	}

	public void setActionRequired(boolean actionRequired) {
		this.actionRequired = actionRequired;
	}

	public String toString() {
		return "select one of " + accounts.size() + " accounts on " + service.getName();
	}
}
