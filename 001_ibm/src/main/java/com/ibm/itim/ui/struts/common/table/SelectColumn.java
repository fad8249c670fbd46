package com.ibm.itim.ui.struts.common.table;

/** The column of a Table's selection boxes: one (radio) or several (check boxes) rows selected. */
public class SelectColumn extends Column {

	private boolean multiSelect;

	public void setMultiSelect(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}
}
