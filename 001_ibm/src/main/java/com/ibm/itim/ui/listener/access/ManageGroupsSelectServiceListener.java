package com.ibm.itim.ui.listener.access;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.listener.FilterCommandListener;
import com.ibm.itim.ui.listener.IResourceListener;
import com.ibm.itim.ui.listener.group.GroupFilterFindListener;
import com.ibm.itim.ui.view.FilterResultsView;
import com.ibm.itim.ui.view.group.ServiceGroupFilterView;
import com.ibm.itim.ui.viewmodel.ItimExtendedTableModel;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

/**
 * Manage Groups for a chosen service (the first of the resources): the search page of the groups
 * on that service.
 */
public class ManageGroupsSelectServiceListener extends FilterCommandListener implements IResourceListener {

	/** Opened from the service menu: close ends the task. */
	public void handleEvent(CommandEvent ce, List resourceList) {
		showGroups(ce, (Service) resourceList.get(0), true);
	}

	protected void showGroups(CommandEvent ce, Service service, boolean fromServiceMenu) {
		try {
			ServiceGroupFilterView view = new ServiceGroupFilterView(sessionWrapper, locale, service);
			view.setFromServiceMenu(fromServiceMenu);
			// the results live under the ids the group commands read
			FilterResultsView results = view.getResultsView();
			ItimExtendedTableModel model = results.getTableModel();
			results.setTableModelId(ServiceGroupFilterView.ID_RESULT_TABLE_MODEL_GROUP_FILTER);
			results.setResultTableId(ServiceGroupFilterView.ID_RESULT_TABLE_GROUP_FILTER);
			results.setTableModel(model);
			GroupFilterFindListener find = new GroupFilterFindListener(view);
			find.setResultListID(ServiceGroupFilterView.ID_RESULT_LIST_GROUP_FILTER);
			find.setResultTableModelID(ServiceGroupFilterView.ID_RESULT_TABLE_MODEL_GROUP_FILTER);
			find.setResultTableID(ServiceGroupFilterView.ID_RESULT_TABLE_GROUP_FILTER);
			view.setFindListener(find);
			view.doFinalSetup();
			view.clearPage();
			view.set();
			setForward(ce, view.getUrl());
		} catch (ITIMUIException e) {
			forwardToErrorPage(ce, e);
		}
	}
}
