/*
 * Fills the report synchronization properties page from the report manager and returns a fixed
 * JSP. It loads the sync schedules into a new view and formats the last sync date in the client's
 * time zone. From the in-progress flag and the last result code it then derives the date text, a
 * visibility flag and a status message. The next scheduled date and the manager itself go to the
 * view before set.
 */
package com.ibm.itim.ui.tasklauncher.reports;

import com.ibm.itim.ui.api.ReportManager;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.reports.ReportPropertiesView;

import java.util.Collection;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ReportPropertiesTaskLauncher extends ITIMTaskLauncher {

	@SuppressWarnings("unchecked")
	@Override
    public String processLaunchTask(HttpServletRequest request, HttpServletResponse resp)
            throws Exception {
	    ReportManager reportManager =
         modelFactory.getReportManager(sessionWrapper.getSession());
	    Collection synchSchedules = reportManager.getSynchronizationSchedules();
	    ReportPropertiesView view = new ReportPropertiesView(sessionWrapper, locale, synchSchedules);
	    view.setHelpKey("reportsync");
	    // date is overwritten by the formatted value below. failureDate stays empty unless the
	    // last result is a failure.
	    String date= "";
	    String failureDate = "";
	    Date lastSyncDate = reportManager.getLastSynchronizationDate();
	    date = JspUtils.getFullDateMedTimeInClientTimeZone(lastSyncDate, sessionWrapper.getSession(), JspUtils.getModifiedLocale(locale));
	    
	    // result codes: -1 unknown, 1 and 2 failure, 0 success, 3 warning
	    if( reportManager.isSynchronizationInProgress()){
	    	// An in-progress sync shows no date. Because this test comes first, it overrides any
	    	// stored result code.
	    	date = "";
	    }else if ( reportManager.getLastSynchronizationResult() == -1 ){
	    	date = NLSUtils.getText(locale, "REPORTS_SYNC_INVALID_DATA"); 
	    }else if ( reportManager.getLastSynchronizationResult() == 2 || reportManager.getLastSynchronizationResult() == 1){
	    	// For result 1 or 2, the formatted date moves to failureDate so the failure status can
	    	// quote it, and the date field shows the invalid-data text instead.
	    	failureDate = date;
	    	date = NLSUtils.getText(locale,"REPORTS_SYNC_INVALID_DATA"); 
	    }
	    
	    view.setLastSyncDate(date);
	    
	    boolean isVisible = true;
	    
	   // The flag stays true only when no sync is running and the result is not -1, 1 or 2. For
	   // example, result 3 keeps the formatted date, stays visible and reports the warning count.
	   if( reportManager.isSynchronizationInProgress() || reportManager.getLastSynchronizationResult() == 2 || reportManager.getLastSynchronizationResult() == 1 || reportManager.getLastSynchronizationResult() == -1){
		isVisible = false;	    	
	    }	    
	    view.setIsVisible(isVisible);
	       
	    // A result code that matches none of the branches below, with no sync running, leaves the
	    // status message as the empty string.
	    String statusMessage = "";
	    if(reportManager.isSynchronizationInProgress() ){
	    	statusMessage = NLSUtils.getText(locale, "REPORTS_SYNC_STATUS_INPROGRESS" );
	    }else if ( reportManager.getLastSynchronizationResult() == -1 ){
	    	statusMessage = NLSUtils.getText(locale,"REPORTS_SYNC_STATUS_UNKNOWN" );
	    }else if ( reportManager.getLastSynchronizationResult() == 2 || reportManager.getLastSynchronizationResult() == 1){
	    	statusMessage = JspUtils.getText( locale, "REPORTS_SYNC_STATUS_FAILED", new String[] { failureDate });
	    }else if ( reportManager.getLastSynchronizationResult() == 0){
	    	statusMessage = NLSUtils.getText(locale,"REPORTS_SYNC_STATUS_SUCESS");
	    }else if ( reportManager.getLastSynchronizationResult() == 3){
	    	statusMessage = JspUtils.getText( locale, "REPORTS_SYNC_STATUS_WARNING", new String[] { String.valueOf(reportManager.getWarningCount())});
	    }
	    
	    view.setStatusMessage(statusMessage);
	    	    
	    view.setNextSyncDate(reportManager.getNextScheduledSynchronizationDate());
	    view.setReportManager(reportManager);
	    view.set();
	    return "/jsp/reports/report_properties.jsp";
    }
}
