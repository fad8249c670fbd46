/*
 * On the credential search submit command, this listener turns each credential selected in the
 * search results table into a credential entitlement and appends the new ones to the entitlements
 * table of the policy details view held in the session. It forwards back to the policy details JSP
 * whether or not that command matched. An ITIMUIException raised while adding is shown as a
 * message, and the forward still happens. One raised in the superclass handler is logged and
 * forwards to the business unit filter page.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.pim.Credential;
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

public class SharedAccessPolicyEntitlementSelectCredentialListener extends
		ITIMListener {

	private static final long serialVersionUID = -8060816955044756275L;
	
	private static Logger logger = Logger.getLogger(SharedAccessPolicyEntitlementSelectCredentialListener.class.getName());
	private SharedAccessPolicyEntitlementDetailsView view;
	
	public SharedAccessPolicyEntitlementSelectCredentialListener(SharedAccessPolicyEntitlementDetailsView view) {
		this.view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		try {
			super.commandPerformed(ce);
			safeCommandPerformed(ce);
		}
		catch (ITIMUIException e) {
            logger.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
			super.setForward(ce, "/jsp/container/business_unit_filter.jsp");
		}
	}
	
	public void safeCommandPerformed(CommandEvent ce) throws ITIMUIException {
		String commandName = ce.getCommandName();
		
		
		// On the submit path this session attribute must be present, because processOKClick
		// dereferences it outside its catch.
		SharedAccessPolicyDetailsView policyDetailsView = (SharedAccessPolicyDetailsView) sessionWrapper.getAttribute("policy_provisioning_policy_details");
		

		// The command name is compared case-insensitively with the view's submit id; any other
		// command skips adding and only clears the page.
		if (view.getSearchCredentialSubmitId().equalsIgnoreCase(commandName)) {
			processOKClick(ce, policyDetailsView);
		}

		
		if (view != null)
			view.clearPage();
				
		super.setForward(ce, "/jsp/pim/SAPolicyDetails.jsp");
	}
	
	private void processOKClick(CommandEvent ce, SharedAccessPolicyDetailsView policyDetailsView) {

		try {

			// The results table model is found in the session under the id of the results view's
			// table model.
			ItimExtendedTableModel credentialResultsModel = (ItimExtendedTableModel) sessionWrapper.getAttribute(view.getEntitlementSearchView().getResultsView().getTableModelId());
			Collection<Credential> selectedCredentials = credentialResultsModel.getSelectedObjects();
			ItimExtendedTableModel entitlementsModel = policyDetailsView.getTableModelEntitlements();
			AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
			
			for (Iterator<Credential> it = selectedCredentials.iterator(); it.hasNext(); ) {
				Credential cred = it.next();
				
				SAPolicyEntitlement entitlement = createSAPolicyEntitlement(factory);
				entitlement.setName(cred.getName());
				entitlement.setTargetDN(cred.getDN());
				entitlement.setCredential(cred);
				
                Object[] row = {
                        cred.getName(),
                        entitlement.getTypeLabel(locale),
                        entitlement.getServiceName(),
                        };
				
				//If the entitlement is new, add to the list.  Otherwise ignore
				if (entitlementsModel.getAllObjects().contains(entitlement) == false) {
					entitlementsModel.addRow(row, entitlement);
				}
			}
            //if the user previously selected some of the entitlements in the list,
            // we manually clearselected to deselect these entitlements and force the 
            //table view to remove delete and modify buttons.
            
			policyDetailsView.getTableModelEntitlements().clearSelection(ce.getTriggerContext());
			// Firing the multi-selection listeners after clearing lets them see the empty
			// selection and update the buttons that depend on it.
			policyDetailsView.getTableModelEntitlements().invokeMultiSelectionListeners(ce.getTriggerContext());
		
		}
		catch (ITIMUIException e) {
			
			// Rows added before the failure stay in the table, because the loop has no rollback.
			addMessageInfoForException(e, locale);
			
		}
	}

    private SAPolicyEntitlement createSAPolicyEntitlement(AbstractITIMManagerFactory factory) throws ITIMUIException {
        // Each call builds a fresh entitlement for the current session, one per selected
        // credential.
        SAPolicyEntitlement ent = factory.createSharedAccessPolicyEntitlement(sessionWrapper.getSession());
        // credential entitlement with a fixed definition
        ent.setType(0);
        ent.setDefinitionType(0);
        return ent;
    }
}
