package com.ibm.itim.partition;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home interface of the partition manager bean.
 */
public interface PartitionManagerLocalHome extends EJBLocalHome {

    PartitionManagerLocal create() throws CreateException;
}
