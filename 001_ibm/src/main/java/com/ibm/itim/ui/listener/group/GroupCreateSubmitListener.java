package com.ibm.itim.ui.listener.group;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccessDefinition;
import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.WorkflowDefinition;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.exception.ITIMUIFatalException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.ScheduleFragmentView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.group.GroupAccessFormPopulator;
import com.ibm.itim.ui.view.group.GroupCreateView;
import com.ibm.itim.ui.view.sysuser.SystemUserFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.components.wizard.WWizardStep;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles the commands of the create group wizard.
 */
public class GroupCreateSubmitListener extends ITIMListener
{
	public final static String COPYRIGHT = "Northwind Confidential - OCO Source Materials (C) " //$NON-NLS-1$
		+ "COPYRIGHT Northwind Ltd. 2006 " //$NON-NLS-1$
		+ "The source code for this program is not published or otherwise " //$NON-NLS-1$
		+ "divested of its trade secrets, irrespective of what has been " //$NON-NLS-1$
		+ "deposited with the U.S. Copyright Office."; //$NON-NLS-1$

	/** END USER PERSONA CONSTANT */
	public final static int END_USER_PERSONA = 1;

	private static Logger logger = Logger.getLogger(GroupCreateSubmitListener.class.getPackage().getName());

	final int STEP_ZERO = 0;
	final int STEP_ONE = 1;
	final int STEP_TWO = 2;
	final int STEP_THREE = 3;	
	private WWizardStep stepToSet = null;
	private SuccessView successView = null;
	
	private final static int IMMEDIATE = 0;
	
	private GroupCreateView view;
	private int addMemberStepIndex;	
	private boolean memberScheduleCompleted = false;

	
	/**
	 * Initializes a newly created listener.
	 *
	 */
	public GroupCreateSubmitListener(GroupCreateView view)
	{
		// Base index of the add-members step before custom form tabs are counted. It is 1 for an
		// ITIM group and 2 for a service group. It is 3 when a group type selection step also
		// comes first.
		addMemberStepIndex = 1;
		this.view = view;
		if (!view.isITIMServiceGroup())
		{
			if(view.showSelectGroupType())
			{
				addMemberStepIndex = 3;
			}
			else
			{
				addMemberStepIndex = 2;
			}
		}
	}

