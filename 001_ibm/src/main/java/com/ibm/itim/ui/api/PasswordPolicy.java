package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIRecoverableException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A password policy (erPasswordPolicy): its rules, each kept as "rule.&lt;text key&gt;=value" in
 * the policy's erproperties; an unset number rule is -1, an unset text rule "".
 */
public class PasswordPolicy extends Policy {

	/** The number rules, the text rules and the prohibitions, by their text keys, in the console's order. */
	private static final String[] NUMBERS = { "MINIMUM_LENGTH", "MAXIMUM_LENGTH", "MAXIMUM_REPEATED_CHARACTERS",
			"MINIMUM_UNIQUE_CHARACTERS", "MINIMUM_ALPHANUMERIC_CHARACTERS", "MINIMUM_NUMERIC_CHARACTERS",
			"REPEATED_HISTORY_LENGTH", "REVERSED_HISTORY_LENGTH" };
	private static final String[] TEXTS = { "INVALID_CHARACTERS", "REQUIRED_CHARACTERS", "RESTRICTED_TO_CHARACTERS",
			"STARTS_WITH_CHARACTERS" };
	private static final String[] FLAGS = { "USER_NAME_DISALLOWED", "USER_NAME_CASE_INSENSITIVE_DISALLOWED",
			"USER_ID_DISALLOWED", "USER_ID_CASE_INSENSITIVE_DISALLOWED", "PASSWORD_COMPLEXITY", "DICTIONARY_DISALLOWED" };

	/** A rule that the installation adds to the standard ones ("custom.&lt;name&gt;"). */
	public static class CustomPasswordRule {
		private final String name;
		private Object value;

		CustomPasswordRule(String name, Object value) {
			this.name = name;
			this.value = value;
		}

		public void setValue(Object value) {
			this.value = value;
		}
	}

	PasswordPolicy(DirectoryObjectEntity entity) {
		super(entity);
	}

	String category() {
		return "passwordpolicy";
	}

	/** Whether this is a global policy: one for all services (target "2;*"), which governs services no other policy covers. */
	public boolean isGlobalPolicy() {
		return isAllServiceTypes();
	}

	private void rule(String key, Object value) {
		setProperty("rule." + key, value == null ? null : String.valueOf(value));
	}

	/** The rules by their text keys: numbers (Integer), texts (String) and prohibitions (Boolean). */
	public Map<String, Object> getRuleMap(Locale locale) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (String k : NUMBERS) {
			map.put(k, intValue(getProperty("rule." + k), -1));
		}
		for (String k : TEXTS) {
			String v = getProperty("rule." + k);
			map.put(k, v == null ? "" : v);
		}
		for (String k : FLAGS) {
			map.put(k, Boolean.parseBoolean(getProperty("rule." + k)));
		}
		return map;
	}

	/** Sets the rules from a map that getRuleMap gave. */
	public void setRulesFromMap(Map<String, Object> rules) {
		for (Map.Entry<String, Object> e : rules.entrySet()) {
			rule(e.getKey(), e.getValue());
		}
	}

	public void setMinLength(Integer n) {
		rule(NUMBERS[0], n);
	}

	public void setMaxLength(Integer n) {
		rule(NUMBERS[1], n);
	}

	public void setMaxRepeatedCharacters(Integer n) {
		rule(NUMBERS[2], n);
	}

	public void setMinUniqueCharacters(Integer n) {
		rule(NUMBERS[3], n);
	}

	public void setMinAlphanumCharacters(Integer n) {
		rule(NUMBERS[4], n);
	}

	public void setMinNumericCharacters(Integer n) {
		rule(NUMBERS[5], n);
	}

	public void setRepeatedHistoryLength(Integer n) {
		rule(NUMBERS[6], n);
	}

	public void setReversedHistoryLength(Integer n) {
		rule(NUMBERS[7], n);
	}

	public void setInvalidCharacters(String s) {
		rule(TEXTS[0], s);
	}

	public void setRequiredCharacters(String s) {
		rule(TEXTS[1], s);
	}

	public void setRestrictedToCharacters(String s) {
		rule(TEXTS[2], s);
	}

	public void setStartsWithCharacters(String s) {
		rule(TEXTS[3], s);
	}

	public void setUserNameAllowed(boolean b) {
		rule(FLAGS[0], !b);
	}

	public void setUserNameAllowedCaseInsensitive(boolean b) {
		rule(FLAGS[1], !b);
	}

	public void setUserIdAllowed(boolean b) {
		rule(FLAGS[2], !b);
	}

	public void setUserIdAllowedCaseInsensitive(boolean b) {
		rule(FLAGS[3], !b);
	}

	public void setPasswordComplexity(boolean b) {
		rule(FLAGS[4], b);
	}

	/** Whether a dictionary of disallowed words is set up: the password dictionary holds words. */
	public boolean isDictionaryInUse() {
		return com.ibm.itim.dataservices.model.policy.PasswordDictionary.getInstance().isInUse();
	}

	public void setInDictionaryAllowed(boolean b) {
		rule(FLAGS[5], !b);
	}

	/** The installation's own rules. */
	public List<CustomPasswordRule> getCustomRules(Locale locale) {
		List<CustomPasswordRule> list = new ArrayList<CustomPasswordRule>();
		Object av = getAttribute("erproperties");
		if (av != null) {
			for (Object v : ((com.ibm.itim.common.AttributeValue) av).getValues()) {
				String s = String.valueOf(v);
				if (s.startsWith("custom.")) {
					int eq = s.indexOf('=');
					list.add(new CustomPasswordRule(s.substring(7, eq), s.substring(eq + 1)));
				}
			}
		}
		return list;
	}

	public void setCustomRules(List<CustomPasswordRule> rules) {
		for (CustomPasswordRule r : rules) {
			setProperty("custom." + r.name, r.value);
		}
	}

	/** Checks that the rules fit together: the minimum length is not over the maximum. */
	public void validate() throws ITIMUIException {
		int min = intValue(getProperty("rule." + NUMBERS[0]), -1);
		int max = intValue(getProperty("rule." + NUMBERS[1]), -1);
		if (min >= 0 && max >= 0 && min > max) {
			throw new ITIMUIRecoverableException("CHANGE_PASSWORD_RULE_MISMATCH_MAXLENGTH");
		}
	}

	/** Writes the policy: a new one into the default organization's policies, else its changes. */
	public void save() throws ITIMUIException {
		if (getDN() == null) {
			create(unit);
		} else {
			update();
		}
	}

	/** Whether the signed-in caller may delete the policy. */
	public boolean isDeleteAllowed() throws ITIMUIException {
		return isOperationAllowed("remove");
	}

	/** Whether the signed-in caller may change the policy. */
	public boolean isChangeAllowed() throws ITIMUIException {
		return isOperationAllowed("modify");
	}

	/** The business unit a new policy is made in (the default organization when none is set). */
	private BusinessUnit unit;

	public void setBusinessUnit(BusinessUnit unit) {
		this.unit = unit;
	}

	/** Whether the signed-in caller may create a password policy in the policy's business unit (the default organization when none is set). */
	public boolean isCreateAllowed() throws ITIMUIException {
		BusinessUnit u = unit != null ? unit : new BusinessUnit(lookup(ItimSystem.rootOrganization().getAsString()));
		return u.isChildOperationAllowed("erPasswordPolicy", "add");
	}
}
