/*
 * Signs a user on by choosing a provider for each call. The credential type names a property of
 * enrole.authentication whose value is a factory class. The factory is loaded and instantiated on
 * every call and given all of those properties, and the provider it returns checks the
 * credentials. Nothing is cached, so property changes apply to the next call.
 */
package com.ibm.itim.authentication.system;

import com.ibm.itim.authentication.AuthenticationFailedException;
import com.ibm.itim.authentication.AuthenticationProvider;
import com.ibm.itim.authentication.AuthenticationProviderFactory;
import com.ibm.itim.authentication.ConfigurationException;
import com.ibm.itim.authentication.Credentials;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.system.SystemUser;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Signs users on: the credential "com.ibm.itim.authentication.type" names a setting of
 * "enrole.authentication" (for example enrole.authentication.provider.simple) whose value is the
 * class of the provider factory; that factory's provider checks the credentials.
 */
public class SystemAuthenticationAuthority {
    private static final String TYPE = "com.ibm.itim.authentication.type";
    private static final String LOGON_CONFIGURATION = "com.ibm.itim.authentication.LOGON_CONFIGURATION";
    /**
     * Created when the class loads; the instance holds no state.
     */
    private static final SystemAuthenticationAuthority INSTANCE = new SystemAuthenticationAuthority();

    public static SystemAuthenticationAuthority getInstance() {
        return INSTANCE;
    }

    public SystemUser authenticate(Credentials credentials) throws AuthenticationFailedException, ConfigurationException {
        String className;
        Properties props;
        try {
            props = PropertiesManager.gInstance().getProperties("enrole.authentication");
            String type = (String) credentials.getCredential(TYPE);
            // A missing type credential, or a type with no property, leaves className null.
            className = type == null ? null : props.getProperty(type);
        } catch (IOException e) {
            // A properties read failure gives the same configuration message as a missing class;
            // the IOException itself is not kept.
            throw new ConfigurationException(LOGON_CONFIGURATION);
        }
        if (className == null) {
            throw new ConfigurationException(LOGON_CONFIGURATION);
        }
        AuthenticationProviderFactory factory;
        try {
            // The class name is trimmed, so spaces around the property value are ignored.
            factory = (AuthenticationProviderFactory) Class.forName(className.trim()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            // A class that is missing, has no usable no-argument constructor, or is not a factory
            // all give the same ConfigurationException.
            throw new ConfigurationException(LOGON_CONFIGURATION);
        }
        AuthenticationProvider provider = factory.getProvider(new Hashtable<Object, Object>(props));
        // The provider's failures, including AuthenticationFailedException, reach the caller
        // unchanged.
        return provider.authenticate(credentials);
    }
}
