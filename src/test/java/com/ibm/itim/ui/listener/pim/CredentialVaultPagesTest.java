package com.ibm.itim.ui.listener.pim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.apps.ejb.home.PlatformSigner;
import com.ibm.itim.apps.ejb.pim.CredentialLeaseManagerBean;
import com.ibm.itim.common.AttributeValues;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResultsStatus;
import com.ibm.itim.dataservices.model.pim.Credential;
import com.ibm.itim.dataservices.model.pim.CredentialEntity;
import com.ibm.itim.dataservices.model.pim.CredentialLease;
import com.ibm.itim.dataservices.model.pim.CredentialSearch;
import com.ibm.itim.dataservices.model.pim.SharedAccessPolicySearch;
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
import java.util.HashMap;
import java.util.Map;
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
 * Through the console's pages as the administrator: Manage Credential Vault's Add puts two
 * credentials in the vault (the first with a new service, the second choosing it; the first's own page refuses a checkout
 * duration that is no number) and Register Password gives one a new password (its password history then shows both), its Connect joins one to an account of a manual service, and Add puts another such account's credential in, Manage Credential
 * Pools makes a pool of a service with business unit, owners and groups chosen in its pickers (its success page offers another), and Manage Shared Access Policies creates a policy entitling all
 * users to all credentials, lists it and deletes it, and one for a role's members in a unit chosen in its pickers, whose Change shows the role and Remove takes it out (the roles choice stays); meanwhile a person the first entitles checks a
 * credential out, which the vault's Check In ends. A person's account goes into the vault with the exclusive setting.
 * Load Shared Access Data refuses a load with no file, and loads each session's own file under its own name.
 */
class CredentialVaultPagesTest {

	private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.pim.";

	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	private URI base;

