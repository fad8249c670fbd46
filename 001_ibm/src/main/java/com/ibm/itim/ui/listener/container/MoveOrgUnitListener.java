/*
 * Runs a two-step move of a business unit under a new parent unit. On "command.continue" it reads
 * the chosen destination from the business unit filter view in the session and forwards to a
 * scheduling confirmation page. That page routes its "TRANSFER" action back to this same listener,
 * so on "SUBMIT" it reads the scheduled date, transfers the unit and forwards to a success page.
 * The unit being moved and the chosen destination are kept in fields between the two requests.
 */
package com.ibm.itim.ui.listener.container;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.ScheduleConfirmationWithInputView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.container.OrgTreeMgmtView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MoveOrgUnitListener extends ITIMListener {
	
	private static final long serialVersionUID = 891591826226032405L;
	private static java.util.logging.Logger LOGGER = java.util.logging.Logger
            .getLogger(MoveOrgUnitListener.class.getPackage().getName());
	
	/**
	 * The unit to move must be supplied through setBu before "SUBMIT"; newSelectedOrg is filled on
	 * "command.continue" and read again on "SUBMIT".
	 */
	private BusinessUnit bu = null;
	private BusinessUnit newSelectedOrg = null;

	public BusinessUnit getBu() {
		return bu;
	}
	public void setBu(BusinessUnit bu) {
		this.bu = bu;
	}
	public BusinessUnit getNewSelectedOrg() {
		return newSelectedOrg;
	}
	public void setNewSelectedOrg(BusinessUnit newSelectedOrg) {
		this.newSelectedOrg = newSelectedOrg;
	}
	SessionWrapper wrapper = null;
	Locale locale = null;
	public MoveOrgUnitListener(SessionWrapper wrapper, Locale locale) {
		this.wrapper = wrapper;
		this.locale = locale;
	}

	
	public void handleEvent(CommandEvent ce, List orgUnits) {

	}

	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		String name = ce.getCommandName();
		// Fetched before branching so that a failed transfer can offer a way back to the org tree
		// page.
		OrgTreeMgmtView vieworg = (OrgTreeMgmtView) 
                        sessionWrapper.getAttribute(OrgTreeMgmtView.ID);
		if ("command.continue".equals(name)) {
			
			BusinessUnitFilterView view = (BusinessUnitFilterView) 
                            sessionWrapper.getAttribute("policy_business_unit");
			FilterResultsView resultsView = view
					.getResultsView();
			ItimExtendedTableModel tableModel = resultsView
					.getTableModel();
			
			Collection selectedBusinessUnits = tableModel.getSelectedObjects();
			
			// Only the first selected unit becomes the destination; an empty selection makes
			// next() throw NoSuchElementException.
			newSelectedOrg = (BusinessUnit)selectedBusinessUnits.iterator().next();
			// Argument order is destination first, then the unit being moved.
			ConfirmationView confirmView = setupConfirmPage(newSelectedOrg,bu);
						
			super.setForward(ce,confirmView.getUrl());
			
		} else if ("SUBMIT".equals(name)) {
			
			// Expects the confirmation view built in setupConfirmPage to be stored in the session
			// under its ID.
			ScheduleConfirmationWithInputView view = (ScheduleConfirmationWithInputView) 
                            sessionWrapper.getAttribute(ScheduleConfirmationWithInputView.ID);
			Date date = view.getSelectedDate();
			view.getInput();
			sessionWrapper.getSession();
			try {
				// The date string is formatted before the transfer so the success page can show
				// the requested schedule.
				String formattedScheduleDate = view.getSelectedDateString(date);
				// If the transfer throws ITIMUIException, no success page is built and the user
				// goes to an error page whose back action returns to the org tree.
				bu.transferOrgUnit(newSelectedOrg,date);
				SuccessView successView = setupSuccessPage(bu,newSelectedOrg,formattedScheduleDate);
				super.setForward(ce,successView.getUrl());
				
			} catch (ITIMUIException e) {
				forwardToErrorPage(ce, e, new BackListener(vieworg.getUrl()));
			}
		}
	}
	
	private SuccessView setupSuccessPage(BusinessUnit selectedBu, BusinessUnit newOrg,String date) {
		// Converts the schedule string to the client's time zone before it is shown.
		date = JspUtils.getDateInClientTimeZone(date,sessionWrapper.getSession(),locale);//For getting date in Client timezone 
		SuccessView successView = new SuccessView(sessionWrapper,
				super.locale, "MANAGE_ORG_STRUCTURE","MOVE_ORGUNIT");

		ArrayList list = new ArrayList();
		list.add(selectedBu);
		successView.setSuccessMessageKey("MOVE_ORG");
		// Message arguments are the moved unit's name, then the destination's name.
		successView.setSuccessMessageArgs( new String[] { selectedBu.getName(), newOrg.getName() });
		successView.addOtherTasks(successView.OTHER_TASKS_VIEW_REQUEST_STATUS);
		successView.set();
		return successView;

	}
	
	private ConfirmationView setupConfirmPage(BusinessUnit newOrg, BusinessUnit bu) {
		// Passing this listener as the "TRANSFER" handler sends the "SUBMIT" command back into
		// commandPerformed; "CANCEL" returns to the business unit filter page.
		ConfirmationView view = new ScheduleConfirmationWithInputView(sessionWrapper,
                    locale, "MANAGE_ORG_STRUCTURE","MOVE_ORGUNIT",
				(String) null, (String[]) null, "TRANSFER", this, "CANCEL",
				new BackListener("/jsp/container/business_unit_filter.jsp"));
		view.setConfirmationKey("ORG_MOVEMENT");
		// Argument order matches the success message: moved unit, then destination.
		view.setConfirmationMessageArgs( new String[] { bu.getName(), newOrg.getName() });
		view.clearPage();
		view.set();
		return view;
	}
		
}
