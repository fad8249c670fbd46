/*
 * Handles the buttons of the pool credentials results table: refresh, check in and add to vault.
 * handleEvent clears the message box and dispatches on the command name. Refresh re-runs the
 * view's find listener, and check in goes to handleCheckInEvent. Add to vault checks the selected
 * accounts and either posts error messages or passes on to the superclass, whose task handler
 * comes from getTaskHandler. Check in either validates the selected rows or takes the one
 * popup-menu row, then createCheckInView shows a confirmation page. The credentialsToCheckIn field
 * is shared between those two methods.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.common.ITIMUIBase;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AbstractManageResourceListener;
import com.ibm.itim.ui.listener.account.AddCredentialToVaultListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.pim.CheckInCredentialsView;
import com.ibm.itim.ui.view.pim.CredentialsOfThePoolFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Handles the results table buttons of the credentials of the pool filter page.
 * 
 */

public class ViewCredentialsOfThePoolButtonListener extends AbstractManageResourceListener
{
	private static final long serialVersionUID = 1L;
	
	private CredentialsOfThePoolFilterView _view;
	/**
	 * Rebuilt on every check-in. createCheckInView reads this field, not its own list parameter,
	 * so handleCheckInEvent must fill it first.
	 */
	private List <Account> credentialsToCheckIn;
	
	public ViewCredentialsOfThePoolButtonListener( CredentialsOfThePoolFilterView view)
	{
		super();
		_view = view;
	}
	
	/**
	 * Distinguishes between the refresh, check in and add to vault buttons and performs appropriate task.
	 */
	protected void handleEvent( CommandEvent ce )
	{
		clearMessageBox();
		String commandName = ce.getCommandName();
		if ( commandName.equals( "refresh" ))
		{
			// Passing this event to the find listener repeats the search with the page's current
			// filter values.
			_view.getFindListener().commandPerformed( ce );
		}
		else if (commandName.equals(getCommandName("MANAGE_CV-CHECKIN_FOR_OTHERS")))
		{
			handleCheckInEvent(ce);
		}
		else if (commandName.equals(getCommandName("MANAGE_CV-ADD_TO_VAULT")))
		{
            try 
            {
                List<Account> resourceList = super.getSelectedResourceList( ce.getSource() );
                int numberOfInvalidAccounts = 0;
                int credentialAlreadyInVault = 0;
                boolean allSelectedAlreadyInVault = false;
                List<String> unauthorizedList = new ArrayList<String>();
                // Three independent tallies per account, so one account can count as invalid,
                // already in vault and unauthorized all at once.
                for (int i = 0; i < resourceList.size(); i++ )
                {
	                Account account = resourceList.get( i );
	                // An account is invalid for the vault if it has no owner DN, is inactive or
	                // has Individual ownership.
	                if ((account.getOwnerDN() == null) || (!(account.isActive())) || 
	                		(account.getOwnershipType().getName().equals("Individual")))
	                {
		                numberOfInvalidAccounts++;
	                }
	                if (account.isCredentialInVault())
	                {
	                	credentialAlreadyInVault++;
	                }
	                if (!account.isAddToVaultAllowed())
	                	unauthorizedList.add(account.getUserId());
                }
                // True only when every selected account is already in the vault: 3 of 3 gives
                // true, 2 of 3 gives false. An empty selection also gives true, since 0 equals 0.
                if (credentialAlreadyInVault == resourceList.size())
                	allSelectedAlreadyInVault = true;
                if (numberOfInvalidAccounts > 0 || allSelectedAlreadyInVault || unauthorizedList.size() > 0)
                {
	                ITIMUIException err = null;
	                // The invalid message takes precedence over the already-in-vault message. The
	                // unauthorized message below can be added alongside either one.
	                if (numberOfInvalidAccounts > 0)
	                {
		                err = new ITIMUIException("INVALID_FOR_VAULT", new String[]{new Integer(numberOfInvalidAccounts).toString()});
		                super.addMessageInfoForException(err, ce.getTriggerContext().getLocale());
		                
	                }
	                else if (allSelectedAlreadyInVault)
	                {
	                	err = new ITIMUIException("CREDENTIAL_ALREADY_IN_VAULT", new String[]{});
		                super.addMessageInfoForException(err, ce.getTriggerContext().getLocale());
	                }
	                if (unauthorizedList.size() > 0)
	                {
	                	// Up to 10 unauthorized ids use the ITEMS message, with the list through
	                	// getInset, and more use the NUMBER message, with their number.
	                	if (unauthorizedList.size() <= 10)
	                	{
		            		Object[] args={NLSUtils.getText(locale, "ADD_TO_VAULT"),getInset(unauthorizedList)};
			                err = new ITIMUIException("ERROR_NOT_AUTHORIZED_ACCOUNT_ITEMS", args);
			                super.addMessageInfoForException(err, ce.getTriggerContext().getLocale());
	                	}
	                	else
	                	{
		            		// For example, 12 unauthorized ids produce the NUMBER message with
		            		// "12" as its second argument.
		            		Object[] args={NLSUtils.getText(locale, "ADD_TO_VAULT"),new Integer(unauthorizedList.size()).toString()};
			                err = new ITIMUIException("ERROR_NOT_AUTHORIZED_ACCOUNT_NUMBER", args);
			                super.addMessageInfoForException(err, ce.getTriggerContext().getLocale());
	                	}
	                }
                }
                else
                    super.handleEvent(ce);
            }
            catch ( ITIMUIException e ) 
            {
                forwardToErrorPage( ce, e );
            }
        }
	}
	
