package com.ibm.itim.workflow.model.type;

import java.io.Serializable;

/**
 * What an activity or process ended with: a status code, a summary code (for example "SS" for
 * success, "PE" for pending, "SW" for a warning), a description and the detail (for an extension,
 * its output parameters).
 */
public class ProcessResult implements Serializable {
	private static final long serialVersionUID = 1L;

	private final int status;
	private final String summary;
	private String description;
	private final Object detail;

	public ProcessResult(int status, String summary, String description, Object detail) {
		this.status = status;
		this.summary = summary;
		this.description = description;
		this.detail = detail;
	}

	public ProcessResult(int status) {
		this(status, null, null, null);
	}

	public ProcessResult(int status, String summary) {
		this(status, summary, null, null);
	}

	public ProcessResult(String summary) {
		this(0, summary, null, null);
	}

	public ProcessResult(String summary, Object detail) {
		this(0, summary, null, detail);
	}

	public ProcessResult(String summary, String description, Object detail) {
		this(0, summary, description, detail);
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

	public void setDescription(String description) {
		this.description = description;
	}

	public Object getDetail() {
		return detail;
	}

	public String toString() {
		return "ProcessResult[" + status + ", " + summary + ", " + description + "]";
	}
}
