/*
 * Builds a new ServiceAuthenticationProvider on each getProvider call and passes env through,
 * although that provider ignores it.
 */
package com.ibm.itim.authentication.service;

import com.ibm.itim.authentication.AuthenticationProvider;
import com.ibm.itim.authentication.AuthenticationProviderFactory;
import com.ibm.itim.authentication.ConfigurationException;

import java.util.Hashtable;

/**
 * Factory for ITIM local service authentication provider.
 */
public class ServiceAuthenticationProviderFactory implements
		AuthenticationProviderFactory {
        
        public ServiceAuthenticationProviderFactory() { } 
        
	public AuthenticationProvider getProvider(Hashtable env)
			throws ConfigurationException {
		return new ServiceAuthenticationProvider(env);
	}

}
