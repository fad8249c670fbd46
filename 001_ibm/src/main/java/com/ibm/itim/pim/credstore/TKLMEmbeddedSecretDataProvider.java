/*
 * Stores, updates, reads and deletes password secrets in a KMIP service, keyed by normalized DN.
 * The constructor builds the service provider from a properties file, and every later operation
 * goes through m_service. Passwords arrive encrypted and are decrypted to plain text before they
 * are sent. Passwords read back are hex key material, which is converted to bytes and encrypted
 * again. Most operations first locate the secret by name; if it is missing, registerPassword
 * registers it, removePassword does nothing, getPasswordHistory returns an empty list and
 * getPassword returns null. Failures are logged and wrapped by traceAndCreateCredentialException.
 */
package com.ibm.itim.pim.credstore;

import com.ibm.cv.CVProxyException;
import com.ibm.cv.core.CVServiceProviderImpl;
import com.ibm.cv.kmip.ext.CVServiceProvider;
import com.ibm.cv.util.Util;
import com.ibm.itim.common.HistoricalPassword;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.PDLogger;
import com.ibm.tklm.kmip.attributes.KMIPAttribute;
import com.ibm.tklm.kmip.baseobjects.KMIPKeyBlock;
import com.ibm.tklm.kmip.managedobjects.KMIPSecretData;
import com.ibm.tklm.kmip.proxy.KMIPAttributeContainerRequest;
import com.ibm.tklm.kmip.util.Utilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Properties;

/**
 * TKLM Embedded secret data provider.
 * 
 */
public class TKLMEmbeddedSecretDataProvider extends TKLMBaseSecretDataProvider {
    public static final String USER_ID_CUSTOM_ATTR = "x-userid";

    /**
     * Null until initialize runs during construction. getCVServiceProvider exposes it to the base
     * class for locate and attribute lookups.
     */
    protected CVServiceProvider m_service = null;

    /**
     * Any failure while loading properties or building the service surfaces as a
     * CredentialException, so a provider never exists without a service.
     */
    TKLMEmbeddedSecretDataProvider() throws ITIMException {
        try {
            initialize();
        }
        catch (Exception e) {
            throw traceAndCreateCredentialException(e, "TKLMEmbeddedSecretDataProvider");
        }
    }

    protected void initialize() throws Exception {
        Properties cvProperties = new Properties();
        // The system property KMIPConfigProperties overrides the file name; without it,
        // "KMIPServer.Properties" is loaded.
        String cvPropsFile = System.getProperty("KMIPConfigProperties", "KMIPServer.Properties");
        Util.loadProperties(cvProperties, cvPropsFile);
        Util.debugProperties(cvProperties);

        m_service = new CVServiceProviderImpl(cvProperties);
    }

    @Override
    protected CVServiceProvider getCVServiceProvider() {
        return m_service;
    }

    @Override
    public String registerPassword(String credentialKey, byte[] password) throws ITIMException {
        String methodName = "registerPassword";

        try {
            // locateSecretData normalizes the key itself and returns the first matching UUID, or
            // null. A null result means register a new secret; any other result means update the
            // existing one.
            String uuid = locateSecretData(credentialKey);
            if (uuid == null) {
                // create new secret data
                String key = normalizeDN(credentialKey);

                // The incoming bytes are encrypted; decrypt yields plain text, which is stored as
                // UTF-8 bytes in the key block.
                String pwdStr = decrypt(password);
                KMIPKeyBlock secretKeyBlock = new KMIPKeyBlock(2, pwdStr.getBytes("UTF-8"), null, null,
                        new KMIPAttribute[0]);
                KMIPSecretData secretData = new KMIPSecretData(1, secretKeyBlock);

                KMIPAttributeContainerRequest acr = new KMIPAttributeContainerRequest();
                acr.addUsageMask(2);
                // The name attribute is the normalized DN, matching the form locateSecretData
                // searches for later.
                acr.addName(key, 1);

                KMIPAttribute[] attributes = acr.getAttributes();
                uuid = registerPassword1(secretData, attributes);
            }
            else {
                // update existing secret data
                uuid = updatePassword(credentialKey, password);
            }
            return uuid;
        } catch (CVProxyException e) {
            // Both handlers map to the same key-aware exception, so vault not-found messages
            // become CREDENTIAL_NOT_FOUND.
            throw traceAndCreateCredentialException(credentialKey, e, methodName);
        } catch (Exception e) {
            throw traceAndCreateCredentialException(credentialKey, e, methodName);
        }
    }

