/*
 * Handles the OK and Cancel commands of the business-unit filter page that is opened from the
 * provisioning policy details page. On OK it takes the first selected business unit from the
 * filter results and checks that the displayed policy may be created there. If the check fails,
 * the user goes back to the filter page with an error. If it passes, the filter state is popped
 * and the unit is applied to the details view stored in the session under
 * "policy_provisioning_policy_details". A view without change authorization is rebuilt from the
 * page's current field values. Otherwise its existing widgets are updated in place, with read-only
 * and visible flags reset from the new attribute access.
 */
package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.ProvisioningPolicy;
import com.ibm.itim.ui.api.ProvisioningPolicyAttributeAccess;
import com.ibm.itim.ui.api.ProvisioningPolicyMemberships;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.customizer.widgets.WRadioButtonGroup;
import com.ibm.itim.ui.customizer.widgets.WTable;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.UIMessageResources;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WButton;
import com.ibm.psw.wcl.core.form.WTextArea;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ProvisioningPolicyBUSelectListener extends ITIMListener {
    
    /**
     * Filter view whose results table supplies the business unit the user picked.
     */
    private BusinessUnitFilterView view;
           
    /** A reference to this class' logger. */
    private static Logger log = Logger.getLogger(ProvisioningPolicyBUSelectListener.class.getPackage().getName());
    
    public ProvisioningPolicyBUSelectListener(BusinessUnitFilterView view) {
        this.view = view;
    }
    
    /**
     * Runs the inherited handling first, then the real work. An ITIMUIException is logged at
     * SEVERE and turned into a user message for the current locale. Other exceptions are not
     * caught here.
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
    
    /**
     * Forwards to a page chosen by the command name. Commands other than "command.ok" and
     * "command.cancel" leave forwardUrl null, so no forward is set.
     */
    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
        String forwardUrl = null;
        String action = ce.getCommandName();
        SessionWrapper wrapper = super.getSessionWrapper(ce.getTriggerContext());
        if ("command.ok".equals(action)) {
            // If the results view has no table model, selectedBU stays null. Otherwise the first
            // object from the selection's iterator is taken, and an empty selection would make
            // next() throw NoSuchElementException.
            ItimExtendedTableModel buModel = view.getResultsView().getTableModel();
            BusinessUnit selectedBU = null;
            if (buModel != null)
            {
                // An organization was found, which means we should populate the policy with this org.
                selectedBU = (BusinessUnit) buModel.getSelectedObjects().iterator().next();
            }
            // get the policy details view stored in the session
            ProvisioningPolicyDetailsView ppView = (ProvisioningPolicyDetailsView)wrapper.getAttribute(
                "policy_provisioning_policy_details");
            // The current business unit is captured before anything changes it; the same-parent
            // test further down compares against it.
            BusinessUnit oldBusinessUnit = (ppView != null) ? ppView.getBusinessUnit() : null; 
            // The next page to forward to
            if(ppView != null && !isCreateAthorizedForBU(ce, ppView,selectedBU))
            {
                // Sending the user back to the filter page shows the error that
                // isCreateAthorizedForBU just added to the "messagebox.filter" box.
                forwardUrl = "/jsp/container/business_unit_filter.jsp";
            }
            else
            {
                // Pop the state of the filter page
                sessionWrapper.popState();
                
                // With no details view in the session, forwardUrl stays null after the filter
                // state is popped, so no forward is set.
                if (ppView != null) {

                    // get page object
                    AWPage page = ppView.getThisViewAWPage();

                    // This flag picks how the new unit is applied: a view without change
                    // authorization is replaced by a fresh one, and an authorized view is edited
                    // in place.
                    boolean addAllowed = ppView.getChangeAuthorization();
                    if (!addAllowed)
                    {
                        // Copies what the user typed into the old page into the displayed policy
                        // before it moves to the new unit, so those edits carry over to the
                        // rebuilt view.
                        ProvisioningPolicy newPolicy = getUpdatedProvisioningPolicy(ppView,page);
                        newPolicy.setPolicyContainer(selectedBU);
                        // The replacement view is built around the updated policy, and the local
                        // variable now refers to it instead of the session copy.
                        ppView= new ProvisioningPolicyDetailsView(sessionWrapper, locale, newPolicy);
                        
                        // clear out the contents of the page
                        ppView.clearPage();
                        // The rebuilt view is marked authorized, so a later unit selection on it
                        // takes the in-place branch.
                        ppView.setChangeAuthorization(true);
                        ppView.set();
                        
                        // Passing true marks the policy as new in the view.
                        setPolicyDataToView(ppView,newPolicy, true);
                    }
                    else
                    {
                        // In-place path: the view, the displayed policy and the page text field
                        // all receive the new unit.
                        ppView.setBusinessUnit(selectedBU);

                        ProvisioningPolicy newPolicy = ppView.getDisplayProvisioningPolicy();
                        newPolicy.setPolicyContainer(selectedBU);

                        ProvisioningPolicyAttributeAccess access  = newPolicy.getAttributeAccess(true);
                        // Attribute access is recomputed after the container changes and stored on
                        // the view; refreshPageWithNewAccess applies it to the widgets.
                        ppView.setAttributeAccess(access);
                        
                        // set the business unit name in the page
                        WTextEntry buTextEntry = (WTextEntry)page.findComponentById(ppView.getBusinessUnitNameId()); 
                        buTextEntry.setText(selectedBU.getName());                        
                        
                        // Role data is kept only when an old unit exists and both units report
                        // equal parent organizations. With no old unit, or a different parent, the
                        // role table is cleared.
                        if (null != oldBusinessUnit && oldBusinessUnit.getParentOrganization().equals(selectedBU.getParentOrganization()))
                        {
                            //Do not change the role/role members if the new business unit is within the same parent org
                            refreshPageWithNewAccess(ppView, page, access, false);
                        }
                        else
                        {
                            //changing the parent organization of the business unit so we have to clear out the role/role members
                            refreshPageWithNewAccess(ppView, page, access, true);
                        }
                    }
                    // set default bu
                    modelFactory.getSystemInstance(sessionWrapper.getSession()).setDefaultBusinessUnit(selectedBU);                                        
                    
                    // Reached on both branches once a details view exists.
                    forwardUrl = "/jsp/policy/ProvisioningPolicyDetails.jsp";

                }
            }
        } else if ("command.cancel".equals(action)) {
            // Cancel pops the filter state and returns to the details page without touching the
            // policy or the view.
            sessionWrapper.popState();
            forwardUrl = "/jsp/policy/ProvisioningPolicyDetails.jsp";
        }
        
        // Forward if necessary
        if (forwardUrl != null) {
            // The forward is set only when a target was chosen above.
            super.setForward(ce, forwardUrl);
        }
    }
    
    /**
     * Looks up each details-page widget by its id from the view and casts it to the expected
     * widget type. It then applies the read-only and visible flags from access. A missing id or a
     * widget of another type would fail at that cast or call.
     */
    private void refreshPageWithNewAccess(ProvisioningPolicyDetailsView ppView, 
        AWPage page, ProvisioningPolicyAttributeAccess access, boolean isBusinessUnitChanged)
    {
        WTextEntry textEntry = (WTextEntry)page.findComponentById(ppView.getNameId());
        textEntry.setReadOnly(access.isNameReadOnly());
        textEntry.setVisible(access.isNameVisible());

        textEntry = (WTextEntry)page.findComponentById(ppView.getCaptionId());
        textEntry.setReadOnly(access.isCaptionReadOnly());
        textEntry.setVisible(access.isCaptionVisible());
        // Caption text is blanked whenever the field is hidden or read-only, so no previous value
        // remains on the page.
        if (!access.isCaptionVisible() || access.isCaptionReadOnly()) textEntry.setText("");

        WRadioButtonGroup radioButton = (WRadioButtonGroup)page.findComponentById(ppView.getScopeRadioButtonId());
        radioButton.setEnabled(!access.isScopeReadOnly() && access.isScopeVisible());
        // A disabled radio group is reset to its first option, so the group never keeps a choice
        // the user can no longer change. The same reset follows for status and member type.
        if (!radioButton.isEnabled()) radioButton.setSelectedIndex(0);
        radioButton.setVisible(access.isScopeVisible());

        WTextArea textArea = (WTextArea) page.findComponentById(ppView.getDescriptionId());
        textArea.setReadOnly(access.isDescriptionReadOnly());
        textArea.setVisible(access.isDescriptionVisible());
        if (!access.isDescriptionVisible() || access.isDescriptionReadOnly()) textArea.setText("");

        radioButton = (WRadioButtonGroup)page.findComponentById(ppView.getStatusRadioButtonId());
        radioButton.setEnabled(!access.isStatusReadOnly() && access.isStatusVisible());
        if (!radioButton.isEnabled()) radioButton.setSelectedIndex(0);
        radioButton.setVisible(access.isStatusVisible());

        textEntry = (WTextEntry) page.findComponentById(ppView.getPriorityId());
        textEntry.setReadOnly(access.isPriorityReadOnly());
        textEntry.setVisible(access.isPriorityVisible());

        textEntry = (WTextEntry) page.findComponentById(ppView.getKeywordsId());
        textEntry.setReadOnly(access.isKeywordsReadOnly());
        textEntry.setVisible(access.isKeywordsVisible());
        if (!access.isKeywordsVisible() || access.isKeywordsReadOnly()) textEntry.setText("");

        radioButton = (WRadioButtonGroup) page.findComponentById(ppView.getMemberTypeGroupId());
        radioButton.setEnabled(!access.isMemberReadOnly() && access.isMemberVisible());
        if (!radioButton.isEnabled()) radioButton.setSelectedIndex(0);
        radioButton.setVisible(access.isMemberVisible());

        // the role membership table
        WTable table = (WTable) page.findComponentById(ppView.getTableRoleTableId());
        table.setVisible(ppView.getTableRoleTableVisibility());
        // The table's selection mode is picked by whether members are read-only, and the table's
        // visibility comes from the view rather than from access.
        table.setSelectionMode(access.isMemberReadOnly() ? -1 : 2);

        // the role table model
        ItimExtendedTableModel roleTable = (ItimExtendedTableModel)sessionWrapper.getAttribute(ppView.getTableModelRolesId());
        //Clear the role/role members list if the parent organization of the new business unit is different.
        if (null != roleTable && isBusinessUnitChanged)
            roleTable.clear();
        
        // the table add button
        WButton button = (WButton) page.findComponentById(ppView.getAddRoleId());
        // Adding roles is disabled whenever members are read-only.
        button.setEnabled(!access.isMemberReadOnly());

        // message box 
        WMessageBox msgBox = (WMessageBox) page.findComponentById(ppView.getEntitlementsId());        
        // Any messages in the entitlements message box are cleared.
        msgBox.removeAllMessages();

        // the entitlements
        table = (WTable) page.findComponentById(ppView.getTableEntitlementTableId());
        table.setVisible(access.isEntitlementsVisible());
        button = (WButton) page.findComponentById(ppView.getLoadCreateId());
        button.setEnabled(!access.isEntitlementsReadOnly());
    }
      
    /**
     * Two checks are run on the displayed policy: create rights in bu, then write access to
     * required attributes on add. The error key records which check failed. For example, creation
     * allowed but no required-attribute access gives allowed false and the
     * "_NO_REQUIRED_ATTR_ACCESS_GRANTED" key. On failure, a message with bu's name as its argument
     * goes into the filter page's message box.
     */
    private boolean isCreateAthorizedForBU(CommandEvent ce, ProvisioningPolicyDetailsView ppView, BusinessUnit bu)
        throws ITIMUIException 
    {              
        ProvisioningPolicy policy = ppView.getDisplayProvisioningPolicy();     
        String msgKey = "ERROR_POLICY_ADD_NOT_AUTHORIZED";
        boolean allowed = policy.isCreateAllowed(bu);
        if (allowed && !policy.writeAccessGrantedForReqAttrsOnAdd(bu))
        {
            allowed = false;
            msgKey = "ERROR_POLICY_ADD_NOT_AUTHORIZED_NO_REQUIRED_ATTR_ACCESS_GRANTED";
        }
        
        if (!allowed)
        {
            // The command source is cast to a button, so this lookup relies on the event coming
            // from a WButton on the filter page.
            AWPage page = ((WButton)ce.getSource()).getAWPage();
            WMessageBox msgBox = (WMessageBox)page.findComponentById("messagebox.filter");
            
            // Build message to display
            CustomMessageInfo messageInfo = new CustomMessageInfo(
                ce.getTriggerContext().getLocale(), 
                msgKey,
                UIMessageResources.class.getName(),
                null,
                1, 
                0,
                new String [] { bu.getName() },
                false
            );
            
            // The message takes the id of the box it is shown in.
            messageInfo.setId("messagebox.filter");
            msgBox.addMessage(messageInfo);
        }
        return allowed;
    }


    /**
     * Return the displayed policy after updating it with the page data.
     * 
     * @param nextPageView    A reference to the next page view.
     * @param page            The page object containing the data
     * 
     * @return ProvisioningPolicy object containing the data
     */
    public ProvisioningPolicy getUpdatedProvisioningPolicy(ProvisioningPolicyDetailsView nextPageView, AWPage page) {

         // Fields are written onto the view's displayed policy object itself, and that same object
         // is returned.
         ProvisioningPolicy updatedPolicy = nextPageView.getDisplayProvisioningPolicy();
 
         // get name
         WTextEntry textComp = (WTextEntry)page.findComponentById(nextPageView.getNameId());
         String policyName = textComp.getText();
         updatedPolicy.setPolicyName(policyName);
         // get caption
         textComp = (WTextEntry)page.findComponentById(nextPageView.getCaptionId());
         String caption = textComp.getText();
         updatedPolicy.setPolicyCaption(caption);
 
         // get scope
         int index = nextPageView.getScopeSelectedIndex();
         int scope = ProvisioningPolicy.ONELEVEL_SCOPE;
         // Only index 1 means subtree scope; any other index, for example 0, gives one-level
         // scope.
         if (index == 1) scope = ProvisioningPolicy.SUBTREE_SCOPE;
         updatedPolicy.setPolicyScope(scope);
 
         // get description
         WTextArea textarea = (WTextArea)page.findComponentById(nextPageView.getDescriptionId());
         String description = textarea.getText();
         updatedPolicy.setPolicyDescription(description);
 
         // get enabled status
         index = nextPageView.getStatusSelectedIndex();
         boolean enabled = true;
         // Only index 1 marks the policy disabled; any other index leaves it enabled.
         if (index == 1) enabled = false;
         updatedPolicy.setEnabled(enabled);
          
         // get priority
         textComp = (WTextEntry)page.findComponentById(nextPageView.getPriorityId());
         String pString = textComp.getText();
         // The priority text must parse as an int, for example "5". Otherwise the policy keeps
         // its current priority.
         try {
             int priority = Integer.parseInt(pString);
             updatedPolicy.setPolicyPriority(priority);
         } catch (NumberFormatException e) {
             // The bad value is logged only at FINE and is not reported to the user.
             log.log(Level.FINE, "priority not numeric: " + pString, e);
         }
 
         // get keywords
         textComp = (WTextEntry)page.findComponentById(nextPageView.getKeywordsId());
         String keywords = textComp.getText();
         updatedPolicy.setPolicyKeywords(keywords);
 
         // get memberships
         ProvisioningPolicyMemberships updatedMembers = getUpdatedMemberships(nextPageView);
         updatedPolicy.setPolicyMemberships(updatedMembers);
     
         // get entitlements
         Collection updatedEntitlements = getUpdatedEntitlements(nextPageView);
         updatedPolicy.setPolicyEntitlements(updatedEntitlements);
 
 
         // return the policy with the new data
         return updatedPolicy;
     }
    
    /**
     * Return a ProvisioningPolicyMemberships object containing the table data.
     * 
     * @param nextPageView    A reference to the next page view.
     * 
     * @return ProvisioningPolicyMemberships object containing the table data.
     */
    private ProvisioningPolicyMemberships getUpdatedMemberships(ProvisioningPolicyDetailsView nextPageView) 
    {
        // The view's own memberships object is updated in place and returned.
        ProvisioningPolicyMemberships members = nextPageView.getPolicyMemberships();
 
        // check for member scope
        int index = nextPageView.getMemberTypeSelectedIndex();
        // Index 0 sets membership type 2L, index 1 sets 4L, and any other index sets 3L. Only that
        // last case copies the role table's rows into the memberships.
        if (index == 0)
        {
            members.setMembershipType(2L);
        }
        else if (index == 1)
        {
            members.setMembershipType(4L);            
        }
        else
        {
            // selected roles
            members.setMembershipType(3L);
            
            // get new membership roles
            ItimExtendedTableModel roleMemberModel = nextPageView.getTableModelRoles();
            Collection roles = roleMemberModel.getAllObjects();
            members.setRoleMemberships(roles);
        }
        return members;
    }

    /**
     * Return a Collection of entitlements data.
     * 
     * @param nextPageView    A reference to the next page view.
     * 
     * @return Collection of entitlements data.
     */
    private Collection getUpdatedEntitlements(ProvisioningPolicyDetailsView nextPageView) 
    {      
        // get entitlements from the model
        ItimExtendedTableModel entitlementsModel = nextPageView.getTableModelEntitlements();
        // The entitlements are every row held by the view's entitlements table model, whether or
        // not it is selected.
        Collection entitlements = entitlementsModel.getAllObjects();           
        return entitlements;            
    }
    
    /**
     * Copies each policy field into the view so the rebuilt page shows the policy's current
     * values.
     */
    private void setPolicyDataToView(ProvisioningPolicyDetailsView nextPageView, 
                                             ProvisioningPolicy policy, boolean isNewPolicy) 
        throws ITIMUIException
    {
        // set the ppview with the new policy data
        nextPageView.setDisplayProvisioningPolicy(policy);
    
        nextPageView.setIsNewPolicy(isNewPolicy);
        nextPageView.setName(policy.getPolicyName());
        nextPageView.setCaption(policy.getPolicyCaption());
        nextPageView.setDescription(policy.getPolicyDescription());
        
        nextPageView.setScope(policy.getPolicyScope());
        nextPageView.setEnableStatus(policy.isEnabled());
        // The numeric priority is turned into text for the entry field, for example 5 becomes "5".
        // getUpdatedProvisioningPolicy parses it back.
        nextPageView.setPriority("" + policy.getPolicyPriority());
        nextPageView.setKeywords(policy.getPolicyKeywords());
        // The view's business unit is taken from the policy container, which the caller has
        // already set to the selected unit.
        nextPageView.setBusinessUnit(policy.getPolicyContainer());
        nextPageView.setPolicyMemberships(policy.getPolicyMemberships());
        nextPageView.setPolicyEntitlements(policy.getPolicyEntitlements());
    }    
}
