/*
 * Supplies the Czech text for confirmation dialogs and their buttons as a ListResourceBundle: each
 * public String constant is a lookup key, and the private contents table pairs those keys with
 * HTML message patterns. ResourceBundle.getBundle picks this class for a Czech locale by its _cs
 * suffix, calls getContents once to fill its lookup map, and then answers getString calls from
 * that map. The patterns hold numbered placeholders such as {0} and {1} that the caller fills, and
 * many keys come in pairs: an _ITEMS form that shows a list of names and a _NUMBER form that shows
 * only a count. Nothing here changes after class loading.
 */
package com.ibm.itim.ui.resources;

import java.util.ListResourceBundle;

/**
 * Lookups use the constant's value, which equals the field name except for
 * SERVICE_SUPER_SAME_ACCOUNT_LDAPCLASS, ACCOUNT_SUPER_SAME_SERVICE_LDAPCLASS and
 * ALL_PERMITTED_FOR_CHECKIN_LIST, so callers should pass the constant rather than type the name. A
 * key with no row in contents makes getString fall back to any parent bundle in the lookup chain
 * and, failing that, throw MissingResourceException.
 */
public class UIConfirmationResources_cs extends ListResourceBundle {

	/** @see java.util.ResourceBundle#getContents() */
	protected Object[][] getContents() {
		// Returns the shared static table itself; ListResourceBundle reads it on the first lookup
		// and builds its own key map, so the order of rows in contents has no effect on which text
		// a key returns.
		return contents;
	}

	/**
	 * Not a message key: no row in contents uses it, so getString can't return this text through
	 * the bundle.
	 */
	public final static String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	// General messages
	public static final String CONFIRM_PROCEED = "CONFIRM_PROCEED";
	
	/**
	 * Like CONFIRM_PROCEED, its text has no placeholders and begins with two HTML line breaks, so
	 * the question sits below whatever text it is joined to.
	 */
	public static final String CONFIRM_PROCEED_DYNAMIC_ROLES = "CONFIRM_PROCEED_DYNAMIC_ROLES";

	// password policies
	public static final String DELETE_PASSWORD_POLICY_ITEMS = "DELETE_PASSWORD_POLICY_ITEMS";
	/**
	 * Count form of the pair above: {0} is the number of policies shown in bold and {1} is
	 * trailing text placed after the full stop, so a caller with nothing extra passes an empty
	 * second argument.
	 */
	public static final String DELETE_PASSWORD_POLICY_NUMBER = "DELETE_PASSWORD_POLICY_NUMBER";

	// services
	public static final String DELETE_SERVICE_ITEMS = "DELETE_SERVICE_ITEMS";
	/**
	 * Takes the number of services in {0} and trailing text in {1}; the message also warns that
	 * the services are removed from the policies that reference them.
	 */
	public static final String DELETE_SERVICE_NUMBER = "DELETE_SERVICE_NUMBER";
	/**
	 * Needs three arguments: {0} and {1} are both shown in bold as the container and the name it
	 * is called by, and {2} is trailing text.
	 */
	public static final String DELETE_CONTAINER = "DELETE_CONTAINER";
	/**
	 * {0} is the service whose connection mode changes and {1} is trailing text; the message
	 * advises cancelling pending manual requests and running a reconciliation afterwards.
	 */
	public static final String MODIFY_MANUAL_TO_AUTO_SERVICE = "MODIFY_MANUAL_TO_AUTO_SERVICE";

	// buttons
	public static final String DELETE = "DELETE";
	/**
	 * Button label with no placeholders; DELETE, CANCEL, NO and YES are plain words rather than
	 * patterns.
	 */
	public static final String CANCEL = "CANCEL";
	/**
	 * Its row shares a single source line with the DELETE and CANCEL rows in contents.
	 */
	public static final String NO = "NO";
	/**
	 * Its row sits apart from the other button labels, after RECERTIFY_USER; position in the table
	 * does not matter for lookup.
	 */
	public static final String YES = "YES";

	// Service Policy Enforcement
	public static final String SERVICE_POLICY_ENFORCEMENT_SUBMIT = "SERVICE_POLICY_ENFORCEMENT_SUBMIT";

	// Global Policy Enforcement
	public static final String SYSTEM_POLICY_ENFORCEMENT_SUBMIT = "SYSTEM_POLICY_ENFORCEMENT_SUBMIT";

	// Views
	public static final String DELETE_VIEW_ITEMS = "DELETE_VIEW_ITEMS";
	/**
	 * Count form: {0} is the number of views, {1} follows the full stop.
	 */
	public static final String DELETE_VIEW_NUMBER = "DELETE_VIEW_NUMBER";
	/**
	 * A fixed sentence with no placeholders, unlike the _ITEMS and _NUMBER view messages.
	 */
	public static final String DELETE_VIEW = "DELETE_VIEW";

	// Custom tasks
	public static final String DELETE_CUSTOM_TASKS_ITEMS = "DELETE_CUSTOM_TASKS_ITEMS";
	/**
	 * Count form: {0} is the number of custom tasks, {1} trailing text.
	 */
	public static final String DELETE_CUSTOM_TASKS_NUMBER = "DELETE_CUSTOM_TASKS_NUMBER";
	/**
	 * List form: {0} holds the parameter names in bold, {1} trailing text.
	 */
	public static final String DELETE_CUSTOM_TASK_PARAMETERS_ITEMS = "DELETE_CUSTOM_TASK_PARAMETERS_ITEMS";
	/**
	 * Count form for the parameters above: {0} is the count, {1} trailing text.
	 */
	public static final String DELETE_CUSTOM_TASK_PARAMETERS_NUMBER = "DELETE_CUSTOM_TASK_PARAMETERS_NUMBER";

	// groups
	public static final String DELETE_GROUP_ITEMS = "DELETE_GROUP_ITEMS";
	/**
	 * Count form: {0} is the number of groups; like the list form it adds a bold note that access
	 * control items may be left without a membership reference, then {1}.
	 */
	public static final String DELETE_GROUP_NUMBER = "DELETE_GROUP_NUMBER";

	/**
	 * List form without the access control note that DELETE_GROUP_ITEMS carries: {0} is the list,
	 * {1} trailing text.
	 */
	public static final String DELETE_SERVICE_GROUP_ITEMS = "DELETE_SERVICE_GROUP_ITEMS";
	/**
	 * Count form: {0} is the number of groups, {1} trailing text.
	 */
	public static final String DELETE_SERVICE_GROUP_NUMBER = "DELETE_SERVICE_GROUP_NUMBER";

	// roles
	public static final String DELETE_ROLE_ITEMS = "DELETE_ROLE_ITEMS";
	/**
	 * Count form: {0} is the number of roles, {1} trailing text.
	 */
	public static final String DELETE_ROLE_NUMBER = "DELETE_ROLE_NUMBER";
	/**
	 * List form: {0} names the roles being moved, {1} trailing text.
	 */
	public static final String MOVE_ROLE_ITEMS = "MOVE_ROLE_ITEMS";
	/**
	 * Count form: {0} is the number of roles being moved, {1} trailing text.
	 */
	public static final String MOVE_ROLE_NUMBER = "MOVE_ROLE_NUMBER";
	/**
	 * {0} is the role in bold and {1} is the member list placed after a line break, so the list
	 * can be its own HTML block.
	 */
	public static final String MODIFY_ROLE_MEMBERSHIP_INFO_ADD = "MODIFY_ROLE_MEMBERSHIP_INFO_ADD";
	/**
	 * Same argument order as the add form: {0} role, {1} members whose assignment attributes
	 * change.
	 */
	public static final String MODIFY_ROLE_MEMBERSHIP_INFO_UPDATE = "MODIFY_ROLE_MEMBERSHIP_INFO_UPDATE";
	/**
	 * {0} is the parent role, {1} the child roles added, after a line break.
	 */
	public static final String MODIFY_ROLE_CHILD_ROLE_ADD = "MODIFY_ROLE_CHILD_ROLE_ADD";
	/**
	 * The count comes first in the text but is argument {1}; the role is {0}. For arguments
	 * ("Sales", "5") the bold text reads 5 members then role Sales.
	 */
	public static final String MODIFY_ROLE_MEMBERSHIP_NUMBER_INFO_ADD = "MODIFY_ROLE_MEMBERSHIP_NUMBER_INFO_ADD";
	/**
	 * Same order as the add form: {1} is the member count shown first, {0} the role.
	 */
	public static final String MODIFY_ROLE_MEMBERSHIP_NUMBER_INFO_UPDATE = "MODIFY_ROLE_MEMBERSHIP_NUMBER_INFO_UPDATE";
	/**
	 * {1} is the number of child roles, {0} the parent role, matching the other _NUMBER_INFO role
	 * messages.
	 */
	public static final String MODIFY_ROLE_CHILD_ROLE_NUMBER_INFO_ADD = "MODIFY_ROLE_CHILD_ROLE_NUMBER_INFO_ADD";
	/**
	 * {0} is the role and {1} the member list after a line break; the pattern ends with a trailing
	 * space.
	 */
	public static final String MODIFY_ROLE_MEMBERSHIP_INFO_REMOVE = "MODIFY_ROLE_MEMBERSHIP_INFO_REMOVE";
	/**
	 * Starts with a warning that removing child roles can remove entitlements, then {0} role and
	 * {1} child role list.
	 */
	public static final String MODIFY_ROLE_CHILD_ROLE_INFO_REMOVE = "MODIFY_ROLE_CHILD_ROLE_INFO_REMOVE";
	/**
	 * {1} is the member count and {0} the role, in that textual order.
	 */
	public static final String MODIFY_ROLE_MEMBERSHIP_NUMBER_INFO_REMOVE = "MODIFY_ROLE_MEMBERSHIP_NUMBER_INFO_REMOVE";
	/**
	 * Repeats the entitlement warning; {1} is the count and {0} the role, and its closing clause
	 * speaks of members rather than child roles.
	 */
	public static final String MODIFY_ROLE_CHILD_ROLE_NUMBER_INFO_REMOVE = "MODIFY_ROLE_CHILD_ROLE_NUMBER_INFO_REMOVE";
	/**
	 * List form: {0} names the role members being deleted, {1} trailing text.
	 */
	public static final String DELETE_SUBROLES = "DELETE_SUBROLES";
	/**
	 * Three arguments: {0} attribute name and {1} role in bold, {2} the value after an equals sign
	 * in plain text.
	 */
	public static final String ATTRIBUTE_FOR_ROLE_IS = "ATTRIBUTE_FOR_ROLE_IS";

