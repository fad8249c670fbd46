package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.listener.policy.PolicyEntilementWFFilterFindListener;
import com.ibm.itim.ui.listener.policy.PolicyEntitlementWFSelectListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/**
 * The search of the account request workflows an entitlement of a provisioning policy can use:
 * those of the entitlement's type of service (criteria value its ServiceType) and the global ones
 * (for every type; criteria value a String).
 */
public class PolicyEntitlementWFFilterView extends AbstractFilterPageView {

	public static final String ID = "policy_provisioning_policy_entitlement_wf_filter";

	private final String globalTypeLabel;

	/** serviceType: the entitlement's type of service, or null when it has none (all services). */
	public PolicyEntitlementWFFilterView(SessionWrapper wrapper, Locale locale, ServiceType serviceType) {
		super(wrapper, locale, false);
		_resultsView.setTableModel(_resultsView.createTableModel(getTableColumnKeys()));
		globalTypeLabel = NLSUtils.getText(locale, "GLOBAL");
		DefaultExtendedListModel criteria = new DefaultExtendedListModel();
		if (serviceType != null) {
			criteria.addElement(new DisplayableValue<ServiceType>(serviceType.getName(locale), serviceType));
		}
		criteria.addElement(new DisplayableValue<String>(globalTypeLabel, "GLOBAL"));
		criteria.setSelectionInterval(0, 0, null);
		setCriteriaListModel(criteria);
		setFindListener(new PolicyEntilementWFFilterFindListener(this));
		setSelectCommandInfos(new PolicyEntitlementWFSelectListener(this), new PolicyEntitlementWFSelectListener(this));
		getResultsView().setSelectionMode("single");
	}

	protected String[] getTableColumnKeys() {
		return new String[] { "SELECTABLE", "NAME", "DESCRIPTION", "BUSINESS_UNIT", "SERVICE_TYPE" };
	}

	public String getUrl() {
		return "/jsp/policy/ProvisioningPolicyEntitlementWFFilter.jsp";
	}

	public String getPageName() {
		return "page.provisioning.policy.entitlement.wf.filter";
	}

	/** The type shown for a workflow of every type of service. */
	public String getGlobalTypeLabel() {
		return globalTypeLabel;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
