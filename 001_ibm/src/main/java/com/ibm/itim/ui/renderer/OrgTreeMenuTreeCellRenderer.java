/*
 * Supplies the icon and right-click popup menu for each node of the organization structure tree,
 * working from the BusinessUnit behind the node. createImage accepts either a ContainerVO or a
 * bare BusinessUnit, and generateImage then picks an icon URL and localized alt text from the
 * unit's numeric type. createPopupMenu builds menus only for ContainerVO nodes. Type 0 gets a
 * single create-organization item, and every other type gets the same seven items. One
 * ManageOrgStructureListener, made in the constructor, handles the popup commands and is also
 * returned as the link listener.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.container.ContainerVO;
import com.ibm.itim.ui.listener.container.ManageOrgStructureListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.components.menu.MenuInfo;
import com.ibm.psw.wcl.components.menu.MenuItemInfo;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.markup.WImage;

import java.util.Locale;

/**
 * Handles rendering for the organization structure tree.
 * 
 */
public class OrgTreeMenuTreeCellRenderer extends AbstractMenuTreeCellRenderer {

	public static final String COPYRIGHT = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2006 "
		+ "The source code for this program is not published or otherwise "
		+ "divested of its trade secrets, irrespective of what has been "
		+ "deposited with the U.S. Copyright Office.";

	/**
	 * Icon URLs for business unit types 0 through 5, in the same order that generateImage switches
	 * on them.
	 */
	private static final String ROOT_URL = "/itim/console/html/images/home.gif";

	private static final String ORG_URL = "/itim/console/html/images/location2.gif";

	private static final String ORG_UNIT_URL = "/itim/console/html/images/organization.gif";

	private static final String BP_UNIT_URL = "/itim/console/html/images/partner.gif";

	private static final String LOCATION_URL = "/itim/console/html/images/location1.gif";
	
	private static final String ADMIN_DOMAIN_URL = "/itim/console/html/images/securityDomain.gif";

	/**
	 * Set once in the constructor; the same instance is attached to every popup menu this renderer
	 * builds.
	 */
	private ICommandListener listener = null;

	public OrgTreeMenuTreeCellRenderer() {
		super();
		this.listener = new ManageOrgStructureListener();
	}

	// Implementation method from the super class.
	@Override
	public WPopupMenu createPopupMenu(Locale locale, Object node) throws ITIMUIException {
		// Any other class of node, including null, gets no menu, because only ContainerVO carries
		// the BusinessUnit the menu depends on.
		if (! (node instanceof ContainerVO)) return null;
		
		ContainerVO containerVO = (ContainerVO)node;
		BusinessUnit businessUnit = containerVO.getBusinessUnit();
		MenuInfo menuInfo = new MenuInfo();
		
		// root
		if (0 == businessUnit.getType()) {
			// Each MenuItemInfo pairs a command name, given as its first argument, with the
			// localized label shown to the user.
			menuInfo
					.addChild(new MenuItemInfo("loadCreateOrg", NLSUtils.getText(locale, "CREATE_ORG")));
		}
		// all others' menu are the same 
		else {
			// Items keep insertion order: four create actions, then change, delete and transfer.
			menuInfo.addChild(new MenuItemInfo("loadCreateAdminDomain", NLSUtils.getText(locale,
					"CREATE_ADMIN_DOMAIN")));
			menuInfo.addChild(new MenuItemInfo("loadCreateBpUnit", NLSUtils.getText(locale, "CREATE_BP_UNIT")));
			menuInfo
					.addChild(new MenuItemInfo("loadCreateLocation", NLSUtils.getText(locale, "CREATE_LOCATION")));
			menuInfo
					.addChild(new MenuItemInfo("loadCreateOrgUnit", NLSUtils.getText(locale, "CREATE_ORG_UNIT")));
			menuInfo.addChild(new MenuItemInfo("loadChange", NLSUtils.getText(locale, "CHANGE")));
			menuInfo.addChild(new MenuItemInfo("loadDelete", NLSUtils.getText(locale, "DELETE")));
			menuInfo.addChild(new MenuItemInfo("moveOrg", NLSUtils.getText(locale, "TRANSFER")));
		}
		WPopupMenu popupMenu = new WPopupMenu(menuInfo);
		// Ties the command of every item in this menu to the shared ManageOrgStructureListener.
		popupMenu.addCommandListener(listener);
		return popupMenu;
	}

	// Implementation method from the super class.
	@Override
	public WImage createImage(Locale locale, Object node) throws ITIMUIException {
		// Stays null for any other node class, which makes generateImage return null.
		BusinessUnit businessUnit = null;
		if (node instanceof ContainerVO) {
			ContainerVO containerVO = ((ContainerVO)node);
			businessUnit = containerVO.getBusinessUnit();
		}
		else if (node instanceof BusinessUnit) {
			businessUnit = (BusinessUnit)node;
		}

		return generateImage(locale, businessUnit);
	}

	/**
	 * Returns null when businessUnit is null or its type is outside 0 to 5. For a type-4 unit, the
	 * URL is LOCATION_URL and the alt text is the localized LOCATION string. The unit's own name,
	 * set just below, is only a starting alt text that every matched case replaces.
	 */
	private WImage generateImage(Locale locale, BusinessUnit businessUnit) {
		WImage image = null;
		if (null != businessUnit) {
			image = new WImage();
            image.setAltText(businessUnit.getName());
            image.setBorder("0");
			
			switch (businessUnit.getType()) {
			case 0:
				image.setURL(ROOT_URL);
				image.setAltText(NLSUtils.getText(locale, "ROOT_ORG"));
				break;
			case 1:
				image.setURL(ORG_URL);
				image.setAltText(NLSUtils.getText(locale, "ORGANIZATION"));
				break;
			case 2:
				image.setURL(ORG_UNIT_URL);
				image.setAltText(NLSUtils.getText(locale, "ORG_UNIT"));
				break;
			case 3:
				image.setURL(BP_UNIT_URL);
				image.setAltText(NLSUtils.getText(locale, "BUSINESS_PARTNER_UNIT"));
				break;
			case 4:
				image.setURL(LOCATION_URL);
				image.setAltText(NLSUtils.getText(locale, "LOCATION"));
				break;
			case 5:
				image.setURL(ADMIN_DOMAIN_URL);
				image.setAltText(NLSUtils.getText(locale, "ADMIN_DOMAIN"));
				break;
			default:
				// An unknown type discards the image already built, so callers get null rather
				// than an image with a name but no URL.
				image = null;
			}
		}
		return image;
	}

	// Implementation method from the super class.
	@Override
	public ICommandListener getLinkListener() {
		return this.listener;
	}

	// Implementation method from the super class.
	@Override
	public boolean isHyperlinkRequired() {
		// Nodes are never marked as needing a hyperlink, although getLinkListener still returns
		// the listener.
		return false;
	}

}
