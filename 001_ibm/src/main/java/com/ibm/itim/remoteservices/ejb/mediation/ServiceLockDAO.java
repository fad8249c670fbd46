package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.remoteservices.exception.RemoteServicesException;

import java.util.HashMap;
import java.util.Map;

/** The providers' states of the server, kept while it runs. */
public class ServiceLockDAO {
	private static final Map<String, ServiceLock> LOCKS = new HashMap<String, ServiceLock>();

	public ServiceLock load(String providerId) throws ServiceLockNotFoundException, RemoteServicesException {
		synchronized (LOCKS) {
			ServiceLock lock = LOCKS.get(providerId.toLowerCase());
			if (lock == null) {
				throw new ServiceLockNotFoundException(providerId);
			}
			return lock;
		}
	}

	/** The provider's state, made when none is kept. */
	public ServiceLock loadOrCreate(String providerId) {
		synchronized (LOCKS) {
			ServiceLock lock = LOCKS.get(providerId.toLowerCase());
			if (lock == null) {
				lock = new ServiceLock(providerId);
				LOCKS.put(providerId.toLowerCase(), lock);
			}
			return lock;
		}
	}

	/** Marks the provider's reconciliation begun; false when one runs already. */
	public boolean startReconciliation(String providerId) {
		synchronized (LOCKS) {
			ServiceLock lock = loadOrCreate(providerId);
			if (lock.isReconciling()) {
				return false;
			}
			lock.setReconciling(true);
			return true;
		}
	}

	public void endReconciliation(String providerId) {
		synchronized (LOCKS) {
			loadOrCreate(providerId).setReconciling(false);
		}
	}

	/** Ends every reconciliation marked running (those a stop of the server broke off). */
	public void clearReconciliations() {
		synchronized (LOCKS) {
			for (ServiceLock lock : LOCKS.values()) {
				lock.setReconciling(false);
			}
		}
	}
}
