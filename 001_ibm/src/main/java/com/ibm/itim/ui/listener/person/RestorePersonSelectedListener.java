package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.Account;
import com.ibm.itim.ui.api.AccountManager;
import com.ibm.itim.ui.api.FeatureConfiguration;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.AccountRestoreHelper;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ListenerACIHelper;
import com.ibm.itim.ui.view.ScheduleFragmentView;
import com.ibm.itim.ui.view.SchedulePageWithInputView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.account.CreatePasswordView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Handles the people selected for restore.
 *
 */
public class RestorePersonSelectedListener extends
        RestorePersonSubmitListener implements IResourceListener
{
    private static final Logger logger =
        Logger.getLogger(
            RestorePersonSelectedListener.class.getPackage().getName());

    /**
     * Set by getAccountRestoreMode or setupPasswordPage. While it is null, the generate branch
     * asks for a password for an empty account list.
     */
    private AccountRestoreHelper _restoreHelper = null;

    /**
     * Handle Restore Person selected event
     * 
     * @param ce the command event
     */
    public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);

        List selectedPersonList;
        String commandName = ce.getCommandName();

        // we route people OK and schedule OK to the same command listener
        if (commandName.equals("OK_SCHEDULE"))
        {
            // OK_SCHEDULE comes back from the schedule page, and the people were stored under
            // "person" before forwarding there. Any other command takes the current filter
            // selection.
            selectedPersonList =
                (List)sessionWrapper.getAttribute("person");
        }
        else
        {
            // get selected people
            selectedPersonList =
                FilterCommandListener.getInstance().getSelectedResultsList(
                    sessionWrapper);
        }

        handleEvent(ce, selectedPersonList);
    }

    /**
     * Restores the given people, or forwards to the password or schedule
     * page for further input.
     */
    public void handleEvent(CommandEvent ce, List personList)
    {
        // Bits of mode.restore as used here: 1 restores accounts, 2 syncs the password, 4 enters a
        // password, and 8 generates one.
        int restoreMode =
            ((Integer)sessionWrapper.getAttribute("mode.restore"))
                .intValue();

        // if person is being restored, then we want to default to restore accounts
        boolean restoreAccounts = (restoreMode & 1) != 0;

        String dateString = "";

        try
        {
            // check authorization for person attributes
            ListenerACIHelper helper =
                new ListenerACIHelper(
                    sessionWrapper,
                    locale,
                    modelFactory);

            // The returned list is only used to add authorization errors to the success page.
            List unauthorizedList =
                helper.authorizeForPeople(
                    personList,
                    restoreAccounts,
                    "restore",
                    "RESTORE_PERSON");

            if (restoreAccounts)
            {
            	// Only the first person decides the account restore mode for the whole list.
            	Person person =  (Person)personList.get(0);
            
                // The recomputed mode stays local and is not written back to the session. The call
                // also rebuilds _restoreHelper, which the generate branch below reads.
                restoreMode = getAccountRestoreMode(person);
            }
                

            // if scheduled, go right to the restore;
            // otherwise, we need input on schedule page
            if (ce.getCommandName()
                .equals("OK_SCHEDULE"))
            {
                // This list holds names corresponding to ids in service provider and
                // provides input for Success page 
                List nameList = new LinkedList();
                // This list holds any exceptions from the request and provides input
                // for Success page
                List exceptionList = new LinkedList();

                String password = null;

                // Bit 8 means no password can be entered. One is generated, the accounts are
                // restored with it, and it is passed to the success view.
                if ((restoreMode & 8) != 0)
                {
                    AccountManager accountManager =
                        modelFactory
                            .getAccountManager(sessionWrapper.getSession());
                    List<Account> passwordAccountList =
                        new LinkedList<Account>();
                    if (_restoreHelper != null) 
                    {
                        passwordAccountList = _restoreHelper.getPasswordAccountList();
                    }
                    /*
                     * Generate a temporary password for the accounts being
                     * restored, since none was entered.
                     */
                    password =
                        accountManager
                            .generatePasswordForRestore(passwordAccountList);
                    dateString = restorePeople(personList, true, password, nameList, exceptionList, false);
                }
                else
                {
                    // With no password, restorePeople restores the accounts, if requested, without
                    // setting a new password.
                    dateString = restorePeople(personList, restoreAccounts, null, nameList, exceptionList, false);
                }

                if (!nameList.isEmpty())
                {
                    logger.finest(
                        "Atleast one person was restored; showing success page.");

                    SuccessView view =
                        setupSuccessView(
                            nameList,
                            exceptionList,
                            password,
                            restoreAccounts,
                            dateString);

                    // if any unauthorized people, add them
                    if (unauthorizedList.size() > 0)
                    {
                        helper.addAuthorizationErrorForPeople(
                            view,
                            unauthorizedList,
                            restoreAccounts,
                            "RESTORE_PERSON");
                    }

                    // show success page
                    view.set();

                    // restore was successful, forward to success page
                    setForward(ce, view.getUrl());

                }
                else
                {
                    logger.finest("All restores failed; showing error page.");

                    // all failed, forward to error page
                    forwardToErrorPage(ce, exceptionList);
                }
            }
            else
            {
                // Bit 4 needs the Create Password page, which does its own scheduling. Otherwise
                // the schedule page is shown, and its OK returns here as OK_SCHEDULE.
                if ((restoreMode & 4) != 0)
                {
                    /* The person password is to be entered on the Create
                     * Password page.
                     */

                    String passwordUrl = setupPasswordPage((Person)personList.get(0));

                    // save people list for later - purposely storing untyped list
                    sessionWrapper.setAttribute("person", personList);

                    setForward(ce, passwordUrl);
                }
                else
                {
                    /* When the person password cannot be entered on the Create
                     * Password page, then the restore continues on to the
                     * Schedule page.
                     */

                    // schedule user, then restore on success page
                    String scheduleUrl = setupSchedulePage((Person)personList.get(0));

                    // save people list for later - purposely storing untyped list
                    sessionWrapper.setAttribute("person", personList);

                    setForward(ce, scheduleUrl);
                }
            }

        }
        catch (ITIMUIException e)
        {
            forwardToErrorPage(ce, e);
        }
    }

	/**
	 * Always includes bit 1. Adds 4 when a password must be set and can be edited, 8 when it must
	 * be set but cannot be edited, and 2 when none is required but sync is on. For example,
	 * must-set and not editable gives 1 | 8 = 9. Bit 4 or 8 never appears together with 2.
	 */
	private int getAccountRestoreMode(Person person) throws ITIMUIException {
		int restoreMode = 1;
        List<Account> accountList = person.getIndividualAccounts(true);
        
		int mode = 2;
		// Kept in the field so that setupPasswordPage and the schedule branch reuse the same
		// account lists.
		_restoreHelper = new AccountRestoreHelper(sessionWrapper, locale, accountList, person, mode);
		
		boolean synchPassword = _restoreHelper.isPasswordSyncEnabled();
		boolean editPassword = _restoreHelper.isPasswordEditEnabled();

		if (_restoreHelper.mustSetPassword())
        {
            if (editPassword)
            {
                logger.finest("New synch password must be entered.");
                /* The password can be entered on the create password page. */
                restoreMode |= 4;
            }
            else
            {
                logger.finest("New synch password must be generated.");
                /* The password cannot be entered, so generate one. */
                restoreMode |= 8;
            }
        }
        else
        {
            logger.finest("No password required for accounts.");

            if (synchPassword)
            {
                logger.finest(
                    "Password should be synched with person.");

                restoreMode |= 2;
            }
        }
		return restoreMode;
	}

    /**
     * Will set up the password page for user.
     * 
     * @param person Person being restored.
     * @return The URL of the password page to forward to.
     * @throws ITIMUIException 
     */
    public String setupPasswordPage(Person person) throws ITIMUIException
    {
		int mode = 2;
    	// Reuses the helper from getAccountRestoreMode when there is one. Otherwise a helper is
    	// built from person.getAccounts().
    	if (_restoreHelper==null)
    	{
            List<Account> accountList = person.getAccounts();
    		_restoreHelper = new AccountRestoreHelper(sessionWrapper, locale, accountList, person, mode);
    	}
    	List<Account> passwordAccountList = _restoreHelper.getPasswordAccountList();
    	
        // show the form to enter the new password
        CreatePasswordView view =
            new CreatePasswordView(sessionWrapper, locale);

		view.setTitle(
			"MANAGE_PEOPLE",
			"RESTORE_PERSON",
			"CREATE_NEW_PASSWORD");
      
		view.setInstructionKey("RESTORE_ACCOUNT_FOR_OTHER_PASSWORD");
		
		view.setInstructionArgs(_restoreHelper.getPasswordInstructionArgs());

	    // The submit listener gets the same account list that the rules policy is combined from.
	    // Validation and generation therefore cover the accounts behind the rules shown.
	    view.setSubmitListener(new RestorePersonPasswordSubmitListener(view, passwordAccountList));
	    view.setSubmitButtonId("OK"); // the command RestorePersonPasswordSubmitListener answers

        view.getPasswordRulesView().setInstructionKey(
            "RESTORE_PERSON_PASSWORD_RULES");
        view.getPasswordRulesView().setPasswordPolicy(
				person.getCombinedPasswordPolicy(passwordAccountList));

        FeatureConfiguration featureConfig =
            modelFactory.getFeatureConfiguration();
        view.setScheduleVisible(featureConfig.isSchedulingEnabled());

        view.clearPage();
        
        //Let the Create Password page handle the scheduling.
        ScheduleFragmentView scheduleView =
            new ScheduleFragmentView(sessionWrapper, locale);
        // restorePeople, called with passwordEditEnabled true, later reads this fragment from the
        // session under ScheduleFragmentView.ID.
        scheduleView.set();
   
        view.set();

        // return the URL that was forwarded to
        return view.getUrl();
    }

    /**
     * Will set up the schedule page for user.
     * 
     * @param person Person being restored.
     * @return The URL of the schedule page to forward to.
     * @throws ITIMUIException
     */
    public String setupSchedulePage(Person person) throws ITIMUIException
    {
        // show the form to enter user schedule
        SchedulePageWithInputView view = new SchedulePageWithInputView(
        		this, 
        		null,
				"OK_SCHEDULE", 
				"MANAGE_PEOPLE",
				"RESTORE_PERSON", 
				"SCHEDULE",
				sessionWrapper, locale);

        // The view was given this listener and the command OK_SCHEDULE, so its OK comes back to
        // commandPerformed.
        view.clearPage();
        view.set();
		
        return view.getUrl();
    }
}
