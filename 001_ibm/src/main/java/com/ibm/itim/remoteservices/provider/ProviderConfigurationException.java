package com.ibm.itim.remoteservices.provider;

import com.ibm.itim.remoteservices.exception.RemoteServicesException;

/**
 * A service provider could not be built from its configuration.
 */
public class ProviderConfigurationException extends RemoteServicesException {

    private static final long serialVersionUID = 1L;

    public ProviderConfigurationException(String messageId, Object[] tokens) {
        super(messageId, tokens);
    }
}
