package com.ibm.itim.ui.tasklauncher.person;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.util.EJBFactory;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.workflow.admin.ejb.ProcessManagerHome;
import com.ibm.itim.workflow.model.type.ProcessData;
import com.ibm.itim.workflow.model.type.WorkflowRequester;

import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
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
 * Through the console's pages as the administrator: Create Person refuses a person without a last name and
 * makes two (the second's manager chosen with the form's Search); Manage People finds both (its Advanced Search by two
 * attributes one, by status the suspended one, by an organization below the root its people); one is changed (her manager chosen in
 * the form's people picker, whose name link opens the person's details; her last name emptied refused), suspended,
 * restored, transferred to a new organization, recertified (Recertify of her name's menu runs a recertification policy)
 * and deleted, each through the command's page, and the people search shows each change (and View All Requests each
 * request, named by its type; opening on the administrator's own, All users also another account's); the results' select-all selects every row.
 */
class ManagePeopleTaskLauncherTest {

	private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.";

	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	private URI base;

	@Test
	void createsFindsChangesSuspendsRestoresTransfersDeletesPeople() throws Exception {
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

			// Create Person: the type page, then the person's form; without the last name it is refused
			String form = post(action(get(LAUNCH + "person.CreatePersonTaskLauncher")), "listbox.person_types=0");
			String refused = post(action(form), "data.cn=Ann+Lee&data.sn=&submit=OK");
			assertTrue(refused.contains("CTGIMV314E"), refused);
			String created = post(action(refused), "data.cn=Ann+Lee&data.sn=Lee&submit=OK");
			assertTrue(created.contains("person Ann Lee"), created);
			// Bob's manager: the field's Search (the form sent naming it) opens the people picker, Ann chosen, OK shows her
			form = post(action(get(LAUNCH + "person.CreatePersonTaskLauncher")), "listbox.person_types=0");
			String picker = post(action(form), "data.cn=Bob+Ray&data.sn=Ray&data.manager_FIND=Search");
			picker = post(action(picker), "textentry.criteria=Ann%2A&button.find=Search");
			assertFalse(picker.contains("Select all"), picker); // one manager: no select-all
			form = post(action(get(row(picker, "Ann Lee"))), "command.ok=OK");
			assertTrue(form.contains("<td>Manager</td><td>Ann Lee"), form);
			post(action(form), "data.cn=Bob+Ray&data.sn=Ray&submit=OK");

			String found = search("*");
			assertTrue(found.contains(">Ann Lee<") && found.contains(">Bob Ray<"), found);
			// the header's select-all box selects every row (Suspend, for many people, enabled; Change, for one, not), then none
			String all = get(selectAll(found));
			assertTrue(all.contains("title=\"Deselect all\">\u2611<") && !all.contains(">\u2610</a></td>")
					&& !all.contains("disabled=\"disabled\" id=\"command.MANAGE_PEOPLE-SUSPEND_PERSON\"")
					&& all.contains("disabled=\"disabled\" id=\"command.MANAGE_PEOPLE-CHANGE_PERSON\""), all);
			assertFalse(get(selectAll(all)).contains("\u2611"));

			// her manager: the field's Search opens the people picker, Bob chosen, OK writes him into the form
			String change = command("MANAGE_PEOPLE-CHANGE_PERSON");
			String people = post(action(change), "data.cn=Ann+Lee&data.sn=Lee&data.mail=ann%40example.com&data.manager_FIND=Search");
			people = post(action(people), "textentry.criteria=Bob%2A&button.find=Search");
			// a found person's name link opens her details, whose Close returns to the picker
			Matcher bob = Pattern.compile("href=\"/itim/console/([^\"]*)\"[^>]*>Bob Ray</a>").matcher(people);
			assertTrue(bob.find(), people);
			String details = post(bob.group(1).replace("&amp;", "&"), "textentry.criteria=Bob%2A");
			assertTrue(details.contains("Person Details") && details.contains("value=\"Bob Ray\""), details);
			people = post(action(details), "button.close=Close");
			change = post(action(get(row(people, "Bob Ray"))), "command.ok=OK");
			assertTrue(change.contains("value=\"Bob Ray\"") && change.contains("value=\"ann@example.com\""), change);
			// the last name emptied: refused on the page, as Create refuses it
			change = post(action(change), "data.cn=Ann+Lee&data.sn=&data.mail=ann%40example.com&OK_=OK");
			assertTrue(change.contains("CTGIMV314E") && !change.contains("was submitted"), change);
			post(action(change), "data.cn=Ann+Lee&data.sn=Lee&data.mail=ann%40example.com&OK_=OK");
			assertTrue(search("Ann*").contains(">ann@example.com<"));
			// Advanced Search: two attributes, one of which both people match
			String advanced = post(action(search("*")), "link.advanced=Advanced+Search");
			found = post(action(advanced), "data.cn=%2Aa%2A&data.mail=ann%40example.com&button.advanced_person_search.search=Search");
			assertTrue(found.contains(">Ann Lee<") && !found.contains(">Bob Ray<"), found);
			DirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
			SearchControls subtree = new SearchControls(SearchControls.SUBTREE_SCOPE, 0, 0, null, false, false);
			assertEquals(ctx.search("dc=com", "(cn=Bob Ray)", subtree).next().getNameInNamespace(),
					ctx.search("dc=com", "(cn=Ann Lee)", subtree).next().getAttributes().get("manager").get());

			post(action(command("MANAGE_PEOPLE-SUSPEND_PERSON")), "radio_schedule=0&SUBMIT=Suspend");
			assertTrue(search("Ann*").contains(">Inactive<"));
			// the advanced search's status: the suspended people only
			found = post(action(post(action(search("*")), "link.advanced=Advanced+Search")),
					"data.cn=%2A&data.mail=&combobox.advanced_person_search.status=2&button.advanced_person_search.search=Search");
			assertTrue(found.contains(">Ann Lee<") && !found.contains(">Bob Ray<"), found);
			post(action(command("MANAGE_PEOPLE-RESTORE_PERSON")), "radio_schedule=0&OK_SCHEDULE=OK");
			assertTrue(search("Ann*").contains(">Active<"));

			// a new organization (Manage Organization Structure, the root's menu), then Transfer into it
			Matcher menu = Pattern.compile("buildMenu_\\w+\\('\\w+', '([^']+)'").matcher(get(LAUNCH + "container.ManageOrgStructureTaskLauncher"));
			assertTrue(menu.find());
			post(action(get(menu.group(1).replace("&amp;", "&") + "&wclMenuCmd=loadCreateOrg")), "data.o=Sales&OK_create=OK");
			String units = post(action(command("MANAGE_USERS-TRANSFER_USER")), "combobox.criteria=0&textentry.criteria=Sales&button.find=Search");
			String confirm = post(action(get(row(units, "Sales"))), "command.continue=OK");
			assertFalse(confirm.contains("{2}"), confirm); // the confirmation's arguments all filled in
			post(action(confirm), "radio_schedule=0&SUBMIT=Transfer");
			assertTrue(search("Ann*").contains(">Sales<"));
			// Advanced Search by that organization below the root, its sub-units ticked: its people only
			String units2 = post(action(post(action(search("*")), "link.advanced=Advanced+Search")), "button.advanced_person_search.change_business_unit=Change");
			units2 = post(action(units2), "combobox.criteria=0&textentry.criteria=Sales&button.find=Search");
			found = post(action(post(action(get(row(units2, "Sales"))), "command.ok=OK")),
					"checkbox.advanced_person_search.subunits=on&data.cn=&button.advanced_person_search.search=Search");
			assertTrue(found.contains(">Ann Lee<") && !found.contains(">Bob Ray<"), found);

			// Recertify (her name's menu): the identity recertification policies (one shipped in the directory here),
			// one chosen, Execute submits its run
			BasicAttributes policy = new BasicAttributes(true);
			BasicAttribute oc = new BasicAttribute("objectclass", "top");
			oc.add("erRecertificationPolicy");
			policy.put(oc);
			policy.put("erpolicyitemname", "Yearly");
			policy.put("ertype", "IDENTITY");
			policy.put("eruserclass", "ALL");
			ctx.createSubcontext("erglobalid=4731,ou=policies,erglobalid=00000000000000000000,ou=org,dc=com", policy).close();
			String named = search("Ann*");
			Matcher name = Pattern.compile(">Ann Lee</a><button [^>]*buildMenu_\\w+\\('\\w+', '/itim/console/([^']+)'").matcher(named);
			assertTrue(name.find() && named.contains("true, triggerURL+\"&wclMenuCmd=command.RECERTIFY_USER\""), named);
			get(name.group(1).replace("&amp;", "&") + "&wclMenuCmd=command.RECERTIFY_USER");
			String policies = post(action(get(LAUNCH + "ResourceListenerTaskLauncher")), "combobox.criteria=0&textentry.criteria=%2A&button.find=Search");
			String run = post(action(get(row(policies, "Yearly"))), "combobox.criteria=0&textentry.criteria=%2A"
					+ "&listener.run.policies%5Brecertification.polices.filter.view%5D=EXECUTE");
			assertTrue(run.contains("The request was submitted"), run);
			// its success page's link goes back to the policies
			Matcher back = Pattern.compile("href=\"/itim/console/([^\"]*)\"[^>]*>Return to the list of recertification policies<").matcher(run);
			assertTrue(back.find() && get(back.group(1).replace("&amp;", "&")).contains(">Yearly<"), run);

			post(action(command("MANAGE_PEOPLE-DELETE_PERSON")), "radio_schedule=0&SUBMIT=Delete");
			String left = search("*");
			assertFalse(left.contains(">Ann Lee<"), left);
			assertTrue(left.contains(">Bob Ray<"), left);

			// a request of another console account: View All Requests opens on the administrator's own (My requests)
			((ProcessManagerHome) EJBFactory.getLocalHome("wf_ejb.enroleejb.ProcessManagerHome", false)).create().createProcess(
					new WorkflowRequester("U", "bob", new DistinguishedName("eruid=bob,ou=systemUser,ou=itim,ou=org,dc=com")),
					new ProcessData(new DistinguishedName("ou=org,dc=com"), "00000000000000000013", "bob's", null, null, null), null);
			String opened = get(LAUNCH + "requests.ViewAllTaskLauncher");
			assertTrue(opened.contains("<td>admin<") && !opened.contains("<td>bob<"), opened);
			// each was a request of its type (the Request column's, as its details show it), the administrator's, for its
			// person: View All Requests (All users) finds them, and the other account's too
			String requests = post(action(get(LAUNCH + "requests.ViewAllTaskLauncher")), "id_request_filter_time_interval=0"
					+ "&id_request_filter_filter_by=0&id_request_filter_services_type=0&id_request_filter_request_id=&id_request_filter_request_type=0"
					+ "&id_request_filter_submit_type=1&id_request_filter_return_errors=on&id_request_filter_return_warnings=on"
					+ "&id_request_filter_return_success=on&id_request_filter_return_pending=on&id_request_filter_search=Search");
			List<String> types = new ArrayList<String>();
			Matcher request = Pattern.compile("<a class=\"lnk1\" href=\"/itim/console/([^\"]*)\">([^<]*)</a></div></td><td>(Ann Lee|Bob Ray)</td><td>admin<").matcher(requests);
			while (request.find()) {
				Matcher type = Pattern.compile("<th>Request type</th><td>([^<]*)<").matcher(get(request.group(1).replace("&amp;", "&")));
				assertTrue(type.find() && type.group(1).equals(request.group(2)));
				types.add(type.group(1));
			}
			Collections.sort(types);
			assertEquals(List.of("Add Person", "Add Person", "Change Person", "Delete Person", "Recertification", "Restore Person",
					"Suspend Person", "Transfer Person"), types, requests);
			assertTrue(requests.contains("<td>bob<"), requests);
		} finally {
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/** Manage People's search for the name. */
	private String search(String name) throws Exception {
		return post(action(get(LAUNCH + "person.ManagePeopleTaskLauncher")), "id.combobox.person.criteria=0&id.textentry.person.info="
				+ name.replace("*", "%2A") + "&button.find=Search");
	}

	/** Manage People's command for Ann Lee, selected in the search: the page of the task it opens. */
	private String command(String command) throws Exception {
		String selected = get(row(search("Ann*"), "Ann Lee"));
		assertTrue(post(action(selected), "command." + command + "=x").contains("Loading"));
		return get(LAUNCH + "ResourceListenerTaskLauncher");
	}

	/** The link that selects the table row of the name (shown as it is, or as a link with its menu). */
	private static String row(String html, String name) {
		Matcher m = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:<[^>]*>)*" + Pattern.quote(name) + "<").matcher(html);
		assertTrue(m.find(), name + " in " + html);
		return m.group(1).replace("&amp;", "&");
	}

	/** The link of the results table's select-all box. */
	private static String selectAll(String html) {
		Matcher m = Pattern.compile("<th><a href=\"/itim/console/([^\"]*)\"").matcher(html);
		assertTrue(m.find(), html);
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
