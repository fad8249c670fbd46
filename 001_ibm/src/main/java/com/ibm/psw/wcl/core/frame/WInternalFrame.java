package com.ibm.psw.wcl.core.frame;

import com.ibm.psw.wcl.core.Id;

/** A frame inside a page (not in a frameset), placed and sized by its container style "cont1". */
public class WInternalFrame extends AWFrame
{
	public WInternalFrame()
	{
		this(Id.NONE);
	}

	private String name_;
	private int height_ = -1;
	private int width_ = -1;

	public WInternalFrame(Id id)
	{
		super(id);
	}

	/** The frame's name in the page (its ID when none is set). */
	public String getName() { return (name_ != null) ? name_ : getID(); }
	public void setName(String name) { name_ = name; setDirty(true); }

	/** Height and width in pixels (-1: as its style gives). */
	public int getHeight() { return height_; }
	public void setHeight(int height) { height_ = height; setDirty(true); }
	public int getWidth() { return width_; }
	public void setWidth(int width) { width_ = width; setDirty(true); }
}
