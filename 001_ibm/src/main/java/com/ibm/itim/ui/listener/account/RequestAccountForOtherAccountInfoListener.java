/*
 * Completes an account request made for another person and handles going back. setupSuccessPage
 * follows the by-service variant's steps but uses people-management task identifiers and binds
 * follow-up tasks to the requested person rather than the service. returnToPreviousPage pops the
 * saved session state and forwards to the service selection URL.
 */
package com.ibm.itim.ui.listener.account;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.person.PersonRelatedTasksListener;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.account.RequestAccountForOtherView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Locale;
import java.util.logging.Logger;

/**
 * This class is command event listener for RequestAccountForOtherView
 *
 */
public class RequestAccountForOtherAccountInfoListener extends AbstractRequestAccountAccountInfoListener 
{
    private static final Logger LOGGER = Logger.getLogger(RequestAccountForOtherAccountInfoListener.class.getPackage().getName());
    private static final String COPYRIGHT="Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 "
                                        +"The source code for this program is not published or otherwise divested "
                                        +"of its trade secrets, irrespective of what has been deposited with the "
                                        +"U.S. Copyright Office.";

    /**
     * Pairs of strings handed to the success view as follow-up tasks, with a
     * PersonRelatedTasksListener for the requested person.
     */
    private static final String[][] OTHER_TASKS = {
                                                   {"VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", "VIEW_REQUEST_STATUS"},
                                                   {"MANAGE_PEOPLE-REQUEST_ACCOUNT", "REQUEST_ANOTHER_ACCOUNT_SAME_PERSON"}
                                                  };

    /** Creates a new instance of RequestAccountForOtherAccountInfoListener */
    public RequestAccountForOtherAccountInfoListener(RequestAccountForOtherView view) {
        super(view);
    }
    
    /**
     * Return to the service selection page
     */
    @Override
    protected void returnToPreviousPage(CommandEvent ce) {
    	// restore saved view contexts
    	sessionWrapper.popState();
        // The cast holds for instances built through this constructor, which takes only a
        // RequestAccountForOtherView.
        setForward(ce, ((RequestAccountForOtherView)_view).getSelectServiceUrl());        
    }

	/**
	 * @see com.ibm.itim.ui.listener.account.AbstractRequestAccountAccountInfoListener#setupSuccessPage(java.util.Locale, com.ibm.itim.ui.api.Account)
	 */
	@Override
	protected void setupSuccessPage(Locale locale, Account account) throws ITIMUIException 
	{
		// create the success page and set its values
		String password = getGeneratedPasswordMessageArg();
		// With no generated password, where the argument is null or of length zero, the
		// requested-access argument is built with one break instead of two.
		int numberOfBreaks = 2;
		if ((password == null) || (password.length() == 0)) {
			numberOfBreaks = 1;
		}
		String requestedAccessMessageArg = getRequestedAccessMessageArg(account, numberOfBreaks);
		SuccessView successView = new SuccessView(sessionWrapper, locale, 
					 							  "MANAGE_PEOPLE", "REQUEST_ACCOUNT");
		// different form layout has different successMessageKey
		String uid = account.getUserId();
		// An account whose user ID is null or empty gets the no-form message key.
		if ((uid != null) && (uid.length() > 0)) {
			successView.setSuccessMessageKey("REQUEST_ACCOUNT_FOR_OTHER");
		} else {
			successView.setSuccessMessageKey("REQUEST_ACCOUNT_FOR_OTHER_NO_FORM");
		}
		// Arguments are positional: scheduled date, person name, service name, generated password,
		// then requested access.
		successView.setSuccessMessageArgs(new String[] { getScheduledDateString(),
														 _view.getPerson().getName(),
														 _view.getService().getName(),
														 password,
														 requestedAccessMessageArg
		});

        // Follow-up tasks are bound to the person the account was requested for.
        successView.addOtherTasks(OTHER_TASKS, new PersonRelatedTasksListener(_view.getPerson()));

        // The warning is added only when the view reports the supplied password was ignored.
        if (_view.isPasswordIgnored()) {
        	successView.setWarningMessageInfo
        				(PSUtils.createTMSWarningMessage("WARN_PASSWORD_IGNORED", locale));
		}

        // Set up the success page
        successView.set();
	}
}
