package com.ibm.itim.ui.listener.system;

import com.ibm.itim.ui.listener.TableModelMultiSelectionListener;

import java.util.List;

/** Enables the buttons of Manage Operations (Change, Delete) by the operations selected. */
public class ManageOperationsTableSelectionListener extends TableModelMultiSelectionListener {

	public ManageOperationsTableSelectionListener(String pageName, List buttonList) {
		super(pageName, buttonList);
	}
}
