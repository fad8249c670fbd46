/*
 * Finishes the reconcile-accounts schedule form. The select listener creates one of these for the
 * chosen service and stores it in the session as the OK callback. After the superclass call,
 * commandPerformed checks the session for an exception.reconcile value and either forwards to the
 * error page or builds and forwards to a success page. createScheduleMessage turns the selected
 * frequency and the schedule into readable text for the next run date.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

public class ReconcileAccountsSubmitListener extends ReconcileSubmissionListener
{
	// Initialize the logger.
	private static final Logger logger = Logger.getLogger(ReconcileAccountsSubmitListener.class.getName());

	/** Task list for the success page */
	private static final String[][] OTHER_TASKS =
	{
	    { "DESIGN_WORKFLOWS-MANAGE_ACCOUNT_REQUEST_WORKFLOWS", "WORK_WITH_WORKFLOW_SERVICE" }
	};
	
	public ReconcileAccountsSubmitListener(Service service)
	{
	    super(service);
	}
	
	public void commandPerformed(CommandEvent ce)
	{
		// Runs before the session check below, so that check sees whatever the superclass call
		// left in the session.
		super.commandPerformed(ce);
		
		TriggerContext tc = ce.getTriggerContext();
	    HttpServletRequest request = (HttpServletRequest)tc.getRequest();
	    SessionWrapper session = SessionWrapperUtils.getSessionWrapper(tc);

	    // If an exception occurred, forward to error jsp.
	    ITIMUIException reconcileException = (ITIMUIException)session.getAttribute("exception.reconcile");
	    // A stored exception takes priority, and the success page is built only when none is
	    // present.
	    if (reconcileException != null)
	    {
            forwardToErrorPage(ce, reconcileException);
	    }
	    else
	    {
            // No exception - display the success page
	        setupSuccessPage(request.getLocale());
	        
	        super.setForward(ce, "/jsp/common/success.jsp");
	    }
	}
	
    private void setupSuccessPage(Locale locale)
    {
        String nextRecon = null;
        // reconImmediate and service_ come from the superclass. An immediate run shows fixed
        // localized text instead of a date.
        if ( reconImmediate )
        {
            nextRecon = NLSUtils.getText(locale,"SCHEDULED_IMMEDIATELY");
        }
        else
        {
            // Otherwise the next-run text is read from the session. An empty string, which
            // createScheduleMessage returns for the no-schedule choice, is shown as the
            // never-scheduled text.
            nextRecon = (String)sessionWrapper.getAttribute("message.reconcile");
            
            if ( nextRecon.equals("") )
            {
                nextRecon = NLSUtils.getText(locale, "SCHEDULED_NEVER");
            }
        }
        
        SuccessView view = new SuccessView(sessionWrapper, locale, "MANAGE_SERVICES", "RECONCILE_ACCOUNTS");
        view.setSuccessMessageKey("RECONCILE");
        // The next-run text is the only argument for the RECONCILE success message.
        view.setSuccessMessageArgs(new String[] {nextRecon});

        // Don't do service specific tasks if this is an HR Feed
        if ( !super.service_.isHRFeed() )
        {
            view.addOtherTasks(OTHER_TASKS, new ServiceRelatedTasksListener(service_) );
        }

        view.set();
    }
    
    /**
     * Constructs an appropriate human readable message describing the next reconcile.
     * 
     * @param reconcileUnit - The reconcile Unit
     * @param date - The <b>next</b> date to run reconcile
     * @param locale - The locale
     * @param session - The session
     */
    @Override
    protected String createScheduleMessage(ReconciliationUnit reconcileUnit, Date date, Locale locale,
                                           SessionWrapper session) 
    {
    	// Stays null if the selected frequency index is not 0 to 3, because no case assigns it
    	// then.
    	String message = null;
    	
    	// scheduled takes its hour, minute and seconds from the given date. Each case then
    	// overwrites the date fields, using now both as the source for those fields and as the
    	// point for deciding whether this period's run has already passed.
    	Calendar now = Calendar.getInstance(locale);      
    	Calendar scheduled = Calendar.getInstance(locale);
    	scheduled.setTime(date);
        
        // The index comes from the list model that the select listener stored in the session,
        // where 0 means daily, 1 weekly, 2 monthly and 3 no schedule.
        DefaultExtendedListModel frequencyListModel = (DefaultExtendedListModel)session.getAttribute("listmodel.frequency");
        
        switch(frequencyListModel.getMinSelectionIndex())
        {
            case 0: // daily
                // initialize with today's date, set timeDifference comparison
                scheduled.set(Calendar.YEAR, now.get(Calendar.YEAR));
                scheduled.set(Calendar.MONTH, now.get(Calendar.MONTH));
                scheduled.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));

                // For example, a 02:00 schedule submitted at 14:30 becomes today at 02:00, which
                // has passed, so tomorrow at 02:00 is shown.
                if (now.after(scheduled)) // time has passed today, add one day
                    scheduled.add(Calendar.DAY_OF_MONTH, 1);
                
                message = JspUtils.getMedDateFullTimeInClientTimeZone(scheduled.getTime(), 
                		                                       sessionWrapper.getSession(), 
                		                                       locale);
            	break;
            case 1: // weekly
                scheduled.set(Calendar.YEAR, now.get(Calendar.YEAR));
                scheduled.set(Calendar.MONTH, now.get(Calendar.MONTH));
            	scheduled.set(Calendar.WEEK_OF_MONTH, now.get(Calendar.WEEK_OF_MONTH));
            	// The value is read as a Calendar day from 1 for Sunday to 7 for Saturday, the
            	// same mapping setSelectedDayOfWeek uses. For example, Monday chosen on a
            	// Wednesday lands in the past, so one week is added.
            	scheduled.set(Calendar.DAY_OF_WEEK, reconcileUnit.getDayOfWeek());
            	
            	if (now.after(scheduled)) // the day has passed this week, add one week
            		scheduled.add(Calendar.WEEK_OF_YEAR, 1); 
            	
            	message =  JspUtils.getMedDateFullTimeInClientTimeZone(scheduled.getTime(), 
            									  sessionWrapper.getSession(), 
            									  locale);
            	break;
            case 2: // monthly
                // initialize with today's date, set timeDifference comparison
                scheduled.set(Calendar.YEAR, now.get(Calendar.YEAR));
                scheduled.set(Calendar.MONTH, now.get(Calendar.MONTH));
             	// For example, day 15 submitted on the 20th is already past, so the 15th of next
             	// month is shown.
             	scheduled.set(Calendar.DAY_OF_MONTH, reconcileUnit.getDayOfMonth());
             	
             	if (now.after(scheduled)) // has passed for this month, calculate for next month
            		scheduled.add(Calendar.MONTH,1);
             	
            	message =  JspUtils.getMedDateFullTimeInClientTimeZone(scheduled.getTime(),
            		                                      sessionWrapper.getSession(),
            		                                      locale);
            	break;
            case 3: // no schedule
            	message ="";
            	break;
        }
		
		return message;
    }
}
