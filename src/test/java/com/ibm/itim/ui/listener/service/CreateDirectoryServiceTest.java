package com.ibm.itim.ui.listener.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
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

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;

/**
 * Through the console's pages as the administrator: Create Service of the shipped directory type (RemoteDirectory)
 * on a branch of the program's own directory (its URL, base and principal in the wizard's form), then the service's
 * Reconcile Now (no query) takes the branch's users in as the service's accounts (admin adopted by the administrator's
 * person); its Change defines it as an access, its Setup Reconciliation's "supporting data only" hides the query's
 * fields, and Request Account's service search by business unit finds it. A policy's automatic entitlement to the
 * service then leaves that person with the one account adopted; Change Account's Accept of its mandatory value marks the
 * account compliant, and the policy deleted with the service on Replace removes its other account from the directory.
 */
class CreateDirectoryServiceTest {

	private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.";

	private static final String ADMINISTRATOR = "erglobalid=00000000000000000007,ou=people,erglobalid=00000000000000000000,ou=org,dc=com";

	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	private URI base;

	@Test
	void directoryServiceCreatedThroughWizardIsReconciled() throws Exception {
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
			// the target: a branch of the program's directory holding two users
			Dao dao = Dao.getInstance();
			dao.insert("ou=dirtest,dc=com", entry("ou", "dirtest", "organizationalUnit"));
			for (String uid : new String[] { "kim", "lee", "admin" }) {
				dao.insert("eruid=" + uid + ",ou=dirtest,dc=com", entry("eruid", uid, "erDirectoryAccount"));
			}
			dao.close();

			String types = get(LAUNCH + "service.CreateServiceTaskLauncher");
			Matcher type = Pattern.compile("value=\"(\\d+)\"/></td><td>RemoteDirectory<").matcher(types);
			assertTrue(type.find(), types);
			String wizard = post(action(types), "row.service_type=" + type.group(1) + "&button.next=Continue");
			String done = post(action(wizard), "data.erservicename=Dir&data.erurl=ldap%3A%2F%2F127.0.0.1%3A1389&data.erdirectorybase="
					+ "ou%3Ddirtest%2Cdc%3Dcom&data.eruid=cn%3Droot&data.erpassword=secret&radiobuttons_schedule_frequency=6&finish=Finish");
			assertTrue(done.contains("The service Dir (RemoteDirectory) was created."), done);

			String services = post(action(get(LAUNCH + "service.ManageServicesTaskLauncher")),
					"textentry.service_info=Dir&id_service_search_by=0&combobox.service_types=0&combobox.search.status.option=0&button.find=Search");
			Matcher menu = Pattern.compile(">Dir</a><button [^>]*buildMenu_\\w+\\('\\w+', '([^']+)'").matcher(services);
			assertTrue(menu.find(), services);
			get(menu.group(1).replace("&amp;", "&") + "&wclMenuCmd=command.MANAGE_SERVICES-RECONCILE_NOW");
			String query = get(LAUNCH + "ResourceListenerTaskLauncher");
			assertTrue(post(action(query), "id_page_recon_now_select_query_radio_group=0&SUBMIT=Submit").contains("was submitted"));
			assertEquals(3, accounts("(objectclass=erDirectoryAccount)"));
			assertEquals(1, accounts("(&(eruid=admin)(owner=" + ADMINISTRATOR + "))")); // the global adoption rule's owner

			// a policy's automatic entitlement to Dir for everyone: Bob gets an account, the administrator keeps the one owned
			post(action(post(action(get(LAUNCH + "person.CreatePersonTaskLauncher")), "listbox.person_types=0")), "data.cn=Bob+Ray&data.sn=Ray&submit=OK");
			String details = post(action(get(LAUNCH + "policy.ManageProvisioningPolicyTaskLauncher")), "id_manage_provisioning_policies_load_create=Create");
			String entitlement = post(action(details), "id_provisioning_policy_details_name=DirAuto&id_provisioning_policy_details_load_create=Add");
			Matcher dir = Pattern.compile("<option value=\"(\\d+)\"[^>]*>Dir<").matcher(entitlement);
			assertTrue(dir.find(), entitlement);
			String e = "id_policy_provisioning_policy_entitlement_details_combobox_", d = "id_provisioning_policy_details_";
			details = post(action(entitlement), e + "target_type=2&" + e + "service=" + dir.group(1)
					+ "&id_provisioning_policy_entitlement_details_provisioning_options_radio=1&OK_id_provisioning_policy_entitlement_details_ok=OK");
			String schedule = post(action(details), d + "name=DirAuto&" + d + "priority=1&" + d + "scope_radio_button=0&" + d
					+ "status_radio_button=0&" + d + "member_type_button_group=0&OK_" + d + "submit=OK");
			post(action(schedule), "radio_schedule=0&" + d + "commit_schedule_submit=Submit");
			for (int i = 0; i < 100 && accounts("(objectclass=erDirectoryAccount)") < 4; i++) {
				Thread.sleep(100);
			}
			Thread.sleep(500);
			assertEquals(4, accounts("(objectclass=erDirectoryAccount)"));
			assertEquals(1, accounts("(&(objectclass=erDirectoryAccount)(owner=" + ADMINISTRATOR + "))"));

			// Change: "define access" enables the access fields (ServiceAccessInformationListener); OK keeps Dir as an access
			String form = "data.erservicename=Dir&data.description=&data.erurl=ldap%3A%2F%2F127.0.0.1%3A1389&data.erdirectorybase="
					+ "ou%3Ddirtest%2Cdc%3Dcom&data.eruid=cn%3Droot&data.erpassword=&id_service_access_define_access_checkbox_xtra=empty";
			String change = menu("CHANGE_SERVICE");
			assertTrue(input(change, "id_service_access_name_field").contains("disabled"), change);
			String access = post(action(change), form + "&id_service_access_define_access_checkbox=on");
			assertTrue(!input(access, "id_service_access_name_field").contains("disabled"), access);
			Matcher application = Pattern.compile("<option value=\"(\\d+)\"[^>]*>Application<").matcher(access);
			assertTrue(application.find(), access);
			post(action(access), form + "&id_service_access_define_access_checkbox=on&id_service_access_name_field=Dir+access"
					+ "&id_service_access_types_field=" + application.group(1) + "&id_service_access_desc_field=Directory&button.ok=OK");
			assertEquals(1, accounts("(&(erservicename=Dir)(eraccessname=Dir access)(eraccessoption=2)(eraccesscategory=Application))"));

			// Setup Reconciliation › Create: "supporting data only" hides the query's filter and attributes (ReconQueryListener)
			String recon = post(action(menu("SETUP_RECON")), "id_page_setup_recon_create=Create");
			assertTrue(recon.contains("name=\"id_page_schedule_details_attributes_chosen\""), recon);
			String only = post(action(recon), "id_page_schedule_details_name=groups&id_page_schedule_details_time=0%3A00"
					+ "&id_page_schedule_details_supporting_data_only=on&id_page_schedule_details_supporting_data_only_xtra=empty");
			assertTrue(!only.contains("id_page_schedule_details_search_filter") && !only.contains("id_page_schedule_details_attributes"), only);

			// Request Account's service search by business unit (ServiceForAccountsFilterFindListener) finds Dir
			String request = get(LAUNCH + "account.RequestAccountTaskLauncher");
			assertTrue(post(action(request), "textentry.service_info=Org*&id_service_search_by=1&combobox.service_types=0&button.find=Search")
					.contains(">Dir<"));

			// DirAuto's entitlement makes description "Staff" mandatory, the service's entry has another: Reconcile Now marks the administrator's account
			// noncompliant, and its image in Dir's Accounts opens the page of that attribute, its value and the one wanted
			dao = Dao.getInstance();
			com.ibm.itim.dataservices.ldap.LDAPObject policy = (com.ibm.itim.dataservices.ldap.LDAPObject) dao.search("erglobalid=00000000000000000000,ou=org,dc=com",
					"(erpolicyitemname=DirAuto)", new javax.naming.directory.SearchControls(2, 0, 0, null, false, false)).iterator().next();
			String staff = policy.getAttribute("erentitlements").getString().replace("</entitlement>",
					"<parameter name=\"description\" enforcement=\"3\" expression=\"30\">Staff</parameter></entitlement>");
			dao.changeAttributes(policy.getDN(), new javax.naming.directory.ModificationItem[] { new javax.naming.directory.ModificationItem(
					javax.naming.directory.DirContext.REPLACE_ATTRIBUTE, new BasicAttribute("erentitlements", staff)) });
			dao.changeAttributes("eruid=admin,ou=dirtest,dc=com", new javax.naming.directory.ModificationItem[] { new javax.naming.directory.ModificationItem(
					javax.naming.directory.DirContext.ADD_ATTRIBUTE, new BasicAttribute("description", "Contractor")) }); // changed on the service
			dao.close();
			get("ibm_security_logout"); // signed on again: the first Reconcile Now is no longer an open task
			get("main");
			post("j_security_check", "j_username=admin&j_password=secret1");
			// Change again: the access types' blank entry takes the Application type off the service
			post(action(menu("CHANGE_SERVICE")), form + "&id_service_access_define_access_checkbox=on&id_service_access_name_field=Dir+access"
					+ "&id_service_access_types_field=0&id_service_access_desc_field=Directory&button.ok=OK");
			assertEquals(1, accounts("(&(erservicename=Dir)(eraccessname=Dir access)(!(eraccesscategory=*)))"));
			String reconciled = post(action(menu("RECONCILE_NOW")), "id_page_recon_now_select_query_radio_group=0&SUBMIT=Submit");
			assertTrue(reconciled.contains("was submitted"), reconciled);
			assertEquals(1, accounts("(&(eruid=admin)(objectclass=erDirectoryAccount)(eraccountcompliance=3))"));
			// Enforce Policy weighs the mandatory value too: the account stays noncompliant
			post(action(menu("ENFORCE_POLICY")), "radio_schedule=0&SCHEDULE_ENFORCE=Submit");
			Thread.sleep(1000);
			assertEquals(1, accounts("(&(eruid=admin)(objectclass=erDirectoryAccount)(eraccountcompliance=3))"));
			String list = post(action(menu("ACCOUNTS")), "id.textentry.account.info=admin&id.radiogroup.account.criteria=0&button.find=Search");
			Matcher image = Pattern.compile("href=\"/itim/console/([^\"]*)\"><img [^>]*src=\"/itim/console/html/images/status_warning_16.gif\"").matcher(list);
			assertTrue(image.find(), list);
			String attributes = get(image.group(1).replace("&amp;", "&"));
			assertTrue(attributes.matches("(?s).*Noncompliant Account Information.*>Description</a></td><td>Contractor</td><td>Staff</td>.*"), attributes);

			// its menu's Change: OK shows the policy's value (CTGIMU046E), Accept puts it on the form, OK stores it, on the
			// service too; the account is judged again, compliant
			Matcher admin = Pattern.compile(">admin</a><button [^>]*buildMenu_\\w+\\('\\w+', '([^']+)'").matcher(list);
			assertTrue(admin.find(), list);
			get(admin.group(1).replace("&amp;", "&") + "&wclMenuCmd=command.MANAGE_SERVICES-CHANGE_ACCOUNT");
			String changeAccount = get(LAUNCH + "ResourceListenerTaskLauncher");
			String refused = post(action(changeAccount), fields(changeAccount) + "&OK_=OK");
			Matcher accept = Pattern.compile("href=\"/itim/console/([^\"]*)\"[^>]*>Accept<").matcher(refused);
			assertTrue(refused.contains("CTGIMU046E") && accept.find(), refused);
			String accepted = get(accept.group(1).replace("&amp;", "&"));
			post(action(accepted), fields(accepted) + "&OK_=OK");
			assertEquals(1, accounts("(&(eruid=admin)(objectclass=erDirectoryAccount)(description=Staff)(eraccountcompliance=1))"));
			assertEquals(1, accounts("ou=dirtest,dc=com", "(&(eruid=admin)(description=Staff))"));
			get(admin.group(1).replace("&amp;", "&") + "&wclMenuCmd=command.MANAGE_SERVICES-DELETE_ACCOUNT");
			String deleted = post(action(get(LAUNCH + "ResourceListenerTaskLauncher")), "radio_schedule=0&SUBMIT=Delete");
			assertTrue(deleted.contains("The request to delete these accounts") && !deleted.contains("CTGIMU556E"), deleted);
			assertEquals(0, accounts("(&(eruid=admin)(objectclass=erDirectoryAccount))"));

			// Policy Enforcement: Replace; DirAuto deleted: the account it no longer allows leaves the service's directory too
			post(action(menu("POLICY_ENFORCEMENT")), "radiobuttons.service_enforcement_action=3&SUBMIT=Submit");
			String policies = post(action(get(LAUNCH + "policy.ManageProvisioningPolicyTaskLauncher")),
					"radiobuttons.criteria=0&textentry.criteria=%2A&button.find=Search");
			Matcher dirAuto = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">\u2610</a></td><td>(?:<[^>]*>)*DirAuto<").matcher(policies);
			assertTrue(dirAuto.find(), policies);
			post(action(post(action(get(dirAuto.group(1).replace("&amp;", "&"))), "id_manage_provisioning_policies_load_delete=Delete")),
					"radio_schedule=0&button_submit=Delete");
			for (int i = 0; i < 100 && accounts("ou=dirtest,dc=com", "(eruid=BobRay)") > 0; i++) {
				Thread.sleep(100);
			}
			assertEquals(0, accounts("ou=dirtest,dc=com", "(eruid=BobRay)"));
			assertEquals(0, accounts("(&(eruid=BobRay)(objectclass=erDirectoryAccount))"));

