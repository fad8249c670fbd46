/*
 * Builds the Actions popup menu for credential pool search results. init must run before any menu
 * is requested. It creates the command listener and then one menu tree that holds only the tasks
 * the logged-in account may view, in table order. createPopupMenu wraps that same tree in a new
 * popup for every row, so all rows show identical items.
 */
package com.ibm.itim.ui.renderer.pim;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.pim.ManageCredentialPoolListener;
import com.ibm.itim.ui.renderer.AbstractHyperlinkWithMenuTableCellRenderer;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.pim.CredentialPoolFilterView;
import com.ibm.psw.wcl.components.menu.MenuInfo;
import com.ibm.psw.wcl.components.menu.MenuItemInfo;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.renderer.RendererException;

import java.util.Locale;

/**
 * Renderer for the Actions menu on the Credential Pool search results.
 */
public class ManageCredentialPoolsTableCellRenderer extends AbstractHyperlinkWithMenuTableCellRenderer {
    
    /**
     * Each pair is a task id that is checked for visibility and the key of that task's localized
     * label.
     */
    private static final String[][] TASK_INFOS = {
        {"MANAGE_CP-CHANGE_CREDENTIAL_POOL", "CHANGE"},
        {"MANAGE_CP-DELETE_CREDENTIAL_POOL", "DELETE"}, 
        {"MANAGE_CP-VIEW_POOL_CREDENTIALS", "VIEW_POOL_CREDENTIALS"}};

    private ManageCredentialPoolListener _menuListener;
    
    //the menu is built once and shared by all rows
    private MenuInfo _menuRoot;

    protected void init(SessionWrapper wrapper, Locale locale)
    throws RendererException {
        CredentialPoolFilterView view = (CredentialPoolFilterView) CredentialPoolFilterView.get(wrapper);        
        // The listener must exist before the menu is built, because each item's command name comes
        // from it.
        _menuListener = new ManageCredentialPoolListener(view);
        
        try {
            _menuRoot = createMenuRoot(wrapper, locale);
        } catch (ITIMUIException e) {
            // Wrapped so that a failure to read the account's view surfaces as a rendering error.
            throw new RendererException(e);
        }
        
        _uninitialized = false;
    }

    protected WPopupMenu createPopupMenu(Object entity)
    throws ITIMUIException {
        // The entity is ignored; every popup shares the single menu tree built in init.
        WPopupMenu menu = new WPopupMenu(_menuRoot);
        menu.addCommandListener(_menuListener);
        return menu;
    }
    
    protected boolean useDefaultLinkListener() {
    	return true;
    }

    private MenuInfo createMenuRoot(SessionWrapper wrapper, Locale locale)
    throws ITIMUIException {
        ItimSystem systemInstance = AbstractITIMManagerFactory.getFactory().getSystemInstance(wrapper.getSession());
        View viewableTasks = systemInstance.getViewForLoggedInITIMAccount();
        
        MenuInfo menuRoot = new MenuInfo();
        int nextItemIndex = 0;
        for (int i = 0; i < TASK_INFOS.length; i++) {
            String taskId = TASK_INFOS[i][0];
            String textKey = TASK_INFOS[i][1];
            // Example: if only the delete task is viewable, the menu holds a single Delete item.
            if ( viewableTasks.isTaskViewable(taskId) ) {
                MenuItemInfo menuItem = new MenuItemInfo(_menuListener.getCommandName(taskId), NLSUtils.getText(locale, textKey));
                menuRoot.addChild(menuItem);
                nextItemIndex++;
            }
        }
        return menuRoot;
    }
}
