package com.ibm.itim.ui.tasklauncher.security;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.security.ManageViewsView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DefineViewsTaskLauncher extends ITIMTaskLauncher {

	/**
	 * Opens the views' search (Define Views: ManageViewsView), whose Create and Change open a view's task tree and its submit.
	 */
	@Override
	public String processLaunchTask(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		ManageViewsView pageView = new ManageViewsView(sessionWrapper, req.getLocale());
		pageView.set();
		pageView.doFinalSetup();
		return pageView.getUrl();
	}

}
