package com.ibm.itim.mail.workflow;

/** What a notification about an account's new password is built from. */
public interface WorkflowNewPasswordContext extends WorkflowNotificationContext {
}
