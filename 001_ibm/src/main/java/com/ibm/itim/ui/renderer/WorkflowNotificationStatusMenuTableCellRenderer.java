/*
 * Builds the status popup menu for a workflow notification template table cell. The menu has one
 * item that toggles the template: DISABLE when it is enabled, ENABLE when it is not. The item's
 * label is localized for the given locale. Each popup gets the same
 * NotificationUpdateStatusListener, created once per renderer.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.api.WorkflowNotificationTemplate;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.system.NotificationUpdateStatusListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.components.menu.MenuInfo;
import com.ibm.psw.wcl.components.menu.MenuItemInfo;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.Locale;

/**
 *  Renderer for workflow notification template status
 */
public class WorkflowNotificationStatusMenuTableCellRenderer extends
		AbstractMenuTableCellRenderer {
	/**
	 * One listener per renderer instance, attached to every popup this renderer builds.
	 */
	private ICommandListener listener = null;

	public WorkflowNotificationStatusMenuTableCellRenderer() {
		super();
		listener = new NotificationUpdateStatusListener();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.itim.ui.renderer.AbstractMenuTableCellRenderer#createPopupMenu(java.util.Locale,
	 *      java.lang.Object)
	 */
	protected WPopupMenu createPopupMenu(Locale locale, Object entity)
			throws ITIMUIException {
		// The entity must be a WorkflowNotificationTemplate, or this cast throws
		// ClassCastException.
		WorkflowNotificationTemplate template = (WorkflowNotificationTemplate) entity;
		MenuInfo menuInfo = new MenuInfo();
		if (template.isEnabled()) {
			// The item's command id and its NLS key use the same string, so the listener receives
			// "DISABLE" or "ENABLE".
			menuInfo.addChild(new MenuItemInfo("DISABLE",
					NLSUtils.getText(locale, "DISABLE")));
		} else {
			menuInfo.addChild(new MenuItemInfo("ENABLE",
					NLSUtils.getText(locale, "ENABLE")));
		}
		
		WPopupMenu popup = new WPopupMenu(menuInfo);
		popup.addCommandListener(listener);
		return popup;
	}
}