	public void commandPerformed(CommandEvent ce)
	{
		try
		{
			super.commandPerformed(ce);
			String commandName = ce.getCommandName();
			WWizard wizard = (WWizard) ce.getSource();
			WWizardStep currentWizardStep = wizard.getCurrentStep();
			String currentStepId = currentWizardStep.getID();
			int currentStepIndex = wizard.getCurrentStepIndex();

			GroupAccessFormPopulator populator = view.getAccessFormPopulator();

			if ("wizardCompleted".equals(commandName))
			{
				if(view.isITIMServiceGroup())
				{
					submit(ce);
				}
				else
				{
					submitServiceGroup(ce, wizard);
				}
			}
			else if ("wizardStepChanged".equals(commandName))
			{
				// This is a one-shot redirect set by the schedule holder branch. It wins over
				// every step id check, and it is cleared so it applies to one event only.
				if (this.stepToSet != null)
				{
					wizard.setCurrentStep(stepToSet);
					if(stepToSet.getID().equals(view.getAddMembersWizardStepId()))
					{
						// Finish is enabled here only after a member schedule has been completed.
						// This listener never resets that flag.
						if(this.memberScheduleCompleted)
							wizard.getInputComponent("finish").setEnabled(true);
					}
					this.stepToSet = null;
				}
				else if (currentStepId.equals(view.getGroupTypeSelectionWizardStepId()))
				{
					super.setForward(ce, "/jsp/group/group_create_select_type.jsp");
				}
				else if (currentStepId.equals(view.getGroupAccessWizardStepId()))
				{
					// Service role. Get access data from group access form. We have 
					// entered all the relevant access data when we get here so we can
					// update our 'cloned' group access attributes. We'll apply these to
					// the original group when the user completes the create group wizard.
					if (!view.isITIMServiceGroup())
					{
						this.setServiceGroupAttributes(view.getGroup(), wizard);

						// Check w/populator to see if access data chunk available
						if (populator != null && populator.isViewAccessDataAllowed() &&	populator.isDefineAccessOperationAllowed())
						{
							Group group = view.getGroup();
							if (group != null)
							{
								String groupId = group.getId();
								// If service is new set the access name to be what the administrator
								// has set in the service name group attribute.

								if (groupId == null)
								{
									setAccessName(populator, group, wizard);
								}
							}
						}
					}
					// Finish is enabled here without checking the access name. submitServiceGroup
					// checks it again when the wizard completes.
					wizard.getInputComponent("finish").setEnabled(true);	    
				}
				else if (currentStepId.equals(view.getAddMembersWizardStepId()))
				{
					// While the schedule sub step is visible the user must go through it with
					// Next. Finish stays off until a schedule has been completed once.
					if (currentWizardStep.hasSubSteps() && currentWizardStep.getSubStepAt(0).isVisible())
					{
						wizard.getInputComponent("nextStep").setEnabled(true);
						boolean enableFinish = false;
						if(this.memberScheduleCompleted)
							enableFinish = true;
						wizard.getInputComponent("finish").setEnabled(enableFinish);
					}
					else
					{
						wizard.getInputComponent("nextStep").setEnabled(false);
						wizard.getInputComponent("finish").setEnabled(true);
					}
					
					// Service role. Get access data from group access form. We have 
					// entered all the relevant access data when we get here so we can
					// update our 'cloned' group access attributes. We'll apply these to
					// the original group when the user completes the create group wizard.
					if (!view.isITIMServiceGroup())
					{
						if (populator != null && populator.isViewAccessDataAllowed() && populator.isDefineAccessOperationAllowed())
						{
							this.setServiceGroupAccessAttributes(view.getGroup(), wizard);
						}
					}
				}
				else if(currentStepId.equals(view.getAddMemberScheduleHolderStepId()))	
				{
					int customFormTabCount = view.getNumberOfTabOnGroupForm();
					if(customFormTabCount > 0)
						customFormTabCount--;
					// The add-members step sits after the extra custom form tabs, and the first
					// tab is already in the base index. For example, base 3 with 3 form tabs gives
					// step 3 + 2 = 5. With no tabs the count stays 0 rather than -1.
					if(wizard.getStepAt(addMemberStepIndex+customFormTabCount).hasSubSteps())
					{
						WWizardStep stepAt = wizard.getStepAt(addMemberStepIndex+customFormTabCount);
						wizard.setCurrentStep(stepAt.getSubStepAt(0));
						memberScheduleCompleted = true;
					}
					
					wizard.getInputComponent("finish").setEnabled(true);
					wizard.getInputComponent("nextStep").setEnabled(false);
					// Remember the parent add-members step. The next wizardStepChanged event then
					// returns the wizard to it through the stepToSet branch.
					stepToSet = wizard.getCurrentStep().getParentStep();
				}
				else if (!view.isITIMServiceGroup())
				{
					// Disable the finish button on the group form step if the access name is not present.
					int groupFormStepIndex = view.showSelectGroupType() ? 1 : 0;

					// Check w/populator to see if access data chunk available
					if (populator != null)
					{
						// Check w/populator to see if access data chunk available
						if (populator.isViewAccessDataAllowed() && populator.isDefineAccessOperationAllowed())
						{
							// Finish is disabled only on the group form step, and only when a
							// required access name is missing. On every other step it is enabled.
							if (!validateRequiredAccessName(wizard, wizard.getAWPage()) && currentStepIndex == groupFormStepIndex)
							{
								wizard.getInputComponent("finish").setEnabled(false);
							}
							else
							{
								wizard.getInputComponent("finish").setEnabled(true);
							}
						} 
						else {
							wizard.getInputComponent("finish").setEnabled(true);
						}
					}
				}
				else
				{
					wizard.getInputComponent("finish").setEnabled(true);
				}
			}
			else if ("wizardCanceled".equals(commandName))
			{
				cancel(ce);
			}
		}
		catch (ITIMUIException e)
		{
			// If the success page was already built, the group exists. Errors from the access or
			// membership work are then shown on that page.
			logger.log(Level.SEVERE, e.getMessageKey(), e);
			if(this.successView != null)
			{
				this.successView.set();
				super.setForward(ce, "/jsp/common/success.jsp");
			}
			else if (!(e instanceof ITIMUIFatalException)) // a fatal one has forwarded to its error page
			{
				forwardToErrorPage(ce, e);
			}
		}
	}

