package com.ibm.psw.wcl.core.cell;

import com.ibm.psw.wcl.core.WComponent;

/** What a cell shows: its value, and the component (table, tree) it belongs to. */
public class CellInfo
{
	private Object value_;
	private WComponent owner_;

	public CellInfo(Object value, WComponent owner)
	{
		value_ = value;
		owner_ = owner;
	}

	public Object getValue()
	{
		return value_;
	}

	/** Changes the value the cell shows (a renderer puts the text it made of the value). */
	public void setValue(Object value)
	{
		value_ = value;
	}

	public WComponent getOwnerComponent()
	{
		return owner_;
	}


	public void setOwnerComponent(WComponent owner)
	{
		owner_ = owner;
	}
}
