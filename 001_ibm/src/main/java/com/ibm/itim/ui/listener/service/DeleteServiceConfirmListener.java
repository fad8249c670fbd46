package com.ibm.itim.ui.listener.service;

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
 * Listener class used to delete a list of services.  This listener class is called from the
 * delete service confirm page. 
 */
public class DeleteServiceConfirmListener extends ITIMListener
{	
	private static final String copyright = 
			"IBM Confidential - OCO Source Materials " +
			"(C) COPYRIGHT IBM Corp. 2007 " +
			"The source code for this program is not published or otherwise " +
			"divested of its trade secrets, irrespective of what has been " +
			"deposited with the U.S. Copyright Office.";
	
	private static final Logger logger = Logger.getLogger(DeleteServiceConfirmListener.class.getPackage().getName());

    /**
     * Handles the command.  This method calls the superclass to set up the listener and then 
     * removes the services selected for delete by the user.  Failure to delete any single service is not
     * a critical error; instead this method tabulates all errors during delete and returns them to the user at 
     * completion of the delete process on a successful completion page.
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

        List<String> deletedNameList = new ArrayList<String>();
        List<ITIMUIException> exceptionList = new ArrayList<ITIMUIException>();
        
        // Fills both lists. Each service lands in exactly one: its name if the delete succeeded,
        // its exception if it failed.
        deleteServices(deletedNameList, exceptionList);
        
        logger.finest("Deleted " + deletedNameList.size() + " services; encountered " + exceptionList.size() + " errors.");

        // if any services were deleted, show a structured success message
        // otherwise, show an error message
        if (!deletedNameList.isEmpty())
        {
        	// A partial failure still shows the success page, with each caught exception added as
        	// an error message.
        	setupSuccessPage(deletedNameList, exceptionList, locale);
        	setForward(ce, "/jsp/common/success.jsp");
        	logger.finest("Forwarding to success page.");
        }
        else
        {
        	// Reached only when nothing was deleted. exceptionList is empty here if the session
        	// list had no entries.
        	forwardToErrorPage(ce, exceptionList);
        }
    }

    /**
     * Takes the list of services intended to be deleted from the session wrapper and deletes them.
     * 
     * @param deletedNameList List of service names deleted during this method; modified by this method.
     * @param exceptionList List of ITIMUIException exceptions encountered during this method; modified by this method.
     */
    private void deleteServices(List<String> deletedNameList, List<ITIMUIException> exceptionList)
    {
		// Expects the list stored by DeleteServiceDeleteSelectedListener.checkAuthorization, which
		// stores it only when at least one service passed the "remove" check.
		List serviceList = (List)sessionWrapper.getAttribute("list.authorized_services");
		
		for (Iterator it = serviceList.iterator(); it.hasNext(); )
		{
			Service service = (Service)it.next();
			String serviceName = service.getName();
			
			try
			{
				service.delete();
				
				// The name is recorded only after delete() returns, so a failed delete is never
				// listed as deleted.
				deletedNameList.add(serviceName);
				logger.finest("Deleted service: " + serviceName);
			}
			catch (ITIMUIException e)
			{
				// One failure does not stop the loop; the remaining services are still deleted.
				exceptionList.add(e);
				logger.finest("Error deleting service: " + serviceName);
			}
		}
    }
    
    /**
     * Sets up the success page and prepares it for display.
     * 
     * @param serviceNameList List containing the names of all services deleted successfully.
     * @param exceptionList List containing any exceptions encountered during service delete.
     * @param locale Locale to use in preparing text.
     */
    private void setupSuccessPage(List<String> serviceNameList, List<ITIMUIException> exceptionList, Locale locale)
    {
		SuccessView view = new SuccessView(sessionWrapper, locale, "MANAGE_SERVICES", "DELETE_SERVICE");

		// add list of deleted services and optional preamble
		view.setListAsMessageArg(serviceNameList, 
				"DELETE_SERVICE_ITEMS",
				"DELETE_SERVICE_NUMBER");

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