	// Membership attributes on roles
	public static final String MODIFY_ROLE_MEMBERSHIP_ATTRIBUTES_INFO_ADD = "MODIFY_ROLE_MEMBERSHIP_ATTRIBUTES_INFO_ADD";
	/**
	 * Uses only {1}, the attribute count in bold; argument {0} does not appear in the text, so
	 * callers still pass at least two arguments to keep the count in place.
	 */
	public static final String MODIFY_ROLE_MEMBERSHIP_ATTRIBUTES_NUMBER_INFO_ADD = "MODIFY_ROLE_MEMBERSHIP_ATTRIBUTES_NUMBER_INFO_ADD";

	// Access
	public static final String DELETE_ACI_ITEMS = "DELETE_ACI_ITEMS";
	/**
	 * Count form: {0} is the number of access controls, then a line break before {1}.
	 */
	public static final String DELETE_ACI_NUMBER = "DELETE_ACI_NUMBER";

	// accounts
	public static final String DELETE_ACCOUNTS_ITEMS = "DELETE_ACCOUNTS_ITEMS";
	/**
	 * {0} is the count and {1} the owner, the opposite of the list form, where the owner in {1} is
	 * printed before the list in {0}.
	 */
	public static final String DELETE_ACCOUNTS_NUMBER = "DELETE_ACCOUNTS_NUMBER";
	/**
	 * Owner {1} is printed first, then the list {0}, then trailing {2}; for ("a1, a2", "Jana", "")
	 * the text names Jana and then a1, a2.
	 */
	public static final String SUSPEND_ACCOUNTS_ITEMS = "SUSPEND_ACCOUNTS_ITEMS";
	/**
	 * {0} count, {1} owner, {2} trailing text after the full stop.
	 */
	public static final String SUSPEND_ACCOUNTS_NUMBER = "SUSPEND_ACCOUNTS_NUMBER";
	/**
	 * Like the person-based list form but {1} is a service: {1} service, {0} list, {2} trailing.
	 */
	public static final String DELETE_ACCOUNTS_BY_SERVICE_ITEMS = "DELETE_ACCOUNTS_BY_SERVICE_ITEMS";
	/**
	 * {0} count, {1} service, {2} trailing.
	 */
	public static final String DELETE_ACCOUNTS_BY_SERVICE_NUMBER = "DELETE_ACCOUNTS_BY_SERVICE_NUMBER";
	/**
	 * {1} service printed before {0} list, then {2}.
	 */
	public static final String SUSPEND_ACCOUNTS_BY_SERVICE_ITEMS = "SUSPEND_ACCOUNTS_BY_SERVICE_ITEMS";
	/**
	 * {0} count, {1} service, {2} trailing.
	 */
	public static final String SUSPEND_ACCOUNTS_BY_SERVICE_NUMBER = "SUSPEND_ACCOUNTS_BY_SERVICE_NUMBER";
	/**
	 * Four arguments: {0} account list, {1} service, {2} the user receiving them, {3} trailing
	 * text after a space.
	 */
	public static final String ASSIGN_ACCOUNTS_ITEMS = "ASSIGN_ACCOUNTS_ITEMS";
	/**
	 * Same slots as the list form, with a count in {0} instead of names.
	 */
	public static final String ASSIGN_ACCOUNTS_NUMBER = "ASSIGN_ACCOUNTS_NUMBER";
	/**
	 * {0} account and {1} service, then {2} and {3} joined with no separator, so callers control
	 * spacing between the two extra parts.
	 */
	public static final String ORPHAN_ACCOUNT = "ORPHAN_ACCOUNT";
	/**
	 * Takes only {0}, the account list; there is no trailing slot, so extra arguments are not
	 * shown.
	 */
	public static final String RECERTIFY_ACCOUNT_FOR_OTHER_ITEMS = "RECERTIFY_ACCOUNT_FOR_OTHER_ITEMS";
	/**
	 * {0} is the number of accounts; no trailing slot.
	 */
	public static final String RECERTIFY_ACCOUNT_FOR_OTHER_NUMBER = "RECERTIFY_ACCOUNT_FOR_OTHER_NUMBER";
	/**
	 * Reverses the usual order: {0} is the service and {1} the account list.
	 */
	public static final String RECERTIFY_ACCOUNT_BY_SERVICE_ITEMS = "RECERTIFY_ACCOUNT_BY_SERVICE_ITEMS";
	/**
	 * {0} is the count and {1} the service; no trailing slot.
	 */
	public static final String RECERTIFY_ACCOUNT_BY_SERVICE_NUMBER = "RECERTIFY_ACCOUNT_BY_SERVICE_NUMBER";
	/**
	 * A single-slot fragment: {0} lists related access in bold.
	 */
	public static final String RELATED_ACCESS_ITEMS = "RELATED_ACCESS_ITEMS";
	/**
	 * {0} is the number of related access items.
	 */
	public static final String RELATED_ACCESS_NUMBER = "RELATED_ACCESS_NUMBER";
	/**
	 * Fixed text with no placeholders, an alternative to the two related-access forms.
	 */
	public static final String RELATED_ACCESS_UNDETERMINED = "RELATED_ACCESS_UNDETERMINED";

	// Customized Account Form for Service
	public static final String DELETE_CUSTOMIZED_ACCOUNT_FORM_FOR_SERVICE = "DELETE_CUSTOMIZED_ACCOUNT_FORM_FOR_SERVICE";

	// People
	public static final String SUSPEND_PERSON_ACCOUNTS_ITEMS = "SUSPEND_PERSON_ACCOUNTS_ITEMS";
	/**
	 * {0} is the number of people whose individual accounts are also suspended; {1} follows after
	 * a space.
	 */
	public static final String SUSPEND_PERSON_ACCOUNTS_NUMBER = "SUSPEND_PERSON_ACCOUNTS_NUMBER";
	/**
	 * List form without accounts: {0} people, {1} trailing.
	 */
	public static final String SUSPEND_PERSON_ITEMS = "SUSPEND_PERSON_ITEMS";
	/**
	 * Count form: {0} people, {1} trailing.
	 */
	public static final String SUSPEND_PERSON_NUMBER = "SUSPEND_PERSON_NUMBER";
	/**
	 * {0} lists people restored together with their accounts, {1} trailing.
	 */
	public static final String RESTORE_PERSON_ACCOUNTS_ITEMS = "RESTORE_PERSON_ACCOUNTS_ITEMS";
	/**
	 * {0} count of people restored with accounts, {1} trailing.
	 */
	public static final String RESTORE_PERSON_ACCOUNTS_NUMBER = "RESTORE_PERSON_ACCOUNTS_NUMBER";
	/**
	 * {0} lists people restored without accounts, {1} trailing.
	 */
	public static final String RESTORE_PERSON_ITEMS = "RESTORE_PERSON_ITEMS";
	/**
	 * {0} count of people, {1} trailing.
	 */
	public static final String RESTORE_PERSON_NUMBER = "RESTORE_PERSON_NUMBER";
	/**
	 * Takes only {0}, the count; no trailing slot.
	 */
	public static final String DELETE_PEOPLE_NUMBER = "DELETE_PEOPLE_NUMBER";
	/**
	 * Takes only {0}, the list of people; no trailing slot.
	 */
	public static final String DELETE_PEOPLE_ITEMS = "DELETE_PEOPLE_ITEMS";
	/**
	 * {0} lists people; the text adds that non-individual accounts become orphaned; no trailing
	 * slot.
	 */
	public static final String DELETE_PEOPLE_ACCOUNTS_ITEMS = "DELETE_PEOPLE_ACCOUNTS_ITEMS";
	/**
	 * {0} count of people; same orphaned-account sentence; no trailing slot.
	 */
	public static final String DELETE_PEOPLE_ACCOUNTS_NUMBER = "DELETE_PEOPLE_ACCOUNTS_NUMBER";
	/**
	 * {0} is the count and {1} the target business unit.
	 */
	public static final String TRANSFER_PEOPLE_NUMBER = "TRANSFER_PEOPLE_NUMBER";
	/**
	 * Order differs from the count form: {0} is the business unit, {1} the people list, {2}
	 * trailing.
	 */
	public static final String TRANSFER_PEOPLE_ITEMS = "TRANSFER_PEOPLE_ITEMS";
	/**
	 * {0} user, {1} recertification policies to run, {2} trailing.
	 */
	public static final String RECERTIFY_USER = "RECERTIFY_USER";

	// Requests
	public static final String CANCEL_REQUESTS_ITEMS = "CANCEL_REQUESTS_ITEMS";
	/**
	 * Count form: {0} number of requests, {1} trailing.
	 */
	public static final String CANCEL_REQUESTS_NUMBER = "CANCEL_REQUESTS_NUMBER";

	// Recertification Policies
	public static final String RUN_RECPOL = "RUN_RECPOL";
	/**
	 * Count form of RUN_RECPOL: {0} number of policies, then a line break and {1}.
	 */
	public static final String RUN_RECPOL_NUMBER = "RUN_RECPOL_NUMBER";
	/**
	 * List form: {0} policy names, {1} trailing.
	 */
	public static final String DELETE_RECPOL_ITEMS = "DELETE_RECPOL_ITEMS";
	/**
	 * Count form: {0} number of policies, line break, {1}.
	 */
	public static final String DELETE_RECPOL_NUMBER = "DELETE_RECPOL_NUMBER";

