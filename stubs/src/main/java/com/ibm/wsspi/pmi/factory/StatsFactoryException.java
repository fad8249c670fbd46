// Stands in for WebSphere's PMI factory exception (com.ibm.wsspi.pmi.factory.StatsFactoryException).
package com.ibm.wsspi.pmi.factory;

public class StatsFactoryException extends Exception {

    private static final long serialVersionUID = 1L;

    public StatsFactoryException(String message) {
        super(message);
    }
}
