/*
 * Workflow process extensions for roles. Two methods hand role approval to an asynchronous
 * orchestrated operation and return a pending result. addRole and deleteRole change one
 * inheritance link in the role model and record it in a RoleHierarchyChanges object that is passed
 * back as output. analyzeRole cancels roles that appear both as added and removed, then audits the
 * rest. enforcePolicy uses that change set to find the affected persons and processes them either
 * directly or through partitioning. Apart from their invalid-input early returns, the methods read
 * the ExecutionContext given to the constructor or setContext for tenant, process and activity ids
 * and for audit data.
 */
package com.ibm.itim.workflowextensions;

import com.ibm.itim.dataservices.model.CategoryTable;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.ObjectProfileCategory;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.domain.RoleAssignmentAttribute;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.orchestration.OperationHandle;
import com.ibm.itim.orchestration.Orchestrator;
import com.ibm.itim.orchestration.workflow.WorkflowOrchestrationContext;
import com.ibm.itim.partition.IPartitionDataHandler;
import com.ibm.itim.partition.IPartitionDataProvider;
import com.ibm.itim.partition.PartitionException;
import com.ibm.itim.partition.PartitionFailureException;
import com.ibm.itim.partition.PartitionManagerLocal;
import com.ibm.itim.partition.PartitionManagerLocalHome;
import com.ibm.itim.role.RoleAuthorityException;
import com.ibm.itim.role.RoleHierarchyChangeAuthority;
import com.ibm.itim.roleengine.DataModelCommunicationException;
import com.ibm.itim.roleengine.RoleAnalysisException;
import com.ibm.itim.roleengine.RoleFactory;
import com.ibm.itim.roleengine.RoleModelManager;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.util.XMLExceptionUtil;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.engine.RetryException;
import com.ibm.itim.workflow.model.type.DatabaseList;
import com.ibm.itim.workflow.model.type.ProcessResult;
import com.ibm.itim.workflowextensions.role.RoleHierarchyChangePartitioningFactory;
import com.ibm.itim.workflowextensions.role.RoleHierarchyChanges;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/**
 * This class contains role-related process extensions.
 * 
 */
public class RoleExtensions {
	//tracing and logging variables
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(RoleExtensions.class);
	/**
	 * Used as the logging source name when addRole and deleteRole trace exceptions.
	 */
	private static final String CLASS_NAME = RoleExtensions.class.getName();

	//constants
	private static final String DEFAULT_APPROVAL_OPERATION_NAME = "approveRole";
	/**
	 * JNDI name of the partition manager home; enforcePolicy looks it up only when persons remain
	 * after the direct batch.
	 */
	private static final String PARTITION_MANAGER_LOCAL_HOME = "java:comp/env/ejb/PartitionManagerLocalHome";
	/**
	 * Number of affected persons enforcePolicy hands to the handler itself in one batch. With 6000
	 * affected persons, 2500 go straight to the handler and the remaining 3500 stay in the
	 * provider for the partition manager.
	 */
	private static final int PARTITIONING_CUTOFF_SIZE = 2500;
	/**
	 * Partition size passed to startPartitioning for the persons left beyond the cutoff.
	 */
	private static final int PARTITION_SIZE = 10000;
	/**
	 * Audit label shared by addRole and deleteRole, which record the child role, and by
	 * enforcePolicy, which records the whole change set.
	 */
	private static final  String ROLE_CHANGE_LABEL = "roleMemberChanges";
	/**
	 * Audit label analyzeRole uses for the net list of added roles; the next constant labels the
	 * net removed list.
	 */
	private final static String ROLE_ADDED = "addedRoles";
	private final static String ROLE_REMOVED = "removedRoles";

	//class variables
	private ExecutionContext executionContext = null;
	/**
	 * Builds the handler and the data provider that enforcePolicy feeds affected persons through.
	 */
	private RoleHierarchyChangePartitioningFactory roleHierarchyChangePartitioningFactory = new RoleHierarchyChangePartitioningFactory();
    /**
     * Used only to look up the junior role entity in enforcePolicy.
     */
    private RoleSearch roleSearch = new RoleSearch();
    /**
     * In enforcePolicy, decides whether policy evaluation is needed and expands roles into
     * descendants and affected persons.
     */
    private RoleHierarchyChangeAuthority roleHierarchyChangeAuthority = new RoleHierarchyChangeAuthority();

