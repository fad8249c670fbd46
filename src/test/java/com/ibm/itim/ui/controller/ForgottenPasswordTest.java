package com.ibm.itim.ui.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.util.EncryptionManager;

import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Hashtable;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;

/**
 * A try for an unknown user shows its message on the sign-on page only; an unknown pickup transaction gets the
 * error page; the forgotten-password page asks the
 * user's own question (its request's source address the peer's, a Forwarded header of a proxy not trusted left out), refuses a wrong answer and lets the right one change the password, as the console service's
 * policy allows (a short or an earlier password refused with the rule's message).
 */
class ForgottenPasswordTest {

	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	@Test
	void wrongAnswerIsRefusedRightAnswerChangesPassword() throws Exception {
		Path home = Files.createTempDirectory("itim");
		Files.createDirectories(home.resolve("data/keystore"));
		System.setProperty("ITIM_DATA", home.resolve("data").toString());
		PropertiesManager.clear();
		EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		WebAppContext webapp = new WebAppContext("001_ibm/src/main/webapp", "/itim/console");
		webapp.setParentLoaderPriority(true);
		webapp.setAttribute("org.eclipse.jetty.containerInitializers", Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		webapp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
		webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
		if (!Files.readString(Path.of("001_ibm/src/main/webapp/WEB-INF/web.xml")).contains("ITIMForgottenPasswordServlet")) {
			webapp.addServlet(ITIMForgottenPasswordServlet.class, "/forgottenpassword");
		}
		String[] sourceAddress = new String[1]; // the forgotten-password request's source address its session keeps
		webapp.addEventListener(new HttpSessionAttributeListener() {
			public void attributeAdded(HttpSessionBindingEvent e) {
				attributeReplaced(e);
			}

			public void attributeRemoved(HttpSessionBindingEvent e) {
			}

			public void attributeReplaced(HttpSessionBindingEvent e) {
				if (e.getName().equals("login.src.address")) {
					sourceAddress[0] = (String) e.getSession().getAttribute(e.getName());
				}
			}
		});
		server.setHandler(webapp);
		server.start();
		try {
			DirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
					PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
			BasicAttributes settings = new BasicAttributes(true);
			settings.put("erproperties", "challenge.enabled=true");
			ctx.modifyAttributes("ou=org,dc=com", DirContext.ADD_ATTRIBUTE, settings);
			BasicAttributes attrs = new BasicAttributes(true);
			BasicAttribute oc = new BasicAttribute("objectclass");
			oc.add("top");
			oc.add("erSystemUser");
			attrs.put(oc);
			attrs.put("eruid", "jdoe");
			attrs.put("erpassword", "old");
			attrs.put("erproperties", "challenge.first pet=" + EncryptionManager.getInstance().encrypt("rex"));
			ctx.createSubcontext("eruid=jdoe,ou=systemUser,ou=itim,ou=org,dc=com", attrs).close();

			URI url = server.getURI().resolve("/itim/console/forgottenpassword");
			// an unknown user: the message shows on the sign-on page, and not again after the next sign-on
			String unknown = post(url, "command=get_questions&j_username=nobody");
			assertTrue(unknown.contains("CTGIMV318E") && unknown.contains("j_security_check"), unknown);
			// an unknown password pickup transaction answers the error page with its message
			String pickup = post(server.getURI().resolve("/itim/console/getpassword"), "transactionid=nosuch");
			assertTrue(pickup.contains("CTGIMU514E"), pickup);
			String console = post(server.getURI().resolve("/itim/console/j_security_check"), "j_username=admin&j_password=secret1");
			assertFalse(console.contains("CTGIMV318E"), console);

			// a request that came through a proxy not named in enrole.ui.trustedProxies: its Forwarded header is not
			// taken as the source address, the direct peer's is
			HttpResponse<String> proxied = client.send(HttpRequest.newBuilder(url).header("Content-Type", "application/x-www-form-urlencoded")
					.header("Forwarded", "for=192.0.2.60").POST(HttpRequest.BodyPublishers.ofString("command=get_questions&j_username=jdoe")).build(),
					HttpResponse.BodyHandlers.ofString());
			assertTrue(proxied.body().contains("first pet"), proxied.body());
			assertEquals("127.0.0.1", sourceAddress[0]);
			String questions = post(url, "command=get_questions&j_username=jdoe");
			assertTrue(questions.contains("first pet") && questions.contains("textentry.challenge.0"), questions);
			String refused = post(url, "command=validate_challenges&textentry.challenge.0=Tom");
			assertTrue(refused.contains("CTGIMV317E") && refused.contains("first pet"), refused);

			// the console service's policy (the shipped one for its type, 6 characters; earlier passwords not repeated)
			ctx.modifyAttributes("erglobalid=00000000000000000003,ou=policies,erglobalid=00000000000000000000,ou=org,dc=com",
					DirContext.ADD_ATTRIBUTE, new BasicAttributes("erproperties", "rule.REPEATED_HISTORY_LENGTH=5", true));
			String change = post(url, "command=validate_challenges&textentry.challenge.0=Rex");
			assertTrue(change.contains("CONFIRM_PASSWORD") && change.contains("Minimum length: 6"), change);
			// its own instruction (not the expired password's) and the confirm field's label
			assertTrue(change.contains("Type your new password twice") && change.contains("Confirm password</label>"), change);
			String tooShort = post(url, "command=change_pw&PASSWORD=abc&CONFIRM_PASSWORD=abc");
			assertTrue(tooShort.contains("CTGIMV109E The new password is too short.") && tooShort.contains("CONFIRM_PASSWORD"), tooShort);
			post(url, "command=change_pw&PASSWORD=n3wpass&CONFIRM_PASSWORD=n3wpass");
			Object pw = ctx.getAttributes("eruid=jdoe,ou=systemUser,ou=itim,ou=org,dc=com", new String[] {"erpassword"})
					.get("erpassword").get();
			assertFalse("old".equals(pw instanceof byte[] ? new String((byte[]) pw) : pw));
			post(url, "command=get_questions&j_username=jdoe");
			post(url, "command=validate_challenges&textentry.challenge.0=Rex");
			String repeated = post(url, "command=change_pw&PASSWORD=n3wpass&CONFIRM_PASSWORD=n3wpass");
			assertTrue(repeated.contains("it repeats an earlier password"), repeated);
			ctx.close();
		} finally {
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	private String post(URI uri, String form) throws Exception {
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(uri).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}
}
