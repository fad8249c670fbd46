/*
 * Processes the OK, Cancel and Close commands from the group change page and saves the edited
 * group. OK takes one of two paths, chosen by the view. For an ITIM group it copies the
 * description and view from the page, then calls update. For a service group it collects the
 * custom form attributes, checks that a defined access has a name, and updates the group and its
 * access definition. It may instead clear the access and delete its recertification policy. That
 * path then rewrites the group's row in the filter results table kept in the session. Both paths
 * end on a success page, and errors return to the form as messages.
 */
package com.ibm.itim.ui.listener.group;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.view.View;
import com.ibm.itim.ui.api.AccessDefinition;
import com.ibm.itim.ui.api.AccessType;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.PolicyTarget;
import com.ibm.itim.ui.api.RecertificationPolicy;
import com.ibm.itim.ui.api.WorkflowDefinition;
import com.ibm.itim.ui.common.PSUtils;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.customizer.WidgetFactory;
import com.ibm.itim.ui.customizer.widgets.WNotebook;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.group.GroupAccessFormPopulator;
import com.ibm.itim.ui.view.group.GroupChangeView;
import com.ibm.itim.ui.view.group.ServiceGroupFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds the change view and the group being edited, both given to the constructor. Each submit
 * path changes that group object in place before saving it.
 */
public class GroupChangeSubmitListener extends ITIMListener {

	private static Logger logger = Logger.getLogger(GroupChangeSubmitListener.class.getPackage().getName());
	private static final String COPYRIGHT = "IBM Confidential - OCO Source "
			+ "Materials (C) COPYRIGHT IBM Corp. 2006 The source code for "
			+ "this program is not published or otherwise divested of its "
			+ "trade secrets, irrespective of what has been deposited with "
			+ "the U.S. Copyright Office.";

	private GroupChangeView view;

	private Group group = null;

	/**
	 * Two follow-up task rows for the success page, each pairing a portfolio task key with a label
	 * key. Both paths hand them to a GroupRelatedTaskListener.
	 */
	private static final String[][] OTHER_TASKS = { {
			"SET_SYSTEM_SECURITY-MANAGE_GROUPS",
			"GROUP_CONTINUE_DIFFERENT_SERVICE" },
			{
					"SET_SYSTEM_SECURITY-MANAGE_GROUPS",
					"RETURN_TO_THE_LIST_OF_GROUPS_I_WAS_WORKING_WITH" } };

	public GroupChangeSubmitListener(GroupChangeView view, Group group) {

		this.view = view;
		this.group = group;
	}

	/**
	 * Command names other than OK, CANCEL and CLOSE do nothing. An ITIMUIException thrown by
	 * either submit path becomes a page message and a SEVERE log entry. Exceptions that
	 * submitServiceGroup handles itself never reach this catch.
	 */
	public void commandPerformed(final CommandEvent ce) {

		super.commandPerformed(ce);

		String commandName = ce.getCommandName();

		try {
			if ("OK".equals(commandName)) {
				//ITIM-Group
				if (view.isITIMServiceGroup()) {
					submit(ce);
				//ITDS-Group
				} else {
					 submitServiceGroup(ce);
				}
				//Cancel Button
			} else if ("CANCEL".equals(commandName)) {
				// CANCEL and CLOSE are handled the same way.
				cancel(ce);
				//Close Button
			} else if ("CLOSE".equals(commandName)) {
				cancel(ce);
			}
		} catch (ITIMUIException e) {
			super.addMessageInfoForException(e, locale);

			logger.log(Level.SEVERE, e.getMessageKey(), e);
		}
	}

