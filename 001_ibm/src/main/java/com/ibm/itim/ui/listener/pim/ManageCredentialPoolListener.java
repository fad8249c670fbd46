package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.pim.CredentialPool;
import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractManageResourceListener;
import com.ibm.itim.ui.tasklauncher.service.CreateServiceTaskLauncher;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.pim.CredentialPoolCreateView;
import com.ibm.itim.ui.view.pim.CredentialPoolFilterView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * This class dispatches credential pool command to individual listeners to handle the functionality.
 */

public class ManageCredentialPoolListener extends AbstractManageResourceListener
{
    private static final long serialVersionUID = 1L;
	
	// logger
	private static Logger logger = Logger.getLogger(ManageCredentialPoolListener.class.getPackage().getName());

	/* Task id to handler map */
	private static Map taskIdToHandlerMap = new HashMap();

	static {
        // Only the create task has a handler, so getTaskHandler returns null for every other task
        // id.
        taskIdToHandlerMap.put("MANAGE_CP-CREATE_CREDENTIAL_POOL",
            new CreateServiceTaskLauncher());
        }

    private CredentialPoolFilterView _view;

    public ManageCredentialPoolListener (CredentialPoolFilterView view)
    {
        _view = view;
    }


	/**
	 * Handles the incoming CommandEvent, and dispatches the event to one of the sub-listeners
	 * that will handle the functionality.
	 *
	 * @param ce The incoming CommandEvent.
	 */
	protected void handleEvent(CommandEvent ce)
    {
        // Runs before dispatch so messages from the previous command do not stay on the page.
        clearMessageBox();
        String commandName = ce.getCommandName();
        // Commands are matched through getCommandName, except "refresh", which is compared as a
        // literal. An unmatched command does nothing.
        if (commandName.equals(getCommandName("MANAGE_CP-CREATE_CREDENTIAL_POOL"))) {
            create(ce); // view request
        } else if (commandName.equals(getCommandName("MANAGE_CP-DELETE_CREDENTIAL_POOL"))) { // Delete selected credential pool requests are sent to the CredentialPoolFilterDeleteListener class.
            new CredentialPoolFilterDeleteListener().commandPerformed(ce);
        } else if (commandName.equals(getCommandName("MANAGE_CP-CHANGE_CREDENTIAL_POOL"))) { // Change selected credential pool requests are sent to the CredentialPoolDetailsLinkListener class.
        	// Since CredentialPoolDetailsLinkListener will forward to credential pool change view after checking the data
        	// passed, the selected credential pool dn is not used in this case.
        	CredentialPoolDetailsLinkListener changeListener = new CredentialPoolDetailsLinkListener("",
                                                          _view.getUrl());
            changeListener.commandPerformed(ce);
		} else if (commandName.equals("refresh")) { // Get the data based on search filters.
			_view.getFindListener().commandPerformed(ce);
		} else if (commandName.equals(getCommandName("MANAGE_CP-VIEW_POOL_CREDENTIALS"))) {
			ViewCredentialsInThePoolListener viewPoolCredential = new ViewCredentialsInThePoolListener();
			viewPoolCredential.commandPerformed(ce);
        }

    }

	/**
	* Locates the credential pool list status message box within the passed
	* object's Weblet hierarchy on the search page.
	*
	* @param eventSource The event source to search.
	* @return The search page's message box.
	*/
	protected WMessageBox findMessageBox( Object eventSource )
	{
		// eventSource must be a WComponent on the search page. The box is looked up by the id
		// "messagebox.filter".
		AWPage page = ((WComponent)eventSource ).getAWPage();

		return (WMessageBox) page.findComponentById( "messagebox.filter" );
	}

	/**
	 * Gets the associated task handler from the command event name for the
     * corresponding service task handler.
	 *
	 * @param ce The incoming CommandEvent.
	 */
	protected ITIMUIBase getTaskHandler(CommandEvent ce)
    {
        String taskId = getTaskId(ce.getCommandName());
        // Returns null when the task id has no entry in the map.
        return (ITIMUIBase)taskIdToHandlerMap.get(taskId);
    }

	protected FilterResultsView getFilterResultsView()
	{
        return _view.getResultsView();
	}
	
    // Display create credential pool view
    protected void create(CommandEvent ce) 
    {
        try {
            // If model creation or view setup throws ITIMUIException, there is no forward. The
            // user stays on the current page with the error shown.
            CredentialPool credPool = modelFactory.createCredentialPool(
                sessionWrapper.getSession());
            CredentialPoolCreateView view = new CredentialPoolCreateView(_view.getSessionWrapper(), 
                                                                        _view.getLocale(), credPool);
            // The page is cleared before set() runs and before the forward, so the create view is
            // prepared before it is shown.
            view.clearPage();
            view.set();

            // forward to create view
            super.setForward(ce, view.getUrl());
        } catch (ITIMUIException e) {
		    logger.log(Level.SEVERE, e.getMessageKey(), e);
		    // The exception is both logged and turned into a page message, so the user sees the
		    // failure as well as the log.
		    this.addMessageInfoForException(e, locale);
       }
    }
}
