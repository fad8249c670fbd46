package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.domain.NotificationTemplateImpl;

/** A notification template of the workflow that can be turned off (erenabled). */
public class WorkflowNotificationTemplate extends NoticeTemplate {

	WorkflowNotificationTemplate(NotificationTemplateImpl template) {
		super(template);
	}

	public String getHtmlBody() {
		return getXHTMLBody();
	}

	public void setHtmlBody(String body) {
		setXHTMLBody(body);
	}

	public boolean isEnabled() {
		return template.isEnabled();
	}

	public void setEnabled(boolean enabled) {
		template.setAttribute(new AttributeValue("erenabled", String.valueOf(enabled)));
	}

	/** Whether the template can be turned off: its entry carries an erenabled value. */
	public boolean isEnableable() {
		return template.getAttribute("erenabled") != null;
	}
}
