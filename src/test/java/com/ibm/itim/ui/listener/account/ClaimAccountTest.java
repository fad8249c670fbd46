package com.ibm.itim.ui.listener.account;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.util.DBConnectionManager;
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
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.directory.Attributes;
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
 * Through the console's pages as the administrator, on a manual service made with Create Service: Manage My
 * Accounts › Claim Account refuses an ownerless account's wrong password and gives it to the administrator's person
 * for the right one; Manage Passwords › Change Passwords sets the password of another person's account; in Manage
 * People, the person's menu requests an account on the service, whose work order Success in the to-do list carries
 * out, and lists the person's accounts, whose menu changes,
 * suspends, restores, changes the password of, moves to an account category and deletes one (each is a request that View All Requests finds, audited with its initiator; a pending one's step shows
 * its owner; Cancel Request on its row of the results aborts it and takes its work order from the to-do list); Manage My Accounts › Request Account requests the administrator's own account,
 * which the service's account search (and its advanced search) then finds and its menu orphans; an ownerless account's
 * menu, and Assign for the accounts ticked, assign them to the person. Each command is pressed as its menu renders it.
 */
class ClaimAccountTest {

	private static final String ORG = "erglobalid=00000000000000000000,ou=org,dc=com";

	private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.";

	/** The script of the Loading... page a launch answers: the browser brings up the console with the task launched. */
	private static final String FOLLOWED = "top.location.href = \"/itim/console/main\"";

	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	private URI base;