	private void submitServiceGroup(CommandEvent ce, WWizard wizard) throws ITIMUIException
	{
		GroupAccessFormPopulator populator = view.getAccessFormPopulator();
		// Check to see if "classic" access data attached to view. If so, and the "Define Access"
		// checkbox is checked, validate for required access attributes (ie., name)
		if (populator != null && populator.isViewAccessDataAllowed() && populator.isDefineAccessOperationAllowed())
		{
			// Returns without setting a forward, so the wizard stays where it is when the access
			// name is missing, showing the required field's message in the form's box.
			if (!validateRequiredAccessName(wizard, wizard.getAWPage()))
			{
				PSUtils.removeMessageFromCustomForm(wizard, STEP_ZERO);
				PSUtils.addMessageToCustomForm(locale, getInlineMessageInfo("FIELD_REQUIRED", null, null), wizard, wizard.getCurrentStepIndex());
				return;
			}
		}

		Group group = view.getGroup();
		setServiceGroupAttributes(group, wizard);

		// Create the group object
		boolean addSuccessWithWarning = false;
		MessageInfo warningMsgInfo = null;
		try
		{
			group.create();
		}
		catch (ITIMUIException e)
		{
			String errorCode = e.getMessageKey();
			logger.log(Level.SEVERE, errorCode, e);
			ExceptionHelper helper = new ExceptionHelper(locale);
			MessageInfo msgInfo = helper.getMessageInfo(e);
			// This warning key means the group was created, so it goes on as a success with a
			// warning. Any other error returns the user to the group form step with the message
			// and its cause, and turns finish back on.
			if(!errorCode.equals("WARNING_GROUP_OPERATION_SUCCESS_WITH_WARNING"))
			{
				MessageInfo causeMsgInfo = helper.getCauseMessageInfo(e);
				if(view.showSelectGroupType())
				{
					wizard.setCurrentStepIndex(STEP_ONE);
					PSUtils.addMessageToCustomForm(locale, msgInfo, wizard, STEP_ONE);
					if(causeMsgInfo != null)
					{
						PSUtils.addMessageToCustomForm(locale, causeMsgInfo, wizard, STEP_ONE);
					}
				}
				else
				{
					wizard.setCurrentStepIndex(STEP_ZERO);
					PSUtils.addMessageToCustomForm(locale, msgInfo, wizard, STEP_ZERO);
					if(causeMsgInfo != null)
					{
						PSUtils.addMessageToCustomForm(locale, causeMsgInfo, wizard, STEP_ZERO);	
					}
				}
				wizard.getInputComponent("finish").setEnabled(true);
				super.setForward(ce, view.getUrl());
				return;
			}
			else
			{
				addSuccessWithWarning = true;
				warningMsgInfo = msgInfo;
			}
		}

		// Display the Success Page
		setupSuccessPage(group.getName(), addSuccessWithWarning, warningMsgInfo);

		// Do the "define access" work for the group access page
		try
		{
			// In this case we are dealing with creating access on a service. 
			// Check to see if "classic" access data attached to view. If so, and the "Define Access"
			// checkbox is checked, create the group access.
			if (populator != null && populator.isViewAccessDataAllowed() && populator.isDefineAccessOperationAllowed())
			{
				// Get component API. The "define access" checkbox
				// should be checked, if it is, we create the access
				if (this.isDefineAccessChosen(wizard.getAWPage()))
				{
					this.setServiceGroupAccessAttributes(group, wizard);
					AccessDefinition accessDefinition = group.getAccessDefinition();
					group.updateAccessDefinition(accessDefinition);
				}
			}
		}
		catch(ITIMUIException e)
		{
			this.successView.setMessageProducer(this);
			this.addMembershipErrorMessage (e, ce.getTriggerContext().getLocale());	
			// The group already exists here. The rethrow reaches commandPerformed, which forwards
			// to the success page with the error shown.
			throw e;
		}

		// Add members to group
		ItimExtendedTableModel memberTable = view.getMembershipTableModel();
		if (!memberTable.isEmpty())
		{
			ScheduleFragmentView scheduleFragmentView = view.getScheduleFragmentView();
			// The schedule is read from the form page kept in the session under this id.
			AWPage awpage = (AWPage)sessionWrapper.getAttribute("id_group_create_group_form_page_name");
			Date scheduleDate =  scheduleFragmentView.getScheduleDate(awpage);
			try
			{
				group.addMembers(memberTable.getAllObjects(), scheduleDate);
				String dateString = JspUtils.getDateInClientTimeZone(scheduleDate, sessionWrapper.getSession(), locale);
				
				String requestSubmitedOn = null;
				// The immediate option shows localized immediate text in place of the formatted
				// date.
				if(scheduleFragmentView.getScheduleOption(awpage) == IMMEDIATE)
				{
					requestSubmitedOn = NLSUtils.getLocalizedString(locale,
							UISuccessResources.class.getName(), "SUCCESS_MEMBERSHIP_UPDATE",
							new String(NLSUtils.getText(locale,"IMMEDIATE")));
				}
				else
				{
					requestSubmitedOn = NLSUtils.getLocalizedString(locale,
							UISuccessResources.class.getName(), "SUCCESS_MEMBERSHIP_UPDATE",
							dateString);
				}
				
				// This replaces the arguments set in setupSuccessPage, where the second argument
				// was an empty string.
				successView.setSuccessMessageArgs(new String [] {group.getName(), requestSubmitedOn});
			}
			catch(ITIMUIException e)
			{
				this.successView.setMessageProducer(this);
				this.addMembershipErrorMessage (e, ce.getTriggerContext().getLocale());	
				throw e;
			}
		}

		SystemUserFilterView systemUserFilterView = ((SystemUserFilterView) sessionWrapper.getAttribute("view.sysuser_filter"));
		if (systemUserFilterView != null)
		{
			systemUserFilterView.unSet();
		}

		// The page is cleared before set, so content from an earlier use of the view is removed.
		successView.clearPage();
		successView.set();

		super.setForward(ce, successView.getUrl());
	}

