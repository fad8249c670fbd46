package com.ibm.itim.ui.listener.service;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.ui.api.AccessDecorator;
import com.ibm.itim.ui.api.ManualService;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.RelatedTasksListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.service.CreateServiceConfigPolicyView;
import com.ibm.itim.ui.view.service.ServiceAccessFormPopulator;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.TriggerContext;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Listens for commands executed anywhere on the manual service creation wizard.
 * Steps taken to handle the data are:
 *
 * <ol>
 *  <li>Forwarding to error page if something goes wrong</li>
 *  <li>Forwarding back to select type wizard if information is needed</li>
 *  <li>Otherwise, attempt service creation and set up the success page.</li>
 * </ol>
 */
public class CreateServiceManualWizardListener extends ManualServiceBaseListener
{
	/**
	 * Copyright notice
	 */
	private static final String copyright =
		"Example Corp Confidential - OCO Source Materials (C) COPYRIGHT " +
		"Example Corp. 2007 The source code for this program is not " +
		"published or otherwise divested of its trade secrets, " +
		"irrespective of what has been deposited with the U.S. " +
		"Copyright Office.";

	//  Logger
	private static final Logger logger =
		Logger.getLogger (CreateServiceManualWizardListener.class.getPackage().getName());

	/** Tasks to execute once view is set to success */
	private static final String [][] OTHER_TASKS =
	{
		{ "MANAGE_SERVICES-CREATE_SERVICE", "CREATE_ANOTHER_SERVICE"},
		{ "DESIGN_WORKFLOWS-MANAGE_ACCOUNT_REQUEST_WORKFLOWS", "ASSIGN_WORKFLOW_SERVICE"},
		{ "MANAGE_POLICIES-MANAGE_IDENTITY_POLICIES", "ASSIGN_IDENTITY_POLICY_SERVICE"},
		{ "MANAGE_POLICIES-MANAGE_PASSWORD_POLICIES", "ASSIGN_A_PASSWORD_POLICY"},
		{ "MANAGE_SERVICES-REQUEST_ACCOUNT", "REQUEST_ACCOUNT_SERVICE"},
		{ "MANAGE_SERVICES-MANAGE_GROUPS", "MANAGE_GROUPS_ON_SERVICE"},
		{ "MANAGE_POLICIES-MANAGE_PROVISIONING_POLICIES", "MANAGE_PROVISIONING_POLICIES"},
		{ "MANAGE_SERVICES-MANAGE_ACCOUNT_DEFAULTS", "MANAGE_ACCOUNT_DEFAULTS" },
		{ "MANAGE_SERVICES-ENFORCE_POLICY", "ENFORCE_POLICY_FOR_SERVICE"}
	};

	/** Index of last visited step; used to iterate through input controls */
	private int _lastStepIndexVisited = 1;

	/**
	 * Default constructor; all shared state such as the session wrapper, locale and file data
	 * comes from ManualServiceBaseListener.
	 */
	public CreateServiceManualWizardListener()
	{
		super();
	}

	public void commandPerformed(CommandEvent ce)
	{
		// Must be called first
		super.commandPerformed(ce);

		// Obtain objects
		WWizard wizard = (WWizard) ce.getSource();
		String commandName = ce.getCommandName();

		logger.finest ("Command event: " + commandName);

		// Handle steps (validate, change visibility, ...)
		if (commandName.equals("wizardStepChanged"))
		{
			// Handle updated step visits
			int currentStepIndex = wizard.getCurrentStepIndex();
			// Records the step just entered. Completion validates only the steps after this index,
			// so steps already passed are not validated again.
			_lastStepIndexVisited = currentStepIndex;

			// The wizard moved to a previous step
			if (currentStepIndex == 0)
			{
				// Set current step option back to manual
				wizard.setCurrentStepIndex(1);

				// Forward
				setForward(ce, "/jsp/service/create_service.jsp");
				// Step 0 is the type-selection step, so going back to it resets the wizard to step
				// 1 and leaves this wizard for create_service.jsp.
				logger.finest("Forwarding back to select type wizard.");
			}

			// Always set finish to enabled
			wizard.getInputComponent("finish").setEnabled(true);
		}

		// Handle wizard completion
		else if (commandName.equals("wizardCompleted"))
		{
			// Check for forward
			boolean createSucceeded = false;

			// Attempt service creation and success page set up if info is satisfactory on attempted step
			if (allowWizardCompletion(wizard, ce.getTriggerContext()))
			{
				try
				{
					// createSucceeded stays false when validation fails or creation throws, so the
					// success forward below happens only after a completed create.
					createSucceeded = createServiceAndSetupSuccessPage(wizard);
				}
				catch (ITIMUIException e)
				{
					forwardToErrorPage (ce, e);
				}
			}

			// Forward to success.jsp if successful
			if (createSucceeded) setForward(ce, "/jsp/common/success.jsp");
		}

		// Handle cancel
		else if (commandName.equals("wizardCanceled"))
		{
			logger.finest("Task cancelled; closing.");
			// Cancel closes the task and sets no forward.
			PSUtils.closeCurrentTask(ce);
		}
	}