	@Test
	void claimsOwnerlessAccountAndChangesAnothersPassword() throws Exception {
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
			// a manual service (Create Service) and a person (Create Person)
			String general = post(action(get(LAUNCH + "service.CreateServiceTaskLauncher")), "row.service_type=0&button.next=Continue");
			assertTrue(post(action(general), "data.erservicename=&finish=FINISH").contains("CTGIMV314E")); // no name: refused
			post(action(general), "data.erservicename=Mail&finish=FINISH");
			String form = post(action(get(LAUNCH + "person.CreatePersonTaskLauncher")), "listbox.person_types=0");
			post(action(form), "data.cn=Bob+Ray&data.sn=Ray&submit=OK");

			// an ownerless account, from Reconcile Now of an uploaded file with its password, and one of Bob's on the service
			String mailRow = post(action(get(LAUNCH + "service.ManageServicesTaskLauncher")),
					"textentry.service_info=&id_service_search_by=0&combobox.service_types=0&combobox.search.status.option=0&button.find=Search");
			String recon = upload(action(command(mailRow, "Mail", "MANAGE_SERVICES-RECONCILE_NOW")), "eruid,erpassword\norphan,Orphan-1\norphan2,Orphan-2\norphan3,Orphan-3\norphan4,Orphan-4\n");
			assertTrue(post(action(recon), "id_page_recon_now_button_submit=OK").contains("Its accounts were reconciled."));
			DirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
					PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
			String service = ctx.search("ou=services," + ORG, "(erservicename=Mail)", new SearchControls()).next().getNameInNamespace();
			String bob = ctx.search("ou=people," + ORG, "(cn=Bob Ray)", new SearchControls()).next().getNameInNamespace();
			String orphan = ctx.search("ou=accounts," + ORG, "(eruid=orphan)", new SearchControls()).next().getNameInNamespace();
			String bobs = "erglobalid=4712,ou=accounts," + ORG;
			ctx.createSubcontext(bobs, account("bray", "Old-pass-1", service, bob)).close();

			// Claim Account: the service, then the account's user ID and password
			String claim = post(action(get(LAUNCH + "account.ClaimAccountTaskLauncher")),
					"textentry.service_info=&id_service_search_by=0&combobox.service_types=0&button.find=Search");
			String auth = post(action(get(row(claim, "Mail"))), "command.operate=x");
			String refused = post(action(auth), "id.claim.account.userid=orphan&id.claim.account.password=wrong&id.claim.account.ok=OK");
			assertTrue(refused.contains("No ownerless account orphan with this password was found on the service Mail."), refused);
			assertEquals(null, attribute(ctx, orphan, "owner"));
			post(action(refused), "id.claim.account.userid=orphan&id.claim.account.password=Orphan-1&id.claim.account.ok=OK");
			assertEquals("erglobalid=00000000000000000007,ou=people," + ORG, attribute(ctx, orphan, "owner"));

			// Manage My Accounts › Change Account: Change is off until an account is ticked (it changes the one ticked)
			assertTrue(get(LAUNCH + "account.ChangeAccountTaskLauncher").contains("disabled=\"disabled\" id=\"change\""));
			// Change Passwords: Bob, then his account's new password
			String people = post(action(get(LAUNCH + "account.ChangeOthersPasswordTaskLauncher")),
					"id.combobox.person.criteria=0&id.textentry.person.info=Bob%2A&button.find=Search");
			String accounts = post(action(get(row(people, "Bob Ray"))), "command.continue=x");
			String changed = post(action(accounts), "checkbox.account.0=on&checkbox.account.0_xtra=1&PASSWORD=New-pass-9"
					+ "&CONFIRM_PASSWORD=New-pass-9&button.submit=OK");
			assertTrue(changed.contains("CTGIMV326I"), changed);
			// on a manual service the change is a work order: set when its Success answers the request
			assertEquals("Old-pass-1", EncryptionManager.getInstance().decrypt(attribute(ctx, bobs, "erpassword")));
			completeWorkOrder();
			for (int i = 0; i < 100 && !"New-pass-9".equals(EncryptionManager.getInstance().decrypt(attribute(ctx, bobs, "erpassword"))); i++)
				Thread.sleep(50);
			assertEquals("New-pass-9", EncryptionManager.getInstance().decrypt(attribute(ctx, bobs, "erpassword")));

			// Manage People: Bob's menu › Request Account on the service (a manual service's request is carried out by
			// its participant), then his accounts; their menu changes, suspends, restores and deletes one
			String search = LAUNCH + "person.ManagePeopleTaskLauncher";
			String bobRow = post(action(get(search)), "id.combobox.person.criteria=0&id.textentry.person.info=Bob%2A&button.find=Search");
			String services = command(bobRow, "Bob Ray", "MANAGE_PEOPLE-REQUEST_ACCOUNT");
			services = post(action(services), "textentry.service_info=&id_service_search_by=0&combobox.service_types=0&button.find=Search");
			String accountForm = post(action(get(row(services, "Mail"))), "command.continue=x");
			String noUserId = post(action(accountForm), "data.eruid=&data.erpassword=Secret-123&OK_=OK");
			assertTrue(noUserId.contains("CTGIMV314E A required field was not filled in: eruid"), noUserId); // its form requires it
			String requestedPage = post(action(noUserId), "data.eruid=bray2&data.erpassword=Secret-123&OK_=OK");
			assertTrue(requestedPage.contains("The request for an account for"), requestedPage);
			// the request is a request process: View All Requests finds it (after the password change) pending, for Bob, its step waiting
			String details = get(requests().get(1));
			assertTrue(details.contains("Pending") && details.contains("Bob Ray") && details.contains("submitAccountRequest"), details);
			// its work order is the administrator's to-do item; Success on it makes the account
			completeWorkOrder();
			for (int i = 0; i < 100 && !ctx.search("ou=accounts," + ORG, "(eruid=bray2)", new SearchControls()).hasMore(); i++)
				Thread.sleep(50);
			String bobsAccounts = bobsAccounts(null);
			assertTrue(bobsAccounts.contains(">bray<") && bobsAccounts.contains(">bray2<"), bobsAccounts);
			String bray2 = post(action(bobsAccounts), "id.textentry.account.info=bray2&id.radiogroup.account.criteria=0&button.find=Search");
			assertTrue(bray2.contains(">bray2<") && !bray2.contains(">bray<"), bray2);
			bobsAccounts = post(action(bobsAccounts), "id.textentry.account.info=%2A&id.radiogroup.account.criteria=0&button.find=Search");
			String requested = bobs;
			// each change is the manual service's work order too: done when its Success answers the request
			post(action(command(bobsAccounts, "bray", "MANAGE_PEOPLE-CHANGE_ACCOUNT")), "data.eruid=bray&data.description=Bob%27s+mail&OK_=OK");
			assertEquals(null, attribute(ctx, requested, "description"));
			completeWorkOrder();
			assertEquals("Bob's mail", awaited(ctx, requested, "description", "Bob's mail"));
			post(action(command(bobsAccounts, "bray", "MANAGE_PEOPLE-SUSPEND_ACCOUNT")), "radio_schedule=0&SUBMIT=x");
			completeWorkOrder();
			assertEquals("1", awaited(ctx, requested, "eraccountstatus", "1"));
			bobsAccounts = bobsAccounts(bobsAccounts); // shown again, its menu offers Restore
			// the new password's page: generated, the password read only; Type a password (its click sends the form) opens it
			int history = values(ctx, requested, "erhistoricalpassword");
			String restore = command(bobsAccounts, "bray", "MANAGE_PEOPLE-RESTORE_ACCOUNT");
			assertTrue(restore.contains("name=\"PASSWORD\" readonly=\"readonly\""), restore);
			String typed = post(action(restore), "radio.password_option=1&radio_schedule=0");
			assertTrue(typed.contains("name=\"PASSWORD\" type=\"password\"") && typed.contains("name=\"CONFIRM_PASSWORD\" type=\"password\""), typed);
			String restored = post(action(typed), "radio.password_option=0&radio_schedule=0&OK=OK");
			assertTrue(restored.contains("The new password of the accounts is "), restored); // the generated password in its sentence
			completeWorkOrder();
			assertEquals("0", awaited(ctx, requested, "eraccountstatus", "0"));
			assertEquals(history + 1, values(ctx, requested, "erhistoricalpassword")); // the restored password kept, as a changed one is
			bobsAccounts = bobsAccounts(bobsAccounts);
			// Change password: with password synchronization, the page sets it on all of Bob's accounts (two work orders)
			post(action(command(bobsAccounts, "bray", "MANAGE_USERS_ACCOUNTS-CHANGE_PASSWORD")), "PASSWORD=Menu-pass-7&CONFIRM_PASSWORD=Menu-pass-7&button.submit=OK");
			completeWorkOrder();
			completeWorkOrder();
			for (int i = 0; i < 100 && !"Menu-pass-7".equals(EncryptionManager.getInstance().decrypt(attribute(ctx, bobs, "erpassword"))); i++)
				Thread.sleep(50);
			assertEquals("Menu-pass-7", EncryptionManager.getInstance().decrypt(attribute(ctx, bobs, "erpassword")));
			// Change Category: an account category (Configure System › Manage Ownership Types, Personal), then the account's menu
			String ownership = post(action(get(LAUNCH + "system.ManageOwnershipTypesTaskLauncher")), "id_page_system_manage_ownership_types_create=Create");
			Matcher personal = Pattern.compile("onclick=\"this.form.action='/itim/console/([^']*)'").matcher(ownership);
			assertTrue(personal.find(), ownership);
			String type = "id_page_system_manage_ownership_types_ownership_type_details_";
			ownership = post(personal.group(1).replace("&amp;", "&"), type + "id_is_account_cat=on&" + type + "id_is_account_cat_xtra=empty");
			post(action(ownership), type + "id_is_account_cat=on&" + type + "id_is_account_cat_xtra=empty&" + type + "key_field2=Admin&OK_" + type + "ok_create=OK");
			String category = command(bobsAccounts, "bray", "MANAGE_PEOPLE-CHANGE_ACCOUNT_CATEGORY");
			assertTrue(post(action(category), "pagename.select_acctcat.submit=Submit").contains("was moved to the category Admin"));
			assertEquals("Admin", attribute(ctx, requested, "eraccountcategory"));
			post(action(command(bobsAccounts, "bray", "MANAGE_PEOPLE-DELETE_ACCOUNT")), "radio_schedule=0&SUBMIT=x");
			assertTrue(ctx.search("ou=accounts," + ORG, "(eruid=bray)", new SearchControls()).hasMore());
			completeWorkOrder();
			for (int i = 0; i < 100 && ctx.search("ou=accounts," + ORG, "(eruid=bray)", new SearchControls()).hasMore(); i++)
				Thread.sleep(50);
			assertTrue(!ctx.search("ou=accounts," + ORG, "(eruid=bray)", new SearchControls()).hasMore());
			// each request on the account was audited as it started, the administrator its initiator (AUDIT_EVENT)
			List<String> audited = new java.util.ArrayList<String>();
			try (java.sql.Connection c = DBConnectionManager.getConnection(); java.sql.PreparedStatement ps = c.prepareStatement(
					"SELECT ACTION FROM " + DBConnectionManager.DBOWNER + ".AUDIT_EVENT WHERE ENTITY_NAME = ? AND INITIATOR_NAME = ?")) {
				ps.setString(1, "bray");
				ps.setString(2, "admin");
				try (java.sql.ResultSet rs = ps.executeQuery()) {
					while (rs.next())
						audited.add(rs.getString(1));
				}
			}
			java.util.Collections.sort(audited);
			assertEquals(List.of("ChangePassword", "ChangePassword", "Delete", "Modify", "Restore", "Suspend"), audited);

			// Manage My Accounts › Request Account: the service, Next, the account form's Finish; its work order's
			// Success makes the account, which the service's accounts (Manage Services, the name's menu) find
			String mine = post(action(get(LAUNCH + "account.RequestAccountTaskLauncher")),
					"textentry.service_info=&id_service_search_by=0&combobox.service_types=0&button.find=Search");
			String myForm = post(action(get(row(mine, "Mail"))), "nextStep=Next");
			assertTrue(post(action(myForm), "data.eruid=adm2&data.erpassword=Secret-123&finish=Finish").contains("The request for your account"));
			completeWorkOrder();
			for (int i = 0; i < 100 && !ctx.search("ou=accounts," + ORG, "(eruid=adm2)", new SearchControls()).hasMore(); i++)
				Thread.sleep(50);
			String mail = post(action(get(LAUNCH + "service.ManageServicesTaskLauncher")),
					"textentry.service_info=&id_service_search_by=0&combobox.service_types=0&combobox.search.status.option=0&button.find=Search");
			String onService = post(action(command(mail, "Mail", "MANAGE_SERVICES-ACCOUNTS")),
					"id.textentry.account.info=adm%2A&id.radiogroup.account.criteria=0&button.find=Search");
			assertTrue(onService.contains(">adm2<") && onService.contains(">System Administrator<"), onService); // its owner
			// the search's Advanced: the accounts of unknown compliance
			String advanced = post(action(onService), "link.advanced=Advanced");
			onService = post(action(advanced), "combobox.advanced_account_search.compliance=1&button.advanced_account_search.search=Search");
			assertTrue(onService.contains(">adm2<"), onService);
			String change = command(onService, "adm2", "MANAGE_SERVICES-CHANGE_ACCOUNT");
			assertTrue(change.contains("Change Account") && change.contains("adm2"), change);
			// a pending request's step links to its owner: the work order's participant, the administrator (its person details)
			post(action(change), "data.eruid=adm2&data.description=mine&OK_=OK");
			List<String> sent = requests();
			String steps = get(sent.get(sent.size() - 1));
			for (int i = 0; i < 100 && !steps.contains(">submitAccountRequest<"); i++, Thread.sleep(50)) // the step starts from the engine's queue
				steps = get(sent.get(sent.size() - 1));
			Matcher step = Pattern.compile("href=\"/itim/console/([^\"]*)\"[^>]*>submitAccountRequest<").matcher(steps);
			assertTrue(step.find());
			assertTrue(get(step.group(1).replace("&amp;", "&")).contains("value=\"System Administrator\""));
			// Cancel Request on View All Requests' results (Search, the request's row selected) aborts it, and its work
			// order leaves the to-do list
			StringBuilder filter = new StringBuilder("id_request_filter_time_interval=0&id_request_filter_submit_type=0&id_request_filter_request_id=&id_request_filter_request_type=0");
			for (String status : new String[] { "errors", "warnings", "success", "pending" })
				filter.append("&id_request_filter_return_").append(status).append("=on&id_request_filter_return_").append(status).append("_xtra=empty");
			String results = post(action(get(LAUNCH + "requests.ViewAllTaskLauncher")), filter + "&id_request_filter_search=Search");
			Matcher rows = Pattern.compile("<tr class=\"cel1\"><td><a href=\"/itim/console/([^\"]*)\">(?:Add|Change|Delete|Suspend|Restore) Account<").matcher(results);
			for (int i = 0; i < sent.size(); i++)
				assertTrue(rows.find(), results);
			results = get(rows.group(1).replace("&amp;", "&"));
			assertTrue(results.contains("<input dir=\"ltr\" id=\"id_request_filter_cancel\""), results);
			post(action(post(action(results), "id_request_filter_cancel=Cancel+Request")), "CANCEL_REQUESTS=Cancel+Requests");
			assertTrue(!get(LAUNCH + "todo.ViewListTaskLauncher").contains("Manual service work order"));
			assertTrue(get(requests().get(sent.size() - 1)).contains("Aborted"));
			// its menu orphans the account
			String adm2 = ctx.search("ou=accounts," + ORG, "(eruid=adm2)", new SearchControls()).next().getNameInNamespace();
			post(action(command(onService, "adm2", "MANAGE_SERVICES-ORPHAN_ACCOUNT")), "ORPHAN_ACCOUNT=x");
			assertEquals(null, attribute(ctx, adm2, "owner"));
			// Assign: an ownerless account's menu, then Bob; Assign below the table for the accounts ticked
			onService = post(action(onService), "id.textentry.account.info=orphan%2A&id.radiogroup.account.criteria=0&button.find=Search");
			// (its Change and Change password are disabled: both work for an owner)
			assertTrue(disabled(onService, "orphan2", "MANAGE_SERVICES-CHANGE_ACCOUNT") && disabled(onService, "orphan2", "MANAGE_SERVICES_ACCOUNTS-CHANGE_PASSWORD"));
			assertTrue(assignToBob(command(onService, "orphan2", "MANAGE_SERVICES-ASSIGN_ACCOUNT")).contains("were assigned to Bob Ray"));
			String ticked = get(row(get(row(onService, "orphan3")), "orphan2"));
			assertTrue(post(action(ticked), "command.MANAGE_SERVICES-ASSIGN_ACCOUNT_MULTIPLE=Assign").contains(FOLLOWED));
			assertTrue(assignToBob(get(LAUNCH + "ResourceListenerTaskLauncher")).contains("were assigned to Bob Ray"));
			for (String uid : new String[] { "orphan2", "orphan3" })
				assertEquals(bob, attribute(ctx, ctx.search("ou=accounts," + ORG, "(eruid=" + uid + ")", new SearchControls()).next().getNameInNamespace(), "owner"));
			// an ownerless account's work order (Suspend, its menu) is for no one in the to-do list
			post(action(command(onService, "orphan4", "MANAGE_SERVICES-SUSPEND_ACCOUNT")), "radio_schedule=0&SUBMIT=x");
			String todo = get(LAUNCH + "todo.ViewListTaskLauncher");
			for (int i = 0; i < 100 && !todo.contains(">orphan4<"); i++, Thread.sleep(50)) // the request's work order comes from the engine's queue
				todo = get(LAUNCH + "todo.ViewListTaskLauncher");
			assertTrue(todo.contains(">orphan4<") && !todo.contains("<td>null</td>"), todo);
			// Request Account of the service name's menu: Bob, OK, the ownership type (Individual), the account form
			String forBob = post(action(command(mail, "Mail", "MANAGE_SERVICES-REQUEST_ACCOUNT")), "id.combobox.person.criteria=0&id.textentry.person.info=Bob%2A&button.find=Search");
			String bobsForm = post(action(post(action(get(row(forBob, "Bob Ray"))), "command.continue=OK")), "button.submit=OK");
			assertTrue(post(action(bobsForm), "data.eruid=bray3&data.erpassword=Secret-123&OK_=OK").contains("The request for an account for Bob Ray on the service Mail"));
			ctx.close();
		} finally {
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/**
	 * Success on the manual service's work order in the administrator's to-do list (its callback answers the request);
	 * of several work orders, a group, on its first row.
	 */
	private void completeWorkOrder() throws Exception {
		Pattern workOrder = Pattern.compile("href=\"/itim/console/([^\"]*)\"[^>]*>Manual service work order<");
		Matcher order = workOrder.matcher(get(LAUNCH + "todo.ViewListTaskLauncher"));
		for (int i = 0; i < 100 && !order.find(); i++, Thread.sleep(50))
			order = workOrder.matcher(get(LAUNCH + "todo.ViewListTaskLauncher"));
		String details = get(order.group(1).replace("&amp;", "&"));
		Matcher first = Pattern.compile("<tr class=\"cel1\"><td><a href=\"/itim/console/([^\"]*)\"").matcher(details);
		if (details.contains("button.workorder.success") && first.find())
			post(action(get(first.group(1).replace("&amp;", "&"))), "button.workorder.success=Success");
		else
			post(action(details), "text.approval.comments=done&button.success=SUCCESS");
	}

	/** The links of the account requests that View All Requests finds, in the order they were made. */
	private List<String> requests() throws Exception {
		Matcher m = Pattern.compile("<a class=\"lnk1\" href=\"/itim/console/([^\"]*)\"[^>]*>(?:Add|Change|Delete|Suspend|Restore) Account<").matcher(get(LAUNCH + "requests.ViewAllTaskLauncher"));
		List<String> links = new java.util.ArrayList<String>();
		while (m.find())
			links.add(m.group(1).replace("&amp;", "&"));
		return links;
	}

	/** The attribute's value once it is the one expected (the work order's callback writes it after its Success), or after 5 s. */
	private static String awaited(DirContext ctx, String dn, String name, String expected) throws Exception {
		for (int i = 0; i < 100 && !expected.equals(attribute(ctx, dn, name)); i++)
			Thread.sleep(50);
		return attribute(ctx, dn, name);
	}

	private static BasicAttributes account(String uid, String password, String service, String owner) {
		BasicAttributes attrs = new BasicAttributes(true);
		BasicAttribute oc = new BasicAttribute("objectclass", "top");
		oc.add("erAccountItem");
		oc.add("erManualAccount");
		attrs.put(oc);
		attrs.put("eruid", uid);
		attrs.put("erpassword", EncryptionManager.getInstance().encrypt(password));
		attrs.put("erservice", service);
		if (owner != null) {
			attrs.put("owner", owner);
		}
		return attrs;
	}

	private static int values(DirContext ctx, String dn, String name) throws Exception {
		Attributes attrs = ctx.getAttributes(dn, new String[] { name });
		return attrs.get(name) == null ? 0 : attrs.get(name).size();
	}

	private static String attribute(DirContext ctx, String dn, String name) throws Exception {
		Attributes attrs = ctx.getAttributes(dn, new String[] { name });
		Object value = attrs.get(name) == null ? null : attrs.get(name).get();
		return value instanceof byte[] ? new String((byte[]) value, "UTF-8") : (String) value;
	}

	/**
	 * Presses the command in the menu of the name's link, as the page renders it (enabled); the launch answers Loading...,
	 * whose script brings up the console, whose canvas then loads the command's task: the page of that task.
	 */
	private String command(String html, String name, String command) throws Exception {
		Matcher m = Pattern.compile(">" + Pattern.quote(name) + "</a><button [^>]*(buildMenu_\\w+)\\('\\w+', '([^']+)'").matcher(html);
		assertTrue(m.find(), name + " in " + html);
		Matcher item = Pattern.compile("function " + m.group(1) + "\\([^}]*new UilMenuItem\\('[^']*', true, triggerURL\\+\"(&wclMenuCmd=command\\."
				+ Pattern.quote(command) + ")\"").matcher(html);
		assertTrue(item.find(), command + " offered in the menu of " + name);
		assertTrue(get(m.group(2).replace("&amp;", "&") + item.group(1)).contains(FOLLOWED));
		return get(LAUNCH + "ResourceListenerTaskLauncher");
	}

	/** Whether the menu of the name's link renders the command disabled. */
	private static boolean disabled(String html, String name, String command) {
		Matcher m = Pattern.compile(">" + Pattern.quote(name) + "</a><button [^>]*(buildMenu_\\w+)\\(").matcher(html);
		return m.find() && Pattern.compile("function " + m.group(1) + "\\([^}]*new UilMenuItem\\('[^']*', false, triggerURL\\+\"&wclMenuCmd=command."
				+ Pattern.quote(command) + "\"").matcher(html).find();
	}

	/** Bob's accounts (Manage People, his name's menu, Search), the list shown before closed first. */
	private String bobsAccounts(String shown) throws Exception {
		if (shown != null)
			post(action(shown), "command.close=Close");
		String bobRow = post(action(get(LAUNCH + "person.ManagePeopleTaskLauncher")),
				"id.combobox.person.criteria=0&id.textentry.person.info=Bob%2A&button.find=Search");
		return post(action(command(bobRow, "Bob Ray", "MANAGE_PEOPLE-ACCOUNTS")),
				"id.textentry.account.info=%2A&id.radiogroup.account.criteria=0&button.find=Search");
	}

	/** Assign Account from its person search: Bob, Continue, the ownership type chosen (Individual), the confirmation. */
	private String assignToBob(String people) throws Exception {
		String found = post(action(people), "id.combobox.person.criteria=0&id.textentry.person.info=Bob%2A&button.find=Search");
		String type = post(action(get(row(found, "Bob Ray"))), "command.continue=x");
		return post(action(post(action(type), "button.submit=OK")), "ASSIGN_ACCOUNT=x");
	}

	/** The link that selects the table row of the name (shown as it is, or as a link with its menu). */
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

	/** Posts the form's file (Reconcile Now's) with its Upload button, as a browser's multipart form does. */
	private String upload(String path, String csv) throws Exception {
		String body = "--x\r\nContent-Disposition: form-data; name=\"fileinput.recon_file\"; filename=\"accounts.csv\"\r\n\r\n" + csv
				+ "\r\n--x\r\nContent-Disposition: form-data; name=\"button.upload\"\r\n\r\nUpload File\r\n--x--\r\n";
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