	/**
	 * Default constructor.
	 */
    public RoleExtensions(){
	}

	/**
	 * Constructor taking the workflow execution context.
	 * 
	 * @param ctx
	 */
	public RoleExtensions(ExecutionContext ctx){
		setContext(ctx);
	}

	/**
     * Sets the workflow execution context.
     * 
	 * @param ctx
	 */
	public void setContext(ExecutionContext ctx){
		// Must be set before most methods run, because they dereference this field with no null
		// check to build orchestration contexts or record audit data.
		this.executionContext = ctx;
	}

	/**
	 * This is the extension method that will perform role approvals using the approval operation
	 * defaulted by the system (approveRole).
	 * 
	 * @param person
	 * @return
	 * @throws RetryException
	 */
    public ProcessResult approveRolesByOwner(Person person) throws RetryException {
		// Passes a null role list, which approveRolesWithOperation forwards to mean all roles,
		// together with the default operation name.
		return approveRolesWithOperation(person, null, DEFAULT_APPROVAL_OPERATION_NAME);
	}

	/**
	 * This is the extension method that will perform role approvals using the provided operation name
	 * for approval.
	 * 
	 * @param person
	 * @param roleList
	 * @param approvalOperationName
	 * @return
	 * @throws RetryException
	 */
    public ProcessResult approveRolesWithOperation(Person person, List roleList, String approvalOperationName) throws RetryException {
		//validate input
    	if (person == null) {

			//return a failed result
			return (new ProcessResult("SF", XMLExceptionUtil.toXML(
			        "com.ibm.itim.workflowextensions.InvalidData", null), null));

		}

		//set approval operation name if callers forgot
		if (approvalOperationName == null) {
			approvalOperationName = DEFAULT_APPROVAL_OPERATION_NAME;
		}
		//If caller passed empty role list, set roleList to null, meaning "all roles"
        if ((roleList != null) && (roleList.size() == 0)){
            roleList = null;
        }

		// Any ITIMException raised while locating the category, building the orchestrator or
		// scheduling is turned into the returned result by ExceptionUtil.
		try {
			//build params
			Object[] parametersArray = {person, roleList, approvalOperationName};

			// to get ObjectProfile category, lookup tenant DN for global category
			ObjectProfileCategory profile = CategoryTable.getInstance(this.executionContext.getProcessInfo()
					.getTenantDN()).getCategory("Global");
			// The orchestrator is bound to the Global category profile of the process's tenant.
			Orchestrator o = new Orchestrator(profile);

			//build operation context to callback for results
			WorkflowOrchestrationContext orchestrationContext = new WorkflowOrchestrationContext(
			        this.executionContext.getProcessId(), this.executionContext.getActivityId(), false,
			        new RoleApprovalCallback(this.executionContext));

			// Always schedules the fixed operation approveRolesByOwner, with the chosen approval
			// operation name inside the parameter array. RoleApprovalCallback, registered with the
			// current process and activity ids, is what later brings the operation's outputs back
			// to this activity.
			OperationHandle oh = o.executeOperation("approveRolesByOwner", parametersArray, orchestrationContext);

			if (traceLogger.isLoggable(Level.DEBUG_MID)) {
				traceLogger.text(Level.DEBUG_MID, this, "approveRolesWithOperation",
				        "Scheduled role approval callback for " + oh.getHandle() +
				        " such that its output parameters are returned.");
			}

		}
		catch (ITIMException e) {
			return ExceptionUtil.constructResult(e);
		}
		// return Status Pending --> Async operation
		return new ProcessResult(1, "PE", null, null);
	}

