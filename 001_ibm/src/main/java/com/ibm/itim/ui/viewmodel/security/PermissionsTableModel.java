package com.ibm.itim.ui.viewmodel.security;

import com.ibm.psw.wcl.components.table.DefaultExtendedTableModel;

/** A table of permissions (AccessControl.GRANT, DENY, NONE) whose columns can be set all at once. */
public class PermissionsTableModel extends DefaultExtendedTableModel {

	/** The select-all entry of a column from whether its rows all have the previous value. */
	protected int determineSelectAllStatus(boolean stillSame, int previous) {
		return PermissionOptionsListModel.getSelectAllIndex(stillSame, previous);
	}
}
