/*
 * Opens the requests reports page. It asks the session's report manager for the ad hoc reports in
 * the requests category, builds a view around that collection, runs set on the view, and returns
 * the fixed JSP path.
 */
package com.ibm.itim.ui.tasklauncher.reports;

import com.ibm.itim.ui.api.ReportManager;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.reports.RequestsView;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RequestsTaskLauncher extends ITIMTaskLauncher {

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
	public String processLaunchTask(HttpServletRequest request, HttpServletResponse response)
	throws Exception {

        ReportManager reportManager =
            modelFactory.getReportManager(sessionWrapper.getSession());
        // This category string alone decides which ad hoc reports are listed. An empty collection
        // still produces the view and the same JSP path.
        Collection reports = reportManager.getAdhocReports("requests");
		RequestsView requestsView = new RequestsView(sessionWrapper,locale, reports);
        requestsView.set();
		
        return "/jsp/reports/requests.jsp";
	}
}
