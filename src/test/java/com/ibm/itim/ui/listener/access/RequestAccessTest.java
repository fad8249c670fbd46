package com.ibm.itim.ui.listener.access;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.dataservices.model.ObjectProfile;
import com.ibm.itim.dataservices.model.ProfileLocator;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.Person;
import com.ibm.itim.ui.api.Service;
import com.ibm.itim.ui.api.ServiceType;
import com.ibm.itim.util.EncryptionManager;

import java.lang.reflect.Proxy;
import java.net.CookieManager;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.servlet.http.HttpSession;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;

/**
 * C6, through the console's pages as the administrator: for a person (Manage People, the person's menu), Request
 * Access to a group on a service where the person has no account (a new account holding the group) and to a role;
 * Manage Access lists both, and Delete takes the group away.
 */
class RequestAccessTest {

	private static final String ORG = "erglobalid=00000000000000000000,ou=org,dc=com";

	private static final String LAUNCH = "action/load/com.ibm.itim.ui.tasklauncher.";

	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	private URI base;

	@Test
	void requestsGroupAndRoleListsAndDeletesAccess() throws Exception {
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
			offerGroupAndRole();

			// Request Access: the group Buyers on the service Shop; the new account's user ID; Submit
			String accesses = post(action(menu("MANAGE_USERS-REQUEST_ACCESS")), "combobox.criteria=0&textentry.criteria=Buyers&button.find=Search");
			String account = post(action(get(row(accesses, "Buyers"))), "command.continue=Continue");
			String done = post(action(account), "data.eruid=sysadm&PASSWORD=Secret-123&radio_schedule=0&command.request_access_password.submit=Submit");
			assertTrue(done.contains("success"), account + done);
			closeTask();
			// Request Access: the role Auditors; when: now; Submit
			accesses = post(action(menu("MANAGE_USERS-REQUEST_ACCESS")), "combobox.criteria=0&textentry.criteria=Auditors&button.find=Search");
			String when = post(action(get(row(accesses, "Auditors"))), "command.continue=Continue");
			assertTrue(post(action(when), "radio_schedule=0&command.submit=Submit").contains("success"));
			closeTask();

			String held = menu("MANAGE_USERS-MANAGE_ACCESS");
			assertTrue(held.contains(">Buyers<") && held.contains(">Auditors<"), held);
			String confirm = post(action(get(row(held, "Buyers"))), "command.delete=Delete");
			post(action(confirm), "radio_schedule=0&SUBMIT=Submit");
			closeTask();
			held = menu("MANAGE_USERS-MANAGE_ACCESS");
			assertFalse(held.contains(">Buyers<"), held);

			// Manage Groups: Shop's groups; tick Sellers, Enable Access, Enable (the access type Application)
			String services = post(action(get(LAUNCH + "security.ManageGroupsTaskLauncher")),
					"textentry.service_info=Shop&id_service_search_by=0&combobox.service_types=0&button.find=Search");
			String groups = post(action(get(row(services, "Shop"))), "command.continue=OK");
			groups = post(action(groups), "combobox.criteria=0&group.filter.textentry=Sellers&button.find=Search");
			String enable = post(action(get(row(groups, "Sellers"))), "BULK_ENABLE_GROUP_ACCESS=Enable+Access");
			assertTrue(enable.contains("value=\"Application\""), enable);
			post(action(enable), "button.ok=ENABLE");
			accesses = post(action(menu("MANAGE_USERS-REQUEST_ACCESS")), "combobox.criteria=0&textentry.criteria=Sellers&button.find=Search");
			assertTrue(accesses.contains(">Sellers<"), accesses);
			assertTrue(held.contains(">Auditors<"), held);
		} finally {
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/** The service Shop (its groups held in its accounts' ergroupid) with the group Buyers, and the role Auditors, offered as access. */
	private static void offerGroupAndRole() throws Exception {
		insert("erobjectprofilename=ShopService,ou=serviceProfile,ou=itim,ou=org,dc=com", new String[] { "erObjectProfile", "erServiceProfile" },
				"erobjectprofilename", "ShopService", "ercategory", "Service", "ercustomclass", "erManagedItem", "ername",
				"erservicename", "eruserclass", "erAccountItem", "erobjectprofile", "ShopAccount", "ergroupmappings", "erGroupItem=ergroupid");
		ProfileLocator.create(); // the profiles again, with the new one
		ProfileLocator.registerProfile(new ObjectProfile("Account", "ShopAccount", "erAccountItem", "eruid", new HashMap(), "eruid"));
		ProfileLocator.registerProfile(new ObjectProfile("ServiceGroup", "ShopGroup", "erGroupItem", "ergroupname", new HashMap(), "ergroupid"));
		Map<String, Object> attributes = new HashMap<String, Object>();
		HttpSession session = (HttpSession) Proxy.newProxyInstance(RequestAccessTest.class.getClassLoader(), new Class<?>[] { HttpSession.class },
				(p, m, a) -> "getAttribute".equals(m.getName()) ? attributes.get(a[0])
						: "setAttribute".equals(m.getName()) ? attributes.put((String) a[0], a[1]) : null);
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		assertTrue(factory.getLoginObject(session).login("admin", "secret1"));
		for (Object type : factory.getSystemSearch(session).getServiceTypes()) {
			if ("ShopService".equals(((ServiceType) type).getName())) {
				Service service = factory.createService(session, (ServiceType) type);
				service.setName("Shop");
				service.setAttribute("erparent", ORG);
				service.create();
				insert("erglobalid=7812," + service.getId(), new String[] { "erGroupItem" }, "ergroupid", "buyers", "ergroupname", "Buyers",
						"erservice", service.getId(), "eraccessoption", "2", "eraccessname", "Buyers", "eraccesscategory", "Application");
				insert("erglobalid=7814," + service.getId(), new String[] { "erGroupItem" }, "ergroupid", "sellers", "ergroupname", "Sellers",
						"erservice", service.getId());
			}
		}
		insert("erglobalid=7813,ou=roles," + ORG, new String[] { "erRole" }, "errolename", "Auditors", "erparent", ORG,
				"eraccessoption", "2", "eraccessname", "Auditors", "eraccesscategory", "Application");
	}

	private static void insert(String dn, String[] classes, String... attributes) throws Exception {
		BasicAttributes entry = new BasicAttributes(true);
		BasicAttribute oc = new BasicAttribute("objectclass", "top");
		for (String c : classes) {
			oc.add(c);
		}
		entry.put(oc);
		for (int i = 0; i < attributes.length; i += 2) {
			entry.put(attributes[i], attributes[i + 1]);
		}
		Dao dao = Dao.getInstance();
		dao.insert(dn, entry);
		dao.close();
	}

	/** The page of the command of the administrator's person's menu in Manage People. */
	private String menu(String command) throws Exception {
		String people = post(action(get(LAUNCH + "person.ManagePeopleTaskLauncher")),
				"id.combobox.person.criteria=0&id.textentry.person.info=%2A&button.find=Search");
		Matcher m = Pattern.compile(">System Administrator<.*?buildMenu_\\w+\\('\\w+', '/itim/console/([^']+)'").matcher(people);
		assertTrue(m.find(), people);
		assertTrue(get(m.group(1).replace("&amp;", "&") + "&wclMenuCmd=command." + command).contains("Loading"));
		return get(LAUNCH + "ResourceListenerTaskLauncher");
	}

	/** The task done, its Close Task (the canvas's title bar), as the user closes it before opening it again. */
	private void closeTask() throws Exception {
		String page = get("main");
		for (String name : new String[] { "portfolio_canvas_area", "canvas_area", "canvas_titlebar_areas_frame", "canvas_titlebar_frame" }) {
			Matcher m = Pattern.compile("<frame [^>]*name=\"" + name + "\"[^>]*src=\"/itim/console/([^\"]*)\"|<frame [^>]*src=\"/itim/console/([^\"]*)\"[^>]*name=\"" + name + "\"").matcher(page);
			assertTrue(m.find(), name + " in " + page);
			page = get((m.group(1) != null ? m.group(1) : m.group(2)).replace("&amp;", "&"));
		}
		Matcher close = Pattern.compile("href=\"/itim/console/([^\"]*)\"[^>]*><img alt=\"Close Task\"").matcher(page);
		assertTrue(close.find(), page);
		get(close.group(1).replace("&amp;", "&"));
	}

	/** The link that selects the table row of the name. */
	private static String row(String html, String name) {
		Matcher m = Pattern.compile("<a href=\"/itim/console/([^\"]*)\">[^<]*</a></td><td>(<[^>]*>)*" + Pattern.quote(name) + "<").matcher(html);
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

	private String post(String path, String form) throws Exception {
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
		assertEquals(200, r.statusCode(), r.body());
		return r.body();
	}
}
