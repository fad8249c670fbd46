/*
 * Drives one partitioning run over the pending request records of a single provider and record
 * type, turning each batch into PendingMessage objects that are sent through the local message
 * sender. As records pass through handlePartition, it remembers the id of the last record and the
 * times of the last two, and counts how many messages were built. The completion, stop and failure
 * callbacks log that count with the seconds since partitioningStarted. On failure, a new handler
 * carrying the saved position and a higher restart count starts a fresh run through the partition
 * manager, up to three restarts. shouldPartitioningContinue ends the run once the provider's
 * service lock reports a failed state.
 */
package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.logging.SystemLog;
import com.ibm.itim.messaging.MessageSenderLocal;
import com.ibm.itim.messaging.MessageSenderLocalHome;
import com.ibm.itim.messaging.MessagingException;
import com.ibm.itim.partition.IPartitionDataHandler;
import com.ibm.itim.partition.IPartitionDataProvider;
import com.ibm.itim.partition.PartitionException;
import com.ibm.itim.partition.PartitionFailureException;
import com.ibm.itim.partition.PartitionManagerLocal;
import com.ibm.itim.partition.PartitionManagerLocalHome;
import com.ibm.itim.partition.PartitionRetryException;
import com.ibm.itim.remoteservices.exception.RemoteServicesException;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.CreateException;
import javax.naming.NamingException;

/**
 * Partitions over pending requests. Partition selects all the restarted requests with a particular state.
 *
 */
public class PendingRequestDataHandler implements IPartitionDataHandler {
	private static final long serialVersionUID = 3689065157988790327L;

	// loggers and string constants
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(PendingRequestDataHandler.class);
	private static final SystemLog messageLogger = SystemLog.getInstance();
	private static final String CLASS_NAME = PendingRequestDataHandler.class.getName();

	// tracing and system log messages
	private static final String PARTITION_STARTED = "com.ibm.itim.remoteservices.ejb.mediation.PendingRequestDataHandler.PARTITION_STARTED"; //$NON-NLS-1$
	private static final String PARTITION_COMPLETED = "com.ibm.itim.remoteservices.ejb.mediation.PendingRequestDataHandler.PARTITION_COMPLETED"; //$NON-NLS-1$
	private static final String PARTITION_STOPPED = "com.ibm.itim.remoteservices.ejb.mediation.PendingRequestDataHandler.PARTITION_STOPPED"; //$NON-NLS-1$
	private static final String PARTITION_FAILED = "com.ibm.itim.remoteservices.ejb.mediation.PendingRequestDataHandler.PARTITION_FAILED"; //$NON-NLS-1$
	
	String providerId; // holds the provider id of the service
	/**
	 * Only the numeric value of the record type is kept; RequestRecord.Type.getType turns it back
	 * into a type when building a data provider or a restart handler.
	 */
	int typeNum;  // holds service int for the state of a request record
	int batchSize; // holds the batch size of request records to partition
	long startTime; // start time
	/**
	 * Running total over all handlePartition calls on this handler; a restart handler starts again
	 * at 0.
	 */
	long numPartitioned = 0;
	String lastRequestId = null;
	/**
	 * Index 0 holds the request time of the most recent record seen, and index 1 holds the time of
	 * the record before it.
	 */
	Date lastRequestTimes[] = new Date[2];
	/**
	 * Number of restarts that led to this handler; 0 for a handler built by the public
	 * constructor.
	 */
	private int restartCount;
	/**
	 * Handlers with restart counts 0, 1 and 2 may start a new run on failure, but a handler at 3
	 * does not, so at most three restarts follow the first run.
	 */
	private static final int MAX_RESTART_ATTEMPTS = 3;
	
	protected PendingRequestDataHandler() {
	}
	
	public PendingRequestDataHandler(String providerId, RequestRecord.Type type, int batchSize)
	{
		this.providerId = providerId;
		this.typeNum = type.getValue();
		this.batchSize = batchSize;
	}

