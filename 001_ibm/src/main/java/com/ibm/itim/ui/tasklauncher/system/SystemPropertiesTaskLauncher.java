/*
 * Loads the system properties through the system search of the static manager factory for the
 * current session, hands them to a SystemPropsView bound to the session wrapper, and returns the
 * system properties JSP path.
 */
package com.ibm.itim.ui.tasklauncher.system;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.api.SystemSearch;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.system.SystemPropsView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * The Launcher for the System&nbsp;&gt; System Properties page.
 * </p>
 */
public class SystemPropertiesTaskLauncher extends ITIMTaskLauncher {
	private final static String copyright = "Acme Confidential - OCO Source Materials (C) COPYRIGHT Acme Corp. 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	/* (non-Javadoc)
	 * @see com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher#processLaunchTask(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public String processLaunchTask(HttpServletRequest request, HttpServletResponse response) throws Exception {
		SystemPropsView view = new SystemPropsView(sessionWrapper);
		// The search comes from the static factory accessor, not the inherited modelFactory field
		// the other launchers use.
		SystemSearch search = AbstractITIMManagerFactory.getFactory()
				.getSystemSearch(request.getSession());
		SystemProperties props = search.getSystemProperties();
		// The properties are supplied before set() is called, so set() runs with them already in
		// place on the view.
		view.setSystemProperties(props);
		view.set();
		return "/jsp/system/system_props.jsp";
	}
}
