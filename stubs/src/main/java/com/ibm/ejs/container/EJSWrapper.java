// Stand-in for the application server's EJB container (com.ibm.ejs.container): base of the generated
// home and remote wrappers; a wrapper hands each call to its bean through the container.
package com.ibm.ejs.container;

import java.rmi.RemoteException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

public abstract class EJSWrapper {
    protected EJSContainer container;
    EJSHome home;
    BeanO beanO;

    void init(EJSContainer container, EJSHome home, BeanO beanO) {
        this.container = container;
        this.home = home;
        this.beanO = beanO;
    }

    public EJBHome getEJBHome() throws RemoteException {
        return (EJBHome) home.homeWrapper;
    }

    public Object getPrimaryKey() throws RemoteException {
        throw new RemoteException("session beans have no primary key");
    }

    public void remove() throws RemoteException, RemoveException {
        home.removeBean(this);
    }

    public Handle getHandle() throws RemoteException {
        final EJBObject self = (EJBObject) this;
        return new Handle() {
            public EJBObject getEJBObject() {
                return self;
            }
        };
    }

    public boolean isIdentical(EJBObject other) throws RemoteException {
        return other == this;
    }
}
