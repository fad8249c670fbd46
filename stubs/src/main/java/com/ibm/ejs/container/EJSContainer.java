// Stand-in for the application server's EJB container (com.ibm.ejs.container): deploys a bean with its
// generated home and remote wrappers, creates the bean instances, and runs the wrappers' preInvoke /
// postInvoke around each call.
package com.ibm.ejs.container;

import java.rmi.RemoteException;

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
