/*
 * Runs enforce policy on a service in two steps. A selection command stores the first selected
 * service in selectedService and forwards to a schedule page built for the SCHEDULE_ENFORCE
 * command. The SCHEDULE_ENFORCE submit then reads the chosen date from the schedule view held in
 * the session and enforces policy on the stored service. If enforcement succeeds it forwards to a
 * success page; if it fails, the messages are added to the page's message box.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.view.SchedulePageView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

public class EnforcePolicyServiceSelectedListener extends FilterCommandListener implements IResourceListener
{

	private static final long serialVersionUID = -2277209456414588084L;

	private static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) "
	    + "COPYRIGHT IBM Corp. 2005 The source code for this program is not published "
	    + "or otherwise divested of its trade secrets, irrespective of what has been "
	    + "deposited with the U.S. Copyright Office.";

	private static final Logger logger = Logger.getLogger(EnforcePolicyServiceSelectedListener.class.getPackage()
	    .getName());

	/**
	 * The single row is offered on the success page as a further task, and its clicks go to a
	 * ServiceRelatedTasksListener bound to the enforced service.
	 */
	private static final String[][] OTHER_TASKS =
	    {
	        { "VIEW_REQUESTS-VIEW_REQUEST_BY_SERVICE", "VIEW_THIS_SERVICE_REQUESTS" } };
	/**
	 * Kept between requests: SCHEDULE_ENFORCE acts on whichever service the latest selection
	 * command stored here.
	 */
	private Service selectedService;

	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);

		List selectedServiceList;
		// The schedule command is matched case-insensitively, while the enforce-policy task name
		// below must match exactly.
		if (ce.getCommandName().equalsIgnoreCase("SCHEDULE_ENFORCE"))
		{

			SchedulePageView scheduleView = (SchedulePageView) sessionWrapper.getAttribute(SchedulePageView.ID);
			// The date is read for the component that fired the submit.
			Date schedule = scheduleView.getSubmittedDate((WComponent) ce.getSource());

			super.setForward(ce, submitEnforceService(ce, selectedService, schedule));

		}
		else
		{
			if (ce.getCommandName().equals("MANAGE_SERVICES-ENFORCE_POLICY"))
			{
				// The enforce-policy task reads this listener's own selection, while any other
				// command reads the selection held by the shared FilterCommandListener instance.
				selectedServiceList = getSelectedResultsList(sessionWrapper);
			}
			else
			{
				selectedServiceList = FilterCommandListener.getInstance().getSelectedResultsList(sessionWrapper);
			}

			// The list must hold at least one Service, and only the first entry is used.
			selectedService = (Service) selectedServiceList.get(0);
			handleEvent(ce, selectedServiceList);
		}

	}

	public void handleEvent(CommandEvent ce, List selectedServices)
	{
		try
		{
			selectedService = (Service) selectedServices.get(0);
			super.setForward(ce, setupSchedulePage(selectedService));
		}
		catch (ITIMUIException e)
		{
			// On failure no forward is set, so the messages are shown in the filter page's message
			// box.
			AWPage page = ((WComponent) ce.getSource()).getAWPage();
			WMessageBox msgBox = (WMessageBox) page.findComponentById("messagebox.filter");
			ExceptionHelper exhelper = new ExceptionHelper(this.locale);
			msgBox.addMessage(exhelper.getMessageInfo(e, msgBox.getID()));
			msgBox.addMessage(exhelper.getCauseMessageInfo(e, msgBox.getID()));
		}
	}

	public String setupSchedulePage(Service service) throws ITIMUIException
	{
		// Passing this listener and "SCHEDULE_ENFORCE" makes the page's submit return here, where
		// commandPerformed matches that command name.
		SchedulePageView scheduleView = new SchedulePageView(this, null, "SCHEDULE_ENFORCE", "MANAGE_SERVICES",
		    "MANAGE_SERVICES-ENFORCE_POLICY", "ENFORCE_POLICY_ON_SERVICE", this.sessionWrapper, this.locale);
		scheduleView.clearPage();
		scheduleView.set();

		scheduleView.setInstructionKey("ENFORCE_POLICY_ON_SERVICE");
		scheduleView.setInstructionArgs(new String[]
		{ service.getName() });
		// The returned URL becomes the forward target in handleEvent.
		return scheduleView.getUrl();
	}

	public String submitEnforceService(CommandEvent ce, Service service, Date scheduleDate)
	{
		try
		{
			service.EnforcePolicyOnService(scheduleDate);

			SuccessView successView = new SuccessView(this.sessionWrapper, this.locale, "MANAGE_SERVICES",
			    "MANAGE_SERVICES-ENFORCE_POLICY");
			successView.setMessageProducer(this);
			successView.setSuccessMessageKey("ENFORCE_POLICY_SUCCESS");
			successView.setSuccessMessageArgs(new String[]
			{ service.getName() });

			// The other-task links are added before clearPage and set are called.
			successView.addOtherTasks(OTHER_TASKS, new ServiceRelatedTasksListener(service));
			successView.clearPage();
			successView.set();
			return "/jsp/common/success.jsp";
		}
		catch (ITIMUIException e)
		{
			AWPage page = ((WComponent) ce.getSource()).getAWPage();
			WMessageBox msgBox = (WMessageBox) page.findComponentById("schedule_message");
			ExceptionHelper exhelper = new ExceptionHelper(this.locale);
			msgBox.addMessage(exhelper.getMessageInfo(e, msgBox.getID()));
			msgBox.addMessage(exhelper.getCauseMessageInfo(e, msgBox.getID()));
			// Returning the schedule page with the errors in its "schedule_message" box lets the
			// user pick a date and submit again.
			return "/jsp/common/schedule_page.jsp";
		}
	}
}
