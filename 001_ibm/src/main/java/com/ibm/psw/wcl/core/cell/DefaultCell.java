package com.ibm.psw.wcl.core.cell;

import com.ibm.psw.wcl.core.Id;

/** A cell that shows its value as text. */
public class DefaultCell extends AWCell
{
	public DefaultCell()
	{
		super(Id.NONE);
	}
}
