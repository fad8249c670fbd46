/*
 * Handles commands from the policy enforcement alert details page by matching the command name and
 * updating the page components and the shared view. Choosing a participant type in a combo box
 * shows the matching input area. Clear commands empty a participant field and reset that
 * participant on the view. Browse commands build a single-select person or organizational role
 * search page and forward to it. A boolean escalate flag picks whether the send-to or the
 * escalate-to participant is affected, and UI exceptions are logged and shown as page messages.
 */
package com.ibm.itim.ui.listener;

import com.ibm.itim.ui.common.CommandInfo;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.person.PersonFilterFindListener;
import com.ibm.itim.ui.listener.role.OrgRoleContainerInfoListener;
import com.ibm.itim.ui.listener.role.OrgRoleFilterFindListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.PolicyEnforcementAlertDetailsView;
import com.ibm.itim.ui.view.person.PersonFilterView;
import com.ibm.itim.ui.view.role.OrgRoleFilterView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles the commands of the policy enforcement alert details page.
 * 
 */

public class PolicyEnforcementAlertDetailsListener extends ITIMListener {

	/**
	 * Logger named after the package, so all listeners in this package share one logger
	 * configuration.
	 */
	private static Logger LOGGER = Logger.getLogger(PolicyEnforcementAlertDetailsListener.class.getPackage().getName());

	/**
	 * Shared by every handler: it supplies the component ids looked up on the page and receives
	 * the participant, template and visibility choices made here.
	 */
	private PolicyEnforcementAlertDetailsView view;

	/**
	 * Constructor which takes the view this listener works on.
	 * 
	 * @param view
	 *            the view referenced
	 */
	public PolicyEnforcementAlertDetailsListener(PolicyEnforcementAlertDetailsView view) {
		this.view = view;
	}

	/**
	 * The superclass is called first, then the real work is delegated. An ITIMUIException is
	 * logged at SEVERE with its message key and added to the page as a localized message, so the
	 * page renders again with the error instead of failing; other exceptions are not caught here.
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);

		try {
			safeCommandPerformed(ce);
		} catch (ITIMUIException e) {
			LOGGER.logp(Level.SEVERE, this.getClass().getName(), "commandPerformed", e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}

	/*
	 * This does the heavy lifting for command events, without catching
	 * exceptions.
	 */
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		// Stays null for commands that only change components on the current page, so no forward
		// is set and the same page is shown again; only the four browse branches assign it.
		String forwardUrl = null;
		// Get the command name.
		String action = ce.getCommandName();

		// A command name that matches none of these branches falls through and changes nothing.
		if ("id_policy_enforcement_alert_details_use_default".equals(action)) {
			processDefaultTemplateCheckboxActionRequest(ce);
		} else if ("id_policy_enforcement_alert_details_send_to_combobox".equals(action)) {
			processSendToSelectionRequest(ce);
		} else if ("id_policy_enforcement_alert_details_escalate_to_combobox".equals(action)) {
			processEscalateToSelectionRequest(ce);
		} else if ("id_policy_enforcement_alert_details_send_to_person_browse".equals(action)) {
			forwardUrl = processBrowsePersonRequest(ce, false);
		} else if ("id_policy_enforcement_alert_details_send_to_person_clear".equals(action)) {
			// Clearing the send-to person also disables its clear button, since the field is now
			// empty; "P" is the same person type code that setVisibilityForParticipants tests.
			processClearRequest("P", view.getSendToPersonFieldId(), false);
			AWPage page = view.getThisViewAWPage();
			WButton clear = (WButton) page.findComponentById(view.getSendToPersonClearId());
			clear.setEnabled(false);
		} else if ("id_policy_enforcement_alert_details_send_to_org_role_browse".equals(action)) {
			forwardUrl = processBrowseOrgRoleRequest(ce, false);
		} else if ("id_policy_enforcement_alert_details_send_to_org_role_clear".equals(action)) {
			// Same as the person clear above, with "R" as the organizational role type code.
			processClearRequest("R", view.getSendToOrgRoleFieldId(), false);
			AWPage page = view.getThisViewAWPage();
			WButton clear = (WButton) page.findComponentById(view.getSendToOrgRoleClearId());
			clear.setEnabled(false);
		} else if ("id_policy_enforcement_alert_details_escalate_to_person_browse".equals(action)) {
			forwardUrl = processBrowsePersonRequest(ce, true);
		} else if ("id_policy_enforcement_alert_details_escalate_to_person_clear".equals(action)) {
			processClearRequest("P", view.getEscalateToPersonFieldId(), true);
			AWPage page = view.getThisViewAWPage();
			WButton clear = (WButton) page.findComponentById(view.getEscalateToPersonClearId());
			clear.setEnabled(false);
		}

