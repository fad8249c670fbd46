package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.ExtendedListSelectionEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.scope.custom.ICustomScope;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

/**
 * This class is a listener for when the selection
 * changes in the Account tables.  This methods controls the
 * disablement of various command buttons.  The buttons to
 * be controlled is supplied to the listener.
 **/
public class ManageAccountsTableSelectListener extends TableModelMultiSelectionListener {
	
	/*
	 * The id string for the Change button
	 */
	private String _changeButtonId;
	
	/*
	 * The id string for the Suspend button
	 */
	private String _suspendButtonId;

	/*
	 * The id string for the Restore button
	 */
	private String _restoreButtonId;
	
	/**
	 * This stays null when the five-argument constructor is used, and then the Change Category
	 * check is skipped.
	 */
	private String _changeAccountCategoryButtonId;

	/**
	 * Constructor.
	 */
	public ManageAccountsTableSelectListener(String pageName, CommandInfo[] buttons,
			                                      String changeButtonId, String suspendButtonId,
			                                      String restoreButtonId) {
		super(pageName, buttons);
		
		_changeButtonId = changeButtonId;
		_suspendButtonId = suspendButtonId;
		_restoreButtonId = restoreButtonId;
	}
	
	/**
	 * Constructor.
	 */
	public ManageAccountsTableSelectListener(String pageName, CommandInfo[] buttons,
			                                      String changeButtonId, String suspendButtonId,
			                                      String restoreButtonId, String changeAccountCategoryButtonId) {
		// Same as the constructor above, but this one also enables the Change Category check.
		super(pageName, buttons);
		
		_changeButtonId = changeButtonId;
		_suspendButtonId = suspendButtonId;
		_restoreButtonId = restoreButtonId;
		_changeAccountCategoryButtonId = changeAccountCategoryButtonId;
	}
	
	public void valueChanged(ExtendedListSelectionEvent e) {
		ItimExtendedTableModel etmo = (ItimExtendedTableModel)e.getSource();
		AContext context = e.getContext();
		if (context != null) {
			SessionWrapper sw = SessionWrapperUtils.getSessionWrapper(context);
			ICustomScope scope =  ((ICustomScope) sw.getAttribute(_pageName));
			// Use the first locale of the request context.
			Locale locale = (Locale)context.getLocales().nextElement();
			try {
				updateButtons(etmo, scope, sw);
			} catch (ITIMUIException x) {
				// Get the message box and add the error message.
				WMessageBox mb = (WMessageBox)scope.getAttribute("messagebox.results"); //$NON-NLS-1$ 
				if (mb != null) {
					ExceptionHelper helper = new ExceptionHelper(locale);
					MessageInfo cause = helper.getCauseMessageInfo(x);

					mb.addMessage(helper.getMessageInfo(x));
					if (cause != null) mb.addMessage(cause);
				}
			}
		}
	}

	/**
	 * Each button gets an allowed flag, which is then combined with the row count according to the
	 * button's enable mode. If a command name ends with several ids, the later check overwrites
	 * the earlier one.
	 */
	private void updateButtons(ItimExtendedTableModel etmo, ICustomScope scope, SessionWrapper sw)
	throws ITIMUIException {
		
		Collection accounts = etmo.getSelectedObjects();
		int selection = etmo.getSelectedRowCount();

		// Update the buttons.
		for(int i = 0; i < _buttons.length; i++) {
			String commandName = _buttons[i].getCommandName();
			WButton b = (WButton)scope.getAttribute(_buttons[i].getCommandName());
			boolean allowed = true;

			// Check if the Restore button can be activated
			if (commandName.endsWith(_restoreButtonId)) {
				allowed = canRestoreSelectedAccounts(accounts, sw);
			}

			// Check if the Change button can be activated
			if (selection == 1 && commandName.endsWith(_changeButtonId)) {
				Iterator it = etmo.getSelectedObjects().iterator();
				Account account = (Account) it.next();
				allowed = account.hasOwner();			
			}
			
			// Check if the Change Category button can be activated
			if (selection == 1 && _changeAccountCategoryButtonId != null && commandName.endsWith(_changeAccountCategoryButtonId)) {
				Iterator it = etmo.getSelectedObjects().iterator();
				Account account = (Account) it.next();
				allowed = canChangeCategorySelectedAccount(accounts, sw);			
			}

			// Set the button enablement based on the selected accounts.
			switch (_buttons[i].getEnableMode()) {
			// Example: with 3 rows selected and allowed true, a mode 1 button is enabled and a
			// mode 2 button is disabled.
			case 1:
				b.setEnabled(allowed && selection != 0);
				break;
			case 2:
				b.setEnabled(allowed && selection == 1);
				break;
			default:
			}
		}
	}

