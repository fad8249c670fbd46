/*
 * Submits the suspension of the accounts chosen earlier. commandPerformed runs suspendAccounts for
 * any command name. suspendAccounts reads the schedule date (current time if none) and the
 * justification from the ScheduleConfirmationWithInputView stored in the session, calls the
 * account manager, and adds each account's user ID to the set. On an exception it records the
 * exception in the list instead. The date string is shifted to the client time zone. A non-empty
 * ID set shows the success view with any messages; otherwise the exceptions go to the error page.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.account.SuspendAccountView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

public class SuspendAccountSubmitListener extends ITIMListener {

	private static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; 
	private static final Logger LOGGER = Logger.getLogger(DeleteAccountSubmitListener.class
	        .getPackage().getName());
	
	private SuspendAccountView _view;

	public SuspendAccountSubmitListener(SuspendAccountView view) {
		_view = view;
	}

	/**
	 * Every command event reaches this listener's suspension; no command name is checked.
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		
		String dateString = "";		

		Set userIdSet = new HashSet();
			List exceptionList = new LinkedList();

		
		// The returned date string is converted below even when the suspension failed; the error
		// page path does not use it.
		dateString = suspendAccounts(userIdSet, exceptionList);


		
		// get date with client timezone
		dateString = JspUtils.getDateInClientTimeZone(dateString,sessionWrapper.getSession(),locale);

		// IDs are added only after the account manager call succeeds, so an empty set means it
		// failed or the account list was empty.
		if (!userIdSet.isEmpty()) {
			SuccessView view = _view.getSuccessView(userIdSet,dateString);
			if (!exceptionList.isEmpty()) {
				view.setMessageProducer(this);
				Iterator it = exceptionList.iterator();
				while (it.hasNext()) {
					ITIMUIException e = (ITIMUIException) it.next();
					addMessageInfoForException(e,locale);
				}
			}
			view.set();
			setForward(ce,view.getUrl());
		} else {
			forwardToErrorPage(ce,exceptionList);
		}

	}
	/**
	 * This method will initiate a workflow to suspend a list of accounts
	 */
	private String suspendAccounts(Set userIdSet, List exceptionList) {
		List accountList = _view.getAccountList();
		String dateString = "";
		String justification = "";
		try {
		    AccountManager accountManager = modelFactory.getAccountManager(sessionWrapper.getSession());
		    
			ScheduleConfirmationWithInputView scheduleView = (ScheduleConfirmationWithInputView)sessionWrapper.getAttribute(
					ScheduleConfirmationWithInputView.ID);
			
			Date scheduleDate=null;
			AWPage page = (AWPage)sessionWrapper.getAttribute(
              "page.confirmation");
			  scheduleDate = scheduleView.getSelectedDate();
	        // No selected date means run now, so the account manager and the success message both
	        // get the current time.
	        if (scheduleDate==null)
	            scheduleDate = new Date(); 
	        dateString = scheduleView.getSelectedDateString(scheduleDate);
	        justification = scheduleView.getInput();
	        
			accountManager.suspendAccounts(accountList,scheduleDate,justification);
			
			// Runs only if suspendAccounts returned without an exception, so a failure leaves
			// userIdSet empty.
			Iterator it = accountList.iterator();
			while (it.hasNext()) {
				Account account = (Account) it.next();
				userIdSet.add(account.getUserId());
			}
		} catch (ITIMUIException e) {
			exceptionList.add(e);
			LOGGER.fine("Could not suspend accounts.");
		}
		return dateString;
	}

}
