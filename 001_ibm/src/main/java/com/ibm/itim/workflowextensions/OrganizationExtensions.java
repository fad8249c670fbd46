package com.ibm.itim.workflowextensions;

import com.ibm.itim.authorization.AccessAuthorityFactory;
import com.ibm.itim.cache.lru.CacheName;
import com.ibm.itim.cache.lru.DistributedCacheFactory;
import com.ibm.itim.cache.lru.LRUCacheFactory;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainer;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.orchestration.OrchestrationContext;
import com.ibm.itim.orchestration.UserOrchestrationContext;
import com.ibm.itim.orchestration.workflow.WorkflowOrchestrationContext;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.engine.RetryException;
import com.ibm.itim.workflow.model.type.ProcessResult;
import com.ibm.itim.workflow.util.PersonRoleUtil;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Iterator;

/**
 * Defines the extension operation for organizational units
 */
public class OrganizationExtensions {

    /** log directory system property */
    private static final String LOG_DIRECTORY_PROPERTY_NAME = "handler.file.fileDir"; //$NON-NLS-1$

    /** logging.properties file name */
    private static final String LOGGING_PROPERTIES = "enrole.logging"; //$NON-NLS-1$

    public static final String ROLE_CHANGE_LABEL = "roleChanges";

    /** fully qualified class name */
    private static final String CLASS_NAME = OrganizationExtensions.class.getName();

    /** trace logger for this class */
    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(OrganizationExtensions.class);

    /**
     * Profiling logger for this class. This should be used to log profiling
     * messages. This message should include timing information.
     */
    private static final PDLogger profilingTraceLogger = JLogUtil.getTraceLoggerByCategory("profiling." //$NON-NLS-1$
            + CLASS_NAME);

    // workflow execution context for which these operations are invoked
    private ExecutionContext ctx = null;

    /**
     * constructor.
     */
    public OrganizationExtensions() {
    }

    /**
     * Constructor which accepts an execution context.
     *
     * @param ctx
     * The current workflow execution context
     */
    public OrganizationExtensions(ExecutionContext ctx) {
        setContext(ctx);

    }

    /**
     * Sets the current workflow execution context.
     *
     * @param ctx
     * The current workflow execution context
     */
    public void setContext(ExecutionContext ctx) {
        this.ctx = ctx;
    }

    /**
     * With no execution context, the operation gets a user context with a null principal.
     */
    private OrchestrationContext getOrchestrationContext() {
        if (ctx == null) {
            // if this workflow extension is not part of any execution context,
            // just return a "No Principal"
            return new UserOrchestrationContext(null);
        }
        return new WorkflowOrchestrationContext(ctx.getProcessId(), ctx.getActivityId());
    }

    /**
     * Moves the container tree, then reapplies dynamic role membership to every person under it.
     * An ITIMException becomes a returned result instead of being thrown.
     */
    public ProcessResult transferOrganization(
            OrganizationalContainer orgContainer, OrganizationalContainer newOrgContainer)
    throws RetryException {

        String errMsg = null;
        try {

            OrganizationalContainerEntity orgContainerEntity = new OrganizationalContainerEntity(orgContainer);
            // The person search below runs against this same entity after the move has completed.
            orgContainerEntity.moveOrgTree(newOrgContainer);

            // Now when the user transfers/moves the organization, the people
            // under this organization should have the following behavior
            // 1)If they are dynamic participants in roles requiring membership,
            // they should be removed from membership in the role.
            // 2)If they are dynamic participants in roles which did not require
            // membership, they should become member of the role
            // 3) If they are part of a role, they should continue to be member
            // of the role

            SearchParameters params = new SearchParameters();
            // Subtree scope also reaches people in nested containers, not just direct members.
            params.setScope(SearchParameters.SUBTREE_SCOPE);

            PersonSearch personSearch = new PersonSearch();
            Collection results = personSearch.searchByFilter(orgContainerEntity, null, params).toCollection();
            Iterator resultsIter = results.iterator();
            RoleChangeLog roleChangeLog = null;
            PersonEntity person = null;
            while (resultsIter.hasNext()) {
                person = (PersonEntity) resultsIter.next();
                roleChangeLog = PersonRoleUtil.applyDynamicRoleChanges((Person) person.getDirectoryObject());
                // Role changes are persisted before policy is enforced for the same person.
                person.update();
                // If the context is null, no auditing.
                if (this.ctx != null) {
                    // One audit entry is added per person under the same label, even when no role
                    // changed.
                    this.ctx.auditActivityData(ROLE_CHANGE_LABEL, roleChangeLog);
                }

                // Apply policy if dynamic role changes were performed.
                if (roleChangeLog.rolesAdded() > 0 || roleChangeLog.rolesRemoved() > 0) {
                    // A null ctx is passed on as is when this instance has no execution context.
                    PersonExtensions personExt = new PersonExtensions(this.ctx);

                    personExt.enforcePolicyForPerson((Person) person.getDirectoryObject());
                }
                // The access-control caches are cleared on every iteration, including people with
                // no role changes. Which caches are cleared depends on whether the permissions
                // cache is in use.
                if (AccessAuthorityFactory.usingPermissionsCache()) {
                    DistributedCacheFactory.getInstance().getCache(CacheName.ACI_DEFINITIONS).clear();
                    DistributedCacheFactory.getInstance().getCache(CacheName.ACI_PERMISSIONS).clear();
                } else {
                    LRUCacheFactory.getInstance().getCache(CacheName.ACI_DEFINITIONS).clear();
                }
            }

        } catch (ITIMException e) {
            // A failure partway through returns at once. The move and the people already updated
            // stay as they are.
            return ExceptionUtil.constructResult(e);
        }
        // errMsg is never assigned, so success returns code 2 with a null message.
        return new ProcessResult(2, errMsg);
    }
}
