package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.ProvisioningPolicy;
import com.ibm.itim.ui.api.ProvisioningPolicyAttributeAccess;
import com.ibm.itim.ui.api.ProvisioningPolicyMemberships;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.customizer.widgets.WNotebook;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.BackListener;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.container.BusinessUnitFilterFindListener;
import com.ibm.itim.ui.listener.role.OrgRoleContainerInfoListener;
import com.ibm.itim.ui.listener.role.OrgRoleFilterFindListener;
import com.ibm.itim.ui.renderer.HyperlinkTableCell;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.ConfirmationView;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyDetailsView;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyScheduleWithEnforcementView;
import com.ibm.itim.ui.view.role.OrgRoleFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.form.AWInputComponent;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WForm;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles the commands of the provisioning policy details page.
 */
public class ProvisioningPolicyDetailsListener extends ITIMListener {

    private ProvisioningPolicyDetailsView view;

    private static Logger log = Logger.getLogger(ProvisioningPolicyDetailsListener.class.getPackage().getName());

    // Commands for policy schedule submission.
    
    private static final String COMMAND_COMMIT_POLICY_SCHEDULE_SUBMIT = "id_provisioning_policy_details_commit_schedule_submit";

    private static final String COMMAND_CANCEL_POLICY_SCHEDULE_SUBMIT = "id_provisioning_policy_details_cancel_schedule_submit";
     
    /**
     * Constructor
     * 
     * @param view
     */
    public ProvisioningPolicyDetailsListener(ProvisioningPolicyDetailsView view) {
        this.view = view;
    }

    @Override
    public void commandPerformed(CommandEvent ce) {
        // The base handling runs first. Any ITIMUIException that escapes the dispatch is logged
        // and shown as a message, and no forward is set for that event.
        super.commandPerformed(ce);

        try {
            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            // Logged at SEVERE under the exception's message key before the message is shown to
            // the user.
            log.log(Level.SEVERE, e.getMessageKey(), e);
            addMessageInfoForException(e, locale);
        }
    }

    /**
     * Dispatches on the command name. An unknown command leaves forwardUrl null, so no forward is
     * set.
     */
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
        String forwardUrl = null;
        String action = ce.getCommandName();

