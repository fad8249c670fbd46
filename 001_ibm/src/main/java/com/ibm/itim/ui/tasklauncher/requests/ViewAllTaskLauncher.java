package com.ibm.itim.ui.tasklauncher.requests;

import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.listener.requests.RFRequestFindListener;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.requests.RFAllView;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 *	Launcher which creates the RFAllView and sets session attributes.
 */
public class ViewAllTaskLauncher extends ITIMTaskLauncher
{
	/**
	 * copyright notice for this class 
	 */
	private static final String copyright = "Acme Confidential - OCO Source Materials " +
		"(C) COPYRIGHT Acme Corp. 2005 The source code for this program " +
		"is not published or otherwise divested of its trade secrets, " +
		"irrespective of what has been deposited with the U.S. Copyright Office.";
	
	// obtain the logger
	private static Logger logger = Logger.getLogger( "com.ibm.itim.ui" );


	@Override
	public String processLaunchTask(HttpServletRequest request,
			HttpServletResponse resp) throws Exception {

		// Get the current session.
		HttpSession session = request.getSession();
		
		// Create view, assign to session object. 
		RFAllView view = new RFAllView(this.sessionWrapper);
		//Set target to this person -  get current person.
		Person myPerson = modelFactory.getSystemInstance(session).getCurrentPerson();
		// The target here is the current person, not the logged-in account that the "others"
		// launchers use.
		view.setTarget(myPerson);
		
		// enable the results table
		view.setResultsTableEnabled(true);
		
		// Called after the target and the results-table flag are set, so the stored view carries
		// both.
		view.set();
		// set in session
		this.sessionWrapper.setAttribute("view_requests_session_id", view);		
		
		// load default results only if enabled in the UI properties
		if (modelFactory.getUIProperties(session).isLoadDefaultQueryEnabled())
		{
			// Run the initial request search.
			RFRequestFindListener oListener = (RFRequestFindListener) view.getRequestFindListener();	

			// The null last argument matches the other request launchers that search on launch.
			oListener.findRequests(this.sessionWrapper, request.getLocale(), session, null);
		}
		
		// Return the request filter page
		return "/jsp/requests/request_filter.jsp"; 
	}
}
