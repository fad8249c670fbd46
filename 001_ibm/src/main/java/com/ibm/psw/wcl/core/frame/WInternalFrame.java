package com.ibm.psw.wcl.core.frame;

import com.ibm.psw.wcl.core.Id;

/** A frame inside a page (not in a frameset), placed and sized by its container style "cont1". */
public class WInternalFrame extends AWFrame
{
	public WInternalFrame()
	{
		this(Id.NONE);
	}

	public WInternalFrame(Id id)
	{
		super(id);
	}
}
