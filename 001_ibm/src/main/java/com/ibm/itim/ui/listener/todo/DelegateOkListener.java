package com.ibm.itim.ui.listener.todo;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.DelegationSchedule;
import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.common.TaskUtils;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UIOtherTasksResources;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.todo.DelegateView;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WDateChooser;
import com.ibm.psw.wcl.core.form.WForm;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

/**  
 * The listener for the OK button in DelegateView
 * This controller creates a delegation schedule from the start and end dates and then forwards to the success page.
 * 
 * Action pages:    delegate.jsp
 * Next failure:    delegate.jsp
 * Next Success:    success.jsp 
 * 
 */


public class DelegateOkListener  extends ITIMListener{
	
	/** Default copyright message to be added in all source files */
	private static final String copyright = "Sample Software Confidential " +
	"- OCO Source Materials (C) COPYRIGHT Sample Software 2005 " +
	"The source code for this program is not published or " +
	"otherwise divested of its trade secrets, irrespective " +
	"of what has been deposited with the U.S. Copyright Office.";
	
	/** Class specific logging object */
	private static Logger logger = Logger.getLogger(DelegateOkListener.class.getName());
	
	/**
	 * Stays null when the factory constructor is used. commandPerformed dereferences it, so the OK
	 * button needs the DelegateView constructor.
	 */
	DelegateView view = null;
	
	public DelegateOkListener(DelegateView v){
		this.view = v;					
	}
	
	public DelegateOkListener(AbstractITIMManagerFactory managerFactory) {
		super(managerFactory);
	}

