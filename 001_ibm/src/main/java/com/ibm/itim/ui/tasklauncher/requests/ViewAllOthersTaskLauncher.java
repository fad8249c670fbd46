/*
 * Prepares the request filter page for other users' requests and runs an initial search. The view
 * gets its target first, then set(), then goes into the session wrapper under
 * "view_requests_session_id". Only then is its find listener asked to search, so the wrapper it
 * receives already holds the view.
 */
package com.ibm.itim.ui.tasklauncher.requests;

import com.ibm.itim.ui.listener.requests.RFRequestFindListener;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.requests.RFAllOthersView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ViewAllOthersTaskLauncher extends ITIMTaskLauncher
{
	public static final String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 "
			+ "The source code for this program is not published or "
			+ "otherwise divested of its trade secrets, irrespective of "
			+ "what has been deposited with the U.S. Copyright Office.";


	@Override
	public String processLaunchTask(HttpServletRequest request,
			HttpServletResponse resp) throws Exception {
		HttpSession session = request.getSession();
		RFAllOthersView view= new RFAllOthersView(sessionWrapper);
		//Set target to the logged in account.
		view.setTarget(modelFactory.getSystemInstance(session).getLoggedInITIMAccount());
		view.set();
		sessionWrapper.setAttribute("view_requests_session_id", view);
		
		// Run the initial request search.
		RFRequestFindListener oListener = (RFRequestFindListener) view.getRequestFindListener();
		// The cast assumes the view's find listener is an RFRequestFindListener; any other type
		// throws ClassCastException before the JSP path is returned.
		oListener.findRequests(this.sessionWrapper, request.getLocale(), session, null);

		return "/jsp/requests/request_filter.jsp"; 
	}
}
