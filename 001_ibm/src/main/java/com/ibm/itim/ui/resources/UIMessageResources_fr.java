package com.ibm.itim.ui.resources;

import java.util.ListResourceBundle;

/**
 * This class provides the key values for obtaining resources for use by errors
 * and warnings.
 */
public class UIMessageResources_fr extends ListResourceBundle {
	/**
	 * Because the parts are all literals, the compiler joins them into a single constant string.
	 * Classes that read this field get the joined text copied in at their own compile time.
	 */
	public static final String COPYRIGHT = "Eléments sous licence - Propriété d'IBM "
			+ "(5698-FRA) (C) Copyright IBM Corp. (2000). All Rights Reserved US Government "
			+ "Users Restricted Rights - Use, duplication, or disclosure restricted by GSA "
			+ "ADP Schedule Contract with IBM Corp.";

	/**
	 * This is a fixed literal, not read from getClass(), so renaming or moving the class leaves it
	 * out of step. The "_fr" suffix follows the ResourceBundle naming scheme, where a base name
	 * plus a locale suffix selects the French variant.
	 */
	public static final String CLASS_NAME = "com.ibm.itim.ui.resources.UIMessageResources_fr";

	// Message keys for errors and warnings
	public static final String ERROR_ACCOUNT_RETRIEVE = "ERROR_ACCOUNT_RETRIEVE";
	/**
	 * Each key's string value equals its field name exactly. Java field names are unique, so every
	 * key text is unique too. If two constants shared a value, they would resolve to the same
	 * message. These are compile-time constants, so callers hold a copied value. Changing a value
	 * means recompiling every class that uses it, or those classes keep looking up the old key.
	 */
	public static final String ERROR_CREATE_ACCOUNT = "ERROR_CREATE_ACCOUNT";
	public static final String ERROR_PASSWORDS_DO_NOT_MATCH = "ERROR_PASSWORDS_DO_NOT_MATCH";
	public static final String ERROR_CHANGE_ACCOUNT = "ERROR_CHANGE_ACCOUNT";
	public static final String ERROR_DELETE_ACCOUNT = "ERROR_DELETE_ACCOUNT";
	public static final String ERROR_SUSPEND_ACCOUNT = "ERROR_SUSPEND_ACCOUNT";
	public static final String ERROR_RESTORE_ACCOUNT = "ERROR_RESTORE_ACCOUNT";
	public static final String ERROR_NO_ACCT_FOUND = "ERROR_NO_ACCT_FOUND";
	public static final String ERROR_NO_SUB_FOUND = "ERROR_NO_SUB_FOUND";
	public static final String ERROR_ASSIGNING_ACCOUNT = "ERROR_ASSIGNING_ACCOUNT";
	public static final String ERROR_GENERATING_PASSWORD = "ERROR_GENERATING_PASSWORD";
	public static final String ERROR_DETERMINING_PASSWORD_RULES = "ERROR_DETERMINING_PASSWORD_RULES";
	/**
	 * This key and ERROR_CHANGE_PASSWORD below are separate keys. A caller that switches from one
	 * to the other gets a different message entry.
	 */
	public static final String PASSWORD_CHANGE_FAILED = "PASSWORD_CHANGE_FAILED";
	public static final String LOGIN_FAILED_AFTER_PASSWORD_CHANGE = "LOGIN_FAILED_AFTER_PASSWORD_CHANGE";
	public static final String ERROR_BULK_CHANGE_PASSWORD = "ERROR_BULK_CHANGE_PASSWORD";
	public static final String ERROR_PASSWORD_POLICY_MISMATCH = "ERROR_PASSWORD_POLICY_MISMATCH";
	public static final String ERROR_PASSWORD_POLICY_FAILURE = "ERROR_PASSWORD_POLICY_FAILURE";
	public static final String ERROR_CHANGE_PASSWORD = "ERROR_CHANGE_PASSWORD";
	public static final String ERROR_ASSIGNING_ACCOUNT_OWNER_EXISTS = "ERROR_ASSIGNING_ACCOUNT_OWNER_EXISTS";
	public static final String MANAGER_NO_SUBORDINATES = "MANAGER_NO_SUBORDINATES";
	public static final String SELF_NO_ACCOUNTS = "SELF_NO_ACCOUNTS";
	public static final String MANAGER_NO_ACCOUNTS = "MANAGER_NO_ACCOUNTS";
	public static final String CHPASS_SELECT_ONE_ACCOUNT = "CHPASS_SELECT_ONE_ACCOUNT";
	public static final String CHPASS_RULES_CONFLICT = "CHPASS_RULES_CONFLICT";
	public static final String PASSWORD_WIZARD_STEP_UNVISITED = "PASSWORD_WIZARD_STEP_UNVISITED";
	public static final String ERROR_ORPHANING_ACCOUNT = "ERROR_ORPHANING_ACCOUNT";
	public static final String ERROR_VALIDATING_PASSWORD = "ERROR_VALIDATING_PASSWORD";
	/**
	 * These three keys share a stem and differ only by suffix. Each is looked up on its own, so
	 * adding, renaming or removing one does not affect the other two.
	 */
	public static final String ERROR_NOT_AUTHORIZED_ACCOUNT_ITEMS = "ERROR_NOT_AUTHORIZED_ACCOUNT_ITEMS";
	public static final String ERROR_NOT_AUTHORIZED_ACCOUNT_NUMBER = "ERROR_NOT_AUTHORIZED_ACCOUNT_NUMBER";
	public static final String ERROR_NOT_AUTHORIZED_ACCOUNT_ALL = "ERROR_NOT_AUTHORIZED_ACCOUNT_ALL";
	public static final String ERROR_NOT_AUTHORIZED_REQUEST_ACCOUNT_FOR = "ERROR_NOT_AUTHORIZED_REQUEST_ACCOUNT_FOR";
	public static final String ERROR_NOT_AUTHORIZED_REQUEST_ACCOUNT_ON = "ERROR_NOT_AUTHORIZED_REQUEST_ACCOUNT_ON";
	public static final String ERROR_ACCOUNT_USER_ID_TAKEN = "ERROR_ACCOUNT_USER_ID_TAKEN";
	public static final String ERROR_ACCOUNT_NOT_FOUND = "ERROR_ACCOUNT_NOT_FOUND";
	public static final String ERROR_CHANGE_PASSWORD_AUTHORIZATION = "ERROR_CHANGE_PASSWORD_AUTHORIZATION";
	public static final String ERROR_CHANGE_PASSWORD_AUTHORIZATION_BY_ACCOUNT = "ERROR_CHANGE_PASSWORD_AUTHORIZATION_BY_ACCOUNT";
	public static final String ERROR_CHANGE_PASSWORD_AUTHORIZATION_BY_USER = "ERROR_CHANGE_PASSWORD_AUTHORIZATION_BY_USER";
	public static final String WARN_PASSWORD_IGNORED = "WARN_PASSWORD_IGNORED";
	public static final String ERROR_SYNC_PASSWORD_INVALID_FOR_REQUEST = "ERROR_SYNC_PASSWORD_INVALID_FOR_REQUEST";
	public static final String ERROR_RETRIEVE_ACCOUNT_ATTRS = "ERROR_RETRIEVE_ACCOUNT_ATTRS";
	public static final String ERROR_RETRIEVE_POLICY_ACCESS_RIGHTS = "ERROR_RETRIEVE_POLICY_ACCESS_RIGHTS";
	public static final String ERROR_CHECKING_COMPLIANCE_ACCOUNT = "ERROR_CHECKING_COMPLIANCE_ACCOUNT";
	public static final String ERROR_NOT_AUTHORIZED_VIEW_NONCOMPLIANT_ATTRIBUTES_ALL = "ERROR_NOT_AUTHORIZED_VIEW_NONCOMPLIANT_ATTRIBUTES_ALL";
	public static final String ERROR_ITIM_ACCOUNT_CANNOT_BE_TRANSFERRED = "ERROR_ITIM_ACCOUNT_CANNOT_BE_TRANSFERRED";
	public static final String ERROR_NONCOMPLIANT_VALUES_MUST_ACCEPT = "ERROR_NONCOMPLIANT_VALUES_MUST_ACCEPT";
	public static final String ERROR_NONCOMPLIANT_VALUES_CAN_IGNORE = "ERROR_NONCOMPLIANT_VALUES_CAN_IGNORE";
	public static final String WARNING_ACCOUNT_DISALLOWED = "WARNING_ACCOUNT_DISALLOWED";
	public static final String WARNING_ACCOUNT_UNKNOWN = "WARNING_ACCOUNT_UNKNOWN";
	public static final String WARNING_GROUP_DISALLOWED = "WARNING_GROUP_DISALLOWED";
	public static final String MANAGER_NO_ACCOUNTS_CHANGE_PASSWORD = "MANAGER_NO_ACCOUNTS_CHANGE_PASSWORD";
	public static final String ERROR_DISPLAYING_NEW_ACCOUNT_FORM_DATA = "ERROR_DISPLAYING_NEW_ACCOUNT_FORM_DATA";
	public static final String ERROR_MISSING_SERVICE_PREREQS = "ERROR_MISSING_SERVICE_PREREQS";
	public static final String ERROR_NOT_PROVISIONED_FOR_ACCOUNT = "ERROR_NOT_PROVISIONED_FOR_ACCOUNT";
	public static final String ERROR_CREATE_PASSWORD_POLICY_NOT_AUTHORIZED = "ERROR_CREATE_PASSWORD_POLICY_NOT_AUTHORIZED";
	/**
	 * The CONSOLEUI_ and SSUI_ prefixes make these two separate keys, even though the rest of the
	 * name is the same. Each one needs its own message entry.
	 */
	public static final String CONSOLEUI_CHANGE_USER_ID_ACCOUNTS_IN_USE = "CONSOLEUI_CHANGE_USER_ID_ACCOUNTS_IN_USE";
	public static final String SSUI_CHANGE_USER_ID_ACCOUNTS_IN_USE = "SSUI_CHANGE_USER_ID_ACCOUNTS_IN_USE";
	public static final String ERROR_ASSIGNING_ACCOUNT_CREDENTIAL_EXISTS = "ERROR_ASSIGNING_ACCOUNT_CREDENTIAL_EXISTS";
	public static final String ERROR_CHANGE_PWD_NEXT_LOGON_CANNOT_BE_SET = "ERROR_CHANGE_PWD_NEXT_LOGON_CANNOT_BE_SET";
	public static final String ERROR_VALIDATING_SQL_QUERY = "ERROR_VALIDATING_SQL_QUERY";
	public static final String ERROR_CREATE_SERVICE = "ERROR_CREATE_SERVICE";
	public static final String ERROR_CHANGE_SERVICE = "ERROR_CHANGE_SERVICE";
	public static final String ERROR_DELETE_SERVICE = "ERROR_DELETE_SERVICE";
	public static final String CHANGE_SERVICE_CIRC_DEPENDENCY = "CHANGE_SERVICE_CIRC_DEPENDENCY";
	public static final String ERROR_PERFORMING_RECON = "ERROR_PERFORMING_RECON";
	public static final String ERROR_GETTING_SERVICE_TYPES = "ERROR_GETTING_SERVICE_TYPES";
	public static final String TEST_CONNECTION_FAILURE = "TEST_CONNECTION_FAILURE";
	/**
	 * Not every key here is an error or a warning. This one and RECONCILE_ACCOUNTS_SUCCESS are
	 * looked up through the same class.
	 */
	public static final String TEST_CONNECTION_SUCCESS = "TEST_CONNECTION_SUCCESS";
	public static final String DELETE_SERVICE_FAILED = "DELETE_SERVICE_FAILED";
	public static final String DELETE_SERVICE_PARTIAL = "DELETE_SERVICE_PARTIAL";
	public static final String ERROR_SETTING_RECON_SCHEDULE = "ERROR_SETTING_RECON_SCHEDULE";
	public static final String ERROR_CREATE_PASSWORD_POLICY = "ERROR_CREATE_PASSWORD_POLICY";
	public static final String ERROR_CHANGE_PASSWORD_POLICY = "ERROR_CHANGE_PASSWORD_POLICY";
	public static final String ERROR_DELETE_PASSWORD_POLICY = "ERROR_DELETE_PASSWORD_POLICY";
	public static final String ERROR_PASSWORD_RULE_NUMERIC = "ERROR_PASSWORD_RULE_NUMERIC";
	public static final String ERROR_GETTING_PASSWORD_POLICY_SERVICES = "ERROR_GETTING_PASSWORD_POLICY_SERVICES";
	public static final String DELETE_PASSWORD_POLICY_FAILED = "DELETE_PASSWORD_POLICY_FAILED";
	public static final String DELETE_PASSWORD_POLICY_PARTIAL = "DELETE_PASSWORD_POLICY_PARTIAL";
	public static final String ERROR_NOT_AUTHORIZED_SERVICE_CREATE = "ERROR_NOT_AUTHORIZED_SERVICE_CREATE";
	public static final String PASSWORD_POLICY_NO_SERVICES = "PASSWORD_POLICY_NO_SERVICES";
	/**
	 * This is a third TEST_CONNECTION_ key, next to FAILURE and SUCCESS above. Code that chooses
	 * among the connection-test outcomes picks from these three strings.
	 */
	public static final String TEST_CONNECTION_INSECURE = "TEST_CONNECTION_INSECURE";
	public static final String ERROR_GETTING_SERVICE_TYPE = "ERROR_GETTING_SERVICE_TYPE";
	public static final String ERROR_ONE_SERVICE_REQUIRED = "ERROR_ONE_SERVICE_REQUIRED";
	public static final String ERROR_ADOPT_RULE_SYNTAX = "ERROR_ADOPT_RULE_SYNTAX";
	public static final String WARN_ADOPT_RULE_NO_SERVICE_SELECTED = "WARN_ADOPT_RULE_NO_SERVICE_SELECTED";
	public static final String ENTITLEMENT_NOT_FOUND = "ENTITLEMENT_NOT_FOUND";
	public static final String RECONCILE_ACCOUNTS_SUCCESS = "RECONCILE_ACCOUNTS_SUCCESS";
	public static final String ERROR_GETTING_SERVICE_PROPERTY = "ERROR_GETTING_SERVICE_PROPERTY";
	public static final String ERROR_NO_INSTALLED_SERVICE_TYPES = "ERROR_NO_INSTALLED_SERVICE_TYPES";
	public static final String ERROR_LOADING_PASSWORD_ACCOUNTS = "ERROR_LOADING_PASSWORD_ACCOUNTS";
	public static final String PASSWORD_POLICY_INVALID = "PASSWORD_POLICY_INVALID";
	public static final String SERVICE_ALREADY_HAS_ADOPTION_RULE = "SERVICE_ALREADY_HAS_ADOPTION_RULE";
	public static final String ERROR_DELETE_ADOPTRULES = "ERROR_DELETE_ADOPTRULES";
	public static final String ERROR_CREATE_IDENTITY_POLICY = "ERROR_CREATE_IDENTITY_POLICY";
	public static final String ERROR_CHANGE_IDENTITY_POLICY = "ERROR_CHANGE_IDENTITY_POLICY";
	public static final String ERROR_DELETE_IDENTITY_POLICY = "ERROR_DELETE_IDENTITY_POLICY";
	public static final String ERROR_IDENTITY_RULE_NUMERIC = "ERROR_IDENTITY_RULE_NUMERIC";
	public static final String ERROR_GETTING_IDENTITY_POLICY_SERVICES = "ERROR_GETTING_IDENTITY_POLICY_SERVICES";
	public static final String ERROR_IDPOLICY_GETPERSONATTRIBUTES = "ERROR_IDPOLICY_GETPERSONATTRIBUTES";
	public static final String ERROR_IDPOLICY_ENROLEAUTHORIZATION = "ERROR_IDPOLICY_ENROLEAUTHORIZATION";
	/**
	 * The key text matches this field name letter for letter. It differs from
	 * SERVICE_ALREADY_HAS_ADOPTION_RULE above. Renaming the field alone leaves the key string as
	 * it is, while editing the string changes which entry is looked up.
	 */
	public static final String SERVIC_TYPE_ALREADY_HAS_ADOPTION_RULE = "SERVIC_TYPE_ALREADY_HAS_ADOPTION_RULE";
	public static final String ERROR_IDENTITY_POLICY_RULE_SYNTAX = "ERROR_IDENTITY_POLICY_RULE_SYNTAX";
	public static final String ERROR_IDENTITY_NO_INSTALLED_SERVICE_TYPES = "ERROR_IDENTITY_NO_INSTALLED_SERVICE_TYPES";
	public static final String ERROR_CHECKING_POLICIES_ON_SERVICE = "ERROR_CHECKING_POLICIES_ON_SERVICE";
	public static final String CANNOT_DELETE_SERVICE_WITH_POLICIES = "CANNOT_DELETE_SERVICE_WITH_POLICIES";
	public static final String ERROR_GETTING_GLOBAL_PASSWORD_POLICY = "ERROR_GETTING_GLOBAL_PASSWORD_POLICY";
	public static final String ERROR_CHECKING_PASSWORD_DICTIONARY = "ERROR_CHECKING_PASSWORD_DICTIONARY";
	public static final String NON_SERVICE_INSTANCE_FOUND = "NON_SERVICE_INSTANCE_FOUND";
	public static final String ERROR_GETTING_ITIM_IDENTITY_POLICY = "ERROR_GETTING_ITIM_IDENTITY_POLICY";
	public static final String ERROR_CREATE_IDENTITY_POLICY_NOT_AUTHORIZED = "ERROR_CREATE_IDENTITY_POLICY_NOT_AUTHORIZED";
	public static final String ERROR_AUTHORIZATION_FOR_DELETING_POLICY = "ERROR_AUTHORIZATION_FOR_DELETING_POLICY";
	public static final String ERROR_GETTING_ADOPTION_POLICY = "ERROR_GETTING_ADOPTION_POLICY";
	public static final String SCRIPT_NOT_DEFINED = "SCRIPT_NOT_DEFINED";
	public static final String WARN_ADOPT_RULE_NO_SERVICE_TYPE_SELECTED = "WARN_ADOPT_RULE_NO_SERVICE_TYPE_SELECTED";
	public static final String WARN_ADOPT_RULE_CONTAINS_UNAUTHORIZED_SERVICES = "WARN_ADOPT_RULE_CONTAINS_UNAUTHORIZED_SERVICES";
	public static final String ERROR_GETTING_ITIM_PASSWORD_POLICY = "ERROR_GETTING_ITIM_PASSWORD_POLICY";
	public static final String WARN_CANNOT_RESOLVE_ITIM_PASSWORD_POLICY = "WARN_CANNOT_RESOLVE_ITIM_PASSWORD_POLICY";
	public static final String ERROR_AUTHORIZATION_FOR_DELETING_POLICY_ALL = "ERROR_AUTHORIZATION_FOR_DELETING_POLICY_ALL";
	public static final String ERROR_SERVICE_NOT_FOUND = "ERROR_SERVICE_NOT_FOUND";
	public static final String ERROR_GETTING_RECON_ATTRIBUTES = "ERROR_GETTING_RECON_ATTRIBUTES";
	public static final String ERROR_TEST_RECON_FILTER = "ERROR_TEST_RECON_FILTER";
	public static final String ERROR_RECON_ATTRIBUTE_EMPTY = "ERROR_RECON_ATTRIBUTE_EMPTY";
	public static final String ERROR_RECON_SCHEDULE_DUPLICATE = "ERROR_RECON_SCHEDULE_DUPLICATE";
	public static final String ERROR_RECON_SAVE_CHECK_POLICY_OPTION = "ERROR_RECON_SAVE_CHECK_POLICY_OPTION";
	public static final String ERROR_ACCOUNT_DEFAULTS_CREATE = "ERROR_ACCOUNT_DEFAULTS_CREATE";
	public static final String ERROR_ACCOUNT_DEFAULTS_CHANGE = "ERROR_ACCOUNT_DEFAULTS_CHANGE";
	public static final String ERROR_ACCOUNT_DEFAULTS_DELETE = "ERROR_ACCOUNT_DEFAULTS_DELETE";
	public static final String ERROR_NOT_AUTHORIZED_ACCOUNT_DEFAULTS = "ERROR_NOT_AUTHORIZED_ACCOUNT_DEFAULTS";
	public static final String ERROR_NOT_AUTHORIZED_DELETE_DEFAULTS = "ERROR_NOT_AUTHORIZED_DELETE_DEFAULTS";
	public static final String ERROR_RETRIEVE_DEFAULTS = "ERROR_RETRIEVE_DEFAULTS";
	public static final String INFO_INHERITED_TYPE_DEFAULTS = "INFO_INHERITED_TYPE_DEFAULTS";
	public static final String WARN_UNABLE_TO_PARSE_TEXT_DEFAULT = "WARN_UNABLE_TO_PARSE_TEXT_DEFAULT";
	public static final String ERROR_ACCOUNT_DEFAULT_EMPTY = "ERROR_ACCOUNT_DEFAULT_EMPTY";
	public static final String ERROR_UPDATE_ATTRIBUTE = "ERROR_UPDATE_ATTRIBUTE";
	public static final String ERROR_UPDATE_ATTRIBUTE_LONG = "ERROR_UPDATE_ATTRIBUTE_LONG";
	/**
	 * This is the second set of _ITEMS, _NUMBER and _ALL keys, matching the account set above.
	 * Each suffix is still a separate key.
	 */
	public static final String ERROR_DELETE_SERVICE_NOT_AUTHORIZED_ITEMS = "ERROR_DELETE_SERVICE_NOT_AUTHORIZED_ITEMS";
	public static final String ERROR_DELETE_SERVICE_NOT_AUTHORIZED_NUMBER = "ERROR_DELETE_SERVICE_NOT_AUTHORIZED_NUMBER";
	public static final String ERROR_DELETE_SERVICE_NOT_AUTHORIZED_ALL = "ERROR_DELETE_SERVICE_NOT_AUTHORIZED_ALL";
	public static final String ERROR_CHANGE_SERVICE_NOT_AUTHORIZED = "ERROR_CHANGE_SERVICE_NOT_AUTHORIZED";
	public static final String ERROR_NOT_AUTHORIZED_ACCOUNT_DEFAULTS_CREATE = "ERROR_NOT_AUTHORIZED_ACCOUNT_DEFAULTS_CREATE";
	public static final String ERROR_ADDING_CLASS_FOR_GROUP = "ERROR_ADDING_CLASS_FOR_GROUP";
	public static final String ERROR_MST_CANNOT_DELETE_ENTITY = "ERROR_MST_CANNOT_DELETE_ENTITY";
	public static final String ERROR_ENFORCE_ON_SERVICE = "ERROR_ENFORCE_ON_SERVICE";
	public static final String ERROR_GROUP_ADD_MEMBERS_AUTHORIZATION = "ERROR_GROUP_ADD_MEMBERS_AUTHORIZATION";

}
