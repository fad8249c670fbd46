/*
 * Drives the web console over HTTP the way a browser does, to check that provisioning policies and
 * their entitlements can be created, enforced, changed, drafted and deleted through its pages.
 * Each test starts an embedded Jetty server, sets base from it, signs in, and then moves from page
 * to page. A move fetches a page, takes its first form's action with action(), and posts form
 * fields to it. The cookie-keeping client carries the signed-in session across every request. The
 * link and row helpers pull hrefs out of the returned HTML, and every get and post fails the test
 * on any status but 200.
 */
package com.ibm.itim.ui.listener.policy;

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
 * Through the console's pages as the administrator: Create Provisioning Policy › Add › an automatic entitlement
 * to a service (an automatic one to all services refused) › OK › OK › Submit stores the policy for everyone, and a
 * person gets an account on the service; Change shows the entitlement again; Save as Draft, then the draft's
 * Submit replaces the policy; Delete removes it.
 */
class ProvisioningPolicyEntitlementDetailsListenerTest {

	/**
	 * Prefix of task launcher paths; a launcher's name is appended, e.g. LAUNCH +
	 * "policy.ManageProvisioningPolicyTaskLauncher", and the result is resolved against base.
	 */
	private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.";

	/**
	 * Common prefix of the entitlement page's combobox field names; "target_type" or "service" is
	 * appended to it.
	 */
	private static final String ENTITLEMENT = "id_policy_provisioning_policy_entitlement_details_combobox_";

	/**
	 * The CookieManager keeps the session cookie that login sets. Redirects are followed, so a
	 * post answered by a redirect returns the final page's body, and that page must be 200. JUnit
	 * makes a new instance for each test method by default, so each test begins without cookies.
	 */
	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	/**
	 * Holds the console root of the running server. get, post and the paths returned by action,
	 * link and row are all resolved against it.
	 */
	private URI base;

