package com.ibm.itim.ui.resources;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of the console's task names of the portfolio; ResourceBundle.getBundle falls back to it for the default locale and for keys a locale variant lacks.
 */
public class UIPortfolioResources extends ListResourceBundle {

	public Object[][] getContents() {
		return contents_;
	}

	private static final Object[][] contents_ = {
		{ "ABOUT", "About" },
		{ "CHANGE_MY_PASSWORD", "Change My Password" },
		{ "CHANGE_OTHERS_PASSWORDS", "Change Passwords" },
		{ "CHANGE_PERSON", "Change Person" },
		{ "CREATE_PERSON", "Create Person" },
		{ "DEFINE_FORGOTTEN_PASSWORD_QUESTIONS", "Change Forgotten Password Information" },
		{ "HOME", "Home" },
		{ "MANAGE_PASSWORDS", "Manage Passwords" },
		{ "MANAGE_USERS", "Manage Users" },
		{ "RESET_OTHERS_PASSWORDS", "Reset Passwords" },
		{ "CHANGE_PERSONAL_PROFILE", "Change Personal Profile" },
		{ "CLAIM_ACCOUNT", "Claim Account" },
		{ "CONFIGURE_MANUAL_NOTIFICATION_MESSAGES", "Configure Manual Notification Messages" },
		{ "CONFIGURE_SYSTEM", "Configure System" },
		{ "DELEGATE_TODOS", "Delegate To Do Items" },
		{ "DESIGN_FORMS", "Design Forms" },
		{ "DESIGN_REPORT_SCHEMA", "Report Schema Mapping" },
		{ "MANAGE_ACCESS_TYPES", "Manage Access Types" },
		{ "MANAGE_ADOPTION_RULES", "Manage Adoption Rules" },
		{ "MANAGE_COMPLIANCE_ALERTS", "Manage Compliance Alerts" },
		{ "MANAGE_MY_ACCOUNTS", "Manage My Accounts" },
		{ "MANAGE_ORGANIZATION", "Manage Organization" },
		{ "MANAGE_ORG_STRUCTURE", "Manage Organization Structure" },
		{ "MANAGE_OWNERSHIP_TYPES", "Manage Ownership Types" },
		{ "MANAGE_PEOPLE", "Manage People" },
		{ "MANAGE_POLICIES", "Manage Policies" },
		{ "MANAGE_PROVISIONING_POLICY", "Manage Provisioning Policy" },
		{ "MANAGE_SERVICES", "Manage Services" },
		{ "MANAGE_TODOS", "Manage To Do Items" },
		{ "MANAGE_TODO_LIST", "Manage To Do List" },
		{ "PERSONAL_INFORMATION", "Personal Information" },
		{ "POLICY_JOIN", "Policy Join" },
		{ "RECONCILE_NOW", "Reconcile Now" },
		{ "REPORTS", "Reports" },
		{ "SETUP_RECON", "Setup Reconciliation" },
		{ "SET_ROLE_ASSIGNMENT_VALUES", "Set Role Assignment Values" },
		{ "SET_SYSTEM_PROPERTIES", "Set System Properties" },
		{ "SET_SYSTEM_SECURITY", "Set System Security" },
		{ "TODO_COMPLIANCE_ALERT_DETAILS", "To Do Compliance Alert Details" },
		{ "VIEW_ALL_MY_REQUESTS", "View All My Requests" },
		{ "VIEW_ALL_OTHERS_REQUESTS", "View All Others Requests" },
		{ "VIEW_ALL_REQUESTS", "View All Requests" },
		{ "VIEW_MY_PENDING_REQUESTS", "View My Pending Requests" },
		{ "VIEW_OTHERS_PENDING_REQUESTS", "View Others Pending Requests" },
		{ "VIEW_REQUESTS", "View Requests" },
		{ "VIEW_REQUESTS_BY_SERVICE", "View Requests by Service" },
		{ "VIEW_REQUESTS_PENDING_SERVICE", "View Requests Pending Service" },
		{ "VIEW_TODO_LIST", "View To Do List" },
		// Reports tasks
		{ "REPORTS_REQUESTS", "Requests" },
		{ "REPORTS_USER_AND_ACCOUNTS", "User and Accounts" },
		{ "REPORTS_SERVICES", "Services" },
		{ "REPORTS_AUDIT_AND_SECURITY", "Audit and Security" },
		{ "REPORTS_CUSTOM", "Custom Reports" },
		{ "REPORTS_PROPERTIES", "Report Properties" },
	};
}
