package com.ibm.itim.startup;

/**
 * Told by an IShutdownTrigger that the application server is shutting down.
 */
public interface IShutdownListener {

    public void notifyShutdown();
}
