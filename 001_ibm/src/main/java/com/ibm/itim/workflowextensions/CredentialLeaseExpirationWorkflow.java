package com.ibm.itim.workflowextensions;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseEntity;
import com.ibm.itim.dataservices.model.pim.CredentialLeaseSearch;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.partition.IPartitionDataHandler;
import com.ibm.itim.partition.IPartitionDataProvider;
import com.ibm.itim.partition.PartitionManagerLocal;
import com.ibm.itim.partition.PartitionManagerLocalHome;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.workflow.engine.ExecutionContext;
import com.ibm.itim.workflow.engine.RetryException;
import com.ibm.itim.workflow.model.type.ProcessResult;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.IOException;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/**
 * Credential Lease Expiration Workflow.  This workflow cleans up expired
 * leases.
 *
 */
public class CredentialLeaseExpirationWorkflow {
	
	/**
	 * Finds expired credential leases. A first batch is handled inline, and any remainder is
	 * handed to the partition manager.
	 */
	private static final PDLogger trace = JLogUtil.getTraceLogger(CredentialLeaseExpirationWorkflow.class);
	
	private static final String PARTITION_MANAGER_LOCAL_HOME = "java:comp/env/ejb/PartitionManagerLocalHome";
	
	/**
	 * These are static but not final, and every constructor call re-runs init. A change through
	 * properties therefore affects all instances.
	 */
	protected static int PARTITIONING_CUTOFF_SIZE = 250;

	protected static int PARTITION_SIZE = 1000;
	
	private ExecutionContext ctx = null;

	/**
	 * Constructor, initializes values.
	 * 
	 * @param ctx ExecutionContext object.
	 */
	public CredentialLeaseExpirationWorkflow(ExecutionContext ctx) {
		super();
		this.ctx = ctx;
		init();
	}
	
	
	/**
	 * Sets the ExecutionContext object
	 * 
	 * @param ctx
	 */
	public void setContext(ExecutionContext ctx) {
		this.ctx = ctx;
	}
	
	/**
	 * Processes the expired credential leases.
	 * @return proess result
	 * @throws RetryException for retry
	 */
	public ProcessResult processExpiredLeases() throws RetryException {
		int resultStatus = 2;
		String resultSummary = "SS";
		boolean success = false;
		
		SearchResults results = null;
		
		try {
			CredentialLeaseSearch search = getCredentialLeaseSearch();
			
			results = search.searchForExpiredLeases();	
			
			// When nothing has expired, the default summary and status are returned unchanged.
			if(!results.isEmpty()) {
				handleExpiredLeases(results);

				resultSummary = "PE";
				resultStatus = 1;
			} else {
				results.close();
			}
			
			success = true;
		} catch(ITIMException e) {
			return ExceptionUtil.constructResult(e);
		} finally {
			// Results are closed here only on failure. On success with expired leases, the provider
			// built from them in handleExpiredLeases takes over.
			if(success == false) {
				if(results != null) {
					results.close();
				}
			}
		}
		
		return new com.ibm.itim.workflow.model.type.ProcessResult(resultStatus, resultSummary);
	}

