/*
 * Runs the console web application from its source folder in embedded Jetty, signs on over HTTP,
 * and drives the form designer applet in a Swing frame against it. A Person form template with two
 * tabs is put in the directory first. The test then opens it from the tree, changes one label,
 * saves, and checks both the directory entry and the Create Person page the console renders from
 * it. It also saves a service's account form twice and checks Apply on an element without a
 * widget. The HTTP client's cookie store supplies the session id the applet starts with, and the
 * finally block undoes the static and system state set here.
 */
package com.ibm.itim.webclient.formdesigner.applet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.webclient.applet.AppletFrameExample;
import com.ibm.itim.webclient.formdesigner.applet.panel.ControlPropertyPanel;
import com.ibm.itim.webclient.formdesigner.applet.panel.EditPanel;
import com.ibm.itim.webclient.formdesigner.applet.panel.FormDesignerPanel;
import com.ibm.itim.webclient.formdesigner.applet.panel.FormTreePanel;
import com.ibm.itim.webclient.formdesigner.applet.util.FDUtil;
import com.ibm.itim.webclient.formdesigner.applet.util.MessageLibrary;

import java.awt.Component;
import java.awt.Container;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * The form designer applet, in its example frame against the console, shows the form tree,
 * opens the Person form, and the form saved with a changed field is the template in the directory, whose fields
 * Create Person shows.
 */
class FormDesignerTest {
	/**
	 * Directory entry of the Person form template, which the test replaces and later reads back.
	 */
	private static final String TEMPLATE = "erformname=inetOrgPerson,ou=formTemplates,ou=itim,ou=org,dc=com";
	/** A form in tabs, as the console reads it (xmlschema.beans: a body's tabbedForm, its tabs' title and form elements). */
	private static final String FORM = "<page><body><tabbedForm><tab><title>General</title>"
			+ "<formElement name=\"data.cn\" label=\"$cn\"><input name=\"data.cn\" type=\"text\"/></formElement>"
			+ "<formElement name=\"data.sn\" label=\"$sn\"><input name=\"data.sn\" type=\"text\"/></formElement></tab>"
			+ "<tab><title>Contact</title><formElement name=\"data.mail\" label=\"$mail\"><input name=\"data.mail\" type=\"text\"/></formElement></tab>"
			+ "</tabbedForm></body></page>";

