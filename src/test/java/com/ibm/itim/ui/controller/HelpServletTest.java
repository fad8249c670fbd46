/*
 * Starts the console web application from its web.xml in an embedded Jetty server and checks the
 * help servlet: a topic passed in the uri parameter answers 302 with a Location path under the
 * help base, and a value that is no URI answers 400.
 */
package com.ibm.itim.ui.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;

/** The console's web application, started from web.xml, redirects help links to the help system. */
class HelpServletTest {

	@Test
	void helpUriRedirectsToHelpBaseUrl() throws Exception {
		// Port 0 lets the system choose a free port, and getURI reports it once the server has
		// started.
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		WebAppContext webapp = new WebAppContext("001_ibm/src/main/webapp", "/itim/console");
		webapp.setParentLoaderPriority(true);
		server.setHandler(webapp);
		server.start();
		try {
			String base = server.getURI().resolve("/itim/console/helpservlet").toString();

			HttpURLConnection c = get(base + "?uri=/topic/cpt_ui_nohelp.html");
			assertEquals(302, c.getResponseCode());
			assertEquals("/itimsysadminhs/topic/cpt_ui_nohelp.html", URI.create(c.getHeaderField("Location")).getPath());

			// a target that is no URI is refused
			assertEquals(400, get(base + "?uri=%7C").getResponseCode());
		} finally {
			server.stop();
		}
	}

	private static HttpURLConnection get(String url) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		// Redirects are not followed, so the 302 and its Location header stay readable.
		c.setInstanceFollowRedirects(false);
		return c;
	}
}
