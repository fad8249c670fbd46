/*
 * Handles the business unit picker opened while creating an organizational role and writes the
 * choice into the shared OrgRoleCreateView. commandPerformed clears the picker's message box and
 * delegates to safeCommandPerformed. An ITIMUIException from there is logged, shown, and sends the
 * user back to the picker page. On "command.ok" a new unit is kept only if the current role type,
 * or failing that the other type, may be created there. Each check flips the dynamic flag on both
 * the role and the view. Every path that forwards to the create page first pops the session state.
 */
package com.ibm.itim.ui.listener.role;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.role.OrgRoleCreateView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.components.wizard.WWizard;
import com.ibm.psw.wcl.components.wizard.WWizardStep;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class OrgRoleSelectBusinessUnitListener extends ITIMListener {

    private static Logger logger = Logger.getLogger(OrgRoleSelectBusinessUnitListener.class.getPackage().getName());

    private OrgRoleCreateView view;

    /**
     * Wizard indexes: STEP_ONE is the step that may hold a member substep, and STEP_ZERO is that
     * substep.
     */
    final int STEP_ZERO = 0;
    final int STEP_ONE = 1;
    final int STEP_TWO = 2;

    public OrgRoleSelectBusinessUnitListener(OrgRoleCreateView view) {
        super();
        this.view = view;
    }

    public void commandPerformed(CommandEvent ce) {
        try {
            super.commandPerformed(ce);

            BusinessUnitFilterView filterView = (BusinessUnitFilterView) sessionWrapper.getAttribute("policy_business_unit");
            if (filterView != null) {
                WMessageBox messageBox = (WMessageBox) filterView.getMessageBox();
                // Emptied before handling so that the box shows only this command's messages,
                // including an error added by the catch block below.
                if (messageBox != null) {
                    super.addConsumer(messageBox);
                    messageBox.removeAllMessages();
                }
            }

            safeCommandPerformed(ce);
        } catch (ITIMUIException e) {
            logger.log(Level.SEVERE,e.getMessageKey(), e);
            addMessageInfoForException(e, locale);
            super.setForward(ce, "/jsp/container/business_unit_filter.jsp");
        }
    }

    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
        BusinessUnitFilterView businessUnitView = (BusinessUnitFilterView) sessionWrapper.getAttribute("policy_business_unit");
        String commandName = ce.getCommandName();
        if ("command.ok".equalsIgnoreCase(commandName)) {
            if (businessUnitView != null) {
                // The table model is looked up in the session by the results view's model id.
                ItimExtendedTableModel businessUnitTableModel = (ItimExtendedTableModel) sessionWrapper.getAttribute(businessUnitView
                        .getResultsView().getTableModelId());

                Collection resultList = null;

                BusinessUnit selectedBU = null;
                if (businessUnitTableModel != null) {
                    // An empty selection leaves selectedBU null.
                    Iterator selectedIterator = businessUnitTableModel.getSelectedObjects().iterator();
                    if (selectedIterator.hasNext()) {
                        selectedBU = (BusinessUnit) selectedIterator.next();
                    }
                }

                if (selectedBU != null) {
                    BusinessUnit oldBusinessUnit = this.view.getBusinessUnit();

                    // Only a first or changed choice is processed. Picking the unit already on the
                    // view just returns to the create page.
                    if (oldBusinessUnit == null
                        || (oldBusinessUnit != null && oldBusinessUnit.equals(selectedBU) == false)) {
                        // update role's business unit.
                        this.view.setBusinessUnit(selectedBU);

                        // 1 = dynamic role, 0 = static role
                        int roleType;

                        if (view.isDynamic()) {
                            roleType = 1;
                        } else {
                            roleType = 0;
                        }

                        // check new BU's authority to the new dynamic role type
                        if (this.view.getRole().isCreateAllowed(roleType)
                            && ((view.isDynamic() == false && view.isNameReadOnly() == false && view.isNameVisible())
                            || (view.isDynamic() && view.isNameReadOnly() == false && view.isNameVisible() && view
                                .isDefinationReadOnly() == false && view.isDefinationVisible()))) {

                            // Reached when the new unit allows creating the current type and the
                            // name field is editable and visible, plus, for a dynamic role, the
                            // definition field too.
                            this.view.getBusinessUnitTextBox().setText(selectedBU.getName());

                            // load ACIs for rule definition and owner
                            if (this.view.isDynamic()) {
                                OrgRoleListenerUtils.evaluateACIForDynamicRole(this.view);
                            } else {
                                OrgRoleListenerUtils.evaluateACIForStaticRole(this.view);
                                // Verify if org contianer changed
                                if (oldBusinessUnit != null && oldBusinessUnit.getParentOrganization().equals(
                                    selectedBU.getParentOrganization()) == false) {
                                    // A static role moved to a unit under a different parent
                                    // organization loses the members and owners picked earlier. A
                                    // move within the same parent, or with no earlier unit, keeps
                                    // them.
                                    removeMembersAddedPreviously();
                                    this.view.clearOwners();
                                }
                            }

                            // The role type selector is enabled only when the opposite type may
                            // also be created in the new unit.
                            boolean selection = enableRoleSelection(roleType);
                            this.view.setRoleTypeSelectionReadOnly(selection);
                            this.view.getRoleTypeOptionButton().setEnabled(selection);
                            this.view.getRoleTypeOptionButton().setDirty(true);

                            sessionWrapper.popState();

                            // The chosen unit also becomes the default business unit of this
                            // session's system instance.
                            modelFactory.getSystemInstance(sessionWrapper.getSession()).setDefaultBusinessUnit(selectedBU);

                            super.setForward(ce, this.view.getUrl());
                        }
                        // check the authority of the switch role type to new BU
                        else if (isSwitchRoleAllowed(roleType)) {

                            // The current type is not allowed but the other is.
                            // isSwitchRoleAllowed has already flipped the role and view to it, so
                            // only the text box and dirty flag change here.
                            this.view.getBusinessUnitTextBox().setText(selectedBU.getName());
                            this.view.getRoleTypeOptionButton().setDirty(true);

                            sessionWrapper.popState();

                            modelFactory.getSystemInstance(sessionWrapper.getSession()).setDefaultBusinessUnit(selectedBU);

                            super.setForward(ce, this.view.getUrl());
                        } else {
                            // Neither type is allowed, so the previous unit is restored before
                            // throwing, and commandPerformed shows the error on the picker page.
                            this.view.setBusinessUnit(oldBusinessUnit);
                            throw new ITIMUIException("ERROR_ORG_ROLE_AUTHORIZATION");
                        }
                    } else {
                        sessionWrapper.popState();
                        super.setForward(ce, this.view.getUrl());
                    }
                }
            }
        } else {
            // Any command other than "command.ok" cancels: it pops the state, clears the picker
            // page and shows the create page again.
            sessionWrapper.popState();
            if (businessUnitView != null) {
                businessUnitView.clearPage();
            }
            super.setForward(ce, this.view.getUrl());
        }
    }

    /**
     * Tells whether the type opposite to roleType could be created. Role and view are flipped to
     * that type for the check and always set back. Example: roleType 1 tests isCreateAllowed(0)
     * with the static field rules and then restores dynamic.
     */
    private boolean enableRoleSelection(int roleType) throws ITIMUIException {
        boolean result = false;
        // update the authority on the new business unit based on the role type
        if (roleType == 1) {
            this.view.getRole().setDynamic(false);
            this.view.setDynamic(false);
            result = this.view.getRole().isCreateAllowed(0) && view.isNameReadOnly() == false
                && view.isNameVisible();
            this.view.getRole().setDynamic(true);
            this.view.setDynamic(true);
        } else {
            this.view.getRole().setDynamic(true);
            this.view.setDynamic(true);
            result = this.view.getRole().isCreateAllowed(1) && view.isNameReadOnly() == false
                && view.isNameVisible() && view.isDefinationReadOnly() == false && view.isDefinationVisible();
            this.view.getRole().setDynamic(false);
            this.view.setDynamic(false);
        }
        return result;
    }

    /**
     * Unlike enableRoleSelection, on success the role and view stay on the other type and
     * setupRoleSwitch prepares the view for it; on failure both are set back. Example: a dynamic
     * role (1) becomes static (0) when static creation and an editable, visible name are allowed.
     */
    private boolean isSwitchRoleAllowed(int roleType) throws ITIMUIException {
        boolean result = false;
        if (roleType == 1) {
            this.view.getRole().setDynamic(false);
            this.view.setDynamic(false);

            if (this.view.getRole().isCreateAllowed(0) && view.isNameReadOnly() == false
                && view.isNameVisible()) {

                result = true;

                OrgRoleListenerUtils.setupRoleSwitch(0, this.view, sessionWrapper, locale);
            } else {
                this.view.getRole().setDynamic(true);
                this.view.setDynamic(true);
            }
        } else {
            this.view.getRole().setDynamic(true);
            this.view.setDynamic(true);
            if (this.view.getRole().isCreateAllowed(1) && view.isNameReadOnly() == false
                && view.isNameVisible() && view.isDefinationReadOnly() == false && view.isDefinationVisible()) {

                result = true;

                OrgRoleListenerUtils.setupRoleSwitch(1, this.view, sessionWrapper, locale);
            } else {
                this.view.getRole().setDynamic(false);
                this.view.setDynamic(false);
            }
        }
        return result;
    }

    /**
     * Reset adding member substep and clear member table model.
     *
     */

    public void removeMembersAddedPreviously() {
        // Acts only when the wizard exists and STEP_ONE has substeps. It then hides, blanks and
        // removes the first substep, enables finish and empties the membership table model;
        // without substeps nothing is cleared.
        WWizard createRoleWizard = this.view.getRoleWizard();
        if (createRoleWizard != null) {
            if (createRoleWizard.getStepAt(STEP_ONE).hasSubSteps()) {
                WWizardStep substep = createRoleWizard.getStepAt(STEP_ONE).getSubStepAt(STEP_ZERO);
                substep.setTabText("");
                substep.setVisible(false);
                createRoleWizard.getInputComponent("finish").setEnabled(true);
                createRoleWizard.getStepAt(STEP_ONE).removeSubStepAt(STEP_ZERO);
                // reset membership selection table.
            ItimExtendedTableModel membershipTableModel = this.view.getMembershipTableModel();
            if (membershipTableModel != null) {
                	membershipTableModel.clear(); }
            }
        }
    }
}