	// Workflows
	public static final String DELETE_ACCOUNT_REQUEST_WORKFLOWS_ITEMS = "DELETE_ACCOUNT_REQUEST_WORKFLOWS_ITEMS";
	/**
	 * Count form: {0} number of account request workflows, line break, {1}.
	 */
	public static final String DELETE_ACCOUNT_REQUEST_WORKFLOWS_NUMBER = "DELETE_ACCOUNT_REQUEST_WORKFLOWS_NUMBER";
	/**
	 * List form: {0} access request workflows, {1} trailing.
	 */
	public static final String DELETE_ACCESS_REQUEST_WORKFLOWS_ITEMS = "DELETE_ACCESS_REQUEST_WORKFLOWS_ITEMS";
	/**
	 * Count form: {0} number, line break, {1}.
	 */
	public static final String DELETE_ACCESS_REQUEST_WORKFLOWS_NUMBER = "DELETE_ACCESS_REQUEST_WORKFLOWS_NUMBER";

	// Mail Templates
	public static final String DELETE_MAILTEMPLATE_ITEMS = "DELETE_MAILTEMPLATE_ITEMS";
	/**
	 * Count form: {0} number of mail templates, line break, {1}.
	 */
	public static final String DELETE_MAILTEMPLATE_NUMBER = "DELETE_MAILTEMPLATE_NUMBER";

	// Notice Templates
	public static final String DELETE_NOTICETEMPLATE_ITEMS = "DELETE_NOTICETEMPLATE_ITEMS";
	/**
	 * Count form: {0} number of notices, line break, {1}.
	 */
	public static final String DELETE_NOTICETEMPLATE_NUMBER = "DELETE_NOTICETEMPLATE_NUMBER";

	// Generic Workflow
	public static final String WORKFLOW_ACTIVITY_LOSS = "WORKFLOW_ACTIVITY_LOSS";
	/**
	 * Fixed text: warns that activities incompatible with the newly selected service type will be
	 * discarded, then asks to continue.
	 */
	public static final String WORKFLOW_INCOMPATIBLE_ACTIVITY = "WORKFLOW_INCOMPATIBLE_ACTIVITY";

	// Adoption Rule
	public static final String DELETE_ADOPTRULE_ITEMS = "DELETE_ADOPTRULE_ITEMS";
	/**
	 * Count form: {0} number of adoption policies, line break, {1}.
	 */
	public static final String DELETE_ADOPTRULE_NUMBER = "DELETE_ADOPTRULE_NUMBER";
	
	// Identity Policy
	public static final String DELETE_IDENTITY_POLICY_ITEMS = "DELETE_IDENTITY_POLICY_ITEMS";
	/**
	 * Count form: {0} number of identity policies, {1} trailing.
	 */
	public static final String DELETE_IDENTITY_POLICY_NUMBER = "DELETE_IDENTITY_POLICY_NUMBER";
	/**
	 * Fixed question shown when switching to simple input would lose script changes; no
	 * placeholders.
	 */
	public static final String IDENTITY_POLICY_SCRIPT_LOSS = "IDENTITY_POLICY_SCRIPT_LOSS";
	/**
	 * Fixed question about changing the user type altering the identity policy rule; no
	 * placeholders.
	 */
	public static final String IDENTITY_POLICY_USER_TYPE_MODIFY = "IDENTITY_POLICY_USER_TYPE_MODIFY";
	
	// Recertification Policy
	public static final String RECERTIFICATION_POLICY_ADVANCED_OPERATION_LOSS = "RECERTIFICATION_POLICY_ADVANCED_OPERATION_LOSS";
	
	// SoD Policy
	public static final String SOD_POLICIES_DELETE_ITEMS = "SOD_POLICIES_DELETE_ITEMS";
	/**
	 * {0} count in plain text, not bold like most counts, then an XHTML-style line break and {1}.
	 */
	public static final String SOD_POLICIES_DELETE_NUMBER = "SOD_POLICIES_DELETE_NUMBER";
	/**
	 * List form: {0} policies to evaluate in bold, {1} trailing.
	 */
	public static final String SOD_POLICIES_EVAL_ITEMS = "SOD_POLICIES_EVAL_ITEMS";
	/**
	 * {0} count in plain text, line break, {1}.
	 */
	public static final String SOD_POLICIES_EVAL_NUMBER = "SOD_POLICIES_EVAL_NUMBER";

	// recon Plan
	public static final String RECON_SCHEDULE_DELETE = "RECON_SCHEDULE_DELETE";
	/**
	 * Count form: {0} number of schedules, {1} service, {2} trailing; the list form instead puts
	 * the service in {0} and the list in {1}.
	 */
	public static final String RECON_SCHEDULE_DELETE_MANY = "RECON_SCHEDULE_DELETE_MANY";

	//Service Selection Policy
	public static final String SERVICE_SELECTION_POLICY_DELETE_CONFIRM = "SERVICE_SELECTION_POLICY_DELETE_CONFIRM";
	/**
	 * _MANY is the count form here: {0} number of policies, {1} trailing.
	 */
	public static final String SERVICE_SELECTION_POLICY_DELETE_CONFIRM_MANY = "SERVICE_SELECTION_POLICY_DELETE_CONFIRM_MANY";	
	
	// Service Types
	public static final String DELETE_SERVICE_TYPE_ITEMS = "DELETE_SERVICE_TYPE_ITEMS";
	/**
	 * Count form: {0} number of service types, {1} trailing.
	 */
	public static final String DELETE_SERVICE_TYPE_NUMBER = "DELETE_SERVICE_TYPE_NUMBER";
	/**
	 * Fixed warning that unsaved data will be lost; no placeholders.
	 */
	public static final String DESIGN_FORMS_PAGE_CHANGE = "DESIGN_FORMS_PAGE_CHANGE";
	/**
	 * {0} lists the warnings found, {1} trailing.
	 */
	public static final String CREATE_SERVICE_TYPE = "CREATE_SERVICE_TYPE";
	/**
	 * Same slots as CREATE_SERVICE_TYPE for the modify case.
	 */
	public static final String MODIFY_SERVICE_TYPE = "MODIFY_SERVICE_TYPE";
	/**
	 * {0} is the LDAP account class name that already exists.
	 */
	public static final String OVERWRITE_LDAPCLASS_ACCOUNT = "OVERWRITE_LDAPCLASS_ACCOUNT";
	/**
	 * {0} is the LDAP service class name that already exists.
	 */
	public static final String OVERWRITE_LDAPCLASS_SERVICE = "OVERWRITE_LDAPCLASS_SERVICE";
	/**
	 * Value spells LDAP_CLASS with an underscore, unlike the field name; {0} is the account class.
	 */
	public static final String SERVICE_SUPER_SAME_ACCOUNT_LDAPCLASS = "SERVICE_SUPER_SAME_ACCOUNT_LDAP_CLASS";
	/**
	 * Value likewise ends in LDAP_CLASS; {0} is the service class.
	 */
	public static final String ACCOUNT_SUPER_SAME_SERVICE_LDAPCLASS = "ACCOUNT_SUPER_SAME_SERVICE_LDAP_CLASS";
	/**
	 * Fixed warning that dependent data is cleared too; no placeholders.
	 */
	public static final String SERVICE_TYPE_CLEAR = "SERVICE_TYPE_CLEAR";

	// Delegations
	public static final String DELETE_DELEGATE_SCHEDULE_ITEMS = "DELETE_DELEGATE_SCHEDULE_ITEMS";
	/**
	 * {0} names the owner, {1} the count of delegates, {2} trailing text.
	 */
	public static final String DELETE_DELEGATE_SCHEDULE_NUMBER = "DELETE_DELEGATE_SCHEDULE_NUMBER";
	/**
	 * Uses {0} account, {1} owner, {3} count and {4} trailing; index {2} does not appear, so
	 * callers pass five arguments to reach {4}.
	 */
	public static final String DELETE_DELEGATE_SCHEDULE_NUMBER_OTHER = "DELETE_DELEGATE_SCHEDULE_NUMBER_OTHER";
	/**
	 * {0} account, {1} owner, {2} delegate list and {3} trailing, the last two in plain text.
	 */
	public static final String DELETE_DELEGATE_SCHEDULE_OTHERS_MULTIPLE = "DELETE_DELEGATE_SCHEDULE_OTHERS_MULTIPLE";
	/**
	 * The caller's own account: {0} account, {1} delegate list, {2} trailing.
	 */
	public static final String DELETE_DELEGATE_SCHEDULE_SELF_MULTIPLE = "DELETE_DELEGATE_SCHEDULE_SELF_MULTIPLE";

	// Reporting Sync schedule
	public static final String REPORT_SYNCHRONIZATION_SCHEDULES_DELETE_CONFIRM = "REPORT_SYNCHRONIZATION_SCHEDULES_DELETE_CONFIRM";
	/**
	 * _MANY is the count form: {0} number of schedules, {1} trailing.
	 */
	public static final String REPORT_SYNCHRONIZATION_SCHEDULES_DELETE_CONFIRM_MANY = "REPORT_SYNCHRONIZATION_SCHEDULES_DELETE_CONFIRM_MANY";

	// Reporting Design
	public static final String DELETE_REPORT_DESIGN_SMALL = "DELETE_REPORT_DESIGN_SMALL";
	/**
	 * Takes a count in {0} and asks to continue; the _SMALL form takes a list instead.
	 */
	public static final String DELETE_REPORT_DESIGN_LARGE = "DELETE_REPORT_DESIGN_LARGE";
	/**
	 * Fixed text warning that ad hoc reporting is unavailable during synchronization; it refers to
	 * the Run and Cancel buttons and ends with a space.
	 */
	public static final String RUN_SYNCRHONIZATION = "RUN_SYNCRHONIZATION";

	// Group membership
	public static final String MODIFY_GROUP_MEMBERSHIP_INFO_ADD = "MODIFY_GROUP_MEMBERSHIP_INFO_ADD";
	/**
	 * {1} is the member count and {0} the group.
	 */
	public static final String MODIFY_GROUP_MEMBERSHIP_NUMBER_INFO_ADD = "MODIFY_GROUP_MEMBERSHIP_NUMBER_INFO_ADD";
	/**
	 * {0} group, {1} member list after a line break; mentions removing now or on a schedule.
	 */
	public static final String MODIFY_GROUP_MEMBERSHIP_INFO_REMOVE = "MODIFY_GROUP_MEMBERSHIP_INFO_REMOVE";
	/**
	 * {1} member count, {0} group.
	 */
	public static final String MODIFY_GROUP_MEMBERSHIP_NUMBER_INFO_REMOVE = "MODIFY_GROUP_MEMBERSHIP_NUMBER_INFO_REMOVE";

