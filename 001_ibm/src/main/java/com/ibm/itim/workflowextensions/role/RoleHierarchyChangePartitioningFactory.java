/*
 * Builds the two objects used to partition a workflow operation over a search result: a data
 * provider over the SearchResults, and a handler carrying role hierarchy changes. The handler is
 * wrapped with the process and activity ids taken from the execution context, and no state is kept
 * between calls.
 */
package com.ibm.itim.workflowextensions.role;

import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.partition.PartitionDataProviderFactory;
import com.ibm.itim.partition.IPartitionDataHandler;
import com.ibm.itim.partition.IPartitionDataProvider;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.partition.WorkflowPartitionWrapper;

import java.util.List;

public class RoleHierarchyChangePartitioningFactory
{
	
	
	// Purpose: Used for partitioning an operation
	
	public RoleHierarchyChangePartitioningFactory()
	{
		
	}
	
	
	
	
	/**
	 * The provider is obtained from PartitionDataProviderFactory for the given search results.
	 */
	public IPartitionDataProvider createProvider( SearchResults searchRes )
	{
		
		return PartitionDataProviderFactory.getMarkableDataProvider( searchRes );
    }
	
	
	
	
	public IPartitionDataHandler createHandler( ExecutionContext ctx,
											    Role roleInfo,
	                                            RoleHierarchyChanges roleChangeInfo,
	                                            boolean evaluatePolicy,
	                                            List<DistinguishedName> rolesWithAssignmentData )
	{
										
		
		// The same process id and activity id from ctx go to both the inner handler and the
		// WorkflowPartitionWrapper, so both refer to one workflow step.
		RoleHierarchyChangeDataHandler roleHierarchyChangeHandler = new RoleHierarchyChangeDataHandler( ctx.getProcessId(), 
																									    ctx.getActivityId(),
																									    roleChangeInfo,
																									    evaluatePolicy,
																									    rolesWithAssignmentData );
	
									    return new WorkflowPartitionWrapper( ctx.getProcessId(), ctx.getActivityId(), roleHierarchyChangeHandler );
	}
	


}
