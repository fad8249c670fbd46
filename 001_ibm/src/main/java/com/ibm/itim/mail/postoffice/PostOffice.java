package com.ibm.itim.mail.postoffice;

import com.ibm.itim.dataservices.model.domain.NotificationTemplate;
import com.ibm.itim.dataservices.model.domain.POConfiguration;
import com.ibm.itim.mail.MailManager;
import com.ibm.itim.mail.NotificationMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The post office: gathers the notifications sent to one recipient over a while into one mail.
 * Notifications are sent at once here (MailManager), so none wait in the post office. It keeps each
 * tenant's post office settings and the template of the gathered mail while the server runs.
 */
public class PostOffice {

	private static final PostOffice instance = new PostOffice();

	private final Map<String, POConfiguration> configs = new HashMap<String, POConfiguration>();

	private final Map<String, NotificationTemplate> templates = new HashMap<String, NotificationTemplate>();

	public static PostOffice getInstance() {
		return instance;
	}

	/** At server start: no notification is kept waiting across a restart, so nothing is left to send. */
	public void handleStartup() {
	}

	public synchronized void setPostOfficeConfig(String tenant, POConfiguration config) throws PostOfficeConfigException {
		configs.put(tenant, config);
	}

	/** The tenant's settings, null when none were set. */
	public synchronized POConfiguration getPostOfficeConfig(String tenant) throws PostOfficeConfigException {
		return configs.get(tenant);
	}

	public synchronized void setPostOfficeTemplate(String tenant, NotificationTemplate template)
			throws PostOfficeConfigException {
		templates.put(tenant, template);
	}

	/** The template of the tenant's gathered mail, null when none was set. */
	public synchronized NotificationTemplate getPostOfficeTemplate(String tenant) throws PostOfficeConfigException {
		return templates.get(tenant);
	}

	/** Mails the template to the address, as the gathered mail would be sent. */
	public void testPostOfficeTemplate(String tenant, NotificationTemplate template, String emailAddress)
			throws PostOfficeConfigException {
		MailManager.notify(new NotificationMessage(Collections.singletonList(emailAddress), template.getSubject(),
				template.getTextBody(), template.getHTMLBody()));
	}
}
