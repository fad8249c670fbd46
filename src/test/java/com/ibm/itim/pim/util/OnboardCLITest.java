/*
 * An embedded Jetty server on a loopback ephemeral port acts as the console. Its handler answers a
 * login POST to j_security_check with a session cookie only for the expected credentials. Requests
 * that carry that cookie have their body recorded and their lines counted. Any other request gets
 * an anonymous cookie and a login form. The test writes saBulkLoad.properties with the server's
 * port under BULKLOAD_HOME, captures System.out, and runs OnboardCLI.main with the CSV path, user
 * and password. It then checks that exactly one login and then one onboard post happened, in that
 * order, and that the server's reply was printed.
 */
package com.ibm.itim.pim.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.AbstractHandler;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** OnboardCLI posts the bulk-load file to the console's /onboard URL, signs in when asked, prints the reply. */
class OnboardCLITest {

	@Test
	void postsFileSignsInAndPrintsReply(@TempDir Path home) throws Exception {
		// Requests are recorded in arrival order, and the final assertion compares the whole list,
		// so an extra or reordered request fails the test.
		List<String> seen = new ArrayList<>();
		// plays the console on a loopback port (Jetty, which sends "Set-Cookie" as the console does)
		Server console = new Server(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
		console.setHandler(new AbstractHandler() {
			public void handle(String target, Request base, HttpServletRequest req, HttpServletResponse res) throws IOException {
				// Marks the request handled so Jetty does not go on to answer it with a not-found
				// response.
				base.setHandled(true);
				String cookie = req.getHeader("Cookie");
				if ("/itim/console/j_security_check".equals(target)) {
					String login = new String(req.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
					seen.add("login:" + login);
					// Only this exact form body gets the signed-in cookie; any other body still
					// gets "ok", but later posts then fall through to the login form.
					if ("j_username=admin&j_password=s3cret".equals(login))
						res.addHeader("Set-Cookie", "JSESSIONID=signedin; Path=/");
					res.getWriter().print("ok");
				} else if (cookie != null && cookie.contains("JSESSIONID=signedin")) {
					String body = new String(req.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
					seen.add(target + ":" + body);
					// The reply counts the posted lines; the two-line CSV gives "Loaded: 2
					// credentials".
					res.getWriter().print("Loaded: " + body.lines().count() + " credentials");
				} else {
					// The unauthenticated reply, an anonymous cookie plus a form posting to
					// j_security_check, is what the CLI is expected to answer by signing in.
					res.addHeader("Set-Cookie", "JSESSIONID=anon; Path=/");
					res.getWriter().print("<form action=\"j_security_check\" method=\"post\"></form>");
				}
			}
		});
		console.start();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			Files.createDirectories(home.resolve("data"));
			Files.writeString(home.resolve("data/saBulkLoad.properties"), "sa.bulkload.protocol=http\n"
					+ "sa.bulkload.host=127.0.0.1\nsa.bulkload.port=" + ((ServerConnector) console.getConnectors()[0]).getLocalPort() + "\n");
			Path csv = Files.writeString(home.resolve("creds.csv"),
					"mail.example.com,admin1,pw1\nmail.example.com,admin2,pw2\n");
			System.setProperty("BULKLOAD_HOME", home.toString());
			// Autoflush is on, so everything the CLI prints reaches the buffer before it is read.
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			OnboardCLI.main(new String[] { csv.toString(), "admin", "s3cret" });
		} finally {
			// The real stdout is restored and the server stopped before the assertions run.
			System.setOut(out);
			console.stop();
		}
		assertEquals(List.of("login:j_username=admin&j_password=s3cret",
				"/itim/console/onboard:mail.example.com,admin1,pw1\nmail.example.com,admin2,pw2\n"), seen);
		assertTrue(printed.toString("UTF-8").contains("Response from the server: Loaded: 2 credentials"), printed.toString("UTF-8"));
	}
}
