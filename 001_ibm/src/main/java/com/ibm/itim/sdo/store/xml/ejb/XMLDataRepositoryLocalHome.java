package com.ibm.itim.sdo.store.xml.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home interface of the XML data repository bean.
 */
public interface XMLDataRepositoryLocalHome extends EJBLocalHome {

    XMLDataRepositoryLocal create() throws CreateException;
}
