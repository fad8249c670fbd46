/*
 * Runs KeystoreTool's create, copy and validate operations on a temporary installation home.
 * Create reads the keystore settings from data/enRole.properties and must leave
 * data/keystore/itim.jceks. Copy must put a file of the same size under the profile's cell1 itim
 * directory. Validate is then run in a child JVM against that profile and cell, so its exit status
 * can be checked. The steps share the home and must run in this order.
 */
package com.ibm.itim.systemConfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** KeystoreTool create, copy and validate on an installation the test makes. */
class KeystoreToolTest {

	/**
	 * JUnit makes a fresh directory for each test and removes it afterwards; it serves as the
	 * installation home.
	 */
	@TempDir
	Path home;

	/**
	 * Starts KeystoreTool in a child JVM with the same java binary and class path and returns its
	 * exit code, since the outcome of validate is read from the process status; inheritIO shows
	 * the child's output in the test log.
	 */
	private int validate(String password, Path was) throws Exception {
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), KeystoreTool.class.getName(), "validate", password, was.toString(), "cell1")
				.inheritIO().start();
		return p.waitFor();
	}

	@Test
	void createCopyValidate() throws Exception {
		Files.createDirectories(home.resolve("data"));
		// The password written here is the one validate must accept later.
		Files.writeString(home.resolve("data/enRole.properties"),
				"enrole.encryption.keystore=itim.jceks\nenrole.encryption.password=storepw\nenrole.encryption.algorithm=AES\n");
		KeystoreTool.main(new String[] {"create", home.toString()});
		Path keystore = home.resolve("data/keystore/itim.jceks");
		assertTrue(Files.isRegularFile(keystore));

		Path was = home.resolve("profile");
		Files.createDirectories(was.resolve("config/cells/cell1"));
		KeystoreTool.main(new String[] {"copy", home.toString(), "true", "false", was.toString(), "cell1"});
		Path copied = was.resolve("config/cells/cell1/itim/itim_keystore.jceks");
		assertTrue(Files.isRegularFile(copied));
		// Equal sizes show the copy was written in full; the contents are not compared.
		assertEquals(Files.size(keystore), Files.size(copied));

		assertEquals(0, validate("storepw", was));
		// Any password other than the one given at create ends the child with status 1.
		assertEquals(1, validate("wrong", was));
	}

	@Test
	void unknownOperationFails() throws Exception {
		// 'crate' is no known operation; the tool must end its JVM with status 1, which is why it
		// runs as a child process.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), KeystoreTool.class.getName(), "crate", home.toString())
				.inheritIO().start();
		assertEquals(1, p.waitFor());
	}
}
