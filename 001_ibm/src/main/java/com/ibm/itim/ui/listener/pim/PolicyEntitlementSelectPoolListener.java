/*
 * Handles the buttons of the credential pool selection page for a shared access policy. On
 * "command.ok" (compared case-insensitively), processOKClick turns each selected pool into an
 * entitlement and appends it to the entitlements table of the policy details view read from the
 * session, skipping duplicates. For every command the entitlement view is then cleared and the
 * request is forwarded to SAPolicyDetails.jsp. ITIMUIExceptions raised inside processOKClick are
 * caught there and only recorded as messages. Exceptions raised elsewhere are logged in
 * commandPerformed, which then forwards to the business unit filter JSP.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.pim.CredentialPool;
import com.ibm.itim.ui.api.pim.SAPolicyEntitlement;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyDetailsView;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyEntitlementDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listener handling onclick events of the select credential pool page.
 * <p>
 */
public class PolicyEntitlementSelectPoolListener extends ITIMListener {

    private static final long serialVersionUID = -8060816955044756275L;
    private static Logger logger = Logger.getLogger(PolicyEntitlementSelectPoolListener.class.getName());
    private SharedAccessPolicyEntitlementDetailsView view;

    public PolicyEntitlementSelectPoolListener(SharedAccessPolicyEntitlementDetailsView view) {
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
            super.setForward(ce, "/jsp/container/business_unit_filter.jsp");
        }

    }

    public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {

        String commandName = ce.getCommandName();
        // get sharedAccessPolicyDetailsView
        SharedAccessPolicyDetailsView policyDetailsView = (SharedAccessPolicyDetailsView) this.sessionWrapper
                .getAttribute("policy_provisioning_policy_details");

        // Any command other than OK skips adding entitlements but still clears the page and
        // returns to the policy details view.
        if ("command.ok".equalsIgnoreCase(commandName)) {

            processOKClick(ce, policyDetailsView);
        }

        // Runs after processOKClick, so the selection state is read before the page is cleared.
        if(view != null){
            view.clearPage();
        }
        
        // redirect to SharedAccessPolicyDetailsView
        super.setForward(ce, "/jsp/pim/SAPolicyDetails.jsp");
    }

    private void processOKClick(CommandEvent ce, SharedAccessPolicyDetailsView policyDetailsView) {
        // Errors are caught inside this method, so the forward to the policy details page still
        // happens. Rows added before the failure remain in the table.
        try {
            SAPolicyHelper helper = new SAPolicyHelper();
            // get selected objects from the table model.

            ItimExtendedTableModel poolResultsModel = (ItimExtendedTableModel) this.sessionWrapper
                    .getAttribute(view.getPoolSearchSubView().getResultsView().getTableModelId());
            // The selected rows come from the pool search results table model stored in the
            // session under that view's table model id, and each selected object is cast to
            // CredentialPool.
            Collection selectedPool = poolResultsModel.getSelectedObjects();

            // get the Entitlements table model
            ItimExtendedTableModel entitlementsModel = policyDetailsView.getTableModelEntitlements();
            // Entitlements already in the policy, used for the duplicate check.
            Collection existObjects = entitlementsModel.getAllObjects();

            AbstractITIMManagerFactory factory = (AbstractITIMManagerFactory) AbstractITIMManagerFactory.getFactory();
            // add the selected entitlements
            Iterator it = selectedPool.iterator();
            while (it.hasNext()) {
                CredentialPool pool = (CredentialPool) it.next();
                // create a new entitlement
                SAPolicyEntitlement entitlement = this.createSAPolicyEntitlement(factory);
                entitlement.setName(pool.getName());
                entitlement.setTargetDN(pool.getDN());
                entitlement.setCredentialPool(pool);

                // Prevent Duplicate Entitlement
                if (helper.isDuplicateEntitlement(existObjects, entitlement)) {
                    // A duplicate is skipped silently, with no message to the user.
                    continue;
                }

                // entitlement data
                Object[] row = { pool.getName(), entitlement.getTypeLabel(locale), entitlement.getServiceName() };

                // save
                entitlementsModel.addRow(row, (Object) entitlement);
            }

            // unselect the entitlements table
            policyDetailsView.getTableModelEntitlements().clearSelection(ce.getTriggerContext());
            // The selection is cleared first, and then the listeners are notified so they observe
            // the empty selection.
            policyDetailsView.getTableModelEntitlements().invokeMultiSelectionListeners(ce.getTriggerContext());

        } catch (ITIMUIException e) {

            // show error
            addMessageInfoForException(e, locale);
        }

    }

    /**
     * Creates the entitlement through the factory with the current session, sets type 1 and
     * definition type 0, and leaves name, target DN and pool for the caller to fill.
     */
    private SAPolicyEntitlement createSAPolicyEntitlement(AbstractITIMManagerFactory factory) throws ITIMUIException {

        // create sharedAccessPolicyEntitlement proxy object
        SAPolicyEntitlement ent = factory.createSharedAccessPolicyEntitlement(this.sessionWrapper.getSession());

        // set the entitlement type and a default definition type
        ent.setType(1);
        ent.setDefinitionType(0);

        return ent;
    }

}
