package com.ibm.itim.remoteservices.provider.directory;

import com.ibm.itim.remoteservices.provider.ProviderConfigurationException;
import com.ibm.itim.remoteservices.provider.ServiceProvider;
import com.ibm.itim.remoteservices.provider.ServiceProviderFactory;
import com.ibm.itim.remoteservices.provider.ServiceProviderInformation;

/**
 * The factory for the DirectoryServiceProvider.
 */
public class DirectoryServiceProviderFactory implements ServiceProviderFactory {
    /**
     * Gets the directory service provider
     *
     * @param serviceProviderInfo provider information
     * @return return directory service provider
     * @throws ProviderConfigurationException
     */
    public ServiceProvider getServiceProvider(ServiceProviderInformation serviceProviderInfo)
        throws ProviderConfigurationException {
        // Each call builds a new provider from the given information. Nothing is cached or shared
        // between callers.
        return new DirectoryServiceProvider(serviceProviderInfo);
    }
}
