package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.api.OrgRole;
import com.ibm.itim.ui.api.pim.SAPolicyEntitlement;
import com.ibm.itim.ui.api.pim.SharedAccessPolicy;
import com.ibm.itim.ui.exception.ExceptionHelper;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.container.BusinessUnitFilterFindListener;
import com.ibm.itim.ui.listener.role.OrgRoleFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.SuccessView;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyDetailsView;
import com.ibm.itim.ui.view.pim.SharedAccessPolicyEntitlementDetailsView;
import com.ibm.itim.ui.view.role.OrgRoleFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.form.WRadioButtonGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The commands of a shared access policy's page (SharedAccessPolicyDetailsView): its entitlements'
 * Add opens the entitlement page (whose OK puts the entitlement in the policy's table), its
 * business unit's Search and its member roles' Add open the business unit and role searches
 * (PolicySelectBusinessUnitListener, PolicySelectMemberRoleListener take the rows), each table's
 * Remove takes its chosen rows out, and Submit writes the policy with the name, description, status
 * and scope of the page and the members (all people, or the roles of its table) and entitlements of
 * the page in place of those it kept, then shows the success page.
 */
public class SharedAccessPolicyDetailsListener extends ITIMListener {
	private static final long serialVersionUID = 1L;

	private final SharedAccessPolicyDetailsView view;

	public SharedAccessPolicyDetailsListener(SharedAccessPolicyDetailsView view) {
		this.view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		view.getMessageBox(view.getGeneralPanelId()).removeAllMessages(); // this command's message only
		try {
			if (view.getPolicyEntitlementAddId().equals(ce.getCommandName())) {
				SharedAccessPolicyEntitlementDetailsView entitlement = new SharedAccessPolicyEntitlementDetailsView(sessionWrapper,
						locale, null, -1, view.getBusinessUnit(), scope());
				entitlement.clearPage();
				entitlement.set();
				setForward(ce, entitlement.getUrl());
			} else if (view.getPolicyContainerSearchId().equals(ce.getCommandName())) {
				sessionWrapper.pushState(); // the business units' search, whose OK and Cancel return here
				PolicySelectBusinessUnitListener select = new PolicySelectBusinessUnitListener(view);
				BusinessUnitFilterView units = new BusinessUnitFilterView(sessionWrapper, locale);
				units.setFindListener(new BusinessUnitFilterFindListener(units));
				units.setTitle(NLSUtils.getArrowed(locale, view.getTitle(), NLSUtils.getTitle(locale, "BUSINESS_UNIT_SEARCH")));
				units.setInstructionKey("PROVISIONING_POLICY_DETAILS_BU_SEARCH");
				units.setInstructionArgs(new String[] { NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
				units.getResultsView().setInstructionKey("PROVISIONING_POLICY_DETAILS_BU_SEARCH_RESULTS");
				units.getResultsView().setSelectionMode("single");
				units.setSelectCommandInfos(select, select);
				units.doFinalSetup();
				units.clearPage();
				units.set();
				setForward(ce, units.getUrl());
			} else if (view.getPolicyMemberAddId().equals(ce.getCommandName())) {
				sessionWrapper.pushState(); // the roles' search, whose OK and Cancel return here
				PolicySelectMemberRoleListener select = new PolicySelectMemberRoleListener(view);
				OrgRoleFilterView roles = new OrgRoleFilterView(sessionWrapper, locale);
				roles.setTitle(NLSUtils.getArrowed(locale, view.getTitle(), NLSUtils.getTitle(locale, "CUSTOM_FORM_SELECT_ORG_ROLES")));
				roles.setInstructionKey("PROVISIONING_POLICY_DETAILS_ORG_ROLE_SEARCH");
				roles.setInstructionArgs(new String[] { NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
				roles.setSelectCommandInfos(select, select);
				roles.setFindListener(new OrgRoleFilterFindListener(roles));
				roles.getResultsView().setInstructionKey("PROVISIONING_POLICY_DETAILS_ORG_ROLE_SEARCH_RESULTS");
				roles.getResultsView().setSelectionMode("multiple");
				roles.clearPage();
				roles.doFinalSetup();
				roles.set();
				setForward(ce, roles.getUrl());
			} else if (view.getPolicyMemberRemoveId().equals(ce.getCommandName())
					|| view.getPolicyEntitlementRemoveId().equals(ce.getCommandName())) {
				ItimExtendedTableModel rows = view.getPolicyMemberRemoveId().equals(ce.getCommandName()) ? view.getTableModelRoles()
						: view.getTableModelEntitlements();
				rows.removeSelectedModelRows();
				rows.invokeMultiSelectionListeners(ce.getTriggerContext()); // none chosen now: Remove off
				setForward(ce, view.getUrl());
			} else {
				submit(ce);
			}
		} catch (ITIMUIException e) {
			view.getMessageBox(view.getGeneralPanelId()).addMessage(new ExceptionHelper(locale).getMessageInfo(e));
			setForward(ce, view.getUrl());
		}
	}

	/** 1 the business unit only, 2 it and the units below it. */
	private int scope() {
		WRadioButtonGroup scope = view.getRadioButtonGroup(view.getPolicyScopeId());
		return scope != null && scope.getSelectedIndex() == 1 ? 2 : 1;
	}

	private void submit(CommandEvent ce) throws ITIMUIException {
		SharedAccessPolicy policy = view.getDisplayPolicy();
		String name = view.getNameTextBox().getText() == null ? "" : view.getNameTextBox().getText().trim();
		if (name.length() == 0) {
			throw new ITIMUIException("FIELD_REQUIRED");
		}
		policy.setAttribute("erpolicyitemname", name);
		String description = view.getDescriptionTextArea().getText();
		policy.setAttribute("description", description == null || description.trim().length() == 0 ? null : description.trim());
		WRadioButtonGroup status = view.getRadioButtonGroup(view.getPolicyStatusId());
		policy.setEnabled(status == null || status.getSelectedIndex() != 1);
		policy.setScope(scope());
		WRadioButtonGroup members = view.getRadioButtonGroup(view.getPolicyMemberTypeGroupId());
		List<OrgRole> roles = new ArrayList<OrgRole>();
		for (Object o : view.getTableModelRoles().getAllObjects()) {
			roles.add((OrgRole) o);
		}
		List<SAPolicyEntitlement> entitlements = new ArrayList<SAPolicyEntitlement>();
		for (Object o : view.getTableModelEntitlements().getAllObjects()) {
			entitlements.add((SAPolicyEntitlement) o);
		}
		boolean isNew = view.isNewPolicy();
		if (isNew) {
			policy.savePolicy(locale);
		}
		// the tables' members and entitlements in place of those kept; with the members choice not shown, its table's roles (a kept choice of roles stays)
		policy.setMembersAndEntitlements(members == null ? roles.isEmpty() && !view.isForRoles() : members.getSelectedIndex() != 1, roles, entitlements, locale);
		view.clearPage();
		SuccessView success = new SuccessView(sessionWrapper, locale, "SHARED_ACCESS_MODULE", "MANAGE_SAP");
		success.setSuccessMessageKey(isNew ? "CREATE_SA_POLICY" : "CHANGE_SA_POLICY");
		success.setSuccessMessageArgs(new String[] { name });
		success.clearPage();
		success.set();
		setForward(ce, SuccessView.URL);
	}
}
