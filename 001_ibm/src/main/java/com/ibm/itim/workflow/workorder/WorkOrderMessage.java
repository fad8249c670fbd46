package com.ibm.itim.workflow.workorder;

import java.io.Serializable;
import java.util.Locale;

/**
 * The text of a work order in one locale: its subject and body.
 */
public class WorkOrderMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	private final Locale locale;
	private final String subject;
	private final String body;

	public WorkOrderMessage(Locale locale, String subject, String body) {
		this.locale = locale;
		this.subject = subject;
		this.body = body;
	}

	public Locale getLocale() {
		return locale;
	}

	public String getSubject() {
		return subject;
	}

	public String getBody() {
		return body;
	}
}
