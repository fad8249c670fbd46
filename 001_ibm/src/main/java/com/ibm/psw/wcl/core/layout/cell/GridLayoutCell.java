package com.ibm.psw.wcl.core.layout.cell;

import java.awt.Rectangle;

/** Where a child of a grid layout sits: its row and column, the cells it spans and its alignment. */
public class GridLayoutCell
{
	private final Rectangle bounds_;
	private String alignment_;

	public GridLayoutCell()
	{
		this(0, 0, 1, 1);
	}

	public GridLayoutCell(int row, int column, int columnSpan, int rowSpan)
	{
		bounds_ = new Rectangle(column, row, columnSpan, rowSpan);
	}

	/** x is the column, y the row; the layout reads the cell's own rectangle, so moving it moves the child. */
	public Rectangle getBounds() { return bounds_; }

	public void setLocation(int row, int column)
	{
		bounds_.setLocation(column, row);
	}

	public String getAlignment() { return alignment_; }

	public void setAlignment(String alignment) { alignment_ = alignment; }
}
