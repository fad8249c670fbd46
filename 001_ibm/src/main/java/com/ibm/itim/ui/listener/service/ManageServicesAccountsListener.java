/*
 * Handles commands from the accounts page of one service. Refresh reloads the table. A hyperlink
 * click either runs the change-account task for an owned account or opens account details for an
 * unowned one. Add to vault checks every selected account first and blocks the whole request if
 * any problem is found. Any other command goes to the base class, but first one of three flags may
 * be set; these flags change what getSelectedResourceList returns to the task handler chosen by
 * getTaskHandler. The flags stay set only while that base call runs and are cleared right after
 * it.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.account.AbstractManageAccountsListener;
import com.ibm.itim.ui.listener.account.AccountDetailsLinkListener;
import com.ibm.itim.ui.listener.account.AddCredentialToVaultListener;
import com.ibm.itim.ui.listener.account.AssignAccountSelectAccountListener;
import com.ibm.itim.ui.listener.account.OrphanAccountSelectAccountListener;
import com.ibm.itim.ui.listener.account.RequestAccountByServiceSelectServiceListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.service.ManageServicesAccountsView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class to handle user actions on the Manage Services (From Service View) Accounts page. The user
 * may press table buttons to manage the selected accounts manually, send requests to have
 * accounts added, change the status of accounts, etcetera.
 *
 */
public class ManageServicesAccountsListener extends AbstractManageAccountsListener
{

