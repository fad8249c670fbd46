package com.ibm.itim.workflowextensions;

import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.policy.dynanalysis.PolicyAnalysisMessageSender;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.engine.RetryException;
import com.ibm.itim.workflowextensions.role.RoleHierarchyChanges;

/** Extension operations on a person run by workflow activities and messages. */
public class PersonExtensions {

    private final ExecutionContext ctx;

    // true when run by a message for many people
    private boolean isBackground = false;

    public PersonExtensions(ExecutionContext ctx) {
        this.ctx = ctx;
    }

    public void setIsBackground(boolean isBackground) {
        this.isBackground = isBackground;
    }

    public void enforcePolicyForPerson(Person person) throws RetryException {
        enforcePolicyForPerson(person, null);
    }

    /**
     * Has the person's accounts analysed against the provisioning policies that govern them (their
     * roles as they stand now, after any role hierarchy change) and the actions found enforced: a
     * person change analysis unit on the policy analysis queue (PolicyAnalysisMessageSender).
     */
    public void enforcePolicyForPerson(Person person, RoleHierarchyChanges changes) throws RetryException {
        try {
            PolicyAnalysisMessageSender.sendPersonChange(new PersonEntity(person), changes);
        } catch (ITIMException e) {
            throw new RetryException(e);
        }
    }
}