	/**
	 * @param ce
	 * @throws ITIMUIException
	 */
	private void submit(final CommandEvent ce) throws ITIMUIException {

		// If changes are not allowed, ERROR_GROUP_AUTHORIZATION is thrown, which commandPerformed
		// turns into a page message.
		if (group.isChangeAllowed()) {
			// The page must already be in the session under "group_change", because its components
			// are looked up by id and cast without null checks.
			AWPage page = (AWPage) sessionWrapper
					.getAttribute("group_change");
			WTextArea descriptionTextArea = (WTextArea) page
					.findComponentById("text_description");

			// The description is only copied when the text area is shown and editable. Null text
			// becomes an empty string, and other text is trimmed.
			if (descriptionTextArea.isVisible()
					&& !descriptionTextArea.isReadOnly()) { // get the
				// description
				// value
				String description = descriptionTextArea.getText();

				description = description == null ? "" : description.trim();
				group.setDescription(description);
			}

			WComboBox groupView = (WComboBox) page
					.findComponentById("idchangegroupviewcombobox");
			// The group's persona becomes the id of the selected View, but only when the combo box
			// is both visible and enabled.
			if (groupView.isVisible() && groupView.isEnabled()) {
				View persona = (View) groupView.getSelectedObject();
				group.setPersona(persona.getId());
			}

			// if there is no view for the users
			if (!view.isViewExist()
					&& view.getView().equals(
							Integer.toString(group.getPersona()))) {
				// The group's chosen view does not exist and matches the view held by the change
				// view. Two error messages are added, update is skipped and no forward is set.
				addMessageInfo(getViewDoesNotExistMsgInfo(ce));
				addMessageInfo(getErrorUpdatingGroup(ce));
			} else {

				// The update is saved before the success page is built, so the success page is
				// only reached if update returns normally.
				group.update();

				SuccessView successView = new SuccessView(
						sessionWrapper,
						locale,
						null,
						NLSUtils.getPortfolio(locale,
								"MANAGE_GROUPS"));
				successView
						.setSuccessMessageKey(NLSUtils
								.getSuccess(locale,
										"SUCCESS_GROUP_CHANGE_INFO"));
				successView.setSuccessMessageArgs(new String[] { NLSUtils
						.getText(locale, group.getName()) });
				Map args = new LinkedHashMap();
				successView.addOtherTasks(OTHER_TASKS,
						new GroupRelatedTaskListener());
				// The page is cleared before set() so the success view starts without earlier
				// state.
				successView.clearPage();
				successView.set();

				super.setForward(ce, "/jsp/common/success.jsp");
			}
		} else {
			throw new ITIMUIException("ERROR_GROUP_AUTHORIZATION");
		}
	}

