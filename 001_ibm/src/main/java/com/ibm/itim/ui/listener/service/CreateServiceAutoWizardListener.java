/*
 * Runs the wizard that creates a service by reacting to its step-change, completion and cancel
 * commands. On every command it copies the custom field values into the session's Service object,
 * and it can prefill the access name field from the service name once. A step change skips
 * invisible steps in the direction the user is moving, sends step 0 back to the type selection
 * page, and shows or hides the Apply, Next and Finish buttons. Completion checks the steps not yet
 * visited and creates the service, then may attach a reconciliation schedule or a default policy.
 * After that it runs a manual or immediate reconciliation and builds the success page. State is
 * shared through the session wrapper (the service, the config policy view, the schedule view and
 * the test status) and through fields that track the last visited step and whether the access name
 * is already set.
 */
package com.ibm.itim.ui.listener.service;

import com.ibm.itim.apps.provisioning.ServiceTestResult;
import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationQuery;
import com.ibm.itim.remoteservices.ejb.reconciliation.ReconciliationUnit;
import com.ibm.itim.scheduling.RecurringTimeSchedule;
import com.ibm.itim.ui.api.AccessDecorator;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.ScheduleFrequencyView;
import com.ibm.itim.ui.view.ScheduleFrequencyViewUtils;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.service.CreateServiceConfigPolicyView;
import com.ibm.itim.ui.view.service.ServiceAccessFormPopulator;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.components.wizard.WWizardStep;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Instances keep per-wizard state between commands, so one listener is expected to serve a single
 * wizard run from start to finish.
 */
public class CreateServiceAutoWizardListener extends ManualServiceBaseListener {
    

	private static final long serialVersionUID = 6775914225535425269L;
	
	private final static String copyright = "Example Confidential - OCO Source Materials (C) COPYRIGHT Example Corp. 2007 The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /**
     * The logger is named after the package, not the class, so its level is controlled for the
     * whole listener package.
     */
    private final static Logger logger = Logger
        .getLogger(CreateServiceAutoWizardListener.class.getPackage().getName());
    
    /**
     * Upper bound on the length of the generated default reconciliation schedule name; a longer
     * name is cut so that the result, including a three-character ellipsis, is exactly this long.
     */
    private static int DEFAULT_RECON_NAME_MAX_LENGTH = 240;

    /**
     * Follow-up task links for the success page; each pair is a task identifier followed by a text
     * key. Used for ordinary services and always for manual services.
     */
    private static final String[][] OTHER_TASKS = {
		{"MANAGE_SERVICES-CREATE_SERVICE", "CREATE_ANOTHER_SERVICE"},
		{"DESIGN_WORKFLOWS-MANAGE_ACCOUNT_REQUEST_WORKFLOWS", "ASSIGN_WORKFLOW_SERVICE"},
		{"MANAGE_POLICIES-MANAGE_IDENTITY_POLICIES", "ASSIGN_IDENTITY_POLICY_SERVICE"},
		{"MANAGE_POLICIES-MANAGE_PASSWORD_POLICIES", "ASSIGN_A_PASSWORD_POLICY"},
		{"MANAGE_SERVICES-REQUEST_ACCOUNT", "REQUEST_ACCOUNT_SERVICE"},
		{"MANAGE_SERVICES-MANAGE_GROUPS", "MANAGE_GROUPS_ON_SERVICE"},
		{"MANAGE_POLICIES-MANAGE_PROVISIONING_POLICIES", "MANAGE_PROVISIONING_POLICIES"},
		{"MANAGE_SERVICES-MANAGE_ACCOUNT_DEFAULTS", "MANAGE_ACCOUNT_DEFAULTS"},
        {"MANAGE_SERVICES-ENFORCE_POLICY", "ENFORCE_POLICY_FOR_SERVICE"}
	};