    protected String registerPassword1(KMIPSecretData secretData, KMIPAttribute[] attributes) throws CVProxyException {
        String uuid = m_service.register(7, null, attributes, secretData, null);
        return uuid;
    }

    @Override
    public void removePassword(String credentialKey) throws ITIMException {
        String methodName = "removePassword";
        if (credentialKey == null) {
            throw new IllegalArgumentException("credentialKey is null");
        }

        // normalize the key
        credentialKey = normalizeDN(credentialKey);
        try {
            String sid = locateSecretData(credentialKey);
            if (sid != null) {
                // Deletion is by normalized key name, not by the located id. The id only confirms
                // the secret exists, so removing an absent key is a no-op.
                m_service.deletePasswordWithHistory(credentialKey);
            }
        } catch (Exception e) {
            throw traceAndCreateCredentialException(credentialKey, e, methodName);
        }
    }

    public String updatePassword(String credentialKey, byte[] password) throws ITIMException {
        String methodName = "updatePassword";

        try {
            String key = normalizeDN(credentialKey);

            // Like registration, the service receives the decrypted plain-text password.
            String newPassword = decrypt(password);

            String uuid = m_service.updatePassword(key, newPassword);

            return uuid;
        } catch (Exception e) {
            throw traceAndCreateCredentialException(credentialKey, e, methodName);
        }
    }

    @Override
    public Collection<HistoricalPassword> getPasswordHistory(String credentialKey) throws ITIMException {
        if (credentialKey == null) {
            throw new IllegalArgumentException("credentialKey is null");
        }

        String methodName = "getPasswordHistory";

        // normalize the key
        credentialKey = normalizeDN(credentialKey);

        try {
            ArrayList<HistoricalPassword> historicalPwd = new ArrayList<HistoricalPassword>();

            String uuid = locateSecretData(credentialKey);
            if (uuid == null) {
                // A missing secret gives an empty list, unlike getPassword, which returns null.
                return historicalPwd;
            }

            fillInHistoricalPassword(historicalPwd, credentialKey);
            return historicalPwd;
        } catch (Exception e) {
            throw traceAndCreateCredentialException(credentialKey, e, methodName);
        }
    }

    @Override
    public byte[] getPassword(String credentialKey) throws ITIMException {
        if (credentialKey == null) {
            throw new IllegalArgumentException("credentialKey is null");
        }

        String methodName = "getPassword";

        // normalize the key
        credentialKey = normalizeDN(credentialKey);

        try {
            String uuid = locateSecretData(credentialKey);
            if (uuid == null) {
                return null;
            }

            KMIPSecretData key = (KMIPSecretData) m_service.get(uuid);

            // The key material is a hex string. For example, "6869" becomes the bytes 0x68 0x69,
            // which are then encrypted (or returned unchanged if encryption fails).
            String keyValue = getPassword(key);

            byte[] paswd = m_helper.encryptPassword(KmipConvertHexToByte(keyValue));
            return paswd;
        } catch (Exception e) {
            throw traceAndCreateCredentialException(credentialKey, e, methodName);
        }
    }

    protected void fillInHistoricalPassword(ArrayList<HistoricalPassword> historicalPwd, String keyName)
            throws Exception {
        // Each history entry becomes a HistoricalPassword dated from its "Initial Date" attribute,
        // with seconds converted to milliseconds by multiplying by 1000.
        KMIPSecretData[] secretDataInHistory = m_service.getPasswordHistory(keyName);

        if (secretDataInHistory != null) {
            for (int i = 0; i < secretDataInHistory.length; i++) {
                KMIPSecretData secretData = secretDataInHistory[i];

                HistoricalPassword pwd = createHistoricalPassword(secretData);
                historicalPwd.add(pwd);
            }
        }
    }

    protected SecretDataProviderHelper getSecretDataProviderHelper() {
        // Returns a new helper on each call, separate from the m_helper instance the other methods
        // use.
        return new SecretDataProviderHelper();
    }

    protected byte[] KmipConvertHexToByte(String hexString) {
        return Utilities.hexStringToByteArray(hexString);
    }

    @Override
    protected PDLogger getTraceLogger() {
        // Fetched on every call; the base constructor calls this once and keeps the result in
        // m_traceLogger.
        return JLogUtil.getTraceLogger(TKLMEmbeddedSecretDataProvider.class);
    }

}
