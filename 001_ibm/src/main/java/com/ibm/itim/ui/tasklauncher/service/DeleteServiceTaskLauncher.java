/*
 * Opens the delete-service task on the shared service search page. It composes a breadcrumb title,
 * hands FilterUtils a find listener and a DELETE_SELECTED listener, and returns the JSP path that
 * shows the filter. Unlike the change launcher, there is no home-page branch, so the title always
 * starts from the Manage Services portfolio.
 */
package com.ibm.itim.ui.tasklauncher.service;

import com.ibm.itim.ui.common.FilterUtils;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.listener.service.DeleteServiceDeleteSelectedListener;
import com.ibm.itim.ui.listener.service.ServiceFilterFindListener;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Launch the task to delete a service
 */
public class DeleteServiceTaskLauncher extends ITIMTaskLauncher
{
	private static final String copyright = "Northwind Confidential - " +  //$NON-NLS-1$
		"OCO Source Materials " +  //$NON-NLS-1$
		"(C) COPYRIGHT Northwind Co. 2005 " +  //$NON-NLS-1$
		"The source code for this program is not published or otherwise " + //$NON-NLS-1$
		"divested of its trade secrets, irrespective of what has been " + //$NON-NLS-1$
		"deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	private static final Logger logger = Logger.getLogger(DeleteServiceTaskLauncher.class.getPackage().getName());

	@Override
	public String processLaunchTask(HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		// Three breadcrumb segments, ending in the plural SELECT_SERVICES where the change task
		// uses SELECT_SERVICE.
		String title = JspUtils.getArrowed(request, JspUtils.getPortfolio(request, "MANAGE_SERVICES"), JspUtils.getTitle(request, "DELETE_SERVICE"), JspUtils.getTitle(request, "SELECT_SERVICES")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		DeleteServiceDeleteSelectedListener deleteSelectedListener = new DeleteServiceDeleteSelectedListener();
        
		// The find instruction key is shared with the change task; only the results key, the
		// command key and the boolean (true here, false in the change launcher) differ.
		FilterUtils.setupServiceOperateFilter(request, title, "CHANGE_SERVICE_FIND", "DELETE_SERVICE_SEARCH_RESULTS", "DELETE_SELECTED", true, new ServiceFilterFindListener(), deleteSelectedListener); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return "/jsp/service/service_filter.jsp"; //$NON-NLS-1$
	}
}
