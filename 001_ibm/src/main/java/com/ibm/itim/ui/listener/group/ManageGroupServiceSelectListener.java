package com.ibm.itim.ui.listener.group;

import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.listener.access.ManageGroupsSelectServiceListener;
import com.ibm.itim.ui.view.group.GroupMgmtServiceSearchView;
import com.ibm.psw.wcl.core.CommandEvent;

import java.util.List;

/** OK of the Manage Groups service search: the groups on the chosen service (close goes back to the search). */
public class ManageGroupServiceSelectListener extends ManageGroupsSelectServiceListener {

	public ManageGroupServiceSelectListener(GroupMgmtServiceSearchView view) {
		setTableModelResultsID(view.getResultTableModelId());
	}

	public void commandPerformed(CommandEvent ce) {
		super.commandPerformed(ce);
		List selected = getSelectedResultsList(sessionWrapper);
		if (!selected.isEmpty()) {
			showGroups(ce, (Service) selected.get(0), false);
		}
	}
}
