package com.ibm.itim.pim.credstore;

import com.ibm.cv.CVProxyException;
import com.ibm.cv.kmip.ext.CVServiceProviderImpl;
import com.ibm.itim.common.HistoricalPassword;
import com.ibm.itim.exception.ITIMException;
import com.ibm.itim.logging.JLogUtil;
import com.ibm.itim.util.StandardExceptionParameters;
import com.ibm.log.Level;
import com.ibm.log.PDLogger;
import com.ibm.tklm.kmip.KMIPException;
import com.ibm.tklm.kmip.attributes.KMIPAttribute;
import com.ibm.tklm.kmip.baseobjects.KMIPKeyBlock;
import com.ibm.tklm.kmip.managedobjects.KMIPSecretData;
import com.ibm.tklm.kmip.proxy.KMIPAttributeContainerRequest;
import com.ibm.tklm.kmip.proxy.KMIPProxyException;
import com.ibm.tklm.kmip.util.Utilities;

import java.io.IOException;
import java.util.Collection;
import java.util.Vector;

/**
 * Credential provider that stores passwords as secret data objects in the vault, reached through
 * one service provider created on first use and then reused.
 */
public class TKLMExternalCredProvider extends TKLMBaseSecretDataProvider {

	protected CVServiceProviderImpl m_service = null;

	/**
	 * Defines a credential provider for TKLM CV KMIP standards based credential
	 * API
	 */
	public TKLMExternalCredProvider() throws ITIMException {
	}

	/**
	 * Register a new password and create a TKLM SecretData bearing the
	 * password, associate the SecretData with an unique name attribute,
	 * returns the unique identifier of the SecretData object in TKLM.
	 * 
	 * @param credentialKey
	 *            key to the credential
	 * @param password
	 *            byte array containing encrypted password
	 * 
	 * @return credential unique identifier
	 * 
	 * @throws ITIMException
	 */
	@Override
	public String registerPassword(String credentialKey, byte[] password) throws ITIMException {
		String uuid = null;
		final String methodName = "registerPassword";
		try {
			// A null password or null key skips all work and the method returns null.
			if (password != null && credentialKey != null) {
				// First validate the key - key is the unique name of the
				// credential
				uuid = locateSecretData(credentialKey);
				// A new object is registered only when none exists under this key and the key is
				// not blank. A blank key goes to updatePassword, which ignores it and returns the
				// empty string.
				if (uuid == null && credentialKey.trim().length() != 0) {
					String key = normalizeDN(credentialKey);
					// The caller passes encrypted bytes, so they are run through decryptPassword
					// before being placed in the key block.
					byte[] paswd = decryptPassword(password);
					if (m_isDebug) {
						m_traceLogger.text(Level.DEBUG_MAX, this, methodName, "\n Secret Data Key: " + key);
					}
					KMIPKeyBlock secretKeyBlock = new KMIPKeyBlock(2, paswd, null, null, new KMIPAttribute[0]);
					KMIPSecretData secretData = new KMIPSecretData(1, secretKeyBlock);
					KMIPAttributeContainerRequest acr = new KMIPAttributeContainerRequest();
					acr.addUsageMask(2);
					// getPassword and getPasswordHistory look objects up by the normalized key, so
					// the name must be normalized the same way here.
					acr.addName(key, 1);

					KMIPAttribute[] attributes = acr.getAttributes();
					CVServiceProviderImpl clientA = getCVServiceProvider();
					uuid = clientA.register(7, null, attributes, secretData, null);
					if (m_isDebug) {
						m_traceLogger.text(Level.DEBUG_MAX, this, methodName, "\n UUID: " + uuid);
					}
				} else {
					// if the password is already registered in TKLM then it has
					// to be updated
					uuid = updatePassword(credentialKey, password);
				}
			}
		} catch (KMIPException ex) {
			throw traceAndCreateCredentialException(credentialKey, ex, methodName);
		} catch (CVProxyException ex) {
			// The match is on message text, so any other wording of the vault error goes to the
			// rethrow branch.
			if (ex.getMessage().contains("CTJCV2026E")) {
				// On CTJCV2026E the new password is stored through an update.
				uuid = updatePassword(credentialKey, password);
			} else {
				throw traceAndCreateCredentialException(credentialKey, ex, methodName);
			}
		} catch (IOException ex) {
			throw traceAndCreateCredentialException(credentialKey, ex, methodName);
		} catch (Exception e) {
			// Any other failure, runtime ones included, is wrapped the same way.
			throw traceAndCreateCredentialException(credentialKey, e, methodName);
		}
		return uuid;
	}

