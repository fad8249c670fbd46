package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.pim.Credential;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.pim.CredentialFilterView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Controller class for confirming whether or not to remove attached account associated to credentials
 */
public class CredentialDisconnectConfirmListener extends ITIMListener {

	static public final String COPYRIGHT = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2010 The source code for this program is not "
			+ "published or otherwise divested of its trade secrets, irrespective of what"
			+ " has been deposited with the U.S. Copyright Office.";

	/**
	 * Shared package logger; failed disconnects are logged here at SEVERE even when no filter view
	 * is available to show them.
	 */
	private static Logger logger = Logger.getLogger(CredentialDisconnectConfirmListener.class.getPackage().getName());

	/**
	 * The collection passed to the constructor is kept by reference; commandPerformed disconnects
	 * exactly what it holds at that time.
	 */
	private Collection credentials = null;

	/**
	 * Constructor.
	 * 
	 * @param credentialsToDisconnect
	 *            - The credentials to disconnect.
	 */
	public CredentialDisconnectConfirmListener(Collection credentialsToDisconnect) {
		credentials = credentialsToDisconnect;
	}

	/**
	 * Override commandPerformed to execute disconnect of specified credentials.
	 * 
	 * Set the success view or forward based on on exceptions thrown.
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		// Failures are counted so that when every disconnect fails the user goes back to the
		// filter page. An empty collection also takes that path, because 0 equals 0, and no
		// message is added.
		List failedDisconnects = new LinkedList();
		List successfulDisconnects = new LinkedList();
		String errorCredentialList = "";

		// Iterate through the list of credentials
		for (Iterator credentialIterator = credentials.iterator(); credentialIterator.hasNext();) {
			Credential credential = (Credential) credentialIterator.next();

			try {
				// Disconnect the account from the credential
				credential.disconnect();
				// Only the first 11 successes (list sizes 0 through 10) are shown as localized
				// account-on-service text. Later ones are shown only as their DN string.
				if (successfulDisconnects.size() <= 10) {
					successfulDisconnects.add(getLocalizedCredentialInfo(credential));
				} else {
					successfulDisconnects.add(credential.getDN().toString());
				}
			} catch (ITIMUIException e) {

				// Log the error
				logger.log(Level.SEVERE, e.getMessageKey(), e);
				// The exceptions are kept so each one can be shown on its own if no disconnect
				// succeeds.
				failedDisconnects.add(e);

				// Builds a comma-separated list of failed credentials, for example "a,b,c". This
				// list is the single argument of the error shown on the success page.
				if (errorCredentialList.trim().length() == 0) {
					errorCredentialList = getLocalizedCredentialInfo(credential);
				} else {
					errorCredentialList = errorCredentialList + "," + getLocalizedCredentialInfo(credential);
				}
			}
		}

		// Decide whether to display an error message or success
		if (failedDisconnects.size() == credentials.size()) {
			// Only display errors if all disconnects failed

			for (Iterator failedIterator = failedDisconnects.iterator(); failedIterator.hasNext();) {

				// Add the error message
				addErrorMessage((ITIMUIException) failedIterator.next(), locale);
			}

			// Forward to the credential filter page
			super.setForward(ce, "/jsp/pim/credential_filter.jsp");

		} else {
			// If any of the disconnects succeeded, display success page with any errors
			SuccessView successView = new SuccessView(sessionWrapper, locale, "SHARED_ACCESS_MODULE",
					"MANAGE_CV");
			successView.setMessageProducer(this);

			// Display list of disconnected credentials
			successView.setListAsMessageArg(successfulDisconnects, NLSUtils.getSuccess(locale,
					"SUCCESS_CREDENTIAL_INFO_DISCONNECT"), NLSUtils.getSuccess(locale,
					"SUCCESS_CREDENTIAL_INFO_NUMBER_DISCONNECT"));

			// Add the "Continue" link to the page
			LinkedHashMap otherTaskMap = new LinkedHashMap();
			otherTaskMap.put(NLSUtils.getText(locale, "SHARED_ACCESS_MODULE-MANAGE_CV"),
					NLSUtils.getText(locale, "CREDENTIAL_CONTINUE"));
			successView.addOtherTasks(otherTaskMap);

			successView.clearPage();
			successView.set();

			// Partial failures are reported on the success page as one combined message, not once
			// per credential.
			if (errorCredentialList.trim().length() != 0) {
				ITIMUIException errorException = new ITIMUIException("ERROR_DISCONNECT_CREDENTIAL",
						new String[] { errorCredentialList });

				addMessageInfoForException(errorException, locale);
			}

			// Forward to the success page
			super.setForward(ce, "/jsp/common/success.jsp");
		}
	}

	/**
	 * Add any error message to the message box on the credential filter page.
	 * 
	 * @param itimException
	 *            - The ITIM exception.
	 * @param locale
	 *            - The locale.
	 */
	private void addErrorMessage(ITIMUIException itimException, Locale locale) {

		// Messages are added only when a credential filter view is stored in the session.
		// Otherwise the failures are only logged.
		CredentialFilterView view = (CredentialFilterView) sessionWrapper
				.getAttribute("view.credential_filter");

		if (view != null) {

			WMessageBox meesageBox = view.getMessageBox();

			ExceptionHelper helper = new ExceptionHelper(locale);

			// Format the error message

			MessageInfo messageInfo = helper.getMessageInfo(itimException);
			meesageBox.addMessage(messageInfo);

			// The cause gets its own message, added only when the helper returns one.
			MessageInfo causeInfo = helper.getCauseMessageInfo(itimException);

			if (causeInfo != null) {
				meesageBox.addMessage(causeInfo);
			}
		}
	}

	/**
	 * Returns a formatted credential info for the given credential.
	 * 
	 * @param credential
	 *            - The credential
	 * @return A string containing the formatted credential info.
	 */
	private String getLocalizedCredentialInfo(Credential credential) {

		try {
			return NLSUtils.getLocalizedString(locale,
					UITextResources.class.getName(),
					"ACCOUNT_ON_SERVICE",
					new String[] {credential.getName(),
				credential.getServiceName()});

		} catch (ITIMUIException e) {
			// Falls back to the bare credential name when the localized account-on-service text
			// cannot be built.
			return credential.getName();
		}
	}
}
