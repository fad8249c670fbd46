/*
 * Builds the popup menu for an organizational role row, with labels in the locale stored by init.
 * Change, delete, transfer, view members and the provisioning policy item appear for every role.
 * Roles that are not dynamic also get child-role and add items, and the sub-role read and write
 * access of the role decides which of these are enabled. Each menu gets its own new
 * OrgRoleActionListener.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.OrgRoleAttributeAccess;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.role.OrgRoleActionListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.components.menu.MenuInfo;
import com.ibm.psw.wcl.components.menu.MenuItemInfo;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.renderer.RendererException;

import java.util.Locale;

public class ManageOrgRolesTableCellRenderer extends AbstractHyperlinkWithMenuTableCellRenderer {
	
	private Locale locale = null;
	
	protected void init( SessionWrapper wrapper, Locale locale ) throws RendererException {
		this.locale = locale;
	}

	protected WPopupMenu createPopupMenu(final Object entity)
		throws ITIMUIException {
		
		// The entity must be an OrgRole; any other type throws ClassCastException.
		OrgRole entityOrgRole = (OrgRole)entity;
		
		MenuInfo menuInfo = new MenuInfo();
		
		MenuItemInfo loadChange = new MenuItemInfo( "orgrolechange", NLSUtils.getText( locale, "CHANGE" ) );
		menuInfo.addChild( loadChange );
		MenuItemInfo loaddelete = new MenuItemInfo( "orgroledelete", NLSUtils.getText( locale, "DELETE" ) );
		menuInfo.addChild( loaddelete );
		MenuItemInfo moveOrgRole = new MenuItemInfo( "orgrolemove", NLSUtils.getText( locale, "TRANSFER" ) );
                menuInfo.addChild( moveOrgRole );

                // Add the View Members menu item
                menuInfo.addChild(new MenuItemInfo("viewMembers", NLSUtils.getText(locale, "ROLE_MANAGE_MEMBERS")));
                
        // Dynamic roles skip the three items below entirely, so their menu has five items; other
        // roles have eight.
        if ( !entityOrgRole.isDynamicRole())
        {  
            OrgRoleAttributeAccess orgRoleAccessInfo = entityOrgRole.getAttributeAccess();
            MenuItemInfo manageChildRoles, addMembers, addSubRoles;
            // Manage Child Roles info
            manageChildRoles = new MenuItemInfo("manageChildRoles", NLSUtils.getText(locale, "ROLE_MANAGE_CHILD_ROLES" ));
            menuInfo.addChild( manageChildRoles );
            // The item stays in the menu but is disabled when sub-roles are not readable.
            if (!orgRoleAccessInfo.isSubRolesReadable()) {
                manageChildRoles.setEnabled(false);            
            }	 
            //Add members info
            addMembers = new MenuItemInfo("addMembers", NLSUtils.getText(locale, "ROLE_MEMBERS_ADD" ));
            menuInfo.addChild(addMembers);
          
            //Add sub-roles info
            addSubRoles = new MenuItemInfo("addSubRoles", NLSUtils.getText(locale, "ROLE_MEMBER_ROLES_ADD" ));
            // Needs both read and write on sub-roles. For example, readable but not writable gives
            // a disabled item.
            if (! orgRoleAccessInfo.isSubRolesWritable() || !orgRoleAccessInfo.isSubRolesReadable()) {
                addSubRoles.setEnabled(false);            
            }	 
            menuInfo.addChild(addSubRoles);
        }
        // The provisioning policy menu item is always added
        MenuItemInfo menuItemInfo = new MenuItemInfo("MANAGE_POLICIES-MANAGE_PROVISIONING_POLICIES", NLSUtils.getText(locale, "MANAGE_ROLE_POLICIES" ) );
        menuInfo.addChild( menuItemInfo );
		WPopupMenu popup = new WPopupMenu(menuInfo);
		
		OrgRoleActionListener actionListener = new OrgRoleActionListener();
		popup.addCommandListener( actionListener );
		
		return popup;
	}

	protected boolean useDefaultLinkListener() { return true; }

}
