package com.ibm.itim.ui.tasklauncher.service;

import com.ibm.itim.ui.listener.TaskCloseListener;
import com.ibm.itim.ui.listener.service.AccountDefaultsSelectServiceListener;
import com.ibm.itim.ui.listener.service.ServiceFilterWithTypeFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.service.ServiceFilterWithTypeView;

import java.util.Locale;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Account Defaults task launcher
 */
public class ManageAccountDefaultsTaskLauncher extends ITIMTaskLauncher
{
	private static final String copyright = "Northwind Confidential - " +  //$NON-NLS-1$
		"OCO Source Materials " +  //$NON-NLS-1$
		"(C) COPYRIGHT Northwind Co. 2005 " +  //$NON-NLS-1$
		"The source code for this program is not published or otherwise " + //$NON-NLS-1$
		"divested of its trade secrets, irrespective of what has been " + //$NON-NLS-1$
		"deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	private static final Logger logger = Logger.getLogger(ManageAccountDefaultsTaskLauncher.class.getPackage().getName());

	/**
	 * Launch the select service task for account defaults
	 */
	@Override
	public String processLaunchTask(HttpServletRequest req, HttpServletResponse resp) throws Exception
	{
		Locale locale = req.getLocale();
        
		//  Get the title
		String title = NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_SERVICES"), NLSUtils.getPortfolio(locale, "MANAGE_ACCOUNT_DEFAULTS"), NLSUtils.getTitle(locale, "SELECT_SERVICE")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// Filter view with a service type criterion. Its title is a three-level breadcrumb built
		// for the request's locale.
		ServiceFilterWithTypeView filterView = new ServiceFilterWithTypeView(sessionWrapper, locale);
		filterView.setTitle(title);
    
		// Set up the filter view
		filterView.setInstructionKey("ACCOUNT_DEFAULTS_FIND"); //$NON-NLS-1$
		filterView.setInstructionArgs(new String[] { NLSUtils.getInstruction(this.locale, "SEARCH_BEHAVIOR") }); //$NON-NLS-1$

		// Continue is handled by AccountDefaultsSelectServiceListener and the other command by
		// TaskCloseListener.
		filterView.setContinueCommandInfos(new AccountDefaultsSelectServiceListener(), new TaskCloseListener());
		// The find listener is constructed with this view, so it can only be created after the
		// view exists.
		filterView.setFindListener(new ServiceFilterWithTypeFindListener(filterView));
	    
		// Now set up the results view
		FilterResultsView resultsView = filterView.getResultsView();
		// Results settings must be applied before doFinalSetup, which runs only after every option
		// on both views is set.
		resultsView.setInstructionKey("ACCOUNT_DEFAULTS_RESULTS"); //$NON-NLS-1$
	    
		// Prepare the filter view to be set up
		filterView.doFinalSetup();
	    
		// Set the filter designer view
		filterView.set();
	    
		// The view is set before its URL is returned.
		return filterView.getUrl();
	}
}
