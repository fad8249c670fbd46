/*
 * Shows a confirmation page for enforcing policy on services. processLaunchTask rebuilds the
 * session wrapper from the request and then calls setupConfirmationView. That method builds a
 * ScheduleConfirmationView with an ENFORCE_POLICY command and a CANCEL command, titles it, sets
 * its message, calls set() on it and returns its URL. The wrapper must be replaced first, because
 * the view is constructed from that field.
 */
package com.ibm.itim.ui.tasklauncher.service;

import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.service.EnforcePolicyServiceSelectedListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.tasklauncher.ITIMTaskLauncher;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.psw.wcl.core.ICommandListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class EnforcePolicyTaskLauncher extends ITIMTaskLauncher
{
	private static final long serialVersionUID = 1L;
	private static final String copyright = "Northwind Confidential - " +  //$NON-NLS-1$
    "OCO Source Materials " +  //$NON-NLS-1$
    "(C) COPYRIGHT Northwind Co. 2005 " +  //$NON-NLS-1$
    "The source code for this program is not published or otherwise " + //$NON-NLS-1$
    "divested of its trade secrets, irrespective of what has been " + //$NON-NLS-1$
    "deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	/**
	 * Named after the class itself, while the sibling launchers use the package name.
	 */
	private static Logger logger = Logger.getLogger(EnforcePolicyTaskLauncher.class.getName());

	@Override
	public String processLaunchTask(HttpServletRequest request, HttpServletResponse response) throws Exception
	{	
	    logger.finer("Launching enforce policy for service task");
	    
	    // Overwrites the inherited wrapper; setupConfirmationView reads this field when it
	    // constructs the view, so this assignment must come first.
	    this.sessionWrapper = SessionWrapperUtils.createSessionWrapper(request);
		
		return setupConfirmationView(request);
	}
	
	private String setupConfirmationView(HttpServletRequest request) throws ITIMUIException
	{
		// commands
		LinkedHashMap commands = new LinkedHashMap();
		// The map pairs each command key with its listener, and the view constructor reads them
		// back by the same keys, which are also passed as its command text keys, so a renamed key
		// must change in both places.
		commands.put("ENFORCE_POLICY", new EnforcePolicyServiceSelectedListener()); //$NON-NLS-1$
    
		// Cancel returns to the service filter page that the change and delete launchers also
		// open.
		commands.put("CANCEL", new BackListener("/jsp/service/service_filter.jsp")); //$NON-NLS-1$ //$NON-NLS-2$
  	
		// create the confirmation view
		ScheduleConfirmationView confirmationView =
			new ScheduleConfirmationView(
				sessionWrapper,
				locale,
				"MANAGE_SERVICES", //$NON-NLS-1$
				"MANAGE_SERVICES-ENFORCE_POLICY", //$NON-NLS-1$
				(String) null, // instructionKey = null
				(String[]) null, // instructionArgs = null
				"ENFORCE_POLICY", //$NON-NLS-1$
				(ICommandListener)commands.get("ENFORCE_POLICY"), // ok //$NON-NLS-1$
				"CANCEL", //$NON-NLS-1$
				(ICommandListener)commands.get("CANCEL")); //$NON-NLS-1$
    
		// set the confirmation view title
		confirmationView.setTitle(NLSUtils.getPortfolio(locale, "MANAGE_SERVICES-ENFORCE_POLICY")); //$NON-NLS-1$
    
		/* @todo: change the prompt text based on the number of services selected */
		List serviceName = new ArrayList(1);
		serviceName.add("test service");
    
		confirmationView.setListAsMessageArg(serviceName, NLSUtils.getText(locale, "ENFORCE_POLICY_ON_SERVICE"), null); //$NON-NLS-1$
		 
		// set the view
		confirmationView.set();
		// The URL is read only after set(), as in the other launchers.
		return confirmationView.getUrl();
	} 
}
