package com.ibm.itim.ui.struts.common;

import java.io.Serializable;

/** A value with the label a page shows for it; ordered by label, case ignored. */
public class DisplayableValue implements Comparable, Serializable {

	private final String label;
	private final Object value;

	public DisplayableValue(String label, Object value) {
		this.label = label;
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public Object getValue() {
		return value;
	}

	public int compareTo(Object other) {
		return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(label), String.valueOf(((DisplayableValue) other).label));
	}
}
