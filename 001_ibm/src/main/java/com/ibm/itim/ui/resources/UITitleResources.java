package com.ibm.itim.ui.resources;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of the console's page titles; ResourceBundle.getBundle falls back to it for the default locale and for keys a locale variant lacks.
 */
public class UITitleResources extends ListResourceBundle {

	public Object[][] getContents() {
		return contents_;
	}

	private static final Object[][] contents_ = {
		{ "ACCESSES", "Accesses" },
		{ "ACCESS_DETAILS", "Access Details" },
		{ "ACCESS_SEARCH", "Access Search" },
		{ "ACTIVITY_OWNERS", "Activity Owners" },
		{ "ADOPT_RULE_SERVICES", "Adopt Rule Services" },
		{ "CHANGE_ACCESS_TYPE", "Change Access Type" },
		{ "CHANGE_DEFAULT_MESSAGE", "Change Default Message" },
		{ "CHANGE_MESSAGE", "Change Message" },
		{ "CHANGE_PROFILE", "Change Profile" },
		{ "CHANGE_SERVICE", "Change Service" },
		{ "CLAIM_ACCOUNT_AUTH", "Claim Account Authentication" },
		{ "CLAIM_ACCOUNT_SELECT", "Claim Account Select" },
		{ "CONFIRMATION", "Confirmation" },
		{ "DELETE_SERVICE", "Delete Service" },
		{ "DESIGN_REPORT_SCHEMA", "Report Schema Mapping" },
		{ "FIND_GROUP", "Find Group" },
		{ "FIND_USER", "Find User" },
		{ "GROUP_APPROVAL_DETAILS", "Group Approval Details" },
		{ "GROUP_DETAILS", "Group Details" },
		{ "MANAGE_ACCESS_TYPES_NEW_TYPE", "Manage Access Types New Type" },
		{ "MANAGE_OWNERSHIP_TYPES_NEW_TYPE", "Manage Ownership Types New Type" },
		{ "MESSAGES", "Messages" },
		{ "PERSONAL_INFORMATION", "Personal Information" },
		{ "PERSON_DETAILS", "Person Details" },
		{ "POLICY_CHECKING", "Policy Checking" },
		{ "SELECT_ORG_ROLE_PARTICIPANT", "Select Organizational Role Participant" },
		{ "SELECT_SERVICE", "Select Service" },
		{ "SELECT_SERVICES", "Select Services" },
		{ "SERVICES", "Services" },
		{ "SERVICE_DETAILS", "Service Details" },
		{ "SETUP_RECON_TABLE", "Setup Reconciliation Table" },
		{ "SUCCESS", "Success" },
		{ "TODO_APPROVE", "To Do Approve" },
		{ "TODO_APPROVE_DETAILS", "To Do Approve Details" },
		{ "TODO_ASSIGN", "To Do Assign" },
		{ "TODO_COMPLIANCE_ALERT", "To Do Compliance Alert" },
		{ "TODO_COMPLIANCE_ALERT_DETAILS", "To Do Compliance Alert Details" },
		{ "TODO_PACKAGED_APPROVAL_GROUP", "To Do Packaged Approval Group" },
		{ "TODO_RFI_DETAILS", "To Do Request for Information Details" },
		{ "TODO_SINGLE_COMPLIANCE_ALERT_DETAILS", "To Do Single Compliance Alert Details" },
		{ "TODO_WORKORDER_DETAILS", "To Do Work Order Details" },
		{ "UPLOAD_FILE", "Upload File" },
		{ "VIEW_REQUEST_TYPE", "View Request Type" },
		// the challenge questions pages
		{ "DEFINE_USER_CHALLENGES", "Change Forgotten Password Information" },
		// Reports tasks
		{ "REPORTS_REQUESTS", "Requests" },
		{ "REPORTS_USER_AND_ACCOUNTS", "User and Accounts" },
		{ "REPORTS_SERVICES", "Services" },
		{ "REPORTS_AUDIT_AND_SECURITY", "Audit and Security" },
		{ "REPORTS_CUSTOM", "Custom Reports" },
		{ "REPORTS_PROPERTIES", "Report Properties" },
		// provisioning policy preview
		{ "PROVISIONING_POLICY_PREVIEW_SUMMARY", "Provisioning Policy Preview" },
		{ "PROVISIONING_POLICY_PREVIEW_ACCT_LIST_NEW_ACCTS", "New Accounts" },
		{ "PROVISIONING_POLICY_PREVIEW_ACCT_LIST_DISALLOWED_ACCTS", "Disallowed Accounts" },
		{ "PROVISIONING_POLICY_PREVIEW_ACCT_LIST_NON_COMLIANT_ACCTS", "Non-compliant Accounts" },
		{ "PROVISIONING_POLICY_PREVIEW_ACCT_LIST_COMPLIANT_ACCTS", "Compliant Accounts" },
		// the console shell's pages
		{ "CHANGE_PASSWORD", "Change Password" },
		{ "MANAGE_ORG_STRUCTURE", "Manage Organization Structure" },
		{ "BUSINESS_UNIT_SEARCH", "Select a Business Unit" },
		{ "MOVE_ORGUNIT", "Transfer Business Unit" },
		{ "MANAGE_ACI", "Manage Access Control Items" },
		// Reports › Design Reports
		{ "REPORTS_DESIGN", "Design Reports" },
		{ "DESIGN_REPORTS", "Design Reports" },
		{ "REPORT_COLUMN_DETAILS", "Report Column" },
		{ "ADD_REPORT_FILTER_ROW", "Add a Filter Row" },
		{ "DESIGN_REPORTS_FILTER_CHANGE", "Change a Filter Row" },
		// texts the console pages show (found by opening every menu entry)
		{ "ACCOUNTS_OF_PERSON", "Accounts of the Person" },
		{ "ADOPT_RULE_DETAILS", "Adoption Rule Details" },
		{ "CHANGE_OTHERS_PASSWORDS", "Change Passwords" },
		{ "CHANGE_PERSON", "Change Person" },
		{ "CONFIGURE_GLOBAL_DEFAULT_SETTINGS", "Configure Global Default Settings" },
		{ "CREATE_PERSON", "Create Person" },
		{ "CREATE_SERVICE", "Create Service" },
		{ "DEFINE_VIEWS", "Define Views" },
		{ "EXPORT_DATA", "Export Data" },
		{ "GENERAL_INFORMATION", "General Information" },
		{ "IMPORT_DATA", "Import Data" },
		{ "MANAGE_ADOPTION_RULES", "Manage Adoption Rules" },
		{ "MANAGE_CUSTOM_TASKS", "Manage Custom Tasks" },
		{ "MANAGE_OWNERSHIP_TYPES", "Manage Ownership Types" },
		{ "MANAGE_PROVISIONING_POLICY", "Manage Provisioning Policies" },
		{ "MANAGE_VIEWS", "Manage Views" },
		{ "PERSON_FILTER", "Select a Person" },
		{ "POST_OFFICE_CONFIG", "Configure Post Office" },
		{ "SELECT_ADOPTION_RULE", "Select an Adoption Rule" },
		{ "SELECT_CREDENTIAL", "Select a Credential" },
		{ "SELECT_CRED_POOL", "Select a Credential Pool" },
		{ "SELECT_PERSON", "Select a Person" },
		{ "SELECT_PERSON_TYPE", "Select a Person Type" },
		{ "SELECT_POLICY", "Select a Policy" },
		{ "SELECT_SERVICE_TYPE", "Select a Service Type" },
		{ "SET_CHALLENGE_RESPONSE", "Configure Challenge Response" },
		{ "SHARED_ACCESS_BULK_LOAD", "Load Shared Access Data" },
		{ "UPLOAD", "Upload" },
		{ "WORK_WITH_PROVISIONING_POLICY", "Work with Provisioning Policies" },
		{ "MANAGE_SERVICES-ENFORCE_POLICY", "Enforce Policy for Service" },
		{ "MANAGE_GROUPS", "Manage Groups" },
		{ "GROUP_MEMBERSHIP", "Group Membership" },
		// delegation schedules
		{ "DELEGATE_TODOS", "Delegate To Do Items" },
		{ "SETUP_DELEGATION", "Set Up Delegation" },
		{ "SELECT_DELEGATE_ACCOUNT", "Select Delegate Account" },
		// titles of the role member searches
		{ "ROLE_ADD_USER_MEMBERS", "Add Members" },
		{ "ROLE_ADD_ROLE_MEMBERS", "Add Child Roles" },
		// access control items' pages (jsp/security/aci_*.jsp)
		{ "CREATE_ACCESS_CONTROL", "Create Access Control Item" },
		{ "CHANGE_ACCESS_CONTROL", "Change Access Control Item" },
		{ "DELETE_ACCESS_CONTROL", "Delete Access Control Items" },
		// to-do groups
		{ "TODO_WORKORDER_GROUP", "To Do Work Order Group" },
		{ "TODO_RFI_GROUP", "To Do Request for Information Group" },
	};
}