	@Test
	void policyWithEntitlementAddedThroughPagesIsEnforced() throws Exception {
		// Each test runs its own server, and the finally block stops it even when an assertion
		// fails.
		Server server = start();
		try {
			// The trailing slash matters. Without it, resolving "main" would replace "console"
			// instead of appending to it.
			base = server.getURI().resolve("/itim/console/");
			get("main");
			post("j_security_check", "j_username=admin&j_password=secret1");
			// Creates service Mail with the two-step wizard: first the service type at index 0
			// with Continue, then the name with FINISH on the page that follows.
			post(action(post(action(get(LAUNCH + "service.CreateServiceTaskLauncher")), "row.service_type=0&button.next=Continue")),
					"data.erservicename=Mail&finish=FINISH");
			// The cn "Bob Ray" is URL-encoded with '+'. The account later looked for is named
			// BobRay.
			post(action(post(action(get(LAUNCH + "person.CreatePersonTaskLauncher")), "listbox.person_types=0")), "data.cn=Bob+Ray&data.sn=Ray&submit=OK");

			// Create › Add: an automatic entitlement to all services is refused, one to Mail is added
			String details = post(action(policies()), "id_manage_provisioning_policies_load_create=Create");
			// The policy name is sent along with Add so that it is kept while the entitlement page
			// is open.
			String entitlement = post(action(details), "id_provisioning_policy_details_name=Mail&id_provisioning_policy_details_load_create=Add");
			// Reads the numeric option value of the Mail service from the entitlement page's
			// service combobox. Both attempts below send that value.
			Matcher mail = Pattern.compile("<option value=\"(\\d+)\"[^>]*>Mail<").matcher(entitlement);
			assertTrue(mail.find(), entitlement);
			// Radio value 1 and OK are shared by both entitlement posts, which differ only in
			// target_type.
			String automatic = "&id_provisioning_policy_entitlement_details_provisioning_options_radio=1"
					+ "&OK_id_provisioning_policy_entitlement_details_ok=OK";
			// With target_type 0 the same page comes back carrying message CTGIMU973E, and its
			// form is used for the second try.
			String refused = post(action(entitlement), ENTITLEMENT + "target_type=0&" + ENTITLEMENT + "service=" + mail.group(1) + automatic);
			assertTrue(refused.contains("CTGIMU973E"), refused);
			// With target_type 2 the OK is accepted and the details page lists the entitlement.
			details = post(action(refused), ENTITLEMENT + "target_type=2&" + ENTITLEMENT + "service=" + mail.group(1) + automatic);
			assertTrue(details.contains(">Mail<") && details.contains(">Automatic<"), details);
			// OK on the details page leads to a schedule page, and Submit there with
			// radio_schedule 0 sends the create request.
			String schedule = post(action(details), fields("") + "&OK_id_provisioning_policy_details_submit=OK");
			assertTrue(post(action(schedule), "radio_schedule=0&id_provisioning_policy_details_commit_schedule_submit=Submit")
					.contains("The request to create the provisioning policy "));
			// enforced: Bob, one of everyone, gets a work order of Mail's for his account (in the to-do list,
			// grouped with the administrator's), whose Success makes his account on Mail
			String todo = "";
			for (int i = 0; i < 50 && !todo.contains(">BobRay<"); i++) {
				Thread.sleep(100);
				Matcher group = Pattern.compile("href=\"([^\"]+)\"[^>]*>Manual service work order<").matcher(get(LAUNCH + "todo.ViewListTaskLauncher"));
				// Hrefs in the page are HTML-escaped, so "&amp;" is turned back into "&" before
				// the request.
				todo = group.find() ? get(group.group(1).replace("&amp;", "&")) : "";
			}
			// the whole group's Success (the administrator's too, so no work order is left for the tests after this one)
			Matcher all = Pattern.compile("href=\"([^\"]+)\" title=\"Select all\"").matcher(todo);
			assertTrue(todo.contains(">BobRay<"), todo);
			String done = all.find() ? post(action(get(all.group(1).replace("&amp;", "&"))), "button.workorder.success=Success")
					: post(action(todo), "button.success=Success"); // his alone: not grouped
			assertTrue(done.contains("completed"), done);
			String accounts = "";
			// Polls again for the account. Each pass searches people matching "Bob*" and opens the
			// person's accounts menu command, then searches all accounts.
			for (int i = 0; i < 50 && !accounts.contains(">BobRay<"); i++) {
				Thread.sleep(100);
				String bob = post(action(get(LAUNCH + "person.ManagePeopleTaskLauncher")),
						"id.combobox.person.criteria=0&id.textentry.person.info=Bob%2A&button.find=Search");
				// The person's menu link is the second quoted argument of the buildMenu call that
				// follows the "Bob Ray" link.
				Matcher m = Pattern.compile(">Bob Ray</a><button [^>]*buildMenu_\\w+\\('\\w+', '([^']+)'").matcher(bob);
				assertTrue(m.find(), bob);
				get(m.group(1).replace("&amp;", "&") + "&wclMenuCmd=command.MANAGE_PEOPLE-ACCOUNTS");
				accounts = post(action(get(LAUNCH + "ResourceListenerTaskLauncher")),
						"id.textentry.account.info=%2A&id.radiogroup.account.criteria=0&button.find=Search");
			}
			assertTrue(accounts.contains(">BobRay<") && accounts.contains(">Mail<"), accounts);

			// Change shows the entitlement; Save as Draft keeps a draft beside the policy
			details = post(action(get(row(search(), "Mail", ""))), "id_manage_provisioning_policies_load_change=Change");
			assertTrue(details.contains(">Mail<") && details.contains(">Automatic<"), details);
			// The description "drafted" tells the draft's row apart from the policy's row in the
			// search results.
			assertTrue(post(action(details), fields("drafted")
					+ "&Apply_id_provisioning_policy_details_save_as_draft=Save").contains(" was saved as a draft."));
			// the draft submitted replaces the policy
			details = post(action(get(row(search(), "Mail", "drafted"))), "id_manage_provisioning_policies_load_change=Change");
			// The draft's form is posted again with the same fields, and OK leads to the schedule
			// page.
			schedule = post(action(details), fields("drafted") + "&OK_id_provisioning_policy_details_submit=OK");
			// This commit also sends enforcement radio 0 along with the schedule.
			post(action(schedule), "radio_schedule=0&radio.provisioning_policy.enforcement=0&id_provisioning_policy_details_commit_schedule_submit=Submit");
			String found = search();
			// "1 results" shows that the submitted draft replaced the policy instead of adding a
			// second one.
			assertTrue(found.contains("1 results"), found);
			details = post(action(get(row(found, "Mail", "drafted"))), "id_manage_provisioning_policies_load_change=Change");
			assertTrue(details.contains(">Mail<"), details);

			// Delete
			post(action(post(action(get(row(search(), "Mail", "drafted"))), "id_manage_provisioning_policies_load_delete=Delete")),
					"radio_schedule=0&button_submit=Delete");
			assertFalse(search().contains(">Mail<"));
		} finally {
			server.stop();
		}
	}