    /**
     * Variant used for hosted services; it leaves out the group management entry and uses a
     * different password policy text key.
     */
    private static final String[][] OTHER_TASKS_NO_GROUPS = {
        {"MANAGE_SERVICES-CREATE_SERVICE", "CREATE_ANOTHER_SERVICE"},
        {"DESIGN_WORKFLOWS-MANAGE_ACCOUNT_REQUEST_WORKFLOWS", "ASSIGN_WORKFLOW_SERVICE"},
        {"MANAGE_POLICIES-MANAGE_IDENTITY_POLICIES", "ASSIGN_IDENTITY_POLICY_SERVICE"},
        {"MANAGE_POLICIES-MANAGE_PASSWORD_POLICIES", "CREATE_A_PASSWORD_POLICY"},
        {"MANAGE_SERVICES-REQUEST_ACCOUNT", "REQUEST_ACCOUNT_SERVICE"},
        {"MANAGE_POLICIES-MANAGE_PROVISIONING_POLICIES", "MANAGE_PROVISIONING_POLICIES"},
        {"MANAGE_SERVICES-MANAGE_ACCOUNT_DEFAULTS", "MANAGE_ACCOUNT_DEFAULTS"},
        {"MANAGE_SERVICES-ENFORCE_POLICY", "ENFORCE_POLICY_FOR_SERVICE"}
    };
	
    /**
     * Variant used for HR feeds, which only offers creating another service.
     */
    private static final String[][] OTHER_TASKS_NO_ACCOUNTS = {
        {"MANAGE_SERVICES-CREATE_SERVICE", "CREATE_ANOTHER_SERVICE"}
    };

    
	/**
	 * Index of the step the wizard last stopped on. A new index lower than this means the user
	 * moved backward, which decides the direction for skipping invisible steps. At completion,
	 * validation starts with the step after this one. It starts at 1, the step the wizard is
	 * pushed back to whenever step 0 is reached.
	 */
	private int _lastStepIndexVisited;
	/**
	 * Cached result of the enable.service.access property, read once per listener.
	 */
	private boolean isAccessDefinedBydefault = false;
	/**
	 * Becomes true once the access name field no longer needs prefilling. When access is not
	 * defined by default it starts true, so the prefill below never runs.
	 */
	private boolean isAccessNameSet = false;
	
