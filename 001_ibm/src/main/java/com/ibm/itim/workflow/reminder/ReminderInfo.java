package com.ibm.itim.workflow.reminder;

import com.ibm.itim.dataservices.model.domain.NotificationTemplate;

/**
 * What a reminder message is made from (environment key "ReminderInfo"): the template of the
 * original notification and how many reminders have been sent.
 */
public class ReminderInfo {
	private final NotificationTemplate notificationTemplate;
	private final int reminderCount;

	public ReminderInfo(NotificationTemplate notificationTemplate, int reminderCount) {
		this.notificationTemplate = notificationTemplate;
		this.reminderCount = reminderCount;
	}

	public NotificationTemplate getNotificationTemplate() {
		return notificationTemplate;
	}

	public int getReminderCount() {
		return reminderCount;
	}
}
