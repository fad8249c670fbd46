package com.ibm.itim.ui.api;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.NotificationTemplateImpl;
import com.ibm.itim.ui.exception.ITIMUIException;

import java.io.Serializable;

/**
 * A notification template of the tenant's workflow (the server's NotificationTemplateImpl, an
 * erTemplate entry): its subject, text body and XHTML body, written by save.
 */
public class NoticeTemplate implements Serializable {

	final NotificationTemplateImpl template;

	NoticeTemplate(NotificationTemplateImpl template) {
		this.template = template;
	}

	private void set(String attr, String value) {
		template.setAttribute(new AttributeValue(attr, value));
	}

	/** The name a page shows for a written template, whose entry keeps the name it is stored under. */
	private String shownName;

	public String getName() {
		AttributeValue av = template.getAttribute("ername");
		return shownName != null ? shownName : av == null ? template.getName() : av.getString();
	}

	/** The name of a template not written yet; of a written one, only the name shown (its entry is not renamed). */
	public void setName(String name) {
		if (isDraft()) {
			set("ername", name);
		} else {
			shownName = name;
		}
	}

	public String getSubject() {
		return template.getSubject();
	}

	public void setSubject(String subject) {
		set("ersubject", subject);
	}

	public String getBody() {
		return template.getTextBody();
	}

	public void setBody(String body) {
		set("ertextbody", body);
	}

	public String getXHTMLBody() {
		return template.getHTMLBody();
	}

	public void setXHTMLBody(String body) {
		set("erxhtmlbody", body);
	}

	/** Writes the template's changes with the tenant's workflow configuration, and into the workflow's notifications. */
	public void save() throws ITIMUIException {
		try {
			com.ibm.itim.dataservices.model.domain.DirectorySystemEntity system = new DirectorySystemSearch().lookupDefault();
			system.getWorkflowConfigurationEntity().setNotificationTemplate(template);
			com.ibm.itim.workflow.reminder.Reminder.getInstance().setTemplate(template.getName(),
					system.getDistinguishedName().getAsString(), template);
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	/** A template not written yet: its name can still be given. */
	public boolean isDraft() {
		return template.getDistinguishedName() == null;
	}

	/** A template the system supplies for its type (stored with no name of its own): kept as it is. */
	public boolean isSystemDefault() {
		return template.getDistinguishedName() != null && template.getAttribute("ername") == null;
	}
}
