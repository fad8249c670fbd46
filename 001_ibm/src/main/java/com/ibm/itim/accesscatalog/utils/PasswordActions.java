package com.ibm.itim.accesscatalog.utils;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.provisioning.PasswordRuleException;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.dataservices.model.DirectoryObject;
import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DirectoryObjectSearch;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.Account;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.system.SystemUserEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.policy.PasswordRuleValidation;
import com.ibm.itim.util.Response;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.passwordrules.InvalidPasswordException;
import com.ibm.passwordrules.Rule;
import com.ibm.passwordrules.ValidationInfo;
import com.ibm.passwordrules.standard.MaxLengthConstraint;
import com.ibm.passwordrules.standard.MaxSequentialCharacters;
import com.ibm.passwordrules.standard.MayNotContain;
import com.ibm.passwordrules.standard.MinAlphabeticCharacters;
import com.ibm.passwordrules.standard.MinDigitCharacters;
import com.ibm.passwordrules.standard.MinDistinctCharacters;
import com.ibm.passwordrules.standard.MinLengthConstraint;
import com.ibm.passwordrules.standard.MustContain;
import com.ibm.passwordrules.standard.NotInDictionary;
import com.ibm.passwordrules.standard.NotRepeated;
import com.ibm.passwordrules.standard.NotReversed;
import com.ibm.passwordrules.standard.NotUserID;
import com.ibm.passwordrules.standard.NotUserIDCaseInsensitive;
import com.ibm.passwordrules.standard.NotUserName;
import com.ibm.passwordrules.standard.NotUserNameCaseInsensitive;
import com.ibm.passwordrules.standard.PasswordComplexity;
import com.ibm.passwordrules.standard.PasswordRulesInfo;
import com.ibm.passwordrules.standard.RestrictedTo;
import com.ibm.passwordrules.standard.StandardGenerator;
import com.ibm.passwordrules.standard.StartsWithChar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * The password rules of services for access requests. A service's rules are those of the password
 * policy (erPasswordPolicy) that governs it: the one whose erpolicytarget names the service
 * ("0;&lt;service DN&gt;"), else its service type ("1;&lt;profile&gt;"), else all services ("2;*").
 * The policy keeps each rule as "rule.&lt;name&gt;=&lt;value&gt;" in its erproperties (an unset
 * number is -1, an unset text "", an unset prohibition false).
 */
public class PasswordActions {

	private static final String CLASS_NAME = PasswordActions.class.getName();

	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(CLASS_NAME);

	private static final String RULES_NOT_READ = "com.ibm.itim.accesscatalog.utils.PasswordActions.RULES_NOT_READ";

	private static final String PASSWORD_NOT_GENERATED = "com.ibm.itim.policy.PASSWORD_NOT_GENERATED";

	/** How often a generated password that breaks a rule is made again. */
	private static final int GENERATE_ATTEMPTS = 10000;

	/** The rules of the password policy that governs the service (none when no policy does). */
	public PasswordRulesInfo getPasswordRules(ServiceEntity service) throws ApplicationException {
		return new PasswordRulesInfo(rulesOf(service));
	}

	/**
	 * The rules that one password for new accounts on all the services must meet: the rules of
	 * each service's governing policy together.
	 */
	public PasswordRulesInfo getCombinedPasswordRulesForNewAccounts(SystemUserEntity requester, PersonEntity requestee,
			Collection<DistinguishedName> serviceDNs) throws PasswordRuleException, ApplicationException {
		List<Rule> rules = new ArrayList<Rule>();
		for (DistinguishedName serviceDN : serviceDNs) {
			try {
				rules.addAll(rulesOf(new ServiceSearch().lookup(serviceDN)));
			} catch (ITIMException e) {
				throw new PasswordRuleException(RULES_NOT_READ, new Object[] { serviceDN });
			}
		}
		return new PasswordRulesInfo(rules);
	}

	/**
	 * Checks the password of a new account (user id uid, owner requestee) against the rules;
	 * one response, with status false, for each rule broken.
	 */
	public Collection<Response> validatePasswordForNewAccount(SystemUserEntity requester, PersonEntity requestee,
			ServiceEntity service, String uid, String password, PasswordRulesInfo rules) throws ApplicationException {
		return validatePassword(requester, requestee, service, uid, password, rules, null);
	}

