package com.ibm.itim.ui.listener.container;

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
 * Through the console's pages as the administrator: Manage Organization Structure's Search finds a unit, whose name
 * menu creates a unit below it and changes that unit on its form (Cancel on either form makes none); the search shows each change. A unit lacking the name
 * its form requires is refused (the required-field path of ui.api's containers, as of its services, groups, roles, accounts).
 */
class ContainerEditableInfoListenerTest {

	private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.";

	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	private URI base;

	@Test
	void createsAndChangesUnitsFromTheSearch() throws Exception {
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
		server.setHandler(webapp);
		server.start();
		try {
			base = server.getURI().resolve("/itim/console/");
			get("main");
			post("j_security_check", "j_username=admin&j_password=secret1");
			// an organization with no name: its form requires one, the tree page says so and shows none made
			String tree = post(action(get(menu(get(LAUNCH + "container.ManageOrgStructureTaskLauncher"), "") + "loadCreateOrg")), "data.o=&OK_create=OK");
			assertTrue(tree.contains("CTGIMV314E A required field was not filled in: o") && !tree.contains("was created"), tree);
			post(action(get(menu(get(LAUNCH + "container.ManageOrgStructureTaskLauncher"), "") + "loadCreateOrg")), "data.o=Sales&OK_create=OK");
			// Cancel (the form sent naming it) makes none
			tree = post(action(get(menu(get(LAUNCH + "container.ManageOrgStructureTaskLauncher"), "") + "loadCreateOrg")), "data.o=Gone&cancel=Cancel");
			assertTrue(tree.contains("Sales") && !tree.contains("Gone"), tree);

			// Search, Sales' menu › Create Organizational Unit: East on its form, OK
			String form = get(menu(search("Sales"), "Sales") + "loadCreateOrgUnit");
			assertTrue(post(action(form), "data.ou=East&OK_create=OK").contains("The Organizational Unit East was created."));
			form = get(menu(search("Sales"), "Sales") + "loadCreateOrgUnit");
			assertFalse(post(action(form), "data.ou=West&cancel=Cancel").contains("West"));
			// East's menu › Change: its description
			form = get(menu(search("East"), "East") + "loadChange");
			assertTrue(post(action(form), "data.ou=East&data.description=Eastern+sales&OK_change=OK").contains("The Organizational Unit East was changed."));
			String found = search("East");
			assertTrue(found.contains(">Sales<") && found.contains(">Eastern sales<"), found);
		} finally {
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/** The tree page's Search, then the search of the units of the name. */
	private String search(String name) throws Exception {
		String units = post(action(get(LAUNCH + "container.ManageOrgStructureTaskLauncher")), "search=Search");
		return post(action(units), "combobox.criteria=0&textentry.criteria=" + name + "&button.find=Search");
	}

	/** The link of the menu after the name (the first menu when the name is empty), ready for the menu's command. */
	private static String menu(String html, String name) {
		Matcher m = Pattern.compile(Pattern.quote(name.isEmpty() ? "" : ">" + name + "<") + ".*?buildMenu_\\w+\\('\\w+', '/itim/console/([^']+)'",
				Pattern.DOTALL).matcher(html);
		assertTrue(m.find(), name + " in " + html);
		return m.group(1).replace("&amp;", "&") + "&wclMenuCmd=";
	}

	/** The action of the page's first form. */
	private static String action(String html) {
		Matcher m = Pattern.compile("<form [^>]*action=\"/itim/console/([^\"]*)\"").matcher(html);
		assertTrue(m.find(), html);
		return m.group(1).replace("&amp;", "&");
	}

	private String get(String path) throws Exception {
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}

	private String post(String path, String form) throws Exception {
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}
}