    /**
     * The property lookup happens here, so a change to the property only affects listeners created
     * afterwards.
     */
    public CreateServiceAutoWizardListener() {
        _lastStepIndexVisited = 1;
        isAccessDefinedBydefault = isAccessDefinedBydefault();
        isAccessNameSet = !isAccessDefinedBydefault;
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        // The base class handles the command first; the code below relies on the session wrapper
        // and locale it provides.
        super.commandPerformed(ce);

        WWizard wizard = (WWizard) ce.getSource();
        // The service being built is kept in the session across all wizard requests and is
        // expected to be present before any command arrives.
        Service service = (Service) sessionWrapper
                .getAttribute("service");

        // this method is called by all the wizard steps and so no harm in
        // storing all the selections back in the Service object
        // so in case of a validation failure at any later stage, we
        // don't lose any data that user had entered previously
        setServiceAttributes(service, wizard);

        CreateServiceConfigPolicyView view = (CreateServiceConfigPolicyView) super.sessionWrapper
                .getAttribute("create_service_config_policy_view");

        // get the number of tabs on the service form
        int numberServiceTabs = view.getNumberOfTabOnServiceForm();

        boolean isHRFeed = view.isHrFeed();
        boolean isCreatable = view.isCreatable();
        // Hosted services are recognised only by their exact type name; they get no reconciliation
        // schedule and hide different buttons.
        boolean isHostedService = service.getServiceTypeName().equals(
                "HostedService");
				
		// Prefill runs only while the name is still unset, for non-HR-feed services, when access
		// is defined by default and the access form allows defining access.
		if (!isAccessNameSet && !isHRFeed && isAccessDefinedBydefault && view.getAccessFormPopulator().isDefineAccessOperationAllowed()) {
			String serviceName = service.getName();
			// If no service name has been entered yet, the flag stays false, so the prefill is
			// tried again on the next command.
			if(serviceName != null && ! serviceName.isEmpty()) {
				// This cast assumes the access name field exists on the page whenever the access
				// operation is allowed.
				WTextEntry accessNameTextEntry = (
				    (WTextEntry) wizard.getAWPage().findComponentById("id_service_access_name_field"));
				    accessNameTextEntry.setText(serviceName);
				    isAccessNameSet = true;
			    }
			
		}
        
        // see what event occurred
        String commandName = ce.getCommandName();
        logger.finest("Command name: " + commandName);
        
        // wizardStepChanged fires after the wizard has already moved, so the code below corrects
        // the position and then adjusts the buttons for the step it lands on.
        if (commandName.equals("wizardStepChanged")) {
            // making sure that we don't stop at a step which is not visible

            int currentStepIndex = wizard.getCurrentStepIndex();

            WWizardStep currentStep = wizard.getCurrentStep();
            // The loop keeps moving in the direction of travel until it reaches a visible step.
            // Example: last visited 3 and new index 2 with step 2 hidden gives index 1; last
            // visited 1 and new index 2 hidden gives index 3.
            while (!currentStep.isVisible()) {
                if (_lastStepIndexVisited > currentStepIndex) {
                    currentStepIndex--;
                } else {
                    currentStepIndex++;
                }
                wizard.setCurrentStepIndex(currentStepIndex);
                currentStep = wizard.getCurrentStep();
            }
            // The visible step that was reached becomes the reference for the next direction check
            // and for completion validation.
            _lastStepIndexVisited = currentStepIndex;

            // If user tries to navigate from first step of wizard, return
            // the user back to to the service type selection wizard.
            if (currentStepIndex == 0) {
                // Index 1 is restored before forwarding, so a return to this wizard does not land
                // on the placeholder step 0.
                wizard.setCurrentStepIndex(1); 
                setForward(ce, "/jsp/service/create_service.jsp");
                logger.finest("Forwarding back to select type wizard.");
            }

            // The participants step is looked up by id because the commit condition depends on
            // whether it is visible, not on whether it is the current step.
            WWizardStep participantsWizardStep = (WWizardStep) wizard.getAWPage()
                    .findComponentById("wizardstep.manual.participants");
            String stepId = currentStep.getID();
        
            boolean showCommit = false;                
            // The reconcile, manual reconciliation and config policy steps, or any step while
            // participants are shown, count as final stages where Apply is hidden.
            if (stepId.equals("wizardstep.reconcile")
                    || stepId.equals("wizardstep.manual.reconciliation")
                    || stepId.equals("wizardstep.config_policy")
                    || participantsWizardStep.isVisible()) {
                showCommit = true;
            } 
            if (showCommit) {
                // If Apply is not hidden here, it is shown again only for non-hosted services, so
                // hosted services never get it back in this branch.
                hideButton(wizard, "Apply_");
            } else if (!(service.getServiceTypeName().equals("HostedService"))) {
                showButton(wizard, "Apply_");
            }
                
            
            if (isHRFeed && (currentStepIndex == numberServiceTabs)) {
                // disable Next on the last service form tab of an HR feed
                wizard.getInputComponent("nextStep").setEnabled(false);
            } 
            // The reconcile step, and the config policy step of a hosted service, are the last
            // steps, so Next has nothing to move to.
            if (stepId.equals("wizardstep.reconcile")
                        || (isHostedService && stepId.equals("wizardstep.config_policy"))) {
                wizard.getInputComponent("nextStep").setEnabled(false);                    
            } 
            // Always enable the finish button.
            wizard.getInputComponent("finish").setEnabled(true);
        } else if (commandName.equals("wizardCompleted"))
        {
            // Handle the finish.
            boolean createSucceeded = false;
            // This stays false for HR feeds and hosted services, which have no reconcile-now
            // checkbox, so only the creation branch runs for them.
            boolean reconcileNow = false;
            if (!isHRFeed) {
                // Both stay null for hosted services; the code that reads them later is guarded by
                // the same hosted check.
                RecurringTimeSchedule schedule = null;
                ScheduleFrequencyView scheduleFreqView = null;
                if (!isHostedService) {
                    // The checkbox may be missing from the page; in that case no immediate
                    // reconciliation is run.
                    WCheckBox reconcileNowBox = (WCheckBox) wizard
                    .findComponentById("checkbox.reconcile_now");
                    if (reconcileNowBox != null) {
                        reconcileNow = reconcileNowBox.isChecked();
                    }
                    
                    scheduleFreqView = (ScheduleFrequencyView) sessionWrapper
                    .getAttribute("view.schedule.frequency");

                    // The recurring schedule is built from the frequency fields now, but it is
                    // only attached to the service after creation, and only if a schedule option
                    // other than index 6 is selected.
                    schedule = ScheduleFrequencyViewUtils.getSchedule(wizard.getAWPage(),
                        scheduleFreqView, locale);
                    
                }
                
            
                // -1 means no policy choice. It matches none of the cases 0 to 2 below, so no
                // default policy is saved for non-creatable services or an empty selection.
                int policyOption = -1;
                if (isCreatable) {
                    WRadioButtonGroup policyOptionsGroup = (WRadioButtonGroup) wizard.getAWPage().findComponentById(
                    "radiobuttons.config_policy_options");
                    if (policyOptionsGroup != null && policyOptionsGroup.getModel() != null) {
                        // The lowest selected index in the radio group becomes the policy choice.
                        policyOption = policyOptionsGroup.getModel().getMinSelectionIndex();
                    }
                }

                // If a later step fails validation, nothing is created and createSucceeded stays
                // false, leaving the user on the failing step.
                if (allowWizardCompletion(wizard, ce.getTriggerContext())) {
                    try {
                        // set the notification attributes and participants
                        if (service.getConnectionMode().equals("MANUAL")) {
                            // Notification messages and participants apply only to manual
                            // services, so they are set before creation only in that mode.
                            setNotificationMessages(sessionWrapper, service);
                            setServiceParticipantAttributes(sessionWrapper, service, wizard);
                        }
                        // Access information is copied onto the service before create so the
                        // created service includes it.
                        setServiceAccessInformation(service, wizard);
                        createService(service);
                        
                        if (!isHostedService) {
	                        WRadioButtonGroup syncScheduleGroup = (WRadioButtonGroup) wizard.getAWPage().findComponentById(
	                        scheduleFreqView.getScheduleFrequencyRadioGroupId());
	                    
	                    // When index 6 of the frequency group is selected, no reconciliation unit
	                    // is attached.
	                    if (syncScheduleGroup.getSelectedIndex() != 6) {
		                    	// The unit runs on the schedule read from the form and carries a
		                    	// single query in mode 1.
		                    	ReconciliationUnit reconUnit = new ReconciliationUnit(schedule);
		                    ReconciliationQuery query = new ReconciliationQuery();
		                    query.setReconQueryMode(1);
		                    Vector<ReconciliationQuery> queries = new Vector<ReconciliationQuery>(1);
		                    queries.add(query);
		                    reconUnit.setReconQueries(queries);
		                    	String name = NLSUtils.getLocalizedString(locale,
		                            UITextResources.class.getName(),
							    "SET_DEFAULT_RECON_SCHEDULE_NAME",
							    service.getName());
		                    	// truncate the name to the maximum length
		                    	if (name.length() > DEFAULT_RECON_NAME_MAX_LENGTH)
		                    	{
		                    		// Example: a 250-character localized name becomes its first
		                    		// 237 characters plus "...", which is 240 characters.
		                    		name = name.substring(0, DEFAULT_RECON_NAME_MAX_LENGTH - 3) + "...";
		                    	}
		                    	reconUnit.setName(name);
		                    reconUnit.setDescription(NLSUtils.getLocalizedString(locale,
		                            UITextResources.class.getName(),
							    "DEFAULT_RECONCILIATION_CREATED_BY_CREATE_SERVICE_WIZARD"));
		                    // This is set after createService, so the schedule goes through a
		                    // separate call on the service that already exists.
		                    service.setReconciliationSchedule(reconUnit);
	                    }
                        }                                 
                        
                        // Choice 0 saves a default policy with arguments (0, true), choice 1 with
                        // (1, false) and choice 2 with (1, true).
                        if (isCreatable
                                && (policyOption == 0
                                || policyOption == 1
                                || policyOption == 2)) {
                            if (policyOption == 0) {
                                service.saveDefaultPolicy(0,
                                    true);
                            } else if (policyOption == 1) {
                                service.saveDefaultPolicy(1,
                                    false);
                            } else if (policyOption == 2) {
                                service.saveDefaultPolicy(1,
                                    true);
                            }
                        }
                        // The flag is only reached when creation and all the later saves finish
                        // without an ITIMUIException.
                        createSucceeded = true;
                    } catch (ITIMUIException e) {
                        // forward to error page
                        forwardToErrorPage(ce, e);
                        createSucceeded = false;
                    }
                }
            } else {
                try {
                    // HR feeds skip validation, scheduling, access information and the policy
                    // choice; only the service itself is created.
                    createService(service);
                    createSucceeded = true;
                } catch (ITIMUIException e) {
                    // forward to error page
                    forwardToErrorPage(ce, e);
                    createSucceeded = false;
                }
                
            }

            // If creation failed, the error page forward set above is left in place and no success
            // page is built.
            if (createSucceeded) {
                try {
                	// Manual recon for manual services
                    if (service.getConnectionMode().equals("MANUAL") && _fileData != null) {
                        // A manual service with uploaded file data is reconciled from that data;
                        // this path builds its own success page, even if that reconciliation
                        // fails.
                        performManualReconAndCreateSuccessPage(ce, wizard, service);
                        // "Reconcile now" check
                    } else {
                        if (reconcileNow) {
                            // The immediate reconciliation uses a unit without a schedule and a
                            // single mode-1 query.
                            ReconciliationUnit reconUnit = new ReconciliationUnit();
                            
                            ReconciliationQuery query = new ReconciliationQuery();
                            query.setReconQueryMode(1);
                            Collection<ReconciliationQuery> reconQueries = new HashSet<ReconciliationQuery>(1);
                            reconQueries.add(query);
                            reconUnit.setReconQueries(reconQueries);
                            
                            service.performReconciliation(reconUnit);
                            
                        }
                        // to success page
                        setupSuccessPage(service, isHRFeed, isHostedService);
                        // The success view is stored before forwarding so the success page can
                        // render it.
                        setForward(ce, "/jsp/common/success.jsp");
                        logger.finest("Forwarding to success page.");
                    }
                } catch (ITIMUIException e) {
                    // forward to error page
                    forwardToErrorPage(ce, e);
                }

            } // if : createSucceeded

        } else if (commandName.equals("wizardCanceled")) {
            // Cancelling closes the task tab without saving the service held in the session.
            logger.finest("Task cancelled; closed.");
            // function to close current task tab
            PSUtils.closeCurrentTask(ce);
        }
    } // action performed

    
    /**
     * Validates each step after the last visited one up to the final step and stops at the first
     * failure, moving the wizard there with Finish still enabled. Example: with 6 steps and last
     * visited 2, steps 3, 4 and 5 are checked. Returns true when none fail or when no steps
     * remain.
     */
    private boolean allowWizardCompletion(WWizard wizard, TriggerContext tc){
    	
    	boolean allowCompletion = true;
        int lastFormStepIndex = wizard.getStepCount() - 1;
        for(int i = _lastStepIndexVisited + 1; i <= lastFormStepIndex ; i++){
            // Validation is asked of the step's parent component, so the step's form contents are
            // checked, not the step wrapper.
            if(!wizard.getStepAt(i).getParent().handleValidate(tc)){
            	wizard.setCurrentStepIndex(i);
           	    wizard.setFinishEnabled(true);
           	    allowCompletion = false;
           	    break;
            }
        }
        
        return allowCompletion;    	
    	
    }
    