	/**
	 * As for a new account, with the passwords the account had (PasswordHistoryItem, the latest first; null for
	 * none), as a console account's, which has no account entity, are checked.
	 */
	public Collection<Response> validatePassword(SystemUserEntity requester, PersonEntity requestee, ServiceEntity service,
			String uid, String password, PasswordRulesInfo rules, final List history) throws ApplicationException {
		HashMap<String, Object> info = new HashMap<String, Object>();
		info.put("uid", uid);
		if (requestee != null) {
			info.put("name", requestee.getDirectoryObject().getName());
			info.put("OWNER_DN", requestee.getDistinguishedName());
			info.put("OWNER_ATTRIBUTES", requestee.getDirectoryObject().getAttributes());
		}
		if (requester != null) {
			info.put("REQUESTER_DN", requester.getDistinguishedName());
		}
		if (service != null) {
			info.put("SERVICE_ATTRIBUTES", service.getDirectoryObject().getAttributes());
		}
		return check(password, rules, new PasswordRuleValidation(info) {
			public List getPasswordHistory() {
				return history;
			}
		});
	}

	/**
	 * Checks a new password of an existing account against the rules, with the account's own
	 * history, owner and user id (uid when given).
	 */
	public Collection<Response> validatePasswordForExistingAccount(SystemUserEntity requester, PersonEntity requestee,
			ServiceEntity service, String uid, Account account, String password, PasswordRulesInfo rules)
			throws ApplicationException {
		final PasswordRuleValidation accountInfo;
		try {
			accountInfo = new PasswordRuleValidation(new AccountEntity(account),
					requester == null ? null : requester.getDistinguishedName());
		} catch (ITIMException e) {
			throw new ApplicationException(e.getMessage(), e);
		}
		if (uid == null || uid.equals(account.getUserId())) {
			return check(password, rules, accountInfo);
		}
		// The request gives the account a new user id: the rules see that one.
		return check(password, rules, new ValidationInfo() {
			public Object getContext(String key) {
				return accountInfo.getContext(key);
			}

			public List getPasswordHistory() {
				return accountInfo.getPasswordHistory();
			}

			public String getUserID() {
				return uid;
			}

			public String getUserName() {
				return accountInfo.getUserName();
			}

			public DistinguishedName getUserDN() {
				return accountInfo.getUserDN();
			}

			public java.util.Date getLastPasswordChangedDate() {
				return accountInfo.getLastPasswordChangedDate();
			}

			public DistinguishedName getLastPasswordChangedBy() {
				return accountInfo.getLastPasswordChangedBy();
			}

			public DistinguishedName getRequesterDN() {
				return accountInfo.getRequesterDN();
			}

			public String getOwnershipType() {
				return accountInfo.getOwnershipType();
			}
		});
	}

	/** A password for a new account on the service that meets the rules of its governing policy. */
	public String generatePassword(ServiceEntity service) throws ApplicationException {
		List<Rule> rules = rulesOf(service);
		for (int i = 0; i < GENERATE_ATTEMPTS; i++) {
			StandardGenerator generator = new StandardGenerator();
			generator.initialize(null);
			for (Rule rule : rules) {
				rule.constrain(generator);
			}
			String password = generator.generate();
			if (password != null && password.length() > 0 && check(password, new PasswordRulesInfo(rules), null).isEmpty()) {
				return password;
			}
		}
		throw new PasswordRuleException(PASSWORD_NOT_GENERATED, new Object[] { service.getDistinguishedName() });
	}

	/** One response (status false, the reason of the rule) for each rule the password breaks. */
	private static Collection<Response> check(String password, PasswordRulesInfo rules, ValidationInfo info) {
		Collection<Response> broken = new ArrayList<Response>();
		for (Rule rule : rules.getRules()) {
			try {
				rule.validate(password == null ? "" : password, info);
			} catch (InvalidPasswordException e) {
				broken.add(new Response(false, e.getReason(), new Object[0]));
			}
		}
		return broken;
	}