	@Test
	void opensThePersonFormAndSavesItChanged() throws Exception {
		// A temporary home with a keystore folder; ITIM_DATA points into it, and the properties
		// manager is cleared so later reads use it.
		Path home = Files.createTempDirectory("itim");
		Files.createDirectories(home.resolve("data/keystore"));
		System.setProperty("ITIM_DATA", home.resolve("data").toString());
		PropertiesManager.clear();
		EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		// The web application is served from the source webapp folder at /itim/console, and
		// parent-first loading lets it use the classes on the test's class path.
		WebAppContext webapp = new WebAppContext("001_ibm/src/main/webapp", "/itim/console");
		webapp.setParentLoaderPriority(true);
		// These three steps register the Jasper initializer, give it an instance manager, and run
		// the initializers when the webapp starts, so the console's JSP pages can compile.
		webapp.setAttribute("org.eclipse.jetty.containerInitializers", Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		webapp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
		webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
		server.setHandler(webapp);
		server.start();
		// A one-element array lets the lambda run on the event thread store the frame for the
		// finally block to dispose.
		JFrame[] frame = new JFrame[1];
		try {
			// the Person form, as the directory keeps it (in place of the shipped one)
			BasicAttributes entry = new BasicAttributes(true);
			BasicAttribute oc = new BasicAttribute("objectclass", "top");
			oc.add("erFormTemplate");
			entry.put(oc);
			entry.put("erformname", "inetOrgPerson");
			entry.put("erxml", FORM);
			Dao dao = Dao.getInstance();
			// Any existing template entry is removed first, so the insert doesn't meet an entry
			// already there.
			dao.remove(TEMPLATE, null);
			dao.insert(TEMPLATE, entry);
			dao.close();

			// signed on to the console, the applet carries the session
			CookieManager cookies = new CookieManager();
			// Redirects are followed and cookies kept, so the form sign-on ends on a page with
			// status 200 and the session cookie stays in the store.
			HttpClient client = HttpClient.newBuilder().cookieHandler(cookies).followRedirects(HttpClient.Redirect.NORMAL).build();
			URI base = server.getURI().resolve("/itim/console/");
			// Requesting a console page first starts the session that the sign-on post then
			// completes.
			client.send(HttpRequest.newBuilder(base.resolve("main")).build(), HttpResponse.BodyHandlers.ofString());
			HttpResponse<String> signOn = client.send(HttpRequest.newBuilder(base.resolve("j_security_check"))
					.header("Content-Type", "application/x-www-form-urlencoded")
					.POST(HttpRequest.BodyPublishers.ofString("j_username=admin&j_password=secret1")).build(),
					HttpResponse.BodyHandlers.ofString());
			assertEquals(200, signOn.statusCode());
			String sessionId = null;
			// The loop keeps the value of the last JSESSIONID cookie, or null if there is none.
			for (HttpCookie c : cookies.getCookieStore().getCookies())
				sessionId = c.getName().equals("JSESSIONID") ? c.getValue() : sessionId;

			// The applet is hosted with the console's applet URL and the session id as its
			// parameters, so its calls run as the signed-on user.
			AppletFrameExample host = new AppletFrameExample(new FormDesigner(), base.resolve("applet/").toURL(),
					Map.of("locale", "en_US", "sessionId", sessionId));
			// The frame is created on the event dispatch thread, and the test waits for it.
			SwingUtilities.invokeAndWait(() -> frame[0] = host.open());
			SwingUtilities.invokeAndWait(() -> { }); // setupUI, queued by init
			assertTrue(FormDesignerPanel.getInstance().isShowing());

			// the tree holds the Person profile; opening it shows its form
			JTree tree = (JTree) ((JScrollPane) FormTreePanel.getInstance().getComponent(0)).getViewport().getView();
			String nodes = "";
			// getRowCount is read on every pass, so rows added by an expansion are themselves
			// expanded in the same loop.
			for (int i = 0; i < tree.getRowCount(); i++)
				tree.expandRow(i);
			for (int i = 0; i < tree.getRowCount(); i++)
				nodes += tree.getPathForRow(i).getLastPathComponent() + ";";
			assertTrue(nodes.contains(";Person;"), nodes);
			SwingUtilities.invokeAndWait(() -> FormTreePanel.getInstance().openForm("Person"));
			EditPanel edit = EditPanel.getInstance();
			JTabbedPane tabs = (JTabbedPane) edit.getComponent(0);
			// Two tabs, matching General and Contact in FORM.
			assertEquals(2, tabs.getTabCount());
			// Second element of the first tab: data.sn, after data.cn.
			Element sn = element(tabs, 0, 1);
			assertEquals("data.sn", sn.getAttribute("name"));

			// a field's label changed, then saved: the directory's template has it
			SwingUtilities.invokeAndWait(() -> sn.setAttribute("label", "Surname"));
			FDUtil.getCommunicator().saveForm(edit.getProfileName(), edit.getFormXml());
			dao = Dao.getInstance();
			// Whitespace between tags is removed, so the check doesn't depend on how the saved XML
			// is indented.
			String saved = dao.read(TEMPLATE).getAttribute("erxml").getString().replaceAll(">\\s+<", "><");
			dao.close();
			assertTrue(saved.contains("<tabbedForm><tab><title>General</title>") && saved.contains("<tab><title>Contact</title>")
					&& saved.contains("<formElement label=\"Surname\" name=\"data.sn\">"), saved);

			// Create Person (the person type, Continue) shows the saved form's fields
			String types = client.send(HttpRequest.newBuilder(base.resolve(
					"action/load/com.ibm.itim.ui.tasklauncher.person.CreatePersonTaskLauncher")).build(), HttpResponse.BodyHandlers.ofString()).body();
			// Takes the first form's action under /itim/console/ from the person type page; its
			// &amp; entities are turned back into & before the URL is built.
			Matcher action = Pattern.compile("<form [^>]*action=\"/itim/console/([^\"]*)\"").matcher(types);
			assertTrue(action.find(), types);
			// Posting person type index 0 chooses the first type, as pressing Continue would.
			String form = client.send(HttpRequest.newBuilder(base.resolve(action.group(1).replace("&amp;", "&")))
					.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(
							"listbox.person_types=0")).build(), HttpResponse.BodyHandlers.ofString()).body();
			// The sn row must show the saved label Surname rather than the $sn key.
			assertTrue(form.contains("name=\"data.cn\"") && form.contains("<td>Surname</td><td><input type=\"text\" name=\"data.sn\"")
					&& form.contains("name=\"data.mail\""), form);

			// a service's account form (the designer opened from Customize Account Form) saved twice: the second is kept
			FDUtil.setServiceDN("erglobalid=00000000000000000002,ou=services,erglobalid=00000000000000000000,ou=org,dc=com");
			FDUtil.getCommunicator().saveForm("SystemUser", FORM);
			FDUtil.getCommunicator().saveForm("SystemUser", FORM.replace("Contact", "Second"));
			String service = FDUtil.getCommunicator().getForm("SystemUser");
			assertTrue(service != null && service.contains("<title>Second</title>"), service);

			// an element without a widget, selected after one with a widget: Apply leaves it without one
			SwingUtilities.invokeAndWait(() -> edit.load("Person", "<form><formElement name=\"data.cn\" label=\"$cn\"><input/></formElement>"
					+ "<formElement name=\"data.title\" label=\"$title\"/></form>"));
			JList<?> list = (JList<?>) ((JScrollPane) tabs.getComponentAt(0)).getViewport().getView();
			// Selecting the element with an input first, then the one without, loads the control
			// panel with a widget before the bare element is shown.
			SwingUtilities.invokeAndWait(() -> list.setSelectedIndex(0));
			SwingUtilities.invokeAndWait(() -> list.setSelectedIndex(1));
			Element title = element(tabs, 0, 1);
			// Apply is found by its localized label, searched through the control panel's nested
			// containers.
			SwingUtilities.invokeAndWait(button(ControlPropertyPanel.getInstance(), MessageLibrary.getLabelText("APPLY"))::doClick);
			assertEquals("", EditPanel.getWidget(title));
		} finally {
			// Undoes setup in reverse: the service DN, the frame on the event thread, the server,
			// then the data directory and properties.
			FDUtil.setServiceDN(null);
			if (frame[0] != null)
				SwingUtilities.invokeAndWait(frame[0]::dispose);
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}

	/**
	 * Depth-first search for a button whose text equals the given label exactly; returns null when
	 * no nested component has it.
	 */
	private static AbstractButton button(Container c, String text) {
		for (Component k : c.getComponents()) {
			AbstractButton b = k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()) ? (AbstractButton) k
					: k instanceof Container ? button((Container) k, text) : null;
			if (b != null)
				return b;
		}
		return null;
	}

	/**
	 * Each tab holds a scroll pane around a list whose model items are DOM elements of the form,
	 * so an index picks a form element within that tab.
	 */
	private static Element element(JTabbedPane tabs, int tab, int index) {
		JList<?> list = (JList<?>) ((JScrollPane) tabs.getComponentAt(tab)).getViewport().getView();
		return (Element) list.getModel().getElementAt(index);
	}
}
