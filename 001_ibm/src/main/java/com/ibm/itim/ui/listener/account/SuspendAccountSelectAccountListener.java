/*
 * Handles the choice of accounts to suspend and forwards to a confirmation page. handleEvent
 * builds a SuspendAccountView for the given mode, asks ListenerACIHelper which accounts are not
 * authorized for "suspend", and stores the full list on the view. It then clears the confirmation
 * page and adds any authorization error and a credential warning. Last, it sets the view and
 * forwards to its URL. An ITIMUIException at any step forwards to the error page instead.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.ListenerACIHelper;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.account.SuspendAccountView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

public class SuspendAccountSelectAccountListener extends ITIMListener implements
		IResourceListener {

	/**
	 * Passed unchanged to each SuspendAccountView this listener creates.
	 */
	private int _mode;

	public SuspendAccountSelectAccountListener(int mode) {
		_mode = mode;
	}

	public void handleEvent(CommandEvent event, List resourceList) {
		SuspendAccountView view = new SuspendAccountView(sessionWrapper, event.getTriggerContext().getLocale(),
		        _mode);
		try {
			ListenerACIHelper helper = new ListenerACIHelper(sessionWrapper,locale,modelFactory);
			List unauthorizedList = helper.authorizeForAccounts(resourceList,
																"suspend",
																"SUSPEND_ACCOUNT");
			
			// The full resource list, including unauthorized accounts, is stored on the view;
			// unauthorized ones only add an error message.
			view.setAccountList(resourceList);
			ConfirmationView confirmView = view.getConfirmView();
			// The page is cleared before any messages are added for this selection.
			confirmView.clearPage();
			confirmView.setMessageProducer(this);
			if (unauthorizedList.size() > 0) {
				
				helper.addAuthorizationErrorForAccounts(confirmView,
						unauthorizedList,
						view.isByService(),"SUSPEND_ACCOUNT" );
			}
			
			// Runs after the authorization messages, so a credential warning appears after them in
			// the same message box.
			checkCredentialStatus(locale, confirmView, resourceList);

			confirmView.set();

			setForward(event,confirmView.getUrl());
			
		} catch (ITIMUIException e) {
			forwardToErrorPage(event,e);
		}
	}

	
	/**
	 * Maps the accounts' combined credential status to a warning: CHECKED_OUT gives the checkout
	 * message, INCLUSIVE the in-use message, and any other status adds nothing. The message is
	 * built from an ITIMUIException with that key and is dropped if the view has no message box.
	 */
	protected void checkCredentialStatus(Locale locale, ConfirmationView confirmationView,
            Collection<Account> accounts) throws ITIMUIException {
        AccountManager acctMgr = modelFactory.getAccountManager(sessionWrapper.getSession());
        AccountManager.CredentialStatus credStatus = acctMgr.getCredentialStatus(accounts);
        String messageKey = null;
        if (credStatus == AccountManager.CredentialStatus.CHECKED_OUT) {
            messageKey = "SUSPEND_ACCOUNTS_CHECKOUT";
        } else if (credStatus == AccountManager.CredentialStatus.INCLUSIVE) {
            messageKey =  "SUSPEND_ACCOUNTS_IN_USE";
        }
        if (messageKey != null) {
            ExceptionHelper helper = new ExceptionHelper(locale);
            MessageInfo messageInfo = helper.getMessageInfo(new ITIMUIException(messageKey));
            WMessageBox msgBox = confirmationView.getMessageBox();
            if (msgBox != null) {
                msgBox.addMessage(messageInfo);
            }
        }
    }

}