	@Override
	public boolean shouldPartitioningContinue() throws PartitionException {
    	// Continuing depends only on the service lock stored for providerId. A missing lock or any
    	// other RemoteServicesException becomes a PartitionFailureException with the same message
    	// and tokens.
    	ServiceLockDAO sDao = new ServiceLockDAO();
    	ServiceLock sLock;
    	boolean isFailed;
    	try {
    		traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "shouldPatitioningContinue","Checking to see if restart partitioning should continue for: {0}", providerId); //$NON-NLS-1$
    		sLock = sDao.load(providerId);
    		isFailed = sLock.isFailed();
    		
    		if (isFailed) {
        		traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "shouldPatitioningContinue","Service is in a failed state restart partitioning should not continue for: {0}", providerId); //$NON-NLS-1$
    		} else {
        		traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "shouldPatitioningContinue","Service is not in a failed state restart partitioning should continue for: {0}", providerId); //$NON-NLS-1$
    		}
    	}
		catch (ServiceLockNotFoundException e) {
    		throw new PartitionFailureException(e.getMessage(), e.getTokens(), e);
     	} catch (RemoteServicesException e) {
     		throw new PartitionFailureException(e.getMessage(), e.getTokens(), e);
		}
		return !isFailed;
	}
	
	@Override
	public void handlePartition(Collection data) throws PartitionException {
		// Each element must be a RequestRecord. Its id and time are recorded before its message is
		// built, so the saved position always reflects the last record of the batch. For example,
		// records r1, r2 and r3 at times t1, t2 and t3 leave lastRequestId as r3 and the times as
		// [t3, t2].
		try {
			traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "handlePartition", "Handling restart partion for {0} number of requests {1}", providerId, Integer.valueOf(data.size())); //$NON-NLS-1$ //$NON-NLS-2$
			
			// create the list of messages from the list of request records
			List messages = new LinkedList();			
			Iterator dataIt = data.iterator();
			PendingMessage pMsg = null;
			while(dataIt.hasNext()) {
				
				RequestRecord record = (RequestRecord)dataIt.next();
				updateLastRequestData(record.getId(), record.getRequestTime());
	
				pMsg = new PendingMessage(providerId, record.getId());
				pMsg.setPriority(3);
				messages.add(pMsg);
			}
			// The count is added before sending, so a batch whose send throws still counts toward
			// the logged total.
			numPartitioned = numPartitioned + messages.size();
			MessageSenderLocalHome msgHome = (MessageSenderLocalHome)EJBFactory.getLocalHome("java:comp/env/ejb/MessageSenderLocalHome");
			MessageSenderLocal msgSender = msgHome.create();
			msgSender.send(messages);
		
		} catch (CreateException e) {
			// Home lookup, bean creation and send errors all become PartitionRetryException.
			// Continuation checks and restart setup use PartitionFailureException instead.
			StandardExceptionParameters params = new StandardExceptionParameters(e);
			throw new PartitionRetryException(params.getMessage(), params.getTokens(), e);
		} catch (NamingException e) {
			StandardExceptionParameters params = new StandardExceptionParameters(e);
			throw new PartitionRetryException(params.getMessage(), params.getTokens(), e);
		} catch (MessagingException e) {
			StandardExceptionParameters params = new StandardExceptionParameters(e);
			throw new PartitionRetryException(params.getMessage(), params.getTokens(), e);
		}
	}	

	
	
	@Override
	public void partitioningStarted() throws PartitionFailureException {
		traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "partitioningStarted", "Started restart partioning for {0}", providerId); //$NON-NLS-1$ //$NON-NLS-2$
		// The end callbacks measure their elapsed time from this value.
		startTime = System.currentTimeMillis();
	}
	
	@Override
	public void partitioningCompleted() throws PartitionFailureException {
		// Integer division truncates to whole seconds; for example, 2,750 ms logs as 2.
		long time = (System.currentTimeMillis() - startTime)/1000; // time elapsed in seconds
		traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "partitioningCompleted", "Completed restart partioning for {0}, {1} entries partitioned in {2}(s)", new Object[] {providerId, Long.valueOf(numPartitioned), Long.valueOf(time)}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
	
	@Override
	public void partitioningStopped() throws PartitionFailureException {
		long time = (System.currentTimeMillis() - startTime)/1000; // time elapsed in seconds
		traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "partitioningStopped", "Stopped restart partioning for {0}, {1} entries partitioned in {2}(s)", new Object[] {providerId, Long.valueOf(numPartitioned), Long.valueOf(time)}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
	
	@Override
	public void partitioningFailed(final ITIMException itime) throws PartitionFailureException {
		long time = (System.currentTimeMillis() - startTime)/1000; // time elapsed in seconds
		traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "partitioningFailed", "Failed restart partioning for {0}, {1} entries partitioned in {2}(s)", new Object[] {providerId, Long.valueOf(numPartitioned), Long.valueOf(time)}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		// If the cap has been reached, the method only logs and returns, and no new run is
		// started.
		if (getRestartCount() < MAX_RESTART_ATTEMPTS) {
			try {
				// The logged restart count is the value the new handler will carry.
				traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "partitioningFailed", "Restarting partitioning after failure.  Restart data provider={0}, type={1}, batchSize={2}, restartCount={3}, lastRequestId={4}, lastRequestTime1={5}, lastRequestTime2={6}", new Object[] { providerId, Integer.valueOf(typeNum), Integer.valueOf(batchSize), Integer.valueOf(getRestartCount() + 1), getLastRequestId(), getLastRequestTimes()[0], getLastRequestTimes()[1]}); //$NON-NLS-1$
				PendingRequestDataHandler restartHandler = new PendingRequestDataHandler(providerId, RequestRecord.Type.getType(typeNum), batchSize);
				restartHandler.setRestartCount(getRestartCount() + 1);
				restartHandler.setLastRequestId(getLastRequestId());
				// The two times are copied into the new handler's own array, so the arrays are not
				// shared.
				restartHandler.setLastRequestTimes(getLastRequestTimes());
				PartitionManagerLocalHome partMgrHome = (PartitionManagerLocalHome)EJBFactory.getLocalHome("java:comp/env/ejb/PartitionManagerLocalHome");
				PartitionManagerLocal partMgrLocal = partMgrHome.create();
				// The new run's provider comes from the restart handler, so it receives the copied
				// last-request data whenever lastRequestId is not null.
				partMgrLocal.startPartitioning(restartHandler.createDataProvider(), restartHandler, batchSize);
			}
			catch (final NamingException e) {
				StandardExceptionParameters params = new StandardExceptionParameters(e);
				throw new PartitionFailureException(params.getMessage(), params.getTokens(), e);
			}
			catch (final CreateException e) {
				StandardExceptionParameters params = new StandardExceptionParameters(e);
				throw new PartitionFailureException(params.getMessage(), params.getTokens(), e);
			}
			catch (final RemoteServicesException e) {
				throw new PartitionFailureException(e.getMessage(), e.getTokens(), e);
			}
		}
	}

	private void setRestartCount(int restartCount) {
		this.restartCount = restartCount;
	}

	private int getRestartCount() {
		return this.restartCount;
	}

	/**
	 * Shifts the previous latest time into index 1 before storing the new one; after times t1 and
	 * then t2, the array is [t2, t1].
	 */
	private void updateLastRequestData(String lastRequestId, Date lastRequestTime) {
		this.lastRequestId = lastRequestId;
		this.lastRequestTimes[1] = lastRequestTimes[0];
		this.lastRequestTimes[0] = lastRequestTime;
	}

	private void setLastRequestId(String lastRequestId) {
		this.lastRequestId = lastRequestId;
	}

	private String getLastRequestId() {
		return this.lastRequestId;
	}

	/**
	 * Copies element by element, so the argument needs at least two entries.
	 */
	private void setLastRequestTimes(Date[] lastRequestTimes) {
		this.lastRequestTimes[0] = lastRequestTimes[0];
		this.lastRequestTimes[1] = lastRequestTimes[1];
	}

	/**
	 * Returns this handler's own array, not a copy.
	 */
	private Date[] getLastRequestTimes() {
		return this.lastRequestTimes;
	}

	public IPartitionDataProvider createDataProvider() throws RemoteServicesException {
		PendingRequestDataProvider dataProvider = new PendingRequestDataProvider(providerId, RequestRecord.Type.getType(typeNum), batchSize);
		// Until a record has been handled or a restart has copied a position in, lastRequestId is
		// null and the provider gets only the provider id, type and batch size.
		if (lastRequestId != null) {
			dataProvider.setLastRequestData(lastRequestId, lastRequestTimes);
		}
		return dataProvider;
	}
}
