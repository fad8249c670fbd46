/*
 * Builds a fresh data folder with its own keystore and deploys the console web application from
 * its source folder on an embedded Jetty server with JSP support. It then seeds the directory with
 * a service, a person whose shared secret is encrypted, and an account owned by that person on
 * that service. Next it checks the encryption manager and opens a password transaction for the
 * account. Last it drives the getpassword page with one HttpClient whose cookie manager keeps the
 * session between calls. The order matters: the secret form is fetched before it is answered, and
 * the pickup is finished only after the password has been shown.
 */
package com.ibm.itim.ui.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.passworddelivery.PasswordTransactionManager;
import com.ibm.itim.util.EncryptionManager;

import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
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
 * Password pickup: the owner's shared secret shows the waiting password once; a wrong one is refused. A secret kept
 * before in the cipher's default mode (no IV) still reads, and the same password encrypted twice gives two texts.
 */
class PasswordPickupTest {

	private static final String ORG = "erglobalid=00000000000000000000,ou=org,dc=com";

	/**
	 * The cookie manager carries the session from one request to the next, and redirects are
	 * followed, so send sees the final page's status and body.
	 */
	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	@Test
	void sharedSecretShowsPasswordOnce() throws Exception {
		Path home = Files.createTempDirectory("itim");
		Files.createDirectories(home.resolve("data/keystore"));
		// ITIM_DATA points the properties at the temporary folder, and clearing PropertiesManager
		// makes them load again with it, so the keystore is created there.
		System.setProperty("ITIM_DATA", home.resolve("data").toString());
		PropertiesManager.clear();
		EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		WebAppContext webapp = new WebAppContext("001_ibm/src/main/webapp", "/itim/console");
		// With parent loader priority the web application loads classes from the test's classpath
		// first, so it shares the stores and singletons the test fills below.
		webapp.setParentLoaderPriority(true);
		// This setting and the next two let Jetty compile and run the application's JSPs: the
		// Jasper initializer is registered, an instance manager is supplied, and the starter runs
		// the initializers when the context starts.
		webapp.setAttribute("org.eclipse.jetty.containerInitializers", Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		webapp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
		webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
		server.setHandler(webapp);
		server.start();
		try {
			// Registers the account profile so that an entry of object class erAccountItem, like
			// the one inserted below, is known to the data services.
			ProfileLocator.registerProfile(new ObjectProfile("Account", "MailAccount", "erAccountItem", "eruid", new HashMap(), "eruid"));
			com.ibm.itim.dataservices.model.domain.Service svc = new com.ibm.itim.dataservices.model.domain.Service(
					com.ibm.itim.dataservices.model.domain.Service.SERVICE_ENROLE_PROFILE_NAME);
			svc.setAttribute(new AttributeValue("erservicename", "Mail"));
			ServiceEntity service = ServiceEntity.create(svc);
			service.add(new DistinguishedName(ORG));
			com.ibm.itim.dataservices.model.domain.Person p = new com.ibm.itim.dataservices.model.domain.Person("Person");
			p.setAttribute(new AttributeValue("cn", "John Doe"));
			p.setAttribute(new AttributeValue("sn", "Doe"));
			p.setAttribute(new AttributeValue("ersharedsecret", EncryptionManager.getInstance().encrypt("blue")));
			PersonEntity person = new PersonEntity(p);
			person.add(new DistinguishedName(ORG));
			// The account is written straight to the directory, with owner and erservice naming
			// the person and service created above; the attribute set is built to ignore the case
			// of attribute names.
			BasicAttributes account = new BasicAttributes(true);
			BasicAttribute oc = new BasicAttribute("objectclass", "top");
			oc.add("erAccountItem");
			account.put(oc);
			account.put("eruid", "jdoe");
			account.put("erservice", service.getDistinguishedName().getAsString());
			account.put("owner", person.getDistinguishedName().getAsString());
			String accountDN = "erglobalid=7702,ou=accounts," + ORG;
			Dao dao = Dao.getInstance();
			dao.insert(accountDN, account);
			dao.close();
			// The first check proves that encrypting one password twice gives two different texts;
			// the second text is the one the transaction keeps.
			String first = EncryptionManager.getInstance().encrypt("s3cret!"), second = EncryptionManager.getInstance().encrypt("s3cret!");
			assertNotEquals(first, second);
			assertEquals("s3cret!", EncryptionManager.getInstance().decrypt(first));
			// a secret kept before, in the cipher's default mode with no IV, by the keystore's key
			KeyStore keys = KeyStore.getInstance("JCEKS");
			keys.load(Files.newInputStream(home.resolve("data/keystore/itimKeystore.jceks")), new char[0]);
			Cipher earlier = Cipher.getInstance("AES");
			earlier.init(Cipher.ENCRYPT_MODE, keys.getKey("itimkey", new char[0]));
			// A manager built afresh from the same properties and folder must still read the
			// Base64 text of the IV-less ciphertext, so decrypt has to accept both forms.
			assertEquals("blue", EncryptionManager.createInstance(PropertiesManager.gInstance().getProperties("enrole"), home.toString())
					.decrypt(Base64.getEncoder().encodeToString(earlier.doFinal("blue".getBytes("UTF-8")))));
			// The transaction holds the second ciphertext, so the page must decrypt it to show
			// s3cret!; the id it returns is used in every form below.
			long id = PasswordTransactionManager.getInstance().createTransaction(new DistinguishedName(accountDN), second, 0, 0);

			URI url = server.getURI().resolve("/itim/console/getpassword");
			send(url, "command=done_pwd_pickup"); // OK of a session that shows no password (e.g. expired): signs out, the pickup stays
			// A GET with the transaction id shows the form that asks for the shared secret, whose
			// field is text.secret.
			assertTrue(send(url.resolve("getpassword?transactionid=" + id), null).contains("text.secret"));
			String refused = send(url, "command=validate_shared_secret&transactionid=" + id + "&text.secret=red");
			assertTrue(refused.contains("CTGIMU508E"), refused);
			// The stored secret is blue and Blue is accepted, so the comparison ignores case; the
			// page shows the password together with the account's uid and the service's name.
			String shown = send(url, "command=validate_shared_secret&transactionid=" + id + "&text.secret=Blue");
			assertTrue(shown.contains("s3cret!") && shown.contains("jdoe") && shown.contains("Mail"), shown);
			send(url, "command=done_pwd_pickup");
			// Finishing the pickup removes the transaction, so the password cannot be shown a
			// second time.
			assertTrue(PasswordTransactionManager.getInstance().getTransactionInfo(id).isEmpty());
		} finally {
			server.stop();
			// Clearing the property and the cached properties keeps this temporary folder from
			// carrying over into later tests in the same JVM.
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/**
	 * Posts form as URL-encoded when it is not null and sends a GET otherwise; any status other
	 * than 200 after redirects fails the test, with the body as the message.
	 */
	private String send(URI uri, String form) throws Exception {
		HttpRequest.Builder b = HttpRequest.newBuilder(uri);
		if (form != null) {
			b.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form));
		}
		HttpResponse<String> r = client.send(b.build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}
}