	@Test
	void addsCredentialsMakesPoolAndPolicy() throws Exception {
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

			// Add: the default setting, Continue; the service's Browse, New: its UID and name, OK; user ID and password, Submit
			String services = post(action(credentialPage()), "command.cred_details.browse_service_uid=Browse");
			String service = post(action(services), "credential_service_list.command.new=New");
			String credential = post(action(service), "ID_CRED_SERVICE_UID=web.example.com&ID_CRED_SERVICE_NAME=Web&ID_CRED_SERVICE_TYPE=0&OK=OK");
			assertTrue(credential.contains("web.example.com (Web)"), credential);
			// the two passwords differ: refused on the page (its match validator), nothing added
			String refused = post(action(credential), "textentry.cred_details.user_id=web1&textentry.cred_details.password=pwA"
					+ "&textentry.cred_details.confirm_password=pwX&command.cred_details.submit=Submit");
			assertTrue(refused.contains("CTGIMU567E"), refused);
			assertTrue(submit(refused, "web1", "pwA").contains("The credential web1 was added to the vault."));
			// the second: the service found and chosen
			services = post(action(post(action(credentialPage()), "command.cred_details.browse_service_uid=Browse")),
					"textentry.criteria=&ID_CRED_SERVICE_UID=&ID_CRED_SERVICE_NAME=&find=Search");
			credential = post(action(get(row(services, "web.example.com"))), "command.ok=OK");
			assertTrue(submit(credential, "web2", "pwB").contains("The credential web2 was added to the vault."));
			String vault = post(action(get(LAUNCH + "ManageCredentialVaultTaskLauncher")), "textentry.account_info=%2A&button.find=Search");
			assertTrue(vault.contains(">web1<") && vault.contains(">web2<"), vault);
			// the search text finds only the name; Advanced Search: the services of the business unit chosen
			assertFalse(post(action(vault), "textentry.account_info=web2&button.find=Search").contains(">web1<"));
			String fields = "textentry.account_info=web1&combobox.advanced_credential_search.service_filter=2&";
			String advanced = post(action(post(action(vault), "link.advanced=Advanced+Search")), fields);
			String units = post(action(post(action(advanced), fields + "button.advanced_credential_search.change_service_business_unit=Change")),
					"combobox.criteria=0&textentry.criteria=&button.find=Search");
			advanced = post(action(get(row(units, "Organization"))), "command.ok=OK");
			assertTrue(post(action(advanced), fields + "button.advanced_credential_search.search=Search").contains(">web1<"));
			vault = post(action(vault), "textentry.account_info=%2A&button.find=Search");
			// web1's name: its page with the vault setting; the exclusive one with a checkout duration that is no number is refused on the page
			Matcher details = Pattern.compile("<a class=\"lnk1\" href=\"/itim/console/([^\"]*)\"[^>]*>web1<").matcher(vault);
			assertTrue(details.find(), vault);
			String duration = post(action(get(details.group(1).replace("&amp;", "&"))), "textentry.cred_details.user_id=web1&textentry.cred_details.password="
					+ "&textentry.cred_details.confirm_password=&textarea.cred_details.description=&textarea.cred_details.justification="
					+ "&radio.credentialsetting=1&option.enable.duration.value=eight&option.enable.duration.unit=0&command.cred_details.submit=Submit");
			assertTrue(duration.contains("CTGIMV700E"), duration);
			vault = post(action(get(LAUNCH + "ManageCredentialVaultTaskLauncher")), "textentry.account_info=%2A&button.find=Search");
			// Register Password for web2: the new password twice, Submit
			String register = post(action(get(row(vault, "web2"))), "command.MANAGE_CV-REGISTER_PASSWORD=Register+Password");
			assertTrue(post(action(register), "PASSWORD=pwC&CONFIRM_PASSWORD=pwC&SUBMIT=Submit")
					.contains("The password was registered for these credentials"));
			// its menu's View Password History shows both passwords it had
			vault = post(action(get(LAUNCH + "ManageCredentialVaultTaskLauncher")), "textentry.criteria=web2&button.find=Search");
			String history = get(menu(vault, "web2") + "&wclMenuCmd=command.MANAGE_CV-VIEW_PASSWORD_HISTORY");
			assertTrue(history.contains(">pwB<") && history.contains(">pwC<"), history);

			// the name's menu › Connect: web1's account on a manual service (as reconciliation leaves it, the administrator's, of a Shared ownership type made on its page) found and chosen,
			// the password kept, Submit; the vault then shows the account
			post(action(post(action(get(LAUNCH.replace("pim.", "") + "service.CreateServiceTaskLauncher")), "row.service_type=0&button.next=Continue")),
					"data.erservicename=Mail&finish=FINISH");
			String types = post(action(get(LAUNCH.replace("pim.", "") + "system.ManageOwnershipTypesTaskLauncher")),
					"id_page_system_manage_ownership_types_create=Create");
			String type = "id_page_system_manage_ownership_types_ownership_type_details_";
			post(action(types), type + "key_field=Shared&" + type + "key_field2=&" + type + "description_field=&OK_" + type + "ok_create=OK");
			DirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
			BasicAttributes account = new BasicAttributes(true);
			BasicAttribute oc = new BasicAttribute("objectclass", "top");
			oc.add("erAccountItem");
			oc.add("erManualAccount");
			account.put(oc);
			account.put("eruid", "web1");
			account.put("owner", "erglobalid=00000000000000000007,ou=people,erglobalid=00000000000000000000,ou=org,dc=com");
			account.put("erparent", "erglobalid=00000000000000000000,ou=org,dc=com");
			account.put("eraccountownershiptype", "Shared"); // of the ownership type made above (an individual account is not connected)
			account.put("erservice", ctx.search("ou=services,erglobalid=00000000000000000000,ou=org,dc=com", "(erservicename=Mail)",
					new SearchControls()).next().getNameInNamespace());
			ctx.createSubcontext("erglobalid=4711,ou=accounts,erglobalid=00000000000000000000,ou=org,dc=com", account).close();
			account.put("eruid", "web3");
			ctx.createSubcontext("erglobalid=4712,ou=accounts,erglobalid=00000000000000000000,ou=org,dc=com", account).close();
			account.put("eruid", "web4");
			ctx.createSubcontext("erglobalid=4713,ou=accounts,erglobalid=00000000000000000000,ou=org,dc=com", account).close();
			BasicAttributes role = new BasicAttributes(true); // a role, for the pool's owners
			role.put(new BasicAttribute("objectclass", "erRole"));
			role.put("errolename", "Web admins");
			role.put("erparent", "erglobalid=00000000000000000000,ou=org,dc=com");
			ctx.createSubcontext("erglobalid=4720,ou=roles,erglobalid=00000000000000000000,ou=org,dc=com", role).close();
			BasicAttributes unit = new BasicAttributes(true); // a unit of the organization, for the pool's business unit
			unit.put(new BasicAttribute("objectclass", "erOrgUnitItem"));
			unit.put("ou", "Support");
			unit.put("erparent", "erglobalid=00000000000000000000,ou=org,dc=com");
			ctx.createSubcontext("erglobalid=4721,erglobalid=00000000000000000000,ou=org,dc=com", unit).close();
			ctx.close();
			vault = post(action(get(LAUNCH + "ManageCredentialVaultTaskLauncher")), "textentry.criteria=web1&button.find=Search");
			String accounts = get(menu(vault, "web1") + "&wclMenuCmd=command.MANAGE_CV-CONNECT");
			accounts = post(action(accounts), "textentry.criteria=&textentry.cred_account_service_info=Mail&combobox.cred_account_account_types_info=0&button.find=Search");
			String setting = post(action(get(row(accounts, "web1"))), "command.credential_account_search.ok=OK");
			// the password choice, sent without a button (CredConnectPwdSettingOptionListener), keeps the page and the choice
			setting = post(action(setting), "fieldIdCredConnectPwdSetting=1&cred.connect.change.pwd.on.checkin=on&id_cred_connect_justification=");
			assertTrue(setting.matches("(?s).*<input checked=\"checked\"[^>]*name=\"fieldIdCredConnectPwdSetting\"[^>]*value=\"1\".*"), setting);
			post(action(setting), "fieldIdCredConnectPwdSetting=1&cred.connect.change.pwd.on.checkin=on&id_cred_connect_justification=&SUBMIT=Submit");
			vault = post(action(get(LAUNCH + "ManageCredentialVaultTaskLauncher")), "textentry.criteria=web1&button.find=Search");
			assertTrue(vault.contains(">Mail<"), vault);
			// Add with the password managed on an account: the account search, web3 chosen, OK; its current password, Submit
			register = post(action(get(LAUNCH + "ManageCredentialVaultTaskLauncher")), "command.MANAGE_CV-ADD_TO_VAULT=Add");
			accounts = post(action(post(action(register), "radio.globalsettings=0&cb.passwordoption=on&SUBMIT=Continue")),
					"textentry.cred_account_account_info=web3&textentry.cred_account_service_info=&textentry.cred_account_owner_info="
							+ "&textentry.cred_account_bus_unit_info=&checkbox.cred_account_incl_sub_units=on&combobox.cred_account_account_types_info=0&button.find=Search");
			String add = post(action(get(row(accounts, "web3"))), "command.credential_account_search.ok=OK");
			post(action(add), "radio.generate=1&PASSWORD=pwD&CONFIRM_PASSWORD=pwD&id_use_service_bu_checkbox=on&addvault.justification.input=&SUBMIT=Submit");
			vault = post(action(get(LAUNCH + "ManageCredentialVaultTaskLauncher")), "textentry.criteria=web3&button.find=Search");
			assertTrue(vault.contains(">web3<"), vault);
			// from the person's accounts (Manage People, the person's menu › Manage Accounts, web4's menu › Add to Vault): the
			// exclusive setting with its checkout duration typed with a space after it, which the page's check takes, Continue, Submit
			String people = post(action(get(LAUNCH.replace("pim.", "") + "person.ManagePeopleTaskLauncher")),
					"id.combobox.person.criteria=0&id.textentry.person.info=%2A&button.find=Search");
			get(menu(people, "System Administrator") + "&wclMenuCmd=command.MANAGE_PEOPLE-ACCOUNTS");
			accounts = post(action(get(LAUNCH.replace("pim.", "") + "ResourceListenerTaskLauncher")),
					"id.textentry.account.info=web4&id.radiogroup.account.criteria=0&button.find=Search");
			get(menu(accounts, "web4") + "&wclMenuCmd=command.MANAGE_CV-ADD_TO_VAULT");
			add = post(action(get(LAUNCH.replace("pim.", "") + "ResourceListenerTaskLauncher")), "radio.generate=1&PASSWORD=pwE&CONFIRM_PASSWORD=pwE"
					+ "&radio.credentialsetting=1&option.enable.duration.value=8+&option.enable.duration.unit=0&id_use_service_bu_checkbox=on"
					+ "&addvault.justification.input=&CONTINUE=Continue");
			String added = post(action(add), "SUBMIT=Submit");
			assertTrue(added.contains("Add more credentials to the vault") && !added.contains("CTGIM"), added);
			vault = post(action(get(LAUNCH + "ManageCredentialVaultTaskLauncher")), "textentry.criteria=web4&button.find=Search");
			assertTrue(vault.contains(">web4<"), vault);

			// a pool of ITIM Service: Create, the service's Search, the service chosen, OK, Submit
			String pool = post(action(get(LAUNCH + "ManageCredentialPoolTaskLauncher")), "command.MANAGE_CP-CREATE_CREDENTIAL_POOL=Create");
			String search = post(action(post(action(pool), "idpoolname=Pool1&service.change.button=Search")),
					"textentry.service_info=%2A&id_service_search_by=0&combobox.service_types=0&button.find=Search");
			pool = post(action(get(row(search, "ITIM Service"))), "command.ok=OK");
			// its business unit, owners (a role, a person) and groups (of its service): each picker's search, a row, OK
			String picker = post(action(post(action(pool), "idpoolname=Pool1&service.bu.change.button=Search")),
					"combobox.criteria=0&textentry.criteria=%2A&button.find=Search");
			pool = post(action(get(row(picker, "Support"))), "command.ok=OK");
			picker = post(action(post(action(pool), "idpoolname=Pool1&buttonAddOwnerRole=Add")), "combobox.criteria=0&search.value=%2A&button.find=Search");
			pool = post(action(get(row(picker, "Web admins"))), "command.ok=OK");
			picker = post(action(post(action(pool), "idpoolname=Pool1&buttonAddOwnerUser=Add")),
					"id.combobox.person.criteria=0&id.textentry.person.info=%2A&button.find=Search");
			pool = post(action(get(row(picker, "System Administrator"))), "command.ok=OK");
			picker = post(action(post(action(pool), "idpoolname=Pool1&id.pool.group.search.button=Search")),
					"combobox.criteria=0&group.filter.textentry=%2A&button.find=Search");
			pool = post(action(get(row(picker, "Administrators"))), "command.ok=OK");
			assertTrue(post(action(pool), "idpoolname=&idpooldecription=First+pool&button.submit=Submit").contains("CTGIMU566E")); // no name
			String created = post(action(pool), "idpoolname=Pool1&idpooldecription=First+pool&button.submit=Submit");
			Matcher another = Pattern.compile("href=\"/itim/console/([^\"]*)\">Create another credential pool<").matcher(created);
			assertTrue(another.find(), created); // the success page's other task: a new pool's page
			assertTrue(get(another.group(1).replace("&amp;", "&")).contains("name=\"idpoolname\" title=\"Pool name\" type=\"text\" value=\"\""));
			String pools = post(action(get(LAUNCH + "ManageCredentialPoolTaskLauncher")), "textentry.criteria=%2A&button.find=Search");
			assertTrue(pools.contains(">First pool<") && pools.contains(">Support<"), pools);
			String change = post(action(get(row(pools, "Pool1"))), "command.MANAGE_CP-CHANGE_CREDENTIAL_POOL=Change");
			assertTrue(change.contains("Web admins") && change.contains("System Administrator") && change.contains(">Administrators<"), change);

			// Load Shared Access Data: Submit with no file (a plain post, as without a chosen file) is refused on the page
			assertTrue(post(action(get(LAUNCH + "SharedAccessBulkLoadTaskLauncher")), "upload_name=load&button.submit=Submit").contains("CTGIMU566E"));
			// this session and another one each send a load to its schedule confirmation; this one's Submit then loads its own
			// file under its own name
			HttpClient other = HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NORMAL).build();
			send(other, "main", null);
			send(other, "j_security_check", "j_username=admin&j_password=secret1");
			String mine = upload(client, action(get(LAUNCH + "SharedAccessBulkLoadTaskLauncher")), "loadA", "userA,a.example.com,pwA");
			upload(other, action(send(other, LAUNCH + "SharedAccessBulkLoadTaskLauncher", null)), "loadB", "userB,b.example.com,pwB");
			String loaded = post(action(mine), "radio_schedule=0&button_submit=Submit");
			assertTrue(loaded.contains("being loaded by the operation loadA."), loaded);

