/*
 * Lets a manager choose the person whose accounts are to be deleted. When a person is chosen,
 * handleEvent launches the manager delete-account task with this listener's session wrapper,
 * locale and model factory. It then passes the person to handlePersonSelection from the parent
 * class. The account and person table views are created or fetched on first use and cached in
 * fields. Any exception in handleEvent is logged and shown on the error page as ERROR_INTERNAL.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.tasklauncher.account.DeleteAccountManagerTaskLauncher;
import com.ibm.itim.ui.view.account.AccountTableView;
import com.ibm.itim.ui.view.account.DeleteAccountView;
import com.ibm.itim.ui.view.person.PersonTableView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;

import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**
 * Handles the selection of a person for the "Delete Account" task of a
 * manager and provides the account table used to select the accounts to
 * delete.
 * 
 */
public class DeleteAccountManagerSelectPersonListener extends
		AbstractManagerSelectPersonListener implements IResourceListener {
	
    private static final String COPYRIGHT = 
        "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Software 2005 " +
        "The source code for this program is not published or otherwise divested " +
        "of its trade secrets, irrespective of what has been deposited with the " +
        "U.S. Copyright Office.";
    
    private static final Logger LOGGER = Logger.getLogger(DeleteAccountManagerSelectPersonListener.class.getPackage().getName());
    
	/**
	 * A null here means the view has not been created or fetched yet; the getters fill these in.
	 */
	protected PersonTableView _personTableView;	
	protected AccountTableView _accountTableView;

	public DeleteAccountManagerSelectPersonListener() {
		super();
		_personTableView = null;
		_accountTableView = null;

	}
	
	/**
	 * Lets a caller supply the person table up front instead of fetching it from the session
	 * wrapper later.
	 */
	public DeleteAccountManagerSelectPersonListener(PersonTableView personTableView) {
		super();
		_personTableView = personTableView;
		_accountTableView = null;

	}
    
    public void handleEvent(CommandEvent event, List resourceList) {
		TriggerContext tc = event.getTriggerContext();

		try {
			// Launch the delete account task
			ITIMTaskLauncher taskLauncher = new DeleteAccountManagerTaskLauncher();
			// The launcher is given this listener's session wrapper, locale and model factory
			// before it runs.
			taskLauncher.setSessionWrapper(sessionWrapper);
			taskLauncher.setLocale(locale);
			taskLauncher.setModelFactory(modelFactory);

			// The task is launched before the person is handled, so if the launch throws, no
			// person selection takes place.
			taskLauncher.processLaunchTask((HttpServletRequest) tc.getRequest(),
										   null);

            // Only the first resource is used, and it must be a Person.
            handlePersonSelection(event,(Person)resourceList.get(0));
            
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "ERROR_INTERNAL", e);
			// Every exception, runtime ones included, is wrapped as ERROR_INTERNAL so the user
			// sees one generic error page.
			forwardToErrorPage(event, new ITIMUIException("ERROR_INTERNAL", e));
			
		}
	}
    
    private AccountTableView createAccountTableView(Locale locale) {
		// This view is passed to the delete command's listener, which fills it with the selected
		// accounts.
		DeleteAccountView deleteAccountView = new DeleteAccountView(sessionWrapper,
				locale, 1);
	
		AccountTableView accountTableView = new AccountTableView(
				sessionWrapper, locale);
	
		accountTableView.setTitleFromTaskKeys("MANAGE_SUBORDINATES_ACCOUNTS",
				"DELETE_ACCOUNT");
		accountTableView.setInstructionKey("DELETE_ACCOUNT_OTHER_SELECT_ACCOUNT");
	
		// delete
		CommandInfo deleteCommand = new CommandInfo("delete", "DELETE",
				new DeleteAccountSelectAccountListener(deleteAccountView, accountTableView
						.getUrl()), 1);
	
		accountTableView.setTableAction(deleteCommand);
	
		// close
		accountTableView.setCloseAction(new BackListener(accountTableView.getUrl(), 1));
	
		// selection mode
		accountTableView.getResultsView().setSelectionMode("multiple");
	
		return accountTableView;
	
	}

	/**
	 * @see com.ibm.itim.ui.listener.account.AbstractManagerSelectPersonListener#getAccountTableView()
	 */
    public AccountTableView getAccountTableView() {
		// The table is built once, with the locale current at that moment, and then reused for
		// later calls.
		if (_accountTableView == null) {
			_accountTableView = createAccountTableView(locale);
		}

		return _accountTableView;
	}

	/**
	 * @see com.ibm.itim.ui.listener.account.AbstractManagerSelectPersonListener#getPersonTableView()
	 */
	public PersonTableView getPersonTableView() {
		// If no table was passed to the constructor, the one stored in the session wrapper is
		// used.
		if (_personTableView == null) {
			_personTableView = (PersonTableView) PersonTableView
					.get(sessionWrapper);
		}

		return _personTableView;
	}
}
