package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.itim.ui.view.pim.CredentialFilterView;
import com.ibm.psw.wcl.components.menu.WPopupMenu;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Handles the Disconnect action on the credential filter page, for either one row's popup menu or
 * the selected rows of the results table. Leads to a confirmation page, or back to the filter page
 * with errors.
 */
public class CredentialDisconnectListener extends FilterCommandListener implements IResourceListener {

	private static final long serialVersionUID = 1L;
	static final private String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2010 The source code for this program is not "
			+ "published or otherwise divested of its trade secrets, irrespective of what"
			+ " has been deposited with the U.S. Copyright Office.";

	private static Logger logger = Logger.getLogger(CredentialDisconnectListener.class.getPackage().getName());

	/**
	 * Constructor.
	 */
	public CredentialDisconnectListener() {

	}

	/**
	 * Constructor.
	 * 
	 * @param pmf
	 *            connection to the server.
	 */
	public CredentialDisconnectListener(AbstractITIMManagerFactory pmf) {

		super(pmf);

	}

	/**
	 * If the user clicked on the disconnect link for credential, get the selected credential. Otherwise the user clicked on the Disconnect button being in the action menu. In that case get selected credential(s) from the results table.
	 * 
	 * Call the handleEvent method of this listener
	 * 
	 * @param ce
	 *            The command event.
	 */
	public void commandPerformed(CommandEvent ce) {

		super.commandPerformed(ce);

		// Check if this is a popup menu event
		Object source = ce.getSource();

		// For table actions this list is replaced by the table selection, so it only stays in use
		// for popup menu events.
		List<Credential> credentialsToDisconnect = new LinkedList<Credential>();

		if (source instanceof WPopupMenu) {
			// Then it is a popup menu event, only a single credential can be disconnected using this method

			// convert ce.getSource to WPopupMenu
			WPopupMenu menu = (WPopupMenu) ce.getSource();

			// Get the row index of the credential, passed in the menu description
			int requestIndex = Integer.parseInt(menu.getDescription());

			// Get the credential selected by the user
			Credential selectedCredential = (Credential) super.getResultsTableModel().get(requestIndex);
			// The popup menu's description carries the row index as decimal text. Exactly one
			// credential is taken from the results table model at that index.
			credentialsToDisconnect.add(selectedCredential);

		} else {
			// Not a popup menu disconnect, so then check the results table
			credentialsToDisconnect = super.getSelectedResultsList(sessionWrapper);
		}

		// call handle event to disconnect the selected credentials
		handleEvent(ce, credentialsToDisconnect);
	}

	/**
	 * This method sorts the credentials into those that can be disconnected and those that cannot. If none can be disconnected, it adds error messages and forwards back
	 * to the current page. Otherwise it creates and forwards to the disconnect confirmation page.
	 * 
	 * @param ce
	 *            The command event.
	 * @param resourceList
	 *            the list of credentials to disconnect
	 */
	public void handleEvent(CommandEvent ce, List resourceList) {

		try {
			// Initialize the error lists
			List<String> notDisconnectedErrorList = new LinkedList<String>();
			List<String> notAllowedErrorList = new LinkedList<String>();
			// Initialize the credential to be disconnected and its name list
			List<String> authorizedCredentialNameList = new LinkedList<String>();
			List<Credential> authorizedCredentialList = new LinkedList<Credential>();

			// Iterate through the entire list of credentials
			for (Iterator<Credential> it = resourceList.iterator(); it.hasNext();) {
				Credential credential = it.next();

				// Permission is checked before the account link, so a credential that fails both
				// checks is listed only as not allowed.
				if (!credential.isDisconnectCredentialAllowed()) {
					// If the current user is not allowed to disconnect the credential add to error list
					notAllowedErrorList.add(getLocalizedCredentialInfo(credential));

				} else if (!credential.hasAccount()) {
					// If the credential is not connected then add to error list
					notDisconnectedErrorList.add(getLocalizedCredentialInfo(credential));

				} else {

					// Otherwise add the credential to the list of credentials to disconnect
					authorizedCredentialList.add(credential);
					// Store the names of the credentials to be disconnected
					if (authorizedCredentialNameList.size() <= 10) {
						// As on the confirm page, only the first 11 names (list sizes 0 through
						// 10) are localized. Later ones show the DN string.
						authorizedCredentialNameList.add(getLocalizedCredentialInfo(credential));
					} else {
						authorizedCredentialNameList.add(credential.getDN().toString());
					}

				}
			}

			// Also reached when the resource list is empty. Then both error lists are empty, the
			// box is only cleared, and the user stays on the filter page.
			if (authorizedCredentialList.isEmpty()) {

				// Nothing to disconnect so display errors
				// and forward back to the page
				CredentialFilterView view = (CredentialFilterView) sessionWrapper.getAttribute("view.credential_filter");

				WMessageBox msgBox = view.getMessageBox();
				String msgBoxId = view.getMessageBoxId();
				// Earlier messages are removed so the box shows only this request's errors.
				msgBox.removeAllMessages();

				// Add errors to the message box
				msgBox = getDisconnectCredentialErrorMessages(ce, msgBox, msgBoxId, notDisconnectedErrorList, notAllowedErrorList);

				super.setForward(ce, view.getUrl());
				return;

			} else {

				// Set up the confirmation page asking the user to confirm disconnecting the selected credentials.
				ConfirmationView confirmView = setupConfirmPage(ce, authorizedCredentialList, authorizedCredentialNameList, notDisconnectedErrorList,
						notAllowedErrorList);
				super.setForward(ce, confirmView.getUrl());
			}
		} catch (ITIMUIException e) {
			// Any failure while checking credentials or building the confirmation page goes to the
			// error page.
			forwardToErrorPage(ce, e);
		}

	}

