/*
 * Local home; create() returns ProcessManagerLocal.
 */
package com.ibm.itim.workflow.admin.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface ProcessManagerLocalHome extends EJBLocalHome {
	ProcessManagerLocal create() throws CreateException;
}
