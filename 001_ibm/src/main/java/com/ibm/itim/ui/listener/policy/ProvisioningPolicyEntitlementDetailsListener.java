package com.ibm.itim.ui.listener.policy;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ProvisioningPolicy;
import com.ibm.itim.ui.api.ProvisioningPolicyEntitlement;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.customizer.widgets.CustomMessageInfo;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.validator.ProvisioningPolicyEntitlementsValidator;
import com.ibm.itim.ui.view.policy.PolicyEntitlementWFFilterView;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyDetailsView;
import com.ibm.itim.ui.view.policy.ProvisioningPolicyEntitlementDetailsView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.components.message.WMessageBox;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The entitlements tab's Add on the provisioning policy details page ("id_provisioning_policy_details_load_create",
 * the button the entitlements validator and the business unit selection name) and the entitlement details page it
 * opens (ProvisioningPolicyEntitlementDetailsView): OK checks the page with ProvisioningPolicyEntitlementsValidator
 * and adds the entitlement to the details page's entitlements table (its row as the parameters listener builds
 * one), or, opened by Change on a selected entitlement, replaces it (its parameters kept); Search opens the account
 * request workflows the entitlement may use (PolicyEntitlementWFFilterView), Clear drops the one chosen; Cancel returns.
 */
public class ProvisioningPolicyEntitlementDetailsListener extends ITIMListener {

	private static final String DETAILS_URL = "/jsp/policy/ProvisioningPolicyDetails.jsp";

	/** Change on the policy's entitlements: the selected entitlement's page. */
	public static final String LOAD_CHANGE = "id_provisioning_policy_details_load_change_entitlement";

	/** Search on the entitlement's page: the account request workflows it may use. */
	public static final String SEARCH_WORKFLOW = "id_provisioning_policy_entitlement_details_search_workflow";

	public static final String CLEAR_WORKFLOW = "id_provisioning_policy_entitlement_details_clear_workflow";

	private static Logger log = Logger.getLogger(ProvisioningPolicyEntitlementDetailsListener.class.getPackage().getName());

	private final ProvisioningPolicyDetailsView view;

	public ProvisioningPolicyEntitlementDetailsListener(ProvisioningPolicyDetailsView view) {
		this.view = view;
	}

