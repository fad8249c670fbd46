package com.ibm.itim.ui.listener.person;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.PersonManager;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.ListenerACIHelper;
import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.container.BusinessUnitFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * Transfers people to another business unit across three requests. handleEvent shows a business
 * unit search, "command.continue" shows the confirmation, and "SUBMIT" performs the transfer. The
 * fields carry state between these steps, so one instance must receive them in that order.
 */
public class TransferPersonListener extends FilterCommandListener implements IResourceListener {

	@SuppressWarnings("unused")
	private static final String COPYRIGHT = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	private static Logger LOGGER = Logger.getLogger(TransferPersonListener.class.getPackage().getName());

	/**
	 * Set by handleEvent and read by both later commands.
	 */
	private List peopleToTransfer = null;
	
	/**
	 * Stays null until "command.continue" runs, and "SUBMIT" passes it to transferPeople as the
	 * target.
	 */
	private BusinessUnit bu = null;
	
	
	// ------------------------------------------------------------------------------------
	// IResourceListener.handleEvent
	// ------------------------------------------------------------------------------------
	
	public void handleEvent(CommandEvent ce, List peopleToTransfer) {
		
		try {
			// save a reference to these people so we can use them later
			this.peopleToTransfer = peopleToTransfer;
			
			// The list must not be empty, or next() throws NoSuchElementException. Only the first
			// person's organization sets the search base.
			Person firstPerson = (Person)peopleToTransfer.iterator().next();
			
			BusinessUnit parentOrg = firstPerson.getBusinessUnit().getParentOrganization();
			
			// create the page containing the list of options
			BusinessUnitFilterView buView = new BusinessUnitFilterView(sessionWrapper, locale);
			
			// set the search base
			BusinessUnitFilterFindListener findListener = new BusinessUnitFilterFindListener(buView);
			// The search is limited to the parent organization of the first person's business
			// unit.
			findListener.setBusinessUnit(parentOrg);
			buView.setFindListener(findListener);
	    	
			// set up the title
			String title = NLSUtils.getArrowed(locale, 
											   NLSUtils.getPortfolio(locale, "MANAGE_USERS"), 
											   NLSUtils.getPortfolio(locale, "TRANSFER_PERSON"),
						 					   NLSUtils.getTitle(locale, "BUSINESS_UNIT_SEARCH"));
			buView.setTitle(title);
    	    
			// set the key for the filter instruction
	    	buView.setInstructionKey("TRANSFER_PERSON");
	    	buView.setInstructionArgs(new String[] { NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
	    	
			// set the key for the results instruction
	    	buView.getResultsView().setInstructionKey("TRANSFER_PERSON_SEARCH_RESULTS");
	    	
			// set the continue and cancel button commands
			buView.setOkCommandInfos(this, new TaskCloseListener());
	    	
			buView.doFinalSetup();
			buView.set();
			
			// send the user to the business unit page
			super.setForward(ce, buView.getUrl());
		}
		catch (ITIMUIException ex) {
			super.forwardToErrorPage(ce, ex);
		}
	}
	
	// ------------------------------------------------------------------------------------
	// CommandListener.commandPerformed
	// ------------------------------------------------------------------------------------

	public void commandPerformed(CommandEvent ce) {
		
		super.commandPerformed(ce);
		
		String name = ce.getCommandName();
		
		// Other command names do nothing beyond the superclass handling.
		if ("command.continue".equals(name)) {
			
			// retrieve the view that contains the BU search results
			BusinessUnitFilterView view = (BusinessUnitFilterView)sessionWrapper.getAttribute("policy_business_unit");
			
			// get the table model that backs up the BU search results
			FilterResultsView resultsView = view.getResultsView();
			// The session must hold a BusinessUnitFilterView under "policy_business_unit". Only
			// the first selected business unit is used, and an empty selection makes next() throw.
			ItimExtendedTableModel tableModel = resultsView.getTableModel();
			
			// get the selected organization(s)
			Collection selectedBusinessUnits = tableModel.getSelectedObjects();

			// get the selected organization
			this.bu = (BusinessUnit)selectedBusinessUnits.iterator().next();
			
			// check the ACI for people on selected objects
			try { 
				ListenerACIHelper ACIHelper = new ListenerACIHelper(sessionWrapper, locale, modelFactory);
				// The false argument keeps accounts out of this check, unlike the suspend flow.
				List unauthorizedList = ACIHelper.authorizeForPeople(peopleToTransfer, false, "transfer", "TRANSFER_PERSON");
				
				// redirect to the confirmation page
				ConfirmationView confirmView = setupConfirmPage(peopleToTransfer, this.bu);
				
				// if some of the people weren't authorized, let the user know that action will not be performed for them
				if (unauthorizedList.size() > 0)
					ACIHelper.addAuthorizationErrorForPeople(confirmView, unauthorizedList, false, "TRANSFER_PERSON");

				// The confirmation page is forwarded even if some people failed authorization;
				// they are listed as a warning.
				super.setForward(ce, confirmView.getUrl());
			}
			catch (ITIMUIException e) {
				forwardToErrorPage(ce, e);
			}
		}
		else if ("SUBMIT".equals(name)) {
			
			// get the confirmation view
			ScheduleConfirmationWithInputView view = (ScheduleConfirmationWithInputView)sessionWrapper.getAttribute(ScheduleConfirmationWithInputView.ID);
				
			// retrieve the date and justification information from this view
			Date date = view.getSelectedDate();
			// Date and justification come from the confirmation view stored in the session under
			// its ID.
			String justification = view.getInput();
						
			// retrieve the session from the session wrapper
			HttpSession session = sessionWrapper.getSession();
			
	        // retrieve the person manager for this user
	        PersonManager personManager = modelFactory.getPersonManager(session);
        
	        // The transfer uses the list saved by handleEvent and the unit saved at
	        // "command.continue".
	        try {
	        	// call the transferPeople method on the person manager with the people to transfer, their new org, the schedule date, and justification information
				personManager.transferPeople(peopleToTransfer, bu, date, justification);
				
				// format the schedule date
				String formattedScheduleDate = view.getSelectedDateString(date);
				
				// redirect to the success page
				SuccessView successView = setupSuccessPage(peopleToTransfer, bu, formattedScheduleDate);
				super.setForward(ce, successView.getUrl());
	        }
			catch (ITIMUIException e) {
				super.forwardToErrorPage(ce, e);
			}
		}
	}

	// ------------------------------------------------------------------------------------
	// Private methods
	// ------------------------------------------------------------------------------------
	
	private SuccessView setupSuccessPage(List transferredPeople, BusinessUnit bu, String date) {
		
		// get the date in the user's time zone
		date = JspUtils.getDateInClientTimeZone(date, sessionWrapper.getSession(), locale);
		
        // The date has already been converted to the client's time zone above, so the page shows
        // local time.
        SuccessView successView = new SuccessView(sessionWrapper, locale, "MANAGE_USERS", "TRANSFER_PERSON");
        
		// create an array list that will contain the names of all of the people transferred
        ArrayList list= new ArrayList(transferredPeople.size());
		
		Iterator it = transferredPeople.iterator();
		
		while (it.hasNext()) {
			
			Person p = (Person)it.next();
			
			list.add(p.getName());
		}
		
		// add the list of transferred people to the results view
		successView.setListAsMessageArg(list, "TRANSFER_PERSON_ITEMS", "TRANSFER_PERSON_NUMBER", new String[] {bu.getName(), date}, null);
		
        successView.addOtherTasks(SuccessView.OTHER_TASKS_VIEW_REQUEST_STATUS);
        successView.set();
        
        return successView;
	}

	/**
	 * This listener is the confirm button's listener, so the submission comes back to
	 * commandPerformed. Cancel returns to the business unit search page.
	 */
	private ConfirmationView setupConfirmPage(List peopleToTransfer, BusinessUnit bu) {
		
		ConfirmationView view = new ScheduleConfirmationWithInputView(sessionWrapper, locale, "MANAGE_PEOPLE", "TRANSFER_PERSON",
			  (String) null, (String[]) null, "TRANSFER", this, "CANCEL", new BackListener("/jsp/container/business_unit_filter.jsp") );	
		
		// Same limit as suspend: at most 10 names are listed. Beyond that, the count and the
		// target unit name are shown.
		if (peopleToTransfer.size() <= 10) {
			
			List personNameList = new LinkedList();
			
			Iterator it = peopleToTransfer.iterator();
			
			while (it.hasNext()) {
				
				Person person = (Person)it.next();
				
				personNameList.add(person.getName());
			}
			
            view.setListAsMessageArg(personNameList, "TRANSFER_PEOPLE_ITEMS", null, new String [] { bu.getName() }, null);
		}
		else {
			
            view.setConfirmationKey("TRANSFER_PEOPLE_NUMBER");
            view.setConfirmationMessageArgs(new String [] { String.valueOf(peopleToTransfer.size()), bu.getName() });
		}
		
		view.clearPage();
		
		view.set();   

		return view;
	}
}
