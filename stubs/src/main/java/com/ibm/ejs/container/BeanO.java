// Stand-in for the application server's EJB container (com.ibm.ejs.container): holds one bean instance.
package com.ibm.ejs.container;

public class BeanO {
    private final Object instance;

    BeanO(Object instance) {
        this.instance = instance;
    }

    public Object getBeanInstance() {
        return instance;
    }
}
