package com.ibm.itim.concurrency;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ModelIntegrityException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.domain.AccountEntity;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;

/**
 * Tracks a per-thread state keyed by thread name: LOCK_OBJ_NOT_ACQUIRED, then LOCK_OBJ_ACQUIRED
 * set through setState, then LOCK_ACQUIRING, LOCK_ACQUIRED and LOCK_RELEASED. Threads that share a
 * name share one state.
 */
public class ConcurrentLock {
	private static final String CLASS_NAME = ConcurrentLock.class.getName();
	private static final PDLogger traceLogger = JLogUtil.getTraceLogger(ConcurrentLock.class);
	
	private String lockId;
	private Date creationTime;
	private int threadCount;
	/**
	 * Milliseconds; 900000 = 15 minutes. This is the total time lock() keeps retrying before it
	 * throws.
	 */
	private long timeout = 900000; // 15 minutes default timeout
	private HashSet<String> holdingThreads = new HashSet<String>();
	
	private Hashtable<String, Integer> state = new Hashtable<String, Integer>();
    
	/**
	 * State of a concurrent lock that indicates the lock(object) has been acquired.
	 */
	static final int LOCK_OBJ_ACQUIRED = 0;
	/**
	 * State of a concurrent lock that indicates it is currently being acquired.
	 */
	static final int LOCK_ACQUIRING = 1;
	/**
	 * State of a concurrent lock that indicates it has been acquired.
	 */
	static final int LOCK_ACQUIRED = 2;
	/**
	 * State of a concurrent lock that indicates it has been released.
	 */
	static final int LOCK_RELEASED = 3;
	/**
	 * State of a concurrent lock that indicates the lock(object) has not been acquired.
	 */
	static final int LOCK_OBJ_NOT_ACQUIRED = 4;
	
	/**
	 * Key for the message bundle that indicates what is the current state of the lock(object).
	 */
	static final String STATE_EXCEPTION_MESSAGE = "com.ibm.itim.concurrency.ConcurrentLock.STATE";
	
	/**
	 * Key for the message bundle that indicates that a timeout has occured while waiting for a lock(object).
	 */
	static final String TIMEOUT_EXCEPTION_MESSAGE = "com.ibm.itim.concurrency.ConcurrentLock.TIMEOUT";
	
    /*
     * Timeout values used for wait and notify
     */
	private static long waitTimeOut;
	
	private static final long DEFAULT_TIMEOUT = 20000;
	
