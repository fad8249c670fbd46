package com.ibm.psw.wcl.core.layout.cell;

/** How a child of a box layout is aligned in its place. */
public class BoxLayoutCell
{
	private final String alignment_;

	public BoxLayoutCell(String alignment)
	{
		alignment_ = alignment;
	}

	public String getAlignment() { return alignment_; }
}
