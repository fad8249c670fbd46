package com.ibm.itim.ui.listener.account;

import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.Login;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.RequestInfo;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.controller.ITIMControlServlet;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIPasswordChangeTimedOutException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.util.ServerCallUtils;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Handles the OK and Cancel buttons of the expired-password form. OK changes the password, builds
 * the success page, clears the expired flag and redirects. Cancel logs out and starts a fresh
 * session. Any other button ID does nothing beyond the superclass handling.
 */
public class ChangePasswordExpiredSubmitListener extends ITIMListener {
	private static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2006 " +
	"The source code for this program is not published or otherwise divested of its trade secrets, irrespective " +
	"of what has been deposited with the U.S. Copyright Office.";

	private static final Logger logger = Logger.getLogger(ChangePasswordExpiredSubmitListener.class.getPackage().getName());

	@Override
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);

		TriggerContext tc = ce.getTriggerContext();
		HttpServletRequest request = (HttpServletRequest)tc.getRequest();
		HttpServletResponse response = (HttpServletResponse)tc.getResponse();

		Object source = ce.getSource();
		WButton button = (WButton)source;
		WForm form = AWInputComponent.findParentWForm(button);

		logger.finest("Command performed, button: " + button.getID());

		if ( button.getID().equals("button.ok")) {
			getMessageBox(button).removeAllMessages(); // this OK's message only, as Change My Password shows its own
			WTextEntry passwordEntry = (WTextEntry) form.findComponentById("PASSWORD");
			String newPassword = passwordEntry.getText();
			WTextEntry oldPasswordEntry = (WTextEntry) form.findComponentById("OLDPASSWORD");
			String oldPassword = null;

			// The old password is read only when its field is shown; otherwise it stays null.
			if ( oldPasswordEntry.isVisible() )
				oldPassword = oldPasswordEntry.getText();

			boolean passSynchEnabled = false;

			try {
				ItimSystem system = modelFactory.getSystemInstance(sessionWrapper.getSession());
				String passSynchStr = system.getSystemProperty("PASSWORD_SYNCH_ENABLED");
				// Boolean.valueOf yields false for null or any text other than "true" in any case,
				// so a missing property means no synchronization.
				passSynchEnabled = Boolean.valueOf(passSynchStr).booleanValue();

				ITIMAccount itimAccount = system.getLoggedInITIMAccount();
				String userId = changePassword(ce, itimAccount, newPassword, passSynchEnabled);

			    // A null user ID means changePassword has already queued an error message, so the
			    // form is shown again and the expired flag stays set.
			    if ( userId != null ) {
			    	try {
			    		setupSuccessPage(passSynchEnabled, system.getViewForLoggedInITIMAccount(), userId, itimAccount.getOwnershipType().getName(), itimAccount.isExcludeFromSynchPassword());
			    	}
			    	catch (ITIMUIException e) {
			    		logger.severe(e.getMessage(locale));
			    		addMessageInfoForException(e, locale);
			    	}
			    	logger.finest("Password change succeeded; redirecting.");
			    	HttpSession session = sessionWrapper.getSession();
			    	// The password has changed, so the flag is removed and the redirect
			    	// happens even if the success page could not be built.
			    	session.removeAttribute("expired.password.should.be.changed");
		            ITIMControlServlet.redirectToServletBase(tc);
		    	}
			}
			catch (ITIMUIException e) {
				// This is only logged, so the user stays on the form without a redirect.
				logger.severe(e.getMessage(locale));
			}
		}
		else if (button.getID().equals("button.cancel")) {
			// reset the form, log out and go back to the login page
			form.reset();
			// Order matters: the old wrapper and login go first, then getSession(true) ensures a
			// live session exists before the new wrapper is created from the request.
			sessionWrapper.destroy();
			ServerCallUtils.logout(request, response);
    		request.getSession(true);
			sessionWrapper = SessionWrapperUtils.createSessionWrapper(request);
			
			// A context path of "/itim" gives the redirect "/itim/main".
			tc.setRedirectPath( request.getContextPath() +"/main");
			logger.finest("Cancelling; redirecting to the login page.");
		}
    }

	/**
	 * Given the old and new passwords, change the currently logged in user's password and log them in again.
	 *
	 * @param oldPassword the old password string
	 * @param newPassword the new password string
	 * @return the logged in user's ID, or null if the change failed
	 */
	private String changePasswordAndLogin(CommandEvent ce, String oldPassword, String newPassword) {
		String userId = null;

		// Expects a non-null "credentials" array with the user ID at index 0; an empty array
		// throws.
		String [] credentials = (String[]) sessionWrapper.getSession().getAttribute("credentials");
		userId = credentials[0];
		
		String password = null;
		
		// A one-element array holds only the user ID, so the password typed in the form is used
		// instead.
		if (credentials.length > 1) {
			// the stored credentials hold the current password
			password = credentials[1];
		}
		else {
			// otherwise use the old password entered in the form
			password = oldPassword;
		}
		
		Login login = modelFactory.getLoginObject(sessionWrapper.getSession());
		try {
	        logger.finest("Updating ITIM password.");

			RequestInfo requestInfo = login.updateITIMAccountPassword(userId, password, newPassword);

	        // Every status except 3 is treated as a successful update.
	        boolean passwordUpdated = requestInfo.getStatus() != 3;
			logger.finest("Update successful: " + passwordUpdated);

	        if (passwordUpdated) {
				// A failed re-login only adds a message; the user ID is still returned.
				boolean loggedIn = login.login(userId, newPassword);

				if (!loggedIn) {
					MessageInfo messageInfo = PSUtils.createTMSErrorMessage("LOGIN_FAILED_AFTER_PASSWORD_CHANGE", locale);
					addMessageInfo(messageInfo);
				}
			}
			else {
				MessageInfo messageInfo = PSUtils.createTMSErrorMessage("PASSWORD_CHANGE_FAILED", locale);
				addMessageInfo(messageInfo);
			}
		}
		catch (ITIMUIPasswordChangeTimedOutException e){
			// A timeout goes to the error page instead of adding a message to the form.
			userId = null;
			super.forwardToErrorPage(ce,e);
		}		
		catch (ITIMUIException e) {
			addMessageInfoForException(e, locale);
			userId = null;
		}

		return userId;
	}

	/**
	 * Handle the scenario where a user has logged on with expired passwords and they change their password(s)
	 *
	 * @param ce the command event
	 * @param itimAccount the logged in ITIM account
	 * @param newPassword the new password string
	 * @param isPasswordSynch whether password synchronization is enabled
	 * @return the account's user ID, or null if the change failed
	 */
	private String changePassword(CommandEvent ce, ITIMAccount itimAccount, String newPassword, boolean isPasswordSynch)
	{
		String userId = null;

		try {
            boolean passwordUpdated = false;

            // Owner-wide synchronization applies only when it is enabled, the ownership type is
            // "Individual" in any case, and the account is not excluded. It counts as success
            // without checking a result.
            if ( isPasswordSynch && itimAccount.getOwnershipType().getName().equalsIgnoreCase("Individual") && !itimAccount.isExcludeFromSynchPassword() ) {
                Person acctOwner = itimAccount.getOwner();
            	acctOwner.synchronizePasswords( newPassword, false, new Date() );
                passwordUpdated = true;
            }
            else {
	            passwordUpdated = itimAccount.updateAccountPassword(newPassword);
            }

            if (passwordUpdated) {
    			userId = itimAccount.getUserId();
    		}
    		else {
				MessageInfo messageInfo = PSUtils.createTMSErrorMessage("PASSWORD_CHANGE_FAILED", locale);
				addMessageInfo(messageInfo);
    		}
		}
		catch (ITIMUIException e) {
			addMessageInfoForException(e, locale);
			userId = null;
		}

		return userId;
	}

	private void setupSuccessPage(boolean passSynchEnabled, View loggedInView, String userId, String ownershipType, boolean isExcludeFromPasswordSynch)
							throws ITIMUIException
	{
		// a separate SessionWrapper carries the success view and its messages
		SessionWrapper newSessionWrapper = new SessionWrapper(sessionWrapper.getSession(), "CHANGE_PASSWORD_EXPIRED");
		SuccessView view = new SuccessView(newSessionWrapper, locale, null, "CHANGE_EXPIRED_PASSWORD");
		view.setListAsMessageArg(createUserIdList(passSynchEnabled, userId, ownershipType, isExcludeFromPasswordSynch),
								 "CHANGE_PASSWORD_EXPIRED_ITEMS",
								 "CHANGE_PASSWORD_EXPIRED_NUMBER");

	    Person person = modelFactory.getSystemInstance(sessionWrapper.getSession()).getCurrentPerson();

	    view.setMessageProducer(this);
	    view.getMessageBox().setAutoDestroyable(false);

	    // assign the listener of "other tasks", related to this user's success page
	    RelatedTasksListener tasksListener = new RelatedTasksListener();
	    // One list and listener are shared by every task added below, and the IDs are appended in
	    // the same order as the tasks.
	    List <String>taskIdList = new LinkedList<String>();
	    tasksListener.setTaskIdList(taskIdList);
	    
	    if ( person.hasTodos() ) {
		    taskIdList.add("ADMIN_CONSOLE_VIEW_TODO_LIST");
	    	view.addOtherTask("TODO_VIEW_LIST", tasksListener);

	    	super.addInformationMessageInfo(locale,UIMessageResources.class.getName(),"INFO_ACTIVITIES_PENDING",null);
	    }

	    // logged in users need to go to the list of password questions & answers they must define
	    if( sessionWrapper.getSession().getAttribute( "flag.cr.config.change" ) != null ) {
		    taskIdList.add("DEFINE_FORGOTTEN_PASSWORD_QUESTIONS");
	    	view.addOtherTask("SPECIFY_FORGOTTEN_PASSWORD_INFO", tasksListener);

	    	super.addInformationMessageInfo(locale,UIMessageResources.class.getName(),"INFO_CHALLENGE_RESPONSE_CHANGE",null);
	    }

	    // without password synch, offer changing the other passwords
	    if (!passSynchEnabled && loggedInView.isTaskViewable("CHANGE_OTHERS_PASSWORDS") ) {
		    taskIdList.add("CHANGE_OTHERS_PASSWORDS");
	    	view.addOtherTask("CHANGE_ADDITIONAL_PASSWORDS", tasksListener);
		}

		// Called only after all tasks and information messages have been added.
		view.set();

	    sessionWrapper.getSession().setAttribute("ccevent.key", "ccevent.chpass.expired");
	}

	private List<String> createUserIdList(boolean passSynchEnabled, String loginId, String ownershipType, boolean isExcludedFromPasswordSynch) throws ITIMUIException
	{
		List<String> userIdList = new ArrayList<String>();

		// Uses the same condition as changePassword, so the listed items match the passwords that
		// were changed. For example, three individual accounts with one excluded give two entries;
		// otherwise only the login ID is listed.
		if ( passSynchEnabled && ownershipType.equalsIgnoreCase("Individual") && !isExcludedFromPasswordSynch ) {
			ItimSystem system = modelFactory.getSystemInstance(sessionWrapper.getSession());
			Person person = system.getCurrentPerson();
			List<Account> accountList = person.getAccounts();

			for (Iterator it = accountList.iterator(); it.hasNext();) {
				Account account = (Account)it.next();

				if ( account.getOwnershipType().getName().equals("Individual") && !account.isExcludeFromSynchPassword() ) {
					userIdList.add( NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "ACCOUNT_ON_SERVICE", account.getUserId(), account.getService().getName()));
				}
			}
		}
		else {
			userIdList.add( loginId );
		}

		return userIdList;
	}

}
