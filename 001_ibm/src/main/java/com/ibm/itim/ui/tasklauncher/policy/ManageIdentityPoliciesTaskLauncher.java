package com.ibm.itim.ui.tasklauncher.policy;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.policy.IPFilterView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ManageIdentityPoliciesTaskLauncher extends ITIMTaskLauncher {
	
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

		// The view is stored under "ipfilter_sessionid" only after set(), so a later lookup gets
		// the fully set-up instance. It must use this exact key. The URL comes from the view.
		IPFilterView view = new IPFilterView(sessionWrapper, locale);
		view.doFinalSetup();
		view.set();
		// Save this view in the session
		sessionWrapper.setAttribute("ipfilter_sessionid", view);
		
		return view.getUrl();
	}
}
