/*
 * Runs the console web application in an embedded Jetty server on a loopback port with JSP support
 * and logs in as the administrator through the login form. It then works through the pages the way
 * a browser would: each step reads the returned HTML for the first form's action or a row's
 * selection link and posts the fields a user would submit. Two roles are created, one is changed
 * and transferred into a newly created organization, and the other is deleted. A fresh role search
 * after each step confirms the change. One cookie-keeping client carries the login session through
 * every call, and every request must answer 200.
 */
package com.ibm.itim.ui.listener.role;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;

/**
 * Through the console's pages as the administrator: Manage Organizational Roles creates two roles, the search finds
 * both, one is changed, moved into a new organization and the other deleted; the search shows each change.
 */
class OrgRoleMoveListenerTest {

	/**
	 * Task launcher path prefix, resolved against base like every other path.
	 */
	private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.";

	/**
	 * The cookie manager keeps the session cookie from the login, so every later request acts as
	 * the administrator; redirects are followed so each call returns the final page.
	 */
	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	/**
	 * Set only after the server starts, because the port is chosen at bind time.
	 */
	private URI base;

	@Test
	void createsFindsChangesMovesDeletesRoles() throws Exception {
		Path home = Files.createTempDirectory("itim");
		Files.createDirectories(home.resolve("data/keystore"));
		// Property set and cache cleared before anything reads properties; undone in the finally
		// block.
		System.setProperty("ITIM_DATA", home.resolve("data").toString());
		PropertiesManager.clear();
		EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
		// Port 0 lets the system pick a free port.
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		WebAppContext webapp = new WebAppContext("001_ibm/src/main/webapp", "/itim/console");
		// Classes are looked up in the test classpath before the webapp's own.
		webapp.setParentLoaderPriority(true);
		// The Jasper initializer and instance manager let the webapp's JSPs compile and render.
		webapp.setAttribute("org.eclipse.jetty.containerInitializers", Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		webapp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
		webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
		server.setHandler(webapp);
		server.start();
		try {
			// The trailing slash makes the relative paths below resolve inside the console
			// context.
			base = server.getURI().resolve("/itim/console/");
			get("main");
			// Login through the form; the session cookie it yields is kept by the client.
			post("j_security_check", "j_username=admin&j_password=secret1");

			// Create: the wizard's role form, Finish
			for (String name : new String[] { "Auditors", "Buyers" }) {
				// Each creation starts from a fresh search page, whose form holds the Create
				// button.
				String wizard = post(action(search("*")), "create=Create");
				assertTrue(post(action(wizard), "idroletyperadiobuttons=0&data.errolename=" + name + "&data.description=New&finish=OK")
						.contains("The role " + name + " was created."));
			}
			String found = search("*");
			assertTrue(found.contains(">Auditors<") && found.contains(">Buyers<"), found);

			// The row link selects Auditors, and Change is then pressed on the page it returns.
			String change = post(action(get(row(search("Auditors"), "Auditors"))), "change=Change");
			// The name is sent again unchanged with the new description.
			post(action(change), "data.errolename=Auditors&data.description=They+audit&OK=OK");
			assertTrue(search("Auditors").contains(">They audit<"));

			// a new organization (Manage Organization Structure, the root's menu), then Transfer the role into it
			Matcher menu = Pattern.compile("buildMenu_\\w+\\('\\w+', '([^']+)'").matcher(get(LAUNCH + "container.ManageOrgStructureTaskLauncher"));
			// The first menu link on the structure page belongs to the tree's root; its escaped
			// ampersands are undone before use.
			assertTrue(menu.find());
			post(action(get(menu.group(1).replace("&amp;", "&") + "&wclMenuCmd=loadCreateOrg")), "data.o=Sales&OK_create=OK");
			// Transfer opens a business unit search, Sales is selected there and continued, then
			// the move is confirmed.
			String units = post(action(get(row(search("Auditors"), "Auditors"))), "transfer=Transfer");
			units = post(action(units), "combobox.criteria=0&textentry.criteria=Sales&button.find=Search");
			String confirm = post(action(get(row(units, "Sales"))), "command.continue=OK");
			assertTrue(post(action(confirm), "TRANSFER=Transfer").contains("These roles were moved"));
			// The search's row for Auditors now shows Sales as its unit.
			assertTrue(search("Auditors").contains(">Sales<"));

			// Delete asks for confirmation, and the second post confirms it.
			confirm = post(action(get(row(search("Buyers"), "Buyers"))), "delete=Delete");
			post(action(confirm), "DELETE=Delete");
			String left = search("*");
			assertFalse(left.contains(">Buyers<"), left);
			assertTrue(left.contains(">Auditors<"), left);
		} finally {
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/** Manage Organizational Roles' search for the name. */
	private String search(String name) throws Exception {
		// Only the asterisk is URL-encoded, as %2A; other characters go as given, so names passed
		// here are plain words.
		return post(action(get(LAUNCH + "role.ManageOrgRoleTaskLauncher")), "combobox.criteria=0&search.value="
				+ name.replace("*", "%2A") + "&button.find=Search");
	}

	/** The link that selects the table row of the name. */
	private static String row(String html, String name) {
		// Matches a link whose text is an empty or ticked box, in the cell before the one holding
		// the name after any tags; the name is quoted so it matches literally, and the first such
		// row wins.
		Matcher m = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:<[^>]*>)*" + Pattern.quote(name) + "<").matcher(html);
		assertTrue(m.find(), name + " in " + html);
		return m.group(1).replace("&amp;", "&");
	}

	/** The action of the page's first form. */
	private static String action(String html) {
		// Only the first form on the page is read, so each page posted to must have its target
		// form first.
		Matcher m = Pattern.compile("<form [^>]*action=\"/itim/console/([^\"]*)\"").matcher(html);
		assertTrue(m.find(), html);
		return m.group(1).replace("&amp;", "&");
	}

	/**
	 * A status other than 200 fails the test with the page body as the message.
	 */
	private String get(String path) throws Exception {
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}

	/**
	 * The body is sent as url-encoded form data, so callers pass fields already encoded.
	 */
	private String post(String path, String form) throws Exception {
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}
}
