package com.ibm.itim.workflow.model;

import java.io.Serializable;

/**
 * The result an activity is completed with through the model; by default a success (status 2,
 * summary "SS").
 */
public class ActivityResult implements Serializable {
	private static final long serialVersionUID = 1L;

	private final int status;
	private final String summary;
	private final String description;
	private final Object detail;

	public ActivityResult() {
		this(2, "SS", null, null);
	}

	public ActivityResult(int status, String summary, String description, Object detail) {
		this.status = status;
		this.summary = summary;
		this.description = description;
		this.detail = detail;
	}

	public int getStatus() {
		return status;
	}

	public String getSummary() {
		return summary;
	}

	public String getDescription() {
		return description;
	}

	public Object getDetail() {
		return detail;
	}
}
