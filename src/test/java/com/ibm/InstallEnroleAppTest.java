/*
 * Runs InstallEnroleApp in a child JVM against temporary ITIM and WAS homes and checks the
 * commands it issues for install, uninstall, start and stop, for a single server and for a
 * cluster. Each test reads and deletes WAS_HOME/calls.txt after a run to see that run's commands.
 * The tests also check the activity log under ITIM_HOME, and check that messages come from the
 * installer's resource bundle in English and French.
 */
package com.ibm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** InstallEnroleApp deploys, removes, starts and stops through the wsadmin stand-in. */
class InstallEnroleAppTest {

	@TempDir
	Path itim;
	@TempDir
	Path was;

	@BeforeEach
	void wasHome() throws Exception {
		Path bin = Files.createDirectories(was.resolve("bin"));
		// The path is relative to the working directory, so the tests must run from the project
		// root. The one script serves as both wsadmin.sh and GenPluginCfg.sh.
		Path stub = Paths.get("stubs/wsadmin/bin/wsadmin.sh").toAbsolutePath();
		Files.copy(stub, bin.resolve("wsadmin.sh"), StandardCopyOption.COPY_ATTRIBUTES);
		Files.copy(stub, bin.resolve("GenPluginCfg.sh"), StandardCopyOption.COPY_ATTRIBUTES);
		// The cell1 directory matches the -DCELL_NAME=cell1 that run passes.
		Files.createFile(Files.createDirectories(was.resolve("config/cells/cell1/applications")).resolve("ITIM.ear"));
	}

	/** Runs InstallEnroleApp with the given -D settings and arguments; returns its output. */
	private String run(String props, String... args) throws Exception {
		// The child uses this JVM and classpath. The fixed settings come first, so extra props
		// given later, such as the fr INSTALLER_LOCALE, override them.
		List<String> cmd = new ArrayList<>(Arrays.asList(
				Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "-Dsun.stdout.encoding=UTF-8",
				"-DIS_SILENT=true", "-DITIM_HOME=" + itim, "-DWAS_HOME=" + was, "-DWAS_DM_HOME=" + was,
				"-DNODE_NAME=node1", "-DCELL_NAME=cell1", "-DINSTALLER_LOCALE=en"));
		// Settings are split on single spaces, so a value cannot contain a space. An empty props
		// string splits to one empty item, which is skipped.
		for (String p : props.split(" "))
			if (!p.isEmpty())
				cmd.add("-D" + p);
		cmd.add("com.ibm.InstallEnroleApp");
		cmd.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		// All output is read before waitFor, so a full pipe cannot stall the child. stderr is
		// merged in, and the exit code is ignored.
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		p.waitFor();
		return out;
	}

	/** The wsadmin stand-in's record since the last call. */
	private List<String> calls() throws Exception {
		Path f = was.resolve("calls.txt");
		List<String> lines = Files.readAllLines(f);
		// Deleting the record gives each run a fresh file. A run that issued no command leaves no
		// file, and readAllLines then fails the test.
		Files.delete(f);
		return lines;
	}

	@Test
	void singleServerCommands() throws Exception {
		String w = "wsadmin.sh -f " + itim + "/config/was/";
		// For a single server the expected auth part includes -lang jacl; the cluster variant in
		// the next test has none.
		String auth = " -user admin -password pw -lang jacl -p " + itim + "/data/enRole.properties";
		run("IS_SINGLE_SERVER=1 PRODUCT_NAME=Security", "install", "user:admin", "password:pw", "server:srv1");
		// Install issues two commands in order: instApp.jacl with the ear, server and node, then
		// GenPluginCfg.sh.
		assertEquals(List.of(w + "instApp.jacl " + itim + "/ITIM.ear srv1 node1" + auth, "GenPluginCfg.sh"), calls());
		String log = Files.readString(itim.resolve("install_logs/itim_install_activity.log"));
		assertTrue(log.contains("SUCCESS INSTALL_ACTIVITY The Security application was deployed"), log);
		run("IS_SINGLE_SERVER=1", "uninstall", "user:admin", "password:pw");
		// Uninstall names only the application ITIM, with no server.
		assertEquals(List.of(w + "unInstall.jacl ITIM" + auth), calls());
		for (String c : new String[] { "start", "stop" }) {
			run("IS_SINGLE_SERVER=1", c, "user:admin", "password:pw", "server:srv1");
			// start and stop use the same script, with the command word after the server name.
			assertEquals(List.of(w + "ssApp.jacl ITIM srv1 " + c + auth), calls());
		}
	}

	@Test
	void clusterCommands() throws Exception {
		String w = "wsadmin.sh -f " + itim + "/config/was/";
		String auth = " -user admin -password pw -p " + itim + "/data/enRole.properties";
		run("IS_CLUSTER=1 ITIM_CLUSTER_NAME=c1", "install", "user:admin", "password:pw");
		assertEquals(List.of(w + "rClustInstall.jacl " + itim + "/ITIM.ear ITIM c1" + auth, "GenPluginCfg.sh"), calls());
		run("IS_CLUSTER=1 ITIM_CLUSTER_NAME=c1", "uninstall", "user:admin", "password:pw");
		assertEquals(List.of(w + "unInstall.jacl ITIM" + auth), calls());
		// start and stop act on the application in the cluster, without deploying it again
		for (String c : new String[] { "start", "stop" }) {
			run("IS_CLUSTER=1 ITIM_CLUSTER_NAME=c1", c, "user:admin", "password:pw");
			assertEquals(List.of(w + "ssApp.jacl ITIM c1 " + c + auth), calls());
		}
		// without the cluster's name the install is refused, and logged as a failure
		Files.deleteIfExists(itim.resolve("install_logs/itim_install_activity.log"));
		run("IS_CLUSTER=1 PRODUCT_NAME=Security", "install", "user:admin", "password:pw");
		String log = Files.readString(itim.resolve("install_logs/itim_install_activity.log"));
		assertTrue(log.contains("NONFATAL_ERROR") && !log.contains("SUCCESS"), log);
	}

	@Test
	void messagesInTwoLocales() throws Exception {
		String[] shown = new String[2];
		String[] locales = { "en", "fr" };
		for (int i = 0; i < 2; i++) {
			ResourceBundle rb = ResourceBundle.getBundle("com.ibm.I10N.InstallMessages", new Locale(locales[i]));
			// With no command arguments, the output must contain err1 in the run's locale.
			String out = run("INSTALLER_LOCALE=" + locales[i]);
			assertTrue(out.contains(rb.getString("installITIM.err1")), out);
			out = run("INSTALLER_LOCALE=" + locales[i] + " IS_CLUSTER=1", "install", "user:admin");
			// The expected text is err7 followed directly by the word null.
			assertTrue(out.contains(rb.getString("installITIM.err7") + "null"), out);
			shown[i] = rb.getString("installITIM.err1");
		}
		// This proves the two runs used different bundles, not a shared fallback text.
		assertNotEquals(shown[0], shown[1]);
	}
}
