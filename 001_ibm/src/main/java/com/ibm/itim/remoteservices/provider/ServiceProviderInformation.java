package com.ibm.itim.remoteservices.provider;

import java.util.Properties;

/**
 * What a service provider is built from: the name of the service profile, the connection
 * properties of the service, whether the service takes search filters, and the attribute names
 * that its filters may use.
 */
public class ServiceProviderInformation {

    private final String serviceProfileName;

    private final Properties properties;

    private final boolean filteringSupported;

    private String[] supportedAttributeNames;

    public ServiceProviderInformation(String serviceProfileName, Properties properties, boolean filteringSupported) {
        this.serviceProfileName = serviceProfileName;
        this.properties = properties;
        this.filteringSupported = filteringSupported;
    }

    public String getServiceProfileName() {
        return serviceProfileName;
    }

    public Properties getProperties() {
        return properties;
    }

    public boolean isFilteringSupported() {
        return filteringSupported;
    }

    public void setSupportedAttributeNames(String[] supportedAttributeNames) {
        this.supportedAttributeNames = supportedAttributeNames;
    }
}
