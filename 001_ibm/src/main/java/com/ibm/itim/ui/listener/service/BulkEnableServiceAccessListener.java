package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.AccessDecorator;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.service.BulkEnableServiceAccessView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * Processes enabling access across a collection of services.
 */
public class BulkEnableServiceAccessListener extends ITIMListener
{
    private static final long serialVersionUID = -1322743517423461136L;
    
    private final static String copyright = "IBM Confidential - OCO Source Materials (C) " +
		"COPYRIGHT IBM Corp. 2013 The source code for this program is not " +
		"published or otherwise divested of its trade secrets, irrespective " +
		"of what has been deposited with the U.S. Copyright Office.";
    
	private static final Logger logger =
		Logger.getLogger(BulkEnableServiceAccessListener.class.getPackage().getName());
	
	private BulkEnableServiceAccessView	view = null;
	
	/**
	 * Constructor
	 * 
	 * Populates the enabling view.
	 * 
	 * @param view the BulkEnableServiceAccess view
	 */
	public BulkEnableServiceAccessListener(BulkEnableServiceAccessView view)
	{
		this.view = view;
	}

	/*
	 *  Action Event methods.
	 */
	public void commandPerformed(CommandEvent ce) 
	{
		super.commandPerformed(ce);
		
		final String commandName = ce.getCommandName();
		logger.finest("Command event: " + commandName);
		
		// pass names of successfully enabled service accesses to the success page
		List<String> enabledNameList = new ArrayList<String>();
		
		// pass exceptions to the success page (even if things enabled properly)
		List<ITIMUIException> exceptionList = new ArrayList<ITIMUIException>();
		
		// enable service accesses
		enableAccess(enabledNameList, exceptionList);
		// Both counts are logged. A run can succeed and fail for different services at once.
		logger.finest("Enabled " + enabledNameList.size() + " service accesses; " +
				"encountered " + exceptionList.size() + " errors.");
		
		// One success is enough to show the success page, with any errors appended. If nothing was
		// enabled, including an empty selection, the error page gets the collected exceptions.
		if (!enabledNameList.isEmpty())
		{
			// unless there were no successful enablements, setup the success page using
			// the results of this operation
			setupSuccessPage(enabledNameList, exceptionList, locale);
			setForward(ce, "/jsp/common/success.jsp");
			logger.finest("Forwarding to success page.");
		}
		else
		{
			forwardToErrorPage(ce, exceptionList);
		}
		
		// The view is unset after either forward, so its selection does not carry over.
		view.unSet();
	}

	
	/**
	 * Enables access on the services in the view's list of selected targets.
	 * 
	 * @param enabledNameList on return will contain the names of the services whose access was enabled
	 * @param exceptionList on return will contain the exceptions caught 
	 */
	private void enableAccess(List<String> enabledNameList,
	                          List<ITIMUIException> exceptionList)
	{
		List serviceList = view.getSelectedTargets();
		Iterator it = serviceList.iterator();
		
		while(it.hasNext())
		{
			// Each target must be a Service that is also an AccessDecorator. A cast failure is not
			// an ITIMUIException and is not caught here.
			Service service = (Service) it.next();
			String serviceName = service.getName();
			AccessDecorator ad = (AccessDecorator) service;
			
			try
			{
				// get access object and enable it				
				if (ad.getAccessName() == null)
				{
					// The service name is only used when no access name exists. An existing access
					// name is kept.
					ad.setAccessName(serviceName);
				}
				
				// The description is copied only when the option is offered and also checked.
				if (view.isCopyDescriptionIncluded() && view.isCopyDescription())
				{
					ad.setAccessDescription(service.getDescription());
				}
				ad.setAccess(true);
				ad.setAccessType(view.getAccessType());
				// Changes are persisted only by update(). If it throws, the service is left out of
				// the enabled list and the loop moves on to the next service.
				service.update();
				
				enabledNameList.add(serviceName);
				logger.finest("Enabled access of service: " + serviceName);
			}
			catch (ITIMUIException e)
			{
				exceptionList.add(e);
				logger.finest("Error enabling access defined by service: " + serviceName);
			}
		}
	}
	
	
	/**
	 * Sets up a success view page that succinctly describes the services that had
	 * their access enabled.
	 * 
	 * @param serviceNameList list of names of services that had their access enabled
	 * @param exceptionList list of exceptions to show the user (ok if empty)
	 * @param locale the user's locale
	 */
	private void setupSuccessPage(List<String> serviceNameList,
	                              List<ITIMUIException> exceptionList,
	                              Locale locale) {
		SuccessView successView = new SuccessView(sessionWrapper, locale,
							"MANAGE_SERVICES", "BULK_ENABLE_ACCESS");	
		successView.setListAsMessageArg(serviceNameList, "BULK_ENABLE_ACCESS_ITEMS", "BULK_ENABLE_ACCESS_NUMBER");
		// A LinkedHashMap keeps the other tasks in insertion order.
		LinkedHashMap otherTaskMap = new LinkedHashMap();
		otherTaskMap.put(NLSUtils.getText(locale, "MANAGE_SERVICES"), NLSUtils.getText(locale, "MANAGE_SERVICES_CONTINUE"));
		successView.addOtherTasks(otherTaskMap);
		
		// add exceptions to the success page
		if (!exceptionList.isEmpty())
		{
			// setup exceptions messages and set this listener as message producer
			successView.setMessageProducer(this);
			
			Iterator it = exceptionList.iterator();
			while(it.hasNext())
			{
				ITIMUIException e = (ITIMUIException) it.next();
				// Each caught exception becomes a message on the success page, in the order it was
				// caught.
				addMessageInfoForException(e, locale);
			}
		}
		if (successView != null) {
			successView.clearPage();
		}	
		successView.set();
	}

}
