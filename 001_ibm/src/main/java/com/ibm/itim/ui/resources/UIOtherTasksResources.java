package com.ibm.itim.ui.resources;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of the console's links to other tasks; ResourceBundle.getBundle falls back to it for the default locale and for keys a locale variant lacks.
 */
public class UIOtherTasksResources extends ListResourceBundle {

	public Object[][] getContents() {
		return contents_;
	}

	private static final Object[][] contents_ = {
		{ "TODO_VIEW_LIST_OTHER", "View the to-do list of {0}" },
		{ "MANAGE_DELEGATION_OTHER", "Manage the delegate schedules of {0}" },
		// the common tasks of the home page (enrole.ui.commonTasks), by task id with "_" for "-"
		{ "MANAGE_PEOPLE_CREATE_PERSON", "Create a person" },
		{ "CHANGE_MY_PASSWORD", "Change my password" },
		{ "MANAGE_MY_ACCOUNTS_REQUEST_ACCOUNT", "Request an account" },
		{ "VIEW_REQUESTS_VIEW_ALL_REQUESTS", "View all requests" },
	};
}
