// Stand-in for the application server's EJB container (com.ibm.ejs.container): the state of one call
// through a wrapper; an unchecked exception of the bean reaches the client as a RemoteException.
package com.ibm.ejs.container;

import java.rmi.RemoteException;

public class EJSDeployedSupport {
    int methodId = -1;
    private Throwable exception;

    public void setCheckedException(Exception e) {
        exception = e;
    }

    public void setUncheckedException(Throwable t) throws RemoteException {
        exception = t;
        if (t instanceof RemoteException) throw (RemoteException) t;
        throw new RemoteException("bean method raised unchecked exception", t);
    }

    public Throwable getException() {
        return exception;
    }
}
