/*
 * Handles the three submit commands of the service selection policy details page. An immediate OK
 * creates or updates the policy. Schedule later stores the edited policy in the session and opens
 * a schedule page, and that page's own submit later creates or updates the stored policy at the
 * chosen date. processServiceSelectionPolicyChanges copies the form values into the view's policy
 * object and records policyName, which together with an operation label and a timing label forms
 * the three-item list that setupOkSuccess turns into the success page. Any ITIMUIException raised
 * along these paths is caught in commandPerformed, logged and shown as a message, and the user
 * goes back to the details JSP on its first page.
 */
package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.ServiceSelectionPolicy;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.SchedulePageView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.policy.ServiceSelectionPolicyDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listens to the submit actions from the service selection policy
 * Details page. Handles the following actions:
 *
 *  - OK: submits the request immediately.
 *  - schedule later: allows ability to schedule the request for a later time.
 *
 */

public class ServiceSelectionPolicySubmitListener extends ITIMListener {

	/**
	 * Notice text.
	 */
	private static final String COPYRIGHT = "Example Corp Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";
	/**
	 * Object this class is listening to.
	 */
	private ServiceSelectionPolicyDetailsView view;
	/**
	 * Container to store the policy identity.
	 */
	private String policyName = null;
	/**
	 * Locale.
	 */
	private Locale locale;
	/**
	 * Key to store the data in cache.
	 */
	private static String SERVICE_SELECTION_POLICY_OBJECT = "serviceSelectionPolicyObject";
	/**
	 * Logger.
	 */
	private static Logger LOGGER = Logger.getLogger(ServiceSelectionPolicySubmitListener.class
			.getPackage().getName());

	/**
	 * Constructor.
	 * 
	 * @param view View to which this listener is attached to
	 * @param locale The user's locale
	 */
	public ServiceSelectionPolicySubmitListener(ServiceSelectionPolicyDetailsView view,
			Locale locale) {
		this.view = view;
		this.locale = locale;
	}
	
	  
	/**
	 * Command listener for the policy Details page
	 */
	public void commandPerformed(final CommandEvent ce) {
		super.commandPerformed(ce);
		
		try {
			// Every validation or backend failure inside the dispatch ends in the catch below, so
			// the user stays on the details page instead of being forwarded.
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			LOGGER.log(Level.SEVERE, e.getMessageKey(), e);
			this.addMessageInfoForException(e, this.locale);
			// Resets the details notebook to its first page so the error message is shown from the
			// start of the form.
			this.view.setCurrentPage(0);
			super.setForward(ce, "/jsp/policy/ServiceSelectionPolicyDetails.jsp");
		}
	}

