package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.api.PolicyEnforcementActionConfig;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/**
 * The page that chooses what happens to a service's accounts out of policy: the system's setting
 * (shown) or one of the actions (0 none, 1 mark, 2 replace with compliant values, 3 suspend), the
 * service's own choice selected.
 */
public class ServiceSelectEnforcementActionView extends AbstractPageView {

	public static final String ID = "view.service_select_enforcement_action";

	private static final String[] ACTION_KEYS = { "ENFORCEMENT_MARK_NONCOMPLIANT_NONE", "ENFORCEMENT_MARK_NONCOMPLIANT",
			"ENFORCEMENT_REPLACE_NONCOMPLIANT", "ENFORCEMENT_SUSPEND_NONCOMPLIANT" };

	private final DefaultExtendedListModel actionModel = new DefaultExtendedListModel();
	private Service service;
	private PolicyEnforcementActionConfig config;

	public ServiceSelectEnforcementActionView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		_sessionObjectsMap.put("listmodel.service_enforcement_action", actionModel);
	}

	public String getUrl() {
		return "/jsp/service/service_policy_enforcement_select_action.jsp";
	}

	public String getPageName() {
		return "pagename.service_enforcement_action";
	}

	public void setSelectedEntity(Service service) {
		this.service = service;
		_sessionObjectsMap.put("service_enforcement_action.service_name", service.getName());
	}

	public Service getSelectedEntity() {
		return service;
	}

	public PolicyEnforcementActionConfig getEnforcementConfig() {
		return config;
	}

	/** Index 0 is the system's setting (its action named), then the actions; the service's own choice is selected. */
	public void setEnforcementConfig(PolicyEnforcementActionConfig config, int globalAction) throws com.ibm.itim.ui.exception.ITIMUIException {
		this.config = config;
		actionModel.clear();
		actionModel.addElement(NLSUtils.getText(_locale, "ENFORCEMENT_USE_GLOBAL") + " ("
				+ NLSUtils.getText(_locale, ACTION_KEYS[globalAction >= 0 && globalAction < ACTION_KEYS.length ? globalAction : 0]) + ")");
		for (String key : ACTION_KEYS) {
			actionModel.addElement(NLSUtils.getText(_locale, key));
		}
		int own = service == null ? -1 : service.getNonComplianceAction(false);
		boolean set = service != null && service.getAttributeValue("ernoncomplianceaction") != null;
		int index = set ? own + 1 : 0;
		actionModel.setSelectionInterval(index, index, null);
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
