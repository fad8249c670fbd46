/*
 * Handles the add and remove commands on the membership step of the group-creation wizard. For an
 * ITIM service group, adding opens a multi-select system-user search of ITIMAccount entries.
 * Otherwise it opens an account search scoped to the selected service and group; both paths
 * forward to the new view's URL. Removing drops the selected rows from the view's membership
 * table, and once none remain it hides the membership schedule substep so the wizard can only
 * finish. The GroupCreateView passed in supplies the table that both the user search and the
 * removal work on.
 */
package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIInstructionResources;
import com.ibm.itim.ui.view.group.GroupCreateView;
import com.ibm.itim.ui.view.group.ManageGroupAccountSearchView;
import com.ibm.itim.ui.view.sysuser.SystemUserFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.components.wizard.WWizardStep;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GroupAddMembershipListener extends ITIMListener {
	private static Logger logger = Logger.getLogger(GroupAddMembershipListener.class.getPackage().getName());

	private final static String COPYRIGHT = "Acme Vendor Confidential - OCO Source Materials (C) COPYRIGHT Acme Vendor Ltd. 2008 "
			+ "The source code for this program is not published or otherwise divested of its trade "
			+ "secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

	/**
	 * Help key given to the account search view on the non-service-group add path.
	 */
	public static final String HELP_KEY_SERVICE_GROUP_ADD_MEMBERS = "serviceGroupCreateGroupAddMembers";

    /**
     * Index, within the wizard's current step, of the substep hidden when the membership table
     * becomes empty.
     */
    public static final int GROUP_MEMBERSHIP_SCHEDULE_SUBSTEP = 0;

	/**
	 * reference to the <code>GroupCreateView</code> object - the view that
	 * needs to be Initialized.
	 */

	private GroupCreateView view = null;

	public GroupAddMembershipListener(GroupCreateView view) {
		this.view = view;
	}

	@Override
	public void commandPerformed(CommandEvent ce) {

		// Any command name other than the two below is accepted and does nothing; ITIMUIException
		// from either path is logged and shown as a message.
		try {
			super.commandPerformed(ce);
			String commandName = ce.getCommandName();
			if ("name_add_account".equals(commandName)) {
				if (view.isITIMServiceGroup()) {
					addAccounts(ce);
				} else {
					processAddMemberRequest(ce);

				}
			} else if ("name_remove".equals(commandName)) {
				removeMembers(ce);

			}
		} catch (final ITIMUIException e) {
			logger.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}

	/**
	 * Use the Mange Group Account Tool to add members to the membership list.
	 * 
	 * @param ce
	 *            CommandEvent information.
	 * @throws ITIMUIException
	 */
	private void processAddMemberRequest(CommandEvent ce) throws ITIMUIException {

		// The search is scoped to the service and group currently held by the create view.
		ManageGroupAccountSearchView acctSearchView = new ManageGroupAccountSearchView(sessionWrapper, locale,
				view.getSelectedService(), view.getGroup());

		acctSearchView.clearPage();
		acctSearchView.doFinalSetup();
		acctSearchView.set();
		acctSearchView.setHelpKey(HELP_KEY_SERVICE_GROUP_ADD_MEMBERS);
		super.setForward(ce, acctSearchView.getUrl());

	}

	private void addAccounts(CommandEvent ce) throws ITIMUIException {
		sessionWrapper.pushState();
		SystemUserFilterView sysUserView = new SystemUserFilterView(sessionWrapper, locale);

		// Only the type argument is set, to ITIMAccount; the other three search parameters are
		// empty strings.
		sysUserView.setSearchParameters("", "", "", "ITIMAccount");
		sysUserView.setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "MANAGE_GROUPS"),
				NLSUtils.getTitle(locale, "GROUP_MEMBERS_ADD")));
		// The instruction embeds the trimmed group name typed so far, which is an empty string if
		// no create view is stored in the session.
		sysUserView.setInstructionKey(NLSUtils.getLocalizedString(locale, UIInstructionResources.class.getName(),
				"SEC_GROUP_MEMBERSHIP", getGroupName(), NLSUtils.getInstruction(locale, // Search
						// Behavior
						// Link
						"SEARCH_BEHAVIOR")));
		sysUserView.setInstructionArgs(new String[] { NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
		sysUserView.setUrl("/jsp/sysuser/sysuser_simple_filter.jsp");
		sysUserView.setSearchLabelKey(NLSUtils.getText(locale, "SEARCH_INFORMATION"));
		sysUserView.setHelpKey("groupAddMembers");

		// The find listener gets its own HashSet copy of the current members, so later edits to
		// the membership table do not change the set it was given.
		sysUserView.setFindListener(new GroupMembershipUserFilterFindListener(new HashSet<>(view
				.getMembershipTableModel().getAllObjects()), sysUserView, view.getGroup()));

        // Selected users are handed to this listener, which is built with the group-create wizard
        // page as its target.
        final GroupUserMembershipAddListener listener = new GroupUserMembershipAddListener(
                "/jsp/group/group_create_wizard.jsp", false, null);

		sysUserView.setSelectCommandInfos(listener, listener);
		sysUserView.doFinalSetup();
		// Multiple selection is set on the results view after doFinalSetup has built it.
		sysUserView.getResultsView().setSelectionMode("multiple");

		sysUserView.clearPage();
		sysUserView.set();
		super.setForward(ce, sysUserView.getUrl());

	}

	/**
	 * Removes the selected members from the table.
	 * 
	 * @param ce
	 *            CommandEvent information.
	 */
	private void removeMembers(CommandEvent ce) {

		ItimExtendedTableModel tableModel = view.getMembershipTableModel();

		tableModel.removeSelectedModelRows();

		// Wizard changes happen only when the last row has gone; removing some rows leaves the
		// wizard as it was.
		if (tableModel.getRowCount() == 0) {

            // The page is looked up from the session rather than from the event, so it must have
            // been stored under this attribute name.
            final AWPage page = (AWPage) sessionWrapper.getAttribute("id_group_create_group_form_page_name");
            final WWizard createGroupWizard = (WWizard) page
                    .findComponentById("id_create_group_wizard");
            final WWizardStep substep = createGroupWizard.getCurrentStep().getSubStepAt(
                    GROUP_MEMBERSHIP_SCHEDULE_SUBSTEP);

            substep.setTabText("");
            substep.setVisible(false);

            // With no members there is nothing to schedule, so moving forward is blocked and
            // finishing is allowed.
            createGroupWizard.getInputComponent("nextStep").setEnabled(false);
            createGroupWizard.getInputComponent("finish").setEnabled(true);
		}

		// Called after every removal, whether or not rows remain.
		view.disableButton();
	}
	
	private String getGroupName() {
		String groupName = "";
		// Reads the create view stored in the session under its ID, not the view field held by
		// this listener.
		GroupCreateView groupCreateView = (GroupCreateView)sessionWrapper.getAttribute(GroupCreateView.ID);
		if (groupCreateView != null) {
			groupName = groupCreateView.getGroupNameTextBox().getText().trim();
		}
		return groupName;
	}

}
