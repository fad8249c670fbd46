/*
 * Gives the shared accounts renderer one menu task, recertification, whose commands go to a
 * ManageServicesRecertAccountsListener built on the session's accounts view. Every other task id
 * this renderer reports is null.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.service.ManageServicesRecertAccountsListener;
import com.ibm.itim.ui.view.account.AbstractAccountFilterView;
import com.ibm.itim.ui.view.service.ManageServicesRecertAccountsView;
import com.ibm.psw.wcl.core.renderer.RendererException;

import java.util.Locale;

/** The account recertification task (menu of each account on the service) for the shared accounts renderer. */
public class ManageServiceRecertAccountsTableCellRenderer extends AbstractManageAccountsTableCellRenderer {

	private static final String[][] TASK_INFOS = { { "MANAGE_SERVICES-RECERTIFY_ACCOUNT", "RECERTIFY" } };

	/**
	 * The menu listener is built before super.init is called, as the Manage Services accounts
	 * renderer also does. The cast expects the session's accounts view to be a
	 * ManageServicesRecertAccountsView.
	 */
	protected void init(SessionWrapper wrapper, Locale locale) throws RendererException {
		_menuListener = new ManageServicesRecertAccountsListener(
				(ManageServicesRecertAccountsView) AbstractAccountFilterView.get(wrapper));
		super.init(wrapper, locale);
	}

	protected String[][] getTaskInfos() {
		return TASK_INFOS;
	}

	protected String getChangeTaskId() {
		return null;
	}

	protected String getSuspendTaskId() {
		return null;
	}

	protected String getRestoreTaskId() {
		return null;
	}

	protected String getAddToVaultTaskId() {
		return null;
	}

	protected String getChangeCategoryTaskId() {
		return null;
	}
}
