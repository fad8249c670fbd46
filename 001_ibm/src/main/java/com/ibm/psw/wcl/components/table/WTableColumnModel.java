/*
 * Gives columns of one WTable by index; hiding a column changes the table itself.
 */
package com.ibm.psw.wcl.components.table;

/** The columns of a WTable. */
public class WTableColumnModel
{
	private final WTable table_;

	WTableColumnModel(WTable table)
	{
		table_ = table;
	}

	public WTableColumn getColumn(int index)
	{
		// A new object each call, so the column keeps no state of its own.
		return new WTableColumn(table_, index);
	}
}
