package com.ibm.itim.concurrency;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.util.Date;
import java.util.Hashtable;

/**
 * In-memory registry of ConcurrentLock objects keyed by lock id string. DB rows are written and
 * removed through ConcurrentLockDAO.
 */
public class ConcurrentLockTable {

	private static final ConcurrentLockDAO lockDAO = new ConcurrentLockDAO();

	/**
	 * Trace output goes to the ConcurrentLockDAO logger, so both classes share one trace channel.
	 */
	private static final PDLogger traceLogger = JLogUtil
			.getTraceLogger(ConcurrentLockDAO.class);
	private static final String CLASS_NAME = ConcurrentLockTable.class
			.getName();
	private java.util.Hashtable<String, ConcurrentLock> locksCache = new java.util.Hashtable<String, ConcurrentLock>();
	private static ConcurrentLockTable table = null;

	/**
	 * Created on the first call and shared after that.
	 */
	public static synchronized ConcurrentLockTable getInstance() {
		if (table == null) {
			table = new ConcurrentLockTable();
		}
		return table;

	}

	/**
	 * Create an empty ConcurrentLockTable. Callers outside the package are
	 * expected to use getInstance()
	 */
	ConcurrentLockTable() {
	}

	/**
	 * Adds an entry in the ConcurrentLockTable for the specified id and
	 * lock
	 * 
	 * @param id
	 * @param lock
	 */
	void put(String id, ConcurrentLock lock) {
		// Replaces any existing entry for id without checking state or holders.
		locksCache.put(id, lock);
	}

	/**
	 * This method attempts to create a new entry in the ConcurrentLock DB table
	 * for the lockId of the specified lock. If this operation is not successful,
	 * then the lockId is taken (i.e. a lock with this lockId already exists in
	 * the DB) or the DB could not be updated.
	 * 
	 * @param lock
	 *            The lock whose lockId this method attempts to add to the
	 *            DB
	 * @return true if the entry was created, false if the DB operation
	 *         failed
	 * @throws ConcurrentLockException
	 */
	boolean lock(ConcurrentLock lock) throws ConcurrentLockException {
		// Any DB failure yields false, not only an existing row for the id.
		boolean val = true;
		try {
			lockDAO.create(lock.getLockId());
			traceLogger.text(Level.DEBUG_MAX, CLASS_NAME, "lock", "Acquired db lock");
		} catch (final LockDAOException ex) {
			traceLogger.text(Level.DEBUG_MID, CLASS_NAME, "lock", "Failed to acquire db lock");
			val = false;
		}

		return val;
	}

	/**
	 * Removes the DB entry corresponding to the lockId of the specified
	 * lock.
	 * 
	 * @param lock
	 *            The ConcurrentLock to unlock.
	 * @throws ConcurrentLockException
	 */
	void unlock(ConcurrentLock lock) throws ConcurrentLockException {
		traceLogger.entry(Level.DEBUG_MAX, CLASS_NAME, "unlock", lock.toString());
		try {
			// A DB failure is rethrown to the caller. A lock that has no row is not an error.
			lockDAO.remove(lock.getLockId());
		} catch (LockDAOException ex) {
			traceLogger.exception(Level.DEBUG_MIN, CLASS_NAME, "unlock", ex,
					ex.getMessage());
			throw ex;
		}
		traceLogger.exit(Level.DEBUG_MAX, CLASS_NAME, "unlock", lock.toString());
	}

	/**
	 * Get a lock object for a given lockId
	 * 
	 * @param lockId
	 * @return A new or existing lock corresponding to the specified lockId.
	 *         If an existing lock is not in state 4 for the current thread,
	 *         a LockStateException is thrown.
	 * @throws ConcurrentLockException
	 */
	public synchronized ConcurrentLock getLock(LockId lockId)
			throws ConcurrentLockException {
		traceLogger.entry(Level.DEBUG_MAX, CLASS_NAME, "getLock", lockId);
		ConcurrentLock lock = null;

		lock = locksCache.get(lockId.getId());
		if (lock != null) {
			String currentThreadName = Thread.currentThread().getName();
			// An existing lock is handed out only when its state for the calling thread is 4. Any
			// other state throws LockStateException naming that state.
			if (lock.getState(currentThreadName) != 4) {
				String stateName = ConcurrentLock.getStateName(lock
						.getState(currentThreadName));
				throw new LockStateException(
						"com.ibm.itim.concurrency.ConcurrentLock.STATE",
						new Object[] { stateName, "getLock" });
			}
			// A thread already listed as a holder is not counted twice. A new holder raises the
			// thread count by one and starts at state 0.
			if (!lock.hasHoldingThread(currentThreadName)) {
				lock.addHoldingThread(currentThreadName);
				lock.setThreadCount(lock.getThreadCount() + 1);
				lock.setState(currentThreadName, 0);
				locksCache.put(lockId.getId(), lock);
			}
			traceLogger.exit(Level.DEBUG_MAX, CLASS_NAME, "getLock", "find an existing one" +
					lock.toString());
			return lock;
		}
		// No cached lock exists, so create one with the current time, the caller as sole holder, a
		// count of 1 and state 0.
		String currentThreadName = Thread.currentThread().getName();
		lock = new ConcurrentLock(lockId);
		lock.setCreationTime(new Date());
		lock.addHoldingThread(currentThreadName);
		lock.setThreadCount(1);
		lock.setState(currentThreadName, 0);
		locksCache.put(lockId.getId(), lock);
		traceLogger.exit(Level.DEBUG_MAX, CLASS_NAME, "getLock", "create one:" +
				lock.toString());
		return lock;
	}

	/**
	 * Remove an entry from the table for the specified lock
	 * 
	 * @param concurrentLock
	 * @return true if no entry is left for the lock, false if other threads
	 *         still hold it
	 * @throws ConcurrentLockException
	 */
	public synchronized boolean removeLock(ConcurrentLock concurrentLock)
			throws ConcurrentLockException {
		traceLogger.entry(Level.DEBUG_MAX, CLASS_NAME, "removeLock", concurrentLock);
		boolean removed = false;

		// If no cache entry exists for the lock id, the call counts as removed.
		ConcurrentLock lock = locksCache.get(concurrentLock.getLockId());
		if (lock == null) {
			removed = true;
		} else {
			String threadName = Thread.currentThread().getName();
			// State 1 or 2 for the calling thread blocks removal.
			if (concurrentLock.getState(threadName) == 1
					|| concurrentLock.getState(threadName) == 2) {
				String stateName = ConcurrentLock.getStateName(lock
						.getState(threadName));
				throw new LockStateException(
						"com.ibm.itim.concurrency.ConcurrentLock.STATE",
						new Object[] { stateName, "removeLock" });
			}

			// Each call lowers the count by one, and at zero the entry leaves the cache. Otherwise
			// only the caller is dropped from the holders and set to state 4, the state getLock
			// accepts. With two holders, the first call returns false and the second returns true.
			concurrentLock.setThreadCount(concurrentLock.getThreadCount() - 1);
			if (concurrentLock.getThreadCount() == 0) {
				locksCache.remove(concurrentLock.getLockId());
				removed = true;

			} else {
				concurrentLock.removeHoldingThread(threadName);
				concurrentLock.setState(threadName, 4);

			}
		}
		traceLogger.exit(Level.DEBUG_MAX, CLASS_NAME, "removeLock", "remove?" + removed);
		if (!removed) {
            return false;
		}
		return true;

	}
}
