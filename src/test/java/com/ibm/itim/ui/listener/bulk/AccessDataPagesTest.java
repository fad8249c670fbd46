package com.ibm.itim.ui.listener.bulk;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
 * Through the console's pages as the administrator: a manual service's access is enabled, Export Access Data from
 * its row downloads its access data, and Import Access Data of that file with another access name gives the service
 * that name; a role's access data goes out with its access type and comes back with another; Export Access Data closes
 * before any export; a file whose header has a column more is refused.
 */
class AccessDataPagesTest {

	private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.";

	private HttpClient client;

	private URI base;

	@Test
	void exportsAndImportsServiceAccessData() throws Exception {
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
			signOn();
			post(action(post(action(get(LAUNCH + "service.CreateServiceTaskLauncher")), "row.service_type=0&button.next=Continue")),
					"data.erservicename=Mail&finish=FINISH");
			// Enable Access from the service's row (its button rendered once): the access type shown, Enable
			String mail = get(row(services(), "Mail"));
			assertEquals(1, mail.split("name=\"command.MANAGE_SERVICES-BULK_ENABLE_ACCESS\"", -1).length - 1, mail);
			String enable = post(action(mail), "command.MANAGE_SERVICES-BULK_ENABLE_ACCESS=Enable+Access");
			post(action(enable), "id_bulk_enable_service_access_types_label=Application&id_bulk_enable_service_access_copy_description=on&button.ok=Enable");

			// Export Access Data from its row: the task's page in the canvas, Start, Download
			post(action(get(row(services(), "Mail"))), "command.MANAGE_SERVICES-EXPORT_ACCESS_DATA=Export+Access+Data");
			String export = post(action(get(LAUNCH + "ResourceListenerTaskLauncher")), "START=Start");
			String csv = post(action(export), "DOWNLOAD=Download");
			assertTrue(csv.contains("\"Mail\",true,\"Mail\",\"Application\""), csv);

			// Import Access Data from its row: the file with another access name, Upload File, Start
			post(action(get(row(services(), "Mail"))), "command.MANAGE_SERVICES-IMPORT_ACCESS_DATA=Import+Access+Data");
			String upload = upload(action(get(LAUNCH + "ResourceListenerTaskLauncher")), csv.replace(",\"Mail\",\"Application\"",
					",\"Mail access\",\"Application\""));
			assertTrue(post(action(upload), "START=Start").contains("The import is completed."));
			assertTrue(services().contains(">Mail access<"));

			// A role with the access type AccessRole (a new session: the access data tasks are still open)
			signOn();
			post(action(post(action(roles()), "create=Create")), "idroletyperadiobuttons=0&data.errolename=Tellers&finish=OK");
			post(action(post(action(get(row(roles(), "Tellers"))), "bulkRoleEnableAccess=Enable+Access")),
					"id_bulk_enable_role_access_types_label=AccessRole&button.ok=Enable");
			post(action(get(row(roles(), "Tellers"))), "command.MANAGE_ROLES-EXPORT_ACCESS_DATA=Export+Access+Data");
			String roleCsv = post(action(post(action(get(LAUNCH + "ResourceListenerTaskLauncher")), "START=Start")), "DOWNLOAD=Download");
			assertTrue(roleCsv.contains("\"Tellers\",true,\"AccessRole\""), roleCsv);
			post(action(get(row(roles(), "Tellers"))), "command.MANAGE_ROLES-IMPORT_ACCESS_DATA=Import+Access+Data");
			upload = upload(action(get(LAUNCH + "ResourceListenerTaskLauncher")), roleCsv.replace("\"AccessRole\"", "\"Application\""));
			assertTrue(post(action(upload), "START=Start").contains("The import is completed."));
			assertTrue(roles().contains(">Application<"));

			// Export Access Data's Close before any Start closes the task (a new session)
			signOn();
			post(action(get(row(services(), "Mail"))), "command.MANAGE_SERVICES-EXPORT_ACCESS_DATA=Export+Access+Data");
			assertTrue(post(action(get(LAUNCH + "ResourceListenerTaskLauncher")), "CLOSE=Close").contains("Loading"));
			// A services file whose header is a role's with a column more is refused for its header
			post(action(services()), "command.MANAGE_SERVICES-IMPORT_ACCESS_DATA=Import+Access+Data");
			upload = upload(action(get(LAUNCH + "ResourceListenerTaskLauncher")), roleCsv.replaceFirst("ROLE_DN", "ROLE_DN,NOTE"));
			assertTrue(post(action(upload), "START=Start").contains("CTGIMB005E"));
		} finally {
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	private void signOn() throws Exception {
		client = HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NORMAL).build();
		get("main");
		post("j_security_check", "j_username=admin&j_password=secret1");
	}

	/** All the roles found by Manage Organizational Roles. */
	private String roles() throws Exception {
		return post(action(get(LAUNCH + "role.ManageOrgRoleTaskLauncher")), "combobox.criteria=0&search.value=%2A&button.find=Search");
	}

	/** All the services found by Manage Services. */
	private String services() throws Exception {
		return post(action(get(LAUNCH + "service.ManageServicesTaskLauncher")),
				"textentry.service_info=%2A&id_service_search_by=0&combobox.service_types=0&combobox.search.status.option=0&button.find=Search");
	}

	/** The link that selects the table row of the name. */
	private static String row(String html, String name) {
		Matcher m = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:(?!</tr>).)*?>" + Pattern.quote(name) + "<")
				.matcher(html);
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

	/** Posts the file with the page's Upload File button, as a browser's multipart form does. */
	private String upload(String path, String csv) throws Exception {
		String body = "--x\r\nContent-Disposition: form-data; name=\"bulk_import_file_id\"; filename=\"ExportData.csv\"\r\n\r\n" + csv
				+ "\r\n--x\r\nContent-Disposition: form-data; name=\"UPLOAD\"\r\n\r\nUpload File\r\n--x--\r\n";
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).header("Content-Type", "multipart/form-data; boundary=x")
				.POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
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
