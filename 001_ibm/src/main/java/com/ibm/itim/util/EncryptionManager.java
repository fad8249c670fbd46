package com.ibm.itim.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Properties;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

import com.ibm.itim.common.properties.PropertiesManager;

/**
 * Encrypts and decrypts the program's stored secrets with the secret key held in its keystore
 * (JCEKS, in the keystore folder of the data folder). Text is stored as Base64.
 */
public class EncryptionManager
{
	private static final String KEYSTORE_TYPE = "JCEKS";
	private static final String KEY_ALIAS = "itimkey";
	/** Bytes of the random IV that starts a value encrypted with AES in GCM. */
	private static final int IV_LENGTH = 12;
	private static final SecureRandom RANDOM = new SecureRandom();

	private static EncryptionManager instance;

	private final Key key;
	private final String algorithm;

	private EncryptionManager(Key key, String algorithm)
	{
		this.key = key;
		this.algorithm = algorithm;
	}

	/**
	 * The manager of the running program, from the settings of the "enrole" property group and
	 * the keystore in the data folder.
	 */
	public static synchronized EncryptionManager getInstance()
	{
		if (instance == null) {
			try {
				PropertiesManager pm = PropertiesManager.gInstance();
				instance = createInstance(pm.getProperties("enrole"), new File(pm.findDataDir()).getParent());
			} catch (Exception e) {
				throw new EncryptionException("com.ibm.itim.util.EncryptionManager.KEYSTORE_NOT_LOADED", new Object[] {e.getMessage()}, e);
			}
		}
		return instance;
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
		KeyStore ks = KeyStore.getInstance(KEYSTORE_TYPE);
		String path = getKeystoreDir(itimHome) + File.separator + props.getProperty("enrole.encryption.keystore");
		try (InputStream in = new FileInputStream(path)) {
			ks.load(in, password);
		}
		for (String alias : Collections.list(ks.aliases()))
			if (ks.isKeyEntry(alias))
				return new EncryptionManager(ks.getKey(alias, password), props.getProperty("enrole.encryption.algorithm"));
		throw new GeneralSecurityException("No key in keystore " + path);
	}

	/**
	 * Makes a new keystore with a new secret key for enrole.encryption.algorithm (of
	 * enrole.encryption.keysize bits when given), under the name and password of the settings.
	 */
	public static void createKeystore(Properties props, String itimHome)
	{
		String path = getKeystoreDir(itimHome) + File.separator + props.getProperty("enrole.encryption.keystore");
		if (new File(path).exists())
			throw new EncryptionException("com.ibm.itim.util.EncryptionManager.KEYSTORE_ALREADY_EXISTS", new Object[] {path});
		char[] password = props.getProperty("enrole.encryption.password", "").toCharArray();
		try {
			KeyGenerator generator = KeyGenerator.getInstance(props.getProperty("enrole.encryption.algorithm"));
			String keysize = props.getProperty("enrole.encryption.keysize");
			if (keysize != null && keysize.trim().length() > 0)
				generator.init(Integer.parseInt(keysize.trim()));
			KeyStore ks = KeyStore.getInstance(KEYSTORE_TYPE);
			ks.load(null, password);
			ks.setEntry(KEY_ALIAS, new KeyStore.SecretKeyEntry(generator.generateKey()), new KeyStore.PasswordProtection(password));
			try (OutputStream out = new FileOutputStream(path)) {
				ks.store(out, password);
			}
		} catch (GeneralSecurityException | IOException e) {
			throw new EncryptionException("com.ibm.itim.util.EncryptionManager.KEYSTORE_NOT_CREATED", new Object[] {path}, e);
		}
	}

	/**
	 * Tells whether the keystore file can be opened with the password.
	 */
	public static boolean isKeystoreValid(String path, String password)
	{
		try (InputStream in = new FileInputStream(path)) {
			KeyStore.getInstance(KEYSTORE_TYPE).load(in, password == null ? null : password.toCharArray());
			return true;
		} catch (GeneralSecurityException | IOException e) {
			return false;
		}
	}