	/**
	 * Validates the steps after the last visited one. If completion is denied,
	 * then the page is set to the first step that failed validation.
	 * @param wizard The wizard attempting completion
	 * @return True if wizard allow completion
	 */
	private boolean allowWizardCompletion (WWizard wizard, TriggerContext tc)
	{
		boolean allowCompletion = true;
		// Example: with 4 steps and the last visited index 1, steps 2 and 3 are validated. If the
		// last visited step is the final one, the loop runs zero times and completion is allowed.
		int lastFormStepIndex = wizard.getStepCount()-1;

		// Skip existing steps
		for (int i = _lastStepIndexVisited + 1; i <= lastFormStepIndex; i++)
		{
			// Validate step
			if (!wizard.getStepAt(i).getParent().handleValidate(tc))
			{
				// Set current step
				wizard.setCurrentStepIndex(i);

				// Set the finish button as enabled as the default
				wizard.setFinishEnabled(true);

				// Do not allow completion
				allowCompletion = false;
				// Stops at the first failing step so the wizard shows the earliest invalid page.
				break;
			}
		}

		return allowCompletion;
	}

	/**
	 * Wrapper method for when the wizard is completed and the user is ready
	 * to set up the service. After the service is created, the success page
	 * is created and set up.
	 * @param wizard The parent wizard
	 * @return True if service was created (used for determining if forward is ok)
	 */
	private boolean createServiceAndSetupSuccessPage (WWizard wizard)
		throws ITIMUIException
	{
		boolean serviceCreated = false;

		// Retrieve the option (manual, snapshot, import) used (if any) to create configuration policy
		CreateServiceConfigPolicyView view =
			(CreateServiceConfigPolicyView)super.sessionWrapper.getAttribute(
					"create_service_config_policy_view");
		// The config policy view must already be in the session under this key. A policy index is
		// read only when the view reports the policy as creatable.
		boolean isCreatable = view.isCreatable();
		// Stays -1 when the policy is not creatable or the radio group or its model is absent. No
		// default policy is then saved.
		int policyOption = -1; // Invalidate policy

		// Extract policy index
		if (isCreatable)
		{
			WRadioButtonGroup policyOptionsGroup =
				(WRadioButtonGroup)wizard.getAWPage()
					.findComponentById("radiobuttons.config_policy_options");

			if (policyOptionsGroup != null &&
				policyOptionsGroup.getModel() != null)
				policyOption = policyOptionsGroup.getModel().getMinSelectionIndex();
		}

		// Create service
		ManualService service = (ManualService)sessionWrapper.getAttribute("service");
		// Reassigned because the returned object is the one used from here on.
		service = (ManualService)setServiceAttributes(sessionWrapper, service, wizard);
		setServiceAccessInformation(service, wizard);
		// Default policy saving and reconciliation run only after create returns. If create
		// throws, the exception propagates and none of the later steps run.
		service.create ();

		// Save the default configuration policy for the selected option
		if (isCreatable &&
				(policyOption == 0 ||
				 policyOption == 1 ||
				 policyOption == 2))
		{
			// Option 0 saves (0, true), option 1 saves (1, false) and option 2 saves (1, true).
			if (policyOption == 0)
				service.saveDefaultPolicy(0, true);
			else if (policyOption == 1)
				service.saveDefaultPolicy(1, false);
			else if (policyOption == 2)
				service.saveDefaultPolicy(1, true);
		}

		// Set once create has returned. A later reconciliation failure does not clear it.
		serviceCreated = true;

		// Recon appropriate file if data is present
		boolean didReconcile = false;
		MessageInfo warningMessageInfo = null;

		// Recon data if a file exists (regardless if the service is creatable or not)
		if (_fileData != null)
		{
			// A reconciliation failure does not fail the task. It becomes a warning on the success
			// page instead.
			try
			{
				// Retrieve whether or not checkbox is checked
				WCheckBox supportingDataOnlyCheckbox =
					(WCheckBox) wizard.getAWPage().findComponentById
					("checkbox.manual.service.recon.supporting.data.only");

				boolean supportingDataOnly = false;

				// Without the checkbox, reconciliation runs with supportingDataOnly false.
				if (supportingDataOnlyCheckbox != null)
				{
					supportingDataOnly = supportingDataOnlyCheckbox.isChecked();
				}

				service.performManualReconciliation(_fileData, supportingDataOnly);
				didReconcile = true;
			}
			catch(ITIMUIException e)
			{
				logger.finest("Recon failed; creating warning message.");
				warningMessageInfo = exceptionHelper.getMessageInfo(e);
				warningMessageInfo.setMsgType(2);
			}
		}

		// Set up success page
		SuccessView successView = createSuccessView(service, didReconcile);

		// Add warning if available
		if (warningMessageInfo != null)
			successView.setWarningMessageInfo(warningMessageInfo);

		// Set view
		successView.set();

		return serviceCreated;
	}

