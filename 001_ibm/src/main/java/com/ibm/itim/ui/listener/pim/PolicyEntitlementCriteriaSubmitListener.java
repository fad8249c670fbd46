/*
 * Handles the submit and cancel buttons of the add or edit entitlement page. The policy details
 * view is read from the session under "policy_provisioning_policy_details", and its URL is the
 * default forward target. Submit runs processOKClick, which either restores an all-entitlement
 * selection and returns an error page URL, or saves the entitlement into the policy details view's
 * entitlements table and returns to that view. Cancel only clears the entitlement page, and any
 * other command simply forwards. An ITIMUIException is logged and its message recorded, and the
 * request is forwarded back to the entitlement details JSP.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.pim.SAPolicyEntitlement;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.resources.UITextResources;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyDetailsView;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyEntitlementDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WComboBox;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listener handling onclick events submit button or cancel in add or edit entitlement page.
 * <p>
 */
public class PolicyEntitlementCriteriaSubmitListener extends ITIMListener {

    /**
     * Message key shown when the all-entitlement check box was cleared on an entitlement that is
     * still flagged as an all-entitlement.
     */
    private static final String ALL_ENTITLEMENT_IS_UNCHECKED = "ALL_ENTITLEMENT_IS_UNCHECKED";

    private static final long serialVersionUID = 6472695121087436782L;

    private static Logger logger = Logger.getLogger(PolicyEntitlementCriteriaSubmitListener.class.getName());

    private SharedAccessPolicyEntitlementDetailsView view;

    public PolicyEntitlementCriteriaSubmitListener(SharedAccessPolicyEntitlementDetailsView view) {
        this.view = view;
    }

    public void commandPerformed(CommandEvent ce) {

        try {

            super.commandPerformed(ce);
            safeCommandPerformed(ce);

        } catch (ITIMUIException e) {

            logger.log(Level.SEVERE, e.getMessageKey(), e);

            addMessageInfoForException(e, locale);
            // add all messages to the view and go forward
            super.setForward(ce, "/jsp/pim/sa_policy_entitlement_details.jsp");
        }

    }

    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {

        // get sharedAccessPolicyDetailsView
        SharedAccessPolicyDetailsView policyDetailsView = (SharedAccessPolicyDetailsView) this.sessionWrapper
                .getAttribute("policy_provisioning_policy_details");
        String commandName = ce.getCommandName();

        // calculate forward URL
        String forwardUrl = policyDetailsView.getUrl();

        // forwardUrl starts as the policy details URL, so cancel and unmatched commands return
        // there; only the submit path can replace it, with whatever processOKClick returns.
        if (commandName.equals(this.view.getSubmitButtonName())) {
            forwardUrl = this.processOKClick(ce, policyDetailsView);
        } else if (commandName.equals(this.view.getCancelId())) {
            // Cancel discards the edits on the entitlement page and leaves the entitlements table
            // unchanged.
            this.view.clearPage();
        }

        super.setForward(ce, forwardUrl);
    }

    /**
     * A negative selected index from the view means the entitlement is appended as a new row;
     * otherwise the row at that index is replaced. Returns the policy details URL on success, or
     * the URL from SAPolicyHelper when the all-entitlement check fails.
     */
    private String processOKClick(CommandEvent ce, SharedAccessPolicyDetailsView policyDetailsView) {

        // get the Entitlements table model
        ItimExtendedTableModel entitlementsModel = policyDetailsView.getTableModelEntitlements();
        // get entitlement data from SharedAccessPolicyEntitlementDetailsView
        SAPolicyEntitlement entitlement = view.getUpdatedEntitlement();
        // index of selected entitlement
        int selectedEntitlementIndex = view.getEntitlementSelectedIndex();

        // When the entitlement is still flagged as an all-entitlement but its check box is
        // cleared, the page is put back into the all-entitlement state and an error is shown
        // instead of saving.
        if (entitlement.isAllEntitlement()
                && !this.view.getEntitlementCriteriaSubView().getEntitlementAllCheckBox().isChecked()) {

            WTextEntry entName = this.view.getEntitlementCriteriaSubView().getEntitlementNameTextBox();
            WTextEntry userId = this.view.getEntitlementCriteriaSubView().getUserIDTextBox();
            WTextEntry poolName = this.view.getEntitlementCriteriaSubView().getPoolNameTextBox();
            WTextEntry svcgroup = this.view.getEntitlementCriteriaSubView().getServiceGroupTextBox();
            WTextEntry svcname = this.view.getEntitlementCriteriaSubView().getServiceNameTextBox();
            WComboBox svcType = this.view.getEntitlementCriteriaSubView().getServiceTypeComboBox();
            int targetTypeIdx = this.view.getEntitlementCriteriaSubView().getTargetTypeSelectedIndex();

            String allEntName = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(),
                    "ALL_CREDENTIALS_ENTITLEMENT");
            String msgToken = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "ALL_CREDENTIALS");
            // Target type index 1 selects the credential pool labels; every other index keeps the
            // credential labels.
            if (targetTypeIdx == 1) {
                allEntName = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(),
                        "ALL_CREDENTIAL_POOLS_ENTITLEMENT");
                msgToken = NLSUtils.getLocalizedString(locale, UITextResources.class.getName(), "ALL_CREDENTIAL_POOLS");
            }

            // The entitlement name is reset to the localized all-entitlement label, and every
            // criteria field is disabled again to match the re-checked box.
            entName.setText(allEntName);

            this.view.getEntitlementCriteriaSubView().getEntitlementAllCheckBox().setChecked(true);
            userId.setEnabled(false);
            poolName.setEnabled(false);
            svcgroup.setEnabled(false);
            svcname.setEnabled(false);
            svcType.setEnabled(false);
            entName.setEnabled(false);

            // On this path the entitlements table is not changed, and the message uses msgToken as
            // its argument.
            return (new SAPolicyHelper()).setupEntitlementErrorMsg(ce, this.view, 2,
                    ALL_ENTITLEMENT_IS_UNCHECKED, new String[] { msgToken });
        }

        // add entitlement
        if (selectedEntitlementIndex < 0) {

            // entitlement data
            Object[] row = { entitlement.getName(locale), entitlement.getTypeLabel(locale),
                    entitlement.getServiceName() };

            // save
            entitlementsModel.addRow(row, (Object) entitlement);

        } else // modify entitlement
        {
            // entitlement data
            Object[] row = { entitlement.getName(locale), entitlement.getTypeLabel(locale),
                    entitlement.getServiceName() };
            // remove old entitlement and insert updated
            entitlementsModel.removeRow(selectedEntitlementIndex);
            // Removing and then inserting at the same index keeps the edited entitlement in its
            // original position instead of appending it at the end.
            entitlementsModel.insertRow(selectedEntitlementIndex, row, (Object) entitlement);
        }

        // Clearing the page after saving ensures the next add starts from an empty form.
        view.clearPage();

        // unselect the entitlement table
        policyDetailsView.getTableModelEntitlements().clearSelection(ce.getTriggerContext());
        // The selection is cleared first, and then the multi-selection listeners are invoked so
        // they observe the empty selection.
        policyDetailsView.getTableModelEntitlements().invokeMultiSelectionListeners(ce.getTriggerContext());

        // return goback to SharedAccessPolicyDetailsView
        return policyDetailsView.getUrl();
    }

}
