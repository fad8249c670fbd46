package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonManager;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.ScheduleFragmentView;
import com.ibm.itim.ui.view.SchedulePageWithInputView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.WTextArea;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base for the restore listeners. It runs the restore and builds the success view, and restore
 * failures are collected into exceptionList rather than thrown.
 */
public class RestorePersonSubmitListener extends ITIMListener
{
	private static final Logger LOGGER =
		Logger.getLogger(RestorePersonSubmitListener.class.getPackage().getName());

	
	public static final String TEXT_AREA_ID = "justification_text_area";
		
	/**
	 * Restores the people, immediately or at the date chosen on the schedule
	 * or create password page.
	 * 
	 * @param restoreAccounts	true - if the accounts are to be restored too.
	 * @param passwordEditEnabled	true - if the date comes from the create password page.
	 * @return the schedule date as a string.
	 */
	protected String restorePeople(
			List personList,
			boolean restoreAccounts,
			String password,
			List nameList,
			List exceptionList,
			boolean passwordEditEnabled) 
	{
		String dateString = "";
		Date scheduleDate = null;
		// Names are added only after the restore call returns. On failure nameList stays
		// unchanged, while dateString may already hold the chosen date.
		try
		{
			PersonManager personManager = modelFactory.getPersonManager(sessionWrapper.getSession());

			String justification = "";
			
			// The session keys read here must match the page the caller set up. With
			// passwordEditEnabled it is the create-password page and fragment, otherwise the
			// schedule page with input.
			if (passwordEditEnabled) {
				ScheduleFragmentView scheduleFragmentView = (ScheduleFragmentView) sessionWrapper.getAttribute(ScheduleFragmentView.ID);
				AWPage page = (AWPage)sessionWrapper.getAttribute("pagename.create_password");
				scheduleDate = scheduleFragmentView.getScheduleDate(page);
				dateString = scheduleFragmentView.getScheduleDateString(scheduleDate);

				// Null when the page or its text area is missing, and it is passed on as the
				// justification.
				justification = getJustification(page);
			} else {
				SchedulePageWithInputView schedulePageView = 
					(SchedulePageWithInputView) sessionWrapper.getAttribute(
							SchedulePageWithInputView.ID
				);
				AWPage page = (AWPage)sessionWrapper.getAttribute("page_schedule_with_input");
				scheduleDate = schedulePageView.getSubmittedDate(page);
				dateString = schedulePageView.getSubmittedDateString(scheduleDate);

				justification = schedulePageView.getInput();
			}
			// when we are restoring we want to do it immediately if no date 
			// was chosen.
			if (scheduleDate == null) {
				// No date chosen means now. The string is then rebuilt as a long date with a short
				// time in the session locale.
				scheduleDate = new Date();
				DateFormat dateFormat = DateFormat.getDateTimeInstance(
						DateFormat.LONG, DateFormat.SHORT,	locale);
				dateString = dateFormat.format(scheduleDate);
			}


			// The password is used only when accounts are restored too. Otherwise people are
			// restored without a new password.
			if (restoreAccounts && password!=null) {
				// Restore people with password
				personManager.restorePeopleAndAccounts(personList, password, scheduleDate, justification);
			} else {
				// restore people without a new password
				personManager.restorePeople(personList, restoreAccounts, scheduleDate, justification);
			}
			
			// if restore succeeded, add restored person's names to list
			// for Success page message
			Iterator it = personList.iterator();
			// One call restores the whole list, so this method adds either every name or none.
			while (it.hasNext())
			{
				Person person = (Person)it.next();
				nameList.add(person.getName());
			}
		}
		catch (ITIMUIException e)
		{
			exceptionList.add(e);
			LOGGER.fine("Could not restore people.");
		}
		
		return dateString;
	}

	/**
	 * Setup view the success view or completed view of the api.
	 *
	 * @param nameList	Names of the restored people.
	 * @param exceptionList Any exeption if any while restoring.
	 * @param password		The password of the account on the person.
	 * @param accountsRestored	True if accounts have been restored too.
	 * 
	 * @return	The created view.
	 */
	protected SuccessView setupSuccessView(
		List nameList,
		List exceptionList,
		String password,
		boolean accountsRestored,
		String dateString)
	{
		// insetsBeforeList[0] holds the date. insetsAfterList[0] holds the account message and [1]
		// the password, and both are set to a string on every path.
		String[] insetsAfterList = new String[2];
		String[] insetsBeforeList = new String[1];
		dateString = JspUtils.getDateInClientTimeZone(
				dateString, sessionWrapper.getSession(),locale);
            
		insetsBeforeList[0] = dateString;
		if (accountsRestored)
		{
			insetsAfterList[0] = NLSUtils.getSuccess(locale,"RESTORE_PERSON_ACCOUNTS");
		}
		else
		{
			insetsAfterList[0] = "";
		}

		/* See whether we should show generated password. */
		boolean showGenPassword = false;
		try
		{

			// If the property cannot be read, this stays false and the password is not shown.
			showGenPassword =
				modelFactory
					.getSystemInstance(sessionWrapper.getSession())
					.getSystemProperties()
					.isShowGenPwd();
		}
		catch (ITIMUIException uie)
		{
			// If unknown, the password is not shown.
			LOGGER.log(
				Level.WARNING,
				"ERROR_ACCESSING_PROPERTY",
				uie);
		}

		/* If the password is being shown. */
		if (password != null && showGenPassword)
		{
			/* To make the character in the password more clearly 
			 * different: it has Is, and Os, and Zs and 2s. */
			password =
				"<span style=\"font-family:Courier; font-size:16px\">"
					+ password
					+ "</span>";

			/* Show the account password on the page. */
			insetsAfterList[1] =
				NLSUtils.getLocalizedString(
					locale,
					UISuccessResources.class.getName(),
					"RESTORE_ACCOUNT_PASSWORD",
					password);
		}
		else
		{
			/* No password to show. */
			insetsAfterList[1] = "";
		}

		// create success view and set details
		SuccessView view =
			new SuccessView(
				sessionWrapper,
				locale,
				"MANAGE_PEOPLE",
				"RESTORE_PERSON");

		// create message
		view.setListAsMessageArg(
			nameList,
			"RESTORE_PERSON_ITEMS",
			"RESTORE_PERSON_NUMBER",
			insetsBeforeList,
			insetsAfterList);

		// add other task, request status
		view.addOtherTasks(SuccessView.OTHER_TASKS_VIEW_REQUEST_STATUS);

		// add exception info to the message on the success page
		if (!exceptionList.isEmpty())
		{
			// This listener becomes the view's message producer, and the exception messages below
			// are added to it.
			view.setMessageProducer(this);
			Iterator it = exceptionList.iterator();
			while (it.hasNext())
			{
				ITIMUIException e = (ITIMUIException)it.next();
				addMessageInfoForException(e, locale);
			}
	
		}
		return view;
	}

    /**
     * Retrieves the justification value from the input field in the page.
     * @param page The AWPage instance from which to retrieve the id.
     * @return String value representing the justification value; null if the 
     * text area is not found.
     */
    protected String getJustification(AWPage page)
    {
        // Returns null rather than an empty string when the page or the text area is missing.
        String justification = null;
        if (page != null) {
            WTextArea justification_text_area =
                (WTextArea)page.findComponentById(TEXT_AREA_ID);
            if (justification_text_area != null) {
                justification = (String)justification_text_area.getCurrentValue();
            }
        }
        return justification;
    }
	
}
