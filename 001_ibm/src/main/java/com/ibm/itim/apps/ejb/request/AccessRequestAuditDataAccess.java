package com.ibm.itim.apps.ejb.request;

import java.io.Serializable;

/**
 * One access of an access request's audit record: the access catalog entry, the workflow process
 * that provisions it and where it stands.
 */
public class AccessRequestAuditDataAccess implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum Status {
        PENDING, SUCCESS, WARNING, FAILED
    }

    private String accessCatalogName;

    private long workflowProcessID;

    private Status status;

    public String getAccessCatalogName() {
        return accessCatalogName;
    }

    public void setAccessCatalogName(String accessCatalogName) {
        this.accessCatalogName = accessCatalogName;
    }

    public long getWorkflowProcessID() {
        return workflowProcessID;
    }

    public void setWorkflowProcessID(long workflowProcessID) {
        this.workflowProcessID = workflowProcessID;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
