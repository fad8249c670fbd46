/*
 * Guards the add-to-vault command on the group members page. For the selected accounts it counts
 * those that cannot be vaulted, those already in the vault and those the user may not add. If any
 * check fails, it puts messages in the filter message box instead of going ahead. When all checks
 * pass, it passes the event to the base manage-resource handling. The getTaskHandler override maps
 * that command to an AddCredentialToVaultListener built from _mode and the view's service, and the
 * message box and results view come from the page and the constructor's view.
 */
package com.ibm.itim.ui.listener.access;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractManageResourceListener;
import com.ibm.itim.ui.listener.account.AddCredentialToVaultListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.access.GroupOnServiceMembersFilterView;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * @see com.ibm.itim.ui.listener.AbstractManageResourceListener
 */
public class GroupOnServiceAccountListener extends AbstractManageResourceListener {

  	/**
  	 * Passed unchanged to each AddCredentialToVaultListener this class creates, and nothing here
  	 * changes it.
  	 */
  	private int _mode = 5;
  	/**
  	 * Supplies both the service for the vault handler and the results view for the base class, so
  	 * it must be non-null before events arrive.
  	 */
  	private GroupOnServiceMembersFilterView _view;
	/**
	 * @param view
	 */
	public GroupOnServiceAccountListener(GroupOnServiceMembersFilterView view) {
		_view = view;
	}

	public void handleEvent(CommandEvent ce) {
		// Earlier messages are cleared first so that only this event's errors show.
		clearMessageBox();
		String commandName = ce.getCommandName();
		
		// Other command names are ignored by this listener.
		if (commandName.equals("MANAGE_CV-ADD_TO_VAULT")) {
			try
			{
				List<Account> list = super.getSelectedResourceList(ce.getSource());
				
				int numberOfInvalidAccounts = 0;
				int credentialAlreadyInVault = 0;
				boolean allSelectedAlreadyInVault = false;
				List<String> unauthorizedList = new ArrayList<String>();

				// verify that all accounts can be added to the vault
				for (int i = 0; i < list.size(); i++)
				{
					Account account = list.get(i);
					
					// An account is invalid if it has no owner, is inactive or has the ownership
					// type named Individual. One account can also count toward the other two
					// tallies.
					if (account.getOwnerDN() == null || !account.isActive() || account.getOwnershipType().getName().equals("Individual"))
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
				
				// This blocks only when every selected account is already in the vault. For
				// example, 2 of 3 in the vault passes. An empty selection gives 0 == 0 and is
				// treated as all already in the vault.
				if (credentialAlreadyInVault == list.size())
					allSelectedAlreadyInVault = true;
				if (numberOfInvalidAccounts > 0 || allSelectedAlreadyInVault
						|| unauthorizedList.size() > 0) {
					ITIMUIException err = null;
					// Display error regarding accounts which are invalid to be added in VAULT.
					if(numberOfInvalidAccounts > 0){
						// Invalid accounts take precedence over the already-in-vault message. The
						// authority message below can still be added alongside either one.
						err = new ITIMUIException("INVALID_FOR_VAULT", new String[]{ new Integer(numberOfInvalidAccounts).toString()});
						super.addMessageInfoForException( err, ce.getTriggerContext().getLocale() );
					}else if(allSelectedAlreadyInVault){
						err = new ITIMUIException("CREDENTIAL_ALREADY_IN_VAULT", new String[] {});
						super.addMessageInfoForException( err, ce.getTriggerContext().getLocale() );
					}
					// Display the error regarding the insufficient authority for add to VAULT for at least a single account.
					if(unauthorizedList.size() > 0){
						// Up to 10 unauthorized accounts use the item-listing key and 11 or more
						// use the count key with the number of accounts.
						if (unauthorizedList.size() <= 10) { // list all the not-authorized accounts
							// Both authority messages take the localized ADD_TO_VAULT text first.
							// The second argument is the listed user IDs here, or for 11 or more
							// the count, so 12 accounts give "12".
							Object[] args = {NLSUtils.getText(locale, "ADD_TO_VAULT"), getInset(unauthorizedList) };
							err = new ITIMUIException("ERROR_NOT_AUTHORIZED_ACCOUNT_ITEMS", args);
							super.addMessageInfoForException( err, ce.getTriggerContext().getLocale() );
						} else { // display the number of not-authorized accounts.
							Object[] args = {NLSUtils.getText(locale, "ADD_TO_VAULT"), new Integer(unauthorizedList.size()).toString() };
							err = new ITIMUIException("ERROR_NOT_AUTHORIZED_ACCOUNT_NUMBER", args);
							super.addMessageInfoForException( err, ce.getTriggerContext().getLocale() );
						}
					}
				} else {
					// The base class performs the action only when all three checks pass.
					super.handleEvent(ce);
				}
			}
			catch( ITIMUIException err )
			{
				// A UI exception from looking up the selection or building messages goes to the
				// error page rather than the message box.
				forwardToErrorPage( ce, err );
			}
		}
	}

	protected ITIMUIBase getTaskHandler(CommandEvent ce)
	{
		ITIMUIBase handler = null;
		
		ce.getTriggerContext().getLocale();
		// getTaskId returns the command name unchanged, so any other command yields a null
		// handler.
		final String TASK = getTaskId(ce.getCommandName());
		
		if (TASK.equals("MANAGE_CV-ADD_TO_VAULT")) {
			handler = getAddToCredentialVaultHandler();
		}
		return handler;
	}
	
	private ITIMUIBase getAddToCredentialVaultHandler() {
		// A new listener is built on each call, using the view's service at that moment.
		return new AddCredentialToVaultListener(_mode, _view.getService());
	}

	protected WMessageBox findMessageBox(Object eventSource)
	{
		// The event source must be a WComponent, and messages go to the component with this id on
		// its page.
		final String id = "messagebox.filter";
		
		AWPage page = ((WComponent)eventSource).getAWPage();
		WMessageBox msgBox = (WMessageBox)page.findComponentById( id );
		
		return msgBox;
	}
	
	protected FilterResultsView getFilterResultsView()
	{	
		return _view.getResultsView();
	}
	
	public String getTaskId(String commandName)
	{
		return commandName;
	}
}
