/*
 * Deploys the console web application on an embedded Jetty server over a fresh keystore folder,
 * signs in as admin, and walks the console the way a browser does, fetching each frame's source
 * from the page that holds it. Menu entries are opened by their task ids, and task pages are
 * posted back to their own form actions. The source of canvas_task_frame shows which task the
 * console is running at each step. The helpers share one HttpClient with a cookie store and the
 * base URI, so every call runs in the same signed-in session; base must be set before any helper
 * is called.
 */
package com.ibm.itim.ui.controller;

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
 * The console shell: Manage People and then Manage Groups opened from the menu; Manage People's page, posted
 * afterwards, reaches its own task (its search runs, the console shows Manage People again), and so does Manage
 * Groups' page after it. The canvas's Close Task closes them all, and the console shows Home again. A task's Close shows the
 * page of the task open before it again (About's).
 */
class TaskSwitchTest {

	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	/**
	 * Set once the server has its port; every helper resolves its path against it.
	 */
	private URI base;

	@Test
	void pageOfAnEarlierTaskPostsToItsOwnTask() throws Exception {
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
			String console = post("j_security_check", "j_username=admin&j_password=secret1");
			// The menu is three frames deep: the console frameset, then portfolio_area, then
			// taskEntriesFrame.
			String menu = get(frame(get(frame(get(frame(console, "portfolio_canvas_area")), "portfolio_area")), "taskEntriesFrame"));
			// Each pass opens the first Expand link and searches the new menu again, so the loop
			// ends only when no collapsed group is left.
			for (Matcher expand = Pattern.compile("<a href=\"/itim/console/([^\"]*)\" title=\"Expand\">").matcher(menu); expand.find();
					expand = Pattern.compile("<a href=\"/itim/console/([^\"]*)\" title=\"Expand\">").matcher(menu))
				menu = get(expand.group(1));

			// About, then Manage People, whose Close shows About's page again
			assertTrue(open(menu, "ABOUT").contains("Version:"));
			post(action(open(menu, "MANAGE_PEOPLE")), "command.close=Close");
			assertTrue(get(canvasTask()).contains("Version:"));

			String people = open(menu, "MANAGE_PEOPLE");
			// Both tasks stay open, and people still holds Manage People's page, whose form action
			// is posted below after Manage Groups was opened.
			String groups = open(menu, "SET_SYSTEM_SECURITY-MANAGE_GROUPS");
			assertTrue(groups.contains("textentry.service_info"), groups);
			// Searching for * is expected to find exactly one person, System Administrator.
			String found = post(action(people), "id.combobox.person.criteria=0&id.textentry.person.info=%2A&button.find=Search");
			assertTrue(found.contains("1 results found") && found.contains("System Administrator"), found);
			// After that post the canvas runs Manage People again, not Manage Groups, which was
			// opened last.
			assertTrue(canvasTask().contains("person.ManagePeopleTaskLauncher"));
			// The Manage Groups service search is sent with empty text; the check needs only the
			// line with the result count.
			String services = post(action(groups), "textentry.service_info=&id_service_search_by=0&combobox.service_types=0&button.find=Search");
			assertTrue(services.contains("results found"), services);
			assertTrue(canvasTask().contains("security.ManageGroupsTaskLauncher"));

			// the canvas's Close Task closes each of the four tasks; with none left the console shows Home again
			for (int i = 0; i < 4; i++) {
				// The canvas and its title bar are read again on each pass, because closing a task
				// changes which task the frames show.
				String canvas = get(frame(get(frame(get("main"), "portfolio_canvas_area")), "canvas_area"));
				Matcher close = Pattern.compile("href=\"/itim/console/([^\"]*)\"[^>]*><img alt=\"Close Task\"")
						.matcher(get(frame(get(frame(canvas, "canvas_titlebar_areas_frame")), "canvas_titlebar_frame")));
				assertTrue(close.find());
				get(close.group(1).replace("&amp;", "&"));
			}
			assertTrue(canvasTask().contains("UserHomeTaskLauncher"));
		} finally {
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/** Clicks the menu entry of the task, then answers the page the console's canvas shows. */
	private String open(String menu, String taskId) throws Exception {
		// Matches a menu link of class lnk1 whose taskid attribute equals taskId; the id goes into
		// the pattern unquoted, so ids passed here hold no regex characters.
		Matcher entry = Pattern.compile("<a class=\"lnk1\" href=\"/itim/console/([^\"]*)\"[^>]*taskid=\"" + taskId + "\"").matcher(menu);
		assertTrue(entry.find(), taskId + " in " + menu);
		get(entry.group(1));
		return get(canvasTask());
	}

	/** The source of the console canvas's task frame. */
	private String canvasTask() throws Exception {
		return frame(get(frame(get(frame(get("main"), "portfolio_canvas_area")), "canvas_area")), "canvas_task_frame");
	}

	/**
	 * The two alternatives accept name before src or after it, and group 1 or group 2 holds the
	 * src found; for src="/itim/console/x?a=1&amp;b=2" the result is x?a=1&b=2, a path base can
	 * resolve.
	 */
	private static String frame(String html, String name) {
		Matcher m = Pattern.compile("<frame [^>]*name=\"" + name + "\"[^>]*src=\"([^\"]*)\"|<frame [^>]*src=\"([^\"]*)\"[^>]*name=\"" + name + "\"")
				.matcher(html);
		assertTrue(m.find(), name + " in " + html);
		return (m.group(1) != null ? m.group(1) : m.group(2)).replace("&amp;", "&").replaceFirst("^/itim/console/", "");
	}

	/**
	 * Returns the first form's action with the context prefix removed and &amp; turned back into
	 * &.
	 */
	private static String action(String html) {
		Matcher m = Pattern.compile("<form [^>]*action=\"/itim/console/([^\"]*)\"").matcher(html);
		assertTrue(m.find(), html);
		return m.group(1).replace("&amp;", "&");
	}

	/**
	 * Fails the test, with the body as the message, unless the final status after redirects is
	 * 200.
	 */
	private String get(String path) throws Exception {
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}

	/**
	 * Works like get but posts the form as URL-encoded.
	 */
	private String post(String path, String form) throws Exception {
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}
}
