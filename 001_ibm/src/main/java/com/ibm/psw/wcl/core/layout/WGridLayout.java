/*
 * Keeps the column count, row count, gap and width of a grid, and a map from each child added with
 * a cell to that GridLayoutCell. Each setter fires a property change with the old and new value,
 * with the ints boxed.
 */
package com.ibm.psw.wcl.core.layout;

import com.ibm.psw.wcl.core.layout.cell.GridLayoutCell;
import com.ibm.psw.wcl.core.WComponent;
import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;

/** A layout that puts its children in a grid, row by row, columnCount to a row. */
public class WGridLayout extends AWLayout
{
	/**
	 * Starts as one column and no rows. The setters accept any int, including zero or negative.
	 */
	private int columnCount_ = 1;
	private int rowCount_ = 0;

	public WGridLayout()
	{
		this(Id.NONE);
	}

	public WGridLayout(Id id)
	{
		super(id);
	}

	public int getColumnCount() { return columnCount_; }

	public void setColumnCount(int count)
	{
		int old = columnCount_;
		columnCount_ = count;
		firePropertyChange("columnCount", Integer.valueOf(old), Integer.valueOf(count), true);
	}

	public int getRowCount() { return rowCount_; }

	public void setRowCount(int count)
	{
		int old = rowCount_;
		rowCount_ = count;
		firePropertyChange("rowCount", Integer.valueOf(old), Integer.valueOf(count), true);
	}

	/**
	 * Keyed by the component, so adding the same child again with another cell replaces its cell.
	 */
	private final java.util.Map cells_ = new java.util.HashMap();
	private int gap_;
	private String width_;

	/** Adds the child in the cell given; the cell stays the child's constraints. */
	public void add(WComponent component, GridLayoutCell cell)
	{
		// The cell is in the map before add(component) runs, so getConstraints already finds it
		// while that call runs.
		cells_.put(component, cell);
		add(component);
	}

	public Object getConstraints(WComponent component)
	{
		// Null for a child added without a cell.
		return cells_.get(component);
	}

	public int getGap() { return gap_; }

	public void setGap(int gap)
	{
		int old = gap_;
		gap_ = gap;
		firePropertyChange("gap", Integer.valueOf(old), Integer.valueOf(gap), true);
	}

	public String getWidth() { return width_; }

	public void setWidth(String width)
	{
		String old = width_;
		width_ = width;
		firePropertyChange("width", old, width, true);
	}
}
