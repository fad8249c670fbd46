package com.ibm.itim.ui.controller;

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

/** The console started from web.xml refuses a wrong password, shows the administrator's menu and home page after the right one, and About shows the version. */
class ConsoleSignOnTest {

	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	@Test
	void signOnReachesHomeWithMenu() throws Exception {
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
			URI base = server.getURI().resolve("/itim/console/");
			assertTrue(get(base.resolve("main")).contains("j_security_check"));
			assertTrue(get(base.resolve("jnlp/DefineOperationJnlp")).contains("j_security_check"));
			String refused = post(base.resolve("j_security_check"), "admin", "wrong");
			assertTrue(refused.contains("CTGIMU563E"), refused);

			assertTrue(get(base.resolve("main")).contains("j_security_check"));
			String console = post(base.resolve("j_security_check"), "admin", "secret1");
			String entries = get(base, frame(get(base, frame(get(base, frame(console, "portfolio_canvas_area")), "portfolio_area")),
					"taskEntriesFrame"));
			// the administrator's menu: the tasks of every user and the administrators' own
			assertTrue(entries.contains(">Manage Passwords</a>") && entries.contains(">Configure System</a>"), entries);
			assertFalse(entries.contains("CHANGE_PASSWORD_EXPIRED"), entries);
			String canvas = get(base, frame(get(base, frame(console, "portfolio_canvas_area")), "canvas_area"));
			// the canvas opens the home task, whose launcher prepares the home page
			Matcher task = Pattern.compile("src=\"(action/load/[^\"]*)\"").matcher(canvas);
			assertTrue(task.find(), canvas);
			String homePage = get(base.resolve(task.group(1)));
			assertTrue(homePage.contains("home.instruction"), homePage);
			// About shows the version
			String version = PropertiesManager.gInstance().getProperty("enrole", "enrole.version");
			String about = get(base.resolve("action/load/com.ibm.itim.ui.tasklauncher.AboutTaskLauncher"));
			assertTrue(about.contains("about.version") && about.contains(version), about);
			// Define Views opens the views' search (its Create); Manage Access Control Items opens its search
			assertTrue(get(base.resolve("action/load/com.ibm.itim.ui.tasklauncher.security.DefineViewsTaskLauncher"))
					.contains("id_manage_views_load_create"));
			assertTrue(get(base.resolve("action/load/com.ibm.itim.ui.tasklauncher.security.ManageAccessControlsTaskLauncher"))
					.contains("id_manage_aci_create"));
			// a sign-on in the session of an earlier one (the sign-on page opened again) is audited as well
			Matcher aboutEntry = Pattern.compile("href=\"([^\"]*)\"[^>]*taskid=\"ABOUT\"").matcher(entries);
			assertTrue(aboutEntry.find(), entries);
			get(base, aboutEntry.group(1)); // About from the menu, on the taskbar
			int signOns = signOns();
			assertTrue(get(base.resolve("jsp/logon/logon.jsp")).contains("j_security_check"));
			String again = post(base.resolve("j_security_check"), "admin", "secret1");
			assertEquals(signOns + 1, signOns());
			// ... and builds its own console (its menu from the user's groups now): the tasks opened before are gone
			String row = get(base, frame(get(base, frame(again, "taskbar_area")), "WccTaskButtonRow"));
			assertTrue(row.contains("title=\"Home\"") && !row.contains("title=\"About\""), row);
			// another user's sign-on in the same browser opens her console at once, and the first user's again after her
			javax.naming.directory.BasicAttributes user = new javax.naming.directory.BasicAttributes(true);
			user.put("objectClass", "erSystemUser");
			user.put("erpassword", java.util.Base64.getEncoder().encodeToString(java.security.MessageDigest.getInstance("SHA-256").digest("secret2".getBytes("UTF-8"))));
			user.put("owner", "erglobalid=00000000000000000007,ou=people,erglobalid=00000000000000000000,ou=org,dc=com");
			com.ibm.itim.dataservices.ldap.Dao.getInstance().insert("eruid=hana,ou=systemUser,ou=itim,ou=org,dc=com", user);
			get(base.resolve("jsp/logon/logon.jsp"));
			// her console (no group gives her a task), not the sign-on page
			String hers = post(base.resolve("j_security_check"), "hana", "secret2");
			assertTrue(hers.contains("CTGIMU516E") && !hers.contains("j_security_check"), hers);
			get(base.resolve("jsp/logon/logon.jsp"));
			assertTrue(menu(base, post(base.resolve("j_security_check"), "admin", "secret1")).contains(">Configure System</a>"));
			// the console's sign-out button ends the session; the console asks to sign on again
			String right = get(base, frame(get(base, frame(console, "taskbar_area")), "WccRightRegion"));
			Matcher signOff = Pattern.compile("<a href=\"([^\"]*)\" target=\"_top\" title=\"Sign Off\"").matcher(right);
			assertTrue(signOff.find(), right);
			assertTrue(get(base.resolve(signOff.group(1).replace("&amp;", "&"))).contains("j_security_check"));
			assertTrue(get(base.resolve("main")).contains("j_security_check"));
		} finally {
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	private static int signOns() throws Exception {
		try (java.sql.Connection con = com.ibm.itim.util.DBConnectionManager.getConnection();
				java.sql.ResultSet rs = con.createStatement().executeQuery("SELECT COUNT(*) FROM " + com.ibm.itim.util.DBConnectionManager.DBOWNER
						+ ".AUDIT_EVENT WHERE ACTION = 'Authenticate' AND RESULT_SUMMARY = 'SUCCESS'")) {
			rs.next();
			return rs.getInt(1);
		}
	}

	/** The menu (task entries) of the console page. */
	private String menu(URI base, String console) throws Exception {
		return get(base, frame(get(base, frame(get(base, frame(console, "portfolio_canvas_area")), "portfolio_area")), "taskEntriesFrame"));
	}

	/** The source URL of the frame of the name in the page. */
	private static String frame(String html, String name) {
		Matcher m = Pattern.compile("<frame [^>]*name=\"" + name + "\"[^>]*src=\"([^\"]*)\"|<frame [^>]*src=\"([^\"]*)\"[^>]*name=\"" + name + "\"")
				.matcher(html);
		assertTrue(m.find(), name + " in " + html);
		return (m.group(1) != null ? m.group(1) : m.group(2)).replace("&amp;", "&");
	}

	private String get(URI base, String path) throws Exception {
		return get(base.resolve(path));
	}

	private String get(URI uri) throws Exception {
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}

	private String post(URI uri, String user, String password) throws Exception {
		String form = "j_username=" + URLEncoder.encode(user, "UTF-8") + "&j_password=" + URLEncoder.encode(password, "UTF-8");
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(uri).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}
}
