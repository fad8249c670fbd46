package com.ibm.itim.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Collections;
import java.util.Properties;

import javax.crypto.Cipher;

/**
 * Decrypts the program's stored secrets (Base64 text) with the secret key held in its keystore.
 */
public class EncryptionManager
{
	private final Key key;
	private final String algorithm;

	private EncryptionManager(Key key, String algorithm)
	{
		this.key = key;
		this.algorithm = algorithm;
	}

	/**
	 * Opens the JCEKS keystore named by enrole.encryption.keystore under itimHome/data/keystore,
	 * with the password enrole.encryption.password, and takes its key entry for the cipher named
	 * by enrole.encryption.algorithm.
	 */
	public static EncryptionManager createInstance(Properties props, String itimHome)
			throws GeneralSecurityException, IOException
	{
		char[] password = props.getProperty("enrole.encryption.password", "").toCharArray();
		KeyStore ks = KeyStore.getInstance("JCEKS");
		String path = itimHome + File.separator + "data" + File.separator + "keystore" + File.separator
				+ props.getProperty("enrole.encryption.keystore");
		try (InputStream in = new FileInputStream(path)) {
			ks.load(in, password);
		}
		for (String alias : Collections.list(ks.aliases()))
			if (ks.isKeyEntry(alias))
				return new EncryptionManager(ks.getKey(alias, password), props.getProperty("enrole.encryption.algorithm"));
		throw new GeneralSecurityException("No key in keystore " + path);
	}

	public String decrypt(String encrypted) throws GeneralSecurityException
	{
		Cipher cipher = Cipher.getInstance(algorithm);
		cipher.init(Cipher.DECRYPT_MODE, key);
		return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
	}
}
