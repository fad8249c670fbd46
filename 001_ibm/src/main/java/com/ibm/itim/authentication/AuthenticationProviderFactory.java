package com.ibm.itim.authentication;

import java.util.Hashtable;

/** Makes an authentication provider; the settings name the factory class of each provider type. */
public interface AuthenticationProviderFactory {
    AuthenticationProvider getProvider(Hashtable env) throws ConfigurationException;
}
