package com.ibm.itim.startup;

import java.util.Properties;

/**
 * Watches the application server and tells its listener when the server shuts down.
 */
public interface IShutdownTrigger {

    public void setShutdownListener(IShutdownListener listener);

    public void registerShutdownTrigger(Properties props) throws ServiceException;

    public void unregisterShutdownTrigger() throws ServiceException;
}
