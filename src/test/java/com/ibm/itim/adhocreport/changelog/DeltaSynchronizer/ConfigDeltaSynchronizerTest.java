/*
 * Runs ConfigDeltaSynchronizer's main in a child JVM against a temporary data folder and checks
 * the properties file it rewrites, then checks that DatabaseUtility.closeJdbcConnection throws
 * when a connection's pending work cannot be committed. The first test builds a keystore from the
 * test resources' enRole.properties. It later reuses the same properties and folder to decrypt
 * what the child stored. The second test opens two connections to one named in-memory H2 database,
 * so that one of them can shut the database down under the other.
 */
package com.ibm.itim.adhocreport.changelog.DeltaSynchronizer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.itim.util.EncryptionManager;

import java.io.InputStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * ConfigDeltaSynchronizer id password stores the id and the encrypted password in adhocreporting.properties; closing
 * the synchronizer's database connection reports a commit that fails.
 */
class ConfigDeltaSynchronizerTest {

	@Test
	void storesEncryptedCredentials(@TempDir Path home) throws Exception {
		// The keystore folder is created first; its parent is the data folder that the child
		// receives as ITIM_DATA.
		Path data = Files.createDirectories(home.resolve("data/keystore")).getParent();
		Properties enrole = new Properties();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("enRole.properties")) {
			enrole.load(in);
		}
		EncryptionManager.createKeystore(enrole, home.toString());
		Files.writeString(data.resolve("enRole.properties"), "enrole.password.appServer.encrypted=true\n");
		// Both credential keys start empty, and the extra key must survive the rewrite, as the
		// assertion on keep shows.
		Files.writeString(data.resolve("adhocreporting.properties"), "itimAdminID=\nitimAdminCredential=\nkeep=1\n");

		// A separate JVM gets its own ITIM_DATA system property without touching this one, and its
		// exit status can be asserted; inheritIO sends its output to the test log.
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
		// Decrypting with a manager built from the same properties and home shows that the stored
		// value is the encrypted password, not just some other string.
		assertEquals("s3cret", EncryptionManager.createInstance(enrole, home.toString()).decrypt(credential));
	}

	@Test
	void closingReportsAFailedCommit() throws Exception {
		// the connection's pending work cannot be committed: the database went away meanwhile
		String url = "jdbc:h2:mem:deltaCommit;MODE=DB2";
		Connection other = DriverManager.getConnection(url, "sa", "");
		Connection connection = DriverManager.getConnection(url, "sa", "");
		// With auto-commit off, the table and its row stay pending until the close tries to commit
		// them.
		connection.setAutoCommit(false);
		try (Statement s = connection.createStatement()) {
			s.executeUpdate("CREATE TABLE T (ID INTEGER)");
			s.executeUpdate("INSERT INTO T VALUES (1)");
		}
		try (Statement s = other.createStatement()) {
			s.execute("SHUTDOWN");
		}
		assertThrows(SQLException.class, () -> DatabaseUtility.closeJdbcConnection(connection));
	}
}
