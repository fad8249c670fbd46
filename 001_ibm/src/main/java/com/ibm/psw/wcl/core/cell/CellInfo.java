package com.ibm.psw.wcl.core.cell;

import com.ibm.psw.wcl.core.WComponent;

/** What a cell shows: its value, and the component (table, tree) it belongs to. */
public class CellInfo
{
	private final Object value_;
	private final WComponent owner_;

	public CellInfo(Object value, WComponent owner)
	{
		value_ = value;
		owner_ = owner;
	}

	public Object getValue()
	{
		return value_;
	}

	public WComponent getOwnerComponent()
	{
		return owner_;
	}
}
