// Stand-in for the application server's EJB container (com.ibm.ejs.container): base of the generated home
// beans; creates the bean instances (ejbCreate) and their remote wrappers.
package com.ibm.ejs.container;

import java.rmi.RemoteException;
import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;

public abstract class EJSHome {
    EJSContainer container;
    Object homeWrapper;
    private Class remoteWrapperClass;
    private Class beanClass;

    public EJSHome() throws RemoteException {
    }

    void init(EJSContainer container, Object homeWrapper, Class remoteWrapperClass, Class beanClass) {
        this.container = container;
        this.homeWrapper = homeWrapper;
        this.remoteWrapperClass = remoteWrapperClass;
        this.beanClass = beanClass;
    }

    /** Creates a bean instance, runs its ejbCreate, and gives the remote wrapper that serves it. */
    public EJSWrapper createWrapper(BeanId id) throws CreateException, RemoteException {
        try {
            Object bean = beanClass.getDeclaredConstructor().newInstance();
            if (bean instanceof SessionBean) ((SessionBean) bean).setSessionContext(container.newSessionContext(homeWrapper));
            beanClass.getMethod("ejbCreate").invoke(bean);
            EJSWrapper w = (EJSWrapper) remoteWrapperClass.getDeclaredConstructor().newInstance();
            w.init(container, this, new BeanO(bean));
            return w;
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof CreateException) throw (CreateException) e.getCause();
            throw new CreateFailureException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new CreateFailureException(e);
        }
    }

    public void createFailure(BeanO beanO) {
    }

    void removeBean(EJSWrapper w) throws RemoteException {
        Object bean = w.beanO == null ? null : w.beanO.getBeanInstance();
        w.beanO = null;
        if (bean instanceof SessionBean) ((SessionBean) bean).ejbRemove();
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        final EJBHome h = (EJBHome) homeWrapper;
        return new EJBMetaData() {
            public EJBHome getEJBHome() {
                return h;
            }

            public Class getHomeInterfaceClass() {
                return h.getClass().getInterfaces()[0];
            }

            public Class getRemoteInterfaceClass() {
                return remoteWrapperClass.getInterfaces()[0];
            }

            public Class getPrimaryKeyClass() {
                return null;
            }

            public boolean isSession() {
                return true;
            }

            // This metadata reports a stateless session bean whatever bean was deployed, whereas
            // the EJB metadata of a real container reports whether the deployed bean actually is
            // stateless.
            public boolean isStatelessSession() {
                return true;
            }
        };
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        final EJBHome h = (EJBHome) homeWrapper;
        return new HomeHandle() {
            public EJBHome getEJBHome() {
                return h;
            }
        };
    }

    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        throw new RemoveException("session beans have no primary key");
    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        handle.getEJBObject().remove();
    }
}
