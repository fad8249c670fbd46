/*
 * Runs the console web application in an embedded Jetty server on a loopback port, with a fresh
 * data directory and keystore. The test drives it as the admin through HTTP requests, reading each
 * next URL out of the returned HTML. Mail goes to the loopback SMTP server of
 * MessageReceiversTest, and the captured dialog yields the password pick-up link. The session
 * lives in the client's cookie manager, so requests follow a browser's order: log in, open a task
 * through its launcher, then post the page's form. action, get and post turn pages into the next
 * requests, while completeWorkOrder and pickUp hold the steps repeated for the new account and the
 * changed password.
 */
package com.ibm.itim.mail.messaging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.util.EncryptionManager;

import java.net.CookieManager;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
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
 * Through the console's pages, a person (with mail and shared secret) gets an account on a manual service; once
 * its work order's Success has made it, the owner's NewAccount mail links the password pick-up, which shows the
 * password after the shared secret, once (the request is audited); Change Passwords for her, once its work order is done, mails the NewPassword
 * notification with the new password's pick-up link; under a policy with history, the same password is refused then.
 */
class NewAccountNotificationTest {

	/**
	 * Prefix of the task launcher actions; a launcher name such as person.CreatePersonTaskLauncher
	 * is appended to it.
	 */
	private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.";

	/**
	 * The cookie manager keeps the login session across all requests, and redirects are followed,
	 * so get and post see the final page.
	 */
	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	/**
	 * Set once the server has its port; every path is resolved against it.
	 */
	private URI base;

