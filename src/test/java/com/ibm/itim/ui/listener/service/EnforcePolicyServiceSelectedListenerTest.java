package com.ibm.itim.ui.listener.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.util.EncryptionManager;

import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.directory.Attribute;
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
 * Through the console's pages as the administrator: Enforce Policy from a service's menu runs the service
 * enforcement process ("SE", the administrator's request, which My requests lists), which marks the account that no
 * provisioning policy allows as disallowed, and one that a policy allows as allowed again (beside an ownerless account); Service
 * Details shows its form read only; on Change Service an operation's message is changed on its own page; the service's
 * Policy Enforcement page saves its action, suspend, which the next enforcement takes, and alert with the recipient its
 * alert details page picks, whose alert (the next enforcement's) is named Compliance Alert; Account Recertification Status
 * recertifies an account from its menu; Customize Account Form starts the form designer on the service's account form, whose
 * save Request Account shows, and Delete Account Form removes it. Delete Service removes the service's default provisioning policy.
 */
class EnforcePolicyServiceSelectedListenerTest {

	private static final String ORG = "erglobalid=00000000000000000000,ou=org,dc=com";

	private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.";

	private HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	private URI base;

	@Test
	void enforcementMarksDisallowedAccount() throws Exception {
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
			// a manual service with no provisioning policy, and an account of the administrator on it
			String general = post(action(get(LAUNCH + "service.CreateServiceTaskLauncher")), "row.service_type=0&button.next=Continue");
			post(action(general), "data.erservicename=Print&finish=FINISH");
			DirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
					PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
			String service = ctx.search("ou=services," + ORG, "(erservicename=Print)", new SearchControls()).next().getNameInNamespace();
			String account = "erglobalid=4713,ou=accounts," + ORG;
			BasicAttributes attrs = new BasicAttributes(true);
			BasicAttribute oc = new BasicAttribute("objectclass", "top");
			oc.add("erAccountItem");
			oc.add("erManualAccount");
			attrs.put(oc);
			attrs.put("eraccountstatus", "0");
			attrs.put("eruid", "admin");
			attrs.put("erservice", service);
			attrs.put("owner", "erglobalid=00000000000000000007,ou=people," + ORG);
			ctx.createSubcontext(account, attrs).close();

			// Manage Services: Print's menu › Enforce Policy, then Submit on its schedule page (now)
			get(menu("Print") + "&wclMenuCmd=command.MANAGE_SERVICES-ENFORCE_POLICY");
			String schedule = get(LAUNCH + "ResourceListenerTaskLauncher");
			assertTrue(post(action(schedule), "radio_schedule=0&SCHEDULE_ENFORCE=Submit").contains("are being enforced on the service Print"));
			Attribute compliance = null;
			for (int i = 0; i < 100 && compliance == null; i++, Thread.sleep(50))
				compliance = ctx.getAttributes(account, new String[] { "eraccountcompliance" }).get("eraccountcompliance");
			assertEquals("2", compliance == null ? null : compliance.get());
			// its request is the signed-on administrator's: View All Requests' My requests lists it, submitted by admin
			String mine = post(action(get(LAUNCH + "requests.ViewAllTaskLauncher")), "id_request_filter_time_interval=0"
					+ "&id_request_filter_filter_by=0&id_request_filter_services_type=0&id_request_filter_request_id=&id_request_filter_request_type=0"
					+ "&id_request_filter_submit_type=0&id_request_filter_return_errors=on&id_request_filter_return_warnings=on"
					+ "&id_request_filter_return_success=on&id_request_filter_return_pending=on&id_request_filter_search=Search");
			assertTrue(mine.contains(">enforcePolicyForService</a></div></td><td></td><td>admin<"), mine);

			// a service whose default policy gives everyone an account (made on its work order's Success), with an ownerless account beside the
			// administrator's, which is marked disallowed: enforcing it marks the administrator's account allowed again
			client = HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NORMAL).build();
			get("main");
			post("j_security_check", "j_username=admin&j_password=secret1");
			general = post(action(get(LAUNCH + "service.CreateServiceTaskLauncher")), "row.service_type=0&button.next=Continue");
			String step = post(action(post(action(general), "data.erservicename=Files&next=Next")), "next=Next");
			post(action(step), "combobox.participant_type=0&combobox.escalate_participant_type=0&textentry.escalate_time="
					+ "&radiobuttons.config_policy_options=2&finish=Finish");
			String files = ctx.search("ou=services," + ORG, "(erservicename=Files)", new SearchControls()).next().getNameInNamespace();
			String admins = null;
			for (int i = 0; i < 100 && admins == null; i++, Thread.sleep(50)) {
				// the policy's accounts on the manual service wait for their work orders: Success on the to-do list's
				Matcher item = Pattern.compile("href=\"([^\"]+)\"[^>]*>Manual service work order<").matcher(get(LAUNCH + "todo.ViewListTaskLauncher"));
				if (item.find()) {
					String order = get(item.group(1).replace("&amp;", "&"));
					Matcher all = Pattern.compile("href=\"([^\"]+)\" title=\"Select all\"").matcher(order);
					boolean group = all.find();
					post(action(group ? get(all.group(1).replace("&amp;", "&")) : order), group ? "button.workorder.success=Success" : "button.success=Success");
				}
				javax.naming.NamingEnumeration<javax.naming.directory.SearchResult> found = ctx.search("ou=accounts," + ORG,
						"(&(erservice=" + files + ")(eruid=admin))", new SearchControls());
				admins = found.hasMore() ? found.next().getNameInNamespace() : null;
			}
			assertTrue(admins != null);
			attrs.remove("owner");
			attrs.put("erservice", files);
			attrs.put("eruid", "jdoe");
			ctx.createSubcontext("erglobalid=4714,ou=accounts," + ORG, attrs).close();
			ctx.modifyAttributes(admins, DirContext.REPLACE_ATTRIBUTE, new BasicAttributes("eraccountcompliance", "2", true));
			get(menu("Files") + "&wclMenuCmd=command.MANAGE_SERVICES-ENFORCE_POLICY");
			post(action(get(LAUNCH + "ResourceListenerTaskLauncher")), "radio_schedule=0&SCHEDULE_ENFORCE=Submit");
			for (int i = 0; i < 100 && "2".equals(ctx.getAttributes(admins).get("eraccountcompliance").get()); i++)
				Thread.sleep(50);
			assertEquals("1", ctx.getAttributes(admins).get("eraccountcompliance").get());
			// Delete (Files' menu, Delete on the confirmation) removes the service and its default provisioning policy
			String policy = "(&(objectclass=erProvisioningPolicy)(erpolicyitemname=Files))";
			assertTrue(ctx.search("ou=policies," + ORG, policy, new SearchControls()).hasMore());
			String confirm = get(menu("Files") + "&wclMenuCmd=command.MANAGE_SERVICES-DELETE_SERVICE");
			String deleted = post(action(confirm), "DELETE=Delete");
			assertTrue(deleted.contains("These services were deleted"), deleted);
			assertTrue(!ctx.search("ou=policies," + ORG, policy, new SearchControls()).hasMore());

			// Service Details shows the service's form, read only
			get(menu("Print") + "&wclMenuCmd=command.MANAGE_SERVICES-SERVICE_DETAILS");
			String details = get(LAUNCH + "ResourceListenerTaskLauncher");
			assertTrue(details.contains("readonly=\"readonly\" size=\"50\" title=\"Service name\" type=\"text\" value=\"Print\""), details);
			post(action(details), "button.close=Close");
			// Change Service: the Delete operation selected, Change opens its message, whose OK puts the subject in the table
			get(menu("Print") + "&wclMenuCmd=command.MANAGE_SERVICES-CHANGE_SERVICE");
			String change = get(LAUNCH + "ResourceListenerTaskLauncher");
			Matcher delete = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">Delete</a>").matcher(change);
			assertTrue(delete.find(), change);
			String message = post(action(get(delete.group(1).replace("&amp;", "&"))), "button.change_message=Change");
			assertTrue(message.contains("value=\"Delete the account\""), message);
			change = post(action(message), "textentry.subject=Remove+the+print+account&textarea.body=Remove+it."
					+ "&textarea.xhtml.body=%3Chtml%3E%3Cbody%3E%3Cp%3ERemove+it.%3C%2Fp%3E%3C%2Fbody%3E%3C%2Fhtml%3E&button.ok=OK");
			assertTrue(change.contains(">Remove the print account<"), change);

			// Account Recertification Status (Print's menu): its accounts; the administrator's menu › Recertify, OK on the
			// justification page recertifies the account
			String services = post(action(get(LAUNCH + "service.ManageServicesTaskLauncher")), "textentry.service_info=Print"
					+ "&id_service_search_by=0&combobox.service_types=0&combobox.search.status.option=0&button.find=Search");
			String recertify = "true, triggerURL+\"&wclMenuCmd=command.MANAGE_SERVICES-";
			assertTrue(services.contains(recertify + "ACCOUNT_RECERTIFICATION_STATUS\""), services);
			// (with an ownerless account beside it, whose row ticked alone leaves Recertify below the table off)
			attrs.put("erservice", service);
			attrs.put("eruid", "nobody");
			ctx.createSubcontext("erglobalid=4715,ou=accounts," + ORG, attrs).close();
			get(menu("Print") + "&wclMenuCmd=command.MANAGE_SERVICES-ACCOUNT_RECERTIFICATION_STATUS");
			String search = "id.textentry.account.info=%2A&id.radiogroup.account.criteria=0&button.find=Search";
			String statusPage = action(get(LAUNCH + "ResourceListenerTaskLauncher"));
			String accounts = post(statusPage, search);
			assertTrue(accounts.contains(recertify + "RECERTIFY_ACCOUNT\"") && accounts.contains("<td>Never certified</td>"), accounts);
			Matcher nobody = Pattern.compile("href=\"/itim/console/([^\"]+)\">\u2610</a></td><td><div[^>]*><a[^>]*>nobody<").matcher(accounts);
			assertTrue(nobody.find(), accounts);
			String ticked = get(nobody.group(1).replace("&amp;", "&"));
			assertTrue(ticked.contains("disabled=\"disabled\" id=\"command.MANAGE_SERVICES-RECERTIFY_ACCOUNT\""), ticked);
			Matcher admin = Pattern.compile(">admin</a><button [^>]*buildMenu_\\w+\\('\\w+', '/itim/console/([^']+)'").matcher(ticked);
			assertTrue(admin.find(), ticked);
			get(admin.group(1).replace("&amp;", "&") + "&wclMenuCmd=command.MANAGE_SERVICES-RECERTIFY_ACCOUNT");
			post(action(get(LAUNCH + "ResourceListenerTaskLauncher")), "confirmation_input_text_area=Still+needed&OK=OK");
			assertTrue(ctx.getAttributes(account).get("erproperties").contains("recertification.action=CERTIFIED_ADMIN"));
			// searched again, the account shows its recertification
			accounts = post(statusPage, search);
			assertTrue(accounts.contains("<td>Certified by an administrator</td>"), accounts);

			// Customize Account Form (Print's menu): the form designer's JNLP file names the service's account profile and
			// DN, the designer's save stores the service's own form; Delete Account Form, Delete on its confirmation, removes it
			assertTrue(services.contains(recertify + "CUSTOMIZE_ACCOUNT_FORM\"") && services.contains(recertify + "DELETE_ACCOUNT_FORM\""), services);
			get(menu("Print") + "&wclMenuCmd=command.MANAGE_SERVICES-CUSTOMIZE_ACCOUNT_FORM");
			Matcher jnlp = Pattern.compile("href=\"/itim/console/(jnlp/[^\"]*)\"").matcher(get(LAUNCH + "ResourceListenerTaskLauncher"));
			assertTrue(jnlp.find());
			String params = get(jnlp.group(1).replace("&amp;", "&"));
			assertTrue(params.contains("\"profileName\" value=\"ManualAccount\"") && params.contains("\"serviceDN\" value=\"" + service + "\""), params);
			post("applet/formdesigner", "command=saveForm&profile=ManualAccount&serviceDN=" + URLEncoder.encode(service, StandardCharsets.UTF_8)
					+ "&form=" + URLEncoder.encode("<page><body><form><formElement name=\"data.eruid\" label=\"Print user\"><input name=\"data.eruid\" type=\"text\"/></formElement></form></body></page>", StandardCharsets.UTF_8));
			String custom = "(erformname=erManualAccount" + service.substring("erglobalid=".length(), service.indexOf(',')) + ")";
			assertTrue(ctx.search("ou=formTemplates,ou=itim,ou=org,dc=com", custom, new SearchControls()).hasMore());
			// Request Account on Print (its menu, a person, OK) shows it
			get(menu("Print") + "&wclMenuCmd=command.MANAGE_SERVICES-REQUEST_ACCOUNT");
			String people = post(action(get(LAUNCH + "ResourceListenerTaskLauncher")), "id.combobox.person.criteria=0&id.textentry.person.info=%2A&button.find=Search");
			Matcher person = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">\u2610</a>").matcher(people);
			assertTrue(person.find(), people);
			String form = post(action(get(person.group(1).replace("&amp;", "&"))), "command.continue=OK");
			assertTrue(form.contains("title=\"Print user\""), form);
			get(menu("Print") + "&wclMenuCmd=command.MANAGE_SERVICES-DELETE_ACCOUNT_FORM");
			assertTrue(post(action(get(LAUNCH + "ResourceListenerTaskLauncher")), "DELETE=Delete").contains("The customized account form of the service Print was deleted."));
			assertTrue(!ctx.search("ou=formTemplates,ou=itim,ou=org,dc=com", custom, new SearchControls()).hasMore());

			// Policy Enforcement (Print's menu, in a new session: the tasks above stay open) shows its action, mark;
			// Suspend saved, Enforce Policy suspends the administrator's account that no policy allows
			client = HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NORMAL).build();
			get("main");
			post("j_security_check", "j_username=admin&j_password=secret1");
			get(menu("Print") + "&wclMenuCmd=command.MANAGE_SERVICES-POLICY_ENFORCEMENT");
			String enforcement = get(LAUNCH + "ResourceListenerTaskLauncher");
			assertTrue(enforcement.contains("checked=\"checked\" name=\"radiobuttons.service_enforcement_action\" type=\"radio\" value=\"1\""), enforcement);
			post(action(enforcement), "radiobuttons.service_enforcement_action=2&SUBMIT=Submit");
			get(menu("Print") + "&wclMenuCmd=command.MANAGE_SERVICES-ENFORCE_POLICY");
			post(action(get(LAUNCH + "ResourceListenerTaskLauncher")), "radio_schedule=0&SCHEDULE_ENFORCE=Submit");
			ctx = new InitialDirContext(new Hashtable<Object, Object>(PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
			for (int i = 0; i < 100 && "0".equals(ctx.getAttributes(account).get("eraccountstatus").get()); i++)
				Thread.sleep(50);
			assertEquals("1", ctx.getAttributes(account).get("eraccountstatus").get());
			// Alert: Submit opens the alert details page; its Browse searches the people with a console account, Continue
			// takes the one ticked, OK stores her as the service's alert recipient (which ComplianceAlertOption.raise reads)
			client = HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NORMAL).build();
			get("main");
			post("j_security_check", "j_username=admin&j_password=secret1");
			get(menu("Print") + "&wclMenuCmd=command.MANAGE_SERVICES-POLICY_ENFORCEMENT");
			String alert = post(action(get(LAUNCH + "ResourceListenerTaskLauncher")), "radiobuttons.service_enforcement_action=4&SUBMIT=Submit");
			String found = post(action(post(action(alert), "id_policy_enforcement_alert_details_send_to_person_browse=Browse")),
					"id.combobox.person.criteria=0&id.textentry.person.info=%2A&button.find=Search");
			Matcher chosen = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">\u2610</a>").matcher(found);
			assertTrue(chosen.find(), found);
			alert = post(action(get(chosen.group(1).replace("&amp;", "&"))), "id_policy_enforcement_alert_details_send_to_person_select=Continue");
			assertTrue(alert.contains("value=\"System Administrator\"") && post(action(alert), "OK=OK").contains("was saved"), alert);
			assertTrue(ctx.getAttributes(service).get("erproperties").contains("complianceAlert.participant=P;erglobalid=00000000000000000007,ou=people," + ORG));
			// Enforce Policy then raises a compliance alert on her disallowed account, for her: its to-do details, and View All
			// Requests with its type chosen, name its request by the type's text
			get(menu("Print") + "&wclMenuCmd=command.MANAGE_SERVICES-ENFORCE_POLICY");
			post(action(get(LAUNCH + "ResourceListenerTaskLauncher")), "radio_schedule=0&SCHEDULE_ENFORCE=Submit");
			Matcher item = Pattern.compile("href=\"([^\"]+)\"[^>]*>Compliance alert<").matcher("");
			for (int i = 0; i < 100 && !item.reset(get(LAUNCH + "todo.ViewListTaskLauncher")).find(); i++)
				Thread.sleep(50);
			String todo = get(item.group(1).replace("&amp;", "&"));
			assertTrue(todo.contains(">Compliance Alert<"), todo);
			String filter = get(LAUNCH + "requests.ViewAllTaskLauncher");
			Matcher type = Pattern.compile("<option value=\"(\\d+)\">Compliance Alert<").matcher(filter);
			assertTrue(type.find(), filter);
			String alerts = post(action(filter), "id_request_filter_time_interval=0&id_request_filter_filter_by=0&id_request_filter_services_type=0"
					+ "&id_request_filter_request_id=&id_request_filter_request_type=" + type.group(1) + "&id_request_filter_submit_type=1"
					+ "&id_request_filter_return_errors=on&id_request_filter_return_warnings=on&id_request_filter_return_success=on"
					+ "&id_request_filter_return_pending=on&id_request_filter_search=Search");
			assertTrue(alerts.contains("1 requests found") && alerts.contains(">Compliance Alert</a>"), alerts);
			ctx.close();
		} finally {
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/** The link of the menu of the service's name, found by Manage Services, to which the menu's command is added. */
	private String menu(String service) throws Exception {
		String services = post(action(get(LAUNCH + "service.ManageServicesTaskLauncher")), "textentry.service_info=" + service
				+ "&id_service_search_by=0&combobox.service_types=0&combobox.search.status.option=0&button.find=Search");
		Matcher m = Pattern.compile(">" + service + "</a><button [^>]*buildMenu_\\w+\\('\\w+', '/itim/console/([^']+)'").matcher(services);
		assertTrue(m.find(), services);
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
