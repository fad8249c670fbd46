package com.ibm.itim.ui.listener.service;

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
 * Through the console's pages as the administrator: Manage Password Policies creates a policy for all services
 * (its rules table's minimum length), changes it, deletes the console's own policy; Change Passwords then refuses a
 * password shorter than the changed policy's minimum and takes a long enough one. A policy created with Add (the
 * targets page) names the service chosen there; the search names each one's services (all services too). Change Global Policy changes the rules of the policy for all services.
 */
class ManagePasswordPoliciesTest {

	private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.";

	private static final String SEARCH = "textentry.criteria=%2A&radiogroup.criteria=0&button.find=Search";

	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	private URI base;

	@Test
	void createdAndChangedPolicyRefusesShortPassword() throws Exception {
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
			String policies = LAUNCH + "service.ManagePasswordPoliciesTaskLauncher";

			// Create: all services, minimum length 10
			String details = post(action(post(action(get(policies)), SEARCH)), "create=Create");
			assertTrue(details.contains("name=\"table.rules.passwordrule_0_1\""), details);
			// "five" previous passwords: the rules' cell refuses it on the notebook, nothing saved
			String five = post(action(details), notebook("Strong", "10") + "&table.rules.passwordrule_10_1=five");
			assertTrue(five.contains("CTGIMU115E") && five.contains("name=\"table.rules.passwordrule_0_1\""), five);
			// neither all services nor a service: refused on the notebook (CTGIMU336E), nothing saved
			String none = post(action(five), notebook("Strong", "10").replace("checkbox.all_services=on&", ""));
			assertTrue(none.contains("CTGIMU336E") && none.contains("name=\"table.rules.passwordrule_0_1\""), none);
			post(action(none), notebook("Strong", "10"));
			// Change: minimum length 8, and the dictionary rule, which the notebook offers once the dictionary holds a word
			try (java.sql.Connection c = com.ibm.itim.util.DBConnectionManager.getConnection();
					java.sql.PreparedStatement ps = c.prepareStatement("INSERT INTO ITIMUSER.PASSWORD_DICTIONARY (WORD) VALUES (?)")) {
				ps.setString(1, "sunshine12");
				ps.executeUpdate();
			}
			String found = post(action(get(policies)), SEARCH);
			details = post(action(get(row(found, "Strong"))), "change=x");
			assertTrue(details.contains("value=\"10\"") && details.contains("passwordrule_17_1"), details);
			// all services: its box ticked, the services table, Add and Remove hidden
			assertTrue(details.contains("checked=\"checked\" class=\"chk1\" id=\"checkbox.all_services\"") && !details.contains("container.services_table") && !details.contains("button.services_add"), details);
			post(action(details), notebook("Strong", "8") + "&table.rules.passwordrule_17_1=on");
			// Delete the console's own policy: the new one governs the console's service
			found = post(action(get(policies)), SEARCH);
			post(action(post(action(get(row(found, "Console password policy"))), "delete=x")), "DELETE=Delete");
			found = post(action(get(policies)), SEARCH);
			assertTrue(found.contains("Strong</td><td>8 or more") && found.contains("All Service Types"), found);
			assertFalse(found.contains("Console password policy"), found);

			// Change Passwords: the administrator's account refuses 7 characters, takes 8
			String people = post(action(get(LAUNCH + "account.ChangeOthersPasswordTaskLauncher")),
					"id.combobox.person.criteria=0&id.textentry.person.info=System%2A&button.find=Search");
			String accounts = post(action(get(row(people, "System Administrator"))), "command.continue=x");
			String refused = post(action(accounts), password("Abcdef1"));
			assertTrue(refused.contains("CTGIMV109E"), refused);
			refused = post(action(refused), password("Sunshine12"));
			assertTrue(refused.contains("password dictionary"), refused);
			assertTrue(post(action(refused), password("Abcdef12")).contains("CTGIMV326I"));

			// Create with Add: the targets page's service search finds ITIM Service, OK puts it in the notebook's
			// services; OK saves it as the policy's target, its notebook shows it again
			details = post(action(post(action(get(policies)), SEARCH)), "create=Create");
			String targets = post(action(details), "textentry.name=Console&radiogroup.scope=1&radiogroup.status=0&button.services_add=Add");
			targets = post(action(targets), "radio.targets_choice=0&textentry.service_info=ITIM%2A&id_service_search_by=0"
					+ "&combobox.service_types=0&button.find=Search");
			details = post(action(get(row(targets, "ITIM Service"))), "button.targets_ok=OK");
			assertTrue(details.contains(">ITIM Service<"), details);
			// the row added: the service type under Service type, the (empty) description last
			assertTrue(Pattern.compile(">ITIM Service(</a>)?</td><td>ITIMService</td>").matcher(details).find(), details);
			String saved = post(action(details), "textentry.name=Console&textarea.description=&textentry.caption=&textentry.keywords=&radiogroup.scope=1"
					+ "&radiogroup.status=0&passwordrule_0_1=6&button.ok=OK");
			assertTrue(saved.contains("was saved"), saved);
			details = post(action(get(row(post(action(get(policies)), SEARCH), "Console"))), "change=x");
			assertTrue(details.contains(">ITIM Service<"), details);
			// its row: the service type under Service type, the (empty) description last
			assertTrue(Pattern.compile(">ITIM Service(</a>)?</td><td>ITIMService</td>").matcher(details).find(), details);

			// Change Global Policy: the rules of the policy for all services; minimum 9, complexity on, dictionary off
			String global = post(action(post(action(get(policies)), SEARCH)), "change_global=x");
			assertTrue(global.contains("Change Global Policy") && global.contains("Strong"), global);
			assertTrue(post(action(global), "table.rules.passwordrule_0_1=9&table.rules.passwordrule_16_1=on"
					+ "&table.rules.passwordrule_16_1_xtra=empty&table.rules.passwordrule_17_1_xtra=empty&button.ok=OK").contains("was changed"));
			global = post(action(post(action(get(policies)), SEARCH)), "change_global=x");
			assertTrue(global.contains("value=\"9\""), global);
			assertTrue(box(global, 16).contains("checked") && !box(global, 17).contains("checked"), global);
		} finally {
			server.stop();
		}
	}

	/** The notebook's fields: the name, all services, the minimum length; OK. */
	private static String notebook(String name, String minimum) {
		return "textentry.name=" + name + "&textarea.description=" + minimum + "+or+more&textentry.caption=&textentry.keywords="
				+ "&radiogroup.scope=1&radiogroup.status=0&checkbox.all_services=on&checkbox.all_services_xtra=empty"
				+ "&table.rules.passwordrule_0_1=" + minimum + "&button.ok=OK";
	}

	private static String password(String password) {
		return "checkbox.account.0=on&checkbox.account.0_xtra=1&PASSWORD=" + password + "&CONFIRM_PASSWORD=" + password + "&button.submit=OK";
	}

	/** The check box of the rules table's row. */
	private static String box(String html, int row) {
		Matcher m = Pattern.compile("<input[^>]*name=\"table.rules.passwordrule_" + row + "_1\"[^>]*>").matcher(html);
		assertTrue(m.find(), html);
		return m.group();
	}

	/** The link that selects the table row of the name. */
	private static String row(String html, String name) {
		Matcher m = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:<[^>]*>)*" + Pattern.quote(name) + "<").matcher(html);
		assertTrue(m.find(), name + " in " + html);
		return m.group(1).replace("&amp;", "&");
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