	/**
	 * An entitlement's parameter and workflow through the pages: the entitlement's Search chooses the workflow made in
	 * Manage Account Request Workflows; Parameters › Add › description › Continue › its value, Mandatory › OK › OK; after
	 * Submit, Change shows both again.
	 */
	@Test
	void entitlementParameterAndWorkflowAreStoredAndShownAgain() throws Exception {
		Server server = start();
		try {
			base = server.getURI().resolve("/itim/console/");
			get("main");
			post("j_security_check", "j_username=admin&j_password=secret1");
			post(action(post(action(get(LAUNCH + "service.CreateServiceTaskLauncher")), "row.service_type=0&button.next=Continue")),
					"data.erservicename=Mail&finish=FINISH");
			String activity = post(action(post(action(get(LAUNCH + "workflow.ManageAccountRequestWorkflowsTaskLauncher")),
					"id_filter_button_create=Create")), "id_workflow_details_general_name=Audited&id_workflow_details_activities_simple_type=0"
					+ "&id_workflow_details_activities_simple_create=Create");
			post(action(post(action(activity), "id_workflow_activity_participant_combo=4&id_workflow_activity_participant_text=System+Administrator"
					+ "&id_workflow_activity_ok=OK")), "id_workflow_details_general_name=Audited&id_workflow_details_ok=OK");

			String details = post(action(policies()), "id_manage_provisioning_policies_load_create=Create");
			String entitlement = post(action(details), "id_provisioning_policy_details_name=Mail&id_provisioning_policy_details_load_create=Add");
			Matcher mail = Pattern.compile("<option value=\"(\\d+)\"[^>]*>Mail<").matcher(entitlement);
			assertTrue(mail.find(), entitlement);
			String target = ENTITLEMENT + "target_type=2&" + ENTITLEMENT + "service=" + mail.group(1);
			String workflows = post(action(post(action(entitlement), target + "&id_provisioning_policy_entitlement_details_search_workflow=Search")),
					"combobox.criteria=0&textentry.criteria=%2A&button.find=Search");
			entitlement = post(action(get(row(workflows, "Audited", ""))), "command.ok=OK");
			assertTrue(entitlement.contains("value=\"Audited\""), entitlement);
			details = get(link(post(action(entitlement), target + "&OK_id_provisioning_policy_entitlement_details_ok=OK"), "Mail"));
			String select = post(action(post(action(details), fields("") + "&id_provisioning_policy_details_load_parameters=Parameters")),
					"id_provisioning_policy_entitlement_params_load_create=Add");
			Matcher description = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>Description<").matcher(select);
			assertTrue(description.find(), select);
			String value = post(action(get(description.group(1).replace("&amp;", "&"))), "id_provisioning_policy_entitlement_param_select_continue=Continue");
			String params = post(action(value), "description=Mail+users&id_policy_provisioning_policy_entitlement_param_details_enforcement_radio=2"
					+ "&OK_id_policy_provisioning_policy_entitlement_param_details_param_detail_continue=OK");
			details = post(action(params), "id_provisioning_policy_entitlement_params_continue=OK");
			post(action(post(action(details), fields("") + "&OK_id_provisioning_policy_details_submit=OK")),
					"radio_schedule=0&id_provisioning_policy_details_commit_schedule_submit=Submit");

			details = get(link(post(action(get(row(search(), "Mail", ""))), "id_manage_provisioning_policies_load_change=Change"), "Mail"));
			params = post(action(details), fields("") + "&id_provisioning_policy_details_load_parameters=Parameters");
			assertTrue(params.contains("<td>Mail users</td><td>Mandatory</td><td>Constant value</td>"), params);
			entitlement = post(action(post(action(params), "id_provisioning_policy_entitlement_params_cancel=Cancel")),
					fields("") + "&id_provisioning_policy_details_load_change_entitlement=Change");
			assertTrue(entitlement.contains("value=\"Audited\""), entitlement);
		} finally {
			server.stop();
		}
	}

