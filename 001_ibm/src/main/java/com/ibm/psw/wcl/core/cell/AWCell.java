package com.ibm.psw.wcl.core.cell;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;

/** The component a cell renderer prepares to show the value of one cell (of a table, tree...). */
public abstract class AWCell extends WContainer
{
	private boolean noWrap_ = true;
	private int horizontalAlignment_ = -1;
	private WComponent owner_;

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

	/** The component (a table, a tree) whose values the cell shows. */
	public void setOwner(WComponent owner) { owner_ = owner; }

	/** A cell no container holds lies where its owner lies, so a command of its content finds its page. */
	public WContainer getParent()
	{
		WContainer parent = super.getParent();
		if (parent != null || owner_ == null)
			return parent;
		return (owner_ instanceof WContainer) ? (WContainer) owner_ : owner_.getParent();
	}
}
