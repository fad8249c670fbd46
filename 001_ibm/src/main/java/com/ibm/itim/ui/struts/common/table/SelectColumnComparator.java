package com.ibm.itim.ui.struts.common.table;

import java.io.Serializable;
import java.util.Comparator;

/** Orders the rows of a Table by their selection: unselected rows first when ascending. */
public class SelectColumnComparator implements Comparator, Serializable {

	private boolean ascending;

	public SelectColumnComparator(boolean ascending) {
		this.ascending = ascending;
	}

	public void setAscending(boolean ascending) {
		this.ascending = ascending;
	}

	public int compare(Object o1, Object o2) {
		int c = Boolean.compare(((Row) o1).isSelected(), ((Row) o2).isSelected());
		return ascending ? c : -c;
	}
}