	@Override
	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		try {
			String action = ce.getCommandName();
			String forwardUrl = null;
			if (view.getLoadCreateId().equals(action)) {
				forwardUrl = processLoadCreateRequest(null);
			} else if (LOAD_CHANGE.equals(action)) {
				Object selected = view.getTableModelEntitlements().getSelectedObjects().isEmpty() ? null
						: view.getTableModelEntitlements().getSelectedObjects().iterator().next();
				forwardUrl = selected == null ? null : processLoadCreateRequest((ProvisioningPolicyEntitlement) selected);
			} else if (SEARCH_WORKFLOW.equals(action)) {
				forwardUrl = processSearchWorkflowRequest();
			} else if (CLEAR_WORKFLOW.equals(action)) {
				ProvisioningPolicyEntitlementDetailsView details = (ProvisioningPolicyEntitlementDetailsView) sessionWrapper
						.getAttribute(ProvisioningPolicyEntitlementDetailsView.ID);
				details.setWorkflow(null);
				((com.ibm.psw.wcl.core.form.WTextEntry) details.getThisViewAWPage().findComponentById(details.getWorkflowId())).setText("");
				forwardUrl = details.getUrl();
			} else if ("OK_id_provisioning_policy_entitlement_details_ok".equals(action)) {
				forwardUrl = processAddRequest(ce);
			} else if ("id_provisioning_policy_entitlement_details_cancel".equals(action)) {
				forwardUrl = DETAILS_URL;
			}
			if (forwardUrl != null) {
				super.setForward(ce, forwardUrl);
			}
		} catch (ITIMUIException e) {
			log.log(Level.SEVERE, e.getMessageKey(), e);
			addMessageInfoForException(e, locale);
		}
	}

	/**
	 * The entitlement details page, offering the types of service and the services in the policy's scope; for a
	 * changed entitlement (else null), its target, provisioning and workflow chosen.
	 */
	private String processLoadCreateRequest(ProvisioningPolicyEntitlement changed) throws ITIMUIException {
		ProvisioningPolicyEntitlementDetailsView details = new ProvisioningPolicyEntitlementDetailsView(sessionWrapper, locale);
		details.setTitle("MANAGE_POLICIES", "MANAGE_PROVISIONING_POLICY", "PROVISIONING_POLICY_ENTITLEMENT_DETAILS");
		details.clearPage();
		List types = AbstractITIMManagerFactory.getFactory().getSystemSearch(sessionWrapper.getSession()).getServiceTypes();
		int scope = view.getScopeSelectedIndex() == 1 ? ProvisioningPolicy.ONELEVEL_SCOPE : ProvisioningPolicy.SUBTREE_SCOPE;
		details.setTargets(types, view.getDisplayProvisioningPolicy().getAvailableEntitlementServices(null, scope));
		if (changed != null) {
			details.setChanged(changed, view.getTableModelEntitlements().indexOf(changed));
		}
		details.set();
		return details.getUrl();
	}

	/** The search of the account request workflows for the type of service the page's target has (all types: the global ones). */
	private String processSearchWorkflowRequest() throws ITIMUIException {
		ProvisioningPolicyEntitlementDetailsView details = (ProvisioningPolicyEntitlementDetailsView) sessionWrapper
				.getAttribute(ProvisioningPolicyEntitlementDetailsView.ID);
		int targetType = ((Integer) ProvisioningPolicyEntitlementDetailsView.selected(details.getTargetTypeListModel())).intValue();
		ServiceType type = null;
		if (targetType == ProvisioningPolicyEntitlement.TARGET_TYPE_SERVICE_TYPE) {
			type = (ServiceType) ProvisioningPolicyEntitlementDetailsView.selected(details.getServiceTypeListModel());
		} else if (targetType == ProvisioningPolicyEntitlement.TARGET_TYPE_SERVICE
				&& ProvisioningPolicyEntitlementDetailsView.selected(details.getServiceListModel()) instanceof Service) {
			type = ((Service) ProvisioningPolicyEntitlementDetailsView.selected(details.getServiceListModel())).getServiceType(false);
		}
		PolicyEntitlementWFFilterView filter = new PolicyEntitlementWFFilterView(sessionWrapper, locale, type);
		filter.setTitle(com.ibm.itim.ui.resources.NLSUtils.getArrowed(locale, details.getTitle(), com.ibm.itim.ui.resources.NLSUtils.getText(locale, "WORKFLOW")));
		filter.clearPage();
		filter.set();
		return filter.getUrl();
	}

	/** Adds the page's entitlement to the policy's table, or shows why the page is refused. */
	private String processAddRequest(CommandEvent ce) throws ITIMUIException {
		ProvisioningPolicyEntitlementDetailsView details = (ProvisioningPolicyEntitlementDetailsView) sessionWrapper
				.getAttribute(ProvisioningPolicyEntitlementDetailsView.ID);
		AWPage page = ((WComponent) ce.getSource()).getAWPage();
		int targetType = ((Integer) ProvisioningPolicyEntitlementDetailsView.selected(details.getTargetTypeListModel())).intValue();
		ProvisioningPolicyEntitlementsValidator validator = new ProvisioningPolicyEntitlementsValidator();
		// the service offered is checked only when the entitlement is for one service
		String[] checked = targetType == ProvisioningPolicyEntitlement.TARGET_TYPE_SERVICE
				? new String[] { details.getTargetTypeId(), details.getServiceId() } : new String[] { details.getTargetTypeId() };
		for (String id : checked) {
			WComponent box = page.findComponentById(id);
			if (!validator.isValid(ce.getTriggerContext(), box, null)) {
				WMessageBox msgBox = (WMessageBox) page.findComponentById(details.getMessageBoxId());
				msgBox.addMessage((CustomMessageInfo) validator.getMessageInfo(ce.getTriggerContext(), box, null).get(0));
				return details.getUrl();
			}
		}
		String targetName = "*";
		if (targetType == ProvisioningPolicyEntitlement.TARGET_TYPE_SERVICE_TYPE) {
			targetName = ((ServiceType) ProvisioningPolicyEntitlementDetailsView.selected(details.getServiceTypeListModel())).getName();
		} else if (targetType == ProvisioningPolicyEntitlement.TARGET_TYPE_SERVICE) {
			targetName = ((Service) ProvisioningPolicyEntitlementDetailsView.selected(details.getServiceListModel())).getId();
		}
		long type = details.getProvisioningListModel().getMinSelectionIndex() == 1 ? 1L : 0L;
		ItimExtendedTableModel entitlements = view.getTableModelEntitlements();
		ProvisioningPolicyEntitlement entitlement = new ProvisioningPolicyEntitlement(Long.toString(System.currentTimeMillis()),
				type, targetType, targetName);
		entitlement.setWorkflow(details.getWorkflow());
		if (details.getChangedIndex() >= 0) { // the changed entitlement's row, its parameters kept
			ProvisioningPolicyEntitlement old = (ProvisioningPolicyEntitlement) entitlements.get(details.getChangedIndex());
			if (old.getProvisioningParametersMap() != null) {
				entitlement.setProvisioningParametersMap(old.getProvisioningParametersMap());
			}
			entitlements.removeRow(details.getChangedIndex());
			entitlements.insertRow(details.getChangedIndex(), view.getEntitlementRow(entitlement), entitlement);
		} else {
			entitlements.addRow(view.getEntitlementRow(entitlement), entitlement);
		}
		details.clearPage();
		return DETAILS_URL;
	}
}
