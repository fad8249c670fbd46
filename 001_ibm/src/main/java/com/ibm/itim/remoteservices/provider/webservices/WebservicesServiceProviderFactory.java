/*
 * Creates web-services providers. Each call to getServiceProvider returns a new
 * WebservicesServiceProvider built from the given provider information, and any
 * ProviderConfigurationException it declares can only come from that construction.
 */
package com.ibm.itim.remoteservices.provider.webservices;

import com.ibm.itim.remoteservices.provider.ProviderConfigurationException;
import com.ibm.itim.remoteservices.provider.ServiceProvider;
import com.ibm.itim.remoteservices.provider.ServiceProviderFactory;
import com.ibm.itim.remoteservices.provider.ServiceProviderInformation;

public class WebservicesServiceProviderFactory implements ServiceProviderFactory {

    public WebservicesServiceProviderFactory() {
    }

    public ServiceProvider getServiceProvider(ServiceProviderInformation serviceProviderInfo)
            throws ProviderConfigurationException {
        return new WebservicesServiceProvider(serviceProviderInfo);
    }
}