	// Entitlement Definitions
	public static final String ENTITLEMENT_DELETE_ITEMS = "ENTITLEMENT_DELETE_ITEMS";
	/**
	 * Count form: {0} number of entitlements, {1} trailing.
	 */
	public static final String ENTITLEMENT_DELETE_NUMBER = "ENTITLEMENT_DELETE_NUMBER";
	/**
	 * List form: {0} service attribute parameters, {1} trailing.
	 */
	public static final String ENTITLEMENT_PARAM_DELETE_ITEMS = "ENTITLEMENT_PARAM_DELETE_ITEMS";
	/**
	 * Count form: {0} number of parameters, {1} trailing.
	 */
	public static final String ENTITLEMENT_PARAM_DELETE_NUMBER = "ENTITLEMENT_PARAM_DELETE_NUMBER";

	// Provisioning Policies
	public static final String PROVISIONING_POLICY_DELETE_ITEMS = "PROVISIONING_POLICY_DELETE_ITEMS";
	/**
	 * Count form: {0} number of policies, {1} trailing.
	 */
	public static final String PROVISIONING_POLICY_DELETE_NUMBER = "PROVISIONING_POLICY_DELETE_NUMBER";
	/**
	 * {0} is the policy whose existing draft is replaced; ends with a confirmation question.
	 */
	public static final String PROVISIONING_POLICY_OVERRIDING_PREV_DRAFT = "PROVISIONING_POLICY_OVERRIDING_PREV_DRAFT";
	/**
	 * Fixed question: changing the entitlement target clears its current parameters.
	 */
	public static final String PROVISIONING_POLICY_CLEAR_ENTITLEMENT_PARAM = "PROVISIONING_POLICY_CLEAR_ENTITLEMENT_PARAM";
	/**
	 * {0} is the parameter name; the text explains account creation can fail without another
	 * entitlement supplying it.
	 */
	public static final String PROVISIONING_POLICY_MANDATORY_NULL_ON_REQUIRED_PARAM = "PROVISIONING_POLICY_MANDATORY_NULL_ON_REQUIRED_PARAM";

	// Access Recertification Policy
	public static final String ACCESS_RECERT_ITEMS = "ACCESS_RECERT_ITEMS";
	/**
	 * {1} is the access count and {0} the group, then {2}; the list form uses {0} group, {1} list,
	 * {2}.
	 */
	public static final String ACCESS_RECERT_NUMBER = "ACCESS_RECERT_NUMBER";

	// GroupOnService
	public static final String GROUP_ON_SERVICE_REMOVE_MEMBERS_ITEMS = "GROUP_ON_SERVICE_REMOVE_MEMBERS_ITEMS";
	/**
	 * Order differs from the list form: {0} count, {1} group, {2} service; the list form uses {0}
	 * group, {1} service, {2} accounts.
	 */
	public static final String GROUP_ON_SERVICE_REMOVE_MEMBERS_NUMBER = "GROUP_ON_SERVICE_REMOVE_MEMBERS_NUMBER";
	/**
	 * {0} group, {1} service, {2} accounts in plain text.
	 */
	public static final String GROUP_ON_SERVICE_ADD_MEMBERS_ITEMS = "GROUP_ON_SERVICE_ADD_MEMBERS_ITEMS";
	/**
	 * {0} count, {1} group, {2} service, as in the remove count form.
	 */
	public static final String GROUP_ON_SERVICE_ADD_MEMBERS_NUMBER = "GROUP_ON_SERVICE_ADD_MEMBERS_NUMBER";
	/**
	 * {0} group, {1} service.
	 */
	public static final String GROUP_ON_SERVICE_CLEAR_ACCESS = "GROUP_ON_SERVICE_CLEAR_ACCESS";

	// Access resources
	public static final String DEFINE_ACCESS_CONFIRM = "DEFINE_ACCESS_CONFIRM";
	/**
	 * {0} takes the access list in plain text, with no trailing slot.
	 */
	public static final String DELETE_ACCESS_CONFIRM = "DELETE_ACCESS_CONFIRM";
	/**
	 * A fragment with no sentence of its own: {0} name, {1} type, {2} the place it belongs to, all
	 * bold.
	 */
	public static final String DELETE_ACCESS_DETAILS = "DELETE_ACCESS_DETAILS";
	/**
	 * Count form: {0} number of accesses.
	 */
	public static final String DELETE_ACCESS_CONFIRM_LONG = "DELETE_ACCESS_CONFIRM_LONG";
	/**
	 * List form: {0} access types, {1} trailing.
	 */
	public static final String DELETE_ACCESS_TYPES_ITEMS = "DELETE_ACCESS_TYPES_ITEMS";
	/**
	 * Single-item form: {0} is one access type; no trailing slot.
	 */
	public static final String DELETE_ACCESS_TYPES_ITEM = "DELETE_ACCESS_TYPES_ITEM";
	/**
	 * Count form: {0} number of access types, {1} trailing.
	 */
	public static final String DELETE_ACCESS_TYPES_NUMBER = "DELETE_ACCESS_TYPES_NUMBER";
	/**
	 * {0} lists ownership types or account categories, {1} trailing.
	 */
	public static final String DELETE_OWNERSHIP_TYPES_ITEMS = "DELETE_OWNERSHIP_TYPES_ITEMS";
	/**
	 * Count form: {0} number of ownership types, {1} after a space.
	 */
	public static final String DELETE_OWNERSHIP_TYPES_NUMBER = "DELETE_OWNERSHIP_TYPES_NUMBER";

	// Operations
	public static final String DELETE_OPERATIONS = "DELETE_OPERATIONS";
	/**
	 * Count form of DELETE_OPERATIONS, which is the list form: {0} count, {1} trailing.
	 */
	public static final String DELETE_OPERATIONS_NUMBER = "DELETE_OPERATIONS_NUMBER";

	// Entity Definitions
	public static final String DELETE_ENTITIES = "DELETE_ENTITIES";
	/**
	 * Count form of DELETE_ENTITIES: {0} count, {1} trailing.
	 */
	public static final String DELETE_ENTITIES_NUMBER = "DELETE_ENTITIES_NUMBER";

	// Lifecycle Rules
	public static final String DELETE_LIFECYCLE_RULES_ITEMS = "DELETE_LIFECYCLE_RULES_ITEMS";
	/**
	 * Count form: {0} number of lifecycle rules, {1} after a space.
	 */
	public static final String DELETE_LIFECYCLE_RULES_NUMBER = "DELETE_LIFECYCLE_RULES_NUMBER";
	/**
	 * List form for running rules: {0} rules, {1} trailing.
	 */
	public static final String EXECUTE_LIFECYCLE_RULES_ITEMS = "EXECUTE_LIFECYCLE_RULES_ITEMS";
	/**
	 * Count form for running rules: {0} count, {1} trailing.
	 */
	public static final String EXECUTE_LIFECYCLE_RULES_NUMBER = "EXECUTE_LIFECYCLE_RULES_NUMBER";

	// Lifecycle Rule Schedules
	public static final String DELETE_LIFECYCLE_RULE_SCHEDULES_ITEMS = "DELETE_LIFECYCLE_RULE_SCHEDULES_ITEMS";
	/**
	 * Count form: {0} number of schedules, {1} trailing.
	 */
	public static final String DELETE_LIFECYCLE_RULE_SCHEDULES_NUMBER = "DELETE_LIFECYCLE_RULE_SCHEDULES_NUMBER";

	// SubForm page override
	public static final String SUBFORM_PAGE_OVERRIDE = "SUBFORM_PAGE_OVERRIDE";

	// Credentials
	public static final String DELETE_CREDENTIAL_ITEMS = "DELETE_CREDENTIAL_ITEMS";
	/**
	 * Count form: {0} number of credentials, line break, then the policy removal warning and {1}.
	 */
	public static final String DELETE_CREDENTIAL_NUMBER = "DELETE_CREDENTIAL_NUMBER";
	/**
	 * {0} credentials detached from their accounts, {1} trailing.
	 */
	public static final String DISCONNECT_CREDENTIAL_ITEMS = "DISCONNECT_CREDENTIAL_ITEMS";
	/**
	 * {0} count, line break, {1}.
	 */
	public static final String DISCONNECT_CREDENTIAL_NUMBER = "DISCONNECT_CREDENTIAL_NUMBER";
	/**
	 * {0} credentials whose passwords are registered, {1} trailing.
	 */
	public static final String REGISTER_PASSWORDS_ITEMS = "REGISTER_PASSWORDS_ITEMS";
	/**
	 * {0} count, line break, {1}.
	 */
	public static final String REGISTER_PASSWORDS_NUMBER ="REGISTER_PASSWORDS_NUMBER";
	/**
	 * {0} credentials; warns a shared access policy is deleted when this credential is its only
	 * entitlement; {1} trailing.
	 */
	public static final String UNSHARE_CREDENTIAL = "UNSHARE_CREDENTIAL";

	// Credential pools
	public static final String DELETE_CREDENTIAL_POOL_ITEMS = "DELETE_CREDENTIAL_POOL_ITEMS";
	/**
	 * Count form: {0} number of pools, line break, warning, {1}.
	 */
	public static final String DELETE_CREDENTIAL_POOL_NUMBER = "DELETE_CREDENTIAL_POOL_NUMBER";