			// Configure Global Default Settings: a frequency that is no whole number is refused on the page, a good one saved
			String settings = "radio.globalsettings=0&cb.passwordoption=on&globaldefaultsettingsview.schedule.timeunitlistmodel=1"
					+ "&notify.frequency.time.value=3&globaldefaultsettingsview.notify.timeunitlistmodel=1&participant.picker_id_participant_combo_box=0&SUBMIT=Submit";
			String global = post(action(get(LAUNCH + "ConfigureGlobalDefaultSettingsTaskLauncher")), settings + "&radio.leaseexpnotifyoption=1&schedule.frequency.time.value=three");
			assertTrue(global.contains("CTGIMV705E"), global);
			global = post(action(global), settings + "&radio.leaseexpnotifyoption=1&schedule.frequency.time.value=2");
			assertTrue(global.contains("The global default settings were saved."), global);
			assertTrue(get(LAUNCH + "ConfigureGlobalDefaultSettingsTaskLauncher").contains("name=\"schedule.frequency.time.value\" type=\"text\" value=\"2\""));
			// an empty frequency is refused (the required check); notify only, its notice's subject changed (the link's
			// notice_template.jsp, OK), Submit: both shown again (the notification frequency is shown for notify only)
			global = post(action(get(LAUNCH + "ConfigureGlobalDefaultSettingsTaskLauncher")), settings + "&radio.leaseexpnotifyoption=1&schedule.frequency.time.value=");
			assertTrue(global.contains("CTGIMU566E"), global);
			global = post(action(global), "radio.leaseexpnotifyoption=0&participant.picker_id_participant_combo_box=0&schedule.frequency.time.value=2");
			assertFalse(global.contains("CTGIMU566E"), global); // the form sent again (a click): its last check's refusal gone
			Matcher notice = Pattern.compile("href=\"/itim/console/([^\"]*)\">Change the Lease Expiration Notice<").matcher(global);
			assertTrue(notice.find(), global);
			String template = get(notice.group(1).replace("&amp;", "&"));
			assertTrue(template.contains("value=\"A credential lease has expired\""), template);
			global = post(action(template), "id_notice_template_subject=Lease+ended&id_notice_template_body=b&id_notice_template_xhtml_body=x&OK_id_notice_template_ok=OK");
			assertTrue(post(action(global), settings + "&radio.leaseexpnotifyoption=0&schedule.frequency.time.value=2").contains("were saved"));
			global = get(LAUNCH + "ConfigureGlobalDefaultSettingsTaskLauncher");
			assertTrue(global.contains("name=\"notify.frequency.time.value\" type=\"text\" value=\"3\""), global);
			notice = Pattern.compile("href=\"/itim/console/([^\"]*)\">Change the Lease Expiration Notice<").matcher(global);
			assertTrue(notice.find() && get(notice.group(1).replace("&amp;", "&")).contains("value=\"Lease ended\""));

