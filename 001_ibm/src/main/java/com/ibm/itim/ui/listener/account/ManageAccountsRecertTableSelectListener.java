package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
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
public class ManageAccountsRecertTableSelectListener extends TableModelMultiSelectionListener {
	
	/*
	 * The id string for the Recertify button
	 */
	private String _recertButtonId;

	/**
	 * Constructor.
	 */
	public ManageAccountsRecertTableSelectListener(String pageName, CommandInfo[] buttons,
												   String recertButtonId) {
		super(pageName, buttons);
		_recertButtonId = recertButtonId;
	}
	
	/**
	 * This method is applying logic to enable/disable the 
	 * 	Recertification button.  
	 **/
	public void valueChanged(ExtendedListSelectionEvent e) {
		ItimExtendedTableModel etmo = (ItimExtendedTableModel)e.getSource();
		AContext context = e.getContext();
		if (context != null) {
			SessionWrapper sw = SessionWrapperUtils.getSessionWrapper(context);
			// The page scope is stored in the session under the page name. Button widgets and the
			// results message box are both read from it.
			ICustomScope scope =  ((ICustomScope) sw.getAttribute(_pageName));
			// Use the first locale of the request context.
			Locale locale = (Locale)context.getLocales().nextElement();
			try {
				// An exception here ends the button loop, so buttons after the failing one keep
				// their previous enablement.
				updateButtons(etmo, scope, sw);
			} catch (ITIMUIException x) {
				// Get the message box and add the error message.
				WMessageBox mb = (WMessageBox)scope.getAttribute("messagebox.results"); //$NON-NLS-1$ 
				// If the page has no results message box, the error is not shown anywhere.
				if (mb != null) {
					ExceptionHelper helper = new ExceptionHelper(locale);
					MessageInfo cause = helper.getCauseMessageInfo(x);

					mb.addMessage(helper.getMessageInfo(x));
					// The cause message is added after the main message, and only when the
					// exception carries a cause.
					if (cause != null) mb.addMessage(cause);
				}
			}
		}
	}

	private void updateButtons(ItimExtendedTableModel etmo, ICustomScope scope, SessionWrapper sw)
	throws ITIMUIException {
		
		Collection accounts = etmo.getSelectedObjects();
		int selection = etmo.getSelectedRowCount();
		
		// Get the count of active accounts.
		int selectedAccountCount = countActiveSelectedAccounts(accounts);

		// Update the buttons.
		for(int i = 0; i < _buttons.length; i++) {
			String commandName = _buttons[i].getCommandName();
			WButton b = (WButton)scope.getAttribute(_buttons[i].getCommandName());
			boolean allowed = true;


			// Check if the Recertification button can be activated
			if (selection == 1 && commandName.endsWith(_recertButtonId)) {
				Iterator it = etmo.getSelectedObjects().iterator();
				// next() relies on the selected objects holding at least one account whenever the
				// row count is 1.
				Account account = (Account) it.next();
				allowed = account.hasOwner();			
			}

			// Set the button enablement based on the selected accounts.
			switch (_buttons[i].getEnableMode()) {
			// Mode 1 enables the button for one or more rows. Mode 2 enables it for exactly one
			// row. Any other mode leaves the button as it is.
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
		// Counts the accounts whose isActive() is true. An empty collection gives 0.
		int count = 0;
		Iterator accountsIter = accounts.iterator();
		while (accountsIter.hasNext()) {
			if (((Account)accountsIter.next()).isActive())
				count++;
		}
		return count;
	}
}
