package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.account.DeleteAccountView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Handles the submit action on the {@link DeleteAccountView}JSP It calls the
 * methods to actually delete the account listed in the
 * {@link DeleteAccountView}and creates the
 * {@link SuccessView}JSP with the list of users for which
 * the accounts were deleted successfully.
 * 
 */
public class DeleteAccountSubmitListener extends ITIMListener {

    private static final String COPYRIGHT = 
        "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Software 2007 " +
        "The source code for this program is not published or otherwise divested " +
        "of its trade secrets, irrespective of what has been deposited with the " +
        "U.S. Copyright Office.";
    
    private static final Logger LOGGER = Logger.getLogger(DeleteAccountSubmitListener.class.getPackage().getName());
    
	private DeleteAccountView _view;

	/**
	 * Constructs an object of this class with the
	 * {@link DeleteAccountView}.
	 * 
	 * @param view A {@link DeleteAccountView}that handles the
	 *            "delete account" requests at the screen.
	 */
	public DeleteAccountSubmitListener(DeleteAccountView view) {
		super();

		_view = view;
	}

	// WCL
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		// If the deletion fails, the date stays empty but is still passed on for time zone
		// conversion.
		String dateString = "";
	    // A set is used, so two deleted accounts with the same user ID appear once on the success
	    // page.
	    Set userIdSet = new HashSet(); // list of UserIds for success page
	    List exceptionList = new LinkedList(); // list of Exceptions caught

		dateString = deleteAccounts(userIdSet, exceptionList);
		dateString = JspUtils.getDateInClientTimeZone(dateString,
				                                      sessionWrapper.getSession(),
				                                      locale);			

		// The success page is shown only if at least one user ID was recorded. Otherwise the
		// collected exceptions go to the error page.
		if (!userIdSet.isEmpty()) {
			        
			SuccessView view = _view.getSuccessView(userIdSet, dateString);
			
			if (!exceptionList.isEmpty()) {
				view.setMessageProducer(this);
				Iterator it = exceptionList.iterator();
				while (it.hasNext()) {
					ITIMUIException e = (ITIMUIException) it.next();
					addMessageInfoForException(e,locale);
				}
			}
			
			// set success page
			view.set();
			super.setForward(ce, view.getUrl());
		} else {
			forwardToErrorPage(ce, exceptionList);
		}

	}

	/**
	 * Deletes all the selected accounts in the
	 * {@link DeleteAccountView}.
	 * 
	 * @param userIdSet Set of users for which an account was deleted successfully.
	 * @param exceptionList List of
	 *            {@link ITIMUIException}. This list will be empty
	 *            unless the accounts were not successfully deleted.
	 *            
	 * @return the scheduled date in string format 
	 */
	private String deleteAccounts(Set userIdSet, List exceptionList) {
	
		List accountList = _view.getAccountList();
	
		String dateString = "";
		String justification = "";
	
		try {
			// delete accounts
			AccountManager accountManager = modelFactory
					.getAccountManager(sessionWrapper.getSession());
			
			// The schedule view must already be in the session. If it is missing, a
			// NullPointerException escapes, because only ITIMUIException is caught.
			ScheduleConfirmationWithInputView scheduleView = (ScheduleConfirmationWithInputView) sessionWrapper
			.getAttribute(ScheduleConfirmationWithInputView.ID);				
			
	        Date scheduleDate = null;	        
	        AWPage page = (AWPage) sessionWrapper.getAttribute("page.confirmation");

	        scheduleDate = scheduleView.getSelectedDate();    
			
	        // No selected date means the deletion is scheduled for now.
	        if (scheduleDate == null) {
	            scheduleDate = new Date();
	        }
	            
	        dateString = scheduleView.getSelectedDateString(scheduleDate);
	        // The justification is the text entered on the schedule confirmation page.
	        justification = scheduleView.getInput();

			// All accounts are deleted in one call. If it throws, no user IDs are recorded and the
			// exception is collected instead.
			accountManager.deleteAccounts(accountList, scheduleDate, justification);
	
			Iterator it = accountList.iterator();
			while (it.hasNext()) {
				Account account = (Account) it.next();
				userIdSet.add(account.getUserId());
			}
		} catch (ITIMUIException e) {
			exceptionList.add(e);
	
            LOGGER.fine("Could not delete accounts.");
		}
	
		return dateString;
	}
}
