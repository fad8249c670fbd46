package com.ibm.itim.ui.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.startup.StoresInitializer;
import com.ibm.itim.util.DBConnectionManager;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.EnumSet;

import javax.security.auth.Subject;
import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.jupiter.api.Test;

/** C20: a bulk-load file posted to /onboard by the signed-in administrator is stored for the shared access load. */
class OnboardRequestServletTest {

	@Test
	void postedFileIsStored() throws Exception {
		new StoresInitializer().start();
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		ServletContextHandler context = new ServletContextHandler(server, "/itim/console", ServletContextHandler.SESSIONS);
		context.addServlet(OnboardRequestServlet.class, "/onboard");
		// plays the container's sign-on: the request runs as the subject of user "admin"
		context.addFilter(new FilterHolder(new Filter() {
			public void init(FilterConfig c) {
			}

			public void destroy() {
			}

			public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws java.io.IOException {
				Subject subject = new Subject();
				subject.getPrincipals().add(() -> "admin");
				try {
					Subject.doAs(subject, (PrivilegedExceptionAction<Object>) () -> {
						chain.doFilter(req, res);
						return null;
					});
				} catch (Exception e) {
					throw new java.io.IOException(e);
				}
			}
		}), "/*", EnumSet.of(DispatcherType.REQUEST));
		server.start();
		String csv = "mail.example.com,admin1,pw1\nmail.example.com,admin2,pw2\n";
		String reply;
		try {
			reply = HttpClient.newHttpClient().send(HttpRequest.newBuilder(server.getURI().resolve("/itim/console/onboard"))
					.POST(HttpRequest.BodyPublishers.ofString(csv)).build(), HttpResponse.BodyHandlers.ofString()).body();
		} finally {
			server.stop();
		}
		try (Connection c = DBConnectionManager.getConnection();
				ResultSet rs = c.createStatement().executeQuery("SELECT DATA FROM " + DBConnectionManager.DBOWNER + ".SA_BULK_LOAD")) {
			assertTrue(rs.next(), reply);
			assertEquals(csv, rs.getString(1));
		}
	}
}