	/**
	 * Passes the expired credential leases to the partition handler, starting
	 * partitioning when more leases remain than the cutoff size.
	 * 
	 * @param searchRes A collection of lease entries that are expired. 
	 * @throws ITIMException 
	 */
	protected void handleExpiredLeases(SearchResults searchRes) throws ITIMException {
		
		if(trace.isLoggable(Level.DEBUG_MAX)) {
			Object[] argArray = {searchRes};
			trace.entry(Level.DEBUG_MAX, this, "handleExpiredLeases", argArray);
		}
		
		boolean partitioningRequired = false;
		
		ExpiredLeasePartitioningFactory partitioningFactory = getPartitionFactory();
				
		IPartitionDataProvider provider = null;
		try {
			provider = partitioningFactory.createProvider(searchRes);
			IPartitionDataHandler handler = partitioningFactory.createHandler(ctx);
			
			// Capacity is preallocated to the cutoff, the most leases collected inline.
			ArrayList<CredentialLeaseEntity> leaseList = initLeaseArrayList(PARTITIONING_CUTOFF_SIZE);
			int count;
			// At most the cutoff number of leases is handled in this activity. With a cutoff of
			// 250 and 600 expired leases, 250 are handled here and 350 go to partitioning. At a
			// partition size of 1000, that makes one partition.
			for(count=0; count < PARTITIONING_CUTOFF_SIZE && provider.hasNext(); count++) {
				leaseList.add((CredentialLeaseEntity)provider.next());
			}
			
			if(leaseList.size() > 0) {
				handler.handlePartition(leaseList);
			}
			
			if(trace.isLoggable(Level.DEBUG_MID)) {
				StringBuffer sb = new StringBuffer();
				sb.append("Handled a lease list of size: ");
					sb.append(count);
					sb.append(" before partitioning.");
					
					trace.text(Level.DEBUG_MID, this, "handleExpiredLeases", sb.toString());
			}
			
			// Partitioning starts only when the provider still has leases after the inline batch.
			if(provider.hasNext()) {
				PartitionManagerLocal pmLocal = getPartitionManager();
				
				long partitionId = pmLocal.startPartitioning(provider, handler, PARTITION_SIZE);
				partitioningRequired = true;
				
				if(trace.isLoggable(Level.DEBUG_MID)) {
					StringBuffer sb = new StringBuffer();
					sb.append("Started partitioning, id: ");
					sb.append(partitionId);
					
					trace.text(Level.DEBUG_MID, this, "handleExpiredLeases", sb.toString());
				}
			}
		} catch(NamingException ne) {
			if(trace.isLoggable(Level.DEBUG_MIN)) {
				trace.exception(Level.DEBUG_MIN, this, "handleExpiredLeases", ne);
			}
			
			// Naming and EJB creation failures are wrapped and rethrown, not returned as a result
			// here.
			throw ExtensionRuntimeException.wrapException(ne);
		} catch(CreateException ce) {
			if(trace.isLoggable(Level.DEBUG_MIN)) {
				trace.exception(Level.DEBUG_MIN, this, "handleExpiredLeases", ce);
			}
			
			throw ExtensionRuntimeException.wrapException(ce);
		} finally {
			// Once partitioning starts, the provider is left open, because the partition manager
			// keeps reading from it.
			if(!partitioningRequired && provider != null) {
				provider.close();
			}
		}
	}
	
	/**
	 * @return the factory that will be used in processing expired leases
	 */
	protected ExpiredLeasePartitioningFactory getPartitionFactory() {
		return new ExpiredLeasePartitioningFactory();
	}
	
	/**
	 * @return the credential lease search object.
	 */
	protected CredentialLeaseSearch getCredentialLeaseSearch() {
		return new CredentialLeaseSearch();
	}
	
	/**
	 * Initializes properties from partition properties.
	 */
	protected void init() {
		try {
			// Missing properties leave the current values in place. Integer.parseInt throws
			// NumberFormatException on a non-numeric value, and only IOException is caught, so
			// that exception leaves the constructor.
			String prop = PropertiesManager.gInstance().getProperty("pim", "sa.checkin.partition.cutoff.size");
			
			if(prop != null) {
				PARTITIONING_CUTOFF_SIZE = Integer.parseInt(prop);
			}
			
			prop = PropertiesManager.gInstance().getProperty("pim", "sa.checkin.partition.size");
			
			if(prop != null) {
				PARTITION_SIZE = Integer.parseInt(prop);
			}
		} catch(IOException ioe) {
			// No need to throw here, defaults will be used.
		}
	}
	
	/**
	 * @return an instance of PartitionManagerLocal
	 */
	protected PartitionManagerLocal getPartitionManager() throws NamingException, CreateException {
		PartitionManagerLocalHome pmLocalHome = (PartitionManagerLocalHome)EJBFactory.getLocalHome(PARTITION_MANAGER_LOCAL_HOME);
		
		PartitionManagerLocal pmLocal = pmLocalHome.create();
		
		return pmLocal;
	}
	
	/**
	 * Creates the list that collects the leases handled before partitioning.
	 * @param size
	 * @return
	 */
	protected ArrayList<CredentialLeaseEntity> initLeaseArrayList(int size){
		return new ArrayList<CredentialLeaseEntity>(size);
	}
}
