package com.ibm.itim.ui.listener.system;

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
 * Through the console's pages as the administrator: Manage Access Types creates a type below the root (its
 * menu) and changes its description; Manage Service Types creates a type (its services' class found by the notebook's
 * search) and its notebook shows its classes; Global Adoption Rules changes the shipped rule for every service;
 * Configure Challenge Response's switches show and hide their fields. Each page shown again holds what was saved.
 */
class ConfigureSystemPagesTest {

	private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.system.";
	private static final String DETAILS = "id_page_system_manage_access_types_access_type_details_";
	private static final String NOTEBOOK = "[manage.service.type.notebook.view.id]";

	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	private URI base;

	@Test
	void entriesSaveAndShowAgain() throws Exception {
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

			// Manage Access Types: the root's menu, Create; then the new type's menu, Change
			String details = get(menus(get(LAUNCH + "ManageAccessTypesTaskLauncher"))[0] + "&wclMenuCmd=id_page_system_manage_access_types_create");
			String refused = post(action(details), DETAILS + "key_field=&" + DETAILS + "description_field=Office&OK_" + DETAILS + "ok_create=OK");
			assertTrue(refused.contains("CTGIMU566E"), refused); // an empty key: refused on the page
			String tree = post(action(refused), DETAILS + "key_field=Printers&" + DETAILS + "description_field=Office&OK_" + DETAILS + "ok_create=OK");
			assertTrue(tree.contains(">Printers<"), tree);
			details = get(menus(tree)[1] + "&wclMenuCmd=id_page_system_manage_access_types_change");
			post(action(details), DETAILS + "key_field=Printers&" + DETAILS + "description_field=All+printers&OK_" + DETAILS + "ok_change=OK");
			details = get(menus(get(LAUNCH + "ManageAccessTypesTaskLauncher"))[1] + "&wclMenuCmd=id_page_system_manage_access_types_change");
			assertTrue(details.contains(">All printers</textarea>"), details);

			// Manage Service Types: Change waits for a type selected; Create, its name, its services' class found by the
			// tab's Search (which fills the class's superclass and OID), its accounts' class, OK; the type's notebook shows them
			String types = get(LAUNCH + "ManageServiceTypeTaskLauncher");
			assertTrue(types.contains("disabled=\"disabled\" id=\"button.change.service.type[manage.service.type.view.id]\""), types);
			String notebook = post(action(types), "button.create.service.type[manage.service.type.view.id]=Create");
			String classes = post(action(notebook), "id.mst.nbook.general.name" + NOTEBOOK + "=PhoneService&mst.nbook.service.ldapclass.search" + NOTEBOOK + "=Search");
			String pattern = "text.entry.class.name.pattern[manage.service.type.object.class.filter.id]=device";
			get(row(post(action(classes), pattern + "&button.find=Search"), "device"));
			notebook = post(action(classes), pattern + "&command.continue=OK");
			assertTrue(notebook.contains("value=\"2.5.6.14\"") && notebook.contains(">erservicename<"), notebook);
			types = post(action(notebook), "id.mst.nbook.general.name" + NOTEBOOK + "=PhoneService&id.mst.nbook.account.ldapclass" + NOTEBOOK
					+ "=erAccountItem&button.ok=OK");
			notebook = post(action(get(row(types, "PhoneService"))), "button.change.service.type[manage.service.type.view.id]=Change");
			assertTrue(notebook.contains("value=\"device\"") && notebook.contains("value=\"erAccountItem\""), notebook);
			// a second type of the name (in another case) is refused on its notebook
			notebook = post(action(get(LAUNCH + "ManageServiceTypeTaskLauncher")), "button.create.service.type[manage.service.type.view.id]=Create");
			notebook = post(action(notebook), "id.mst.nbook.general.name" + NOTEBOOK + "=phoneservice&id.mst.nbook.service.ldapclass" + NOTEBOOK
					+ "=device&button.ok=OK");
			assertTrue(notebook.contains("CTGIMU733E"), notebook);

			// Global Adoption Rules: the rule for every service, Change: its pair shown (the accounts' eruid, people's uid);
			// its description and the pair eruid, mail, OK; Change shows them again
			String rules = post(action(get(LAUNCH + "GlobalARTaskLauncher")), "textentry.adopt_rule.search=%2A&radiobuttons.adopt_rule.search_by=0&button.find=Search");
			String rule = post(action(get(row(rules, "Global adoption rule"))), "id.adopt.rule.change=Change");
			assertFalse(rule.contains("id.adopt.rule.detail.add"), rule); // no services to add to the rule for every service
			String[] pair = chosen(rule, "eruid", "uid");
			assertTrue(post(action(rule), "id.adopt.rule.detail.name=Global+adoption+rule&id.adopt.rule.detail.description=By+mail"
					+ "&" + pair[0] + "&" + option(rule, pair[1], "mail") + "&id.adopt.rule.detail.ok=OK").contains("The global adoption rule"));
			rules = post(action(get(LAUNCH + "GlobalARTaskLauncher")), "textentry.adopt_rule.search=%2A&radiobuttons.adopt_rule.search_by=0&button.find=Search");
			assertTrue(rules.contains(">By mail<"), rules);
			rule = post(action(get(row(rules, "Global adoption rule"))), "id.adopt.rule.change=Change");
			String[] mail = chosen(rule, "eruid", "mail");
			// Script shows the rule as its script, in place of the pairs (ARDetailsAdvSimpleListener); Simple the pairs again
			String fields = "id.adopt.rule.detail.name=Global+adoption+rule&id.adopt.rule.detail.description=By+mail&adopt.rule.details.rules.advsimple=";
			String script = post(action(rule), fields + "1&" + mail[0] + "&" + option(rule, mail[1], "mail"));
			assertTrue(script.contains("(mail=") && !script.contains(">mail</option>"), script);
			chosen(post(action(script), fields + "0&id.adopt.rule.detail.script.text=x"), "eruid", "mail");
			// Create: a rule for a service type (the first, PhoneService, chosen), named, OK saves it for that type
			rules = post(action(get(LAUNCH + "GlobalARTaskLauncher")), "textentry.adopt_rule.search=%2A&radiobuttons.adopt_rule.search_by=0&button.find=Search");
			rule = post(action(rules), "id.adopt.rule.create=Create");
			pair = chosen(rule, "cn", "cn");
			String saved = post(action(rule), "id.adopt.rule.detail.name=By+type&" + pair[0] + "&" + pair[1] + "=0&id.adopt.rule.detail.ok=OK");
			assertTrue(saved.contains("The global adoption rule By type for PhoneService was saved"), saved);
			// a second rule for PhoneService is refused (CTGIMU142E, ServiceWithAdoptionRulesValidator)
			rule = post(action(get(LAUNCH + "GlobalARTaskLauncher")), "id.adopt.rule.create=Create");
			pair = chosen(rule, "cn", "cn");
			saved = post(action(rule), "id.adopt.rule.detail.name=Again&" + pair[0] + "&" + pair[1] + "=0&id.adopt.rule.detail.ok=OK");
			assertTrue(saved.contains("CTGIMU142E"), saved);

			// Configure Challenge Response: its switches (sent as the browser sends a click: the form, no button) enable the
			// settings, then show the administrator's questions and the counts of the response mode chosen; a question added;
			// OK; shown again as saved
			String challenge = get(LAUNCH + "SetChallengeResponseTaskLauncher");
			assertTrue(challenge.contains("disabled=\"disabled\" id=\"textentry.num.min.length.response\""), challenge);
			String answers = "&textbox.suspend.message=&textbox.suspended.response.email=&textentry.num.min.length.response=3"
					+ "&textentry.num.max.repeat.char=&radiogroup.loginBehavior=0&checkbox.enabled=on&checkbox.enabled_xtra=empty";
			challenge = post(action(challenge), "checkbox.enabled=on&checkbox.enabled_xtra=empty");
			assertTrue(challenge.contains("<input id=\"textentry.num.min.length.response\"") && !challenge.contains("button.add"), challenge);
			String x = post(action(challenge), "radiogroup.mode=0&textentry.num_challenges=x&textentry.num.responsechallenges=1" + answers
					+ "&button.challenge_response.ok=OK");
			assertTrue(x.contains("CTGIMU726E"), x); // refused on the page, nothing saved
			challenge = post(action(challenge), "radiogroup.mode=1&textentry.num_challenges=1&textentry.num.responsechallenges=1" + answers);
			assertTrue(challenge.contains("button.add") && !challenge.contains("textentry.num_challenges")
					&& !challenge.contains("textbox.numberOfChallenges"), challenge);
			String admin = "radiogroup.mode=1&combobox.languages=0&textentry.challenge=Your+first+pet%3F" + answers;
			challenge = post(action(challenge), admin + "&radiogroupresponse.mode=2");
			assertTrue(challenge.contains("textbox.numberOfChallenges") && challenge.contains("textbox.randomNumberOfChallenges"), challenge);
			admin += "&radiogroupresponse.mode=2&textbox.numberOfChallenges=1&textbox.randomNumberOfChallenges=1";
			challenge = post(action(challenge), admin + "&button.add=Add");
			assertTrue(post(action(challenge), admin + "&button.challenge_response.ok=OK").contains("settings were saved"));
			challenge = get(LAUNCH + "SetChallengeResponseTaskLauncher");
			assertTrue(challenge.contains("checked=\"checked\" name=\"radiogroup.mode\" onclick=\"this.form.submit()\" type=\"radio\" value=\"1\"")
					&& challenge.contains(">Your first pet?<")
					&& challenge.contains("name=\"textentry.num.min.length.response\" type=\"text\" value=\"3\""), challenge);

			// Policy Enforcement: Suspend (code 1), Submit, OK on the confirmation; the page shows it chosen again
			String confirm = post(action(get(LAUNCH + "PolicyEnforcementTaskLauncher")), "radiobuttons.system_enforcement_action=1&SUBMIT=Submit");
			assertTrue(post(action(confirm), "OK=OK").contains("was saved: Suspend accounts"), confirm);
			assertTrue(get(LAUNCH + "PolicyEnforcementTaskLauncher").contains("checked=\"checked\" name=\"radiobuttons.system_enforcement_action\" type=\"radio\" value=\"1\""));
		} finally {
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/** The links of the menus of the tree's entries, in order. */
	private static String[] menus(String html) {
		Matcher m = Pattern.compile("buildMenu_\\w+\\('\\w+', '/itim/console/([^']+)'").matcher(html);
		java.util.List<String> links = new java.util.ArrayList<String>();
		while (m.find()) {
			links.add(m.group(1).replace("&amp;", "&"));
		}
		return links.toArray(new String[0]);
	}

	/** The link that selects the table row of the name. */
	private static String row(String html, String name) {
		Matcher m = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:<[^>]*>)*" + Pattern.quote(name) + "<").matcher(html);
		assertTrue(m.find(), name + " in " + html);
		return m.group(1).replace("&amp;", "&");
	}

	/** The rule's lists of the accounts' and of people's attributes, showing the pair chosen: [0] the first's value as sent, [1] the second's name. */
	private static String[] chosen(String html, String account, String person) {
		Matcher m = Pattern.compile("<select id=\"(\\w+)\"[^>]*>(.*?)</select><select id=\"(\\w+)\"[^>]*>(.*?)</select>").matcher(html);
		assertTrue(m.find(), html);
		assertTrue(Pattern.compile("selected=\"selected\" value=\"\\d+\">" + account + "<").matcher(m.group(2)).find(), m.group(2));
		assertTrue(Pattern.compile("selected=\"selected\" value=\"\\d+\">" + person + "<").matcher(m.group(4)).find(), m.group(4));
		return new String[] { option(html, m.group(1), account), m.group(3) };
	}

	/** The list's value of the option's text, as the browser sends it. */
	private static String option(String html, String list, String text) {
		Matcher m = Pattern.compile("<select id=\"" + list + "\"[^>]*>.*?<option (?:selected=\"selected\" )?value=\"(\\d+)\">" + text + "</option>").matcher(html);
		assertTrue(m.find(), html);
		return list + "=" + m.group(1);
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
