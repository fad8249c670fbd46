package com.ibm.psw.wcl.components.table;

import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.cell.CellInfo;

/** What a table cell shows, with its row and column in the table. */
public class TableCellInfo extends CellInfo
{
	private int row_;
	private int column_;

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


	/** Info of no cell yet: its value, table, row and column are set after. */
	public TableCellInfo()
	{
		this(null, null, 0, 0);
	}

	public void setRow(int row)
	{
		row_ = row;
	}

	public void setColumn(int column)
	{
		column_ = column;
	}
}
