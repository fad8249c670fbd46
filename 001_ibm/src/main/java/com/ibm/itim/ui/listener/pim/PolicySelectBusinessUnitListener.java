package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.pim.SharedAccessPolicy;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyDetailsView;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyEntitlementCredSearchView;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyEntitlementDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listener handling onclick events of the select business unit page.
 * <p>
 */
public class PolicySelectBusinessUnitListener extends ITIMListener {

    private static final long serialVersionUID = -8060816955044756275L;
    private static Logger logger = Logger.getLogger(PolicySelectBusinessUnitListener.class.getName());
    private SharedAccessPolicyDetailsView view;

    public PolicySelectBusinessUnitListener(SharedAccessPolicyDetailsView view) {
        this.view = view;
    }

    public void commandPerformed(CommandEvent ce) {

        try {

            // Old messages in the filter view are cleared before the command runs. Messages from a
            // previous invalid search are therefore not shown again.
            super.commandPerformed(ce);
            // clearing message box, so that we can get rids of all previous invalid search criteria
            BusinessUnitFilterView filterView = (BusinessUnitFilterView) this.sessionWrapper
                    .getAttribute("policy_business_unit");
            if (filterView != null) {
                WMessageBox messageBox = filterView.getMessageBox();
                if (messageBox != null) {
                    super.addConsumer(messageBox);
                    messageBox.removeAllMessages();
                }
            }
            safeCommandPerformed(ce);

        } catch (ITIMUIException e) {

            logger.log(Level.SEVERE, e.getMessageKey(), e);
            addMessageInfoForException(e, locale);
            // add all messages to the view and go forward
            super.setForward(ce, "/jsp/container/business_unit_filter.jsp");
        }

    }

    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {

        BusinessUnitFilterView businessUnitView = (BusinessUnitFilterView) this.sessionWrapper
                .getAttribute("policy_business_unit");
        String commandName = ce.getCommandName();

        if ("command.ok".equalsIgnoreCase(commandName)) {

            // With no filter view in the session, OK behaves like cancel: the state is popped and
            // the user goes back.
            if (businessUnitView != null) {

                ItimExtendedTableModel businessUnitTableModel = (ItimExtendedTableModel) this.sessionWrapper
                        .getAttribute(businessUnitView.getResultsView().getTableModelId());
                BusinessUnit selectedBU = null;
                if (businessUnitTableModel != null) {
                    // get selected objects businessUnit from the given business unit table model.
                    selectedBU = getSelectedBusinessUnit(businessUnitTableModel);
                }

                if (selectedBU != null) {

                    // The current business unit and policy are read before setBusinessUnit
                    // replaces them, because the change check and the ACI check both need the old
                    // values.
                    BusinessUnit currentBU = this.view.getBusinessUnit();
                    SharedAccessPolicy currentPolicy = this.view.getDisplayPolicy();

                    // store in the view
                    this.view.setBusinessUnit(selectedBU);

                    // display
                    this.view.getBusinessUnitTextBox().setText(selectedBU.getName());

                    // check if the user has permission to add/modify in the given container...
                    if (currentBU == null || !selectedBU.getId().equals(currentBU.getId())) {

                        // Authorization is evaluated again only when there was no business unit
                        // before or the id changed. Choosing the same unit again keeps the
                        // existing result.
                        this.view.setChangeAuthorization(this.evaluateACI(currentPolicy));
                    }

                    // Also update the business unit for the entitlement criteria and the credential search page:

                    // Update the BU in the entitlement criteria page:
                    SharedAccessPolicyEntitlementDetailsView entitlementDetailsView = (SharedAccessPolicyEntitlementDetailsView) this.sessionWrapper
                            .getAttribute("view.sap.entitelemnts.details");
                    // The entitlement details page and the credential search page are updated only
                    // if they are already in the session.
                    if (entitlementDetailsView != null) {
                        entitlementDetailsView.setBusinessUnit(selectedBU);
                    }

                    SharedAccessPolicyEntitlementCredSearchView entitlementCredSearchView = (SharedAccessPolicyEntitlementCredSearchView) this.sessionWrapper
                            .getAttribute("view.sap_entitlement_search");
                    if (entitlementCredSearchView != null) {
                        entitlementCredSearchView.setScopedByBusinessUnit(selectedBU);
                    }

                }
            }

            // pop the last view from the session queue
            this.sessionWrapper.popState();
            // clear the business unit search view:
            if (businessUnitView != null) {
                // Both branches pop the session state, clear the filter view and forward to the
                // policy view's URL. OK first applies the selection.
                businessUnitView.clearPage();
            }
            // redirect to view
            super.setForward(ce, this.view.getUrl());

        } else {

            // pop the last view from the session queue
            this.sessionWrapper.popState();
            // clear the business unit search view:
            if (businessUnitView != null) {
                businessUnitView.clearPage();
            }
            // redirect to view
            super.setForward(ce, this.view.getUrl());
        }

    }

    /**
     * Only the first selected object is used. Returns null when no row is selected.
     */
    private BusinessUnit getSelectedBusinessUnit(ItimExtendedTableModel businessUnitTableModel) {

        // get selected BusinessUnit from the given business unit table model.
        Iterator<?> selected = businessUnitTableModel.getSelectedObjects().iterator();
        return selected.hasNext() ? (BusinessUnit) selected.next() : null;
    }

    /**
     * A new policy is checked for add permission. An existing policy is checked for moving to
     * another business unit, using the policy as it was before the change.
     */
    private boolean evaluateACI(SharedAccessPolicy currentPolicy) throws ITIMUIException {

        SAPolicyHelper helper = new SAPolicyHelper();

        if (this.view.isNewPolicy()) {

            return helper.evaluateAddACI(this.view, this.locale);

        } else {

            return helper.evaluatePolicyBUChangeACI(this.view, this.locale, currentPolicy);
        }
    }

}
