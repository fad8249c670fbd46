package com.ibm.itim.ui.listener.group;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Group;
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

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;

/**
 * Through the console's pages as the administrator: Manage Groups (the groups of ITIM Service) creates a group with
 * a member chosen in the account search (its success page's Create another group opens the wizard again), removes the member in View Members and adds it
 * from the name's menu, changes its description and deletes it; the group search (each group's view) and the member's groups show each change.
 */
class GroupCreateTest {

	private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.";

	private static final String ORG = "erglobalid=00000000000000000000,ou=org,dc=com";

	private static final SearchControls SUBTREE = new SearchControls(SearchControls.SUBTREE_SCOPE, 0, 0, null, false, false);

	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	private URI base;

	@Test
	void createsWithMemberChangesDeletesGroup() throws Exception {
		Server server = start();
		try {

			// Create: name and description, the business unit (Search: the business unit picker, Organization chosen,
			// OK), Add (the account search: admin chosen, OK), Next to the members and to their schedule, Finish
			String wizard = post(action(groups()), "CREATE=Create");
			assertTrue(post(action(wizard), "text_name=&finish=OK").contains("CTGIMV314E")); // no name: refused
			wizard = post(action(groups()), "CREATE=Create");
			String fields = "text_name=Auditors&text_description=New&radio_schedule=0&"; // as the browser sends them again
			String units = post(action(post(action(wizard), fields + "id_group_business_unit_search=Search")),
					"combobox.criteria=0&textentry.criteria=%2A&button.find=Search");
			wizard = post(action(get(row(units, "Organization"))), "command.ok=OK");
			assertTrue(wizard.contains("value=\"Organization\""), wizard);
			String accounts = post(action(wizard), fields + "name_add_account=Add");
			accounts = post(action(accounts), "combobox.criteria=1&search.value=admin&button.find=Search");
			wizard = post(action(get(row(accounts, "System Administrator"))), "command.ok=OK");
			assertTrue(wizard.matches("(?s).*<th>User</th><th>User ID</th></tr><tr class=\"cel1\"><td><a [^>]*>[\u2610\u2611]</a></td><td>System Administrator</td><td>admin</td>.*"), wizard);
			wizard = post(action(post(action(wizard), fields + "nextStep=Next")), fields + "nextStep=Next");
			String created = post(action(wizard), fields + "finish=OK");
			assertTrue(created.contains("was created."), created);
			// the success page's link Create another group opens the wizard again
			assertTrue(get(link(created, "Create another group")).contains("name=\"text_name\""));
			// the search shows each group's view: the shipped Administrators' is the administrators' view (3)
			String found = search("*");
			assertTrue(found.matches("(?s).*>Administrators<.*?<td></td><td>System Administrator</td>.*>Auditors<.*?<td>New</td><td>End User</td>.*")
					&& !found.contains("CTGIMU156E"), found);
			// the directory: the group holds the account chosen
			Group auditors = (Group) AbstractITIMManagerFactory.getFactory().getServiceGroupSearch(null).searchItimGroups("Auditors", null).get(0);
			assertEquals(1, auditors.getMembers().size());

			// View Members (the name's menu) finds the member; ticked, Remove, Submit takes it out of the group
			String members = get(menu(search("Auditors"), "Auditors") + "&wclMenuCmd=VIEW_MEMBERS");
			members = post(action(members), "combobox.criteria=0&textentry.criteria=%2A&button.find=Search");
			String remove = post(action(get(row(members, "System Administrator"))), "name_remove=Remove");
			assertTrue(remove.contains("removed from the group <b>Auditors</b>"), remove);
			assertTrue(post(action(remove), "radio_schedule=0&button_submit=Submit").contains("to remove these members from the group"));
			auditors = (Group) AbstractITIMManagerFactory.getFactory().getServiceGroupSearch(null).searchItimGroups("Auditors", null).get(0);
			assertEquals(0, auditors.getMembers().size());
			// the name's menu › Add Members: the account search, admin ticked, OK, Submit puts it back
			String add = get(menu(search("Auditors"), "Auditors") + "&wclMenuCmd=ADD_MEMBERS");
			add = post(action(add), "combobox.criteria=1&search.value=admin&button.find=Search");
			add = post(action(get(row(add, "System Administrator"))), "command.ok=OK");
			assertTrue(post(action(add), "radio_schedule=0&button_submit=Submit").contains("to add these members to the group"));
			assertEquals(1, ((Group) AbstractITIMManagerFactory.getFactory().getServiceGroupSearch(null).searchItimGroups("Auditors", null).get(0)).getMembers().size());

			String change = post(action(get(row(search("Auditors"), "Auditors"))), "CHANGE=Change");
			assertTrue(post(action(change), "text_description=They+audit&idchangegroupviewcombobox=0&OK=OK")
					.contains("The group Auditors was changed."));
			assertTrue(search("Auditors").contains(">They audit<"));

			String confirm = post(action(get(row(search("Auditors"), "Auditors"))), "DELETE=Delete");
			assertTrue(post(action(confirm), "DELETE=Delete").contains("These groups were deleted"));
			assertFalse(search("*").contains(">Auditors<"));
		} finally {
			stop(server);
		}
	}

