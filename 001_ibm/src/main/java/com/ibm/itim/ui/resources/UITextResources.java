package com.ibm.itim.ui.resources;

import java.util.ListResourceBundle;

/**
 * Base (root locale) bundle of the console's texts. HelpProperties uses only the bundle's locale
 * to pick the language folder of the message help, so it reads no key from it.
 */
public class UITextResources extends ListResourceBundle {

	/** @see java.util.ResourceBundle#getContents() */
	protected Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
		{ "BUILD_DATE", "Build date: {0}" },
		{ "BUILD_NUMBER_COLON", "Build number: {0}" },
		{ "BUILD_TIME", "Build time: {0}" },
		{ "LOGON", "Log On" },
		{ "MAINTENANCE_LEVEL", "Maintenance level: {0}" },
		{ "NONE", "None" },
		{ "PASSWORD", "Password" },
		{ "FORGOT_PASSWORD", "Forgot your password?" },
		{ "SERVER_NAME", "Server name: {0}" },
		{ "UNKNOWN", "Unknown" },
		{ "USER_ID", "User ID" },
		{ "VERSION_COLON", "Version: {0}" },
		// the About page, the home page, the buttons of the console pages and the menu of a unit of the organization tree
		{ "LOGIN_COPYRIGHT", "Copyright the authors of this program. All rights reserved." },
		{ "COMMON_TASKS", "Common Tasks" },
		{ "OK", "OK" },
		{ "CANCEL", "Cancel" },
		{ "ADD", "Add" },
		{ "REMOVE", "Remove" },
		{ "APPLY", "Apply" },
		{ "CHANGE", "Change" },
		{ "DELETE", "Delete" },
		{ "TRANSFER", "Transfer" },
		{ "CREATE_ORG", "Create Organization" },
		{ "CREATE_ORG_UNIT", "Create Organizational Unit" },
		{ "CREATE_LOCATION", "Create Location" },
		{ "CREATE_BP_UNIT", "Create Business Partner Unit" },
		{ "ORGANIZATION", "Organization" },
		{ "ORG_UNIT", "Organizational Unit" },
		{ "LOCATION", "Location" },
		{ "ADMIN_DOMAIN", "Admin Domain" },
		{ "BUSINESS_PARTNER_UNIT", "Business Partner Unit" },
		{ "ROOT_ORG", "Root Organization" },
		// the buttons of the shared pages (jsp/common) and of report schema mapping
		{ "CLOSE", "Close" },
		{ "CONTINUE", "Continue" },
		{ "CREATE", "Create" },
		{ "SEARCH", "Search" },
		{ "SEARCH_FIELDS", "Search Fields" },
		{ "SUBMIT", "Submit" },
		{ "LOADING", "Loading..." },
		{ "FREQUENCY_DAILY", "Daily" },
		{ "FREQUENCY_WEEKLY", "Weekly" },
		{ "FREQUENCY_MONTHLY", "Monthly" },
		{ "FREQUENCY_HOURLY", "Hourly" },
		{ "FREQUENCY_YEARLY", "Yearly" },
		{ "FREQUENCY_DAYS_OF_MONTH", "Days of a month" },
		{ "NO_SCHEDULE", "No schedule" },
		// Reports
		{ "REPORTS_SYNC_STATUS", "Data synchronization status" },
		{ "REPORTS_SYNC_LAST", "Last synchronization" },
		{ "REPORTS_SYNC_NEXT", "Next scheduled synchronization" },
		{ "REPORTS_SYNC_EVERY_DAY", "Every day" },
		{ "REPORTS_SYNC_INVALID_DATA", "The report data is not valid." },
		{ "REPORTS_SYNC_STATUS_INPROGRESS", "The report data synchronization is running." },
		{ "REPORTS_SYNC_STATUS_UNKNOWN", "The report data was never synchronized." },
		{ "REPORTS_SYNC_STATUS_FAILED", "The report data synchronization of {0} failed." },
		{ "REPORTS_SYNC_STATUS_SUCESS", "The report data synchronization succeeded." },
		{ "REPORTS_SYNC_STATUS_WARNING", "The report data synchronization finished with {0} warnings." },
		{ "REPORT_FORMAT", "Report format" },
		{ "REPORT_OPERATOR_contains", "contains" },
		{ "REPORT_OPERATOR_equals", "equals" },
		{ "REPORT_OPERATOR_startsWith", "starts with" },
		{ "RUN_LAST_REPORT_FILTER", "Run {0} again" },
		// provisioning policy preview
		{ "PREVIEW_ACCOUNTS", "Accounts" },
		{ "PREVIEW_ACCOUNTS_EVALUATED", "Accounts evaluated: {0}" },
		{ "PREVIEW_ACTION", "Action" },
		{ "PREVIEW_ALERT", "Compliance alert" },
		{ "PREVIEW_CHANGE", "Changed" },
		{ "PREVIEW_CLEAR_FLAG", "Mark cleared" },
		{ "PREVIEW_COMPLIANT_ACCOUNTS", "Compliant accounts: {0}" },
		{ "PREVIEW_DELETE", "Deleted" },
		{ "PREVIEW_DISALLOWED_ACCOUNTS", "Disallowed accounts: {0}" },
		{ "PREVIEW_ERROR_ACCOUNTS", "Accounts not analyzed: {0}" },
		{ "PREVIEW_MARK", "Marked" },
		{ "PREVIEW_NEW_ACCOUNTS", "New accounts: {0}" },
		{ "PREVIEW_NONCOMPLIANT_ACCOUNTS", "Non-compliant accounts: {0}" },
		{ "PREVIEW_ORPHAN", "Orphaned" },
		{ "PREVIEW_POLICY", "Policy: {0}" },
		{ "PREVIEW_REVOKE", "Access revoked" },
		{ "PREVIEW_STATUS_ABORTED", "Status: stopped by an error" },
		{ "PREVIEW_STATUS_ANALYZING", "Status: analyzing" },
		{ "PREVIEW_STATUS_COMPLETE", "Status: complete" },
		{ "PREVIEW_STATUS_INTERRUPTED", "Status: stopped" },
		{ "PREVIEW_STATUS_STARTING", "Status: starting" },
		{ "PREVIEW_SUSPEND", "Suspended" },
		{ "OWNER", "Owner" },
		{ "REFRESH", "Refresh" },
		{ "SERVICE_NAME", "Service" },
		{ "STATUS", "Status" },
		{ "STOP", "Stop" },
		{ "ACTIVE", "Active" },
		{ "INACTIVE", "Inactive" },
	};
}
