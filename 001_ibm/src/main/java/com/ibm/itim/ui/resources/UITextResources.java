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
		{ "CLOSE", "Close" },
		{ "OWNER", "Owner" },
		{ "REFRESH", "Refresh" },
		{ "SERVICE_NAME", "Service" },
		{ "STATUS", "Status" },
		{ "STOP", "Stop" },
		{ "ACTIVE", "Active" },
		{ "INACTIVE", "Inactive" },
	};
}
