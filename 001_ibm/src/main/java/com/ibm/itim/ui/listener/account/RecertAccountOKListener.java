/*
 * Handles the OK command of an account recertification confirmation. It reads the justification
 * from the confirmation page's text area and asks the account manager to recertify, in one call,
 * every account the view holds. It then collects the user IDs of those accounts. If any user ID
 * was collected, it forwards to the view's success page built for those IDs; otherwise it forwards
 * to the error page with the collected exceptions.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.ConfirmationWithInputView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.account.RecertifyAccountView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

public class RecertAccountOKListener extends ITIMListener {
	private static final Logger LOGGER = Logger.getLogger(RecertAccountOKListener.class.getPackage().getName());
	private static final String COPYRIGHT = 
		"Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 " +
		"The source code for this program is not published or otherwise divested " +
		"of its trade secrets, irrespective of what has been deposited with the " +
		"U.S. Copyright Office.";
	/**
	 * Supplies the account list to recertify, the confirmation view whose text area holds the
	 * justification, and the success view.
	 */
	private RecertifyAccountView _view;

	public RecertAccountOKListener(RecertifyAccountView view)
	{
		_view = view;
	}
	
	@Override
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);
		WComponent comp = (WComponent)ce.getSource();
		AWPage page = AWInputComponent.findAWPage(comp);
		
		// Filled by recertifyAccounts; because it is a set, accounts sharing a user ID give one
		// entry.
		Set userIdSet = new HashSet();
		List exceptionList = new LinkedList();
		WTextArea textArea = (WTextArea)page.findComponentById(
				((ConfirmationWithInputView)_view.getConfirmView()).getTextAreaId());
		String justification = textArea.getText();
		
		recertifyAccounts(userIdSet, justification, exceptionList);
		
		// An empty set covers both a failed recertification and an empty account list; the second
		// case reaches the error page with no exceptions.
		if (!userIdSet.isEmpty()) {
			SuccessView view = _view.getSuccessView(userIdSet);
			if (!exceptionList.isEmpty()) {
				view.setMessageProducer(this);
				Iterator it = exceptionList.iterator();
				while (it.hasNext()) {
					ITIMUIException e = (ITIMUIException)it.next();
					addMessageInfoForException(e, locale);
				}
			}
			view.set();
			setForward(ce, view.getUrl());
		} else {
			forwardToErrorPage(ce, exceptionList);
		}
	}
	
    
	private void recertifyAccounts(Set userIdSet, String justification, List exceptionList) {
		List accountList = _view.getAccountList();
		
		try {
			AccountManager accountManager = modelFactory.getAccountManager(
					sessionWrapper.getSession());		
			// User IDs are gathered only after recertifyOverride returns, so a failure leaves the
			// set empty.
			accountManager.recertifyOverride(accountList, justification);
			Iterator it = accountList.iterator();
			while (it.hasNext()) {
				Account account = (Account)it.next();
				userIdSet.add(account.getUserId());
			}
		} catch (ITIMUIException e) {
			// The exception is kept for commandPerformed to report rather than rethrown.
			exceptionList.add(e);
			LOGGER.fine("Could not recertify accounts.");
		}
	}

}
