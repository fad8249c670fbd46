/*
 * Supplies the French texts of the user-interface error, warning and information messages as a
 * ListResourceBundle, which ResourceBundle.getBundle picks when a French locale is requested. Each
 * public String constant holds a lookup key equal to its own name, and getContents hands the
 * framework the static CONTENTS table of key and text pairs. A lookup matches the key character
 * for character, so a constant and its table row must be spelled alike. Many rows, such as those
 * for groups, roles, workflows and reports, have no constant here and are reached only by spelling
 * the key directly. Texts holding {0}, {1} or {2} expect that many arguments from whoever formats
 * them.
 */
package com.ibm.itim.ui.resources;

import java.util.ListResourceBundle;

/**
 * This class provides the key values for obtaining resources for use by errors
 * and warnings.
 * French-locale variant of the UI message bundle. ResourceBundle.getBundle picks this class by its
 * "_fr" suffix when a French locale is requested. Each constant below holds a lookup key for the
 * table returned by getContents. A key missing from that table fails the lookup with
 * MissingResourceException, unless the bundle's parent chain supplies it.
 * French message resources for the user interface.
 */
public class UIMessageResources_fr extends ListResourceBundle {
	public static final String COPYRIGHT = "Eléments sous licence - Propriété d'IBM "
			+ "(5698-FRA) (C) Copyright IBM Corp. (2000). All Rights Reserved US Government "
			+ "Users Restricted Rights - Use, duplication, or disclosure restricted by GSA "
			+ "ADP Schedule Contract with IBM Corp.";

	/**
	 * Holds this class's fully qualified name as a plain literal, so nothing updates it if the
	 * package or class is renamed; both must then be changed by hand to keep the value true.
	 */
	public static final String CLASS_NAME = "com.ibm.itim.ui.resources.UIMessageResources_fr";

	// Message keys for errors and warnings
	public static final String ERROR_ACCOUNT_RETRIEVE = "ERROR_ACCOUNT_RETRIEVE";
	/**
	 * Row CTGIMU002E, a plain sentence with no placeholders, saying an error occurred while trying
	 * to create the account; the text can be shown exactly as the bundle returns it.
	 */
	public static final String ERROR_CREATE_ACCOUNT = "ERROR_CREATE_ACCOUNT";
	/**
	 * Row CTGIMU003E tells the user that the New password and Confirm password fields differ and
	 * asks for the same value in both; it takes no arguments, unlike most account rows that name
	 * an object.
	 */
	public static final String ERROR_PASSWORDS_DO_NOT_MATCH = "ERROR_PASSWORDS_DO_NOT_MATCH";
	/**
	 * Row CTGIMU004E reports a failure while trying to modify the account; no placeholder, so the
	 * text does not say which account, and the caller must show that elsewhere if needed.
	 */
	public static final String ERROR_CHANGE_ACCOUNT = "ERROR_CHANGE_ACCOUNT";
	/**
	 * Row CTGIMU005E speaks of deleting accounts in the plural even though the key is singular, so
	 * the same text serves one or many selected accounts; it takes no arguments.
	 */
	public static final String ERROR_DELETE_ACCOUNT = "ERROR_DELETE_ACCOUNT";
	/**
	 * Row CTGIMU006E reports an error while trying to suspend the account; plain text with no
	 * placeholders, paired in wording with the restore row under the next key.
	 */
	public static final String ERROR_SUSPEND_ACCOUNT = "ERROR_SUSPEND_ACCOUNT";
	/**
	 * Row CTGIMU007E reports an error while trying to restore the account; plain text with no
	 * placeholders, the counterpart of the suspend message above.
	 */
	public static final String ERROR_RESTORE_ACCOUNT = "ERROR_RESTORE_ACCOUNT";
	/**
	 * Row CTGIMU008E takes one argument: {0} is the name of the user for whom no account was
	 * found, placed at the end of the sentence before the full stop.
	 */
	public static final String ERROR_NO_ACCT_FOUND = "ERROR_NO_ACCT_FOUND";
	/**
	 * Row CTGIMU009E simply says no subordinate was found, with no placeholder; the informational
	 * MANAGER_NO_SUBORDINATES row gives a second-person wording of a similar situation.
	 */
	public static final String ERROR_NO_SUB_FOUND = "ERROR_NO_SUB_FOUND";
	/**
	 * Row CTGIMU010E reports an error while setting the owner of the account; no placeholders, so
	 * neither the account nor the intended owner is named in the text.
	 */
	public static final String ERROR_ASSIGNING_ACCOUNT = "ERROR_ASSIGNING_ACCOUNT";
	/**
	 * Row CTGIMU011E reports an error while trying to create a password for the accounts; plain
	 * text, plural wording, no arguments to supply.
	 */
	public static final String ERROR_GENERATING_PASSWORD = "ERROR_GENERATING_PASSWORD";
	/**
	 * Row CTGIMU012E reports an error while trying to establish the password rules; plain text
	 * with no placeholders.
	 */
	public static final String ERROR_DETERMINING_PASSWORD_RULES = "ERROR_DETERMINING_PASSWORD_RULES";
	/**
	 * Row CTGIMU013E says the password change failed and asks the user to check the new password
	 * against the password rules and try again; the key carries no ERROR_ prefix but the row is an
	 * error.
	 */
	public static final String PASSWORD_CHANGE_FAILED = "PASSWORD_CHANGE_FAILED";
	/**
	 * Row CTGIMU014E tells the user the password change itself succeeded but the system could not
	 * log them in afterwards; no placeholders.
	 */
	public static final String LOGIN_FAILED_AFTER_PASSWORD_CHANGE = "LOGIN_FAILED_AFTER_PASSWORD_CHANGE";
	/**
	 * Row CTGIMU015E takes one argument, {0}, the list of errors that made the password change
	 * request fail; the text ends with a space after {0}.
	 */
	public static final String ERROR_BULK_CHANGE_PASSWORD = "ERROR_BULK_CHANGE_PASSWORD";
	/**
	 * Row CTGIMU016E says the change request for the selected accounts cannot be submitted because
	 * their password rules conflict; no arguments are expected.
	 */
	public static final String ERROR_PASSWORD_POLICY_MISMATCH = "ERROR_PASSWORD_POLICY_MISMATCH";
	/**
	 * Row CTGIMU017E says the password given for the selected accounts does not satisfy every
	 * password rule defined for them; plain text, no placeholders.
	 */
	public static final String ERROR_PASSWORD_POLICY_FAILURE = "ERROR_PASSWORD_POLICY_FAILURE";
	/**
	 * Row CTGIMU018E is the short, general statement that the request to change passwords failed;
	 * no arguments.
	 */
	public static final String ERROR_CHANGE_PASSWORD = "ERROR_CHANGE_PASSWORD";
	/**
	 * Row CTGIMU019E explains the account cannot be given to the chosen owner because it already
	 * has one; no placeholders name the account or owner.
	 */
	public static final String ERROR_ASSIGNING_ACCOUNT_OWNER_EXISTS = "ERROR_ASSIGNING_ACCOUNT_OWNER_EXISTS";
	/**
	 * Row CTGIMU020I is an informational second-person notice that the viewer currently has no
	 * subordinates; no arguments.
	 */
	public static final String MANAGER_NO_SUBORDINATES = "MANAGER_NO_SUBORDINATES";
	/**
	 * Row CTGIMU021I is an informational second-person notice that the viewer currently has no
	 * account; no arguments.
	 */
	public static final String SELF_NO_ACCOUNTS = "SELF_NO_ACCOUNTS";
	/**
	 * Row CTGIMU022I takes one argument: {0} is the user shown as having no account, the
	 * third-person counterpart of SELF_NO_ACCOUNTS.
	 */
	public static final String MANAGER_NO_ACCOUNTS = "MANAGER_NO_ACCOUNTS";
	/**
	 * Row CTGIMU023E states that the requested password change is not applied to any account;
	 * despite the key naming a selection of one, the text takes no arguments.
	 */
	public static final String CHPASS_SELECT_ONE_ACCOUNT = "CHPASS_SELECT_ONE_ACCOUNT";
	/**
	 * Row CTGIMU024E says two or more password rules of the selected accounts are incompatible, so
	 * the rules cannot be displayed; no placeholders.
	 */
	public static final String CHPASS_RULES_CONFLICT = "CHPASS_RULES_CONFLICT";
	/**
	 * Row CTGIMU025W names the buttons Terminer and M'autoriser à saisir un mot de passe word for
	 * word, so those labels in the French screens and this text must stay in step.
	 */
	public static final String PASSWORD_WIZARD_STEP_UNVISITED = "PASSWORD_WIZARD_STEP_UNVISITED";
	/**
	 * Row CTGIMU026E reports an error while assigning the account or marking it orphaned; plain
	 * text, no arguments.
	 */
	public static final String ERROR_ORPHANING_ACCOUNT = "ERROR_ORPHANING_ACCOUNT";
	/**
	 * Row CTGIMU027E reports an error while trying to validate the password; plain text, no
	 * arguments.
	 */
	public static final String ERROR_VALIDATING_PASSWORD = "ERROR_VALIDATING_PASSWORD";
	/**
	 * Row CTGIMU028E takes two arguments: {0} is the task name and {1} the list of accounts it is
	 * refused on; the _NUMBER and _ALL keys below cover a count and the whole selection.
	 */
	public static final String ERROR_NOT_AUTHORIZED_ACCOUNT_ITEMS = "ERROR_NOT_AUTHORIZED_ACCOUNT_ITEMS";
	/**
	 * Row CTGIMU029E takes two arguments: {0} is the task name and {1} how many of the selected
	 * accounts are refused, a count rather than a list of names.
	 */
	public static final String ERROR_NOT_AUTHORIZED_ACCOUNT_NUMBER = "ERROR_NOT_AUTHORIZED_ACCOUNT_NUMBER";
	/**
	 * Row CTGIMU030E takes one argument, {0}, the task name, and says the task is refused on every
	 * selected account, so no account list or count is passed.
	 */
	public static final String ERROR_NOT_AUTHORIZED_ACCOUNT_ALL = "ERROR_NOT_AUTHORIZED_ACCOUNT_ALL";
	/**
	 * Row CTGIMU031E takes one argument, {0}, the person for whom the viewer may not request
	 * accounts.
	 */
	public static final String ERROR_NOT_AUTHORIZED_REQUEST_ACCOUNT_FOR = "ERROR_NOT_AUTHORIZED_REQUEST_ACCOUNT_FOR";
	/**
	 * Row CTGIMU032E takes two arguments in this order: {0} is the person and {1} the service on
	 * which accounts may not be requested.
	 */
	public static final String ERROR_NOT_AUTHORIZED_REQUEST_ACCOUNT_ON = "ERROR_NOT_AUTHORIZED_REQUEST_ACCOUNT_ON";
	/**
	 * Row CTGIMU033E puts {1} first in the sentence: {1} is the user ID already taken and {0} the
	 * service, so callers still pass the service first and the ID second.
	 */
	public static final String ERROR_ACCOUNT_USER_ID_TAKEN = "ERROR_ACCOUNT_USER_ID_TAKEN";
	/**
	 * Row CTGIMU034E takes one argument, {0}, the account that cannot be found, and suggests it
	 * was deleted or given to another user.
	 */
	public static final String ERROR_ACCOUNT_NOT_FOUND = "ERROR_ACCOUNT_NOT_FOUND";
	/**
	 * Row CTGIMU035E says the viewer may not change the passwords of their own accounts; no
	 * placeholders.
	 */
	public static final String ERROR_CHANGE_PASSWORD_AUTHORIZATION = "ERROR_CHANGE_PASSWORD_AUTHORIZATION";
	/**
	 * Row CTGIMU036E takes two arguments: {0} is the person whose password would change and {1}
	 * the account concerned.
	 */
	public static final String ERROR_CHANGE_PASSWORD_AUTHORIZATION_BY_ACCOUNT = "ERROR_CHANGE_PASSWORD_AUTHORIZATION_BY_ACCOUNT";
	/**
	 * Row CTGIMU037E takes one argument, {0}, the person whose password the viewer may not change;
	 * the by-account variant above adds the account as {1}.
	 */
	public static final String ERROR_CHANGE_PASSWORD_AUTHORIZATION_BY_USER = "ERROR_CHANGE_PASSWORD_AUTHORIZATION_BY_USER";
	/**
	 * Row CTGIMU038W warns that the password typed on the account form was ignored because
	 * password synchronization is on; no arguments.
	 */
	public static final String WARN_PASSWORD_IGNORED = "WARN_PASSWORD_IGNORED";
	/**
	 * Row CTGIMU039E takes one argument, {0}, the password rules the synchronization password must
	 * satisfy; the V042E row under ERROR_SYNC_PASSWORD_INVALID_FOR_REQUEST_ACCOUNT has the same
	 * wording without a placeholder.
	 */
	public static final String ERROR_SYNC_PASSWORD_INVALID_FOR_REQUEST = "ERROR_SYNC_PASSWORD_INVALID_FOR_REQUEST";
	/**
	 * Row CTGIMU040E reports an error while fetching the attribute list for accounts; plain text,
	 * no arguments.
	 */
	public static final String ERROR_RETRIEVE_ACCOUNT_ATTRS = "ERROR_RETRIEVE_ACCOUNT_ATTRS";
	/**
	 * Row CTGIMU041E says access rights for the policy could not be retrieved; plain text, no
	 * arguments.
	 */
	public static final String ERROR_RETRIEVE_POLICY_ACCESS_RIGHTS = "ERROR_RETRIEVE_POLICY_ACCESS_RIGHTS";
	/**
	 * Row CTGIMU042E reports an error while fetching compliance information for accounts; not to
	 * be confused with ERROR_CHECKING_ACCOUNT_COMPLIANCE, which maps to a different row, V810E.
	 */
	public static final String ERROR_CHECKING_COMPLIANCE_ACCOUNT = "ERROR_CHECKING_COMPLIANCE_ACCOUNT";
	/**
	 * Row CTGIMU043E says the viewer may not see all the non-compliant attributes of the selected
	 * account; no arguments.
	 */
	public static final String ERROR_NOT_AUTHORIZED_VIEW_NONCOMPLIANT_ATTRIBUTES_ALL = "ERROR_NOT_AUTHORIZED_VIEW_NONCOMPLIANT_ATTRIBUTES_ALL";
	/**
	 * Row CTGIMU044E states that the product's own system accounts cannot be transferred; the text
	 * is fixed and takes no arguments.
	 */
	public static final String ERROR_ITIM_ACCOUNT_CANNOT_BE_TRANSFERRED = "ERROR_ITIM_ACCOUNT_CANNOT_BE_TRANSFERRED";
	/**
	 * Row CTGIMU045E offers only the Accepter choice for non-compliant fields; CAN_IGNORE below is
	 * the variant that also allows Ignorer, so pick the key by whether ignoring is allowed.
	 */
	public static final String ERROR_NONCOMPLIANT_VALUES_MUST_ACCEPT = "ERROR_NONCOMPLIANT_VALUES_MUST_ACCEPT";
	/**
	 * Row CTGIMU046E lets the user either click Accepter for the recommended values or Ignorer to
	 * keep their own; no arguments, and the button names are quoted literally.
	 */
	public static final String ERROR_NONCOMPLIANT_VALUES_CAN_IGNORE = "ERROR_NONCOMPLIANT_VALUES_CAN_IGNORE";
	/**
	 * Row CTGIMU047W takes one argument, {0}, the account that a provisioning policy does not
	 * allow.
	 */
	public static final String WARNING_ACCOUNT_DISALLOWED = "WARNING_ACCOUNT_DISALLOWED";
	public static final String WARNING_ACCOUNT_UNKNOWN = "WARNING_ACCOUNT_UNKNOWN";
	/**
	 * Row CTGIMU049W takes one argument, {0}, the group member that a provisioning policy does not
	 * allow.
	 */
	public static final String WARNING_GROUP_DISALLOWED = "WARNING_GROUP_DISALLOWED";
	/**
	 * Row CTGIMU050E takes one argument, {0}, the user, and lists the possible reasons no account
	 * is shown: inactive, access denied, excluded from password synchronization or needing no
	 * password.
	 */
	public static final String MANAGER_NO_ACCOUNTS_CHANGE_PASSWORD = "MANAGER_NO_ACCOUNTS_CHANGE_PASSWORD";
	/**
	 * Row CTGIMU051E says an error prevented full display of the new account form's information;
	 * plain text, no arguments.
	 */
	public static final String ERROR_DISPLAYING_NEW_ACCOUNT_FORM_DATA = "ERROR_DISPLAYING_NEW_ACCOUNT_FORM_DATA";
	/**
	 * Row CTGIMU052E takes two arguments: {0} is the user and {1} the prerequisite services on
	 * which that user must first hold an account.
	 */
	public static final String ERROR_MISSING_SERVICE_PREREQS = "ERROR_MISSING_SERVICE_PREREQS";
	/**
	 * Row CTGIMU053E takes two arguments: {0} is the user and {1} the service for which that user
	 * is not entitled to an account.
	 */
	public static final String ERROR_NOT_PROVISIONED_FOR_ACCOUNT = "ERROR_NOT_PROVISIONED_FOR_ACCOUNT";
	/**
	 * Row CTGIMU054E is built from three concatenated literals and asks the user to choose another
	 * business unit or cancel; no placeholders.
	 */
	public static final String ERROR_CREATE_PASSWORD_POLICY_NOT_AUTHORIZED = "ERROR_CREATE_PASSWORD_POLICY_NOT_AUTHORIZED";
	/**
	 * Row CTGIMV056I says the selected account is a shared-access account; the SSUI key below maps
	 * to the same French sentence under V058I, so the two differ only by message ID.
	 */
	public static final String CONSOLEUI_CHANGE_USER_ID_ACCOUNTS_IN_USE = "CONSOLEUI_CHANGE_USER_ID_ACCOUNTS_IN_USE";
	/**
	 * Row CTGIMV058I, the second user interface's copy of the shared-access notice; the wording
	 * matches the console row, only the ID differs.
	 */
	public static final String SSUI_CHANGE_USER_ID_ACCOUNTS_IN_USE = "SSUI_CHANGE_USER_ID_ACCOUNTS_IN_USE";
	/**
	 * Row CTGIMU059E embeds a newline before its single argument {0}, so the detail supplied as
	 * {0} appears on its own line after the explanation that credentials are in the vault.
	 */
	public static final String ERROR_ASSIGNING_ACCOUNT_CREDENTIAL_EXISTS = "ERROR_ASSIGNING_ACCOUNT_CREDENTIAL_EXISTS";
	/**
	 * Row CTGIMU060E says the change-password-at-next-logon flag cannot be set when the
	 * application server's account repository is not a managed service; no arguments.
	 */
	public static final String ERROR_CHANGE_PWD_NEXT_LOGON_CANNOT_BE_SET = "ERROR_CHANGE_PWD_NEXT_LOGON_CANNOT_BE_SET";
	/**
	 * Row CTGIMU090E says the formed SQL query is incorrect and points the user to the logs for
	 * detail; no arguments.
	 */
	public static final String ERROR_VALIDATING_SQL_QUERY = "ERROR_VALIDATING_SQL_QUERY";
	/**
	 * Row CTGIMU101E opens the services block of the table; it reports an error while trying to
	 * create the service, with no placeholders.
	 */
	public static final String ERROR_CREATE_SERVICE = "ERROR_CREATE_SERVICE";
	/**
	 * Row CTGIMU102E reports an error while trying to modify the service; plain text, no
	 * arguments.
	 */
	public static final String ERROR_CHANGE_SERVICE = "ERROR_CHANGE_SERVICE";
	/**
	 * Row CTGIMU103E reports an error while trying to delete the service; plain text, no
	 * arguments.
	 */
	public static final String ERROR_DELETE_SERVICE = "ERROR_DELETE_SERVICE";
	/**
	 * Row CTGIMU104E reports a failure modifying the service and asks the user to check the
	 * service prerequisites; the key names a circular dependency but the text does not.
	 */
	public static final String CHANGE_SERVICE_CIRC_DEPENDENCY = "CHANGE_SERVICE_CIRC_DEPENDENCY";
	/**
	 * Row CTGIMU105E says the reconciliation, worded in French as synchronisation, failed; no
	 * arguments.
	 */
	public static final String ERROR_PERFORMING_RECON = "ERROR_PERFORMING_RECON";
	/**
	 * Row CTGIMU106E reports an error while fetching service types; plain text, no arguments.
	 */
	public static final String ERROR_GETTING_SERVICE_TYPES = "ERROR_GETTING_SERVICE_TYPES";
	/**
	 * Row CTGIMU107W says a connection to the chosen service could not be made and asks the user
	 * to check the service details and retry; no arguments.
	 */
	public static final String TEST_CONNECTION_FAILURE = "TEST_CONNECTION_FAILURE";
	/**
	 * Row CTGIMU108I confirms a connection was made with the chosen service; no arguments, and the
	 * service is not named in the text.
	 */
	public static final String TEST_CONNECTION_SUCCESS = "TEST_CONNECTION_SUCCESS";
	/**
	 * Row CTGIMU109E takes one argument, {0}, the reasons none of the services could be deleted;
	 * PARTIAL below is the warning used when only some failed.
	 */
	public static final String DELETE_SERVICE_FAILED = "DELETE_SERVICE_FAILED";
	/**
	 * Row CTGIMU110W takes one argument, {0}, the reasons some services could not be deleted; it
	 * is a warning rather than an error, as not all deletions failed.
	 */
	public static final String DELETE_SERVICE_PARTIAL = "DELETE_SERVICE_PARTIAL";
	/**
	 * Row CTGIMU111E says the given reconciliation schedule cannot be set; plain text, no
	 * arguments.
	 */
	public static final String ERROR_SETTING_RECON_SCHEDULE = "ERROR_SETTING_RECON_SCHEDULE";
	/**
	 * Row CTGIMU112E opens the password-policy block and reports an error while creating password
	 * rules; the text is split over two literals but has no placeholders.
	 */
	public static final String ERROR_CREATE_PASSWORD_POLICY = "ERROR_CREATE_PASSWORD_POLICY";
	/**
	 * Row CTGIMU113E reports an error while modifying password rules; two concatenated literals,
	 * no arguments.
	 */
	public static final String ERROR_CHANGE_PASSWORD_POLICY = "ERROR_CHANGE_PASSWORD_POLICY";
	/**
	 * Row CTGIMU114E reports an error while deleting password rules; plain text, no arguments.
	 */
	public static final String ERROR_DELETE_PASSWORD_POLICY = "ERROR_DELETE_PASSWORD_POLICY";
	/**
	 * Row CTGIMU115E spells out the allowed range in words, zero to sixty-four inclusive, so a
	 * change to the numeric limit checked elsewhere would leave this text stating the old bounds.
	 */
	public static final String ERROR_PASSWORD_RULE_NUMERIC = "ERROR_PASSWORD_RULE_NUMERIC";
	/**
	 * Row CTGIMU116E reports an error while fetching the services covered by password rules; no
	 * arguments.
	 */
	public static final String ERROR_GETTING_PASSWORD_POLICY_SERVICES = "ERROR_GETTING_PASSWORD_POLICY_SERVICES";
	/**
	 * Row CTGIMU117E takes one argument, {0}, the reasons none of the password rules could be
	 * deleted; the next key covers the partial case.
	 */
	public static final String DELETE_PASSWORD_POLICY_FAILED = "DELETE_PASSWORD_POLICY_FAILED";
	/**
	 * Row CTGIMU118W takes one argument, {0}, the reasons some password policies could not be
	 * deleted; a warning because others were removed.
	 */
	public static final String DELETE_PASSWORD_POLICY_PARTIAL = "DELETE_PASSWORD_POLICY_PARTIAL";
	/**
	 * Row CTGIMU119E takes one argument, {0}, the business unit in which the viewer may not create
	 * a service, and suggests picking another unit.
	 */
	public static final String ERROR_NOT_AUTHORIZED_SERVICE_CREATE = "ERROR_NOT_AUTHORIZED_SERVICE_CREATE";
	/**
	 * Row CTGIMU120E says the password rule must apply to at least one service; no arguments.
	 */
	public static final String PASSWORD_POLICY_NO_SERVICES = "PASSWORD_POLICY_NO_SERVICES";
	/**
	 * Row CTGIMU121I says the connection succeeded over unsecured communication and points to the
	 * documentation for setting up secure communication; no arguments.
	 */
	public static final String TEST_CONNECTION_INSECURE = "TEST_CONNECTION_INSECURE";
	/**
	 * Row CTGIMU123E reports an error fetching the service type and suggests the service was
	 * deleted; ID 122 does not appear in this table.
	 */
	public static final String ERROR_GETTING_SERVICE_TYPE = "ERROR_GETTING_SERVICE_TYPE";
	/**
	 * Row CTGIMU124E says at least one service must be associated with this rule; plain text, no
	 * arguments.
	 */
	public static final String ERROR_ONE_SERVICE_REQUIRED = "ERROR_ONE_SERVICE_REQUIRED";
	/**
	 * Row CTGIMU125E reports an internal error: an incorrect adoption rule exists; no arguments.
	 */
	public static final String ERROR_ADOPT_RULE_SYNTAX = "ERROR_ADOPT_RULE_SYNTAX";
	/**
	 * Row CTGIMU126E says a service must be linked to the adoption rule before mapping account
	 * attributes to user attributes; the key starts with WARN but the ID ends in E.
	 */
	public static final String WARN_ADOPT_RULE_NO_SERVICE_SELECTED = "WARN_ADOPT_RULE_NO_SERVICE_SELECTED";
	/**
	 * Row CTGIMU127E reports an internal error: no entitlement was found for the service, which
	 * may have been deleted; no arguments.
	 */
	public static final String ENTITLEMENT_NOT_FOUND = "ENTITLEMENT_NOT_FOUND";
	/**
	 * Row CTGIMU128I takes one argument, {0}, the service on which a reconciliation has been
	 * scheduled to run at once.
	 */
	public static final String RECONCILE_ACCOUNTS_SUCCESS = "RECONCILE_ACCOUNTS_SUCCESS";
	/**
	 * Row CTGIMU129E reports an error while accessing a service property; plain text, no
	 * arguments.
	 */
	public static final String ERROR_GETTING_SERVICE_PROPERTY = "ERROR_GETTING_SERVICE_PROPERTY";
	/**
	 * Row CTGIMU130E says no reconcilable service type is installed; plain text, no arguments.
	 */
	public static final String ERROR_NO_INSTALLED_SERVICE_TYPES = "ERROR_NO_INSTALLED_SERVICE_TYPES";
	/**
	 * Row CTGIMU131E reports an error while loading the accounts; plain text, no arguments.
	 */
	public static final String ERROR_LOADING_PASSWORD_ACCOUNTS = "ERROR_LOADING_PASSWORD_ACCOUNTS";
	/**
	 * Row CTGIMU132E says the password rules are not valid; plain text, no arguments.
	 */
	public static final String PASSWORD_POLICY_INVALID = "PASSWORD_POLICY_INVALID";
	/**
	 * Row CTGIMU133E takes one argument, {0}, the services already attached to one or more
	 * adoption rules.
	 */
	public static final String SERVICE_ALREADY_HAS_ADOPTION_RULE = "SERVICE_ALREADY_HAS_ADOPTION_RULE";
	/**
	 * Row CTGIMU134E takes one argument, {0}, the adoption rules whose deletion failed; {0} sits
	 * just before the closing full stop.
	 */
	public static final String ERROR_DELETE_ADOPTRULES = "ERROR_DELETE_ADOPTRULES";
	/**
	 * Row CTGIMU135E opens the identity-policy group and reports an error while creating identity
	 * policies; no arguments.
	 */
	public static final String ERROR_CREATE_IDENTITY_POLICY = "ERROR_CREATE_IDENTITY_POLICY";
	/**
	 * Row CTGIMU136E reports an error while modifying identity policies; plain text, no arguments.
	 */
	public static final String ERROR_CHANGE_IDENTITY_POLICY = "ERROR_CHANGE_IDENTITY_POLICY";
	/**
	 * Row CTGIMU137E reports an error while deleting identity policies; plain text, no arguments.
	 */
	public static final String ERROR_DELETE_IDENTITY_POLICY = "ERROR_DELETE_IDENTITY_POLICY";
	/**
	 * Row CTGIMU138E demands a non-negative numeric value for the identity policy rule; unlike the
	 * password row it states no upper bound.
	 */
	public static final String ERROR_IDENTITY_RULE_NUMERIC = "ERROR_IDENTITY_RULE_NUMERIC";
	/**
	 * Row CTGIMU139E reports an error while fetching services linked to the identity policy; no
	 * arguments.
	 */
	public static final String ERROR_GETTING_IDENTITY_POLICY_SERVICES = "ERROR_GETTING_IDENTITY_POLICY_SERVICES";
	/**
	 * Row CTGIMU140W reports an error while fetching the user's attributes; a warning despite the
	 * ERROR_ prefix, no arguments.
	 */
	public static final String ERROR_IDPOLICY_GETPERSONATTRIBUTES = "ERROR_IDPOLICY_GETPERSONATTRIBUTES";
	/**
	 * Row CTGIMU141E explains an authorization error: missing rights, or the identity policy was
	 * deleted while the operation ran; no arguments.
	 */
	public static final String ERROR_IDPOLICY_ENROLEAUTHORIZATION = "ERROR_IDPOLICY_ENROLEAUTHORIZATION";
	/**
	 * The key is spelled SERVIC_TYPE without the final E, and the table row uses the same
	 * spelling, so a fix to either side alone would break the lookup; maps to CTGIMU142E, no
	 * placeholders.
	 */
	public static final String SERVIC_TYPE_ALREADY_HAS_ADOPTION_RULE = "SERVIC_TYPE_ALREADY_HAS_ADOPTION_RULE";
	/**
	 * Row CTGIMU143E says these identity policies contain an invalid rule; plain text, no
	 * arguments.
	 */
	public static final String ERROR_IDENTITY_POLICY_RULE_SYNTAX = "ERROR_IDENTITY_POLICY_RULE_SYNTAX";
	/**
	 * Row CTGIMU144E says no service type is installed and asks the user to install one and define
	 * a service to attach to an identity policy.
	 */
	public static final String ERROR_IDENTITY_NO_INSTALLED_SERVICE_TYPES = "ERROR_IDENTITY_NO_INSTALLED_SERVICE_TYPES";
	/**
	 * Row CTGIMU145E takes one argument, {0}, the service for which the check for applicable
	 * policies failed.
	 */
	public static final String ERROR_CHECKING_POLICIES_ON_SERVICE = "ERROR_CHECKING_POLICIES_ON_SERVICE";
	/**
	 * Row CTGIMU146E takes one argument, {0}, the service that cannot be deleted because a
	 * password or identity policy is attached to it.
	 */
	public static final String CANNOT_DELETE_SERVICE_WITH_POLICIES = "CANNOT_DELETE_SERVICE_WITH_POLICIES";
	/**
	 * Row CTGIMU147E reports an error while locating the global password rule; plain text, no
	 * arguments.
	 */
	public static final String ERROR_GETTING_GLOBAL_PASSWORD_POLICY = "ERROR_GETTING_GLOBAL_PASSWORD_POLICY";
	/**
	 * Row CTGIMU148E reports an error while determining whether the password dictionary is in use;
	 * two concatenated literals, no arguments.
	 */
	public static final String ERROR_CHECKING_PASSWORD_DICTIONARY = "ERROR_CHECKING_PASSWORD_DICTIONARY";
	/**
	 * Row CTGIMU149E says the operation supports only service instances; plain text, no arguments.
	 */
	public static final String NON_SERVICE_INSTANCE_FOUND = "NON_SERVICE_INSTANCE_FOUND";
	/**
	 * Row CTGIMU150E reports an error locating the identity policy for the product's own user IDs;
	 * no arguments.
	 */
	public static final String ERROR_GETTING_ITIM_IDENTITY_POLICY = "ERROR_GETTING_ITIM_IDENTITY_POLICY";
	/**
	 * Maps to CTGIMU864E, numbered well outside the 150s block around it; the text asks the user
	 * to pick another business unit or cancel and takes no arguments.
	 */
	public static final String ERROR_CREATE_IDENTITY_POLICY_NOT_AUTHORIZED = "ERROR_CREATE_IDENTITY_POLICY_NOT_AUTHORIZED";
	/**
	 * Row CTGIMU907W takes one argument, {0}, the policies the viewer may not delete; the text has
	 * no space between the colon and {0}.
	 */
	public static final String ERROR_AUTHORIZATION_FOR_DELETING_POLICY = "ERROR_AUTHORIZATION_FOR_DELETING_POLICY";
	/**
	 * Row CTGIMU908E takes one argument, {0}, the service profile for which no adoption rule could
	 * be obtained.
	 */
	public static final String ERROR_GETTING_ADOPTION_POLICY = "ERROR_GETTING_ADOPTION_POLICY";
	/**
	 * Row CTGIMU909E simply says the rule is not defined; plain text, no arguments.
	 */
	public static final String SCRIPT_NOT_DEFINED = "SCRIPT_NOT_DEFINED";
	/**
	 * Row CTGIMU910E says a service type must be linked to the adoption rule before mapping
	 * account attributes to user attributes; the service-type counterpart of CTGIMU126E.
	 */
	public static final String WARN_ADOPT_RULE_NO_SERVICE_TYPE_SELECTED = "WARN_ADOPT_RULE_NO_SERVICE_TYPE_SELECTED";
	/**
	 * Row CTGIMU911E says the selected rule contains services the viewer is not authorized for; no
	 * arguments.
	 */
	public static final String WARN_ADOPT_RULE_CONTAINS_UNAUTHORIZED_SERVICES = "WARN_ADOPT_RULE_CONTAINS_UNAUTHORIZED_SERVICES";
	/**
	 * Row CTGIMU912E reports an error while locating the password rule for user accounts; no
	 * arguments.
	 */
	public static final String ERROR_GETTING_ITIM_PASSWORD_POLICY = "ERROR_GETTING_ITIM_PASSWORD_POLICY";
	/**
	 * Row CTGIMU913W says the password strength rules for the user account cannot be determined,
	 * so the request can be submitted but the password will not be validated.
	 */
	public static final String WARN_CANNOT_RESOLVE_ITIM_PASSWORD_POLICY = "WARN_CANNOT_RESOLVE_ITIM_PASSWORD_POLICY";
	/**
	 * Row CTGIMU914E says the viewer may not delete all of the selected policies; the _ALL
	 * counterpart of the {0}-listing row under ERROR_AUTHORIZATION_FOR_DELETING_POLICY.
	 */
	public static final String ERROR_AUTHORIZATION_FOR_DELETING_POLICY_ALL = "ERROR_AUTHORIZATION_FOR_DELETING_POLICY_ALL";
	/**
	 * Row CTGIMU801E takes one argument, {0}, the service that cannot be found, and suggests it
	 * was deleted.
	 */
	public static final String ERROR_SERVICE_NOT_FOUND = "ERROR_SERVICE_NOT_FOUND";
	/**
	 * Row CTGIMU802E reports an error fetching the attributes available for reconciliation; no
	 * arguments.
	 */
	public static final String ERROR_GETTING_RECON_ATTRIBUTES = "ERROR_GETTING_RECON_ATTRIBUTES";
	/**
	 * Row CTGIMU803E reports an error while testing the reconciliation search filter and asks the
	 * user to make sure it is valid; no arguments.
	 */
	public static final String ERROR_TEST_RECON_FILTER = "ERROR_TEST_RECON_FILTER";
	/**
	 * Row CTGIMU804E quotes the phrase attributs sélectionnés with escaped double quotes inside
	 * the Java literal; it requires at least one selected attribute and takes no arguments.
	 */
	public static final String ERROR_RECON_ATTRIBUTE_EMPTY = "ERROR_RECON_ATTRIBUTE_EMPTY";
	/**
	 * Row CTGIMU805E says this reconciliation schedule is already in the list and asks for a
	 * different one; no arguments.
	 */
	public static final String ERROR_RECON_SCHEDULE_DUPLICATE = "ERROR_RECON_SCHEDULE_DUPLICATE";
	/**
	 * Row CTGIMU806E reports an error saving the CHECK POLICY option on the server and asks the
	 * user to tell the administrator; no arguments.
	 */
	public static final String ERROR_RECON_SAVE_CHECK_POLICY_OPTION = "ERROR_RECON_SAVE_CHECK_POLICY_OPTION";
	/**
	 * Row CTGIMU807E reports an error while saving an account's default settings; plain text, no
	 * arguments.
	 */
	public static final String ERROR_ACCOUNT_DEFAULTS_CREATE = "ERROR_ACCOUNT_DEFAULTS_CREATE";
	/**
	 * Row CTGIMU808E reports an error while updating an account's default settings; plain text, no
	 * arguments.
	 */
	public static final String ERROR_ACCOUNT_DEFAULTS_CHANGE = "ERROR_ACCOUNT_DEFAULTS_CHANGE";
	/**
	 * Row CTGIMU809E reports an error while deleting an account's default settings; plain text, no
	 * arguments.
	 */
	public static final String ERROR_ACCOUNT_DEFAULTS_DELETE = "ERROR_ACCOUNT_DEFAULTS_DELETE";
	/**
	 * Row CTGIMU810E takes one argument, {0}, the service whose account defaults the viewer may
	 * not manage.
	 */
	public static final String ERROR_NOT_AUTHORIZED_ACCOUNT_DEFAULTS = "ERROR_NOT_AUTHORIZED_ACCOUNT_DEFAULTS";
	/**
	 * Row CTGIMU812E says the service cannot be deleted because it has account defaults the viewer
	 * may not change; ID 811 does not appear in this table.
	 */
	public static final String ERROR_NOT_AUTHORIZED_DELETE_DEFAULTS = "ERROR_NOT_AUTHORIZED_DELETE_DEFAULTS";
	/**
	 * Row CTGIMU813E reports an error while fetching account default settings; plain text, no
	 * arguments.
	 */
	public static final String ERROR_RETRIEVE_DEFAULTS = "ERROR_RETRIEVE_DEFAULTS";
	/**
	 * Row CTGIMU814I explains that defaults shown come from the service type, and that clicking OK
	 * creates service-level defaults from the table values; no arguments.
	 */
	public static final String INFO_INHERITED_TYPE_DEFAULTS = "INFO_INHERITED_TYPE_DEFAULTS";
	/**
	 * Row CTGIMU815W takes one argument, {0}, the attribute whose default is a script this view
	 * cannot show; clicking OK overwrites that script.
	 */
	public static final String WARN_UNABLE_TO_PARSE_TEXT_DEFAULT = "WARN_UNABLE_TO_PARSE_TEXT_DEFAULT";
	/**
	 * Row CTGIMU816E says a value is required to add or update account defaults; plain text, no
	 * arguments.
	 */
	public static final String ERROR_ACCOUNT_DEFAULT_EMPTY = "ERROR_ACCOUNT_DEFAULT_EMPTY";
	/**
	 * Row CTGIMU817W takes one argument, {0}, the LDAP warnings that stopped the attributes being
	 * updated; {0} follows a colon at the end.
	 */
	public static final String ERROR_UPDATE_ATTRIBUTE = "ERROR_UPDATE_ATTRIBUTE";
	/**
	 * Row CTGIMU818W places {0} just before a closing colon, not after it as in
	 * ERROR_UPDATE_ATTRIBUTE, so the warnings themselves must be shown after this text rather than
	 * inside it.
	 */
	public static final String ERROR_UPDATE_ATTRIBUTE_LONG = "ERROR_UPDATE_ATTRIBUTE_LONG";
	/**
	 * Row CTGIMU819E takes one argument, {0}, the list of services the viewer may not delete; the
	 * _NUMBER and _ALL keys cover a count and the whole selection.
	 */
	public static final String ERROR_DELETE_SERVICE_NOT_AUTHORIZED_ITEMS = "ERROR_DELETE_SERVICE_NOT_AUTHORIZED_ITEMS";
	/**
	 * Row CTGIMU820E takes one argument, {0}, how many of the selected services the viewer may not
	 * delete.
	 */
	public static final String ERROR_DELETE_SERVICE_NOT_AUTHORIZED_NUMBER = "ERROR_DELETE_SERVICE_NOT_AUTHORIZED_NUMBER";
	/**
	 * Row CTGIMU821E says none of the selected services may be deleted by the viewer; no argument,
	 * since it covers the whole selection.
	 */
	public static final String ERROR_DELETE_SERVICE_NOT_AUTHORIZED_ALL = "ERROR_DELETE_SERVICE_NOT_AUTHORIZED_ALL";
	/**
	 * Row CTGIMU822E takes one argument, {0}, the service the viewer may not modify.
	 */
	public static final String ERROR_CHANGE_SERVICE_NOT_AUTHORIZED = "ERROR_CHANGE_SERVICE_NOT_AUTHORIZED";
	/**
	 * Row CTGIMU823E takes one argument, {0}, the service with no account defaults defined, for
	 * which the viewer also lacks rights to create them.
	 */
	public static final String ERROR_NOT_AUTHORIZED_ACCOUNT_DEFAULTS_CREATE = "ERROR_NOT_AUTHORIZED_ACCOUNT_DEFAULTS_CREATE";
	/**
	 * Row CTGIMU824E takes one argument, {0}, the LDAP class that could not be added to the group.
	 */
	public static final String ERROR_ADDING_CLASS_FOR_GROUP = "ERROR_ADDING_CLASS_FOR_GROUP";
	/**
	 * Row CTGIMU825E takes one argument, {0}, the entities that cannot be deleted because they are
	 * in use or were already deleted by someone else.
	 */
	public static final String ERROR_MST_CANNOT_DELETE_ENTITY = "ERROR_MST_CANNOT_DELETE_ENTITY";
	/**
	 * Row CTGIMU826E takes one argument, {0}, the service; its text is split mid-phrase across two
	 * literals, between d and 'application, which join into one word when concatenated.
	 */
	public static final String ERROR_ENFORCE_ON_SERVICE = "ERROR_ENFORCE_ON_SERVICE";
	/**
	 * Row CTGIMU151E, the first row under the Groups heading in the table, reports an internal
	 * error: the current user may not add group members; no arguments.
	 */
	public static final String ERROR_GROUP_ADD_MEMBERS_AUTHORIZATION = "ERROR_GROUP_ADD_MEMBERS_AUTHORIZATION";

