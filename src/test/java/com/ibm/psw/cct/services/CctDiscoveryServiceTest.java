/*
 * Writes a registry file and a console configuration into a temporary directory and points the
 * uddi.registry.file property at the registry. It then runs the discovery example twice with
 * System.out captured and compares the printed text. In the registry, "person" has a tModel and a
 * binding to a local service address, while "role" has a tModel and no binding.
 */
package com.ibm.psw.cct.services;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The discovery service finds the task service of a resource type in the UDDI registry and gathers its tasks over SOAP. */
class CctDiscoveryServiceTest
{
	@Test
	void gathersTheTasksOfTheRegisteredService(@TempDir Path dir) throws Exception
	{
		int port;
		// Binding port 0 lets the system choose a free port; the socket is closed at once, and
		// only the number is used to form the service address.
		try (ServerSocket free = new ServerSocket(0))
		{
			port = free.getLocalPort();
		}
		String service = "http://127.0.0.1:" + port + "/tasks";
		Files.writeString(dir.resolve("uddi.txt"), "tModel uuid:person person\ntModel uuid:role role\n"
				+ "binding PeopleApp svc-1 " + service + " uuid:person\n");
		Files.writeString(dir.resolve("console.xml"), "<config ID='console' version='1' bundleName='texts'>"
				+ "<task ID='PEOPLE' textKey='people' taskURL='/people.jsp'><authorizedRoleName>admin</authorizedRoleName></task>"
				+ "<task ID='AUDIT' textKey='audit' taskURL='/audit.jsp'><authorizedRoleName>admin</authorizedRoleName></task>"
				+ "<portfolioNavigation><node task='PEOPLE'/><node task='AUDIT'/></portfolioNavigation></config>");
		System.setProperty("uddi.registry.file", dir.resolve("uddi.txt").toString());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try
		{
			// The arguments are, in order, a registry address, the resource type, the service
			// address and the console file.
			CctDiscoveryExample.main(new String[] { "http://127.0.0.1:1/uddi", "person", service, dir.resolve("console.xml").toString() });
			CctDiscoveryExample.main(new String[] { "http://127.0.0.1:1/uddi", "role", service, dir.resolve("console.xml").toString() });
		}
		finally
		{
			// Both the output stream and the property are restored in `finally`, so later tests
			// see neither the capture nor the registry file, even after a failure.
			System.setOut(out);
			System.clearProperty("uddi.registry.file");
		}
		// the person type's service answers both tasks; no service offers the role type
		assertEquals("2 tasks for person:\n  PEOPLE /people.jsp\n  AUDIT /audit.jsp\n0 tasks for role:\n",
				printed.toString().replace(System.lineSeparator(), "\n"));
	}
}
