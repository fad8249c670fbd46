package com.ibm.itim.orchestration.lifecycle;

import com.ibm.itim.dataservices.model.DistinguishedName;

/**
 * A run of a lifecycle rule's operation on one entity, while it is in progress: the tenant, the
 * rule and its operation, the handle of the workflow that runs the operation, and the entity.
 */
public class LifecycleRuleInProgressRecord {
	private final DistinguishedName tenantDn;
	private final long lifecycleRuleId;
	private final String lifecycleRuleOperation;
	private long operationHandle;
	private String entityId;

	public LifecycleRuleInProgressRecord(DistinguishedName tenantDn, long lifecycleRuleId,
			String lifecycleRuleOperation) {
		this.tenantDn = tenantDn;
		this.lifecycleRuleId = lifecycleRuleId;
		this.lifecycleRuleOperation = lifecycleRuleOperation;
	}

	public DistinguishedName getTenantDn() {
		return tenantDn;
	}

	public long getLifecycleRuleId() {
		return lifecycleRuleId;
	}

	public String getLifecycleRuleOperation() {
		return lifecycleRuleOperation;
	}

	public long getOperationHandle() {
		return operationHandle;
	}

	public void setOperationHandle(long operationHandle) {
		this.operationHandle = operationHandle;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}
}
