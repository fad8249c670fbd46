/*
 * Turns on the service center through a marker file in a temporary home and sets the catalog
 * helper's static flag to match it. It then runs the console in an embedded Jetty server and works
 * through its pages as the administrator. A role is created and its access enabled, then disabled,
 * and the access catalog table is read after each step. A service is created, and its access is
 * set on its Change page, first with an empty name that the page refuses and then with a name and
 * tags. The tag rows are read back, the tags are removed straight from the service's entry, and
 * the test checks the rows are gone. The helper's flag, the home property and the properties cache
 * are restored in the finally block.
 */
package com.ibm.itim.ui.listener.role;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.synch.AccessCatalogSynchHelper;
import com.ibm.itim.util.DBConnectionManager;
import com.ibm.itim.util.EncryptionManager;

import java.lang.reflect.Field;
import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
 * From the console, with the service center enabled (its marker file in the home): Manage Organizational Roles'
 * Enable Access puts the new role in the access catalog under its name, Disable Access takes it out; a service's access
 * saved on its Change page puts its tags in the catalog.
 */
class RoleAccessCatalogTest {

	/**
	 * Task launcher path prefix, resolved against base.
	 */
	private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.";

	/**
	 * Keeps the login session cookie for every request and follows redirects to the final page.
	 */
	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	/**
	 * Set once the server has bound its port.
	 */
	private URI base;