        if ("id_provisioning_policy_details_browse_business_unit".equals(action)) {
            // Saves the details page state so the business unit search can return to it.
            sessionWrapper.pushState(); // save off browse policy details page
            // navigate to business unit filter view
            processBrowseBURequest();

            forwardUrl = "/jsp/container/business_unit_filter.jsp";
        } else if ("id_provisioning_policy_details_member_type_button_group".equals(action)) {
            processMemberTypeSelection(ce);
            forwardUrl = "/jsp/policy/ProvisioningPolicyDetails.jsp";
        } else if ("id_provisioning_policy_details_add_role".equals(action)) {
            // set back to current page if cancelled
            sessionWrapper.pushState();

            // view role filter page
            processAddRoleRequest();

            forwardUrl = "/jsp/role/orgrole_filter.jsp";
        } else if ("id_provisioning_policy_details_remove_role".equals(action)) {

            // remove selected roles
            ItimExtendedTableModel roleTableModel = view.getTableModelRoles();
            // Once the selected rows are gone nothing is selected, so the remove button is
            // disabled below.
            roleTableModel.removeSelectedModelRows();

            // disable remove role button
            WForm form = AWInputComponent.findParentWForm((WComponent) ce.getSource());
            WButton removeRoleButton = (WButton) form.findComponentById(view.getRemoveRoleId());
            removeRoleButton.setEnabled(false);

            forwardUrl = "/jsp/policy/ProvisioningPolicyDetails.jsp";
        } else if ("OK_id_provisioning_policy_details_submit".equals(action)) {
            // This command does not save. It only prepares the schedule page, whose commit and
            // cancel commands come back to this listener.
            AWPage page = ((WComponent) ce.getSource()).getAWPage();
            forwardUrl = processPolicySubmissionRequest(page);

        } else if (COMMAND_COMMIT_POLICY_SCHEDULE_SUBMIT.equals(action)) {
            try {
                ProvisioningPolicy displayPolicy = view.getDisplayProvisioningPolicy();
                // The business unit is checked again at commit time. If it no longer exists, the
                // policy is not saved and the details page shows the error.
                if (!validateBUExists(displayPolicy)) {
                    forwardUrl = setupInvalidBUMessage();
                } else {
                    processCommitPolicySaveRequest(ce);
                    // setup success page
                    String[] args = { displayPolicy.getPolicyName() };
                    String msgKey = "PROVISIONING_POLICY_MODIFY_POLICY";
                    // The message key and its arguments are taken before the page and memberships
                    // are cleared below.
                    if (view.isNewPolicy()) {
                        msgKey = "PROVISIONING_POLICY_ADD_POLICY";
                    }

                    view.clearPage();

                    // clean up membership information
                    view.getPolicyMemberships().clearRoleMembership();
                    view.getDisplayProvisioningPolicy().clearPolicyMemberships();
                    // Passing true offers the request status task on the success page. Save as
                    // draft passes false.
                    forwardUrl = setupSubmitSuccessPage(args, msgKey, true);
                }
            } catch (ITIMUIException e) {
                log.log(Level.SEVERE, e.getMessageKey(), e);
                addMessageInfoForException(e, locale);
                // A failed commit returns to the details page with the error shown, and the
                // memberships are left as they were.
                forwardUrl = "/jsp/policy/ProvisioningPolicyDetails.jsp";
            }
        } else if (COMMAND_CANCEL_POLICY_SCHEDULE_SUBMIT.equals(action)) {
            // get the schedule view and clear it
            ProvisioningPolicyScheduleWithEnforcementView scheduleView = ProvisioningPolicyScheduleWithEnforcementView.getThisView(this.sessionWrapper);
            // The schedule view may not be in the session, so it is only cleared when present.
            if (scheduleView != null) {
                scheduleView.clearPage();
                scheduleView.unSet();
            }
            // return back to the provisioning policy details view
            forwardUrl = "/jsp/policy/ProvisioningPolicyDetails.jsp";
        } else if ("Apply_id_provisioning_policy_details_save_as_draft".equals(action)) {
            AWPage page = ((WComponent) ce.getSource()).getAWPage();
            ProvisioningPolicy policy = view.getDisplayProvisioningPolicy();
            // if the policy is an existing policy that already has a draft,
            // ask for confirmation before overriding it
            if (!view.isNewPolicy() && policy.hasDraft()) {
                forwardUrl = setupSaveAsDraftConfirmation(policy.getPolicyName());
            } else {
                try {
                    forwardUrl = processCommitSaveAsDraftRequest(page);
                } catch (ITIMUIException e) {
                    log.log(Level.SEVERE, e.getMessageKey(), e);
                    addMessageInfoForException(e, locale);
                    forwardUrl = "/jsp/policy/ProvisioningPolicyDetails.jsp";
                }
                // Membership cleanup runs after both a successful save and a failed one.
                view.getPolicyMemberships().clearRoleMembership();
                view.getDisplayProvisioningPolicy().clearPolicyMemberships();
            }
        } else if ("SAVE_AS_DRAFT".equals(action)) {
            // For SAVE_AS_DRAFT the event comes from the confirmation page, so the details page is
            // taken from the view rather than from the event source.
            AWPage page = view.getThisViewAWPage();
            try {
                forwardUrl = processCommitSaveAsDraftRequest(page);
            } catch (ITIMUIException e) {
                log.log(Level.SEVERE, e.getMessageKey(), e);
                addMessageInfoForException(e, locale);
                forwardUrl = "/jsp/policy/ProvisioningPolicyDetails.jsp";
            }
            // cleanup view
            view.getPolicyMemberships().clearRoleMembership();
            view.getDisplayProvisioningPolicy().clearPolicyMemberships();
        } else if ("id_provisioning_policy_details_cancel".equals(action)
                || "id_provisioning_policy_details_close".equals(action)) {
            // cancel button from view
            view.clearPage();

            // clean up view
            view.getDisplayProvisioningPolicy().clearPolicyMemberships();
            view.getPolicyMemberships().clearRoleMembership();
            view.clearRoleMembershipTable();

            forwardUrl = "/jsp/policy/ManageProvisioningPolicies.jsp";
        }

