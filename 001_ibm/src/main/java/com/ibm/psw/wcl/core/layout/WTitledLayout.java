/*
 * A layout whose title is set once in the constructor and can only be read afterwards; a null
 * title is kept as null.
 */
package com.ibm.psw.wcl.core.layout;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;

/** A container shown under a title. */
public class WTitledLayout extends AWLayout
{
	private String title_;

	public WTitledLayout(String title)
	{
		this(Id.NONE, title);
	}

	public WTitledLayout(Id id, String title)
	{
		super(id);
		title_ = title;
	}

	public String getTitle()
	{
		return title_;
	}
}