	/**
	 * A service's groups: Manage Services › a manual service's menu › Manage Groups, Create a group (the shipped
	 * ManualGroup type, defined as an access, refused first with no access name); its menu › View Members lists the service's account holding it, Add (the service's account
	 * search) makes another account a member, the members page lists both, and Remove of one leaves the other unticked; View Members is
	 * its own task, whose Close shows Manage Groups again at the groups found (also once its canvas is loaded again), as Add Members'
	 * does, to which Access Recertification Status's Close goes back; its Change refuses the access name emptied.
	 */
	@Test
	void aServiceGroupShowsItsMembersAndTakesOneMore() throws Exception {
		Server server = start();
		try {
			post(action(post(action(get(LAUNCH + "service.CreateServiceTaskLauncher")), "row.service_type=0&button.next=Continue")), "data.erservicename=Mail&finish=FINISH");
			for (String name : new String[] { "Ann+Lee", "Bob+Ray" })
				post(action(post(action(get(LAUNCH + "person.CreatePersonTaskLauncher")), "listbox.person_types=0")), "data.cn=" + name + "&data.sn=x&submit=OK");
			// the accounts on the service, Ann's holding the group's ID
			DirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
			String service = ctx.search(ORG, "(erservicename=Mail)", SUBTREE).next().getNameInNamespace();
			String[][] accounts = { { "4741", "alee", "Ann Lee", "clerks" }, { "4742", "bray", "Bob Ray", null } };
			for (String[] a : accounts) {
				BasicAttributes attrs = new BasicAttributes(true);
				BasicAttribute oc = new BasicAttribute("objectclass", "erAccountItem");
				oc.add("erManualAccount");
				attrs.put(oc);
				attrs.put("eruid", a[1]);
				attrs.put("erservice", service);
				attrs.put("owner", ctx.search(ORG, "(cn=" + a[2] + ")", SUBTREE).next().getNameInNamespace());
				if (a[3] != null)
					attrs.put("ergroupid", a[3]);
				ctx.createSubcontext("erglobalid=" + a[0] + ",ou=accounts," + ORG, attrs).close();
			}

			String services = post(action(get(LAUNCH + "service.ManageServicesTaskLauncher")), "textentry.service_info=Mail&id_service_search_by=0&combobox.service_types=0&combobox.search.status.option=0&button.find=Search");
			String groups = command(services, "Mail", "command.MANAGE_SERVICES-MANAGE_GROUPS");
			groups = post(action(get(LAUNCH + "ResourceListenerTaskLauncher")), "combobox.criteria=0&group.filter.textentry=&CREATE=Create");
			// defined as an access with no access name: refused on the wizard with the required field's message
			String refused = post(action(groups), "data.ergroupname=Clerks&data.ergroupid=clerks&id_group_access_define_access_checkbox=on"
					+ "&id_group_access_availability=0&id_group_access_name_field=&id_group_access_wf_approval_combo=0&finish=OK");
			assertTrue(refused.contains("CTGIMU566E") && refused.contains("id_group_access_name_field"), refused);
			String created = post(action(refused), "data.ergroupname=Clerks&data.ergroupid=clerks&id_group_access_define_access_checkbox=on"
					+ "&id_group_access_availability=0&id_group_access_name_field=Clerks&id_group_access_wf_approval_combo=0&finish=OK");
			assertTrue(created.contains("The group Clerks was created."), created);
			// its second link goes back to the groups
			groups = post(action(get(link(created, "Return to the list of groups I was working with"))),
					"combobox.criteria=0&group.filter.textentry=Clerks&button.find=Search");
			// View Members opens its own task (Loading..., then the canvas loads it)
			assertTrue(command(groups, "Clerks", "VIEW_MEMBERS").contains("Loading"));
			String members = post(action(get(LAUNCH + "ResourceListenerTaskLauncher")), "combobox.criteria=0&textentry.criteria=%2A&button.find=Search");
			assertTrue(members.contains(">alee<") && !members.contains(">bray<"), members);
			String add = post(action(members), "combobox.criteria=0&textentry.criteria=%2A&id_group_on_service_members_filter_add=Add...");
			add = post(action(add), "id.textentry.account.info=%2A&id.radiogroup.account.criteria=0&button.find=Search");
			members = post(action(get(row(add, "bray"))), "command.ok=OK");
			assertTrue(members.contains(">alee<") && members.contains(">bray<"), members);
			assertEquals("clerks", ctx.getAttributes("erglobalid=4742,ou=accounts," + ORG).get("ergroupid").get());
			// alee ticked, Remove: bray is left, not ticked
			members = post(action(get(row(members, "alee"))), "combobox.criteria=0&textentry.criteria=%2A&id_group_on_service_members_filter_remove=Remove");
			assertTrue(!members.contains(">alee<") && Pattern.compile("\u2610</a></td><td>(?:<[^>]*>)*bray<").matcher(members).find(), members);
			// Close ends that task: the console shows Manage Groups again, at the groups found, whose menu › Access Recertification
			// Status lists the member; its Close goes back to them
			assertTrue(post(action(members), "combobox.criteria=0&textentry.criteria=%2A&command.close=Close").contains("Loading"));
			groups = get(LAUNCH + "ResourceListenerTaskLauncher");
			assertTrue(groups.contains(">Clerks<") && groups.contains("name=\"CREATE\""), groups);
			// the canvas loaded again (a reload) keeps that page and its groups: its menu › Add Members opens the task at the account
			// search, where, the canvas loaded again, the Search of the page shown finds the accounts: alee ticked, OK, it holds the group
			get(LAUNCH + "ResourceListenerTaskLauncher");
			assertTrue(command(groups, "Clerks", "ADD_MEMBERS").contains("Loading"));
			add = get(LAUNCH + "ResourceListenerTaskLauncher");
			get(LAUNCH + "ResourceListenerTaskLauncher");
			add = post(action(add), "id.textentry.account.info=%2A&id.radiogroup.account.criteria=0&button.find=Search");
			members = post(action(get(row(add, "alee"))), "command.ok=OK");
			assertEquals("clerks", ctx.getAttributes("erglobalid=4741,ou=accounts," + ORG).get("ergroupid").get());
			assertTrue(post(action(members), "combobox.criteria=0&textentry.criteria=%2A&command.close=Close").contains("Loading"));
			groups = get(LAUNCH + "ResourceListenerTaskLauncher");
			String status = command(groups, "Clerks", "ACCESS_RECERT_STATUS");
			assertTrue(status.contains(">bray<"), status);
			groups = post(action(status), "command.close=Close");
			assertTrue(groups.contains(">Clerks<"));
			// a group offering no access: its Change defining one with no access name is refused as on Create, nothing changed
			String temps = post(action(post(action(groups), "combobox.criteria=0&group.filter.textentry=&CREATE=Create")),
					"data.ergroupname=Temps&data.ergroupid=temps&id_group_access_availability=0&id_group_access_wf_approval_combo=0&finish=OK");
			groups = post(action(get(link(temps, "Return to the list of groups I was working with"))), "combobox.criteria=0&group.filter.textentry=Temps&button.find=Search");
			String change = post(action(post(action(get(row(groups, "Temps"))), "CHANGE=Change")), "data.ergroupname=Temps&data.ergroupid=temps&data.description=x"
					+ "&id_group_access_define_access_checkbox=on&id_group_access_availability=0&id_group_access_name_field=&id_group_access_wf_approval_combo=0&OK=OK");
			assertTrue(change.contains("CTGIMU566E") && !change.contains("was changed"), change);
			ctx.close();
		} finally {
			stop(server);
		}
	}

