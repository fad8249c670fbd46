package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.api.PolicyEnforcementActionConfig;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.listener.service.ServicePolicyEnforcementListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/**
 * The page that chooses what happens to a service's accounts out of policy (ernoncomplianceaction of
 * the service, as ComplianceAlertOption reads it): the system's setting (4, shown) or one of the
 * actions (0 mark, 1 suspend, 2 replace with compliant values, 3 alert), the service's own choice
 * selected (0 when unset). Its Submit saves the choice (ServicePolicyEnforcementListener).
 */
public class ServiceSelectEnforcementActionView extends AbstractPageView {

	public static final String ID = "view.service_select_enforcement_action";

	private static final String[] ACTION_KEYS = { "ENFORCEMENT_MARK_NONCOMPLIANT", "ENFORCEMENT_SUSPEND_NONCOMPLIANT",
			"ENFORCEMENT_REPLACE_NONCOMPLIANT", "ENFORCEMENT_ALERT_NONCOMPLIANT" };

	private final DefaultExtendedListModel actionModel = new DefaultExtendedListModel();
	private Service service;
	private PolicyEnforcementActionConfig config;
	private final ServicePolicyEnforcementListener submitListener = new ServicePolicyEnforcementListener(this);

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
		int own = service == null ? 4 : service.getNonComplianceAction(false);
		int index = own >= 0 && own < ACTION_KEYS.length ? own + 1 : 0;
		actionModel.setSelectionInterval(index, index, null);
	}

	/** The action chosen on the page as its code: 4 for the system's setting, else its index less one. */
	public int getSelectedAction() {
		int index = actionModel.getMinSelectionIndex();
		return index <= 0 ? 4 : index - 1;
	}

	public ServicePolicyEnforcementListener getSubmitListener() {
		return submitListener;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
