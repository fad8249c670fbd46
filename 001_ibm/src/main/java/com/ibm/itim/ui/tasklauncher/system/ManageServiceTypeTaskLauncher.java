/*
 * Launches the manage-service-type page. It builds a ManageServiceTypeView from the inherited
 * session wrapper and locale, sets it and returns the fixed JSP path. It reads nothing from the
 * request or the response.
 */
package com.ibm.itim.ui.tasklauncher.system;

import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.system.ManageServiceTypeView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ManageServiceTypeTaskLauncher extends ITIMTaskLauncher {
	private static final String copyright = "Northwind Confidential - OCO Source Materials (C) COPYRIGHT Northwind Systems 2005 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	
	@Override
	public String processLaunchTask(HttpServletRequest request, HttpServletResponse response) throws Exception {
        ManageServiceTypeView view = new ManageServiceTypeView(sessionWrapper, locale);
		view.set();
		return "/jsp/system/manage_service_type.jsp";
	}
}
