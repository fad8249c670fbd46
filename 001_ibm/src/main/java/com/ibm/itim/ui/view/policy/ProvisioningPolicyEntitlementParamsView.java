package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.ProvisioningPolicyEntitlement;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.api.ProvisioningServiceAttrParameter;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The parameters page of one entitlement of a provisioning policy ("policy_provisioning_policy_entitlement_params"):
 * a table of its attribute values (each row's object a ProvisioningServiceAttrParameter), the account
 * attributes they may be given for and the widgets those are edited with.
 */
public class ProvisioningPolicyEntitlementParamsView extends AbstractPageView {

	public static final String ID = "policy_provisioning_policy_entitlement_params";

	private final ItimExtendedTableModel params = new ItimExtendedTableModel(new Object[] { NLSUtils.getText(_locale, "ATTRIBUTE"), NLSUtils.getText(_locale, "VALUE"), NLSUtils.getText(_locale, "ENFORCEMENT"), NLSUtils.getText(_locale, "EXPRESSION_TYPE") }, 0);

	private ProvisioningPolicyEntitlement entitlement;

	private int entitlementIndex = -1;

	private List availableAttributes;

	private String pwdAttrName;

	private Map customWidgets;

	public ProvisioningPolicyEntitlementParamsView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		_sessionObjectsMap.put("id_provisioning_policy_entitlement_params_table_model", params);
	}

	public String getUrl() {
		return "/jsp/policy/ProvisioningPolicyEntitlementParams.jsp";
	}

	public String getPageName() {
		return "page.provisioning.policy.entitlement.params";
	}

	/** The entitlement (the index-th row of the details page's entitlements) whose values are shown. */
	public void setProvisioningPolicyEntitlement(ProvisioningPolicyEntitlement entitlement, int index) {
		this.entitlement = entitlement;
		entitlementIndex = index;
		params.clear();
		Map map = entitlement.getProvisioningParametersMap();
		if (map != null) {
			for (Object list : map.values()) {
				for (Object o : (List) list) {
					ProvisioningServiceAttrParameter p = (ProvisioningServiceAttrParameter) o;
					params.addRow(new Object[] { p.getParameterLabelName(_locale), p.getUIExpressionType() == 30 ? p.getDisplayValue() : p.getUIParameterValue(),
							getEnforcementLabel(p.getEnforcementType()), getExpressionLabel(p.getUIExpressionType()) }, p);
				}
			}
		}
	}

	public ProvisioningPolicyEntitlement getProvisioningPolicyEntitlement() {
		return entitlement;
	}

	public int getSelectedEntitlementIndex() {
		return entitlementIndex;
	}

	public ItimExtendedTableModel getTableModelEntitlementParams() {
		return params;
	}

	/** The account attributes (SchemaAttribute) values may be given for. */
	public void setAvailableAcctAttribute(List attributes) {
		availableAttributes = attributes;
	}

	public List getAvailableAcctAttribute() {
		return availableAttributes;
	}

	public void setPwdAttrName(String name) {
		pwdAttrName = name;
	}

	public String getPwdAttrName() {
		return pwdAttrName;
	}

	/** The widgets (CustomWidget) by attribute name. */
	public void setCustomWidgetMap(Map widgets) {
		customWidgets = widgets;
	}

	public Map getCustomWidgetMap() {
		return customWidgets;
	}

	public String getEnforcementLabel(int enforcement) {
		return ProvisioningPolicyEntitlementParamDetailsView.getEnforcementLabel(_locale, enforcement);
	}

	public String getExpressionLabel(int type) {
		return ProvisioningPolicyEntitlementParamDetailsView.getExpressionLabel(_locale, type);
	}

	public String getMsgBoxId() {
		return "id_provisioning_policy_entitlement_params_message_box";
	}

	/** The page as last sent, or null. */
	public com.ibm.psw.wcl.core.AWPage getThisViewAWPage() {
		return (com.ibm.psw.wcl.core.AWPage) _wrapper.getAttribute(getPageName());
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
