/*
 * Calls the installer actions GetItimHome, GetVersion, SetVersion and RegistryOnUnix with an
 * InstallerProxy, and checks the variables they set and the files they write in a temporary
 * directory. The tests set the system properties itim.reg.dir and sadm.pkg.dir to directories
 * under that temporary directory, and switch os.name to SunOS for the Unix registry. One test
 * instead launches GetVersion through ExampleInstaller in a child JVM to check its exit status and
 * message.
 */
package com.ibm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The installer actions, run the way the installer runs them. */
class InstallerActionsTest {

	@TempDir
	Path dir;

	private static InstallerProxy proxy(String... nameValues) {
		InstallerProxy ip = new InstallerProxy();
		ip.setVariable("PRODUCT_NAME", "Security");
		ip.setVariable("INSTALLER_UI", "SILENT");
		// nameValues are name, value pairs; an odd count throws. These pairs are set after the
		// defaults, so they can override PRODUCT_NAME and INSTALLER_UI.
		for (int i = 0; i < nameValues.length; i += 2)
			ip.setVariable(nameValues[i], nameValues[i + 1]);
		return ip;
	}

	@Test
	void getItimHomeFindsInstallFromRegFile() throws Exception {
		System.setProperty("itim.reg.dir", dir.toString());
		InstallerProxy ip = proxy();
		new GetItimHome().install(ip);
		// With no itim.reg in the directory, ITIM_HOME is the empty string and IS_ITIM_EXIST is
		// "false".
		assertEquals("", ip.getVariable("ITIM_HOME"));
		assertEquals("false", ip.getVariable("IS_ITIM_EXIST"));

		// Only the BASEDIR line supplies the home; the PKG line has no effect on ITIM_HOME.
		Files.writeString(dir.resolve("itim.reg"), "PKG=x\nBASEDIR=/opt/home\n");
		new GetItimHome().install(ip);
		assertEquals("/opt/home", ip.getVariable("ITIM_HOME"));
		assertEquals("true", ip.getVariable("IS_ITIM_EXIST"));
	}

	private InstallerProxy getVersion(String messages, String jarVersion) throws Exception {
		Files.createDirectories(dir.resolve("data"));
		Files.writeString(dir.resolve("data/Messages.properties"), messages);
		Files.createDirectories(dir.resolve("lib"));
		Manifest mf = new Manifest();
		mf.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		mf.getMainAttributes().put(Attributes.Name.IMPLEMENTATION_VERSION, jarVersion);
		// The empty try block closes the jar, which writes its manifest carrying
		// Implementation-Version.
		try (OutputStream out = new JarOutputStream(Files.newOutputStream(dir.resolve("lib/itim_server.jar")), mf)) {
		}
		InstallerProxy ip = proxy("ITIM_HOME", dir.toString());
		new GetVersion().install(ip);
		return ip;
	}

	@Test
	void setVersionThenGetVersionReadsReleaseFiles() throws Exception {
		Path product = Files.createDirectories(dir.resolve("properties/version")).resolve("ITIM.product");
		Files.writeString(product, "<product><version>6.0.0.0</version></product>");
		new SetVersion().install(proxy("USER_INSTALL_DIR", dir.toString()));
		// SetVersion rewrites the version element of properties/version/ITIM.product under
		// USER_INSTALL_DIR.
		assertTrue(Files.readString(product).contains("<version>6.0.2.1</version>"));

		InstallerProxy ip = getVersion("title=x\n", "6.0.2 FP3");
		// For "6.0.2 FP3", VERSION is 6.0.2, FIXPACK is 3 and IF_PACK is -1.
		assertEquals("6.0.2", ip.getVariable("VERSION"));
		assertEquals("3", ip.getVariable("FIXPACK"));
		assertEquals("-1", ip.getVariable("IF_PACK"));

		ip = getVersion("title=x\n", "6.0.2 IF4");
		// For "6.0.2 IF4", FIXPACK is -1 and IF_PACK is 4.
		assertEquals("-1", ip.getVariable("FIXPACK"));
		assertEquals("4", ip.getVariable("IF_PACK"));

		ip = getVersion("release=enRole 6.1.0 Build 42\n", "6.0.2 FP3");
		// A release line in Messages.properties wins over the jar: VERSION is 6.1.0 and FIXPACK is
		// -1, although the jar says FP3.
		assertEquals("6.1.0", ip.getVariable("VERSION"));
		assertEquals("-1", ip.getVariable("FIXPACK"));
	}

	@Test
	void getVersionRefusesHomeWithoutVersion() throws Exception {
		Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("java.class.path"), "com.zerog.ia.api.pub.ExampleInstaller", "com.ibm.GetVersion",
				"ITIM_HOME=" + dir).redirectErrorStream(true).redirectOutput(dir.resolve("out.txt").toFile()).start();
		// The action must end the child with exit status 255.
		assertEquals(255, p.waitFor());
		assertTrue(Files.readString(dir.resolve("out.txt")).contains("Upgrade is not supported"));
	}

	@Test
	void registryOnUnixWritesAndRemovesPackageFiles() throws Exception {
		Path home = Files.createDirectories(dir.resolve("home"));
		Path pkg = Files.createDirectories(dir.resolve("pkg"));
		Files.writeString(home.resolve("itim.reg"), "BASEDIR=%ITIM_HOME%\nDOMAIN=%ITIM_DOMAIN_HOME%\n");
		System.setProperty("sadm.pkg.dir", pkg.toString());
		new ProcessBuilder("true").start().waitFor(); // load the process launcher under the real os.name
		String os = System.getProperty("os.name");
		// Restored in finally so that later tests see the real name.
		System.setProperty("os.name", "SunOS");
		try {
			InstallerProxy ip = proxy("ITIM_HOME", home.toString(), "ITIM_DOMAIN_HOME", "/domain");
			RegistryOnUnix action = new RegistryOnUnix();
			action.install(ip);
			// The %ITIM_HOME% and %ITIM_DOMAIN_HOME% placeholders are replaced by the proxy's
			// values in pkg/ISIM/pkginfo.
			assertEquals("BASEDIR=" + home + "\nDOMAIN=/domain\n", Files.readString(pkg.resolve("ISIM/pkginfo")));
			action.uninstall(new UninstallerProxy(ip));
			// Uninstall, given an UninstallerProxy built from the same proxy, removes the whole
			// ISIM directory.
			assertFalse(Files.exists(pkg.resolve("ISIM")));
		} finally {
			System.setProperty("os.name", os);
		}
	}
}