    /**
     * do the actual creation of service
     * 
     * @param service
     * @throws ITIMUIException
     */
    private void createService(Service service) throws ITIMUIException {
        // A service with no name gets a localized default name so that creation can still go
        // ahead.
        if (service.getName() == null) {
            String name = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(),
                "DEFAULT_SERVICE_NAME");
            service.setName(name);
        }
        // if a service test result was stored in the session, pass it on
        // otherwise do a regular create service
        if (sessionWrapper.getAttribute("service.test.status") != null) {
            // A stored connection test result is passed to create, so creation can reuse the
            // earlier test rather than discarding it.
            service.create((ServiceTestResult) sessionWrapper
                .getAttribute("service.test.status"));
        } else {
            service.create();
        }
    }

    /**
     * retrieve the selected attribute values from the wizard ui specific
     * elements and set it in the service.
     * 
     * @param service
     * @param wizard
     */
    private void setServiceAttributes(Service service, WWizard wizard) {
    	
    	// Every custom field value on the wizard is copied, so repeated calls overwrite attributes
    	// with whatever the user has entered most recently.
    	Map customFieldsMap= WidgetFactory.retrieveCustomFields(wizard);  
    	
    	Iterator it = customFieldsMap.values().iterator();    	
    	while (it.hasNext()) {
    		AttributeValue attrValue = (AttributeValue)it.next();
    		service.setAttribute(attrValue.getName(),attrValue.getValues());
        }
    }

    /**
     * if this service is an access decorator set the service access name and
     * description from UI components.
     * 
     * @throws ITIMUIException
     */
    private void setServiceAccessInformation(Service service, WComponent component)
            throws ITIMUIException {
        // Only services that implement AccessDecorator carry access information; any other service
        // is left unchanged.
        if (!(service instanceof AccessDecorator)) {
            return;
        }

        CreateServiceConfigPolicyView view = (CreateServiceConfigPolicyView) super.sessionWrapper
                .getAttribute("create_service_config_policy_view");
		ServiceAccessFormPopulator accessForm = view.getAccessFormPopulator();
        accessForm.updateServiceAccessInformation(service, component);
    }

    /*
     * create, populate and set success view
     */
    private void setupSuccessPage(Service service, boolean isHrFeed, boolean isHostedService) {
        // The success view is tied to the create-service task under service management.
        SuccessView view = new SuccessView(sessionWrapper, locale, 
					   "MANAGE_SERVICES",
					   "CREATE_SERVICE");

        // Any reconciliation message to display?
        String reconcileMessage = (String)
	    sessionWrapper.getAttribute("message.reconcile");
        // A missing reconciliation message becomes an empty string so the third message argument
        // is never null.
        if (reconcileMessage == null) {
            reconcileMessage = "";
        }
        
        // set the success message
        view.setSuccessMessageKey("CREATE_SERVICE");
        view.setSuccessMessageArgs(new String[] {
                service.getName(), service.getServiceTypeName(locale), reconcileMessage });
        
        // set the other tasks
        RelatedTasksListener relatedTasksListener = new ServiceRelatedTasksListener(service);

        // HR feeds get only the create-another link and hosted services get the list without group
        // management; all other services get the full list.
        if (isHrFeed) {
            view.addOtherTasks(OTHER_TASKS_NO_ACCOUNTS, relatedTasksListener);
        } else if (isHostedService) {
            view.addOtherTasks(OTHER_TASKS_NO_GROUPS, relatedTasksListener);
        } else {
            view.addOtherTasks(OTHER_TASKS, relatedTasksListener);
        }
        // all done
        view.set();

    }

    /**
     * A failure in manual reconciliation does not stop the flow: the service already exists, so
     * the error becomes a warning on the success page.
     */
    private void performManualReconAndCreateSuccessPage(CommandEvent ce, WWizard wizard, Service service) {
        boolean didReconcile = false;
        MessageInfo warningMessageInfo = null;
        if (_fileData != null) {
            try {
                WCheckBox supportingDataOnlyCheckbox = (WCheckBox)
		    wizard.getAWPage().findComponentById
		    ("checkbox.manual.service.recon.supporting.data.only");

                // default to false when the checkbox is missing
                boolean supportingDataOnly = false;
                // Without the checkbox, the reconciliation processes all the file data rather than
                // only supporting data.
                if (supportingDataOnlyCheckbox != null) {
                    supportingDataOnly = supportingDataOnlyCheckbox.isChecked();
                }
                service.performManualReconciliation(_fileData, supportingDataOnly);
                didReconcile = true;
            } catch (ITIMUIException e) {
                logger.finest("Recon failed; creating warning message.");
                // Create warning message and continue on to success page.
                warningMessageInfo = exceptionHelper.getMessageInfo(e);
                warningMessageInfo.setMsgType(2);
            }
        }
        // The reconcile flag decides whether the success message includes the reconciliation text
        // and the request status link.
        SuccessView successView = createManualSuccessView(service, didReconcile);
        if (warningMessageInfo != null) {
            successView.setWarningMessageInfo(warningMessageInfo);
        }
        successView.set();
        setForward(ce, "/jsp/common/success.jsp");
    }
    
    /**
     * Creates success view for manual service creation.
     * 
     * @param service Newly created manual service.
     * @param didReconcile flag if reconciliation was successful.
     * 
     * @return Success view.
     */
    private SuccessView createManualSuccessView(Service service, boolean didReconcile) {
        // Builds the manual service success view, adding a request status link and a
        // reconciliation message only when reconciliation succeeded.
        SuccessView view = new SuccessView(sessionWrapper, locale, 
					   "MANAGE_SERVICES",
					   "CREATE_SERVICE");
        String reconcileMessage = "";
        if (didReconcile) {
            reconcileMessage = NLSUtils.getSuccess(locale, "MANUAL_SERVICE_RECON_SUCCESS");
        }

        // set the success message
        view.setSuccessMessageKey("CREATE_SERVICE");
        view.setSuccessMessageArgs(new String[] {
            service.getName(), service.getServiceTypeName(locale), reconcileMessage });
        
        // set the other tasks
        RelatedTasksListener relatedTasksListener = new ServiceRelatedTasksListener(service);
        
        if (didReconcile) {
            List taskIdList = new LinkedList();
            relatedTasksListener.setTaskIdList(taskIdList);
            taskIdList.add("VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST");
            // The request status link is added before the standard tasks, so it is listed first.
            view.addOtherTask("VIEW_RECON_REQUEST_STATUS", relatedTasksListener);
        }
        // Manual services always get the full task list, unlike the HR feed and hosted variants.
        view.addOtherTasks(OTHER_TASKS, relatedTasksListener);
        return view;
    }
    
    /**
     * A button missing from the wizard is ignored rather than causing a failure.
     */
    private void showButton(WWizard wizard, String id) {
		WComponent button = wizard.getInputComponent(id);
		if(button != null) {
				button.setVisible(true);
		}
    }
    
    private void hideButton(WWizard wizard, String id) {
		WComponent button = wizard.getInputComponent(id);
		if(button != null) {
			button.setVisible(false);
		}
    }   
    
    /**
     * Returns false if the properties file is missing or unreadable. Boolean.valueOf also gives
     * false for a null or non-"true" value, so only a case-insensitive "true" enables it.
     */
    private boolean isAccessDefinedBydefault() {
        String property = null; 
        try {
			property = PropertiesManager.gInstance().getProperty("enrole", "enable.service.access");
		} catch (FileNotFoundException e) {
			return false;
		} catch (IOException e) {
			return false;
		}
	
		return Boolean.valueOf(property);
    }     
}
