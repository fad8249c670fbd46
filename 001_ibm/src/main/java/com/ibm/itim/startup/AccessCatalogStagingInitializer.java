/*
 * Ties the access catalog staging data monitor to the startup service lifecycle. The start and
 * stop methods forward to the monitor's static start and stop, and init does nothing.
 */
package com.ibm.itim.startup;

import com.ibm.itim.accesscatalog.staging.AccessCatalogStagingDataMonitor;

import java.util.Properties;

public class AccessCatalogStagingInitializer implements IService {

    @Override
    public void init(Properties props) throws ServiceException {
        // We don't need this method
    }

    @Override
    public void start() throws ServiceException {
        // Catching Throwable means that any failure from the monitor reaches the caller only as a
        // ServiceException, including a runtime exception or an Error. The original failure is
        // kept as the cause.
        try {
            AccessCatalogStagingDataMonitor.start();
        } catch (Throwable t) {
            throw new ServiceException("Access catalog staging data monitor failed to startup", t);
        }
    }

    @Override
    public void stop() throws ServiceException {
        try {
            AccessCatalogStagingDataMonitor.stop();
        } catch (Throwable t) {
            throw new ServiceException("Access catalog staging data monitor failed to stop", t);
        }
    }
}
