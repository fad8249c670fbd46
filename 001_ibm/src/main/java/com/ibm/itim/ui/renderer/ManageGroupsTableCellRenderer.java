/*
 * Builds the popup menu shown beside each group row. Items are chosen from the logged-in account's
 * viewable tasks, the feature configuration and the group's own flags. init only stores the locale
 * and session wrapper. createPopupMenu reads the system from the session on every call, so task
 * visibility is checked each time a menu is built and is not cached at init. Each menu gets a new
 * GroupActionListener tied to a fixed result table model ID.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.FeatureConfiguration;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.group.GroupActionListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.components.menu.MenuInfo;
import com.ibm.psw.wcl.components.menu.MenuItemInfo;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.renderer.RendererException;

import java.util.Locale;

public class ManageGroupsTableCellRenderer extends AbstractHyperlinkWithMenuTableCellRenderer {

	/** The Locale used for text component labels */
	private Locale locale = null;
	
	/** The session wrapper holding the ItimSystem object */
	private SessionWrapper wrapper = null;
	
	/** The ItimSystem's viewableTasks, refreshed each time a popup menu is created */
	private View viewableTasks = null;
	
	/*
	 * @see com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer#init()
	 */
	protected void init( SessionWrapper session, Locale locale ) throws RendererException {
		
		this.locale = locale;
                this.wrapper = session;
	}
	
	/*
	 * @see com.ibm.itim.ui.renderer.AbstractHyperlinkWithMenuTableCellRenderer#createPopupMenu(java.lang.Object)
	 */
    protected WPopupMenu createPopupMenu(Object entity) throws ITIMUIException {
        // The entity must be a Group; any other type throws ClassCastException here.
        Group entityGroup = (Group)entity;
        boolean isManageable = entityGroup.isManageable();
        		      
		// Create the menu
		MenuInfo menuInfo = new MenuInfo();
        
        AbstractITIMManagerFactory amf = AbstractITIMManagerFactory.getFactory();
        FeatureConfiguration fc = amf.getFeatureConfiguration();
        ItimSystem sys = amf.getSystemInstance(wrapper.getSession());
        // Overwrites the field on every call; the field is read only within this method.
        viewableTasks = sys.getViewForLoggedInITIMAccount();
            
        // The view-members item appears only when the logged-in account can view the group
        // membership task.
        if ( viewableTasks.isTaskViewable( "MANAGE_SERVICES-GROUP_MEMBERSHIP" ) )
        {
            // Add the "View members" menu item if the task is available
            menuInfo.addChild(new MenuItemInfo("VIEW_MEMBERS",  NLSUtils.getText( locale, "GROUP_MANAGE_MEMBERS")));
        }
        
        // Only manageable groups get an add item. Both branches use the same label and differ only
        // in command name: ADD_ACCOUNTS when account-based group membership is enabled,
        // ADD_MEMBERS otherwise.
        if ( isManageable )
        {
            // Add the account menu item if account based group membership is enabled
            if ( fc.isSystemAccountBasedGroupMembershipEnabled() ) 
            {
                menuInfo.addChild(new MenuItemInfo("ADD_ACCOUNTS", NLSUtils.getText( locale, "GROUP_ADD_MEMBERS")));
            }
            
            // Otherwise, add the person menu item
            else
            {
                menuInfo.addChild(new MenuItemInfo("ADD_MEMBERS", NLSUtils.getText( locale, "GROUP_ADD_MEMBERS")));
            }
        }
        
        // Offered only when the recertification status task is viewable and both isEnrole and
        // isHostedEnrole are false for the group's service. getService is called twice, so it must
        // return non-null for such groups.
        if(viewableTasks.isTaskViewable( "MANAGE_SERVICES-ACCESS_RECERTIFICATION_STATUS" ) 
        		&& !entityGroup.getService().isEnrole() && !entityGroup.getService().isHostedEnrole()){
        	MenuItemInfo accessRecertStatusMenuItem = new MenuItemInfo("ACCESS_RECERT_STATUS", NLSUtils.getText( locale, "ACCESS_RECERT_STATUS") );
                
        	// The item is still shown when no access exists, but it is disabled.
        	if ( entityGroup.isAccessExisted() )
                {
                    accessRecertStatusMenuItem.setEnabled(true);                        
                }
                else
                {
                    accessRecertStatusMenuItem.setEnabled(false);
                }        	
              
                menuInfo.addChild(accessRecertStatusMenuItem); 
        }
        // The menu can be empty. For example, an unmanageable group whose account can view neither
        // task gets no items.
        WPopupMenu popup = new WPopupMenu(menuInfo);

        GroupActionListener actionListener = new GroupActionListener();
        // Each popup's listener is pointed at the result table model under this fixed ID.
        actionListener.setTableModelResultsID("id_result_table_model_group_filter" );
        popup.addCommandListener( actionListener );
        return popup;
    }

    /*
     * @see com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer#useDefaultLinkListener()
     */
    protected boolean useDefaultLinkListener() { 
        return true; 
    }
}
