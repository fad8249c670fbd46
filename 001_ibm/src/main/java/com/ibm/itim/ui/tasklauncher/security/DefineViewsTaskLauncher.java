package com.ibm.itim.ui.tasklauncher.security;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DefineViewsTaskLauncher extends ITIMTaskLauncher {

	/**
	 * Performs no setup and always returns null instead of a view URL.
	 */
	@Override
	public String processLaunchTask(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		return null;
	}

}
