package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.SchemaAttribute;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.List;
import java.util.Locale;

/** The page where the account attributes a new entitlement parameter is given for are chosen (each row's object a SchemaAttribute). */
public class ProvisioningPolicyEntitlementParamSelectView extends AbstractPageView {

	public static final String ID = "policy_provisioning_policy_entitlement_param_select";

	private final ItimExtendedTableModel attributes = new ItimExtendedTableModel(new Object[] { NLSUtils.getText(_locale, "SELECTABLE"), NLSUtils.getText(_locale, "ATTRIBUTE") }, 0);

	public ProvisioningPolicyEntitlementParamSelectView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		_sessionObjectsMap.put("id_provisioning_policy_entitlement_param_select_table_model", attributes);
	}

	public String getUrl() {
		return "/jsp/policy/ProvisioningPolicyEntitlementParamSelect.jsp";
	}

	public String getPageName() {
		return "page.provisioning.policy.entitlement.param.select";
	}

	/** The attributes offered. */
	public void setAccountAttributes(List list) {
		attributes.clear();
		for (Object o : list) {
			SchemaAttribute a = (SchemaAttribute) o;
			attributes.addRow(new Object[] { Boolean.TRUE, a.getLabel() }, a);
		}
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
