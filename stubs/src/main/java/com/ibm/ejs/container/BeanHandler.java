// Stand-in for the application server's EJB container (com.ibm.ejs.container): the home and the
// wrapper that the container makes for a bean deployed without generated ones. A create method of
// the home makes the bean (setSessionContext, then the ejbCreate of the same arguments) and gives
// the generated remote wrapper when there is one, else a wrapper of the create method's type that
// hands each call to the bean's method of the same name.
package com.ibm.ejs.container;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.Arrays;
import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;

class BeanHandler implements InvocationHandler {
    private final EJSContainer container;
    private final EJSHome home;
    private final Class beanClass;
    private final Class remoteWrapperClass;
    private final Object bean;
    private Object proxy;

    /** The home's handler (bean null) or one bean's wrapper handler. */
    BeanHandler(EJSContainer container, EJSHome home, Class beanClass, Class remoteWrapperClass, Object bean) {
        this.container = container;
        this.home = home;
        this.beanClass = beanClass;
        this.remoteWrapperClass = remoteWrapperClass;
        this.bean = bean;
    }

    Object proxy(Class type) {
        proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, this);
        return proxy;
    }

    public Object invoke(Object self, Method m, Object[] args) throws Throwable {
        String name = m.getName();
        if (m.getDeclaringClass() == Object.class) {
            if (name.equals("equals")) return Boolean.valueOf(self == args[0]);
            if (name.equals("hashCode")) return Integer.valueOf(System.identityHashCode(self));
            return m.getDeclaringClass().getName() + "@" + beanClass.getName();
        }
        if (bean == null) {
            if (name.startsWith("create")) return create(m, args);
            if (name.equals("getEJBMetaData")) return home.getEJBMetaData();
            if (name.equals("getHomeHandle")) return home.getHomeHandle();
            throw new RemoveException("session beans have no primary key");
        }
        if (name.equals("remove")) {
            if (bean instanceof SessionBean) ((SessionBean) bean).ejbRemove();
            return null;
        }
        if (name.equals("getEJBHome") || name.equals("getEJBLocalHome")) return home.homeWrapper;
        if (name.equals("getHandle")) return (javax.ejb.Handle) () -> (javax.ejb.EJBObject) self;
        if (name.equals("isIdentical")) return Boolean.valueOf(self == args[0]);
        if (name.equals("getPrimaryKey")) throw new EJBException("session beans have no primary key");
        return call(bean, beanClass.getMethod(name, m.getParameterTypes()), args, m);
    }

    private Object create(Method m, Object[] args) throws Throwable {
        Object b = beanClass.getDeclaredConstructor().newInstance();
        if (b instanceof SessionBean) ((SessionBean) b).setSessionContext(container.newSessionContext(home.homeWrapper));
        try {
            call(b, beanClass.getMethod("ejb" + Character.toUpperCase(m.getName().charAt(0)) + m.getName().substring(1),
                    m.getParameterTypes()), args, m);
        } catch (RemoteException | EJBException e) {
            throw new CreateException(String.valueOf(e.getCause()));
        }
        if (remoteWrapperClass != null) {
            EJSWrapper w = (EJSWrapper) remoteWrapperClass.getDeclaredConstructor().newInstance();
            w.init(container, home, new BeanO(b));
            return w;
        }
        return new BeanHandler(container, home, beanClass, null, b).proxy(m.getReturnType());
    }

    /** Runs the bean's method; an exception the caller's method doesn't declare reaches it as RemoteException (remote) or EJBException (local). */
    private static Object call(Object target, Method bm, Object[] args, Method m) throws Throwable {
        try {
            return bm.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Error) throw t;
            for (Class c : m.getExceptionTypes()) {
                if (c.isInstance(t)) throw t;
            }
            if (Arrays.asList(m.getExceptionTypes()).contains(RemoteException.class)) {
                throw new RemoteException("bean method raised unchecked exception", t);
            }
            throw t instanceof EJBException ? t : new EJBException(t instanceof Exception ? (Exception) t : new Exception(t));
        }
    }
}
