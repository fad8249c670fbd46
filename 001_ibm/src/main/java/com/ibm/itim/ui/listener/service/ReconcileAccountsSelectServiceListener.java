package com.ibm.itim.ui.listener.service;

import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.DateFunctions;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.tasklauncher.service.ReconcileLaunchUtils;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AContext;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * Handles a service picked for reconciliation. The "recon" command reconciles the service at once;
 * any other command opens the page for editing its reconciliation schedule.
 */
public class ReconcileAccountsSelectServiceListener extends FilterCommandListener implements IResourceListener 
{
	// Initialize the logger.
	private static Logger logger = Logger.getLogger(ReconcileAccountsSelectServiceListener.class.getName());
	
	public void commandPerformed(CommandEvent ce)
	{
	    super.commandPerformed(ce);
		
	    // Clear any messages already shown in the message box
	    WMessageBox box = super.getMessageBox((WComponent)ce.getSource());
	    // Clear old messages first so the box shows only the outcome of this command.
	    box.removeAllMessages();
	    
	    // Get a reference to the selected service
		List selectedServiceList = super.getSelectedResultsList(sessionWrapper);
		
		// clean up the table
		sessionWrapper.pushState();

		// Handle the event
		handleEvent(ce, selectedServiceList);
	}
		
	public void handleEvent(CommandEvent ce,List resourceList)
	{
	    // Only the first selected service is used. An empty selection throws
	    // IndexOutOfBoundsException.
	    Service service = (Service)resourceList.get(0);
	    
        String command = ce.getCommandName();
        
        // Handle "recon" commands: reconcile immediately
        if (command.equals("recon")) 
		{
			// reconcileNow reports failures as messages instead of throwing. No forward is set in
			// this branch, so its messages go into the "messagebox.filter" box on the current
			// page.
			List messageList = reconcileNow(service, locale);
			
			AWPage page = ((WComponent)ce.getSource()).getAWPage();
            
            WMessageBox messageBox = (WMessageBox)page.findComponentById("messagebox.filter");
            
            Iterator it = messageList.iterator();
            while(it.hasNext())
            {
                messageBox.addMessage( (MessageInfo)it.next() );
            }
		} 
		else // open page to edit reconciliation schedule
		{
	        // Set up the remaining page objects
	        try
	        {
	        	setupReconcilePage(service,ce.getTriggerContext());
	        }
	        catch (ITIMUIException e)
	        {
	        	forwardToErrorPage(ce,e);
	        	// Returning here skips clearing "pagename.reconcile" and the forward to the
	        	// reconcile page.
	        	return;
	        }
			
	        // Clear the stored page name
	        sessionWrapper.removeAttribute("pagename.reconcile");
	
	        // Forward to the reconcile page
	        super.setForward(ce, "/jsp/service/reconcile_accounts.jsp");
		}
	}
	
	/**
	 * Returns either a single success message, or the error message followed by its cause message
	 * when one exists.
	 */
	private List reconcileNow(Service service, Locale locale)
	{
		List messageList = new LinkedList();
		
		try
		{
			// perform reconciliation
			service.performReconciliation();
			messageList.add(new MessageInfo(locale, "RECONCILE_ACCOUNTS_SUCCESS", UIMessageResources.class.getName(), super.getTmsId("RECONCILE_ACCOUNTS_SUCCESS"), 3, 0, new String[] { service.getName() }, false));  // Success message
		}
		catch (ITIMUIException e)
		{
			if (service != null)
				logger.finer("Perform reconciliation failed for service: " + service.getName());
			
			messageList.add(exceptionHelper.getMessageInfo(e));
			
			MessageInfo causeMessage = exceptionHelper.getCauseMessageInfo(e);
			if (causeMessage != null)
				messageList.add(causeMessage);
			
		}
		
		return messageList;
	}
	
