package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.AccountRequestWorkflowDefinition;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Collection;
import java.util.Locale;

/**
 * The details page of one entitlement of a provisioning policy ("policy_provisioning_policy_entitlement_details"):
 * its target (all services, a type of service or one service: index 0 all services, as the entitlements
 * validator reads it), the type and the service offered for it, manual or automatic provisioning (index 0
 * manual), and the account request workflow chosen for it (a text entry and its clear button).
 */
public class ProvisioningPolicyEntitlementDetailsView extends AbstractPageView {

	public static final String ID = "policy_provisioning_policy_entitlement_details";

	private AccountRequestWorkflowDefinition workflow;

	private int changedIndex = -1;
	/** The target types (DisplayableValue of a ProvisioningPolicyEntitlement TARGET_TYPE_ value). */
	private final DefaultExtendedListModel targetTypes = new DefaultExtendedListModel();
	/** The types of service (DisplayableValue of a ServiceType). */
	private final DefaultExtendedListModel serviceTypes = new DefaultExtendedListModel();
	/** The services (DisplayableValue of a Service, or of "NO_SPECIFIC_SERVICE_FOUND" when there is none). */
	private final DefaultExtendedListModel services = new DefaultExtendedListModel();
	/** Provisioning: 0 manual, 1 automatic. */
	private final DefaultExtendedListModel provisioning = new DefaultExtendedListModel();

	public ProvisioningPolicyEntitlementDetailsView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		targetTypes.addElement(new DisplayableValue<Integer>(NLSUtils.getText(locale, "TARGET_TYPE_ALL_SERVICES"), 2));
		targetTypes.addElement(new DisplayableValue<Integer>(NLSUtils.getText(locale, "TARGET_TYPE_SERVICE_TYPE"), 0));
		targetTypes.addElement(new DisplayableValue<Integer>(NLSUtils.getText(locale, "TARGET_TYPE_SPECIFIC_SERVICES"), 1));
		targetTypes.setSelectionInterval(2, 2, null);
		provisioning.addElement(NLSUtils.getText(locale, "MANUAL"));
		provisioning.addElement(NLSUtils.getText(locale, "AUTOMATIC"));
		provisioning.setSelectionInterval(0, 0, null);
	}

	/** Offers the types of service (ServiceType) and the services (Service) an entitlement may target. */
	public void setTargets(Collection serviceTypeList, Collection serviceList) {
		for (Object o : serviceTypeList) {
			com.ibm.itim.ui.api.ServiceType type = (com.ibm.itim.ui.api.ServiceType) o;
			serviceTypes.addElement(new DisplayableValue<Object>(type.getName(_locale), type));
		}
		for (Object o : serviceList) {
			services.addElement(new DisplayableValue<Object>(((com.ibm.itim.ui.api.Service) o).getName(), o));
		}
		if (serviceList.isEmpty()) {
			services.addElement(new DisplayableValue<Object>("", "NO_SPECIFIC_SERVICE_FOUND"));
		}
		serviceTypes.setSelectionInterval(0, 0, null);
		services.setSelectionInterval(0, 0, null);
	}

	/** Shows the entitlement (the index-th of the policy's) to be changed: its target, provisioning and workflow. */
	public void setChanged(com.ibm.itim.ui.api.ProvisioningPolicyEntitlement entitlement, int index) throws com.ibm.itim.ui.exception.ITIMUIException {
		changedIndex = index;
		select(targetTypes, Integer.valueOf(entitlement.getTargetType()));
		if (entitlement.getTargetType() == com.ibm.itim.ui.api.ProvisioningPolicyEntitlement.TARGET_TYPE_SERVICE_TYPE) {
			for (int i = 0; i < serviceTypes.getSize(); i++) {
				Object type = ((DisplayableValue) serviceTypes.getElementAt(i)).getValue();
				if (((com.ibm.itim.ui.api.ServiceType) type).getName().equals(entitlement.getTargetName())) {
					serviceTypes.setSelectionInterval(i, i, null);
				}
			}
		}
		for (int i = 0; i < services.getSize(); i++) {
			Object service = ((DisplayableValue) services.getElementAt(i)).getValue();
			if (service instanceof com.ibm.itim.ui.api.Service && ((com.ibm.itim.ui.api.Service) service).getId().equalsIgnoreCase(entitlement.getTargetName())) {
				services.setSelectionInterval(i, i, null);
			}
		}
		int automatic = NLSUtils.getText(_locale, "AUTOMATIC").equals(entitlement.getProvisioningTypeText(_locale)) ? 1 : 0;
		provisioning.setSelectionInterval(automatic, automatic, null);
		workflow = entitlement.getWorkflow();
	}

	/** The index of the entitlement changed, -1 for a new one. */
	public int getChangedIndex() {
		return changedIndex;
	}

	private static void select(DefaultExtendedListModel model, Object value) {
		for (int i = 0; i < model.getSize(); i++) {
			if (((DisplayableValue) model.getElementAt(i)).getValue().equals(value)) {
				model.setSelectionInterval(i, i, null);
			}
		}
	}

	public DefaultExtendedListModel getTargetTypeListModel() {
		return targetTypes;
	}

	public DefaultExtendedListModel getServiceTypeListModel() {
		return serviceTypes;
	}

	public DefaultExtendedListModel getServiceListModel() {
		return services;
	}

	public DefaultExtendedListModel getProvisioningListModel() {
		return provisioning;
	}

	/** The value of the list's selected entry (a DisplayableValue's value), or null. */
	public static Object selected(DefaultExtendedListModel model) {
		int i = model.getMinSelectionIndex();
		return i < 0 || i >= model.getSize() ? null : ((DisplayableValue) model.getElementAt(i)).getValue();
	}

	public String getTargetTypeId() {
		return "id_policy_provisioning_policy_entitlement_details_combobox_target_type";
	}

	public String getServiceTypeId() {
		return "id_policy_provisioning_policy_entitlement_details_combobox_service_type";
	}

	public String getServiceId() {
		return "id_policy_provisioning_policy_entitlement_details_combobox_service";
	}

	public String getProvisioningOptionsId() {
		return "id_provisioning_policy_entitlement_details_provisioning_options_radio";
	}

	public String getMessageBoxId() {
		return "id_provisioning_policy_entitlement_details_messagebox";
	}

	public String getUrl() {
		return "/jsp/policy/ProvisioningPolicyEntitlementDetails.jsp";
	}

	public String getPageName() {
		return "page.provisioning.policy.entitlement.details";
	}

	/** The workflow the entitlement's accounts are requested with (null: the default). */
	public void setWorkflow(AccountRequestWorkflowDefinition workflow) {
		this.workflow = workflow;
	}

	public AccountRequestWorkflowDefinition getWorkflow() {
		return workflow;
	}

	public String getWorkflowId() {
		return "id_provisioning_policy_entitlement_details_workflow";
	}

	public String getClearWorkflowId() {
		return "id_provisioning_policy_entitlement_details_clear_workflow";
	}

	/** The page as last sent, or null. */
	public AWPage getThisViewAWPage() {
		return (AWPage) _wrapper.getAttribute(getPageName());
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