        // The forward is set only when a branch chose a URL.
        if (forwardUrl != null) {
            super.setForward(ce, forwardUrl);
        }
    }

    /**
     * Reads the page into the policy, validates the business unit and saves it as a draft. An
     * unknown business unit returns the details page URL without saving.
     */
    private String processCommitSaveAsDraftRequest(AWPage page) throws ITIMUIException {
        ProvisioningPolicy updatedPolicy = this.getUpdatedProvisioningPolicy(page);
        if (!validateBUExists(updatedPolicy)) {
            return setupInvalidBUMessage();
        }
        view.setDisplayProvisioningPolicy(updatedPolicy);

        // perform the save as draft request
        updatedPolicy.saveAsDraftPolicy();

        // set up submit success page
        String[] args = { view.getDisplayProvisioningPolicy().getPolicyName() };
        String msgKey = "PROVISIONING_POLICY_SAVE_AS_DRAFT_POLICY";
        // clean up page
        view.clearPage();
        boolean requestStatus = false;
        return setupSubmitSuccessPage(args, msgKey, requestStatus);
    }

    /**
     * Saves the displayed policy with the date and enforcement choice from the schedule page. The
     * schedule view is looked up in the session.
     */
    private void processCommitPolicySaveRequest(CommandEvent ce) throws ITIMUIException {
        ProvisioningPolicy updatedPolicy = view.getDisplayProvisioningPolicy();
        // get the schedule view
        ProvisioningPolicyScheduleWithEnforcementView scheduleView = ProvisioningPolicyScheduleWithEnforcementView.getThisView(this.sessionWrapper);

        // get the new effective date
        AWPage page = ((WButton) ce.getSource()).getAWPage();
        Date scheduleDate = scheduleView.getSubmittedDate(page);
        // When the schedule page gives no date, the policy is scheduled for the current time.
        if (scheduleDate == null) {
            scheduleDate = new Date();
        }
        // get the enforcement model
        DefaultExtendedListModel enforcementModel = scheduleView.getEnforcementListModel();

        // if the model is not null, we should enforce options
        if (enforcementModel != null) {
            int index = enforcementModel.getMinSelectionIndex();

            // Index 0 in the enforcement list means save without enforcing. Any other index saves
            // and enforces the entire policy.
            if (index == 0) {
                updatedPolicy.savePolicy(scheduleDate);
            } else {
                updatedPolicy.saveAndEnforceEntirePolicy(scheduleDate);
            }
        }
        // if the model is null, we should only enforce for drafts of new
        // policies
        else {
            // When there is no enforcement list, only a draft of a new policy is saved with full
            // enforcement. A new policy that is not a draft, and any draft of an existing policy,
            // is only saved. This matches the cases where processPolicySubmissionRequest builds
            // the schedule view without enforcement options.
            if (updatedPolicy.isDraft() && !updatedPolicy.isDraftOfExistingPolicy()) {
                updatedPolicy.saveAndEnforceEntirePolicy(scheduleDate);
            } else {
                updatedPolicy.savePolicy(scheduleDate);
            }
        }
    }

    /**
     * After the prov policy details page is filled out, get the new adjustments
     * and prepare the schedule page for the submission.
     * 
     * @param page
     * @return forward url of the schedule view, or of the details page if the
     *         business unit does not exist
     * @throws ITIMUIException
     */
    private String processPolicySubmissionRequest(AWPage page) throws ITIMUIException {
        ProvisioningPolicy updatedPolicy = getUpdatedProvisioningPolicy(page);
        if (!validateBUExists(updatedPolicy)) {
            return setupInvalidBUMessage();
        }
        view.setDisplayProvisioningPolicy(updatedPolicy);

        // figure out the view to set based on policy draft characteristics
        boolean enforceOptions = true;

        // a draft of a new policy or a new policy gets no enforcement options, nor a preview of its change
        if ((updatedPolicy.isDraft() && !updatedPolicy.isDraftOfExistingPolicy()) || view.isNewPolicy()) {
            enforceOptions = false;
        }

        // create the view and set it
        ProvisioningPolicyScheduleWithEnforcementView scheduleView = new ProvisioningPolicyScheduleWithEnforcementView(sessionWrapper, locale, this, COMMAND_COMMIT_POLICY_SCHEDULE_SUBMIT, COMMAND_CANCEL_POLICY_SCHEDULE_SUBMIT, enforceOptions,
                enforceOptions ? new ProvisioningPolicyPreviewLaunchListener(java.util.Collections.singletonList(updatedPolicy), false) : null);
        scheduleView.set();

        // return the schedule view URL
        return scheduleView.getUrl();
    }

    /**
     * Copies the editable and visible attribute values from the page into the
     * displayed policy.
     * 
     * @param page
     * @return the updated policy
     */
    public ProvisioningPolicy getUpdatedProvisioningPolicy(AWPage page) {
        // Only attributes that are both editable and visible are read from the page. All others
        // keep the values already on the policy.
        ProvisioningPolicy updatedPolicy = view.getDisplayProvisioningPolicy();

        WTextEntry textComp = null;
        int index = 0;
        ProvisioningPolicyAttributeAccess policyAccess = view.getAttributeAccess();

        if (!policyAccess.isNameReadOnly() && policyAccess.isNameVisible()) {
            textComp = (WTextEntry) page.findComponentById(view.getNameId());
            String policyName = textComp.getText();
            updatedPolicy.setPolicyName(policyName);
        }

        if (!policyAccess.isCaptionReadOnly() && policyAccess.isCaptionVisible()) {
            textComp = (WTextEntry) page.findComponentById(view.getCaptionId());
            String caption = textComp.getText();
            updatedPolicy.setPolicyCaption(caption);
        }

        if (!policyAccess.isScopeReadOnly() && policyAccess.isScopeVisible()) {
            index = view.getScopeSelectedIndex();
            int scope = ProvisioningPolicy.ONELEVEL_SCOPE;

            // Scope index 0 means subtree; any other index means one level.
            if (index == 0) {
                scope = ProvisioningPolicy.SUBTREE_SCOPE;
            }
            updatedPolicy.setPolicyScope(scope);
        }

        if (!policyAccess.isDescriptionReadOnly() && policyAccess.isDescriptionVisible()) {
            WTextArea textarea = (WTextArea) page.findComponentById(view.getDescriptionId());
            String description = textarea.getText();
            updatedPolicy.setPolicyDescription(description);
        }

        if (!policyAccess.isStatusReadOnly() && policyAccess.isStatusVisible()) {
            index = view.getStatusSelectedIndex();
            boolean enabled = true;

            // Status index 1 disables the policy; any other index leaves it enabled.
            if (index == 1) {
                enabled = false;
            }
            updatedPolicy.setEnabled(enabled);
        }
        if (!policyAccess.isPriorityReadOnly() && policyAccess.isPriorityVisible()) {
            textComp = (WTextEntry) page.findComponentById(view.getPriorityId());
            String pString = textComp.getText();
            // A blank or non-numeric priority is not applied, so the policy keeps its current
            // priority.
            try {
                int priority = Integer.parseInt(pString);
                updatedPolicy.setPolicyPriority(priority);
            } catch (NumberFormatException e) {
                log.log(Level.WARNING, "Invalid policy priority: " + pString, e);
            }
        }

        if (!policyAccess.isKeywordsReadOnly() && policyAccess.isKeywordsVisible()) {
            textComp = (WTextEntry) page.findComponentById(view.getKeywordsId());
            String keywords = textComp.getText();
            updatedPolicy.setPolicyKeywords(keywords);
        }

        // The business unit is set only for new policies. An existing policy keeps its container.
        if (view.isNewPolicy()) {
            updatedPolicy.setPolicyContainer(view.getBusinessUnit());
        }

        if (!policyAccess.isMemberReadOnly() && policyAccess.isMemberVisible()) {

            ProvisioningPolicyMemberships updatedMembers = getUpdatedMemberships();
            updatedPolicy.setPolicyMemberships(updatedMembers);
        }

        if (!policyAccess.isEntitlementsReadOnly() && policyAccess.isEntitlementsVisible()) {
            Collection updatedEntitlements = getUpdatedEntitlements();
            updatedPolicy.setPolicyEntitlements(updatedEntitlements);
        }

        return updatedPolicy;
    }

    /**
     * Returns the entitlements held in the entitlement table model.
     * 
     * @return the entitlements.
     */
    private Collection getUpdatedEntitlements() {
        ItimExtendedTableModel entitlementsModel = view.getTableModelEntitlements();

        // Takes every row in the entitlement table, selected or not.
        Collection entitlements = entitlementsModel.getAllObjects();

        return entitlements;
    }

    /**
     * Updates the policy memberships from the selected member type and the
     * role table.
     * 
     * @return the updated memberships
     */
    private ProvisioningPolicyMemberships getUpdatedMemberships() {
        ProvisioningPolicyMemberships members = view.getPolicyMemberships();

        // Member type index 0 maps to type 2, index 1 to type 4, and any other index to type 3.
        // Only type 3 replaces the role memberships from the role table; the other types leave the
        // existing role memberships on the object.
        int index = view.getMemberTypeSelectedIndex();

        // if policies are not to be scoped...
        if (index == 0) {
            members.setMembershipType(2L);
        }
        // if policy is to be scoped by persons...
        else if (index == 1) {
            members.setMembershipType(4L);
        }
        // the policy is to be scoped by org role
        else {
            // set the scoping type for the policy
            members.setMembershipType(3L);

            // get the model
            ItimExtendedTableModel roleMemberModel = view.getTableModelRoles();

            // Takes every row in the role table, selected or not.
            Collection roles = roleMemberModel.getAllObjects();

            // set the roles in the memberships
            members.setRoleMemberships(roles);
        }
        return members;
    }

    /**
     * Sets up the business unit filter view for browsing business units.
     */
    private void processBrowseBURequest() throws ITIMUIException {
        // set up the business unit filter view
        BusinessUnitFilterView filterView = new BusinessUnitFilterView(sessionWrapper, locale);
        filterView.setTitle("MANAGE_POLICIES", "MANAGE_PROVISIONING_POLICY", "BUSINESS_UNIT_SEARCH");

        // set up the string for instructions on searchs
        filterView.setInstructionKey(NLSUtils.getInstruction(locale, "PROVISIONING_POLICY_DETAILS_BU_SEARCH"));
        filterView.setInstructionArgs(new String[] { NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });

        // we want to use our own find listener as well as select listener for this filter
        filterView.setFindListener(new BusinessUnitFilterFindListener(filterView));
        // The select command and the select link each get their own instance of the same listener.
        filterView.setSelectCommandInfos(new ProvisioningPolicyBUSelectListener(filterView), new ProvisioningPolicyBUSelectListener(filterView));

        // set up the instruction for the policy bu search result page
        filterView.getResultsView().setInstructionKey(NLSUtils.getInstruction(locale, "PROVISIONING_POLICY_DETAILS_BU_SEARCH_RESULTS"));
        // The filter view is cleared before its final setup and before it is set in the session.
        filterView.clearPage();
        filterView.doFinalSetup();
        filterView.set();
    }

    /**
     * Sets up the organizational role filter view for adding role members.
     */
    private void processAddRoleRequest() throws ITIMUIException {
        // set up the org role filter view
        OrgRoleFilterView filterView = new OrgRoleFilterView(sessionWrapper, locale);

        filterView.setTitle("MANAGE_POLICIES", "MANAGE_PROVISIONING_POLICY", "ORG_ROLE_MEMBER_SEARCH");

        // override help key
        filterView.setHelpKey("roleManageReadOnly");

        // set up the instruction for the role search
        filterView.setInstructionKey(NLSUtils.getInstruction(locale, "PROVISIONING_POLICY_DETAILS_ORG_ROLE_SEARCH"));
        filterView.setInstructionArgs(new String[] { NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });

        // we want to use business unit information for this filter
        filterView.setBusinessUnit(view.getBusinessUnit());
        // The role search is limited to the business unit chosen on the details page.
        filterView.setFindListener(new OrgRoleFilterFindListener(filterView));

        // results table should be multi select
        filterView.getResultsView().setSelectionMode("multiple");

        // set listeners for select command and select link
        filterView.setSelectCommandInfos(new ProvisioningPolicyOrgRoleSelectListener(filterView), new ProvisioningPolicyOrgRoleSelectListener(filterView));

        // set up the instruction for the set search result page
        filterView.getResultsView().setInstructionKey(NLSUtils.getInstruction(locale, "PROVISIONING_POLICY_DETAILS_ORG_ROLE_SEARCH_RESULTS"));

        // set up the container hyperlink cell
        HyperlinkTableCell[] linkCells = new HyperlinkTableCell[3];
        // Only the third results column gets a hyperlink cell. The null entries leave the other
        // columns as plain text.
        linkCells[2] = new HyperlinkTableCell(new OrgRoleContainerInfoListener(filterView.getResultsView().getTableModel(), filterView.getUrl()));
        filterView.getResultsView().setHyperlinkCells(linkCells);
        filterView.clearPage();
        filterView.doFinalSetup();
        // The operator is hidden after final setup and before the view is set.
        filterView.setOperatorVisible(false);
        filterView.set();
    }

    /**
     * Handle user selection on membership type.
     * 
     * @param ce
     */
    private void processMemberTypeSelection(CommandEvent ce) {
        WComponent selectedObj = (WComponent) ce.getSource();
        AWPage page = selectedObj.getAWPage();
        WComponent roleTable = page.findComponentById(view.getTableRoleTableId());

        int selectedIndex = view.getMemberTypeSelectedIndex();
        // Indexes 0 and 1 need no role table. Org role scoping also needs a business unit, so
        // without one the table stays hidden and an error is shown.
        if (selectedIndex == 0 || selectedIndex == 1) {
            // hide role table
            roleTable.setVisible(false);
        }
        // if owner scope by org role
        else if (null == view.getBusinessUnit()) {
            setMemberRequiresBUSelectionMsg(ce);
            roleTable.setVisible(false);
        }
        // if business unit already selected, show table
        else {
            roleTable.setVisible(true);
        }
    }

    /**
     * When a member type selection is made that requires bu, and that bu is not present, this method gets the membership
     * error set.
     * 
     * @param ce
     */
    private void setMemberRequiresBUSelectionMsg(CommandEvent ce) {
        // get the message box
        AWPage page = view.getThisViewAWPage();
        // The error goes to the members message box, and the message id is set to that box's id.
        String msgBoxId = view.getMembersId();
        WMessageBox msgBox = (WMessageBox) page.findComponentById(msgBoxId);

        // create a message info object
        CustomMessageInfo messageInfo = new CustomMessageInfo(ce.getTriggerContext().getLocale(), "ERROR_BU_EMPTY_POLICY_ENTITLEMENT_CREATE", UIMessageResources.class.getName(), null, 1, 0, null, false);

        messageInfo.setId(msgBoxId);

        // add it to the message box
        msgBox.addMessage(messageInfo);
    }

    /***************************************************************************
     * This method is used to setup a confirmation page with command and cancel buttons. The user will be warned that they
     * are overriding a previous draft, and be asked to confirm.
     * 
     * @param policyName
     *            the policy to override a draft for
     * @return URL to the confirmation page
     * @throws ITIMUIException
     */
    public String setupSaveAsDraftConfirmation(String policyName) throws ITIMUIException {
        // create a new map
        LinkedHashMap<String, ITIMListener> buttonMap = new LinkedHashMap<String, ITIMListener>();
        // add in the overwrite listener (this argument)
        buttonMap.put("SAVE_AS_DRAFT", this);

        // add in a new back listener to return to this page
        buttonMap.put("CANCEL", new BackListener("/jsp/policy/ProvisioningPolicyDetails.jsp"));

        // create the view
        ConfirmationView confirmationView = new ConfirmationView(sessionWrapper, locale, "MANAGE_POLICIES", "MANAGE_PROVISIONING_POLICY", buttonMap);

        // set up the confirmation message
        String[] args = { policyName };
        confirmationView.setConfirmationKey("PROVISIONING_POLICY_OVERRIDING_PREV_DRAFT");
        confirmationView.setConfirmationMessageArgs(args);

        // clear view and set it
        confirmationView.clearPage();
        confirmationView.set();

        return confirmationView.getUrl();
    }

    /**
     * This method generates a success message for an add, modify or save as draft task.
     * 
     * @param args
     * @param msgKey
     * @param requestStatus
     *            whether to offer the request status task
     * @return URL to the success page
     */
    private String setupSubmitSuccessPage(String[] args, String msgKey, boolean requestStatus) {
        SuccessView successView = new SuccessView(sessionWrapper, locale, "MANAGE_POLICIES", "MANAGE_PROVISIONING_POLICY");

        // set up for success message
        successView.setMessageProducer(this);
        successView.setSuccessMessageKey(msgKey);
        successView.setSuccessMessageArgs(args);

        // set up other task to return to
        LinkedHashMap<String, String> otherTaskMap = new LinkedHashMap<String, String>();
        // The manage policies task is always offered. The request status task is added only when
        // requestStatus is true.
        otherTaskMap.put("MANAGE_POLICIES-MANAGE_PROVISIONING_POLICIES", "MANAGE_MORE_PROVISIONING_POLICIES");
        if (requestStatus) {
            otherTaskMap.put("VIEW_REQUESTS-VIEW_ALL_OTHERS_REQUEST", "VIEW_REQUEST_STATUS");
        }
        successView.addOtherTasks(otherTaskMap);

        successView.clearPage();
        successView.set();

        return successView.getUrl();
    }

    /***************************************************************************
     * This method validates whether a policy has a valid container.
     * 
     * @param policy
     *            the updated policy
     * @return boolean
     * @throws ITIMUIException
     */
    private boolean validateBUExists(ProvisioningPolicy policy) throws ITIMUIException {
        // Returns exactly what the policy's own business unit check reports.
        if (!policy.validateBUExist()) {
            return false;
        }
        return true;
    }

    /***************************************************************************
     * This method handles the case where the supplied container does not exist
     * 
     * @return the url of the provisioning policy details view
     */
    private String setupInvalidBUMessage() {
        AWPage page = view.getThisViewAWPage();

        // put up the error in the container text box
        WTextEntry component = (WTextEntry) page.findComponentById(view.getBusinessUnitNameId());
        // Marks the business unit field with status 2 so that field carries the error.
        component.setStatus(2);

        // set the focus on the general tab
        WNotebook notebook = (WNotebook) page.findComponentById(view.getNotebookId());
        notebook.setCurrentPageIndex(0);

        // display the error in the general message box
        CustomMessageInfo messageInfo = new CustomMessageInfo(locale, "ERROR_BU_NOT_FOUND_POLICY_CREATE", UIMessageResources.class.getName(), super.getTmsId("ERROR_BU_NOT_FOUND_POLICY_CREATE"), 1, 0, null, false);
        // The message id matches the general message box so the error shows there.
        messageInfo.setId(view.getGeneralId());
        WMessageBox msgBox = (WMessageBox) page.findComponentById(view.getGeneralId());
        msgBox.addMessage(messageInfo);

        // The caller forwards back to the details page, where the error is now shown.
        return "/jsp/policy/ProvisioningPolicyDetails.jsp";
    }
}
