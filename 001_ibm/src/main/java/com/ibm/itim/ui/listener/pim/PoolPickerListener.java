/*
 * Chooses one of four searches by the ID of the component that sent the command: owner roles,
 * business unit, owner users, or, for any other ID, the groups of the pool's service. The session
 * state is pushed first, before any branch runs. Each branch builds a picker and uses a new pool
 * select listener as both of its select command infos. It then stores the picker and forwards to
 * it. The person branch is the exception: it sets up the search through FilterUtils on the request
 * and forwards to a fixed JSP. Any ITIMUIException goes to the error page.
 */
package com.ibm.itim.ui.listener.pim;

import com.ibm.itim.ui.common.FilterUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.ITIMListener;
import com.ibm.itim.ui.listener.container.BusinessUnitFilterFindListener;
import com.ibm.itim.ui.listener.group.GroupFilterFindListener;
import com.ibm.itim.ui.listener.person.PersonFilterFindListener;
import com.ibm.itim.ui.listener.role.OrgRoleFilterFindListener;
import com.ibm.itim.ui.resources.NLSUtils;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.container.BusinessUnitFilterView;
import com.ibm.itim.ui.view.group.ServiceGroupFilterView;
import com.ibm.itim.ui.view.pim.CredentialPoolView;
import com.ibm.itim.ui.view.role.OrgRoleFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;
import com.ibm.psw.wcl.core.WComponent;

import javax.servlet.http.HttpServletRequest;

/**
 * The Add buttons of a credential pool's owner roles and owner users and the Search buttons of its
 * business unit and groups: keeps the pool's page and opens the role, person, business unit or
 * group search (the groups of the pool's service), whose OK and Cancel go to
 * PoolSelectOwnerRoleListener, PoolSelectOwnerUserListener, PoolSelectBusinessUnitListener and
 * PoolSelectGroupListener.
 */
public class PoolPickerListener extends ITIMListener {
	private static final long serialVersionUID = 1L;

	private final CredentialPoolView view;

	public PoolPickerListener(CredentialPoolView view) {
		this.view = view;
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		String id = ((WComponent) ce.getSource()).getID();
		try {
			// The push comes before the branch, so every search, including the person search,
			// starts from a saved state.
			sessionWrapper.pushState();
			if (CredentialPoolView.ID_BUTTON_ROLEOWNER_ADD.equals(id)) {
				PoolSelectOwnerRoleListener select = new PoolSelectOwnerRoleListener(view);
				OrgRoleFilterView roles = new OrgRoleFilterView(sessionWrapper, locale);
				roles.setTitle(NLSUtils.getArrowed(locale, view.getTitle(), NLSUtils.getTitle(locale, "CUSTOM_FORM_SELECT_ORG_ROLES")));
				roles.setInstructionKey("CUSTOM_FORM_SELECT_ORG_ROLE_DESC");
				roles.setSelectCommandInfos(select, select);
				roles.setFindListener(new OrgRoleFilterFindListener(roles));
				roles.getResultsView().setInstructionKey("CUSTOM_FORM_SELECT_ORG_ROLE_RESULTS");
				// Several roles can be picked in one pass.
				roles.getResultsView().setSelectionMode("multiple");
				roles.clearPage();
				roles.doFinalSetup();
				roles.set();
				setForward(ce, roles.getUrl());
			} else if (view.getBUSearchButtonId().equals(id)) {
				// the business units of the organization of the pool's business unit
				PoolSelectBusinessUnitListener select = new PoolSelectBusinessUnitListener(view);
				BusinessUnitFilterView units = new BusinessUnitFilterView(sessionWrapper, locale);
				BusinessUnitFilterFindListener find = new BusinessUnitFilterFindListener(units);
				// The find listener gets the view's search container before the listener is
				// attached to the view.
				find.setBusinessUnit(view.getSearchBusinessUnitContainer());
				units.setFindListener(find);
				units.setTitle(NLSUtils.getArrowed(locale, view.getTitle(), NLSUtils.getTitle(locale, "BUSINESS_UNIT_SEARCH")));
				units.setInstructionKey("PROVISIONING_POLICY_DETAILS_BU_SEARCH");
				units.setInstructionArgs(new String[] { NLSUtils.getInstruction(locale, "SEARCH_BEHAVIOR") });
				units.getResultsView().setInstructionKey("PROVISIONING_POLICY_DETAILS_BU_SEARCH_RESULTS");
				// Single selection, because the pool takes one business unit.
				units.getResultsView().setSelectionMode("single");
				units.setSelectCommandInfos(select, select);
				units.doFinalSetup();
				units.clearPage();
				units.set();
				setForward(ce, units.getUrl());
			} else if (CredentialPoolView.ID_BUTTON_USEROWNER_ADD.equals(id)) {
				PoolSelectOwnerUserListener select = new PoolSelectOwnerUserListener(view);
				HttpServletRequest request = (HttpServletRequest) ce.getTriggerContext().getRequest();
				// The final true flag and the same listener given for both select command infos go
				// to FilterUtils rather than to a view object.
				FilterUtils.setupPersonSelectFilter(request,
						NLSUtils.getArrowed(locale, view.getTitle(), NLSUtils.getTitle(locale, "CUSTOM_FORM_SELECT_PEOPLE")),
						"CUSTOM_FORM_SELECT_PEOPLE_DESC", "CUSTOM_FORM_SELECT_PEOPLE_RESULTS", true,
						new PersonFilterFindListener(), select, select);
				sessionWrapper.removeAttribute("pagename.person.filter");
				setForward(ce, "/jsp/person/person_filter.jsp");
			} else {
				// the groups of the pool's service, their results where PoolSelectGroupListener reads them
				PoolSelectGroupListener select = new PoolSelectGroupListener(view);
				ServiceGroupFilterView groups = new ServiceGroupFilterView(sessionWrapper, locale, view.getService(), false);
				groups.setTitle(NLSUtils.getArrowed(locale, view.getTitle(), NLSUtils.getTitle(locale, "CUSTOM_FORM_SELECT_GROUPS")));
				FilterResultsView results = groups.getResultsView();
				// The model is read before the model and table IDs are changed and then set back.
				// The results view therefore keeps the same model, now under the group filter IDs.
				ItimExtendedTableModel model = results.getTableModel();
				results.setTableModelId(ServiceGroupFilterView.ID_RESULT_TABLE_MODEL_GROUP_FILTER);
				results.setResultTableId(ServiceGroupFilterView.ID_RESULT_TABLE_GROUP_FILTER);
				results.setTableModel(model);
				results.setInstructionKey("CUSTOM_FORM_SELECT_GROUPS_RESULTS");
				results.setSelectionMode("multiple");
				GroupFilterFindListener find = new GroupFilterFindListener(groups);
				// The find listener uses the same list, model and table IDs as the results view,
				// so the rows it finds fill the table the view shows.
				find.setResultListID(ServiceGroupFilterView.ID_RESULT_LIST_GROUP_FILTER);
				find.setResultTableModelID(ServiceGroupFilterView.ID_RESULT_TABLE_MODEL_GROUP_FILTER);
				find.setResultTableID(ServiceGroupFilterView.ID_RESULT_TABLE_GROUP_FILTER);
				groups.setFindListener(find);
				groups.setSelectCommandInfos(select, select);
				groups.doFinalSetup();
				groups.clearPage();
				groups.set();
				setForward(ce, groups.getUrl());
			}
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
		}
	}
}
