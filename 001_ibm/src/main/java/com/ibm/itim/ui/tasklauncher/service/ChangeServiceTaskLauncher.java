package com.ibm.itim.ui.tasklauncher.service;

import com.ibm.itim.ui.common.FilterUtils;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.listener.service.ChangeServiceChangeSelectedListener;
import com.ibm.itim.ui.listener.service.ServiceFilterFindListener;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Launch the task to change a service
 */
public class ChangeServiceTaskLauncher extends ITIMTaskLauncher
{
	private static final String copyright = "Northwind Confidential - " +  //$NON-NLS-1$
		"OCO Source Materials " +  //$NON-NLS-1$
		"(C) COPYRIGHT Northwind Co. 2005 " +  //$NON-NLS-1$
		"The source code for this program is not published or otherwise " + //$NON-NLS-1$
		"divested of its trade secrets, irrespective of what has been " + //$NON-NLS-1$
		"deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	private static final Logger logger = Logger.getLogger(ChangeServiceTaskLauncher.class.getPackage().getName());

	@Override
	public String processLaunchTask(HttpServletRequest request, HttpServletResponse response) throws Exception
    {
        // The branch only decides the breadcrumb depth and the launch origin given to the
        // listener. Both variables are assigned on every path.
        String title = null;
        ChangeServiceChangeSelectedListener changeSelectedListener = null;
        //Launched from home page or from manage resource task
        if (request.getRequestURL().toString().endsWith("/jsp/common/home.jsp")) //$NON-NLS-1$
        {
            // From the home page the breadcrumb has two levels, change then select, with no Manage
            // Services portfolio in front.
            title = JspUtils.getArrowed(request, JspUtils.getTitle(request, "CHANGE_SERVICE"), JspUtils.getTitle(request, "SELECT_SERVICE")); //$NON-NLS-1$ //$NON-NLS-2$
            // The CHANGE_SELECTED listener remembers where the task was launched from
            changeSelectedListener = new ChangeServiceChangeSelectedListener(ChangeServiceChangeSelectedListener.LAUNCH_FROM_HOMEPAGE);
        }
        else
        {
            // Otherwise the Manage Services portfolio leads, giving a three-level breadcrumb.
            title = JspUtils.getArrowed(request, JspUtils.getPortfolio(request, "MANAGE_SERVICES"), JspUtils.getTitle(request, "CHANGE_SERVICE"), JspUtils.getTitle(request, "SELECT_SERVICE")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            // The CHANGE_SELECTED listener remembers where the task was launched from
            changeSelectedListener = new ChangeServiceChangeSelectedListener(ChangeServiceChangeSelectedListener.LAUNCH_FROM_MANAGE_RESOURCE); 
        }
        // The find key CHANGE_SERVICE_FIND is shared with DeleteServiceTaskLauncher, which passes
        // true where this passes false.
        FilterUtils.setupServiceOperateFilter(request, title, "CHANGE_SERVICE_FIND", "CHANGE_SERVICE_SEARCH_RESULTS", "CHANGE_SELECTED", false, new ServiceFilterFindListener(), changeSelectedListener); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // Both launch origins end on the same filter page.
        return "/jsp/service/service_filter.jsp"; //$NON-NLS-1$
    } 
}
