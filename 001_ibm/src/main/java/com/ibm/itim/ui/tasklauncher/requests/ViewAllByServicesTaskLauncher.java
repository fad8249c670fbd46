/*
 * Prepares the request filter page for requests by service. It builds an RFAllByServiceView on the
 * launcher's session wrapper, calls set() on it and stores it under "view_requests_session_id",
 * then returns the JSP path without running a search.
 */
package com.ibm.itim.ui.tasklauncher.requests;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.requests.RFAllByServiceView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ViewAllByServicesTaskLauncher extends ITIMTaskLauncher
{
	public static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 "
			+ "The source code for this program is not published or "
			+ "otherwise divested of its trade secrets, irrespective of "
			+ "what has been deposited with the U.S. Copyright Office.";


	@Override
	public String processLaunchTask(HttpServletRequest request,
			HttpServletResponse resp) throws Exception {
		// The servlet API creates an HTTP session here if none exists yet; the returned session is
		// not used.
		request.getSession();
		RFAllByServiceView view= new RFAllByServiceView(this.sessionWrapper);
		view.set();
		this.sessionWrapper.setAttribute("view_requests_session_id", view);

		return "/jsp/requests/request_filter.jsp"; 
	}
}