			// Manage Adoption Rules: a rule for Dir is saved; a second one for Dir is refused (ServiceWithAdoptionRulesValidator)
			for (String name : new String[] { "ByUid", "Again" }) {
				String rule = post(action(post(action(get(LAUNCH + "service.ManageAdoptionRulesTaskLauncher")), "id.adopt.rule.create=Create")),
						"id.adopt.rule.detail.name=" + name + "&id.adopt.rule.detail.add=Add");
				String found = post(action(rule), "textentry.service_info=Dir&id_service_search_by=0&combobox.service_types=1&button.find=Search");
				Matcher all = Pattern.compile("href=\"/itim/console/([^\"]*)\" title=\"Select all\"").matcher(found);
				assertTrue(all.find(), found);
				rule = post(action(get(all.group(1).replace("&amp;", "&"))), "command.ok=OK");
				String saved = post(action(rule), "id.adopt.rule.detail.name=" + name + "&adopt.rule.details.rules.advsimple=0&id.adopt.rule.detail.ok=OK");
				assertTrue(saved.contains(name.equals("ByUid") ? "The adoption rule ByUid was saved" : "CTGIMU133E"), saved);
			}
			// a second directory service, Dir2; ByUid's Change, Add Dir2: the rule's table shows Dir and Dir2, OK saves both
			String second = post(action(get(LAUNCH + "service.CreateServiceTaskLauncher")), "row.service_type=" + type.group(1) + "&button.next=Continue");
			assertTrue(post(action(second), "data.erservicename=Dir2&data.erurl=ldap%3A%2F%2F127.0.0.1%3A1389&data.erdirectorybase=ou%3Ddirtest%2Cdc%3Dcom"
					+ "&data.eruid=cn%3Droot&data.erpassword=secret&radiobuttons_schedule_frequency=6&finish=Finish").contains("The service Dir2"));
			String rules = post(action(get(LAUNCH + "service.ManageAdoptionRulesTaskLauncher")), "textentry.adopt_rule.search=&radiobuttons.adopt_rule.search_by=0&button.find=Search");
			Matcher byUid = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">\u2610</a></td><td>(?:<[^>]*>)*ByUid<").matcher(rules);
			assertTrue(byUid.find(), rules);
			String rule = post(action(post(action(get(byUid.group(1).replace("&amp;", "&"))), "id.adopt.rule.change=Change")), "id.adopt.rule.detail.add=Add");
			Matcher dir2 = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">\u2610</a></td><td>(?:<[^>]*>)*Dir2<").matcher(
					post(action(rule), "textentry.service_info=Dir2&id_service_search_by=0&combobox.service_types=0&button.find=Search"));
			assertTrue(dir2.find());
			rule = post(action(get(dir2.group(1).replace("&amp;", "&"))), "command.ok=OK");
			assertTrue(rule.contains("<td>Dir</td>") && rule.contains("<td>Dir2</td>"), rule);
			String saved = post(action(rule), "id.adopt.rule.detail.name=ByUid&adopt.rule.details.rules.advsimple=0&id.adopt.rule.detail.ok=OK");
			assertTrue(saved.contains("The adoption rule ByUid was saved") && saved.contains("Dir2"), saved);
		} finally {
			server.stop();
		}
	}

	/** The number of the organization's entries that match the filter. */
	private static int accounts(String filter) throws Exception {
		return accounts("erglobalid=00000000000000000000,ou=org,dc=com", filter);
	}

	/** The number of the entries below the base that match the filter. */
	private static int accounts(String base, String filter) throws Exception {
		Dao dao = Dao.getInstance();
		try {
			return dao.search(base, filter,
					new javax.naming.directory.SearchControls(javax.naming.directory.SearchControls.SUBTREE_SCOPE, 0, 0, null, false, false)).size();
		} finally {
			dao.close();
		}
	}

	private static BasicAttributes entry(String name, String value, String objectClass) {
		BasicAttributes attrs = new BasicAttributes(true);
		BasicAttribute oc = new BasicAttribute("objectclass", "top");
		oc.add(objectClass);
		attrs.put(oc);
		attrs.put(name, value);
		return attrs;
	}

	/** The page of the service task (MANAGE_SERVICES-task) that Dir's name menu opens in Manage Services. */
	private String menu(String task) throws Exception {
		String services = post(action(get(LAUNCH + "service.ManageServicesTaskLauncher")),
				"textentry.service_info=Dir&id_service_search_by=0&combobox.service_types=0&combobox.search.status.option=0&button.find=Search");
		Matcher menu = Pattern.compile("buildMenu_\\w+\\('\\w+', '([^']+)'").matcher(services);
		assertTrue(menu.find(), services);
		get(menu.group(1).replace("&amp;", "&") + "&wclMenuCmd=command.MANAGE_SERVICES-" + task);
		return get(LAUNCH + "ResourceListenerTaskLauncher");
	}

	/** The INPUT element of the name. */
	private static String input(String html, String name) {
		Matcher m = Pattern.compile("<input [^>]*name=\"" + name + "\"[^>]*>").matcher(html);
		assertTrue(m.find(), html);
		return m.group();
	}

	/** The account form's fields as a browser sends them (each data.* input's value). */
	private static String fields(String html) {
		StringBuilder form = new StringBuilder();
		Matcher m = Pattern.compile("<input [^>]*name=\"(data\\.[^\"]+)\"[^>]*>").matcher(html);
		while (m.find()) {
			Matcher value = Pattern.compile("value=\"([^\"]*)\"").matcher(m.group());
			form.append(form.length() == 0 ? "" : "&").append(m.group(1)).append('=')
					.append(java.net.URLEncoder.encode(value.find() ? value.group(1) : "", java.nio.charset.StandardCharsets.UTF_8));
		}
		return form.toString();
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
