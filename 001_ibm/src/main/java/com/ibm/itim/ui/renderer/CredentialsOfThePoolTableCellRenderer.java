/*
 * Builds the popup action menu shown for each account row of a credential pool table. init
 * prepares three menu roots from the same list of viewable tasks, one each for check-in, add to
 * vault and neither. It then disables in each root the items that do not apply, using the item
 * positions that createMenuRoot records. createPopupMenu picks one of these shared roots per
 * account and wraps it in a new WPopupMenu with the same listener. So init must run before
 * createPopupMenu, and _menuListener must exist before createMenuRoot asks it for command names.
 */
package com.ibm.itim.ui.renderer;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.pim.ViewCredentialsOfThePoolButtonListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.pim.CredentialsOfThePoolFilterView;
import com.ibm.psw.wcl.components.menu.MenuInfo;
import com.ibm.psw.wcl.components.menu.MenuItemInfo;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.renderer.RendererException;

import java.util.Locale;

public class CredentialsOfThePoolTableCellRenderer extends AbstractHyperlinkWithMenuTableCellRenderer {
    
    /**
     * Each pair is a task id and the resource key of its menu label; this order is the order of
     * the menu items.
     */
    private static final String[][] TASK_INFOS = {{ "MANAGE_CV-CHECKIN_FOR_OTHERS", "CHECK_IN" },  //$NON-NLS-1$//$NON-NLS-2$
        {"MANAGE_CV-ADD_TO_VAULT", "ADD_TO_VAULT"}, }; //$NON-NLS-1$//$NON-NLS-2$
    
    
    private ViewCredentialsOfThePoolButtonListener _menuListener;
    
    private MenuInfo _inactiveMenuRoot;

    private MenuInfo _activeAddToVaultroot;
    
    private MenuInfo _activeCheckInroot;
    
    /**
     * Positions of the check-in and add-to-vault items among the menu children; -1 means the task
     * was not added, and init then skips disabling it.
     */
    private int _itimServiceCheckInMenuIndex;
    
    private int _addToVaultmenuIndex =-1;
    
    public CredentialsOfThePoolTableCellRenderer(){
        _itimServiceCheckInMenuIndex = -1;
    }

    protected WPopupMenu createPopupMenu(Object entity) throws ITIMUIException {
        Credential cred = null;
        MenuInfo menuRoot = null;
        WPopupMenu menu = null;
        boolean isCredCheckedOut = false;
        final Account account = (Account) entity;
        
        // The credential is fetched only when it is in the vault, so an account outside the vault
        // counts as not checked out.
        if(account.isCredentialInVault()){
            cred = account.getCredential();
        }
        
        isCredCheckedOut = cred!= null && cred.isCheckedOut();
        // Check-in applies to an active, non-Individual account whose vaulted credential is
        // checked out, and add-to-vault to an active, non-Individual account with nothing in the
        // vault. Every other case, including a vaulted credential that is not checked out, gets
        // the root with both items disabled.
        if (account.isActive() && !(account.getOwnershipType().getName().equalsIgnoreCase("Individual"))
            && account.isCredentialInVault() && isCredCheckedOut) {
            menuRoot = _activeCheckInroot;
        } else if (account.isActive() && !(account.getOwnershipType().getName().equalsIgnoreCase("Individual"))
            && !account.isCredentialInVault()) {
            menuRoot = _activeAddToVaultroot;
        } else
            menuRoot = _inactiveMenuRoot;
        
        menu = new WPopupMenu(menuRoot);
        menu.addCommandListener(_menuListener);
        
        return menu;
    }

    protected void init(SessionWrapper wrapper, Locale locale) throws RendererException {
        // The listener is created first because createMenuRoot uses it to build each item's
        // command name.
        _menuListener = new ViewCredentialsOfThePoolButtonListener((CredentialsOfThePoolFilterView) CredentialsOfThePoolFilterView.get(wrapper));
        
        try {
            _activeCheckInroot = createMenuRoot(wrapper,locale);
            _inactiveMenuRoot = createMenuRoot(wrapper, locale);
            _activeAddToVaultroot = createMenuRoot(wrapper,locale);
        } catch (ITIMUIException e) {
            throw new RendererException(e);
        }
        
        
        // Each createMenuRoot call rewrites the index fields, so these come from the last call;
        // check-in stays enabled only in _activeCheckInroot.
        if (_itimServiceCheckInMenuIndex >= 0) {
            ((MenuItemInfo) _inactiveMenuRoot.getChild(_itimServiceCheckInMenuIndex)).setEnabled(false);
            ((MenuItemInfo) _activeAddToVaultroot.getChild(_itimServiceCheckInMenuIndex)).setEnabled(false);

        }
        
        // Likewise, add-to-vault stays enabled only in _activeAddToVaultroot.
        if(_addToVaultmenuIndex >= 0){
            ((MenuItemInfo) _inactiveMenuRoot.getChild(_addToVaultmenuIndex)).setEnabled(false);
            ((MenuItemInfo) _activeCheckInroot.getChild(_addToVaultmenuIndex)).setEnabled(false);
        }
        
       // Reached only when all three roots were built and adjusted, since a failure above throws
       // first.
       _uninitialized = false;
    }

   protected boolean useDefaultLinkListener() {
        return false;
    }
    
    
   private MenuInfo createMenuRoot(SessionWrapper wrapper, Locale locale) throws ITIMUIException {
       final ItimSystem systemInstance = AbstractITIMManagerFactory.getFactory().getSystemInstance(wrapper.getSession());
       final View viewableTasks = systemInstance.getViewForLoggedInITIMAccount();

       MenuInfo menuRoot = new MenuInfo();
       MenuItemInfo menuItem;
       String taskId;
       String textKey;
       // Counts only the tasks the logged-in account may view, so each index is a position among
       // the added children; e.g. if check-in is not viewable, add-to-vault gets index 0 and the
       // check-in index keeps its earlier value.
       int nextItemIndex = 0;

       for (int i = 0; i < TASK_INFOS.length; i++) {
           taskId = TASK_INFOS[i][0];
           textKey = TASK_INFOS[i][1];
           if (viewableTasks.isTaskViewable(taskId)) {
               menuItem = new MenuItemInfo(_menuListener.getCommandName(taskId), NLSUtils.getText(locale, textKey));
               menuRoot.addChild(menuItem);
               // Comparing with the overridable ids lets a subclass change them; an id that
               // matches neither records no index.
               if (taskId.equals(getCheckInTaskId())) {
                   _itimServiceCheckInMenuIndex = nextItemIndex;
               } else if (taskId.equals(getAddToVaultId())){
                   _addToVaultmenuIndex = nextItemIndex;
               }
               
               nextItemIndex++;
           }
       }
       
       return menuRoot;
   }
   
   /**
    * This method allows subclasses to override the task id that represents the "Check In" task. If
    * the subclass does not override this method, the default task id is returned.
    * 
    * @return the task id representing the "Check In" task
    */
   protected String getCheckInTaskId() {
       return "MANAGE_CV-CHECKIN_FOR_OTHERS"; //$NON-NLS-1$
   }
   
   protected String getAddToVaultId(){
       return "MANAGE_CV-ADD_TO_VAULT"; //$NON-NLS-1$
   }
   

}
