/*
 * Builds a new WebsealAuthenticationProvider on each getProvider call and hands env to the
 * provider's constructor, which ignores it. The no-argument constructor allows instantiation by
 * class name.
 */
package com.ibm.itim.authentication.webseal;

import com.ibm.itim.authentication.AuthenticationProvider;
import com.ibm.itim.authentication.AuthenticationProviderFactory;
import com.ibm.itim.authentication.ConfigurationException;

import java.util.Hashtable;

/**
 * Factory for itim-driven webseal authentication provider.
 * 
 */
public class WebsealProviderFactory implements AuthenticationProviderFactory {
        public WebsealProviderFactory() { }

	// @see com.ibm.itim.authentication.AuthenticationProviderFactory#getProvider(java.util.Hashtable)
	public AuthenticationProvider getProvider(Hashtable env)
			throws ConfigurationException {
		
		return new WebsealAuthenticationProvider(env);
	}

}
