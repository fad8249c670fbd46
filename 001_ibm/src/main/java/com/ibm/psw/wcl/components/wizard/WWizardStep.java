package com.ibm.psw.wcl.components.wizard;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;

/** A step of a wizard: the components shown while it is the current one. */
public class WWizardStep extends WContainer
{
	private String title_;

	public WWizardStep(String title)
	{
		super(Id.NONE);
		title_ = title;
	}

	public String getTitle() { return title_; }
}
