/*
 * Connects the statistics modules to the service lifecycle: start calls
 * StatisticsModuleFactory.startModules and stop calls shutdownModules. No exceptions are wrapped,
 * so anything those calls throw reaches the caller unchanged.
 */
package com.ibm.itim.startup;

import com.ibm.itim.monitoring.stats.StatisticsModuleFactory;

import java.util.Properties;

public class MonitoringInitializer implements IService {
    
    public MonitoringInitializer() {
    }
    
    public void init(Properties props) throws ServiceException {
    }
    
    @Override
    public void start() throws ServiceException {
        StatisticsModuleFactory.startModules();
    }
    
    public void stop() throws ServiceException {
        StatisticsModuleFactory.shutdownModules();
    }
}
