package com.ibm.psw.wcl.core.cell;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;

/** The component a cell renderer prepares to show the value of one cell (of a table, tree...). */
public abstract class AWCell extends WContainer
{
	private boolean noWrap_ = true;
	private int horizontalAlignment_ = -1;

	protected AWCell(Id id)
	{
		super(id);
	}

	/** Whether the cell's content stays on one line (the default). */
	public boolean isNoWrap() { return noWrap_; }
	public void setNoWrap(boolean noWrap) { noWrap_ = noWrap; setDirty(true); }

	/** How the content lies across the cell: 0 leading, 1 centred, 2 trailing (-1, the default: as the page sets it). */
	public int getHorizontalAlignment() { return horizontalAlignment_; }
	public void setHorizontalAlignment(int alignment) { horizontalAlignment_ = alignment; setDirty(true); }

	/** The alignment by its HTML name: "left" (leading), "center" or "right" (trailing). */
	public void setHorizontalAlignment(String alignment)
	{
		setHorizontalAlignment("center".equalsIgnoreCase(alignment) ? 1 : "right".equalsIgnoreCase(alignment) ? 2 : 0);
	}
}