	/**
	 * View Members: a removal backed out on its confirmation (Cancel), then Add of another account and Submit adds that
	 * account and keeps the members.
	 */
	@Test
	void aRemovalBackedOutKeepsTheMembersOnAdd() throws Exception {
		Server server = start();
		try {
			DirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
			for (String[] p : new String[][] { { "Bob+Ray", "bray" }, { "Cid+Moe", "cmoe" } }) {
				post(action(post(action(get(LAUNCH + "person.CreatePersonTaskLauncher")), "listbox.person_types=0")), "data.cn=" + p[0] + "&data.sn=x&submit=OK");
				BasicAttributes attrs = new BasicAttributes(true);
				attrs.put("objectclass", "erSystemUser");
				attrs.put("eruid", p[1]);
				attrs.put("owner", ctx.search(ORG, "(cn=" + p[0].replace('+', ' ') + ")", SUBTREE).next().getNameInNamespace());
				attrs.put("erservice", "erglobalid=00000000000000000002,ou=services," + ORG);
				ctx.createSubcontext("eruid=" + p[1] + ",ou=systemUser,ou=itim,ou=org,dc=com", attrs).close();
			}
			ctx.close();
			post(action(post(action(groups()), "CREATE=Create")), "text_name=Auditors&radio_schedule=0&finish=OK");
			for (String[] a : new String[][] { { "admin", "System Administrator" }, { "bray", "Bob Ray" } }) {
				String add = post(action(get(menu(search("Auditors"), "Auditors") + "&wclMenuCmd=ADD_MEMBERS")), "combobox.criteria=1&search.value=" + a[0] + "&button.find=Search");
				post(action(post(action(get(row(add, a[1]))), "command.ok=OK")), "radio_schedule=0&button_submit=Submit");
			}
			String members = post(action(get(menu(search("Auditors"), "Auditors") + "&wclMenuCmd=VIEW_MEMBERS")), "combobox.criteria=0&textentry.criteria=%2A&button.find=Search");
			members = post(action(post(action(get(row(members, "System Administrator"))), "name_remove=Remove")), "radio_schedule=0&button_cancel=Cancel");
			String add = post(action(post(action(members), "combobox.criteria=0&textentry.criteria=%2A&name_add=Add...")), "combobox.criteria=1&search.value=cmoe&button.find=Search");
			post(action(post(action(get(row(add, "Cid Moe"))), "command.ok=OK")), "radio_schedule=0&button_submit=Submit");
			assertEquals(3, ((Group) AbstractITIMManagerFactory.getFactory().getServiceGroupSearch(null).searchItimGroups("Auditors", null).get(0)).getMembers().size());
		} finally {
			stop(server);
		}
	}

