/*
 * Calls LaxFileUpdater's steps one by one on a bin/DBUpgrade.lax written into a temporary home,
 * then reads the files back. The JVM key must carry the new path with no trace of the old, the
 * other key must survive, and the .bak beside the file must still hold the old path.
 */
package com.ibm.itim.systemConfig.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** LaxFileUpdater's steps (find, read, back up, change the JVM, write) on a .lax file the test makes. */
class LaxFileUpdaterTest {

	@TempDir
	Path home;

	@Test
	void replacesJvmOfLaxFile() throws Exception {
		Files.createDirectories(home.resolve("bin"));
		Files.writeString(home.resolve("bin/DBUpgrade.lax"), "# lax\nlax.nl.current.vm=/old/java\nlax.other=1\n");
		LaxFileUpdater t = new LaxFileUpdater();
		File lax = t.findLaxFile(home.toString(), "DBUpgrade");
		String[] lines = t.readLaxFile(lax);
		// The backup is taken after reading and before writing, so the .bak holds the old contents
		// checked at the end.
		t.backupLaxFile(lax);
		t.writeLaxFile(lax, t.modifyLaxJVM(lines, "lax.nl.current.vm", "/new/java"));
		String written = Files.readString(lax.toPath());
		assertTrue(written.contains("lax.nl.current.vm=/new/java") && !written.contains("/old/java"), written);
		assertTrue(written.contains("lax.other=1"), written);
		assertTrue(Files.readString(home.resolve("bin/DBUpgrade.lax.bak")).contains("/old/java"));
	}
}