			// a policy for all users to all credentials: Create, the entitlements' Add, all of them, OK, Submit
			fields = "sap_details_name=Web+team&sap_details_description=&sap_details_status=0&sap_details_scope=0&sap_details_member_type=0&";
			String policy = post(action(get(LAUNCH + "ManageSAPolicyTaskLauncher")), "command.MANAGE_SAP-CREATE_POLICY=Create");
			policy = post(action(policy), fields.replace("Web+team", "") + "button.submit=Submit");
			assertTrue(policy.contains("CTGIMU566E"), policy); // no name: refused
			String entitlement = post(action(policy), fields + "sap_details_entitlement_add=Add");
			policy = post(action(entitlement), "entitlement_criteria_id_combobox_type=0&entitlement_criteria_id_entitlement_name="
					+ "&entitlement_criteria_id_entitlement_all=on&entitlement_criteria_id_entitlement_all_xtra=empty&OK=OK");
			// the page the entitlement's OK returns to no longer shows the earlier refusal
			assertTrue((policy.contains("ALL_CREDENTIALS_ENTITLEMENT") || policy.contains("All credentials")) && !policy.contains("CTGIMU566E"), policy);
			assertTrue(post(action(policy), fields + "button.submit=Submit").contains("The shared access policy Web team was created."));
			// a policy for the members of a role, in a unit: the business unit's Search and the members' Add, a row, OK
			fields = fields.replace("Web+team", "Support+team").replace("member_type=0", "member_type=1");
			String team = post(action(get(LAUNCH + "ManageSAPolicyTaskLauncher")), "command.MANAGE_SAP-CREATE_POLICY=Create");
			picker = post(action(post(action(team), fields + "sap_details_business_unit_search=Search")),
					"combobox.criteria=0&textentry.criteria=%2A&button.find=Search");
			team = post(action(get(row(picker, "Support"))), "command.ok=OK");
			picker = post(action(post(action(team), fields + "sap_details_member_add=Add")), "combobox.criteria=0&search.value=%2A&button.find=Search");
			team = post(action(get(row(picker, "Web admins"))), "command.ok=OK");
			team = post(action(post(action(team), fields + "sap_details_entitlement_add=Add")), "entitlement_criteria_id_combobox_type=0"
					+ "&entitlement_criteria_id_entitlement_name=&entitlement_criteria_id_entitlement_all=on&entitlement_criteria_id_entitlement_all_xtra=empty&OK=OK");
			assertTrue(post(action(team), fields + "button.submit=Submit").contains("The shared access policy Support team was created."));
			assertTrue(policies().contains(">Support<"));
			DistinguishedName webAdmins = new DistinguishedName("erglobalid=4720,ou=roles,erglobalid=00000000000000000000,ou=org,dc=com");
			assertTrue(new SharedAccessPolicySearch().searchByRole(webAdmins, 10).iterator().hasNext());
			// its Change shows the role and the entitlement it keeps; the role's row, Remove, Submit: the role goes, the entitlement stays
			team = post(action(get(row(policies(), "Support team"))), "command.MANAGE_SAP-CHANGE_POLICY=Change");
			assertTrue(team.contains(">Web admins<") && team.contains(">All credentials<") && team.contains("checked=\"checked\" name=\"sap_details_member_type\" type=\"radio\" value=\"1\""), team);
			Matcher member = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">Web admins<").matcher(team);
			assertTrue(member.find(), team);
			team = post(action(get(member.group(1).replace("&amp;", "&"))), fields + "sap_details_member_remove=Remove");
			assertTrue(post(action(team), fields + "button.submit=Submit").contains("The shared access policy Support team was changed."));
			assertFalse(new SharedAccessPolicySearch().searchByRole(webAdmins, 10).iterator().hasNext());
			team = post(action(get(row(policies(), "Support team"))), "command.MANAGE_SAP-CHANGE_POLICY=Change");
			assertTrue(!team.contains(">Web admins<") && team.contains(">All credentials<") // still for roles' members, though none is left
					&& team.contains("checked=\"checked\" name=\"sap_details_member_type\" type=\"radio\" value=\"1\""), team);
			// the administrator's person, whom the policy entitles, checks web1 out (through the lease manager bean, as
			// its client calls it); the vault shows it checked out, and Check In on the vault's page ends the lease
			Credential web1 = (Credential) ((CredentialEntity) new CredentialSearch().searchByFilter(
					new CompoundDN(new DistinguishedName("ou=org,dc=com")), "(ercredentialname=web1)", new SearchParameters())
					.iterator().next()).getDirectoryObject();
			Map<String, Object> who = new HashMap<String, Object>();
			who.put("user_dn", new DistinguishedName("eruid=admin,ou=systemUser,ou=itim,ou=org,dc=com"));
			AuthenticationObject admin = new PlatformSigner().sign(who);
			CredentialLeaseManagerBean leases = new CredentialLeaseManagerBean();
			leases.checkout(admin, web1, new CredentialLease(null, null, new AttributeValues()));
			assertTrue(leases.isCheckedOut(admin, web1.getDistinguishedName()));
			assertEquals(1, leases.getAllLeasesForSelf(admin, new SearchResultsStatus()).size());
			vault = post(action(get(LAUNCH + "ManageCredentialVaultTaskLauncher")), "textentry.criteria=web1&button.find=Search");
			assertTrue(vault.contains("System Administrator"), vault);
			String checkIn = post(action(get(row(vault, "web1"))), "command.MANAGE_CV-CHECKIN_FOR_OTHERS=Check+In");
			assertTrue(checkIn.contains("<li>web1</li>"), checkIn);
			post(action(checkIn), "radio_schedule=0&button_submit=Check+In");
			assertFalse(leases.isCheckedOut(admin, web1.getDistinguishedName()));

			String confirm = post(action(get(row(policies(), "Web team"))), "command.MANAGE_SAP-DELETE_POLICY=Delete");
			assertTrue(confirm.contains("Web team"), confirm);
			post(action(confirm), "DELETE=Delete");
			assertFalse(policies().contains(">Web team<"));
		} finally {
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/** Manage Credential Vault's Add with the default setting: the new credential's page. */
	private String credentialPage() throws Exception {
		String register = post(action(get(LAUNCH + "ManageCredentialVaultTaskLauncher")), "command.MANAGE_CV-ADD_TO_VAULT=Add");
		return post(action(register), "radio.globalsettings=0&SUBMIT=Continue");
	}

	/** The credential's user ID and password (twice), Submit: the page that follows. */
	private String submit(String credential, String user, String password) throws Exception {
		return post(action(credential), "textentry.cred_details.user_id=" + user + "&textentry.cred_details.password=" + password
				+ "&textentry.cred_details.confirm_password=" + password
				+ "&textarea.cred_details.description=&textarea.cred_details.justification=&command.cred_details.submit=Submit");
	}

	/** All the shared access policies found. */
	private String policies() throws Exception {
		return post(action(get(LAUNCH + "ManageSAPolicyTaskLauncher")), "id_search_text_info=%2A&id_sa_policy_search_by=0&button.find=Search");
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

	/** The action of the page's first form. */
	private static String action(String html) {
		Matcher m = Pattern.compile("<form [^>]*action=\"/itim/console/([^\"]*)\"").matcher(html);
		assertTrue(m.find(), html);
		return m.group(1).replace("&amp;", "&");
	}

	/** Sends the load's name and CSV file (its header row, then the row) with Submit, as a browser's multipart form does. */
	private String upload(HttpClient c, String path, String name, String row) throws Exception {
		String body = "--x\r\nContent-Disposition: form-data; name=\"upload_name\"\r\n\r\n" + name
				+ "\r\n--x\r\nContent-Disposition: form-data; name=\"import_upload_id\"; filename=\"" + name + ".csv\"\r\n\r\n"
				+ "ercredentialname,eruri,erpassword\n" + row + "\n\r\n--x\r\nContent-Disposition: form-data; name=\"button.submit\"\r\n\r\nSubmit\r\n--x--\r\n";
		HttpResponse<String> r = c.send(HttpRequest.newBuilder(base.resolve(path)).header("Content-Type", "multipart/form-data; boundary=x")
				.POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}

	/** The page of another session's client: a get, or with a form, a post. */
	private String send(HttpClient c, String path, String form) throws Exception {
		HttpRequest.Builder b = HttpRequest.newBuilder(base.resolve(path));
		if (form != null) {
			b.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form));
		}
		HttpResponse<String> r = c.send(b.build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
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
