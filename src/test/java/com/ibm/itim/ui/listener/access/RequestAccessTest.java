package com.ibm.itim.ui.listener.access;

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
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.NamingEnumeration;
import javax.naming.directory.Attribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;

/**
 * Through the console's pages as the administrator, from the shipped directory: a manual service (Create Service)
 * whose group Buyers Manage Groups creates with its access defined, and a role that Manage Roles creates and enables as
 * access; for a person (Manage People, the person's menu), Request Access to the group (a new account holding it, made
 * by its work order's Success) and to the role; Manage Access lists both, and Delete takes the group off the account;
 * Request Access lists a group's access of a type whose key holds a comma.
 */
class RequestAccessTest {

	private static final String ORG = "erglobalid=00000000000000000000,ou=org,dc=com";

	private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.";

	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	private URI base;

	@Test
	void requestsGroupAndRoleListsAndDeletesAccess() throws Exception {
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
			// a manual service (Create Service); on it, Manage Groups creates Buyers, its access defined, and Sellers
			post(action(post(action(get(LAUNCH + "service.CreateServiceTaskLauncher")), "row.service_type=0&button.next=Continue")), "data.erservicename=Shop&finish=FINISH");
			String created = post(action(post(action(groups()), "CREATE=Create")), "data.ergroupname=Buyers&data.ergroupid=buyers&data.description=They+buy"
					+ "&id_group_access_define_access_checkbox=on&id_group_access_availability=0&id_group_access_name_field=Buyers&id_group_access_desc_field=Buy+things&id_group_access_wf_approval_combo=0&finish=OK");
			assertTrue(created.contains("The group Buyers was created."), created);
			// Change shows the group's own fields with their values
			String buyers = post(action(groups()), "combobox.criteria=0&group.filter.textentry=Buyers&button.find=Search");
			String change = post(action(get(row(buyers, "Buyers"))), "CHANGE=Change");
			assertTrue(change.contains("value=\"buyers\"") && change.contains("value=\"They buy\""), change);
			post(action(post(action(groups()), "CREATE=Create")), "data.ergroupname=Sellers&data.ergroupid=sellers&finish=OK");
			// Manage Roles creates Auditors and enables its access
			String roles = LAUNCH + "role.ManageOrgRoleTaskLauncher";
			String auditors = post(action(get(roles)), "combobox.criteria=0&search.value=%2A&button.find=Search");
			post(action(post(action(auditors), "create=Create")), "idroletyperadiobuttons=0&data.errolename=Auditors&finish=OK");
			auditors = post(action(get(roles)), "combobox.criteria=0&search.value=Auditors&button.find=Search");
			post(action(post(action(get(row(auditors, "Auditors"))), "bulkRoleEnableAccess=Enable")), "button.ok=Enable");

			// Request Access: the group Buyers, the new account's user ID (its work order's Success makes it); Submit
			String accesses = post(action(menu("MANAGE_USERS-REQUEST_ACCESS")), "combobox.criteria=0&textentry.criteria=Buyers&button.find=Search");
			// each cell under its header: the select link, access name, service, access type and description
			assertTrue(accesses.matches("(?s).*<th>Select</th><th>Access name</th><th>Service</th><th>Access type</th><th>[^<]*</th></tr>"
					+ "<tr class=\"cel1\"><td><a [^>]*>[\u2610\u2611]</a></td><td>(<[^>]*>)*Buyers<.*?</td><td>Shop</td><td>[^<]+</td><td>Buy things</td></tr>.*"), accesses);
			String account = post(action(get(row(accesses, "Buyers"))), "command.continue=Continue");
			String done = post(action(account), "data.eruid=sysadm&PASSWORD=Secret-123&radio_schedule=0&command.request_access_password.submit=Submit");
			assertTrue(done.contains("was submitted"), account + done);
			completeWorkOrder();
			DirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
			assertEquals("buyers", groupOfAccount(ctx, "buyers"));
			closeTask();
			// Request Access: the role Auditors; when: now; Submit
			accesses = post(action(menu("MANAGE_USERS-REQUEST_ACCESS")), "combobox.criteria=0&textentry.criteria=Auditors&button.find=Search");
			String when = post(action(get(row(accesses, "Auditors"))), "command.continue=Continue");
			assertTrue(post(action(when), "radio_schedule=0&command.submit=Submit").contains("was submitted"));
			closeTask();

			String held = menu("MANAGE_USERS-MANAGE_ACCESS");
			assertTrue(held.contains(">Buyers<") && held.contains(">Auditors<"), held);
			String confirm = post(action(get(row(held, "Buyers"))), "command.delete=Delete");
			post(action(confirm), "radio_schedule=0&SUBMIT=Submit");
			completeWorkOrder();
			assertEquals(null, groupOfAccount(ctx, null));
			closeTask();
			held = menu("MANAGE_USERS-MANAGE_ACCESS");
			assertFalse(held.contains(">Buyers<"), held);
			assertTrue(held.contains(">Auditors<"), held);

			// Manage Groups: Shop's groups; tick Sellers, Enable Access, Enable (the access type Application)
			String groups = post(action(groups()), "combobox.criteria=0&group.filter.textentry=Sellers&button.find=Search");
			String enable = post(action(get(row(groups, "Sellers"))), "BULK_ENABLE_GROUP_ACCESS=Enable+Access");
			assertTrue(enable.contains("value=\"Application\""), enable);
			post(action(enable), "button.ok=ENABLE");
			accesses = post(action(menu("MANAGE_USERS-REQUEST_ACCESS")), "combobox.criteria=0&textentry.criteria=Sellers&button.find=Search");
			assertTrue(accesses.contains(">Sellers<"), accesses);
			closeTask();

			// Manage Access Types: the root's menu, Create Access Type Sales,East; the group Traders' access of that type
			Matcher root = Pattern.compile("buildMenu_\\w+\\('\\w+', '/itim/console/([^']+)'").matcher(get(LAUNCH + "system.ManageAccessTypesTaskLauncher"));
			assertTrue(root.find());
			String type = get(root.group(1).replace("&amp;", "&") + "&wclMenuCmd=id_page_system_manage_access_types_create");
			post(action(type), "id_page_system_manage_access_types_access_type_details_key_field=Sales%2CEast&OK_id_page_system_manage_access_types_access_type_details_ok_create=OK");
			Matcher salesEast = Pattern.compile("href=\"/itim/console/([^\"]*)\">Sales,East</a>").matcher(post(action(groups()), "CREATE=Create"));
			assertTrue(salesEast.find());
			post(action(get(salesEast.group(1))), "data.ergroupname=Traders&data.ergroupid=traders&id_group_access_define_access_checkbox=on"
					+ "&id_group_access_availability=0&id_group_access_name_field=Traders&id_group_access_wf_approval_combo=0&finish=OK");
			accesses = post(action(menu("MANAGE_USERS-REQUEST_ACCESS")), "combobox.criteria=0&textentry.criteria=Traders&button.find=Search");
			assertTrue(accesses.contains("<td>Shop</td><td>Sales,East</td>"), accesses);
		} finally {
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/** Manage Groups: the service Shop found and chosen, its groups' search page. */
	private String groups() throws Exception {
		String services = post(action(get(LAUNCH + "security.ManageGroupsTaskLauncher")),
				"textentry.service_info=Shop&id_service_search_by=0&combobox.service_types=0&button.find=Search");
		return post(action(get(row(services, "Shop"))), "command.continue=OK");
	}

	/** The group (ergroupid) of the administrator's account on Shop once it is the one expected (the work order's callback writes it), or after 5 s. */
	private static String groupOfAccount(DirContext ctx, String expected) throws Exception {
		String group = "?"; // not read yet
		for (int i = 0; i < 400 && !java.util.Objects.equals(expected, group); i++, Thread.sleep(50)) {
			NamingEnumeration<SearchResult> r = ctx.search("ou=accounts," + ORG, "(eruid=sysadm)", new SearchControls());
			Attribute a = r.hasMore() ? r.next().getAttributes().get("ergroupid") : null;
			group = a == null ? null : (String) a.get();
		}
		return group;
	}

	/** Success on the manual service's work order in the administrator's to-do list (its callback answers the request). */
	private void completeWorkOrder() throws Exception {
		Pattern workOrder = Pattern.compile("href=\"/itim/console/([^\"]*)\"[^>]*>Manual service work order<");
		// with work orders left by earlier tests the link opens their group: this test's is the one of sysadm
		String page = "";
		for (int i = 0; i < 100 && !page.contains("sysadm"); i++, Thread.sleep(50)) {
			Matcher order = workOrder.matcher(get(LAUNCH + "todo.ViewListTaskLauncher"));
			page = order.find() ? get(order.group(1).replace("&amp;", "&")) : "";
		}
		Matcher mine = Pattern.compile("href=\"/itim/console/([^\"]*)\">sysadm</a>").matcher(page);
		if (mine.find())
			page = get(mine.group(1).replace("&amp;", "&"));
		post(action(page), "text.approval.comments=done&button.success=SUCCESS");
	}

	/** The page of the command of the administrator's person's menu in Manage People. */
	private String menu(String command) throws Exception {
		String people = post(action(get(LAUNCH + "person.ManagePeopleTaskLauncher")),
				"id.combobox.person.criteria=0&id.textentry.person.info=%2A&button.find=Search");
		Matcher m = Pattern.compile(">System Administrator<.*?buildMenu_\\w+\\('\\w+', '/itim/console/([^']+)'").matcher(people);
		assertTrue(m.find(), people);
		assertTrue(get(m.group(1).replace("&amp;", "&") + "&wclMenuCmd=command." + command).contains("Loading"));
		return get(LAUNCH + "ResourceListenerTaskLauncher");
	}

	/** The task done, its Close Task (the canvas's title bar), as the user closes it before opening it again. */
	private void closeTask() throws Exception {
		String page = get("main");
		for (String name : new String[] { "portfolio_canvas_area", "canvas_area", "canvas_titlebar_areas_frame", "canvas_titlebar_frame" }) {
			Matcher m = Pattern.compile("<frame [^>]*name=\"" + name + "\"[^>]*src=\"/itim/console/([^\"]*)\"|<frame [^>]*src=\"/itim/console/([^\"]*)\"[^>]*name=\"" + name + "\"").matcher(page);
			assertTrue(m.find(), name + " in " + page);
			page = get((m.group(1) != null ? m.group(1) : m.group(2)).replace("&amp;", "&"));
		}
		Matcher close = Pattern.compile("href=\"/itim/console/([^\"]*)\"[^>]*><img alt=\"Close Task\"").matcher(page);
		assertTrue(close.find(), page);
		get(close.group(1).replace("&amp;", "&"));
	}

	/** The link that selects the table row of the name. */
	private static String row(String html, String name) {
		Matcher m = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[^<]*</a></td><td>(<[^>]*>)*" + Pattern.quote(name) + "<").matcher(html);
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