	/**
	 * Builds a schedule from the two date choosers and adds it to the delegator's first account.
	 * On a bad date range, or a date missing, it redisplays delegate.jsp with an error.
	 */
	@Override
	public void commandPerformed(CommandEvent ce)
	{
		super.commandPerformed(ce);
		TriggerContext tc = ce.getTriggerContext();
					
		// Extract start date selected from the startDate Chooser box
		WForm form = (WForm) AWInputComponent.findParentWForm((WComponent) ce.getSource());				
		getMessageBox((WComponent) ce.getSource()).removeAllMessages(); // this OK's message only
		WDateChooser startDateChooser = (WDateChooser) form.getInputComponent(view.getStartDateChooserId());
		WDateChooser endDateChooser = (WDateChooser) form.getInputComponent(view.getEndDateChooserId());
		// a date left empty (or not a date) is refused as a wrong range is, as the date range validator does
		boolean noDate = startDateChooser.getCurrentDate() == null || endDateChooser.getCurrentDate() == null;
		// The calendar uses the request locale and the JVM default time zone.
		Calendar startDate = Calendar.getInstance(tc.getLocale());
		if (!noDate) startDate.setTime(startDateChooser.getCurrentDate());
		// Only the hour and AM/PM are forced. Minutes, seconds and milliseconds keep whatever the
		// chooser's date carried.
		startDate.set(Calendar.HOUR, 0);
		startDate.set(Calendar.AM_PM, Calendar.AM);
        
		// Extract end date selected from the endDate Chooser box
		Calendar endDate = Calendar.getInstance(tc.getLocale());
		if (!noDate) endDate.setTime(endDateChooser.getCurrentDate());		
		// HOUR 11 with PM is 23:59. A start and end on the same day therefore gives a one-day
		// schedule, because 23:59 is never before that day's start.
		endDate.set(Calendar.HOUR, 11);
		endDate.set(Calendar.MINUTE, 59);
		endDate.set(Calendar.AM_PM, Calendar.PM);
				
         // If the end date is before the start date, return error message		
        if(noDate || endDate.before(startDate)){
        	// No schedule is created. The message goes into the view's message box and the same
        	// page is shown again.
        	CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), 
			  "ERROR_DELEGATE_DATE", UIMessageResources.class.getName(), super.getTmsId("ERROR_DELEGATE_DATE"),
			  1, 0, null, false);
			messageInfo.setId(view.getErrorMessageBoxId());
			addMessageInfo(messageInfo);
	        super.setForward(ce, "/jsp/todo/delegate.jsp");
	        return;
        }			
        
 //  END Setting Start and Stop Dates			       
   
        Person selectedPerson = view.getDelegate();
	    Person currentPerson = view.getDelegator();
	    boolean isSelf = false;
        
	    try{
	    	// a delegate without a console account is refused on the page (CTGIMU352E), nothing changed
	    	if (selectedPerson.getItimAccounts().isEmpty()) {
	    		CustomMessageInfo messageInfo = new CustomMessageInfo(tc.getLocale(), "DELEGATE_ITIM_ERROR", UIMessageResources.class.getName(),
	    				super.getTmsId("DELEGATE_ITIM_ERROR"), 1, 0, new String[] { selectedPerson.getName() }, false);
	    		messageInfo.setId(view.getErrorMessageBoxId());
	    		addMessageInfo(messageInfo);
	    		super.setForward(ce, "/jsp/todo/delegate.jsp");
	    		return;
	    	}
			// Stop the current delegation if one is shown or stopping is disabled
	    	if(view.getDelegateCurrentMessage() != null || view.isStopDelegateEnabled().equals("false")){ 
	    		// The existing delegation is stopped before the new schedule is added, so the new
	    		// one replaces it. A failure further down does not undo this stop.
	    		currentPerson.stopDelegating();
	    	}	
			
		   // Retrieve the first account of the delegator
		   ITIMAccount itimAccount = (ITIMAccount)currentPerson.getItimAccounts().get(0);
		   
		   // The delegate is the first account of the selected person, and the schedule is
		   // attached to the delegator's first account.
		   DelegationSchedule newDelegationSchedule = modelFactory.createDelegationSchedule(sessionWrapper.getSession());
		   newDelegationSchedule.setDelegateAccount((ITIMAccount)selectedPerson.getItimAccounts().get(0));
		   newDelegationSchedule.setStartDate(startDate.getTime());
		   newDelegationSchedule.setEndDate(endDate.getTime());
		
		   itimAccount.addDelegationSchedule(newDelegationSchedule);
		
	       // Determine if user is delegating for themselves or for someone else
		   ItimSystem itimSystem = (ItimSystem) modelFactory.getSystemInstance(sessionWrapper.getSession());
		   // isSelf compares the delegator with the owner of the logged-in account. It only
		   // selects which success text is shown.
		   Person loggedinUser = itimSystem.getLoggedInITIMAccount().getOwner();
		   if (currentPerson.equals(loggedinUser)) {
			  isSelf = true;
		   } 
		}catch(ITIMUIException e){
			forwardToErrorPage(ce, e);
			return;
		}
		
		// setupSuccess reads the dates and names from the view, so it must run before
		// view.unset().
		setupSuccess((HttpServletRequest)tc.getRequest(), isSelf);
		view.unset();
		super.setForward(ce, "/jsp/common/success.jsp");
	}
	
	/**
	 * Sets the data for the success page
	 */
	private void setupSuccess(HttpServletRequest request, boolean isSelf)
	{
		Vector taskIds = new Vector();
		taskIds.add("VIEW_TODO_LIST");

		String title = NLSUtils.getArrowed(locale, view.getTitle(), NLSUtils.getTitle(locale, "SUCCESS"));
		// Dates on the success page are formatted in the browser's time zone stored in the
		// session, showing the date only in SHORT style.
		TimeZone browserZone = (TimeZone)request.getSession().getAttribute("browserTimeZone");
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, locale);
		dateFormat.setTimeZone(browserZone);
				
		// This is only called if successful
		if (isSelf){
			// Setting up success page for self delegate
			TaskUtils.setupSuccessPage(sessionWrapper, locale, title, 
									   NLSUtils.getLocalizedString(locale, UISuccessResources.class.getName(), "DELEGATE", 
								       dateFormat.format(view.getStartDateChooserDate()),
									   dateFormat.format(view.getEndDateChooserDate()), 
									   view.getDelegate().getName()), new RelatedTasksListener(taskIds),
									   "listener.delegate.tasks", new String[] {"TODO_VIEW_LIST"});
		}
		else{
			// Setting up success page for other delegate				
			TaskUtils.setupSuccessPage(sessionWrapper, locale, title, 
									   NLSUtils.getLocalizedString(locale, UISuccessResources.class.getName(), "DELEGATE_OTHER", 
									   new String[]{view.getDelegator().getName(), view.getDelegate().getName(),
									   dateFormat.format(view.getStartDateChooserDate()), dateFormat.format(view.getEndDateChooserDate())}), 
									   new RelatedTasksListener(taskIds), "listener.delegate.tasks",
									   new String[] {NLSUtils.getLocalizedString(locale, UIOtherTasksResources.class.getName(), "TODO_VIEW_LIST_OTHER", 
									   view.getDelegator().getName())});	
		}
	}

}
