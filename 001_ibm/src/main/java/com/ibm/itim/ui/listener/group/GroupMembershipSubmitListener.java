/*
 * Runs a group membership change from the membership page. An add opens an account search. A
 * removal works out which members remain. Both then show a schedule confirmation before the change
 * goes to the group. One instance keeps the group, the membership view and the pending add or
 * remove data in fields between events, so a confirmation step (submitConfirm or removeMembers)
 * must run before submit for the intended collections to be used. Page state is pushed when the
 * search or removal page opens and is popped on cancel or when building the search page fails.
 * After submission, the success page lists the affected user ids and offers follow-on tasks
 * handled by GroupRelatedTaskListener.
 */
package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.ITIMAccount;
import com.ibm.itim.ui.common.JspUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UISuccessResources;
import com.ibm.itim.ui.view.ScheduleConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.group.GroupMembershipView;
import com.ibm.itim.ui.view.sysuser.SystemUserFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GroupMembershipSubmitListener extends ITIMListener {
    public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials (C) COPYRIGHT IBM Corp. 2006 " +
                                            "The source code for this program is not published or otherwise divested of " +
                                            "its trade secrets, irrespective of what has been deposited with the U.S. " +
                                            "Copyright Office.";
    private Group group = null;
    private GroupMembershipView view = null;
    /**
     * User ids shown in the success message for an add; cleared and rebuilt from the selected
     * accounts on each add confirmation.
     */
    private List usersToBeAdded = null;
    /**
     * User ids shown in the success message for a removal; cleared and rebuilt on each removal
     * confirmation.
     */
    private List usersToBeRemoved = null;
    /**
     * Accounts passed to group.addMembers on submit; submitConfirm replaces this with the accounts
     * selected on the search page.
     */
    private Collection usersCollctionToBeAdded = null;
    /**
     * Full membership applied with setMembers on submit: the group's current members minus those
     * selected for removal. submitConfirm resets it to empty so that an add does not also rewrite
     * the membership.
     */
    private Collection usersCollectionToBeSetAfterRemoval = null;
    private static Logger logger = Logger.getLogger(GroupMembershipSubmitListener.class.getPackage().getName());
    /**
     * Schedule option value meaning the request runs now; any other option puts the selected date
     * into the success message.
     */
    private static final int IMMEDIATE = 0;
    /**
     * Follow-on task pairs given to the success page after a removal. The second pair repeats the
     * first pair's first value, and GroupRelatedTaskListener checks position 1 together with that
     * value to return to the group list.
     */
    private static String[][] otherTasksRemove = { { "SET_SYSTEM_SECURITY-MANAGE_GROUPS", "GROUP_CONTINUE_DIFFERENT_SERVICE" }, { "SET_SYSTEM_SECURITY-MANAGE_GROUPS", "RETURN_TO_THE_LIST_OF_GROUPS_I_WAS_WORKING_WITH" }, { "VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", "VIEW_REQUEST_STATUS" }, { "VIEW_MEMBERSHIP_OF_SELECTED_GROUP", "VIEW_MEMBERSHIP_OF_SELECTED_GROUP" } };
    /**
     * Follow-on task pairs after an add; it has no second group-list entry, so position 1 holds
     * the request status pair.
     */
    private static String[][] otherTasksAdd = { { "SET_SYSTEM_SECURITY-MANAGE_GROUPS", "GROUP_CONTINUE_DIFFERENT_SERVICE" }, { "VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", "VIEW_REQUEST_STATUS" }, { "VIEW_MEMBERSHIP_OF_SELECTED_GROUP", "VIEW_MEMBERSHIP_OF_SELECTED_GROUP" } };


    /**
     * Instantiates a new Group MembershipSubmitListener.<br>
     * 
     * @param view The Add Group Membership view
     * @param group The group of which accounts are to be added.
     */
    public GroupMembershipSubmitListener(GroupMembershipView view, Group group)
    {
        this.group = group;
        this.view = view;
        // All four collections start empty, so the size checks in submit are valid even before any
        // confirmation has filled them.
        usersToBeAdded = new ArrayList();
        usersToBeRemoved = new ArrayList();
        usersCollctionToBeAdded = new ArrayList();
        usersCollectionToBeSetAfterRemoval = new ArrayList();
    }


    /***
     * Code to dispatch different commands from this listener.
     */
    @Override
    public void commandPerformed(CommandEvent ce)
    {
        try {
            // The base handler runs first for every command; command names not matched below get
            // no further handling here.
            super.commandPerformed(ce);
            String commandName = ce.getCommandName();
            if ("name_add".equals(commandName)) {
                addAccounts(ce);
            } else if ("name_remove".equals(commandName)) {
                removeMembers(ce);
            } else if ("command.ok".equals(commandName)) {
                submitConfirm(ce);
            } else if ("name_cancel".equals(commandName)) {
                cancel(ce);
            } else if ("button_submit".equals(commandName)) {
                submit(ce);
            }
        } catch (ITIMUIException e) {
            // An ITIMUIException from any step is logged and turned into a page message, and the
            // user is sent back to the membership view rather than to an error page.
            logger.log(Level.SEVERE, e.getMessageKey(), e);
            addMessageInfoForException(e, locale);
            super.setForward(ce, view.getUrl());
        }
    }


    /**
     * Submits the account.
     * 
     * @param ce
     * @throws ITIMUIException
     */
    private void submit(CommandEvent ce) throws ITIMUIException
    {
        // Stays null when the session holds no schedule confirmation view; that case is also
        // reported as an immediate request below.
        Date scheduledate = null;
        ScheduleConfirmationView scheduleView =
                (ScheduleConfirmationView) sessionWrapper.getAttribute(ScheduleConfirmationView.ID);
        if (scheduleView != null) {
            scheduledate = scheduleView.getSelectedDate();
        }
        // Add path: submitConfirm fills this collection, so it is non-empty after an add
        // confirmation with at least one account selected.
        if (usersCollctionToBeAdded.size() != 0) // Add members
        {
            group.addMembers(usersCollctionToBeAdded, scheduledate);
        }
        // Removal is applied by replacing the whole membership with the remaining accounts, not by
        // removing accounts one at a time.
        if (usersCollectionToBeSetAfterRemoval.size() != 0) // remove members
        {
            group.setMembers(usersCollectionToBeSetAfterRemoval, scheduledate);
        } else {
            // Both empty is the state left by a removal that selected every member. For example,
            // with members A and B both selected, getMemberList returns an empty list, and the
            // membership is set to null.
            if (usersCollctionToBeAdded.size() == 0 && usersCollectionToBeSetAfterRemoval.size() == 0) // last member
																									   // removed
            {
                group.setMembers(null, scheduledate);
            }
        }
        String dateString =
                JspUtils.getDateInClientTimeZone(scheduledate, sessionWrapper.getSession(), locale);

        String requestSubmitedOn = null;
        // Treated as immediate when there is no schedule view or its option equals IMMEDIATE (0).
        if (scheduleView == null || scheduleView.getScheduleOption() == IMMEDIATE) {
            // nls message for immediate
            requestSubmitedOn =
                    NLSUtils.getLocalizedString(locale, UISuccessResources.class.getName(),
                            "SUCCESS_REQUEST_SUBMITTED",
                            new String(NLSUtils.getText(locale, "IMMEDIATE")));
        } else {
            requestSubmitedOn =
                    NLSUtils.getLocalizedString(locale, UISuccessResources.class.getName(),
                            "SUCCESS_REQUEST_SUBMITTED", dateString);
        }
        SuccessView successView =
                new SuccessView(sessionWrapper, locale, null,
                        NLSUtils.getPortfolio(locale, "MANAGE_GROUPS"));
        // Stays null when neither user id list has entries.
        String[][] otherTasks = (String[][]) null;

        // The add message is checked first; the removal message is used only when usersToBeAdded
        // is empty.
        if (usersToBeAdded.size() != 0) {
            successView.setListAsMessageArg(usersToBeAdded,
                    NLSUtils.getSuccess(locale, "SUCCESS_GROUP_CHANGE_INFO_ADD"),
                    NLSUtils.getSuccess(locale, "SUCCESS_GROUP_CHANGE_INFO_NUMBER_ADD"),
                    new String[] { group.getName() }, new String[] { requestSubmitedOn });
            otherTasks = otherTasksAdd;
        } else if (usersToBeRemoved.size() != 0) {
            successView.setListAsMessageArg(usersToBeRemoved,
                    NLSUtils.getSuccess(locale, "SUCCESS_GROUP_CHANGE_INFO_REMOVE"),
                    NLSUtils.getSuccess(locale, "SUCCESS_GROUP_CHANGE_INFO_NUMBER_REMOVE"),
                    new String[] { group.getName() }, new String[] { requestSubmitedOn });
            otherTasks = otherTasksRemove;
        }
        // Once the request is submitted, the account search view and the membership view kept in
        // the session are reset.
        SystemUserFilterView systemUserFilterView =
                (SystemUserFilterView) sessionWrapper.getAttribute("view.sysuser_filter");
        if(systemUserFilterView != null)
            systemUserFilterView.unSet();

        GroupMembershipView groupMembershipView = (GroupMembershipView)sessionWrapper.getAttribute(GroupMembershipView.ID);
        if (groupMembershipView != null){
            groupMembershipView.unSet();
        }
        
        // Link handling in GroupRelatedTaskListener depends on the order of pairs within the
        // chosen array.
        successView.addOtherTasks(otherTasks, new GroupRelatedTaskListener());
        successView.clearPage();
        successView.set();

        super.setForward(ce, successView.getUrl());

    }


    /**
     * Opens the account search page for adding members to the group.
     * 
     * @param ce
     * @throws ITIMUIException
     */
    private void addAccounts(CommandEvent ce) throws ITIMUIException
    {

        // Remember the page state
        sessionWrapper.pushState();

        // If building the search page fails, the state pushed above is popped before the exception
        // is rethrown, so the state stack is as it was before the call; commandPerformed then
        // reports the error.
        try {
            SystemUserFilterView sysUserView = new SystemUserFilterView(sessionWrapper, locale);

            // Limits the search to ITIMAccount objects, with empty initial criteria strings.
            sysUserView.setSearchParameters("", "", "", "ITIMAccount");
            sysUserView.setTitle(null, NLSUtils.getPortfolio(locale, "MANAGE_GROUPS"),
                    NLSUtils.getPortfolio(locale, "GROUP_ADD_MEMBERS"));
            sysUserView.setUrl("/jsp/sysuser/sysuser_simple_filter.jsp");

            // set instruction
            sysUserView.setInstructionKey(NLSUtils.getInstruction(locale, "GROUP_MEMBERS_SEARCH"));
            sysUserView.setInstructionArgs(new String[] {
                group.getName(),
                NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });

            // Initialize the find listener with an attribute
            Collection members = group.getMembers();
            sysUserView.setHelpKey("groupAddMembers");
            sysUserView.setSearchLabelKey(NLSUtils.getText(locale, "SYSTEM_ACCOUNT_INFORMATION"));
            // The find listener gets the current members as a HashSet; its getTableRow disables
            // rows for accounts already in that set or whose membership update the group does not
            // allow.
            sysUserView.setFindListener(new GroupMembershipUserFilterFindListener(new HashSet(members), sysUserView, group));

            GroupUserMembershipAddListener listener =
                    new GroupUserMembershipAddListener(
                            "/jsp/group/group_membership.jsp", false, group);
            sysUserView.setSelectCommandInfos(this, listener);

            (sysUserView).doFinalSetup();
            // Lets several accounts be picked in one search.
            sysUserView.getResultsView().setSelectionMode("multiple");

            sysUserView.clearPage();
            sysUserView.set();
            super.setForward(ce, sysUserView.getUrl());
        } catch (ITIMUIException e) {
            sessionWrapper.popState();
            throw e;
        }

    }


    /**
     * Cancels the membership change and returns to the group filter page.
     * 
     * @param ce
     */
    private void cancel(CommandEvent ce)
    {
        // Call unset to reset the properties
        view.unSet();
        // Restores the previously pushed page state before going to the group filter page instead
        // of the membership page.
        sessionWrapper.popState();
        super.setForward(ce, "/jsp/group/group_filter.jsp");

    }


    /**
     * Confirms account submission.
     * 
     * @param ce
     */
    private void submitConfirm(CommandEvent ce)
    {
        // The results table model in the session holds the accounts picked on the account search
        // page.
        ItimExtendedTableModel resultsTableModel =
                (ItimExtendedTableModel) sessionWrapper.getAttribute("tablemodel.results");
        
        usersCollctionToBeAdded = resultsTableModel.getSelectedObjects();
        // Emptied so that submit runs only the add path for this confirmation.
        usersCollectionToBeSetAfterRemoval = new ArrayList();
        ITIMAccount account = null;
        Iterator it = usersCollctionToBeAdded.iterator();
        // Cleared first so that repeated confirmations do not accumulate ids.
        usersToBeAdded.clear();
        while (it.hasNext()) {
            account = (ITIMAccount) it.next();
            usersToBeAdded.add(account.getUserId());
        }

        ScheduleConfirmationView confirmationView = null;
        // The back action returns to the account search page; this listener is passed next to the
        // Submit label.
        confirmationView =
                new ScheduleConfirmationView(sessionWrapper, locale, null, NLSUtils.getTitle(
                        locale, NLSUtils.getPortfolio(locale, "MANAGE_GROUPS")), null, null,
                        "Submit", this, NLSUtils.getText(locale, "CANCEL"), new BackListener(
                                "/jsp/sysuser/sysuser_simple_filter.jsp"));
        confirmationView.setListAsMessageArg(usersToBeAdded,
                NLSUtils.getText(locale, "MODIFY_GROUP_MEMBERSHIP_INFO_ADD"), NLSUtils.getText(
                        locale, "MODIFY_GROUP_MEMBERSHIP_NUMBER_INFO_ADD"), new String[] { group
                        .getName() }, null);
        confirmationView.clearPage();
        confirmationView.set();
        super.setForward(ce, confirmationView.getUrl());

    }


    /**
     * Prepares a removal: records the selected accounts' user ids for the messages, computes the
     * membership that should remain, and shows a schedule confirmation. Example: with members
     * alice, Bob and carol and bob selected, usersCollectionToBeSetAfterRemoval becomes alice and
     * carol, because ids are compared ignoring case.
     */
    private void removeMembers(CommandEvent ce) throws ITIMUIException
    {
        // Remember the page state
        sessionWrapper.pushState();

        ItimExtendedTableModel tableModel = view.getResultsView().getTableModel();
        // A copy of the selection is taken for building the user id list.
        List removedUsers = new ArrayList(tableModel.getSelectedObjects());
        // The first argument is the group's current members and the second is the selection, so
        // the result is the members that were not selected.
        usersCollectionToBeSetAfterRemoval = getMemberList(group.getMembers(), tableModel.getSelectedObjects());
        ITIMAccount account = null;
        Iterator it = removedUsers.iterator();
        usersToBeRemoved.clear();
        while (it.hasNext()) {
            account= (ITIMAccount)it.next();
            usersToBeRemoved.add(account.getUserId()); 
        }

        ScheduleConfirmationView confirmationView = null;
        // The back action returns to the membership page.
        confirmationView = new ScheduleConfirmationView(sessionWrapper, locale, null, NLSUtils.getTitle(locale,
                NLSUtils.getPortfolio(locale, "MANAGE_GROUPS")), null, null, "Submit", this, NLSUtils.getText(locale, "CANCEL"),
                new BackListener("/jsp/group/group_membership.jsp", 1));

        confirmationView.setListAsMessageArg(usersToBeRemoved, NLSUtils.getText(locale,
                "MODIFY_GROUP_MEMBERSHIP_INFO_REMOVE"), NLSUtils.getText(locale, "MODIFY_GROUP_MEMBERSHIP_NUMBER_INFO_REMOVE"), new String[] { group
                .getName() }, null);
        confirmationView.clearPage();
        confirmationView.set();
        super.setForward(ce, confirmationView.getUrl());

    }

    /**
     * 
     * @param newMemberList
     * @param oldMemberList
     * @return the list which contians the elements of newMeberList but not oldmemberlist.
     */
    private List getMemberList(Collection newMemberList, Collection oldMemberList)
    {
        // Keeps each account of the first collection whose user id matches none in the second
        // collection, ignoring case. The order of the first collection is kept, and so are
        // duplicates in it. An empty second collection yields a copy of the first; an empty first
        // yields an empty list. The work grows with the product of the two sizes.
        List resultList = new ArrayList();

        Iterator newMemberIterator = newMemberList.iterator();
        ITIMAccount account = null;

        while (newMemberIterator.hasNext()) {

            boolean found = false;
            String oldUserId = null;

            account = (ITIMAccount)newMemberIterator.next();
            String newUserId = account.getUserId();

            Iterator oldMemberIterator = oldMemberList.iterator();

            while (oldMemberIterator.hasNext()) {

                oldUserId = ((ITIMAccount)oldMemberIterator.next()).getUserId();
                // Case-insensitive comparison, so "Bob" in the selection excludes member "bob".
                if (newUserId.equalsIgnoreCase(oldUserId)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // if it is not present in oldMemberList, then add to resultList
                resultList.add(account);
            }

        }

        return resultList;
    }
}
