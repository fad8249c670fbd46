/*
 * Builds a new SimpleAuthenticationProvider on each getProvider call and passes env through
 * unchanged, although that provider's constructor ignores it. No instance is cached or shared.
 */
package com.ibm.itim.authentication.simple;

import com.ibm.itim.authentication.AuthenticationProvider;
import com.ibm.itim.authentication.AuthenticationProviderFactory;
import com.ibm.itim.authentication.ConfigurationException;

import java.util.Hashtable;

/**
 * Factory for ITIM simple user authentication provider.
 * 
 */
public class SimpleAuthenticationProviderFactory implements
		AuthenticationProviderFactory {

        public SimpleAuthenticationProviderFactory() { } 

	
	public AuthenticationProvider getProvider(Hashtable env) throws ConfigurationException 
        {
		return new SimpleAuthenticationProvider(env);
	}

}
