package com.ibm.psw.wcl.components.table;

import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.cell.CellInfo;

/** What a table cell shows, with its row and column in the table. */
public class TableCellInfo extends CellInfo
{
	private final int row_;
	private final int column_;

	public TableCellInfo(Object value, WComponent table, int row, int column)
	{
		super(value, table);
		row_ = row;
		column_ = column;
	}

	public int getRow()
	{
		return row_;
	}

	public int getColumn()
	{
		return column_;
	}
}
