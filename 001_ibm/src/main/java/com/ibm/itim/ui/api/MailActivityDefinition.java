package com.ibm.itim.ui.api;

import com.ibm.itim.workflow.definition.ActivityDefinitionManualWorkOrder;

/** A mail activity of a workflow: the subject, text body and HTML body it mails. */
public class MailActivityDefinition extends ActivityDefinition {
	private static final long serialVersionUID = 1L;

	MailActivityDefinition(ActivityDefinitionManualWorkOrder definition) {
		super(definition);
	}

	private ActivityDefinitionManualWorkOrder mail() {
		return (ActivityDefinitionManualWorkOrder) definition;
	}

	public void setSubject(String subject) {
		mail().setSubject(subject);
	}

	public void setBody(String body) {
		mail().setMessageText(body);
	}

	public void setHtmlBody(String body) {
		mail().setMessageHTML(body);
	}
}
