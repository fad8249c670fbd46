package com.ibm.itim.ui.tasklauncher.service;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.ItimSystem;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.service.CreateServiceSelectTypeView;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Launch the task to create a service
 */
public class CreateServiceTaskLauncher extends ITIMTaskLauncher
{
	private static final String copyright = "Northwind Confidential - " +  //$NON-NLS-1$
		"OCO Source Materials " +  //$NON-NLS-1$
		"(C) COPYRIGHT Northwind Co. 2005 " +  //$NON-NLS-1$
		"The source code for this program is not published or otherwise " + //$NON-NLS-1$
		"divested of its trade secrets, irrespective of what has been " + //$NON-NLS-1$
		"deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	private static final Logger logger = Logger.getLogger(CreateServiceTaskLauncher.class.getPackage().getName());

	//	These are the table columns for the Select Resource Type table
	private static final String TABLE_COLUMNKEYS_SERVICE_TYPES[] =
	{
		"SERVICE_TYPE", //$NON-NLS-1$
		"DESCRIPTION" //$NON-NLS-1$
	};

	private static final String SUFFIX_TYPE_DESCRIPTION_KEY	= "Desc"; //$NON-NLS-1$

	/**
	 * Opens the service type selection step rather than a service filter. The view is seeded with
	 * the system's default business unit.
	 */
	@Override
	public String processLaunchTask(HttpServletRequest request, HttpServletResponse response) throws Exception
	{
		// get the default business unit for the type selection view
		ItimSystem system = modelFactory.getSystemInstance(request.getSession());
		BusinessUnit defBu = system.getDefaultBusinessUnit();
        
		// modelFactory, sessionWrapper and locale are inherited from ITIMTaskLauncher and are not
		// assigned in this class.
		CreateServiceSelectTypeView view = new CreateServiceSelectTypeView(sessionWrapper, locale, defBu);
		// The view is set before its URL is returned, the same order every launcher here follows.
		view.set();
        return view.getUrl();
	}
}
