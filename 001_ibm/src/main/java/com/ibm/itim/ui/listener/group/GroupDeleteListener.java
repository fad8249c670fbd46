/*
 * Deletes a batch of groups when the delete command fires, and for each group whose service
 * returns false from isEnrole() also deletes the group's recertification policy when its target
 * list holds exactly two entries with a non-null toString(). Each group is tried on its own:
 * successes are collected by name, and failures are kept both as exceptions and as a comma-joined
 * list of names. If every group failed, each error is posted to the message box of the group
 * filter view stored in the session, and control returns to the filter page. Otherwise a success
 * view lists the deleted names and offers two follow-up tasks, and any failed names are reported
 * as one extra error.
 */
package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.api.AccessDefinition;
import com.ibm.itim.ui.api.Group;
import com.ibm.itim.ui.api.PolicyTarget;
import com.ibm.itim.ui.api.RecertificationPolicy;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.group.GroupFilterView;
import com.ibm.psw.wcl.components.message.MessageInfo;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * GroupDeleteListener.java
 * Handle group actions
 */
public class GroupDeleteListener extends ITIMListener {
    public static final String COPYRIGHT = "IBM Confidential - OCO Source Materials " + //$NON-NLS-1$
            "(C) COPYRIGHT IBM Corp. 2006 The source code for this program is not published " + //$NON-NLS-1$ 
            "or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office."; //$NON-NLS-1$
    private static Logger logger = Logger.getLogger(GroupDeleteListener.class.getPackage().getName());
    /**
     * Groups to delete, fixed at construction. commandPerformed iterates it and compares its size
     * with the failure count, so it must be non-null when the command fires.
     */
    private Collection<Group> groups = null;
    /**
     * Two follow-up task entries for the success page. Each is a pair of resource keys, handed to
     * addOtherTasks together with a GroupRelatedTaskListener.
     */
    private static final String[][] OTHER_TASKS = {
            {"SET_SYSTEM_SECURITY-MANAGE_GROUPS", "GROUP_CONTINUE_DIFFERENT_SERVICE"},//$NON-NLS-1$  //$NON-NLS-2$
            {"SET_SYSTEM_SECURITY-MANAGE_GROUPS", "RETURN_TO_THE_LIST_OF_GROUPS_I_WAS_WORKING_WITH"}, }; //$NON-NLS-1$  //$NON-NLS-2$

    /**
     * Constructor, take in a list of groups.
     *
     * @param groups
     *            list of groups to delete.
     */
    public GroupDeleteListener(Collection<Group> groups) {
        // The reference is stored as given, so later changes to the caller's collection change
        // which groups get deleted.
        this.groups = groups;
    }