	@Test
	void newAccountsOwnerIsMailedThePickupLink() throws Exception {
		Path home = Files.createTempDirectory("itim");
		Files.createDirectories(home.resolve("data/keystore"));
		// ITIM_DATA points at the temporary data directory, whose keystore directory must exist
		// before createKeystore writes into it. PropertiesManager is cleared after the property is
		// set, and both are cleared again in finally.
		System.setProperty("ITIM_DATA", home.resolve("data").toString());
		PropertiesManager.clear();
		EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
		// Port 0 picks a free port, which server.getURI reports later.
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		// The webapp directory is relative to the working directory and is served under
		// /itim/console, which base mirrors.
		WebAppContext webapp = new WebAppContext("001_ibm/src/main/webapp", "/itim/console");
		// Parent-first loading gives the webapp the test's own classes, so the mail settings
		// placed on PropertiesManager below are the ones the webapp sees.
		webapp.setParentLoaderPriority(true);
		// The Jasper initializer and a SimpleInstanceManager let the embedded server compile and
		// run the console's JSP pages.
		webapp.setAttribute("org.eclipse.jetty.containerInitializers", Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		webapp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
		webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
		server.setHandler(webapp);
		server.start();
		try (ServerSocket smtp = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			Properties mail = PropertiesManager.gInstance().getProperties("enrole.mail");
			mail.setProperty("mail.smtp.host", "127.0.0.1");
			mail.setProperty("mail.smtp.port", String.valueOf(smtp.getLocalPort()));
			CompletableFuture<String> received = CompletableFuture.supplyAsync(() -> MessageReceiversTest.smtpSession(smtp));
			base = server.getURI().resolve("/itim/console/");
			get("main");
			// Form login; the session cookie it sets stays in the client.
			post("j_security_check", "j_username=admin&j_password=secret1");
			// The service wizard takes two posts: the first picks the first service type and
			// continues, the second names the service Mail and finishes.
			post(action(post(action(get(LAUNCH + "service.CreateServiceTaskLauncher")), "row.service_type=0&button.next=Continue")),
					"data.erservicename=Mail&finish=FINISH");
			String form = post(action(get(LAUNCH + "person.CreatePersonTaskLauncher")), "listbox.person_types=0");
			// Ann's mail address receives the notifications, and her shared secret blue is what
			// pickUp answers later.
			post(action(form), "data.cn=Ann+Lee&data.sn=Lee&data.mail=ann%40example.org&data.ersharedsecret=blue&submit=OK");
			String ann = post(action(get(LAUNCH + "person.ManagePeopleTaskLauncher")),
					"id.combobox.person.criteria=0&id.textentry.person.info=Ann%2A&button.find=Search");
			// Captures the menu URL passed to the buildMenu script call beside Ann's name; the
			// HTML-escaped &amp; is turned back into & before the URL is requested.
			Matcher menu = Pattern.compile(">Ann Lee</a><button [^>]*buildMenu_\\w+\\('\\w+', '([^']+)'").matcher(ann);
			assertTrue(menu.find(), ann);
			get(menu.group(1).replace("&amp;", "&") + "&wclMenuCmd=command.MANAGE_PEOPLE-REQUEST_ACCOUNT");
			String services = post(action(get(LAUNCH + "ResourceListenerTaskLauncher")),
					"textentry.service_info=&id_service_search_by=0&combobox.service_types=0&button.find=Search");
			// Finds the selection link, drawn as an empty or checked ballot box, in the row whose
			// cell text is Mail.
			Matcher mailService = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a></td><td>(?:<[^>]*>)*Mail<").matcher(services);
			assertTrue(mailService.find(), services);
			String accountForm = post(action(get(mailService.group(1).replace("&amp;", "&"))), "command.continue=x");
			// Requests account alee with password Secret-123, which the pick-up page must show
			// later.
			post(action(accountForm), "data.eruid=alee&data.erpassword=Secret-123&OK_=OK");
			// the request is audited (AUDIT_EVENT), and its audit data read back
			try (java.sql.Connection c = com.ibm.itim.util.DBConnectionManager.getConnection();
					java.sql.ResultSet rs = c.createStatement().executeQuery("SELECT WORKFLOW_PROCESS_ID FROM "
							+ com.ibm.itim.util.DBConnectionManager.DBOWNER + ".AUDIT_EVENT WHERE ACTION = 'Add' AND ENTITY_NAME = 'alee' AND WORKFLOW_PROCESS_ID > 0")) {
				assertTrue(rs.next());
				// Only a workflow-backed Add of alee matches the query, and its process id is the
				// key by which getRequestAuditData reads the request's data.
				com.ibm.itim.apps.ejb.request.RequestAuditData audit = com.ibm.itim.auditing.AuditLog.getInstance()
						.getRequestAuditData(rs.getLong(1), null);
				assertEquals("alee", audit.getAccountUserID());
			}
			// On a manual service, the account is made only when its work order succeeds, so the
			// NewAccount mail is awaited after that.
			completeWorkOrder();
			String dialog = received.get(20, TimeUnit.SECONDS);
			assertTrue(dialog.contains("RCPT TO:<ann@example.org>") && dialog.contains("Subject: Your new account alee"), dialog);
			pickUp(dialog, "Secret-123");

			// Change Passwords for Ann: once its work order is done, the NewPassword mail links the new password
			received = CompletableFuture.supplyAsync(() -> MessageReceiversTest.smtpSession(smtp));
			get("main");
			// The admin logs in again before the policy and password pages; the SMTP server is
			// ready for the next mail through the new session started just before.
			post("j_security_check", "j_username=admin&j_password=secret1");
			// under a password policy for all services that keeps two passwords of history
			String policies = LAUNCH + "service.ManagePasswordPoliciesTaskLauncher";
			// Three posts on the policy task: search with criteria *, open the create form, then
			// submit it for all services.
			post(action(post(action(post(action(get(policies)), "textentry.criteria=%2A&radiogroup.criteria=0&button.find=Search")),
					"create=Create")), "textentry.name=History&radiogroup.scope=1&radiogroup.status=0&checkbox.all_services=on"
							+ "&checkbox.all_services_xtra=empty&table.rules.passwordrule_10_1=2&button.ok=OK");
			// The change is accepted because no history exists yet. Its work order must still
			// succeed before the NewPassword mail is sent.
			assertTrue(changePassword("New-4567").contains("CTGIMV326I"));
			completeWorkOrder();
			dialog = received.get(20, TimeUnit.SECONDS);
			assertTrue(dialog.contains("Subject: The new password of your account alee"), dialog);
			// The pick-up now has to show the new password, not the first one.
			pickUp(dialog, "New-4567");
			// a password of the account's history is refused
			get("main");
			post("j_security_check", "j_username=admin&j_password=secret1");
			// New-4567 is now in the history the policy keeps, so setting it again is refused.
			assertTrue(changePassword("New-4567").contains("CTGIMV110E"));
		} finally {
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/** Manage Passwords › Change Passwords for Ann's accounts: the page that answers the password. */
	private String changePassword(String password) throws Exception {
		// Searches Ann's entries, opens the first row's selection link, continues, and submits the
		// password as both new and confirmation. The returned page holds the accept or refuse
		// message.
		String found = post(action(get(LAUNCH + "account.ChangeOthersPasswordTaskLauncher")),
				"id.combobox.person.criteria=0&id.textentry.person.info=Ann%2A&button.find=Search");
		Matcher row = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[\u2610\u2611]</a>").matcher(found);
		assertTrue(row.find(), found);
		String change = post(action(get(row.group(1).replace("&amp;", "&"))), "command.continue=Continue");
		return post(action(change), "PASSWORD=" + password + "&CONFIRM_PASSWORD=" + password + "&button.submit=OK");
	}

	/** The manual service work order in the to-do list (in its activity's group, whose subject link opens it): Success. */
	private void completeWorkOrder() throws Exception {
		// Matches the to-do list link whose text is Manual service work order.
		Pattern workOrder = Pattern.compile("href=\"/itim/console/([^\"]*)\"[^>]*>Manual service work order<");
		Matcher order = workOrder.matcher(get(LAUNCH + "todo.ViewListTaskLauncher"));
		// The work order may not be listed yet, so the list is fetched again up to 100 times, 50
		// ms apart; the sleep runs in the update part, after each fetch and before the next find.
		// If the order never appears, group(1) below throws IllegalStateException.
		for (int i = 0; i < 100 && !order.find(); i++, Thread.sleep(50))
			order = workOrder.matcher(get(LAUNCH + "todo.ViewListTaskLauncher"));
		String details = get(order.group(1).replace("&amp;", "&"));
		// When the link opens a group page, the entry named alee leads to the work order itself;
		// otherwise the page already is its form.
		Matcher mine = Pattern.compile("href=\"/itim/console/([^\"]*)\">alee</a>").matcher(details);
		if (mine.find())
			details = get(mine.group(1).replace("&amp;", "&"));
		// Posting the success button completes the work order, which lets the process go on to
		// send the mail.
		post(action(details), "text.approval.comments=done&button.success=SUCCESS");
	}

	/** The mail's pickup link shows the password after the shared secret (a wrong one refused), once. */
	private void pickUp(String dialog, String password) throws Exception {
		// The transaction id is the string of digits in the pick-up link in the mail body.
		Matcher link = Pattern.compile("/itim/console/getpassword\\?transactionid=(\\d+)").matcher(dialog);
		assertTrue(link.find(), dialog);
		String id = link.group(1);
		// Before the secret is answered, the page asks for it in text.secret.
		assertTrue(get("getpassword?transactionid=" + id).contains("text.secret"));
		// The wrong secret red is refused with CTGIMU508E; the right one, blue, shows the password
		// and the account id.
		assertTrue(post("getpassword", "command=validate_shared_secret&transactionid=" + id + "&text.secret=red").contains("CTGIMU508E"));
		String shown = post("getpassword", "command=validate_shared_secret&transactionid=" + id + "&text.secret=blue");
		assertTrue(shown.contains(password) && shown.contains("alee"), shown);
		// Ending the pick-up uses up the transaction, so opening the same link again gives
		// CTGIMU514E.
		post("getpassword", "command=done_pwd_pickup");
		assertTrue(get("getpassword?transactionid=" + id).contains("CTGIMU514E"));
	}

	/** The action of the page's first form. */
	private static String action(String html) {
		// Only the first form counts, and its action must lie under /itim/console/. The path after
		// that prefix is returned relative to base, with &amp; unescaped.
		Matcher m = Pattern.compile("<form [^>]*action=\"/itim/console/([^\"]*)\"").matcher(html);
		assertTrue(m.find(), html);
		return m.group(1).replace("&amp;", "&");
	}

	private String get(String path) throws Exception {
		// Resolved against base, whose trailing slash makes main become /itim/console/main. Any
		// final status other than 200 fails the test, with the body as the message.
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}

	private String post(String path, String form) throws Exception {
		// The form body is sent exactly as given, so callers URL-encode it themselves: %40 for @,
		// %2A for *, + for a space.
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}
}
