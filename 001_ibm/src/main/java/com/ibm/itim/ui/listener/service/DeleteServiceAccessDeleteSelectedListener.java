package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.AccessDecorator;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

/**
 * Listener class used to turn off access for a list of services.  This listener class is called from the service
 * filter page when the user wishes to disable access for a set of services.
 */
public class DeleteServiceAccessDeleteSelectedListener extends FilterCommandListener implements IResourceListener
{
	private static final long serialVersionUID = 1292583775194452456L;

	private static final String copyright = 
			"IBM Confidential - OCO Source Materials " +
			"(C) COPYRIGHT IBM Corp. 2013 " +
			"The source code for this program is not published or otherwise " +
			"divested of its trade secrets, irrespective of what has been " +
			"deposited with the U.S. Copyright Office.";
	
	private static final Logger logger = Logger.getLogger(DeleteServiceAccessDeleteSelectedListener.class.getPackage().getName());

    /**
     * Handles the command for the disable service access task by forwarding the user to the confirmation page.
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
     * @param resourceList List of services to disable access for.
     */
    @Override
	public void handleEvent(CommandEvent ce, List resourceList)
    {    	
		// Stored by checkAuthorization only when at least one selected service allows "modify".
		List<Service> authorizedServiceList = (List<Service>)sessionWrapper.getAttribute("list.authorized_services");
		// Stored together with the authorized list when some, but not all, services were
		// unauthorized.
		MessageInfo unauthorizedMessage = (MessageInfo)new SessionWrapper(sessionWrapper.getSession(), "MANAGE_SERVICES-BULK_DISABLE_ACCESS").getAttribute("messageInfo.unauthorized_services");
		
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
    	// Null unless nothing could be disabled; see the return rules below.
    	MessageInfo unauthorizedMessage = null;

    	HttpSession session = sessionWrapper.getSession();
    	SessionWrapper deleteServiceAccessesSessionWrapper = new SessionWrapper(session, "MANAGE_SERVICES-BULK_DISABLE_ACCESS");
		// Results from a previous run are cleared first, so a stale list or warning never carries
		// into this selection.
		deleteServiceAccessesSessionWrapper.removeAttribute("list.authorized_services");
    	removeUnauthorizedMessage(deleteServiceAccessesSessionWrapper);

		// filter out services with an invalid access status
		List filteredList = removeServiceWithInvalidAccessStatus(resourceList, false);
    	
    	// A null filtered list returns null and stores nothing. An empty one, where every service
    	// was already disabled or was an HR feed, returns ERROR_BULK_ACCESS_NOTHING_TO_DISABLE.
    	if (filteredList != null)
	    {
	    	List<Service> authorizedServiceList = new ArrayList<Service>();
	    	List<Service> unauthorizedServiceList = new ArrayList<Service>();
	    	
	    	// separate the authorized services from the unauthorized services
	    	Iterator resourceListIterator = filteredList.iterator();
	    	while (resourceListIterator.hasNext())
	    	{
	    		Service service = (Service)resourceListIterator.next();
	
	    		// Null entries are skipped and counted in neither list.
	    		if (service != null)
	    		{
	    			if (service.isOperationAllowed("modify"))
	    			{
		    			authorizedServiceList.add(service);
	    			} 
	    			else
	    			{
		    			unauthorizedServiceList.add(service);
	    			}
	    		}
	    	}
	    	
	    	// message services whose access could not be disabled
	    	unauthorizedMessage = getUnauthorizedMessage(authorizedServiceList, unauthorizedServiceList);
	    	
	    	// NOTE: the list of authorized services is put in the session wrappers only if it is not empty.
	    	if (authorizedServiceList.size() > 0)
	    	{
	    		// Stored in the task wrapper and in this listener's wrapper.
	    		// DeleteServiceAccessConfirmListener reads it from the latter.
	    		deleteServiceAccessesSessionWrapper.setAttribute("list.authorized_services", authorizedServiceList);
	    				    		
	    		sessionWrapper.setAttribute("list.authorized_services", authorizedServiceList);

	    		// NOTE: if any services were unauthorized, save the message in the task session wrapper
	    		// instead of returning it
	    		if (unauthorizedMessage != null)
	    		{
	    			deleteServiceAccessesSessionWrapper.setAttribute("messageInfo.unauthorized_services", unauthorizedMessage);
	    			// When some services are authorized, the warning goes to the confirmation page
	    			// instead of being returned.
	    			unauthorizedMessage = null;
	    		}
	    	}
	    }
	    
	    // Non-null only when no service can have its access disabled.
	    return unauthorizedMessage;
    }    
    
