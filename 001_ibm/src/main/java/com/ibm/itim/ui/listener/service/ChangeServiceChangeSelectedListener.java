/*
 * Handles the Change command on a selected service from a service search. It is launched either
 * from the home page or from Manage Services. It first stores the first selected service's form
 * XML and permission map in the session. Then it stores the service, refreshes it, and prepares
 * the change notebook. A ManualService gets a custom form, participants, messages and access
 * pages. Any other service gets participants, messages and, unless it is an HR feed, access
 * information. The submission listeners stored here read these same session keys when the form is
 * submitted. On success it pushes the state stack and forwards to the matching JSP.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.ui.api.ManualService;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.tasklauncher.service.ServiceLaunchUtils;
import com.ibm.itim.ui.validator.IntRangeValidator;
import com.ibm.itim.ui.view.CustomFormView;
import com.ibm.itim.ui.view.service.ServiceAccessFormPopulator;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

public class ChangeServiceChangeSelectedListener 
		extends FilterCommandListener implements IResourceListener
{
	
	private static final String copyright = "Acme Confidential - OCO Source Materials " +
			"(C) COPYRIGHT Acme Corp. 2007 The source code for this program is not "+
			"published or otherwise divested of its trade secrets, irrespective "+
			"of what has been deposited with the U.S. Copyright Office.";

	private static final Logger logger = Logger.getLogger(
			ChangeServiceChangeSelectedListener.class.getPackage().getName());
	
	/**
	 * Text keys for the two columns of the operation messages table.
	 */
	private static final String[] TABLECOLUMN_KEYS_MESSAGES = new String[]
	 	{
	 		"OPERATION",
	 		"SUBJECT"
	 	};
	/**
	 * Each pair holds an operation id and the text key for its label. Every pair becomes one table
	 * row, in this order.
	 */
	private static final String[][] OPERATIONS_WITH_TEXT_KEYS = new String[][]
 	{
 		{"manual_service_add", "CREATE"},
 		{"manual_service_delete", "DELETE"},
 		{"manual_service_modify", "CHANGE"},
 		{"manual_service_change_password", "CHANGE_PASSWORD"},
 		{"manual_service_suspend", "SUSPEND"},
 		{"manual_service_restore", "RESTORE"}
 	};
	
	/**
	 * Only this value is compared in handleEvent. Any other launch source gets the Manage Services
	 * title.
	 */
	public static String LAUNCH_FROM_HOMEPAGE = "home";
	public static String LAUNCH_FROM_MANAGE_RESOURCE = "manageService";
	private String launchSource = null;
	
	/**
	 * Constructor 
	 * This constructor is used to identify the source of event, from which this action is called
	 * @param source
	 */
	public ChangeServiceChangeSelectedListener(String source) {
		super();
		launchSource = source;
	}

	/**
	 * Handle the command event of the 'Change' command button on the
	 * selected service.
	 * 
	 * @param ce
	 *            The command event
	 */
	@Override
	public void commandPerformed(CommandEvent ce) 
	{
		super.commandPerformed(ce);
	
		// Only the first selected result is used, so at least one service must be selected.
		List selectedServiceList = this.getSelectedResultsList(sessionWrapper);
		// Picked on this task's filter page: the service's form and permissions, which Manage Services hands on itself
		try {
			// The empty map is passed to getServiceXML and then stored as-is, so it holds whatever
			// that call put in it.
			Map permissionMap = new HashMap();
			sessionWrapper.setAttribute("xml", modelFactory.getServiceSearch(sessionWrapper.getSession())
					.getServiceXML(locale, (Service) selectedServiceList.get(0), permissionMap));
			sessionWrapper.setAttribute("map.permissions", permissionMap);
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
			// Returning here skips handleEvent, so the service is not stored and no change page is
			// prepared.
			return;
		}
		this.handleEvent(ce, selectedServiceList);
	}

	/**
	 * Prepares the change page for the first service in the list.
	 * 
	 * @param ce
	 *            The command event
	 * @param resourceList
	 * 			the selected services
	 */
	@Override
	public void handleEvent(CommandEvent ce, List resourceList 
			) 
	{
		// Only the first service in the list is prepared, even if more were passed.
		Service selectedService = (Service) resourceList.get(0);
		// Store the selected service.
        sessionWrapper.setAttribute ("service", selectedService);

        // Change the title for workflow layout
        
		if (launchSource.equals(LAUNCH_FROM_HOMEPAGE))
			sessionWrapper.setAttribute("title.main", "HOME");
        else
        	// default launch point is from Manage > Resource
        	sessionWrapper.setAttribute("title.main", "MANAGE_SERVICES");

        logger.finest ("Changing service: " + selectedService.getName ());

		String changeUrl = null;			
		try 
		{
			//get latest attributes of selected service.
			selectedService.refresh();
            
			// The runtime type picks the page: a ManualService gets the manual notebook, anything
			// else gets the automatic one.
			if (selectedService instanceof ManualService) 
			{
				logger.finest( "Preparing for manual service." );
				changeUrl = prepareManualServicePage((ManualService)selectedService);
			} 
			else 
			{
				logger.finest( "Preparing for automatic service.");
				changeUrl = prepareAutoServicePage(selectedService);
			}
			
		} catch (ITIMUIException e) 
		{
			// After an error changeUrl stays null, so the state is not pushed and the error
			// forward stands.
			this.forwardToErrorPage(ce, e);
		}

		//set next page to forward after changing selected service.
		if (changeUrl != null)
		{
			//the stack must be saved if the next page is forwarded from this command listener.
			sessionWrapper.pushState();
			// The state was pushed just before this forward, so the flow can return to the page
			// that launched the change.
			setForward(ce, changeUrl);
		}
	}
	
	
	private String prepareAutoServicePage(Service service) throws ITIMUIException	
	{
		// Check if Operation Messages are set for service.
		if(!service.isManualWorkOrderDefined())
		{
			// Default operation messages are filled in only when the service has no manual work
			// order defined.
			service.setOperationMessagesToDefaults(locale);
		}
		
		//finish participant page
		setupParticipantPage (service, "pagename.change_service_auto",
                "/jsp/service/change_service_auto.jsp");	
	
		//setup message page
		setupMessagePage (service, "pagename.change_service_auto",
				"/jsp/service/change_service_auto.jsp",
				new ChangeServiceAutoSubmissionListener());
	
		//setup access page
		if(!service.isHRFeed())
		{
			// HR feed services get no access page on the automatic path. The manual path always
			// sets one up.
			setupAccessInformation(service, "pagename.change_service_auto",
					"/jsp/service/change_service_auto.jsp");
		}

		//return the jsp to forward to
		return "/jsp/service/change_service_auto.jsp";
	}
	
	private void setupAccessInformation(Service service, String pageName, 
			String pageURL)
        throws ITIMUIException
    {
        //setup application role/service configuration
        ServiceAccessFormPopulator accessForm = new ServiceAccessFormPopulator(sessionWrapper, locale,
                null, pageName, pageURL, service);
        // The populator is put in edit mode because it serves a change task rather than a create.
        accessForm.setEditFlag (true);
        
        // Read back by ChangeServiceAutoSubmissionListener.updateService, and removed by the
        // custom form view's unSet.
        sessionWrapper.setAttribute ("id.access.form.populator", accessForm);
    }
	
	private String prepareManualServicePage (ManualService service)
        throws ITIMUIException
    {
		//setup custom form
        CustomFormView customFormView = createCustomFormView (service);
        // The custom form is built only for manual services. The automatic page gets no
        // CustomFormView from this listener.
        customFormView.setInstructionKey ("CHANGE_SERVICE_MANUAL_INFO");
        customFormView.set ();
    
		//finish participant page
		setupParticipantPage (service, "pagename.change_service_manual",
                "/jsp/service/change_service_manual.jsp");	
		
		//setup message page
		setupMessagePage (service, "pagename.change_service_manual",
				"/jsp/service/change_service_manual.jsp",
				new ChangeServiceManualNotebookListener());		
		
		//setup access page
		setupAccessInformation(service, "pagename.change_service_manual",
				"/jsp/service/change_service_manual.jsp");
		
		return "/jsp/service/change_service_manual.jsp";    	
    }
    

	private void setupParticipantPage (Service service, String pageName,
            String pageURL)
	throws ITIMUIException
	{
		// The page title joins three localized parts: Manage Services, Change Service and
		// Participants. The pageName argument is not used here.
		ServiceLaunchUtils.setupParticipantsPage (sessionWrapper, service, 
		        NLSUtils.getArrowed (locale,
				NLSUtils.getPortfolio (locale, "MANAGE_SERVICES"),
				NLSUtils.getTitle (locale, "CHANGE_SERVICE"),
				NLSUtils.getTitle (locale, "PARTICIPANTS")), pageURL, locale);
		
		// Escalation time input is checked against the range 0 to 999.
		sessionWrapper.setAttribute("validator.escalate_time", 
				new IntRangeValidator(0,999));		
	}
	
	private void setupMessagePage (Service service, String pageName,
            String pageURL, ManualServiceBaseListener submitListener)
	{
		//setup table model for messages table
        String[] columnLabels = new String[TABLECOLUMN_KEYS_MESSAGES.length];
        for (int i=0; i<columnLabels.length; i++)
        {
            columnLabels[i] = NLSUtils.getText (locale,
                    TABLECOLUMN_KEYS_MESSAGES[i]);
        }
        
        // The table starts with zero rows and gets one row per operation below.
        DefaultExtendedTableModel messagesTableModel =
            new DefaultExtendedTableModel (columnLabels, 0);
        Map<String, String> messageSubjectMap = new HashMap<String, String>();
        Map<String, String> messageBodyMap = new HashMap<String, String>();
        Map<String, String> messageBodyXhtmlMap = new HashMap<String, String>();
        
        //populate table rows
        for (int i=0; i<OPERATIONS_WITH_TEXT_KEYS.length; i++)
        {
            String operation = OPERATIONS_WITH_TEXT_KEYS[i][0];                   
            // Subject, body and XHTML body are read for each of the six operations and kept in
            // three maps keyed by operation id.
            String subject = service.getOperationMessageSubject (operation);
            String body = service.getOperationMessageBody (operation);
            String xhtmlBody = service.getOperationMessageXhtmlBody(operation);
           
            // A row shows the localized operation label and the subject. The bodies are kept only
            // in the maps.
            messagesTableModel.addRow (new String [] {
                    NLSUtils.getText (locale, OPERATIONS_WITH_TEXT_KEYS[i][1]),
                    subject});
            messageSubjectMap.put (operation, subject);
            messageBodyMap.put (operation, body);
            messageBodyXhtmlMap.put (operation, xhtmlBody);
        }
        
        //save table model and change message listener
        sessionWrapper.setAttribute ("tablemodel.messages", messagesTableModel);
        sessionWrapper.setAttribute (
                "map.message_subjects", messageSubjectMap);
        sessionWrapper.setAttribute (
                "map.message_bodies", messageBodyMap);
        sessionWrapper.setAttribute (
                "map.message_xhtml_bodies", messageBodyXhtmlMap); 
        // The submission listener is the automatic or manual one passed in by the caller. The file
        // upload listener wraps it together with the page name.
        sessionWrapper.setAttribute ("listener.submission", submitListener);
        sessionWrapper.setAttribute ("listener.upload_file",
                new ManualServiceFileUploadListener (submitListener, pageName));
        sessionWrapper.setAttribute ("listener.change.manual.message",
                new ManualServiceChangeMessageSubmissionListener (pageURL));
        sessionWrapper.setAttribute ("tablecell.change",
                new HyperlinkTableCell (new ManualServiceMessageChangeSelectedListener()));
        
	}
	
	private CustomFormView createCustomFormView (Service service)
	 	throws ITIMUIException
	{
	    // The anonymous subclass also tears down the access form populator when the view is unset,
	    // so it does not outlive the form.
	    CustomFormView customFormView = new CustomFormView (sessionWrapper, locale)
	    {
	        @Override
	        public void unSet ()
	        {
	            super.unSet ();
	            ServiceAccessFormPopulator accessForm =
                    (ServiceAccessFormPopulator)_wrapper.getAttribute (
                            "id.access.form.populator");
	        
	            if (accessForm != null)
	            {
	                accessForm.unSet (_wrapper);
	            }
	            
	            // The attribute is removed even when no populator was stored.
	            _wrapper.removeAttribute ("id.access.form.populator");
	        }
	    };
	    
        customFormView.setTitle ("MANAGE_SERVICES", "CHANGE_SERVICE",
                "GENERAL_INFORMATION");
        customFormView.setTabTextKey ("GENERAL_INFORMATION");
	    //get the xml
	    String xml = (String)
	            sessionWrapper.getAttribute ("xml");
	    // Uses the XML that commandPerformed stored under "xml" before handleEvent ran.
	    customFormView.setFormXml (xml);
	    
	    //check if the form contains invalid attributes, and 
		//display warning message as necessary
		Collection invalidAttributeLabels = (Collection) sessionWrapper.getSession().getAttribute("invalid_attribute.labels");
		// Read from the HTTP session itself, not the wrapper, and removed after use, so the
		// warning is shown only once.
		if (null != invalidAttributeLabels && invalidAttributeLabels.size() > 0)
		{
			String messageKey = "WARN_CONTAINS_INVALID_ATTRIBUTE";
			String[] messageArgs = { JspUtils.createBulletListHTML((Vector)invalidAttributeLabels) };		
			
			MessageInfo invalidAttributeMessageInfo = new MessageInfo(locale, 
					messageKey, UIMessageResources.class.getName(), 
					getTmsId(messageKey), 2, 
					0, messageArgs, false);
			List messageInfoList = new ArrayList();
			messageInfoList.add(invalidAttributeMessageInfo);
			customFormView.setMessageInfoList(messageInfoList);
			sessionWrapper.getSession().removeAttribute("invalid_attribute.labels");
		}
	    
        //map of permissions for each attribute
        Map permissionMap =
            (Map) sessionWrapper.getAttribute ("map.permissions");
        // Uses the permission map stored by commandPerformed under "map.permissions".
        customFormView.setPermissionMap (permissionMap);
	    return customFormView;
	}
}