	/**
	 * This is a submit listener.
	 *
	 * @param ce
	 * @throws ITIMUIException
	 */
	private void submit(CommandEvent ce)
	throws ITIMUIException
	{
		// The view is read again from the session. Nothing is created and no forward is set when
		// it is absent.
		GroupCreateView view = (GroupCreateView) sessionWrapper.getAttribute(GroupCreateView.ID);
		if (view != null)
		{
			Group group = AbstractITIMManagerFactory.getFactory().createGroup(sessionWrapper.getSession());

			WTextEntry nameTextEntry = view.getGroupNameTextBox();
			// The name is taken only from a visible, editable box. Null becomes an empty string,
			// and surrounding blanks are trimmed.
			if (nameTextEntry.isVisible() && !nameTextEntry.isReadOnly())
			{
				String groupName = nameTextEntry.getText();
				groupName = (groupName == null) ? "" : groupName.trim(); //$NON-NLS-1$
				group.setName(groupName);
			}

			WTextArea descriptionTextArea = view.getGroupDescriptionTextBox();
			if (descriptionTextArea.isVisible() && !descriptionTextArea.isReadOnly())
			{
				String description = descriptionTextArea.getText();
				description = (description == null) ? "" : description.trim(); //$NON-NLS-1$
				group.setDescription(description);
			}

			group.setBusinessUnit(view.getBusinessUnit());

			WComboBox groupView = view.getPersonaComboBox();
			View persona = (View) groupView.getSelectedObject();

			// With no persona selected this falls back to 1, the same value as END_USER_PERSONA.
			if(persona != null )
				group.setPersona(persona.getId());
			else
				group.setPersona(1);//end user persona

			try
			{
				group.create();
			}
			catch (ITIMUIException e)
			{
				// Forward to the error page before wrapping the failure as fatal.
				forwardToErrorPage(ce, e);
				throw new ITIMUIFatalException(e);
			}

			setupSuccessPage(group.getName(), false, null);

			// Add members
			ItimExtendedTableModel memberTable = view.getMembershipTableModel();
			if (!memberTable.isEmpty())
			{
				ScheduleFragmentView scheduleFragmentView = view.getScheduleFragmentView();
				AWPage awpage = (AWPage)sessionWrapper.getAttribute("id_group_create_group_form_page_name");
				Date scheduleDate =  scheduleFragmentView.getScheduleDate(awpage);
				try
				{
					group.addMembers(memberTable.getAllObjects(), scheduleDate);

					String dateString = JspUtils.getDateInClientTimeZone(scheduleDate, sessionWrapper.getSession(), locale);
					
					String requestSubmitedOn = null;
					if(scheduleFragmentView.getScheduleOption(awpage) == IMMEDIATE)
					{
						requestSubmitedOn = NLSUtils.getLocalizedString(locale,
								UISuccessResources.class.getName(), "SUCCESS_MEMBERSHIP_UPDATE",
								new String(NLSUtils.getText(locale,"IMMEDIATE")));
					}
					else
					{
						requestSubmitedOn = NLSUtils.getLocalizedString(locale,
								UISuccessResources.class.getName(), "SUCCESS_MEMBERSHIP_UPDATE",
								dateString);
					}
					
					successView.setSuccessMessageArgs(new String [] {group.getName(), requestSubmitedOn});				
				}
				catch(ITIMUIException e)
				{
					this.successView.setMessageProducer(this);
					this.addMembershipErrorMessage (e, ce.getTriggerContext().getLocale());	
					throw e;
				}
			}

			SystemUserFilterView systemUserFilterView = ((SystemUserFilterView) sessionWrapper.getAttribute("view.sysuser_filter"));
			if (systemUserFilterView != null)
			{
				systemUserFilterView.unSet();
			}

			successView.clearPage();
			successView.set();

			super.setForward(ce, successView.getUrl());
		}
	}

