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
		// Reports
		{ "REPORTS_SEARCH_CRITERIA_SYNC", "Type the values to select the report's rows by (from the data of the last report data synchronization), choose the format and click OK." },
		{ "REPORTS_SEARCH_CRITERIA_SYNC_RECON", "Type the values to select the report's rows by (from the data of the last report data synchronization and reconciliation), choose the format and click OK." },
		{ "REPORTS_SEARCH_CRITERIA_DORMANT", "Type the values to select the dormant accounts by, choose the format and click OK." },
		{ "REPORTS_SEARCH_CRITERIA_LAST_RECONCILIATION", "Type the values to select the reconciliations by, choose the format and click OK." },
	};
}
