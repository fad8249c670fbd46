/*
 * Builds the Actions popup menu for credential search results, rebuilding it for each row because
 * the items depend on the credential's state. init stores the session wrapper and locale and
 * creates the command listener; it must run before createPopupMenu, which uses all three.
 * createPopupMenu picks a builder based on checkout state. Each builder resets the four item-index
 * fields, builds the menu from the tasks the logged-in account may view, and then disables items
 * by index. The index fields are shared instance state rewritten on every build, so they describe
 * only the most recently built menu.
 */
package com.ibm.itim.ui.renderer.pim;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.pim.ManageCredentialVaultListener;
import com.ibm.itim.ui.renderer.AbstractHyperlinkWithMenuTableCellRenderer;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.pim.CredentialFilterView;
import com.ibm.psw.wcl.components.menu.MenuInfo;
import com.ibm.psw.wcl.components.menu.MenuItemInfo;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.renderer.RendererException;

import java.util.Locale;

/**
 * Renderer for the Actions menu on the Credentials search results.
 */
public class ManageCredentialsTableCellRenderer extends AbstractHyperlinkWithMenuTableCellRenderer {
    
    /**
     * Table order sets item positions; Connect and Disconnect never both appear in the same menu.
     */
    private static final String[][] TASK_INFOS = {
        {"MANAGE_CV-CHANGE_CREDENTIAL_PROPERTIES", "CHANGE"},
        {"MANAGE_CV-REMOVE", "DELETE"},
        {"MANAGE_CV-REGISTER_PASSWORD", "REGISTER_PASSWORD"},
        {"MANAGE_CV-VIEW_PASSWORD_HISTORY", "VIEW_PASSWORD_HISTORY"},
        {"MANAGE_CV-CHECKIN_FOR_OTHERS", "CHECK_IN"},
        {"MANAGE_CV-CONNECT", "CONNECT_CREDENTIAL"},
        {"MANAGE_CV-DISCONNECT", "DISCONNECT_CREDENTIAL"} 
        };

    private ManageCredentialVaultListener _menuListener;
    
    /**
     * Positions of items in the last built menu, or -1 when that item is absent.
     */
    private int _removeFromVaultMenuIndex = -1;
    private int _checkInCredMenuIndex = -1;
    private int _connectCredMenuIndex = -1;
    private int _disconnectCredMenuIndex = -1;
    
    /**
     * Kept from init because menus are built later, one per row, when only the entity is passed
     * in.
     */
    private SessionWrapper wrapper = null;
    private Locale locale = null;
    
    protected void init(SessionWrapper wrapper, Locale locale)
    throws RendererException {
        CredentialFilterView view = (CredentialFilterView) CredentialFilterView.get(wrapper);        
        _menuListener = new ManageCredentialVaultListener(view);
        this.wrapper = wrapper;
        this.locale = locale;
        _uninitialized = false;
    }

    protected WPopupMenu createPopupMenu(Object entity)
    throws ITIMUIException {
        // The entity must be a Credential; any other type throws ClassCastException.
        Credential credential = (Credential) entity;
        
        MenuInfo menuRoot = null;
        
        // A checked-out credential gets a menu with Remove disabled; any other credential gets one
        // with Check In disabled.
        if(credential.isCheckedOut()) {
            menuRoot = createCheckoutMenuInfo( credential);
        } else {
            menuRoot = createCredMenuInfo( credential );
        }
        
        // The builders reset the indices before building, so a negative index means that item is
        // not in this menu and nothing is disabled.
        if(credential.hasAccount()) {
            if( _connectCredMenuIndex>=0 ) { 
                MenuItemInfo connect = (MenuItemInfo)menuRoot.getChild( _connectCredMenuIndex );
                connect.setEnabled(false);
            }
            
        } else {
            if( _disconnectCredMenuIndex>=0) {
                MenuItemInfo disconnect = (MenuItemInfo)menuRoot.getChild( _disconnectCredMenuIndex );
                disconnect.setEnabled( false );
            }
        }
                
        WPopupMenu menu = new WPopupMenu(menuRoot);
        menu.addCommandListener(_menuListener);
        return menu;
    }
    
    protected boolean useDefaultLinkListener() {
    	return true;
    }