	/**
	 * This method calls the approval operation with the provided name
	 * 
	 * @param person
	 * @param role
	 * @param approvalOperationName
	 * @return ProcessResult
	 * @throws RetryException
	 */
	public ProcessResult callApprovalOperation(Person person, Role role, String approvalOperationName) throws RetryException{
		//validate input
		if ((person == null) || (role == null)){
			  //return a failed result
			  return (new ProcessResult("SF", XMLExceptionUtil.toXML("com.ibm.itim.workflowextensions.InvalidData", null), null));
		}

		//set approval operation name if callers forgot
		if (approvalOperationName == null) {
			approvalOperationName = DEFAULT_APPROVAL_OPERATION_NAME;
		}

		// Unlike approveRolesWithOperation, this runs the named operation directly and registers a
		// null callback, so the caller receives only the pending status.
		try{
			//build param set for operation
			Object[] parametersArray = {person, role};

			//locate the global category for the orchestrator
		    ObjectProfileCategory profile = CategoryTable.getInstance(this.executionContext.getProcessInfo().getTenantDN())
		                                                .getCategory("Global");
		    Orchestrator o = new Orchestrator(profile);

		    //setup the approval operation orchestration context
		    WorkflowOrchestrationContext orchestrationContext = new WorkflowOrchestrationContext(this.executionContext.getProcessId(),
		            													                                 this.executionContext.getActivityId(),
		            													                                 false,
		            													                                 null);

		    //execute the operation we want to run and receive an operation handle
		    OperationHandle oh = o.executeOperation(approvalOperationName, parametersArray, orchestrationContext);
		    if (traceLogger.isLoggable(Level.DEBUG_MID)) {
		    	traceLogger.text(Level.DEBUG_MID, this, "approveRolesWithOperation", "Called approval operation named: " + approvalOperationName + ", with handle of: " + oh.getHandle());
		    }
		}
		catch(ITIMException e){
			return ExceptionUtil.constructResult(e);	
		}

		//return Status Pending --> Async operation
		return new ProcessResult(1, "PE", null, null);
	}
	
	/**
	 * This method adds a role to a role or group
	 * 
	 * @param juniorRole
	 * @param childRole
	 * @return ProcessResult
	 * @throws RetryException
	 */
	public ProcessResult addRole(Role juniorRole, Role childRole, RoleHierarchyChanges roleinfo) throws RetryException{
		// Default success result; every path of the try block below replaces it.
		ProcessResult retValue = new ProcessResult("SS");
		StringBuffer tmpAttribute = new StringBuffer();

        if (roleinfo == null) {   // roleinfo neeed a place to transfer the member and label details between processes
            // A fresh change set keyed to the junior role is created so that the output always
            // carries one, even when no earlier step supplied it.
            roleinfo = new RoleHierarchyChanges(juniorRole);
        }

        // The child role is audited before the model change, so it is recorded even when adding
        // the inheritance fails.
        this.executionContext.auditActivityData(ROLE_CHANGE_LABEL, childRole);
        ArrayList outputParams = new ArrayList();
		try{
			// Role-engine roles are built from DN strings. The junior role becomes the ascendant
			// and the child role the descendant passed to addInheritance.
			com.ibm.itim.roleengine.datamodel.Role ascendant = new com.ibm.itim.roleengine.implementation.RoleImpl(juniorRole.getDistinguishedName().getAsString());
			RoleModelManager roleModelManager = RoleFactory.gInstance().getRoleModelManager();
			com.ibm.itim.roleengine.datamodel.Role descendant = new com.ibm.itim.roleengine.implementation.RoleImpl(childRole.getDistinguishedName().getAsString());
            roleModelManager.addInheritance(descendant,ascendant);

            // The member is recorded only after addInheritance succeeds; on failure roleinfo goes
            // back out unchanged.
            roleinfo.addMember(childRole);
            outputParams.add(roleinfo);
			retValue = new ProcessResult("SS", outputParams);
		}
		catch(RoleAnalysisException e){
			// A separation-of-duty violation gives an SW result instead of SF. Its message is
			// rebuilt from the child name, the junior name and the third token of the original
			// exception, so that exception must carry at least three tokens.
			if(e.getMessageId().equalsIgnoreCase("com.ibm.itim.apps.ejb.role.ADD_MEMBER_CAUSE_SOD_VIOLATION")){
					String[] args = {childRole.getName(), juniorRole.getName(), e.getTokens()[2].toString()};
					RoleAnalysisException  rae = new RoleAnalysisException(e.getMessageId(), args);
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addRole", rae);
                    outputParams.add(roleinfo);
                    retValue = new ProcessResult("SW", rae.toXML(), outputParams);
			}
            else if(e.getMessageId().equalsIgnoreCase("com.ibm.itim.apps.ejb.role.CYCLE_ERROR")){
                    String[] args = {childRole.getName(), juniorRole.getName()};
                    RoleAnalysisException  rae = new RoleAnalysisException(e.getMessageId(), args);
                    traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addRole", rae);
                    outputParams.add(roleinfo);
                    retValue = new ProcessResult("SF", rae.toXML(), outputParams);
            }
			else{
				// Any other analysis failure is rebuilt the same way and also reported as SF; only
				// the separation-of-duty branch uses a different status.
				String[] args = {childRole.getName(), juniorRole.getName()};
				RoleAnalysisException  rae = new RoleAnalysisException(e.getMessageId(), args);
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addRole", rae);
                outputParams.add(roleinfo);
                retValue = new ProcessResult("SF", rae.toXML(), outputParams);
			}
		}
		catch(DataModelCommunicationException e){
			// Communication failures return the original exception's XML unchanged.
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "addRole", e);
            outputParams.add(roleinfo);
			retValue = new ProcessResult("SF", e.toXML(), outputParams);
		}

