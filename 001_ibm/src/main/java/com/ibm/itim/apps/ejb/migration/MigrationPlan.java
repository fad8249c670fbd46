package com.ibm.itim.apps.ejb.migration;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;

/**
 * This is the primary business interface for managing a migration. The MigrationManagerBean session EJB interacts with this interface to
 * manage the life of a migration plan.
 * 
 * 
 */
public interface MigrationPlan {

	/**
	 * This method contains the migration execution code.
	 * 
	 * @param auth
	 * @throws ApplicationException
	 */
	public abstract void execute(AuthenticationObject auth) throws ApplicationException;

	/**
	 * Get an instance of the process info.
	 * 
	 * @return
	 */
	public abstract MigrationProcessInfo getProcessInfo();

	/**
	 * Update the status of the the migration process.
	 * 
	 * @param auth
	 * @param status
	 */
	public abstract void updateProcessStatus(AuthenticationObject auth, MigrationProcessStatus status);

}
