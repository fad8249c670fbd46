package com.ibm.psw.wcl.core.layout;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.WContainer;
import java.util.HashMap;

/** Lays its children out in a row ("horizontal", the default) or a column ("vertical"), each aligned as set. */
public class WBoxLayout extends AWLayout
{
	private String orientation_ = "horizontal";
	private final HashMap alignments_ = new HashMap();

	public WBoxLayout()
	{
		this(Id.NONE);
	}

	public WBoxLayout(Id id)
	{
		super(id);
	}

	public WBoxLayout(String orientation)
	{
		this(Id.NONE);
		orientation_ = orientation;
	}

	public String getOrientation()
	{
		return orientation_;
	}

	private int gap_;
	private String width_;

	/** The space, in pixels, between the cells. */
	public int getGap() { return gap_; }

	public void setGap(int gap) { gap_ = gap; setDirty(true); }

	/** The width of the layout (HTML width; the full width when none is set). */
	public String getWidth() { return width_; }

	public void setWidth(String width) { width_ = width; setDirty(true); }

	/** Aligns the child in its cell ("left", "center", "right"). */
	public void setAlignment(WComponent child, String alignment)
	{
		alignments_.put(child, alignment);
		setDirty(true);
	}

	public String getAlignment(WComponent child)
	{
		return (String) alignments_.get(child);
	}

	/** Adds the child aligned as its cell says. */
	public void add(WComponent component, com.ibm.psw.wcl.core.layout.cell.BoxLayoutCell cell)
	{
		add(component);
		setAlignment(component, cell.getAlignment());
	}
}
