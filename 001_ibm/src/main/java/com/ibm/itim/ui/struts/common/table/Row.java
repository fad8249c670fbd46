package com.ibm.itim.ui.struts.common.table;

import java.io.Serializable;

/** A row of a Table: its id, the values of its data columns, the object it shows, and its selection. */
public class Row implements Serializable {

	private final String id;
	private final Object[] data;
	private final Object object;
	private boolean selected;
	private boolean disabled;

	public Row(String id, Object[] data, Object object) {
		this.id = id;
		this.data = data;
		this.object = object;
	}

	public String getId() {
		return id;
	}

	/** The value of the data column (from 0). */
	public Object getData(int column) {
		return data[column];
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/** A disabled row cannot be selected. */
	public boolean isDisabled() {
		return disabled;
	}

	public boolean getDisabled() {
		return disabled;
	}
}
