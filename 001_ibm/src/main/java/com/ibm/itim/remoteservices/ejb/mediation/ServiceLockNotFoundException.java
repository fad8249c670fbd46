/*
 * Signals that no lock row exists for a provider; ServiceLockDAO.load throws it, and the provider
 * id becomes the message token.
 */
package com.ibm.itim.remoteservices.ejb.mediation;

import com.ibm.itim.remoteservices.exception.RemoteServicesException;

/** No state is kept for the provider. */
public class ServiceLockNotFoundException extends RemoteServicesException {
	private static final long serialVersionUID = 1L;

	public ServiceLockNotFoundException(String providerId) {
		super("com.ibm.itim.remoteservices.ejb.mediation.ServiceLockDAO.LOCK_NOT_FOUND", new Object[] { providerId });
	}
}