	/**
	 * This method initializes and returns the confirm display page.
	 * 
	 * @param ce
	 *            The command event
	 * @param authorizedCredentialList
	 *            The list of credentials that can be disconnected
	 * @param authorizedCredentialNameList
	 *            The names of the credentials that can be disconnected
	 * @param notConnectedErrorList
	 *            The list of credentials with no attached accounts
	 * @param notAllowedErrorList
	 *            The list of credentials the requester is not authorized to disconnect
	 * @return the confirmation screen
	 */
	private ConfirmationView setupConfirmPage(CommandEvent ce, List<Credential> authorizedCredentialList, List<String> authorizedCredentialNameList,
			List<String> notConnectedErrorList, List<String> notAllowedErrorList) {

		// Initialize the confirm view with the appropriate listeners
		LinkedHashMap<String, ITIMListener> buttons = new LinkedHashMap<String, ITIMListener>();
		// The confirm listener receives the checked list itself. Only credentials that passed both
		// checks can be disconnected.
		buttons.put("DISCONNECT_CREDENTIAL", new CredentialDisconnectConfirmListener(authorizedCredentialList));
		// Cancel returns to the credential filter page without disconnecting anything.
		buttons.put("CANCEL", new BackListener("/jsp/pim/credential_filter.jsp"));

		ScheduleConfirmationView scheduleView = new ScheduleConfirmationView(sessionWrapper, locale, "SHARED_ACCESS_MODULE",
				"MANAGE_CV", (String) null, (String[]) null, "DISCONNECT_CREDENTIAL",
				buttons.get("DISCONNECT_CREDENTIAL"), "CANCEL", buttons.get("CANCEL"));

		// The schedule page is not shown for this action.
		scheduleView.setShowSchedulePage(false);
		scheduleView.setHelpKey("confirm");

		// Set the message to be displayed including the list of credentials
		scheduleView.setListAsMessageArg(authorizedCredentialNameList, "DISCONNECT_CREDENTIAL_ITEMS",
				"DISCONNECT_CREDENTIAL_NUMBER");
		scheduleView.clearPage();
		scheduleView.set();

		// Initialize the message box ensuring that all errors/messages fall within the same messageBox
		WMessageBox msgBox = getDisconnectCredentialErrorMessages(ce, null, scheduleView.getMessageInfoId(), notConnectedErrorList, notAllowedErrorList);

		// Record the popup message box in the session
		if(msgBox!=null) {
			// A null box is passed above, so a box exists only when there are errors, and only
			// then is it stored in the session under "messagebox". Every message carries the
			// confirmation view's message info id.
			scheduleView.getSessionWrapper().setAttribute("messagebox", msgBox);
		}

		return scheduleView;
	}

