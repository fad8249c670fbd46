package com.ibm.itim.ui.struts.common.table;

import java.io.Serializable;
import java.util.Comparator;

/** Orders the rows of a Table by the values of one data column, text case ignored; empty values first. */
public class RowComparator implements Comparator, Serializable {

	private final int column;
	private boolean ascending = true;

	public RowComparator(int column) {
		this.column = column;
	}

	public void setAscending(boolean ascending) {
		this.ascending = ascending;
	}

	public int compare(Object o1, Object o2) {
		Object v1 = ((Row) o1).getData(column);
		Object v2 = ((Row) o2).getData(column);
		int c = v1 == null ? (v2 == null ? 0 : -1) : v2 == null ? 1
				: String.CASE_INSENSITIVE_ORDER.compare(v1.toString(), v2.toString());
		return ascending ? c : -c;
	}
}