	public static String getKeystoreDir(String itimHome)
	{
		return itimHome + File.separator + "data" + File.separator + "keystore";
	}

	public String encrypt(String plain)
	{
		return Base64.getEncoder().encodeToString(encrypt(plain.getBytes(StandardCharsets.UTF_8)));
	}

	public byte[] encrypt(byte[] plain)
	{
		return run(Cipher.ENCRYPT_MODE, plain, "data");
	}

	public String decrypt(String encrypted)
	{
		return new String(run(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(encrypted), "text"), StandardCharsets.UTF_8);
	}

	/**
	 * @param what names the data in the message of the exception when it can't be decrypted
	 */
	public byte[] decrypt(byte[] encrypted, String what)
	{
		return run(Cipher.DECRYPT_MODE, encrypted, what);
	}

	/**
	 * Tells whether the hash given is the password's: a salted one of hash(String, byte[]), or the plain SHA-256 hash
	 * (32 bytes, of its UTF-8 bytes) that passwords set before were kept as.
	 */
	public boolean hashAndCompare(String password, byte[] hash)
	{
		try {
			if (hash != null && hash.length == 52)
				return MessageDigest.isEqual(hash(password, hash), hash);
			return MessageDigest.isEqual(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)), hash);
		} catch (GeneralSecurityException e) {
			throw new EncryptionException("com.ibm.itim.util.EncryptionManager.HASH_FAILED", null, e);
		}
	}

	/**
	 * The password's salted hash, as passwords are kept (52 bytes): the iteration count (4 bytes) and the salt (16 bytes)
	 * of the hash given, or 600000 and a new random salt when it is null, then the PBKDF2WithHmacSHA256 key (32 bytes)
	 * of the password with them.
	 */
	public static byte[] hash(String password, byte[] like)
	{
		java.nio.ByteBuffer hash = java.nio.ByteBuffer.allocate(52);
		if (like == null) {
			byte[] salt = new byte[16];
			new java.security.SecureRandom().nextBytes(salt);
			hash.putInt(600000).put(salt);
		} else {
			hash.put(like, 0, 20);
		}
		try {
			hash.put(javax.crypto.SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new javax.crypto.spec.PBEKeySpec(
					password.toCharArray(), java.util.Arrays.copyOfRange(hash.array(), 4, 20), hash.getInt(0), 256)).getEncoded());
		} catch (GeneralSecurityException e) {
			throw new EncryptionException("com.ibm.itim.util.EncryptionManager.HASH_FAILED", null, e);
		}
		return hash.array();
	}

	private byte[] run(int mode, byte[] data, String what)
	{
		try {
			// AES runs in GCM with a new random IV, kept before the ciphertext; a value written before in AES's
			// default mode (ECB, no IV) fails GCM's tag check and is read as it was written. Another cipher runs as named.
			if ("AES".equalsIgnoreCase(algorithm)) {
				Cipher gcm = Cipher.getInstance("AES/GCM/NoPadding");
				if (mode == Cipher.ENCRYPT_MODE) {
					byte[] iv = new byte[IV_LENGTH];
					RANDOM.nextBytes(iv);
					gcm.init(mode, key, new GCMParameterSpec(128, iv));
					byte[] out = Arrays.copyOf(iv, IV_LENGTH + gcm.getOutputSize(data.length));
					gcm.doFinal(data, 0, data.length, out, IV_LENGTH);
					return out;
				}
				if (data.length >= IV_LENGTH + 16) {
					gcm.init(mode, key, new GCMParameterSpec(128, data, 0, IV_LENGTH));
					try {
						return gcm.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
					} catch (AEADBadTagException e) {
						// not written in GCM: read below as it was written
					}
				}
			}
			Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(mode, key);
			return cipher.doFinal(data);
		} catch (GeneralSecurityException e) {
			throw new EncryptionException(mode == Cipher.ENCRYPT_MODE ? "com.ibm.itim.util.EncryptionManager.ENCRYPT_FAILED"
					: "com.ibm.itim.util.EncryptionManager.DECRYPT_FAILED", new Object[] {what}, e);
		}
	}
}
