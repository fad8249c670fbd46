// Stand-in for the application server's EJB container (com.ibm.ejs.container): names a bean of a home.
package com.ibm.ejs.container;

public class BeanId {
    final EJSHome home;
    final Object primaryKey;

    public BeanId(EJSHome home, Object primaryKey) {
        this.home = home;
        this.primaryKey = primaryKey;
    }
}