	/**
	 * Remove the credential stored by key
	 * 
	 * @param credentialKey
	 *            key to the credential
	 * 
	 * @throws ITIMException
	 */
	@Override
	public void removePassword(String credentialKey) throws ITIMException {
		final String methodName = "removePassword";
		try {
			// A null or blank key is ignored without error. The delete removes the password
			// together with its history.
			if (credentialKey != null && credentialKey.trim().length() > 0) {
				String key = normalizeDN(credentialKey);
				CVServiceProviderImpl clientA = getCVServiceProvider();
				clientA.deletePasswordWithHistory(key);
				if (m_isDebug) {
					m_traceLogger.text(Level.DEBUG_MAX, this, methodName, "\n Successfully deleted key: " + key);
				}
			}
		} catch (CVProxyException ex) {
			throw traceAndCreateCredentialException(credentialKey, ex, methodName);
		} catch (IOException ex) {
			throw traceAndCreateCredentialException(credentialKey, ex, methodName);
		}

	}

	/**
	 * Update the credential in TKLM by key
	 * 
	 * @param credentialKey
	 *            key to the credential
	 * @param password
	 *            byte array containing encrypted password
	 * @return identifier returned by the update, or an empty string if
	 *         nothing was updated
	 * @throws ITIMException
	 */
	public String updatePassword(String credentialKey, byte[] password) throws ITIMException {
		final String methodName = "updatePassword";
		String uid = "";
		try {
			// Null or blank input skips the update and the empty string is returned.
			if (password != null && credentialKey != null && credentialKey.trim().length() != 0) {
				String passwd = decrypt(password);
				String key = normalizeDN(credentialKey);
				CVServiceProviderImpl clientA = getCVServiceProvider();
				uid = clientA.updatePassword(key, passwd);
				if (m_isDebug) {
					m_traceLogger.text(Level.DEBUG_MAX, this, methodName,
							"\n Successfully updated the password: " + uid);
				}
			}
		} catch (CVProxyException ex) {
			throw traceAndCreateCredentialException(credentialKey, ex, methodName);
		} catch (IOException ex) {
			throw traceAndCreateCredentialException(credentialKey, ex, methodName);
		}
		return uid;
	}

	/**
	 * Get the password history for the credential
	 * 
	 * @param credentialKey
	 *            key to the credential
	 * @return the historical passwords, empty if none are found
	 * @throws ITIMException
	 */
	@Override
	public Collection<HistoricalPassword> getPasswordHistory(String credentialKey) throws ITIMException {
		final String methodName = "getPasswordHistory";
		// initial capacity of 10
		Collection<HistoricalPassword> hisPaswd = new Vector<HistoricalPassword>(10);

		try {
			if (credentialKey != null && credentialKey.trim().length() > 0) {
				if (m_isDebug) {
					m_traceLogger.text(Level.DEBUG_MAX, this, methodName, "\n Secret Data Key: " + credentialKey);
				}

				// Normalize the provided DN
				String keyName = normalizeDN(credentialKey);

				CVServiceProviderImpl clientA = getCVServiceProvider();
				// Existence is checked first, so an unknown key gives an empty collection without
				// asking for history.
				String uuid = locateSecretData(keyName);
				if (uuid != null) {
					KMIPSecretData secretDataInHistory[] = clientA.getPasswordHistory(keyName);
					// A null history array also yields an empty collection.
					if (secretDataInHistory != null) {
						for (int i = 0; i < secretDataInHistory.length; i++) {
							KMIPSecretData secretData = secretDataInHistory[i];
							HistoricalPassword historicalPwd = createHistoricalPassword(secretData);
							hisPaswd.add(historicalPwd);
						}
					}
				}
			}
		} catch (Exception ex) {
			// Every failure, runtime exceptions included, becomes a credential exception.
			throw traceAndCreateCredentialException(credentialKey, ex, methodName);
		}

		return hisPaswd;
	}

