/*
 * Handles OK and cancel on the automatic-service change form. On the first OK, the listener may
 * stop to ask for confirmation. That happens when the stored service is manually connected, the
 * submitted connection mode is AUTOMATIC, and the service has pending requests. A session flag
 * marks that the confirmation is showing. OK on the confirmation page calls back into this same
 * listener, which sees the flag and saves. Saving writes the form fields, permissions,
 * participants, notification messages and, where applicable, access information to the session's
 * "service". Then it either reconciles a manually connected service or builds a plain success
 * view.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.api.AccessDecorator;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIConfirmationResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.service.ServiceAccessFormPopulator;
import com.ibm.psw.wcl.components.notebook.WNotebook;
import com.ibm.psw.wcl.components.notebook.WNotebookPage;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WCheckBox;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

public class ChangeServiceAutoSubmissionListener extends ManualServiceBaseListener{

	private static final String copyright = "Acme Confidential - OCO Source Materials "
			+ "(C) COPYRIGHT Acme Corp. 2005 The source code for this program is not "
			+ "published or otherwise divested of its trade secrets, irrespective "
			+ "of what has been deposited with the U.S. Copyright Office.";

	private static final Logger logger = Logger
			.getLogger(ChangeServiceAutoSubmissionListener.class.getPackage()
					.getName());

	private static final String ATTRIBUTE_OBJECT_PROFILE_NAME = "erobjectprofilename";
    private static final String ATTRIBUTE_CONNECTION_MODE = "erconnectionmode";
    
    /**
     * Session key whose value is "true" only while the confirmation page is pending for this
     * change.
     */
    public static final String CONFIRMATION_PAGE_SHOWN = "confirationPageShown";
    
    /**
     * Custom form submission click, confirmation click
     */
    @Override
    public void commandPerformed (CommandEvent ce)
    {
        super.commandPerformed(ce);
        
        WComponent component = (WComponent)ce.getSource ();
        String commandName = ce.getCommandName ();
        logger.finest ("Command event: " + commandName);
        
        if (commandName.equals ("OK"))
        {
            Service service = null;
            try
            {
                String isConfirmationPageShown = (String) sessionWrapper.getAttribute(CONFIRMATION_PAGE_SHOWN);
                // The flag is checked first, so a return from the confirmation page skips the form
                // and pending-request checks by short-circuit. The pending-request lookup runs
                // last because it queries the service and can throw.
                if (!isFromConfirmationPage() && isServiceModifiedFromManualToAutomatic(component) && isThereManualPendingRequests())
                {
            		ConfirmationView confirmationView = confirmChangingAutoToManual();
            		// Setting the flag makes the next OK, which is routed back to this instance,
            		// take the save branch.
            		sessionWrapper.setAttribute(CONFIRMATION_PAGE_SHOWN, "true");
            		confirmationView.clearPage();
                    confirmationView.set ();
                    super.setForward (ce, confirmationView.getUrl ());
            	}
            	else
            	{
                	// The flag is cleared before saving, so a later OK in the same session goes
                	// through the confirmation check again.
                	sessionWrapper.removeAttribute(CONFIRMATION_PAGE_SHOWN);
            		service = updateService (component);
                    // The connection state is read from the service returned by updateService,
                    // after the form values were applied.
                    if (service != null && service.isManualConnected ())
                    {
                        //check if the reconcile supporting data only checkbox is checked
                        WCheckBox supportingDataOnlyCheckbox =
                            (WCheckBox) component.getAWPage ().findComponentById (
                                "checkbox.manual.service.recon.supporting.data.only");
                        boolean supportingDataOnly = false;
                        // The checkbox may not be on the page, in which case reconciliation covers
                        // all data rather than supporting data only.
                        if(supportingDataOnlyCheckbox != null){
                            supportingDataOnly = supportingDataOnlyCheckbox.isChecked();
                        }
                        
                        //reconcile the service, display the success page
                        String url = reconcileAndSetupSuccessPage (service, supportingDataOnly);
                        setForward (ce, url);
                        logger.finest ("Service saved; forwarding to success page.");
                    }
                    else
                    {
                        //forward directly to success page
                    	logger.finest ("Forwarding to success page.");
                    	setupSuccessPage (service, locale);
                        setForward (ce, "/jsp/common/success.jsp");
                    }
                }
            }
            catch (ITIMUIException e)
            {                            	
            	// A circular dependency error is shown inline at position 0 of the custom form so
            	// the user can correct it. Every other error replaces the page with the error
            	// page.
            	if(e.getMessageKey().equals("CHANGE_SERVICE_CIRC_DEPENDENCY")) {
            		PSUtils.addMessageToCustomForm(
            				PSUtils.createCustomMessageInfo(exceptionHelper.getMessageInfo(e), locale), component, 0);
            	}
            	else {
            		forwardToErrorPage (ce, e);
                }
            }            
        }
        else if (commandName.equals ("cancel"))
        {
            logger.finest ("Task cancelled; closing.");
            // Command names other than OK and cancel are ignored.
            PSUtils.closeCurrentTask (ce);
        }
        
    }
    
    private boolean isFromConfirmationPage()
    {
    	String isFromConfirmationPage = (String) sessionWrapper.getAttribute(CONFIRMATION_PAGE_SHOWN);
    	// Calling equalsIgnoreCase on the constant makes a missing attribute read as false.
    	return "true".equalsIgnoreCase(isFromConfirmationPage);
    }
    
    private boolean isServiceModifiedFromManualToAutomatic(WComponent component)
    {
    	Service service = (Service) sessionWrapper.getAttribute("service");
    	// Only a manually connected service can be switching to automatic, so for others the form
    	// is not read.
    	boolean manualConnected = service.isManualConnected();
    	if(!manualConnected)
    		return false;
    	Map customFieldsMap = WidgetFactory.retrieveCustomFields (component);
    	// A missing erconnectionmode field, or any value other than AUTOMATIC, counts as no
    	// switch.
    	AttributeValue attrVal = (AttributeValue) customFieldsMap.get(ATTRIBUTE_CONNECTION_MODE);
    	if(attrVal != null && "AUTOMATIC".equals(attrVal.getString()))
    		return true;
    	else 
    		return false;
    }
    
    private boolean isThereManualPendingRequests() throws ITIMUIException
    {
    	Service service = (Service) sessionWrapper.getAttribute("service");
    	// Passes a null first argument and the current time. Any non-empty result counts as
    	// pending work.
    	List pendingRequests = service.getPendingRequests(null, new Date());
    	int numOfPendingRequests = pendingRequests.size();
    	return (numOfPendingRequests > 0);
    }
    
    private ConfirmationView confirmChangingAutoToManual()
    {
    	// A LinkedHashMap keeps the buttons in insertion order, OK before CANCEL.
    	LinkedHashMap buttons = new LinkedHashMap(2);
        // OK on the confirmation page is handled by this same listener, which then sees the flag
        // and saves.
        buttons.put ("OK", this);        
        buttons.put ("CANCEL", new BackListener("/jsp/service/change_service_auto.jsp") {
            @Override
            public void commandPerformed (CommandEvent ce)
            {
                // Cancel clears the flag before going back to the form, so a later OK shows the
                // confirmation again if the conditions still hold.
                ChangeServiceAutoSubmissionListener.this.sessionWrapper.removeAttribute(CONFIRMATION_PAGE_SHOWN);
                super.commandPerformed(ce);
            }
        });
        
    	String confirmProceed = NLSUtils.getLocalizedString (
                locale, UIConfirmationResources.class.getName (), "CONFIRM_PROCEED");    	
        Service service = (Service) sessionWrapper.getAttribute("service");        
        
    	// The message arguments are the service name and the localized proceed prompt.
    	ConfirmationView view = new ConfirmationView (sessionWrapper, locale,
                NLSUtils.getPortfolio (locale, "MANAGE_SERVICES"),
                NLSUtils.getPortfolio (locale, "CHANGE_SERVICE"),
                "MODIFY_MANUAL_TO_AUTO_SERVICE", new String[] {service.getName(), confirmProceed},
                buttons);
    	return view;
    }
    
    private Service updateService (WComponent component)
        throws ITIMUIException
    {
	        //get the custom page for the listener
	        if(!(component instanceof WNotebook)){
	            //overwrite the component with the real notebook if it is not already that type
	            AWPage changePage = (AWPage) sessionWrapper.getAttribute ("pagename.change_service_auto");
	            // If the stored page has no notebook with this id, the original event source stays
	            // as the component.
	            WComponent notebook = changePage.findComponentById("id_notebook_modify_service_auto");
				if (notebook != null) 
					component = notebook;
	        }
        
        //get the participants page in the card panel
        com.ibm.psw.wcl.core.AWPage page = component.getAWPage ();
        // The participants page is looked up on the page of the possibly replaced component.
        WNotebookPage participantsPage = (WNotebookPage)
                page.findComponentById ("id_notebook_participants_page_modify_service_auto");
        
        //update the service account
        Service service = (Service)
                sessionWrapper.getAttribute ("service");
        
        //get the form fields
        Map customFieldsMap = WidgetFactory.retrieveCustomFields (component);
        
        // The permission map is the one ChangeServiceChangeSelectedListener stored when the change
        // task started.
        Map permissionMap = (Map) sessionWrapper.getAttribute("map.permissions");

        //if the participants page is visible, set the data from it
        if (participantsPage != null && participantsPage.isVisible ())
        {          
            //set service participants data and notification messages
            service = super.setServiceParticipantAttributes (sessionWrapper, service, component);
            
            // Participant and notification data are applied only when the participants page exists
            // and is visible. Otherwise those attributes are left as they were.
            service = super.setNotificationMessages (sessionWrapper,
                    service);            
        }
        
        //update service
        service.update(customFieldsMap.values(), permissionMap);        
        
        //update access information if there are any changes
        if (!service.isHRFeed() && service instanceof AccessDecorator)
        {
            // Stored by ChangeServiceChangeSelectedListener.setupAccessInformation when the change
            // page was prepared.
            ServiceAccessFormPopulator accessForm =
                (ServiceAccessFormPopulator)sessionWrapper.getAttribute (
                        "id.access.form.populator");
            
            //refresh service
            service.refresh ();
            // The service is refreshed first, so the access form works on the state just written
            // by update.
            boolean accessInformationUpdated =
                accessForm.updateServiceAccessInformation (service, component);
            
            if (accessInformationUpdated)
            {  
                // A second update is made only when the access form reports a change.
                service.update ();  
            }
        }
                
        return service;
    }
    
    private void setupSuccessPage (Service service, Locale locale)
    {
        SuccessView view = new SuccessView (sessionWrapper, locale, "MANAGE_SERVICES", "CHANGE_SERVICE");
        view.setSuccessMessageKey ("CHANGE_SERVICE");
        view.setSuccessMessageArgs (new String[] {
                service.getName (), service.getServiceTypeName (locale)});
        
        // HR feed services get no related-task links on the success page.
        if (!service.isHRFeed())
        {
            //add links to other tasks
            view.addOtherTasks (OTHER_TASKS,
                    new ServiceRelatedTasksListener (service));
        }
        view.set ();
    }
}
