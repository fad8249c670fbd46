package com.ibm.itim.apps.ejb.request;

/**
 * What has changed in a request's audit record; the audit log updates its tables accordingly.
 */
public interface RequestAuditDataUpdate {
}
