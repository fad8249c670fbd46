/*
 * Checks the password given for an update of an existing account. The constructor takes the
 * account from the request's access assignment and, when the superclass left uid null, fills uid
 * from that account's user id. computeViolatedRules then loads the service's password rules and
 * validates the password against them for that account.
 */
package com.ibm.itim.accesscatalog.validation;

import com.ibm.itim.accesscatalog.AccessCatalogItem;
import com.ibm.itim.accesscatalog.UpdateAccountAccessRequest;
import com.ibm.itim.accesscatalog.utils.PasswordActions;
import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.util.Response;
import com.ibm.passwordrules.standard.PasswordRulesInfo;

import java.util.Collection;

/**
 * Subclass of AccountPasswordValidator used for validating the password of an Access Catalog
 * account UPDATE.
 * 
 * @ibm-private-in-use
 */

public class UpdateAccountPasswordValidator extends AccountPasswordValidator {

	protected Account account = null;

	public UpdateAccountPasswordValidator(SystemUserEntity requester, PersonEntity requestee,
			Collection<AccessCatalogItem> accessList, ServiceEntity serviceEntity,
			UpdateAccountAccessRequest updateAccountRequest) {
		super(requester, requestee, accessList, serviceEntity, updateAccountRequest);
		this.account = updateAccountRequest.getAccessAssignment().getAccount();
		// A uid already set by the superclass wins; the account's user id is used only when uid is
		// still null after super runs.
		if (uid == null) {
			uid = account.getUserId();
		}
	}

	/**
	 * Validates the password against the password rules of the service for the existing account.
	 * 
	 * @throws ApplicationException
	 */
	@Override
	protected Collection<Response> computeViolatedRules() throws ApplicationException {

		PasswordActions actions = new PasswordActions();

		// The rules are looked up from the service entity on every call rather than kept in a
		// field.
		PasswordRulesInfo pri = actions.getPasswordRules(serviceEntity);

		// The account is passed along with uid, so the rules are checked for the existing account
		// and not for a new one; the returned responses are the violated rules.
		return actions.validatePasswordForExistingAccount(requester, requestee, serviceEntity, uid, account,
				password, pri);
	}
}
