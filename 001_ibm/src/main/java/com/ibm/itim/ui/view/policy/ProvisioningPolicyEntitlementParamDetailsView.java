package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.ProvisioningPolicyAttributeAccess;
import com.ibm.itim.ui.api.ProvisioningServiceAttrParameter;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

/**
 * The page of one value of an entitlement parameter: the kind of its expression (given at
 * construction), the parameter and the widget it is edited with.
 */
public class ProvisioningPolicyEntitlementParamDetailsView extends AbstractPageView {

	public static final String ID = "policy_provisioning_policy_entitlement_param_details";

	private final int expressionType;

	private String pwdAttrName;

	private ProvisioningServiceAttrParameter parameter;

	private int parameterIndex = -1;

	private CustomWidget widget;

	public ProvisioningPolicyEntitlementParamDetailsView(SessionWrapper wrapper, Locale locale, int expressionType) {
		super(wrapper, locale);
		this.expressionType = expressionType;
	}

	public String getUrl() {
		return "/jsp/policy/ProvisioningPolicyEntitlementParamDetails.jsp";
	}

	public String getPageName() {
		return "page.provisioning.policy.entitlement.param.details";
	}

	public int getExpressionType() {
		return expressionType;
	}

	public void setPwdAttrName(String name) {
		pwdAttrName = name;
	}

	/** The value shown (the index-th row of the parameters table). */
	public void setProvisioningParameter(ProvisioningServiceAttrParameter parameter, int index) {
		this.parameter = parameter;
		parameterIndex = index;
	}

	public ProvisioningServiceAttrParameter getProvisioningParameter() {
		return parameter;
	}

	/** Which fields of the policy the caller may change: those of its details page. */
	public ProvisioningPolicyAttributeAccess getAttributeAccess() {
		ProvisioningPolicyDetailsView details = (ProvisioningPolicyDetailsView) _wrapper.getAttribute(ProvisioningPolicyDetailsView.ID);
		return details == null ? new ProvisioningPolicyAttributeAccess() : details.getAttributeAccess();
	}

	public void setCustomWidget(CustomWidget widget) {
		this.widget = widget;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