	/** The console in Jetty on a new home, signed on as the administrator. */
	private Server start() throws Exception {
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
		base = server.getURI().resolve("/itim/console/");
		get("main");
		post("j_security_check", "j_username=admin&j_password=secret1");
		return server;
	}

	private static void stop(Server server) throws Exception {
		server.stop();
		System.clearProperty("ITIM_DATA");
		PropertiesManager.clear();
	}

	/** The command of the menu of the name's link, as the page renders it: the page it answers. */
	private String command(String html, String name, String command) throws Exception {
		assertTrue(html.contains("true, triggerURL+\"&wclMenuCmd=" + command + "\""), command + " in " + html);
		return get(menu(html, name) + "&wclMenuCmd=" + command);
	}

	/** Manage Groups: ITIM Service found and chosen, its groups' search page. */
	private String groups() throws Exception {
		String services = post(action(get(LAUNCH + "security.ManageGroupsTaskLauncher")),
				"textentry.service_info=ITIM%2A&id_service_search_by=0&combobox.service_types=0&button.find=Search");
		return post(action(get(row(services, "ITIM Service"))), "command.continue=OK");
	}

	/** The search of ITIM Service's groups for the name. */
	private String search(String name) throws Exception {
		return post(action(groups()), "combobox.criteria=0&group.filter.textentry=" + name.replace("*", "%2A") + "&button.find=Search");
	}

	/** The link that selects the table row of the name. */
	private static String row(String html, String name) {
		Matcher m = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:<[^>]*>)*" + Pattern.quote(name) + "<").matcher(html);
		assertTrue(m.find(), name + " in " + html);
		return m.group(1).replace("&amp;", "&");
	}

	/** The link of the menu of the name's link, to which the menu's command is added. */
	private static String menu(String html, String name) {
		Matcher m = Pattern.compile(">" + Pattern.quote(name) + "</a><button [^>]*buildMenu_\\w+\\('\\w+', '/itim/console/([^']+)'").matcher(html);
		assertTrue(m.find(), name + " in " + html);
		return m.group(1).replace("&amp;", "&");
	}

	/** The link of the text. */
	private static String link(String html, String text) {
		Matcher m = Pattern.compile("href=\"/itim/console/([^\"]*)\"[^>]*>" + Pattern.quote(text) + "</a>").matcher(html);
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
