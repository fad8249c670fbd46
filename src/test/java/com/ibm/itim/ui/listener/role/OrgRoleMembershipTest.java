package com.ibm.itim.ui.listener.role;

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

import javax.naming.directory.Attribute;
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
 * Through the console's pages as the administrator: a role is made in the unit chosen in the business unit picker,
 * one with a member added in Create Role's membership step;
 * a role's name menu adds a person to it with a value of the role's
 * assignment attribute, View Members finds and
 * removes the person, Manage Child Roles adds a child role and lists it, and Enable Access enables the role's access
 * as common access of the type chosen in the tree; a dynamic role is made with its filter, which Change shows and
 * changes; deleted, it is taken from its member; the pages show each change.
 */
class OrgRoleMembershipTest {

	private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.";

	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	private URI base;

	@Test
	void addsRemovesMembersAndChildRolesEnablesAccess() throws Exception {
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
			post(action(post(action(get(LAUNCH + "person.CreatePersonTaskLauncher")), "listbox.person_types=0")), "data.cn=Ann+Lee&data.sn=Lee&submit=OK");
			post(action(post(action(get(LAUNCH + "person.CreatePersonTaskLauncher")), "listbox.person_types=0")), "data.cn=Cy+Ode&data.sn=Ode&data.title=clerk&submit=OK");
			// Auditors with the assignment attributes "location" and "badge" (Next shows the attribute step: Add, Add, OK),
			// which Change shows again
			String fields = "idroletyperadiobuttons=0&data.errolename=Auditors&data.description=New&";
			assertTrue(post(action(post(action(roles()), "create=Create")), "idroletyperadiobuttons=0&data.errolename=&finish=OK").contains("CTGIMV314E")); // no name
			String wizard = post(action(post(action(roles()), "create=Create")), fields + "idattributename=location&idattributeaddbutton=Add");
			assertFalse(wizard.contains("idattributeaddbutton"), wizard); // Add is offered while its step is shown
			wizard = post(action(wizard), fields + "nextStep=Next");
			wizard = post(action(wizard), fields + "idattributename=badge&idattributeaddbutton=Add");
			post(action(wizard), fields + "finish=OK");
			String change = post(action(get(row(roles(), "Auditors"))), "change=Change");
			assertTrue(change.contains(">location<") && change.contains(">badge<"), change);
			// Buyers in the organization Sales (the business unit picker: Search, Sales ticked, OK)
			Matcher tree = Pattern.compile("buildMenu_\\w+\\('\\w+', '/itim/console/([^']+)'").matcher(get(LAUNCH + "container.ManageOrgStructureTaskLauncher"));
			assertTrue(tree.find());
			post(action(get(tree.group(1).replace("&amp;", "&") + "&wclMenuCmd=loadCreateOrg")), "data.o=Sales&OK_create=OK");
			String buyers = "idroletyperadiobuttons=0&data.errolename=Buyers&data.description=New&";
			String units = post(action(post(action(roles()), "create=Create")), buyers + "idrolebusinessunitsearchbutton=Search");
			units = post(action(units), "combobox.criteria=0&textentry.criteria=Sales&button.find=Search");
			post(action(post(action(get(row(units, "Sales"))), "command.ok=OK")), buyers + "finish=OK");
			assertTrue(roles().matches("(?s).*>Buyers<.*>Sales<.*"));
			// Readers with Ann as its member from the start: Next, Next, Add (the person search), Ann ticked, OK; Next, OK
			String readers = "idroletyperadiobuttons=0&data.errolename=Readers&";
			wizard = post(action(post(action(post(action(roles()), "create=Create")), readers + "nextStep=Next")), readers + "nextStep=Next");
			String people = post(action(post(action(wizard), readers + "name_add_person=Add")),
					"id.combobox.person.criteria=0&id.textentry.person.info=Ann%2A&button.find=Search");
			wizard = post(action(get(row(people, "Ann Lee"))), "command.ok=OK");
			assertTrue(wizard.contains(">Ann Lee<"), wizard);
			wizard = post(action(wizard), readers + "nextStep=Next");
			assertTrue(post(action(wizard), readers + "radio_schedule=0&finish=OK").contains("The membership was changed"));
			assertTrue(post(action(get(menu(roles(), "Readers", "viewMembers"))), "ID_PERSON_ROLE_TYPE_MODEL=0&id.textentry.person.info=%2A&button.find=Search")
					.contains(">Ann Lee<"));

			// the name's menu: Add Members (the person search), Ann ticked, OK; her location (the attribute's link, Boston
			// added, OK), Continue, Submit
			people = post(action(get(menu(roles(), "addMembers"))), "id.combobox.person.criteria=0&id.textentry.person.info=Ann%2A&button.find=Search");
			String values = post(action(get(row(people, "Ann Lee"))), "command.ok=OK");
			Matcher attribute = Pattern.compile("href=\"/itim/console/([^\"]*)\"[^>]*>location<").matcher(values);
			assertTrue(attribute.find(), values);
			String location = post(action(get(attribute.group(1).replace("&amp;", "&"))),
					"multiple.data.assignmentattr_TEXT=Boston&multiple.data.assignmentattr_TEXT_ADD=Add");
			values = post(action(location), "OK_id_role_assignment_attribute_details_static_save=OK");
			assertTrue(values.contains(">Boston<"), values);
			String confirm = post(action(values), "id_role_assignment_value_continue=Continue");
			assertTrue(post(action(confirm), "radio_schedule=0&SUBMIT=Submit").contains("change the assignment attribute values of the role"));
			// View Members finds her; ticked, Set Attributes shows her location kept; Remove, Submit takes her out, as the members shown again
			// by the success page's link tell
			String members = post(action(get(menu(roles(), "viewMembers"))), "ID_PERSON_ROLE_TYPE_MODEL=0&id.textentry.person.info=%2A&button.find=Search");
			values = post(action(get(row(members, "Ann Lee"))), "ID_PERSON_ROLE_TYPE_MODEL=0&name_attributes=Set");
			assertTrue(values.contains(">Boston<"), values);
			members = post(action(get(menu(roles(), "viewMembers"))), "ID_PERSON_ROLE_TYPE_MODEL=0&id.textentry.person.info=%2A&button.find=Search");
			confirm = post(action(get(row(members, "Ann Lee"))), "ID_PERSON_ROLE_TYPE_MODEL=0&name_remove=Remove");
			String removed = post(action(confirm), "radio_schedule=0&SUBMIT=Submit");
			assertTrue(removed.contains("to remove these members from the role"), removed);
			// the success page's "View the members of the role" opens them again (its Remove is in the results table)
			Matcher view = Pattern.compile("href=\"/itim/console/([^\"]*)\"[^>]*>View the members of the role<").matcher(removed);
			assertTrue(view.find(), removed);
			members = post(action(get(view.group(1).replace("&amp;", "&"))), "ID_PERSON_ROLE_TYPE_MODEL=0&id.textentry.person.info=%2A&button.find=Search");
			assertFalse(members.contains(">Ann Lee<"), members);

			// Manage Child Roles: Add (the role search), Buyers ticked, OK, Submit; the page lists it
			String children = get(menu(roles(), "manageChildRoles"));
			String found = post(action(post(action(children), "ID_PERSON_ROLE_TYPE_MODEL=1&ID_ROLE_MEMBER_ADD_BUTTON=Add")),
					"combobox.criteria=0&search.value=Buy%2A&button.find=Search");
			confirm = post(action(get(row(found, "Buyers"))), "command.ok=OK");
			assertTrue(post(action(confirm), "radio_schedule=0&button_submit=Submit").contains("to add these child roles to the role"));
			assertTrue(get(menu(roles(), "manageChildRoles")).contains(">Buyers<"));

			// Enable Access of Auditors: Application chosen in the tree, as common access
			String enable = post(action(get(row(roles(), "Auditors"))), "bulkRoleEnableAccess=Enable+Access");
			Matcher type = Pattern.compile("<a class=\"lnk1\" href=\"/itim/console/([^\"]*)\">(?:<[^>]*>)*Application<").matcher(enable);
			assertTrue(type.find(), enable);
			enable = get(type.group(1).replace("&amp;", "&"));
			assertTrue(enable.contains("value=\"Application\""), enable);
			post(action(enable), "id_bulk_enable_role_access_enable_as_common=on&button.ok=ENABLE");
			assertTrue(roles().matches("(?s).*>Auditors<.*Common access enabled.*Application.*"));

			// a dynamic role Clerks of the filter (title=clerk): its process makes Cy a member; Change shows the filter, OK
			// writes a new one and Cy is no member then
			String dynamic = post(action(post(action(roles()), "create=Create")), "idroletyperadiobuttons=1");
			assertTrue(post(action(dynamic), "idroletyperadiobuttons=1&idorgroledefination=%28title%3Dclerk%29&data.errolename=Clerks&finish=OK")
					.contains("dynamic role Clerks was submitted"));
			assertTrue(clerks(">Cy Ode<").contains(">Cy Ode<"));
			change = post(action(get(row(roles(), "Clerks"))), "change=Change");
			assertTrue(change.contains("(title=clerk)"), change);
			post(action(change), "idorgroledefination=%28title%3Dmanager%29&idorgrolescope=0&OK_SUBMIT_NOW=OK");
			assertTrue(post(action(get(row(roles(), "Clerks"))), "change=Change").contains("(title=manager)"));
			assertTrue(clerks("No match was found").contains("No match was found"));

			// Clerks of (title=clerk) again makes Cy a member; Delete (ticked, Delete, Delete) starts its process, which
			// takes it from him, and his Manage Access (the name's menu in Manage People) lists his accesses
			post(action(post(action(get(row(roles(), "Clerks"))), "change=Change")), "idorgroledefination=%28title%3Dclerk%29&idorgrolescope=0&OK_SUBMIT_NOW=OK");
			assertTrue(clerks(">Cy Ode<").contains(">Cy Ode<"));
			confirm = post(action(get(row(roles(), "Clerks"))), "delete=Delete");
			assertTrue(post(action(confirm), "radio_schedule=0&button_submit=Delete").contains("These roles were deleted"));
			DirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
			Attribute memberOf = null;
			for (int i = 0; i < 50 && (i == 0 || memberOf != null); i++, Thread.sleep(100))
				memberOf = ctx.search("dc=com", "(cn=Cy Ode)", new SearchControls(SearchControls.SUBTREE_SCOPE, 0, 0, null, false, false))
						.next().getAttributes().get("erroles");
			assertEquals(null, memberOf);
			people = post(action(get(LAUNCH + "person.ManagePeopleTaskLauncher")), "id.combobox.person.criteria=0&id.textentry.person.info=Cy%2A&button.find=Search");
			assertTrue(get(menu(people, "Cy Ode", "command.MANAGE_USERS-MANAGE_ACCESS")).contains("Loading"));
			String access = get(LAUNCH + "ResourceListenerTaskLauncher");
			assertTrue(access.contains("command.delete") && !access.contains("CTGIMU556E"), access);
		} finally {
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/** Manage Organizational Roles' search of every role. */
	private String roles() throws Exception {
		return post(action(get(LAUNCH + "role.ManageOrgRoleTaskLauncher")), "combobox.criteria=0&search.value=%2A&button.find=Search");
	}

	/** View Members of Clerks once it shows the text: its dynamic role process runs apart from the page. */
	private String clerks(String text) throws Exception {
		String members = "";
		for (int i = 0; i < 50 && !members.contains(text); i++, Thread.sleep(100))
			members = post(action(get(menu(roles(), "Clerks", "viewMembers"))), "ID_PERSON_ROLE_TYPE_MODEL=0&id.textentry.person.info=%2A&button.find=Search");
		return members;
	}

	/** The link of the command in the name menu of Auditors. */
	private static String menu(String html, String command) {
		return menu(html, "Auditors", command);
	}

	private static String menu(String html, String name, String command) {
		Matcher m = Pattern.compile(">" + name + "<.*?buildMenu_\\w+\\('\\w+', '([^']+)'", Pattern.DOTALL).matcher(html);
		assertTrue(m.find(), html);
		return m.group(1).replace("&amp;", "&") + "&wclMenuCmd=" + command;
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