	/**
	 * This is a cancel listener.
	 * 
	 * @param ce
	 */
	private void cancel(CommandEvent ce)
	{
		GroupCreateView view = (GroupCreateView) sessionWrapper.getAttribute(GroupCreateView.ID);
		if (view != null)
		{
			view.unSet();
		}
		super.setForward(ce, "/jsp/group/group_filter.jsp");
	}

	private void setupSuccessPage(String groupName,
			boolean addSuccessWithWarning, MessageInfo warningMsgInfo)
	{
		// A new success view is built on each call, replacing any view from an earlier call.
		successView = new SuccessView(sessionWrapper, locale, null, NLSUtils.getTitle(locale, NLSUtils.getPortfolio(locale, "MANAGE_GROUPS")));
		successView.clearPage();

		if(addSuccessWithWarning)
		{
			successView.setWarningMessageInfo(warningMsgInfo);
		}
		else
		{
			successView.setSuccessMessageKey(NLSUtils.getSuccess(locale, "SUCCESS_GROUP_CREATE"));
			successView.setSuccessMessageArgs(new String [] {groupName, ""});
		}
		successView.setMessageProducer(this);

		// Each task pairs a task id with its localized label.
		String [] createGrpOtherTask = {"SET_SYSTEM_SECURITY-CREATE_GROUP",NLSUtils.getText(locale, "GROUP_CREATE_ANOTHER")};	
		String [] backToGroupOtherTask = {"RETURN_TO_THE_LIST_OF_GROUPS_I_WAS_WORKING_WITH", NLSUtils.getText(locale, "RETURN_TO_THE_LIST_OF_GROUPS_I_WAS_WORKING_WITH")};
		String [] addToAciOtherTask = {"SET_SYSTEM_SECURITY-MANAGE_ACI", NLSUtils.getText(locale, "GROUP_CREATE_ADDTO_ACI")};
		String [] viewRequestOtherTask = {"VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", NLSUtils.getText(locale, "VIEW_REQUEST_STATUS")};

		String [][] itimAndMemberOtherTasks = { createGrpOtherTask, backToGroupOtherTask,  addToAciOtherTask, viewRequestOtherTask };		  
		String [][] itimNoMemberOtherTasks = { createGrpOtherTask, backToGroupOtherTask,  addToAciOtherTask };										  
		String [][] nonItimAndMemberOtherTasks = { createGrpOtherTask, backToGroupOtherTask, viewRequestOtherTask };
		String [][] nonItimNoMemberOtherTasks = { createGrpOtherTask, backToGroupOtherTask };
		String [][] otherTasks = (String [][]) null;
		GroupCreateView view = (GroupCreateView) sessionWrapper.getAttribute(GroupCreateView.ID);
		if (view != null)
		{
			// Service groups never get the ACI task, and the view requests task appears only when
			// members were added. This path skips the viewable check and returns early.
			if(!view.isITIMServiceGroup())
			{
				if(!view.getMembershipTableModel().isEmpty())
					otherTasks = nonItimAndMemberOtherTasks;
				else
					otherTasks = nonItimNoMemberOtherTasks;

				successView.addOtherTasksWithOutViewableCheck(otherTasks,new GroupRelatedTaskListener());
				return;
			}
			else
			{
				// depend on if there is member , if there is member add the  viewRequestOtherTask
				if(!view.getMembershipTableModel().isEmpty())
					otherTasks = itimAndMemberOtherTasks;
				else
					otherTasks = itimNoMemberOtherTasks;
			}
		}

		successView.addOtherTasks(otherTasks, new GroupRelatedTaskListener());
	}

