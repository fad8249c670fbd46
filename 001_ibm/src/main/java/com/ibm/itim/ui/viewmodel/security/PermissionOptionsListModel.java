package com.ibm.itim.ui.viewmodel.security;

import com.ibm.itim.ui.api.AccessControl;

/**
 * The choices of a permission cell: grant, deny, none (indexes 0 to 2). The select-all list of a
 * column has an empty entry first, selected while the column's rows differ.
 */
public class PermissionOptionsListModel {

	private static final int[] VALUES = { AccessControl.GRANT, AccessControl.DENY, AccessControl.NONE };

	/** The permission index of a select-all entry, -1 for the empty one. */
	public static int getIndexFromSelectAllIndex(int selectAllIndex) {
		return selectAllIndex - 1;
	}

	public static int getPermissionValueFromIndex(int index) {
		return VALUES[index];
	}

	public static int getIndexFromPermissionValue(Integer value) {
		for (int i = 0; i < VALUES.length; i++) {
			if (VALUES[i] == value.intValue()) {
				return i;
			}
		}
		return -1;
	}

	/** The select-all entry of a column: its one value when all rows have the same, else the empty one. */
	static int getSelectAllIndex(boolean stillSame, int value) {
		return stillSame && value != -1 ? getIndexFromPermissionValue(Integer.valueOf(value)) + 1 : 0;
	}
}