	// Count the active accounts
	private int countActiveSelectedAccounts(Collection accounts) {
		int count = 0;
		Iterator accountsIter = accounts.iterator();
		while (accountsIter.hasNext()) {
			if (((Account)accountsIter.next()).isActive())
				count++;
		}
		return count;
	}

	// Restore can be applied if the accounts are owned AND
	//  (accounts are owned by the same person OR
	//     (password sync is not allowed AND the password is not required on restore))
	private boolean canRestoreSelectedAccounts(Collection accounts, SessionWrapper sw)
	throws ITIMUIException {
		boolean result = false;
		boolean allOwned = true;
		boolean allOwnedByTheSamePerson = true;
		Account firstAccount = accounts.isEmpty() ? null : (Account)accounts.iterator().next();
		
		Iterator iter = accounts.iterator();
		while (iter.hasNext()) {
			Account account = (Account)iter.next();
			if (!account.hasOwner()) {
				// if any of the accounts are unowned, then row cannot be restored.
				allOwned = false;
				break;
			} else if (allOwnedByTheSamePerson) {
				// The first account is compared with itself on the first pass. Once a mismatch is
				// found, further owner comparisons are skipped.
				allOwnedByTheSamePerson = account.hasSameOwner(firstAccount);
			}
		}
		
		if (allOwned) {
			if (allOwnedByTheSamePerson) {
				// all selected accounts can be restored
				result = true;
 			} else {			
				// see if password sync is not allowed on the system
				// and the password is not required on restore
				ItimSystem sys = AbstractITIMManagerFactory.getFactory().getSystemInstance(sw.getSession());
				boolean allowPasswordSynch = sys.getSystemProperties().isPwdSyncAllowed();
				// Every selected account's password-on-restore setting is consulted when the
				// owners differ.
				result = (allowPasswordSynch == false) && (isPasswordRequiredOnRestore(accounts) == false);				
			} 
		}
		return result;
	}
	
	/**
	 * Returns true as soon as any account requires a password on restore. An empty collection
	 * gives false.
	 */
	private boolean isPasswordRequiredOnRestore( Collection accounts) throws ITIMUIException
	{
		boolean containsPasswordsOnRestore = false;
		Iterator iter = accounts.iterator();
		while(iter.hasNext()) {
			Account account = (Account) iter.next();
			if (account.isPasswordRequiredOnRestore()) {
				containsPasswordsOnRestore = true;
				break;
			}
		}
		
		return containsPasswordsOnRestore;
	}
	
	/**
	 * This is true only for exactly one account whose ownership type is individual. A null or
	 * empty collection, or more than one account, gives false.
	 */
	private boolean canChangeCategorySelectedAccount(Collection accounts, SessionWrapper sw)
	throws ITIMUIException {
		if (accounts == null) {
			return false;
		}
		if (accounts.size() > 1 || accounts.isEmpty()) {
			return false;
		}
		Account account = (Account) accounts.iterator().next();
		if (account.getOwnershipType().isIndividual()) {
			return true;
		}
		return false;
	}
}