	/**
	 * @param ce
	 * @throws ITIMUIException
	 */
	private void submitServiceGroup(final CommandEvent ce)
			throws ITIMUIException {

		// The form attributes are read before validation, but nothing is written until the
		// access-name check passes.
		AWPage page = view.getThisViewAWPage();
		Collection<AttributeValue> attributeValues = getServiceGroupAttributes(page);
		GroupAccessFormPopulator populator = view.getAccessFormPopulator();
		// defined as an access that is not disabled, with no access name: refused with the required field's message in
		// the form's box, as Create refuses it; nothing is stored
		WTextEntry accessName = (WTextEntry) page.findComponentById("id_group_access_name_field");
		if (populator != null && populator.isViewAccessDataAllowed() && populator.isDefineAccessOperationAllowed() && !isClearAccessChosen(page)
				&& !"DISABLE_ACCESS".equals(populator.getSelectedAccessAvailabilityValue()) && accessName != null
				&& (accessName.getText() == null || accessName.getText().trim().length() == 0)) {
			// The existing message at index 0 is removed first, so repeated submits show one
			// FIELD_REQUIRED message. The forward goes back to this view's URL.
			PSUtils.removeMessageFromCustomForm(page, 0);
			PSUtils.addMessageToCustomForm(locale, new ExceptionHelper(locale).getMessageInfo(new ITIMUIException("FIELD_REQUIRED")), page, 0);
			setForward(ce, view.getUrl());
			return;
		}

		// Update Group and/or Access.
		boolean modifySuccessWithWarning = false;
		MessageInfo warningMsgInfo = null;

		try {
			// Group attributes are only written for a manageable group. The access part below
			// still runs either way.
			if (group.isManageable()) {
				group.update(attributeValues, view.getAttributePermissions());
			}

			if ((populator != null)
					&& (populator.isViewAccessDataAllowed())
					&& (populator.isDefineAccessOperationAllowed())
					) {
				// An unchecked define-access checkbox means clear the access.
				if (isClearAccessChosen(page)) {
					group.clearAccess();

					// Check whether a recert policy existed before the change
					// request and remove it if so.
					List<PolicyTarget> targets = getRecertPolicyTargets();

					// Counts the policy targets whose toString is non-null. For example, two such
					// targets lead to the policy being deleted, while zero or one leave it alone.
					// When there is no access definition or no policy, the list is empty, the
					// count is 0 and nothing is deleted.
					int nonNullTargets = 0;
					for (int i = 0; i < targets.size(); i++) {
						if (targets.get(i).toString() != null) {
							nonNullTargets++;
						}
					}
					
					// remove the recert policy if prior existed
					if (nonNullTargets == 2) {
						group.getAccessDefinition().getRecertificationPolicy()
								.delete();
					}

				} else {
					AccessDefinition accessDef = getServiceGroupAccessAttributes(group, page);
					group.updateAccessDefinition(accessDef);
				}
			}
		} catch (ITIMUIException e) {
			logger.log(Level.SEVERE, e.getMessageKey(), e);
			ExceptionHelper helper = new ExceptionHelper(locale);
			MessageInfo msgInfo = helper.getMessageInfo(e);
			// The warning key means only part of the work failed. It is kept for the success page.
			// Any other key adds the error and its cause to the form, returns the notebook to its
			// first page and forwards back to the form without touching the table.
			if (!e.getMessageKey().equals(
					"WARNING_GROUP_OPERATION_SUCCESS_WITH_WARNING")) {
				MessageInfo causeMsgInfo = helper.getCauseMessageInfo(e);
				PSUtils.addMessageToCustomForm(locale, msgInfo, page,
						0);
				if (causeMsgInfo != null)
					PSUtils.addMessageToCustomForm(locale, causeMsgInfo, page,
							0);
				WNotebook notebook = (WNotebook) page
						.findComponentById("id_change_service_group_notebook");

				notebook.setCurrentPageIndex(0);

				setForward(ce, view.getUrl());

				return;
			} else {
				// Set an indicator for displaying a warning message for
				// "update" failure but "access update" succeeded.
				modifySuccessWithWarning = true;
				warningMsgInfo = msgInfo;
			}
		}

		// The row is refreshed on both full success and success with a warning.
		updateSelectedGroupInTable(ce);

		SuccessView successView = new SuccessView(
				sessionWrapper,
				locale,
				null,
				NLSUtils.getPortfolio(locale, "MANAGE_GROUPS"));

		// With a warning, the warning message takes the place of the success text and its
		// group-name argument.
		if (modifySuccessWithWarning) {
			successView.setWarningMessageInfo(warningMsgInfo);
		} else {
			successView
					.setSuccessMessageKey(NLSUtils.getSuccess(
							locale, "SUCCESS_GROUP_CHANGE_INFO"));
			successView.setSuccessMessageArgs(new String[] { NLSUtils
					.getText(locale, group.getName()) });
		}

		successView.addOtherTasks(OTHER_TASKS, new GroupRelatedTaskListener());

		successView.clearPage();
		successView.set();
		super.setForward(ce, successView.getUrl());
	}

	/**
	 * Never returns null. If the group has no access definition, no recertification policy, or a
	 * policy whose targets are null, it returns an empty list.
	 */
	private List<PolicyTarget> getRecertPolicyTargets() throws ITIMUIException {
		List<PolicyTarget> recertPolicyTargets = null;
		AccessDefinition accessDef = group.getAccessDefinition();

		if (accessDef != null) {
			RecertificationPolicy recertPolicy = accessDef
					.getRecertificationPolicy();
			if (recertPolicy != null) {

				recertPolicyTargets = recertPolicy.getTargets();
			}
		}
		if (recertPolicyTargets == null) {
			recertPolicyTargets = new ArrayList<PolicyTarget>(0);
		}
		return recertPolicyTargets;
	}

