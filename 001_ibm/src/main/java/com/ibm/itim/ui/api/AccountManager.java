package com.ibm.itim.ui.api;

import com.ibm.itim.ui.exception.ITIMUIException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The console's changes to accounts (over the server's AccountEntity), made at the date asked. */
public class AccountManager {

	private final ItimSystem system;

	AccountManager(ItimSystem system) {
		this.system = system;
	}

	/** Suspends the accounts (eraccountstatus 1). */
	public void suspendAccounts(List accounts, Date date, String justification) throws ITIMUIException {
		set(accounts, "eraccountstatus", "1", date);
	}

	/** Restores the accounts (eraccountstatus 0). */
	public void restoreAccounts(List accounts, Date date, String justification) throws ITIMUIException {
		set(accounts, "eraccountstatus", "0", date);
	}

	/** Restores the accounts (eraccountstatus 0) with the new password. */
	public void restoreAccounts(List accounts, String password, Date date, String justification) throws ITIMUIException {
		final List<Account> list = new ArrayList<Account>(accounts);
		new ScheduledChange() {
			void run() throws Exception {
				for (Account account : list) {
					if (!account.sendToProvider(com.ibm.itim.remoteservices.ejb.mediation.RequestRecord.Operation.RESTORE,
							password.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
						account.setPassword(password);
						account.entity.getDirectoryObject().addHistoricalPassword(password);
						account.setAttribute("eraccountstatus", "0");
						account.update();
					}
				}
			}
		}.schedule(date);
	}

	/**
	 * Sets the accounts' password: an account whose service has a provider gets it through a request to the provider
	 * (once done, the engine mails its owner the NewPassword notification), another one at once (and audited).
	 */
	public void changePassword(List accounts, String password) throws ITIMUIException {
		final List<Account> list = new ArrayList<Account>(accounts);
		new ScheduledChange() {
			void run() throws Exception {
				for (Account account : list) {
					if (!account.sendToProvider(com.ibm.itim.remoteservices.ejb.mediation.RequestRecord.Operation.CHANGE_PASSWORD,
							password.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
						account.setPassword(password);
						account.entity.getDirectoryObject().addHistoricalPassword(password);
						account.update();
						account.audit(com.ibm.itim.remoteservices.ejb.mediation.RequestRecord.Operation.CHANGE_PASSWORD, null);
					}
				}
			}
		}.schedule(null);
	}

	/** Overrides the accounts' recertification status: certified by the administrator, now, with the justification. */
	public void recertifyOverride(List accounts, String justification) throws ITIMUIException {
		for (Object o : accounts) {
			Account account = (Account) o;
			account.setProperty("recertification.action", "CERTIFIED_ADMIN");
			account.setProperty("recertification.date", Long.valueOf(System.currentTimeMillis()));
			account.setAttribute("erjustification", justification);
			account.update();
		}
	}

	/** Deletes the accounts. */
	public void deleteAccounts(List accounts, Date date, String justification) throws ITIMUIException {
		final List<Account> list = new ArrayList<Account>(accounts);
		new ScheduledChange() {
			void run() throws Exception {
				for (Account account : list) {
					if (!account.sendToProvider(com.ibm.itim.remoteservices.ejb.mediation.RequestRecord.Operation.DELETE, null)) {
						account.remove();
					}
				}
			}
		}.schedule(date);
	}

	/** Takes the account from its owner. */
	public void orphan(Account account) throws ITIMUIException {
		account.removeAttribute("owner");
		account.update();
	}

	/** Gives the accounts to the new owner, with the ownership type. */
	public void transfer(List<Account> accounts, Person owner, String ownershipType) throws ITIMUIException {
		for (Account account : accounts) {
			account.setAttribute("owner", owner.getId());
			account.setAttribute("eraccountownershiptype", ownershipType);
			account.update();
		}
	}

	/** Sets the account's category. */
	public void changeCategory(Account account, String category) throws ITIMUIException {
		account.setAttribute("eraccountcategory", category);
		account.update();
	}

	private static void set(List accounts, String attr, String value, Date date) throws ITIMUIException {
		final List<Account> list = new ArrayList<Account>(accounts);
		new ScheduledChange() {
			void run() throws Exception {
				for (Account account : list) {
					if (!account.sendToProvider("1".equals(value) ? com.ibm.itim.remoteservices.ejb.mediation.RequestRecord.Operation.SUSPEND
							: com.ibm.itim.remoteservices.ejb.mediation.RequestRecord.Operation.RESTORE, null)) {
						account.setAttribute(attr, value);
						account.update();
					}
				}
			}
		}.schedule(date);
	}

	/** The accounts of the list on which the signed-in user may not perform the operation (e.g. "modify"). */
	public List authorize(List accounts, String operation) throws ITIMUIException {
		return system.unauthorized(accounts, operation);
	}

	/** Whether the signed-in user may perform the operation ("r" read, "w" write) on the account's attribute. */
	public boolean authorizeAttributeAccess(Account account, String attribute, String operation) throws ITIMUIException {
		try {
			return new com.ibm.itim.authorization.AccessAuthority().isAttributeOperationAllowed(user(), account.entity,
					attribute, operation);
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** Whether the signed-in user may perform the operation on the attribute of a new account on the service. */
	public boolean authorizeAttributeAccess(Person person, Service service, String attribute, String operation)
			throws ITIMUIException {
		try {
			return new com.ibm.itim.authorization.AccessAuthority().isAttributeOperationAllowed(user(), service.entity,
					"erAccountItem", attribute, operation);
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/**
	 * Whether the signed-in user may request an account on the service for the person: add an account of the service's
	 * account class with the person its related object (whose relationships, e.g. self, an item's principals name).
	 */
	public boolean authorizeAccountRequest(Service service, Person person) throws ITIMUIException {
		try {
			return new com.ibm.itim.authorization.AccessAuthority().isClassOperationAllowed(user(), person.entity,
					com.ibm.itim.dataservices.model.ProfileLocator.getProfileByName(null, service.getAccountProfileName())
							.getCustomClass(), "add");
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** The names of the services the service needs first on which the person has no account. */
	public java.util.Collection getPrerequisites(Person person, Service service) throws ITIMUIException {
		List<String> missing = new ArrayList<String>();
		try {
			java.util.Set<String> held = new java.util.HashSet<String>();
			for (Account account : person.getAccounts()) {
				held.add(String.valueOf(account.getAttributeValue("erservice")).toLowerCase());
			}
			for (Object o : new com.ibm.itim.dataservices.model.domain.ServiceSearch().lookup(service.getDN()).getPrerequisites()) {
				com.ibm.itim.dataservices.model.DirectoryObjectEntity pre = (com.ibm.itim.dataservices.model.DirectoryObjectEntity) o;
				if (!held.contains(pre.getDistinguishedName().getAsString().toLowerCase())) {
					missing.add(pre.getDirectoryObject().getName());
				}
			}
		} catch (ITIMUIException e) {
			throw e;
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
		return missing;
	}

	/** Whether accounts of the category on the service keep out of password synchronization (its type bypasses it). */
	public boolean isExcludedFromPasswordSynch(String category, String serviceDN) throws ITIMUIException {
		return "true".equalsIgnoreCase(new Service(DirectoryObject.lookup(serviceDN)).getServiceType(false).getServiceProfile()
				.getProperties().getProperty("com.ibm.itim.remoteservices.ResourceProperties.BYPASS_PASSWORD_SYNCH"));
	}

	/** The ownership types (and account categories) the signed-in user may give the person's account on the service. */
	public java.util.Collection<OwnershipType> getAuthorizedOwnershipTypes(Service service, Person person) throws ITIMUIException {
		List<OwnershipType> types = new ArrayList<OwnershipType>();
		try {
			for (Object o : new com.ibm.itim.dataservices.model.domain.OwnershipTypeConfiguration(ItimSystem.tenant().first())
					.getOwnershipTypesAndCategories()) {
				types.add(new OwnershipType((com.ibm.itim.dataservices.model.domain.OwnershipType) o));
			}
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
		return types;
	}

	private com.ibm.itim.dataservices.model.system.SystemUserEntity user() throws ITIMUIException {
		return (com.ibm.itim.dataservices.model.system.SystemUserEntity) system.getLoggedInITIMAccount().entity;
	}

	/** Whether the signed-in user may search the person's accounts. */
	public boolean authorizeAccountSearch(Person person) throws ITIMUIException {
		try {
			return new com.ibm.itim.authorization.AccessAuthority().isClassOperationAllowed(user(), person.entity,
					"erAccountItem", "search");
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** How the credentials of accounts stand in the vault. */
	public enum CredentialStatus {
		NONE, INCLUSIVE, CHECKED_OUT
	}

	/** CHECKED_OUT when a credential of the accounts is checked out, else INCLUSIVE when one is shared (not exclusive), else NONE. */
	public CredentialStatus getCredentialStatus(java.util.Collection accounts) throws ITIMUIException {
		CredentialStatus status = CredentialStatus.NONE;
		for (Object o : accounts) {
			com.ibm.itim.ui.api.pim.Credential credential = ((Account) o).getCredential();
			if (credential != null && credential.isCheckedOut()) {
				return CredentialStatus.CHECKED_OUT;
			}
			if (credential != null && credential.getCredentialSetting() != null && !credential.getCredentialSetting().isExclusive()) {
				status = CredentialStatus.INCLUSIVE;
			}
		}
		return status;
	}

	/**
	 * A password for restoring the accounts (the first one an account's service generates that the password rules of
	 * all their services take; else the refusal of the last), none for no account.
	 */
	public String generatePasswordForRestore(List<Account> accounts) throws ITIMUIException {
		ITIMUIException refused = null;
		for (Account account : accounts) {
			String password = account.getService().generatePassword();
			try {
				validatePassword(accounts, password);
				return password;
			} catch (com.ibm.itim.ui.exception.ITIMUIRecoverableException e) {
				refused = e; // a rule of another account's service refuses it
			}
		}
		if (refused != null) {
			throw refused;
		}
		return null;
	}

	/** Refuses the password when it breaks a rule, set (-1, "" and false are unset), of the accounts' combined policy. */
	public void validatePassword(List<Account> accounts, String password) throws ITIMUIException {
		Person owner = accounts.isEmpty() ? null : accounts.get(0).getOwner();
		if (owner == null) {
			return;
		}
		java.util.Map<String, Object> rules = owner.getCombinedPasswordPolicy(accounts).getRuleMap(null);
		List<com.ibm.passwordrules.Rule> list = new ArrayList<com.ibm.passwordrules.Rule>();
		int n;
		if ((n = (Integer) rules.get("MINIMUM_LENGTH")) >= 0) list.add(new com.ibm.passwordrules.standard.MinLengthConstraint(n));
		if ((n = (Integer) rules.get("MAXIMUM_LENGTH")) >= 0) list.add(new com.ibm.passwordrules.standard.MaxLengthConstraint(n));
		if ((n = (Integer) rules.get("MAXIMUM_REPEATED_CHARACTERS")) >= 0) list.add(new com.ibm.passwordrules.standard.MaxSequentialCharacters(n));
		if ((n = (Integer) rules.get("MINIMUM_UNIQUE_CHARACTERS")) >= 0) list.add(new com.ibm.passwordrules.standard.MinDistinctCharacters(n));
		if ((n = (Integer) rules.get("MINIMUM_ALPHANUMERIC_CHARACTERS")) >= 0) list.add(new com.ibm.passwordrules.standard.MinAlphabeticCharacters(n));
		if ((n = (Integer) rules.get("MINIMUM_NUMERIC_CHARACTERS")) >= 0) list.add(new com.ibm.passwordrules.standard.MinDigitCharacters(n));
		String t;
		if (!(t = (String) rules.get("INVALID_CHARACTERS")).isEmpty()) list.add(new com.ibm.passwordrules.standard.MayNotContain(t.toCharArray()));
		if (!(t = (String) rules.get("REQUIRED_CHARACTERS")).isEmpty()) list.add(new com.ibm.passwordrules.standard.MustContain(t));
		if (!(t = (String) rules.get("RESTRICTED_TO_CHARACTERS")).isEmpty()) list.add(new com.ibm.passwordrules.standard.RestrictedTo(t));
		if (!(t = (String) rules.get("STARTS_WITH_CHARACTERS")).isEmpty()) list.add(new com.ibm.passwordrules.standard.StartsWithChar(t));
		if ((n = (Integer) rules.get("REPEATED_HISTORY_LENGTH")) >= 0) list.add(new com.ibm.passwordrules.standard.NotRepeated(n));
		if ((n = (Integer) rules.get("REVERSED_HISTORY_LENGTH")) >= 0) list.add(new com.ibm.passwordrules.standard.NotReversed(n));
		if ((Boolean) rules.get("USER_NAME_DISALLOWED")) list.add(new com.ibm.passwordrules.standard.NotUserName());
		if ((Boolean) rules.get("USER_NAME_CASE_INSENSITIVE_DISALLOWED")) list.add(new com.ibm.passwordrules.standard.NotUserNameCaseInsensitive());
		if ((Boolean) rules.get("USER_ID_DISALLOWED")) list.add(new com.ibm.passwordrules.standard.NotUserID());
		if ((Boolean) rules.get("USER_ID_CASE_INSENSITIVE_DISALLOWED")) list.add(new com.ibm.passwordrules.standard.NotUserIDCaseInsensitive());
		if ((Boolean) rules.get("PASSWORD_COMPLEXITY")) list.add(new com.ibm.passwordrules.standard.PasswordComplexity());
		if ((Boolean) rules.get("DICTIONARY_DISALLOWED")) list.add(new com.ibm.passwordrules.standard.NotInDictionary());
		try {
			for (Account account : accounts) {
				com.ibm.passwordrules.ValidationInfo info;
				if (account.entity instanceof com.ibm.itim.dataservices.model.domain.AccountEntity) {
					info = new com.ibm.itim.policy.PasswordRuleValidation(
							(com.ibm.itim.dataservices.model.domain.AccountEntity) account.entity);
				} else { // the sign-on account: its user ID, its owner and its passwords before
					final List history = new ArrayList(account.entity.getDirectoryObject().getHistoricalPasswords());
					java.util.HashMap<String, Object> values = new java.util.HashMap<String, Object>();
					values.put("uid", account.entity.getDirectoryObject().getAttribute("eruid").getString());
					com.ibm.itim.dataservices.model.domain.PersonEntity person = ((com.ibm.itim.dataservices.model.system.SystemUserEntity) account.entity).getOwner();
					if (person != null) {
						values.put("name", person.getDirectoryObject().getName());
						values.put("OWNER_DN", person.getDistinguishedName());
					}
					info = new com.ibm.itim.policy.PasswordRuleValidation(values) {
						public List getPasswordHistory() {
							return history;
						}
					};
				}
				for (com.ibm.passwordrules.Rule rule : list) {
					rule.validate(password, info);
				}
			}
		} catch (com.ibm.passwordrules.InvalidPasswordException e) {
			String reason = e.getReason();
			throw new com.ibm.itim.ui.exception.ITIMUIRecoverableException(
					com.ibm.passwordrules.standard.MinLengthConstraint.TOO_SHORT.equals(reason) ? "CHANGE_PASSWORD_RULE_MISMATCH_MINLENGTH"
							: com.ibm.passwordrules.standard.MaxLengthConstraint.TOO_LONG.equals(reason)
									? "CHANGE_PASSWORD_RULE_MISMATCH_MAXLENGTH" // else the rule's own reason, when the console tells it
									: java.util.ResourceBundle.getBundle(com.ibm.itim.ui.resources.UIMessageResources.class.getName()).containsKey(reason)
											? reason : "CHANGE_PASSWORD_RULE_VIOLATE");
		} catch (com.ibm.itim.exception.ITIMException e) {
			throw new ITIMUIException(e);
		}
	}

	/**
	 * The account's compliance with the provisioning policies, with the values given (AccountAuthority): 1 compliant,
	 * 2 disallowed, 3 noncompliant with the changes that give it the values its owner's entitlement makes mandatory.
	 * An ownerless account's, a console account's, or one whose policies could not be weighed, is the one the server last recorded
	 * (eraccountcompliance), with no changes.
	 */
	public com.ibm.itim.apps.provisioning.Compliance checkAccountCompliance(Account account,
			com.ibm.itim.common.AttributeValues values) throws ITIMUIException {
		try {
			if (account.entity instanceof com.ibm.itim.dataservices.model.domain.AccountEntity
					&& ((com.ibm.itim.dataservices.model.domain.AccountEntity) account.entity).getOwner() != null) {
				com.ibm.itim.dataservices.model.domain.AccountEntity entity = (com.ibm.itim.dataservices.model.domain.AccountEntity) account.entity;
				com.ibm.itim.policy.dynanalysis.AccountCompliance compliance = com.ibm.itim.policy.dynanalysis.AccountAuthority
						.evaluateCompliance(entity.getService(), entity.getOwner(), values, null);
				if (compliance.getComplianceState() != 3) { // its states 0 compliant, 1 noncompliant, 2 disallowed
					return new com.ibm.itim.apps.provisioning.Compliance(new int[] { 1, 3, 2 }[compliance.getComplianceState()],
							compliance.getRequiredChanges());
				}
			}
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
		return new com.ibm.itim.apps.provisioning.Compliance(account.getAccountComplianceStatus(),
				new com.ibm.itim.common.AttributeChanges());
	}
}