    private MenuInfo createMenuRoot(SessionWrapper wrapper, Locale locale, Credential credential)
    throws ITIMUIException {
        ItimSystem systemInstance = AbstractITIMManagerFactory.getFactory().getSystemInstance(wrapper.getSession());
        View viewableTasks = systemInstance.getViewForLoggedInITIMAccount();

        MenuInfo menuRoot = new MenuInfo();
                
        // Example with every task viewable: Change 0, Remove 1, Register Password 2, View Password
        // History 3, Check In 4, Disconnect 5, so the remove, check-in and disconnect indices
        // become 1, 4 and 5.
        if(credential.hasAccount()) { //credential linked to an account
            int nextItemIndex = 0;
            for (int i = 0; i < TASK_INFOS.length; i++) {
                String taskId = TASK_INFOS[i][0];
                String textKey = TASK_INFOS[i][1];
                if ( viewableTasks.isTaskViewable(taskId) ) {
                    MenuItemInfo menuItem = new MenuItemInfo(_menuListener.getCommandName(taskId), NLSUtils.getText(locale, textKey));
                    
                    // nextItemIndex counts only added items, so the recorded value equals the
                    // position the item takes.
                    if( taskId.equals("MANAGE_CV-REMOVE" ) )  _removeFromVaultMenuIndex = nextItemIndex;
                    else if( taskId.equals("MANAGE_CV-CHECKIN_FOR_OTHERS" )  ) _checkInCredMenuIndex = nextItemIndex;
                    else if( taskId.equals("MANAGE_CV-DISCONNECT" )  ) _disconnectCredMenuIndex = nextItemIndex;
                    
                    //a linked credential gets no Connect item
                    if(taskId != "MANAGE_CV-CONNECT") {
                    	// Because Connect comes before Disconnect in the table, skipping Connect
                    	// gives Disconnect the position Connect would otherwise have had.
                    	menuRoot.addChild(menuItem);
                    	nextItemIndex++;
                    }
                }
            }
        } else { //credential NOT linked to an account
            // Example with every task viewable: the same first five items, then Connect at 5;
            // Disconnect is left out.
            int nextItemIndex = 0;
            for (int i = 0; i < TASK_INFOS.length; i++) {
                String taskId = TASK_INFOS[i][0];
                String textKey = TASK_INFOS[i][1];
                if ( viewableTasks.isTaskViewable(taskId) ) {
                    MenuItemInfo menuItem = new MenuItemInfo(_menuListener.getCommandName(taskId), NLSUtils.getText(locale, textKey));
                    
                    if( taskId.equals("MANAGE_CV-REMOVE" ) )  _removeFromVaultMenuIndex = nextItemIndex;
                    else if( taskId.equals("MANAGE_CV-CHECKIN_FOR_OTHERS" )  ) _checkInCredMenuIndex = nextItemIndex;
                    else if( taskId.equals("MANAGE_CV-CONNECT")  ) _connectCredMenuIndex = nextItemIndex;
                    // An unlinked credential gets no Disconnect item, so its index stays -1.
                    if(taskId != "MANAGE_CV-DISCONNECT") {
                    	menuRoot.addChild(menuItem);
                    	nextItemIndex++;
                    }
                }
            }
        }
        return menuRoot;
    }    
    
    private MenuInfo createCredMenuInfo(Credential credential) throws ITIMUIException{
        // Resetting first keeps indices from a previous credential's menu from pointing at the
        // wrong item.
        _removeFromVaultMenuIndex = -1;
        _checkInCredMenuIndex = -1;
        _connectCredMenuIndex = -1;
        _disconnectCredMenuIndex = -1;
        
        MenuInfo menuInfo = createMenuRoot(wrapper, locale, credential);
        
        if(_checkInCredMenuIndex >= 0 )
        {
            MenuItemInfo checkInCred = (MenuItemInfo)menuInfo.getChild( _checkInCredMenuIndex );
            checkInCred.setEnabled(false);
        }
        
        return menuInfo;
    }
    private MenuInfo createCheckoutMenuInfo(Credential credential) throws ITIMUIException{
        _removeFromVaultMenuIndex = -1;
        _checkInCredMenuIndex = -1;
        _connectCredMenuIndex = -1;
        _disconnectCredMenuIndex = -1;
        
        
        MenuInfo menuInfo = createMenuRoot(wrapper, locale, credential);
        if(_removeFromVaultMenuIndex >= 0 )  {
            MenuItemInfo removeFromVault = (MenuItemInfo)menuInfo.getChild( _removeFromVaultMenuIndex );
            removeFromVault.setEnabled( false );        }
        return menuInfo;
    }
    
}
