package com.ibm.psw.wcl.components.notebook;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;

/** A page of a notebook: the components shown under its tab. */
public class WNotebookPage extends WContainer
{
	private String title_;

	public WNotebookPage()
	{
		this(Id.NONE);
	}

	public WNotebookPage(Id id)
	{
		super(id);
	}

	public WNotebookPage(String title)
	{
		this(Id.NONE);
		title_ = title;
	}

	public String getTitle() { return title_; }
}
