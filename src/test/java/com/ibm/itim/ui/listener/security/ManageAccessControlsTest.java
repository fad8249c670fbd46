package com.ibm.itim.ui.listener.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.util.EncryptionManager;

import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
 * Through the console's pages as the administrator: Manage Access Control Items creates an item with the wizard
 * (people; write of every attribute denied by its column's select-all list, read of cn and search granted to their
 * supervisors; the filter box and Everyone clicked on and off), finds it, changes it in its notebook (read of cn denied,
 * renamed) and deletes it; an item of category Account is created; each page shows what the one before stored.
 */
class ManageAccessControlsTest {

	private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.security.ManageAccessControlsTaskLauncher";

	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	private URI base;

	@Test
	void createsChangesDeletesItem() throws Exception {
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

			// Owners: Remove is enabled while an owner is selected (Administrators added with Add, the group search, OK)
			String owners = post(action(get(LAUNCH)), "textentry.criteria=&id_manage_aci_owners=Owners");
			assertTrue(owners.contains("disabled=\"disabled\" id=\"button.remove\""), owners);
			String ownerSearch = post(action(post(action(owners), "button.add=Add")), "combobox.criteria=0&group.filter.textentry=&button.find=Search");
			owners = get(link(post(action(get(row(ownerSearch, "Administrators"))), "command.ok=OK"), "Administrators"));
			assertFalse(owners.contains("disabled=\"disabled\" id=\"button.remove\""), owners);
			owners = post(action(owners), "button.remove=Remove");
			assertTrue(!owners.contains(">Administrators<") && owners.contains("disabled=\"disabled\" id=\"button.remove\""), owners);

			// Create: the wizard (Person, inetOrgPerson chosen first), its name, cn read and search granted, supervisors
			String wizard = post(action(get(LAUNCH)), "textentry.criteria=&id_manage_aci_create=Create");
			// the Write column's select-all list set to Deny (its change sends the form): every row's write denied
			Map<String, String> fields = fields(wizard);
			fields.put("combowrite", "2");
			wizard = post(action(wizard), form(fields));
			fields = fields(wizard);
			List<String> writes = fields.entrySet().stream().filter(f -> f.getKey().matches("table\\.permissions\\.permissions_\\d+_3"))
					.map(Map.Entry::getValue).toList();
			assertTrue(writes.size() > 1 && writes.stream().allMatch("1"::equals), writes.toString());
			// the filter box clicked on and off: its text editable only while checked (not before); Everyone checks and locks the principals
			assertTrue(wizard.contains("<textarea disabled=\"disabled\" id=\"textarea.scope\""), wizard);
			fields.put("checkbox.filter", "on");
			assertTrue(post(action(wizard), form(fields)).contains("<textarea id=\"textarea.scope\" name=\"textarea.scope\">"));
			fields.remove("checkbox.filter");
			assertTrue(post(action(wizard), form(fields)).contains("<textarea disabled=\"disabled\" id=\"textarea.scope\""));
			fields.put("all", "on");
			assertTrue(post(action(wizard), form(fields)).contains("<input checked=\"checked\" class=\"chk1\" disabled=\"disabled\" id=\"supervisor\""));
			fields.remove("all");
			wizard = post(action(wizard), form(fields));
			assertTrue(wizard.contains("<input class=\"chk1\" id=\"supervisor\""), wizard);
			fields = fields(wizard);
			fields.put("name.text.name", "Supervisors read people");
			fields.put("supervisor", "on");
			fields.put(cell(wizard, "table.permissions", "cn", 2), "0");
			fields.put(cell(wizard, "table.operations", "search", 2), "0");
			assertTrue(post(action(wizard), form(fields) + "&finish=OK").contains("was created."));

			// found; its notebook shows what was stored; read of cn denied and renamed
			String notebook = get(link(search(), "Supervisors read people"));
			assertTrue(notebook.contains("Supervisors read people</textarea>"), notebook);
			assertEquals("0", selected(notebook, cell(notebook, "table.permissions", "cn", 2)));
			assertEquals("1", selected(notebook, cell(notebook, "table.permissions", "cn", 2).replaceAll("_2$", "_3"))); // write
			assertEquals("0", selected(notebook, cell(notebook, "table.operations", "search", 2)));
			assertTrue(notebook.contains("<input checked=\"checked\" class=\"chk1\" id=\"supervisor\""), notebook);
			fields = fields(notebook);
			// the Groups box (its click sends the form) enables the membership's Add, and disables it again
			String add = "disabled=\"disabled\" id=\"button.add.member\"";
			assertTrue(notebook.contains(add), notebook);
			fields.put("name.checkbox.groups", "on");
			String groups = post(action(notebook), form(fields));
			assertTrue(groups.contains("id=\"button.add.member\"") && !groups.contains(add), groups);
			fields.remove("name.checkbox.groups");
			assertTrue(post(action(notebook), form(fields)).contains(add));
			fields.put("name.text.name", "Supervisors see people");
			fields.put(cell(notebook, "table.permissions", "cn", 2), "1");
			assertTrue(post(action(notebook), form(fields) + "&button.ok=OK").contains("was changed."));
			notebook = get(link(search(), "Supervisors see people"));
			assertEquals("1", selected(notebook, cell(notebook, "table.permissions", "cn", 2)));

			// the category changed from Person to Account (fewer attribute rows than Person's, shown before): OK stores it, listed
			String accounts = post(action(get(LAUNCH)), "textentry.criteria=&id_manage_aci_create=Create");
			fields = fields(accounts);
			fields.put("name.combo.protcat", "1");
			accounts = post(action(accounts), form(fields));
			fields = fields(accounts);
			fields.put("name.text.name", "All accounts");
			fields.put("all", "on");
			assertTrue(post(action(accounts), form(fields) + "&finish=OK").contains("was created."));
			assertTrue(search().contains("All accounts"));

			// Delete: the row selected, Delete, confirmed
			String confirm = post(action(get(row(search(), "Supervisors see people"))), "textentry.criteria=%2A&id_manage_aci_delete=Delete");
			assertTrue(post(action(confirm), "DELETE=Delete").contains("These access controls were deleted"));
			String left = search(); // the shipped items (itim_directory.ldif) stay
			assertTrue(!left.contains("Supervisors see people") && left.contains("Own profile") && left.contains("Own accounts"), left);
			// the shipped "Own profile" (target erPersonItem, read of "*") opens as a Person item: self checked, cn readable
			String own = get(link(left, "Own profile"));
			assertTrue(own.contains("<input checked=\"checked\" class=\"chk1\" id=\"self\""), own);
			assertEquals("0", selected(own, cell(own, "table.permissions", "cn", 2)));
		} finally {
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/** Manage Access Control Items searched for every item. */
	private String search() throws Exception {
		return post(action(get(LAUNCH)), "textentry.criteria=%2A&button.find=Search");
	}

	/** The name of the permission list in the column of the table's row of the attribute (or operation). */
	private static String cell(String html, String table, String name, int column) {
		Matcher m = Pattern.compile(">" + Pattern.quote(name) + "</a></td><td>[^<]*</td><td><div[^>]*><select[^>]*name=\"("
				+ Pattern.quote(table) + "\\.permissions_\\d+_" + column + ")\"").matcher(html);
		assertTrue(m.find(), name);
		return m.group(1);
	}

	/** The value of the list's selected option. */
	private static String selected(String html, String name) {
		Matcher m = Pattern.compile("name=\"" + Pattern.quote(name) + "\".*?<option selected=\"selected\" value=\"(\\d+)\"").matcher(html);
		assertTrue(m.find(), name);
		return m.group(1);
	}

	/** The values the browser sends for the page's lists, text fields and checked boxes. */
	private static Map<String, String> fields(String html) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		Matcher m = Pattern.compile("<select[^>]*name=\"([^\"]+)\"[^>]*>(.*?)</select>", Pattern.DOTALL).matcher(html);
		while (m.find()) {
			Matcher o = Pattern.compile("<option selected=\"selected\" value=\"([^\"]*)\"").matcher(m.group(2));
			fields.put(m.group(1), o.find() ? o.group(1) : "0");
		}
		m = Pattern.compile("<textarea[^>]*name=\"([^\"]+)\"[^>]*>([^<]*)</textarea>").matcher(html);
		while (m.find()) {
			fields.put(m.group(1), m.group(2));
		}
		m = Pattern.compile("<input [^>]*>").matcher(html);
		while (m.find()) {
			Matcher name = Pattern.compile("name=\"([^\"]+)\"").matcher(m.group());
			Matcher value = Pattern.compile("value=\"([^\"]*)\"").matcher(m.group());
			boolean hidden = m.group().contains("type=\"hidden\"");
			if (name.find() && (hidden || m.group().contains("checked"))) {
				fields.put(name.group(1), hidden && value.find() ? value.group(1) : "on");
			}
		}
		return fields;
	}

	private static String form(Map<String, String> fields) {
		StringBuilder b = new StringBuilder();
		for (Map.Entry<String, String> f : fields.entrySet()) {
			b.append(b.length() == 0 ? "" : "&").append(URLEncoder.encode(f.getKey(), StandardCharsets.UTF_8)).append('=')
					.append(URLEncoder.encode(f.getValue(), StandardCharsets.UTF_8));
		}
		return b.toString();
	}

	/** The link of the name. */
	private static String link(String html, String name) {
		Matcher m = Pattern.compile("<a [^>]*href=\"/itim/console/([^\"]*)\"[^>]*>" + Pattern.quote(name) + "</a>").matcher(html);
		assertTrue(m.find(), name + " in " + html);
		return m.group(1).replace("&amp;", "&");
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
