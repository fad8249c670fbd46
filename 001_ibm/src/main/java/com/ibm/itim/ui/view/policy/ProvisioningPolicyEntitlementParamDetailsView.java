package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.ProvisioningPolicyAttributeAccess;
import com.ibm.itim.ui.api.ProvisioningServiceAttrParameter;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.CustomWidget;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/**
 * The page of one value of an entitlement parameter: the kind of its expression (constant, script, null,
 * regular expression: the radio group's index, as ProvisioningPolicyEntitlementParamDetailsListener maps it
 * to the codes 30, 10, 40, 20), its enforcement, the parameter and the widget a constant is edited with.
 */
public class ProvisioningPolicyEntitlementParamDetailsView extends AbstractPageView {

	public static final String ID = "id_policy_provisioning_policy_entitlement_param_details_session";

	private static final String PREFIX = "id_policy_provisioning_policy_entitlement_param_details_";

	/** The expression codes by the index of the kinds' radio group. */
	private static final int[] TYPES = { 30, 10, 40, 20 };

	/** The enforcement codes (0 excluded, 1 allowed, 2 default, 3 mandatory) offered, in their order. */
	private static final int[] ENFORCEMENTS = { 1, 2, 3, 0 };

	private static final String[] ENFORCEMENT_KEYS = { "ENFORCEMENT_ALLOWED", "ENFORCEMENT_DEFAULT", "ENFORCEMENT_MANDATORY", "ENFORCEMENT_EXCLUDED" };

	private final DefaultExtendedListModel types = new DefaultExtendedListModel();

	private final DefaultExtendedListModel enforcements = new DefaultExtendedListModel();

	private String pwdAttrName;

	private ProvisioningServiceAttrParameter parameter;

	private int parameterIndex = -1;

	private boolean createMode;

	private CustomWidget widget;

	public ProvisioningPolicyEntitlementParamDetailsView(SessionWrapper wrapper, Locale locale, int expressionType) {
		super(wrapper, locale);
		for (String key : new String[] { "PARAM_TYPE_CONSTANT_VALUE", "PARAM_TYPE_SCRIPT", "PARAM_TYPE_NULL", "PARAM_TYPE_REG_EXP" }) {
			types.addElement(NLSUtils.getText(locale, key));
		}
		for (String key : ENFORCEMENT_KEYS) {
			enforcements.addElement(NLSUtils.getText(locale, key));
		}
		setParameterTypeSelection(expressionType);
		enforcements.setSelectionInterval(0, 0, null);
		setTitle("MANAGE_POLICIES", "MANAGE_PROVISIONING_POLICY", "ENTITLEMENT_PARAM_CONSTANT");
	}

	public String getUrl() {
		return "/jsp/policy/ProvisioningPolicyEntitlementParamDetails.jsp";
	}

	public String getPageName() {
		return PREFIX + "page";
	}

	public void setPwdAttrName(String name) {
		pwdAttrName = name;
	}

	/** The value shown (the index-th row of the parameters table, -1 for a new one), its kind and enforcement selected. */
	public void setProvisioningParameter(ProvisioningServiceAttrParameter parameter, int index) {
		this.parameter = parameter;
		parameterIndex = index;
		if (index != -1) {
			setParameterTypeSelection(parameter.getUIExpressionType());
			setEnforcementTypeSelection(parameter.getUIExpressionType(), parameter.getEnforcementType());
		}
	}

	public ProvisioningServiceAttrParameter getProvisioningParameter() {
		return parameter;
	}

	public int getSelectedParamIndex() {
		return parameterIndex;
	}

	/** Whether the page adds new values (Continue) rather than changing one (OK). */
	public void setParamCreateViewMode(boolean create) {
		createMode = create;
	}

	public boolean isParamCreateViewMode() {
		return createMode;
	}