	/**
	 * Set the service group attributes
	 */
	private void setServiceGroupAttributes (Group group, WWizard wizard)
	{
		// First we fill in the custom attributes. Start by retrieving text box values from custom attributes.
		// If attribute has data set it.
		Map customFieldsMap = WidgetFactory.retrieveCustomFields(wizard, true, true);
		for (final Iterator it = customFieldsMap.values().iterator(); it.hasNext();) {
			AttributeValue attrValue = (AttributeValue) it.next();

			// The current value is looked up by the lowercased name but set under the original
			// name.
			String attrName = attrValue.getName().toLowerCase();
			Object currentValue = group.getAttribute(attrName);

			// An empty value is skipped only when the group has no current value. Clearing an
			// existing value still writes it.
			if(attrValue.getValueString().length() == 0 && currentValue == null)
				continue;

			group.setAttribute(attrValue.getName(), attrValue.getValues());
		}
	}

	/**
	 * Set the service group access attributes on the service group
	 */
	@SuppressWarnings("unchecked")
	private void setServiceGroupAccessAttributes (Group group, WWizard wizard) throws ITIMUIException
	{
		// Init group access definition and access attributes
		AccessDefinition accessDefinition = group.getAccessDefinition();
		AWPage page = wizard.getAWPage();

		boolean enableAccess = true;
		boolean enableCommonAccess = false;

		GroupAccessFormPopulator populator = view.getAccessFormPopulator();

		String accessAvailabilityValue = populator.getSelectedAccessAvailabilityValue();
		// DISABLE_ACCESS turns both flags off, and ENABLE_COMMON_ACCESS turns both on. Any other
		// value keeps access enabled and common access off.
		if (accessAvailabilityValue.equals("DISABLE_ACCESS"))
		{
			enableAccess = false;
			enableCommonAccess = false;
		} 
		else if (accessAvailabilityValue.equals("ENABLE_COMMON_ACCESS"))
		{
			enableAccess = true;
			enableCommonAccess = true;
		}

		WTextEntry accessNameTextEntry = (WTextEntry) page
		.findComponentById("id_group_access_name_field");
		String accessName = "";
		if (accessNameTextEntry != null && accessNameTextEntry.getText() != null)
		{
			accessName = accessNameTextEntry.getText().trim();
		}

		WTextArea accessDescTextArea = (WTextArea) page.findComponentById("id_group_access_desc_field");
		String accessDescription = "";
		if (accessDescTextArea != null && accessDescTextArea.getText() != null)
		{
			accessDescription = accessDescTextArea.getText().trim();
		}

		// Since common access implies access, this is false only when access is disabled.
		final boolean needDefault = enableAccess || enableCommonAccess;
		AccessType accessType = populator.getSelectedAccessType(needDefault);

		DefaultExtendedListModel accessWorkflowsModel = populator.getAccessWorkflowsModel();
		// The workflow comes from the first selected row. A String value means no workflow is
		// chosen, and that is stored as null.
		DisplayableValue accessWFDV = (DisplayableValue)accessWorkflowsModel.getElementAt(accessWorkflowsModel.getMinSelectionIndex());

		Object object = accessWFDV.getValue();
		if(object instanceof String)
		{
			accessDefinition.setAccessWorkflow(null);
		}
		else
		{
			WorkflowDefinition workflowDefinition = (WorkflowDefinition)object;
			accessDefinition.setAccessWorkflow(workflowDefinition);
		}
		WCheckBox notifyAccessProvCheckBoxEntry = (WCheckBox) page
		.findComponentById("id_group_access_notify_on_prov_field");
		boolean notifyNewAccess = notifyAccessProvCheckBoxEntry.isChecked();

		WCheckBox notifyAccessDeprovCheckBoxEntry = (WCheckBox) page
		.findComponentById("id_group_access_notify_on_deprov_field");
		boolean notifyAccessDeprovision = notifyAccessDeprovCheckBoxEntry.isChecked();

		accessDefinition.setName(accessName);
		accessDefinition.setType(accessType);
		accessDefinition.setDescription(accessDescription);
		accessDefinition.setOwner(populator.getOwner());
		accessDefinition.setNotifyNewAccess(notifyNewAccess);
		accessDefinition.setNotifyAccessDeprovision(notifyAccessDeprovision);
		accessDefinition.setAccessEnabled(enableAccess);
		accessDefinition.setCommonAccess(enableCommonAccess);

		// This creates the access entitlement in the service group
		populator.updateGroupAccessInformation(group, page);
	}

