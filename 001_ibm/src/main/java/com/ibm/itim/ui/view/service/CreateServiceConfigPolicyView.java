package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/**
 * The last steps of the create service wizard ("create_service_config_policy_view"): the service's
 * access information and, when the caller may create policies in the service's business unit, the
 * choice of a default provisioning policy for it ("radiobuttons.config_policy_options").
 */
public class CreateServiceConfigPolicyView extends AbstractPageView {

	public static final String ID = "create_service_config_policy_view";

	private final ServiceAccessFormPopulator accessFormPopulator;
	private final boolean creatable;
	private int numberOfTabOnServiceForm;
	private boolean hrFeed;

	public CreateServiceConfigPolicyView(SessionWrapper wrapper, Locale locale, Service service) throws ITIMUIException {
		super(wrapper, locale);
		accessFormPopulator = new ServiceAccessFormPopulator(wrapper, locale, _sessionObjectsMap, null, null, service);
		_sessionObjectsMap.put("id.access.form.populator", accessFormPopulator);
		BusinessUnit bu = service.getBusinessUnitId() == null ? null : service.getBusinessUnit();
		creatable = bu != null && bu.isOperationAllowed("add");
		DefaultExtendedListModel options = new DefaultExtendedListModel();
		// as the wizard's completion reads them: a manual policy, an automatic one disabled, or enabled; none chosen, no policy
		for (String key : new String[] { "CONFIG_POLICY_MANUAL", "CONFIG_POLICY_AUTOMATIC_DISABLED", "CONFIG_POLICY_AUTOMATIC" }) {
			options.addElement(new DisplayableValue<String>(NLSUtils.getText(locale, key), key));
		}
		_sessionObjectsMap.put("listmodel.config_policy_options", options);
	}

	public String getUrl() {
		return "/jsp/service/create_service_auto.jsp";
	}

	public String getPageName() {
		return "pagename.create_service_config_policy";
	}

	public ServiceAccessFormPopulator getAccessFormPopulator() {
		return accessFormPopulator;
	}

	/** Whether the caller may create the service's default provisioning policy. */
	public boolean isCreatable() {
		return creatable;
	}

	public int getNumberOfTabOnServiceForm() {
		return numberOfTabOnServiceForm;
	}

	public void setNumberOfTabOnServiceForm(int n) {
		numberOfTabOnServiceForm = n;
	}

	public boolean isHrFeed() {
		return hrFeed;
	}

	public void setHrFeed(boolean hrFeed) {
		this.hrFeed = hrFeed;
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
