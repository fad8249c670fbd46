package com.ibm.psw.wcl.core.layout;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;

/** A layout that puts its children in a grid, row by row, columnCount to a row. */
public class WGridLayout extends AWLayout
{
	private int columnCount_ = 1;
	private int rowCount_ = 0;

	public WGridLayout()
	{
		this(Id.NONE);
	}

	public WGridLayout(Id id)
	{
		super(id);
	}

	public int getColumnCount() { return columnCount_; }

	public void setColumnCount(int count)
	{
		int old = columnCount_;
		columnCount_ = count;
		firePropertyChange("columnCount", Integer.valueOf(old), Integer.valueOf(count), true);
	}

	public int getRowCount() { return rowCount_; }

	public void setRowCount(int count)
	{
		int old = rowCount_;
		rowCount_ = count;
		firePropertyChange("rowCount", Integer.valueOf(old), Integer.valueOf(count), true);
	}
}
