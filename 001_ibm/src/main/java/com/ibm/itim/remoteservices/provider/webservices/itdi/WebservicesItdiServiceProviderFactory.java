/*
 * Creates a new web services ITDI service provider for each service description it is given.
 */
package com.ibm.itim.remoteservices.provider.webservices.itdi;

import com.ibm.itim.remoteservices.provider.ProviderConfigurationException;
import com.ibm.itim.remoteservices.provider.ServiceProvider;
import com.ibm.itim.remoteservices.provider.ServiceProviderFactory;
import com.ibm.itim.remoteservices.provider.ServiceProviderInformation;


/**
 * The Factory for <code>WebservicesItdiServiceProvider</code> instances.
 */
public class WebservicesItdiServiceProviderFactory implements ServiceProviderFactory
{
    /* see parent docs */
    public ServiceProvider getServiceProvider(ServiceProviderInformation serviceProviderInfo) throws ProviderConfigurationException
    {
        // Each call builds a new provider. Nothing is cached or shared between calls.
        return new WebservicesItdiServiceProvider(serviceProviderInfo);
    }    
}
