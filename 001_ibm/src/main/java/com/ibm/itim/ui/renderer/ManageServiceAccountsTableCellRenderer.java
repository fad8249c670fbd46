package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.service.ManageServicesAccountsListener;
import com.ibm.itim.ui.view.account.AbstractAccountFilterView;
import com.ibm.itim.ui.view.service.ManageServicesAccountsView;
import com.ibm.psw.wcl.components.menu.MenuInfo;
import com.ibm.psw.wcl.components.menu.MenuItemInfo;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.renderer.RendererException;

import java.util.Locale;

/** The Manage Services account tasks (menu of each account on the service) for the shared accounts renderer. */
public class ManageServiceAccountsTableCellRenderer extends AbstractManageAccountsTableCellRenderer {

	private static final String[][] TASK_INFOS = { { "MANAGE_SERVICES-CHANGE_ACCOUNT", "CHANGE" },
			{ "MANAGE_SERVICES-DELETE_ACCOUNT", "DELETE" }, { "MANAGE_SERVICES_ACCOUNTS-CHANGE_PASSWORD", "CHANGE_PASSWORD" },
			{ "MANAGE_SERVICES-SUSPEND_ACCOUNT", "SUSPEND" }, { "MANAGE_SERVICES-RESTORE_ACCOUNT", "RESTORE" },
			{ "MANAGE_SERVICES-ASSIGN_ACCOUNT", "ASSIGN" }, { "MANAGE_SERVICES-ORPHAN_ACCOUNT", "ORPHAN" },
			{ "MANAGE_CV-ADD_TO_VAULT", "ADD_TO_VAULT" } };

	/** The listener of the accounts view the table belongs to (kept in the session by its set()). */
	protected void init(SessionWrapper wrapper, Locale locale) throws RendererException {
		_menuListener = new ManageServicesAccountsListener((ManageServicesAccountsView) AbstractAccountFilterView.get(wrapper));
		super.init(wrapper, locale);
	}

	/**
	 * An ownerless account's Change and Change password are disabled, as the table's buttons are
	 * (ManageAccountsTableSelectListener): both open their page for the account's owner. Its own menu, the
	 * roots being shared by the rows.
	 */
	protected WPopupMenu createPopupMenu(Object dataObject) {
		WPopupMenu menu = super.createPopupMenu(dataObject);
		if (((Account) dataObject).hasOwner())
			return menu;
		MenuInfo root = (MenuInfo) menu.getModel().getMenuRoot(), ownerless = new MenuInfo();
		for (int i = 0; i < root.getChildCount(); i++) {
			MenuItemInfo item = (MenuItemInfo) root.getChild(i), copy = new MenuItemInfo(item.getCommandName(), item.getText());
			copy.setEnabled(item.isEnabled() && !item.getCommandName().equals(_menuListener.getCommandName(getChangeTaskId()))
					&& !item.getCommandName().equals(_menuListener.getCommandName("MANAGE_SERVICES_ACCOUNTS-CHANGE_PASSWORD")));
			ownerless.addChild(copy);
		}
		menu = new WPopupMenu(ownerless);
		menu.addCommandListener(_menuListener);
		return menu;
	}

	protected String[][] getTaskInfos() {
		return TASK_INFOS;
	}

	protected String getChangeTaskId() {
		return "MANAGE_SERVICES-CHANGE_ACCOUNT";
	}

	protected String getSuspendTaskId() {
		return "MANAGE_SERVICES-SUSPEND_ACCOUNT";
	}

	protected String getRestoreTaskId() {
		return "MANAGE_SERVICES-RESTORE_ACCOUNT";
	}

	protected String getAddToVaultTaskId() {
		return "MANAGE_CV-ADD_TO_VAULT";
	}

	/** Manage Services offers no change of account category. */
	protected String getChangeCategoryTaskId() {
		return null;
	}
}