    /**
     * Sets up the confirmation page for display, including a MessageInfo
     * describing any services that were not authorized for the task.
     * 
     * @param authorizedServiceList list of Services selected for disabling access.
     * @param unauthorizedMessage MessageInfo describing any services that were not authorized, NULL if no such message was created.
     * @return String forward URL.
     */
    private String setupConfirmPage(List<Service> authorizedServiceList, MessageInfo unauthorizedMessage)
    {
    	List<String> serviceNameList = getServiceNames(authorizedServiceList);
    	
        // set up buttons
		LinkedHashMap buttonMap = new LinkedHashMap();
		// LinkedHashMap keeps the buttons in insertion order, DISABLE first. DISABLE runs the
		// listener that reads the stored authorized list.
		buttonMap.put("DISABLE", new DeleteServiceAccessConfirmListener());
		buttonMap.put("CANCEL", new BackListener("/jsp/service/service_filter.jsp"));
				
		// create confirmation message
		ConfirmationView view = new ConfirmationView(sessionWrapper, locale,
				"MANAGE_SERVICES",
				"BULK_DISABLE_ACCESS",
				buttonMap);

		view.setListAsMessageArg(serviceNameList, 
				"BULK_DISABLE_ACCESS_SERVICE_ITEMS",
				"BULK_DISABLE_ACCESS_SERVICE_NUMBER");		
		        
		// add warning message for unauthorized services 
		if (unauthorizedMessage != null)
		{
			view.setMessageProducer(this);
			
			// Shown as a warning alongside the list of services to be disabled.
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
    	
		String taskName = NLSUtils.getLocalizedString(locale,
				UITextResources.class.getName(),
				"BULK_DISABLE_ACCESS");
		String typeName = NLSUtils.getLocalizedString(locale,
				UITextResources.class.getName(),
				"SERVICES_LOWER_CASE");
    	
		// For example, 12 unauthorized and 3 authorized give the NUMBER key with inset "12". 4
		// unauthorized and 3 authorized give the ITEMS key with a bullet list. With none
		// authorized, the ALL key gets only task and type names. With some authorized and none
		// unauthorized, null is returned.
		if (unauthorizedServiceList.size() > 0)
    	{
    		if (authorizedServiceList.size() == 0)
    		{
	    		messageKey = "ERROR_BULK_ACCESS_NOT_AUTHORIZED_ALL";     		
	        	insets = new String[] { taskName, typeName };	    			
    		}
    		else
    		{
	    		// This limit must match the one in getInset, or the key and the inset disagree,
	    		// for example a list key given a count.
	    		if (unauthorizedServiceList.size() <= 10)
	    		{
		    		messageKey = "ERROR_BULK_ACCESS_NOT_AUTHORIZED_ITEMS";     		    			
	    		}
	    		else
	    		{
		    		messageKey = "ERROR_BULK_ACCESS_NOT_AUTHORIZED_NUMBER";     		        			
	    		}
	    		
	    		// provide either a list or a count of unauthorized services
	    		String inset = getInset(unauthorizedServiceList);
	
	    		insets = new String[] { taskName, typeName, inset };
    		}
    		
    		unauthorizedMessage = new MessageInfo(locale, messageKey, UIMessageResources.class.getName(), getTmsId(messageKey), 1, 0, insets, false);
    	}	    		
    	else if (authorizedServiceList.isEmpty() && unauthorizedServiceList.isEmpty())
    	{
    		// no services with access to disable were selected
    		messageKey = "ERROR_BULK_ACCESS_NOTHING_TO_DISABLE";        	
        	// Only the type name is inserted, since there are no services to name.
        	insets = new String[] { typeName };
            unauthorizedMessage = new MessageInfo(locale, messageKey, UIMessageResources.class.getName(), getTmsId(messageKey), 3, 0, insets, false);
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
    	
		// More than 10 services gives a count, for example "12". Otherwise it gives an HTML bullet
		// list of names in list order.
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

    	// An empty list yields "". This cannot happen when called from getUnauthorizedMessage,
    	// which only calls it with a non-empty list.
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
     * @param deleteServiceAccessesSessionWrapper SessionWrapper for the disable service access task. 
     */
    private void removeUnauthorizedMessage(SessionWrapper deleteServiceAccessesSessionWrapper)
    {
		MessageInfo unauthorizedMessage = (MessageInfo)deleteServiceAccessesSessionWrapper.getAttribute("messageInfo.unauthorized_services");

		if (unauthorizedMessage != null)
		{
    		deleteServiceAccessesSessionWrapper.removeAttribute("messageInfo.unauthorized_services");
    		// Removed from the session and from this listener's messages, so an old warning is not
    		// shown again.
    		removeMessageInfo(unauthorizedMessage);
		}
    }
 
	/**
	 * Returns a new list without the services whose access status matches the access parameter
	 * and without HR feed services, or null if the given list is null or empty.
	 */
	private List removeServiceWithInvalidAccessStatus(List list, boolean isAccessEnabled)
	{
		// Returns null, not an empty list, for null or empty input, so callers must check for
		// null.
		if (list != null && !list.isEmpty())
		{
			AccessDecorator ad;
			List filteredList = new LinkedList();
			
			for (Iterator it = list.iterator(); it.hasNext();)
			{	
				Service service = (Service) it.next();
				// Every entry must implement AccessDecorator; otherwise the cast throws
				// ClassCastException.
				ad = (AccessDecorator) service;
				// if services are HR feed services, then skip those
				if ( ad.isAccess() != isAccessEnabled && !service.isHRFeed())
				{
					filteredList.add(service);				
				}
			}
		
		return filteredList;	
		}
		else
		
		return null;
	}
}
