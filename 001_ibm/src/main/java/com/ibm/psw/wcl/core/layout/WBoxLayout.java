package com.ibm.psw.wcl.core.layout;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;

/** Lays its children out in a row. */
public class WBoxLayout extends WContainer
{
	public WBoxLayout()
	{
		this(Id.NONE);
	}

	public WBoxLayout(Id id)
	{
		super(id);
	}
}
