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
		{ "ADD", "Add" },
		{ "REMOVE", "Remove" },
		{ "CANCEL", "Cancel" },
	};
}
