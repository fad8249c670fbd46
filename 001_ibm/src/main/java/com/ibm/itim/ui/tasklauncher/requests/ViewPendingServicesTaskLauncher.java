/*
 * Prepares the request filter page for pending requests by service. It builds an
 * RFPendingServiceView with no target, calls set() and stores it under "view_requests_session_id".
 * Unlike the launchers for other users' requests, it runs no initial search before returning the
 * JSP path.
 */
package com.ibm.itim.ui.tasklauncher.requests;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.requests.RFPendingServiceView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Launcher which creates the RFPendingServiceView and sets session attributes.
 */
public class ViewPendingServicesTaskLauncher extends ITIMTaskLauncher {

	public static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2006 "
			+ "The source code for this program is not published or "
			+ "otherwise divested of its trade secrets, irrespective of "
			+ "what has been deposited with the U.S. Copyright Office.";

	@Override
	public String processLaunchTask(HttpServletRequest request,
			HttpServletResponse resp) throws Exception {

		// Get the current session.
		request.getSession();

		// Create view, assign to session object.
		RFPendingServiceView view = new RFPendingServiceView(this.sessionWrapper);
		
		view.set();
		
		// The other request launchers shown store their own views under this same key.
		this.sessionWrapper.setAttribute("view_requests_session_id", view);

		return "/jsp/requests/request_filter.jsp";
	}
}
