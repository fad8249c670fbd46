/*
 * Opens the custom reports page. It fetches two collections from the session's report manager: the
 * ad hoc reports in the custom category and the hooked reports. It passes both to a new view, runs
 * set on the view, and returns the fixed JSP path for the page.
 */
package com.ibm.itim.ui.tasklauncher.reports;

import com.ibm.itim.ui.api.ReportManager;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.reports.CustomView;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CustomTaskLauncher extends ITIMTaskLauncher {

	private static final String copyright = 
		"Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2005 "
		+ "The source code for this program is not published or "
		+ "otherwise divested of its trade secrets, irrespective of what has "
		+ "been deposited with the U.S. Copyright Office.";

	/**
	 * Processes the request and creates the initial view object
	 *
	 * @param request request
	 * @return String The URL of the created view
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public String processLaunchTask(HttpServletRequest request, HttpServletResponse response) throws Exception {
        ReportManager reportManager =
            modelFactory.getReportManager(sessionWrapper.getSession());
        Collection adhocReports = reportManager.getAdhocReports("custom");
        // Hooked reports are requested without any category, unlike the ad hoc list, and the view
        // receives the two collections as separate arguments.
        Collection hookedReports = reportManager.getHookedReports();
		CustomView view = new CustomView(sessionWrapper,locale, adhocReports, hookedReports);
		view.set();
		
        return "/jsp/reports/custom.jsp";
	}
}