	/**
	 * Builds a seven-value row: the linkable flag, the name, description, profile name, access
	 * name, access status text and access type name. It swaps this row in at the selected index of
	 * the results table held in the session under "view.group_filter". This needs the group to
	 * have an access definition and that session attribute to be present.
	 */
	private void updateSelectedGroupInTable(final CommandEvent ce) {
		String enableAccessStatus = NLSUtils.getText(locale, "ACCESS_ENABLED");
		String enableCommonAccessStatus = NLSUtils.getText(locale,
				"COMMON_ACCESS_ENABLED");
		String disableAccess = NLSUtils.getText(locale, "ACCESS_DISABLED");
		// prepare the row data for the group.
		// [0] group name is linkable
		boolean linkable = true;
		// [1] name value
		String name = group.getName();
		DisplayableValue<String> dv = new DisplayableValue<String>(name, name,
				linkable);
		// [2] group description
		// [3] group profile name
		// [4] group access name
		// [5] group access enabled
		// [6] group access type name
		String accessStatus = disableAccess;
		// The status starts as disabled, becomes enabled when access is enabled, and becomes
		// common when common access is also set. For example, enabled plus common shows the
		// COMMON_ACCESS_ENABLED text.
		if (group.getAccessDefinition().isAccessEnabled()) {
			accessStatus = enableAccessStatus;
			if (group.getAccessDefinition().isCommonAccess()) {
				accessStatus = enableCommonAccessStatus;
			}
		}
		String accessTypeName = "";
		if (group.getAccessDefinition().getType() != null) {
			accessTypeName = group.getAccessDefinition().getType()
					.getFullName(locale);
		}

		Object[] rowData = { linkable, dv, group.getDescription(),
				group.getProfileName(locale),
				group.getAccessDefinition().getName(), accessStatus,
				accessTypeName };

		int selectedGrpRowIndex = view.getSelectedServiceGrpRowIndex();

		// Call new view to set with updated service group table.
		ServiceGroupFilterView srvGroupFilterView = (ServiceGroupFilterView) sessionWrapper
				.getAttribute("view.group_filter");
		ItimExtendedTableModel resultsTableModel = srvGroupFilterView
				.getResultsTableModel();

		// Removing and then inserting at the same index keeps the row's position, and the group is
		// attached as the row's object. Clearing the selection and notifying the multi-selection
		// listeners afterwards resets anything that depended on the old selection.
		resultsTableModel.removeRow(selectedGrpRowIndex);
		resultsTableModel
				.insertRow(selectedGrpRowIndex, rowData, group);

		// Clear data selected
		resultsTableModel.clearSelection(ce.getTriggerContext());

		// invoke multi selection listener
		resultsTableModel.invokeMultiSelectionListeners(ce
				.getTriggerContext());
	}

	/**
	 * @param ce
	 */
	private void cancel(final CommandEvent ce) {

		// remove change view from session.
		GroupChangeView view = (GroupChangeView) sessionWrapper
				.getAttribute(GroupChangeView.ID);
		// Uses the change view stored in the session under GroupChangeView.ID, not the field.
		// unSet takes it off the session before the forward to the group filter page.
		view.unSet();

		super.setForward(ce, "/jsp/group/group_filter.jsp");
	}

	/**
	 * Returns the service group attribute values <code>AttributeValue</code>. Retrieval is
	 * done with a call to <code>WidgetFactory</code> to build a map of attribute values from the
	 *  given <code>WComponent</code>.
	 * 
	 * @param component
	 * @return
	 */
	private Collection<AttributeValue> getServiceGroupAttributes(
			WComponent component) {
		// WidgetFactory returns the custom fields keyed by name, and only the values are returned.
		Map<String, AttributeValue> customFieldsMap = WidgetFactory
				.retrieveCustomFields(component);
		return customFieldsMap.values();
	}

	private boolean isClearAccessChosen(AWPage page) {
		WCheckBox defineAccessCheckbox = (WCheckBox) page
				.findComponentById("id_group_access_define_access_checkbox");
		boolean defineAccess = defineAccessCheckbox.isChecked();

		return (!defineAccess);
	}

