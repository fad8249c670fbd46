package com.ibm.psw.wcl.components.toolbar;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;

/** A row of components (buttons) with a gap between them. */
public class WToolbar extends WContainer
{
	private int gap_ = 0;

	public WToolbar()
	{
		this(Id.NONE);
	}

	public WToolbar(Id id)
	{
		super(id);
	}

	public void setGap(int gap) { gap_ = gap; setDirty(true); }
}
