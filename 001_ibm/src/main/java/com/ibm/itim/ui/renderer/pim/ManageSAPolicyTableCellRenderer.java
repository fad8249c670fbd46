/*
 * Builds the Actions popup menu for the shared access policy table. init must run before any popup
 * is requested. It creates the command listener and then, once, a menu tree holding the change and
 * delete tasks the logged-in account may view. Each call to createPopupMenu wraps that same tree
 * in a new popup with the listener, so every row shows the same items.
 */
package com.ibm.itim.ui.renderer.pim;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.pim.ManageSharedAccessPolicyListener;
import com.ibm.itim.ui.renderer.AbstractHyperlinkWithMenuTableCellRenderer;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyFilterView;
import com.ibm.psw.wcl.components.menu.MenuInfo;
import com.ibm.psw.wcl.components.menu.MenuItemInfo;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.renderer.RendererException;

import java.util.Locale;

/**
 * Renderer for the Actions menu on the Shared Access Policy table.
 */
public class ManageSAPolicyTableCellRenderer extends AbstractHyperlinkWithMenuTableCellRenderer {
    
    /**
     * Pairs of task id and localized-label key, added to the menu in this order.
     */
    private static final String[][] TASK_INFOS = {
        {"MANAGE_SAP-CHANGE_POLICY", "CHANGE"},
        {"MANAGE_SAP-DELETE_POLICY", "DELETE"}, 
        };

    private ManageSharedAccessPolicyListener _menuListener;
    private MenuInfo _menuRoot;
    
    protected void init(SessionWrapper wrapper, Locale locale)
    throws RendererException {
        // The listener is created first because createMenuRoot asks it for each item's command
        // name.
        _menuListener = new ManageSharedAccessPolicyListener(SharedAccessPolicyFilterView.get(wrapper));
        try {
            _menuRoot = createMenuRoot(wrapper, locale);
        } catch (ITIMUIException e) {
            // Wrapped so that failures reading the account's view surface as a rendering error.
            throw new RendererException(e);
        }
        _uninitialized = false;
    }

    /*
     * @see AbstractHyperlinkWithMenuTableCellRenderer#createPopupMenu(java.lang.Object)
     */
    protected WPopupMenu createPopupMenu(Object entity)
    throws ITIMUIException {
        // The entity is ignored; the menu does not vary from one policy to another.
        WPopupMenu menu = new WPopupMenu(_menuRoot);
        menu.addCommandListener(_menuListener);
        return menu;
    }
    
    protected boolean useDefaultLinkListener() {
    	return true;
    }

    /*
     * MenuItem: Change, Delete
     */
    private MenuInfo createMenuRoot(SessionWrapper wrapper, Locale locale)
    throws ITIMUIException {
        ItimSystem systemInstance = AbstractITIMManagerFactory.getFactory().getSystemInstance(wrapper.getSession());
        View viewableTasks = systemInstance.getViewForLoggedInITIMAccount();
        
        MenuInfo menuRoot = new MenuInfo();
        int nextItemIndex = 0;
        for (int i = 0; i < TASK_INFOS.length; i++) {
            String taskId = TASK_INFOS[i][0];
            String textKey = TASK_INFOS[i][1];
            // Only viewable tasks are added, so the menu can hold zero, one or both items; with
            // none visible, the popup is empty.
            if ( viewableTasks.isTaskViewable(taskId) ) {
                MenuItemInfo menuItem = new MenuItemInfo(_menuListener.getCommandName(taskId), NLSUtils.getText(locale, textKey));
                menuRoot.addChild(menuItem);
                nextItemIndex++;
            }
        }
        return menuRoot;
    }
}