	/**
	 * Determines the button clicked and performs the action accordingly.
	 * 
	 * @param ce the command event performed
	 * @throws ITIMUIException 
	 */
	public void safeCommandPerformed(final CommandEvent ce) throws ITIMUIException {
	
		// Stays null when the command name matches none of the three branches, and then no forward
		// is set at the end.
		String forwardUrl = null;
		// Collects exactly three strings in order: the operation label (MODIFY or ADD), the policy
		// name, and the timing label. setupOkSuccess reads indexes 0, 1 and 2.
		List targets = new ArrayList();

		String action = ce.getCommandName();
	    final boolean execution = false;
	    
	    // OK button on the details page is clicked.
		if ("OK_id_policy_service_selection_policy_details_submit".equals(action)) {
			
			ServiceSelectionPolicy serviceSelectionPolicy = null;		
			
			serviceSelectionPolicy = (ServiceSelectionPolicy) sessionWrapper
			.getAttribute(SERVICE_SELECTION_POLICY_OBJECT);

			// Refuses the submit when the script area is hidden, or when it is read-only while a
			// new policy is being created. A read-only script is only accepted for an update.
			if (!this.view.isScriptVisible()
	                || (this.view.isScriptReadOnly() && !this.view.isPolicyUpdate())) {
	            	throw new ITIMUIException(
	                        "SERVICE_SELECTION_POLICY_SCRIPT_TEST_NO_SCRIPT",
	                        1);
	        }
			
	        if (this.view.isPolicyUpdate()) {
	        	serviceSelectionPolicy = processServiceSelectionPolicyChanges(ce, this.view);
	        	// With no schedule page in the session, getScheduleDate yields the current time,
	        	// so the update runs immediately.
	        	serviceSelectionPolicy.update(getScheduleDate());
		        	  // successful -- display success message
		        	  targets.add(NLSUtils.getText(this.locale,
			                  "MODIFY"));
			          targets.add(policyName);
			          targets.add(NLSUtils.getText(this.locale,
			                  "IMMEDIATE"));
			          // Releases the details view before the success page replaces it.
			          this.view.unset();
			          forwardUrl = setupOkSuccess(targets);
	        } else {

	        	serviceSelectionPolicy = processServiceSelectionPolicyChanges(ce, this.view);
	        	serviceSelectionPolicy.create(getScheduleDate());
	 	        
		        	  // successful -- display success message
		        	  targets.add(NLSUtils.getText(this.locale,
			                  "ADD"));
			          targets.add(policyName);
			          targets.add(NLSUtils.getText(this.locale,
			                  "IMMEDIATE"));
			          this.view.unset();
			          forwardUrl = setupOkSuccess(targets);
	        }

        } else if ("OK_id_policy_service_selection_policy_details_schedule_later".equals(action)) {
        	// The form is read before the script check, so a missing service type is reported
        	// first. The result is stored under SERVICE_SELECTION_POLICY_OBJECT so the later
        	// scheduled submit can act on it without reading the form again.
        	ServiceSelectionPolicy serviceSelectionPolicy = processServiceSelectionPolicyChanges(ce, this.view);
        	
        	this.sessionWrapper.setAttribute(
                    SERVICE_SELECTION_POLICY_OBJECT,
                    serviceSelectionPolicy);
            if (!this.view.isScriptVisible()
                    || (this.view.isScriptReadOnly() && !this.view.isPolicyUpdate())) {
            	throw new ITIMUIException(
                        "SERVICE_SELECTION_POLICY_SCRIPT_TEST_NO_SCRIPT",
                        1);
            }
            // The schedule page gets the listener registered in the session under the view's
            // listener id. Its submit therefore comes back as the
            // id_service_selection_policy_submit_schedule_later command handled in the last
            // branch.
            ITIMListener serviceSelectionPolicySubmitListener = (ITIMListener) this.sessionWrapper
                    .getAttribute(this.view.getServiceSelectionPolicySubmitListenerId());
            SchedulePageView scheduleView = new SchedulePageView(
            		serviceSelectionPolicySubmitListener,
                    "/jsp/policy/ServiceSelectionPolicyDetails.jsp",
                    "id_service_selection_policy_submit_schedule_later",
                    NLSUtils.getPortfolio(this.locale,
                            "MANAGE_POLICIES"),
                    NLSUtils.getPortfolio(this.locale,
                            "MANAGE_SERVICE_SELECTION_POLICIES"),
                    NLSUtils.getInstruction(this.locale,
                            "SERVICE_SELECTION_POLICY_SCHEDULE"),
                    this.sessionWrapper, this.locale);
            // Clears any earlier content of the schedule page before setting it up.
            scheduleView.clearPage();
            scheduleView.set();
            forwardUrl = scheduleView.getUrl();
        } else if ("id_service_selection_policy_submit_schedule_later".equals(action)) {
            // Relies on the schedule-later branch having stored the edited policy in the session
            // first.
            ServiceSelectionPolicy serviceSelectionPolicy = (ServiceSelectionPolicy) this.sessionWrapper
                    .getAttribute(SERVICE_SELECTION_POLICY_OBJECT);
            // On failure the schedule page is cleared and unset, and the exception is rethrown so
            // that commandPerformed shows the error on the details page.
            try {
            	if (this.view.isPolicyUpdate()) {
                	serviceSelectionPolicy.update(getScheduleDate());
                	targets.add(NLSUtils.getText(this.locale,
    		                 "MODIFY"));
                }else{
                	serviceSelectionPolicy.create(getScheduleDate());
                	targets.add(NLSUtils.getText(this.locale,
		                 "ADD"));
                }   

                    // policyName holds the value that the last
                    // processServiceSelectionPolicyChanges call on this instance recorded, because
                    // this branch does not read the form.
                    targets.add(policyName);
                    targets.add(NLSUtils.getText(this.locale,
                            "SCHEDULE_FOR_LATER"));
            } catch (ITIMUIException e) {
                // request failed -- discard the schedule page
                SchedulePageView scheduleView = (SchedulePageView) this.sessionWrapper
                .getAttribute(SchedulePageView.ID);
                if (scheduleView != null) {
                    //clear the page before un-setting
                    scheduleView.clearPage();
                    scheduleView.unSet();
                    scheduleView = null;
                }
                throw e;
            }
            this.view.unset();
            forwardUrl = setupOkSuccess(targets);

        }
        
		// Only a branch that reached a success or schedule page changes the forward.
		if (forwardUrl != null) {
			super.setForward(ce, forwardUrl);
		}
	}
	
    /**
     * @return the date the schedule is to be executed
     */
    private Date getScheduleDate() {
        // Returns the date submitted on the schedule page when both the schedule view and its
        // "page_schedule" page are in the session. Otherwise it returns the current time from a
        // calendar for the user's locale. For example, an OK click with no schedule view present
        // gives "now".
        final SchedulePageView scheduleView = (SchedulePageView) this.sessionWrapper
                .getAttribute(SchedulePageView.ID);
        if (scheduleView != null) {
            final AWPage page = (AWPage) this.sessionWrapper
                    .getAttribute("page_schedule");
            if (page != null) {
                return scheduleView.getSubmittedDate(page);
            }
        }
        return Calendar.getInstance(this.locale).getTime();
    }
	
