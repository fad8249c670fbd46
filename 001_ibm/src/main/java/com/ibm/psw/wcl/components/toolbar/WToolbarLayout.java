package com.ibm.psw.wcl.components.toolbar;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;

/** Toolbars stacked one above the other, the first on top ("down") or at the bottom ("up"). */
public class WToolbarLayout extends WContainer
{
	private String buildDirection_ = "down";

	public WToolbarLayout()
	{
		this(Id.NONE);
	}

	public WToolbarLayout(Id id)
	{
		super(id);
	}

	public void setBuildDirection(String direction) { buildDirection_ = direction; setDirty(true); }

	public void addToolbar(WToolbar toolbar)
	{
		add(toolbar);
	}
}
