/*
 * Builds a new ManageOperationsView, clears its page, sets it, and returns its URL from
 * processLaunchTask.
 */
package com.ibm.itim.ui.tasklauncher.system;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.system.ManageOperationsView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** Configure System › Manage Operations: the system's operations first (ManageOperationsView). */
public class ManageOperationsTaskLauncher extends ITIMTaskLauncher {

	private static final long serialVersionUID = 1L;

	@Override
	public String processLaunchTask(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// sessionWrapper and locale are not declared here; they are inherited from
		// ITIMTaskLauncher.
		ManageOperationsView view = new ManageOperationsView(sessionWrapper, locale);
		// The page is cleared before set() is called.
		view.clearPage();
		view.set();
		return view.getUrl();
	}
}
