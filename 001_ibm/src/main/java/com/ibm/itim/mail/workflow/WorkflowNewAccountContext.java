package com.ibm.itim.mail.workflow;

import com.ibm.itim.dataservices.model.DistinguishedName;

/** What a notification about a new or changed account is built from. */
public interface WorkflowNewAccountContext extends WorkflowNotificationContext {

	DistinguishedName getUserDN();
}
