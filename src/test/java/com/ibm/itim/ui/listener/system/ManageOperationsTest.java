/*
 * Drives the console web application inside an embedded Jetty server on a loopback port, signing
 * on as admin and walking the Manage Operations task through plain HTTP requests. One HttpClient
 * with a cookie manager carries the session from step to step. The field base, set once the server
 * has started, is the root every relative path resolves against. The helpers option, row and
 * action pull values and form targets out of returned HTML with regular expressions, while get and
 * post fail on any status but 200. The steps depend on order, since each post goes to the form
 * action of the page the previous step returned.
 */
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
 * Through the console's pages as the administrator: Manage Operations at the Person entity type, Add an
 * operation (a second one of the same name is refused), Define Operation's designer link answers its JNLP file, OK
 * lists the operation; Delete takes it out.
 */
class ManageOperationsTest {

	/**
	 * Id suffixes appended to posted names: the list view's buttons are named with VIEW, the Add
	 * form's name field with ADD.
	 */
	private static final String VIEW = "[define_operations_view_id]";
	private static final String ADD = "[add.operation.view.id]";

	/**
	 * Shared by every request here; its cookie manager keeps the session cookie from the logon,
	 * and redirects are followed so get and post return the final page.
	 */
	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	/**
	 * Console root under the running server, assigned only after start, so get and post cannot be
	 * used before that.
	 */
	private URI base;