	// Shared Access
	public static final String SA_ENTITLEMENT_DUPLICATE_ITEMS = "SA_ENTITLEMENT_DUPLICATE_ITEMS";
	/**
	 * {0} count of redundant entitlements, {1} trailing; the list form shows only its own warning
	 * and {0}.
	 */
	public static final String SA_ENTITLEMENT_DUPLICATE_NUMBER = "SA_ENTITLEMENT_DUPLICATE_NUMBER";
	/**
	 * List form: {0} policies, {1} trailing.
	 */
	public static final String DELETE_SA_POLICY_ITEMS = "DELETE_SA_POLICY_ITEMS";
	/**
	 * Count form: {0} number of policies, {1} after a space.
	 */
	public static final String DELETE_SA_POLICY_NUMBER = "DELETE_SA_POLICY_NUMBER";
	/**
	 * {0} names what non-sharing is disabled for, {1} trailing.
	 */
	public static final String RESTRICT_NON_SHARING = "RESTRICT_NON_SHARING";
	/**
	 * Its value is ALL_PERMITTED_FOR_CHECKIN, without the _LIST suffix of the field name; {0}
	 * lists credentials that can be checked in.
	 */
	public static final String ALL_PERMITTED_FOR_CHECKIN_LIST = "ALL_PERMITTED_FOR_CHECKIN";
	/**
	 * Two lists: {0} credentials that can be checked in, {1} those the user lacks permission to
	 * check in for others.
	 */
	public static final String PERMITTED_AND_NONPERMITTED_FOR_CHECKIN_LIST = "PERMITTED_AND_NONPERMITTED_FOR_CHECKIN_LIST";
	/**
	 * {0} lists only the credentials without check-in permission.
	 */
	public static final String RESTRICT_NONPERMITTED_CHECKIN = "RESTRICT_NONPERMITTED_CHECKIN";
	/**
	 * Fixed text with no placeholders that quotes a permission name in single quotes;
	 * java.text.MessageFormat treats single quotes as quoting marks, while plain getString returns
	 * them as written.
	 */
	public static final String NONPERMITTED_CHECKIN_EXP = "NONPERMITTED_CHECKIN_EXP";
	
	// Batch File Name
	public static final String BATCH_UPLOAD_FILE_NAME_MSG = "BATCH_UPLOAD_FILE_NAME_MSG";

	// Policy enforcement on service
	public static final String ENFORCE_POLICY_ON_SERVICE = "ENFORCE_POLICY_ON_SERVICE";

	// Organizational movement
	public static final String ORG_MOVEMENT = "ORG_MOVEMENT";
	
	// Bulk disable access
	public static final String BULK_DISABLE_ACCESS_SERVICE_ITEMS = "BULK_DISABLE_ACCESS_SERVICE_ITEMS";
	/**
	 * Count form: {0} bold number of services, a note that already disabled services are
	 * unaffected, then {1}.
	 */
	public static final String BULK_DISABLE_ACCESS_SERVICE_NUMBER = "BULK_DISABLE_ACCESS_SERVICE_NUMBER";
	/**
	 * List form for roles: {0} in plain text, note, {1}.
	 */
	public static final String BULK_DISABLE_ACCESS_ROLE_ITEMS = "BULK_DISABLE_ACCESS_ROLE_ITEMS";
	/**
	 * Count form for roles: {0} bold count, note, {1}.
	 */
	public static final String BULK_DISABLE_ACCESS_ROLE_NUMBER = "BULK_DISABLE_ACCESS_ROLE_NUMBER";
	/**
	 * List form for groups: {0} in plain text, note, {1}.
	 */
	public static final String BULK_DISABLE_ACCESS_GROUP_ITEMS = "BULK_DISABLE_ACCESS_GROUP_ITEMS";
	/**
	 * Count form for groups: {0} bold count, note, {1}.
	 */
	public static final String BULK_DISABLE_ACCESS_GROUP_NUMBER = "BULK_DISABLE_ACCESS_GROUP_NUMBER";
	
