package com.ibm.itim.apps.ejb.policy.simulation;

import java.io.Serializable;

/**
 * One account of a provisioning policy preview, as staged: its user ID, identifier (DN; none for an
 * account to be made), service and owner names, the action (IAccountAction type) and its status.
 */
public class PPPreviewAccount implements Serializable {
    private static final long serialVersionUID = 1L;

    private final long changeId;
    private final String accountUID;
    private final String accountIdentifier;
    private final String serviceName;
    private final String ownerName;
    private final int operationType;
    private final int status;

    public PPPreviewAccount(long changeId, String accountUID, String accountIdentifier, String serviceName, String ownerName,
            int operationType, int status) {
        this.changeId = changeId;
        this.accountUID = accountUID;
        this.accountIdentifier = accountIdentifier;
        this.serviceName = serviceName;
        this.ownerName = ownerName;
        this.operationType = operationType;
        this.status = status;
    }

    public long getChangeId() { return changeId; }
    public String getAccountUID() { return accountUID; }
    public String getAccountIdentifier() { return accountIdentifier; }
    public String getServiceName() { return serviceName; }
    public String getOwnerName() { return ownerName; }
    public int getOperationType() { return operationType; }
    public int getStatus() { return status; }
}