	private static final String ENROLE_PROPERTY = "enrole";
	private static final String CONCURRENT_LOCKS_TIMEOUT = "concurrentlocks.timeout";
	static {
		PropertiesManager propManager = null;

		// Catches Throwable so class initialization still succeeds with the 20000 ms default when
		// properties can't be loaded.
		try {
			propManager = PropertiesManager.gInstance();
		} catch (Throwable e) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "init", e);
		}
		if (propManager != null) {
			String timeoutStr = null;
			try {
				timeoutStr = propManager.getProperty(ENROLE_PROPERTY,
					CONCURRENT_LOCKS_TIMEOUT);
			} catch (java.io.IOException e) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "init", e);
			}
			if (timeoutStr != null) {
				try {
					waitTimeOut = ((new Integer(timeoutStr)).intValue())*1000;
				} catch (NumberFormatException ex) {
					traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "init",
							ex);
					waitTimeOut=DEFAULT_TIMEOUT;
				}
			} else
				waitTimeOut = DEFAULT_TIMEOUT; // default
		} else
			waitTimeOut = DEFAULT_TIMEOUT; // default
	}
	/**
	 * Constructor for handling a ConcurrentLock with a lockId and creationTime
	 * @param dbLock the ConcurrentDBLock object that has the lockId and creationTime
	 */
	ConcurrentLock (ConcurrentDBLock dbLock) {
		this.lockId = dbLock.getLockId();
		this.creationTime = dbLock.getCreateTime();
	}
	
	/**
	 * Constructor for handling a ConcurrentLock with a lockId
	 * @param lockId the LockId object
	 */
	ConcurrentLock (LockId lockId) {
		this.lockId = lockId.getId();
	}

	/**
	 * Return the timeout value for a lock.
	 * @return the timeout value in minutes
	 */
	public int getTimeout() {
		// Truncates toward zero: 900000 gives 15, and 90000 gives 1.
		return ((int)this.timeout / 60000);
	}
	
	/**
	 * Set the timeout value for a lock.
	 * @param timeout the timeout value for the lock in minutes.
	 */
	public void setTimeout(int timeout) {
		// Minutes: 15 becomes 900000 ms. An int argument picks this overload, while a long picks
		// the seconds version below.
		this.timeout = timeout * 60000;
	}
	
    /**
     * Set the timeout value for a lock.
     * @param timeout the timeout value for the lock in seconds.
     */
    public void setTimeout(long timeout) {
    	// Seconds: 30 becomes 30000 ms. Throws NumberFormatException when timeout*1000 exceeds
    	// Integer.MAX_VALUE.
    	this.timeout = Integer.parseInt(Long.toString (timeout * 1000));
	}
    
	/**
	 * Return the state of the lock.
	 * Possible values include ConcurrentLock.LOCK_ACQUIRING, 
	 * ConcurrentLock.LOCK_ACQUIRED, and ConcurrentLock.LOCK_RELEASED
	 * @param threadName The thread name for whom the lock should be checked
	 * @return the state of the lock
	 */
	public int getState (String threadName) {
		// If there is no entry for the thread name, then it means that the
		// threads lock has not been acquired, return this state. 
		// Theoritically, this should have been the default state the thread is in
		// upon first call to the lock before trying to acquire a lock.
		if (state.containsKey(threadName)) {
			// The else branch has a side effect: the first query for a thread records
			// LOCK_OBJ_NOT_ACQUIRED.
			return state.get(threadName);
		} else {
			state.put(threadName, LOCK_OBJ_NOT_ACQUIRED);
			return LOCK_OBJ_NOT_ACQUIRED;
		}
	}
	
	/**
	 * Set the state of the lock for a thread.
	 * @param threadName the thread of the lock who's state is being set
	 * @param state the state
	 */
	void setState (String threadName, int state) {
		this.state.put(threadName, state);
	}

	/**
	 * Return the thread count for this lock.
	 * @return the thread count for this lock.
	 */
	public int getThreadCount() {
		return this.threadCount;
	}
	
	/**
	 * Set the thread count for this lock.
	 * @param threadCount the thread count for this lock.
	 */
	void setThreadCount(int threadCount) {
		this.threadCount = threadCount;
	}
	
	/**
	 * Return the lock id for this lock.
	 */
	public String getLockId() {
		return this.lockId;
	}
	
	/**
	 * Return the creation time for this lock.
	 */
	public Date getCreationTime() {
		return this.creationTime;
	}

	/**
	 * Set the creation time for this lock.
	 * @param date the lock creation time
	 */
	void setCreationTime(Date date) {
		this.creationTime = date;
	}

	/**
	 * Add a thread that is holding this lock.
	 * @param threadName the thread that is holding this lock.
	 */ 
	void addHoldingThread(String threadName) {
		holdingThreads.add(threadName);
	}
	
	/**
	 * Return the threads that are holding this lock.
	 * @return the threads that are holding this lock
	 */
	public HashSet<String> getHoldingThreads() {
		return holdingThreads;
	}
	
	/**
	 * Determine whether a thread is holding the lock.
	 * @param threadName the thread to check whether it is holding the lock
	 * @return true is the thread is holding the lock, false otherwise
	 */
	public boolean hasHoldingThread(String threadName) {
		return holdingThreads.contains(threadName);
	}
	
	/**
	 * Remove a thread that's held this lock.
	 * 
	 * @param threadName the thread to be removed.
	 */
	void removeHoldingThread(String threadName) {
		if (hasHoldingThread(threadName)) {
			holdingThreads.remove(threadName);
			// Also drops the thread's state, so its next getState starts again at
			// LOCK_OBJ_NOT_ACQUIRED.
			state.remove(threadName);
		}
	}
	
	public static String getStateName (int state) {
		switch (state) {
		case LOCK_OBJ_ACQUIRED: return "LOCK_OBJ_ACQUIRED";
		case LOCK_ACQUIRING: return "LOCK_ACQUIRING";
		case LOCK_ACQUIRED: return "LOCK_ACQUIRED";
		case LOCK_RELEASED: return "LOCK_RELEASED";
		case LOCK_OBJ_NOT_ACQUIRED: return "LOCK_OBJ_NOT_ACQUIRED";
		}
		// Unknown state values give an empty string.
		return new String();
	}
	/**
	 * The caller's thread must already be in LOCK_OBJ_ACQUIRED, or LockStateException is thrown.
	 * Retries the table lock after each waitTimeOut or notify; with 20 s waits and the 15-minute
	 * default, that is about 45 tries. On timeout or interrupt, the state goes back to
	 * LOCK_OBJ_ACQUIRED so the caller may try again.
	 */
	public synchronized void lock() throws ConcurrentLockException {
		if(traceLogger.isLoggable(Level.DEBUG_MAX)) traceLogger.entry(Level.DEBUG_MAX, CLASS_NAME, "lock");
		String currentThread = Thread.currentThread().getName();
		if (getState(currentThread) != LOCK_OBJ_ACQUIRED) {
			String stateName = getStateName(getState(currentThread));
			throw new LockStateException(STATE_EXCEPTION_MESSAGE, 
					new Object[] {stateName, "lock"});
		}
		state.put(currentThread, LOCK_ACQUIRING);
		ConcurrentLockTable lockTable = ConcurrentLockTable.getInstance();
		try {
			long startTime=System.currentTimeMillis();
			while (!lockTable.lock(this)) {			
				// wait releases this monitor, which lets unlock() on this same instance run and
				// notify.
				wait(waitTimeOut);
				// Check for timeout.
				if (System.currentTimeMillis()-startTime >= timeout) {
					// set the state back
					state.put(currentThread, LOCK_OBJ_ACQUIRED);
					throw new LockStateException(TIMEOUT_EXCEPTION_MESSAGE);
				}
			}
		} catch (InterruptedException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
					"lock", ex);
			// set the state back
			state.put(currentThread, LOCK_OBJ_ACQUIRED);
			throw new ConcurrentLockException(ex);
		}
		state.put(currentThread, LOCK_ACQUIRED);
		// Stores the instance again after the state change.
		lockTable.put(getLockId(), this);
	}

	/**
	 * Acquire the lock with a specified LockTargetOp. 
	 * @param targetOp the LockTargetOp
	 * @throws ConcurrentLockException thrown when an exception occurs while acquiring the lock
	 */
	public synchronized void lock(LockTargetOp targetOp) throws ConcurrentLockException {
		// A LockAcctDelete target first waits for its owner's pending changes; any other target
		// takes the lock as lock() does.
		if(traceLogger.isLoggable(Level.DEBUG_MAX)) traceLogger.entry(Level.DEBUG_MAX, CLASS_NAME, "lock(LockTargetOp)");
		String currentThread = Thread.currentThread().getName();
		if (getState(currentThread) != LOCK_OBJ_ACQUIRED) {
			String stateName = getStateName(getState(currentThread));
			throw new LockStateException(STATE_EXCEPTION_MESSAGE, 
					new Object[] {stateName, "lock(LockTargetOp)"});
		}
		state.put(currentThread, LOCK_ACQUIRING);

		ConcurrentLockTable lockTable = ConcurrentLockTable.getInstance();
		
		if (targetOp instanceof LockAcctDelete) {
			// make sure that there are no changes occurring for the account being deleted
			LockAcctDelete target = (LockAcctDelete) targetOp;
			AccountEntity account = target.getAccount();
			PersonEntity owner = null;
			Date modifiedDate = null;
			try {
				owner = account.getOwner();
			} catch (ModelCommunicationException ex) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
						"lock(LockTargetOp)", ex);
				state.put(currentThread, LOCK_OBJ_ACQUIRED);
				throw new ConcurrentLockException(ex);
			} catch (ModelIntegrityException ex) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
						"lock(LockTargetOp)", ex);
				state.put(currentThread, LOCK_OBJ_ACQUIRED);
				throw new ConcurrentLockException(ex);
			} catch (ObjectNotFoundException ex) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
						"lock(LockTargetOp)", ex);
				state.put(currentThread, LOCK_OBJ_ACQUIRED);
				throw new ConcurrentLockException(ex);
			}
			// get the account's last modified time stamp
			modifiedDate = account.getDirectoryObject().getLastModified();

			// The loop looks for the owner's pending changes again after each waitTimeOut or notify.
			// timeout applies only to the table-lock loop that follows.
			ProcessQueryDAO processQuery = new ProcessQueryDAO();
			try {
				// check for any pending changes for the account's
				// associated owner
				while (processQuery.hasPendingUserDataModify(owner,
						modifiedDate)) {
					// wait till the changes for the account's
					// owner has been completed
					wait(waitTimeOut);
				}
				// acquire the lock now that the owner's data modifications
				// have finished
				long count = 0;
				// Counts full waits as waitTimeOut each and adds the real length of the latest
				// one. For example, with 20000 ms waits and a third wait cut short at 5000 ms:
				// 2*20000+5000 = 45000.
				while (!lockTable.lock(this)) {
					long startTime=System.currentTimeMillis();
					wait(waitTimeOut);
					count++;
					// Check for timeout.
					if (((count-1)*waitTimeOut+(System.currentTimeMillis()-startTime)) >= timeout) {
						// set the state back
						state.put(currentThread, LOCK_OBJ_ACQUIRED);
						throw new LockStateException(TIMEOUT_EXCEPTION_MESSAGE);
					}
				}
			} catch (InterruptedException ex) {
				traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME,
						"lock(LockTargetOp)", ex);
				// set the state back
				state.put(currentThread, LOCK_OBJ_ACQUIRED);
				throw new ConcurrentLockException(ex);
			}
			state.put(currentThread, LOCK_ACQUIRED);
			lockTable.put(getLockId(), this);
		} else {
			state.put(currentThread, LOCK_OBJ_ACQUIRED);
			lock();
		}
		
	}

	/**
	 * Unlock the locked object.
	 * @throws ConcurrentLockException
	 */
	public synchronized void unlock() throws ConcurrentLockException {
		// Allowed only in LOCK_ACQUIRED. notify wakes at most one thread waiting on this same
		// instance.
		String currentThread = Thread.currentThread().getName();
		if (getState(currentThread) != LOCK_ACQUIRED) {
			String stateName = getStateName(getState(currentThread));
			throw new LockStateException(STATE_EXCEPTION_MESSAGE, 
					new Object[] {stateName, "unlock"});
		}
		
		ConcurrentLockTable lockTable = ConcurrentLockTable.getInstance();
		lockTable.unlock(this);
		state.put(currentThread, LOCK_RELEASED);
		lockTable.put(getLockId(), this);
		notify();
	}

	/**
	 * Display the concurrent lock information.
	 */
	public String toString () {
		return "[ConcurrentLock:\n" +
		"lockId: " + lockId + "\n" + 
		"creationTime: " + creationTime + "\n" +
		"threadCount: " + threadCount + "\n" +
		"holdingThreads: " + holdingThreads + "\n" +
		"timeout: " + this.timeout/60000 + " minutes\n" +
		"]";
	}
	
}
