package com.ibm.itim.ui.customizer.widgets;

import com.ibm.psw.wcl.core.form.WCheckBox;

/** A check box in the header of a table's column: WColumnHeaderCheckBoxCommandListener sets the column in every row from it. */
public class WColumnHeaderCheckBox extends WCheckBox
{
	private final WTable table;
	private final int column;

	public WColumnHeaderCheckBox(WTable table, int column)
	{
		this.table = table;
		this.column = column;
	}

	public WTable getTable()
	{
		return table;
	}

	public int getColumn()
	{
		return column;
	}
}