	/**
	 * Row CTGIMV707E says the file is missing from the local file system or empty and asks the
	 * user to check its name and location before uploading again; no arguments.
	 */
	public final static String INVALID_CSV_FILE_NOT_FOUND = "INVALID_CSV_FILE_NOT_FOUND";
	/**
	 * Row CTGIMV708E says the file chosen for upload is not a CSV file; no placeholder names the
	 * file.
	 */
	public final static String INVALID_CSV_FILE_NAME = "INVALID_CSV_FILE_NAME";
	/**
	 * Row CTGIMV709E says the chosen file is not a valid CSV file; the key refers to size but the
	 * text speaks only of validity.
	 */
	public final static String INVALID_CSV_FILE_SIZE = "INVALID_CSV_FILE_SIZE";
	/**
	 * Row CTGIMV710E says the notification frequency is invalid, the same French sentence as the
	 * LEASE_EXP_NOTIFY_FREQUENCY_ERROR row V706E, which has no constant here.
	 */
	public static final String INVALID_LEASE_EXP_NOTIFY_FREQUENCY = "INVALID_LEASE_EXP_NOTIFY_FREQUENCY";

	/**
	 * Row CTGIMV711I says product system accounts can enter the vault only in non-shared mode and
	 * suggests adding the other selected accounts separately if they need a different setting.
	 */
	public final static String ADD_TO_VAULT_CONTAIN_ITIM_ACCOUNTS = "ADD_TO_VAULT_CONTAIN_ITIM_ACCOUNTS";
	/**
	 * Row CTGIMV712E says the viewer may not add credentials and should contact the system
	 * administrator; no arguments.
	 */
	public final static String NOT_AUTHORIZED_TO_ADD_CREDENTIAL = "NOT_AUTHORIZED_TO_ADD_CREDENTIAL";
	/**
	 * Row CTGIMV713E reports an error while trying to add credentials; plain text, no arguments.
	 */
	public static final String ERROR_ADD_CRED = "ERROR_ADD_CRED";
	/**
	 * Row CTGIMV714W warns that renaming an existing credential service affects every credential
	 * under it if a shared-access policy uses the original name, and tells the user to click
	 * Soumettre to continue.
	 */
	public static final String CREDENTIAL_SERVICE_INFO_SERVICE_NAME_MODIFIED = "CREDENTIAL_SERVICE_INFO_SERVICE_NAME_MODIFIED";
	/**
	 * Row CTGIMV715E reports an error while trying to modify credentials; plain text, no
	 * arguments.
	 */
	public static final String ERROR_CHANGE_CRED = "ERROR_CHANGE_CRED";
	/**
	 * Row CTGIMV716E takes one argument, {0}, the credential that failed to connect to an account.
	 */
	public static final String ERROR_CONNECT_CREDENTIAL = "ERROR_CONNECT_CREDENTIAL";
	/**
	 * Row CTGIMV717E says the selected account is not a sponsored account; plain text, no
	 * arguments.
	 */
	public static final String INVALID_FOR_CONNECT = "INVALID_FOR_CONNECT";

	/**
	 * Row CTGIMV718E takes two arguments: {0} is how many credentials could not be added to the
	 * vault and {1} the detail that follows.
	 */
	public static final String ERROR_ADD_CREDENTIALS_FAILED = "ERROR_ADD_CREDENTIALS_FAILED";

    // Custom forms exception message
	
	public static final String ERROR_UNKNOWN_FORM_WIDGET_TYPE = "ERROR_UNKNOWN_FORM_WIDGET_TYPE";
	/**
	 * Row CTGIMV801E says the viewer lacks rights to display the access control items for this
	 * resource; the key speaks of tabs but the text does not.
	 */
	public static final String ERROR_NO_VISIBLE_CUSTOMFORM_TABS = "ERROR_NO_VISIBLE_CUSTOMFORM_TABS";
	/**
	 * Row CTGIMV802E reports an error while processing the form data; plain text, no arguments.
	 */
	public static final String CUSTOMFORM_PROCESSING_FAILED = "CUSTOMFORM_PROCESSING_FAILED";
	/**
	 * Row CTGIMV803E reports an error while initializing the search; plain text, no arguments.
	 */
	public static final String SEARCH_LOAD_FAILED = "SEARCH_LOAD_FAILED";
    /**
     * Row CTGIMV804E says the form failed to load because the custom form was not initialized
     * correctly; no arguments.
     */
    public static final String CUSTOMFORM_INVALID_CONFIG = "CUSTOMFORM_INVALID_CONFIG";
    
    /***
     * The following resource bundle keys are associated with a resource bundle value 
     * for launching compliance check on attributes.
     */
    public static final String NONCOMPLIANT_FIELD_MARKALERT = "NONCOMPLIANT_FIELD_MARKALERT";
    /**
     * Row CTGIMV806E takes one argument, {0}, the field whose value is not compliant, and offers
     * only Accepter; the MARKALERT row also offers Ignorer.
     */
    public static final String NONCOMPLIANT_FIELD_CORRECTSUSPEND = "NONCOMPLIANT_FIELD_CORRECTSUSPEND";
    /**
     * Row CTGIMV807E says the form holds a non-compliant value that must be corrected but the
     * viewer lacks rights to edit that field; no arguments.
     */
    public static final String NONCOMPLIANT_UNEDITABLE_FIELD = "NONCOMPLIANT_UNEDITABLE_FIELD";
    /**
     * Row CTGIMV808E says the viewer may not view or modify this account and should contact the
     * administrator; no arguments.
     */
    public static final String NONCOMPLIANT_USERNOTAUTHORIZED = "NONCOMPLIANT_USERNOTAUTHORIZED";
    
    /**
     * Row CTGIMV809E says the search filter is not configured correctly; the key mentions a
     * missing object class, the text does not.
     */
    public static final String SEARCHFILTER_OBJECTCLASS_NOT_SPECIFIED = "SEARCHFILTER_OBJECTCLASS_NOT_SPECIFIED";
    /**
     * Row CTGIMV810E reports an error while checking the compliance of the account form data;
     * distinct from ERROR_CHECKING_COMPLIANCE_ACCOUNT, which maps to CTGIMU042E.
     */
    public static final String ERROR_CHECKING_ACCOUNT_COMPLIANCE = "ERROR_CHECKING_ACCOUNT_COMPLIANCE";
    /**
     * Row CTGIMV811E reports an error while fetching object class attributes; plain text, no
     * arguments.
     */
    public static final String ERROR_RETRIEVE_OBJECTCLASS_ATTRS = "ERROR_RETRIEVE_OBJECTCLASS_ATTRS";
    
    /**
     * Row CTGIMV812E reports an error while processing the compliance results of the request; two
     * concatenated literals, no arguments.
     */
    public static final String CUSTOMFORM_COMPLIANCE_PROCESSING = "CUSTOMFORM_COMPLIANCE_PROCESSING";
    
    /**
     * Row CTGIMV813E says the search criterion supplied is not valid; plain text, no arguments.
     */
    public static final String SEARCH_INVALID_CRITERIA = "SEARCH_INVALID_CRITERIA";
    
    /***
     * The "no local resource found for this subform" exception message
     */
    public static final String SUBFORM_LOAD_FAILED = "SUBFORM_LOAD_FAILED";
    
    /**
     * Row CTGIMV826E takes one argument, {0}; the concatenation leaves no space between {0} and
     * the following Veuillez, so any separator must come from the value passed in.
     */
    public static final String LIFECYCLE_RULE_PARTIAL_RULE_EXECUTION = "LIFECYCLE_RULE_PARTIAL_RULE_EXECUTION";
    /**
     * Row CTGIMV827E is the deletion counterpart of the execution row above, with the same layout:
     * {0} lists the lifecycle rules and is followed directly by Veuillez without a space.
     */
    public static final String LIFECYCLE_RULE_PARTIAL_RULE_DELETION = "LIFECYCLE_RULE_PARTIAL_RULE_DELETION";
    /**
     * Row CTGIMV828E says the lifecycle rule's search filter is incorrect and asks the user to
     * make sure it is valid; no arguments.
     */
    public static final String LIFECYCLE_RULE_INVALID_SEARCH_FILTER = "LIFECYCLE_RULE_INVALID_SEARCH_FILTER";
    /**
     * Row CTGIMV829E says no operation is available for creating or modifying a lifecycle rule at
     * this level; no arguments.
     */
    public static final String LIFECYCLE_RULE_NO_AVAILABLE_OPERATION = "LIFECYCLE_RULE_NO_AVAILABLE_OPERATION";
    /**
     * Row CTGIMV830E takes one argument, {0}, the selected operation that no longer exists; the
     * text wraps it in quotes with two spaces on each side.
     */
    public static final String LIFECYCLE_RULE_OPERATION_NOT_FOUND = "LIFECYCLE_RULE_OPERATION_NOT_FOUND";
    /**
     * Row CTGIMV831E says the same schedule already exists for this lifecycle rule and asks for a
     * different one; no arguments.
     */
    public static final String LIFECYCLE_RULE_DUPLICATE_SCHEDULE = "LIFECYCLE_RULE_DUPLICATE_SCHEDULE";
    
    /**
     * Row CTGIMV836E reports an error while fetching the available access types; two concatenated
     * literals, no arguments.
     */
    public static final String ERROR_ACCESS_TYPES_GET_ACCESS_TYPES = "ERROR_ACCESS_TYPES_GET_ACCESS_TYPES";
    /**
     * Row CTGIMV837E reports an error while adding the new access type; the literal is split
     * between d and 'ajout, which join into one word.
     */
    public static final String ERROR_ACCESS_TYPES_ADD_ACCESS_TYPE = "ERROR_ACCESS_TYPES_ADD_ACCESS_TYPE";
    /**
     * Row CTGIMV838E reports an error while removing the given access types; plain text, no
     * arguments.
     */
    public static final String ERROR_ACCESS_TYPES_REMOVE_ACCESS_TYPES = "ERROR_ACCESS_TYPES_REMOVE_ACCESS_TYPES";
    /**
     * Row CTGIMV839E takes one argument, {0}, the access types that cannot be removed because
     * group access definitions still use them.
     */
    public static final String ERROR_ACCESS_TYPES_REMOVAL_ACCESS_TYPES_WITH_ACCESS_DEF = "ERROR_ACCESS_TYPES_REMOVAL_ACCESS_TYPES_WITH_ACCESS_DEF";
    /**
     * Row CTGIMV840E lists four forbidden delimiters, dot, colon, equals and space; the
     * ownership-type row allows the dot, and the account-category row adds the comma.
     */
    public static final String ERROR_ACCESS_TYPE_KEY_CONTAINS_INVALID_CHARACTERS = "ERROR_ACCESS_TYPE_KEY_CONTAINS_INVALID_CHARACTERS";
    
    /**
     * Row CTGIMV841E reports an error while fetching the available ownership types; no arguments.
     */
    public static final String ERROR_OWNERSHIP_TYPES_GET_OWNERSHIP_TYPES = "ERROR_OWNERSHIP_TYPES_GET_OWNERSHIP_TYPES";
    /**
     * Row CTGIMV842E covers both a new ownership type and a new account category, so the same key
     * serves either addition; no arguments.
     */
    public static final String ERROR_OWNERSHIP_TYPES_ADD_OWNERSHIP_TYPE = "ERROR_OWNERSHIP_TYPES_ADD_OWNERSHIP_TYPE";
    /**
     * Row CTGIMV843E reports an error while removing the given ownership types; no arguments.
     */
    public static final String ERROR_OWNERSHIP_TYPES_REMOVE_OWNERSHIP_TYPES = "ERROR_OWNERSHIP_TYPES_REMOVE_OWNERSHIP_TYPES";
    /**
     * Row CTGIMV844E takes one argument, {0}, the ownership types or account categories that still
     * have accounts defined; the text has no space between the colon and {0}.
     */
    public static final String ERROR_OWNERSHIP_TYPES_REMOVAL_OWNERSHIP_TYPES_WITH_OWNERSHIP_DEF = "ERROR_OWNERSHIP_TYPES_REMOVAL_OWNERSHIP_TYPES_WITH_OWNERSHIP_DEF";
    /**
     * Row CTGIMV845E lists colon, equals and space as the forbidden delimiters in an ownership
     * type key; the dot, forbidden in access type keys, is not listed.
     */
    public static final String ERROR_OWNERSHIP_TYPE_KEY_CONTAINS_INVALID_CHARACTERS = "ERROR_OWNERSHIP_TYPE_KEY_CONTAINS_INVALID_CHARACTERS";
    
    /**
     * Row CTGIMV985E lists colon, equals, space and comma as forbidden in an account category key,
     * one more than the ownership type row.
     */
    public static final String ERROR_ACCOUNT_CATEGORY_TYPE_KEY_CONTAINS_INVALID_CHARACTERS = "ERROR_ACCOUNT_CATEGORY_TYPE_KEY_CONTAINS_INVALID_CHARACTERS";
    
    /**
     * Row CTGIMV846W takes one argument, {0}, the access type that still has dependent access
     * types which must be removed first.
     */
    public static final String WARN_CANNOT_DELETE_DEPENDENT_ACCESS_TYPE = "WARN_CANNOT_DELETE_DEPENDENT_ACCESS_TYPE";
    
    /**
     * Row CTGIMV847W takes one argument, {0}, the access type that still has an access definition
     * which must be removed first.
     */
    public static final String WARN_ACCESS_TYPE_REMOVAL_WITH_ACCESS_DEF = "WARN_ACCESS_TYPE_REMOVAL_WITH_ACCESS_DEF";
    
    /**
     * Row CTGIMV848E takes one argument, {0}, the access type that cannot be created because its
     * key already exists; quoted with two spaces on each side.
     */
    public static final String ERROR_DUPLICATE_ACCESS_TYPE_KEY = "ERROR_DUPLICATE_ACCESS_TYPE_KEY";
    /**
     * Row CTGIMV849E takes one argument, {0}, the access type key, and states the combined key
     * limit as the fixed figure 700 in the text itself, which must follow any change to that
     * limit.
     */
    public static final String ERROR_COMBINED_ACCESS_TYPE_KEY_LENGTH_EXCEEDED = "ERROR_COMBINED_ACCESS_TYPE_KEY_LENGTH_EXCEEDED";
    
    /**
     * Row CTGIMV851E takes one argument, {0}, the service user ID that already exists, and
     * suggests choosing another or picking the existing credential service from the table.
     */
    public static final String SERVICE_INFO_ALREADY_EXIST = "SERVICE_INFO_ALREADY_EXIST";
    /**
     * Row CTGIMV852E takes one argument, {0}, the credentials whose disconnection failed.
     */
    public static final String ERROR_DISCONNECT_CREDENTIAL = "ERROR_DISCONNECT_CREDENTIAL";
    /**
     * Row CTGIMV853E takes one argument, {0}, the credentials the viewer may not disconnect; those
     * are not submitted for disconnection.
     */
    public static final String ERROR_CREDENTIAL_DISCONNECT_NOT_AUTHORIZED = "ERROR_CREDENTIAL_DISCONNECT_NOT_AUTHORIZED";
    /**
     * Row CTGIMV854E takes one argument, {0}, the credentials that are not connected to any
     * account and so cannot be disconnected.
     */
    public static final String ERROR_CREDENTIAL_DISCONNECT_NOT_CONNECTED = "ERROR_CREDENTIAL_DISCONNECT_NOT_CONNECTED";
    
    /**
     * Row CTGIMV855E says a credential cannot be added without a credential service and asks the
     * user to define one; no arguments.
     */
    public static final String CANNOT_ADD_VAULTONLY_CREDENTIAL_WITHOUT_SERVICE_INFO= "CANNOT_ADD_VAULTONLY_CREDENTIAL_WITHOUT_SERVICE_INFO";
    
    /**
     * Row CTGIMV900E takes one argument, {0}, the unknown help ID that was requested from the help
     * system.
     */
    public static final String ERROR_UNKNOWN_HELPID = "ERROR_UNKNOWN_HELPID";
    /**
     * Row CTGIMV901E says the user cannot log in because the password has expired; the key speaks
     * of the user ID expiring, the text of the password.
     */
    public static final String USERID_EXPIRED = "USERID_EXPIRED";
    /**
     * Row CTGIMV902I says the logged-in product account is missing or inactive and the user will
     * be logged out; no arguments.
     */
    public static final String MISSING_OR_INACTIVE_SYSTEM_USER_DETECTED_LOGOFF_FORCED = "MISSING_OR_INACTIVE_SYSTEM_USER_DETECTED_LOGOFF_FORCED";
    /**
     * Row CTGIMV903W says the product account the user logged in with could not be found or is
     * suspended; no arguments.
     */
    public static final String INVALID_LOGIN_DETECTED = "INVALID_LOGIN_DETECTED";
    
    /**
     * Row CTGIMV904E takes one argument, {0}, the malformed message ID for which help was asked,
     * and asks the user to correct it and retry.
     */
    public static final String INVALID_HELP_MSG_ID_FORMAT = "INVALID_HELP_MSG_ID_FORMAT";
    /**
     * Row CTGIMV905E says the session has ended and asks the user to enter their user ID and
     * password again; no arguments.
     */
    public static final String ERROR_SESSION_TIMEOUT = "ERROR_SESSION_TIMEOUT";
    /**
     * Row CTGIMV906E reports an error while loading the help configuration; plain text, no
     * arguments.
     */
    public static final String ERROR_LOADING_HELP = "ERROR_LOADING_HELP";
    /**
     * Row CTGIMV907E names the SelfServiceUI.properties file in its text, so renaming that file
     * leaves this message pointing at the old name.
     */
    public static final String ERROR_LOADING_UI_PROPERTIES = "ERROR_LOADING_UI_PROPERTIES";
    
    // Request access message
    public static final String REQUEST_ACCESS_ERROR_FETCHING_COMMON_ACCESS = "REQUEST_ACCESS_ERROR_FETCHING_COMMON_ACCESS";
    /**
     * Row CTGIMV909I takes two arguments: {0} is the person and {1} the access that person already
     * has.
     */
    public static final String REQUEST_ACCESS_ALREADY_HAVE_ACCESS = "REQUEST_ACCESS_ALREADY_HAVE_ACCESS";
    /**
     * Row CTGIMV910E says the viewer may not request this access; the text ends without a full
     * stop and takes no arguments.
     */
    public static final String REQUEST_ACCESS_ERROR_NOT_AUTHORIZED = "REQUEST_ACCESS_ERROR_NOT_AUTHORIZED";
    /**
     * Row CTGIMV911E says the given user ID is incorrect; same wording as LOGIN_INVALID_USERID's
     * row CTGIMU506E, but a different ID.
     */
    public static final String REQUEST_ACCESS_INVALID_USER_ID = "REQUEST_ACCESS_INVALID_USER_ID";
    /**
     * Row CTGIMV912E takes one argument, {0}, the maximum number of common-access results, which
     * the results exceed.
     */
    public static final String REQUEST_ACCESS_COMMON_MAX_SEARCH_REACHED = "REQUEST_ACCESS_COMMON_MAX_SEARCH_REACHED";
    /**
     * Row CTGIMV913E takes one argument, {0}, the access that cannot be found, and suggests it was
     * deleted or the viewer lacks permission.
     */
    public static final String REQUEST_ACCESS_NOT_FOUND_ACCESS_DN = "REQUEST_ACCESS_NOT_FOUND_ACCESS_DN";
    
    // AppProp exceptions
    public static final String ERROR_PARSING_USERLIST_SEARCHCONFIG = "ERROR_PARSING_USERLIST_SEARCHCONFIG";
    
    // Group member message
    public static final String MEMBER_REMOVE_SUCCESS = "MEMBER_REMOVE_SUCCESS";
    
    // Create group insufficient access
    public static final String ERROR_RETRIEVING_AUTHORIZED_OWNERSHIP_TYPES = "ERROR_RETRIEVING_AUTHORIZED_OWNERSHIP_TYPES";
    /**
     * Row CTGIMV917E takes two arguments: {0} is the user and {1} the service on which that user
     * may not hold accounts.
     */
    public static final String OWNERSHIP_TYPES_NOT_AUTHORIZED = "OWNERSHIP_TYPES_NOT_AUTHORIZED";
    
    // Common validation messages
    public static final String SHOULD_NOT_CONTAIN_SPACE_OR_SEMICOLON = "SHOULD_NOT_CONTAIN_SPACE_OR_SEMICOLON";
    /**
     * Row CTGIMV919E says the field contains a value that has already been added; plain text, no
     * arguments.
     */
    public static final String VALUE_ALREADY_EXISTS = "VALUE_ALREADY_EXISTS";
    
    // Search criteria failure message
    public static final String SEARCH_RETURNS_ZERO_RESULTS = "SEARCH_RETURNS_ZERO_RESULTS";
    
    // Attribute already in use
    public static final String ATTRIBUTE_ALREADY_IN_USE = "ATTRIBUTE_ALREADY_IN_USE";
    
    // Mixed value message
    public static final String ASSIGNMENT_ATTRIBUTE_VALUE_DIFFERS_IN_SELECTED_PERSONS = "ASSIGNMENT_ATTRIBUTE_VALUE_DIFFERS_IN_SELECTED_PERSONS";    
    /**
     * Row CTGIMV922W takes one argument, {0}, the persons for whom the viewer cannot set
     * assignment attributes; the text wraps it in square brackets.
     */
    public static final String ASSIGNMENT_ATTRIBUTES_NOT_MODIFIABLE = "ASSIGNMENT_ATTRIBUTES_NOT_MODIFIABLE";
    
    // Account list
    public static final String NO_ACCOUNTS = "NO_ACCOUNTS";
    /**
     * Row CTGIMV924I takes one argument, {0}, the maximum result count, and warns that a password
     * change request still changes the passwords of all individual accounts, not just those shown.
     */
    public static final String MAX_SEARCH_REACHED_ACCLIST_FOR_PWD_SYNC = "MAX_SEARCH_REACHED_ACCLIST_FOR_PWD_SYNC";
    
    // Common role assignment messages
    public static final String INVALID_VALUE_FOR_MULTI_VALUED_ROLE_ASSIGNMENT_ATTR = "INVALID_VALUE_FOR_MULTI_VALUED_ROLE_ASSIGNMENT_ATTR";

    // User Id Generation error
    public static final String REQUEST_ACCESS_ERROR_GENERATING_USERID = "REQUEST_ACCESS_ERROR_GENERATING_USERID";
	
	//	selfservice- password change
	public static final String NO_ACCOUNTS_WITH_PASSWORDS = "NO_ACCOUNTS_WITH_PASSWORDS";

    // Credential State Pw error messages
	public static final String INVALID_FOR_VAULT = "INVALID_FOR_VAULT";
	/**
	 * Row CTGIMV952I takes one argument, {0}, the selected accounts whose credentials already
	 * exist in the credential vault.
	 */
	public static final String ALREADY_IN_VAULT = "ALREADY_IN_VAULT";
	
	//Specified password validation message
	public static final String NO_PASSWORD_VALIDATION = "NO_PASSWORD_VALIDATION";
	
	// Global credential setting messages
	public static final String SINGLE_PASSWORD_FOR_ALL = "SINGLE_PASSWORD_FOR_ALL";
	
	/**
	 * Row CTGIMV955E says the credentials of the selected accounts already exist in the vault;
	 * unlike ALREADY_IN_VAULT it names no accounts and is an error.
	 */
	public static final String CREDENTIAL_ALREADY_IN_VAULT = "CREDENTIAL_ALREADY_IN_VAULT";

	
	/**
	 * Row CTGIMV956E takes one argument, {0}, what failed to be added to the credential vault; the
	 * singular counterpart of the next key.
	 */
	public static final String ERROR_ADD_CREDENTIAL_TO_VAULT = "ERROR_ADD_CREDENTIAL_TO_VAULT";
	/**
	 * Row CTGIMV957W takes one argument, {0}, the accounts that failed to be added to the vault; a
	 * warning, unlike the singular row.
	 */
	public static final String ERROR_ADD_CREDENTIALS_TO_VAULT = "ERROR_ADD_CREDENTIALS_TO_VAULT";
	/**
	 * Row CTGIMV958E takes one argument, {0}, the credentials whose deletion failed.
	 */
	public static final String ERROR_DELETE_CREDENTIAL = "ERROR_DELETE_CREDENTIAL";
	
	/**
	 * Row CTGIMV959E takes one argument, {0}, the credentials that are checked out and therefore
	 * not submitted for deletion.
	 */
	public static final String ERROR_CREDENTIAL_DELETE_CHECKED_OUT = "ERROR_CREDENTIAL_DELETE_CHECKED_OUT";
	
	/**
	 * Row CTGIMV960E takes one argument, {0}, the credentials the viewer may not delete; they are
	 * not submitted for deletion.
	 */
	public static final String ERROR_CREDENTIAL_DELETE_NOT_AUTHORIZED = "ERROR_CREDENTIAL_DELETE_NOT_AUTHORIZED";
	/**
	 * Row CTGIMV961E takes one argument, {0}, the credentials whose configuration settings the
	 * viewer may not modify.
	 */
	public static final String ERROR_CREDENTIAL_MODIFY_NOT_AUTHORIZED = "ERROR_CREDENTIAL_MODIFY_NOT_AUTHORIZED";
	
		
	/**
	 * Row CTGIMV962E takes one argument, {0}, the credential pool whose creation failed.
	 */
	public static final String ERROR_ADD_CRED_POOL = "ERROR_ADD_CRED_POOL";
	/**
	 * Row CTGIMV963E takes one argument, {0}, the business unit in which the viewer may not create
	 * a credential pool.
	 */
	public static final String ERROR_POOL_ADD_NOT_AUTHORIZED = "ERROR_POOL_ADD_NOT_AUTHORIZED";
	
	/**
	 * Row CTGIMV964E takes one argument, {0}, the credential pools that shared-access policies
	 * still reference, so they are not submitted for deletion.
	 */
	public static final String ERROR_POOL_DELETE_REFERRED_BY_POLICY = "ERROR_POOL_DELETE_REFERRED_BY_POLICY";
	/**
	 * Row CTGIMV965E takes one argument, {0}, the credential pools the viewer may not delete; no
	 * space separates the colon from {0}.
	 */
	public static final String ERROR_POOL_DELETE_NOT_AUTHORIZED = "ERROR_POOL_DELETE_NOT_AUTHORIZED";
	/**
	 * Row CTGIMV966E takes two arguments: {0} is the pool that cannot be deleted and {1} the
	 * shared-access policies that reference it.
	 */
	public static final String ERROR_DELETE_NOT_ALLOWED_POOL_REFERRED_BY_POLICY = "ERROR_DELETE_NOT_ALLOWED_POOL_REFERRED_BY_POLICY";
	/**
	 * Row CTGIMV967E takes one argument, {0}, the credential pools whose deletion failed.
	 */
	public static final String ERROR_DELETE_CREDENTIAL_POOL = "ERROR_DELETE_CREDENTIAL_POOL";
	/**
	 * Row CTGIMV968E reports an error while fetching credential pool information; plain text, no
	 * arguments.
	 */
	public static final String ERROR_RETRIEVING_CRED_POOL = "ERROR_RETRIEVING_CRED_POOL";

	/**
	 * Row CTGIMV969E takes one argument, {0}, the credential pool whose update failed.
	 */
	public static final String ERROR_MODIFY_CREDENTIAL_POOL = "ERROR_MODIFY_CREDENTIAL_POOL";
	/**
	 * Row CTGIMV970E takes one argument, {0}, the business unit in which the viewer may not create
	 * a shared-access policy.
	 */
	public static final String ERROR_SA_POLICY_ADD_NOT_AUTHORIZED = "ERROR_SA_POLICY_ADD_NOT_AUTHORIZED";
	/**
	 * Row CTGIMV971E takes one argument, {0}, the credential pool the viewer may not modify.
	 */
	public static final String ERROR_POOL_MODIFY_NOT_AUTHORIZED= "ERROR_POOL_MODIFY_NOT_AUTHORIZED";
		
	//sub access rights - View Password
	public static final String CREDENTIAL_PASSWORD_NOT_VIEWABLE = "CREDENTIAL_PASSWORD_NOT_VIEWABLE";
	
	/**
	 * Row CTGIMV973E takes one argument, {0}, the credentials and pools that fall outside the
	 * scope of the current business unit's policies.
	 */
	public static final String ERROR_SA_POLICY_ENTITLEMENT_OUT_OF_SCOPE="ERROR_SA_POLICY_ENTITLEMENT_OUT_OF_SCOPE";
	
