/*
 * Holds what a requester must or may supply to create an account on one service: defaults,
 * attribute permissions, required attribute names, exclusion from password synchronization and
 * password rules. The service is fixed at construction. Every other value is stored by its setter
 * as given, so until it is set each boolean is false and the rest are null.
 */
package com.ibm.itim.accesscatalog;

import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.passwordrules.standard.PasswordRulesInfo;

import java.io.Serializable;
import java.util.Set;

/**
 * A new account is needed on the service: its default values, the attributes the requester may
 * give (with their permissions), those required, and the password rules that apply.
 */
public class NewAccountObligation implements IAccessRequestObligation, Serializable {

	private static final long serialVersionUID = 1L;

	private final Service service;
	/**
	 * False by default, and only setActionRequired changes it.
	 */
	private boolean actionRequired;
	private AttributeValues attrPermissions;
	private AttributeValues accountDefaults;
	private Set<String> requiredAttributes;
	private boolean serviceExcludedFromPasswordSynch;
	private PasswordRulesInfo passwordRules;

	public NewAccountObligation(Service service) {
		this.service = service;
	}

	public boolean isActionRequired() {
		return actionRequired;
	}

	public void setActionRequired(boolean actionRequired) {
		this.actionRequired = actionRequired;
	}

	public AttributeValues getAttrPermissions() {
		return attrPermissions;
	}

	public void setAttrPermissions(AttributeValues attrPermissions) {
		this.attrPermissions = attrPermissions;
	}

	public AttributeValues getAccountDefaults() {
		return accountDefaults;
	}

	public void setAccountDefaults(AttributeValues accountDefaults) {
		this.accountDefaults = accountDefaults;
	}

	public void setRequiredAttributes(Set<String> requiredAttributes) {
		this.requiredAttributes = requiredAttributes;
	}

	public void setServiceExcludedFromPasswordSynch(boolean excluded) {
		this.serviceExcludedFromPasswordSynch = excluded;
	}

	public void setPasswordRules(PasswordRulesInfo passwordRules) {
		this.passwordRules = passwordRules;
	}

	public String toString() {
		// Reads the service's name, so a null service fails here; for a service named hr with
		// actionRequired true this gives "new account on hr (required)".
		return "new account on " + service.getName() + (actionRequired ? " (required)" : "");
	}
}
