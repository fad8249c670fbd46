/*
 * Holds the size lists and the attributes a frameset is written with. Row and column sizes are
 * kept as strings, in order, and can be replaced as a whole, appended, inserted or removed by
 * index. The onLoad setter calls firePropertyChange with the old and new script. Every other
 * setter calls setDirty(true).
 */
package com.ibm.psw.wcl.core.layout;

import com.ibm.psw.wcl.core.Id;
import com.ibm.psw.wcl.core.WContainer;
import java.util.ArrayList;
import java.util.Arrays;

/** A frameset: frames (or nested framesets) laid out in rows and columns of the given sizes. */
public class WFramesetLayout extends AWLayout
{
	/**
	 * One size string per row, and list order is row order. insertRow and removeRow shift the
	 * later rows, and an index out of range throws ArrayList's IndexOutOfBoundsException.
	 */
	private final ArrayList rows_ = new ArrayList();
	private final ArrayList columns_ = new ArrayList();
	private String frameBorder_;
	private String description_;
	private String frameSpacing_;
	private String borderColor_;
	private String onLoad_;

	public WFramesetLayout()
	{
		this(Id.NONE);
	}

	public WFramesetLayout(Id id)
	{
		super(id);
	}

	public WFramesetLayout(String[] rows, String[] columns)
	{
		this(Id.NONE);
		setRows(rows);
		setColumns(columns);
	}

	public String[] getRows()
	{
		// toArray fills a new array, so changing the returned array leaves the layout's rows
		// unchanged.
		return (String[]) rows_.toArray(new String[0]);
	}

	public void setRows(String[] rows)
	{
		// Clearing first makes setRows replace the rows rather than add to them. A null array
		// leaves the layout with no rows.
		rows_.clear();
		if (rows != null)
			rows_.addAll(Arrays.asList(rows));
		setDirty(true);
	}

	public int getRowCount() { return rows_.size(); }
	public void addRow(String size) { rows_.add(size); setDirty(true); }
	public void insertRow(int index, String size) { rows_.add(index, size); setDirty(true); }
	public void removeRow(int index) { rows_.remove(index); setDirty(true); }

	public String[] getColumns()
	{
		return (String[]) columns_.toArray(new String[0]);
	}

	public void setColumns(String[] columns)
	{
		// Same as setRows: the columns are replaced, and null leaves none.
		columns_.clear();
		if (columns != null)
			columns_.addAll(Arrays.asList(columns));
		setDirty(true);
	}

	public int getColumnCount() { return columns_.size(); }
	public void addColumn(String size) { columns_.add(size); setDirty(true); }
	public void insertColumn(int index, String size) { columns_.add(index, size); setDirty(true); }
	public void removeColumn(int index) { columns_.remove(index); setDirty(true); }

	public String getFrameBorder() { return frameBorder_; }
	public void setFrameBorder(String frameBorder) { frameBorder_ = frameBorder; setDirty(true); }
	public String getDescription() { return description_; }
	public void setDescription(String description) { description_ = description; setDirty(true); }

	/** The space between the frames; with border, a border of that width is drawn there. */
	public void setFrameSpacing(String spacing, boolean border)
	{
		// frameSpacing_ is stored as given, and null is accepted.
		frameSpacing_ = spacing;
		// Only a true border writes "1". A false border leaves frameBorder_ as it was rather than
		// turning the border off.
		if (border)
			frameBorder_ = "1";
		setDirty(true);
	}

	public String getFrameSpacing() { return frameSpacing_; }
	/** Script run when the frameset has loaded. */
	public String getOnLoad() { return onLoad_; }
	/**
	 * Unlike the other attributes of this layout, onLoad reports its old and new value through
	 * firePropertyChange instead of only calling setDirty.
	 */
	public void setOnLoad(String script) { String old = onLoad_; onLoad_ = script; firePropertyChange("onLoad", old, script, true); }
	public String getBorderColor() { return borderColor_; }
	public void setBorderColor(String color) { borderColor_ = color; setDirty(true); }
}
