/*
 * Handles the Manage Provisioning Policies page's criteria controls and its role picker. Choosing
 * a criterion swaps the free-text entry for the role widget or back, and enables or disables the
 * find button, the fourth results command and the refresh control to match. The change-role button
 * pushes session state and opens an org role search whose select command is this same listener;
 * its OK pops that state, records the chosen role and re-enables searching. The clear-role button
 * empties the role entry, results table and results text and disables searching.
 */
package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.role.OrgRoleFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.policy.ManageProvisioningPoliciesView;
import com.ibm.itim.ui.view.role.OrgRoleFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextEntry;
import com.ibm.psw.wcl.core.markup.WTextComponent;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ManageProvPoliciesSearchOptionListener extends ITIMListener {

	private static final long serialVersionUID = -6536202125322667537L;

	/**
	 * Manage page view that holds the criteria list model, the selected role, the component ids
	 * and the results view used by every branch.
	 */
	private ManageProvisioningPoliciesView view;
	
	private static Logger log = Logger.getLogger(ManageProvPoliciesSearchOptionListener.class.getPackage().getName());
	
	public ManageProvPoliciesSearchOptionListener(
			ManageProvisioningPoliciesView view) {
		this.view = view;
	}

	/**
	 * Errors from the handlers are logged at SEVERE and shown as a page message instead of being
	 * thrown on.
	 */
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			safeCommandPerformed(ce);

		} catch (ITIMUIException e) {
			log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}

	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		String forwardUrl = "";
		// The branch is chosen by the source component's id, or by the command name for the role
		// search OK; a source matching none of them sets no forward.
		WComponent theEventSource = (WComponent) ce.getSource();
		AWPage page = theEventSource.getAWPage();

		// The source of these events are the search criteria radio buttons
		if (theEventSource.getID().equals("radiobuttons.criteria")) {
			// find selected search criteria
			int selectedSearch = view.getCriteriaListModel()
					.getMinSelectionIndex();
			// findComponentById the role grid layout, search text box, and find
			// button
			WComponent roleWidgetCell = page
					.findComponentById("gridlayout.role.search");
			WComponent searchTextEntry = page
					.findComponentById("textentry.criteria");
			WComponent findButton = page.findComponentById("button.find");

			// role selected
			if (selectedSearch == 2) {
				// display the role widget, and remove the search texEntry
				roleWidgetCell.setVisible(true);
				searchTextEntry.setVisible(false);
				// if no role was selected then we must disable stuff
				if (view.getSelectedRole() == null) {
					// With the role option chosen but no role picked yet, searching controls are
					// disabled; the command.ok branch below re-enables them once a role is chosen.
					findButton.setEnabled(false);
					view.getResultsView().getCommandInfos()[3]
							.setEnabledByDefault(false);
					page.findComponentById(
							"alt.id_manage_provisioning_policies_refresh")
							.setEnabled(false);
				}
				view.resetSearchResults(2);
			} else // non-role selected
			{
				// display the search text
				roleWidgetCell.setVisible(false);
				searchTextEntry.setVisible(true);
				// Enable button in case it was disabled from role select action
				findButton.setEnabled(true);
				view.getResultsView().getCommandInfos()[3]
						.setEnabledByDefault(true);
				// The refresh control is looked up by a different id here and is enabled only if
				// the page contains it.
				if (page
						.findComponentById("id_manage_provisioning_policies_refresh") != null) {
					page.findComponentById(
							"id_manage_provisioning_policies_refresh")
							.setEnabled(true);
				}
				view.resetSearchResults(selectedSearch);
			}
			super.setForward(ce,
					"/jsp/policy/ManageProvisioningPolicies.jsp");

		} else if (theEventSource.getID().equals(view.getChangeRoleButtonId())) {
			forwardUrl = setupRoleFilterView();
			super.setForward(ce, forwardUrl);
		} else if (theEventSource.getID().equals(view.getClearRoleButtonId())) {
			// Clearing the role returns to the same disabled state used when role mode is entered
			// with no role.
			clearRole(); // Remove the Role selected if any
			WComponent findButton = page.findComponentById("button.find");
			findButton.setEnabled(false);
			view.getResultsView().getCommandInfos()[3].setEnabledByDefault(false);
			page.findComponentById("alt.id_manage_provisioning_policies_refresh")
					.setEnabled(false);
			super.setForward(ce, view.getUrl());
		} else if (ce.getCommandName().equals("command.ok")) {
			// OK in the role search page, which uses this listener as its select command
			handleRoleSelection();
			// The event here comes from the role search page, so the manage page is fetched from
			// the session by its page name.
			AWPage mPage = (AWPage) sessionWrapper
									.getAttribute(view.getPageName());
			mPage.findComponentById("button.find").setEnabled(true);
			mPage.findComponentById("alt.id_manage_provisioning_policies_refresh")
					.setEnabled(true);
			view.getResultsView().getCommandInfos()[3].setEnabledByDefault(true);
			super.setForward(ce, view.getUrl());
		}
	}

	private String setupRoleFilterView() throws ITIMUIException {

		// Saves the current session state before the role search page is built;
		// handleRoleSelection pops it after a role is chosen.
		sessionWrapper.pushState();

		// This local view shadows the field; this.view below still means the manage page view.
		OrgRoleFilterView view = new OrgRoleFilterView(sessionWrapper, locale);

		String title = NLSUtils.getArrowed(locale, this.view.getTitle(),
				NLSUtils.getTitle(locale, "SELECT_ORG_ROLE_PARTICIPANT"));
		view.setTitle(title);

		// set the instruction and arguement for the instruction text
		view.setInstructionKey("PROVISIONING_POLICY_ROLE_SEARCH");
		view.setInstructionArgs(new String[] { NLSUtils.getInstruction(locale,
				"SEARCH_BEHAVIOR") });
		// This listener is the select command, so the role search OK arrives in the command.ok
		// branch; the back listener returns to the manage page URL.
		view.setSelectCommandInfos(this, new BackListener(this.view.getUrl(),
				1));

		view.setFindListener(new OrgRoleFilterFindListener(view));

		view.getResultsView().setInstructionKey(
				"PROVISIONING_POLICY_ROLE_SEARCH_RESULT");

		view.setOperatorVisible(false);
		view.doFinalSetup();
		view.clearPage();
		view.set();

		return view.getUrl();

	}

	/**
	 * The selection is read before the saved state is popped; only the first selected role is
	 * used, so at least one must be selected.
	 */
	private void handleRoleSelection() {
		// use the FilterCommandListener to get the selected Results
		List selectedList = FilterCommandListener.getInstance()
				.getSelectedResultsList(sessionWrapper);
		sessionWrapper.popState();

		OrgRole role = (OrgRole) selectedList.get(0);

		setRole(role);
	}

	/**
	 * A null role gives an empty entry and a disabled clear button; otherwise the entry shows the
	 * role's name and the clear button is enabled.
	 */
	private void setRole(OrgRole r) {
		AWPage managePoliciesPage = (AWPage) sessionWrapper
				.getAttribute(view.getPageName());
		WTextEntry roleEntry = (WTextEntry) managePoliciesPage
				.findComponentById(view.getRoleEntryId());
		roleEntry.setText(r!=null ? r.getName(): "");
		WButton buClearButton = (WButton) managePoliciesPage
				.findComponentById(view.getClearRoleButtonId());
		buClearButton.setEnabled(r != null);
		view.setSelectedRole(r);
	}

	/**
	 * Also empties the alternate results table model and the results text, so rows from the
	 * previous role search do not stay.
	 */
	private void clearRole() throws ITIMUIException {
		AWPage managePoliciesPage = (AWPage) sessionWrapper
				.getAttribute(view.getPageName());

		WTextEntry roleEntry = (WTextEntry) managePoliciesPage
				.findComponentById(view.getRoleEntryId());
		roleEntry.setText("");
		WButton buClearButton = (WButton) managePoliciesPage
				.findComponentById(view.getClearRoleButtonId());
		buClearButton.setEnabled(false);
		view.setSelectedRole(null);
		// reset the results table
		ItimExtendedTableModel tableModel = (ItimExtendedTableModel) sessionWrapper
				.getAttribute(view.getResultsView().getAltTableModelId());
		tableModel.clear();

		// reset the results text
		WTextComponent resultsText = (WTextComponent) managePoliciesPage
				.findComponentById("text.results");
		resultsText.setText("");
	}
}
