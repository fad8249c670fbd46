package com.ibm.psw.wcc.common;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.RenderingContext;

/**
 * A title bar: the title between the skin's left and right images, with the child components
 * (buttons) at its end. Style 0 is a title bar, style 1 a subtitle bar.
 */
public class WccTitlebar extends WccContainer
{
	private String title_ = null;
	private int titleStyle_ = 0;

	public WccTitlebar()
	{
		this(Id.NONE);
	}

	public WccTitlebar(Id id)
	{
		super(id);
	}

	public String getTitle()
	{
		return title_;
	}

	public void setTitle(String title)
	{
		String old = title_;
		title_ = title;
		firePropertyChange("title", old, title, true);
	}

	public int getTitleStyle()
	{
		return titleStyle_;
	}

	public void setTitleStyle(int titleStyle)
	{
		Integer old = Integer.valueOf(titleStyle_);
		titleStyle_ = titleStyle;
		firePropertyChange("titleStyle", old, Integer.valueOf(titleStyle), true);
	}

	/** The height the skin gives the bar's left part, e.g. "23px". */
	public String getHeight(RenderingContext rc)
	{
		return WccUtils.getSkinHeight(this, (titleStyle_ == 1) ? "tlt6" : "tlt1", rc) + "px";
	}
}