	/**
	 * Fills the group's existing AccessDefinition object in place from the form and the populator,
	 * then returns that same object. The availability value sets the two flags. DISABLE_ACCESS
	 * turns both off and ENABLE_COMMON_ACCESS turns both on. Any other value keeps the defaults,
	 * which are enabled and not common.
	 */
	private AccessDefinition getServiceGroupAccessAttributes(
			Group group,
			AWPage page) throws ITIMUIException {

		AccessDefinition accessDefinition = group.getAccessDefinition();
		GroupAccessFormPopulator populator = view.getAccessFormPopulator();
		boolean enableAccess = true;
		boolean enableCommonAccess = false;

		// set the enable/disable access and common access attribute
		String accessAvailabilityValue = populator
				.getSelectedAccessAvailabilityValue();
		if (accessAvailabilityValue.equals("DISABLE_ACCESS")) {
			enableAccess = false;
			enableCommonAccess = false;
		} else if (accessAvailabilityValue.equals("ENABLE_COMMON_ACCESS")) {
			enableAccess = true;
			enableCommonAccess = true;
		}

		// Get the access details entered on page.
		WTextEntry accessNameTextEntry = (WTextEntry) page
				.findComponentById("id_group_access_name_field");

		String accessName = "";
		if ((accessNameTextEntry != null)
				&& (accessNameTextEntry.getText() != null)) {
			accessName = accessNameTextEntry.getText().trim();
		}


		WTextArea accessDescTextArea = (WTextArea) page
				.findComponentById("id_group_access_desc_field");

		String accessDescription = "";
		if ((accessDescTextArea != null)
				&& (accessDescTextArea.getText() != null)) {
			accessDescription = accessDescTextArea.getText().trim();
		}


		// Only DISABLE_ACCESS makes needDefault false. In that case the populator is not asked for
		// a default access type.
		boolean needDefault = (enableAccess || enableCommonAccess);
		AccessType accessType = populator.getSelectedAccessType(needDefault);
		// set access workflow name
		DefaultExtendedListModel accessWorkflowsModel = populator
				.getAccessWorkflowsModel();
		// Reads the workflow list entry at the lowest selected index. A String value means no
		// workflow, so the access workflow is set to null. Any other value is used as the
		// WorkflowDefinition.
		DisplayableValue accessWFDV = (DisplayableValue) accessWorkflowsModel
				.getElementAt(accessWorkflowsModel.getMinSelectionIndex());
		Object object = accessWFDV.getValue();
		if (object instanceof String) {
			accessDefinition.setAccessWorkflow(null);
		} else {
			WorkflowDefinition workflowDefinition = (WorkflowDefinition) object;
			accessDefinition.setAccessWorkflow(workflowDefinition);
		}
		// get notify on access provisioning indicator
		WCheckBox notifyAccessProvCheckBoxEntry = (WCheckBox) page
				.findComponentById("id_group_access_notify_on_prov_field");
		boolean notifyNewAccess = notifyAccessProvCheckBoxEntry.isChecked();
		// get notify on access deprovisioning indicator
		WCheckBox notifyAccessDeprovCheckBoxEntry = (WCheckBox) page
				.findComponentById("id_group_access_notify_on_deprov_field");
		boolean notifyAccessDeprovision = notifyAccessDeprovCheckBoxEntry
				.isChecked();

		//
		// Set values into anAccessDefinition object.
		//
		accessDefinition.setName(accessName);
		// A null access type leaves the definition's current type unchanged.
		if (accessType != null) {
			accessDefinition.setType(accessType);
		}
		accessDefinition.setDescription(accessDescription);
		accessDefinition.setOwner(populator.getOwner());
		accessDefinition.setNotifyNewAccess(notifyNewAccess);
		accessDefinition.setNotifyAccessDeprovision(notifyAccessDeprovision);
		accessDefinition.setAccessEnabled(enableAccess);
		accessDefinition.setCommonAccess(enableCommonAccess);

		// update the enabled/disabled group access information
		populator.updateGroupAccessInformation(group, page);

		return accessDefinition;
	}
	
	/**
	 * Builds an ERROR_GROUP_UPDATE message with the group name as its argument.
	 */
	private MessageInfo getErrorUpdatingGroup(CommandEvent ce) {

		MessageInfo messageInfo = new MessageInfo(ce.getTriggerContext()
				.getLocale(), "ERROR_GROUP_UPDATE",
				UIMessageResources.class.getName(), null, 1,
				0, new String[] { group.getName() },
				false);
		return messageInfo;
	}
	
	/**
	 * Builds an ERROR_GET_VIEW message with the group's persona id as its argument.
	 */
	private MessageInfo getViewDoesNotExistMsgInfo(final CommandEvent ce) {

		MessageInfo messageInfo = new MessageInfo(ce.getTriggerContext()
				.getLocale(),
				"ERROR_GET_VIEW",
				UIMessageResources.class.getName(), null, 1,
				0, new String[] { Integer.toString(group
						.getPersona()) }, false);

		return messageInfo;
	}
}