	private SuccessView createSuccessView(ManualService service, boolean didReconcile)
	{
		SuccessView view = new SuccessView (sessionWrapper, locale,
				"MANAGE_SERVICES", "CREATE_SERVICE");

        // Keeps the third message argument present even when no reconciliation ran.
        String reconcileMessage = "";

        // Create recon message
        if (didReconcile) reconcileMessage =
        	NLSUtils.getSuccess(locale, "MANUAL_SERVICE_RECON_SUCCESS");

        view.setSuccessMessageKey("CREATE_SERVICE");

        // Add parameters to message
        view.setSuccessMessageArgs(new String [] {
        		service.getName(),
        		service.getServiceTypeName(locale),
        		reconcileMessage
        	});

        // Create set related tasks
        RelatedTasksListener relatedTasksListener =
			new ServiceRelatedTasksListener (service);

        // If we reconciled, enable check on status
        if (didReconcile)
        {
        	List taskIdList = new LinkedList();
        	relatedTasksListener.setTaskIdList (taskIdList);
        	taskIdList.add ("VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST");
        	// The request-status task is offered only when reconciliation completed.
        	view.addOtherTask ("VIEW_RECON_REQUEST_STATUS", relatedTasksListener);
        }

		// The standard tasks are added after the optional status task and share the same listener.
		view.addOtherTasks(OTHER_TASKS, relatedTasksListener);
		return view;
	}

	/**
	 * Copies the custom fields, notification messages and participant
	 * attributes from the wizard onto the service.
	 */
	protected Service setServiceAttributes(SessionWrapper wrapper, Service service, WComponent component)
	{
		// custom attributes
		Map customFieldsMap = WidgetFactory.retrieveCustomFields(component);
		Iterator it = customFieldsMap.values().iterator();
		while (it.hasNext())
		{
			AttributeValue attrValue = (AttributeValue) it.next();
			// Each custom field is set with all of its values.
			service.setAttribute(attrValue.getName(), attrValue.getValues());
		}

		// notifications
		service = super.setNotificationMessages (wrapper, service);

		// participants
		service = super.setServiceParticipantAttributes(wrapper, component);

		// The returned object comes from the participant step, and callers must use it rather than
		// the one passed in.
		return service;
	}

	/**
	 * Sets the access control information associated with this service,
	 * namely authorization owners and service profiles allowed to access the
	 * service.
	 */
	private void setServiceAccessInformation(Service service, WComponent component)
		throws ITIMUIException
	{
		// Services that are not AccessDecorator get no access information, and the session view is
		// not read for them.
		if (!(service instanceof AccessDecorator)) return;

		// fetch form populator
		CreateServiceConfigPolicyView view =
			(CreateServiceConfigPolicyView)super.sessionWrapper.getAttribute(
					"create_service_config_policy_view");
		ServiceAccessFormPopulator accessForm = view.getAccessFormPopulator();

		// update authorization owners
		accessForm.updateServiceAccessInformation(service, component);
	}

}
