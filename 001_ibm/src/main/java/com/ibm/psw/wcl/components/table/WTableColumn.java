package com.ibm.psw.wcl.components.table;

/** A column of a WTable: it can be hidden. */
public class WTableColumn
{
	private final WTable table_;
	private final int index_;

	WTableColumn(WTable table, int index)
	{
		table_ = table;
		index_ = index;
	}

	public void setVisible(boolean visible)
	{
		table_.setColumnVisible(index_, visible);
	}
}
