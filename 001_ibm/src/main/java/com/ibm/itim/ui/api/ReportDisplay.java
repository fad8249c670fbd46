package com.ibm.itim.ui.api;

import java.io.Serializable;

/** A report as a Reports task lists it: its id, title, type (Designer, Crystal or Hooked) and category. */
public class ReportDisplay implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int id;

	private final String title;

	private final String type;

	private final String category;

	public ReportDisplay(int id, String title, String type, String category) {
		this.id = id;
		this.title = title;
		this.type = type;
		this.category = category;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getCategory() {
		return category;
	}
}