		else if ("id_policy_enforcement_alert_details_escalate_to_org_role_browse".equals(action)) {
			forwardUrl = processBrowseOrgRoleRequest(ce, true);
		} else if ("id_policy_enforcement_alert_details_escalate_to_org_role_clear".equals(action)) {
			processClearRequest("R", view.getEscalateToOrgRoleFieldId(), true);
			AWPage page = view.getThisViewAWPage();
			WButton clear = (WButton) page.findComponentById(view.getEscalateToOrgRoleClearId());
			clear.setEnabled(false);
		}

		// A forward is set only when a browse command produced the URL of a search page.
		if (forwardUrl != null) {
			super.setForward(ce, forwardUrl);
		}
	}

	/**
	 * Empties the named text field and sets the participant of the given type to null on the view.
	 * The escalate flag selects the escalate-to setter instead of the send-to one. The component
	 * found by fieldId must be a WTextEntry for the cast to succeed.
	 */
	private void processClearRequest(String participantType, String fieldId, boolean escalate) {
		AWPage page = view.getThisViewAWPage();
		WTextEntry textField = (WTextEntry) page.findComponentById(fieldId);
		textField.setText("");
		if (escalate) {
			view.setEscalateToParticipant(participantType, null);
		} else {
			view.setSendToParticipant(participantType, null);
		}
	}

	/**
	 * Builds a person search page restricted to people with an account, titled from getTitle1 and
	 * getTitle2. The continue command id depends on escalate, so the select listener can tell
	 * which participant receives the chosen person. The results list is switched to single
	 * selection after doFinalSetup, then the page is cleared and set. The method returns the page
	 * URL for forwarding.
	 */
	private String processBrowsePersonRequest(CommandEvent ce, boolean escalate) throws ITIMUIException {
		String url = null;

		PersonFilterView personFilterView = new PersonFilterView(this.sessionWrapper, this.locale);
		personFilterView.setFilterForPeopleWithTIMAcct(true);
		personFilterView.setTitle(this.getTitle1(), this.getTitle2(),
				"SELECT_USER_PARTICIPANT");
		personFilterView.setFindListener(new PersonFilterFindListener(
				personFilterView));
		personFilterView
				.setInstructionKey("SELECT_USER_PARTICIPANT");
		personFilterView.setInstructionArgs(new String[] { NLSUtils.getInstruction(this.locale,
				"SEARCH_BEHAVIOR") });
		PolicyEnforcementPersonSelectListener selectListener = new PolicyEnforcementPersonSelectListener(
				personFilterView);
		String continueActionId = "id_policy_enforcement_alert_details_send_to_person_select";
		if (escalate) {
			continueActionId = "id_policy_enforcement_alert_details_escalate_to_person_select";
		}
		// Continue and cancel are both handled by the same select listener, which distinguishes
		// them by command id.
		CommandInfo[] commandInfos = { new CommandInfo(continueActionId, "CONTINUE", selectListener,
				2),
				new CommandInfo("command.cancel", "CANCEL", selectListener,
						0) };
		personFilterView.setPageCommandInfos(commandInfos);

		personFilterView.doFinalSetup();

		// Go single-select
		personFilterView.getResultsView().setSelectionMode("single");

		personFilterView.clearPage();

		personFilterView.set();

		url = personFilterView.getUrl();

		return url;
	}

	/**
	 * Builds the organizational role search page in the same way as the person search. It also
	 * hides the operator control, sets a help key and makes the third results column a hyperlink.
	 */
	private String processBrowseOrgRoleRequest(CommandEvent ce, boolean escalate) throws ITIMUIException {
		String url = null;

		OrgRoleFilterView filterView = new OrgRoleFilterView(this.sessionWrapper, this.locale);
		filterView.setTitle(this.getTitle1(), this.getTitle2(),
				"SELECT_ORG_ROLE_PARTICIPANT");
		filterView.setOperatorVisible(false);
		filterView
				.setInstructionKey("SELECT_ORG_ROLE_PARTICIPANT");
		filterView.setInstructionArgs(new String[] { NLSUtils.getInstruction(this.locale,
				"SEARCH_BEHAVIOR") });
		filterView.setFindListener(new OrgRoleFilterFindListener(filterView));
		filterView.getResultsView().setSelectionMode("single");
		// Set the cells to display hyperlinks
		HyperlinkTableCell[] linkCells = new HyperlinkTableCell[3];
		// Only index 2 of the three cells is set, so only that column links. Its listener uses the
		// results table model and the filter page URL.
		linkCells[2] = new HyperlinkTableCell(new OrgRoleContainerInfoListener(filterView.getResultsView()
				.getTableModel(), filterView.getUrl()));

		filterView.getResultsView().setHyperlinkCells(linkCells);
		filterView
				.setHelpKey("servicePolicyenforcementAlertRoleSelection");
		PolicyEnforcementOrgRoleSelectListener selectListener = new PolicyEnforcementOrgRoleSelectListener(filterView);

		String continueActionId = "id_policy_enforcement_alert_details_send_to_org_role_select";
		if (escalate) {
			continueActionId = "id_policy_enforcement_alert_details_escalate_to_org_role_select";
		}

		CommandInfo[] commandInfos = {
				new CommandInfo(continueActionId, "CONTINUE", selectListener, 2),
				new CommandInfo("command.cancel", "CANCEL", selectListener,
						0) };
		filterView.setPageCommandInfos(commandInfos);
		// Here the page is cleared before doFinalSetup, while the person search runs doFinalSetup
		// first.
		filterView.clearPage();

		filterView.doFinalSetup();
		filterView.set();

		url = filterView.getUrl();
		return url;

	}

	/**
	 * Uses the combo box model's lowest selected index as an index into the view's escalate-to
	 * model. The DisplayableValue stored there holds the type code. For example, if that entry's
	 * value is "R", the escalate-to organizational role layout and field are shown and the person
	 * and custom ones are hidden.
	 */
	private void processEscalateToSelectionRequest(CommandEvent ce) {

		WComboBox escalateToBox = (WComboBox) ce.getSource();
		AWPage page = escalateToBox.getAWPage();
		int select = escalateToBox.getModel().getMinSelectionIndex();
		DisplayableValue dv = (DisplayableValue) view.getEscalateComplianceAlertToModel().get(select);
		String escalateToType = (String) dv.getValue();
		WComponent personLayout = page.findComponentById(view.getEscalateToPersonLayOutId());
		WComponent orgRoleLayout = page.findComponentById(view.getEscalateToOrgRoleLayOutId());
		WComponent customLayout = page.findComponentById(view.getEscalateToCustomLayOutId());
		WComponent personField = page.findComponentById(view.getEscalateToPersonFieldId());
		WComponent roleField = page.findComponentById(view.getEscalateToOrgRoleFieldId());
		WComponent customField = page.findComponentById(view.getEscalateToCustomFieldId());

		setVisibilityForParticipants(escalateToType, personLayout, orgRoleLayout, customLayout, personField, roleField,
				customField);

	}

	/**
	 * Mirrors the escalate-to handler using the send-to model and the send-to component ids.
	 */
	private void processSendToSelectionRequest(CommandEvent ce) {
		WComboBox sendToBox = (WComboBox) ce.getSource();
		AWPage page = sendToBox.getAWPage();
		int select = sendToBox.getModel().getMinSelectionIndex();
		DisplayableValue dv = (DisplayableValue) view.getSendComplianceAlertToModel().get(select);
		String sendToType = (String) dv.getValue();
		WComponent personLayout = page.findComponentById(view.getSendToPersonLayOutId());
		WComponent orgRoleLayout = page.findComponentById(view.getSendToOrgRoleLayOutId());
		WComponent customLayout = page.findComponentById(view.getSendToCustomLayOutId());
		WComponent personField = page.findComponentById(view.getSendToPersonFieldId());
		WComponent roleField = page.findComponentById(view.getSendToOrgRoleFieldId());
		WComponent customField = page.findComponentById(view.getSendToCustomFieldId());
		setVisibilityForParticipants(sendToType, personLayout, orgRoleLayout, customLayout, personField, roleField,
				customField);

	}

	/**
	 * Records the checkbox state on the view. When checked, the subject and both bodies become
	 * read-only and are refilled from the view's template values. When unchecked, they become
	 * editable but keep whatever text they currently show.
	 */
	private void processDefaultTemplateCheckboxActionRequest(CommandEvent ce) {
		WCheckBox checkBox = (WCheckBox) ce.getSource();
		AWPage page = checkBox.getAWPage();
		boolean checked = checkBox.isChecked();
		view.setUseDefaultTemplate(checked);
		WTextArea subject = (WTextArea) page.findComponentById(view.getSubjectId());
		WTextArea plainBody = (WTextArea) page.findComponentById(view.getPlainTextBodyId());
		WTextArea xhtmlBody = (WTextArea) page.findComponentById(view.getXhtmlBodyId());

		subject.setReadOnly(checked);
		plainBody.setReadOnly(checked);
		xhtmlBody.setReadOnly(checked);
		if (checked) {
			subject.setText(view.getSubject());
			plainBody.setText(view.getPlainTextBody());
			xhtmlBody.setText(view.getXhtmlBody());
		}

	}

	/**
	 * Each layout is toggled together with its field. "P" shows the person pair, "R" the role pair
	 * and "CM" the custom pair. Any other value, including null because the literal is compared
	 * first, hides all six components.
	 */
	private void setVisibilityForParticipants(String type, WComponent personLayout, WComponent orgRoleLayout,
			WComponent customLayout, WComponent personField, WComponent roleField, WComponent customField) {
		if ("P".equals(type)) {
			personLayout.setVisible(true);
			personField.setVisible(true);
			orgRoleLayout.setVisible(false);
			roleField.setVisible(false);
			customLayout.setVisible(false);
			customField.setVisible(false);
		} else if ("R".equals(type)) {
			personLayout.setVisible(false);
			personField.setVisible(false);
			orgRoleLayout.setVisible(true);
			roleField.setVisible(true);
			customLayout.setVisible(false);
			customField.setVisible(false);
		} else if ("CM".equals(type)) {
			personLayout.setVisible(false);
			personField.setVisible(false);
			orgRoleLayout.setVisible(false);
			roleField.setVisible(false);
			customLayout.setVisible(true);
			customField.setVisible(true);
		} else {
			personLayout.setVisible(false);
			personField.setVisible(false);
			orgRoleLayout.setVisible(false);
			roleField.setVisible(false);
			customLayout.setVisible(false);
			customField.setVisible(false);
		}
	}

	/**
	 * First title key for the search pages: the system configuration key for a global enforcement
	 * action, otherwise the service management key.
	 */
	private String getTitle1() {
		if (this.view.isGlobalEnforcementAction()) {
			return "CONFIGURE_SYSTEM";
		} else {
			return "MANAGE_SERVICES";
		}

	}

	/**
	 * Second title key, chosen by the same global enforcement flag as getTitle1.
	 */
	private String getTitle2() {
		if (this.view.isGlobalEnforcementAction()) {
			return "CONFIGURE_GLOBAL_POLICY_ENFORCEMENT";
		} else {
			return "POLICY_ENFORCEMENT";
		}
	}

}
