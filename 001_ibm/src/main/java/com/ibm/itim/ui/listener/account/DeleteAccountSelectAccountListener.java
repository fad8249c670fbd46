package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.ListenerACIHelper;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.account.DeleteAccountView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

import java.util.Iterator;
import java.util.List;

/**
 * This class handles the "delete" action on the account table. It sets the
 * selected accounts on the {@link DeleteAccountView} and forwards to its
 * confirmation page.
 * 
 * 
 * @see IResourceListener
 */
public class DeleteAccountSelectAccountListener extends ITIMListener implements
		IResourceListener {

	private DeleteAccountView _view;

	/**
	 * Null means there is no back button. In that case errors go to the error page instead of a
	 * message box.
	 */
	private String _backUrl;
	/**
	 * The box is kept across requests and looked up again only when it is missing or has been
	 * destroyed.
	 */
	private WMessageBox _messageBox;

	/**
	 * Constructs a new "delete account" listener.
	 * 
	 * @param view
	 *            The view that holds the accounts to delete.
	 * @param backUrl
	 *            The url of the window to return to if the back button is
	 *            processed, if no back button, this should be null.
	 */
	public DeleteAccountSelectAccountListener(DeleteAccountView view,
			String backUrl) {
		super();

		_view = view;
		_backUrl = backUrl;

	}

	// WCL listener
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		FilterCommandListener filter = new FilterCommandListener();
		// The selection comes from the results stored in the session, not from the event.
		List selectedAccountList = filter.getSelectedResultsList(sessionWrapper);

		handleEvent(ce, selectedAccountList);
	}

	/**
	 * @see IResourceListener
	 */
	public void handleEvent(CommandEvent event, List resourceList) {
		try {

			if (_backUrl != null) {
				if (_messageBox == null || _messageBox.isDestroyed()) {
					_messageBox = (WMessageBox) findMessageBox(((WComponent) event
							.getSource()).getAWPage());
				}

				if (_messageBox != null) {
					// clear messages left over from an earlier request
					_messageBox.removeAllMessages();
				}
			}
			
			ListenerACIHelper helper = new ListenerACIHelper(sessionWrapper, locale,modelFactory);
            // Unauthorized accounts are only reported on the confirmation page. The full list is
            // still set on the view below.
            List unauthorizedList = helper.authorizeForAccounts(resourceList,"remove","DELETE_ACCOUNT");
            
			_view.setAccountList(resourceList);
			
			ConfirmationView confirmView = _view.getConfirmView(_backUrl);
			// The page is cleared before any message is added, so messages from an earlier
			// confirmation do not carry over. set() runs only after all messages are added.
			confirmView.clearPage();
			confirmView.setMessageProducer(this);
			
            if(unauthorizedList.size() >0)
            {
                helper.addAuthorizationErrorForAccounts(confirmView,unauthorizedList,_view.isByService(),"DELETE_ACCOUNT");
            }
            
			// check if one or more accounts are checked out
			checkAccountInUse(confirmView, event, resourceList);

			confirmView.set();
			super.setForward(event, confirmView.getUrl());
				
		} catch (ITIMUIException e) {
			// add message in messagebox
			if (_messageBox != null) {
				addMessageInfoForException(e,_messageBox,locale);
			} else {
				forwardToErrorPage(event, e);
			}
		}
	}

	/**
	 * This keeps the view's session in step with the listener's.
	 */
	public void setSessionWrapper(SessionWrapper session) {
		super.setSessionWrapper(session);
		_view.setSessionWrapper(session);
	}

	private void checkAccountInUse(ConfirmationView confirmView,
			CommandEvent event, List<Account> resourceList)
			throws ITIMUIException {

		Iterator<Account> it = resourceList.iterator();
		boolean isCheckout = false;
		boolean isCredFound = false;
		
		// The scan stops at the first checked-out credential. Because of that, isCredFound is
		// always true when isCheckout is, so both messages then appear.
		while (!isCheckout && it.hasNext()) {
			Account act = it.next();
			Credential cred = act.getCredential();
			if (cred != null) {
				isCredFound = true;
				isCheckout = cred.isCheckedOut();
			}
		}

		// if credential is checked-out, display error message
		if (isCheckout) {
			ITIMUIException err = new ITIMUIException(
					"DELETE_ACCOUNTS_CHECKOUT");
			ExceptionHelper helper = new ExceptionHelper(locale);
			MessageInfo messageInfo = helper.getMessageInfo(err);

			WMessageBox msgBox = confirmView.getMessageBox();
			
			// Without a message box on the confirmation view, the message is dropped.
			if (msgBox != null) {
				msgBox.addMessage(messageInfo);
			}
		}
		
		// if shared credential, display error message
		if (isCredFound) {
			ITIMUIException err = new ITIMUIException(
					"DELETE_ACCOUNTS_SHARED");
			ExceptionHelper helper = new ExceptionHelper(locale);
			MessageInfo messageInfo = helper.getMessageInfo(err);

			WMessageBox msgBox = confirmView.getMessageBox();
			if (msgBox != null) {
				msgBox.addMessage(messageInfo);
			}
		}
		
	}
}
