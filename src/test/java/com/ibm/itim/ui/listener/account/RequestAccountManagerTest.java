package com.ibm.itim.ui.listener.account;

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
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.NamingEnumeration;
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
 * Through the console's pages: Mary is Ann's manager (Ann's form) and signs on with the console account requested
 * for her on ITIM Service (a member of Administrators, as no access control item of the shipped directory gives a
 * manager rights); Manage Subordinates' Accounts › Request Account lists Ann, then the services, then the account form:
 * Finish requests Ann's account on a manual service, which its work order's Success makes. Ann, whose console account is
 * a member of a new group of the End User view, changes her own profile, requests her own account
 * (Next off once the service is unticked) and opens her console account's details; her pick of a manager, not hers to
 * write, is not stored; once an item lets her write it, her picker lists only herself. An item for accounts' owners that
 * lets them write description alone: her Change Account of her account stores her description, not a posted user ID.
 * In a group whose view holds Manage Services, without the right to modify a service, her Change from its name's menu is
 * refused (CTGIMU822E); its name's link shows its details, and another service's name menu › Service Details that one's.
 */
class RequestAccountManagerTest {

	private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.";

	private HttpClient client;

	private URI base;

	@Test
	void aManagerRequestsAnAccountForASubordinate() throws Exception {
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
			signOn("admin", "secret1");
			post(action(post(action(get(LAUNCH + "service.CreateServiceTaskLauncher")), "row.service_type=0&button.next=Continue")), "data.erservicename=Mail&finish=FINISH");
			for (String name : new String[] { "data.cn=Mary+Boss&data.sn=Boss&submit=OK", "data.cn=Ann+Lee&data.sn=Lee&submit=OK" })
				post(action(post(action(get(LAUNCH + "person.CreatePersonTaskLauncher")), "listbox.person_types=0")), name);
			// Ann's manager: Change (her menu), Mary chosen in the form's people picker
			String people = post(action(get(LAUNCH + "person.ManagePeopleTaskLauncher")), "id.combobox.person.criteria=0&id.textentry.person.info=%2A&button.find=Search");
			get(menu(people, "Ann Lee") + "&wclMenuCmd=command.MANAGE_PEOPLE-CHANGE_PERSON");
			String picker = post(action(get(LAUNCH + "ResourceListenerTaskLauncher")), "data.cn=Ann+Lee&data.sn=Lee&data.manager_FIND=Search");
			picker = post(action(picker), "textentry.criteria=%2A&button.find=Search");
			assertTrue(picker.contains("3 results found"), picker); // the administrator's picker lists everyone
			post(action(post(action(get(row(picker, "Mary Boss"))), "command.ok=OK")), "data.cn=Ann+Lee&data.sn=Lee&OK_=OK");
			// Mary's console account (her menu › Request Account › ITIM Service), a member of Administrators
			get(menu(people, "Mary Boss") + "&wclMenuCmd=command.MANAGE_PEOPLE-REQUEST_ACCOUNT");
			String services = post(action(get(LAUNCH + "ResourceListenerTaskLauncher")), "textentry.service_info=ITIM%2A&id_service_search_by=0&combobox.service_types=0&button.find=Search");
			post(action(post(action(get(row(services, "ITIM Service"))), "command.continue=OK")), "data.eruid=mboss&data.erpassword=Secret-12&OK_=OK");
			try (java.sql.Connection con = com.ibm.itim.util.DBConnectionManager.getConnection(); java.sql.ResultSet audited = con.createStatement()
					.executeQuery("SELECT INITIATOR_NAME FROM " + com.ibm.itim.util.DBConnectionManager.DBOWNER + ".AUDIT_EVENT WHERE ACTION = 'Add' AND ENTITY_NAME = 'mboss'")) {
				assertTrue(audited.next() && "admin".equals(audited.getString(1))); // written at once, audited as a provider's request is
			}
			String groups = post(action(get(LAUNCH + "security.ManageGroupsTaskLauncher")), "textentry.service_info=ITIM%2A&id_service_search_by=0&combobox.service_types=0&button.find=Search");
			groups = post(action(post(action(get(row(groups, "ITIM Service"))), "command.continue=OK")), "combobox.criteria=0&group.filter.textentry=Admin%2A&button.find=Search");
			String accounts = post(action(get(menu(groups, "Administrators") + "&wclMenuCmd=ADD_MEMBERS")), "combobox.criteria=1&search.value=mboss&button.find=Search");
			post(action(post(action(get(row(accounts, "Mary Boss"))), "command.ok=OK")), "radio_schedule=0&button_submit=Submit");

			// Mary: her subordinate Ann, Next; the services, Mail, Next; the account form, Finish
			signOn("mboss", "Secret-12");
			String subordinates = get(LAUNCH + "account.RequestAccountManagerTaskLauncher");
			assertTrue(subordinates.contains(">Ann Lee<") && !subordinates.contains(">Mary Boss<"), subordinates);
			services = post(action(get(row(subordinates, "Ann Lee"))), "nextStep=Next");
			services = post(action(services), "textentry.service_info=&id_service_search_by=0&combobox.service_types=0&button.find=Search");
			String account = post(action(get(row(services, "Mail"))), "textentry.service_info=&id_service_search_by=0&combobox.service_types=0&nextStep=Next");
			String requested = post(action(account), "data.eruid=annlee&data.erpassword=Secret-123&data.description=&finish=Finish");
			assertTrue(requested.contains("The request for an account for Ann Lee on the service Mail was submitted")
					&& requested.contains("Subordinates") && !requested.contains("Manage My Accounts"), requested); // the task's title

			// the administrator's work order (in the group of work orders when the list holds others) Success makes it
			signOn("admin", "secret1");
			completeWorkOrder("annlee");
			DirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
			SearchControls subtree = new SearchControls(SearchControls.SUBTREE_SCOPE, 0, 0, null, false, false);
			Object owner = null;
			for (int i = 0; i < 200 && owner == null; i++, Thread.sleep(50)) {
				NamingEnumeration<SearchResult> made = ctx.search("ou=org,dc=com", "(eruid=annlee)", subtree);
				owner = made.hasMore() ? made.next().getAttributes().get("owner").get() : null;
			}
			assertEquals(ctx.search("ou=org,dc=com", "(cn=Ann Lee)", subtree).next().getNameInNamespace(), owner);
			ctx.close();

			// Ann's console account in a new group (the End User view): the shipped items let her change her own profile
			// and request her own account
			people = post(action(get(LAUNCH + "person.ManagePeopleTaskLauncher")), "id.combobox.person.criteria=0&id.textentry.person.info=Ann%2A&button.find=Search");
			get(menu(people, "Ann Lee") + "&wclMenuCmd=command.MANAGE_PEOPLE-REQUEST_ACCOUNT");
			services = post(action(get(LAUNCH + "ResourceListenerTaskLauncher")), "textentry.service_info=ITIM%2A&id_service_search_by=0&combobox.service_types=0&button.find=Search");
			String taken = post(action(post(action(get(row(services, "ITIM Service"))), "command.continue=OK")), "data.eruid=mboss&data.erpassword=Secret-34&OK_=OK");
			assertTrue(taken.contains("CTGIMU033E The user ID mboss is already in use on the service ITIM Service"), taken); // Mary's console account has it
			post(action(taken), "data.eruid=alee&data.erpassword=Secret-34&OK_=OK");
			groups = post(action(get(LAUNCH + "security.ManageGroupsTaskLauncher")), "textentry.service_info=ITIM%2A&id_service_search_by=0&combobox.service_types=0&button.find=Search");
			String wizard = post(action(post(action(get(row(groups, "ITIM Service"))), "command.continue=OK")), "CREATE=Create");
			accounts = post(action(post(action(wizard), "text_name=Staff&name_add_account=Add")), "combobox.criteria=1&search.value=alee&button.find=Search");
			wizard = post(action(post(action(get(row(accounts, "Ann Lee"))), "command.ok=OK")), "text_name=Staff&nextStep=Next");
			assertTrue(post(action(post(action(wizard), "text_name=Staff&nextStep=Next")), "text_name=Staff&radio_schedule=0&finish=OK").contains("was created."));
			signOn("alee", "Secret-34");
			String profile = get(LAUNCH + "person.ChangePersonalProfileTaskLauncher");
			// "Own profile" lets her write seven attributes (title among them), not her manager
			assertTrue(profile.contains("disabled=\"disabled\" id=\"data.manager_FIND\"") && !profile.contains("disabled=\"disabled\" id=\"data.title_TEXT\""), profile);
			// a post of the disabled picker's Search: her pick is not stored, her title and shared secret (encrypted) are
			String picked = post(action(post(action(profile), "data.cn=Ann+Lee&data.sn=Lee&data.manager_FIND=Search")), "textentry.criteria=%2A&button.find=Search");
			assertTrue(post(action(post(action(get(row(picked, "Ann Lee"))), "command.ok=OK")), "data.cn=Ann+Lee&data.sn=Lee&data.title=Clerk&data.ersharedsecret=Sesame1&OK_=OK").contains("Your personal profile was changed"), profile);
			ctx = new InitialDirContext(new Hashtable<Object, Object>(PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
			javax.naming.directory.Attributes ann = ctx.search("ou=org,dc=com", "(cn=Ann Lee)", subtree).next().getAttributes();
			assertEquals("Clerk", ann.get("title").get());
			assertEquals("Sesame1", EncryptionManager.getInstance().decrypt(String.valueOf(ann.get("ersharedsecret").get())));
			assertEquals(ctx.search("ou=org,dc=com", "(cn=Mary Boss)", subtree).next().getNameInNamespace(), ann.get("manager").get());
			ctx.close();
			services = post(action(get(LAUNCH + "account.RequestAccountTaskLauncher")), "textentry.service_info=&id_service_search_by=0&combobox.service_types=0&button.find=Search");
			String unticked = get(row(get(row(services, "Mail")), "Mail")); // ticked and unticked: no Next without a service
			assertTrue(unticked.contains("disabled=\"disabled\" id=\"nextStep\"") && unticked.contains("disabled=\"disabled\" id=\"finish\""), unticked);
			account = post(action(get(row(services, "Mail"))), "textentry.service_info=&id_service_search_by=0&combobox.service_types=0&nextStep=Next");
			assertTrue(post(action(account), "data.eruid=ann2&data.erpassword=&data.description=&finish=Finish").contains("The request for your account ann2 was submitted"), account);
			// her own console account: Change shows its details (the shipped items grant her no modify of it)
			String details = post(action(get(row(get(LAUNCH + "account.ChangeAccountTaskLauncher"), "alee"))), "change=Change");
			assertTrue(details.contains("Account Details") && !details.contains("CTGIMU556E"), details);

			// an item that lets her write her manager (principal self, no search right): her picker lists herself only
			signOn("admin", "secret1");
			String aci = post(action(get(LAUNCH + "security.ManageAccessControlsTaskLauncher")), "textentry.criteria=&id_manage_aci_create=Create");
			Matcher write = Pattern.compile(">manager</a></td><td>[^<]*</td><td><div[^>]*><select[^>]*name=\"(table\\.permissions\\.permissions_\\d+_)2\"").matcher(aci);
			assertTrue(write.find(), aci);
			assertTrue(post(action(aci), lists(aci).replace(write.group(1) + "3=2&", write.group(1) + "3=0&") + "name.text.name=Own+manager&self=on&checkbox.scope=on&finish=OK").contains("was created."));
			signOn("alee", "Secret-34");
			picker = post(action(post(action(get(LAUNCH + "person.ChangePersonalProfileTaskLauncher")), "data.cn=Ann+Lee&data.sn=Lee&data.manager_FIND=Search")), "textentry.criteria=%2A&button.find=Search");
			assertTrue(picker.contains("1 results found"), picker);
			row(picker, "Ann Lee");
			// an Account item for the owner (search, modify, read all, write description): her Change Account of
			// annlee renders only the description writable; her post of the disabled user ID is not stored, the description is
			signOn("admin", "secret1");
			aci = post(action(get(LAUNCH + "security.ManageAccessControlsTaskLauncher")), "textentry.criteria=&id_manage_aci_create=Create");
			aci = post(action(aci), lists(aci).replace("name.combo.protcat=0", "name.combo.protcat=1"));
			aci = post(action(aci), lists(aci).replace("name.combo.objclass=0", "name.combo.objclass=1"));
			aci = post(action(aci), lists(aci).replace("comboread=0", "comboread=1")); // read: Grant on every row
			String grants = lists(aci);
			for (Matcher m = Pattern.compile(">(description|search|modify)</a></td><td>[^<]*</td><td><div[^>]*><select[^>]*name=\"(table\\.\\w+\\.permissions_\\d+_)2\"").matcher(aci); m.find();) {
				String cell = m.group(2) + (m.group(1).equals("description") ? "3" : "2"); // description's write, the operation's grant
				grants = grants.replaceFirst(Pattern.quote(cell) + "=\\d", cell + "=0");
			}
			assertTrue(post(action(aci), grants + "name.text.name=Owners&owner=on&checkbox.scope=on&finish=OK").contains("was created."));
			signOn("alee", "Secret-34");
			String owned = post(action(get(row(get(LAUNCH + "account.ChangeAccountTaskLauncher"), "annlee"))), "change=Change");
			assertTrue(owned.contains("disabled=\"disabled\" id=\"data.eruid_TEXT\"") && !owned.contains("disabled=\"disabled\" id=\"data.description_TEXT\""), owned);
			post(action(owned), "data.eruid=ann3&data.erpassword=&data.description=Posted&OK_=OK");
			signOn("admin", "secret1");
			completeWorkOrder("annlee");
			ctx = new InitialDirContext(new Hashtable<Object, Object>(PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
			javax.naming.directory.Attributes annlee = null;
			for (int i = 0; i < 200 && (annlee == null || annlee.get("description") == null); i++, Thread.sleep(50))
				annlee = ctx.search("ou=org,dc=com", "(eruid=annlee)", subtree).next().getAttributes();
			assertEquals("Posted", annlee.get("description").get());
			ctx.close();
			// Ann also in a group whose view holds Manage Services and Change Service, with no right to modify a
			// service: Mail's name menu › Change answers CTGIMU822E naming it, on the list (before, the list and no message)
			signOn("admin", "secret1");
			String view = post(action(get(LAUNCH + "security.ManageViewFilterTaskLauncher")), "textentry.criteria=&id_manage_views_load_create=Create");
			String tasks = "id_change_view_name_change=Services";
			for (Matcher task = Pattern.compile("name=\"(id_change_view_task_\\d+)\" type=\"checkbox\" value=\"on\"><label [^>]*>\u00a0*(Manage Services|Change Service|Service Details)<").matcher(view); task.find();)
				tasks += "&" + task.group(1) + "=on";
			assertTrue(post(action(view), tasks + "&id_change_view_ok=OK").contains("The view was saved"));
			groups = post(action(get(LAUNCH + "security.ManageGroupsTaskLauncher")), "textentry.service_info=ITIM%2A&id_service_search_by=0&combobox.service_types=0&button.find=Search");
			wizard = post(action(post(action(get(row(groups, "ITIM Service"))), "command.continue=OK")), "CREATE=Create");
			Matcher viewed = Pattern.compile("<option [^>]*value=\"(\\d+)\"[^>]*>Services<").matcher(wizard);
			assertTrue(viewed.find(), wizard);
			String fields = "text_name=Services&idcreategroupviewcombobox=" + viewed.group(1);
			accounts = post(action(post(action(wizard), fields + "&name_add_account=Add")), "combobox.criteria=1&search.value=alee&button.find=Search");
			wizard = post(action(post(action(get(row(accounts, "Ann Lee"))), "command.ok=OK")), fields + "&nextStep=Next");
			assertTrue(post(action(post(action(wizard), fields + "&nextStep=Next")), fields + "&radio_schedule=0&finish=OK").contains("was created."));
			// an item that lets everyone read ITIM Service (erITIMService), and no other service
			aci = post(action(get(LAUNCH + "security.ManageAccessControlsTaskLauncher")), "textentry.criteria=&id_manage_aci_create=Create");
			aci = post(action(aci), lists(aci).replace("name.combo.protcat=0", "name.combo.protcat=2"));
			aci = post(action(aci), lists(aci).replace("comboread=0", "comboread=1"));
			assertTrue(post(action(aci), lists(aci) + "name.text.name=Read+ITIM+Service&all=on&checkbox.scope=on&finish=OK").contains("was created."));
			signOn("alee", "Secret-34");
			// the view's Manage Services folder, task, Change Service and Service Details are stored, all four: her menu holds the task
			String entries = frame(get(frame(get(frame(get("main"), "portfolio_canvas_area")), "portfolio_area")), "taskEntriesFrame");
			Matcher folder = Pattern.compile("href=\"/itim/console/([^\"]+)\"[^>]*taskid=\"MANAGE_SERVICES\"").matcher(get(entries));
			assertTrue(folder.find());
			get(folder.group(1)); // the folder opened
			String menu = get(entries);
			assertEquals(2, menu.split("title=\"Manage Services\">").length - 1, menu);
			String list = post(action(get(LAUNCH + "service.ManageServicesTaskLauncher")), "textentry.service_info=Mail&id_service_search_by=0&combobox.service_types=0&combobox.search.status.option=0&button.find=Search");
			String change = get(menu(list, "Mail") + "&wclMenuCmd=command.MANAGE_SERVICES-CHANGE_SERVICE");
			assertTrue(change.contains("CTGIMU822E You are not authorized to change the service <b>Mail</b>.") && change.contains(">Mail</a>"), change);
			// Mail's name link shows Mail's details (no field hers to read); closed, ITIM Service's name menu › Service
			// Details shows ITIM Service's form, not the one Mail's link left
			Matcher link = Pattern.compile("<a [^>]*href=\"/itim/console/([^\"]+)\"[^>]*>Mail</a>").matcher(change);
			assertTrue(link.find(), change);
			get(link.group(1).replace("&amp;", "&"));
			details = get(LAUNCH + "ResourceListenerTaskLauncher");
			assertTrue(details.contains("The details of the service Mail."), details);
			post(action(details), "button.close=Close");
			list = post(action(get(LAUNCH + "service.ManageServicesTaskLauncher")), "textentry.service_info=ITIM%2A&id_service_search_by=0&combobox.service_types=0&combobox.search.status.option=0&button.find=Search");
			get(menu(list, "ITIM Service") + "&wclMenuCmd=command.MANAGE_SERVICES-SERVICE_DETAILS");
			details = get(LAUNCH + "ResourceListenerTaskLauncher");
			assertTrue(details.contains("value=\"ITIM Service\""), details);
			// the administrator's own console account: Change, OK stores it (read back as a console account)
			signOn("admin", "secret1");
			String form = post(action(get(row(get(LAUNCH + "account.ChangeAccountTaskLauncher"), "admin"))), "change=Change");
			String refused = post(action(form), "data.eruid=&data.erpassword=&OK_=OK");
			assertTrue(refused.contains("CTGIMV314E"), refused);
			// the same user ID typed back after the refusal is no change of it (no CTGIMV043I); a new one is, and renames the entry
			String changed = post(action(refused), "data.eruid=admin&data.erpassword=&OK_=OK");
			assertTrue(changed.contains("The request to change the account admin on ITIM Service was submitted") && !changed.contains("CTGIMV043I"), changed);
			form = post(action(get(row(get(LAUNCH + "account.ChangeAccountTaskLauncher"), "admin"))), "change=Change");
			assertTrue(post(action(form), "data.eruid=admin2&data.erpassword=&OK_=OK").contains("CTGIMV043I"));
			signOn("admin2", "secret1");
			assertTrue(get(LAUNCH + "account.ChangeAccountTaskLauncher").contains(">admin2<"));
		} finally {
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/** The work order of the account (in the group of work orders when the list holds others): its Success. */
	private void completeWorkOrder(String userId) throws Exception {
		Pattern workOrder = Pattern.compile("href=\"/itim/console/([^\"]*)\"[^>]*>Manual service work order<");
		String item = "";
		for (int i = 0; i < 100 && !item.contains(">" + userId + "<"); i++, Thread.sleep(50)) {
			Matcher order = workOrder.matcher(get(LAUNCH + "todo.ViewListTaskLauncher"));
			item = order.find() ? get(order.group(1).replace("&amp;", "&")) : "";
		}
		Matcher mine = Pattern.compile("href=\"/itim/console/([^\"]*)\"[^>]*>" + userId + "<").matcher(item);
		if (mine.find())
			item = get(mine.group(1).replace("&amp;", "&"));
		post(action(item), "text.approval.comments=done&button.success=SUCCESS");
	}

	/** A new browser session signed on as the user. */
	private void signOn(String user, String password) throws Exception {
		client = HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NORMAL).build();
		get("main");
		post("j_security_check", "j_username=" + user + "&j_password=" + password);
	}

	/** The link of the menu of the name's link, to which the menu's command is added. */
	private static String menu(String html, String name) {
		Matcher m = Pattern.compile(">" + Pattern.quote(name) + "</a><button [^>]*buildMenu_\\w+\\('\\w+', '/itim/console/([^']+)'").matcher(html);
		assertTrue(m.find(), name + " in " + html);
		return m.group(1).replace("&amp;", "&");
	}

	/** The link that selects the table row of the name. */
	private static String row(String html, String name) {
		Matcher m = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:<[^>]*>)*" + Pattern.quote(name) + "<").matcher(html);
		assertTrue(m.find(), name + " in " + html);
		return m.group(1).replace("&amp;", "&");
	}

	/** The values a browser sends for the page's lists (their selected options), each followed by "&". */
	private static String lists(String html) {
		StringBuilder b = new StringBuilder();
		for (Matcher m = Pattern.compile("<select[^>]*name=\"([^\"]+)\"[^>]*>(.*?)</select>", Pattern.DOTALL).matcher(html); m.find();) {
			Matcher o = Pattern.compile("<option selected=\"selected\" value=\"([^\"]*)\"").matcher(m.group(2));
			b.append(m.group(1)).append('=').append(o.find() ? o.group(1) : "0").append('&');
		}
		return b.toString();
	}

	/** The action of the page's first form. */
	private static String action(String html) {
		Matcher m = Pattern.compile("<form [^>]*action=\"/itim/console/([^\"]*)\"").matcher(html);
		assertTrue(m.find(), html);
		return m.group(1).replace("&amp;", "&");
	}

	/** The page path of the frameset's frame of the name. */
	private static String frame(String frameset, String name) {
		Matcher m = Pattern.compile("name=\"" + name + "\"[^>]*src=\"/itim/console/([^\"]+)\"").matcher(frameset);
		assertTrue(m.find(), frameset);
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
