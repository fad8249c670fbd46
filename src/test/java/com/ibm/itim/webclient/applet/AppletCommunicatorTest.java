/*
 * Starts an embedded Jetty server with a servlet that echoes two posted parameters back as a
 * serialized ResultObj. It then posts them through AppletCommunicator and checks the value read
 * back.
 */
package com.ibm.itim.webclient.applet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.jupiter.api.Test;

/** The applets' link to the console: the parameters it posts reach the servlet as they were given. */
class AppletCommunicatorTest {

	/** Answers the posted parameters base_resource_bundle and locale, joined by "|". */
	public static class EchoServlet extends HttpServlet {
		private static final long serialVersionUID = 1L;

		protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
			// The reply is a Java object stream, which is what connectToServletGetObject reads
			// into a ResultObj. A missing parameter would show up as the text null in the joined
			// value.
			try (ObjectOutputStream out = new ObjectOutputStream(response.getOutputStream())) {
				out.writeObject(new ResultObj(request.getParameter(AppletCommunicator.BASE_RESOURCE_BUNDLE) + "|"
						+ request.getParameter(AppletCommunicator.LOCALE)));
			}
		}
	}

	@Test
	void postedParametersKeepTheirValues() throws Exception {
		// Port 0 lets the system pick a free port, and getURI later reports the one chosen.
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		ServletContextHandler context = new ServletContextHandler();
		context.setContextPath("/itim");
		context.addServlet(new ServletHolder(new EchoServlet()), "/applet/echo");
		server.setHandler(context);
		server.start();
		try {
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put(AppletCommunicator.BASE_RESOURCE_BUNDLE, "AppletLabels");
			params.put(AppletCommunicator.LOCALE, "en_US");
			// The base URL ends with a slash, so the servlet name echo resolves to the mapped path
			// /itim/applet/echo.
			ResultObj result = new AppletCommunicator("").connectToServletGetObject(
					new URL(server.getURI().resolve("/itim/applet/").toString()), "echo", params);
			assertEquals("AppletLabels|en_US", result.getReturnValue());
		} finally {
			// Stopping in finally frees the port even when the call or an assertion fails.
			server.stop();
		}
	}
}
