package com.ibm.itim.webclient.workflow.designer.applet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccountRequestWorkflowDefinition;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.webclient.applet.AppletFrameExample;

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

import javax.servlet.http.HttpSession;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.Test;

/**
 * C18: the workflow designer applet, in its example frame against the console, opens the workflow
 * definition the console's designer holds, and saving it writes the changed process to the directory.
 */
class WfDesignerTest {
	private static final String WORKFLOW = "<PROCESSDEFINITION ID=\"EP\" NAME=\"Approve accounts\" CLASSIFICATION=\"EP\" LIMIT=\"-1\">"
			+ "<ACTIVITY ID=\"START\" TYPE=\"START\"/><ACTIVITY ID=\"END\" TYPE=\"END\"/>"
			+ "<ACTIVITY ID=\"mgr\" TYPE=\"APPROVAL\" DESCRIPTION=\"Manager approval\" APPROVALCODE=\"AA\"/>"
			+ "<TRANSITION FROM=\"START\" TO=\"mgr\"/><TRANSITION FROM=\"mgr\" TO=\"END\"/></PROCESSDEFINITION>";

	@Test
	void opensTheDefinitionAndSavesIt() throws Exception {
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
		JFrame[] frame = new JFrame[1];
		try {
			CookieManager cookies = new CookieManager();
			HttpClient client = HttpClient.newBuilder().cookieHandler(cookies).followRedirects(HttpClient.Redirect.NORMAL).build();
			URI base = server.getURI().resolve("/itim/console/");
			client.send(HttpRequest.newBuilder(base.resolve("main")).build(), HttpResponse.BodyHandlers.ofString());
			client.send(HttpRequest.newBuilder(base.resolve("j_security_check")).header("Content-Type", "application/x-www-form-urlencoded")
					.POST(HttpRequest.BodyPublishers.ofString("j_username=admin&j_password=secret1")).build(), HttpResponse.BodyHandlers.ofString());
			String sessionId = null;
			for (HttpCookie c : cookies.getCookieStore().getCookies())
				sessionId = c.getName().equals("JSESSIONID") ? c.getValue() : sessionId;

			// what the console's workflow page does: a stored definition, and the designer on it
			HttpSession session = webapp.getSessionHandler().getSession(webapp.getSessionHandler().getSessionIdManager().getId(sessionId));
			AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
			AccountRequestWorkflowDefinition definition = factory.createAccountRequestWorkflowDefinition(session);
			definition.setAttribute("ername", "Approve accounts");
			definition.setAttribute("erxml", WORKFLOW);
			definition.save();
			factory.createWorkflowDesignerApplet(session, definition, "wf1");

			WfDesignerApplet applet = new WfDesignerApplet();
			AppletFrameExample host = new AppletFrameExample(applet, base.resolve("applet/").toURL(), Map.of("locale", "en_US",
					"WebLogicSession", sessionId, "AppletCookies", "JSESSIONID=" + sessionId, "wfType", "entitlementWf",
					"state", "open", "entityTypeName", "Account", "processDefID", "Approve accounts",
					"customProcessInfoDN", definition.getId(), "sessionCacheName", "wf1", "processDefXML", WORKFLOW));
			SwingUtilities.invokeAndWait(() -> frame[0] = host.open());

			ProcessDefView view = applet.getView();
			long end = System.currentTimeMillis() + 15000;
			int[] shown = new int[1];
			while (shown[0] < 3 && System.currentTimeMillis() < end) {
				Thread.sleep(100);
				SwingUtilities.invokeAndWait(() -> shown[0] = view.isShowing() ? view.getComponentCount() : 0);
			}
			assertEquals(3, shown[0]);
			assertEquals("Approve accounts", WfDesignerApplet.getPD().getName());
			JLabel[] label = new JLabel[1];
			SwingUtilities.invokeAndWait(() -> label[0] = view.getNodeLabel(view.getDoc().getNode("mgr")));
			assertEquals("Manager approval", label[0].getText());

			// Save, as its button does: the process kept in the session, then written by the console
			WfDesignerApplet.getPD().setDescription("approval by the manager");
			WfDesignerCommunicator designer = WfDesignerCommunicator.getInstance();
			designer.saveProcessDefinitionInSession("wf1processDefinitionName", WfDesignerApplet.getPD());
			assertEquals(definition.getId(), designer.triggerSave());
			Dao dao = Dao.getInstance();
			String saved = dao.read(definition.getDN().getAsString()).getAttribute("erxml").getString();
			dao.close();
			assertTrue(saved.contains("approval by the manager"), saved);
		} finally {
			if (frame[0] != null)
				SwingUtilities.invokeAndWait(frame[0]::dispose);
			server.stop();
			System.clearProperty("ITIM_DATA");
			PropertiesManager.clear();
		}
	}
}
