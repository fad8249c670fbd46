/*
 * Creates manual-service providers. Each call to getServiceProvider builds a new
 * ManualServiceConnector from the given provider information, so the returned providers share no
 * state through this factory.
 */
package com.ibm.itim.remoteservices.provider.manualservice;

import com.ibm.itim.remoteservices.provider.ProviderConfigurationException;
import com.ibm.itim.remoteservices.provider.ServiceProvider;
import com.ibm.itim.remoteservices.provider.ServiceProviderFactory;
import com.ibm.itim.remoteservices.provider.ServiceProviderInformation;

/**
 * A factory for Manual Service providers
 */
public class ManualServiceConnectorFactory implements ServiceProviderFactory {
    final public static String CLASS_NAME = ManualServiceConnectorFactory.class.getName();

    public ManualServiceConnectorFactory() {}

    public ServiceProvider getServiceProvider(ServiceProviderInformation serviceProviderInfo)
            throws ProviderConfigurationException {
        // Nothing is cached or reused here, so two calls with the same information give two
        // separate connectors.
        return new ManualServiceConnector(serviceProviderInfo);
    }
}
