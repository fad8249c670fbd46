/*
 * Opens the same ManageViewsView as the Define Views launcher, built with the request's locale. It
 * calls set() before doFinalSetup() and returns the URL the view reports.
 */
package com.ibm.itim.ui.tasklauncher.security;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.security.ManageViewsView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ManageViewFilterTaskLauncher extends ITIMTaskLauncher {

	@Override
	public String processLaunchTask(HttpServletRequest request,
			HttpServletResponse resp) throws Exception {
		final ManageViewsView pageView = new ManageViewsView(sessionWrapper, request.getLocale()); 
		
		pageView.set(); 
		
		pageView.doFinalSetup(); 
		return pageView.getUrl(); 
	}
}