	/**
	 * Each row pairs one key constant with its pattern; since ListResourceBundle loads rows into a
	 * hash map, a key repeated in two rows leaves only the later text, so keys are kept unique.
	 * Placeholders such as {0} and {1} are filled by the caller, and BATCH_UPLOAD_FILE_NAME_MSG
	 * uses {0} twice, so one argument appears in both spots.
	 */
	private final static String[][] contents = {

	// General messages
	{ CONFIRM_PROCEED, "<br><br>Opravdu chcete pokračovat?" },
	
	{ CONFIRM_PROCEED_DYNAMIC_ROLES, "<br><br>Nároky uživatelů přidružené k dynamické roli se přepočítají, opravdu chcete pokračovat?" },

	// Password Policy
	{
			DELETE_PASSWORD_POLICY_ITEMS,
			"Rozhodli jste se odstranit tyto zásady hesla: <b>{0}</b>{1}" },
	{ DELETE_PASSWORD_POLICY_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> zásady hesla.{1}" },

	// Services
	{
			DELETE_SERVICE_ITEMS,
			"Rozhodli jste se odstranit tyto služby:<b>{0}</b>Služby se dále automaticky odeberou ze všech zásad zjišťování, zásad identity, zásad hesla, zásad převzetí, zásad recertifikace a fondů pověření, které se na ně momentálně odkazují. Pokud budou touto operací odstraněny všechny služby, na které se zásada odkazuje, bude také odstraněna celá zásada. {1}" },
	{
			MODIFY_MANUAL_TO_AUTO_SERVICE,
			"Upravujete režim připojení z ručního na automatický pro <b>{0}</b>. Pro tuto službu existuje minimálně jeden nevyřízený požadavek. Protože tyto požadavky budou i nadále pokračovat v ručním režimu připojení, možná budete chtít stornovat tyto nevyřízené požadavky, než režim připojení přepnete. Až přepnete na automatický režim připojení, spusťte pro tuto službu sladění, abyste zajistili, že se data produktu IBM Security Identity Manager synchronizují s daty ve spravované službě. {1}" },
	{
			DELETE_SERVICE_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> služby.<br>Služby budou navíc automaticky odebrány ze všech zásad zajišťování, zásad identity, zásad hesla, zásad převzetí a zásad recertifikace, které k nim momentálně odkazují. Pokud budou touto operací odstraněny všechny služby, na které se zásada odkazuje, bude také odstraněna celá zásada. {1}" },
	{ DELETE_CONTAINER,
			"Chystáte se odstranit kontejner <b>{0}</b> volaný <b>{1}</b>.{2}" },
	{ NO, "Ne" }, { DELETE, "Odstranit" }, { CANCEL, "Storno" },
	{
			DELETE_ACCOUNTS_ITEMS,
			"Rozhodli jste se odstranit následující účty pro <b>{1}</b>:<b>{0}</b>{2}" },
	{
			DELETE_ACCOUNTS_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> účty pro <b>{1}</b>.{2}" },
	{
			SUSPEND_ACCOUNTS_ITEMS,
			"Rozhodli jste se pozastavit následující účty pro <b>{1}</b>:<b>{0}</b>{2}" },
	{
			SUSPEND_ACCOUNTS_NUMBER,
			"Rozhodli jste se pozastavit <b>{0}</b> účty pro <b>{1}</b>.{2}" },
	{
			DELETE_ACCOUNTS_BY_SERVICE_ITEMS,
			"Rozhodli jste se odstranit následující účty ve službě <b>{1}</b>:<b>{0}</b>{2}" },
	{
			DELETE_ACCOUNTS_BY_SERVICE_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> účty ve službě <b>{1}</b>.{2}" },
	{
			SUSPEND_ACCOUNTS_BY_SERVICE_ITEMS,
			"Rozhodli jste se pozastavit následující účty ve službě <b>{1}</b>:<b>{0}</b>{2}" },
	{
			SUSPEND_ACCOUNTS_BY_SERVICE_NUMBER,
			"Rozhodli jste se pozastavit <b>{0}</b> účty ve službě <b>{1}</b>.{2}" },
	{
			ASSIGN_ACCOUNTS_ITEMS,
			"Rozhodli jste se přiřadit následující účty: <b>{0}</b> ve službě <b>{1}</b> uživateli <b>{2}</b>. {3}" },
	{
			ASSIGN_ACCOUNTS_NUMBER,
			"Rozhodli jste se přiřadit <b>{0}</b> účty ve službě <b>{1}</b> uživateli <b>{2}</b>. {3}" },
	{
			ORPHAN_ACCOUNT,
			"Rozhodli jste se zanechat účet <b>{0}</b> ve službě <b>{1}</b>.{2}{3}" },
	{
			RECERTIFY_ACCOUNT_FOR_OTHER_ITEMS,
			"Rozhodli jste se přepsat stav recertifikace těchto účtů:<b>{0}</b>" },
	{
			RECERTIFY_ACCOUNT_FOR_OTHER_NUMBER,
			"Rozhodli jste se přepsat stav recertifikace u <b>{0}</b> účtů." },
	{
			RECERTIFY_ACCOUNT_BY_SERVICE_ITEMS,
			"Rozhodli jste se přepsat stav recertifikace následujících účtů ve <b>{0}</b> službě:<b>{1}</b>" },
	{
			RECERTIFY_ACCOUNT_BY_SERVICE_NUMBER,
			"Rozhodli jste se přepsat stav recertifikace pro u <b>{0}</b> účtů ve službě <b>{1}</b>." },
	{ RELATED_ACCESS_ITEMS, "Související přístup: <b>{0}</b>" },
	{ RELATED_ACCESS_NUMBER,
			"Související přístup: <b>{0}</b> související přístupy" },
	{ RELATED_ACCESS_UNDETERMINED, "Nelze určit související přístup" },
	{
			DELETE_CUSTOMIZED_ACCOUNT_FORM_FOR_SERVICE,
			"Rozhodli jste se odstranit upravený formulář účtu pro službu <b>{0}</b>.<br><br>Díky tomuto odstranění bude formulář účtu pro tento typ služby u budoucích požadavků na účet na této službě poskytovat systém. {1}" },
	{
			SERVICE_POLICY_ENFORCEMENT_SUBMIT,
			"Rozhodli jste se změnit akci vynucení zásady pro službu <b>{0}</b>. Změna akce může vést k opětovnému vyhodnocení dodržování zásad účtu a k úpravě dat účtu." },
	{
			SYSTEM_POLICY_ENFORCEMENT_SUBMIT,
			"Rozhodli jste se změnit akci globálního vynucení zásady pro <b>systém</b>. Změna akce může vést k opětovnému vyhodnocení dodržování zásad účtu a k úpravě dat účtu." },
	{ DELETE_VIEW_ITEMS, "Rozhodli jste se odstranit tato zobrazení:<b>{0}</b>{1}" },
	{ DELETE_VIEW_NUMBER, "Rozhodli jste se odstranit <b>{0}</b> zobrazení.{1}" },
	{ DELETE_VIEW, "Odstranili jste zobrazení"	},
	{ DELETE_CUSTOM_TASKS_ITEMS, "Rozhodli jste se odstranit tyto vlastní úlohy:<b>{0}</b>{1}" },
	{ DELETE_CUSTOM_TASKS_NUMBER, "Rozhodli jste se odstranit <b>{0}</b> vlastní úlohy.{1}" },
	{ DELETE_CUSTOM_TASK_PARAMETERS_ITEMS, "Rozhodli jste se odstranit tyto parametry:<b>{0}</b>{1}" },
	{ DELETE_CUSTOM_TASK_PARAMETERS_NUMBER, "Rozhodli jste se odstranit <b>{0}</b> parametry.{1}" },
	{
			SUSPEND_PERSON_ACCOUNTS_ITEMS,
			"Rozhodli jste se pozastavit tyto uživatele a jejich individuální účty:<b>{0}</b>{1}" },
	{
			SUSPEND_PERSON_ACCOUNTS_NUMBER,
			"Rozhodli jste se pozastavit <b>{0}</b> uživatele a jejich individuální účty. {1}" },
	{ SUSPEND_PERSON_ITEMS, "Rozhodli jste se pozastavit tyto uživatele:<b>{0}</b>{1}" },
	{ SUSPEND_PERSON_NUMBER, "Rozhodli jste se pozastavit <b>{0}</b> uživatele.{1}" },
	{
			RESTORE_PERSON_ACCOUNTS_ITEMS,
			"Rozhodli jste se obnovit tyto uživatele a jejich účty:<b>{0}</b>{1}" },
	{
			RESTORE_PERSON_ACCOUNTS_NUMBER,
			"Rozhodli jste se obnovit <b>{0}</b> uživatele a jejich účty.{1}" },
	{ RESTORE_PERSON_ITEMS, "Rozhodli jste se obnovit tyto uživatele:<b>{0}</b>{1}" },
	{ RESTORE_PERSON_NUMBER, "Rozhodli jste se obnovit <b>{0}</b> uživatele.{1}" },
	{ DELETE_PEOPLE_ITEMS, "Rozhodli jste se odstranit tyto uživatele:<b>{0}</b>" },
	{
			DELETE_PEOPLE_ACCOUNTS_ITEMS,
			"Rozhodli jste se odstranit tyto uživatele a jejich individuální účty: <b>{0}</b> Neindividuální účty zůstanou osiřelé." },
	{ DELETE_PEOPLE_NUMBER, "Rozhodli jste se odstranit <b>{0}</b> uživatele." },
	{
			DELETE_PEOPLE_ACCOUNTS_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> uživatele a jejich individuální účty. Neindividuální účty zůstanou osiřelé." },
	{
			TRANSFER_PEOPLE_NUMBER,
			"Rozhodli jste se přenést <b>{0}</b> uživatele do obchodní jednotky <b>{1}</b>." },
	{
			TRANSFER_PEOPLE_ITEMS,
			"Rozhodli jste se přenést následující uživatele do obchodní jednotky <b>{0}</b>:<b>{1}</b>{2}" },
	{
			RECERTIFY_USER,
			"Rozhodli jste se spustit následující zásady recertifikace pro <b>{0}</b>: <b>{1}</b>{2}" },
	{ YES, "Ano" },
	{
			DELETE_GROUP_ITEMS,
			"Rozhodli jste se odstranit následující skupiny:<b>{0}</b><br><b>Poznámka:</b> Odstranění skupin může zanechat stávající položky řízení přístupu bez odkazu na členství. Ujistěte se, přidružené položky řízení přístupu aktualizujete odpovídajícím způsobem.{1}" },
	{
			DELETE_GROUP_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> skupiny.<br><b>Poznámka:</b> Odstranění skupin může zanechat stávající položky řízení přístupu bez odkazu na členství. Ujistěte se, přidružené položky řízení přístupu aktualizujete odpovídajícím způsobem.{1}" },
	{ DELETE_SERVICE_GROUP_ITEMS, "Rozhodli jste se odstranit tyto skupiny:<b>{0}</b>{1}" },
	{ DELETE_SERVICE_GROUP_NUMBER, "Rozhodli jste se odstranit <b>{0}</b> skupiny.{1}" },
	{ DELETE_ROLE_ITEMS, "Rozhodli jste se odstranit tyto role:<b>{0}</b>{1}" },
	{ DELETE_ROLE_NUMBER, "Rozhodli jste se odstranit <b>{0}</b> role.{1}" },
	{ MOVE_ROLE_ITEMS, "Rozhodli jste se přenést tyto role:<b>{0}</b>{1}" },
	{ MOVE_ROLE_NUMBER, "Rozhodli jste se přenést <b>{0}</b> role.{1}" },
	{ MODIFY_ROLE_MEMBERSHIP_INFO_ADD,
			"Do role <b>{0}</b> budou přidáni následující členové:<br>{1}" },
	{
			MODIFY_ROLE_MEMBERSHIP_INFO_UPDATE,
			"Tito členové role <b>{0}</b> se budou aktualizovat o atributy Přiřazení: <br>{1}" },
	{
			MODIFY_ROLE_MEMBERSHIP_ATTRIBUTES_INFO_ADD,
			"Tento atribut přiřazení se nastaví na výše uvedené osoby: <br>{0}" },
	{
			MODIFY_ROLE_CHILD_ROLE_ADD,
			"Následující podřízené role budou přidány do role <b>{0}</b>:<br>{1}" },
	{
			MODIFY_ROLE_MEMBERSHIP_NUMBER_INFO_ADD,
			"<b>{1}</b> členů bude přidáno do role <b>{0}</b>" },
	{
			MODIFY_ROLE_MEMBERSHIP_NUMBER_INFO_UPDATE,
			"Budou se aktualizovat členové <b>{1}</b> role <b>{0}</b>" },
	{
			MODIFY_ROLE_MEMBERSHIP_ATTRIBUTES_NUMBER_INFO_ADD,
			"Atributy <b>{1}</b> se nastaví na osoby" },
	{
			MODIFY_ROLE_CHILD_ROLE_NUMBER_INFO_ADD,
			"Podřízené role <b>{1}</b> budou přidány do role <b>{0}</b>" },
	{
			MODIFY_ROLE_MEMBERSHIP_INFO_REMOVE,
			"Následující členové budou odebráni z role <b>{0}</b>:<br> {1} " },
	{
			MODIFY_ROLE_CHILD_ROLE_INFO_REMOVE,
			"Odebrání podřízených rolí může odebrat nároky, přidružené k nadřízeným od členů podřízených rolí. Následující podřízené role budou odebrány z role <b>{0}</b>:<br> {1} " },
	{
			MODIFY_ROLE_MEMBERSHIP_NUMBER_INFO_REMOVE,
			"Členové <b>{1}</b> budou odebráni z role <b>{0}</b>" },
	{
			MODIFY_ROLE_CHILD_ROLE_NUMBER_INFO_REMOVE,
			"Odebrání podřízených rolí může odebrat nároky, přidružené k nadřízeným od členů podřízených rolí. Členové <b>{1}</b> budou odebráni z role <b>{0}</b>" },
	{ DELETE_SUBROLES, "Rozhodli jste se odstranit tyto členy role:<b>{0}</b>{1}" },
	{ ATTRIBUTE_FOR_ROLE_IS,
			"Atribut <b>{0}</b> pro roli <b>{1}</b> = {2}" },
	{ DELETE_ACI_ITEMS, "Rozhodli jste se odstranit tato řízení přístupu:<b>{0}</b>{1}" },
	{ DELETE_ACI_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> řízení přístupu.<br>{1}" },
	{ RUN_RECPOL,
			"Rozhodli jste se spustit následující zásady recertifikace: <b>{0}</b>{1}" },
	{ RUN_RECPOL_NUMBER,
			"Rozhodli jste se spustit <b>{0}</b> zásady recertifikace. <br>{1}" },
	{ DELETE_RECPOL_ITEMS,
			"Rozhodli jste se odstranit tyto zásady recertifikace:<b>{0}</b>{1}" },
	{ DELETE_RECPOL_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> zásad recertifikace.<br>{1}" },
	{
			DELETE_ACCOUNT_REQUEST_WORKFLOWS_ITEMS,
			"Rozhodli jste se odstranit tyto sledy prací požadavku na účet:<b>{0}</b>{1}" },
	{
			DELETE_ACCOUNT_REQUEST_WORKFLOWS_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> sledy prací požadavku na účet.<br>{1}" },
	{
			DELETE_ACCESS_REQUEST_WORKFLOWS_ITEMS,
			"Rozhodli jste se odstranit tyto sledy prací požadavků na přístup:<b>{0}</b>{1}" },
	{
			DELETE_ACCESS_REQUEST_WORKFLOWS_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> sledy prací požadavků na přístup.<br>{1}" },
	{
			DELETE_MAILTEMPLATE_ITEMS,
			"Rozhodli jste se odstranit tyto šablony pošty:<b>{0}</b>{1}" },
	{
			DELETE_MAILTEMPLATE_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> šablony pošty.<br>{1}" },
	{
			DELETE_NOTICETEMPLATE_ITEMS,
			"Rozhodli jste se odstranit tato oznámení:<b>{0}</b>{1}" },
	{
			DELETE_NOTICETEMPLATE_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> oznámení.<br>{1}" },
	{
			WORKFLOW_ACTIVITY_LOSS,
			"Rozhodli jste se přepnout svou metodu definování aktivit sledu práce. Pokud tak učiníte, odstraníte všechny aktivity sledů práce, které byly definovány. Opravdu chcete pokračovat?" },
	{
			WORKFLOW_INCOMPATIBLE_ACTIVITY,
			"Sled prací obsahuje alespoň jednu aktivitu, která je nekompatibilní s nově vybraným typem služby. Pokud budete pokračovat s nově vybraným typem služby, všechny aktivity, které jste definovali, budou zapomenuty. Opravdu chcete pokračovat?" },
	{ DELETE_ADOPTRULE_ITEMS,
			"Rozhodli jste se odstranit tyto zásady převzetí: <b>{0}</b>{1}" },
	{ DELETE_ADOPTRULE_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> zásady převzetí.<br>{1}" },
	{ DELETE_IDENTITY_POLICY_ITEMS,
			"Rozhodli jste se odstranit tyto zásady identity:<b>{0}</b>{1}" },
	{ DELETE_IDENTITY_POLICY_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> zásady identity.{1}" },
	{
			IDENTITY_POLICY_SCRIPT_LOSS,
			"Přepnutím režimu vstupu na jednoduchý se ztratí změny provedené ve skriptu. Opravdu chcete pokračovat?" },
	{
			IDENTITY_POLICY_USER_TYPE_MODIFY,
			"Přepnutím typu uživatele možná změníte pravidlo zásady identity. Opravdu chcete pokračovat?" },
	{
			RECERTIFICATION_POLICY_ADVANCED_OPERATION_LOSS,
			"Přepnutím režimu vstupu na jednoduchý se ztratí změny provedené v operaci. Opravdu chcete pokračovat?" },
	{
			SOD_POLICIES_DELETE_ITEMS,
			"Rozhodli jste se odstranit tyto zásady dělení činností: <b>{0}</b>{1}" },
	{ SOD_POLICIES_DELETE_NUMBER,
			"Rozhodli jste se odstranit {0} zásady dělení činností. <br/> {1}" },
	{
			SOD_POLICIES_EVAL_ITEMS,
			"Rozhodli jste se provést vyhodnocení těchto zásad dělení činností: <b>{0}</b>{1}" },
	{ SOD_POLICIES_EVAL_NUMBER,
			"Rozhodli jste se provést vyhodnocení pro {0} zásady dělení činností. <br/> {1}" },
	{
			SERVICE_SELECTION_POLICY_DELETE_CONFIRM,
			"Rozhodli jste se odstranit tyto zásady výběru služby:<b>{0}</b>{1}" },
	{
			SERVICE_SELECTION_POLICY_DELETE_CONFIRM_MANY,
			"Rozhodli jste se odstranit <b>{0}</b> zásady výběru služby. {1}" },
	{ CANCEL_REQUESTS_ITEMS,
			"Rozhodli jste se zrušit tyto požadavky:<b>{0}</b>{1}" },
	{ CANCEL_REQUESTS_NUMBER,
			"Rozhodli jste se zrušit <b>{0}</b> požadavky.{1}" },
	{
			RECON_SCHEDULE_DELETE,
			"Rozhodli jste se odstranit tyto plány sladění služby <b>{0}</b>:<b>{1}</b>{2}" },
	{
			RECON_SCHEDULE_DELETE_MANY,
			"Rozhodli jste se odstranit <b>{0}</b> plány sladění služby <b>{1}</b>.{2}" },
	{ DELETE_SERVICE_TYPE_ITEMS,
			"Rozhodli jste se odstranit tyto typy služby:<b>{0}</b>{1}" },
	{ DELETE_SERVICE_TYPE_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> typy služby.{1}" },
	{
			DESIGN_FORMS_PAGE_CHANGE,
			"Veškerá neuložená data budou ztracena. Opravdu chcete pokračovat?" },
	{
			CREATE_SERVICE_TYPE,
			"Rozhodli jste se vytvořit typ služby, avšak byla nalezena tato varování:<b>{0}</b>{1}" },
	{
			MODIFY_SERVICE_TYPE,
			"Rozhodli jste se upravit typ služby, avšak byla nalezena tato varování:<b>{0}</b>{1}" },
	{
			OVERWRITE_LDAPCLASS_SERVICE,
			"Uvedli jste třídu služby LDAP <b>{0}</b>, která existuje v LDAP při vytvoření tohoto typu služby." },
	{
			OVERWRITE_LDAPCLASS_ACCOUNT,
			"Uvedli jste třídu účtu LDAP <b>{0}</b>, která existuje v LDAP při vytvoření tohoto typu služby." },
	{
			ACCOUNT_SUPER_SAME_SERVICE_LDAPCLASS,
			"Uvedli jste třídu služby LDAP <b>{0}</b>, která je extratřídou schématu účtu." },
	{
			SERVICE_SUPER_SAME_ACCOUNT_LDAPCLASS,
			"Uvedli jste třídu účtu LDAP <b>{0}</b>, která je extratřídou schématu služby." },
	{
			SERVICE_TYPE_CLEAR,
			"Chystáte se vymazat informace. Všechna závislá data budou rovněž vymazána. Opravdu chcete pokračovat?" },
	{ DELETE_DELEGATE_SCHEDULE_ITEMS,
			"Rozhodli jste se odstranit tyto delegáty:<b>{0}</b>{1}" },
	{
			DELETE_DELEGATE_SCHEDULE_NUMBER,
			"Počet delegátů pro <b>{0}</b>, které mají být odstraněny, je <b>{1}</b>.{2}" },
	{
			DELETE_DELEGATE_SCHEDULE_NUMBER_OTHER,
			"Počet delegátů pro účet <b>{0}</b> patřící k <b>{1}</b>, které budou odstraněny, je <b>{3}</b>.{4}" },
	{
			DELETE_DELEGATE_SCHEDULE_OTHERS_MULTIPLE,
			"Aktivity pro účet <b>{0}</b> pro <b>{1}</b> již nebudou dále delegovány na následující: {2} {3}" },
	{
			DELETE_DELEGATE_SCHEDULE_SELF_MULTIPLE,
			"Vaše aktivity pro účet <b>{0}</b> již nebudou dále delegovány na následující: {1} {2}" },
	{
			DELETE_REPORT_DESIGN_LARGE,
			"Rozhodli jste se odstranit <b>{0}</b> sestav. <br> Opravdu chcete pokračovat?" },
	{
			DELETE_REPORT_DESIGN_SMALL,
			"Rozhodli jste se odstranit tyto sestavy:<b>{0}</b> Opravdu chcete pokračovat?" },
	{
			REPORT_SYNCHRONIZATION_SCHEDULES_DELETE_CONFIRM,
			"Rozhodli jste se odstranit tyto plány:<b>{0}</b>{1}" },
	{
			REPORT_SYNCHRONIZATION_SCHEDULES_DELETE_CONFIRM_MANY,
			"Rozhodli jste se odstranit <b>{0}</b> plánů. {1}" },
	{
			RUN_SYNCRHONIZATION,
			"Vykazovací funkčnost Adhoc není během synchronizace k dispozici. Chcete pokračovat? Pokračujte tlačítkem Spustit nebo akci zrušte tlačítkem Storno. " },

	{
			MODIFY_GROUP_MEMBERSHIP_INFO_ADD,
			"Tito členové budou přidáni do skupiny <b>{0}</b>. Člena můžete přidat ihned nebo v čase podle časového plánu.<br>{1}" },
	{
			MODIFY_GROUP_MEMBERSHIP_NUMBER_INFO_ADD,
			"Členové <b>{1}</b> budou přidáni do skupiny <b>{0}</b>." },
	{
			MODIFY_GROUP_MEMBERSHIP_INFO_REMOVE,
			"Tito členové se odeberou ze skupiny <b>{0}</b>. Členy můžete odebrat ihned nebo v čase podle časového plánu.<br> {1} " },
	{
			MODIFY_GROUP_MEMBERSHIP_NUMBER_INFO_REMOVE,
			"Členové <b>{1}</b> budou odebráni ze skupiny <b>{0}</b>." },

	{ ENTITLEMENT_DELETE_ITEMS,
			"Rozhodli jste se odstranit tento nárok:<b>{0}</b>{1}" },
	{ ENTITLEMENT_DELETE_NUMBER, "Rozhodli jste se odstranit <b>{0}</b> nároků.{1}" },
	{ ENTITLEMENT_PARAM_DELETE_ITEMS,
			"Rozhodli jste se odstranit tyto parametry atributu služby nároku:<b>{0}</b>{1}" },
	{ ENTITLEMENT_PARAM_DELETE_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> parametrů atributu služby nároku.{1}" },

	// Provisioning Policies
	{ PROVISIONING_POLICY_DELETE_ITEMS,
			"Rozhodli jste se odstranit tyto zásady zajišťování:<b>{0}</b>{1}" },
	{ PROVISIONING_POLICY_DELETE_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> zásad zajišťování.{1}" },
	{
			PROVISIONING_POLICY_OVERRIDING_PREV_DRAFT,
			"Koncept této zásady zajišťování již existuje. Tato operace nahradí stávající koncept zásady, který je přidružen k této zásadě <b>{0}</b>.<br><br>Opravdu chcete pokračovat?" },
	{
			PROVISIONING_POLICY_CLEAR_ENTITLEMENT_PARAM,
			"Rozhodli jste se změnit cíl nároku. Tato operace také vymaže parametry aktuálního nároku.<br><br>Opravdu chcete pokračovat?" },
	{
			PROVISIONING_POLICY_MANDATORY_NULL_ON_REQUIRED_PARAM,
			"Parametr <b>{0}</b> je požadovaný atribut účtu. Definováním tohoto parametru jako parametr typu NULL s povinným vynucením způsobíte, že dojde k selhání vytvoření účtu, pokud neexistuje další použitelný nárok, který udělí hodnotu tomuto požadovanému parametru atributu.<br><br>Opravdu chcete pokračovat?" },
	{
			ACCESS_RECERT_ITEMS,
			"Rozhodli jste se přepsat stav recertifikace těchto přístupů na <b>{0}</b> skupině:<b>{1}</b>{2}" },
	{
			ACCESS_RECERT_NUMBER,
			"Rozhodli jste se přepsat stav recertifikace pro přístupy <b>{1}</b> na skupině <b>{0}</b>. {2}" },
	{
			GROUP_ON_SERVICE_REMOVE_MEMBERS_ITEMS,
			"Rozhodli jste se odebrat tyto účty ze skupiny <b>{0}</b> ve službě <b>{1}</b>:{2}" },
	{
			GROUP_ON_SERVICE_REMOVE_MEMBERS_NUMBER,
			"Rozhodli jste se odebrat <b>{0}</b> účtů ze skupiny <b>{1}</b> ve službě <b>{2}</b>." },
	{
			GROUP_ON_SERVICE_ADD_MEMBERS_ITEMS,
			"Rozhodli jste se přidat tyto účty do skupiny <b>{0}</b> ve službě <b>{1}</b>:{2}" },
	{
			GROUP_ON_SERVICE_ADD_MEMBERS_NUMBER,
			"Rozhodli jste se přidat <b>{0}</b> účtů do skupiny <b>{1}</b> ve službě <b>{2}</b>." },
	{
			GROUP_ON_SERVICE_CLEAR_ACCESS,
			"Rozhodli jste se vymazat definici přístupu pro skupinu <b>{0}</b> ve službě <b>{1}</b>." },
	{
			DEFINE_ACCESS_CONFIRM,
			"Rozhodli jste se vypnout volbu pro požadavek a odstranit členství ve skupině ze zobrazení přístupu. Uživatelé již nebudou schopni vyhledávat, požadovat nebo odstranit přístup založený na této skupině.<br><br>Opravdu chcete pokračovat?" },
	{ DELETE_ACCESS_CONFIRM, "Rozhodli jste se odstranit tyto přístupy: {0}" },
	{ DELETE_ACCESS_DETAILS,
			"<b>{0}</b> typu <b>{1}</b> na <b>{2}</b>" },
	{ DELETE_ACCESS_CONFIRM_LONG,
			"Rozhodli jste se odstranit <b>{0}</b> přístupů." },
	{
			DELETE_ACCESS_TYPES_ITEMS,
			"Rozhodli jste se odstranit tyto typy přístupu:<b>{0}</b>{1}" },
	{ DELETE_ACCESS_TYPES_ITEM,
			"Rozhodli jste se odstranit typ přístupu <b>{0}</b>." },
	{ DELETE_ACCESS_TYPES_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> typy přístupu.{1}" },
	{
			DELETE_OWNERSHIP_TYPES_ITEMS,
			"Rozhodli jste se odstranit tyto typy vlastnictví nebo kategorie účtů:<b>{0}</b>{1}" },
	{ DELETE_OWNERSHIP_TYPES_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> typy vlastnictví. {1}" },
	{ DELETE_OPERATIONS, "Rozhodli jste se odstranit tyto operace: <b>{0}</b>{1}" },
	{ DELETE_OPERATIONS_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> operace.{1}" },
	{ DELETE_ENTITIES, "Rozhodli jste se odstranit tyto entity:<b>{0}</b>{1}" },
	{ DELETE_ENTITIES_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> entity.{1}" },
	{
			DELETE_LIFECYCLE_RULES_ITEMS,
			"Rozhodli jste se odstranit tato pravidla životního cyklu:<b>{0}</b>{1}" },
	{ DELETE_LIFECYCLE_RULES_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> pravidla životního cyklu. {1}" },
	{
			EXECUTE_LIFECYCLE_RULES_ITEMS,
			"Rozhodli jste se spustit tato pravidla životního cyklu:<b>{0}</b>{1}" },
	{ EXECUTE_LIFECYCLE_RULES_NUMBER,
			"Rozhodli jste se spustit <b>{0}</b> pravidla životního cyklu.{1}" },
	{
			DELETE_LIFECYCLE_RULE_SCHEDULES_ITEMS,
			"Rozhodli jste se odstranit tyto plány pro pravidla životního cyklu: <b>{0}</b>{1}" },
	{ DELETE_LIFECYCLE_RULE_SCHEDULES_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> plány pro pravidla životního cyklu.{1}" },
	{
			SUBFORM_PAGE_OVERRIDE,
			"Chystáte se nahradit aktivní informační okno obsahující neuložená data novým automaticky otevíraným oknem. Opravdu chcete pokračovat?" },
	{
			DELETE_CREDENTIAL_ITEMS,
			"Rozhodli jste se odstranit následující pověření z bezpečného úložiště:<b>{0}</b>Pověření se dále automaticky odeberou ze všech zásad sdíleného přístupu, které se na ně momentálně odkazují. Pokud  tato operace odstraní všechna pověření, na která se odkazuje daná zásada, odstraní se i tato zásada.{1}" },
	{
			DELETE_CREDENTIAL_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> pověření z bezpečného úložiště.<br>Pověření se dále automaticky odeberou ze všech zásad sdíleného přístupu, které se na ně momentálně odkazují. Pokud  tato operace odstraní všechna pověření, na která se odkazuje daná zásada, odstraní se i tato zásada.{1}" },
	{
			DISCONNECT_CREDENTIAL_ITEMS,
			"Rozhodli jste se odpojit následující pověření z přidružených účtů: <b>{0}</b>{1}" },
	{
			DISCONNECT_CREDENTIAL_NUMBER,
			"Rozhodli jste se odpojit <b>{0}</b> pověření z přidružených účtů. <br>{1}" },
	{
			REGISTER_PASSWORDS_ITEMS,
			"Rozhodli jste se registrovat heslo pro tato pověření z bezpečného úložiště: <b>{0}</b>{1}" },
	{
			REGISTER_PASSWORDS_NUMBER,
			"Rozhodli jste se registrovat hesla pro <b>{0}</b> pověření z bezpečného úložiště.<br>{1}" },
	{
			UNSHARE_CREDENTIAL,
			"Rozhodli jste se zrušit sdílení pro následující pověření z bezpečného úložiště:<b>{0}</b>Pověření bude dále automaticky odebráno ze všech zásad sdíleného přístupu, které se na pověření aktuálně odkazují. Je-li pověření jediným nárokem této zásady sdíleného přístupu, zrušení sdílení pověření povede k odstranění této zásady.{1}" },
	{
			DELETE_CREDENTIAL_POOL_ITEMS,
			"Rozhodli jste se odstranit následující fondy pověření: <b>{0}</b>Fondy pověření se dále automaticky odeberou ze všech zásad sdíleného přístupu, které se na ně momentálně odkazují. Pokud tato operace odstraní všechny fondy pověření, na které se daná zásada odkazuje, odstraní se také tato zásada.{1}" },
	{
			DELETE_CREDENTIAL_POOL_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> fondy pověření.<br>Fondy pověření se dále automaticky odeberou ze všech zásad sdíleného přístupu, které se na ně momentálně odkazují. Pokud tato operace odstraní všechny fondy pověření, na které se daná zásada odkazuje, odstraní se také tato zásada.{1}" },
	{
			SA_ENTITLEMENT_DUPLICATE_ITEMS,
			"Duplicitní nároky mohou mít dopad na výkon v případě vyhodnocování zásady sdíleného přístupu. Tato zásady sdíleného přístupu obsahuje duplicitní nároky. Klepnutím na tlačítko <b>Storno</b> se vrátíte na stránku nároků, kde můžete odebrat tyto duplicitní nároky. {0}" },
	{ SA_ENTITLEMENT_DUPLICATE_NUMBER,
			"<b>{0}</b> nároky jsou redundantní. {1}" },
	{
			DELETE_SA_POLICY_ITEMS,
			"Rozhodli jste se odstranit tyto zásady sdíleného přístupu:<b>{0}</b>{1}" },
	{
			DELETE_SA_POLICY_NUMBER,
			"Rozhodli jste se odstranit <b>{0}</b> zásady sdíleného přístupu. {1}" },
	{
			RESTRICT_NON_SHARING,
			"Nastavení bez sdílení je zakázáno pro <b>{0}</b>{1}" },
	{
			PERMITTED_AND_NONPERMITTED_FOR_CHECKIN_LIST,
			"Následuje seznam Pověření, který může být vrácen:<b>{0}</b>Následuje seznam pověření, pro který nemáte požadovaná oprávnění k vrácení jménem ostatních:<b>{1}</b>" },
	{
			ALL_PERMITTED_FOR_CHECKIN_LIST,
			"Následuje seznam pověření, který může být vrácen:<b>{0}</b>" },
	{
			RESTRICT_NONPERMITTED_CHECKIN,
			"Následuje seznam pověření, pro který nemáte požadovaná oprávnění k vrácení jménem ostatních:<b>{0}</b>" },
	{
			NONPERMITTED_CHECKIN_EXP,
			"Nemáte oprávnění k 'vrácení jménem ostatních' k provedení operace." },
	{
			BATCH_UPLOAD_FILE_NAME_MSG,
			"Rozhodli jste se odeslat <b>{0}</b>. Prosím, naplánujte operaci <b>{1}</b> k odeslání souboru <b>{0}</b>." },
	{ ENFORCE_POLICY_ON_SERVICE,
			"Rozhodli jste se vynutit zásadu pro službu <b>{0}</b>." },
	{ ORG_MOVEMENT,
			"Rozhodli jste se přenést obchodní jednotku <b>{0}</b> do obchodní jednotky <b>{1}</b>" },
	{
			BULK_DISABLE_ACCESS_SERVICE_ITEMS,
			"Zakažete přístup pro tyto služby:{0}<br><b>Pozn.:</b> Služby, které byly zakázané dříve, nebudou ovlivněny.{1}" },
	{
			BULK_DISABLE_ACCESS_SERVICE_NUMBER,
			"Zakažete přístup pro <b>{0}</b> služby.<br><b>Pozn.:</b> Služby, které byly zakázané dříve, nebudou ovlivněny.{1}" },
	{
			BULK_DISABLE_ACCESS_ROLE_ITEMS,
			"Zakažete přístup pro tyto role:{0}<br><b>Pozn.:</b> Role, které byly zakázané dříve, nebudou ovlivněny.{1}" },
	{
			BULK_DISABLE_ACCESS_ROLE_NUMBER,
			"Zakažete přístup pro <b>{0}</b> role.<br><b>Pozn.:</b> Role, které byly zakázané dříve, nebudou ovlivněny.{1}" },
	{
			BULK_DISABLE_ACCESS_GROUP_ITEMS,
			"Zakažete přístup pro tyto skupiny:{0}<br><b>Pozn.:</b> Skupiny, které byly zakázané dříve, nebudou ovlivněny.{1}" },
	{
			BULK_DISABLE_ACCESS_GROUP_NUMBER,
			"Zakažete přístup pro <b>{0}</b> skupiny.<br><b>Pozn.:</b> Skupiny, které byly zakázané dříve, nebudou ovlivněny.{1}" }
	};
}
