package com.ibm.itim.orchestration;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.ManagableProfile;
import com.ibm.itim.dataservices.model.ModelException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfileOperation;
import com.ibm.itim.orchestration.provider.workflow.WorkflowExecutor;

/**
 * Runs the operations of a profile (static operations) or of an entity (the operations of its
 * profile, with the entity as their subject) through the executor that hands them to the workflow
 * engine.
 */
public class Orchestrator {
    private final ManagableProfile profile;
    private final DirectoryObjectEntity entity;

    public Orchestrator(ManagableProfile profile) {
        this.profile = profile;
        this.entity = null;
    }

    public Orchestrator(DirectoryObjectEntity entity) throws OrchestrationException {
        try {
            this.profile = entity.getProfile();
        } catch (ObjectNotFoundException e) {
            throw OrchestrationException.wrapException(e);
        } catch (ModelException e) {
            throw OrchestrationException.wrapException(e);
        }
        this.entity = entity;
    }

    /** Starts the operation of that name with the arguments; its handle names the process that runs it. */
    public OperationHandle executeOperation(String operationName, Object[] args, OrchestrationContext ctx)
            throws OrchestrationException {
        ObjectProfileOperation op = profile == null ? null : profile.getOperation(operationName);
        if (op == null) {
            throw new OrchestrationException("com.ibm.itim.orchestration.operationNotFound",
                    new Object[] { operationName });
        }
        return new WorkflowExecutor().executeOperation(entity, op, args, ctx);
    }
}
