package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.DelegationSchedule;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.todo.DelegateScheduleView;
import com.ibm.itim.ui.view.todo.ITIMAccountFilterView;
import com.ibm.itim.ui.view.todo.ManageDelegateSchedulesView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SetupDelegateSearchListener extends ITIMListener {
	private static final String COPYRIGHT = "Acme Confidential - OCO "
		+ "Source Materials (C) COPYRIGHT Acme Ltd. 2006 The "
		+ "source code for this program is not published or otherwise"
		+ " divested of its trade secrets, irrespective of what "
		+ "has been deposited with the U.S. Copyright Office.";
	private DelegateScheduleView view;
	
	// Local instance of the logger
	private static Logger LOGGER = Logger.getLogger(SetupDelegateSearchListener.class
			.getPackage().getName());
	
	/**
	 * Primary constructor
	 * 		 
	 * @param view
	 * 		The delegate schedule view the search is started from
	 */
	public SetupDelegateSearchListener(DelegateScheduleView view) {
		this.view = view;	
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			LOGGER.log(Level.SEVERE, e.getMessage(), e);
			addMessageInfoForException(e, locale);
		}
	}
	
	public void safeCommandPerformed(CommandEvent ce)throws ITIMUIException
	{
		String forwardUrl = null;
		String action = ce.getCommandName();		

		if ("id_delegate_schedule_search".equals(action)) {

			// get the delegate schedule object
			DelegationSchedule delegationSchedule = view.getDelegationSchedule();

			// get the chosen dates
			Date startDate = view.getStartDateChooserDate();
			// The schedule and both dates are read before clearPage and written back after it, so
			// they survive the reset.
			Date endDate = view.getEndDateChooserDate();

			// clean up the page						
			view.clearPage();						

			// set the dates back
			view.setStartDate(startDate);
			view.setEndDate(endDate);			
			// The schedule object gets the same dates as the view, and is set back on the view
			// after the clear.
			delegationSchedule.setStartDate(startDate);
			delegationSchedule.setEndDate(endDate);
			view.setDelegationSchedule(delegationSchedule);
			
			// get the view page for the next step
			ITIMAccountFilterView nextPageView = 
				new ITIMAccountFilterView(sessionWrapper, locale);

			// This view would have been loaded into the session, in the above page.
			// The delegator itimaccount need to be taken from that.
			ManageDelegateSchedulesView manageDelegateScheduleView = 
				(ManageDelegateSchedulesView)sessionWrapper.getAttribute("todo_manage_delegate_schedules");
			
			// clear the page - properties.
			nextPageView.clearPage();
			// doSetup
			nextPageView.doFinalSetup();			
			// set the delegator itimaccount into the view.
			nextPageView.setDelegatorsItimAccount(manageDelegateScheduleView.getDelegatorsItimAccount());			
			// The title is built from the schedule view's base title plus the "DELEGATE_TODOS" and
			// "SELECT_DELEGATE_ACCOUNT" titles.
			nextPageView.setTitle(view.getBaseTitle(), NLSUtils.getTitle(locale, "DELEGATE_TODOS"), NLSUtils.getTitle(locale, "SELECT_DELEGATE_ACCOUNT"));
			nextPageView.set();			
			forwardUrl = "/jsp/todo/itim_account_filter.jsp"; 			
		}
		// Commands other than the search leave the forward unset.
		if(forwardUrl!=null)
			super.setForward(ce, forwardUrl);
	}
}
