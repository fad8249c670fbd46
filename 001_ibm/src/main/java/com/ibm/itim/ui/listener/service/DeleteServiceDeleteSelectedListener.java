package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * Listener class used to delete a list of services.  This listener class is called from the service
 * filter page when the user wishes to delete a set of services.
 */
public class DeleteServiceDeleteSelectedListener extends FilterCommandListener implements IResourceListener
{
	private static final String copyright = 
			"IBM Confidential - OCO Source Materials " +
			"(C) COPYRIGHT IBM Corp. 2005, 2007 " +
			"The source code for this program is not published or otherwise " +
			"divested of its trade secrets, irrespective of what has been " +
			"deposited with the U.S. Copyright Office.";
	
	private static final Logger logger = Logger.getLogger(DeleteServiceDeleteSelectedListener.class.getPackage().getName());

    /**
     * Handles the command for the service delete task by forwarding the user to the confirmation page.
     * 
     * @param ce CommandEvent passed from JavaScript on from user click.
     */ 
    @Override
	public void commandPerformed(CommandEvent ce)
    {
        super.commandPerformed(ce);            

        // The selection is read before pushState saves the current page state for the confirmation
        // step.
        List selectedServiceList = getSelectedResultsList(sessionWrapper);
        
        sessionWrapper.pushState();

        // handleEvent does not use selectedServiceList. It reads what checkAuthorization stored in
        // the session.
        handleEvent(ce, selectedServiceList);
    }

    /**
     * Sets up the confirmation page for display and forwards to it.
     * 
     * @param ce CommandEvent triggering the call to handleEvent().
     * @param resourceList List of services to delete.
     */
    @Override
	public void handleEvent(CommandEvent ce, List resourceList)
    {    	
		// Stored by checkAuthorization only when at least one selected service allows "remove".
		List<Service> authorizedServiceList = (List<Service>)sessionWrapper.getAttribute("list.authorized_services");
		MessageInfo unauthorizedMessage = (MessageInfo)new SessionWrapper(sessionWrapper.getSession(), "MANAGE_SERVICES-DELETE_SERVICE").getAttribute("messageInfo.unauthorized_services");
		
		String confirmUrl = setupConfirmPage(authorizedServiceList, unauthorizedMessage);		
        
		setForward(ce, confirmUrl);
    }
    
    /**
     * Checks authorization for each selected resource and returns a message with authorization
     * information.  Also puts a copy of the authorized resources into a separate session wrapper
     * for later use.
     * 
     * @param ce CommandEvent passed from JavaScript on from user click.
     * @param resourceList list of resources to check for authorization
     */   
	public MessageInfo checkAuthorization(CommandEvent ce, List resourceList) throws ITIMUIException
    {
    	MessageInfo unauthorizedMessage = null;

    	HttpSession session = sessionWrapper.getSession();
    	SessionWrapper deleteServicesSessionWrapper = new SessionWrapper(session, "MANAGE_SERVICES-DELETE_SERVICE");

    	// Results from a previous run are cleared first, so a stale list or warning never carries
    	// into this selection.
    	deleteServicesSessionWrapper.removeAttribute("list.authorized_services");
    	removeUnauthorizedMessage(deleteServicesSessionWrapper);

    	// Unlike the disable task, there is no filtering here. An empty selection leaves both
    	// lists empty, so getUnauthorizedMessage returns null and nothing is stored.
    	if (resourceList != null)
	    {
	    	List<Service> authorizedServiceList = new ArrayList<Service>();
	    	List<Service> unauthorizedServiceList = new ArrayList<Service>();
	    	
	    	// separate the authorized services from the unauthorized services
	    	Iterator resourceListIterator = resourceList.iterator();
	    	while (resourceListIterator.hasNext())
	    	{
	    		Service service = (Service)resourceListIterator.next();
	
	    		// Null entries are skipped and counted in neither list.
	    		if (service != null)
	    		{
	    			if (service.isOperationAllowed("remove"))
	    			{
		    			authorizedServiceList.add(service);
	    			} 
	    			else
	    			{
		    			unauthorizedServiceList.add(service);
	    			}
	    		}
	    	}
	    	
	    	// message services that could not be deleted
	    	unauthorizedMessage = getUnauthorizedMessage(authorizedServiceList, unauthorizedServiceList);
	    	
	    	// NOTE: the list of authorized services is put in the session wrappers only if it is not empty.
	    	if (authorizedServiceList.size() > 0)
	    	{
	    		// Stored in the task wrapper and in this listener's wrapper.
	    		// DeleteServiceConfirmListener reads it from the latter.
	    		deleteServicesSessionWrapper.setAttribute("list.authorized_services", authorizedServiceList);
	    				    		
	    		sessionWrapper.setAttribute("list.authorized_services", authorizedServiceList);

	    		// NOTE: if any services were unauthorized, save the message in the task session wrapper
	    		// instead of returning it
	    		if (unauthorizedMessage != null)
	    		{
	    			deleteServicesSessionWrapper.setAttribute("messageInfo.unauthorized_services", unauthorizedMessage);
	    			// When some services are authorized, the warning goes to the confirmation page
	    			// instead of being returned.
	    			unauthorizedMessage = null;
	    		}
	    	}
	    }
	    
	    // Non-null only when every non-null selected service was refused "remove".
	    return unauthorizedMessage;
    }    
    