	@Test
	void addDefineAndDeleteAnOperation() throws Exception {
		// A fresh data directory with an empty keystore folder; ITIM_DATA points the properties at
		// it, and clear drops properties cached earlier in the JVM before the keystore is made
		// from the enrole properties.
		Path home = Files.createTempDirectory("itim");
		Files.createDirectories(home.resolve("data/keystore"));
		System.setProperty("ITIM_DATA", home.resolve("data").toString());
		PropertiesManager.clear();
		EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
		// Port 0 lets the operating system pick a free port, which server.getURI reports later.
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		// Serves the web app from its source folder; the initializer list, instance manager and
		// starter bean let Jasper compile the JSPs, and parent loader priority makes classes load
		// from the surrounding class path first.
		WebAppContext webapp = new WebAppContext("001_ibm/src/main/webapp", "/itim/console");
		webapp.setParentLoaderPriority(true);
		webapp.setAttribute("org.eclipse.jetty.containerInitializers", Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		webapp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
		webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
		server.setHandler(webapp);
		server.start();
		// The finally block stops the server and clears the property and cached properties even
		// when an assertion fails.
		try {
			base = server.getURI().resolve("/itim/console/");
			get("main");
			post("j_security_check", "j_username=admin&j_password=secret1");

			// The launcher opens the operations list, which must already hold sharedAccessBulkLoad
			// before any filter is applied.
			String list = get("action/load/com.ibm.itim.ui.tasklauncher.system.ManageOperationsTaskLauncher");
			assertTrue(list.contains(">sharedAccessBulkLoad<"), list);
			// Filters on level 1 and the Person entity type; option reads Person's numeric value
			// from the returned list instead of fixing it.
			list = post(action(list), "id_filter_level=1&id_filter_entity_type=" + option(list, "Person") + "&button_filter=Filter");
			String add = post(action(list), "button_add" + VIEW + "=Add");
			// Naming the operation sendBadge and pressing OK leads to the Define Operation page,
			// whose designer link is matched next.
			String define = post(action(add), "id.operation.name" + ADD + "=sendBadge&id.level.radio.buttons=1&OK=OK");
			// The href is HTML-escaped, so the captured path has its &amp; turned back into &
			// before it is resolved.
			Matcher jnlp = Pattern.compile("href=\"/itim/console/(jnlp/DefineOperationJnlp[^\"]*)\"").matcher(define);
			assertTrue(jnlp.find(), define);
			HttpResponse<String> file = client.send(HttpRequest.newBuilder(base.resolve(jnlp.group(1).replace("&amp;", "&"))).build(),
					HttpResponse.BodyHandlers.ofString());
			// startsWith allows parameters such as a charset after the JNLP media type.
			assertTrue(file.headers().firstValue("Content-Type").get().startsWith("application/x-java-jnlp-file"), file.body());
			// OK without a design saved is refused on the page (the view's designer check), then the process the designer
			// keeps in the session (its servlet's saveInSession) is saved
			define = post(action(define), "OK_button.ok[define_operation_view_id]=OK");
			assertTrue(define.contains("CTGIMU303E"), define);
			// The upload the designer would make: the ProcessDefinition serialized to bytes, those
			// bytes Base64-encoded, and that String serialized again as the posted body.
			java.io.ByteArrayOutputStream pd = new java.io.ByteArrayOutputStream(), call = new java.io.ByteArrayOutputStream();
			try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(pd)) {
				out.writeObject(com.ibm.itim.workflow.definition.ProcessDefinition.create("sendBadge"));
			}
			try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(call)) {
				out.writeObject(java.util.Base64.getEncoder().encodeToString(pd.toByteArray()));
			}
			// saveInSession under this name keeps the process in the session, so the second OK
			// finds a design and returns to the list.
			client.send(HttpRequest.newBuilder(base.resolve("applet/wfdesigner?command=saveInSession&name=operation_session_cache_nameprocessDefinitionName"))
					.POST(HttpRequest.BodyPublishers.ofByteArray(call.toByteArray())).build(), HttpResponse.BodyHandlers.discarding());
			list = post(action(define), "OK_button.ok[define_operation_view_id]=OK");
			assertTrue(list.contains(">sendBadge<"), list);

			// Adding sendBadge a second time must come back with CTGIMU930E instead of a second
			// row.
			add = post(action(list), "button_add" + VIEW + "=Add");
			assertTrue(post(action(add), "id.operation.name" + ADD + "=sendBadge&id.level.radio.buttons=1&OK=OK").contains("CTGIMU930E"));
			// The task is launched and filtered again because the last page is the refused form;
			// option still reads Person from the list of the earlier OK.
			list = post(action(get("action/load/com.ibm.itim.ui.tasklauncher.system.ManageOperationsTaskLauncher")),
					"id_filter_level=1&id_filter_entity_type=" + option(list, "Person") + "&button_filter=Filter");
			// row gives the box link of the sendBadge row; fetching it selects the row, and Delete
			// is posted to the form of that page.
			list = post(action(get(row(list, "sendBadge"))), "button_delete" + VIEW + "=Delete");
			assertFalse(list.contains(">sendBadge<"), list);
		} finally {
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/** The value of the option of the text. */
	private static String option(String html, String text) {
		// text is put into the pattern unquoted, so a regex character in it acts as syntax; the
		// value must be all digits, for example value="3" before >Person< yields 3.
		Matcher m = Pattern.compile("<option value=\"(\\d+)\"[^>]*>" + text + "<").matcher(html);
		assertTrue(m.find(), text + " in " + html);
		return m.group(1);
	}

	/** The link that selects the table row of the name (a link or not). */
	private static String row(String html, String name) {
		// Matches the box link in the cell before the name, skipping any tags that wrap the name
		// such as a link; the name is quoted to match literally, and the first match found wins.
		Matcher m = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:<[^>]*>)*" + Pattern.quote(name) + "<").matcher(html);
		assertTrue(m.find(), name + " in " + html);
		return m.group(1).replace("&amp;", "&");
	}

	/** The action of the page's first form. */
	private static String action(String html) {
		// Only the first form on the page counts; its action is cut to the part after
		// /itim/console/ and unescaped so base.resolve takes it.
		Matcher m = Pattern.compile("<form [^>]*action=\"/itim/console/([^\"]*)\"").matcher(html);
		assertTrue(m.find(), html);
		return m.group(1).replace("&amp;", "&");
	}

	/**
	 * The body goes into the failure message, so a non-200 page shows what the server returned.
	 */
	private String get(String path) throws Exception {
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}

	/**
	 * The form string must already be URL-encoded, since it is sent as given.
	 */
	private String post(String path, String form) throws Exception {
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}
}