	/**
	 * This method adds the error messages for credentials that cannot be disconnected to the message box.
	 * 
	 * @param ce
	 *            The command event
	 * @param msgBox
	 *            The message box to add to, or null to create one when needed
	 * @param msgId
	 *            The id given to each message
	 * @param notConnectedErrorList
	 *            The list of credentials with no attached accounts
	 * @param notAllowedErrorList
	 *            The list of credentials the requester is not authorized to disconnect
	 * 
	 * @return the message box, or null if there are no errors
	 */
	private WMessageBox getDisconnectCredentialErrorMessages(CommandEvent ce, WMessageBox msgBox, String msgId, List<String> notConnectedErrorList, List<String> notAllowedErrorList) {

		// With no errors, no box is created or changed. A caller that passed null gets null back.
		if (notConnectedErrorList.isEmpty() && notAllowedErrorList.isEmpty()) {
			// There are no errors, return null
			return null;
		} 

		
		// For the case where the Credential not associated with an account:
		if (!notConnectedErrorList.isEmpty()) {
			// Create/Retrieve the messagebox
			if(msgBox==null) {
				// Created lazily, so whichever error kind comes first creates the box and the
				// other one reuses it.
				msgBox = new WMessageBox(sessionWrapper.getSession());
			}
			// Create an error message
			CustomMessageInfo msgInfo = getErrorMsgInfo(ce, notConnectedErrorList, "ERROR_CREDENTIAL_DISCONNECT_NOT_CONNECTED");
			// Each message takes the caller's id, so both error kinds appear in the same message
			// box.
			msgInfo.setId(msgId);
			msgBox.addMessage(msgInfo);
		} 
		
		// For the case where the Requester is not authorized to disconnect the Credential:
		if (!notAllowedErrorList.isEmpty()) {
			// Create/Retrieve the messagebox
			if(msgBox==null) {
				msgBox = new WMessageBox(sessionWrapper.getSession());
			}
			// Create an error message
			CustomMessageInfo msgInfo = getErrorMsgInfo(ce, notAllowedErrorList, "ERROR_CREDENTIAL_DISCONNECT_NOT_AUTHORIZED");
			msgInfo.setId(msgId);
			msgBox.addMessage(msgInfo);
		} 

		// Return the messagebox
		return msgBox;
	}

	/**
	 * Returns a formatted credential info for the given credential.
	 * 
	 * @param credential
	 *            - the credential
	 * @return A string containing the formatted credential info.
	 */
	private String getLocalizedCredentialInfo(Credential credential) {

		try {
			return NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "ACCOUNT_ON_SERVICE", new String[] {
					credential.getName(), credential.getServiceName() });

		} catch (ITIMUIException e) {
			// Falls back to the bare credential name when the localized text cannot be built.
			return credential.getName();
		}
	}

	/**
	 * This method returns a message info object with the given message and list of credential names for the error panel
	 * 
	 * @param ce
	 *            The command event.
	 * @param objs
	 *            List of credential names the error applies to.
	 * @param uiMessageKey
	 *            The message key
	 * @return the corresponding CustomMessageInfo for the given objects and message key.
	 */
	@SuppressWarnings("rawtypes")
	private CustomMessageInfo getErrorMsgInfo(CommandEvent ce, List objs, String uiMessageKey) {
		String[] tokens = null;
		// tokens stays null for an empty list. Both callers pass only non-empty lists.
		if (!objs.isEmpty()) {

			tokens = new String[] { getErrorCredentialTokens(objs, true) };

		}
		CustomMessageInfo messageInfo = new CustomMessageInfo(ce.getTriggerContext().getLocale(), uiMessageKey, UIMessageResources.class.getName(), null,
				1, 0, tokens, false);
		return messageInfo;
	}

	/**
	 * This method returns a string with credential names listed as list items
	 * 
	 * @param targets
	 *            A list of credential names
	 * @param oneLineBreak
	 *            flag to indicate whether to append a line break after the list
	 * @return String value with the list of credential names
	 */
	private String getErrorCredentialTokens(List<String> targets, boolean oneLineBreak) {

		// For ["a", "b"] with oneLineBreak true, the result is "<li> a</li><li> b</li></br>".
		StringBuffer buf = new StringBuffer();

		for (Iterator<String> it = targets.iterator(); it.hasNext();) {

			String name = it.next();
			buf.append("<li> " + NLSUtils.escapeHtml(name) + "</li>");
		}

		if (oneLineBreak) {
			buf.append("</br>");
		} 

		return buf.toString();

	}

}
