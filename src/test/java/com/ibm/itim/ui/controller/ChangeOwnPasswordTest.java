/*
 * Runs the console web application on an embedded Jetty server with JSP support on a free local
 * port. The test drives it over HTTP as the administrator, reading each form's action from the
 * returned HTML and posting fields to it. One HttpClient keeps the session cookie throughout. LDAP
 * is read and changed directly through a DirContext to seed policies and accounts and to check
 * what the console stored. The steps build on one another: challenge questions, the subform
 * checks, signing on again, then the password changes on the sign-on account and on an added mail
 * account, and last a password generated for all of the person's accounts.
 */
package com.ibm.itim.ui.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.util.EncryptionManager;

import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;

/**
 * The signed-in administrator defines a challenge question (defined again, the new one replaces it), and changes
 * the password of their own accounts: a password the governing password policy refuses gets its message (an earlier
 * one of the sign-on account too), a good one is set, on the sign-on account too (kept salted), which then signs on with it. /subform/ requests run as the signed-on user.
 */
class ChangeOwnPasswordTest {

	/**
	 * The organization under which the policies and accounts below are created.
	 */
	private static final String ORG = "erglobalid=00000000000000000000,ou=org,dc=com";

	/**
	 * Its CookieManager keeps the session cookie from sign-on, and redirects are followed, so each
	 * call returns the final page.
	 */
	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	@Test
	void definesQuestionsAndChangesOwnPassword() throws Exception {
		Path home = Files.createTempDirectory("itim");
		Files.createDirectories(home.resolve("data/keystore"));
		System.setProperty("ITIM_DATA", home.resolve("data").toString());
		PropertiesManager.clear();
		EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
		// Port 0 lets the system choose a free port; getURI later gives the actual address.
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		// The application is served from its source directory, relative to the working directory,
		// under /itim/console.
		WebAppContext webapp = new WebAppContext("001_ibm/src/main/webapp", "/itim/console");
		// The parent class loader is searched first, so the console uses the same classes and
		// properties the test has set up.
		webapp.setParentLoaderPriority(true);
		// These three settings enable JSP through Jasper: the initializer list, an instance
		// manager for the created objects and a bean that runs the initializers when the context
		// starts.
		webapp.setAttribute("org.eclipse.jetty.containerInitializers", Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		webapp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
		webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
		server.setHandler(webapp);
		server.start();
		try {
			// Relative paths resolve against the trailing slash, so 'main' becomes
			// /itim/console/main.
			URI base = server.getURI().resolve("/itim/console/");
			get(base.resolve("main"));
			// The protected page is requested first, so form sign-on through j_security_check has
			// a page to return to.
			post(base.resolve("j_security_check"), "j_username=admin&j_password=secret1");

			// challenge questions: the answers must match, then the question is kept with its answer
			String page = get(base.resolve("action/load/com.ibm.itim.ui.tasklauncher.DefineQuestionsTaskLauncher"));
			// The two answers differ, rex and tom, so the console answers with CTGIMU567E.
			String refused = post(base.resolve(action(page, "form.page")),
					"textentry.question.0=first+pet&textentry.answer.0=rex&textentry.answer.0_confirm=tom&button.submit=OK");
			assertTrue(refused.contains("CTGIMU567E"), refused);
			// The task is loaded again and its form action read anew before the next post.
			page = get(base.resolve("action/load/com.ibm.itim.ui.tasklauncher.DefineQuestionsTaskLauncher"));
			String done = post(base.resolve(action(page, "form.page")),
					"textentry.question.0=first+pet&textentry.answer.0=rex&textentry.answer.0_confirm=rex&button.submit=OK");
			assertTrue(done.contains("success.message"), done);
			DirContext ctx = new InitialDirContext(new Hashtable<Object, Object>(
					PropertiesManager.gInstance().getProperties("enrole.ldapconnection")));
			// erproperties is read straight from the directory to see what the console kept.
			Object props = ctx.getAttributes("eruid=admin,ou=systemUser,ou=itim,ou=org,dc=com", new String[] {"erproperties"})
					.get("erproperties");
			// The question is stored under 'challenge.' plus its text, with spaces decoded from
			// the '+' of the form.
			assertTrue(String.valueOf(props).contains("challenge.first pet="), String.valueOf(props));
			// defined again: the new questions replace the old
			page = get(base.resolve("action/load/com.ibm.itim.ui.tasklauncher.DefineQuestionsTaskLauncher"));
			post(base.resolve(action(page, "form.page")),
					"textentry.question.0=home+town&textentry.answer.0=paris&textentry.answer.0_confirm=paris&button.submit=OK");
			props = ctx.getAttributes("eruid=admin,ou=systemUser,ou=itim,ou=org,dc=com", new String[] {"erproperties"})
					.get("erproperties");
			assertTrue(String.valueOf(props).contains("challenge.home town=") && !String.valueOf(props).contains("challenge.first pet="),
					String.valueOf(props));

			// /subform/ runs as the signed-on user: a request naming admin passes the subform filter, one naming another gets 401
			assertTrue(subform(base, "eruid=admin,ou=systemUser,ou=itim,ou=org,dc=com") != 401);
			assertEquals(401, subform(base, "eruid=jdoe,ou=systemUser,ou=itim,ou=org,dc=com"));
			get(base.resolve("main"));
			// The session signs on again before the password tasks.
			post(base.resolve("j_security_check"), "j_username=admin&j_password=secret1");

			// the sign-on account keeps its passwords: the console service's policy (shipped for its type) here refuses an
			// earlier one
			ctx.modifyAttributes("erglobalid=00000000000000000003,ou=policies," + ORG, DirContext.ADD_ATTRIBUTE,
					new BasicAttributes("erproperties", "rule.REPEATED_HISTORY_LENGTH=5", true));
			// The same password is posted twice: the first change succeeds with CTGIMV326I, and
			// the second, now in a history of five, gets the repeat message.
			for (String expected : new String[] {"CTGIMV326I", "it repeats an earlier password"}) {
				page = get(base.resolve("action/load/com.ibm.itim.ui.tasklauncher.account.ChangeMyPasswordTaskLauncher"));
				String sent = post(base.resolve(action(page, "form.page")),
						"checkbox.account.0=true&checkbox.account.0_xtra=1&PASSWORD=firstpw1&CONFIRM_PASSWORD=firstpw1&button.submit=OK");
				assertTrue(sent.contains(expected), sent);
			}

			// own password: an account of the administrator's person on a service whose password policy wants 8 characters
			ProfileLocator.registerProfile(new ObjectProfile("Account", "MailAccount", "erAccountItem", "eruid", new HashMap(), "eruid"));
			// The service is built with Service.SERVICE_ENROLE_PROFILE_NAME as profile and named
			// Mail, then created under the organization; its DN becomes the policy target.
			com.ibm.itim.dataservices.model.domain.Service svc = new com.ibm.itim.dataservices.model.domain.Service(
					com.ibm.itim.dataservices.model.domain.Service.SERVICE_ENROLE_PROFILE_NAME);
			svc.setAttribute(new AttributeValue("erservicename", "Mail"));
			ServiceEntity service = ServiceEntity.create(svc);
			service.add(new DistinguishedName(ORG));
			// The target is '0;' followed by the service DN, and the rules ask for at least 8
			// characters and no user ID inside the password.
			BasicAttributes policy = attributes("erPasswordPolicy", "erpolicyitemname", "mail rules",
					"erpolicytarget", "0;" + service.getDistinguishedName().getAsString(), "erproperties", "rule.MINIMUM_LENGTH=8");
			policy.get("erproperties").add("rule.USER_ID_DISALLOWED=true");
			ctx.createSubcontext("erglobalid=7711,ou=policies," + ORG, policy).close();
			// The account has user ID admin, the password old encrypted with the keystore, the
			// Mail service and the administrator's person as owner; the posts below select it as
			// row 0.
			String accountDN = "erglobalid=7712,ou=accounts," + ORG;
			ctx.createSubcontext(accountDN, attributes("erAccountItem", "eruid", "admin", "erpassword",
					EncryptionManager.getInstance().encrypt("old"), "erservice", service.getDistinguishedName().getAsString(),
					"owner", "erglobalid=00000000000000000007,ou=people," + ORG)).close();
			page = get(base.resolve("action/load/com.ibm.itim.ui.tasklauncher.account.ChangeMyPasswordTaskLauncher"));
			// One form action serves the three posts below, and each is checked by its own
			// message.
			String ok = action(page, "form.page");
			// abc has 3 characters, under the minimum of 8, so the answer is CTGIMV109E.
			String tooShort = post(base.resolve(ok), "checkbox.account.0=true&checkbox.account.0_xtra=1&PASSWORD=abc&CONFIRM_PASSWORD=abc&button.submit=OK");
			assertTrue(tooShort.contains("CTGIMV109E"), tooShort);
			// admin1234 is long enough but contains the user ID admin, which the second rule
			// refuses.
			String userId = post(base.resolve(ok), "checkbox.account.0=true&checkbox.account.0_xtra=1&PASSWORD=admin1234&CONFIRM_PASSWORD=admin1234&button.submit=OK");
			assertTrue(userId.contains("CTGIMV110E") && userId.contains("it holds the user ID"), userId);
			// The policy authority is asked directly for a password for the service, which must
			// meet both rules.
			String generated = new com.ibm.itim.policy.PasswordPolicyAuthority().createPassword(service);
			assertTrue(generated.length() >= 8 && !generated.contains("admin"), generated);
			// abcdefgh1 has 9 characters and no user ID, so the change goes through.
			String changed = post(base.resolve(ok), "checkbox.account.0=true&checkbox.account.0_xtra=1&PASSWORD=abcdefgh1&CONFIRM_PASSWORD=abcdefgh1&button.submit=OK");
			assertTrue(changed.contains("CTGIMV326I"), changed);
			Object pw = ctx.getAttributes(accountDN, new String[] {"erpassword"}).get("erpassword").get();
			// The attribute may come back as bytes or as a String, so both are turned into text
			// before decrypting.
			assertEquals("abcdefgh1", EncryptionManager.getInstance().decrypt(pw instanceof byte[] ? new String((byte[]) pw) : (String) pw));

			// the sign-on account is among the accounts (row 1, on the console's service): its new password signs on
			page = get(base.resolve("action/load/com.ibm.itim.ui.tasklauncher.account.ChangeMyPasswordTaskLauncher"));
			assertTrue(page.contains("ITIM Service"), page);
			ok = action(page, "form.page");
			// Row 1 gets the same too-short message, now from the console service's policy.
			tooShort = post(base.resolve(ok), "checkbox.account.1=true&checkbox.account.1_xtra=1&PASSWORD=abc&CONFIRM_PASSWORD=abc&button.submit=OK");
			assertTrue(tooShort.contains("CTGIMV109E"), tooShort);
			changed = post(base.resolve(ok), "checkbox.account.1=true&checkbox.account.1_xtra=1&PASSWORD=newpass7&CONFIRM_PASSWORD=newpass7&button.submit=OK");
			assertTrue(changed.contains("CTGIMV326I"), changed);
			// A second client with its own cookies signs on anew instead of reusing the
			// administrator's session.
			HttpClient other = HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NORMAL).build();
			other.send(HttpRequest.newBuilder(base.resolve("main")).build(), HttpResponse.BodyHandlers.ofString());
			String signedOn = other.send(HttpRequest.newBuilder(base.resolve("j_security_check")).header("Content-Type", "application/x-www-form-urlencoded")
					.POST(HttpRequest.BodyPublishers.ofString("j_username=admin&j_password=newpass7")).build(), HttpResponse.BodyHandlers.ofString()).uri().getPath();
			// After redirects the final path is main, the page requested before signing on.
			assertEquals("/itim/console/main", signedOn);
			// kept salted, it and its history: no bare SHA-256 hash of the password, and each hash of it is another
			javax.naming.directory.Attributes admin = ctx.getAttributes("eruid=admin,ou=systemUser,ou=itim,ou=org,dc=com");
			// history holds the text of all values of the attribute, so the check below covers
			// every stored hash.
			String stored = String.valueOf(admin.get("erpassword").get()), history = String.valueOf(admin.get("erhistoricalpassword"));
			// The unsalted Base64 SHA-256 digest of newpass7 must appear nowhere, and the current
			// value must not repeat inside the history.
			String sha = java.util.Base64.getEncoder().encodeToString(java.security.MessageDigest.getInstance("SHA-256").digest("newpass7".getBytes("UTF-8")));
			assertTrue(!(stored + history).contains(sha) && !history.contains(stored), stored + " " + history);
			// a password generated for all the person's accounts meets the rules of each one's service: the console's, now 10 characters, too
			ctx.modifyAttributes("erglobalid=00000000000000000003,ou=policies," + ORG, DirContext.REPLACE_ATTRIBUTE,
					new BasicAttributes("erproperties", "rule.MINIMUM_LENGTH=10", true));
			// REPLACE leaves the console policy with a 10-character minimum only, dropping the
			// history rule added earlier; the person is looked up and asked for one password for
			// all its accounts.
			String all = new com.ibm.itim.ui.api.Person(new com.ibm.itim.dataservices.model.domain.PersonSearch().lookup(new DistinguishedName(
					"erglobalid=00000000000000000007,ou=people," + ORG))).generatePasswordForAllAccounts();
			// At least 10 characters for the console's rule and no 'admin' for the mail service's
			// user-ID rule.
			assertTrue(all.length() >= 10 && !all.contains("admin"), all);
			ctx.close();
		} finally {
			// Runs even when an assertion fails, so the server, the property and the properties
			// cache do not carry over to other tests.
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/** The status of a /subform/ request for the system user of the DN (its REST href in the request-for header). */
	private int subform(URI base, String dn) throws Exception {
		// The DN, Base64-encoded from UTF-8 bytes, forms the systemusers href.
		String href = "/itim/rest/systemusers/" + java.util.Base64.getEncoder().encodeToString(dn.getBytes("UTF-8"));
		return client.send(HttpRequest.newBuilder(base.resolve("subform/index.html")).header("com.ibm.isim.rest.requestFor", href).build(),
				HttpResponse.BodyHandlers.ofString()).statusCode();
	}

	/**
	 * Makes case-insensitive attributes with objectclass top plus the given class and reads the
	 * other arguments as name, value pairs, so their count must be even.
	 */
	private static BasicAttributes attributes(String objectClass, String... values) {
		BasicAttributes attrs = new BasicAttributes(true);
		BasicAttribute oc = new BasicAttribute("objectclass", "top");
		oc.add(objectClass);
		attrs.put(oc);
		for (int i = 0; i < values.length; i += 2) {
			attrs.put(values[i], values[i + 1]);
		}
		return attrs;
	}

	/** The action of the form of the name in the page. */
	private static String action(String html, String form) {
		// The action attribute must come before the name in the same form tag, and the name is
		// matched literally through Pattern.quote.
		Matcher m = Pattern.compile("<form [^>]*action=\"([^\"]*)\"[^>]*name=\"" + Pattern.quote(form) + "\"").matcher(html);
		assertTrue(m.find(), form + " in " + html);
		// For example, '/itim/console/x?a=1&amp;b=2' becomes 'x?a=1&b=2', which resolves against
		// base to the same path.
		return m.group(1).replace("&amp;", "&").replaceFirst("^/itim/console/", "");
	}

	private String get(URI uri) throws Exception {
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofString());
		// Any status other than 200 fails the test, with the body as the message.
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}

	private String post(URI uri, String form) throws Exception {
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(uri).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
		// Redirects after the post are followed, so the 200 checked belongs to the final page.
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}
}
