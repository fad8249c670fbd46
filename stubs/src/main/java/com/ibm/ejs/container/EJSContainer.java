// Stand-in for the application server's EJB container (com.ibm.ejs.container): deploys a bean with its
// generated home and remote wrappers, creates the bean instances, and runs the wrappers' preInvoke /
// postInvoke around each call.
package com.ibm.ejs.container;

import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import javax.ejb.EJBHome;
import javax.ejb.SessionContext;

public class EJSContainer {

    /**
     * Host side: deploys a session bean; gives the home wrapper, which the clients use as the bean's
     * home interface.
     */
    public EJSWrapper deploy(Class homeWrapperClass, Class homeBeanClass, Class remoteWrapperClass, Class beanClass) throws Exception {
        EJSHome home = (EJSHome) homeBeanClass.getDeclaredConstructor().newInstance();
        EJSWrapper homeWrapper = (EJSWrapper) homeWrapperClass.getDeclaredConstructor().newInstance();
        home.init(this, homeWrapper, remoteWrapperClass, beanClass);
        homeWrapper.init(this, home, new BeanO(home));
        return homeWrapper;
    }

    /**
     * Host side: deploys a session bean that has no generated home; gives the home, of the given home
     * interface, that the container makes (BeanHandler). remoteWrapperClass is the bean's generated
     * remote wrapper, or null for a wrapper that the container makes.
     */
    public Object deploy(Class homeInterface, Class beanClass, Class remoteWrapperClass) throws Exception {
        EJSHome home = new EJSHome() {
        };
        Object homeProxy = new BeanHandler(this, home, beanClass, remoteWrapperClass, null).proxy(homeInterface);
        home.init(this, homeProxy, remoteWrapperClass, beanClass);
        return homeProxy;
    }

    /**
     * The context a bean gets: it records setRollbackOnly (there are no transactions to roll back),
     * names the caller of the thread (SecurityContext), gives the bean's home and looks names up in the
     * naming service.
     */
    SessionContext newSessionContext(final Object home) {
        final boolean[] rollbackOnly = new boolean[1];
        return (SessionContext) Proxy.newProxyInstance(SessionContext.class.getClassLoader(), new Class[] {SessionContext.class},
                (proxy, m, args) -> {
                    switch (m.getName()) {
                    case "setRollbackOnly":
                        rollbackOnly[0] = true;
                        return null;
                    case "getRollbackOnly":
                        return Boolean.valueOf(rollbackOnly[0]);
                    case "getCallerPrincipal":
                        final String user = com.ibm.ws.security.core.SecurityContext.getUser();
                        return (java.security.Principal) () -> user;
                    case "getEJBHome":
                        return home instanceof EJBHome ? home : null;
                    case "getEJBLocalHome":
                        return home instanceof EJBHome ? null : home;
                    case "lookup":
                        return new javax.naming.InitialContext().lookup((String) args[0]);
                    case "hashCode":
                        return Integer.valueOf(System.identityHashCode(proxy));
                    case "equals":
                        return Boolean.valueOf(proxy == args[0]);
                    case "toString":
                        return "SessionContext";
                    default:
                        throw new IllegalStateException(m.getName() + " is not available");
                    }
                });
    }

    public EJSDeployedSupport getEJSDeployedSupport(EJSWrapper wrapper) {
        return new EJSDeployedSupport();
    }

    public void putEJSDeployedSupport(EJSDeployedSupport s) {
    }

    /** Gives the bean instance the wrapper's call goes to. */
    public Object preInvoke(EJSWrapper wrapper, int methodId, EJSDeployedSupport s) throws RemoteException {
        if (wrapper.beanO == null) throw new RemoteException("bean removed");
        s.methodId = methodId;
        return wrapper.beanO.getBeanInstance();
    }

    /** The wrappers hand the call's arguments to preInvoke only when an authorization check asks for them; none does here. */
    public boolean doesJaccNeedsEJBArguments(EJSWrapper wrapper) {
        return false;
    }

    public Object preInvoke(EJSWrapper wrapper, int methodId, EJSDeployedSupport s, Object[] args) throws RemoteException {
        return preInvoke(wrapper, methodId, s);
    }

    public void postInvoke(EJSWrapper wrapper, int methodId, EJSDeployedSupport s) throws RemoteException {
        if (s.methodId != methodId) throw new RemoteException("postInvoke without preInvoke");
    }
}
