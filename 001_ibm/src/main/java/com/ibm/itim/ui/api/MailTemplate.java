package com.ibm.itim.ui.api;

import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.NotificationTemplateImpl;
import com.ibm.itim.ui.exception.ITIMUIException;

/**
 * A mail template of the tenant's workflow (a notification template below its workflow
 * configuration) that a mail activity's subject and bodies are loaded from. Templates sort by name.
 */
public class MailTemplate extends NoticeTemplate implements Comparable {
	private static final long serialVersionUID = 1L;

	MailTemplate(NotificationTemplateImpl template) {
		super(template);
	}

	public String getHtmlBody() {
		return getXHTMLBody();
	}

	public void setHtmlBody(String body) {
		setXHTMLBody(body);
	}

	/** A template the system supplies (stored with no name of its own): it is not changed or removed. */
	public boolean isDefault() {
		return isSystemDefault();
	}

	/** Writes the template: its changes, or a new template below the workflow configuration. */
	public void save() throws ITIMUIException {
		try {
			new DirectorySystemSearch().lookupDefault().getMailTemplateConfigurationEntity().modifyMailTemplate(template);
		} catch (Exception e) {
			throw DirectoryObject.failure(e);
		}
	}

	public int compareTo(Object o) {
		String a = getName(), b = ((MailTemplate) o).getName();
		return a == null ? (b == null ? 0 : -1) : b == null ? 1 : a.compareToIgnoreCase(b);
	}
}
