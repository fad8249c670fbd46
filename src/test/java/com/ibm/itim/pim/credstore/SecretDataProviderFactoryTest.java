/*
 * Points ITIM_DATA at a fresh temp directory that contains data/keystore and clears the cached
 * properties. It then creates a keystore there and gets the secret store from the factory. The
 * test stores an encrypted password under a credential DN and expects decrypting the stored value
 * to give back the original text. The finally block clears the property and the properties cache
 * again, so later tests do not read this temporary location.
 */
package com.ibm.itim.pim.credstore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.util.EncryptionManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** With the shipped settings the vault's secret store is the embedded key manager, which keeps a password. */
class SecretDataProviderFactoryTest {

	@Test
	void shippedSettingsMakeTheSecretStore() throws Exception {
		Path home = Files.createTempDirectory("itim");
		Files.createDirectories(home.resolve("data/keystore"));
		System.setProperty("ITIM_DATA", home.resolve("data").toString());
		PropertiesManager.clear();
		try {
			EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
			SecretDataProvider store = new SecretDataProviderFactory().getSecretDataProvider();
			String id = "erglobalid=31,ou=credentials,erglobalid=00000000000000000000,ou=org,dc=com";
			store.registerPassword(id, EncryptionManager.getInstance().encrypt("vault pw".getBytes(StandardCharsets.UTF_8)));
			// Round trip: the bytes encrypted before registerPassword must decrypt to "vault pw"
			// after getPassword.
			assertEquals("vault pw", new String(EncryptionManager.getInstance().decrypt(store.getPassword(id), "password"), StandardCharsets.UTF_8));
		} finally {
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}
}
