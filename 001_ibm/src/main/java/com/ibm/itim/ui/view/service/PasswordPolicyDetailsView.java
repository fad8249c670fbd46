package com.ibm.itim.ui.view.service;

import com.ibm.itim.ui.api.PasswordPolicy;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.DisplayableValue;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The notebook of a password policy ("policy_password_policy_details"): its general page (name,
 * caption, keywords, business unit, scope and status radio buttons), the services or service types
 * it governs (a table of them, or all) and its rules; the services removed since the last save are
 * remembered so a search may offer them again.
 */
public class PasswordPolicyDetailsView extends AbstractPageView {

	public static final String ID = "policy_password_policy_details";

	private static final String SERVICES_TABLE_MODEL = "tablemodel.services";

	private PasswordPolicy policy;
	private boolean policyUpdate;
	private final Set<Object> removedService = new HashSet<Object>();
	private final DefaultExtendedListModel scopeModel = new DefaultExtendedListModel();
	private final DefaultExtendedListModel statusModel = new DefaultExtendedListModel();
	private final ItimExtendedTableModel servicesModel;

	public PasswordPolicyDetailsView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		scopeModel.addElement(new DisplayableValue<Integer>(NLSUtils.getText(locale, "SINGLE_LEVEL"), Integer.valueOf(1)));
		scopeModel.addElement(new DisplayableValue<Integer>(NLSUtils.getText(locale, "SUBTREE"), Integer.valueOf(2)));
		statusModel.addElement(new DisplayableValue<Boolean>(NLSUtils.getText(locale, "ENABLED"), Boolean.TRUE));
		statusModel.addElement(new DisplayableValue<Boolean>(NLSUtils.getText(locale, "DISABLED"), Boolean.FALSE));
		servicesModel = new ItimExtendedTableModel(new Object[] { NLSUtils.getText(locale, "SERVICE_NAME"),
				NLSUtils.getText(locale, "SERVICE_TYPE"), NLSUtils.getText(locale, "DESCRIPTION") }, 0);
		_sessionObjectsMap.put("listmodel.policy_scope", scopeModel);
		_sessionObjectsMap.put("listmodel.policy_status", statusModel);
		_sessionObjectsMap.put(SERVICES_TABLE_MODEL, servicesModel);
	}

	public String getUrl() {
		return "/jsp/service/change_password_policy.jsp";
	}

	public String getPageName() {
		return "pagename.change_password_policy";
	}

	public String getFormName() {
		return "form.change_password_policy";
	}

	public String getBusinessUnitNameTextEntryId() {
		return "textentry.business_unit";
	}

	public String getNotebookGeneralCaptionId() {
		return "textentry.caption";
	}

	public String getNotebookGeneralKeywordsId() {
		return "textentry.keywords";
	}

	public String getNotebookServicesAllId() {
		return "checkbox.all_services";
	}

	public String getNotebookServicesMessageBoxId() {
		return "messagebox.services";
	}

	public String getNotebookServicesRemoveId() {
		return "button.services_remove";
	}

	public String getNotebookServicesTableContainerId() {
		return "container.services_table";
	}

	public String getNotebookServicesTableModelId() {
		return SERVICES_TABLE_MODEL;
	}

	/** The services table the change listener put in the session ("tablemodel.services"), else the view's own. */
	public ItimExtendedTableModel getNotebookServicesTableModel() {
		Object model = _wrapper.getAttribute(SERVICES_TABLE_MODEL);
		return model instanceof ItimExtendedTableModel ? (ItimExtendedTableModel) model : servicesModel;
	}

	public DefaultExtendedListModel getScopeRadioButtonsModel() {
		return scopeModel;
	}

	public DefaultExtendedListModel getStatusRadioButtonsModel() {
		return statusModel;
	}

	/** The services taken off the policy's table since it was last saved. */
	public Set<Object> getRemovedService() {
		return removedService;
	}

	public PasswordPolicy getPasswordPolicy() {
		return policy;
	}

	/** Whether the policy is changed (true) or created (false). */
	public void setPolicyUpdate(boolean update) {
		policyUpdate = update;
	}

	public boolean isPolicyUpdate() {
		return policyUpdate;
	}

	/** The policy shown; with fill, its scope, status and targets are put in the page's models. */
	public void setPasswordPolicy(PasswordPolicy policy, boolean fill) throws ITIMUIException {
		this.policy = policy;
		_sessionObjectsMap.put("policy", policy);
		if (!fill) {
			// the targets added to the policy (the Add Services page) join the services table
			ItimExtendedTableModel table = getNotebookServicesTableModel();
			for (Object target : policy.getTargets()) {
				if (target instanceof com.ibm.itim.ui.api.Service && !table.contains(target)) {
					com.ibm.itim.ui.api.Service service = (com.ibm.itim.ui.api.Service) target;
					table.addRow(new Object[] { service.getName(), service.getServiceType(false).getName(_locale),
							service.getDescription() }, service);
				} else if (target instanceof com.ibm.itim.ui.api.ServiceType && !table.contains(target)) {
					table.addRow(new Object[] { NLSUtils.getText(_locale, "SPLAT"),
							((com.ibm.itim.ui.api.ServiceType) target).getName(_locale), "" }, target);
				}
			}
			return;
		}
		int scope = "2".equals(policy.getAttributeValue("erscope")) ? 1 : 0;
		scopeModel.setSelectionInterval(scope, scope, null);
		int status = policy.isEnabled() ? 0 : 1;
		statusModel.setSelectionInterval(status, status, null);
	}

	/** Shows this policy's notebook, no longer the global policy's rules (Change Global Policy's "passwordpolicy"). */
	public void set() {
		super.set();
		_wrapper.setAttribute(ID, this);
		_wrapper.removeAttribute("passwordpolicy");
	}

	/** Takes the notebook and its models out of the session. */
	public void unset() {
		unSet();
		_wrapper.removeAttribute(ID);
		clearPage();
	}
}
