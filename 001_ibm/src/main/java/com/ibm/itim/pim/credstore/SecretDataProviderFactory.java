/*
 * Hands out one shared SecretDataProvider, built on the first call and cached in a static field,
 * so every factory instance returns the same object. The implementation class is named by the
 * "secret.data.provider" property of the "pim" properties set. If that property is null or empty,
 * the embedded provider is used instead. Reflection and property-file failures are logged at debug
 * level and rethrown as CredentialException.
 */
package com.ibm.itim.pim.credstore;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;

import java.io.FileNotFoundException;
import java.io.IOException;

public class SecretDataProviderFactory {
    private final String PIM_PROPERTIES = "pim";
    private final String PROVIDER_CLASS_NAME = "secret.data.provider";

    private static final PDLogger traceLogger = JLogUtil.getTraceLogger(SecretDataProviderFactory.class);

    /**
     * Static, so it is shared across factory instances. Once it is set, the property is never read
     * again for the life of the class.
     */
    private static SecretDataProvider secretDataProvider;

    public SecretDataProvider getSecretDataProvider() throws ITIMException {
        // Starts empty rather than null so the ClassNotFound log line always has a string to
        // append.
        String className = "";

        try {
            if (secretDataProvider == null) {
                className = PropertiesManager.gInstance().getProperty(PIM_PROPERTIES, PROVIDER_CLASS_NAME);
                if (className != null && className.length() > 0) {
                    Class providerClass = Class.forName(className);
                    // The named class needs an accessible no-argument constructor. If it does not
                    // implement SecretDataProvider, this cast throws ClassCastException, which
                    // none of the catch blocks below handle.
                    secretDataProvider = (SecretDataProvider) providerClass.newInstance();
                }
                else {
                    secretDataProvider = new TKLMEmbeddedSecretDataProvider();
                }
            }
            return secretDataProvider;
        }
        catch (ClassNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getSecretDataProvider", e, "ClassNotFound:" + className);
            throw new CredentialException("Class not found", null, e);
        }
        catch (InstantiationException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getSecretDataProvider", e);
            throw new CredentialException("Failed to instantiate class instance", null, e);
        }
        catch (IllegalAccessException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getSecretDataProvider", e);
            throw new CredentialException("Not allowed to instantiate class instance", null, e);
        }
        catch (FileNotFoundException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getSecretDataProvider", e);
            throw new CredentialException("File pim.properties Not Found", null, e);
        }
        catch (IOException e) {
            traceLogger.exception(Level.DEBUG_MIN, this, "getSecretDataProvider", e);
            throw new CredentialException("Failed to read pim.properties file", null, e);
        }
    }

}
