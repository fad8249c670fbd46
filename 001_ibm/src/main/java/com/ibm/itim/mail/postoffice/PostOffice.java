package com.ibm.itim.mail.postoffice;

/**
 * The post office: gathers the notifications sent to one recipient over a while into one mail.
 * Notifications are sent at once here (MailManager), so none wait in the post office.
 */
public class PostOffice {

	private static final PostOffice instance = new PostOffice();

	public static PostOffice getInstance() {
		return instance;
	}

	/** At server start: no notification is kept waiting across a restart, so nothing is left to send. */
	public void handleStartup() {
	}
}