	@Test
	void enableAndDisableAccess() throws Exception {
		// The flag is static, so its value before the test is saved and put back in the finally
		// block.
		boolean wasEnabled = AccessCatalogSynchHelper.isISCEnabled();
		Path home = Files.createTempDirectory("itim");
		Files.createDirectories(home.resolve("data/keystore"));
		// The marker file in this home is what turns on the service center here.
		Files.createDirectories(home.resolve("config/was"));
		Files.createFile(home.resolve("config/was/.sui_enabled"));
		System.setProperty("ITIM_DATA", home.resolve("data").toString());
		PropertiesManager.clear();
		EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
		// the helper reads the marker once, when its class is loaded (above, without this home): read as a start would
		Field enabled = AccessCatalogSynchHelper.class.getDeclaredField("isISCEnabled");
		// The field is private, so it is opened and set to whether the marker exists, which is
		// true here.
		enabled.setAccessible(true);
		enabled.set(null, Files.exists(home.resolve("config/was/.sui_enabled")));
		// Port 0 lets the system choose a free loopback port.
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		WebAppContext webapp = new WebAppContext("001_ibm/src/main/webapp", "/itim/console");
		// Parent-first class loading, plus the JSP initializer and instance manager, let the
		// webapp run from the test classpath and render its JSPs.
		webapp.setParentLoaderPriority(true);
		webapp.setAttribute("org.eclipse.jetty.containerInitializers", Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		webapp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
		webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
		server.setHandler(webapp);
		server.start();
		try {
			// The trailing slash keeps relative paths inside the console context.
			base = server.getURI().resolve("/itim/console/");
			get("main");
			// Form login; the cookie it yields carries every later call.
			post("j_security_check", "j_username=admin&j_password=secret1");
			post(action(post(action(search("*")), "create=Create")),
					"idroletyperadiobuttons=0&data.errolename=Shoppers&data.description=New&finish=OK");

			// The Enable Access page lists the chosen roles in its own table, and its row link for
			// Shoppers is followed before the category is posted.
			String enable = post(action(get(row(search("Shoppers"), "Shoppers"))), "bulkRoleEnableAccess=Enable");
			enable = get(row(enable, "Shoppers"));
			// AccessRole is the category chosen, and it comes back as the third field of the
			// catalog row.
			assertTrue(post(action(enable), "id_bulk_enable_role_access_types_label=AccessRole&button.ok=Enable")
					.contains("Access was enabled for these"));
			// One row, as type, name and category joined by bars, for the role now in the catalog.
			assertEquals(List.of("1|Shoppers|AccessRole"), catalog());

			// Disable Access on the same role, confirmed on the next page; its catalog row is then
			// gone.
			String disable = post(action(get(row(search("Shoppers"), "Shoppers"))), "bulkRoleDisableAccess=Disable");
			post(action(disable), "DISABLE=DISABLE");
			assertEquals(List.of(), catalog());

			// a service's access (Change, service_access_fields.jspf): an empty name is refused on the page, a name with tags
			// is stored and its tags are rows of the catalog
			String types = get(LAUNCH + "service.CreateServiceTaskLauncher");
			// Creates a service named Mail of the first listed service type.
			post(action(post(action(types), "row.service_type=0&button.next=Continue")), "data.erservicename=Mail&finish=Finish");
			String services = post(action(get(LAUNCH + "service.ManageServicesTaskLauncher")), "textentry.service_info=Mail"
					+ "&id_service_search_by=0&combobox.service_types=0&combobox.search.status.option=0&button.find=Search");
			// The menu button sits right after the Mail link in the results, and its script call
			// holds the menu's path.
			Matcher menu = Pattern.compile(">Mail</a><button [^>]*buildMenu_\\w+\\('\\w+', '([^']+)'").matcher(services);
			assertTrue(menu.find(), services);
			get(menu.group(1).replace("&amp;", "&") + "&wclMenuCmd=command.MANAGE_SERVICES-CHANGE_SERVICE");
			// Fields sent with each post of the access page: they repeat the service's fields and
			// tick the define-access box.
			String form = "data.erservicename=Mail&data.description=&combobox.participant_type=0&combobox.escalate_participant_type=0"
					+ "&textentry.escalate_time="
					+ "&id_service_access_define_access_checkbox=on&id_service_access_define_access_checkbox_xtra=empty";
			String access = post(action(get(LAUNCH + "ResourceListenerTaskLauncher")), form + "&id_service_access_types_field=0");
			// An empty access name must be refused with the page's error code rather than saved.
			access = post(action(access), form + "&id_service_access_name_field=&id_service_access_types_field=2&button.ok=OK");
			assertTrue(access.contains("CTGIMU566E"), access);
			// The tags go as one comma-separated value, mail and email; each becomes its own
			// catalog row.
			assertTrue(post(action(access), form + "&id_service_access_name_field=Mail+access&id_service_access_types_field=2"
					+ "&id_service_access_tags_field=mail%2C+email&button.ok=OK").contains("was changed"));
			// ORDER BY fixes the order, so the list compares equal however the tags were inserted.
			assertEquals(List.of("email", "mail"), query("SELECT t.TAG FROM " + DBConnectionManager.DBOWNER + ".T_ACCESSCATALOGTAGS t JOIN "
					+ DBConnectionManager.DBOWNER + ".T_ACCESSCATALOG a ON t.ACCESS_ID = a.ENTITY_ID WHERE a.NAME = 'Mail access' ORDER BY t.TAG"));

			// removing two of its tags from the service's entry takes both rows out of the catalog
			ServiceEntity mail = new ServiceSearch().lookup(new DistinguishedName(query("SELECT DN FROM "
					+ DBConnectionManager.DBOWNER + ".SA_EVALUATION_SERVICE WHERE NAME = 'Mail'").get(0)));
			// Both tags are removed from the entry itself and saved without the console, and the
			// catalog must drop both rows.
			mail.getDirectoryObject().removeAttribute(new AttributeValue("eraccesstag", List.of("mail", "email")));
			mail.update();
			assertEquals(List.of(), query("SELECT t.TAG FROM " + DBConnectionManager.DBOWNER + ".T_ACCESSCATALOGTAGS t JOIN "
					+ DBConnectionManager.DBOWNER + ".T_ACCESSCATALOG a ON t.ACCESS_ID = a.ENTITY_ID WHERE a.NAME = 'Mail access'"));
		} finally {
			// The server is stopped before the flag is restored, so no request runs with the old
			// value.
			server.stop();
			enabled.set(null, wasEnabled);
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/**
	 * Returns the first column of each row as a string, or an empty list when nothing matches;
	 * connection, statement and result set are all closed by the try block.
	 */
	private static List<String> query(String sql) throws Exception {
		List<String> rows = new ArrayList<String>();
		try (Connection c = DBConnectionManager.getConnection(); Statement s = c.createStatement(); ResultSet rs = s.executeQuery(sql)) {
			while (rs.next())
				rows.add(rs.getString(1));
		}
		return rows;
	}

	/**
	 * Rows for Shoppers only, each as ENTITY_TYPE, NAME and CATEGORY joined by bars, for exact
	 * comparison in the assertions.
	 */
	private static List<String> catalog() throws Exception {
		List<String> rows = new ArrayList<String>();
		try (Connection c = DBConnectionManager.getConnection(); Statement s = c.createStatement();
				ResultSet rs = s.executeQuery("SELECT ENTITY_TYPE, NAME, CATEGORY FROM " + DBConnectionManager.DBOWNER
						+ ".T_ACCESSCATALOG WHERE NAME = 'Shoppers'")) {
			while (rs.next())
				rows.add(rs.getInt(1) + "|" + rs.getString(2) + "|" + rs.getString(3));
		}
		return rows;
	}

	/**
	 * Searches roles by name; only an asterisk is encoded, as %2A.
	 */
	private String search(String name) throws Exception {
		return post(action(get(LAUNCH + "role.ManageOrgRoleTaskLauncher")), "combobox.criteria=0&search.value="
				+ name.replace("*", "%2A") + "&button.find=Search");
	}

	/** The link that selects (or unselects) the table row of the name. */
	private static String row(String html, String name) {
		// The first row whose box link is followed by a cell with the name, which is matched
		// literally; fails with the page when absent.
		Matcher m = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:<[^>]*>)*" + Pattern.quote(name) + "<").matcher(html);
		assertTrue(m.find(), name + " in " + html);
		return m.group(1).replace("&amp;", "&");
	}

	/** The action of the page's first form. */
	private static String action(String html) {
		// Reads the first form's action; a page without a form fails the test.
		Matcher m = Pattern.compile("<form [^>]*action=\"/itim/console/([^\"]*)\"").matcher(html);
		assertTrue(m.find(), html);
		return m.group(1).replace("&amp;", "&");
	}

	/**
	 * Any status but 200 fails the test and shows the body.
	 */
	private String get(String path) throws Exception {
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}

	/**
	 * The form string is posted as url-encoded data, as the caller encoded it.
	 */
	private String post(String path, String form) throws Exception {
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}
}
