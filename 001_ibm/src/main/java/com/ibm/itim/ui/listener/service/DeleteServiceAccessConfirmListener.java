package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.AccessDecorator;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

/**
 * Listener class used to turn off access for a list of services.  This listener class is called from the
 * delete service access confirm page. 
 */
public class DeleteServiceAccessConfirmListener extends ITIMListener
{	
	private static final long serialVersionUID = -7039561876392864600L;

	private static final String copyright = 
			"IBM Confidential - OCO Source Materials " +
			"(C) COPYRIGHT IBM Corp. 2013 " +
			"The source code for this program is not published or otherwise " +
			"divested of its trade secrets, irrespective of what has been " +
			"deposited with the U.S. Copyright Office.";
	
	private static final Logger logger = Logger.getLogger(DeleteServiceConfirmListener.class.getPackage().getName());

    /**
     * Handles the command.  This method calls the superclass to set up the listener and then 
     * disables access for the services selected by the user.  Failure to disable any single service is not
     * a critical error; instead this method tabulates all errors and returns them to the user at 
     * completion of the disable process on a successful completion page.
     * 
     * @param ce CommandEvent
     */ 
    @Override
	public void commandPerformed(CommandEvent ce)
    {
        // The superclass sets up the listener before sessionWrapper and locale are read below.
        super.commandPerformed(ce);            
        
        String commandName = ce.getCommandName();
        logger.finest("Command event: " + commandName);

        List<String> disabledNameList = new ArrayList<String>();
        List<ITIMUIException> exceptionList = new ArrayList<ITIMUIException>();
        
        // Fills both lists. Each service from the session lands in exactly one of them: its name
        // on success, its exception on failure.
        disableAccess(disabledNameList, exceptionList);
        
        logger.finest("Removed " + disabledNameList.size() + " service accesses; encountered " + exceptionList.size() + " errors.");

        // if any services were disabled, show a structured success message
        // otherwise, show an error message
        if (!disabledNameList.isEmpty())
        {
        	// A partial failure still shows the success page, with each caught exception added as
        	// an error message.
        	setupSuccessPage(disabledNameList, exceptionList, locale);
        	setForward(ce, "/jsp/common/success.jsp");
        	logger.finest("Forwarding to success page.");
        }
        else
        {
        	// Reached only when no service was disabled. exceptionList is empty here if the
        	// session list had no entries.
        	forwardToErrorPage(ce, exceptionList);
        }
    }

    /**
     * Takes the list of services intended to be disabled from the session wrapper and disables their access.
     * 
     * @param disabledNameList List of service names disabled during this method; modified by this method.
     * @param exceptionList List of ITIMUIException exceptions encountered during this method; modified by this method.
     */
    private void disableAccess(List<String> disabledNameList, List<ITIMUIException> exceptionList)
    {
		// Expects the list stored by DeleteServiceAccessDeleteSelectedListener.checkAuthorization,
		// which stores it only when at least one service passed the "modify" check.
		List serviceList = (List)sessionWrapper.getAttribute("list.authorized_services");
		
		for (Iterator it = serviceList.iterator(); it.hasNext(); )
		{
			Service service = (Service)it.next();
			String serviceName = service.getName();
			
			try
			{
				// Every entry must implement AccessDecorator. A ClassCastException is not an
				// ITIMUIException, so it ends the loop instead of being collected.
				AccessDecorator serviceAccess = (AccessDecorator)service;
				serviceAccess.setAccess(false);
				service.update();
				
				// The name is recorded only after update() returns, so a service whose update
				// throws is reported as an error and not listed as disabled.
				disabledNameList.add(serviceName);
				logger.finest("Disable access defined by service: " + serviceName);
			}
			catch (ITIMUIException e)
			{
				// One failure does not stop the loop; the remaining services are still processed.
				exceptionList.add(e);
				logger.finest("Error disabling access defined by service: " + serviceName);
			}
		}
    }
    
    /**
     * Sets up the success page and prepares it for display.
     * 
     * @param serviceNameList List containing the names of all services disabled successfully.
     * @param exceptionList List containing any exceptions encountered while disabling access.
     * @param locale Locale to use in preparing text.
     */
    private void setupSuccessPage(List<String> serviceNameList, List<ITIMUIException> exceptionList, Locale locale)
    {
		// Uses the same task and page keys as the confirmation view, under the BULK_DISABLE_ACCESS
		// task.
		SuccessView view = new SuccessView(sessionWrapper, locale, "MANAGE_SERVICES", "BULK_DISABLE_ACCESS");

		// add list of disabled services and optional preamble
		view.setListAsMessageArg(serviceNameList, 
				"BULK_DISABLE_ACCESS_ITEMS",
				"BULK_DISABLE_ACCESS_NUMBER");

		// add other tasks for success page
		LinkedHashMap otherTaskMap = new LinkedHashMap();
		otherTaskMap.put(NLSUtils.getText(locale, "MANAGE_SERVICES"), NLSUtils.getText(locale, "MANAGE_SERVICES_CONTINUE"));
		view.addOtherTasks(otherTaskMap);
		
		// add any encountered exception as error messages to success page
		if (!exceptionList.isEmpty())
		{
			// This listener becomes the message producer only when there are errors to show.
			view.setMessageProducer(this);
			for (Iterator it = exceptionList.iterator(); it.hasNext(); )
			{
				 ITIMUIException e = (ITIMUIException)it.next();

				 addMessageInfoForException(e, locale);
			}
		}

		// add structured success message to the view
		view.set();
    }
}
