package com.ibm.itim.messaging.mdb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/** The local home of the policy simulation state bean. */
public interface PolicySimulationDAOLocalHome extends EJBLocalHome {
    PolicySimulationDAOLocal create() throws CreateException;
}
