package com.ibm.itim.orchestration.lifecycle;

import com.ibm.itim.dataservices.model.DirectoryObjectEntity;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.LifecycleRule;
import com.ibm.itim.dataservices.model.ObjectProfileOperation;
import com.ibm.itim.dataservices.model.ObjectProfileOperationFactory;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.orchestration.AbstractOrchestrationContext;
import com.ibm.itim.orchestration.OperationHandle;
import com.ibm.itim.orchestration.OrchestrationException;
import com.ibm.itim.orchestration.provider.workflow.WorkflowExecutor;
import com.ibm.itim.workflowextensions.UserAccessAccount;

/**
 * Runs the operation of a recertification policy's lifecycle rule on one entity: the rule names the
 * operation and, in its objProfileOperationDN, the process definition that runs it (the operation is
 * the policy's, not one of the entity's profile). An access (UserAccessAccount) is recertified as its
 * account, with the access it is seen through, so the process's subject is the UserAccessAccount.
 */
public class LifecycleRuleRecertificationHelper {

    private final DistinguishedName tenantDN;

    private final LifecycleRule rule;

    public LifecycleRuleRecertificationHelper(DistinguishedName tenantDN, LifecycleRule rule) {
        this.tenantDN = tenantDN;
        this.rule = rule;
    }

    /** Starts the rule's operation on the entity (a DirectoryObjectEntity or a UserAccessAccount). */
    public OperationHandle executeRecertificationOperation(AbstractOrchestrationContext ctx, Object entity)
            throws OrchestrationException, LifecycleRulePartitionException {
        DirectoryObjectEntity subject;
        if (entity instanceof UserAccessAccount) {
            UserAccessAccount access = (UserAccessAccount) entity;
            subject = new AccountEntity(ProfileLocator.getProfileByName(tenantDN,
                    access.getProfileName()), access);
        } else {
            subject = (DirectoryObjectEntity) entity;
        }
        ObjectProfileOperation op;
        try {
            op = ObjectProfileOperationFactory.create("<operation name=\"" + xml(rule.getOperation())
                    + "\" definition=\"" + xml(rule.getObjProfileOperationDN()) + "\"/>");
        } catch (IllegalArgumentException e) {
            throw new LifecycleRulePartitionException("com.ibm.itim.orchestration.operationNotFound",
                    new Object[] { rule.getOperation() }, e);
        }
        return new WorkflowExecutor().executeOperation(subject, op, new Object[0], ctx);
    }

    private static String xml(String value) {
        return value == null ? "" : value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }
}