		// Every path returns roleinfo as the only output parameter, whether or not the link was
		// added.
		return (retValue);
	}

	/**
	 * This method deletes a role from a role or group
	 * 
	 * @param juniorRole
	 * @param childRole
	 * @return ProcessResult
	 * @throws RetryException
	 */
	public ProcessResult deleteRole(Role juniorRole, Role childRole, RoleHierarchyChanges roleinfo) throws RetryException{
		ProcessResult retValue = new ProcessResult("SS");
		ArrayList outputParams = new ArrayList();
		StringBuffer tmpAttribute = new StringBuffer();

        if (roleinfo == null) {   // roleinfo neeed a place to transfer the member and label details between processes
            roleinfo = new RoleHierarchyChanges(juniorRole);
        }

        // Audited before the change, as in addRole, so the child role is recorded even on failure.
        this.executionContext.auditActivityData(ROLE_CHANGE_LABEL, childRole);
		try{
			com.ibm.itim.roleengine.datamodel.Role ascendant = new com.ibm.itim.roleengine.implementation.RoleImpl(juniorRole.getDistinguishedName().getAsString());
			RoleModelManager roleModelManager = RoleFactory.gInstance().getRoleModelManager();
			com.ibm.itim.roleengine.datamodel.Role descendant = new com.ibm.itim.roleengine.implementation.RoleImpl(childRole.getDistinguishedName().getAsString());
            // The reverse of addRole: removes the descendant-to-ascendant link, then drops the
            // child from roleinfo only if that succeeds.
            roleModelManager.deleteInheritance(descendant,ascendant);

            roleinfo.removeMember(childRole);
            outputParams.add(roleinfo);
            retValue = new ProcessResult("SS", outputParams);
		}
		catch(RoleAnalysisException e){
			// Unlike addRole, analysis failures are not rebuilt with role names; the original
			// exception's XML is returned with SF.
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "deleteRole", e);
            outputParams.add(roleinfo);
			retValue = new ProcessResult("SF", e.toXML(), outputParams);
		}	
		catch(DataModelCommunicationException e){
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "deleteRole", e);
            outputParams.add(roleinfo);
			retValue = new ProcessResult("SF", e.toXML(), outputParams);
		}
				
		return (retValue);
	}

	/**
	 * This method analyzes the input roles for changes
	 * 
	 * @param juniorRole
	 * @param rolesAdded
	 * @param rolesRemoved
	 * @return A process result of success
	 * @throws RetryException
	 */
	public ProcessResult analyzeRole(Role juniorRole, List<Role> rolesAdded, List<Role> rolesRemoved) throws RetryException{
        // Strips roles present in both lists in place, so the caller's lists are changed before
        // they are copied below.
        getModifiedRoles(rolesAdded, rolesRemoved);

        // The net lists are copied into DatabaseList instances for audit and output; the output
        // holds the added list first and the removed list second.
        List addRoleList = new DatabaseList();
        addRoleList.addAll(rolesAdded);
        // the addedRoles holds which roles were added to the junior role
        this.executionContext.auditActivityData(ROLE_ADDED, addRoleList);

        List deleteRoleList = new DatabaseList();
        deleteRoleList.addAll(rolesRemoved);
        // the removedRoles holds which roles were removed from the junior role
        this.executionContext.auditActivityData(ROLE_REMOVED, deleteRoleList);

        ArrayList outputParams = new ArrayList();
        outputParams.add(addRoleList);
        outputParams.add(deleteRoleList);

        return (new ProcessResult("SS", outputParams));
    }

    /**
     * enforcePolicy enforce the policy of all the affected users by partitioning, if required.
     * 
     * @param juniorRole
     * @param roleChangeInfo
     * @return ProcessResult
     * @throws RetryException
     */
    public ProcessResult enforcePolicy(Role juniorRole, RoleHierarchyChanges roleChangeInfo) throws RetryException {
        ProcessResult retValue = new ProcessResult("SS");
        StringBuffer tmpAttribute = new StringBuffer();
        boolean partitioningRequired = false;
        // roleChangeInfo must be non-null; its added and removed lists drive the whole
        // computation.
        List<Role> rolesAdded = roleChangeInfo.getRolesAdded();
        List<Role> rolesRemoved = roleChangeInfo.getRolesRemoved();
        // Collects the DNs of removed roles that carry assignment attributes, because only those
        // trigger assignment cleanup for affected persons.
        List<DistinguishedName> removeRoleWithAssignAttributes = new ArrayList<DistinguishedName>(rolesRemoved.size());

        try {
            for (Role memberRole : rolesRemoved) {
                if (isRoleAssignmentAttributeDefined(memberRole)) {
                    removeRoleWithAssignAttributes.add(memberRole.getDistinguishedName());
                }
            }
        }
        catch (ModelCommunicationException e) {
            // The error result is stored and the method carries on with whatever DNs were
            // collected; a later pending result can replace it.
            retValue = ExceptionUtil.constructResult(e);
        }
        catch (ModelIntegrityException e) {
            retValue = ExceptionUtil.constructResult(e);
        }

        // The full change set is audited under the same label that addRole and deleteRole use.
        this.executionContext.auditActivityData(ROLE_CHANGE_LABEL, roleChangeInfo);

        IPartitionDataHandler partitionDataHandler = null;
        IPartitionDataProvider dataProvider = null;
        SearchResults affectedPersons = null;
        try {
            // Whether policy evaluation is needed is decided from the junior role entity looked up
            // by DN; if the lookup finds nothing, the exception is rethrown wrapped.
            RoleEntity juniorRoleEntity = roleSearch.lookup(juniorRole.getDistinguishedName());
            boolean isPolicyEvalNeeded = roleHierarchyChangeAuthority.isPolicyEvalNeeded(juniorRoleEntity);
            boolean isAssignmentCleanupNeeded = !removeRoleWithAssignAttributes.isEmpty();

            // Without policy evaluation, only persons affected by removing the descendants of
            // assignment-attributed roles count; if there are no such roles, getAffectedPerson
            // gets two empty lists.
            if(!isPolicyEvalNeeded){
                if (isAssignmentCleanupNeeded) {
                    List<DistinguishedName> allDescendantsToBeRemoved = roleHierarchyChangeAuthority.getAllDescendants(removeRoleWithAssignAttributes);
                    affectedPersons = roleHierarchyChangeAuthority.getAffectedPerson(juniorRoleEntity, new ArrayList<DistinguishedName>(0), allDescendantsToBeRemoved);
                    // From here on, the list handed to the handler is the expanded descendant set
                    // rather than the original DNs.
                    removeRoleWithAssignAttributes = allDescendantsToBeRemoved;
                }
                else {
                    affectedPersons = roleHierarchyChangeAuthority.getAffectedPerson(juniorRoleEntity, new ArrayList<DistinguishedName>(0), new ArrayList<DistinguishedName>(0));
                }
            }
            else{
                // With policy evaluation, added and removed roles are both expanded to all their
                // descendants to find affected persons, and the cleanup DNs are expanded
                // separately.
                List<DistinguishedName> roleDNsAdded = getRoleDNList(rolesAdded);
                List<DistinguishedName> roleDNsRemoved = getRoleDNList(rolesRemoved);        
                List<DistinguishedName> allDescendantsToBeRemoved = roleHierarchyChangeAuthority.getAllDescendants(roleDNsRemoved);
                List<DistinguishedName> allDescendantsToBeAdded = roleHierarchyChangeAuthority.getAllDescendants(roleDNsAdded);
                affectedPersons =roleHierarchyChangeAuthority.getAffectedPerson(juniorRoleEntity, allDescendantsToBeAdded, allDescendantsToBeRemoved);
                if(isAssignmentCleanupNeeded){
                    removeRoleWithAssignAttributes = roleHierarchyChangeAuthority.getAllDescendants(removeRoleWithAssignAttributes);
                }
            }
            
            // The handler receives the cleanup DNs computed above: either empty, or the
            // descendants of the assignment-attributed removed roles.
            partitionDataHandler = roleHierarchyChangePartitioningFactory.createHandler(this.executionContext, juniorRole, roleChangeInfo, isPolicyEvalNeeded, removeRoleWithAssignAttributes);
            dataProvider = roleHierarchyChangePartitioningFactory.createProvider(affectedPersons);

            // Process up to the PARTITIONING_CUTOFF_SIZE user records directly, then let them be partitioned.
            ArrayList userList = new ArrayList(PARTITIONING_CUTOFF_SIZE);
            int count;
            // Takes at most PARTITIONING_CUTOFF_SIZE persons, and count ends equal to the number
            // taken. With 6000 affected persons it ends at 2500; with only 40 it ends at 40.
            for(count = 0; (count < PARTITIONING_CUTOFF_SIZE) && dataProvider.hasNext(); count++) {
                userList.add(dataProvider.next());
                }
            // The handler is called even with an empty list. The status becomes pending only if at
            // least one person was handed over; otherwise retValue keeps its earlier value.
            partitionDataHandler.handlePartition(userList);
            if(userList.size()>0){
                retValue = new ProcessResult(1, "PE"); // Set the pending status since users were handled.
            }

            if (traceLogger.isLoggable(Level.DEBUG_MID)) {
                StringBuffer sb = new StringBuffer("Handled a user list of size: ");
                sb.append(count);
                sb.append(" before partitioning.");
                traceLogger.text(Level.DEBUG_MID, this, "handleRoleHierarchyChange", sb.toString());
            }

            // If any person is left after the direct batch, the provider is given to the partition
            // manager, which owns it from then on; partitioningRequired records this so the
            // finally block does not close it.
            if (dataProvider.hasNext()) {
                PartitionManagerLocalHome pmLocalHome = (PartitionManagerLocalHome)EJBFactory.getLocalHome(PARTITION_MANAGER_LOCAL_HOME);
                PartitionManagerLocal pmLocal = pmLocalHome.create();
                long partitionId = pmLocal.startPartitioning(dataProvider, partitionDataHandler, PARTITION_SIZE);
                partitioningRequired = true;
                retValue = new ProcessResult(1, "PE");

                if (traceLogger.isLoggable(Level.DEBUG_MID)) {
                    StringBuffer sb = new StringBuffer("Started partitioning, id: ");
                    sb.append(partitionId);
                    traceLogger.text(Level.DEBUG_MID, this, "handleRoleHierarchyChange", sb.toString());
                }
            }
        } catch (RoleAuthorityException e) {
            // Role authority failures become the returned result. Naming, model, lookup, EJB
            // creation and partition failures are traced and rethrown wrapped in
            // ExtensionRuntimeException.
            retValue = ExceptionUtil.constructResult(e);
        }
        catch (NamingException ne) {
            if (traceLogger.isLoggable(Level.DEBUG_MIN)) {
                traceLogger.exception(Level.DEBUG_MIN, this, "handleRoleHierarchyChange", ne);
            }
            throw ExtensionRuntimeException.wrapException(ne);
        }
        catch (ModelCommunicationException e) {
            if (traceLogger.isLoggable(Level.DEBUG_MIN)) {
                traceLogger.exception(Level.DEBUG_MIN, this, "handleRoleHierarchyChange", e);
            }
            throw ExtensionRuntimeException.wrapException(e);
        }
        catch (ObjectNotFoundException e) {
            if (traceLogger.isLoggable(Level.DEBUG_MIN)) {
                traceLogger.exception(Level.DEBUG_MIN, this, "handleRoleHierarchyChange", e);
            }
            throw ExtensionRuntimeException.wrapException(e);
        }
        catch (CreateException ce) {
            if (traceLogger.isLoggable(Level.DEBUG_MIN)) {
                traceLogger.exception(Level.DEBUG_MIN, this, "handleRoleHierarchyChange", ce);
            }
            throw ExtensionRuntimeException.wrapException(ce);
        }
        catch (PartitionException pe) {
            if (traceLogger.isLoggable(Level.DEBUG_MIN)) {
                traceLogger.exception(Level.DEBUG_MIN, this, "handleRoleHierarchyChange", pe);
            }
            throw ExtensionRuntimeException.wrapException(pe);
        }
        finally {
            // We only need to close the data provider if partitioning didn't occur.
            if (partitioningRequired == false) {
                if (dataProvider != null) {
                    try {
                        dataProvider.close();
                    }
                    catch (PartitionFailureException pfe) {
                        if (traceLogger.isLoggable(Level.DEBUG_MIN)) {
                            traceLogger.exception(Level.DEBUG_MIN, this, "handleRoleHierarchyChange", pfe);
                        }
                        throw ExtensionRuntimeException.wrapException(pfe);
                    }
                }
            }
        }
        return retValue;
    }

    /**
	 * This method takes two lists, rolesAdded and rolesRemoved.  It modifies those lists by removing
	 * the elements that are present in both lists, because these elements reflect no change.
	 * The final contents of the two lists represent the modifications.
	 * 
	 * @param addRoles
	 * @param removedRoles
	 */
	private void getModifiedRoles(List<Role> addRoles, List<Role> removedRoles) {
		// Example: added [A, B, C] and removed [B, D] end as added [A, C] and removed [D].
		// Matching relies on Role.equals, and the iterator's remove lets the added list shrink
		// during the loop. Each match removes one occurrence from the removed list.
		Iterator<Role> addRoleIter = addRoles.iterator();
		while (addRoleIter.hasNext()) {
			Role role = addRoleIter.next();
			if (removedRoles.contains(role)) {
				//remove the role from both lists
				addRoleIter.remove();
				removedRoles.remove(role);
			}
		}
	}

    private boolean isRoleAssignmentAttributeDefined(Role role) throws ModelCommunicationException, ModelIntegrityException {
        // Wraps the role in a RoleEntity to read its assignment attributes; a null set and an
        // empty set both count as none defined.
        RoleEntity roleEntity = new RoleEntity(role);
        java.util.Set<RoleAssignmentAttribute> attributes = roleEntity.getAssignmentAttributes();
        if (attributes != null && !attributes.isEmpty()) {
            return true;
        }
        return false;
    }

    private List<DistinguishedName> getRoleDNList(List<Role> roles) {
        // Returns a new list of the roles' DNs in input order. An empty input gives an empty list,
        // and a null input throws a NullPointerException at roles.size().
        List<DistinguishedName> dnList = new ArrayList<DistinguishedName>(roles.size());
        if (roles.isEmpty()) {
            return dnList;
        }

        for (Role role : roles) {
            dnList.add(role.getDistinguishedName());
        }

        return dnList;
    }
}
