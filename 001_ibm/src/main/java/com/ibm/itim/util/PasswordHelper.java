package com.ibm.itim.util;

import java.util.Collection;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.provisioning.PasswordRuleException;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.dataservices.model.system.SystemUserSearch;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.policy.PasswordPolicyAuthority;
import com.ibm.passwordrules.IterationsExceededException;

/** Password work shared by workflow extensions and policies. */
public class PasswordHelper {

	/** The system user (sign-on account) of the DN; null when there is none. */
	public static SystemUserEntity getSystemUserEntity(DistinguishedName systemUserDN)
			throws ModelCommunicationException, ApplicationException {
		try {
			return new SystemUserSearch().lookup(systemUserDN);
		} catch (ObjectNotFoundException e) {
			return null;
		}
	}

	/**
	 * A new password for the accounts, made by the password policy of the first account's service.
	 * context: further input of the policy (none is used here).
	 */
	public static String genPassword(Collection<AccountEntity> accounts, Object context)
			throws ApplicationException, PasswordRuleException {
		if (accounts == null || accounts.isEmpty()) {
			throw new PasswordRuleException("com.ibm.itim.apps.provisioning.NO_ACCOUNT_FOR_PASSWORD", null);
		}
		try {
			return new PasswordPolicyAuthority().createPassword(accounts.iterator().next().getService());
		} catch (IterationsExceededException e) {
			throw new PasswordRuleException(e.getMessageId(), e.getTokens());
		} catch (ITIMException e) {
			throw new ApplicationException(e.getMessageId(), e.getTokens(), e);
		}
	}
}
