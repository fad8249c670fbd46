package com.ibm.itim.apps.ejb.bulk;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/** Local home of the bulk process manager bean. */
public interface BulkProcessManagerLocalHome extends EJBLocalHome {
    public BulkProcessManagerLocal create() throws CreateException;
}
