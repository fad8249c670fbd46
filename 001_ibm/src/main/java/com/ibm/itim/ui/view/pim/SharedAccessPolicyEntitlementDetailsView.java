/*
 * Holds the state of the page for one shared access policy entitlement and ties together its three
 * ways of defining it: a credential search, a pool search and the criteria sub view. The
 * constructor creates a blank entitlement from the manager factory when none is given and derives
 * the starting type and target indexes from the entitlement. It also registers the input, preview,
 * credential-select and pool-select listeners, the message box and the view itself in
 * _sessionObjectsMap. Later changes of target index are passed on to the criteria sub view, and
 * changes of business unit to the credential search. getUpdatedEntitlement reads the criteria
 * fields into a new entitlement.
 */
package com.ibm.itim.ui.view.pim;

import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.BusinessUnit;
import com.ibm.itim.ui.api.pim.SAPolicyEntitlement;
import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.customizer.widgets.WMessageBox;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.pim.PolicyEntitlementCriteriaPreviewListener;
import com.ibm.itim.ui.listener.pim.PolicyEntitlementCriteriaSubmitListener;
import com.ibm.itim.ui.listener.pim.PolicyEntitlementSelectPoolListener;
import com.ibm.itim.ui.listener.pim.SharedAccessPolicyEntitlementDetailsInputListener;
import com.ibm.itim.ui.listener.pim.SharedAccessPolicyEntitlementSelectCredentialListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.AbstractFilterPageView;
import com.ibm.itim.ui.view.AbstractPageView;
import com.ibm.psw.wcl.core.form.WCheckBox;
import com.ibm.psw.wcl.core.form.WTextEntry;

import java.util.Locale;

/**
 * The page of one entitlement of a shared access policy: to a credential or a pool (target index 0
 * or 1), chosen by search (type index 0 credential, 1 pool) or by criteria (type index 2), the
 * criteria fields being those of its EntitlementCriteriaSubView.
 */
public class SharedAccessPolicyEntitlementDetailsView extends AbstractPageView {
	private static final long serialVersionUID = 1L;

	public static final String SESSION_ID = "view.sap.entitelemnts.details";
	public static final String URL = "/jsp/pim/sa_policy_entitlement_details.jsp";
	public static final String PAGE_NAME = "page.sap.entitlements.details";
	private static final String PREFIX = "sap_entitlement_";
	public static final String ID_INPUT_LISTENER = PREFIX + "input_listener";
	public static final String ID_PREVIEW_LISTENER = PREFIX + "preview_listener";
	public static final String ID_SELECT_CREDENTIAL_LISTENER = PREFIX + "select_credential_listener";
	public static final String ID_SELECT_POOL_LISTENER = PREFIX + "select_pool_listener";

	private final EntitlementCriteriaSubView criteriaView;
	private final SharedAccessPolicyEntitlementCredSearchView credentialSearch;
	private final PolicyEntitlementsPoolFilterView poolSearch;
	private final WMessageBox messageBox;
	private final SAPolicyEntitlement entitlement;
	/**
	 * Row of the entitlement in the policy's entitlement table; fixed for the life of the page.
	 */
	private final int selectedIndex;
	private final int policyScope;
	private BusinessUnit businessUnit;
	private int typeIndex;
	private int targetIndex;

	/**
	 * The page for the entitlement at the index of the policy's table (a new one, by criteria, when
	 * the entitlement is null and the index negative), in the business unit and scope of the policy.
	 */
	public SharedAccessPolicyEntitlementDetailsView(SessionWrapper wrapper, Locale locale, SAPolicyEntitlement entitlement,
			int selectedIndex, BusinessUnit bu, int policyScope) throws ITIMUIException {
		super(wrapper, locale);
		this.selectedIndex = selectedIndex;
		this.businessUnit = bu;
		this.policyScope = policyScope;
		// A null entitlement is replaced by a new one from the manager factory, so
		// this.entitlement is never null after this line.
		this.entitlement = entitlement != null ? entitlement
				: AbstractITIMManagerFactory.getFactory().createSharedAccessPolicyEntitlement(wrapper.getSession());
		// The test reads the parameter, not the field, to tell a new entitlement from a given one.
		// A given entitlement with definition type 1 opens with index 2 (by criteria). A given
		// entitlement with another definition type and type 1 opens with index 1 (search pools). A
		// null parameter opens with index 2.
		typeIndex = this.entitlement.getDefinitionType() == 1 || entitlement == null ? 2 : this.entitlement.getType();
		// The target starts at the entitlement's own type: 0 for credentials, 1 for pools.
		targetIndex = this.entitlement.getType();
		setTitle(NLSUtils.getArrowed(locale, NLSUtils.getPortfolio(locale, "SHARED_ACCESS_MODULE"),
				NLSUtils.getPortfolio(locale, "MANAGE_SAP"), NLSUtils.getTitle(locale, "SAP_ENTITLEMENT_DETAILS")));
		criteriaView = new EntitlementCriteriaSubView(wrapper, locale);
		// The sub view offers only the service types the entitlement reports as available, and
		// opens on the same target as the page.
		criteriaView.setAvailableServiceTypes(this.entitlement.getAvailableServiceTypes());
		criteriaView.setTargetTypeSelectedIndex(targetIndex);
		// The credential search starts scoped to the business unit passed in; setBusinessUnit
		// moves this scope later.
		credentialSearch = new SharedAccessPolicyEntitlementCredSearchView(wrapper, locale, bu);
		poolSearch = new PolicyEntitlementsPoolFilterView(wrapper, locale);
		messageBox = new WMessageBox(wrapper.getSession());
		setSubmitListener(new PolicyEntitlementCriteriaSubmitListener(this));
		// Each listener is registered under its ID_ constant, which is the key the page uses to
		// reach it.
		_sessionObjectsMap.put(ID_INPUT_LISTENER, new SharedAccessPolicyEntitlementDetailsInputListener(this));
		_sessionObjectsMap.put(ID_PREVIEW_LISTENER, new PolicyEntitlementCriteriaPreviewListener(this));
		_sessionObjectsMap.put(ID_SELECT_CREDENTIAL_LISTENER, new SharedAccessPolicyEntitlementSelectCredentialListener(this));
		_sessionObjectsMap.put(ID_SELECT_POOL_LISTENER, new PolicyEntitlementSelectPoolListener(this));
		_sessionObjectsMap.put(getEntitlementMsgBoxId(), messageBox);
		// The view registers itself under SESSION_ID, alongside its listeners and message box.
		_sessionObjectsMap.put(SESSION_ID, this);
	}