	/** The console as README starts it, on a new home. */
	private static Server start() throws Exception {
		// Each start gets a new temporary home. The keystore directory must exist before
		// createKeystore writes into it.
		Path home = Files.createTempDirectory("itim");
		Files.createDirectories(home.resolve("data/keystore"));
		// ITIM_DATA is set and PropertiesManager cleared before the keystore is made, because
		// createKeystore takes its properties from PropertiesManager.
		System.setProperty("ITIM_DATA", home.resolve("data").toString());
		PropertiesManager.clear();
		EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
		// Port 0 lets the system pick a free port on loopback only. server.getURI() reports the
		// port that was chosen.
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		// The web app path is relative, so the tests must run from the directory that contains
		// 001_ibm.
		WebAppContext webapp = new WebAppContext("001_ibm/src/main/webapp", "/itim/console");
		// Parent-first loading makes the web app use the same loaded classes as the test,
		// including PropertiesManager and EncryptionManager.
		webapp.setParentLoaderPriority(true);
		// These three settings enable Jasper JSP compilation; the starter bean runs the registered
		// initializer when the server starts.
		webapp.setAttribute("org.eclipse.jetty.containerInitializers", Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		webapp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
		webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
		server.setHandler(webapp);
		server.start();
		return server;
	}

	/** The link shown as the text (a table row's, which selects it). */
	private static String link(String html, String text) {
		// The link text is quoted with Pattern.quote, so names containing regex characters still
		// match literally.
		Matcher m = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(html);
		assertTrue(m.find(), text + " in " + html);
		return m.group(1).replace("&amp;", "&");
	}

	/** The details page's fields as a browser sends them: the policy Mail, for everyone, with the description. */
	private static String fields(String description) {
		// The description is not URL-encoded, so callers pass plain words. Scope, status and
		// member type are all option 0.
		String f = "id_provisioning_policy_details_";
		return f + "name=Mail&" + f + "caption=&" + f + "description=" + description + "&" + f + "priority=1&" + f + "keywords=&"
				+ f + "scope_radio_button=0&" + f + "status_radio_button=0&" + f + "member_type_button_group=0";
	}

	private String policies() throws Exception {
		return get(LAUNCH + "policy.ManageProvisioningPolicyTaskLauncher");
	}

	private String search() throws Exception {
		return post(action(policies()), "radiobuttons.criteria=0&textentry.criteria=%2A&button.find=Search");
	}

	/** The link that selects the table row of the policy of the name and description. */
	private static String row(String html, String name, String description) {
		// Each row starts with a checkbox link shown as U+2610 or U+2611. The name cell may be
		// wrapped in tags, but the description cell must match exactly up to '<'. For example,
		// row(html, "Mail", "") matches only a row whose description cell is empty.
		Matcher m = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:<[^>]*>)*" + Pattern.quote(name)
				+ "(?:<[^>]*>)*</td><td>" + Pattern.quote(description) + "<").matcher(html);
		assertTrue(m.find(), name + " in " + html);
		return m.group(1).replace("&amp;", "&");
	}

	/** The action of the page's first form. */
	private static String action(String html) {
		// Only the first form on the page counts, and the "/itim/console/" prefix is stripped so
		// the path resolves against base.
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
		// Form fields are sent exactly as given, so callers must URL-encode them themselves.
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}
}
