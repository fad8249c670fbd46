package com.ibm.itim.apps.ejb.lifecycle;

import com.ibm.itim.dataservices.model.DistinguishedName;

/**
 * Implementations are loaded by name from lifecycle.authorization.classname and created with a
 * no-argument constructor; returning true skips the access-control check.
 */
public interface ILifecycleAuthorization {
	/**
	 * Returns a boolean indicating if the user indicated by DistinguishedName userDN is authorized to perform the
	 * lifecycle operation indicated by operationName
	 * 
	 * 
	 * @param userDN
	 *            The DistinguishedName of the user
	 * @param operationName
	 *            The name of the lifecycle operation that the user wishes to perform
	 * @return true if the user is authorized, false otherwise
	 */
	public boolean isAuthorized(DistinguishedName userDN, String operationName);
}