	private boolean isDefineAccessChosen(AWPage page)
	{
		WCheckBox defineAccessCheckbox = (WCheckBox) page.findComponentById("id_group_access_define_access_checkbox");
		boolean defineAccess = defineAccessCheckbox.isChecked();
		return defineAccess;
	}

	/**
	 * Validate the required access attributes
	 * <p>
	 * This validator assumes the current page is the group access form
	 * so the component API is hard-coded to this assumption.
	 * @param wizard   Wizard to be validated
	 * @param page     Page UI component being submitted
	 * @return  true if all required access data components pass validation,
	 *          false if any does not
	 */
	private boolean validateRequiredAccessName (WWizard wizard, AWPage page)
	{
		// Presume everything goes ok
		boolean valid = true;

		// Get component API. The "define access" checkbox
		// should be checked, if it is, we need to validate
		// the group access component API. Otherwise,
		// forget the validation.
		boolean defineAccess = isDefineAccessChosen (page);

		// The name is required only when define access is checked and access is not disabled. It
		// must then be non-blank after trimming.
		if(!defineAccess)
			return true;
		// If group access defined, the group access name is required
		// This code assumes that the current page is the group access
		// form, so we can hard-code the field retrieval.
		GroupAccessFormPopulator populator = this.view.getAccessFormPopulator();

		String accessAvailabilityValue = populator.getSelectedAccessAvailabilityValue();
		if (accessAvailabilityValue.equals("DISABLE_ACCESS"))
		{
			return true;
		}

		WTextEntry accessNameTextEntry = (WTextEntry) page.findComponentById("id_group_access_name_field");
		String accessName = "";
		if (accessNameTextEntry != null && accessNameTextEntry.getText() != null)
		{
			accessName = accessNameTextEntry.getText().trim();
		}

		// The only required attribute is the access name
		boolean nameRequired = (accessName.length() == 0);
		if (nameRequired)
		{
			valid = false;
		}		
		return valid;
	}

	private void addMembershipErrorMessage(ITIMUIException itimUIException,Locale locale)
	{
		// All messages in the session message box are replaced with this one error. Nothing
		// happens when no box is stored.
		WMessageBox meesageBox = (WMessageBox) sessionWrapper.getAttribute("messagebox");
		if(meesageBox != null){
			ExceptionHelper helper = new ExceptionHelper(locale);
			MessageInfo messageInfo = helper.getMessageInfo(itimUIException);
			meesageBox.removeAllMessages();
			meesageBox.addMessage(messageInfo);
		}
	}
	/**
	 * Creates an inline message info for the given error key.
	 * @param errorKey
	 * @param errorInserts
	 * @param msgBoxId
	 */
	private MessageInfo getInlineMessageInfo(final String errorKey, final Object[] errorInserts,
			final String msgBoxId) {
		final CustomMessageInfo messageInfo = new CustomMessageInfo(locale, errorKey,
				UIMessageResources.class.getName(), null, 1,
				0, errorInserts, false);

		if (msgBoxId != null) {
			messageInfo.setId(msgBoxId);
		}
		return messageInfo;
	}
	/**
	 * Set access name to group name if group access name is null and access exists.
	 */
	private void setAccessName(GroupAccessFormPopulator populator, Group group, WWizard wizard)
	{
		String accessName = populator.getAccessName();
		// The group name is copied into the access name field only when the populator has no
		// access name and reports that the access exists.
		if ((accessName == null || accessName.length() == 0) && (populator != null && populator.isAccessExisted()))
		{
			AWPage page =wizard.getAWPage();
			WTextEntry accessNameTextEntry = (WTextEntry) page.findComponentById("id_group_access_name_field");
			accessNameTextEntry.setText(group.getName());
		}
	}
}