	/**
	 * Builds and shows the success page and returns its URL. targetList must hold at least three
	 * strings, used as the three message arguments, for example MODIFY, the policy name and
	 * IMMEDIATE.
	 */
	public String setupOkSuccess(List targetList) {
		// Get the NLS success message text and fill it in.
		SuccessView success = new SuccessView(this.sessionWrapper, this.locale,
				NLSUtils.getPortfolio(this.locale, "MANAGE_POLICIES"),
				NLSUtils.getPortfolio(this.locale, "MANAGE_SERVICE_SELECTION_POLICIES"));
		// Add the Listener
		success.setMessageProducer(this);

		// Fill in the success message arguments from the target list.
		success.setListAsMessageArg(targetList,
				NLSUtils.getSuccess(this.locale,
						"SERVICE_SELECTION_POLICY_OPERATION_SUCCESS"),
				null, new String[] { (String) targetList.get(0),
						(String) targetList.get(1), (String) targetList.get(2) }, new String[] {});

		// Add other tasks
		String label, value;
		// LinkedHashMap keeps insertion order, so the follow-up task links appear in the order
		// they are put here. Each key joins a portfolio and a task with a hyphen.
		LinkedHashMap otherTaskMap = new LinkedHashMap();
		label = "MANAGE_POLICIES-MANAGE_SERVICE_SELECTION_POLICIES";
		value = "MANAGE_MORE_SERVICE_SELECTION_POLICIES";
		otherTaskMap.put(label, value);
		label = "VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST";
		value = "VIEW_REQUEST_STATUS";
		otherTaskMap.put(label, value);
		success.addOtherTasks(otherTaskMap);

		// Display the success page.
		success.clearPage();
		// set() registers the page after clearPage(), and the URL returned here becomes the
		// forward target.
		success.set();
		return success.getUrl();
	}
	
	/**
	 * Mutates the policy object held by the view in place and returns that same object. It throws
	 * if no service type is selected.
	 */
	private ServiceSelectionPolicy processServiceSelectionPolicyChanges(final CommandEvent ce,
            ServiceSelectionPolicyDetailsView view) throws ITIMUIException {

        WComponent eventSource = (WComponent) ce.getSource();
        // Locates the page through the component that fired the event, so component lookups by id
        // resolve within that page.
        AWPage page = AWInputComponent.findAWPage(eventSource);        
        
        ServiceSelectionPolicy serviceSelectionPolicy = view.getServiceSelectionPolicy();
        WTextEntry textField = null;
        WTextArea textArea = null;
        
        textField = (WTextEntry) page.findComponentById(view.getNameTextEntryId());
        String name = textField.getText();
        // Recorded in the field for the success message arguments, including those of the later
        // scheduled submit.
        policyName = name;
        serviceSelectionPolicy.setName(name);
        
        textArea = (WTextArea) page.findComponentById(view.getDescriptionTextAreaId());
        String description = textArea.getText();
        serviceSelectionPolicy.setDescription(description);
        
        String captionTextField = "";
        captionTextField = ((WTextEntry) page.findComponentById(view.getCaptionTextEntryId())).getText();
        serviceSelectionPolicy.setCaption(captionTextField);
        
        String keywordsTextField = "";
        keywordsTextField = ((WTextEntry) page.findComponentById(view.getKeywordsTextEntryId())).getText();
        serviceSelectionPolicy.setKeywords(keywordsTextField);
        
        textField = (WTextEntry) page.findComponentById(view.getBusinessUnitNameTextEntryId());
        serviceSelectionPolicy.setBusinessUnit(view.getServiceSelectionPolicy().getBusinessUnit());
        
        // Radio index 0 maps to scope 1 and any other index maps to scope 0. Selecting the second
        // button, index 1, stores 0.
        serviceSelectionPolicy.setScope(view.getScopeRadioButtonsSelectedIndex() == 0 ? 1 : 0);
        
        // Index 0 enables the policy and index 1 disables it. Any other index leaves the enabled
        // flag unchanged.
        int status = view.getStatusRadioButtonsSelectedIndex();
        if (status == 0) {
            serviceSelectionPolicy.setIsEnabled(true);
        } else if (status == 1) {
            serviceSelectionPolicy.setIsEnabled(false);
         }
                
        // Get the selected service type from the table model
        ItimExtendedTableModel servicesModel = view.getNotebookServiceTypeTableModel();
        // Only the first selected object the collection's iterator yields is used, even if several
        // rows are selected.
        Collection serviceTypes = servicesModel.getSelectedObjects();
        ServiceType serviceType = null;
        if (serviceTypes != null)
        {
        	Iterator serviceTypeIterator = serviceTypes.iterator();
            if (serviceTypeIterator.hasNext())
            {
                serviceType  = (ServiceType)serviceTypeIterator.next();
            }      
        }
        // The script text is read only once a service type is chosen. Without a type no field is
        // set, and the error aborts the whole submit.
        if (serviceType != null) {
            serviceSelectionPolicy.setServiceType(serviceType);
            textArea = (WTextArea) page.findComponentById(view.getScriptTextAreaId());
            String script = textArea.getText();
            serviceSelectionPolicy.setScript(script);
        } else {
            throw new ITIMUIException(
                "SERVICE_SELECTION_POLICY_SCRIPT_TEST_NO_SERVICE_MSG",
                1);
        }

        return serviceSelectionPolicy;
    }
	
}
