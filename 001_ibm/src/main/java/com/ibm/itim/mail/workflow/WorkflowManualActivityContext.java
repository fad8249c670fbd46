package com.ibm.itim.mail.workflow;

import java.util.Collection;

import com.ibm.itim.workflow.model.WorkItem;

/** What a notification about a manual activity (a to-do item) is built from. */
public interface WorkflowManualActivityContext extends WorkflowNotificationContext {

	WorkItem getWorkitem();

	Collection getNotificationParticipant();

	String getNotificationSubject();

	String getNotificationText();

	String getNotificationXHTML();

	String getEmailTopic();
}