	/**
	 * Row CTGIMV974E takes one argument, {0}, the shared-access policy whose creation failed; no
	 * space follows the colon.
	 */
	public static final String ERROR_ADD_SHARED_ACCESS_POLICY = "ERROR_ADD_SHARED_ACCESS_POLICY";
	/**
	 * Row CTGIMV975E takes one argument, {0}, the shared-access policy whose modification failed.
	 */
	public static final String ERROR_MODIFY_SHARED_ACCESS_POLICY = "ERROR_MODIFY_SHARED_ACCESS_POLICY";
	/**
	 * Row CTGIMV976W takes one argument, {0}, what the entitlement is treated as covering when no
	 * filter field is filled in.
	 */
	public static final String ALL_ENTITLEMENT_IS_UNCHECKED = "ALL_ENTITLEMENT_IS_UNCHECKED";
	/**
	 * Row CTGIMV977E takes one argument, {0}, the shared-access policy whose business unit the
	 * viewer may not change.
	 */
	public static final String ERROR_SA_POLICY_CHANGE_BU_NOT_AUTHORIZED="ERROR_SA_POLICY_CHANGE_BU_NOT_AUTHORIZED";
    
	/**
	 * Row CTGIMV978E takes one argument, {0}, the shared-access policy the viewer may not modify.
	 */
	public static final String ERROR_SA_POLICY_MODIFY_NOT_AUTHORIZED = "ERROR_SA_POLICY_MODIFY_NOT_AUTHORIZED";	
	/**
	 * Row CTGIMV979E takes one argument, {0}, the shared-access policy whose deletion failed; no
	 * space follows the colon.
	 */
	public static final String ERROR_DELETE_SHARED_ACCESS_POLICY = "ERROR_DELETE_SHARED_ACCESS_POLICY";
	/**
	 * Row CTGIMV980E takes one argument, {0}, the business unit in which the viewer may not delete
	 * shared-access policies.
	 */
	public static final String ERROR_SA_POLICY_REMOVE_NOT_AUTHORIZED = "ERROR_SA_POLICY_REMOVE_NOT_AUTHORIZED";
	
    /**
     * Row CTGIMV981I says the viewer may not see a policy's membership information; no arguments.
     */
    public static final String SA_POLICY_MEMBERSHIP_NOT_VISIBLE = "SA_POLICY_MEMBERSHIP_NOT_VISIBLE";
	/**
	 * Row CTGIMV982I says the viewer may not see the policy's entitlement information; no
	 * arguments.
	 */
	public static final String SA_POLICY_ENTITLEMENT_NOT_VISIBLE = "SA_POLICY_ENTITLEMENT_NOT_VISIBLE";
   
	/**
	 * Row CTGIMV983W says one or more selected accounts are checked out; the suspend and
	 * change-password variants carry the same sentence under other IDs.
	 */
	public static final String DELETE_ACCOUNTS_CHECKOUT = "DELETE_ACCOUNTS_CHECKOUT";
	/**
	 * Row CTGIMV984I says one or more selected accounts are shared-access accounts; the suspend
	 * variant below carries the same sentence under V986I.
	 */
	public static final String DELETE_ACCOUNTS_IN_USE = "DELETE_ACCOUNTS_IN_USE";
	
	/**
	 * Row CTGIMV985W repeats the checked-out warning for the suspend flow; the wording matches the
	 * delete row, only the ID differs.
	 */
	public static final String SUSPEND_ACCOUNTS_CHECKOUT = "SUSPEND_ACCOUNTS_CHECKOUT";
	/**
	 * Row CTGIMV986I repeats the shared-access notice for the suspend flow; the wording matches
	 * the delete row above.
	 */
	public static final String SUSPEND_ACCOUNTS_IN_USE = "SUSPEND_ACCOUNTS_IN_USE";
	
	/**
	 * Row CTGIMV987W is the single-account delete notice; its wording differs from the plural
	 * checkout rows, saying the account is being verified.
	 */
	public static final String DELETE_ACCOUNT_CHECKOUT = "DELETE_ACCOUNT_CHECKOUT";
	/**
	 * Row CTGIMV988I says the selected single account is a shared-access account; same sentence as
	 * the console and self-service change-user-ID rows.
	 */
	public static final String DELETE_ACCOUNT_IN_USE = "DELETE_ACCOUNT_IN_USE";
	
	/**
	 * Row CTGIMV989E takes one argument, {0}, the credentials for which registering the passwords
	 * failed.
	 */
	public static final String ERROR_REGISTER_PASSWORD = "ERROR_REGISTER_PASSWORD";
	/**
	 * The key has a double underscore, and the table row is spelled the same way, so the two must
	 * be kept identical; maps to CTGIMV990E, with {0} the credentials whose password history
	 * failed to load.
	 */
	public static final String ERROR_VIEW_PASSWORD__HISTORY = "ERROR_VIEW_PASSWORD__HISTORY"; 
	/**
	 * Row CTGIMV991E says the password field is empty and asks for a valid password; no arguments.
	 */
	public static final String ERROR_EMPTY_PASSWORD = "ERROR_EMPTY_PASSWORD";
	
	/**
	 * Row CTGIMV992I takes one argument, {0}, the credential that could not be checked out;
	 * informational despite the ERROR in its key.
	 */
	public static final String CREDENTIAL_CHECKOUT_ERROR = "CREDENTIAL_CHECKOUT_ERROR";
	/**
	 * Row CTGIMV992E says the viewer may not display the password and cannot gain that right
	 * because they may not change their own role membership.
	 */
	public static final String VIEWPASSWORD_NOT_AUTHORIZED = "VIEWPASSWORD_NOT_AUTHORIZED";
	
	/**
	 * Row CTGIMV993E takes one argument, {0}, the credential pool that could not be checked out.
	 */
	public static final String POOL_CHECKOUT_ERROR = "POOL_CHECKOUT_ERROR";
	/**
	 * Row CTGIMV994E says the given checkout expiry time is not valid; no range is stated in the
	 * text.
	 */
	public static final String 	MAX_CHECKOUT_TIME_ERROR = "MAX_CHECKOUT_TIME_ERROR";
	/**
	 * Row CTGIMV995E says the viewer may not check out the selected credential or pool, and cannot
	 * gain that right because they may not change their role membership.
	 */
	public static final String CHECKOUT_CREDENTIAL_NOT_AUTHORIZED = "CHECKOUT_CREDENTIAL_NOT_AUTHORIZED";
	/**
	 * Row CTGIMV995I says no role is available for the selected credential and a shared-access
	 * policy granting at least one role is needed.
	 */
	public static final String NO_ROLE_LISTED = "NO_ROLE_LISTED";
	/**
	 * Row CTGIMV996E reports a general error while checking out a credential or credential pool;
	 * no arguments.
	 */
	public static final String CHECKOUT_GENERAL_ERROR = "CHECKOUT_GENERAL_ERROR";
	
	/**
	 * Row CTGIMV997E takes one argument, {0}, the credential that cannot be switched to non-shared
	 * mode because it is checked out.
	 */
	public static final String ERROR_CREDENTIAL_UNSHARE_CHECKED_OUT = "ERROR_CREDENTIAL_UNSHARE_CHECKED_OUT";

	/**
	 * Row CTGIMV998E says at least one credential must be selected for check-in; plain text, no
	 * arguments.
	 */
	public static final String CHECKIN_ERROR_CREDENTIAL_NOT_SELECTED = "CHECKIN_ERROR_CREDENTIAL_NOT_SELECTED";
	
	/**
	 * Row CTGIMV999E takes one argument, {0}, the global credential setting whose update or
	 * retrieval failed.
	 */
	public static final String ERROR_GLOBAL_CREDENTIAL_SETTINGS = "ERROR_GLOBAL_CREDENTIAL_SETTINGS";
	
	/**
	 * Row CTGIMV999W warns that some accounts selected for deletion are in the vault, and that a
	 * shared-access policy is removed automatically once all accounts it references are deleted.
	 */
	public static final String DELETE_ACCOUNTS_SHARED = "DELETE_ACCOUNTS_SHARED";
	
	/**
	 * Row CTGIMV928E takes one argument, {0}, the minimum number of characters an answer must
	 * contain; the text ends without a full stop.
	 */
	public static final String RESPONSE_LENGTH_INSUFFICIENT = "RESPONSE_LENGTH_INSUFFICIENT";
	/**
	 * Row CTGIMV929E takes one argument, {0}, the most times one character may repeat in an
	 * answer.
	 */
	public static final String MAX_REPEATED_CHAR_EXCEEDED = "MAX_REPEATED_CHAR_EXCEEDED";
	/**
	 * Row CTGIMV930E says every answer must be unique; plain text, no arguments.
	 */
	public static final String UNIQUE_RESPONSE_REQUIRED = "UNIQUE_RESPONSE_REQUIRED";
	/**
	 * Row CTGIMV931E says the answer must differ from the question; plain text, no arguments.
	 */
	public static final String ANSWER_CANNOT_MATCH_QUESTION = "ANSWER_CANNOT_MATCH_QUESTION";
	/**
	 * Row CTGIMV932E, the last row of the table, says the answer must differ from the user ID; no
	 * arguments.
	 */
	public static final String ANSWER_CANNOT_MATCH_USERID = "ANSWER_CANNOT_MATCH_USERID";
    /*
     * Contents of the bundle
     */
    public Object[][] getContents() {
    	// ListResourceBundle reads this array to build its lookup map the first time a key is
    	// requested, and a null key or value in any row makes that load fail with
    	// NullPointerException.
    	return CONTENTS;
    }        	