    /**
     * Sets up the confirmation page for display, including a MessageInfo
     * describing any services that were not authorized for delete.
     * 
     * @param authorizedServiceList list of Services selected for deletion.
     * @param unauthorizedMessage MessageInfo describing any services that were not authorized for delete, NULL if no such message was created.
     * @return String forward URL.
     */
    private String setupConfirmPage(List<Service> authorizedServiceList, MessageInfo unauthorizedMessage)
    {
    	List<String> serviceNameList = getServiceNames(authorizedServiceList);
    	
        // set up buttons
		LinkedHashMap buttonMap = new LinkedHashMap();
		// LinkedHashMap keeps the buttons in insertion order, DELETE first. DELETE runs the
		// listener that reads the stored authorized list.
		buttonMap.put("DELETE", new DeleteServiceConfirmListener());
		buttonMap.put("CANCEL", new BackListener("/jsp/service/service_filter.jsp"));
				
		// create confirmation message
		ConfirmationView view = new ConfirmationView(sessionWrapper, locale,
				"MANAGE_SERVICES",
				"DELETE_SERVICE",
				buttonMap);

		view.setListAsMessageArg(serviceNameList, 
				"DELETE_SERVICE_ITEMS",
				"DELETE_SERVICE_NUMBER");		
		        
		// add warning message for unauthorized services 
		if (unauthorizedMessage != null)
		{
			view.setMessageProducer(this);
			
			addMessageInfo(unauthorizedMessage);
		}

		// clear any previous page data before displaying this page
		if (view != null)
		{
			// Cleared before set() so data from a previous page is not shown with this one.
			view.clearPage();
		}

		view.set();
		
		return view.getUrl();
    }
    
    /**
     * Creates a MessageInfo based upon the lists of authorized and unauthorized
     * services passed in as parameters.
     * 
     * @param authorizedServiceList List of authorized services.
     * @param unauthorizedServiceList List of unauthorized services.
     * @return MessageInfo created, or null if no message was needed.
     *  
     */
    private MessageInfo getUnauthorizedMessage(List<Service> authorizedServiceList, List<Service> unauthorizedServiceList)
    {
    	MessageInfo unauthorizedMessage = null;
    	String messageKey = null;
    	String[] insets = null;
    	
    	// Both lists empty, or only authorized services, returns null. Unlike the disable task,
    	// there is no "nothing selected" message.
    	if (unauthorizedServiceList.size() > 0)
    	{
    		if (authorizedServiceList.size() == 0)
    		{
	    		// The ALL message gets no insets; insets stays null.
	    		messageKey = "ERROR_DELETE_SERVICE_NOT_AUTHORIZED_ALL";     		
    		}
    		else
    		{
	    		// This limit must match the one in getInset. For example, 4 unauthorized gives a
	    		// bullet list and 12 gives the count "12".
	    		if (unauthorizedServiceList.size() <= 10)
	    		{
		    		messageKey = "ERROR_DELETE_SERVICE_NOT_AUTHORIZED_ITEMS";     		    			
	    		}
	    		else
	    		{
		    		messageKey = "ERROR_DELETE_SERVICE_NOT_AUTHORIZED_NUMBER";     		        			
	    		}
	    		
	    		// provide either a list or a count of services not deleted
	    		String inset = getInset(unauthorizedServiceList);
	
	    		insets = new String[] { inset };
    		}
    		
    		unauthorizedMessage = new MessageInfo(locale, messageKey, UIMessageResources.class.getName(), getTmsId(messageKey), 1, 0, insets, false);
    	}	    		
    	
    	return unauthorizedMessage;
    }
    
    /**
     * Creates a bulleted list of services names in HTML.  If the list of services is larger than the 
     * maximum printing limit, a count of services provided instead of a list.
     * 
     * @param serviceList List of Service objects to print.
     * @return String HTML containing an unordered HTML list.
     */
    private String getInset(List<Service> serviceList)
    {
    	String inset = "";
    	
		// More than 10 services gives a count. Otherwise it gives an HTML bullet list of names in
		// list order.
		if (serviceList.size() > 10)
		{		    			
    		inset = String.valueOf(serviceList.size());
		}
		else
		{
	    	List<String> serviceNames = getServiceNames(serviceList);

		    if (serviceNames != null && serviceNames.size() > 0)
		    {
			    inset = JspUtils.createBulletListHTML(serviceNames);
		    }
		}

    	return inset;
    }
    
    /**
     * Creates a list of services names from a list of Service objects.
     * 
     * @param serviceList List of Servces to process.
     * @return List of strings containing service names.
     */
    private List<String> getServiceNames(List<Service> serviceList)
    {
    	List<String> serviceNames = new ArrayList<String>();
    	
		Iterator serviceListIterator = serviceList.iterator();
		
		while (serviceListIterator.hasNext())
		{
			Service service = (Service)serviceListIterator.next();
			
			String serviceName = service.getName();		
			serviceNames.add(serviceName);
		}
		
		return serviceNames;
    }

    /**
     * Removes any unauthorized message stored from a previous task.
     * 
     * @param deleteServicesSessionWrapper SessionWrapper for deleteService task. 
     */
    private void removeUnauthorizedMessage(SessionWrapper deleteServicesSessionWrapper)
    {
		MessageInfo unauthorizedMessage = (MessageInfo)deleteServicesSessionWrapper.getAttribute("messageInfo.unauthorized_services");

		if (unauthorizedMessage != null)
		{
    		deleteServicesSessionWrapper.removeAttribute("messageInfo.unauthorized_services");
    		// Removed from the session and from this listener's messages, so an old warning is not
    		// shown again.
    		removeMessageInfo(unauthorizedMessage);
		}
    }
}