	public EntitlementCriteriaSubView getEntitlementCriteriaSubView() {
		return criteriaView;
	}

	/** The entitlement the page was opened with. */
	public SAPolicyEntitlement getEntitlement() {
		return entitlement;
	}

	/** The entitlement's row in the policy's table; negative for a new one. */
	public int getEntitlementSelectedIndex() {
		return selectedIndex;
	}

	/** 0 search credentials, 1 search pools, 2 by criteria. */
	public int getCurrentEntitlementTypeIndex() {
		return typeIndex;
	}

	public void setCurrentEntitlementTypeIndex(int index) {
		typeIndex = index;
	}

	/** 0 credentials, 1 credential pools. */
	public int getCurrentEntitlementTargetIndex() {
		return targetIndex;
	}

	public void setCurrentEntitlementTargetIndex(int index) {
		targetIndex = index;
		// Kept in step with the criteria sub view, whose target index getUpdatedEntitlement reads
		// back.
		criteriaView.setTargetTypeSelectedIndex(index);
	}

	public AbstractFilterPageView getEntitlementSearchView() {
		return credentialSearch;
	}

	public CredentialPoolFilterView getPoolSearchSubView() {
		return poolSearch;
	}

	public BusinessUnit getBusinessUnit() {
		return businessUnit;
	}

	public void setBusinessUnit(BusinessUnit bu) {
		businessUnit = bu;
		// The credential search is rescoped so that its results follow the business unit now
		// chosen.
		credentialSearch.setScopedByBusinessUnit(bu);
	}

	public int getPolicyScope() {
		return policyScope;
	}

	/** The entitlement as the criteria fields of the page now define it. */
	public SAPolicyEntitlement getUpdatedEntitlement() {
		// Always a new entitlement, never the one the page was opened with. Its type follows the
		// sub view's target index, and its definition type 1 is the value that makes the page open
		// on index 2.
		SAPolicyEntitlement ent = AbstractITIMManagerFactory.getFactory().createSharedAccessPolicyEntitlement(
				_wrapper.getSession());
		ent.setType(criteriaView.getTargetTypeSelectedIndex());
		ent.setDefinitionType(1);
		WCheckBox all = criteriaView.getEntitlementAllCheckBox();
		// With All checked, every part of the criteria is null; a missing check box counts as
		// unchecked.
		if (all != null && all.isChecked()) {
			ent.setCriteria(new SAPolicyEntitlement.Criteria(null, null, null, null));
		} else {
			// Type 0 takes its target from the user ID box; any other type takes it from the pool
			// name box.
			WTextEntry target = ent.getType() == 0 ? criteriaView.getUserIDTextBox() : criteriaView.getPoolNameTextBox();
			ent.setCriteria(new SAPolicyEntitlement.Criteria(text(target), criteriaView.getSelectedServiceProfileName(),
					text(criteriaView.getServiceNameTextBox()), text(criteriaView.getServiceGroupTextBox())));
		}
		ent.setName(text(criteriaView.getEntitlementNameTextBox()));
		return ent;
	}

	private static String text(WTextEntry entry) {
		// A text entry the sub view does not return gives null instead of failing.
		return entry == null ? null : entry.getText();
	}

	public WMessageBox getEntitlementMsgBox() {
		return messageBox;
	}

	public String getEntitlementMsgBoxId() {
		return PREFIX + "messagebox";
	}

	public String getEntitlementCriteriaTitleId() {
		return PREFIX + "criteria_title";
	}

	public String getSearchCredentialSubmitId() {
		return PREFIX + "search_credential_ok";
	}

	public String getSubmitButtonName() {
		return "OK";
	}

	public String getCancelId() {
		return "CANCEL";
	}

	public void set() {
		super.set();
		// The criteria sub view is set right after this view, so setting the page sets both.
		criteriaView.set();
	}

	public String getUrl() {
		return URL;
	}

	public String getPageName() {
		return PAGE_NAME;
	}
}
