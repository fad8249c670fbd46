package com.ibm.itim.mail.workflow;

/** A new password's notification made from a template: the account, its owner and its password pickup. */
public interface TemplateWorkflowNewPasswordContext extends WorkflowNewPasswordContext {

	String getAccountOwnerName();

	String getAccountUserId();

	String getAccountServiceName();

	String getAccountServiceProfileName();

	String getAccountPassword();

	String getTransactionId();

	int getPasswordExpirePeriod();

	String getPasswordRetrievalUrl();
}
