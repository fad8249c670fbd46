package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonManager;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Suspends the confirmed people and sets up the Success or Error page.
 * 
 */
public class SuspendPersonConfirmListener extends ITIMListener 
{

	private static Logger LOGGER = Logger
		.getLogger(SuspendPersonConfirmListener.class.getPackage().getName());

	private List _personList;
	private boolean _suspendAccounts;
	
	/**
	 * The list and the flag are fixed at construction, and each commandPerformed suspends this
	 * same list.
	 */
	public SuspendPersonConfirmListener(List personList,
			                     boolean suspendAccounts)
	{
		_personList = personList;
		_suspendAccounts = suspendAccounts;
	}

	/**
	 * Overwritten on each suspendPeople call, so it holds the last date used, including the
	 * defaulted current time.
	 */
	Date scheduleDate = null;

	/**
	 * Handle confirm schedule page of suspend person event
	 * @param ce the command event
	 */
	public void commandPerformed(CommandEvent ce) 
	{
	    super.commandPerformed(ce);

	    String dateString = "";
	    String commandName = ce.getCommandName();
        
	    LOGGER.finest("Command name: " + commandName);
	    // This list holds names corresponding to ids in service provider and
	    // provides input for Success page 
	    List nameList = new LinkedList();
	    // This list holds any exceptions from the request and provides input
	    // for Success page
	    List exceptionList = new LinkedList();
	            
        dateString = suspendPeople(nameList, exceptionList);
	    // One call suspends the whole list, so nameList holds either every name or none.
	    if(!nameList.isEmpty())
	    {
	        LOGGER.finest("Atleast one person was suspended; showing success page.");
        
	        String url = setupSuccessPage(nameList, exceptionList, dateString);
	        setForward(ce, url);
		}
        else
        {
            LOGGER.finest("All suspensions failed; showing error page.");

            // all failed, forward to error page
            forwardToErrorPage(ce, exceptionList);            
        }

	}
	
	/**
	 * Suspends the people.
	 * @param nameList
	 * @param exceptionList
	 * @return the schedule date as a string
	 */
	private String suspendPeople(
	    List nameList,
	    List exceptionList)
	{
	    String dateString = "";
        String justification = "";
	    
		try
		{
			PersonManager personManager = modelFactory.getPersonManager(sessionWrapper.getSession());

			ScheduleConfirmationWithInputView scheduleView = 
				(ScheduleConfirmationWithInputView) sessionWrapper.getAttribute(
					ScheduleConfirmationWithInputView.ID
			);
			scheduleDate = scheduleView.getSelectedDate();
            justification = scheduleView.getInput();

            // No date selected means the suspension happens now, and the date string below is
            // built from that default.
            if (scheduleDate == null)
            {
                scheduleDate = new Date();
            }
            dateString = scheduleView.getSelectedDateString(scheduleDate);

			// Names are added only after this call returns, so a failure leaves nameList empty and
			// records the exception instead.
			personManager.suspendPeople(_personList, _suspendAccounts, scheduleDate, justification);
				
			// if suspension succeeded, add suspended person's names to list
			// for Success page message
			Iterator it = _personList.iterator();
			while (it.hasNext())
			{
				Person person = (Person)it.next();
				nameList.add(person.getName());
			}
				
		}
		catch (ITIMUIException e)
		{
			exceptionList.add(e);
			LOGGER.fine("Could not suspend people.");
		}

        return dateString;
	}
	
	/**
	 * @param nameList
	 * @param exceptionList
	 * @param dateString
	 * @return the URL of the success page
	 */
	private String setupSuccessPage(List nameList, List exceptionList, String dateString)
	{
		String[] successAccountInset;
		if (_suspendAccounts)
		{
			// The account inset is present only when accounts are suspended too. The empty string
			// keeps the slot filled otherwise.
			successAccountInset = new String[] {NLSUtils.getSuccess(locale, 
			NLSUtils.getText(locale, "SUSPEND_PERSON_ACCOUNTS"))};
		}
		else
		{
			successAccountInset = new String[] {""};
		}
		// Converts the date string to the client's time zone before it is shown.
		dateString = JspUtils.getDateInClientTimeZone(
				dateString, sessionWrapper.getSession(),locale);
		
		// get message and forward to success page or completed view
		SuccessView view =
			new SuccessView(
				sessionWrapper,
				locale,
				"MANAGE_PEOPLE", 
				"SUSPEND_PERSON");
	
		// create message
		view.setListAsMessageArg(
			nameList,
			"SUSPEND_PERSON_ITEMS",
			"SUSPEND_PERSON_NUMBER",
			new String[] {dateString},
			successAccountInset);

        // add other task, request status
        view.addOtherTasks(SuccessView.OTHER_TASKS_VIEW_REQUEST_STATUS);
        
	
		// add exception info to the message on the success page
		if (!exceptionList.isEmpty())
		{
        
			// This listener becomes the view's message producer, and each exception's message is
			// added to it.
			view.setMessageProducer(this);
			Iterator it = exceptionList.iterator();
			while(it.hasNext())
			{
				ITIMUIException e = (ITIMUIException)it.next();
				addMessageInfoForException(e, locale);
			}
    
		}
	
		// show success page
		view.set();
	
		// suspend was successful, forward to success page
		return view.getUrl();
	}	
}
