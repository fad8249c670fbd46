package com.ibm.psw.wcl.core.cell;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;

/** The component a cell renderer prepares to show the value of one cell (of a table, tree...). */
public abstract class AWCell extends WContainer
{
	protected AWCell(Id id)
	{
		super(id);
	}
}