    /**
     * Invoked when the delete button is clicked.
     * For groups on non-enrole services, the recertification policy is also
     * deleted when it has exactly two non-null targets; otherwise it is kept.
     *
     * @param ce
     *            the command event.
     */
    @Override
    public void commandPerformed(CommandEvent ce) {

        super.commandPerformed(ce);

        // Failures are kept as exceptions so each one can later be turned into its own message on
        // the filter view.
        List<ITIMUIException> failedDeletes = new LinkedList<ITIMUIException>();
        List<String> successfulDeletes = new LinkedList<String>();
        String errorGroupList = ""; //$NON-NLS-1$
        Iterator<Group> groupIterator = groups.iterator();
        while (groupIterator.hasNext()) {
            Group group = groupIterator.next();
            try {
                // The group is deleted before its recertification policy is looked up. An
                // ITIMUIException from either step sends the group to the failure lists instead of
                // the success list.
                group.delete();
                if (!group.getService().isEnrole()) {
                    // check recertification policy
                    List<PolicyTarget> targets = getRecertPolicyTargets(group);
                    // Counts targets whose toString() is non-null. For example, two such targets
                    // give 2 and the policy is deleted, while three targets, or the empty list
                    // returned when there is no policy, leave it in place.
                    int nonNullTargets = 0;
                    for (int i = 0; i < targets.size(); i++)
                        if (targets.get(i).toString() != null)
                            nonNullTargets++;
                    if (nonNullTargets == 2) { // non adopt group
                        group.getAccessDefinition().getRecertificationPolicy()
                                .delete();
                    }
                }

                // Reached only when nothing above threw, so this list holds successes only.
                successfulDeletes.add(group.getName());
            } catch (ITIMUIException e) {
                logger.log(Level.SEVERE, e.getMessageKey(), e);
                failedDeletes.add(e);
                // Builds the comma-joined failure list: after the first failure it is "g1", and
                // after the second it is "g1,g2".
                if (errorGroupList.trim().length() == 0)
                    errorGroupList = group.getName();
                else
                    errorGroupList = errorGroupList + "," + group.getName(); //$NON-NLS-1$
            }
        }

        // All group deletions failed.
        if (failedDeletes.size() == groups.size()) {
            // Reached when every group failed. This includes an empty groups collection (0 equals
            // 0), in which case no message is added.
            Iterator<ITIMUIException> groupIterator1 = failedDeletes
                    .iterator();
            while (groupIterator1.hasNext())
                addErrorMessage(groupIterator1.next(), locale);
            super
                    .setForward(ce,
                            "/jsp/group/group_filter.jsp"); //$NON-NLS-1$
        } else {
            // Reached when at least one delete succeeded, even if others failed.
            SuccessView successView = new SuccessView(sessionWrapper, locale,
                    null, NLSUtils.getPortfolio(locale, "MANAGE_GROUPS"));

            successView.setMessageProducer(this);

            // Passes the deleted names together with two success message texts, which the success
            // view formats into its message.
            successView.setListAsMessageArg(successfulDeletes, NLSUtils
                    .getSuccess(locale, "SUCCESS_GROUP_INFO_DELETE"), NLSUtils //$NON-NLS-1$
                    .getSuccess(locale, "SUCCESS_GROUP_INFO_NUMBER_DELETE")); //$NON-NLS-1$
            successView.addOtherTasks(OTHER_TASKS,
                    new GroupRelatedTaskListener());

            // The page is cleared before set() builds it.
            successView.clearPage();
            successView.set();

            // A partial failure is reported as a single ERROR_GROUP_DELETE message whose argument
            // is the joined list of names.
            if (errorGroupList.trim().length() != 0)
                addMessageInfoForException(
                        new ITIMUIException("ERROR_GROUP_DELETE", new String[] {//$NON-NLS-1$
                                errorGroupList }), locale);

            super.setForward(ce, "/jsp/common/success.jsp"); //$NON-NLS-1$
        }

    } // end of commandPerformed

    /**
     * Return a list of {@link PolicyTarget} for the given group
     *
     * @param group
     *            the group
     * @return the list of PolicyTarget
     * @throws ITIMUIException
     */
    private List<PolicyTarget> getRecertPolicyTargets(Group group)
            throws ITIMUIException {
        List<PolicyTarget> recertPolicyTargets = null;
        AccessDefinition accessDef = group.getAccessDefinition();
        if (accessDef != null) {
            RecertificationPolicy recertPolicy = accessDef
                    .getRecertificationPolicy();
            if (recertPolicy != null) {
                recertPolicyTargets = recertPolicy.getTargets();
            }
        }
        // A null access definition, a null policy or a null target list all produce an empty list,
        // so the caller's counting loop needs no null check.
        if (recertPolicyTargets == null) {
            // create dummy list
            recertPolicyTargets = new ArrayList<PolicyTarget>(0);
        }
        return recertPolicyTargets;

    }

    /**
     * This method adds error information to the messagebox on the filter view
     */
    private void addErrorMessage(ITIMUIException itimException, Locale locale) {

        // If no filter view is stored in the session, the message is dropped here, although the
        // error was already logged in commandPerformed.
        GroupFilterView view = (GroupFilterView) sessionWrapper
                .getAttribute("view.group_filter");//$NON-NLS-1$
        if (view != null) {
            WMessageBox meesageBox = view.getMessageBox();
            ExceptionHelper helper = new ExceptionHelper(locale);
            MessageInfo messageInfo = helper.getMessageInfo(itimException);
            meesageBox.addMessage(messageInfo);
            // The cause message is added after the main message, and only when the helper returns
            // one.
            MessageInfo causeInfo = helper.getCauseMessageInfo(itimException);
            if (causeInfo != null)
                meesageBox.addMessage(causeInfo);
        }
    }

} // end of class GroupDeleteListener
