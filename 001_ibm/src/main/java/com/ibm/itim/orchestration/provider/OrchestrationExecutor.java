package com.ibm.itim.orchestration.provider;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ObjectProfileOperation;
import com.ibm.itim.orchestration.OperationHandle;
import com.ibm.itim.orchestration.OrchestrationContext;
import com.ibm.itim.orchestration.OrchestrationException;

/** Runs an operation (on the entity, null for a static one) and hands back its handle. */
public interface OrchestrationExecutor {
    OperationHandle executeOperation(DirectoryObjectEntity entity, ObjectProfileOperation op, Object[] args,
            OrchestrationContext ctx) throws OrchestrationException;
}
