/*
 * Sets up an in-memory directory with one provisioning policy under a tenant and writes an install
 * tree with data, logs and ffdc folders. The property files there name the directory, its root and
 * tenant, and the log locations. ServiceTool then runs in a child JVM. The test checks its exit
 * status, the dumped policy LDIF, and that the zip in the output folder holds both the copied log
 * and the LDIF. The directory is shut down in finally.
 */
package com.ibm.itim.serviceability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** ServiceTool installDir outDir dumps the directory to .ldif, copies the logs and zips the result. */
class ServiceToolTest {

	@TempDir
	Path dir;

	@Test
	void dumpsDirectoryCopiesLogsAndZips() throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=com");
		config.addAdditionalBindCredentials("cn=root", "secret");
		// With schema checking off, erOrganizationItem and erProvisioningPolicy entries need no
		// schema definitions.
		config.setSchema(null);
		// Port 0 lets the system pick a free loopback port, which is written into the connection
		// properties below.
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 0, null));
		InMemoryDirectoryServer ldap = new InMemoryDirectoryServer(config);
		ldap.add("dn: dc=com", "objectClass: domain", "dc: com");
		ldap.add("dn: ou=itim,dc=com", "objectClass: organizationalUnit", "ou: itim");
		// The tenant entry sits under ou=itim, matching the root dc=com and tenant id itim written
		// to enRole.properties. The policy sits in its ou=policies.
		ldap.add("dn: erglobalid=1,ou=itim,dc=com", "objectClass: erOrganizationItem", "erglobalid: 1");
		ldap.add("dn: ou=policies,erglobalid=1,ou=itim,dc=com", "objectClass: organizationalUnit", "ou: policies");
		ldap.add("dn: erglobalid=7,ou=policies,erglobalid=1,ou=itim,dc=com", "objectClass: erProvisioningPolicy",
				"erglobalid: 7", "erpolicyitemname: Default policy");
		ldap.startListening();
		try {
			Path install = dir.resolve("install"), data = Files.createDirectories(install.resolve("data"));
			Path logs = Files.createDirectories(install.resolve("logs")), ffdc = Files.createDirectories(install.resolve("ffdc"));
			Files.writeString(logs.resolve("trace.log"), "a log line\n");
			Files.writeString(data.resolve("enRole.properties"), "enrole.ldapserver.root=dc=com\nenrole.defaulttenant.id=itim\n");
			// fileDir is written as the relative name logs, where trace.log was placed under
			// install. The ffdc baseDir is an absolute path.
			Files.writeString(data.resolve("enRoleLogging.properties"), "handler.file.fileDir=logs\nhandler.ffdc.baseDir=" + ffdc + "\n");
			// The bind name and credentials match those added to the directory config.
			Files.writeString(data.resolve("enRoleLDAPConnection.properties"), "java.naming.provider.url=ldap://127.0.0.1:"
					+ ldap.getListenPort() + "\njava.naming.security.principal=cn=root\njava.naming.security.credentials=secret\n");
			Path out = Files.createDirectories(dir.resolve("out"));

			// Uses the running JVM's binary and class path. The two arguments are the install
			// directory and the output directory.
			List<String> cmd = new ArrayList<>(List.of(new File(System.getProperty("java.home"), "bin/java").getPath(),
					"-cp", System.getProperty("java.class.path"), ServiceTool.class.getName(), install.toString(), out.toString()));
			// Stderr is merged into stdout and both go to run.txt, whose text becomes the failure
			// message when the exit status is not 0.
			Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(dir.resolve("run.txt").toFile()).start();
			assertEquals(0, p.waitFor(), Files.readString(dir.resolve("run.txt")));

			// The LDIF must name the policy's DN in a "#" comment line and carry its policy name.
			String ldif = Files.readString(out.resolve("ServiceInfo/ProvisioningPolicies.ldif"));
			assertTrue(ldif.contains("# erglobalid=7,ou=policies,erglobalid=1,ou=itim,dc=com"), ldif);
			assertTrue(ldif.contains("Default policy"), ldif);
			// Each zip.stream call gives a new stream. endsWith lets the checks pass whatever
			// folder the files sit in inside the zip.
			try (ZipFile zip = new ZipFile(out.resolve("ibm-support.zip").toFile())) {
				assertTrue(zip.stream().anyMatch(e -> e.getName().endsWith("trace.log")));
				assertTrue(zip.stream().anyMatch(e -> e.getName().endsWith("ProvisioningPolicies.ldif")));
			}
		} finally {
			ldap.shutDown(true);
		}
	}
}
