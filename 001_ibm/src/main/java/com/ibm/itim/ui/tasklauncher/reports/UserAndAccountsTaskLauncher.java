/*
 * Opens the users-and-accounts reports page. It asks the session's report manager for the ad hoc
 * reports in the userAndAccount category, builds a view around that collection, runs set on the
 * view, and returns the fixed JSP path.
 */
package com.ibm.itim.ui.tasklauncher.reports;

import com.ibm.itim.ui.api.ReportManager;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.reports.UserAndAccountsView;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UserAndAccountsTaskLauncher extends ITIMTaskLauncher {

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
        // The category string here is the singular "userAndAccount", which selects the ad hoc
        // reports this page lists.
        Collection reports = reportManager.getAdhocReports("userAndAccount");
		UserAndAccountsView view = new UserAndAccountsView(sessionWrapper,locale, reports);
		view.set();
		
        return "/jsp/reports/user_and_accounts.jsp";
	}
}
