package com.ibm.itim.remoteservices.provider;

/**
 * Builds the service provider of one kind of managed service from its provider information.
 */
public interface ServiceProviderFactory {

    ServiceProvider getServiceProvider(ServiceProviderInformation serviceProviderInfo)
            throws ProviderConfigurationException;
}
