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
 * Through the console's pages as the administrator: Manage Ownership Types refuses an empty key or one with a bare
 * delimiter on its page (the form's check, before the listener) and creates an ownership type and, with
 * Personal clicked, an account category; the list shows both, also when the task is opened again; Delete of the two
 * rows leaves the shipped Individual type alone.
 */
class OwnershipTypePagesTest {

	private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.system.ManageOwnershipTypesTaskLauncher";
	private static final String DETAILS = "id_page_system_manage_ownership_types_ownership_type_details_";

	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	private URI base;

	@Test
	void createsListsAndDeletesTypesAndCategories() throws Exception {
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

			String details = post(action(get(LAUNCH)), "id_page_system_manage_ownership_types_create=Create");
			// an empty key is refused on the page (the view's required validator), a key with a bare ":" too (its key validator)
			String refused = post(action(details), DETAILS + "key_field=&" + DETAILS + "description_field=Team&OK_" + DETAILS + "ok_create=OK");
			assertTrue(refused.contains("CTGIMU566E") && refused.contains(DETAILS + "key_field\""), refused);
			refused = post(action(refused), DETAILS + "key_field=a%3Ab&" + DETAILS + "description_field=Team&OK_" + DETAILS + "ok_create=OK");
			assertTrue(refused.contains("CTGIMV845E") && !refused.contains("CTGIMU566E"), refused);
			String list = post(action(refused), DETAILS + "key_field=Shared&" + DETAILS + "description_field=Team&OK_" + DETAILS + "ok_create=OK");
			assertTrue(list.contains("The ownership type Shared was created."), list);

			// Personal: its click sends the form to the check box's listener, which shows the category key
			details = post(action(list), "id_page_system_manage_ownership_types_create=Create");
			Matcher click = Pattern.compile("onclick=\"this.form.action='/itim/console/([^']*)'").matcher(details);
			assertTrue(click.find(), details);
			details = post(click.group(1).replace("&amp;", "&"), DETAILS + "id_is_account_cat=on&" + DETAILS + "id_is_account_cat_xtra=empty");
			assertTrue(details.contains("Account category key") && !details.contains(DETAILS + "key_field\""), details);
			list = post(action(details), DETAILS + "id_is_account_cat=on&" + DETAILS + "id_is_account_cat_xtra=empty&" + DETAILS
					+ "key_field2=Admin&" + DETAILS + "description_field=Admins&OK_" + DETAILS + "ok_create=OK");
			assertTrue(list.contains("The account category Admin was created."), list);

			list = get(LAUNCH);
			assertTrue(list.contains(">Shared<") && list.contains(">Personal</td><td>Admins</td><td>Admin<"), list);
			list = get(row(list, "Shared"));
			String confirm = post(action(get(row(list, "Personal"))), "id_page_system_manage_ownership_types_delete=Delete");
			assertTrue(post(action(confirm), "DELETE=Delete").contains("were deleted"));
			list = get(LAUNCH);
			assertFalse(list.contains(">Shared<") || list.contains(">Admin<"), list);
			assertTrue(list.contains(">Individual<"), list);
		} finally {
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/** The link that selects the table row of the text (its name, or its label). */
	private static String row(String html, String text) {
		Matcher m = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:[^<]*</td><td>)?(?:<[^>]*>)*" + Pattern.quote(text) + "<").matcher(html);
		assertTrue(m.find(), text + " in " + html);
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
