package com.ibm.psw.wcl.core.layout;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;

/** Base of the layouts: containers that place their children. */
public abstract class AWLayout extends WContainer
{
	public AWLayout()
	{
		super();
	}

	public AWLayout(Id id)
	{
		super(id);
	}
}
