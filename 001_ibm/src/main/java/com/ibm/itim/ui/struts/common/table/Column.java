package com.ibm.itim.ui.struts.common.table;

import java.io.Serializable;
import java.util.Comparator;

/** A column of a Table: the key of its heading's text and the comparator that sorts the rows by it. */
public class Column implements Serializable {

	private String headingKey;
	private Comparator comparator;

	public void setHeadingKey(String headingKey) {
		this.headingKey = headingKey;
	}

	public Comparator getComparator() {
		return comparator;
	}

	public void setComparator(Comparator comparator) {
		this.comparator = comparator;
	}
}