	/** Which fields of the policy the caller may change: those of its details page. */
	public ProvisioningPolicyAttributeAccess getAttributeAccess() {
		ProvisioningPolicyDetailsView details = (ProvisioningPolicyDetailsView) _wrapper.getAttribute(ProvisioningPolicyDetailsView.ID);
		return details == null ? new ProvisioningPolicyAttributeAccess() : details.getAttributeAccess();
	}

	public void setCustomWidget(CustomWidget widget) {
		this.widget = widget;
		if (widget != null && parameter != null && parameterIndex != -1 && parameter.getUIExpressionType() == 30) {
			widget.setValue(parameter.getUIParameterValue());
		} else if (widget != null) {
			widget.setValue("");
		}
	}

	public CustomWidget getCustomWidget() {
		return widget;
	}

	/** The kinds of expression (radio group). */
	public DefaultExtendedListModel getParamTypeListModel() {
		return types;
	}

	public DefaultExtendedListModel getEnforcementListModel() {
		return enforcements;
	}

	public int getParamTypeSelectedIndex() {
		return Math.max(types.getMinSelectionIndex(), 0);
	}

	/** The code of the kind chosen (30 constant, 10 script, 40 null, 20 regular expression). */
	public int getParamTypeSelected() {
		return TYPES[getParamTypeSelectedIndex()];
	}

	public void setParameterTypeSelection(int type) {
		for (int i = 0; i < TYPES.length; i++) {
			if (TYPES[i] == type) {
				types.setSelectionInterval(i, i, null);
			}
		}
	}

	public int getEnforcementTypeSelected() {
		return ENFORCEMENTS[Math.max(enforcements.getMinSelectionIndex(), 0)];
	}

	/** Selects the enforcement (the kind of expression offers them all). */
	public void setEnforcementTypeSelection(int type, int enforcement) {
		for (int i = 0; i < ENFORCEMENTS.length; i++) {
			if (ENFORCEMENTS[i] == enforcement) {
				enforcements.setSelectionInterval(i, i, null);
			}
		}
	}

	/** The enforcement's text (a code of ENFORCEMENTS). */
	public static String getEnforcementLabel(Locale locale, int enforcement) {
		for (int i = 0; i < ENFORCEMENTS.length; i++) {
			if (ENFORCEMENTS[i] == enforcement) {
				return NLSUtils.getText(locale, ENFORCEMENT_KEYS[i]);
			}
		}
		return String.valueOf(enforcement);
	}

	/** The kind's text (a code of TYPES). */
	public static String getExpressionLabel(Locale locale, int type) {
		String[] keys = { "PARAM_TYPE_CONSTANT_VALUE", "PARAM_TYPE_SCRIPT", "PARAM_TYPE_NULL", "PARAM_TYPE_REG_EXP" };
		for (int i = 0; i < TYPES.length; i++) {
			if (TYPES[i] == type) {
				return NLSUtils.getText(locale, keys[i]);
			}
		}
		return String.valueOf(type);
	}

	public String getPageInstruction() {
		return NLSUtils.getText(_locale, "ENTITLEMENT_PARAM_DETAILS_INSTRUCTION");
	}

	public String getCustomWidgetId() {
		return PREFIX + "custom_widget";
	}

	public String getWidgetId() {
		return PREFIX + "widget";
	}

	public String getNullValueFieldId() {
		return PREFIX + "null_value";
	}

	public String getJavascriptValueFieldId() {
		return PREFIX + "javascript_value";
	}

	public String getRegExpressionValueFieldId() {
		return PREFIX + "reg_expression_value";
	}

	public String getTitleLayoutId() {
		return PREFIX + "title_layout";
	}

	public String getParamDetailsMsgBoxId() {
		return PREFIX + "param_details_message_box";
	}

	/** The page as last sent, or null. */
	public AWPage getThisViewAWPage() {
		return (AWPage) _wrapper.getAttribute(getPageName());
	}

	/** Drops the page, so that the next value's page is built with its own widget. */
	public void removeWidgetFromPage() {
		clearPage();
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
