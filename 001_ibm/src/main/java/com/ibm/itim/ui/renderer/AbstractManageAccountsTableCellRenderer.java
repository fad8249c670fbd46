package com.ibm.itim.ui.renderer;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.account.AbstractManageAccountsListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.components.menu.MenuInfo;
import com.ibm.psw.wcl.components.menu.MenuItemInfo;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.renderer.RendererException;

import java.util.Locale;

/**
 * Table cell renderer for account rows. Three menu variants are built once in init, and each row
 * picks one by the account's state: active and eligible for vault, active but not eligible, or
 * inactive.
 */
public abstract class AbstractManageAccountsTableCellRenderer extends
		AbstractHyperlinkWithMenuTableCellRenderer {

	/*
	 * Indexes of the menu items, if exist, in the menu root
	 */
	private int _suspendMenuIndex = -1;

	private int _restoreMenuIndex = -1;

	private int _changePasswordMenuIndex = -1;

	private int _addToVaultMenuIndex = -1;

	private int _changeAcCategoryMenuIndex = -1;

	private MenuInfo _activeVaultMenuRoot;

	private MenuInfo _activeNoVaultMenuRoot;

	private MenuInfo _inactiveMenuRoot;

	protected AbstractManageAccountsListener _menuListener;

	private boolean _useDefaultLinkListener = true;

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.itim.ui.renderer.AbstractHyperlinkWithMenuTableCellRenderer#init(com.ibm.itim.ui.common.SessionWrapper,
	 *      java.util.Locale)
	 */
	@Override
	protected void init(SessionWrapper sessionWrapper, Locale aLocale)
			throws RendererException {
		try {
			// Each call rebuilds from the same task list, so the menu index fields come out the
			// same every time. They must be set before the disabling steps below use them.
			_activeVaultMenuRoot = createBaseMenuRoot(sessionWrapper, aLocale);
			_activeNoVaultMenuRoot = createBaseMenuRoot(sessionWrapper, aLocale);
			_inactiveMenuRoot = createBaseMenuRoot(sessionWrapper, aLocale);
		} catch (ITIMUIException e) {
			throw new RendererException(e);
		}

		// disable the restore menu item for an active account
		if (_restoreMenuIndex >= 0) {
			((MenuItemInfo) _activeVaultMenuRoot.getChild(_restoreMenuIndex))
					.setEnabled(false);
			((MenuItemInfo) _activeNoVaultMenuRoot.getChild(_restoreMenuIndex))
					.setEnabled(false);
		}

		// disable the suspend menu item for an inactive account
		if (_suspendMenuIndex >= 0) {
			((MenuItemInfo) _inactiveMenuRoot.getChild(_suspendMenuIndex))
					.setEnabled(false);
		}

		// disable the change password menu item for an inactive account
		if (_changePasswordMenuIndex >= 0) {
			((MenuItemInfo) _inactiveMenuRoot.getChild(_changePasswordMenuIndex))
					.setEnabled(false);
		}

		// disable the add to vault menu item in the inactive and no vault
		// menu roots
		if (_addToVaultMenuIndex >= 0) {
			((MenuItemInfo) _inactiveMenuRoot.getChild(_addToVaultMenuIndex))
					.setEnabled(false);
			((MenuItemInfo) _activeNoVaultMenuRoot
					.getChild(_addToVaultMenuIndex)).setEnabled(false);
		}
		// Cleared only after all three roots exist and their items are disabled.
		super._uninitialized = false;
	}

	@Override
	protected WPopupMenu createPopupMenu(Object dataObject) {
		Account account = (Account) dataObject;
		MenuInfo menuRoot = null;
		// try getting the menu based on the active and credential in vault
		// status
		// of the object. If account can not determine the credential status
		// (i.e., unmanaged account) then chooses to not enable the add to vault
		// menu.
		try {
			// Inactive accounts get the inactive root. Active accounts get the no-vault root, with
			// add to vault disabled, when the credential is already vaulted, adding is not
			// allowed, it is an ITIM account, or ownership is "Individual".
			menuRoot = account.isActive() ? (account.isCredentialInVault()
					|| !account.isAddToVaultAllowed()
					|| account.isITIMAccount() || account.getOwnershipType()
					.getName().equalsIgnoreCase("Individual")) ? _activeNoVaultMenuRoot
					: _activeVaultMenuRoot
					: _inactiveMenuRoot;
		} catch (ITIMUIException e) {
			// If the account's state cannot be read, the no-vault root is used, even for an
			// account that might be inactive.
			menuRoot = _activeNoVaultMenuRoot;
		}
		// The roots are shared by every row, so this item is set on each call rather than kept
		// from the previous row.
		if (_changeAcCategoryMenuIndex >= 0) {
			try {
				// Change category is enabled only for "Individual" ownership. It is disabled for
				// any other type or when the ownership lookup fails.
				if (!account.getOwnershipType().getName().equalsIgnoreCase(
						"Individual"))
					((MenuItemInfo) menuRoot
							.getChild(_changeAcCategoryMenuIndex))
							.setEnabled(false);
				else
					((MenuItemInfo) menuRoot
							.getChild(_changeAcCategoryMenuIndex))
							.setEnabled(true);
			} catch (ITIMUIException e) {
				((MenuItemInfo) menuRoot.getChild(_changeAcCategoryMenuIndex))
						.setEnabled(false);
			}
		}
		WPopupMenu menu = new WPopupMenu(menuRoot);
		menu.addCommandListener(_menuListener);
		return menu;
	}

	@Override
	protected boolean useDefaultLinkListener() {
		return _useDefaultLinkListener;
	}

	@Override
	protected ICommandListener getLinkListener(HyperlinkTableCell linkCell) {
		return _menuListener;
	}

	/**
	 * Adds one item per viewable task, in getTaskInfos order. As a side effect it records the
	 * positions of the special items and may switch off the default link listener.
	 */
	protected MenuInfo createBaseMenuRoot(SessionWrapper sessionWrapper,
			Locale aLocale) throws ITIMUIException {
		ItimSystem system = AbstractITIMManagerFactory.getFactory()
				.getSystemInstance(sessionWrapper.getSession());
		// get the task View for the logged in account
		View viewableTasks = system.getViewForLoggedInITIMAccount();

		// get the system properties
		SystemProperties systemProps = AbstractITIMManagerFactory.getFactory()
				.getSystemInstance(sessionWrapper.getSession())
				.getSystemProperties();
		boolean passwordEditingDisabled = !systemProps.isPwdEditAllowed();

		String[][] taskInfos = getTaskInfos();
		MenuInfo menuRoot = new MenuInfo();
		// Counts only items actually added. For example, tasks {other, suspend (not viewable),
		// restore} give restore index 1 and leave suspend at -1.
		int nextItemIndex = 0;
		for (int i = 0; i < taskInfos.length; i++) {
			String taskId = taskInfos[i][0];
			String textKey = taskInfos[i][1];

			// use the reset password text for the change password tasks
			// if password editing is disabled
			if (passwordEditingDisabled
					&& (taskId
							.equals("MANAGE_USERS_ACCOUNTS-CHANGE_PASSWORD") || taskId
							.equals("MANAGE_SERVICES_ACCOUNTS-CHANGE_PASSWORD"))) {
				// Only the label changes. The command name still comes from the original task id.
				textKey = "RESET_PASSWORD";
			}

			if (viewableTasks.isTaskViewable(taskId)) {
				menuRoot.addChild(new MenuItemInfo(_menuListener
						.getCommandName(taskId), NLSUtils.getText(aLocale,
						textKey)));
				// indexes of some menu items that are subject to change
				if (taskId.equals(getSuspendTaskId())) {
					_suspendMenuIndex = nextItemIndex;
				} else if (taskId.equals(getRestoreTaskId())) {
					_restoreMenuIndex = nextItemIndex;
				} else if (taskId.equals("MANAGE_USERS_ACCOUNTS-CHANGE_PASSWORD")
							|| taskId.equals("MANAGE_SERVICES_ACCOUNTS-CHANGE_PASSWORD")){
					_changePasswordMenuIndex = nextItemIndex;
				} else if (taskId.equals(getChangeTaskId())) {
					// The change task gets no index. Its presence only makes row links use
					// _menuListener.
					_useDefaultLinkListener = false;
				} else if (taskId.equals(getAddToVaultTaskId())) {
					_addToVaultMenuIndex = nextItemIndex;
				} else if (taskId.equals(getChangeCategoryTaskId())){
					_changeAcCategoryMenuIndex = nextItemIndex;
				}
				nextItemIndex++;
			}
		}
		return menuRoot;
	}

	/**
	 * Each entry is {task id, NLS text key}.
	 */
	protected abstract String[][] getTaskInfos();

	protected abstract String getChangeTaskId();

	protected abstract String getSuspendTaskId();

	protected abstract String getRestoreTaskId();

	protected abstract String getAddToVaultTaskId();

	protected abstract String getChangeCategoryTaskId();

}
