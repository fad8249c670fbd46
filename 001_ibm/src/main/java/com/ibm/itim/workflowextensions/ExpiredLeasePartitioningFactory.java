/*
 * Builds both sides of expired-lease partitioning. One is a markable data provider over the search
 * results. The other is an ExpiredLeaseDataHandler wrapped in WorkflowPartitionWrapper, with both
 * given the process and activity ids of the same execution context.
 */
package com.ibm.itim.workflowextensions;

import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.partition.PartitionDataProviderFactory;
import com.ibm.itim.partition.IPartitionDataHandler;
import com.ibm.itim.partition.IPartitionDataProvider;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.partition.WorkflowPartitionWrapper;

public class ExpiredLeasePartitioningFactory {
    public IPartitionDataProvider createProvider(SearchResults searchRes) {
	return PartitionDataProviderFactory.getMarkableDataProvider(searchRes);
    }

    public IPartitionDataHandler createHandler(ExecutionContext ctx) {
	ExpiredLeaseDataHandler leaseHandler = new ExpiredLeaseDataHandler(ctx.getProcessId(), ctx
		.getActivityId());
	return new WorkflowPartitionWrapper(ctx.getProcessId(), ctx.getActivityId(), leaseHandler);
    }

}
