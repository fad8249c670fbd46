package com.ibm.itim.ui.view.group;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.view.service.ServiceFilterView;

import java.util.Locale;

/**
 * The service search of group management: the service whose groups are managed is chosen here.
 * Its results live under their own session names, apart from other service searches.
 */
public class GroupMgmtServiceSearchView extends ServiceFilterView {

	public GroupMgmtServiceSearchView(SessionWrapper wrapper, Locale locale) {
		super(wrapper, locale);
	}

	public String getResultListId() {
		return "list.group_mgmt_service_results";
	}

	public String getResultTableModelId() {
		return "tablemodel.group_mgmt_service_results";
	}

	public String getResultTableId() {
		return "table.group_mgmt_service_results";
	}

	public String[] getTableColumnKeys() {
		return super.getTableColumnKeys();
	}
}
