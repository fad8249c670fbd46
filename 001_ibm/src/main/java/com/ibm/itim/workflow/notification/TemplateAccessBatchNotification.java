package com.ibm.itim.workflow.notification;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.mail.workflow.WorkflowNotificationContext;
import com.ibm.itim.workflow.model.ProcessParticipant;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Template notification of an access batch (its start or its end, by the subclass's template):
 * told is the person who requested the batch, when a user of the program requested it.
 */
public abstract class TemplateAccessBatchNotification extends TemplateBasedNotification {

	protected Collection getRecipentUsers(WorkflowNotificationContext context) {
		Collection people = new ArrayList();
		ProcessParticipant requester = context.getProcess().getRequester();
		DistinguishedName dn = requester != null && "U".equals(requester.getType()) ? requester.getDistinguishedName() : null;
		Person person = dn != null && dn.getAsString().length() > 0 ? getRequesterInfo(dn) : null;
		if (person != null)
			people.add(person);
		return people;
	}
}
