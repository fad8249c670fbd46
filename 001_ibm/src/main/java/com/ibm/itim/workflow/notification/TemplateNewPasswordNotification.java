package com.ibm.itim.workflow.notification;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.mail.workflow.WorkflowNotificationContext;
import com.ibm.itim.workflow.model.WorkflowProcess;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * The template based notification of an account's new password (the template NewPassword, with a
 * TemplateWorkflowNewPasswordRuntimeContext): mailed to the requestee, the account's owner, unless the
 * process's notification instruction is none.
 */
public class TemplateNewPasswordNotification extends TemplateBasedNotification {

	public TemplateNewPasswordNotification() {
		super();
		templateName = "NewPassword";
	}

	protected Collection getRecipentUsers(WorkflowNotificationContext wkCtx) {
		WorkflowProcess process = wkCtx.getProcess();
		DistinguishedName requestee = process.getRequesteeDN();
		if (process.getNotificationInstructions() == 0 || requestee == null) {
			return Collections.EMPTY_LIST;
		}
		Collection users = new ArrayList();
		Person person = getRequesteeInfo(requestee);
		if (person != null) {
			users.add(person);
		}
		return users;
	}
}
