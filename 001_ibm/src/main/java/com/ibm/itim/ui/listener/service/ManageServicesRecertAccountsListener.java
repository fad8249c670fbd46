package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.account.AbstractManageAccountsListener;
import com.ibm.itim.ui.listener.account.AccountDetailsLinkListener;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.service.ManageServicesRecertAccountsView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.markup.WHyperlink;

import java.util.logging.Logger;

/**
 * Class to handle user actions on the Recertify Services Accounts page. The user
 * may press the Recertify button for accounts.
 *
 */
public class ManageServicesRecertAccountsListener extends AbstractManageAccountsListener
{

    private static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) "
	    + "COPYRIGHT IBM Corp. 2005 The source code for this program is not published "
	    + "or otherwise divested of its trade secrets, irrespective of what has been "
	    + "deposited with the U.S. Copyright Office.";

    private static final Logger LOGGER = Logger.getLogger(
        ManageServicesRecertAccountsListener.class.getPackage().getName());

    private ManageServicesRecertAccountsView _view;

    private AccountDetailsLinkListener _detailsLinkListener;

    /**
     * Listener for the Recertify Services Accounts page; only the recertify task has a handler
     * here.
     */
    public ManageServicesRecertAccountsListener(ManageServicesRecertAccountsView view)
    {
	    super(3);
	    _view = view;
	    // Built once, with this view's title and URL as the way back from the details page.
	    _detailsLinkListener = new AccountDetailsLinkListener(null, _view.getTitle(), _view.getUrl());
    }

    /**
	 * Handles events fired by HTML controls on the page. Redirect to another page, intercepts
	 * the values of the input fields.
	 * 
	 */
    public void handleEvent(CommandEvent ce)
    {
	clearMessageBox();
	String commandName = ce.getCommandName();
        LOGGER.finest("Command event: " + commandName);

	    // Refresh reloads the accounts table in place; errors go to the error page.
	    if (commandName.equals("refresh"))
	    {
	        try
	        {
                _view.refreshAccountsTable(ce);
            }
	        catch (ITIMUIException e)
	        {
		        forwardToErrorPage(ce, e);
	        }
	    }
	    else if (ce.getSource() instanceof WHyperlink)
	    {
	        try
	        {
                Account account = (Account) getSelectedResourceList(ce.getSource()).get(0);
                _detailsLinkListener.setAccountList(FilterCommandListener.getInstance()
                        .getResultsList(sessionWrapper));
                _detailsLinkListener.commandPerformed(ce);
	        }
	        catch (ITIMUIException e)
	        {
		        addMessageInfoForException(e, locale);
	        }
	    }
	    else
	    {
	        super.handleEvent(ce);
	    }
    }

    /**
     * Returns the handler for the task named by the command, or null if there is none.
	 * 
	 */
    protected ITIMUIBase getTaskHandler(CommandEvent ce)
    {
        ITIMUIBase handler = null;
        String taskId = getTaskId(ce.getCommandName());
        // Any task other than recertify gets a null handler.
        if (taskId.equals("MANAGE_SERVICES-RECERTIFY_ACCOUNT"))
        {
        	    handler = getRecertifyAccountHandler();
        }
        return handler;
    }

    /**
     * Gets the RequestAccount handler. This method allows subclasses to return their
     * own Request Account handler implementation, or no handler at all. This class
     * returns no handler.
	 * 
	 */
    public ITIMUIBase getRequestAccountHandler()
    {
        // Returning null means this page offers no request-account handler.
        return null;
    }

    /**
     * Find the message box associated with this view.
     * 
     */
    protected WMessageBox findMessageBox(Object eventSource)
    {
        // The box is looked up on the page of the event source. The source must therefore be a
        // WComponent on a page holding "messagebox.filter".
        String id = "messagebox.filter";
        AWPage page = ((WComponent) eventSource).getAWPage();
        return (WMessageBox) page.findComponentById(id);
    }

    /**
     * Get the FilterResultsView associated with this view.
	 */
    protected FilterResultsView getFilterResultsView()
    {
        return _view.getResultsView();
    }
}