	public void handleCheckInEvent(CommandEvent ce)
	{
		try
		{
			Object source = ce.getSource();
			// Fresh list per call, so accounts from an earlier check-in are not carried over.
			credentialsToCheckIn = new LinkedList <Account>();
			Account selectedAcnt = null;
			
			
			//button click: check in the rows selected in the table
			if(!( source instanceof  WPopupMenu))
			{
				credentialsToCheckIn = super.getSelectedResourceList( ce.getSource() );
				Credential cred = null;
				int acntNotAddedToVault = 0;
				int credIsNotCheckedOut = 0;
				int acntIsInvalid = 0;
				// The loop stops at the first failing account, so at most one counter is set and
				// it is at most 1. Checks run in order: invalid account, then no credential, then
				// credential not checked out.
				for (Iterator listIterator = credentialsToCheckIn.iterator(); listIterator.hasNext();)
				{
					Account account = (Account)listIterator.next();
					cred = account.getCredential();
					if ((account.getOwnerDN() == null) || (!(account.isActive())) || 
		                		(account.getOwnershipType().getName().equals("Individual")))
	            	{
						acntIsInvalid++;
						break;
	            	}
					else if (cred == null)
					{
						acntNotAddedToVault++;
						break;
					}else if (!(cred.isCheckedOut()))
				{
						credIsNotCheckedOut++;
						break;
					}
				}
				ITIMUIException err = null;
				// Only the first failing check is reported, and the method returns without
				// building the confirmation page.
				if (acntIsInvalid> 0)
				{
					err = new ITIMUIException("INVALID_FOR_VAULT", new String[]{new Integer(acntIsInvalid).toString()});
	                super.addMessageInfoForException(err, ce.getTriggerContext().getLocale());	                
	                return;
				}
				else if (acntNotAddedToVault > 0)
	            {
		            err = new ITIMUIException("ERROR_ACCOUNT_NOT_ADDED_IN_VAULT", new String[]{new Integer(acntNotAddedToVault).toString()});
	                super.addMessageInfoForException(err, ce.getTriggerContext().getLocale());	                
	                return;
	            }
				else if (credIsNotCheckedOut > 0)
				{
					err = new ITIMUIException("ERROR_CREDENTIAL_IS_NOT_CHECKEDOUT", new String[]{new Integer(credIsNotCheckedOut).toString()});
	                super.addMessageInfoForException(err, ce.getTriggerContext().getLocale());	                
	                return;
				}
				
				createCheckInView(ce, credentialsToCheckIn);
			}
			else
			{
				
				WPopupMenu menu = (WPopupMenu)ce.getSource();
				int requestIndex = Integer.parseInt( menu.getDescription() );
				// Popup path: the row comes from the session's "tablemodel.results" model by
				// index. The checks applied to button selections are not run for this single
				// account.
				selectedAcnt = (Account) ((ItimExtendedTableModel)sessionWrapper.getAttribute( "tablemodel.results" )).get( requestIndex );
				credentialsToCheckIn.add(selectedAcnt);
				createCheckInView(ce, credentialsToCheckIn);
			}
		}
		catch (ITIMUIException e) 
		{
			forwardToErrorPage( ce, e );
		}
	}
	
	public void createCheckInView(CommandEvent ce, List resourceList) throws ITIMUIException
	{
		// Built from the credentialsToCheckIn field with 1 as the third argument. The confirmation
		// view is given the filter view's URL.
		CheckInCredentialsView checkInView = new CheckInCredentialsView(sessionWrapper, locale, 1, credentialsToCheckIn);
		ConfirmationView confirmView = checkInView.getConfirmView( _view.getUrl() );
		confirmView.clearPage();
		confirmView.setTitle( "SHARED_ACCESS_MODULE-MANAGE_CP", "MANAGE_CP-VIEW_POOL_CREDENTIALS", "CHECK_IN");
		confirmView.set();
		setForward( ce, confirmView.getUrl() );
	}
	
	protected WMessageBox findMessageBox( Object eventSource )
	{
		AWPage page = ( (WComponent) eventSource ).getAWPage();
		// The message box is looked up by the fixed id "messagebox.filter" on the event source's
		// page.
		return (WMessageBox) page.findComponentById("messagebox.filter");
	}
	
	protected FilterResultsView getFilterResultsView()
	{
		return _view.getResultsView() ;
	}
	
	protected ITIMUIBase getTaskHandler(CommandEvent ce)
	{
		ITIMUIBase handler = null;
		ce.getTriggerContext().getLocale();
		// Only the add-to-vault task gets a handler, an AddCredentialToVaultListener built with 6.
		// Every other task id yields null.
		String taskId = getTaskId(ce.getCommandName());
		if (taskId.equals("MANAGE_CV-ADD_TO_VAULT"))
			handler = new AddCredentialToVaultListener(6);

		return handler;
	}
}