	// Message keys and their French texts.
	private static final Object[][] CONTENTS = {
		{ "ERROR_ACCOUNT_RETRIEVE", "CTGIMU001E Une erreur s'est produite pendant l'extraction des informations de compte." },
		{ "ERROR_CREATE_ACCOUNT", "CTGIMU002E Une erreur s'est produite pendant la tentative de création du compte." },
		{ "ERROR_PASSWORDS_DO_NOT_MATCH", "CTGIMU003E Les valeurs des zones Nouveau mot de passe et Confirmer le mot de passe sont différentes. Saisissez le même mot de passe dans les deux zones." },
		{ "ERROR_CHANGE_ACCOUNT", "CTGIMU004E Une erreur s'est produite pendant la tentative de modification du compte." },
		{ "ERROR_DELETE_ACCOUNT", "CTGIMU005E Une erreur s'est produite pendant la tentative de suppression des comptes." },
		{ "ERROR_SUSPEND_ACCOUNT", "CTGIMU006E Une erreur s'est produite pendant la tentative de suspension du compte." },
		{ "ERROR_RESTORE_ACCOUNT", "CTGIMU007E Une erreur s'est produite pendant la tentative de restauration du compte." },
		{ "ERROR_NO_ACCT_FOUND", "CTGIMU008E Aucun compte n'a été trouvé pour l'utilisateur nommé {0}." },
		{ "ERROR_NO_SUB_FOUND", "CTGIMU009E Aucun subordonné trouvé." },
		{ "ERROR_ASSIGNING_ACCOUNT", "CTGIMU010E Une erreur s'est produite pendant la définition du propriétaire du compte." },
		{ "ERROR_GENERATING_PASSWORD", "CTGIMU011E Une erreur s'est produite pendant la tentative de création d'un mot de passe pour les comptes." },
		{ "ERROR_DETERMINING_PASSWORD_RULES", "CTGIMU012E Une erreur s'est produite pendant la tentative d'établissement des règles sur les mots de passe." },
		{ "PASSWORD_CHANGE_FAILED", "CTGIMU013E La modification de mot de passe a échoué. Vérifiez que le mot de passe est conforme aux règles sur les mots de passe, puis essayez à nouveau." },
		{ "LOGIN_FAILED_AFTER_PASSWORD_CHANGE", "CTGIMU014E La modification du mot de passe a réussi, mais le système n'a pas pu vous connecter." },
		{ "ERROR_BULK_CHANGE_PASSWORD", "CTGIMU015E La demande de modification du mot de passe a échoué en raison des erreurs suivantes : {0} " },
		{ "ERROR_PASSWORD_POLICY_MISMATCH", "CTGIMU016E La demande de modification du mot de passe pour le compte sélectionné ne peut être soumise en raison d'un conflit des règles sur les mots de passe pour ces comptes." },
		{ "ERROR_PASSWORD_POLICY_FAILURE", "CTGIMU017E Le mot de passe défini pour les comptes sélectionnés n'est pas conforme à toutes les règles sur les mots de passe définies pour ces comptes." },
		{ "ERROR_CHANGE_PASSWORD", "CTGIMU018E La demande de modification des mots de passe a échoué." },
		{ "ERROR_ASSIGNING_ACCOUNT_OWNER_EXISTS", "CTGIMU019E Ce compte ne peut pas être attribué au propriétaire désigné parce qu'il a déjà un propriétaire." },
		{ "MANAGER_NO_SUBORDINATES", "CTGIMU020I Vous n'avez actuellement pas de subordonnés." },
		{ "SELF_NO_ACCOUNTS", "CTGIMU021I Vous n'avez actuellement pas de compte." },
		{ "MANAGER_NO_ACCOUNTS", "CTGIMU022I L'utilisateur {0} n'a pas de compte." },
		{ "CHPASS_SELECT_ONE_ACCOUNT", "CTGIMU023E La modification de mot de passe spécifiée n'est pas appliquée à un compte." },
		{ "CHPASS_RULES_CONFLICT", "CTGIMU024E Deux règles ou plus relatives aux mots de passe des comptes sélectionnés sont incompatibles. Les règles relatives aux mots de passe ne peuvent pas être affichées." },
		{ "PASSWORD_WIZARD_STEP_UNVISITED", "CTGIMU025W Vous n'avez pas défini de mot de passe pour ce compte. Vous pouvez cliquer sur Terminer pour générer un mot de passe et continuer ou bien cliquer sur M'autoriser à saisir un mot de passe pour indiquer le mot de passe." },
		{ "ERROR_ORPHANING_ACCOUNT", "CTGIMU026E Une erreur s'est produite lors de la tentative d'affectation ou de définition du compte spécifié comme orphelin." },
		{ "ERROR_VALIDATING_PASSWORD", "CTGIMU027E Une erreur s'est produite pendant la tentative de validation du mot de passe." },
		{ "ERROR_NOT_AUTHORIZED_ACCOUNT_ITEMS", "CTGIMU028E Vous n'êtes pas autorisé à effectuer la tâche {0} sur les comptes suivants : {1} " },
		{ "ERROR_NOT_AUTHORIZED_ACCOUNT_NUMBER", "CTGIMU029E Vous n'êtes pas autorisé à effectuer la tâche {0} sur {1} des comptes sélectionnés." },
		{ "ERROR_NOT_AUTHORIZED_ACCOUNT_ALL", "CTGIMU030E Vous n'êtes pas autorisé à effectuer la tâche {0} sur les comptes sélectionnés." },
		{ "ERROR_NOT_AUTHORIZED_REQUEST_ACCOUNT_FOR", "CTGIMU031E Vous n'êtes pas autorisé à demander des comptes pour {0}." },
		{ "ERROR_NOT_AUTHORIZED_REQUEST_ACCOUNT_ON", "CTGIMU032E Vous n'êtes pas autorisé à demander des comptes pour {0} sur le service {1}." },
		{ "ERROR_ACCOUNT_USER_ID_TAKEN", "CTGIMU033E L'ID utilisateur {1} est déjà utilisé sur le service {0}. Spécifiez un autre ID utilisateur." },
		{ "ERROR_ACCOUNT_NOT_FOUND", "CTGIMU034E Le compte {0} est introuvable. Il a peut-être été supprimé ou attribué à un autre utilisateur." },
		{ "ERROR_CHANGE_PASSWORD_AUTHORIZATION", "CTGIMU035E Vous n'êtes pas autorisé à modifier les mots de passe de vos comptes." },
		{ "ERROR_CHANGE_PASSWORD_AUTHORIZATION_BY_ACCOUNT", "CTGIMU036E Vous n'êtes pas autorisé à modifier le mot de passe pour {0} sur le compte {1}." },
		{ "ERROR_CHANGE_PASSWORD_AUTHORIZATION_BY_USER", "CTGIMU037E Vous n'êtes pas autorisé à modifier le mot de passe pour {0}." },
		{ "WARN_PASSWORD_IGNORED", "CTGIMU038W Le mot de passe entré sur le formulaire de compte a été ignoré car la synchronisation des mots de passe est activée." },
		{ "ERROR_SYNC_PASSWORD_INVALID_FOR_REQUEST", "CTGIMU039E La demande ne peut pas être soumise parce que le mot de passe de synchronisation n'est pas conforme aux règles relatives aux mots de passe qui gèrent le service. Modifiez ou réinitialisez le mot de passe de synchronisation pour qu'il soit conforme aux règles suivantes relatives aux mots de passe : {0} " },
		{ "ERROR_RETRIEVE_ACCOUNT_ATTRS", "CTGIMU040E Une erreur s'est produite pendant la tentative d'extraction de la liste des attributs pour les comptes." },
		{ "ERROR_RETRIEVE_POLICY_ACCESS_RIGHTS", "CTGIMU041E Impossible d'extraire des droits d'accès pour la règle." },
		{ "ERROR_CHECKING_COMPLIANCE_ACCOUNT", "CTGIMU042E Une erreur s'est produite pendant la tentative d'extraction d'information de conformité pour les comptes." },
		{ "ERROR_NOT_AUTHORIZED_VIEW_NONCOMPLIANT_ATTRIBUTES_ALL", "CTGIMU043E Vous n'êtes pas autorisé à visualiser l'ensemble des attributs non conformes du compte sélectionné." },
		{ "ERROR_ITIM_ACCOUNT_CANNOT_BE_TRANSFERRED", "CTGIMU044E Les comptes ITIM ne peuvent pas être transférés." },
		{ "ERROR_NONCOMPLIANT_VALUES_MUST_ACCEPT", "CTGIMU045E Une ou plusieurs zones contiennent des valeurs non compatibles avec la règle. Pour chaque zone non conforme, cliquez sur Accepter d'utiliser les valeurs recommandées." },
		{ "ERROR_NONCOMPLIANT_VALUES_CAN_IGNORE", "CTGIMU046E Une ou plusieurs zones contiennent des valeurs non compatibles avec la règle. Pour chaque zone, cliquez sur Accepter pour utiliser les valeurs recommandées, ou sur Ignorer pour conserver les valeurs spécifiées." },
		{ "WARNING_ACCOUNT_DISALLOWED", "CTGIMU047W Le compte {0} n'est pas autorisé par une règle d'application des accès." },
		{ "WARNING_ACCOUNT_UNKNOWN", "CTGIMU048I L'état du compte {0} est inconnu." },
		{ "WARNING_GROUP_DISALLOWED", "CTGIMU049W Le membre du groupe {0} n'est pas autorisé par une règle d'application des accès." },
		{ "MANAGER_NO_ACCOUNTS_CHANGE_PASSWORD", "CTGIMU050E L'utilisateur {0} n'a pas de compte. Les comptes sont peut-être inactifs, l'accès est refusé, la synchronisation des mots de passe est exclue ou le compte ne requiert pas de mot de passe." },
		{ "ERROR_DISPLAYING_NEW_ACCOUNT_FORM_DATA", "CTGIMU051E Une erreur a empêché l'affichage d'informations complètes sur le nouveau formulaire de compte." },
		{ "ERROR_MISSING_SERVICE_PREREQS", "CTGIMU052E Le service ne peut pas recevoir de compte tant que tous les prérequis d'application des accès ne sont pas complets. L'utilisateur {0} doit avoir un compte sur les services {1}." },
		{ "ERROR_NOT_PROVISIONED_FOR_ACCOUNT", "CTGIMU053E L'utilisateur {0} n'est pas affecté à un compte pour le service {1}." },
		{ "ERROR_CREATE_PASSWORD_POLICY_NOT_AUTHORIZED", "CTGIMU054E Vous n'êtes pas autorisé à créer la règle " +
			"d'administration des mots de passe pour l'unité commerciale sélectionnée. " +
			"Sélectionnez une autre unité commerciale ou annulez l'opération." },
		{ "CONSOLEUI_CHANGE_USER_ID_ACCOUNTS_IN_USE", "CTGIMV056I Le compte sélectionné est un compte à accès partagé." },
		{ "SSUI_CHANGE_USER_ID_ACCOUNTS_IN_USE", "CTGIMV058I Le compte sélectionné est un compte à accès partagé." },

		{ "ERROR_ASSIGNING_ACCOUNT_CREDENTIAL_EXISTS",
					            "CTGIMU059E Les comptes ne peuvent " +
								"pas être affectés au type de propriétaire indiqué car les droits d'accès sont dans le coffre.\n {0} " },

		{ "ERROR_CHANGE_PWD_NEXT_LOGON_CANNOT_BE_SET", "CTGIMU060E La modification du mot de passe à la " +
			"prochaine connexion ne peut pas être définie si le référentiel de compte WebSphere " +
			"n'est pas un service ITIM." },

		// SQL Query Validation
		{ "ERROR_VALIDATING_SQL_QUERY", "CTGIMU090E La requête SQL formée est incorrecte. " +
			"Pour plus de détails, consultez les journaux." },

		/*********** Services ************/

		{ "ERROR_CREATE_SERVICE", "CTGIMU101E Une erreur s'est produite pendant la tentative de création du service." },
		{ "ERROR_CHANGE_SERVICE", "CTGIMU102E Une erreur s'est produite pendant la tentative de modification du service." },
		{ "ERROR_DELETE_SERVICE", "CTGIMU103E Une erreur s'est produite pendant la tentative de suppression du service." },
		{ "CHANGE_SERVICE_CIRC_DEPENDENCY", "CTGIMU104E Une erreur s'est produite pendant la tentative de modification du service. " +
			"Vérifiez les prérequis des services." },
		{ "ERROR_PERFORMING_RECON", "CTGIMU105E L'opération de synchronisation a échoué." },
		{ "ERROR_GETTING_SERVICE_TYPES", "CTGIMU106E Une erreur s'est produite pendant l'extraction des types de service." },
		{ "TEST_CONNECTION_FAILURE", "CTGIMU107W La connexion au service désigné n'a pas pu être établie. Vérifiez les informations "
			+ "sur le service, puis renouvelez l'opération." },
		{ "TEST_CONNECTION_SUCCESS", "CTGIMU108I Une connexion a été établie avec le service désigné." },
		{ "DELETE_SERVICE_FAILED", "CTGIMU109E Les services ne peuvent être supprimés pour les raisons suivantes : {0} " },
		{ "DELETE_SERVICE_PARTIAL", "CTGIMU110W Certains services ne peuvent être supprimés pour les raisons suivantes : {0} " },
		{ "ERROR_SETTING_RECON_SCHEDULE", "CTGIMU111E La planification de synchronisation indiquée ne peut être définie." },

		/*********** Password Policies ************/

		{ "ERROR_CREATE_PASSWORD_POLICY", "CTGIMU112E Une erreur s'est produite pendant la tentative de création de règles " +
			"sur les mots de passe." },
		{ "ERROR_CHANGE_PASSWORD_POLICY", "CTGIMU113E Une erreur s'est produite pendant la tentative de modification " +
			"des règles sur les mots de passe." },
		{ "ERROR_DELETE_PASSWORD_POLICY", "CTGIMU114E Une erreur s'est produite pendant la tentative de suppression des règles sur les mots de passe." },
		{ "ERROR_PASSWORD_RULE_NUMERIC", "CTGIMU115E La règle relative aux mots de passe doit contenir une valeur numérique comprise entre zéro et soixante-quatre, inclus." },
		{ "ERROR_GETTING_PASSWORD_POLICY_SERVICES", "CTGIMU116E Une erreur s'est produite pendant l'extraction des " +
			"services couverts par les règles sur les mots de passe." },
		{ "DELETE_PASSWORD_POLICY_FAILED", "CTGIMU117E Aucune des règles sur les mots de passe ne peut " +
			"être supprimée pour les raisons suivantes : {0} " },
		{ "DELETE_PASSWORD_POLICY_PARTIAL", "CTGIMU118W Certaines règles d'administration des mots de passe" +
			" ne peuvent être supprimées pour les raisons suivantes : {0} " },

		{ "ERROR_NOT_AUTHORIZED_SERVICE_CREATE",
		"CTGIMU119E Vous n'êtes pas autorisé à créer un service dans l'unité commerciale {0}. " +
		"Essayez de sélectionner une autre unité commerciale." },
		{ "PASSWORD_POLICY_NO_SERVICES",
		"CTGIMU120E La règle sur les mots de passe définie doit s'appliquer à au moins un service." },
		{ "TEST_CONNECTION_INSECURE", "CTGIMU121I Une connexion a été correctement établie avec le service par le biais d'une communication non sécurisée. Pour configurer " +
			"une communication sécurisée, consultez le centre de documentation." },
		{ "ERROR_GETTING_SERVICE_TYPE", "CTGIMU123E Une erreur s'est produite pendant l'extraction " +
			"du type de service. Le service associé à l'opération spécifiée a peut-être été supprimé." },
		{ "ERROR_ONE_SERVICE_REQUIRED", "CTGIMU124E Au moins un service doit être associé à cette règle." },
		{ "ERROR_ADOPT_RULE_SYNTAX", "CTGIMU125E Une erreur interne s'est produite : une règle d'adoption incorrecte existe." },
		{ "WARN_ADOPT_RULE_NO_SERVICE_SELECTED", "CTGIMU126E Un service doit être associé à la règle d'adoption avant d'établir " +
			"une correspondance entre les attributs d'un compte et ceux d'un utilisateur dans la règle d'adoption." },
		{ "ENTITLEMENT_NOT_FOUND", "CTGIMU127E Une erreur interne s'est produite : aucune habilitation d'utilisation n'a été localisée pour le service défini. Le service a peut-être été supprimé." },
		{ "RECONCILE_ACCOUNTS_SUCCESS", "CTGIMU128I Une synchronisation est planifiée pour une exécution immédiate sur le service défini : {0} " },
		{ "ERROR_GETTING_SERVICE_PROPERTY", "CTGIMU129E Une erreur s'est produite pendant l'accès à une propriété du service." },
		{ "ERROR_NO_INSTALLED_SERVICE_TYPES", "CTGIMU130E Aucun type de service réconciliable n'est installé." },
		{ "ERROR_LOADING_PASSWORD_ACCOUNTS", "CTGIMU131E Une erreur s'est produite lors du chargement des comptes." },
		{ "PASSWORD_POLICY_INVALID", "CTGIMU132E Les règles sur les mots de passe ne sont pas valides." },
		{ "SERVICE_ALREADY_HAS_ADOPTION_RULE", "CTGIMU133E Les services suivants sont déjà attribués à une ou plusieurs règles d'adoption : {0} " },
		{ "ERROR_DELETE_ADOPTRULES", "CTGIMU134E Une erreur s'est produite pendant la tentative de suppression des règles d'adoption {0}." },

		//Identity Policies
		{ "ERROR_CREATE_IDENTITY_POLICY", "CTGIMU135E Une erreur s'est produite pendant la tentative de création de règles d'administration des identités." },
		{ "ERROR_CHANGE_IDENTITY_POLICY", "CTGIMU136E Une erreur s'est produite pendant la tentative de modification des règles d'administration des identités." },
		{ "ERROR_DELETE_IDENTITY_POLICY", "CTGIMU137E Une erreur s'est produite pendant la tentative de suppression des règles d'administration des identités." },
		{ "ERROR_IDENTITY_RULE_NUMERIC", "CTGIMU138E La règle d'administration des identités doit avoir une valeur numérique non négative." },
		{ "ERROR_GETTING_IDENTITY_POLICY_SERVICES", "CTGIMU139E Une erreur s'est produite pendant l'extraction des services associés à la règle d'administration des identités." },
		{ "ERROR_IDPOLICY_GETPERSONATTRIBUTES", "CTGIMU140W Une erreur s'est produite pendant la tentative d'extraction des attributs de l'utilisateur." },
		{ "ERROR_IDPOLICY_ENROLEAUTHORIZATION", "CTGIMU141E L'opération ne peut pas se terminer car une erreur d'autorisation s'est produite. Il est possible que vous ne disposiez pas des droits d'accès adéquats pour effectuer l'opération ou que la règle d'administration des identités associée à l'opération ait été supprimée pendant le traitement de celle-ci." },
		{ "SERVIC_TYPE_ALREADY_HAS_ADOPTION_RULE", "CTGIMU142E Le type de service sélectionné est déjà attribué à une ou plusieurs règles d'adoption" },
		{ "ERROR_IDENTITY_POLICY_RULE_SYNTAX", "CTGIMU143E Ces règles d'administration des identités contiennent une règle non valide." },
		{ "ERROR_IDENTITY_NO_INSTALLED_SERVICE_TYPES", "CTGIMU144E Aucun type de service n'a été installé. Installez un type de service et définissez un service à attribuer à une règle d'administration des identités." },
		{ "ERROR_CHECKING_POLICIES_ON_SERVICE", "CTGIMU145E Une erreur s'est produite pendant la détection d'éventuelles règles d'administration applicables au service suivant : {0} " },
		{ "CANNOT_DELETE_SERVICE_WITH_POLICIES", "CTGIMU146E Le service {0} ne peut pas être supprimé car au moins une règle d'administration des mots de passe ou règle d'administration des identités lui est associée." },
		{ "ERROR_GETTING_GLOBAL_PASSWORD_POLICY", "CTGIMU147E Une erreur s'est produite pendant la tentative de localisation de la règle globale sur les mots de passe." },
		{ "ERROR_CHECKING_PASSWORD_DICTIONARY", "CTGIMU148E Une erreur s'est produite pendant la tentative de détermination" +
			" de l'utilisation éventuelle du dictionnaire des mots de passe." },
		{ "NON_SERVICE_INSTANCE_FOUND", "CTGIMU149E L'opération spécifiée ne prend en charge que les instances de services maintenance." },
		{ "ERROR_GETTING_ITIM_IDENTITY_POLICY", "CTGIMU150E Une erreur s'est produite pendant la tentative de localisation de la règle d'administration des identités pour les ID utilisateur IBM Security Identity Manager." },
		{ "ERROR_CREATE_IDENTITY_POLICY_NOT_AUTHORIZED",
			  		"CTGIMU864E Vous n'êtes pas autorisé à créer une règle d'administration des identités " +
					"pour l'unité commerciale sélectionnée. Sélectionnez une autre unité commerciale " +
					"ou annulez l'opération." },
		{ "ERROR_AUTHORIZATION_FOR_DELETING_POLICY", "CTGIMU907W Vous n'êtes pas autorisé à supprimer les règles suivantes :{0} " },
		{ "ERROR_GETTING_ADOPTION_POLICY", "CTGIMU908E Impossible d'obtenir une règle d'adoption pour le profil de service : {0} " },
		{ "SCRIPT_NOT_DEFINED", "CTGIMU909E La règle n'est pas définie." },
		{ "WARN_ADOPT_RULE_NO_SERVICE_TYPE_SELECTED",
		"CTGIMU910E Un type de service doit être associé à la règle d'adoption avant " +
		"d'établir une correspondance entre les attributs d'un compte et ceux d'un utilisateur." },
		{ "WARN_ADOPT_RULE_CONTAINS_UNAUTHORIZED_SERVICES", "CTGIMU911E La règle sélectionnée contient des services pour lesquels vous n'avez pas d'autorisation." },
		{ "ERROR_GETTING_ITIM_PASSWORD_POLICY", "CTGIMU912E Une erreur s'est produite pendant la tentative de localisation de la règle sur les mots de passe pour les comptes utilisateur." },
		{ "WARN_CANNOT_RESOLVE_ITIM_PASSWORD_POLICY", "CTGIMU913W Les règles sur le niveau de sécurité du mot de passe pour le compte utilisateur ne peuvent pas être déterminées. La demande de l'utilisateur peut toujours être soumise mais le mot de passe spécifié ne sera pas validé. Vérifiez que l'utilisateur peut disposer d'un compte Identity Manager." },
		{ "ERROR_AUTHORIZATION_FOR_DELETING_POLICY_ALL", "CTGIMU914E Vous n'êtes pas autorisé à supprimer l'ensemble des règles d'administration." },
		{ "ERROR_SERVICE_NOT_FOUND", "CTGIMU801E Le service {0} est introuvable. Il a peut-être été supprimé." },
		{ "ERROR_GETTING_RECON_ATTRIBUTES", "CTGIMU802E Une erreur s'est produite pendant une tentative d'extraction d'attributs disponibles par IBM Security Identity Manager pour la synchronisation." },
		{ "ERROR_TEST_RECON_FILTER", "CTGIMU803E Une erreur s'est produite lors d'une opération de test du filtre de recherche de la synchronisation. Assurez-vous que le filtre est valide." },
		{ "ERROR_RECON_ATTRIBUTE_EMPTY", "CTGIMU804E La synchronisation nécessite au moins un des \"attributs sélectionnés\". Assurez-vous d'avoir sélectionné au moins un attribut." },
		{ "ERROR_RECON_SCHEDULE_DUPLICATE", "CTGIMU805E La planification de cette synchronisation se trouve déjà dans la liste. Sélectionnez une planification différente." },
		{ "ERROR_RECON_SAVE_CHECK_POLICY_OPTION", "CTGIMU806E Une erreur s'est produite pendant la sauvegarde de l'option CHECK POLICY sur le serveur. Veuillez signaler cette erreur à votre administrateur." },
		{ "ERROR_ACCOUNT_DEFAULTS_CREATE", "CTGIMU807E Une erreur s'est produite pendant la sauvegarde des paramètres par défaut d'un compte." },
		{ "ERROR_ACCOUNT_DEFAULTS_CHANGE", "CTGIMU808E Une erreur s'est produite pendant la mise à jour des paramètres par défaut d'un compte." },
		{ "ERROR_ACCOUNT_DEFAULTS_DELETE", "CTGIMU809E Une erreur s'est produite pendant la suppression des paramètres par défaut d'un compte." },
		{ "ERROR_NOT_AUTHORIZED_ACCOUNT_DEFAULTS", "CTGIMU810E Vous n'avez pas le droit de gérer les paramètres par défaut d'un compte du service {0}." },
		{ "ERROR_NOT_AUTHORIZED_DELETE_DEFAULTS", "CTGIMU812E Vous ne pouvez pas supprimer le service car il comporte des paramètres par défaut d'un compte et vous n'avez pas l'autorisation de les modifier." },
		{ "ERROR_RETRIEVE_DEFAULTS", "CTGIMU813E Une erreur s'est produite pendant l'extraction des paramètres par défaut d'un compte." },
		{ "INFO_INHERITED_TYPE_DEFAULTS", "CTGIMU814I Les paramètres par défaut d'un compte ne sont pas actuellement définis pour ce service. Toutefois, les paramètres par défaut d'un compte sont définis pour ce type de service et sont présentés dans le tableau ci-dessous. Cliquez sur OK pour créer des paramètres par défaut d'un compte de niveau de service selon les valeurs du tableau." },
		{ "WARN_UNABLE_TO_PARSE_TEXT_DEFAULT", "CTGIMU815W L'attribut {0} possède actuellement une valeur de script par défaut qui ne peut pas être affichée dans cette vue. Cliquez sur OK pour écraser le script existant avec l'entrée indiquée ci-dessous." },
		{ "ERROR_ACCOUNT_DEFAULT_EMPTY", "CTGIMU816E Vous devez indiquer une valeur pour ajouter ou mettre à jour les paramètres par défaut d'un compte." },
		{ "ERROR_UPDATE_ATTRIBUTE", "CTGIMU817W Les attributs n'ont pas été mis à jour à cause des avertissements LDAP suivants : {0} " },
		{ "ERROR_UPDATE_ATTRIBUTE_LONG", "CTGIMU818W Quelques attributs n'ont pas été mis à jour à cause des avertissements LDAP {0} :" },
		{ "ERROR_DELETE_SERVICE_NOT_AUTHORIZED_ITEMS", "CTGIMU819E Vous n'êtes pas autorisé à supprimer les services suivants : {0} " },
		{ "ERROR_DELETE_SERVICE_NOT_AUTHORIZED_NUMBER", "CTGIMU820E Vous n'êtes pas autorisé à supprimer {0} services sélectionnés." },
		{ "ERROR_DELETE_SERVICE_NOT_AUTHORIZED_ALL", "CTGIMU821E Vous n'êtes pas autorisé à supprimer les services sélectionnés." },
		{ "ERROR_CHANGE_SERVICE_NOT_AUTHORIZED", "CTGIMU822E Vous n'êtes pas autorisé à modifier le service {0}." },
		{ "ERROR_NOT_AUTHORIZED_ACCOUNT_DEFAULTS_CREATE", "CTGIMU823E Aucune valeur par défaut de compte n'est définie pour le service {0} et vous n'avez pas les droits nécessaires pour définir de nouvelles valeurs par défaut." },
		{ "ERROR_ADDING_CLASS_FOR_GROUP", "CTGIMU824E Impossible d'ajouter la classe LDAP {0} au groupe." },
		{ "ERROR_MST_CANNOT_DELETE_ENTITY", "CTGIMU825E Les entités suivantes ne peuvent pas être supprimées car elles sont utilisées ou ont été supprimées par un autre utilisateur : {0} " },
		{ "ERROR_ENFORCE_ON_SERVICE", "CTGIMU826E Une erreur s'est produite lors de la tentative de soumission de la demande d" +
				"'application de la stratégie pour le service {0} " },

		/*********** Groups ************/

		{ "ERROR_GROUP_ADD_MEMBERS_AUTHORIZATION",
					            "CTGIMU151E Une erreur interne s'est produite : " +
					            "l'utilisateur actuel n'est pas autorisé à ajouter " +
								"des membres du groupe." },
		{ "ERROR_GROUP_MEMBERS_ADD", "CTGIMU152E Une erreur s'est produite pendant " +
								"l'ajout de membres au groupe : {0} " },
		{ "ERROR_GROUP_CREATE",
					            "CTGIMU153E Une erreur s'est produite pendant " +
					            "la création du groupe. {0}." },
		{ "ERROR_GROUP_MEMBERS_REMOVE", "CTGIMU154E Une erreur s'est produite pendant " +
								"la suppression de membres du groupe : {0} " },
		{ "ERROR_GROUP_REMOVE_MEMBERS_AUTHORIZATION",
					            "CTGIMU155E Une erreur interne s'est produite : " +
					            "l'utilisateur actuel n'est pas autorisé à supprimer " +
								"des membres du groupe." },
		{ "ERROR_GROUP_RETRIEVE", "CTGIMU156E Une erreur s'est produite pendant l'extraction du groupe." },
		{ "ERROR_GROUP_DELETE", "CTGIMU157E Une erreur s'est produite pendant la suppression du groupe {0}." },
		{ "ERROR_GROUP_UPDATE", "CTGIMU158E Une erreur s'est produite pendant la mise à niveau du groupe {0}." },
		{ "ERROR_GROUP_MEMBER_RETRIEVAL", "CTGIMU159E Une erreur s'est produite pendant l'extraction des membres du groupe." },
		{ "ERROR_GROUP_DELETE_HASMEMBERS", "CTGIMU160W Vous ne pouvez pas " +
					            "supprimer le groupe {0} comportant des membres. Supprimez " +
								"tous les membres du groupe, puis recommencez l'opération." },
		{ "ERROR_NOT_AUTHORIZED_ASSIGN_GROUP_FOR",
								"CTGIMU161E Vous n'êtes pas autorisé à attribuer {0} à un groupe." },
		{ "GROUP_ALL_DELETE_INFO",
								"CTGIMU162E L'opération de suppression de l'ensemble des groupes a échoué." },
		{ "ERROR_GROUP_AUTHORIZATION",
								"CTGIMU163E Vous n'êtes pas autorisé à effectuer cette opération." },
		{ "GROUP_DELETE_INFO",
								"CTGIMU164E Vous n'êtes pas autorisé à supprimer les groupes suivants {0}." },

		/*********** roles ************/

		{ "CREATE_ROLE_ERROR",
								"CTGIMU165E Une erreur s'est produite lors de la création d'un rôle." },
		{ "REMOVE_ROLE_ERROR",
								"CTGIMU166E Impossible de supprimer les rôles suivants :{0}. Les rôles ont peut-être déjà été supprimés." },
		{ "MODIFY_ROLE_ERROR",
								"CTGIMU167E Une erreur s'est produite lors de la mise à jour du rôle." },
		{ "ERROR_IN_RETRIEVING_ROLE_INFO",
								"CTGIMU168E Une erreur s'est produite lors de l'extraction d'informations détaillées sur le rôle." },
		{ "ERROR_IN_RETRIEVING_ROLE_MEMBERS",
								"CTGIMU169E Une erreur s'est produite pendant l'extraction de membres pour le rôle {0}." },
		{ "ERROR_IN_RETRIEVING_PERSON_ROLE",
								"CTGIMU170E Une erreur s'est produite lors de l'extraction d'un rôle pour l'utilisateur." },
		{ "ADD_MEMBER_TO_ROLE_ERROR",
								"CTGIMU171E Vous n'êtes pas autorisé à ajouter les membres suivants au rôle {0} :{1}." },
		{ "REMOVE_MEMBER_FROM_ROLE_ERROR",
								"CTGIMU172E Vous n'êtes pas autorisé à supprimer les membres suivants du rôle {0} :{1}." },
		{ "GET_ROLE_CONTAINER_ERROR",
								"CTGIMU173E Une erreur s'est produite lors de l'extraction d'un conteneur du rôle." },
		{ "CAN_NOT_DELETE_BOTH_ROLES_AT_THE_SAME_TIME",
								"CTGIMU174E Les rôles statiques et dynamiques ne peuvent pas être supprimés simultanément car seuls les rôles dynamiques prennent en charge une planification." },
		{ "ROLE_DELETE_INFO",
								"CTGIMU175E Vous n'êtes pas autorisé à supprimer les rôles suivants {0}." },
		{ "ERROR_ORG_ROLE_AUTHORIZATION",
								"CTGIMU176E Vous n'êtes pas autorisé à effectuer cette opération." },
		{ "ROLE_USED_BY_PROVISIONING_POLICY",
								"CTGIMU177E Impossible de supprimer le rôle {0} puisqu'il est utilisé par une règle d'application des accès." },
		{ "ERROR_ROLE_DELETE_HASMEMBERS", "CTGIMU178W Le rôle {0} possède des membres utilisateur, tandis que le rôle {1} possède des rôles enfant. Vous ne pouvez pas supprimer de rôles comportant des membres utilisateur ou des rôles enfant. Supprimez tous les membres utilisateur et les rôles enfant du rôle, puis renouvelez l'opération." },
		{ "ERROR_RMOVING_DYNAMIC_ROLE_FOR_PERSON", "CTGIMU179W Le système n'autorise pas la suppression des rôles dynamiques associés aux utilisateurs." },
		{ "REMOVE_ROLE_LDAP_ERROR",
								"CTGIMU180E Impossible de supprimer les rôles sélectionnés. Les rôles ont peut-être déjà été supprimés." },
		{ "ERROR_IN_REMOVING_MEMBERS_FROM_ROLE", "CTGIMU181E Une erreur s'est produite lors de la suppression de membres du rôle {0}. Les membres ont peut-être déjà été supprimés." },
		{ "ERROR_IN_REMOVING_MEMBERS_FROM_GROUP", "CTGIMU182E Une erreur s'est produite lors de la suppression des membres du groupe {0}. Les membres ont peut-être déjà été supprimés." },
		{ "ROLE_USED_BY_SOD_POLICY", "CTGIMU183E Le rôle {0} n'a pas pu être supprimé car il est utilisé dans au moins une règle de répartition des tâches : {1}." },
		{ "ERROR_IN_SEARCHING_ROLES", "CTGIMU184E Une erreur s'est produite pendant la recherche des rôles." },
		{ "ERROR_IN_ADDING_MEMBERS_TO_ROLE", "CTGIMU185E Une erreur s'est produite lors de l'ajout de membres au rôle {0}." },
		{ "ERROR_IN_RETRIEVING_ROLE_PARENTS", "CTGIMU186E Une erreur s'est produite lors de l'extraction des rôles parent pour le rôle {0}." },
		{ "ADDING_MEMBER_ROLE_VIOLATES_SOD_POLICY", "CTGIMU187E L'ajout de \"  {0}  \" à \"  {1}  \" constitue une violation des règles suivantes de répartition des tâches. Sélectionnez d'autres rôles. {2} " },
		{ "ROLE_MOVE_INFO", "CTGIMU188E Impossible de transférer les rôles suivants : {0}." },
		{ "CAN_NOT_MOVE_ROLES_FROM_DIFFERENT_ORGS", "CTGIMU189E Il n'est pas possible de déplacer des rôles de différentes organisations." },

		/*********** ACIs ************/

		{ "ERROR_ACI_DELETE",
								"CTGIMU201E Une erreur s'est produite pendant la suppression de l'élément de contrôle d'accès {0}." },
		{ "ERROR_ACI_DELETE_COMMUNICATION",
								"CTGIMU202E Une erreur de communication s'est produite pendant la tentative de suppression de l'élément de contrôle d'accès {0}." },
		{ "ERROR_ACI_DELETE_INTERNAL",
								"CTGIMU203E Une erreur s'est produite pendant la suppression de l'élément de contrôle d'accès {0}." },
		{ "ERROR_ACI_UPDATE_COMMUNICATION",
								"CTGIMU204E Une erreur de communication s'est produite pendant la mise à niveau de l'élément de contrôle d'accès {0}." },
		{ "ERROR_ACI_UPDATE_INTERNAL",
								"CTGIMU205E Une erreur s'est produite pendant la mise à jour de l'élément de contrôle d'accès {0}." },
		{ "ERROR_ACI_CREATE_COMMUNICATION",
								"CTGIMU206E Une erreur de communication s'est produite pendant la création de l'élément de contrôle d'accès {0}." },
		{ "ERROR_ACI_CREATE_INTERNAL",
								"CTGIMU207E Une erreur s'est produite pendant la création de l'élément de contrôle d'accès {0}." },
		{ "ERROR_ACI_SEARCH_COMMUNICATION",
								"CTGIMU208E Une erreur de communication s'est produite pendant la recherche des éléments de contrôle d'accès." },
		{ "ERROR_ACI_SEARCH_INTERNAL",
								"CTGIMU209E Une erreur s'est produite pendant la recherche des éléments de contrôle d'accès." },
		{ "ERROR_ACI_OBJECT_CLASS_COMMUNICATION",
								"CTGIMU210E La communication a été interrompue pendant l'extraction de la liste des classes d'objets pour la catégorie d'objets {0}." },
		{ "ERROR_ACI_OBJECT_CLASS_INTERNAL",
								"CTGIMU211E Une erreur s'est produite pendant l'extraction de la liste des classes d'objets pour la catégorie d'objets {0}." },
		{ "ERROR_ACI_MEMBER_COMMUNICATION",
								"CTGIMU212E La communication a été interrompue pendant l'extraction de la liste des groupes associés au contrôle d'accès {0}." },
		{ "ERROR_ACI_MEMBER_RETRIEVAL",
								"CTGIMU213E Une erreur s'est produite pendant l'extraction de la liste des groupes associés au contrôle d'accès {0}." },
		{ "ERROR_ACI_MEMBERSHIP",
								"CTGIMU214E L'option sélectionnée requiert que vous ajoutiez au moins un groupe." },
		{ "ERROR_RETRIEVING_ACI_OWNERS", "CTGIMU215E Une erreur s'est produite pendant l'extraction de la liste des propriétaires du contrôle d'accès." },
		{ "ERROR_SAVING_ACI_OWNERS", "CTGIMU216E Une erreur s'est produite pendant la sauvegarde de la liste des propriétaires du contrôle d'accès." },
		{ "ERROR_NOT_AUTHORIZED_MANAGE_ACIS", "CTGIMU217E Vous n'êtes pas autorisé à gérer les contrôles d'accès dans l'unité commerciale sélectionnée." },

		/*********** Requests ************/

		{ "ERROR_FIND_REQUESTS",
								"CTGIMU251E Une erreur s'est produite pendant la recherche des demandes." },
		{ "ERROR_GETTING_ACTIVITIES", "CTGIMU252E Une erreur s'est produite pendant l'extraction d'activités." },
		{ "NO_REQUEST_FOUND", "CTGIMU253I Aucune demande n'a été trouvée au moyen des critères de recherche définis." },
		{ "ERROR_CANCEL_REQUESTS", "CTGIMU254E Une erreur s'est produite pendant la tentative d'annulation des demandes {0}.\n {1} " },
		{ "REQUESTS_ERROR_NO_USER_SELECTED", "CTGIMU255E Aucun utilisateur n'a été sélectionné pour le filtrage. Sélectionnez un utilisateur puis réessayez." },
		{ "REQUESTS_ERROR_NO_SERVICE_SELECTED", "CTGIMU256E Aucun service n'a été sélectionné pour le filtrage. Sélectionnez un service puis réessayez." },
		{ "REQUESTS_ERROR_NO_STATUS_SELECTED", "CTGIMU257E Aucun statut n'a été sélectionné pour le filtrage. Sélectionnez-en au moins un puis réessayez." },
		{ "PROCESS_ALREADY_COMPLETED", "CTGIMU258W La demande {0} n'a pas pu être annulée car son exécution est déjà terminée." },

		/*********** Recertification ************/

		{ "ERROR_RUNNING_RECERT_POLICY", "CTGIMU271E Une erreur s'est produite pendant une tentative d'exécution d'une règle d'administration des recertifications." },
		{ "ERROR_RUN_RECERTIFICATION_POLICY_ITEMS", "CTGIMU272E Une erreur s'est produite lors d'une tentative d'exécution des règles d'administration des recertifications suivantes : {0} " },
		{ "ERROR_RUN_RECERTIFICATION_POLICY_NUMBER", "CTGIMU273E Une erreur s'est produite lors d'une tentative d'exécution {0} des règles d'administration des recertifications sélectionnées." },
		{ "ERROR_NO_TARGETS_SPECIFIED",
					"CTGIMU274E Aucune cible n'est indiquée. Cliquez sur Ajouter... pour rechercher et sélectionner des cibles pour cette règle." },
		{ "ERROR_NO_RESOURCE_TARGETS_SPECIFIED", "CTGIMU275E Aucune cible de ressource n'est sélectionnée actuellement. L'une d'elles, au moins, doit être spécifiée." },
		{ "WARN_RECERTIFICATION_POLICY_TARGETS_DELETED", "CTGIMU276W Une ou plusieurs cibles référencées par cette règle d'administration des recertifications ne peuvent être résolues et ont peut-être été supprimées." },
		{ "WARN_RECERTIFICATION_INCOMPLETE_IMPACT", "CTGIMU277W Vous n'avez pas effectué de sélection pour tous les éléments de l'activité de recertification. L'impact indiqué est basé sur les sélections en cours." },
		{ "INFO_RECERTIFICATION_NO_IMPACT", "CTGIMU278I La prévisualisation de l'impact a été correctement effectuée. Vos sélections en cours n'affectent aucune ressource appartenant à l'utilisateur." },
		{ "ERROR_RECERTIFICATION_DETERMINE_IMPACT",
				    "CTGIMU279E Une erreur s'est produite pendant la tentative de détermination de l'impact de vos décisions de recertification." },

		/*********** Workflow ************/

		{ "WORKFLOW_DESIGNER_PARAM", "CTGIMU301E Une erreur s'est produite pendant le chargement des paramètres de l'outil de conception de flux de travaux : {0} " },
		{ "WARNING_RUNNING_MULTIPLE_OPERATION", "CTGIMU301W Un seul flux de travaux peut être édité à la fois. Fermez l'application Workflow Designer après avoir enregistré les modifications." },
		{ "WARN_PAR_GROUP_OBJECT_MISSING", "CTGIMU302W Un nom de groupe doit être défini pour le type de participant." },
		{ "WORKFLOW_DESIGNER_INVALID_CONTENTS",
				        "CTGIMU303E Traitez d'abord tous les liens et les noeuds incorrects (en jaune). Assurez-vous que tous les noeuds sont connectés et que toutes les propriétés requises sont définies pour chaque noeud. Vérifiez également que la condition de transition est définie pour chaque lien." },
		{ "WARNING_DOWNLOADED_JNLP_FILE_NOT_USED", "CTGIMU303W Le fichier JNLP téléchargé n'est plus valide si vous fermez la fenêtre." },
		{ "WARN_ESC_GROUP_OBJECT_MISSING", "CTGIMU304W Un nom de groupe doit être défini pour le type de responsable de niveau supérieur." },
		{ "ERROR_CHANGE_WORKFLOW_NOT_AUTHORIZED", "CTGIMU305E " +
			"Vous n'êtes pas autorisé à modifier le flux de travaux sélectionné." },
		{ "WORKFLOW_RFI_NO_ACCOUNT_TYPES_FOUND",
				"CTGIMU306E L'activité de demande d'information ne peut pas être créée ou modifiée car aucun type de compte n'a été trouvé." },
		{ "INFO_MOVE_UP_FIRST_SEL", "CTGIMU307I La première ligne ne peut être déplacée " +
			"vers le haut. Sélectionnez une autre ligne pour utiliser le bouton Haut." },
		{ "MAIL_ACTIVITY_SAVE_ERROR",
			"CTGIMU308E Une erreur s'est produite pendant la tentative de création ou de mise à jour de cette activité de courrier." },
		{ "ERROR_CREATE_WORKFLOW_NOT_AUTHORIZED",
			"CTGIMU309E Vous n'êtes pas autorisé à créer un flux de travaux pour l'unité commerciale sélectionnée. Sélectionnez une autre unité commerciale ou annulez l'opération." },
		{ "INFO_RFI_ADD_FAIL",
                    "CTGIMU310I Une demande d'information (DI) ne peut être créée que si un service a été ajouté à ce flux de travaux. Si plusieurs services ont été " +
                    "ajoutés, tous les services doivent être du même type de service."
        },
		{ "ERROR_DELETE_WORKFLOW_NOT_AUTHORIZED_ITEMS", "CTGIMU311E Vous n'êtes pas autorisé à supprimer les flux de travaux suivants : {0} " },
		{ "ERROR_DELETE_WORKFLOW_NOT_AUTHORIZED_NUMBER", "CTGIMU312E Vous n'êtes pas autorisé à supprimer la variable {0} des flux de travaux sélectionnés." },
		{ "ERROR_DELETE_WORKFLOW_NOT_AUTHORIZED_ALL", "CTGIMU313E Vous n'êtes pas autorisé à supprimer les flux de travaux sélectionnés." },
		{ "ERROR_DELETE_DEFAULT_WORKFLOWS",
			"CTGIMU314E Vous ne pouvez pas supprimer les flux de travaux de demande de compte par défaut suivants : {0} " },
		{ "ERROR_DELETE_DEFAULT_WORKFLOWS_MAX_MESSAGE_ITEMS",
			"CTGIMU315E Vous ne pouvez pas supprimez les {0} flux de travaux de demande de compte par défaut sélectionnés." },
		{ "ERROR_NO_WORKFLOW_ACTIVITIES",
			"CTGIMU316E Aucune activité n'est indiquée pour ce flux de travaux. Ajoutez au moins une activité avant de sauvegarder le flux de travaux." },
		{ "INVALID_PROCESS_DEF",
			"CTGIMU317E Une erreur interne s'est produite : la définition du traitement des flux de travaux est incorrecte." },
		{ "ERROR_RETRIEVE_ACTIVITY",
			"CTGIMU318E Une erreur interne s'est produite pendant l'extraction de l'activité des flux de travaux." },
		{ "ERROR_CREATE_WORKFLOW",
			"CTGIMU319E Une erreur s'est produite pendant la tentative d'enregistrement des modifications apportées au flux de travaux." },
		{ "ERROR_CHANGE_WORKFLOW",
			"CTGIMU320E Une erreur s'est produite pendant la tentative de modification du flux de travaux." },
		{ "ERROR_DELETE_WORKFLOW",
			"CTGIMU321E Une erreur s'est produite pendant la tentative de suppression du flux de travaux." },
		{ "ERROR_LOADING_REQUEST_INFO",
			"CTGIMU322E Une erreur s'est produite pendant le chargement des informations associées à la demande." },
		{ "ERROR_DELETE_WORKFLOWS",
			"CTGIMU323E Une erreur s'est produite pendant la tentative de suppression des flux de travaux {0}." },
		{ "ERROR_DELETE_MAILTEMPLATES",
			"CTGIMU324E Une erreur s'est produite pendant la tentative de suppression des modèles de courrier {0}." },
		{ "ERROR_LOADING_GLOBAL_WF",
			"CTGIMU325E Une erreur s'est produite lors de la tentative d'extraction d'un flux de travaux global." },
		{ "ERROR_DELETE_SERVICES",
			"CTGIMU326E La suppression de tous les services associés n'est pas autorisée puisque ce flux de travaux de demandes de compte contient au moins une activité de DI." },
		{ "MAIL_TEMPLATE_DUPE",
			"CTGIMU327E Un modèle de courrier portant ce nom existe déjà. Indiquez un autre nom et réessayez." },
		{ "ERROR_GETTING_PROVISIONING_POLICY",
			"CTGIMU328E Une erreur s'est produite pendant la tentative d'extraction de la règle d'application des accès par défaut." },
		{ "ERROR_UPDATING_PROVISIONING_POLICY",
			"CTGIMU329E Une erreur s'est produite pendant la tentative de mise à niveau de la règle d'application des accès." },
		{ "WARN_WORKFLOW_NO_MAILTEMPLATE_SELECTED",
			"CTGIMU330E Aucun modèle de message n'a été spécifié pour l'activité de courrier." },
		{ "ERROR_DELETE_RECPOLS",
			"CTGIMU331E Une erreur s'est produite pendant la tentative de suppression des règles d'administration des recertifications {0}." },
		{ "ERROR_DELETE_NOTICETEMPLATES",
			"CTGIMU332E Une erreur s'est produite pendant la tentative de suppression des modèles de remarque {0}." },
		{ "WARN_RECPOL_NO_NOTICE_P_SELECTED",
			"CTGIMU333W Une remarque de participant n'est pas sélectionnée dans les remarques de suspension." },
		{ "WARN_RECPOL_NO_NOTICE_C_SELECTED",
			"CTGIMU334W Une notification de confirmation n'a été pas sélectionnée dans la table des remarques." },
		{ "ERROR_GETTING_NOTIFICATION_TEMPLATE",
			"CTGIMU335E Une erreur s'est produite pendant l'extraction des modèles de notification." },
		{ "ERROR_NO_SERVICE_SELECTED",
			"CTGIMU336E Aucun service n'a été sélectionné. Sélectionnez-en un dans l'onglet cible et réessayez." },
		{ "NOTICE_TEMPLATE_DUPE",
			"CTGIMU337E Un modèle de remarque portant ce nom existe déjà. Indiquez un autre nom et réessayez." },
		{ "MULTIPLE_RECERT_FOR_SERVICE",
			"CTGIMU338E La ou les cibles suivantes ne peuvent pas être associées à cette " +
			"règle d'administration des recertifications car elles sont déjà associées à une autre règle d'administration : {0} " },
		{ "ERROR_SAVING_RECERT_POLICY",
			"CTGIMU339E Une erreur s'est produite pendant une tentative " +
			"d'enregistrement d'une règle d'administration des recertifications." },
		{ "ERROR_GETTING_RECERT_POLICY",
			"CTGIMU340E Une erreur s'est produite pendant la tentative d'extraction des " +
			"règles d'administration des recertifications." },
		{ "ERROR_DELETING_RECERT_POLICY",
			"CTGIMU341E Une erreur s'est produite pendant une tentative " +
			"de suppression d'une règle d'administration des recertifications." },
		{ "NOTICE_TEMPLATE_SAVE_ERROR",
			"CTGIMU342E Une erreur s'est produite pendant la tentative de création ou de mise " +
			"à jour de ce modèle de remarque." },
		{ "NOTICE_TEMPLATE_DELETE_ERROR",
			"CTGIMU343E Une erreur s'est produite pendant la tentative de suppression du modèle de remarque." },
		{ "DEFAULT_TEMPLATE_MODIFY_NOTALLOWED",
			"CTGIMU344W Un modèle de remarque par défaut ne peut pas être modifié ni supprimé." },
		{ "WARN_RECPOL_NO_NOTICE_P_MISSING",
			"CTGIMU345W La notification au participant n'est plus dans le système." },
		{ "WARN_RECPOL_NO_NOTICE_C_MISSING",
			"CTGIMU346W La notification de confirmation n'est plus dans le système." },
		{ "WARN_RECPOL_ALREADY_DELETED",
			"CTGIMU347W La règle d'administration des recertifications " +
			"n'a pas pu être supprimée car elle ne se trouve plus dans le système. " +
			"La règle d'administration a probablement été supprimée par un autre utilisateur." },
		{ "WARN_WF_DELETED_RFI_SERVICE",
			"CTGIMU348W La définition d'activité de demande d'information n'a pas pu être " +
			"modifiée car le service utilisé pour la création n'existe plus. " +
			"Ajoutez un service et mettez à jour la définition d'activité ou supprimez cette " +
			"définition d'activité." },
		{ "ERROR_WF_ALREADY_ASSIGNED_SERVICES",
			"CTGIMU349E Les services indiqués suivants sont déjà attribués à une définition " +
			"de flux de travaux : {0} " },
		{ "ERR_RFI_ATTR_REQUIRED",
			"CTGIMU350E Sélectionnez au moins un attribut avant d'enregistrer l'activité de " +
			"demande d'information (RFI)." },

		/*********** Todo ************/
		{ "DELEGATE_ERROR",
			"CTGIMU351E Une erreur s'est produite pendant la tentative de délégation " +
			"de la liste des tâches." },
		{ "DELEGATE_ITIM_ERROR",
			"CTGIMU352E L'utilisateur désigné, {0}, n'a pas de compte IBM Security Identity Manager." },
		{ "ERROR_SAVE_ACTIVITY",
			"CTGIMU353E Une erreur s'est produite pendant l'enregistrement de l'activité." },
		{ "ERROR_DELEGATING_ACTIVITIES",
			"CTGIMU354E Une erreur s'est produite pendant la délégation d'une activité." },
		{ "ERROR_LOCKING_ACTIVITIES",
			"CTGIMU355E Une erreur s'est produite pendant la tentative de verrouillage " +
			"d'une activité de tâches." },
		{ "ERROR_PERSON_RETRIEVE",
			"CTGIMU356E Une erreur s'est produite pendant la tentative d'extraction des " +
			"informations pour l'utilisateur désigné." },
		{ "DELEGATE_STOP",
			"CTGIMU357I La délégation de vos activités a été arrêtée." },
		{ "ERROR_UNLOCKING_ACTIVITIES",
			"CTGIMU358E Une erreur s'est produite pendant la tentative de déverrouillage " +
			"de la tâche définie." },
		{ "ERROR_DELEGATE_NO_ACTIVE_ACCOUNT",
			"CTGIMU359E La tâche ne peut pas être déléguée à l'utilisateur désigné " +
			"parce que celui-ci n'a pas de compte IBM Security Identity Manager actif." },
		{ "ERROR_DELEGATE_DATE",
			"CTGIMU360E La date de fin indiquée doit être postérieure à la date de " +
			"début indiquée. Assurez-vous que les dates sont dans " +
			"l'ordre correct, puis tentez à nouveau l'opération." },
		{ "TODO_NOT_FOUND",
			"CTGIMU361I L'élément {0} peut avoir été traité, abandonné, transmis " +
			"à un niveau supérieur ou peut avoir expiré." },
		{ "ERROR_GETTING_REQUEST_CHANGES",
			"CTGIMU362W Un problème est survenu lors de l'extraction des modifications " +
			"des demandes relatives à l'activité." },
		{ "ERROR_DELEGATE_FAIL_LOCKED",
			"CTGIMU363W Les activités suivantes n'ont pas pu être attribuées car " +
			"elles sont verrouillées par un autre utilisateur : {0} " },
		{ "ERROR_ACTIVITIES_NOT_FOUND",
			"CTGIMU364W Les activités suivantes n'ont pas pu être effectuées car " +
			"elles ont pu être déjà effectuées, annulées, transmises à un niveau supérieur " +
			"ou elles ont pu atteindre leur délai d'attente : {0} " },
		{ "ERROR_NO_ITIM_ACCOUNT_TO_DELEGATE",
			"CTGIMU365E Les activités ne peuvent pas être déléguées à {0} " +
			"car il ne possède pas de compte IBM Security Identity Manager actif." },
		{ "ERROR_GETTING_SYSTEM_USER",
			"CTGIMU366E Une erreur s'est produite pendant l'extraction " +
			"de l'utilisateur IBM Security Identity Manager connecté." },
		{ "ERROR_GETTING_DELEGATES_ACCOUNT",
			"CTGIMU367E Une erreur s'est produite pendant l'extraction " +
			"des comptes ITIM des mandatés." },
		{ "ERROR_GETTING_DELEGATION_SCHEDULES",
			"CTGIMU368E Une erreur s'est produite pendant l'extraction " +
			"du calendrier de délégation." },
		{ "ERROR_GETTING_DELEGATION_SCHEDULES_NOT_AUTHORIZED",
			"CTGIMU369E Vous n'êtes pas autorisé à visualiser les mandatés." },
		{ "ERROR_AMD_DELEGATION_SCHEDULES_NOT_AUTHORIZED",
			"CTGIMU370W Vous n'êtes pas autorisé à {0} des mandatés." },
		{ "ERROR_ADD_DELEGATION_SCHEDULES",
			"CTGIMU371E Une erreur s'est produite pendant l'ajout de mandatés." },
		{ "ERROR_NO_ACCESS_SELECTED",
			"CTGIMU372E Aucun accès n'est sélectionné. Sélectionnez-le " +
			"dans l'onglet cible et réessayez." },
		{ "ERROR_MOD_DELEGATION_SCHEDULES",
			"CTGIMU373E Une erreur s'est produite pendant la modification de mandatés." },
		{ "ERROR_DEL_DELEGATION_SCHEDULES",
			"CTGIMU374E Une erreur s'est produite pendant la suppression de mandatés." },
		{ "NO_DELEGATION_SCHEDULE_EXISTS",
			"CTGIMU375E Les calendriers de délégation pour le compte {0} de l'utilisateur {1} n'ont pas été trouvés. Ils ont peut-être déjà été annulés." },
		{ "CANNOT_CANCEL_DELEGATION_SCHEDULES_ITEMS",
			"CTGIMU376E Les calendriers de délégation suivants ne peuvent pas être annulés car ils ont peut-être été annulés ou modifiés en même temps par un autre utilisateur du système {0} " },
		{ "CANNOT_CANCEL_DELEGATION_SCHEDULES_NUMBER",
			"CTGIMU377E {0} ne peuvent pas être annulés car ils ont peut-être été annulés ou modifiés en même temps par un autre utilisateur du système." },
		{ "NOT_AN_OWNER_OF_TODO_ITEMS",
			"CTGIMU378E Vous ne pouvez pas verrouiller les activités suivantes car vous n'en êtes pas le propriétaire. {0} " },
		{ "NOT_AN_OWNER_OF_TODO_ITEMS_NUMBER",
			"CTGIMU379E Vous ne pouvez pas verrouiller les {0} activités car vous n'en êtes pas le propriétaire." },
		{ "ERROR_ACTIVITIES_COMPLETED_ALREADY",
			"CTGIMU380E Les activités ne peuvent pas être extraites car elles ont " +
			"peut-être été exécutées, annulées, transmises à un niveau supérieur ou être " +
			"arrivées à expiration." },
		{ "CANNOT_MODIFY_DELEGATION_SCHEDULES_ITEMS",
			"CTGIMU381E Les calendriers de délégation suivants ne peuvent pas être modifiés " +
			"car ils ont peut-être été annulés ou modifiés en même temps par un autre " +
			"utilisateur du système {0} " },
		{ "CANNOT_MODIFY_DELEGATION_SCHEDULES_NUMBER",
			"CTGIMU382E {0} ne peuvent pas être modifiés car ils ont peut-être été annulés " +
			"ou modifiés en même temps par un autre utilisateur du système." },
		{ "ERROR_ACTIVITIES_COMPLETED_ALREADY_BIG",
			"CTGIMU383E Les activités {0} ne sont pas valides. Ces éléments de la liste " +
			"des tâches ont peut-être été exécutés, abandonnés, transmis à un niveau supérieur " +
			"ou arrivés à expiration." },
		{ "TODO_ITEMS_EXCEED_LIMIT",
			"CTGIMU384I Il existe plus de {0} tâches pour cette activité, mais vous ne pouvez " +
			"en utiliser que {1} à la fois. Une fois que les {2} premières tâches ont été " +
			"exécutées, les autres sont disponibles pour traitement." },
		{ "DELEGATE_ACCOUNTS_NOT_FOUND",
			"CTGIMU385W Un ou plusieurs comptes délégués n'ont pas pu être résolus. " +
			"Les comptes ont peut-être été supprimés ou renommés." },
		{ "ERROR_SAVE_ACTIVITY_LOCKED",
			"CTGIMU386E L'activité n'a pas pu être enregistrée car elle est verrouillée par {0}." },
		{ "ERROR_COMPLETING_ACTIVITY",
			"CTGIMU387E Une erreur s'est produite pendant la soumission de l'activité de flux de travaux." },

		/*********** People ************/

		{ "ERROR_ADD_PERSON",
								"CTGIMU401E Une erreur s'est produite pendant la tentative d'ajout d'un utilisateur." },
		{ "ERROR_CHANGE_PERSON",
								"CTGIMU402E Une erreur s'est produite pendant la tentative de modification des attributs de l'utilisateur." },
		{ "ERROR_FIND_PERSON",
								"CTGIMU403E Une erreur s'est produite pendant la recherche d'utilisateurs correspondant aux critères définis." },
		{ "ERROR_REMOVE_PERSON",
								"CTGIMU404E Une erreur s'est produite pendant la tentative de suppression de l'utilisateur indiqué." },
		{ "NO_PERSON_FOUND",
								"CTGIMU405E Aucun utilisateur n'a été trouvé au moyen des critères de recherche définis." },
		{ "ERROR_RETRIEVE_PERSON_ROLE_ASSIGNMENT",
								"CTGIMU406E Une erreur s'est produite lors d'une tentative d'extraction des données d'affectation de rôle pour l'utilisateur indiqué." },

		{ "ERROR_NOT_AUTHORIZED_ROLE_ASSIGNMENT",
								"CTGIMU407E Vous ne pouvez pas afficher les données d'affectation de rôle. Votre autorisation est insuffisante ou aucun attribut d'affectation de rôle ne peut être modifié." },

		{ "SUSPEND_PERSON_PARTIAL", "CTGIMU414E Certains utilisateurs ne peuvent " +
							"pas être suspendus pour les raisons suivantes : {0} " },
		{ "ERROR_UPDATE_PERSON_NOT_AUTHORIZED", "CTGIMU415E Vous n'êtes pas autorisé à mettre à niveau les attributs de l'utilisateur désigné." },
		{ "RESTORE_PERSON_PARTIAL",
							"CTGIMU416E Certains des opérateurs désignés n'ont pas été restaurés pour " +
							"la raison suivante : {0} " },
		{ "ERROR_UPDATE_PERSON_FAILED",
							"CTGIMU417E Une erreur s'est produite pendant la tentative de mise à niveau " +
							"des attributs d'utilisateurs définis." },
		{ "RESTORE_PERSON_FAILED", "CTGIMU418E Les utilisateurs ne peuvent pas être " +
									"restaurés pour la raison suivante : {0} " },
		{ "SUSPEND_PERSON_FAILED", "CTGIMU419E Les utilisateurs ne peuvent pas être suspendus pour la raison suivante : {0} " },
		{ "ERROR_SUSPEND_PERSON", "CTGIMU420E Une erreur s'est produite pendant " +
							"la tentative de suspension de l'utilisateur désigné." },
		{ "ERROR_RESTORE_PERSON", "CTGIMU421E Une erreur s'est produite pendant " +
							"la tentative de restauration de l'utilisateur désigné." },
		{ "ERROR_RETRIEVE_PERSON_ATTRS", "CTGIMU422E Une erreur s'est produite pendant la tentative d'extraction des attributs de l'utilisateur." },
		{ "ERROR_NOT_AUTHORIZED_PERSON_ITEMS", "CTGIMU423E Vous n'êtes pas autorisé à effectuer la tâche {0} sur les utilisateurs suivants : {1} " },
		{ "ERROR_NOT_AUTHORIZED_PERSON_NUMBER", "CTGIMU424E Vous n'êtes pas autorisé à effectuer la tâche {0} sur {1} des utilisateurs sélectionnés." },
		{ "ERROR_NOT_AUTHORIZED_PERSON_ALL", "CTGIMU425E Vous n'êtes pas autorisé à effectuer la tâche {0} sur les utilisateurs sélectionnés." },
		{ "ERROR_NOT_AUTHORIZED_PERSON_ACCOUNT_ITEMS", "CTGIMU426E Vous n'êtes pas autorisé à effectuer la tâche {0} sur les utilisateurs suivants et leurs comptes : {1} " },
		{ "ERROR_NOT_AUTHORIZED_PERSON_ACCOUNT_NUMBER", "CTGIMU427E Vous n'êtes pas autorisé à effectuer la tâche {0} sur {1} des utilisateurs sélectionnés et leurs comptes." },
		{ "ERROR_NOT_AUTHORIZED_PERSON_ACCOUNT_ALL", "CTGIMU428E Vous n'êtes pas autorisé à effectuer la tâche {0} sur les utilisateurs sélectionnés en incluant des comptes." },
		{ "ERROR_PERSON_NOT_FOUND", "CTGIMU429E L'utilisateur {0} est introuvable. Il a peut-être été supprimé." },
		{ "ERROR_RETRIEVE_PERSON_SEARCH_ATTRS", "CTGIMU430E Une erreur s'est produite pendant la tentative d'extraction " +
							"des attributs de recherche pour le type d'utilisateur." },
		{ "WARN_NOT_AUTHORIZED_PERSON_CREATE",
						"CTGIMU431W Vous n'êtes pas autorisé à créer des utilisateurs " +
						"dans l'unité commerciale {0}. Essayez de sélectionner une autre unité commerciale." },
		{ "ERROR_TRANSFER_USER", "CTGIMU432E Une erreur s'est produite pendant le " +
						"transfert d'utilisateurs vers l'unité commerciale {0}." },
		{ "RECERT_POLICY_NOT_APPLICABLE_TO_USER",
						"CTGIMU433E {0} n'est pas applicable à {1}. " +
						"Sélectionnez une autre règle d'administration des recertifications." },
		{ "ERROR_RECERTIFY_USER", "CTGIMU434E Une erreur s'est produite lors de la recertification de {0}." },

		/*********** Challenge Response ************/

		{ "ERROR_FETCHING_CHALLENGES",
								"CTGIMU501E Une erreur s'est produite pendant la tentative d'extraction des questions d'identification." },
		{ "ERROR_CHALLENGE_CONFIG_CHANGE",
								"CTGIMU502E Les questions test en cas d'oubli du mot de passe ont été " +
								"modifiées. Contactez l'administrateur système ou le représentant du " +
								"service d'assistance pour obtenir de l'aide." },
		{ "LOGIN_INVALID_ANSWERS",
								"CTGIMU503E Une ou plusieurs de vos réponses aux questions de " +
								"confirmation d'identification sont incorrectes." },
		{ "LOGIN_ERROR",
							"CTGIMU504E Une erreur s'est produite pendant le traitement d'une tentative " +
								"de connexion." },
		{ "ERROR_REQ_QUESTIONS",
									"CTGIMU505E Les réponses à exactement {0} des questions ci-dessous doivent être fournies." },
		{ "LOGIN_INVALID_USERID",
									"CTGIMU506E L'ID utilisateur indiqué est incorrect." },
		{ "INFO_PASSWORD_PICKUP",
									"CTGIMU507E Aucun mot de passe ne peut être récupéré. Soit la période de récupération a expiré, " +
									"soit le mot de passe a déjà été récupéré. Demandez un nouveau mot de passe." },
		{ "ERROR_PASSWORD_PICKUP",
									"CTGIMU508E Le secret partagé ne peut pas être authentifié. Recommencez l'opération." },
		{ "ERROR_CHALLENGE_RESP_ENABLED",
									"CTGIMU509E Une erreur s'est produite pendant l'établissement de l'existence " +
									"d'un support activé pour les mots de passe oubliés." },
		{ "ERROR_UPDATING_CHALLENGES",
									"CTGIMU510E Une erreur s'est produite pendant la tentative de mise à niveau de la " +
									"liste des questions d'identification." },
		{ "ERROR_CHALLENGE_CHANGE",
									"CTGIMU511E Une erreur s'est produite pendant le traitement visant à établir si des " +
									"modifications des définitions des mots de passe oubliés sont nécessaires." },
		{ "ERROR_NUM_CHALLENGES",
									"CTGIMU512E Une erreur s'est produite pendant l'extraction du nombre de réponses requises aux questions" +
									" relatives aux mots de passe oubliés." },
		{ "ERROR_USER_DEFINED",
									"CTGIMU513E Une erreur s'est produite pendant le traitement visant " +
									"à établir si les questions d'identification pour mot de passe oublié sont " +
									"définies par l'utilisateur." },
		{ "ERROR_PASSWORDPICKUP_TRANSID",
						"CTGIMU514E Le paramètre d'identification de la transaction dans " +
						"l'adresse URL est absent ou incorrectement formaté." },
		{ "CHALLENGES_NOT_DEFINED",
									"CTGIMU515E Aucune réponse n'est actuellement définie pour les questions " +
									"relatives aux mots de passe oubliés. Prenez contact avec le représentant du " +
									"service d'assistance ou l'administrateur système pour réinitialiser votre " +
									"mot de passe." },
		{ "ERROR_NO_TASKS",
									"CTGIMU516E Vous n'êtes pas autorisé à exécuter les tâches. Contactez votre administrateur système." },
		{ "ERROR_DUP_QUESTIONS",
									"CTGIMU517E Deux ou plusieurs questions test sont identiques. " +
									"Vérifiez que chaque question est unique." },
		{ "ERROR_SSO_ENABLED",
									"CTGIMU518E Le système ne peut pas vous autoriser à vous connecter car la " +
									"fonctionnalité de connexion unique n'est pas correctement configurée. " +
									"Contactez votre administrateur système pour obtenir l'accès à " +
									"IBM Security Identity Manager." },
		{ "INFO_ACTIVITIES_PENDING",
									"CTGIMU519I Actuellement, certaines activités requièrent votre attention. " +
									"Cliquez sur la tâche connexe pour afficher vos activités." },
		{ "INFO_CHALLENGE_RESPONSE_CHANGE",
									"CTGIMU520I Votre administrateur système a modifié les conditions requises " +
									"pour la définition des paramètres de configuration des mots de passe " +
									"oubliés. Cliquez sur le lien des tâches connexes pour déterminer " +
									"les modifications que vous devez apporter à vos paramètres " +
									"d'authentification par questions test." },
		{ "ERROR_CHALLENGE_RESPONSE_ACCOUNT_INACTIVE",
								"CTGIMU521E Vous ne pouvez plus essayer de réinitialiser votre mot de passe " +
								"en répondant aux questions test car votre compte a été suspendu. Contactez " +
								"votre administrateur système ou le représentant du service d'assistance." },
		{ "ERROR_INVALID_RESPONSE",
								"CTGIMU522E Une ou plusieurs de vos réponses aux questions test sont incorrectes. " +
								"Vous disposez encore de {0} tentatives avant la suspension du compte." },
		{ "CHALLENGE_RESPONSE_INVALID_NUMBER_OF_RESPONSES",
							"CTGIMU523E Le nombre de réponses test spécifié n'est pas compris dans " +
							"la plage des valeurs valides. La plage valide est comprise entre {0}" +
							" et {1}." },
		{ "CHALLENGE_RESPONSE_INVALID_NUMBER_OF_CHALLENGES_CONFIGURE",
							"CTGIMU524E Le nombre de questions définies par l'utilisateur qui a " +
							"été spécifié n'est pas compris dans la plage des valeurs valides. " +
							"La plage valide est comprise entre {0} et {1}." },
		{ "CHALLENGE_RESPONSE_INVALID_NUMBER_OF_CHALLENGES_GAIN_ACCESS ",
							"CTGIMU525E La valeur spécifiée du nombre de réponses test que " +
							"l'utilisateur doit donner pour obtenir l'accès n'est pas comprise " +
							"dans la plage des valeurs valides. La plage valide est comprise " +
							"entre {0} et {1}." },
		{ "CHALLENGE_RESPONSE_INVALID_VALUE_NUMBER_OF_RESPONSES",
							"CTGIMU526E La valeur spécifiée doit être inférieure ou égale au " +
							"nombre de questions." },
		{ "CHALLENGE_RESPONSE_INVALID_VALUE_TO_GAIN_ACCESS",
							"CTGIMU527E La valeur spécifiée doit être inférieure ou égale au " +
							"nombre de questions que l'utilisateur doit configurer." },
		{ "TOO_MANY_CHALLENGES_DEFINED",
							"CTGIMU528E Le nombre de questions test ne doit pas être supérieur au {0}." },
		{ "ERROR_RESET_PASSWORD_AFTER_CHALLENGE_RESPONSE",
							"CTGIMU529E Une erreur s'est produite pendant la tentative de réinitialisation de votre mot de passe." },
		{ "LOGIN_INVALID_SUBJECT",
									"CTGIMU530E Le système ne peut pas vous connecter à cause " +
									"des droits d'accès fournis qui sont incorrects pour une connexion directe." },
		{ "ERROR_SSO_USER_ID_MISSING",
									"CTGIMU531E Impossible de déterminer l'ID utilisateur pour une connexion unique." },
		{ "LOGIN_INVALID_ANSWERS_SUSPENDED",
				            "CTGIMU532E {0} " },
		{ "PW_NO_ACCOUNTS_LIST",
									"CTGIMU533E Aucun compte n'existe pour cette personne. " +
									"Les comptes sont peut-être inactifs, l'accès est refusé " +
									"ou le compte ne requiert pas de mot de passe." },
		{ "FORM_LOGIN_FAILED",
									"CTGIMU534E Un erreur d'authentification s'est produite. " +
									"L'ID utilisateur et le mot de passe indiqués " +
									"ne sont pas corrects, ont expiré ou ont été désactivés." },

		/*********** Global messages ************/

		{ "ERROR_APPLICATION", "CTGIMU551E Une erreur d'application s'est produite." },
		{ "ERROR_COMMUNICATION", "CTGIMU552E Une erreur s'est produite pendant la communication avec le serveur." },
		{ "ERROR_EXECUTING_SEARCH", "CTGIMU553E Une erreur s'est produite pendant la tentative de recherche." },
		{ "ERROR_GETTING_PLATFORM ", "CTGIMU554E Une erreur s'est produite." },
		{ "ERROR_GETTING_SEARCH_RESULTS", "CTGIMU555E Une erreur interne s'est produite pendant l'extraction des résultats de la recherche." },
		{ "ERROR_INTERNAL", "CTGIMU556E Une erreur s'est produite. Si le problème persiste, contactez votre administrateur système." },
		{ "FUNCTION_NOT_IMPLEMENTED", "CTGIMU557I Une erreur interne s'est produite : la fonction spécifiée n'est pas disponible." },
		{ "SEARCH_ZERO_RESULTS", "CTGIMU558I Aucune correspondance n'a été trouvée pour les critères de recherche indiqués : {0} " },
		{ "SEARCH_TOO_MANY_RESULTS", "CTGIMU559W La recherche de {0} a donné plus de {1} résultats. Seuls les {1} premiers résultats sont affichés." },
		{ "POSITIVE_INT_REQUIRED", "CTGIMU560E La zone doit contenir un nombre entier positif." },
		{ "ERROR_SUBMITTING_REQUEST", "CTGIMU561E Une erreur s'est produite pendant la soumission de la demande." },
		{ "LOGGED_OUT", "CTGIMU562I Vous êtes à présent déconnecté de la console IBM Security Identity Manager. Entrez les informations suivantes pour vous connecter à nouveau." },
		{ "LOGIN_FAILED", "CTGIMU563E L'ID utilisateur et le mot de passe indiqués ne sont pas corrects." },
		{ "SESSION_TIMED_OUT", "CTGIMU564I Vous avez été déconnecté en raison de l'inactivité ou parce que le serveur a été réinitialisé. Connectez-vous à nouveau." },
		{ "INVALID_TIME", "CTGIMU565E L'heure indiquée n'est pas correcte. Entrez " +
						"l'heure au format HH:MM AM|PM" },
		{ "FIELD_REQUIRED", "CTGIMU566E Une zone obligatoire n'a pas été renseignée." },
		{ "PASSWORD_MATCH_KEY", "CTGIMU567E Les valeurs des zones Mot de passe et Confirmer le mot de passe sont différentes. Saisissez le même mot de passe dans les deux zones." },
		{ "FIELD_NOT_NUMERIC", "CTGIMU568E Une ou plusieurs zones numériques ne contiennent pas de valeur correcte." },
		{ "FIELD_IS_NEGATIVE", "CTGIMU569E Une ou plusieurs zones numériques ne contiennent pas de nombre entier positif." },
		{ "NONNEG_INT_REQUIRED", "CTGIMU570E La zone doit contenir un nombre entier non négatif." },
		{ "NOT_WITHIN_INTEGER_RANGE", "CTGIMU571E La zone doit contenir un nombre entier compris entre {0} et {1}." },
		{ "ERROR_AUTHORIZATION", "CTGIMU572E Une erreur d'autorisation s'est produite." },
		{ "BAD_MULTIPART_REQUEST",
					"CTGIMU573E L'opération de téléchargement de fichier a échoué. " +
					"Contactez l'administrateur système pour obtenir de l'aide." },
		{ "FUNCTION_NOT_AVAILABLE", "CTGIMU574W Vous n'avez pas accès à cette fonction. Demandez de l'aide au représentant du service d'assistance ou à l'administrateur système." },
		{ "SEARCH_QUERY_REQUIRED", "CTGIMU575E Une erreur interne s'est produite : aucun critère de recherche n'a été détecté." },
		{ "ERROR_CUSTOM_FORM", "CTGIMU576E Une erreur s'est produite pendant la tentative d'extraction du formulaire personnalisé." },
		{ "ERROR_NONE_FOUND", "CTGIMU577E Aucune entrée {0} n'a été trouvée correspondant à {1}." },
		{ "ERROR_NO_SELECTION", "CTGIMU578E Aucune valeur {0} n'a été sélectionnée. Sélectionnez une valeur {0} pour continuer." },
		{ "ERROR_REMOTE_EXCEPTION", "CTGIMU579E Une erreur s'est produite pendant la communication avec une ressource gérée. L'opération n'a pas abouti." },
		{ "ERROR_ENROLE_AUTHORIZATION",
			"CTGIMU580E Vous n'êtes pas autorisé à effectuer l'opération indiquée." },
		{ "INVALID_TIME_RANGE", "CTGIMU581E L'heure et la date de fin indiquées doivent être postérieures à l'heure et la date de début indiquées. Assurez-vous que les heures et les dates sont dans l'ordre correct, puis tentez à nouveau l'opération." },
		{ "RESOURCE_TASK_ALREADY_LAUNCHED", "CTGIMU582W La tâche {0} est déjà active. Vous devez terminer ou fermer la tâche avant de pouvoir la lancer à nouveau." },
		{ "FIELD_NOT_IN_RANGE", "CTGIMU583E La zone contient une valeur non valide. La valeur doit être un nombre entier compris entre {0} et {1}." },
		{ "INT_REQUIRED", "CTGIMU584E La zone contient une valeur qui n'est pas un nombre entier." },
		{ "ERROR_NOT_AUTHORIZED", "CTGIMU585E Vous n'êtes pas autorisé à effectuer la tâche {0}." },
		{ "ERROR_CHECKING_AUTHORIZATION", "CTGIMU586E Une erreur s'est produite pendant la tentative de détermination des droits d'accès associés à la tâche sélectionnée." },
		{ "NOT_A_UNIQUE_NAME", "CTGIMU587E Le nom indiqué est déjà utilisé. Entrez un nom unique." },
		{ "SEARCH_STRING_TOO_LONG",
						   "CTGIMU588E Les critères de recherche sont trop longs. Les critères de recherche " +
						   "doivent comporter {0} caractères ou moins pour effectuer ce type de recherche." },
		{ "PARTICIPANT_NOT_FOUND",
							"CTGIMU589W Le participant est introuvable. Le " +
							"participant peut avoir été supprimé du système." },
		{ "ERROR_DATE_INVALID", "CTGIMU590E Les date et heure spécifiées ne doivent pas être " +
							"antérieures à la date et l'heure d'aujourd'hui." },
		{ "ERROR_SQL", "CTGIMU591E L'erreur SQL suivante s'est produite. Erreur : {0}. " +
		"Etat SQL : {1}. Message d'erreur : {2}." },
		{ "ERROR_GET_COMMONTASKS", "CTGIMU592W Echec de l'extraction des tâches courantes de la base de données." },
		{ "WARN_GET_SERVICE_STATUS_FAIL", "CTGIMU593W Echec du rendu de la page d'accueil avec statut de service pour l'utilisateur {0}." },
		{ "CUSTOM_SUSPEND_MESSAGE", "CTGIMU594E {0}" },
		{ "WARN_CONTAINS_INVALID_ATTRIBUTE", "CTGIMU595W Les attributs suivants contiennent des valeurs non valides. Corrigez les valeurs avant de soumettre le formulaire : {0} " },
		{ "ERROR_NOT_ALL_SELECTED",
			"CTGIMU596E Un ou plusieurs éléments ne sont associés à aucune sélection. " +
			"Assurez-vous que tous les éléments sont associés à une sélection et soumettez de nouveau votre demande." },
		{ "ERROR_ACCOUNTS_REQUIRED_BY_POLICY",
						"CTGIMU597E {0} est requis pour disposer d'au moins un compte sur" +
						" les services suivants : {1} Veuillez recertifier au moins un compte sur" +
						" chacun de ces services." },
		{ "ERROR_GROUPS_REQUIRED_BY_POLICY",
							"CTGIMU598E Le compte {0} sur {1} est requis pour disposer des groupes suivants : {2} Veuillez recertifier ces groupes." },
		{ "CREATE_PERSON_SOD_POLICY_VIOLATION_MESSAGE",
						"CTGIMU599W La demande de création de la personne {1} du {0} a engendré des violations " +
						"de règle de répartition des tâches." },
		{ "CHANGE_PERSON_SOD_POLICY_VIOLATION_MESSAGE",
							"CTGIMU600W La demande de modification du profil {1} du {0} a engendré des violations " +
							"de règle de répartition des tâches." },
		{ "CREATE_ACCESSES_FOR_PERSON_SOD_POLICY_VIOLATION_MESSAGE",
							"CTGIMU601W La demande d'accès soumise le {0} pour le rôle {1} a engendré des violations " +
							"de règle de répartition des tâches." },
		{ "ADD_PERSONS_TO_ROLE_SOD_POLICY_VIOLATION_MESSAGE",
							"CTGIMU602W La demande d'ajout de membres au rôle {1} du {0} a engendré des violations " +
							"de règle de répartition des tâches." },
		{ "CHANGE_PROFILE_SOD_POLICY_VIOLATION_MESSAGE",
							"CTGIMU603W Votre demande de modification du profil a engendré des violations " +
							"de règle de répartition des tâches." },

		{ "REQUEST_ACCESS_SOD_POLICY_VIOLATION_MESSAGE",
							"CTGIMU604W Votre demande d'accès a engendré des violations " +
							"de règle de répartition des tâches." },

		{ "REQUEST_ROLE_SOD_POLICY_VIOLATION_MESSAGE",
							"CTGIMU605W Votre demande d'appartenance au rôle a engendré des violations " +
							"de règle de répartition des tâches." },
		{ "FIELD_HAS_PROHIBITED_VALUE", "CTGIMU606E La zone de saisie contient une valeur interdite, {0}." },

		{ "TEST_SERVICE_SUCCESSFUL", "CTGIMU610I La connexion au service {0} a abouti." },
		{ "TEST_SERVICE_FAILED", "CTGIMU611E La connexion au service {0} a échoué." },
		{ "TEST_SERVICE_NON_SECURE", "CTGIMU612W La connexion au service {0} a abouti, mais l'adaptateur " +
							"est configuré pour la communication non sécurisée. Pour plus d'informations sur la " +
							"configuration de la communications sécurisée, reportez-vous à la section " +
							"IBM Security Identity Manager de l'IBM Knowledge Center." },
		{ "TEST_SERVICE_RESTART_SUCCESS", "CTGIMU613I Les demandes précédemment bloquées pour le service {0} ont été redémarrées." },
		{ "TEST_SERVICE_SUCCESSFUL_CURRENTLY_RECONNING", "CTGIMU614I Les demandes bloquées pour le service {0} n'ont pas été redémarrées. Le service est actuellement à l'état de verrouillage en raison d'une synchronisation en cours. Elles seront redémarrées une fois la synchronisation terminée." },
		{ "TEST_SERVICE_RESTART_FAILED", "CTGIMU615E Les demandes bloquées pour le service {0} n'ont pas été redémarrées sur le noeud final distant." },
		{ "TEST_SERVICE_SUCCESS_NO_WORK_TO_RESTART", "CTGIMU616I Il n'y a eu aucune demande bloquée à redémarrer pour le service {0}." },
		{ "SERVICE_STATUS_FAIL_TO_RETRIEVE", "CTGIMU617E Impossible de récupérer le statut pour le service {0}." },
		{ "RESTART_NOT_SUPPORTED", "CTGIMU618E La relance des demandes bloquées n'est pas prise en charge pour le service {0}." },
		{ "RETRY_SERVICE_FAILED_GENERIC", "CTGIMU619E La relance des demandes bloquées pour le service {0} a échoué." },
		{ "RETRY_SERVICE_NOT_AUTHORIZED", "CTGIMU620E Vous n'êtes pas autorisé à relancer les demandes bloquées pour le service {0}." },

		/*********** Field Validation ************/

		{ "REQUIRES_INPUT", "CTGIMU651E Une zone obligatoire n'a pas été renseignée." },
		{ "IS_NOT_ASCII", "CTGIMU652E Un caractère qui n'est pas de type ASCII figure dans une ou plusieurs zones." },
		{ "IS_NOT_NUMERIC", "CTGIMU653E Une ou plusieurs zones numériques contiennent un caractère non numérique." },
		{ "VALUE_SHOULD_NOT_EXCEED", "CTGIMU654E Une zone numérique contient une valeur dépassant la valeur maximale {0}." },
		{ "VALUE_SHOULD_NOT_BELOW", "CTGIMU655E Une zone numérique contient une valeur inférieure à la valeur minimale autorisée {0}." },
		{ "IS_NOT_INTEGER", "CTGIMU656E Une zone destinée à recevoir des nombres entiers contient une valeur non entière." },
		{ "LENGTH_SHOULD_NOT_EXCEED", "CTGIMU657E La zone ne peut pas contenir plus de {0} caractères." },
		{ "LENGTH_SHOULD_NOT_BELOW", "CTGIMU658E La zone ne peut pas contenir moins de {0} caractères." },
		{ "NUM_MAX_LINES", "CTGIMU659E Une zone dépasse le nombre maximal de {0} lignes." },
		{ "CONTAINS_INVALID_CHARS", "CTGIMU660E Une zone contient des caractères non autorisés : {0}." },
		{ "SHOULD_CONTAIN_AT_SIGN", "CTGIMU661E Une zone d'adresse doit contenir un caractère @." },
		{ "SHOULD_CONTAIN_A_DOT", "CTGIMU662E Une zone d'adresse IP doit contenir un délimiteur (.)." },
		{ "SHOULD_NOT_CONTAIN_SPACE", "CTGIMU663E Une zone ne peut pas contenir un caractère d'espace." },
		{ "INVALID_DOMAIN_NAME", "CTGIMU664E Une zone contient un nom de domaine dont le format n'est pas valide." },
		{ "INVALID_USER_NAME", "CTGIMU665E Une zone d'e-mail contient un nom d'utilisateur faisant partie d'une adresse e-mail qui n'est pas valide." },
		{ "INVALID_IPV4_FORMAT", "CTGIMU666E Une zone IPv4 contient une adresse qui n'est pas valide." },
		{ "INVALID_IPV4_RANGE", "CTGIMU667E Une zone contient une adresse IP hors de la plage valide des adresses IPv4." },
		{ "INVALID_IPV6_FORMAT", "CTGIMU668E Une zone IPv6 contient une adresse qui n'est pas valide." },
		{ "INVALID_ASCII7", "CTGIMU669E Une zone ASCII7 contient des caractères qui ne sont pas valides." },
		{ "INVALID_ASCII8", "CTGIMU670E Une zone ASCII8 contient des caractères qui ne sont pas valides." },
		{ "INVALID_SYNTAX", "CTGIMU671E Le format d'un nom de domaine dans une ou plusieurs zones n'est pas valide." },
		{ "INVALID_DATE_RANGE", "CTGIMU672E Une zone à date n'est pas dans la plage acceptable." },
		{ "INVALID_BOOLEAN", "CTGIMU673E Une zone nécessitant une expression logique devant être évaluée comme VRAIE ou FAUSSE contient une valeur qui n'est pas valide." },
		{ "INVALID_BIT_STRING", "CTGIMU674E Une zone contient une chaîne binaire qui n'est pas valide." },
		{ "INVALID_EMAIL_FORMAT", "CTGIMU675E Une zone contient une adresse e-mail qui n'est pas valide." },

		//Subform Messages
		{ "SUBFORM_SERVLET_NOT_MAPPED", "CTGIMU676E Le mappage pour la clé de sous-masque indiquée, {0}, n'est pas résolu." },
		{ "SUBFORM_VIEW_LOAD", "CTGIMU677E La classe d'objets pour la vue de sous-masque indiqué, {0}, ne s'est pas chargée." },

		{ "RACF_REVOKED_VALIDATION", "CTGIMU678E La date de reprise doit être Jamais ou une date postérieure à celle d'aujourd'hui." },
		{ "RACF_NOT_REVOKED_VALIDATION", "CTGIMU679E La date de révocation doit être Jamais ou une date postérieure à celle d'aujourd'hui. La date de reprise doit être Jamais ou une date postérieure à la date de révocation." },

		{ "FIELD_NUMERIC_PLUSSIGN", "CTGIMU680E Une ou plusieurs zones numériques sont précédées d'un signe plus (+)." },
		{ "INVALID_DN", "CTGIMU681E Une zone contient un nom distinctif qui n'est pas valide." },
		{ "IS_NOT_NUMERIC_OR_INTEGER",
				"CTGIMU682E Une zone destinée à recevoir des nombres entiers contient une valeur non entière ou qui n'est pas comprise dans une plage valide pour la zone." },
		{ "SUBFORM_ENCODER_COULD_NOT_BE_LOADED", "CTGIMU683E L'encodeur de sous-formulaire indiqué {0} n'a pas pu être chargé." },
		{ "SUBFORM_REQUEST_CMD_ERROR", "CTGIMU684E La demande de sous-formulaire indiquée n'a pas pu être traitée à cause d'une commande non valide." },
		{ "SUBFORM_MISSING_REQUIRED_PARAMETER", "CTGIMU685E La demande de sous-formulaire indiquée n'a pas pu être traitée à cause de l'absence d'un paramètre obligatoire {0} " },

		{ "ERROR_SUBFORM_URL", "CTGIMU686E Impossible de se connecter à et/ou d'obtenir une réponse depuis l'adresse URL indiquée pour le sous-formulaire : {0}." },
		/*********** MSTMgmt group ************/
		{ "ERROR_MST_CANNOT_FIND_GROUP_PROFILE", "CTGIMU698E Le profil de l'objet du groupe {0} est introuvable sur le système." },
		{ "ERROR_MST_GROUP_ATTRIBUTES_NOT_SPECIFIED", "CTGIMU699E Certaines zones obligatoires du groupe sont manquantes." },
		{ "ERROR_MST_MAP_ATTRIBUTE_SYNTAX", "CTGIMU700E Vous pouvez uniquement associer les attributs qui ont le même type de valeur et le même type de syntaxe." },

		/*********** System Property Management ************/
		{ "SYSTEM_PROPS_NO_CHANGE",
					"CTGIMU701W La configuration du système n'a pas été modifiée." },
		{ "ERROR_ACCESSING_PROPERTY",
								"CTGIMU702W Une erreur s'est produite pendant une tentative d'accès à une propriété système." },
		{ "ERROR_UPDATING_PROPERTY",
								"CTGIMU703E Une erreur s'est produite pendant la tentative de mise à niveau d'une propriété système." },
		{ "CHALLENGE_ALREADY_EXISTS",
								"CTGIMU704E La demande d'authentification {0} existe déjà dans la liste des demandes d'authentification et ne peut pas être de nouveau ajoutée." },
		{ "TOO_FEW_CHALLENGES_DEFINED",
		            "CTGIMU705E Il n'y a pas suffisamment de questions de confirmation d'identité pour répondre au nombre requis de demandes d'authentification." },
		{ "NO_CHALLENGE_TO_ADD", "CTGIMU706E Vous devez saisir une question test avant de cliquer sur Ajouter." },
		{ "FORM_DESIGNER_PARAM", "CTGIMU707E Une erreur s'est produite pendant le chargement des paramètres du concepteur de formulaire : {0} " },
		{ "INVALID_JAR_FILE_NAME",
					"CTGIMU708E Le fichier {0} sélectionné pour l'importation " + "n'est pas un fichier JAR." },

		{ "ERROR_MST_CANNOT_DELETE_SERVICE_TYPE", "CTGIMU709E Les types de service suivants ne peuvent pas être supprimés car ils ont des services définis ou ont été supprimés par un autre utilisateur : {0} " },
		{ "INFO_MST_DELETE_SERVICE_TYPE_SUCCESS", "CTGIMU710I Le type de service {0} a été correctement supprimé." },
		{ "ERROR_MST_CREATING_SERVICE_TYPE", "CTGIMU711E Une erreur s'est produite pendant l'opération de {0}  {1}." },
		{ "ERROR_MST_DELETING_SERVICE_TYPE", "CTGIMU712E Une erreur s'est produite pendant la suppression du type de service {0}." },
		{ "ERROR_MST_GETTING_SERVICE_TYPE_SERVICE_INSTANCES", "CTGIMU713E Une erreur s'est produite durant l'extraction des services pour le type de service {0}." },
		{ "ERROR_MST_IMPORTING_SERVICE_TYPE_JAR", "CTGIMU714E Une erreur s'est produite pendant l'importation du fichier JAR du type de service." },
		{ "ERROR_MST_SUPER_CLASS_IS_REQUIRED_TO_GET_ATTRIBUTES", "CTGIMU715E La zone classe Super requiert une valeur pour obtenir des attributs." },
		{ "ERROR_MST_SCHEMA_ENTRY_NOT_FOUND", "CTGIMU716E La classe de schémas {0} ne se trouve pas dans le répertoire." },
		{ "ERROR_MST_ATTRIBUTE_IS_READ_ONLY", "CTGIMU717E L'attribut {0} est en lecture seule et ne peut pas être rajouté, ni modifié." },
		{ "ERROR_MST_CANNOT_CHANGE_SERVICE_TYPE", "CTGIMU718W Le type de service {0} ne peut pas être modifié car {1} sont définies pour les instances du service. Le type de service est présenté comme étant en lecture seule." },
		{ "INVALID_DO_NOT_USE_ER_FOR_ATTRIBUTES_OR_SCHEMA_CLASSES", "CTGIMU719E La classe ou l'attribut LDAP spécifié ne peut pas commencer par le préfixe \"er\"." },
		{ "INFO_MST_CREATED_SERVICE_TYPE_SUCCESSFULLY", "CTGIMU720I Le type de service {0} a été correctement créé. Vérifiez les formulaires de compte et de service générés pour ce type de service avec Form Designer." },
		{ "INFO_MST_MODIFIED_SERVICE_TYPE_SUCCESSFULLY", "CTGIMU721I Le type de service {0} a été correctement modifié. Vérifiez et mettez à jour le service et les formulaires de compte nécessaires à la mise en correspondance des modifications apportées aux attributs de type de service." },
		{ "ERROR_MST_USER_ID_ATTRIBUTE_MUST_BE_SPECIFIED", "CTGIMU722E L'attribut d'identification de l'utilisateur ne se trouve pas parmi les attributs de compte pour la définition du schéma de compte." },
		{ "ERROR_MST_SERVICE_ATTRIBUTES_CANNOT_BE_EMPTY", "CTGIMU723E La table des attributs de service du schéma de service ne contient pas de valeurs." },
		{ "ERROR_MST_ACCOUNT_ATTRIBUTES_CANNOT_BE_EMPTY", "CTGIMU724E La table des attributs de compte du schéma de compte ne contient pas de valeurs." },
		{ "INVALID_JAR_FILE_NOT_FOUND",
			   "CTGIMU725E Le fichier {0} est introuvable sur le système de fichiers local ou il est vide. " +
			   "Vérifiez le nom et l'emplacement du fichier spécifié, puis recommencez l'importation." },
		{ "INVALID_NUMBER_OF_CHALLENGES",
			"CTGIMU726E Le nombre de questions test spécifié n'est pas compris dans " +
			"la plage des valeurs valides. " +
			"La plage valide est comprise entre {0} et {1}." },
		{ "TOO_MANY_CHALLENGE_QUESTIONS", "CTGIMU727W Le nombre maximal de questions test associées aux mots de passe oubliés a été dépassé. La dernière question n'a pas été ajoutée." },
		{ "ERROR_MST_SERVICE_ACCOUNT_SAME_LDAPCLASS", "CTGIMU728E La même classe LDAP ne peut pas être utilisée pour le schéma de compte et le schéma de service. Spécifiez un autre nom de classe LDAP." },
		{ "LDAPCLASS_ALREADY_EXIST_WITH_FIRST_15_CHARACTERS_SAME", "CTGIMU729E La classe LDAP \"{0}\" existe déjà dans le schéma du serveur d'annuaire, les 15 premiers caractères étant identiques." },
		{ "ERROR_MST_SERVICE_ACCOUNT_LDAPCLASS_SHOULD_START_ALPHABET", "CTGIMU730E Le premier caractère du nom de la classe LDAP du service et d'un nom de classe LDAP de compte doit être un caractère alphabétique." },
		{ "ERROR_MST_GETTING_SERVICE_TYPE", "CTGIMU731W Le type de service {0} est introuvable. Il a peut-être été supprimé." },
		{ "ERROR_MST_SERVICE_ACCOUNT_ATTRIBUTE_SHOULD_START_ALPHABET", "CTGIMU732E Le premier caractère du nom de type d'attribut LDAP doit être un caractère alphabétique." },
		{ "SERVICE_TYPE_NAME_ALREADY_EXISTS", "CTGIMU733E Le nom de type de service \"{0}\" existe déjà." },
		{ "ERROR_MST_LDAP_CLASS_ATTRIBUTE_CONTAINS_SPECIAL_CHAR", "CTGIMU734E La zone contient des caractères spéciaux \"{0}\" ne pouvant pas être traités." },
		{ "ERROR_MST_INVALID_LDAP_CLASS_AND_SUPER_CLASS", "CTGIMU735E Le nom de classe LDAP et le nom de superclasse ne peuvent pas être les mêmes." },
		{ "ERROR_MST_TOP_LDAP_CLASS_CANNOT_BE_USED", "CTGIMU736E Les chaînes \"top\" et \"alias\" ne peuvent pas être utilisées comme noms de classe LDAP personnalisés." },
		{ "ERROR_UPLOADED_FILE_TO_LARGE", "CTGIMU737E La longueur du contenu du fichier posté, {0}, dépasse la taille limite fixée à {1} octets." },
		{ "ERROR_INVALID_CUSTOM_CLASS", "CTGIMU738E Classe LDAP \"{0}\" incorrecte car elle est utilisée pour un autre profil. Utilisez une autre classe LDAP." },
		{ "ERROR_INVALID_CUSTOM_CLASS_SUPER_EXITS", "CTGIMU739E Le nom de classe LDAP indiqué, {0}, n'est pas valide car il s'agit d'une superclasse d'une autre classe LDAP." },
		{ "ERROR_INVALID_PROFILE_CHARACTER_LENGTH", "CTGIMU740E Le nom de type de service indiqué est trop long. Le nom doit être inférieur à 227 caractères." },
		/*********** Workflow notification ************/
		{ "POST_OFFICE_CONFIG_TEXT_XHTML_BOTH_TEMPLATES_NULL", "CTGIMU741W Les valeurs des zones Corps de texte et Corps XHTML sont vides. L'une de ces zones, au moins, doit être spécifiée." },
		{ "ERROR_IN_TEMPLATE_PARSING", "CTGIMU742E La zone {0} comporte une erreur de validation de modèle." },
		{ "ERROR_REMINDER_DAY_GREATER_THAN_ESCALLATION_DAY", "CTGIMU743E La valeur de l'intervalle n'est pas valide. La valeur indiquée dans la zone Intervalle de rappel doit être inférieure ou égale à celle du temps de transfert à un niveau supérieur." },
		{ "ERROR_GETTING_WORKFLOW_NOTIFICATION_TEMPLATE", "CTGIMU744E Impossible d'extraire le modèle de notification de flux de travaux en raison d'une erreur." },
		{ "WORKFLOW_NOTIFICATION_TEMPLATE_SAVE_ERROR", "CTGIMU745E Impossible de sauvegarder le modèle de notification de flux de travaux en raison d'une erreur." },
		{ "ERROR_GETTING_WORKFLOW_NOTIFICATION_PROPERTIES", "CTGIMU746E Impossible d'obtenir les propriétés de la notification du flux de travaux actuel en raison d'une erreur" },
		{ "WORKFLOW_NOTIFICATION_PROPERTIES_SAVE_ERROR", "CTGIMU747E Impossible de sauvegarder les propriétés de la notification du flux de travaux actuel en raison d'une erreur" },
		{ "INVALID_FILTER", "CTGIMU748E La syntaxe du filtre est incorrecte. Corrigez le filtre et indiquez un filtre de recherche LDAP valide." },
		{ "CHANGE_LDAP_CLASS_NOT_ALLOWED_ENTITY_IN_USE", "CTGIMU749W L'entité est en cours d'utilisation, la modification de la classe LDAP n'est pas autorisée." },
		{ "INVALID_ATTRIBUTE_MAPPING",
			"CTGIMU750E Le mappage d'attributs contient des entrées non valides." +
			" {0} " },
		/*********** Data Synchronization ************/
		{ "REPORT_SYNCHRONIZATION_CHECK_FAILED", "CTGIMU751W L'état de la dernière opération de synchronisation des données de rapport ne peut être obtenu du serveur IBM Security Identity Manager. Par conséquent, rien n'indique si les données de rapport sont à jour." },
		{ "REPORT_POPUP_STILL_ACTIVE", "CTGIMU752E La fenêtre de rapport est toujours active. Pour générer et afficher un nouveau rapport, la fenêtre de rapport doit d'abord être fermée." },
		{ "REPORT_SYNCHRONIZATION_COULD_NOT_BE_DETERMINED", "CTGIMU753E La planification de la synchronisation des données de rapport n'a pas pu être déterminée à partir du serveur IBM Security Identity Manager." },
		{ "REPORT_SYNCHRONIZATION_COULD_NOT_BE_UPDATED", "CTGIMU754E La planification de la synchronisation des données de rapport n'a pas pu être mise à jour sur le serveur IBM Security Identity Manager." },
		{ "REPORT_SYNCHRONIZATION_IN_PROGRESS", "CTGIMU755I Une tâche de synchronisation des données de rapport est déjà en cours. Aucune autre tâche de synchronisation des données ne peut être démarrée tant que la tâche de synchronisation en cours n'est pas terminée." },
		{ "REPORT_SYNCHRONIZATION_COULD_NOT_BE_STARTED", "CTGIMU756E La tâche de synchronisation des données de rapport n'a pas pu être démarrée sur le serveur IBM Security Identity Manager." },
		{ "INFO_MST_CREATED_SERVICE_TYPE_SUCCESSFULLY_WITH_SCHEMA_WARNINGS", "CTGIMU757W Le type de service {0} a été correctement créé, mais certains attributs n'ont pas été mis à jour à cause des avertissements LDAP suivants : {1} Vérifiez les formulaires de compte et de service générés pour ce type de service avec Form Designer." },
		{ "INFO_MST_CREATED_SERVICE_TYPE_SUCCESSFULLY_WITH_SCHEMA_WARNINGS_LONG", "CTGIMU758W Le type de service {0} a été correctement créé avec les avertissements de schéma {1}. Vérifiez les formulaires de compte et de service générés pour ce type de service avec Form Designer." },
		{ "INFO_MST_MODIFIED_SERVICE_TYPE_SUCCESSFULLY_WITH_SCHEMA_WARNINGS", "CTGIMU759W Vous avez correctement modifié le type de service {0}, mais certains attributs n'ont pas été mis à jour à cause des avertissements LDAP suivants : {1} Vérifiez et mettez à jour les formulaires de compte et de service nécessaires à la mise en correspondance des modifications que vous avez apportées aux attributs de type de service." },
		{ "INFO_MST_MODIFIED_SERVICE_TYPE_SUCCESSFULLY_WITH_SCHEMA_WARNINGS_LONG", "CTGIMU760W Vous avez correctement modifié le type de service {0} avec les avertissements de schéma {1}. Vérifiez et mettez à jour le service et les formulaires de compte nécessaires à la mise en correspondance des modifications apportées aux attributs de type de service." },
		{ "INFO_REPORT_SYNCHRONIZATION_IN_PROGRESS", "CTGIMU761I Aucun schéma ne peut être conçu à ce stade car une synchronisation de rapport est en cours. Recommencez ultérieurement." },
		{ "WARN_CANNOT_UNMAP_OWNER", "CTGIMU762W Le mappage de l'attribut du propriétaire du compte ne peut pas être annulé car l'attribut en question est requis pour la mise en application de l'élément de contrôle d'accès. Le mappage de tous les autres attributs de cette entité doit être annulée avant d'annuler celui de cet attribut." },
		{ "WARN_CANNOT_DELETE_ATTRIBUTE", "CTGIMU763W Les attributs suivants ne peuvent pas être dissociés car ils sont utilisés dans les rapports ou dans les filtres d'objet des ICA : {0} " },
		{ "WARN_CANNOT_DELETE_ATTRIBUTE_NUMBER", "CTGIMU764W Impossible de dissocier les attributs {0} car ils sont utilisés dans les rapports ou dans les filtres d'objet des ICA :" },
		{ "WARN_MAX_ATTR_DB2_EXCEEDED", "CTGIMU765W Il est impossible de mapper plus de {0} attributs à valeur unique pour l'entité {1} en raison de la limitation de la taille des lignes dans DB2. Si la synchronisation des données échoue, supprimez le mappage de quelques attributs à valeur unique pour cette entité. Remarque : certains attributs peuvent être mappés de façon implicite en raison des filtres d'objet dans les ACI." },
		{ "ERROR_SAVE_REPORT_SCHEMA", "CTGIMU766E Une erreur s'est produite pendant la sauvegarde du schéma de rapport." },
		{ "ERROR_FETCHING_ENTITY_ATTR", "CTGIMU767E Une erreur s'est produite pendant le chargement des informations d'attribut et d'entité." },
		{ "REPLICATION_SCHEMA_NO_CHANGE", "CTGIMU768W Le mappage de schémas n'a pas changé car aucune modification de schéma n'a été effectuée." },
		{ "DUPLICATE_SCHEDULE", "CTGIMU769E La planification de synchronisation indiquée existe déjà." },
		{ "REPORT_SYNCRHONIZATION_UNABLE_TO_RETRIEVE_SCHEDULES", "CTGIMU770E Une erreur s'est produite pendant l'extraction des planifications de synchronisation." },

		/*********** Reports ************/
		{ "INVALID_DESIGN_REPORT_COLUMN_EXCEPTION", "CTGIMU771E La valeur indiquée dans la colonne de rapport de conception n'est pas valide." },
		{ "SPECIFY_SORT_TYPE_AND_SORT_ORDER", "CTGIMU772E Indiquez un Type de tri et un Ordre de tri dans la colonne de rapport de conception" },
		{ "ADD_ATLEAST_ONE_REPORT_COLUMN", "CTGIMU773E Ajoutez au moins une colonne de rapport au modèle." },
		{ "ADD_ATLEAST_ONE_FILTER", "CTGIMU774E Ajoutez au moins une ligne de filtre au modèle." },
		{ "SET_PREVIOUS_FILTER_CORRECTLY", "CTGIMU775E Impossible d'ajouter le filtre, modifiez la valeur de la condition de la ligne de filtre précédente." },
		{ "SET_FILTER_CORRECTLY", "CTGIMU776E Impossible d'ajouter le filtre, définissez la valeur de la condition du filtre." },
		{ "INVALID_RPT_FILE_NAME", "CTGIMU777E Le modèle de rapport Crystal {0} sélectionné pour l'importation n'est pas un fichier .rpt." },
		{ "ERROR_PREVIEW_REPORT", "CTGIMU778E Erreur lors de l'aperçu de la conception du rapport" },
		{ "ERROR_REPORT_DESIGN_SQL", "CTGIMU779E Les informations du rapport ne peuvent pas être extraites en raison d'une erreur survenue pendant le traitement." },
		{ "ERROR_GENERATE_REPORT", "CTGIMU780E Une erreur s'est produite pendant la génération du rapport au format PDF." },
		{ "ERROR_PARSING_TEMPLATE_FILES", "CTGIMU781E Une erreur s'est produite pendant l'analyse syntaxique des fichiers modèle." },
		{ "ERROR_COLUMN_DELETED", "CTGIMU782E Une colonne utilisée par un rapport est supprimée avant que le rapport ait été sauvegardé." },
		{ "ERROR_CREATE_REPORT_DESIGN", "CTGIMU783E Une erreur s'est produite pendant la création de la conception du rapport." },
		{ "ERROR_UPDATE_REPORT_DESIGN", "CTGIMU784E Une erreur s'est produite pendant la mise à jour de la conception du rapport." },
		{ "ERROR_SET_REPORT_PAGE_SIZE", "CTGIMU785E Une erreur s'est produite pendant l'extraction des propriétés du rapport" },
		{ "ERROR_DELETE_REPORT_DESIGN", "CTGIMU786E Une erreur s'est produite pendant la suppression d'une conception de rapport :" },
		{ "ERROR_RETRIEVING_REPORT_DESIGN_TEMPLATES", "CTGIMU787E Une erreur s'est produite pendant l'extraction des modèles du rapport" },
		{ "ERROR_RETRIEVING_MAPPED_ENTITIES_ATTRIBUTES", "CTGIMU788E Une erreur s'est produite pendant l'extraction des entités mappées et de leurs attributs." },
		{ "ERROR_DELETE_REPORT_DESIGN_TEMPLATE", "CTGIMU789E Impossible de supprimer les modèles de conception de rapport : {0} " },
		{ "CRYSTAL_NOT_INSTALLED", "CTGIMU790E Le rapport Crystal n'est pas installé." },
		{ "ERROR_SAVING_CRYSTAL_REPORT", "CTGIMU791E Echec lors de l'importation du rapport Crystal" },
		{ "INFO_NO_REPORT_IN_CATEGORY", "CTGIMU792I Il se peut qu'aucun rapport ne soit disponible dans la catégorie sélectionnée ou que vous ne disposiez pas des droits requis pour visualiser les rapports de cette catégorie." },
		{ "ERROR_CANNOT_EXECUTE_REPORTS_DATA_SYNC_RUNNING", "CTGIMU793E Les rapports ne peuvent pas être exécutés tant que la synchronisation de données est en cours." },
		{ "ERROR_CANNOT_EXECUTE_REPORTS_DATA_SYNC_FAILED", "CTGIMU794E Vous ne pouvez pas produire de rapports en raison d'un incident survenu lors de la dernière synchronisation des données de rapport." },
		{ "ERROR_RETRIEVING_REPORT_TEMPLATE", "CTGIMU795E Le modèle de rapport du rapport sélectionné est introuvable dans la base de données." },
		{ "ERROR_AUTHRORIZATION_RUN_REPORT", "CTGIMU796E Vous n'êtes pas autorisé à exécuter le rapport sélectionné." },
		{ "RPT_FILE_NOT_FOUND", "CTGIMU797E Le fichier .rpt indiqué n'existe pas." },
		{ "REPORT_DESIGNED_INVALID", "CTGIMU798W Le rapport utilise une ou plusieurs entités qui ne font pas partie du filtre." },
		{ "INFO_NO_REPORT_IN_CATEGORY_FOR_ADMIN", "CTGIMU799I Aucun rapport n'est disponible dans la catégorie sélectionnée." },
		{ "ERROR_RETRIVING_CRYSTAL_REPORTS", "CTGIMU800E Une erreur s'est produite lors de l'extraction du rapport Crystal." },

		{ "ERROR_AUTHORIZATION_FOR_CHANGING_POLICY",
								"CTGIMU841E // Vous n'êtes pas autorisé à modifier la règle {0} " },
		{ "ERROR_SOD_POLICY_CHANGE",
								"CTGIMU842E Une erreur s'est produite et a empêché la modification de la règle de répartition des tâches." },
		{ "ERROR_MUST_SELECT_BU_TO_ADD_ROLE",
								"CTGIMU843E Vous devez sélectionner une unité commerciale pour cette règle avant de pouvoir ajouter des rôles à celle-ci." },
		{ "ERROR_SOD_INVALID_BU_SWITCH",
								"CTGIMU844E L'unité commerciale {0} sélectionnée se trouve dans une organisation différente de celle des rôles actuellement créés dans les listes d'exclusion de cette règle. Pour basculer vers l'unité commerciale correspondant à cette règle, supprimez toutes les listes d'exclusion faisant référence à l'organisation d'origine." },
		{ "ERROR_SOD_POLICY_VIOLATIONS",
								"CTGIMU845E Une erreur s'est produite lors de l'évaluation des violations de règle de répartition des tâches." },
		{ "ERROR_SOD_POLICY_VIOLATION_APPROVAL",
								"CTGIMU846E Une erreur s'est produite pendant l'approbation de la violation correspondant à {0} sur les rôles {1}." },
		{ "ERROR_SOD_POLICY_EVAL",
								"CTGIMU847E Une erreur s'est produite et a empêché l'évaluation de la règle de répartition des tâches dans le système." },
		{ "ERROR_AUTHORIZATION_POLICY_EVAL_SELECTED",
								"CTGIMU848W Vous n'êtes pas autorisé à soumettre d'évaluation pour les règles sélectionnées." },
		{ "ERROR_SOD_POLICY_EVAL_ALL",
								"CTGIMU848E Une erreur s'est produite et a empêché l'envoi des évaluations pour toutes les règles de répartition des tâches sélectionnées." },
		{ "ERROR_AUTHORIZATION_POLICY_EVAL_NUMBER",
								"CTGIMU849W Vous n'êtes pas autorisé à lancer une évaluation de {0} parmi les règles que vous avez sélectionnées. Ces règles ne seront donc pas soumises pour évaluation." },
		{ "ERROR_SOD_POLICY_EVAL_SUBSET_NUMBER",
								"CTGIMU849E Une erreur s'est produite et a empêché l'évaluation de {0} règles de répartition des tâches. Les autres règles de répartition des tâches ont bien été soumises pour être évaluées." },
		{ "ERROR_AUTHORIZATION_FOR_EVAL_POLICY",
								"CTGIMU850W Vous n'êtes pas autorisé à soumettre une évaluation pour les règles suivantes : {0} " },
		{ "ERROR_SOD_POLICY_EVAL_SUBSET_ITEMS",
								"CTGIMU850E Une erreur s'est produite et a empêché l'évaluation des règles de répartition des tâches suivantes. " +
								"Les autres règles de répartition des tâches ont bien été soumises pour être évaluées. {0} "
		},
		{ "ERROR_CREATE_SERVICE_SELECTION_POLICY",
				"CTGIMU851E Impossible de créer des règles de sélection des services. {0} " },
		{ "ERROR_CHANGE_SERVICE_SELECTION_POLICY",
					"CTGIMU852E Impossible de mettre à jour les règles de sélection des services" },
		{ "ERROR_DELETE_SERVICE_SELECTION_POLICY",
			"CTGIMU853E Impossible de supprimer les règles de sélection des services" },
		{ "ERROR_SERVICE_SELECTION_NO_INSTALLED_SERVICE_TYPES",
			"CTGIMU854E Aucun profil de service n'existe pour définir des règles de sélection des services" },
		{ "ERROR_NOT_AUTHORIZED_TO_CREATE_SERVICE_SELECTION_POLICY",
			"CTGIMU855E Vous n'êtes pas autorisé à effectuer la tâche {0} sur la règle suivante." },
		{ "ERROR_NOT_AUTHORIZED_TO_UPDATE_SERVICE_SELECTION_POLICY",
			"CTGIMU856E Vous n'êtes pas autorisé à effectuer la tâche {0} sur la règle suivante." },
		{ "ERROR_NOT_AUTHORIZED_TO_DELETE_SERVICE_SELECTION_POLICY",
			"CTGIMU857E Vous n'êtes pas autorisé à effectuer la tâche de suppression sur la règle suivante {0} " },
		{ "ERROR_CONTAINER_NOT_FOUND",
		  	"CTGIMU858E Le conteneur {0} est introuvable. Le conteneur a probablement été déplacé par un autre utilisateur." },
		{ "CANNOT_DELETE_SERVICE_SELECTION_POLICIES",
		  	"CTGIMU859E La règle de sélection des services {0} ne peut pas être supprimée car au moins une règle d'application des accès lui est associée." },
		{ "SERVICE_SELECTION_POLICY_SCRIPT_TEST_SYNTAX_ERROR_MSG",
			"CTGIMU860E Impossible d'évaluer le script car cette règle n'affecte aucun utilisateur."
		},
		{ "SERVICE_SELECTION_POLICY_SCRIPT_TEST_NO_SERVICE_MSG",
			"CTGIMU861E Aucun service n'est trouvé pour évaluer le script."
		},
		{ "SERVICE_SELECTION_POLICY_SCRIPT_TEST_NO_SCRIPT",
			"CTGIMU862E Aucun script fourni."
		},
		{ "PROVISIONING_POLICY_NOT_FOUND",
			"CTGIMU863E Règle d'application des accès introuvable."
		},
		{ "SERVICE_SELECTION_POLICY_SCRIPT_EVALUATION_ERROR_MSG",
			"CTGIMU865E Une erreur s'est produite lors de l'évaluation de ce script de sélection de service. Ce dernier peut comprendre une erreur de codage."
		},
		{ "ERROR_IMPORT_DELETE",
			"CTGIMU876E Une erreur s'est produite lors de la suppression de l'enregistrement d'importation"
		},
		{ "ERROR_IMPORT_CANCEL",
			"CTGIMU877E Une erreur s'est produite lors de l'annulation du processus d'importation actif"
		},
		{ "ERROR_IMPORT_SUBMIT",
			"CTGIMU878E Une erreur s'est produite lors de la soumission du fichier à l'importation."
		},
		{ "ERROR_IMPORT_RETRIEVAL",
			"CTGIMU879E Une erreur s'est produite pendant l'extraction de cette liste d'enregistrements d'importation."
		},
		{ "ERROR_IMPORT_CONFLICT_RETRIEVAL",
			"CTGIMU880E Une erreur s'est produite pendant l'extraction d'informations relatives aux conflits qui découlent du processus d'importation actif."
		},
		{ "INVALID_JAR_FILE_NAME_CHARS",
			"CTGIMU881E Le fichier {0} contient un ou plusieurs caractères non valides {1}."
		},
		{ "INVALID_JAR_FILE_CONTENTS",
			"CTGIMU882E Le fichier {0} n'est pas un fichiers JAR valide. Pour importer un fichier jar de définition de service, utilisez la tâche \"Configurer le système > Gérer les types de service\"."
		},

		{ "WARN_CANNOT_DELETE_DEPENDENT_CONTAINER",
			"CTGIMU901W Le conteneur {0} sélectionné comporte une ou plusieurs unités dépendantes. Supprimez toutes les dépendances pour supprimer le conteneur."
		},
		{ "ERROR_AUTHORIZATION_ORG_CONTAINER",
			"CTGIMU902E Vous n'êtes pas autorisé à {0} le {1} au niveau du conteneur sélectionné."
		},
		{ "ERROR_ORG_CONTAINER_NOT_FOUND",
			"CTGIMU903E Le conteneur {0} est introuvable. Le conteneur a probablement été déplacé par un autre utilisateur."
		},
		{ "ERROR_GETTING_ORG_CONTAINERS",
			"CTGIMU904E Une erreur s'est produite pendant l'extraction du conteneur de l'organisation."
		},
		{ "ERROR_ADD_ORG_CONTAINERS",
			"CTGIMU905E Une erreur s'est produite pendant l'ajout du conteneur de l'organisation."
		},
		{ "ERROR_TRANSFER_ORG_CONTAINERS",
			"CTGIMU061E Une erreur s'est produite pendant le transfert du conteneur d'organisation."
		},
		{ "ERROR_MOD_ORG_CONTAINERS",
			"CTGIMU915E Une erreur s'est produite pendant la modification du conteneur de l'organisation."
		},
		{ "ERROR_DEL_ORG_CONTAINERS",
			"CTGIMU916E Une erreur s'est produite pendant la suppression du conteneur de l'organisation."
		},
		{ "ERROR_SCHEMA_EXCEPTION_ORG_CONTAINERS",
			"CTGIMU906E Une exception de schéma s'est produite pendant l'exécution de l'opération sélectionnée."
		},
		{ "ERROR_AUTHORIZATION_ORG_CONTAINER_MODIFY_VIEW",
			"CTGIMU917E Vous n'êtes pas autorisé à modifier ou à afficher le {0} au niveau du conteneur sélectionné."
		},
		{ "ERROR_SOD_POLICY_DELETE_SUBSET_NUMBER",
			"CTGIMU918E Une erreur s'est produite et a empêché la suppression de {0} règles de répartition des tâches. Les autres règles de répartition des tâches ont bien été soumises pour être supprimées."
		},
		{ "ERROR_SOD_POLICY_DELETE_ALL",
			"CTGIMU919E Une erreur s'est produite et a empêché la suppression de toutes les règles de répartition des tâches sélectionnées."
		},
		{ "ERROR_SOD_CARDINALITY_MORE_THAN_ROLES",
			"CTGIMU920E Le nombre autorisé de rôles ne doit pas dépasser le nombre total de rôles répertoriés moins un. Vous disposez actuellement de {0} rôles répertoriés et d'un nombre autorisé de rôles fixé à {1}."
		},
		{ "ERROR_SOD_LESS_THAN_TWO_ROLES",
			"CTGIMU921E Vous devez indiquer au moins deux rôles dans une règle d'exclusion."
		},
		{ "ERROR_SOD_RULE_NAME_UNIQUENESS",
			"CTGIMU922E Le nom indiqué pour cette règle est en conflit avec le nom d'une règle existant déjà dans la règle d'administration."
		},
		{ "ERROR_SOD_POLICY_DELETE",
			"CTGIMU923E Une erreur s'est produite et a empêché la suppression de la règle de répartition des tâches."
		},
		{ "ERROR_SOD_POLICY_CREATE",
			"CTGIMU924E Une erreur s'est produite et a empêché la création de la règle de répartition des tâches."
		},
		{ "ERROR_SOD_POLICY_SEARCH",
			"CTGIMU925E Une erreur s'est produite pendant la recherche de règles de répartition des tâches."
		},
		{ "ERROR_AUTHORIZATION_SOD_CREATE",
			"CTGIMU926E Vous ne disposez pas d'un accès pour créer une règle de répartition des tâches sur l'unité commerciale sélectionnée."
		},
		{ "ERROR_AUTHORIZATION_POLICY_DELETE_SELECTED",
			"CTGIMU927E Vous n'êtes pas autorisé à supprimer les règles sélectionnées."
		},
		{ "ERROR_AUTHORIZATION_POLICY_DELETE_NUMBER",
			"CTGIMU928W Vous n'êtes pas autorisé à supprimer {0} parmi les règles que vous avez sélectionnées. Ces règles ne seront donc pas soumises à la suppression."
		},
		{ "ERROR_SOD_POLICY_DELETE_SUBSET_ITEMS",
			"CTGIMU929E Une erreur s'est produite et a empêché la suppression des règles de répartition des tâches suivantes. Les autres règles de répartition des tâches ont bien été soumises pour être supprimées. {0} "
		},
		{ "ERROR_OPERATION_DUPLICATE_NAME",
			"CTGIMU930E Une opération de même nom \"  {0}  \" existe déjà."
		},
		{ "ERROR_SAVING_ENTITY",
			"CTGIMU931E Une erreur s'est produite pendant la sauvegarde de l'entité."
		},
		{ "INFO_SAVE_OPERATION_SUCCESS",
			"CTGIMU932I L'opération {0} a été sauvegardée correctement."
		},
		{ "ERROR_ROLE_CLASSIFICATION_GET_ROLE_CLASSIFICATIONS",
			"CTGIMU933E Une erreur s'est produite lors de la tentative d'extraction des classifications de rôles."
		},
		{ "ERROR_WF_OPERATION_NOT_SAVED",
			"CTGIMU934I La définition du flux de travaux n'est pas modifiée ou les modifications apportées à la définition du flux de travaux ne sont pas sauvegardées en raison d'un paramètre de sécurité du plug-in Java."
		},
		{ "ERROR_DELETE_CUSTOM_TASK_WITH_ID",
			"CTGIMU940E Impossible de supprimer la tâche personnalisée {0}."
		},
		{ "ERROR_DELETE_CUSTOM_TASK_WITHOUT_ID",
			"CTGIMU941E Impossible de supprimer la tâche personnalisée."
		},
		{ "ERROR_DELETE_CUSTOM_TASKS",
			"CTGIMU942E {0} tâches personnalisées ne peuvent être supprimées."
		},
		{ "ERROR_CREATE_CUSTOM_TASK_WITH_ID",
			"CTGIMU943E Impossible de créer la tâche personnalisée {0}."
		},
		{ "ERROR_CREATE_CUSTOM_TASK_WITHOUT_ID",
			"CTGIMU944E Impossible de créer la tâche personnalisée."
		},
		{ "ERROR_CHANGE_CUSTOM_TASK_WITH_ID",
			"CTGIMU945E Impossible de changer la tâche personnalisée {0}."
		},
		{ "ERROR_CHANGE_CUSTOM_TASK_WITHOUT_ID",
			"CTGIMU946E Impossible de modifier la tâche personnalisée."
		},
		{ "ERROR_CUSTOM_TASK_PARAMETER_ALREADY_EXISTS",
			"CTGIMU947E La tâche personnalisée comporte déjà un paramètre portant le nom {0}."
		},
		{ "INFO_CUSTOM_TASK_PARAMETERS_TO_BE_SAVED",
			"CTGIMU948I Les modifications de paramètres ne sont pas enregistrées lorsque vous cliquez sur OK pour enregistrer la tâche personnalisée elle-même."
		},
		{ "ERROR_GET_CUSTOM_TASKS",
			"CTGIMU949E Les tâches personnalisées n'ont pas pu être extraites."
		},
		{ "ERROR_GET_VIEW",
			"CTGIMU950E La vue {0} n'a pas pu être extraite de la base de données."
		},
		{ "ERROR_GET_VIEWS_FOR_SYSTEM_USER",
			"CTGIMU951E Les vues destinées à l'utilisateur système n'ont pas pu être extraites de la base de données."
		},
		{ "ERROR_SEARCH_VIEWS",
			"CTGIMU952E Une erreur s'est produite pendant une tentative de recherche de vues. Aucune vue n'a été extraite."
		},
		{ "ERROR_UPDATE_VIEW",
			"CTGIMU953E La vue {0} avec l'identificateur {1} n'a pas pu être mise à jour."
		},
		{ "ERROR_DELETE_VIEW",
			"CTGIMU954E La vue {0} n'a pas été supprimée."
		},
		{ "ERROR_CREATE_VIEW",
			"CTGIMU955E La vue {0} n'a pas été créée."
		},
		{ "ERROR_LOAD_TASK_TREE",
			"CTGIMU956E Le système n'est pas parvenu à récupérer les enregistrements du tableau TASK_TREE."
		},
		{ "MAIL_TEMPLATE_SAVE_ERROR",
		"CTGIMU957E Une erreur s'est produite pendant la tentative de création ou de mise " +
		"à jour de ce modèle de courrier." },
		{ "MAIL_TEMPLATE_DELETE_ERROR",
		   "CTGIMU958E Une erreur s'est produite pendant la tentative de suppression du modèle de courrier." },
		{ "INVALID_CUSTOM_TASK_FIELD",
			"CTGIMU959E Une zone comporte des caractères non valides. " +
			"Elle ne doit pas contenir d'espaces ni les caractères suivants : {0} " },
		{ "ERROR_GET_CUSTOM_TASK",
			"CTGIMU960E Impossible de récupérer la tâche personnalisée {0}. La tâche personnalisée a peut-être été supprimée."
		},

		{ "ERROR_RECERTIFICATION_POLICY_PARTICIPANT_DELETED",
			"CTGIMU961E Un participant répertorié par cette règle d'administration des recertifications a été supprimé. Indiquez un nouveau participant." },
		{ "ERROR_DELETE_RECERTIFICATION_POLICY_NOT_AUTHORIZED_ITEMS",
			"CTGIMU962E Vous n'êtes pas autorisé à supprimer les règles d'administration des recertifications suivantes : {0} " },
		{ "ERROR_DELETE_RECERTIFICATION_POLICY_NOT_AUTHORIZED_NUMBER",
			"CTGIMU963E Vous n'êtes pas autorisé à supprimer {0} des règles d'administration des recertifications sélectionnées." },
		{ "ERROR_DELETE_RECERTIFICATION_POLICY_NOT_AUTHORIZED_ALL",
			"CTGIMU964E Vous n'êtes pas autorisé à supprimer les règles d'administration des recertifications sélectionnées." },
		{ "ERROR_RUN_RECERTIFICATION_POLICY_NOT_AUTHORIZED_ITEMS",
			"CTGIMU965E Vous n'êtes pas autorisé à exécuter les règles d'administration des recertifications suivantes : {0} " },
		{ "ERROR_RUN_RECERTIFICATION_POLICY_NOT_AUTHORIZED_NUMBER",
			"CTGIMU966E Vous n'êtes pas autorisé à exécuter {0} des règles d'administration des recertifications sélectionnées." },
		{ "ERROR_RUN_RECERTIFICATION_POLICY_NOT_AUTHORIZED_ALL",
			"CTGIMU967E Vous n'êtes pas autorisé à exécuter les règles d'administration des recertifications sélectionnées." },

		{ "ERROR_CREATE_RECERTIFICATION_POLICY_NOT_AUTHORIZED",
					"CTGIMU968E Vous n'êtes pas autorisé à créer une règle d'administration des recertifications " +
						"pour l'unité commerciale sélectionnée. Sélectionnez une autre unité commerciale " +
						"ou annulez l'opération." },
		{ "ERROR_BU_NOT_FOUND_POLICY_CREATE",
			"CTGIMU969E L'unité commerciale sélectionnée pour cette règle est introuvable. Elle a peut-être été supprimée par un utilisateur simultané. Sélectionnez une unité commerciale différente." },
		{ "ERROR_BU_EMPTY_POLICY_ENTITLEMENT_CREATE",
			"CTGIMU970E La création d'habilitations exige qu'une unité commerciale soit sélectionnée. Sélectionnez d'abord une unité commerciale dans l'onglet \"Général\" pour cette règle d'administration." },
		{ "ERROR_POLICY_MEMBERSHIP_EMPTY",
			"CTGIMU971E Une règle complète nécessite au moins un \"Membre\". Assurez-vous d'avoir sélectionné au moins un membre pour cette règle." },
		{ "ERROR_POLICY_ENTITLEMENTS_EMPTY",
			"CTGIMU972E Une règle complète nécessite au moins un \"droit\". Assurez-vous d'avoir défini au moins un droit pour cette règle." },
		{ "ERROR_POLICY_ENTITLEMENTS_AUTO_ALL_SERVICES_NOT_ALLOWED",
			"CTGIMU973E Les droits de type automatique ne sont pas autorisés avec la cible \"Tous les services\". Assurez-vous d'avoir sélectionné un type de cible différent." },
		{ "ERROR_POLICY_ENTITLEMENTS_SPECIFIC_SERVICE_NOT_FOUND",
			"CTGIMU974E Le service spécifique ayant pour type \"  {0}  \" est introuvable. Assurez-vous d'avoir une instance de service spécifique pour le type de service sélectionné." },
		{ "ERROR_POLICY_ADD_NOT_AUTHORIZED",
			"CTGIMU975E Vous n'êtes pas autorisé à sélectionner {0} comme unité commerciale pour cette règle d'application des accès. Sélectionnez une unité commerciale différente." },
		{ "ERROR_POLICY_CHANGE_NOT_AUTHORIZED",
			"CTGIMU976E Vous n'êtes pas autorisé à sélectionner {0} comme unité commerciale pour cette règle d'application des accès. Sélectionnez une unité commerciale différente." },
		{ "ERROR_POLICY_SELECTED_DELETE_NOT_AUTHORIZED",
			"CTGIMU977E Vous n'êtes pas autorisé à supprimer les règles d'application des accès sélectionnées." },
		{ "ERROR_POLICIES_DELETE_NOT_AUTHORIZED",
			"CTGIMU978E Vous n'êtes pas autorisé à supprimer la ou les règles suivantes : {0} La ou les règles ne seront pas soumises à la suppression." },
		{ "ERROR_INTERNAL_PROVISIONING_POLICY_UNDELETE_ITEMS",
			"CTGIMU979E Les règles suivantes n'ont pas été programmées pour la suppression en raison d'une erreur imprévue :{0} Veuillez signaler cette erreur à votre administrateur." },
		{ "ERROR_POLICY_ADD_NOT_AUTHORIZED_NO_REQUIRED_ATTR_ACCESS_GRANTED",
				"CTGIMU980E Vous n'êtes pas autorisé à sélectionner {0} comme unité commerciale pour cette règle d'application des accès. " +
				"Vous n'avez pas l'autorisation d'accès en \"écriture\" sur les attributs requis pour ajouter cette règle. " +
				"Sélectionnez une unité commerciale différente." },
		{ "ERROR_POLICY_ENTITLEMENT_PARAMETERS_NOT_ALLOWED_FOR_ALL_SERVICES_TYPE",
								"CTGIMU981E L'habilitation de la règle d'application des accès de type \"Tous les services\" n'a le droit d'avoir aucun paramètre. Sélectionnez une habilitation ayant un type de cible différent pour gérer la liste des paramètres." },
		{ "ERROR_POLICY_DUPLICATE_ENTITLEMENT",
								"CTGIMU982E Cette habilitation des règles d'application des accès a déjà été ajoutée. Sélectionnez une habilitation ayant un type de cible ou de propriété différent." },
		{ "WARNING_ASSOCIATE_DRAFT_POLICIES_WILL_BE_REMOVED",
								"CTGIMU983W Toutes les règles provisoires associées seront également supprimées pour les règles d'administration suivantes : {0} " },
		{ "INFO_DUPLICATE_PARAMETER_VALUES_IGNORED",
								"CTGIMU984I Le système a éliminé par le biais d'un filtre des valeurs de paramètre en double pour le paramètre suivant : {0} " },
		{ "ERROR_SAVE_PROVISIONING_POLICY_ERROR",
								"CTGIMU985E Une erreur s'est produite lors de la validation de cette règle d'application des accès." },
		{ "ERROR_PREVIEW_PROVISIONING_POLICY_ERROR",
								"CTGIMU986E Une erreur s'est produite lors de la génération d'un aperçu pour connaître l'effet de cette règle d'application des accès." },
		{ "ERROR_REQUESTED_PROVISIONING_POLICY_OPERATION_ERROR",
								"CTGIMU987E Une erreur s'est produite lors du traitement de l'opération demandée." },
		{ "ERROR_PROVISIONING_ENTITLEMENT_OUT_OF_SCOPE",
								"CTGIMU988E Les services cible d'habilitation suivants ne sont pas disponibles dans la portée du service de règles en cours et de l'unité commerciale : {0} " },
		{ "ERROR_ENTITLEMENT_TARGET_SERVICE_OUT_OF_SCOPE",
								"CTGIMU989E Le service cible d'habilitation sélectionné \"  {0}  \" n'est pas disponible dans la portée du service de règles en cours et l'unité commerciale. Par défaut, le système utilise le premier service disponible dans la zone de sélection." },
		{ "SERVICE_POLICY_ENFORCE_COMMIT_ERROR",
								"CTGIMU990E Une erreur s'est produite lors de la validation de la mise en application de la règle pour ce service." },
		{ "POLICY_ENFORCEMENT_PARTICIPANT_NOT_FOUND",
								"CTGIMU991E Le participant {0} de type {1} n'a pas été trouvé et a peut-être été supprimé. Le participant est réinitialisé en administrateur système par le système." },
		{ "POLICY_ENFORCEMENT_PARTICIPANT_EMPTY",
								"CTGIMU992E Vous devez sélectionner un participant du type sélectionné. Recherchez le participant à sélectionner à l'aide du bouton Parcourir." },
		{ "ERROR_CREATE_ACCESS",
								"CTGIMU993E Une erreur s'est produite pendant la tentative de création de l'accès." },
		{ "ERROR_DELETE_ACCESS",
								"CTGIMU994E Une erreur s'est produite pendant la tentative de suppression de l'accès." },
		{ "ERROR_RETRIEVE_ACCESSS",
								"CTGIMU995E Une erreur s'est produite pendant l'extraction de l'accès." },
		{ "ERROR_CHECKING_ACCESS",
								"CTGIMU996E Une erreur s'est produite pendant la tentative de détermination de l'accès associé à l'utilisateur." },
		{ "ERROR_RETERVING_SERVICE",
								"CTGIMU997E Une erreur s'est produite pendant l'extraction du service associé à l'accès." },
		{ "ERROR_CHECKING_ACCESS_ALLOWED",
								"CTGIMU998E Une erreur s'est produite pendant la tentative de détermination des autorisations accordées à l'accès donné." },
		{ "ERROR_RETRIEVING_RECERTIFICATION_POLICY",
								"CTGIMU999E Une erreur s'est produite pendant la tentative d'extraction de la règle d'administration des recertifications. La règle sélectionnée est introuvable. Un autre utilisateur a peut-être supprimé la règle." },

		/********* Change Password Wizard ************/

		{ "ERROR_SELECT_ACCOUNT", "CTGIMV001E Une erreur s'est produite pendant la sélection du compte" },

		/********** Account Deletion Wizard *********/

		{ "DELACC_NOT_AUTHORIZED", "CTGIMV020E Vous n'êtes pas autorisé à supprimer des comptes." },
		{ "DELACC_NOT_AUTHORIZED_THIS_ACCOUNT", "CTGIMV021E Vous n'êtes pas autorisé à supprimer ce compte : [ {0} ] sur [ {1} ]." },
		{ "DELACC_NO_DELETABLE_ACCOUNTS_AVAIL", "CTGIMV022E Aucun compte disponible n'est autorisé pour la suppression." },
		{ "DELACC_ERROR_ACCOUNT_RETREIVE", "CTGIMV023E Erreur lors de l'extraction des informations de compte." },
		{ "DELACC_INCORRECT_SELECTION", "CTGIMV024E La sélection du tableau est vide ou ne contient pas de données valides." },
		{ "DELACC_NO_ACCOUNT_IN_REQUEST", "CTGIMV025E Le compte avec l'ID utilisateur [ {0} ] et le nom distinctif de service [ {1} ] est introuvable." },
		{ "DELACC_HTTP_PARAMETER_MISSING", "CTGIMV026E Un paramètre est manquant dans la requête." },
		{ "DELACC_NO_UNIQUE_ACCOUNT", "CTGIMV027E Votre demande indique plusieurs comptes. Veuillez fournir une combinaison unique d'ID utilisateur et d'ID service." },
		{ "ERROR_DELETE_ITIM_ACCOUNT_USERID", "CTGIMV028E L'utilisateur sera déconnecté quand la suppression de l'ID utilisateur sera terminée." },
		{ "ERROR_DELETE_ACCOUNT_AUTOMATIC", "CTGIMV029E Vous n'êtes pas autorisé à supprimer le compte, car il s'agit du seul compte du service ayant une règle d'application des accès automatique." },

		/********* Change Account Messages ********************/
		{ "CHANGEACC_NOT_VIEWABLE", "CTGIMV031E Vous n'êtes pas autorisé à accéder, visualiser ou modifier le compte auquel vous essayez d'accéder." },
		{ "CHANGEACC_NOT_AUTHORIZED", "CTGIMV032E Vous n'êtes pas autorisé à {0} des comptes." },
		{ "CHANGEACC_NOT_AUTHORIZED_THIS_ACCOUNT", "CTGIMV033E Vous n'êtes pas autorisé à modifier le compte {0} sur {1} ." },
		{ "CHANGEACC_NOT_FOUND", "CTGIMV034I Vous ne disposez pas des droits nécessaires pour modifier {0} du {1} car vous n'en êtes pas le propriétaire." },
		{ "CHANGEACC_NOT_ROW", "CTGIMV035E Ligne introuvable." },
		{ "CHANGEACC_NO_WRITEABLE_NO_READABLE", "CTGIMV036E Vous n'êtes pas autorisé à {0}  {1} sur {2} ." },
		{ "CHANGEACC_SUB_NO_AUTHORIZED", "CTGIMV037E Vous n'êtes pas autorisé à soumettre une demande." },
		{ "CHANGEACC_NO_USERIDONSERVICE", "CTGIMV038E Le compte spécifié {0} du {1} n'a pas été trouvé. Ce compte n'existe pas ou vous n'êtes pas autorisé à l'afficher." },
		{ "ERROR_SERVICE_CORRESPONDING_TO_SERVICE_DN_NOT_FOUND", "CTGIMV039E Le service {0} est introuvable. Le service a probablement été supprimé ou vous ne disposez pas des autorisations adéquates." },
		{ "CHANGEACC_DELETE", "CTGIMV040E Une erreur s'est produite pendant la modification du compte. Il a peut-être été supprimé." },

		{ "ERROR_NOT_AUTHORIZED_REQUEST_ACCOUNT_ON_SERVICE",
					"CTGIMV041E Vous n'êtes pas autorisé à demander des comptes sur le service {0} ." },
		{ "ERROR_SYNC_PASSWORD_INVALID_FOR_REQUEST_ACCOUNT",
					"CTGIMV042E La demande ne peut pas être soumise parce que le mot de passe de synchronisation n'est pas conforme aux règles relatives aux mots de passe qui gèrent le service. Modifiez ou réinitialisez le mot de passe de synchronisation pour qu'il soit conforme aux règles suivantes relatives aux mots de passe." },

		// Account list messages
		{ "NO_RESULTS_FOUND", "CTGIMV053I Aucun résultat trouvé." },
		{ "MAX_SEARCH_REACHED_ACCLIST", "CTGIMV044I Les résultats dépassent {0}, le nombre maximal de résultats." },

		{ "ACCOUNT_HIDE_PASSWORDS", "CTGIMV045W Vous ne pouvez pas spécifier de mot de passe pour les comptes suivants. Pour chaque compte, le serveur fournira un mot de passe généré par la machine. {0} " },
		{ "ACCOUNT_GENERATE_PASSWORDS", "CTGIMV045E Vous ne pouvez pas spécifier de mot de passe pour les comptes suivants. Vous devez demander un mot de passe généré. Sélectionnez l'option <b>Générer un mot de passe pour moi</b>.{0} " },
		{ "ERROR_CHANGE_ITIM_ACCOUNT_USERID", "CTGIMV043I Vous avez soumis une demande de modification de l'ID utilisateur du compte sous lequel vous êtes connecté. Le système peut vous déconnecter une fois la modification effectuée afin d'éviter tout résultat inattendu. Dans ce cas, vous pouvez vous reconnecter à l'aide du nouvel ID utilisateur." },

		{ "CONSOLEUI_CHANGE_USER_ID_ACCOUNTS_CHECKEDOUT", "CTGIMV055W Le compte sélectionné est utilisé." },
		{ "SSUI_CHANGE_USER_ID_ACCOUNTS_CHECKEDOUT", "CTGIMV057W Le compte sélectionné est utilisé." },
		{ "ERROR_CHECKING_ACCOUNT_PASSWORD_SYNCH", "CTGIMV058E Une erreur s'est produite pendant la vérification de la catégorie du compte." },

		/********* Change password messages ************/

		{ "CHANGE_PASSWORD_ERROR_NO_CURRENT_ITIM_PASSWORD",
							"CTGIMV101E Aucun mot de passe IBM Security Identity Manager actuel fourni." },
		{ "CHANGE_PASSWORD_ERROR_NEW_PASSWORD_NOT_THE_SAME", "CTGIMV102E Les zones du nouveau mot de passe ne correspondent pas." },
		{ "CHANGE_PASSWORD_ERROR_ACCOUNT_NOT_SELECTED",
							"CTGIMV103E Au moins un compte doit être sélectionné pour que le mot de passe puisse être modifié." },
		{ "CHANGE_PASSWORD_ERROR_NEW_PASSWORD_EMPTY", "CTGIMV104E La zone Nouveau mot de passe est vide." },
		{ "REQUIRED_PASSWORD_CHANGE_ERROR_SUBJECT_NOT_IN_SESSION",
						"CTGIMV130E L'attribut obligatoire de la session LOGIN_TEMP_SUBJECT n'est pas défini." },
		{ "CHANGE_PASSWORD_ERROR_NOT_AUTHORIZED", "CTGIMV105E Vous n'êtes pas autorisé à modifier le mot de passe." },
		{ "CHANGE_PASSWORD_ERROR_VERIFICATION_FAILED",
							"CTGIMV106E La vérification du mot de passe IBM Security Identity Manager actuel a échoué." },
		{ "CHANGE_PASSWORD_ERROR_ITIM_SUBMIT_FAILED",
							"CTGIMV107E Une erreur s'est produite pendant la soumission d'une demande." },
		{ "CHANGE_PASSWORD_RULE_MISMATCH_MAXLENGTH", "CTGIMV108E Le nouveau mot de passe saisi est trop long." },
		{ "CHANGE_PASSWORD_RULE_MISMATCH_MINLENGTH", "CTGIMV109E Le nouveau mot de passe saisi est trop court." },
		{ "CHANGE_PASSWORD_RULE_VIOLATE",
								"CTGIMV110E Le nouveau mot de passe n'est pas conforme aux règles d'administration " +
								"des mots de passe." },
		{ "CHANGE_PASSWORD_FAILURE", "CTGIMV111E La modification du mot de passe n'a pas abouti " +
									"car certains comptes sont inactifs ou n'existent pas." },

		{ "RULS_CONFLICTING",
								"CTGIMV112E Les règles des comptes sélectionnés sont incompatibles. " +
								"Sélectionnez de nouveau les comptes dans le tableau." },
		{ "ERROR_NO_AUTHORIZATION_PASSWORD_CHANGE",
								"CTGIMV113E Impossible de modifier le mot de passe des comptes." },
		{ "ERROR_NOT_AUTHORIZATION_CHANGE",
								"CTGIMV114E Vous n'êtes pas autorisé à modifier le mot de passe de l'ensemble " +
								"de vos comptes. Vous devez demander l'autorisation de modifier vos " +
								"mots de passe sur l'ensemble de vos comptes afin d'utiliser la " +
								"synchronisation des mots de passe." },
		{ "ERROR_NOT_EMAIL_ADDRESS", "CTGIMV115E Dans la mesure où vous ne disposez pas " +
				"d'une adresse e-mail pour ce compte, le nouveau mot de passe ne peut pas vous être envoyé. " +
				"Contactez l'administrateur système pour obtenir un nouveau mot de passe." },
		{ "CONSOLE_UI_CHANGE_PASSWORD_ACCOUNTS_CHECKED_OUT", "CTGIMV116W Un ou plusieurs des comptes sélectionnés sont réservés." },
		{ "CONSOLE_UI_CHANGE_PASSWORD_ACCOUNTS_IN_USE", "CTGIMV117I Un ou plusieurs des comptes sélectionnés sont des comptes d'accès partagé." },
		{ "SS_UI_CHANGE_PASSWORD_ACCOUNTS_CHECKED_OUT", "CTGIMV118W Un ou plusieurs des comptes sélectionnés sont réservés." },
		{ "SS_UI_CHANGE_PASSWORD_ACCOUNTS_IN_USE", "CTGIMV119I Un ou plusieurs des comptes sélectionnés sont des comptes d'accès partagé." },
		{ "SS_UI_PASSWORD_NOT_IN_VAULT", "CTGIMV120W Le mot de passe du droit d'accès sélectionné n'est pas enregistré dans le coffre de droits d'accès." },

		/********* Retrieval messages ************/

		{ "ERROR_RETRIEVE_PEOPLE", "CTGIMV151E Impossible de récupérer des personnes." },

		{ "ERROR_RETRIEVE_SERVICES",
						"CTGIMV152E Impossible de récupérer des services." },
		{ "ERROR_RETRIEVE_SYSTEMUSERS",
						"CTGIMV153E Impossible de récupérer des comptes IBM Security Identity Manager." },

		/********* ToDo messages ************/

		{ "ERROR_FETCHING_ACTION_NEEDED_MESSAGES",
								"CTGIMV201E Une erreur s'est produite pendant l'extraction des messages des interventions nécessaires." },
		{ "EMPTY_TODO_LIST",
								"CTGIMV202I Aucune activité n'existe pour l'utilisateur en cours." },
		{ "MULTIPLE_DELEGATION_SCHEDULE_NOT_SUPPORT",
								"CTGIMV203E L'interface ne prend pas en charge les calendriers de délégation multiple." },
		{ "NO_SPECIFIC_ITIM_ACCOUNT",
							"CTGIMV204E Sélectionnez le compte IBM Security Identity Manager que vous souhaitez mandater." },
		{ "NO_EXISTING_DELEGATION_SCHEDULE",
								"CTGIMV205E Aucun calendrier n'existe actuellement pour arrêter la délégation." },
		{ "MAX_SEARCH_REACHED",
					"CTGIMV206W Les résultats de la recherche dépassent {0} , le nombre maximal " +
					"de résultats. Augmentez le nombre de critères de recherche, puis renouvelez " +
					"l'opération." },
		{ "ERROR_VALIDATE_DELEGATE_START_DATE",
								"CTGIMV207E La date de début indiquée ne peut pas se situer avant la date " +
								"actuelle." },
		{ "ERROR_VALIDATE_DELEGATE_END_DATE",
								"CTGIMV208E La date de fin indiquée doit être postérieure à la date de " +
								"début indiquée ou à la date actuelle." },
		{ "ERROR_SUBMIT_RFI",
								"CTGIMV209E L'élément de demande d'information a probablement été traité, " +
								"abandonné, transmis à un niveau supérieur ou peut avoir expiré." },
		{ "ACTIVITY_SAVED_WITH_DUE_DATE", "CTGIMV210I L'activité {0} a bien été enregistrée en tant que brouillon. La soumission est toujours obligatoire au plus tard le {1}." },
		{ "ACTIVITY_SAVED_WITHOUT_DUE_DATE", "CTGIMV211I L'activité {0} a bien été enregistrée en tant que brouillon. La soumission est toujours obligatoire." },

		/********* Miscellaneous ************/

		{ "ERROR_READING_PROPERTIES", "CTGIMV301E Aucun fichier de propriétés n'a " +
									"été trouvé." },
		{ "ERROR_NOT_USED", "CTGIMV302E Cette méthode n'est pas prise en charge dans ITIM " +
									"version 4.6." },
		{ "ERROR_VIEW_DEFINITION_INCORRECT",
					"CTGIMV303E Une définition de la vue du fichier view.properties est " +
					"incorrecte. Nom de vue concernée = param 0 = {0} " },

		{ "INFO_NO_TASKIDS_FOR_USER", "CTGIMV304I L'utilisateur ne dispose d'aucun accès à l'ID tâche. " +
									"ID utilisateur concerné = param 0 = {0} " },

		{ "ERROR_GET_LOST_PASSWORD_MODE",
								"CTGIMV305E Une erreur s'est produite pendant l'extraction du mode de " +
								"mot de passe oublié une fois les réponses test données." },
		{ "ACCOUNT_INACTIVE", "CTGIMV306E Le compte n'est pas actif." },

		{ "ERROR_INVALID_SSO_AUTHENTICATION_STATE",
							"CTGIMV307E Le système ne peut pas vous autoriser à vous connecter car l'action " +
							"de connexion unique a échoué ou n'est pas correctement configurée. Contactez votre " +
							"administrateur système pour obtenir l'accès à IBM Security Identity Manager." },

		{ "ERROR_READING_HOMEPAGE_PROPERTIES",
			"CTGIMV308E Le fichier SelfServiceHomePage.properties est introuvable ou " +
			"est endommagé" },

		{ "ERROR_SSO_ADAPTER_CLASS_MISSING",
			"CTGIMV309E Le nom de classe de l'adaptateur de connexion unique est une " +
			"valeur NULL ou est vide." },

		{ "EXPIRED_PASSWORD_INVALID_USERID",
				"CTGIMV310E L'ID utilisateur indiqué est une valeur NULL ou est vide." },

		{ "LOGGED_OUT_ENDUSER",
				"CTGIMV312I Vous êtes à présent déconnecté de la console IBM Security Identity Manager. Entrez les informations suivantes pour vous connecter à nouveau." },

		{
			"EXPIRED_PASSWORD_CHANGE_FAILED_INVALID_CURRENT_PASSWORD",
			"CTGIMV313E Le mot de passe actuel que vous avez saisi n'est pas valide."
		},
		{
			"REQUIRED_FIELD_MISSING_VALUE",
			"CTGIMV314E Une zone obligatoire n'a pas été renseignée : {0} "
		},
		{ "CHALLENGE_RESPONSE_NOT_ENABLED",
					        "CTGIMV315E L'administrateur a désactivé la fonction de réponses test." },
		{ "VALIDATE_ERROR_CHALLENGE_RESPONSE_SUB_SET",
					      "CTGIMV316E Répondez exactement à {0} des questions suivantes." },
		{ "CHALLENGERESPONSE_AUTHENTICAION_FAILED",
				      "CTGIMV317E La validation des réponses test a échoué sur le serveur ITIM. Veuillez essayer de nouveau ou annuler." },
		{ "CHALLENGERESPONSE_GETTING_QUESTIONS_FAILED",
		        "CTGIMV318E Des incidents sont survenus lors de l'accès à vos questions test secrètes. Elles ne sont peut-être pas définies ou l'ID utilisateur est peut-être mal orthographié." },
		{ "CHALLENGERESPONSE_USERID_NOT_DEFINED",
				      "CTGIMV319E Vous devez indiquer un ID utilisateur avant de lancer les réponses test." },
		{ "CHALLENGERESPONSE_MAP_NOT_SPECIFIED",
					       "CTGIMV320E Aucune correspondance de réponses test n'a été spécifiée." },
		{ "ANSWER_REQUIRED",
					       "CTGIMV321E Toutes les zones de réponses doivent être renseignées." },
		{ "ERROR_NOT_AUTHORIZED_VIEW_ALL_REQUESTS",
								"CTGIMV322E Vous n'êtes pas autorisé à visualiser l'ensemble des demandes." },
		{ "VALIDATE_ERROR_CHALLENGE_RESPONSE_SAME_QUESTION",
					      "CTGIMV323E Les questions en double ne sont pas autorisées." },
		{ "ERROR_RETRIEVING_ACCOUNT_DEFAULTS",
						"CTGIMV324E Une erreur s'est produite pendant " +
						"l'extraction des valeurs par défaut du formulaire de demande de compte." },
		{ "CHALLENGERESPONSE_NO_COMMON_PASSWORD_RULES_SET",
			"CTGIMV325E Aucune règle sur les mots de passe communs n'a été définie pour le mode de synchronisation du mot de passe." },
		{ "CHALLENGERESPONSE_PASSWORD_CHANGED", "CTGIMV326I Votre mot de passe a été modifié." },
		{ "CHALLENGERESPONSE_PASSWORD_CHANGE_FAILED",
			"CTGIMV327E Une erreur s'est produite lors de la mise en place du nouveau mot de passe. Relancez votre demande. Si l'erreur persiste, contactez votre administrateur système pour y mettre fin." },
		{ "CHALLENGERESPONSE_PASSWORD_CHANGE_TAKES_TOO_LONG",
			"CTGIMV326E Votre demande de modification de mot de passe prend plus de temps que prévu. Le système ne peut pas vous connecter pour le moment. Essayez de vous connecter ultérieurement à l'aide de votre nouveau mot de passe." },
		{ "CHALLENGERESPONSE_PASSWORD_CHANGE_WILL_CHANGE_ALL_PWDS",
			"CTGIMV327I Notez que la synchronisation de mots de passe est activée. S'il s'agit d'un compte individuel, la modification du mot de passe affecte tous les mots de passe de compte individuels associés à l'utilisateur spécifié. S'il s'agit d'un compte sponsorisé, seul le mot de passe de ce compte sera modifié." },
		{ "IDENTITY_POLICY_SCRIPT_EVALUATION_ERROR_MSG", "CTGIMV328E Une erreur s'est produite lors de l'évaluation du script de règle d'identité. Ce dernier peut comprendre une erreur de codage."
		},

		{ "NO_VIEW_DEFINED", "CTGIMV401E Aucune vue n'est définie dans le système." },
		{ "ENDUSER_TASKS_LIST_NOT_DEFINED",
								"CTGIMV402E La liste des tâches n'est pas définie pour l'utilisateur final." },
		{ "ERROR_UNKNOWN_SEARCH_CATEGORY",
									"CTGIMV403E La recherche a rencontré un type de recherche inconnu : {0} ." },
		{ "REQUEST_NOT_FOUND",
							"CTGIMV404E La demande est introuvable dans la base de données, ou l'utilisateur actuel n'est pas l'émetteur de la demande." },
		{ "UNKNOWN_SYSTEM_EXCEPTION",
							"CTGIMV405E Erreur système, veuillez contacter votre administrateur système." },
		{ "STRUTS_FORWARD_NOT_FOUND",
							"CTGIMV406E Le système n'a pas pu traiter votre demande. Relancez de nouveau votre demande." },

		{ "SERVICE_SPECIFIC_ACCOUNT_FORM_LOAD_ERROR",
				"CTGIMV500E Une erreur s'est produite lors du traitement de la demande de chargement du formulaire de compte." },
		{ "SERVICE_SPECIFIC_ACCOUNT_FORM_SAVE_ERROR",
				"CTGIMV501E Une erreur s'est produite lors du traitement de la demande d'enregistrement du formulaire de compte." },
		{ "SERVICE_SPECIFIC_ACCOUNT_FORM_REMOVE_ERROR",
				"CTGIMV502E Une erreur s'est produite lors du traitement de la demande de suppression du formulaire de compte." },
		{ "SERVICE_SPECIFIC_ACCOUNT_FORM_REMOVE_NOT_AUTHORIZED",
				"CTGIMV503E Vous n'êtes pas habilité à supprimer le formulaire de compte personnalisé pour le service {0}." },
		{ "SERVICE_SPECIFIC_ACCOUNT_FORM_CUSTOMIZE_NOT_AUTHORIZED",
				"CTGIMV504E Vous n'êtes pas autorisé à personnaliser le formulaire de compte pour le service {0}." },

		{ "SERVICE_CONNECTION_MODE_MANUAL_WORK_ORDER_LOAD_ERROR",
				"CTGIMV525E Une erreur interne s'est produite lors du chargement de l'ordre de fabrication manuel pour le service." },
		{ "SERVICE_CONNECTION_MODE_MANUAL_WORK_ORDER_CREATE_ERROR",
				"CTGIMV526E Une erreur interne s'est produite lors de la création de l'ordre de fabrication manuel pour le service." },
		{ "SERVICE_CONNECTION_MODE_MANUAL_WORK_ORDER_UPDATE_ERROR",
				"CTGIMV527E Une erreur interne s'est produite lors de la mise à jour de l'ordre de fabrication manuel pour le service." },
		{ "SERVICE_CONNECTION_MODE_MANUAL_WORK_ORDER_REMOVE_ERROR",
					"CTGIMV528E Une erreur interne s'est produite lors de la suppression de l'ordre de fabrication manuel pour le service." },

		/*********** Access ********/

		{ "ERROR_CURRENT_ACCOUNT_HAVE_PROBLEM",
						"CTGIMV601E Le compte utilisateur est indisponible." },
		{ "ACCESS_DEL_NOT_AUTHORIZED",
						"CTGIMV602E Vous n'êtes pas autorisé à supprimer des accès." },
		{ "ACCESS_DEL_NO_DELETABLE_ACCESSES_AVAIL",
						"CTGIMV603I Aucun élément d'accès disponible n'est autorisé pour la suppression." },
		{ "ACCESS_DEL_NOT_AUTHORIZED_THIS_ACCESS",
					"CTGIMV604E Vous n'êtes pas autorisé à supprimer cet accès : [ {0} ] sur [ {1} ]." },
		{ "ACCESS_DEL_INCORRECT_SELECTION", "CTGIMV605E La sélection du tableau est vide ou ne contient pas de données valides." },
		{ "ACCESS_DEL_ERROR_ACCESS_RETREIVE", "CTGIMV606E Erreur lors de l'extraction des informations d'accès." },
		{ "ACCESS_DEL_PARAMETER_MISSING", "CTGIMV607E Un paramètre est manquant dans la requête." },
		{ "ACCESS_NOT_FOUND", "CTGIMV608I Vous n'avez aucun élément d'accès à visualiser." },
		{ "ACCESS_DEL_NO_ACCESS_IN_REQUEST",
				"CTGIMV609E L'accès avec l'ID utilisateur [ {0} ] et le groupe " +
				"d'accès [ {1} ] est introuvable." },
		{ "ERROR_NOT_VIEWACCESS_TASK",
				"CTGIMV610E Vous n'êtes pas autorisé à exécuter la tâche Visualiser l'accès. " +
				"Contactez votre administrateur système." },
		{ "ACCESS_EXISTS_ON_ALL_ACCOUNTS",
				"CTGIMV611E Tous les comptes appartenant à {0} sur le service {1} ont déjà un accès {2}." },

		{ "ERROR_NOT_AUTHORIZED_ACCESS_ALL", "CTGIMV612E Vous n'êtes pas autorisé à effectuer la tâche {0} sur les accès sélectionnés." },
		{ "ERROR_NOT_AUTHORIZED_ACCESS_ITEMS", "CTGIMV613E Vous n'êtes pas autorisé à effectuer la tâche {0} sur les accès suivants : {1} " },
		{ "ERROR_NOT_AUTHORIZED_ACCESS_NUMBER", "CTGIMV614E Vous n'êtes pas autorisé à effectuer la tâche {0} sur {1} des accès sélectionnés." },
		{ "WARNING_ACCESS_DISALLOWED", "CTGIMV615W L'accès {0} n'est pas autorisé par la règle d'application des accès." },

		{ "WARNING_ACCESS_UNKNOWN", "CTGIMV620I L'état de l'accès {0} est inconnu." },

		{ "ERROR_BULK_ACCESS_NOT_AUTHORIZED_ALL",
			"CTGIMV621E Vous n'êtes pas autorisé à effectuer la tâche {0} sur le type {1} sélectionné."
		},
		{ "ERROR_BULK_ACCESS_NOT_AUTHORIZED_ITEMS",
			"CTGIMV622E Vous n'êtes pas autorisé à effectuer la tâche {0} sur le type {1} : {2} "
		},
		{ "ERROR_BULK_ACCESS_NOT_AUTHORIZED_NUMBER",
			"CTGIMV623E Vous n'êtes pas autorisé à effectuer la tâche {0} sur {2} cibles du type {1} sélectionné."
		},
		{ "ERROR_BULK_ACCESS_NOTHING_TO_DISABLE",
			"CTGIMV624I Tous les accès au(x) {0} sélectionné(s) sont désactivés ou ne sont pas définis."
		},
		{ "ERROR_BULK_ACCESS_NOTHING_TO_ENABLE",
			"CTGIMV625I Les {0} sélectionnés ne sont pas valides ou l'accès est déjà activé."
		},

		{ "VALIDATE_ACCESS_OPTION_PERMISSION_ERROR", "CTGIMV626E Les droits permettant la modification de l'accès ne peuvent pas être validés." },

		/********* Groups Access ************/
		{ "ERROR_DEFINE_ACCESS_NOT_AUTHORIZED",
						"CTGIMV650E Vous n'êtes pas autorisé à définir un accès pour le groupe sélectionné." },
		{ "ERROR_GROUP_MEMBERS_UNDELETED_ITEMS",
				"CTGIMV651E Les comptes suivants n'ont pas été programmés pour la suppression " +
				"en raison de l'erreur suivante : {0} " },
		{ "ERROR_GROUP_MEMBERS_ADD_ITEMS",
				"CTGIMV652E Les comptes suivants n'ont pas été programmés pour l'ajout en raison de " +
				"l'erreur suivante : {0} " },
		{ "UNABLE_TO_RETRIEVE_ACCESS_TYPES",
				"CTGIMV653E Impossible de récupérer des types d'accès."
		},
		{ "ERROR_RETRIEVE_ACCESSS_WORKFLOWS",
				"CTGIMV654E Impossible de récupérer des flux de travaux de droits d'accès."
		},
		{ "ERROR_ACCESS_DEFINITION_UPDATE",
				"CTGIMV655E Impossible de mettre à jour la définition de l'accès pour le groupe {0}."
		},
		{ "ERROR_ACCESS_OPTION_UPDATE",
				"CTGIMV656E Impossible de mettre à jour l'option de l'accès pour le groupe {0}."
		},
		{ "ERROR_REQUEST_GROUP_MEMBERS",
				"CTGIMV657E Impossible de soumettre une demande d'ajout de compte au groupe {0}."
		},
		{ "ERROR_REMOVE_GROUP_MEMBERS",
				"CTGIMV658E Impossible de soumettre une demande de suppression de compte du groupe {0}."
		},
		{ "ERROR_DEFINE_ACCESS_ALLOWED",
				"CTGIMV659E Impossible de vérifier l'accès défini autorisé pour le groupe {0}."
		},
		{ "UNABLE_TO_RETRIEVE_OWNERSHIP_TYPES",
				"CTGIMV660E Impossible de retrouver les types de propriété."
		},
		{ "ERROR_GROUP_MEMBERS_DISALLOWED",
				"CTGIMV660W Les membres de groupe suivants vont être rejetés : {0} " },
		{ "ERROR_GROUP_MEMBERS_DISALLOWED_NUMBER",
				"CTGIMV661W {0} membres du groupe vont être rejetés car ils ne sont pas conformes " +
				"à la règle." },
		{ "ERROR_CHECK_GROUP_COMPLIANCE",
				"CTGIMV662E Impossible de vérifier la conformité du groupe {0}."
		},
		{ "ERROR_CLEAR_ACCESS_NOT_AUTHORIZED",
				"CTGIMV663E Vous n'êtes pas autorisé à effacer un accès pour le groupe sélectionné." },
		{ "ERROR_CLEAR_ACCESS",
				"CTGIMV664E Impossible d'effacer la définition d'accès pour le groupe {0}."
		},
		{ "ERROR_GROUPPROFILE_ATTRIBUTEMAPPING",
				"CTGIMV665E Impossible d'obtenir le mappage d'attributs pour le profil du groupe {0}."
		},
		{ "ERROR_GROUP_MEMBERS_REQUIRED",
				"CTGIMV666W Les membres de groupe suivants sont obligatoires : {0} " },
		{ "ERROR_GROUP_MEMBERS_REQUIRED_NUMBER",
				"CTGIMV667W Les {0} membres de groupe seront requis par la règle." },

		{ "WARNING_GROUP_OPERATION_SUCCESS_WITH_WARNING",
				"CTGIMV668W L'opération de groupe a été effectuée correctement. " +
				"Toutefois, le service {0} a émis un avertissement : " +
				"{1} " },

		{ "ERROR_SERVICE_GROUP_NAME_ALREADY_EXISTS",
			"CTGIMV671E Le nom de groupe \"  {0}  \" existe déjà sur le service {1}." },

		{ "ERROR_SERVICE_GROUP_CREATE_TIMED_OUT",
			"CTGIMV672E La création du groupe {0} sur {1} a expiré. Vous pouvez effectuer une nouvelle tentative de soumission." },

		{ "ERROR_SERVICE_GROUP_NOT_MANAGEABLE",
			"CTGIMV673E Vous ne pouvez pas supprimer le ou les groupes suivants qui ne sont pas gérés par l'adaptateur : {0} Le ou les groupes ne seront pas soumis à la suppression." },

		{ "ERROR_SERVICE_GROUP_DELETE_HAS_MEMBER",
			"CTGIMV674E Vous ne pouvez pas supprimer le ou les groupes suivants qui comportent les membres : {0} Le ou les groupes ne seront pas soumis à la suppression." },

		{ "ERROR_SERVICE_GROUP_DELETE_HAS_ENTITLEMENT_PARAMETER",
			"CTGIMV675E Vous ne pouvez pas supprimer le ou les groupes suivants qui sont référencés par le(s) paramètre(s) de règle d'application des accès : {0} Le ou les groupes ne seront pas soumis à la suppression." },

		{ "ERROR_SERVICE_GROUP_DELETE_NOT_AUTHORIZED",
			"CTGIMV676E Vous ne pouvez pas supprimer le ou les groupes suivants : {0} Le ou les groupes ne seront pas soumis à la suppression." },

		{ "ERROR_SERVICE_GROUP_CREATE_NOT_AUTHORIZED",
			"CTGIMV677E Vous n'êtes pas autorisé à créer de groupe dans le service {0}." },

		{ "ERROR_SERVICE_GROUP_TYPE_CREATE_NOT_AUTHORIZED",
			"CTGIMV678E Vous n'êtes pas autorisé à créer de groupe du type {0} dans le service {1}. Essayez de sélectionner un type de groupe différent." },

		{ "ERROR_DELETE_NOT_ALLOWED_SERVICE_GROUP_HAS_ENTITLEMENT_PARAMETER",
			"CTGIMV679E Vous ne pouvez pas supprimer le groupe {0} référencé par la règle d'application des accès par les noms : {1}." },

		{ "ERROR_CHANGE_SERVICE_GROUP_NOT_MANAGEABLE",
			"CTGIMV680E Le groupe {0} ne peut pas être modifié." },

		{ "INVALID_URI_FORMAT", "CTGIMV681E Une zone contient une adresse URI qui n'est pas valide." },
		{ "ERROR_ACCESS_TAGS_CONTAINS_INVALID_CHARACTERS", "CTGIMV682E La valeur d'attribut des termes de recherche contient un caractère délimiteur non valide tel que ;." },
		{ "ERROR_ACCESS_BADGES_CONTAINS_INVALID_KEY",
				"CTGIMV683E Le texte de badge dont le préfixe est un signe $ contient des caractères délimiteurs non valides " +
				"tels que ~, ;, ., :, = ou des espaces blancs." },

		{ "ERROR_ACCESS_BADGES_CONTAINS_INVALID_TEXT",
				"CTGIMV684E Le texte de badge contient des caractères délimiteurs non valides tels qu'un tilde (~) ou un point-virgule (;)." },

		/********* Shared Access ************/
		{ "CREDENTIAL_DURATION_ERROR", "CTGIMV700E La durée maximale de réservation n'est pas valide." },
		{ "CHECKOUT_EXPIRATION_OVERRIDDEN", "CTGIMV701I Le délai d'expiration de la réservation de droit d'accès a été réinitialisé. Il remplace le délai d'expiration du pool de droits d'accès." },
		{ "ERROR_RETRIEVING_ENTITLEMENT", "CTGIMV702E Une erreur s'est produite lors de l'extraction des informations d'autorisation de la règle." },
		{ "ERROR_ACCOUNT_NOT_ADDED_IN_VAULT", "CTGIMV703E Un ou plusieurs des comptes sélectionnés n'ont pas été ajoutés au coffre." },
		{ "ERROR_CREDENTIAL_IS_NOT_CHECKEDOUT", "CTGIMV704E Un ou plusieurs des comptes sélectionnés ne sont pas réservés." },
		{ "LEASE_EXP_SCHEDULE_FREQUENCY_ERROR", "CTGIMV705E La fréquence de planification n'est pas valide." },
		{ "LEASE_EXP_NOTIFY_FREQUENCY_ERROR", "CTGIMV706E La fréquence de notification n'est pas valide." },
		{ "INVALID_CSV_FILE_NOT_FOUND", "CTGIMV707E Le fichier est introuvable sur le système de fichiers local ou il est vide. Vérifiez le nom et l'emplacement du fichier spécifié, puis recommencez l'opération de téléchargement." },
		{ "INVALID_CSV_FILE_NAME", "CTGIMV708E Le fichier sélectionné pour téléchargement n'est pas un fichier CSV." },
		{ "INVALID_CSV_FILE_SIZE", "CTGIMV709E Le fichier sélectionné pour téléchargement n'est pas un fichier CSV valide." },
		{ "INVALID_LEASE_EXP_NOTIFY_FREQUENCY", "CTGIMV710E La fréquence de notification n'est pas valide." },
		{ "ADD_TO_VAULT_CONTAIN_ITIM_ACCOUNTS", "CTGIMV711I Les comptes ITIM ne peuvent être ajoutés dans le coffre qu'en mode non partagé. Si vous avec l'intention d'ajouter le reste des comptes sélectionnés avec un paramètre de droits d'accès différent, faites-le séparément." },
		{ "NOT_AUTHORIZED_TO_ADD_CREDENTIAL", "CTGIMV712E Vous n'êtes pas autorisé à ajouter des données d'identification. Contactez votre administrateur système." },
		{ "ERROR_ADD_CRED", "CTGIMV713E Une erreur s'est produite pendant une tentative d'ajout de données d'identification." },
		{ "CREDENTIAL_SERVICE_INFO_SERVICE_NAME_MODIFIED", "CTGIMV714W Vous êtes en train de mettre à jour le nom du service pour le service d'accréditation existant. S'il existe une règle d'accès partagé avec le nom du service d'origine, alors toutes les données d'identification sous ce service seront affectées. Pour continuer avec le nom du service mis à jour, cliquez sur Soumettre." },
		{ "ERROR_CHANGE_CRED", "CTGIMV715E Une erreur s'est produite pendant une tentative de modification des données d'identification." },
		{ "ERROR_CONNECT_CREDENTIAL", "CTGIMV716E Une erreur s'est produite lors de la connexion du droit d'accès {0} à un compte." },
		{ "INVALID_FOR_CONNECT", "CTGIMV717E Le compte sélectionné n'est pas un compte sponsorisé." },
		{ "ERROR_ADD_CREDENTIALS_FAILED", "CTGIMV718E Le système n'a pas pu ajouter {0} droits d'accès au coffre. {1} " },

		/********* Custom Form Navigation ***************/

		{ "ERROR_UNKNOWN_FORM_WIDGET_TYPE", "CTGIMV800E Un type d'objet fenêtre de formulaire inconnu a été trouvé pendant le traitement de votre demande. Contactez votre administrateur système. Le type d'objet fenêtre est : {0} " },
		{ "ERROR_NO_VISIBLE_CUSTOMFORM_TABS",
							"CTGIMV801E Vous ne disposez pas de droits suffisants pour afficher les éléments de contrôle d'accès pour cette ressource." },
		{ "CUSTOMFORM_PROCESSING_FAILED", "CTGIMV802E Une erreur s'est produite pendant le traitement des données du formulaire." },
		{ "SEARCH_LOAD_FAILED", "CTGIMV803E Une erreur s'est produite pendant l'initialisation de la recherche." },
		{ "CUSTOMFORM_INVALID_CONFIG", "CTGIMV804E Une erreur s'est produite pendant le chargement du formulaire. Le formulaire personnalisé n'a pas été initialisé correctement." },
		{ "NONCOMPLIANT_FIELD_MARKALERT", "CTGIMV805W La valeur indiquée pour {0} n'est pas conforme à la règle." +
						" Cliquez sur Accepter pour attribuer les valeurs recommandées, ou sur Ignorer pour" +
						" conserver les valeurs que vous avez indiquées." },
		{ "NONCOMPLIANT_FIELD_CORRECTSUSPEND", "CTGIMV806E La valeur indiquée pour {0} n'est pas conforme à la règle." +
						" Cliquez sur Accepter pour attribuer les valeurs recommandées." },
		{ "NONCOMPLIANT_UNEDITABLE_FIELD", "CTGIMV807E Ce formulaire contient une valeur non conforme qui doit être corrigée ; toutefois, vous ne disposez pas des droits permettant de modifier la zone. Contactez votre administrateur système." },
		{ "NONCOMPLIANT_USERNOTAUTHORIZED", "CTGIMV808E Vous n'êtes pas autorisé à visualiser ou modifier ce compte. Contactez votre administrateur système." },
		{ "SEARCHFILTER_OBJECTCLASS_NOT_SPECIFIED",
					"CTGIMV809E Le filtre de recherche n'est pas correctement configuré. Contactez votre administrateur système." },
		{ "ERROR_CHECKING_ACCOUNT_COMPLIANCE",
					"CTGIMV810E Une erreur s'est produite pendant la vérification de la conformité des données du formulaire du compte." },
		{ "ERROR_RETRIEVE_OBJECTCLASS_ATTRS",
					"CTGIMV811E Une erreur s'est produite pendant la tentative d'extraction des attributs de classe d'objets." },
		{ "CUSTOMFORM_COMPLIANCE_PROCESSING",
					"CTGIMV812E Une erreur s'est produite pendant le traitement des résultats de la conformité" +
					" de votre demande." },
		{ "SEARCH_INVALID_CRITERIA", "CTGIMV813E Le critère de recherche fourni n'est pas valide." },
		{ "SUBFORM_LOAD_FAILED",
			"CTGIMV814E Une erreur s'est produite lors de l'initialisation du sous-formulaire." },

		{ "LIFECYCLE_RULE_PARTIAL_RULE_EXECUTION",
		"CTGIMV826E Les règles de cycle de vie suivantes n'ont pas été soumises pour exécution en raison " +
		"d'une erreur imprévue :{0}" +
		"Veuillez signaler cette erreur à votre administrateur."
		},

		{ "LIFECYCLE_RULE_PARTIAL_RULE_DELETION",
		"CTGIMV827E Les règles de cycle de vie suivantes n'ont pas été soumises à la suppression " +
		"en raison d'une erreur imprévue :{0}" +
		"Veuillez signaler cette erreur à votre administrateur."
		},

		{ "LIFECYCLE_RULE_INVALID_SEARCH_FILTER",
		"CTGIMV828E Le filtre de recherche de la règle de cycle de vie est incorrect. " +
		"Assurez-vous que le filtre est valide."
		},

		{ "LIFECYCLE_RULE_NO_AVAILABLE_OPERATION",
		"CTGIMV829E Aucune opération n'est disponible pour créer ou modifier une règle de cycle de vie. " +
		"Vérifiez qu'une opération valide existe pour la règle de cycle de vie à ce niveau avant d'exécuter cette opération."
		},

		{ "LIFECYCLE_RULE_OPERATION_NOT_FOUND",
		"CTGIMV830E L'opération sélectionnée \"  {0}  \" n'existe pas. Elle a peut-être été supprimée par un " +
		"utilisateur simultané. Choisissez une autre opération."
		},

		{ "LIFECYCLE_RULE_DUPLICATE_SCHEDULE",
		"CTGIMV831E Cette même planification existe déjà pour cette règle de cycle de vie. Sélectionnez une " +
		"planification différente."
		},

		{ "ERROR_ACCESS_TYPES_GET_ACCESS_TYPES",
		 "CTGIMV836E Une erreur s'est produite lors de la tentative de récupération " +
					"des types d'accès disponibles."
		},
		{ "ERROR_ACCESS_TYPES_ADD_ACCESS_TYPE",
			"CTGIMV837E Une erreur s'est produite lors de la tentative d" +
					"'ajout du nouveau type d'accès au système."
		},
		{ "ERROR_ACCESS_TYPES_REMOVE_ACCESS_TYPES",
			"CTGIMV838E Une erreur s'est produite lors de la tentative " +
					"de suppression des types d'accès indiqués."
		},
		{ "ERROR_ACCESS_TYPES_REMOVAL_ACCESS_TYPES_WITH_ACCESS_DEF",
			"CTGIMV839E Les types d'accès suivants ne peuvent pas " +
			"être supprimés car ils sont associés à des définitions " +
					"d'accès pour le groupe : {0} "
		},
		{ "ERROR_ACCESS_TYPE_KEY_CONTAINS_INVALID_CHARACTERS",
		 "CTGIMV840E La clé du type d'accès contient un caractère délimiteur " +
					"non valide (., :, =, espace). Supprimez ce caractère de la valeur de clé."
		},

		{ "ERROR_OWNERSHIP_TYPES_GET_OWNERSHIP_TYPES",
			"CTGIMV841E Une erreur s'est produite lors de la tentative de " +
						"récupération des types de propriété disponibles."
		},
		{ "ERROR_OWNERSHIP_TYPES_ADD_OWNERSHIP_TYPE",
		 "CTGIMV842E Une erreur s'est produite lors de la tentative d'ajout d'un nouveau type de propriété " +
					"ou d'une nouvelle catégorie de compte dans le système."
		},
		{ "ERROR_OWNERSHIP_TYPES_REMOVE_OWNERSHIP_TYPES",
		 "CTGIMV843E Une erreur s'est produite lors de la tentative de suppression des types de propriété " +
					"indiqués."
		},
		{ "ERROR_OWNERSHIP_TYPES_REMOVAL_OWNERSHIP_TYPES_WITH_OWNERSHIP_DEF",
		 "CTGIMV844E Les types de propriété ou les catégories de compte suivants ne peuvent " +
					"pas être supprimés car ils ont des comptes existants définis :{0} "
		},
		{ "ERROR_OWNERSHIP_TYPE_KEY_CONTAINS_INVALID_CHARACTERS",
		"CTGIMV845E La clé du type de propriété contient un caractère délimiteur non valide (:, =, espace). Supprimez ce caractère de la valeur de clé."
		},
		{ "ERROR_ACCOUNT_CATEGORY_TYPE_KEY_CONTAINS_INVALID_CHARACTERS",
		"CTGIMV985E La clé du type de catégorie de compte contient un caractère délimiteur non valide (:, =, espace, virgule). Supprimez ce caractère de la valeur de clé."
		},
		{ "WARN_CANNOT_DELETE_DEPENDENT_ACCESS_TYPE",
		"CTGIMV846W Le type d'accès {0} sélectionné dispose d'un ou de plusieurs types " +
					"d'accès dépendants. Supprimez toutes les dépendances pour supprimer " +
					"le type d'accès."
		},
		{ "WARN_ACCESS_TYPE_REMOVAL_WITH_ACCESS_DEF",
		"CTGIMV847W Il existe une définition d'accès pour le type d'accès {0} sélectionné. " +
					"Supprimez toutes les définitions d'accès pour supprimer le type d'accès."
		},
		{ "ERROR_DUPLICATE_ACCESS_TYPE_KEY",
		 "CTGIMV848E Impossible de créer le type d'accès \"  {0}  \" ; un code de type d'accès " +
					"en double existe." }

		,{ "ERROR_COMBINED_ACCESS_TYPE_KEY_LENGTH_EXCEEDED",
			"CTGIMV849E La longueur de la clé de type d'accès combiné pour la clé de type d'accès \"  {0}  \" " +
			 "dépasse la limite maximale de caractères. Le nombre maximum de caractères pour la clé de type d'accès combiné est 700." }

		,{ "SERVICE_INFO_ALREADY_EXIST",
			"CTGIMV851E L'ID utilisateur du service \"  {0}  \" existe déjà. Choisissez un autre ID utilisateur de service ou " +
			"sélectionnez le service de données d'identification existant dans le tableau à la page de sélection du service de données d'identification." }

		,{ "ERROR_DISCONNECT_CREDENTIAL", "CTGIMV852E Une erreur s'est produite lors de la déconnexion des droits d'accès : {0}." }
		,{ "ERROR_CREDENTIAL_DISCONNECT_NOT_AUTHORIZED",
			"CTGIMV853E Vous n'avez pas le droit de déconnecter les droits d'accès suivants ou les droits d'accès : {0} " +
			"Les droits d'accès ne sont pas soumis pour déconnexion." }
		,{ "ERROR_CREDENTIAL_DISCONNECT_NOT_CONNECTED",
			"CTGIMV854E Vous ne pouvez déconnecter les droits d'accès suivants ou les droits d'accès qui ne sont pas connectés à un compte: {0} " +
			"Les droits d'accès ne sont pas soumis pour déconnexion." }
		,{ "CANNOT_ADD_VAULTONLY_CREDENTIAL_WITHOUT_SERVICE_INFO",
			"CTGIMV855E Vous ne pouvez pas ajouter un droit d'accès sans service d'accréditation. " +
			"Définissez le service d'accréditation pour le droit d'accès." }

		,{ "ERROR_UNKNOWN_HELPID",
							"CTGIMV900E Un ID d'aide inconnu {0} a été demandé au système d'aide." },
		{ "USERID_EXPIRED", "CTGIMV901E Vous ne pouvez pas vous connecter au système car votre mot de passe est arrivé à expiration." },
		{ "MISSING_OR_INACTIVE_SYSTEM_USER_DETECTED_LOGOFF_FORCED", "CTGIMV902I Le système a détecté que le compte IBM Security Identity Manager connecté était manquant ou inactif. L'utilisateur va être déconnecté." },
		{ "INVALID_LOGIN_DETECTED", "CTGIMV903W Le système a détecté que le compte IBM Security Identity Manager sous lequel l'utilisateur était connecté était introuvable ou suspendu." },
		{ "INVALID_HELP_MSG_ID_FORMAT", "CTGIMV904E Une demande d'aide a été émise pour un ID de message non valide {0} . Corrigez l'identificateur de message puis soumettez de nouveau la demande d'aide." },
		{ "ERROR_SESSION_TIMEOUT", "CTGIMV905E Votre session s'est terminée. Entrez à nouveau votre ID utilisateur et votre mot de passe." },
		{ "ERROR_LOADING_HELP", "CTGIMV906E Une erreur s'est produite pendant le chargement des informations de configuration de l'aide." },
		{ "ERROR_LOADING_UI_PROPERTIES",
							"CTGIMV907E Une erreur s'est produite pendant le chargement du fichier SelfServiceUI.properties" },
		{ "REQUEST_ACCESS_ERROR_FETCHING_COMMON_ACCESS",
							"CTGIMV908E Une erreur s'est produite pendant l'extraction des accès communs." },
		{ "REQUEST_ACCESS_ALREADY_HAVE_ACCESS",
							"CTGIMV909I {0} a déjà l'accès {1}." },
		{ "REQUEST_ACCESS_ERROR_NOT_AUTHORIZED",
							"CTGIMV910E Vous n'êtes pas autorisé à demander cet accès" },
		{ "REQUEST_ACCESS_INVALID_USER_ID", "CTGIMV911E L'ID utilisateur indiqué est incorrect." },
		{ "REQUEST_ACCESS_COMMON_MAX_SEARCH_REACHED",
							"CTGIMV912E Les résultats de l'accès commun dépassent {0}, le nombre maximal de résultats." },

		{ "REQUEST_ACCESS_NOT_FOUND_ACCESS_DN", "CTGIMV913E L'accès {0} est introuvable. L'accès a probablement été supprimé ou vous ne disposez pas des autorisations adéquates." },
		{ "ERROR_PARSING_USERLIST_SEARCHCONFIG", "CTGIMV914E Une erreur s'est produite lors de l'analyse de la configuration de recherche dans SelfServiceUI.properties" },
		{ "MEMBER_REMOVE_SUCCESS", "CTGIMV915I Vous avez correctement retiré les membres de rôle sélectionnés de {0} " },
		{ "ERROR_RETRIEVING_AUTHORIZED_OWNERSHIP_TYPES",
				"CTGIMV916E Une erreur s'est produite lors de la récupération des types de propriété " +
				"autorisés pour l'utilisateur {0} pour le service {1}." },
		{ "OWNERSHIP_TYPES_NOT_AUTHORIZED",
				"CTGIMV917E L'utilisateur {0} n'est pas autorisé à avoir de comptes sur le service {1}." },
		{ "SHOULD_NOT_CONTAIN_SPACE_OR_SEMICOLON",
					 "CTGIMV918E La zone ne peut contenir d'espace ou de point-virgule." },
		{ "VALUE_ALREADY_EXISTS",
					 "CTGIMV919E La zone contient la valeur qui a déjà été ajoutée." },
		{ "SEARCH_RETURNS_ZERO_RESULTS",
					 "CTGIMV920I Aucune correspondance n'a été trouvée pour les critères de recherche indiqués." },
		{ "ATTRIBUTE_ALREADY_IN_USE",
					"CTGIMV920E Le(s) attribut(s) d'affectation de rôle [{0}] ne peut/peuvent être supprimé(s) car il(s) fait/font partie d'une affectation existante auprès des membres du rôle." },
		{ "ASSIGNMENT_ATTRIBUTE_VALUE_DIFFERS_IN_SELECTED_PERSONS",
					"CTGIMV921W Les valeurs des zones d'attribut [{0}] ont été unies. Cette union indique que la valeur de ces attributs diffère pour les personnes sélectionnées." },
		{ "ASSIGNMENT_ATTRIBUTES_NOT_MODIFIABLE",
					"CTGIMV922W Vous n'avez pas accès à la définition des attributs d'affectation pour la/les personne(s) suivante(s) : [{0}]." },
		{ "NO_ACCOUNTS",
				"CTGIMV923I Soit vous n'avez pas de comptes {0} ou le droit de {1} les comptes." },
		{ "MAX_SEARCH_REACHED_ACCLIST_FOR_PWD_SYNC",
				"CTGIMV924I Les résultats dépassent {0}, le nombre maximal de résultats. " +
				"Seul le nombre maximal de comptes est affiché. Si vous soumettez une demande " +
				"de modification de mot de passe, les mots de passe pour tous les comptes " +
				"individuels sont modifiés." },
		{ "INVALID_VALUE_FOR_MULTI_VALUED_ROLE_ASSIGNMENT_ATTR",
			"CTGIMV925E Vous avez indiqué une valeur vide ou la barre verticale ('|'). " +
			"Ces caractères ne sont pas valides pour un attribut d'affectation de rôle " +
			"à plusieurs valeurs. Si vous souhaitez laisser la valeur vide, cliquez sur " +
			"Continuer. Ne cliquez pas sur Ajouter si vous souhaitez conserver " +
			"la valeur vide." },

		{ "REQUEST_ACCESS_ERROR_GENERATING_USERID",
							"CTGIMV926E Une erreur s'est produite lors de la génération d'un ID utilisateur. La demande d'accès ne peut pas être complétée." },

		{ "NO_ACCOUNTS_WITH_PASSWORDS",
				"CTGIMV927W Vous n'avez pas de comptes {0} avec mots de passe ou vous ne " +
				"disposez d'aucune d'autorisation sur les comptes {1}." },

		/********** Shared Access **************************/

		{ "INVALID_FOR_VAULT",
				"CTGIMV951E Un ou plusieurs des comptes sélectionnés sont inactifs, orphelins, " +
				"ITIM ou des comptes non parrainés." },
		{ "ALREADY_IN_VAULT",
				"CTGIMV952I Les droits d'accès pour les comptes sélectionnés {0} existent déjà " +
				"dans le coffre de droits d'accès." },

		{ "NO_PASSWORD_VALIDATION",
				"CTGIMV953I IBM Security Identity Manager n'effectue pas la validation des mots " +
				"de passe. Si vous affectez un mauvais mot de passe à un compte, il n'est plus " +
				"possible d'accéder à ce denier après réservation. Le mot de passe doit être " +
				"réinitialisé dans le coffre de droits d'accès." },
		{ "SINGLE_PASSWORD_FOR_ALL",
				"CTGIMV954I Pour utiliser cette option avec plusieurs comptes, tous les comptes " +
				"doivent avoir le même mot de passe actuel. Si un compte a un mot de passe " +
				"différent, il n'est plus accessible après application du mot de passe actuel " +
				"lors de l'enregistrement du coffre." },
		{ "CREDENTIAL_ALREADY_IN_VAULT",
				"CTGIMV955E Les droits d'accès des comptes sélectionnés existent déjà dans le " +
				"coffre de droits d'accès." },
		{ "ERROR_ADD_CREDENTIAL_TO_VAULT",
				"CTGIMV956E Une erreur s'est produite lors de la tentative d'ajout {0} dans " +
				"le coffre de droits d'accès." },
		{ "ERROR_ADD_CREDENTIALS_TO_VAULT",
				"CTGIMV957W Une erreur s'est produite lors de la tentative d'ajout des comptes " +
				"{0} au coffre de droits d'accès." },
		{ "ERROR_DELETE_CREDENTIAL",
				"CTGIMV958E Une erreur s'est produite lors de la suppression des droits d'accès : " +
				"{0}." },
		{ "ERROR_CREDENTIAL_DELETE_CHECKED_OUT",
				"CTGIMV959E Vous ne pouvez supprimer les droits d'accès suivants ou les droits " +
				"d'accès actuellement réservés : {0} Les droits d'accès ne sont pas soumis " +
				"pour suppression." },
		{ "ERROR_CREDENTIAL_DELETE_NOT_AUTHORIZED",
				"CTGIMV960E Vous n'avez pas le droit de supprimer les droits d'accès suivants " +
				"ou les droits d'accès : {0} Les droits d'accès ne sont pas soumis pour " +
				"suppression." },
		{ "ERROR_CREDENTIAL_MODIFY_NOT_AUTHORIZED",
				"CTGIMV961E Vous n'avez pas l'autorisation nécessaire pour modifier les " +
				"paramètres de configuration pour les droits d'accès {0}." },
		{ "ERROR_ADD_CRED_POOL",
				"CTGIMV962E Une erreur s'est produite lors de la tentative de création du pool de " +
				"droits d'accès {0}." },

		{ "ERROR_POOL_ADD_NOT_AUTHORIZED",
				"CTGIMV963E Vous n'êtes pas autorisé à créer un pool de droits d'accès " +
				"dans l'unité commerciale {0}." },
		{ "ERROR_POOL_DELETE_REFERRED_BY_POLICY",
				"CTGIMV964E Vous ne pouvez pas supprimer les pools de droits d'accès suivants " +
				"qui sont référencés à l'aide de règles d'accès partagé : {0} Les pools de " +
				"droits d'accès ne sont pas soumis pour suppression." },
		{ "ERROR_POOL_DELETE_NOT_AUTHORIZED",
				"CTGIMV965E Vous n'êtes pas autorisé à supprimer les pools de droits d'accès " +
				"suivants :{0} Les pools de droits d'accès ne sont pas soumis pour suppression." },
		{ "ERROR_DELETE_NOT_ALLOWED_POOL_REFERRED_BY_POLICY",
				"CTGIMV966E Vous ne pouvez pas supprimer {0} référencé par règles d'accès " +
				"partagé : {1}." },
		{ "ERROR_DELETE_CREDENTIAL_POOL",
				"CTGIMV967E Une erreur s'est produite lors de la suppression de pools de droits " +
				"d'accès : {0}." },
		{ "ERROR_RETRIEVING_CRED_POOL",
				"CTGIMV968E Une erreur s'est produite lors de la récupération des informations " +
				"sur les pools de droits d'accès." },
		{ "ERROR_MODIFY_CREDENTIAL_POOL",
				"CTGIMV969E Une erreur s'est produite lors de la mise à jour du pool de droits " +
				"d'accès {0}." },

		{ "ERROR_SA_POLICY_ADD_NOT_AUTHORIZED",
				"CTGIMV970E Vous n'êtes pas autorisé à créer une règle d'accès partagé dans " +
				"l'unité commerciale {0}." },
		{ "ERROR_POOL_MODIFY_NOT_AUTHORIZED",
				"CTGIMV971E Vous n'êtes pas autorisé à modifier le pool de droits d'accès {0}." },
		{ "CREDENTIAL_PASSWORD_NOT_VIEWABLE",
				"CTGIMV972I L'administrateur a spécifié que le mot de passe ne devait pas être " +
				"affichable." },
		{ "ERROR_SA_POLICY_ENTITLEMENT_OUT_OF_SCOPE",
				"CTGIMV973E Les droits d'accès et pools de droits d'accès suivants ne sont pas " +
				"disponibles dans le périmètre des règles actuelles de l'unité commerciale : {0} " },
		{ "ERROR_ADD_SHARED_ACCESS_POLICY",
				"CTGIMV974E Une erreur s'est produite lors de la tentative de création d'une " +
				"règle d'accès partagé :{0}." },
		{ "ERROR_MODIFY_SHARED_ACCESS_POLICY",
				"CTGIMV975E Un erreur s'est produite lors de la tentative de modification d'une " +
				"règle d'accès partagé : {0}." },
		{ "ALL_ENTITLEMENT_IS_UNCHECKED",
				"CTGIMV976W Vous n'avez pas indiqué de valeur pour les zones de filtre. " +
				"L'autorisation est traitée en tant qu'autorisation pour {0}." },
		{ "ERROR_SA_POLICY_CHANGE_BU_NOT_AUTHORIZED",
				"CTGIMV977E Vous n'êtes pas autorisé à modifier l'unité commerciale pour la " +
				"règle d'accès partagé {0}." },
		{ "ERROR_SA_POLICY_MODIFY_NOT_AUTHORIZED",
				"CTGIMV978E Vous n'êtes pas autorisé à modifier la règle d'accès partagé {0}." },
		{ "ERROR_DELETE_SHARED_ACCESS_POLICY",
				"CTGIMV979E Une erreur s'est produite lors de la tentative de suppression d'une " +
				"règle d'accès partagé :{0}." },
		{ "ERROR_SA_POLICY_REMOVE_NOT_AUTHORIZED",
				"CTGIMV980E Vous n'êtes pas autorisé à supprimer les règles d'accès partagé dans " +
				"l'unité commerciale {0}." },
		{ "SA_POLICY_MEMBERSHIP_NOT_VISIBLE",
				"CTGIMV981I Vous n'êtes pas autorisé à afficher les informations d'appartenance " +
				"à une règle." },
		{ "SA_POLICY_ENTITLEMENT_NOT_VISIBLE",
				"CTGIMV982I Vous n'êtes pas autorisé à afficher les informations d'autorisation " +
				"pour la règle." },
		{ "DELETE_ACCOUNTS_CHECKOUT",
				"CTGIMV983W Un ou plusieurs des comptes sélectionnés sont réservés." },
		{ "DELETE_ACCOUNTS_IN_USE",
				"CTGIMV984I Un ou plusieurs des comptes sélectionnés sont des comptes d'accès partagé." },
		{ "SUSPEND_ACCOUNTS_CHECKOUT",
				"CTGIMV985W Un ou plusieurs des comptes sélectionnés sont réservés." },
		{ "SUSPEND_ACCOUNTS_IN_USE",
				"CTGIMV986I Un ou plusieurs des comptes sélectionnés sont des comptes d'accès partagé." },
		{ "DELETE_ACCOUNT_CHECKOUT",
				"CTGIMV987W Le compte sélectionné est en cours de vérification." },
		{ "DELETE_ACCOUNT_IN_USE",
				"CTGIMV988I Le compte sélectionné est un compte à accès partagé." },
		{ "ERROR_REGISTER_PASSWORD",
				"CTGIMV989E Une erreur s'est produite lors de l'enregistrement des mots de " +
				"passe pour les droits d'accès aux {0}." },
		{ "ERROR_VIEW_PASSWORD__HISTORY",
				"CTGIMV990E Une erreur est survenue lors de la récupération de l'historique " +
				"des mots de passe pour les droits d'accès {0}." },
		{ "ERROR_EMPTY_PASSWORD",
				"CTGIMV991E La zone du mot de passe est vide. Veuillez indiquer un mot de " +
				"passe valide." },
		{ "CREDENTIAL_CHECKOUT_ERROR",
				"CTGIMV992I Impossible de réserver le droit d'accès {0}." },
		{ "VIEWPASSWORD_NOT_AUTHORIZED",
				"CTGIMV992E Vous n'êtes pas autorisé à afficher le mot de passe. Vous ne pouvez " +
				"pas obtenir le droit d'afficher un mot de passe car vous n'avez pas le droit " +
				"de modifier votre appartenance à des rôles." },
		{ "POOL_CHECKOUT_ERROR",
				"CTGIMV993E Impossible de réserver le pool de droits d'accès {0}." },
		{ "MAX_CHECKOUT_TIME_ERROR",
				"CTGIMV994E Le délai d'expiration de réservation indiqué n'est pas valide." },
		{ "CHECKOUT_CREDENTIAL_NOT_AUTHORIZED",
				"CTGIMV995E Vous n'êtes pas autorisé à réserver le droit d'accès ou le pool " +
				"sélectionné. Vous ne pouvez pas obtenir le droit de réserver un droit d'accès " +
				"car vous n'avez pas le droit de modifier votre appartenance à des rôles." },
		{ "NO_ROLE_LISTED",
				"CTGIMV995I Aucun rôle n'est disponible pour le droit d'accès sélectionné. Vous " +
				"devez créer une règle d'accès partagé avec au moins un rôle qui vous accorde un " +
				"droit d'accès au droit d'accès partagé." },
		{ "CHECKOUT_GENERAL_ERROR",
				"CTGIMV996E Une erreur s'est produite lors de la réservation d'un droit d'accès " +
				"ou d'un pool de droits d'accès." },
		{ "ERROR_CREDENTIAL_UNSHARE_CHECKED_OUT",
				"CTGIMV997E Vous ne pouvez pas changer le mode d'accès du droit d'accès en non " +
				"partagé car il est actuellement réservé : {0} Le droit d'accès n'est pas soumis " +
				"pour modification" },
		{ "CHECKIN_ERROR_CREDENTIAL_NOT_SELECTED",
				"CTGIMV998E Au moins un droit d'accès doit être sélectionné pour restitution." },
		{ "ERROR_GLOBAL_CREDENTIAL_SETTINGS",
				"CTGIMV999E Une erreur s'est produite lors de la mise à jour/l'obtention de {0} " },
		{ "DELETE_ACCOUNTS_SHARED",
				"CTGIMV999W Un ou plusieurs des comptes sélectionnés pour suppression se trouvent " +
				"dans le coffre. Si tous les comptes référencés par une règle d'accès partagé " +
				"sont supprimés, cette règle est automatiquement supprimée." },

		{ "RESPONSE_LENGTH_INSUFFICIENT",
				"CTGIMV928E La réponse ne doit pas contenir moins de {0} caractères" },
		{ "MAX_REPEATED_CHAR_EXCEEDED",
				"CTGIMV929E La réponse ne doit pas contenir plus de {0} caractères identiques." },
		{ "UNIQUE_RESPONSE_REQUIRED",
				"CTGIMV930E Toutes les réponses doivent être uniques." },
		{ "ANSWER_CANNOT_MATCH_QUESTION",
				"CTGIMV931E La réponse doit être différente de la question." },
		{ "ANSWER_CANNOT_MATCH_USERID",
				"CTGIMV932E La réponse doit être différente de l'ID utilisateur." }
	};
}
