package com.ibm.itim.adhocreport.changelog.DeltaSynchronizer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.ibm.itim.util.EncryptionManager;

import java.io.InputStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ConfigDeltaSynchronizer id password stores the id and the encrypted password in adhocreporting.properties. */
class ConfigDeltaSynchronizerTest {

	@Test
	void storesEncryptedCredentials(@TempDir Path home) throws Exception {
		Path data = Files.createDirectories(home.resolve("data/keystore")).getParent();
		Properties enrole = new Properties();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("enRole.properties")) {
			enrole.load(in);
		}
		EncryptionManager.createKeystore(enrole, home.toString());
		Files.writeString(data.resolve("enRole.properties"), "enrole.password.appServer.encrypted=true\n");
		Files.writeString(data.resolve("adhocreporting.properties"), "itimAdminID=\nitimAdminCredential=\nkeep=1\n");

		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("java.class.path"), "-DITIM_DATA=" + data, ConfigDeltaSynchronizer.class.getName(),
				"reportadmin", "s3cret").inheritIO().start();
		assertEquals(0, p.waitFor());

		Properties stored = new Properties();
		try (Reader r = Files.newBufferedReader(data.resolve("adhocreporting.properties"))) {
			stored.load(r);
		}
		assertEquals("reportadmin", stored.getProperty("itimAdminID"));
		assertEquals("1", stored.getProperty("keep"));
		String credential = stored.getProperty("itimAdminCredential");
		assertNotEquals("s3cret", credential);
		assertEquals("s3cret", EncryptionManager.createInstance(enrole, home.toString()).decrypt(credential));
	}
}
