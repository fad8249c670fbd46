/*
 * Supplies the tree cell renderer with the parts specific to access types. It builds a popup menu
 * that always offers create and adds change and delete below the root level. It also picks a root
 * or type icon by level and returns one shared link listener. The default is no hyperlink, but the
 * parent still links access types above level 0.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.access.AccessTypeVO;
import com.ibm.itim.ui.listener.system.ManageAccessTypesActionListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.components.menu.MenuInfo;
import com.ibm.psw.wcl.components.menu.MenuItemInfo;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.markup.WImage;

import java.util.Locale;

public class AccessTypeTreeMenuTreeCellRenderer extends
		AbstractMenuTreeCellRenderer {

	public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * The constructor creates this listener for hyperlinks only. Each popup menu gets its own new
	 * listener instance.
	 */
	private ICommandListener listener = null;

	private static final String ROOT_URL = "/itim/console/html/images/home.gif";

	private static final String TYPE_URL = "/itim/console/html/images/organization.gif";

	public AccessTypeTreeMenuTreeCellRenderer() {
		listener = new ManageAccessTypesActionListener();
	}

	@Override
	public WPopupMenu createPopupMenu(Locale locale, Object entity)
			throws ITIMUIException {
		// Any other entity gets no menu, and the parent then adds none.
		if (!(entity instanceof AccessTypeVO)) {
			return null;
		}

		AccessTypeVO container = (AccessTypeVO) entity;

		AccessType node = container.getAccessType();

		MenuInfo menuInfo = new MenuInfo();

		menuInfo.addChild(new MenuItemInfo(
				"id_page_system_manage_access_types_create", NLSUtils.getText(
						locale, "CREATE_ACCESS_TYPE")));

		// Level 0 is the root and offers only create. Level 1 or deeper adds change and delete,
		// giving three items.
		if (node.getLevel() > 0) {

			menuInfo.addChild(new MenuItemInfo(
					"id_page_system_manage_access_types_change", NLSUtils
							.getText(locale, "CHANGE")));

			menuInfo.addChild(new MenuItemInfo(
					"id_page_system_manage_access_types_delete", NLSUtils
							.getText(locale, "DELETE")));
		}

		WPopupMenu popupMenu = new WPopupMenu(menuInfo);
		popupMenu
				.addCommandListener(new ManageAccessTypesActionListener());

		return popupMenu;
	}

	@Override
	public WImage createImage(Locale locale, Object entity)
			throws ITIMUIException {
		AccessType at = null;
		// Either the value object or a bare access type is accepted. Any other entity leaves the
		// access type null, so no image is produced.
		if (entity instanceof AccessTypeVO) {
			AccessTypeVO accessType = (AccessTypeVO) entity;
			at = accessType.getAccessType();
		} else if (entity instanceof AccessType) {
			at = (AccessType) entity;
		}
		return generateImage(locale, at);
	}

	private WImage generateImage(Locale locale, AccessType at) {
		WImage image = null;

		if (at != null) {
			image = new WImage();
			image.setAltText(at.getName());
			image.setBorder("0");

			// Level 0 gets the root icon and its localized alt text. Level 1 and any deeper level,
			// for example 3, get the type icon.
			switch (at.getLevel()) {
			case 0:
				image.setURL(ROOT_URL);
				image.setAltText(NLSUtils.getText(locale,
						"ROOT_ACCESS_TYPE"));
				break;
			case 1:
				image.setURL(TYPE_URL);
				image.setAltText(NLSUtils
						.getText(locale, "ACCESS_TYPE"));
				break;
			default:
				// make the default a Type
				image.setURL(TYPE_URL);
				image.setAltText(NLSUtils
						.getText(locale, "ACCESS_TYPE"));
				break;
			}
		}
		return image;
	}

	@Override
	public ICommandListener getLinkListener() {
		return listener;
	}

	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.renderer.AbstractMenuTreeCellRenderer#isHyperlinkRequired()
	 */
	@Override
	public boolean isHyperlinkRequired() {
		// Returning false still leaves access types above level 0 as links, because the parent
		// forces it.
		return false;
	}
}
