/*
 * Holds the state behind the identity policy details JSP: the policy, create and read-only flags,
 * and the models behind its scope, status and services controls. The constructor fills the scope
 * model with one-level and subtree choices and selects subtree and enabled by default. It also
 * registers the services table model and an IPDetailsActionsListener in _sessionObjectsMap.
 * setIdentityPolicy then moves both selections to match the policy and refills the services table
 * from its targets. set() stores the view in the session under ID.
 */
package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.IdentityPolicy;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.policy.IPDetailsActionsListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.AWPage;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/** The details page ("ipdetails_sessionid") of an identity policy being created, changed or only shown. */
public class IPDetailsView extends AbstractPageView {

	public static final String ID = "ipdetails_sessionid";

	private IdentityPolicy identityPolicy;

	private boolean createOperation;

	private boolean readOnly;

	private static final String SERVICES_TABLE_MODEL = "id_identity_policy_detail_services_table_model";

	/** The services and types of service (NAME) the policy is for; each row's object the Service or ServiceType. */
	private final ItimExtendedTableModel services = new ItimExtendedTableModel(new Object[] { NLSUtils.getText(_locale, "NAME") }, 0);

	/** The scope: one level (1) or the subtree (2), as DisplayableValue of Integer. */
	private final DefaultExtendedListModel scopeModel = new DefaultExtendedListModel();

	/** The status: enabled (0) or disabled (1). */
	private final DefaultExtendedListModel statusModel = new DefaultExtendedListModel(new Object[] { NLSUtils.getText(_locale, "ENABLED"), NLSUtils.getText(_locale, "DISABLED") });

	public IPDetailsView(SessionWrapper wrapper) {
		// The locale is taken from the session's browserLocale attribute; the field models built
		// before this body use it through _locale.
		super(wrapper, (Locale) wrapper.getSession().getAttribute("browserLocale"));
		scopeModel.addElement(new DisplayableValue<Integer>(NLSUtils.getText(_locale, "ONE_LEVEL"), Integer.valueOf(1)));
		scopeModel.addElement(new DisplayableValue<Integer>(NLSUtils.getText(_locale, "SUBTREE"), Integer.valueOf(2)));
		// Index 1 is subtree, the scope selected before any policy is set; status index 0 is
		// enabled.
		scopeModel.setSelectionInterval(1, 1, null);
		statusModel.setSelectionInterval(0, 0, null);
		_sessionObjectsMap.put(SERVICES_TABLE_MODEL, services);
		_sessionObjectsMap.put("id_identity_policy_detail_listener", new IPDetailsActionsListener());
	}

	/** The policy shown; its scope, status and services fill the page's models. */
	public void setIdentityPolicy(IdentityPolicy identityPolicy) throws ITIMUIException {
		this.identityPolicy = identityPolicy;
		// An erscope of "1" selects index 0 (one level); any other value, null included, selects
		// index 1 (subtree).
		int scope = "1".equals(identityPolicy.getAttributeValue("erscope")) ? 0 : 1;
		scopeModel.setSelectionInterval(scope, scope, null);
		// Enabled selects index 0 and disabled index 1, matching the order of the status model's
		// entries.
		int status = identityPolicy.isEnabled() ? 0 : 1;
		statusModel.setSelectionInterval(status, status, null);
		// Cleared first, so that setting a second policy leaves none of the first policy's rows.
		services.clear();
		for (Object target : identityPolicy.getTargets()) {
			// A ServiceType target shows its localized name, and any other target is cast to
			// Service; the target itself becomes the row's object.
			String name = target instanceof ServiceType ? ((ServiceType) target).getName(_locale) : ((Service) target).getName();
			services.addRow(new Object[] { name }, target);
		}
	}

	public IdentityPolicy getIdentityPolicy() {
		return identityPolicy;
	}

	public void setCreateOperation(boolean createOperation) {
		this.createOperation = createOperation;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public String getUrl() {
		return "/jsp/policy/identity_policy_details.jsp";
	}

	public String getPageName() {
		return "pagename.identity_policy.details";
	}

	public boolean isCreateOperation() {
		return createOperation;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	/** The session attribute of the services table model. */
	public String getNotebookServicesTableModelId() {
		return SERVICES_TABLE_MODEL;
	}

	public ItimExtendedTableModel getNotebookServicesTableModel() {
		return services;
	}

	public DefaultExtendedListModel getScopeListModel() {
		return scopeModel;
	}

	public DefaultExtendedListModel getStatusListModel() {
		return statusModel;
	}

	public String getNameId() {
		return "id_identity_policy_detail_name";
	}

	public String getDescriptionId() {
		return "id_identity_policy_detail_description";
	}

	public String getScriptId() {
		return "id_identity_policy_detail_script";
	}

	/** The page as last sent, or null. */
	public AWPage getThisViewAWPage() {
		return (AWPage) _wrapper.getAttribute(getPageName());
	}

	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
	}
}