	/**
	 * Stores the three list models, the time string and the submit listener in the session for the
	 * reconcile page. Frequency indexes are 0 daily, 1 weekly, 2 monthly and 3 no schedule.
	 */
	private void setupReconcilePage(Service service,TriggerContext tc)
		throws ITIMUIException
	{
		// Set up the instruction text parameters
        sessionWrapper.setAttribute("param.instruct.recon", 
                new Object[] { service.getName(), DateFunctions.getDefaultTimeZoneDisplayName(locale) } );
		
		// The schedule is null if none has been created yet
		ReconciliationUnit reconUnit = null;
        reconUnit = service.getReconciliationSchedule();

		// Create the frequency list model
        DefaultExtendedListModel frequencyListModel = ReconcileLaunchUtils.createFrequencyListModel(locale, true);
        sessionWrapper.setAttribute("listmodel.frequency", frequencyListModel);
        
        // Create the day-of-the-week list model
        DefaultExtendedListModel daysOfWeekListModel = ReconcileLaunchUtils.createDaysOfWeekListModel(locale);
        sessionWrapper.setAttribute("listmodel.days_of_week", daysOfWeekListModel);
        
        // Create the day-of-the-month list model
        DefaultExtendedListModel daysOfMonthListModel = ReconcileLaunchUtils.createDaysOfMonthListModel();
        sessionWrapper.setAttribute("listmodel.days_of_month", daysOfMonthListModel);
        
		// Select the frequency and time if a schedule exists
		if (reconUnit != null)
		{
    		logger.finer("Reconciliation schedule exists for service [" + service.getName() + "]");
    		// The checks below run in order, so a later match overrides an earlier one: monthly
    		// wins over weekly, and weekly wins over daily. If none matches, the index stays at 3.
    		int frequencyListIndex = 3;  // radio button index
    		
    		 // No day of month means a daily schedule
    		if (reconUnit.getDayOfMonth() == -1) 
    		{
    			logger.finest("Setting reconcilation frequency to DAILY");
    			frequencyListIndex = 0;
    		}

    		 // A day of week means a weekly schedule; select the day in the combo box
    		if (reconUnit.getDayOfWeek() > 0) 
    		{
    			logger.finest("Setting reconcilation frequency to WEEKLY");
    			frequencyListIndex = 1;
    			
    			setSelectedDayOfWeek(reconUnit, daysOfWeekListModel, tc);    			
    		}
    		
    		 // No month means a monthly schedule; select the day in the combo box
    		if (reconUnit.getMonth() == -1) 
    		{
    			logger.finest("Setting reconcilation frequency to MONTHLY");
    			frequencyListIndex = 2;
    			
    			setSelectedDayOfMonth(reconUnit, daysOfMonthListModel, tc);
    		} 			
    		// Select the appropriate frequency index
    		frequencyListModel.setSelectionInterval(frequencyListIndex, frequencyListIndex, tc);
    		
    		// display the scheduled time
    		Calendar reconCalendar    = Calendar.getInstance();
    		// Only the hour and minute are taken from the schedule. The date part stays today's
    		// and is used only to build a value for the time format.
    		reconCalendar.set(Calendar.HOUR_OF_DAY, reconUnit.getHour());
    		reconCalendar.set(Calendar.MINUTE, reconUnit.getMinute());
            sessionWrapper.setAttribute("timestring.reconcile", PSUtils.getTimeChooserFormat(locale).format(reconCalendar.getTime()));
		}
		else
		{
    		logger.finest("Reconciliation schedule does not yet exist for service [" + service.getName() + "]");
			//default to no schedule
    		frequencyListModel.setSelectionInterval(3,
					                                3,
					                                tc);
    		try
    		{
    			//default time in text field 12:00 AM
    			DateFormat timeFormatUS = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.US);
    			Date scheduleDate       = timeFormatUS.parse("12:00 AM");
                // If parsing fails, the exception is swallowed and "timestring.reconcile" is not
                // set.
                sessionWrapper.setAttribute("timestring.reconcile", PSUtils.getTimeChooserFormat(locale).format(scheduleDate));
    		
    		}
    		catch(ParseException ex)
    		{
    		}
		}
		
		// Set up submit callback object
		sessionWrapper.setAttribute("listener.recon.ok", new ReconcileAccountsSubmitListener(service));

		return;
	}
	/**
	 * Initialize days of week list model and combo box 
	 * @param reconcileUnit
	 * @param daysOfWeekListModel
	 * @param context
	 */
	public static void setSelectedDayOfWeek(ReconciliationUnit reconcileUnit,
											DefaultExtendedListModel daysOfWeekListModel,
											AContext context)
	{	
		// Maps the schedule's 1..7 (Calendar numbering, 1 = Sunday) to list indexes 0..6. For
		// example, 4 (Wednesday) selects index 3. Any other value leaves the selection unchanged.
		switch(reconcileUnit.getDayOfWeek())
		{
			case 1: //sunday
				daysOfWeekListModel.setSelectionInterval(0,0, context);
				break;
			case 2://Monday
				daysOfWeekListModel.setSelectionInterval(1,1,context);
				break;
			case 3://Tuesday
				daysOfWeekListModel.setSelectionInterval(2,2,context);
				break;
			case 4://Wednesday
				daysOfWeekListModel.setSelectionInterval(3,3,context);
				break;
			case 5://Thursday
				daysOfWeekListModel.setSelectionInterval(4,4,context);
				break;
			case 6://Friday
				daysOfWeekListModel.setSelectionInterval(5,5,context);
				break;
			case 7://Saturday
				daysOfWeekListModel.setSelectionInterval(6,6,context);
				break;
		}
	}
	
	/**
	 * Initialize days of month list model and combo box
	 * @param reconcileUnit
	 * @param daysOfMonthListModel
	 * @param context
	 */
	public static void setSelectedDayOfMonth(ReconciliationUnit reconcileUnit,
											 DefaultExtendedListModel daysOfMonthListModel,
											 AContext context)
	{
		// days of month begin with index zero, hence subtraction by one for 1 == 0
		int listModelIndex = reconcileUnit.getDayOfMonth() -1;
		
		// For example, day 15 of the month selects index 14.
		daysOfMonthListModel.setSelectionInterval(listModelIndex, listModelIndex, context);
	}
	
}
