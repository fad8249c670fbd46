/*
 * Starts the stores, serves OnboardRequestServlet alone on an embedded Jetty server at a free
 * local port, and posts a three-column CSV of two credentials to it as the user admin. The reply
 * body serves only as the failure message. The test does not count the load as done when the reply
 * arrives: it polls the credential search until both names appear, reading each password back
 * through the secret data provider. It then checks that the SA_BULK_LOAD table holds no rows.
 */
package com.ibm.itim.ui.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.pim.CredentialEntity;
import com.ibm.itim.dataservices.model.pim.CredentialSearch;
import com.ibm.itim.pim.credstore.SecretDataProviderFactory;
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

/**
 * A bulk-load file posted to /onboard by the signed-in administrator is stored for the shared access load,
 * whose Global operation sharedAccessBulkLoad puts each row's credential in the vault and removes the stored rows.
 */
class OnboardRequestServletTest {

	@Test
	void postedFileIsStored() throws Exception {
		// The stores must be running before the servlet stores the upload, and before the
		// credential search and the database query below use them.
		new StoresInitializer().start();
		// Port 0 lets the system pick a free port; server.getURI() then carries the port actually
		// bound.
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		ServletContextHandler context = new ServletContextHandler(server, "/itim/console", ServletContextHandler.SESSIONS);
		context.addServlet(OnboardRequestServlet.class, "/onboard");
		// plays the container's sign-on: the request runs as the subject of user "admin"
		context.addFilter(new FilterHolder(new Filter() {
			public void init(FilterConfig c) {
			}

			public void destroy() {
			}

			// Each request runs inside Subject.doAs, so the servlet finds the caller in the access
			// control context; any failure of the chain comes back wrapped in an IOException, the
			// only checked type this override declares.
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
		String csv = "ercredentialname,eruri,erpassword\nadmin1,mail.example.com,pw1\nadmin2,mail.example.com,pw2\n";
		String reply;
		try {
			reply = HttpClient.newHttpClient().send(HttpRequest.newBuilder(server.getURI().resolve("/itim/console/onboard"))
					.POST(HttpRequest.BodyPublishers.ofString(csv)).build(), HttpResponse.BodyHandlers.ofString()).body();
		} finally {
			// The server stops as soon as the reply arrives, because the checks below read the
			// stores directly and not over HTTP.
			server.stop();
		}
		java.util.Map<String, String> vault = new java.util.TreeMap<String, String>();
		// Polls up to 100 times, 200 ms apart, about 20 seconds in all, and stops once two
		// credentials are read; the map is cleared on each pass, so a partly done load is never
		// counted twice.
		for (int i = 0; i < 100 && vault.size() < 2; i++) {
			Thread.sleep(200);
			vault.clear();
			for (Object o : new CredentialSearch().searchByFilter(new CompoundDN(new DistinguishedName(
					"erglobalid=00000000000000000000,ou=org,dc=com")), "(eruri=mail.example.com)", new SearchParameters()).toCollection()) {
				CredentialEntity e = (CredentialEntity) o;
				byte[] pw = new SecretDataProviderFactory().getSecretDataProvider().getPassword(e.getDistinguishedName().getAsString());
				try { // the vault hands passwords out encrypted when the server has its keys
					pw = com.ibm.itim.util.EncryptionManager.getInstance().decrypt(pw, "password");
				} catch (com.ibm.itim.util.EncryptionException noKeys) {
				}
				vault.put(e.getDirectoryObject().getAttribute("ercredentialname").getString(), new String(pw));
			}
		}
		// TreeMap orders by credential name, so the two rows print as admin1 then admin2 whatever
		// order the search returns them in; the servlet's reply is shown if the check fails.
		assertEquals("{admin1=pw1, admin2=pw2}", vault.toString(), reply);
		try (Connection c = DBConnectionManager.getConnection();
				ResultSet rs = c.createStatement().executeQuery("SELECT DATA FROM " + DBConnectionManager.DBOWNER + ".SA_BULK_LOAD")) {
			// An empty result shows that the operation removed every stored row after loading it.
			assertFalse(rs.next());
		}
	}
}
