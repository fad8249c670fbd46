package com.ibm.itim.pim.credstore;

import com.ibm.cv.CVProxyException;
import com.ibm.cv.kmip.ext.CVServiceProvider;
import com.ibm.itim.common.HistoricalPassword;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.tklm.kmip.attributes.KMIPAttribute;
import com.ibm.tklm.kmip.datastructures.KMIPDataDateTime;
import com.ibm.tklm.kmip.managedobjects.KMIPSecretData;
import com.ibm.tklm.kmip.proxy.KMIPAttributeContainerRequest;
import com.ibm.tklm.kmip.util.Utilities;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;

/**
 * <P>
 * Base secret data provider class that does common work for TKLM secret data
 * provider.
 * 
 */
abstract class TKLMBaseSecretDataProvider implements SecretDataProvider {

    protected boolean m_isDebug = false;

    protected PDLogger m_traceLogger = null;

    protected SecretDataProviderHelper m_helper = null;

    TKLMBaseSecretDataProvider() throws ITIMException {
        m_traceLogger = getTraceLogger();
        if (m_traceLogger.isLoggable(Level.DEBUG_MAX)) {
            m_isDebug = true;
        }
        m_helper = new SecretDataProviderHelper();
    }

    /**
     * returns cv service provider.
     * 
     * @return cv service provider
     * @throws Exception
     *             thrown if failed to get the cv service provider
     */
    protected abstract CVServiceProvider getCVServiceProvider() throws Exception;

    /**
     * returns trace logger.
     * 
     * @return trace logger
     */
    protected abstract PDLogger getTraceLogger();

    /**
     * locate secret data associated with the credential key.
     * 
     * @param keyName
     *            the data DN
     * @return UUID of secret data
     * 
     * @throws Exception
     *             thrown if failed to locate the secret data
     */
    protected String locateSecretData(String keyName) throws Exception {
        if (keyName == null || keyName.trim().length() == 0) {
            throw new IllegalArgumentException("keyName is null or empty string");
        }

        String key = normalizeDN(keyName);

        String[] locatedUuids = null;
        KMIPAttributeContainerRequest acrLocate = new KMIPAttributeContainerRequest();
        acrLocate.addName(key, null);
        locatedUuids = getCVServiceProvider().locate(null, null, acrLocate.getAttributes());
        if (locatedUuids == null || locatedUuids.length == 0) {
            return null;
        }
        if (locatedUuids.length > 1) {
            System.out.println("Error: more than one credential with the same key");
        }
        return locatedUuids[0];
    }

    /**
     * create historical password based on secret data.
     * 
     * @param secretData
     *            secret data
     * @return historical password
     * @throws Exception
     *             thrown if failed to create historical password
     */
    protected HistoricalPassword createHistoricalPassword(KMIPSecretData secretData) throws Exception {
        String keyValue = getPassword(secretData);

        byte[] paswd = m_helper.encryptPassword(Utilities.hexStringToByteArray(keyValue));

        Date createDate = null;
        KMIPAttribute[] atts = secretData.getKeyBlock().getKeyValue().getAttributes();
        if (atts != null) {
            for (KMIPAttribute attribute : atts) {
                if (attribute.getName().equals("Initial Date")) {
                    KMIPDataDateTime kmipDateTime = attribute.getValueDataDateTime();

                    long dateTimeValue = kmipDateTime.getValue() * 1000L;
                    createDate = new Date(dateTimeValue);
                }
            }
        }
        else {
            ArrayList<KMIPAttribute> attributeList = getCVServiceProvider().getAttributes(
                    secretData.getUniqueIdentifier(), new String[] { "Initial Date" });
            KMIPAttribute dateAttribute = attributeList.get(0);
            KMIPDataDateTime kmipDate = (KMIPDataDateTime) dateAttribute.getValue().getKMIPData();
            long secondsSinceEpoch = kmipDate.getValue();
            createDate = new Date(secondsSinceEpoch * 1000L);
        }

        HistoricalPassword historicalPwd = new HistoricalPassword(createDate, paswd);
        return historicalPwd;
    }

    protected CredentialException traceAndCreateCredentialException(Exception e, String methodName) {
        traceException(methodName, e, null);

        CredentialException credEx = null;

        if (e instanceof CVProxyException) {
            String message = e.getMessage();
            String msgID = "standardException.CredentialVaultError";
            Object[] tokens = { message };
            credEx = new CredentialException(msgID, tokens, e);
        }
        else {
            StandardExceptionParameters params = new StandardExceptionParameters(e);

            if (e instanceof Serializable) {
                credEx = new CredentialException(params.getMessageId(), params.getTokens(), e);
            }
            else {
                credEx = new CredentialException(params.getMessageId(), params.getTokens());
            }
        }

        return credEx;
    }

    protected CredentialException traceAndCreateCredentialException(String key, Exception e, String methodName) {
        traceException(methodName, e, null);

        CredentialException credEx = null;

        if (e instanceof CVProxyException) {
            String message = e.getMessage();
            if (message.contains("CTJCV2049E") || message.contains("CTJCV1021E")) {
                credEx = new CredentialException("com.ibm.itim.pim.credstore.CREDENTIAL_NOT_FOUND",
                        new Object[] { key }, e);
            }
            else {
                String msgID = "standardException.CredentialVaultError";
                Object[] tokens = { message };
                credEx = new CredentialException(msgID, tokens, e);
            }
        }
        else {
            StandardExceptionParameters params = new StandardExceptionParameters(e);

            if (e instanceof Serializable) {
                credEx = new CredentialException(params.getMessageId(), params.getTokens(), e);
            }
            else {
                credEx = new CredentialException(params.getMessageId(), params.getTokens());
            }
        }

        return credEx;
    }

    /**
     * get password from secret data.
     * 
     * @param secretData
     *            secret data
     * @return hexadecimal string
     */
    protected String getPassword(KMIPSecretData secretData) {
        return secretData.getKeyBlock().getKeyValue().getkeyMaterial().getValueAsString();
    }

    protected void traceException(String methodName, Exception e, String additionalInfo) {
        m_traceLogger.exception(Level.DEBUG_MIN, this, methodName, e, additionalInfo == null ? "" : additionalInfo);
    }

    /**
     * normalize the dn to lowercase.
     * 
     * @param dn
     *            DN
     * @return normalized DN
     */
    protected String normalizeDN(String dn) {
        return m_helper.normalizeDN(dn);
    }

    /**
     * decrypt the data encrypted by encryption manager.
     * 
     * @param encryptedData
     *            the encrypted data
     * @return the decrypted string
     * @throws UnsupportedEncodingException
     *             thrown if the encoding type is not supported
     */
    protected String decrypt(byte[] encryptedData) throws UnsupportedEncodingException {
        return m_helper.decrypt(encryptedData);
    }

    /**
     * decrypt the password encrypted by encryption manager.
     * 
     * @param encryptPaswd
     *            the encrypted password
     * @return the decrypted password
     * @throws UnsupportedEncodingException
     *             thrown if the encoding type is not supported
     */
    protected byte[] decryptPassword(byte[] encryptPaswd) throws UnsupportedEncodingException {
        return decrypt(encryptPaswd).getBytes(SecretDataProviderHelper.UTF8);
    }

}
