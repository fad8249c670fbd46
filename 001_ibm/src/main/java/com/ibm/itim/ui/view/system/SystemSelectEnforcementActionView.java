package com.ibm.itim.ui.view.system;

import com.ibm.itim.ui.api.PolicyEnforcementActionConfig;
import com.ibm.itim.ui.api.SystemProperties;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.system.SystemPolicyEnforcementListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/**
 * The page that chooses what happens to accounts out of policy system-wide (ernoncomplianceaction
 * of the system's settings, as ServiceHelper and ServiceEnforcementParametersFactory read it): 0
 * mark, 1 suspend, 2 replace with compliant values, 3 alert; the system's choice selected. Its
 * Submit saves the choice (SystemPolicyEnforcementListener).
 */
public class SystemSelectEnforcementActionView extends AbstractPageView {

	public static final String ID = "view.system_select_enforcement_action";

	private static final String[] ACTION_KEYS = { "ENFORCEMENT_MARK_NONCOMPLIANT", "ENFORCEMENT_SUSPEND_NONCOMPLIANT",
			"ENFORCEMENT_REPLACE_NONCOMPLIANT", "ENFORCEMENT_ALERT_NONCOMPLIANT" };

	private final DefaultExtendedListModel actionModel = new DefaultExtendedListModel();
	private SystemProperties system;
	private PolicyEnforcementActionConfig config;
	private final SystemPolicyEnforcementListener submitListener = new SystemPolicyEnforcementListener(this);

	public SystemSelectEnforcementActionView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		for (String key : ACTION_KEYS) {
			actionModel.addElement(NLSUtils.getText(locale, key));
		}
		_sessionObjectsMap.put("listmodel.system_enforcement_action", actionModel);
		_sessionObjectsMap.put(ID, this);
	}

	public void setSelectedEntity(SystemProperties system) {
		this.system = system;
	}

	public SystemProperties getSelectedEntity() {
		return system;
	}

	public PolicyEnforcementActionConfig getEnforcementConfig() {
		return config;
	}

	/** Selects the system's action (0 when none is set). */
	public void setEnforcementConfig(PolicyEnforcementActionConfig config) {
		this.config = config;
		String value = system == null ? null : system.getAttributeValue("ernoncomplianceaction");
		int index = value == null ? 0 : Integer.parseInt(value.trim());
		index = index >= 0 && index < ACTION_KEYS.length ? index : 0;
		actionModel.setSelectionInterval(index, index, null);
	}

	/** The action chosen on the page (its index in the list is its code). */
	public int getSelectedAction() {
		int index = actionModel.getMinSelectionIndex();
		return index < 0 ? 0 : index;
	}

	public String getActionKey(int action) {
		return ACTION_KEYS[action];
	}

	public SystemPolicyEnforcementListener getSubmitListener() {
		return submitListener;
	}

	public String getUrl() {
		return "/jsp/system/system_policy_enforcement_select_action.jsp";
	}

	public String getPageName() {
		return "pagename.system_enforcement_action";
	}
}
