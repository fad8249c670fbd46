package com.ibm.itim.ui.view.policy;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.ServiceSelectionPolicy;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.policy.ServiceSelectionPolicySubmitListener;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.psw.wcl.core.form.DefaultExtendedListModel;

import java.util.Locale;

/** The details page of a service selection policy being created, changed or only shown. */
public class ServiceSelectionPolicyDetailsView extends AbstractPageView {

	public static final String ID = "service.selection.policy.details.view";

	private ServiceSelectionPolicy policy;

	private boolean policyUpdate;

	private boolean buttonVisible = true;

	private boolean readOnly;

	private int currentPage;

	/** Scope: index 0 stands for erscope 1, index 1 for erscope 0 (as the submit listener writes it). */
	private final DefaultExtendedListModel scopeModel = new DefaultExtendedListModel(new Object[] { NLSUtils.getText(_locale, "ONELEVEL"), NLSUtils.getText(_locale, "SUBTREE") });

	/** Status: 0 enabled, 1 disabled. */
	private final DefaultExtendedListModel statusModel = new DefaultExtendedListModel(new Object[] { NLSUtils.getText(_locale, "ENABLED"), NLSUtils.getText(_locale, "DISABLED") });

	/** The service types (NAME), one of them chosen. */
	private final ItimExtendedTableModel serviceTypes = new ItimExtendedTableModel(new Object[] { NLSUtils.getText(_locale, "NAME") }, 0);

	public ServiceSelectionPolicyDetailsView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
		scopeModel.setSelectionInterval(0, 0, null);
		statusModel.setSelectionInterval(0, 0, null);
	}

	/** The policy shown; its scope, status and service type are chosen on the page. */
	public void setServiceSelectionPolicy(ServiceSelectionPolicy policy) throws ITIMUIException {
		this.policy = policy;
		int scope = "1".equals(policy.getAttributeValue("erscope")) ? 1 : 0;
		scopeModel.setSelectionInterval(scope == 1 ? 0 : 1, scope == 1 ? 0 : 1, null);
		statusModel.setSelectionInterval(policy.isEnabled() ? 0 : 1, policy.isEnabled() ? 0 : 1, null);
		serviceTypes.clear();
		ServiceType chosen = policy.getServiceType();
		for (Object o : AbstractITIMManagerFactory.getFactory().getSystemSearch(_wrapper.getSession()).getServiceTypes()) {
			ServiceType type = (ServiceType) o;
			serviceTypes.addRow(new Object[] { type.getName(_locale) }, type);
			if (chosen != null && chosen.getName().equals(type.getName())) {
				serviceTypes.setSelectionInterval(serviceTypes.getRowCount() - 1, serviceTypes.getRowCount() - 1, null);
			}
		}
	}

	public ServiceSelectionPolicy getServiceSelectionPolicy() {
		return policy;
	}

	public boolean isPolicyUpdate() {
		return policyUpdate;
	}

	/** The script is shown on every page of the policy. */
	public boolean isScriptVisible() {
		return true;
	}

	/** The script can't be written when the page is only shown. */
	public boolean isScriptReadOnly() {
		return readOnly;
	}

	/** The notebook page shown (0 the general page). */
	public void setCurrentPage(int page) {
		currentPage = page;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public String getNameTextEntryId() {
		return "id_policy_service_selection_policy_details_name";
	}

	public String getDescriptionTextAreaId() {
		return "id_policy_service_selection_policy_details_description";
	}

	public String getCaptionTextEntryId() {
		return "id_policy_service_selection_policy_details_caption";
	}

	public String getKeywordsTextEntryId() {
		return "id_policy_service_selection_policy_details_keywords";
	}

	public String getBusinessUnitNameTextEntryId() {
		return "id_policy_service_selection_policy_details_business_unit";
	}

	public String getScriptTextAreaId() {
		return "id_policy_service_selection_policy_details_script";
	}

	/** The session attribute of the page's submit listener (OK, schedule later). */
	public String getServiceSelectionPolicySubmitListenerId() {
		return "id_policy_service_selection_policy_details_submit_listener";
	}

	public DefaultExtendedListModel getScopeRadioButtonsModel() {
		return scopeModel;
	}

	public int getScopeRadioButtonsSelectedIndex() {
		return scopeModel.getMinSelectionIndex();
	}

	public DefaultExtendedListModel getStatusRadioButtonsModel() {
		return statusModel;
	}

	public int getStatusRadioButtonsSelectedIndex() {
		return statusModel.getMinSelectionIndex();
	}

	/** The service types; the selected row is the policy's. */
	public ItimExtendedTableModel getNotebookServiceTypeTableModel() {
		return serviceTypes;
	}

	/** true: an existing policy is changed; false: a new one is created. */
	public void setPolicyUpdate(boolean policyUpdate) {
		this.policyUpdate = policyUpdate;
	}

	public void setIsButtonVisible(boolean visible) {
		buttonVisible = visible;
	}

	public void setIsReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public String getUrl() {
		return "/jsp/policy/ServiceSelectionPolicyDetails.jsp";
	}

	public String getPageName() {
		return "page.service.selection.policy.details";
	}

	public void set() {
		_sessionObjectsMap.put(getServiceSelectionPolicySubmitListenerId(), new ServiceSelectionPolicySubmitListener(this, _locale));
		super.set();
		_wrapper.setAttribute(ID, this);
	}

	/** Takes the page and its listener out of the session. */
	public void unset() {
		unSet();
		_wrapper.removeAttribute(ID);
	}
}
