/*
 * Supplies the person-accounts specifics to the shared accounts renderer. These are the menu
 * listener, the table of task ID and message key pairs that defines the menu items, and the task
 * IDs the base class asks for change, suspend, restore, add to vault and change category. init
 * builds the listener from the session's ManagePeopleAccountsView before it delegates to the base
 * init. Each task ID returned by the getters also appears in the first column of TASK_INFOS.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.person.ManagePeopleAccountsListener;
import com.ibm.itim.ui.view.person.ManagePeopleAccountsView;
import com.ibm.psw.wcl.core.renderer.RendererException;

import java.util.Locale;

public class ManagePeopleAccountsTableCellRenderer extends AbstractManageAccountsTableCellRenderer {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.itim.ui.renderer.AbstractManageAccountsTableCellRenderer#init(com.ibm.itim.ui.common.SessionWrapper,
	 *      java.util.Locale)
	 */
	protected void init(SessionWrapper wrapper, Locale locale) throws RendererException {
		// Create the menu listener specific to this renderer
		_menuListener = new ManagePeopleAccountsListener((ManagePeopleAccountsView) ManagePeopleAccountsView.get(wrapper));
		// Called after _menuListener is assigned, so the listener is already in place when the
		// base init runs.
		super.init(wrapper, locale);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.itim.ui.renderer.AbstractManageAccountsTableCellRenderer#getTaskInfos()
	 */
	protected String[][] getTaskInfos() {
		// Returns the static array itself, not a copy; a caller that changes it changes it for
		// every instance.
		return TASK_INFOS;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.itim.ui.renderer.AbstractManageAccountsTableCellRenderer#getChangeTaskId()
	 */
	protected String getChangeTaskId() {
		// Same ID as the first TASK_INFOS row.
		return "MANAGE_PEOPLE-CHANGE_ACCOUNT";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.itim.ui.renderer.AbstractManageAccountsTableCellRenderer#getSuspendTaskId()
	 */
	protected String getSuspendTaskId() {
		// Matches the fourth TASK_INFOS row.
		return "MANAGE_PEOPLE-SUSPEND_ACCOUNT";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.itim.ui.renderer.AbstractManageAccountsTableCellRenderer#getRestoreTaskId()
	 */
	protected String getRestoreTaskId() {
		// Matches the fifth TASK_INFOS row.
		return "MANAGE_PEOPLE-RESTORE_ACCOUNT";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.itim.ui.renderer.AbstractManageAccountsTableCellRenderer#getAddToVaultTaskId()
	 */
	protected String getAddToVaultTaskId() {
		// Unlike the other IDs this one has the MANAGE_CV prefix, as in the sixth TASK_INFOS row.
		return "MANAGE_CV-ADD_TO_VAULT";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.itim.ui.renderer.AbstractManageAccountsTableCellRenderer#getChangeCategoryTaskId()
	 */
	protected String getChangeCategoryTaskId() {
		// Matches the last TASK_INFOS row.
		return "MANAGE_PEOPLE-CHANGE_ACCOUNT_CATEGORY";
	}

	private static final String copyright = "IBM Confidential - "
			+ "OCO Source Materials (C) COPYRIGHT IBM Corp. 2005 The source code for "
			+ "this program is not published or otherwise divested of its trade "
			+ "secrets, irrespective of what has been deposited with the U.S. Copyright " + "Office.";

	// *** Determine what menu items are displayed for each row in the Manage Accounts table
	// *** These are in an array of {TaskID, MessageKey} pairs
	private static final String[][] TASK_INFOS = {{"MANAGE_PEOPLE-CHANGE_ACCOUNT", "CHANGE"},
												  {"MANAGE_PEOPLE-DELETE_ACCOUNT", "DELETE"},
												  {"MANAGE_USERS_ACCOUNTS-CHANGE_PASSWORD", "CHANGE_PASSWORD"},
												  {"MANAGE_PEOPLE-SUSPEND_ACCOUNT", "SUSPEND"},
												  {"MANAGE_PEOPLE-RESTORE_ACCOUNT", "RESTORE"},
												  {"MANAGE_CV-ADD_TO_VAULT", "ADD_TO_VAULT"},
												  {"MANAGE_PEOPLE-CHANGE_ACCOUNT_CATEGORY", "CHANGE_CATEGORY"}};
}
