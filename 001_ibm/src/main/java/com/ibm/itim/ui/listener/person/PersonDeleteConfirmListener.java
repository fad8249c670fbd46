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
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Delegates to the person manager's delete method.
 */
public class PersonDeleteConfirmListener extends ITIMListener
    implements ICommandListener
{

// ********************************************************************************
// CONSTANTS
// ********************************************************************************

    private static final String copyright =
	"Example Vendor Confidential - OCO Source Materials (C) COPYRIGHT Example Vendor Inc. 2006 The " +
	"source code for this program is not published or otherwise divested of " +
	"its trade secrets, irrespective of what has been deposited with the " +
	"U.S. Copyright Office.";
    
// ********************************************************************************
// MEMBER VARIABLES
// ********************************************************************************

    
    /** The one-time logger class. */
    private static final Logger LOGGER 
        = Logger.getLogger(PersonDeleteConfirmListener.class
                           .getPackage().getName());    
    /**
     * The list of people to delete.
     */
    private List _personList;
    
    /**
     * Whether or not to delete the accounts or not.
     */
    private boolean _deleteAccounts;
    
    
   
// ********************************************************************************
// CONSTRUCTORS
// ********************************************************************************
  
    public PersonDeleteConfirmListener(List peopleToDelete, boolean deleteAccounts)
    {
        super();
        _personList = peopleToDelete;
        _deleteAccounts = deleteAccounts;
    }
    
    
// ********************************************************************************
// INTERFACE IMPLEMENTATIONS
// ********************************************************************************
    
    /**
     * Deletes the people. If any of them were deleted, shows the success page;
     * otherwise shows the error page with the exceptions.
     */
    public void commandPerformed(CommandEvent ce) 
    {
        // The base handler runs first so the session wrapper and locale fields used by the helpers
        // below are in place for this event.
        super.commandPerformed(ce);

        String dateString = "";
        // The two lists are filled by deletePeople and decide the outcome: names mean success, an
        // empty name list means the error page.
        List nameList = new LinkedList();
        List exceptionList = new LinkedList();
        
        //	Create a person manager object and delegate to the Model's person manager.
        dateString = deletePeople( nameList, exceptionList );
        
        //  If atleast one person was deleted, show success. Should let
        // the user know about the exceptions too.
        if( !nameList.isEmpty())
        {
        	LOGGER.finest("Atleast one person was deleted; showing success page.");
            setupSuccessPage( nameList, exceptionList, dateString );
            
            // This fixed success page is the forward target; the URL returned by setupSuccessPage
            // is not used here.
            setForward(ce, "/jsp/common/success.jsp");
        } 
        
        //  if no person was deleted, forward to error page with the exceptions.
        else 
        {
        	LOGGER.finest("All deletions failed; showing error page.");
            forwardToErrorPage(ce, exceptionList);
        }
    }

    /**
     * All people go to the manager in a single call, so names are recorded only after that call
     * returns. A failure adds one exception and leaves nameList empty, so for one request this
     * method never fills both lists. Only ITIMUIException is caught; any other exception
     * propagates out of commandPerformed.
     */
    private String deletePeople( final List nameList, final List exceptionList ) 
    {
        // get the schedule date and the justification associated with the request.
        // set the date to NOW if none was selected.
        final String justification;
        String dateString = "";
        try 
        {
	    	final PersonManager personManager 
	        = (PersonManager) modelFactory.getPersonManager(sessionWrapper.getSession());
	        
            Date scheduleDate = null;
            ScheduleConfirmationWithInputView scheduleView = 
                (ScheduleConfirmationWithInputView) sessionWrapper.getAttribute(ScheduleConfirmationWithInputView.ID);
            scheduleDate = scheduleView.getSelectedDate();
            justification = scheduleView.getInput();            
            // With no date picked, the request is scheduled for the current time, so the date
            // string always names a concrete time.
            if (scheduleDate == null) {
               scheduleDate = new Date();
            }
            dateString = scheduleView.getSelectedDateString(scheduleDate);
            // The guard skips formatting the date in the client time zone when FINEST logging is
            // off.
            if (LOGGER.isLoggable(Level.FINEST)) {
            	LOGGER.finest("ScheduleDate: " + JspUtils.getLongDateLongTimeInClientTimeZone( scheduleDate,
             	sessionWrapper.getSession(), locale));	
            }
	    	// delegate to the model manager.
	    	personManager.deletePeople(_personList, _deleteAccounts, 
	                                   scheduleDate, justification);
        
	        // build the success message
	        // need to build a set of strings that describe the users we 
	        // deleted
	        Iterator it = _personList.iterator();
	        while(it.hasNext()) {	        	
	        	Person person = (Person) it.next();
	        	nameList.add(person.getName());
	        }
        } 
        
        // if there was an exception, add it to the list of exceptions.
        catch (ITIMUIException oue) 
        {
        	exceptionList.add( oue );
            LOGGER.fine("Could not delete people.");
        }
        
        return dateString;    	
    }


    /**
     * The view, message arguments and exception messages must all be configured before view.set().
     */
    private String setupSuccessPage( final List nameList, final List exceptionList, final String dateString ) 
    {
        String[] successAccountInset = null;
        // The inset is always a one-element array, so the message gets the same number of
        // arguments either way; when accounts are kept it is an empty string.
        if (_deleteAccounts) {
        	successAccountInset = new String[]{NLSUtils.getSuccess(locale, "ACCOUNT_DELETE_SUBMIT")};
        } else {
        	successAccountInset = new String[]{""};
        }
		// Format the date in the client time zone.
        String submitDate = JspUtils.getDateInClientTimeZone(dateString,
     		   sessionWrapper.getSession(), locale );
        //	Set up success page.
        final SuccessView view = new SuccessView(sessionWrapper, locale,
                                           "MANAGE_PEOPLE",
                                           "DELETE_PERSON");
        view.setListAsMessageArg( nameList, "PEOPLE_DELETE_ITEMS", "PEOPLE_DELETE_NUMBER", new String[]{submitDate}, successAccountInset);
        view.addOtherTasks(SuccessView.OTHER_TASKS_VIEW_REQUEST_STATUS);

        // The view takes extra messages from this listener; each exception adds one entry beside
        // the success text.
        if(!exceptionList.isEmpty()) {
            view.setMessageProducer(this);
            
            Iterator it = exceptionList.iterator();
            while(it.hasNext()) {
                ITIMUIException error = (ITIMUIException)it.next();
                addMessageInfoForException(error, locale);
            }
        }

        view.set();
        return view.getUrl();
    }
    
}
