package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.pim.SAPolicyAttributeAccess;
import com.ibm.itim.ui.api.pim.SharedAccessPolicy;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;

import java.util.Locale;

/** The page of a shared access policy: a new one, or one shown to be changed. */
public class SharedAccessPolicyDetailsView extends AbstractPageView {
	private static final long serialVersionUID = 1L;

	/** The session name of the view, which the entitlement pages read. */
	public static final String ID = "policy_provisioning_policy_details";

	private SharedAccessPolicy policy;
	private boolean newPolicy;
	private boolean changeAuthorization;
	private SAPolicyAttributeAccess access;

	public SharedAccessPolicyDetailsView(SessionWrapper wrapper, Locale locale, SharedAccessPolicy policy) {
		super(wrapper, locale);
		this.policy = policy;
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "SHARED_ACCESS_MODULE"),
				NLSUtils.getTitle(locale, "MANAGE_SAP")));
	}

	public void setIsNewPolicy(boolean isNew) {
		newPolicy = isNew;
	}

	public boolean isNewPolicy() {
		return newPolicy;
	}

	/** The policy the page shows. */
	public void setDisplayPolicy(SharedAccessPolicy policy) {
		this.policy = policy;
	}

	/** Whether the user may change the policy shown. */
	public void setChangeAuthorization(boolean allowed) {
		changeAuthorization = allowed;
	}

	public boolean isChangeAuthorization() {
		return changeAuthorization;
	}

	public void setAttributeAccess(SAPolicyAttributeAccess access) {
		this.access = access;
	}

	/** Whether the field of the attribute can be changed on the page. */
	public boolean isWritable(String attr) {
		return access == null || access.isWritable(attr);
	}

	/** The business unit of the policy. */
	public BusinessUnit getBusinessUnit() throws ITIMUIException {
		return policy.getAttributeValue("erparent") == null ? null : policy.getContainer();
	}

	public String getUrl() {
		return "/jsp/pim/shared_access_policy_details.jsp";
	}

	public String getPageName() {
		return "page.shared_access_policy_details";
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