	/**
	 * Retrieve an existing password from TKLM CV using the credentialKey
	 * supplied. The password is in encoded format and will be encrypted prior
	 * to returning to the caller
	 * 
	 * @param credentialKey
	 *            key to the credential
	 * 
	 * @return password the encrypted byte array which represents the
	 *         credential, or <b>null</b> if no credential is found
	 * 
	 * @throws ITIMException
	 */
	@Override
	public byte[] getPassword(String credentialKey) throws ITIMException {
		final String methodName = "getPassword";
		try {
			if (credentialKey != null && credentialKey.trim().length() > 0) {
				if (m_isDebug) {
					m_traceLogger.text(Level.DEBUG_MAX, this, methodName, "\n Secret Data Key: " + credentialKey);
				}
				// Normalize the provided DN
				String keyName = normalizeDN(credentialKey);

				CVServiceProviderImpl clientA = getCVServiceProvider();
				String uuid = locateSecretData(keyName);

				if (uuid != null) {
					KMIPSecretData secretData = (KMIPSecretData) clientA.get(uuid);
					String keyValue = getPassword(secretData);
					// The vault holds the value as a hex string. It is turned back into bytes and
					// encrypted before it is returned, as the Javadoc states.
					return m_helper.encryptPassword(Utilities.hexStringToByteArray(keyValue));
				}
			}
		} catch (Exception ex) {
			throw traceAndCreateCredentialException(credentialKey, ex, methodName);
		}
		return null;
	}

	@Override
	protected CVServiceProviderImpl getCVServiceProvider() throws CVProxyException, IOException {
		// The provider is fetched from the shared connection on first use and kept in the field
		// for later calls.
		if (m_service == null) {
			CVExternalConnection connection = CVExternalConnection.getInstance();
			m_service = connection.getServiceProvider();
		}
		return m_service;
	}

	@Override
	protected CredentialException traceAndCreateCredentialException(String key, Exception e, String methodName) {
		traceException(methodName, e, null);
		String msgID = null;
		CredentialException credEx = null;
		String msg = e.getMessage();
		int begin = msg == null ? -1 : msg.indexOf("CTJCV");
		// extract the 10-character message id, e.g. CTJCV1021E
		if (begin >= 0) {
			msgID = msg.substring(begin, begin + 10);
		}

		if (msgID != null) {
			// Only ids known to getMessageID survive this step; any other id falls through to the
			// later branches.
			msgID = getMessageID(msgID);
		}

		if (msgID != null) {
			Object tokens[] = { key, msg };
			// Only this branch keeps the original cause; the other two pass null.
			credEx = new CredentialException(msgID, tokens, e.getCause());
		} else if (e instanceof CVProxyException) {
			String message = "";
			Throwable cause = e.getCause();
			// The result message is used only when the cause carries a KMIP exception; otherwise
			// the token stays empty.
			if (cause instanceof KMIPProxyException) {
				KMIPProxyException e1 = (KMIPProxyException) cause;
				if (e1.getKMIPException()!= null) {
					message = e1.getKMIPException().getResultMessage();
				}
			}
			msgID = "standardException.CredentialVaultError";
			Object tokens[] = { message };
			credEx = new CredentialException(msgID, tokens, null);
		} else {
			StandardExceptionParameters params = new StandardExceptionParameters(e);
			credEx = new CredentialException(params.getMessageId(), params.getTokens(), null);
		}
		return credEx;
	}

	/**
	 * Maps vault message ids to catalog keys. Any id not listed gives null.
	 */
	private String getMessageID(String msgID) {
		if (msgID.equals("CTJCV1021E")) {
			// credential not found in TKLM
			return "com.ibm.itim.pim.credstore.CREDENTIAL_NOT_FOUND";
		} else {
			return null;
		}

	}

	@Override
	protected PDLogger getTraceLogger() {
		return JLogUtil.getTraceLogger(TKLMExternalCredProvider.class);
	}

}
