package com.ibm.itim.ui.resources;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of the console's page instructions; ResourceBundle.getBundle falls back to it for the default locale and for keys a locale variant lacks.
 */
public class UIInstructionResources extends ListResourceBundle {

	public Object[][] getContents() {
		return contents_;
	}

	private static final Object[][] contents_ = {
		{ "HOME", "Select a task from the navigation tree or from the tasks on this page." },
		{ "MANAGE_DELEGATE_SCHEDULES_OTHER", "Select a user to see or change the delegation schedules of that user's activities." },
		{ "MST_ADD_ATTRIBUTE", "Type the name and the type of the attribute to add to the service type." },
		{ "NONCOMPLIANT_ACCOUNT_INFO", "These accounts do not comply with the provisioning policies." },
		{ "PERSON_CHANGE_DETAILS", "Change the details of the user, then click OK." },
		{ "PERSON_CHANGE_DETAILS_SELF", "Change your details, then click OK." },
		{ "ROLE_ASSIGNMENT_ATTR_DETAILS", "Type the values of the role assignment attributes." },
		{ "SEC_GROUP_MEMBERSHIP", "Add users to the group or remove them from it." },
		{ "VIEW_CREDENTIAL_POOL_GENERAL", "These are the general details of the credential pool." },
		{ "VIEW_PASSWORD_HISTORY", "These are the times the password was changed." },
		// descriptions of the common tasks of the home page
		{ "MANAGE_PEOPLE_CREATE_PERSON", "Add a person to the organization." },
		{ "CHANGE_MY_PASSWORD", "Change the password of your accounts." },
		{ "MANAGE_MY_ACCOUNTS_REQUEST_ACCOUNT", "Ask for a new account on a service." },
		{ "VIEW_REQUESTS_VIEW_ALL_REQUESTS", "See the requests that were submitted and their status." },
		// the challenge questions pages and the expired password page
		{ "DEFINE_USER_CHALLENGES", "Type the questions to ask when you forget your password, and their answers, then click OK." },
		{ "DEFINE_ADMIN_CHALLENGES", "Answer {0} of the questions below, then click OK. The answers are asked when you forget your password." },
		{ "CHANGE_PASSWORD_EXPIRED_RULES", "Your password has expired. The new password must follow these rules:" },
		// Reports
		{ "REPORTS_SEARCH_CRITERIA_SYNC", "Type the values to select the report's rows by (from the data of the last report data synchronization), choose the format and click OK." },
		{ "REPORTS_SEARCH_CRITERIA_SYNC_RECON", "Type the values to select the report's rows by (from the data of the last report data synchronization and reconciliation), choose the format and click OK." },
		{ "REPORTS_SEARCH_CRITERIA_DORMANT", "Type the values to select the dormant accounts by, choose the format and click OK." },
		{ "REPORTS_SEARCH_CRITERIA_LAST_RECONCILIATION", "Type the values to select the reconciliations by, choose the format and click OK." },
		// the console shell's pages
		{ "MOVE_ORGUNIT_SEARCH_RESULTS", "Select the business unit to move the unit into, then click OK." },
		// Reports › Design Reports
		{ "ADD_REPORT_FILTER_ROW", "Choose the attribute whose value the user gives when running the report, and click Add." },
		{ "DESIGN_REPORTS_FILTER_CHANGE_CUSTOM", "Change the filter row and click Update, or click Remove to drop it." },
		// texts the console pages show (found by opening every menu entry)
		{ "ACCOUNT_DEFAULTS_RESULTS", "Select a service to manage its account defaults." },
		{ "CHANGE_PASSWORD_SELECT_PERSON", "Search for the person whose passwords you want to change, then select the person." },
		{ "CHANGE_SERVICE_SEARCH_RESULTS", "Select the service that you want to change." },
		{ "CLAIM_ACCOUNT_SEARCH_RESULTS", "Select the service of the account that you want to claim." },
		{ "CREATE_PERSON_SELECT_TYPE", "Select the type of person that you want to create, and the business unit where the person belongs." },
		{ "CREATE_SERVICE_MANUAL_INFO", "Type the information of the manual service." },
		{ "CREATE_SERVICE_SELECT_TYPE", "Select the type of service that you want to create, and the business unit where the service belongs." },
		{ "DELEGATE_SEARCH_RESULTS", "Select the person to whom you want to delegate your to-do items." },
		{ "DELETE_SERVICE_SEARCH_RESULTS", "Select the service that you want to delete." },
		{ "MANAGE_CV_RESULTS", "Select an item and click a task to work with it." },
		{ "MANAGE_GROUPS_SERVICES_FIND_RESULTS", "Select the service whose groups you want to manage." },
		{ "MANAGE_ORG_ROLES_SEARCH_RESULTS", "Select a role and click a task to work with it." },
		{ "MANAGE_PEOPLE_RESULTS", "Select a person and click a task to work with the person." },
		{ "MANAGE_PROVISIONING_POLICY_RESULTS", "Select a policy and click a task to work with it." },
		{ "MANAGE_SERVICES_RESULTS", "Select a service and click a task to work with it." },
		{ "MANAGE_VIEWS_RESULTS", "Select a view and click a task to work with it." },
		{ "MANUAL_NOTIFICATION_MESSAGES", "Select an operation to change the message that is sent for its manual work." },
		// the export and import of access data (ExportAccessDataView, ImportAccessDataView), by the state of the process
		{ "BULK_EXPORT_DEFAULT_INFO", "Click Start to export the access data of the selected entities. Opened from the menu, choose roles, services or groups first." },
		{ "BULK_EXPORT_STARTED_INFO", "The export is running. Click Refresh to see its progress." },
		{ "BULK_EXPORT_CANCELLED_INFO", "The export was cancelled." },
		{ "BULK_EXPORT_COMPLETED_INFO", "The export is completed. Click Download to get the file." },
		{ "BULK_EXPORT_COMPLETED_MESSAGES_INFO", "The export is completed with messages. Click Download to get the file and Download Messages to get the messages." },
		{ "BULK_EXPORT_FAILED_INFO", "The export failed." },
		{ "BULK_IMPORT_FILE_INFO", "Select the CSV file to import and click Upload File, then Start. Opened from the menu, choose roles, services or groups first." },
		{ "BULK_IMPORT_STARTED_INFO", "The import is running. Click Refresh to see its progress." },
		{ "BULK_IMPORT_CANCELLED_INFO", "The import was cancelled." },
		{ "BULK_IMPORT_COMPLETED_INFO", "The import is completed." },
		{ "BULK_IMPORT_COMPLETED_MESSAGES_INFO", "The import is completed with messages. Click Download Messages to see the rows refused and why." },
		{ "BULK_IMPORT_FAILED_INFO", "The import failed." },
		// View Requests: an activity's owners
		{ "VIEW_REQUESTS_ACTIVITY_OWNERS", "The owners of the activity {0} of the request {1}." },
		// instructions of the role members, bulk enable access and access details pages
		{ "ROLE_MEMBERSHIP", "Search for the users who are members of the role {0}. {1}" },
		{ "ROLE_BOTH_MEMBERSHIP", "Choose Users to search for the users who are members of the role {0}, or Roles to see its child roles. {1}" },
		{ "ROLE_RESULT_MEMBERSHIP", "Select members of the role {0}, then click a task." },
		{ "ROLE_RESULT_ROLE_MEMBERSHIP", "Select child roles to remove them, or click Add to add child roles." },
		{ "BULK_ENABLE_ACCESS_ROLE", "Choose the access type of the roles' access, then click Enable." },
		{ "BULK_ENABLE_ACCESS_GROUP", "Choose the access type of the groups' access, then click Enable." },
		{ "BULK_ENABLE_ACCESS_SERVICE", "Choose the access type of the services' access, then click Enable." },
		{ "ACCESS_DETAILS", "The details of the access {0}." },
		{ "SEARCH_BEHAVIOR", "Type part of a name with * for any text, or * alone for all." },
		// to-do items: a group of packaged approvals
		{ "TODO_PACKAGED_APPROVAL_GROUP", "Click an item's subject to approve or reject it." },
		// Manage Shared Access Policies: an entitlement's preview
		{ "SA_POLICY_CRITERIA_PREVIEW_INFO", "The entitlement's criteria: {0} These credentials or pools meet them:" },
		// Enforce Policy for a service (its schedule page), a service's details
		{ "ENFORCE_POLICY_ON_SERVICE", "Enforce the provisioning policies on the service {0} now, or at the date and time chosen." },
		{ "SERVICE_DETAILS", "The details of the service {0}." },
		// Manage Operations
		{ "MANAGE_OPERATION", "Choose a level (with its entity type or entity) and click Filter to list its operations; select one to change or delete it, or click Add." },
		{ "ADD_OPERATION", "Type the name of the operation and choose its level, then click OK to define its workflow." },
		{ "DEFINE_OPERATION", "Start the workflow designer to define the operation's workflow, then click OK to save it." },
		// the pickers of the custom forms' search controls
		{ "CUSTOM_FORM_SELECT_PEOPLE_DESC", "Type information about the person that you want to find, then click Search." },
		{ "CUSTOM_FORM_SELECT_PEOPLE_RESULTS", "Select the people, then click OK." },
		{ "CUSTOM_FORM_SELECT_BPPERSON_DESC", "Type information about the business partner person that you want to find, then click Search." },
		{ "CUSTOM_FORM_SELECT_BPPERSON_RESULTS", "Select the business partner people, then click OK." },
		{ "CUSTOM_FORM_SELECT_ACCOUNTS_DESC", "Type information about the account that you want to find, then click Search." },
		{ "CUSTOM_FORM_SELECT_ACCOUNTS_RESULTS", "Select the accounts, then click OK." },
		{ "CUSTOM_FORM_SELECT_SERVICES_DESC", "Type information about the service that you want to find, then click Search." },
		{ "CUSTOM_FORM_SELECT_SERVICES_RESULTS", "Select the services, then click OK." },
		{ "CUSTOM_FORM_SELECT_ORG_ROLE_DESC", "Type information about the role that you want to find, then click Search." },
		{ "CUSTOM_FORM_SELECT_ORG_ROLE_RESULTS", "Select the roles, then click OK." },
		{ "CUSTOM_FORM_SELECT_GROUPS_DESC", "Type information about the group that you want to find, then click Search." },
		{ "CUSTOM_FORM_SELECT_GROUPS_RESULTS", "Select the groups, then click OK." },
		{ "CUSTOM_FORM_SELECT_USER_DESC", "Type information about the system user that you want to find, then click Search." },
		{ "CUSTOM_FORM_SELECT_USER_RESULTS", "Select the system users, then click OK." },
		{ "CUSTOM_FORM_SELECT_CREDENTIALS_DESC", "Type information about the credential that you want to find, then click Search." },
		{ "CUSTOM_FORM_SELECT_CREDENTIALS_RESULTS", "Select the credentials, then click OK." },
		{ "CUSTOM_FORM_SELECT_ORGANIZATION_DESC", "Type information about the organization that you want to find, then click Search." },
		{ "CUSTOM_FORM_SELECT_ORGANIZATION_RESULTS", "Select the organizations, then click OK." },
		{ "CUSTOM_FORM_SELECT_ORGUNIT_DESC", "Type information about the organizational unit that you want to find, then click Search." },
		{ "CUSTOM_FORM_SELECT_ORGUNIT_RESULTS", "Select the organizational units, then click OK." },
		{ "CUSTOM_FORM_SELECT_LOCATION_DESC", "Type information about the location that you want to find, then click Search." },
		{ "CUSTOM_FORM_SELECT_LOCATION_RESULTS", "Select the locations, then click OK." },
		{ "CUSTOM_FORM_SELECT_ADMINDOMAIN_DESC", "Type information about the admin domain that you want to find, then click Search." },
		{ "CUSTOM_FORM_SELECT_ADMINDOMAIN_RESULTS", "Select the admin domains, then click OK." },
		{ "CUSTOM_FORM_SELECT_BPORG_DESC", "Type information about the business partner organization that you want to find, then click Search." },
		{ "CUSTOM_FORM_SELECT_BPORG_RESULTS", "Select the business partner organizations, then click OK." },
		{ "SERVICE_STATUS_INFO", "The status of the service {0}. Click Refresh to read it again." },
		{ "CHANGE_ACCOUNT_CATEGORY_SELECT_CAT", "Select the new category of the account, then click Submit." },
		{ "REQUEST_ACCESS_SELECT_CATEGORY", "Select the category of the new account, then click Continue." },
		{ "MANAGE_GROUPS_SEARCH_RESULTS", "Select a group and click a task to work with it." },
		// Setup Reconciliation (SetupReconSchedulesView)
		{ "SETUP_RECON_TABLE", "Select a reconciliation schedule of the service and click a task to work with it. Then choose whether reconciliation checks the policies, and click OK." },
		{ "SETUP_RECON_MANUAL_CONNECTED_SERVICE", "Select a reconciliation schedule of the manually connected service and click a task to work with it. Then choose whether reconciliation checks the policies, and click OK." },
		{ "POLICY_CHECKING", "Check the accounts against the provisioning policies during reconciliation:" },
		// instructions the console looks up by their keys (issue 38)
		{ "ACI_MEMBERSHIP", "Choose whom the access control item applies to: everyone, the principals of the {0} category, or the members of groups." },
		{ "BUSINESS_UNIT_SEARCH", "Search for the business unit. {0}" },
		{ "COMMON_ACCESS_MARKED", "Common access" },
		{ "COMMON_ACCESS_UNMARKED", "Not a common access" },
		{ "CREATE_OR_CHANGE_CUSTOM_TASK", "Type the information of the custom task and its parameters, then click OK." },
		{ "DESIGN_FORMS", "Start the form designer to change the forms of the entities." },
		{ "GROUP_MEMBERS_SEARCH", "Search for the accounts to add to the group {0}. {1}" },
		{ "MANAGE_CUSTOM_TASKS", "Select a custom task and click a task to work with it, or click Create." },
		{ "MANAGE_CUSTOM_TASK_PARAMETERS", "Select a parameter to change or delete it, or click Create to add one." },
		{ "MANUAL_NOTIFICATION_MESSAGE_CHANGE", "Change the message that is sent for the manual work of the operation {0}, then click OK." },
		{ "MST_CHANGE_ATTRIBUTE", "Change the information of the attribute, then click OK." },
		{ "MST_NBOOK_ACCOUNT_CLEAR", "Search for the LDAP object class of the accounts, or click Clear to remove the class chosen." },
		{ "MST_NBOOK_SERVICE_CLEAR", "Search for the LDAP object class of the services, or click Clear to remove the class chosen." },
		{ "PROVISIONING_POLICY_DETAILS_BU_SEARCH", "Search for the business unit. {0}" },
		{ "PROVISIONING_POLICY_DETAILS_BU_SEARCH_RESULTS", "Select the business unit, then click OK." },
		{ "PROVISIONING_POLICY_DETAILS_ORG_ROLE_SEARCH", "Search for the roles whose members the policy is for. {0}" },
		{ "PROVISIONING_POLICY_DETAILS_ORG_ROLE_SEARCH_RESULTS", "Select the roles, then click OK." },
		{ "ROLE_MEMBER_ROLE_ADD", "Select the roles to add as child roles, then click OK." },
		{ "ROLE_ROLEMEMBERS_SEARCH", "Search for the roles to add as child roles of the role {0}. {1}" },
		{ "SCHEDULE", "Choose whether the request runs immediately or at the date and time given." },
		// instructions the console names in its views (issue 38)
		{ "MANAGE_PASSWORD_POLICIES_RESULTS", "Select a policy and click a task to work with it." },
		{ "RECERTIFICATION_POLICIES_RESULTS_INSTRUCTIONS", "Select a policy and click a task to work with it." },
		{ "MANAGE_ACCESS_TYPES", "Click an access type's menu to create, change or delete an access type." },
		// Request Access: the user ID or schedule of the request (issue 38)
		{ "REQUEST_ACCESS", "Request the access {0} for {1}: choose when the request runs, then click Submit." },
		// Transfer Person's business unit search (issue 38)
		{ "TRANSFER_PERSON_SEARCH_RESULTS", "Select the business unit to transfer the people to, then click OK." },
		// instructions looked up by a literal over several lines (issue 38)
		{ "CREATE_SERVICE_MANUAL_RECON", "Upload a CSV file of the service's accounts (a line of attribute names, then one line for each account), then click OK." },
		{ "DYNAMIC_ORG_ROLE_CREATE_MEMBERSHIP", "Type the LDAP filter that chooses the members of the dynamic role, and its scope." },
		{ "ORG_ROLE_CREATE_MEMBERSHIP", "Add the people who are members of the role." },
		{ "POLICY_JOIN", "Choose how the policies of each kind are joined when several of them apply." },
		{ "SERVICE_SELECTION_POLICY_SCHEDULE", "Schedule" },
		{ "VIEW_CRED_IN_THE_POOL_FIND_INSTRUCTION", "Search for the credentials of the pool. {0}" },
		{ "VIEW_CRED_IN_THE_POOL_SEARCH_BEHAVIOR", "Type part of a name with * for any text, or * alone for all." },
	};
}
