package com.ibm.itim.apps.ejb.bulk;

import com.ibm.itim.apps.ApplicationException;
import com.ibm.itim.common.BulkProcessInfo;

import javax.ejb.EJBLocalObject;

/** Local interface of the bulk process manager bean: the bulk loads record their progress with it. */
public interface BulkProcessManagerLocal extends EJBLocalObject {
    public void updateProcess(BulkProcessInfo processInfo) throws ApplicationException;
}
