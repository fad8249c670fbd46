package com.ibm.psw.wcl.core.cell;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.markup.WHyperlink;

/** A cell that shows its value as a link. */
public class DefaultHyperlinkCell extends AWCell
{
	private final WHyperlink hyperlink_ = new WHyperlink();

	public DefaultHyperlinkCell()
	{
		this(Id.NONE);
	}

	public DefaultHyperlinkCell(Id id)
	{
		super(id);
		add(hyperlink_);
	}

	public WHyperlink getHyperlink()
	{
		return hyperlink_;
	}
}
