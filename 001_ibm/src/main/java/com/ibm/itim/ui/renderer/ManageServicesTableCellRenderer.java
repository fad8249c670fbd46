/*
 * Renders the service name cell of the Manage Services results as a link with a popup menu. init
 * builds one menu root that keeps only the tasks the signed-in account's view allows, in
 * TASK_INFOS order. createPopupMenu then wraps that same root for every row. Menu items and the
 * link both send their commands to one ManageServicesListener. init must run before any menu is
 * made, since _menuRoot is set nowhere else.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.service.ManageServicesListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.service.ServiceFilterView;
import com.ibm.psw.wcl.components.menu.MenuInfo;
import com.ibm.psw.wcl.components.menu.MenuItemInfo;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.renderer.RendererException;

import java.util.Locale;

/**
 * The service name cell of the Manage Services results: a link (the service's change page) and
 * the menu of the service tasks the signed-on user may see, all handled by ManageServicesListener.
 */
public class ManageServicesTableCellRenderer extends AbstractHyperlinkWithMenuTableCellRenderer {

	/** Task id and label key of each menu item. */
	private static final String[][] TASK_INFOS = { { "MANAGE_SERVICES-CHANGE_SERVICE", "CHANGE" },
			{ "MANAGE_SERVICES-SERVICE_DETAILS", "SERVICE_DETAILS" }, { "MANAGE_SERVICES-DELETE_SERVICE", "DELETE" },
			{ "MANAGE_SERVICES-REQUEST_ACCOUNT", "REQUEST_ACCOUNT_DOTTED" }, { "MANAGE_SERVICES-ACCOUNTS", "ACCOUNTS_DOTTED" },
			{ "MANAGE_SERVICES-MANAGE_ACCOUNT_DEFAULTS", "MANAGE_ACCOUNT_DEFAULTS_DOTTED" },
			{ "MANAGE_SERVICES-SETUP_RECON", "SETUP_RECON_DOTTED" }, { "MANAGE_SERVICES-RECONCILE_NOW", "RECONCILE_NOW_DOTTED" },
			{ "MANAGE_SERVICES-POLICY_ENFORCEMENT", "POLICY_ENFORCEMENT_DOTTED" },
			{ "MANAGE_SERVICES-ENFORCE_POLICY", "ENFORCE_POLICY_DOTTED" }, { "MANAGE_SERVICES-RETRY_PENDING", "RETRY_PENDING" },
			{ "MANAGE_SERVICES-MANAGE_GROUPS", "MANAGE_GROUPS_DOTTED" },
			{ "MANAGE_SERVICES-ACCOUNT_RECERTIFICATION_STATUS", "ACCOUNT_RECERTIFICATION_STATUS_DOTTED" },
			{ "MANAGE_SERVICES-CUSTOMIZE_ACCOUNT_FORM", "CUSTOMIZE_ACCOUNT_FORM_DOTTED" },
			{ "MANAGE_SERVICES-DELETE_ACCOUNT_FORM", "DELETE_ACCOUNT_FORM" } };

	private ManageServicesListener _menuListener;
	private MenuInfo _menuRoot;

	protected void init(SessionWrapper session, Locale locale) throws RendererException {
		_menuListener = new ManageServicesListener((ServiceFilterView) ServiceFilterView.get(session));
		try {
			// If getting the account's view throws ITIMUIException, it is rethrown as
			// RendererException. _menuRoot and _uninitialized are then left as they were.
			View viewableTasks = AbstractITIMManagerFactory.getFactory().getSystemInstance(session.getSession())
					.getViewForLoggedInITIMAccount();
			_menuRoot = new MenuInfo();
			for (String[] info : TASK_INFOS) {
				// A task the view hides gets no item at all, not a disabled one, and the root is
				// empty if no task is viewable. For example, a user allowed only
				// MANAGE_SERVICES-CHANGE_SERVICE and MANAGE_SERVICES-ACCOUNTS gets two items, in
				// that order.
				if (viewableTasks.isTaskViewable(info[0])) {
					// The listener turns the task id into the command it handles. NLSUtils falls
					// back to the key itself when the text bundle lacks a label.
					_menuRoot.addChild(new MenuItemInfo(_menuListener.getCommandName(info[0]), NLSUtils.getText(locale, info[1])));
				}
			}
		} catch (ITIMUIException e) {
			throw new RendererException(e);
		}
		// This line is reached only after the whole menu root has been built.
		super._uninitialized = false;
	}

	protected WPopupMenu createPopupMenu(Object entity) {
		// Each row gets a new WPopupMenu over the one shared root. The entity is ignored, so every
		// service row offers the same tasks.
		WPopupMenu menu = new WPopupMenu(_menuRoot);
		menu.addCommandListener(_menuListener);
		return menu;
	}

	/** The link goes to the menu listener (it opens the service's change page). */
	protected ICommandListener getLinkListener(HyperlinkTableCell linkCell) {
		return _menuListener;
	}

	protected boolean useDefaultLinkListener() {
		return false;
	}
}