    private static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) "
	    + "COPYRIGHT IBM Corp. 2005 The source code for this program is not published "
	    + "or otherwise divested of its trade secrets, irrespective of what has been "
	    + "deposited with the U.S. Copyright Office.";

    private static final Logger LOGGER = Logger.getLogger(ManageServicesAccountsListener.class
	    .getPackage().getName());

    /**
     * Supplies the service, results table, message box, title and URL that the handlers below rely
     * on.
     */
    private ManageServicesAccountsView _view;

    /**
     * The three flags are true only while super.handleEvent runs, and at most one of them is set
     * for a given command.
     */
    private boolean _returnServiceAsSelected;
    private boolean _returnOwnerAsSelected;

    private boolean _returnOwnerAndAccountAsSelected;

    /**
     * Built once with the view's title and URL; its account list is replaced before each use.
     */
    private AccountDetailsLinkListener _detailsLinkListener;

    public ManageServicesAccountsListener(ManageServicesAccountsView view)
    {
	    super(3);
	    _view = view;
	    _returnServiceAsSelected = false;
	    _returnOwnerAsSelected = false;
	    _returnOwnerAndAccountAsSelected = false;
	    _detailsLinkListener = new AccountDetailsLinkListener(null, _view.getTitle(), _view.getUrl());
    }

    /**
	 * Handles events fired by HTML controls on the page. Redirect to another page, intercepts
	 * the values of the input fields.
	 * 
	 */
    public void handleEvent(CommandEvent ce)
    {
	    // Messages left from the previous command are removed before this one is handled.
	    clearMessageBox();
	    String commandName = ce.getCommandName();
        LOGGER.finest("Command event: " + commandName);

	    if (commandName.equals("refresh"))
	    {
	        try
	        {
		        _view.refreshAccountsTable(ce);
	        }
	        catch (ITIMUIException e)
	        {
		        // A failed refresh goes to the error page instead of the message box.
		        forwardToErrorPage(ce, e);
	        }
	    }
	    else if (ce.getSource() instanceof WHyperlink)
	    {
	        try
	        {
                // For a hyperlink, the selected resource list holds the clicked row's account, and
                // only its first entry is used.
                Account account = (Account) getSelectedResourceList(ce.getSource()).get(0);
                    if (account.hasOwner())
                    {
        	            // An owned account is handled as if the Change Account task had been
        	            // pressed: the event is rebuilt with that task's command name and given to
        	            // the base class.
        	            ce = new CommandEvent(ce.getSource(), ce.getTriggerContext(),
        	                getCommandName("MANAGE_SERVICES-CHANGE_ACCOUNT"));
        	            super.handleEvent(ce);
                }
                else
                {
                    // An unowned account opens its details page, using the full result list held
                    // by the shared FilterCommandListener.
                    _detailsLinkListener.setAccountList(FilterCommandListener.getInstance()
	                        .getResultsList(sessionWrapper));
                    _detailsLinkListener.commandPerformed(ce);
                }
	        }
	        catch (ITIMUIException e)
	        {
		        // Link errors are shown in the page's message box rather than on an error page.
		        addMessageInfoForException(e, locale);
	        }
	    }
	    
        else if (commandName.equals(getCommandName("MANAGE_CV-ADD_TO_VAULT")))
        {
            try
            {
                // Count selected accounts that cannot go to the vault, are already in it, or may not be added
                List<Account> resourceList = super.getSelectedResourceList(ce.getSource());
                int numberOfInvalidAccounts = 0;
                int credentialAlreadyInVault = 0; 
                boolean allSelectedAlreadyInVault = false;
                List<String> unauthorizedList = new ArrayList<String>();
                for (int i = 0; i < resourceList.size(); i++)
                {
                    Account account = resourceList.get(i);  
                    // An account counts as invalid if any one of these holds: it has no owner DN,
                    // it is inactive, it is an ITIM account, or its ownership type is named
                    // "Individual". One account can also add to the vault and unauthorized
                    // counters.
                    if ((account.getOwnerDN() == null || !account.isActive() || account.isITIMAccount() || account.getOwnershipType().getName().equals("Individual")))
                    {
                        numberOfInvalidAccounts++;
                    }
                    if (account.isCredentialInVault())
                    {
                        credentialAlreadyInVault++;          
                    }
                    if(!account.isAddToVaultAllowed()){
                    	unauthorizedList.add(account.getUserId());
                    }
                }
                // The flag is set only when every selected account is already in the vault. With 3
                // selected and 2 in the vault it stays false. With an empty selection, 0 equals 0,
                // so it becomes true.
                if (credentialAlreadyInVault == resourceList.size())
                {
                    allSelectedAlreadyInVault = true;
                }
                // Any single problem stops the whole request; only a fully valid selection reaches
                // the base class.
                if (numberOfInvalidAccounts > 0 || allSelectedAlreadyInVault || (unauthorizedList.size() > 0))
                {
                    ITIMUIException err = null;
                    // The invalid-count message is shown before the already-in-vault one, and the
                    // two never appear together. The unauthorized message is added on its own, so
                    // at most two messages are shown.
                    if (numberOfInvalidAccounts > 0)
                    {
                        // The count is passed as text, so 2 invalid accounts give the argument
                        // "2".
                        err = new ITIMUIException("INVALID_FOR_VAULT", new String[]{new Integer(numberOfInvalidAccounts).toString()});
                        super.addMessageInfoForException(err, ce.getTriggerContext().getLocale());
                    }
                    else if (allSelectedAlreadyInVault)
                    {
                        err = new ITIMUIException("CREDENTIAL_ALREADY_IN_VAULT", new String[]{});
                        super.addMessageInfoForException(err, ce.getTriggerContext().getLocale());
                    }
                    if (unauthorizedList.size() > 0){
                    	// Up to 10 unauthorized user IDs use the items message, and 11 or more use
                    	// the number message with their number.
                    	if(unauthorizedList.size() <= 10)
                    	{
                    		Object[] args = { NLSUtils.getText(locale, "ADD_TO_VAULT") , getInset(unauthorizedList)};
                    		err = new ITIMUIException("ERROR_NOT_AUTHORIZED_ACCOUNT_ITEMS", args);
                    		super.addMessageInfoForException(err, ce.getTriggerContext().getLocale());
                    	}
                    	else
                    	{
                    		// With 12 unauthorized accounts, the second argument is "12" and no
                    		// user IDs are listed.
                    		Object[] args = { NLSUtils.getText(locale, "ADD_TO_VAULT") , new Integer(unauthorizedList.size()).toString()};
                    		err = new ITIMUIException("ERROR_NOT_AUTHORIZED_ACCOUNT_NUMBER", args);
                    		super.addMessageInfoForException(err, ce.getTriggerContext().getLocale());
                    	}
                    }
                }
                else
                {
                    super.handleEvent(ce);
                }
            }
            catch (ITIMUIException e)
            {
                // Errors from reading the selection or account data forward to the error page.
                forwardToErrorPage(ce, e);
            }
        }
	    else
	    {
	        if (commandName.equals(getCommandName("MANAGE_SERVICES-REQUEST_ACCOUNT")))
	        {
                // Request Account works on the service, so getSelectedResourceList returns the
                // view's service instead of the selected accounts.
                _returnServiceAsSelected = true;
            }
	        else if (commandName.equals(getCommandName("MANAGE_SERVICES_ACCOUNTS-CHANGE_PASSWORD")))
	        {
                SystemProperties systemProps = null;
                Account selectedAccount = null;
                String selectedAccountOwnershipType = null;
                boolean isAccountExcludedFromPasswordSynch = false;
                
                // A failed lookup is only logged, so the values that were not read stay null or
                // false and the test below decides with them.
                try
                {
                    systemProps = modelFactory.getSystemInstance(sessionWrapper.getSession()).getSystemProperties();
                    List<Account> accountList = super.getSelectedResourceList(ce.getSource());
                    selectedAccount = accountList.get(0);
                    selectedAccountOwnershipType = selectedAccount.getOwnershipType().getName();
                    isAccountExcludedFromPasswordSynch = selectedAccount.isExcludeFromSynchPassword();
                }
                catch (ITIMUIException e)
                {
                    LOGGER.log(Level.WARNING, "ERROR_ACCESSING_PROPERTY", e);
                }
	            // The owner and the account are both passed when password sync is off, the account
	            // is excluded from sync, the ownership type is unknown, or the type is not
	            // "Individual". For example, an Individual account that is not excluded, with sync
	            // allowed, passes only the owner. If the properties could not be read but the type
	            // is Individual and the account is not excluded, only the owner is passed as well.
	            if((systemProps != null && (!systemProps.isPwdSyncAllowed() || isAccountExcludedFromPasswordSynch)) || (selectedAccountOwnershipType == null) || (!selectedAccountOwnershipType.equalsIgnoreCase("Individual")))
	            {
                    _returnOwnerAndAccountAsSelected = true;
	            }
	            else
	            {
                    _returnOwnerAsSelected = true;
	            }
	        }
	        // The flags are cleared after the base call, so later selections from this listener go
	        // back to the base behaviour.
	        super.handleEvent(ce);
            _returnServiceAsSelected = false;
            _returnOwnerAsSelected = false;
            _returnOwnerAndAccountAsSelected = false;
	    }
    }

    /**
     * Returns the handler for the task named by the command, or null if there is none.
	 * 
	 */
    protected ITIMUIBase getTaskHandler(CommandEvent ce)
    {
        ITIMUIBase handler = null;
        // The trigger context's locale is used for the change and delete handlers.
        Locale locale = ce.getTriggerContext().getLocale();
        // Commands whose task id is not listed below get a null handler.
        String taskId = getTaskId(ce.getCommandName());
        if (taskId.equals("MANAGE_SERVICES-REQUEST_ACCOUNT"))
        {
            handler = getRequestAccountHandler();
        }
        else if (taskId.equals("MANAGE_SERVICES-CHANGE_ACCOUNT"))
        {
            handler = getChangeAccountHandler(locale);
        }
        else if (taskId.equals("MANAGE_SERVICES-DELETE_ACCOUNT"))
        {
            handler = getDeleteAccountHandler(locale);
        }
        else if (taskId.equals("MANAGE_SERVICES-SUSPEND_ACCOUNT"))
        {
            handler = getSuspendAccountHandler();
        }
        else if (taskId.equals("MANAGE_SERVICES-RESTORE_ACCOUNT"))
        {
            handler = getRestoreAccountHandler();
        }
        else if (taskId.equals("MANAGE_SERVICES_ACCOUNTS-CHANGE_PASSWORD"))
        {
            handler = getChangePasswordPersonHandler();
        }
        else if (taskId.equals("MANAGE_SERVICES-ASSIGN_ACCOUNT")
                || taskId.equals("MANAGE_SERVICES-ASSIGN_ACCOUNT_MULTIPLE"))
        {
            // The single and multiple assign tasks share one handler type.
            handler = new AssignAccountSelectAccountListener();
        }
        else if (taskId.equals("MANAGE_SERVICES-ORPHAN_ACCOUNT"))
        {
        	    handler = new OrphanAccountSelectAccountListener();
        }
        else if (taskId.equals("MANAGE_CV-ADD_TO_VAULT"))
        {
            // The vault handler is bound to this view's service.
            handler = new AddCredentialToVaultListener(3, _view.getService());
        }
        return handler;
    }

    /**
     * If the request account button was selected, then return a list containing the
     * service to request an account on. Otherwise, superclass takes care of it.
	 * 
	 */
    protected List getSelectedResourceList(Object eventSource) throws ITIMUIException
    {
        List resourceList = null;
        // The service flag is checked first; when it is set, the selected accounts are ignored.
        if (_returnServiceAsSelected)
        {
    	    // Return the view's service as the selected resource
    	    resourceList = new LinkedList();
    	    resourceList.add(_view.getService());
        }
        else if ((_returnOwnerAsSelected) || (_returnOwnerAndAccountAsSelected))
        {
            // Only the first selected account is used. Its owner comes first in the list, so the
            // owner-and-account case yields [owner, account].
            List accountList = super.getSelectedResourceList(eventSource);
            Account account = (Account) accountList.get(0);
            
            resourceList = new LinkedList();
            resourceList.add(account.getOwner());
            if (_returnOwnerAndAccountAsSelected)
            {
                resourceList.add(account);
            }
        }
        else
        {
	        resourceList = super.getSelectedResourceList(eventSource);
        }
        return resourceList;
    }

    /**
     * Gets the Request Account handler. This method allows subclasses to return their
     * own Request Account handler implementation, which may be different from the
     * Request Account handler implementation in this class.
	 * 
	 */
    public ITIMUIBase getRequestAccountHandler()
    {
        // A new handler is created on each call.
        return new RequestAccountByServiceSelectServiceListener();
    }

    /**
     * Find the message box associated with this view.
     * 
     */
    protected WMessageBox findMessageBox(Object eventSource)
    {
        // The view's message box is returned no matter which component fired the event.
        return _view.getMessageBox();
    }

    /**
     * Get the FilterResultsView associated with this view.
	 */
    protected FilterResultsView getFilterResultsView()
    {
        // The results view is taken from the view given to the constructor.
        return _view.getResultsView();
    }



}
