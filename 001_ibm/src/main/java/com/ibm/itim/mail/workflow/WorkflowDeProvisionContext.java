/*
 * Gives a deprovisioning notification the user and service DNs, the account, the action and its
 * reason, and the access changes.
 */
package com.ibm.itim.mail.workflow;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.Account;

/** What a notification about an account being taken away is built from. */
public interface WorkflowDeProvisionContext extends WorkflowNotificationContext {

	DistinguishedName getUserDN();

	DistinguishedName getServiceDN();

	Account getAccountInfo();

	String getAction();

	String getReason();

	/**
	 * Access gained and access removed each come as one string or as an array of entries.
	 */
	boolean hasNewAccess();

	boolean hasRemovedAccess();

	String getAccountNewAccessAsString();

	String[] getAccountNewAccessList();

	String getAccountRemovedAccessAsString();

	String[] getAccountRemovedAccessList();
}
