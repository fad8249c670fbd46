package com.ibm.itim.sdo.store.xml;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import org.w3c.dom.Node;

/**
 * Makes the NodeReference of a data object of a stored service: calls go to the node given, or,
 * when there is none, to the node the service's XMLDataManager finds by the id.
 */
class NodeProxyFactory {

    static Node getProxy(final long serviceId, final String id, final Node node) {
        return (Node) Proxy.newProxyInstance(NodeReference.class.getClassLoader(), new Class[] {NodeReference.class},
                (proxy, m, args) -> {
                    if (m.getName().equals("getServiceId") && m.getParameterCount() == 0) return Long.valueOf(serviceId);
                    Node target = node != null ? node : XMLDataManager.getInstance(serviceId).getNode(id);
                    if (target == null) throw new IllegalStateException("no data object " + id);
                    try {
                        return m.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