	/** The rules of the password policy that governs the service. */
	private static List<Rule> rulesOf(ServiceEntity service) throws ApplicationException {
		List<Rule> rules = new ArrayList<Rule>();
		DirectoryObject policy = governingPolicy(service);
		if (policy == null) {
			return rules;
		}
		int n;
		if ((n = number(policy, "MINIMUM_LENGTH")) >= 0) rules.add(new MinLengthConstraint(n));
		if ((n = number(policy, "MAXIMUM_LENGTH")) >= 0) rules.add(new MaxLengthConstraint(n));
		if ((n = number(policy, "MAXIMUM_REPEATED_CHARACTERS")) >= 0) rules.add(new MaxSequentialCharacters(n));
		if ((n = number(policy, "MINIMUM_UNIQUE_CHARACTERS")) >= 0) rules.add(new MinDistinctCharacters(n));
		if ((n = number(policy, "MINIMUM_ALPHANUMERIC_CHARACTERS")) >= 0) rules.add(new MinAlphabeticCharacters(n));
		if ((n = number(policy, "MINIMUM_NUMERIC_CHARACTERS")) >= 0) rules.add(new MinDigitCharacters(n));
		if ((n = number(policy, "REPEATED_HISTORY_LENGTH")) >= 0) rules.add(new NotRepeated(n));
		if ((n = number(policy, "REVERSED_HISTORY_LENGTH")) >= 0) rules.add(new NotReversed(n));
		String t;
		if ((t = rule(policy, "INVALID_CHARACTERS")) != null) rules.add(new MayNotContain(t.toCharArray()));
		if ((t = rule(policy, "REQUIRED_CHARACTERS")) != null) rules.add(new MustContain(t));
		if ((t = rule(policy, "RESTRICTED_TO_CHARACTERS")) != null) rules.add(new RestrictedTo(t));
		if ((t = rule(policy, "STARTS_WITH_CHARACTERS")) != null) rules.add(new StartsWithChar(t));
		if (flag(policy, "USER_NAME_DISALLOWED")) rules.add(new NotUserName());
		if (flag(policy, "USER_NAME_CASE_INSENSITIVE_DISALLOWED")) rules.add(new NotUserNameCaseInsensitive());
		if (flag(policy, "USER_ID_DISALLOWED")) rules.add(new NotUserID());
		if (flag(policy, "USER_ID_CASE_INSENSITIVE_DISALLOWED")) rules.add(new NotUserIDCaseInsensitive());
		if (flag(policy, "PASSWORD_COMPLEXITY")) rules.add(new PasswordComplexity());
		if (flag(policy, "DICTIONARY_DISALLOWED")) rules.add(new NotInDictionary());
		return rules;
	}

	/**
	 * The policy naming the service, else its type, else all services; null when none does (the policy
	 * for all services when no service is given).
	 */
	private static DirectoryObject governingPolicy(ServiceEntity service) throws ApplicationException {
		DirectoryObject serviceObject = service == null ? null : service.getDirectoryObject();
		List<DirectoryObject> policies = new ArrayList<DirectoryObject>();
		try {
			SearchResultsIterator it = new DirectoryObjectSearch().fetch(serviceObject != null ? serviceObject.getTenantDN()
					: com.ibm.itim.dataservices.dit.DITLayoutManager.getInstance().getLayout().getNamingAuthority().getTenantDN(null),
					"(objectclass=erPasswordPolicy)", new SearchParameters()).iterator();
			while (it.hasNext()) {
				policies.add(((DirectoryObjectEntity) it.next()).getDirectoryObject());
			}
		} catch (ITIMException e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "governingPolicy", e);
			throw new ApplicationException(RULES_NOT_READ, new Object[] { service == null ? null : service.getDistinguishedName() }, e);
		}
		String[] targets = service == null ? new String[] { "2;*" } : new String[] { "0;" + service.getDistinguishedName().getAsString(),
				"1;" + serviceObject.getProfileName(), "2;*" };
		for (String target : targets) {
			for (DirectoryObject policy : policies) {
				AttributeValue av = policy.getAttribute("erpolicytarget");
				if (av != null) {
					for (Object value : av.getValues()) {
						if (target.equalsIgnoreCase(String.valueOf(value))) {
							return policy;
						}
					}
				}
			}
		}
		return null;
	}

	/** The value of the policy's rule, null when unset or empty. */
	private static String rule(DirectoryObject policy, String name) {
		AttributeValue av = policy.getAttribute("erproperties");
		if (av != null) {
			String prefix = "rule." + name + "=";
			for (Object v : av.getValues()) {
				String s = String.valueOf(v);
				if (s.startsWith(prefix) && s.length() > prefix.length()) {
					return s.substring(prefix.length());
				}
			}
		}
		return null;
	}

	private static int number(DirectoryObject policy, String name) {
		String v = rule(policy, name);
		try {
			return v == null ? -1 : Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static boolean flag(DirectoryObject policy, String name) {
		return Boolean.parseBoolean(rule(policy, name));
	}
}
