/*
 * Starts the console in embedded Jetty with JSP support, signs on through form login, and keeps
 * the session cookie so the designer, shown in a Swing example frame, talks to that same server
 * session. Tests either create a workflow definition through the manager factory on that session,
 * or load Design Workflows task pages and read the parameters of the JNLP file they link. They
 * then open the designer and drive it through its static process definition, its communicator and
 * its buttons. Swing state is touched only through invokeAndWait or invokeLater, and values come
 * back from the event thread through one-element arrays. Waits for windows and nodes poll every
 * 100 ms for up to 15 seconds.
 */
package com.ibm.itim.webclient.workflow.designer.applet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.common.properties.PropertiesManager;
import com.ibm.itim.dataservices.ldap.Dao;
import com.ibm.itim.ui.api.AbstractITIMManagerFactory;
import com.ibm.itim.ui.api.AccountRequestWorkflowDefinition;
import com.ibm.itim.util.EncryptionManager;
import com.ibm.itim.webclient.applet.AppletFrameExample;
import com.ibm.itim.workflow.definition.Parameter;
import com.ibm.itim.workflow.definition.ProcessDefinition;
import com.ibm.itim.workflow.definition.ProcessDefinitionParser;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.StringReader;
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
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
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
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The workflow designer applet, in its example frame against the console, opens the workflow
 * definition the console's designer holds, and saving it writes the changed process to the directory;
 * the Design Workflows entries' pages start it on their operation.
 */
class WfDesignerTest {
	/**
	 * A process with START, END and one approval activity "mgr", joined by two transitions; the
	 * designer draws it as three nodes, which open() is told to wait for.
	 */
	private static final String WORKFLOW = "<PROCESSDEFINITION ID=\"EP\" NAME=\"Approve accounts\" CLASSIFICATION=\"EP\" LIMIT=\"-1\">"
			+ "<ACTIVITY ID=\"START\" TYPE=\"START\"/><ACTIVITY ID=\"END\" TYPE=\"END\"/>"
			+ "<ACTIVITY ID=\"mgr\" TYPE=\"APPROVAL\" DESCRIPTION=\"Manager approval\" APPROVALCODE=\"AA\"/>"
			+ "<TRANSITION FROM=\"START\" TO=\"mgr\"/><TRANSITION FROM=\"mgr\" TO=\"END\"/></PROCESSDEFINITION>";

	private Server server;
	private WebAppContext webapp;
	/**
	 * The cookie manager carries the JSESSIONID from the sign-on into every later get and post,
	 * and redirects after login are followed.
	 */
	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();
	private URI base;
	private String sessionId;
	/**
	 * One-element array so a lambda run on the event thread can hand back the opened frame; stop()
	 * disposes it.
	 */
	private final JFrame[] frame = new JFrame[1];

	/** The console, signed on as the administrator (the session the applet carries). */
	@BeforeEach
	void signOn() throws Exception {
		Path home = Files.createTempDirectory("itim");
		Files.createDirectories(home.resolve("data/keystore"));
		System.setProperty("ITIM_DATA", home.resolve("data").toString());
		PropertiesManager.clear();
		EncryptionManager.createKeystore(PropertiesManager.gInstance().getProperties("enrole"), home.toString());
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		webapp = new WebAppContext("001_ibm/src/main/webapp", "/itim/console");
		webapp.setParentLoaderPriority(true);
		// Jasper's initializer, an instance manager and the initializer starter together let the
		// embedded web app compile and serve its JSP pages.
		webapp.setAttribute("org.eclipse.jetty.containerInitializers", Arrays.asList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		webapp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
		webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
		server.setHandler(webapp);
		server.start();
		base = server.getURI().resolve("/itim/console/");
		get("main");
		client.send(HttpRequest.newBuilder(base.resolve("j_security_check")).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString("j_username=admin&j_password=secret1")).build(), HttpResponse.BodyHandlers.ofString());
		// Keeps the value of the JSESSIONID cookie; any other cookie leaves sessionId as it was.
		for (HttpCookie c : ((CookieManager) client.cookieHandler().get()).getCookieStore().getCookies())
			sessionId = c.getName().equals("JSESSIONID") ? c.getValue() : sessionId;
	}

	@AfterEach
	void stop() throws Exception {
		// Disposed on the event thread; the frame is null when the test opened no designer.
		if (frame[0] != null)
			SwingUtilities.invokeAndWait(frame[0]::dispose);
		server.stop();
		System.clearProperty("ITIM_DATA");
		PropertiesManager.clear();
	}

	@Test
	void opensTheDefinitionAndSavesIt() throws Exception {
		// what the console's workflow page does: a stored definition, and the designer on it
		HttpSession session = webapp.getSessionHandler().getSession(webapp.getSessionHandler().getSessionIdManager().getId(sessionId));
		AbstractITIMManagerFactory factory = AbstractITIMManagerFactory.getFactory();
		AccountRequestWorkflowDefinition definition = factory.createAccountRequestWorkflowDefinition(session);
		definition.setAttribute("ername", "Approve accounts");
		definition.setAttribute("erxml", WORKFLOW);
		definition.save();
		// "wf1" is the session cache name; the applet's sessionCacheName parameter and the session
		// keys below that begin with "wf1" refer to it.
		factory.createWorkflowDesignerApplet(session, definition, "wf1");

		// Three nodes are awaited: START, END and mgr.
		WfDesignerApplet applet = open(Map.of("locale", "en_US", "WebLogicSession", sessionId, "wfType", "entitlementWf",
				"state", "open", "entityTypeName", "Account", "processDefID", "Approve accounts",
				"customProcessInfoDN", definition.getId(), "sessionCacheName", "wf1", "processDefXML", WORKFLOW), 3);
		ProcessDefView view = applet.getView();
		assertEquals("Approve accounts", WfDesignerApplet.getPD().getName());
		JLabel[] label = new JLabel[1];
		// The label is read on the event thread and passed out through the array.
		SwingUtilities.invokeAndWait(() -> label[0] = view.getNodeLabel(view.getDoc().getNode("mgr")));
		assertEquals("Manager approval", label[0].getText());

		// Save, as its button does: the process kept in the session, then written by the console
		WfDesignerApplet.getPD().setDescription("approval by the manager");
		WfDesignerCommunicator designer = WfDesignerCommunicator.getInstance();
		// The key starts with the cache name "wf1". triggerSave then returns the id of the
		// definition it wrote, which must be the one created above.
		designer.saveProcessDefinitionInSession("wf1processDefinitionName", WfDesignerApplet.getPD());
		assertEquals(definition.getId(), designer.triggerSave());
		Dao dao = Dao.getInstance();
		// Read back from the directory, to show that the new description reached the stored erxml.
		String saved = dao.read(definition.getDN().getAsString()).getAttribute("erxml").getString();
		dao.close();
		assertTrue(saved.contains("approval by the manager"), saved);
	}

	/** The console reads only what the designer sends: a date posted, or a process whose parameters are no Vector, is refused; a name not its own keeps nothing. */
	@Test
	void objectsTheDesignerNeverSendsAreRefused() throws Exception {
		HttpSession session = webapp.getSessionHandler().getSession(webapp.getSessionHandler().getSessionIdManager().getId(sessionId));
		AccountRequestWorkflowDefinition definition = AbstractITIMManagerFactory.getFactory().createAccountRequestWorkflowDefinition(session);
		definition.setAttribute("ername", "Approve accounts");
		definition.setAttribute("erxml", WORKFLOW);
		definition.save();
		AbstractITIMManagerFactory.getFactory().createWorkflowDesignerApplet(session, definition, "wf1");
		// With no applet frame here, the code base and cookie are set directly, so the
		// communicator reaches this server and session.
		AppletUtil.setCodeBase(base.resolve("applet/").toURL());
		WfDesignerCommunicator.setcookie("JSESSIONID=" + sessionId);
		WfDesignerCommunicator designer = WfDesignerCommunicator.getInstance();
		// Neither the Date nor, below, the string stored under "wf1note" is given back.
		designer.saveInSession("wf1note", new java.util.Date(0));
		assertNull(designer.getFromSession("wf1note"));
		designer.saveInSession("wf1note", "a note");
		assertNull(designer.getFromSession("wf1note"));
		ProcessDefinition pd = ProcessDefinitionParser.parse(WORKFLOW);
		// Arrays.asList yields a List rather than a Vector, so triggerSave is expected to throw.
		pd.setInputParameters(Arrays.asList(Parameter.createInputParameter("Entity", null, "Account", null, "Entity", true, false)));
		designer.saveProcessDefinitionInSession("wf1processDefinitionName", pd);
		assertThrows(WfAppletException.class, designer::triggerSave);
	}

	/**
	 * Design Workflows › Define Self-Registration Workflow: its page's JNLP file starts the designer on the Person
	 * operation selfRegister, new (the console answers getOperationXML with none), whose Save writes it; OK ends the
	 * task (the console shown again, a stale OK too), and the entry opened again gives the designer the saved process. Define Recertification Workflows shows
	 * Person's recertify the same way.
	 */
	@Test
	void designWorkflowsEntriesDesignTheirOperation() throws Exception {
		// The self-registration launcher's page must name the selfRegister operation; its JNLP
		// parameters are read next.
		String page = get("action/load/com.ibm.itim.ui.tasklauncher.workflow.DefineSelfRegTaskLauncher");
		assertTrue(page.contains("selfRegister"), page);
		Map<String, String> params = jnlp(page);
		assertEquals("Person", params.get("entityTypeName"));
		assertEquals("new", params.get("state"));
		// No processDefXML parameter while nothing has been stored for the operation yet.
		assertNull(params.get("processDefXML"));

		// A new process shows two nodes.
		open(params, 2);
		assertEquals("selfRegister", WfDesignerApplet.getPD().getName());
		WfDesignerApplet.getPD().setDescription("a person registers");
		AbstractButton save = button(frame[0].getContentPane(), AppletUtil.getI18NLabel("save"));
		// invokeLater rather than invokeAndWait, because the click may open a modal dialog, and an
		// event-thread call would then not return until that dialog closed.
		SwingUtilities.invokeLater(save::doClick);
		// Polls until any showing JDialog appears and disposes it; if none shows within 15
		// seconds, the assertion below fails.
		long end = System.currentTimeMillis() + 15000;
		boolean[] saved = new boolean[1]; // the designer's message that the workflow is saved, closed
		while (!saved[0] && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing()) {
						saved[0] = true;
						w.dispose();
					}
			});
		}
		assertTrue(saved[0]);
		// The operation stored by Save, fetched back through the communicator, carries the new
		// description.
		assertTrue(WfDesignerCommunicator.getInstance().getOperationXML(null, "selfRegister", "Person", null).contains("a person registers"));
		// OK ends the task: the console is shown again, also for the page's OK sent again
		assertTrue(post(action(page), "OK_button.ok%5Bdefine_operation_view_id%5D=OK").contains("Loading"));
		assertTrue(post(action(page), "OK_button.ok%5Bdefine_operation_view_id%5D=OK").contains("Loading"));

		// Opened again, the entry now gives state "open" and the saved XML.
		params = jnlp(get("action/load/com.ibm.itim.ui.tasklauncher.workflow.DefineSelfRegTaskLauncher"));
		assertEquals("open", params.get("state"));
		assertTrue(params.get("processDefXML").contains("a person registers"), params.toString());

		assertEquals("recertify", jnlp(get("action/load/com.ibm.itim.ui.tasklauncher.workflow.DefineReCertTaskLauncher")).get("processDefID"));
	}

	/** Properties of the operation: no escalation limit, non-static, Apply, then Cancel leaves one implicit entity input parameter. */
	@Test
	void propertiesAppliedThenCancelledKeepOneEntityParameter() throws Exception {
		open(jnlp(get("action/load/com.ibm.itim.ui.tasklauncher.workflow.DefineSelfRegTaskLauncher")), 2);
		// Buttons are found by their localized label text, so these lookups follow AppletUtil's
		// labels.
		AbstractButton props = button(frame[0].getContentPane(), AppletUtil.getI18NLabel("properties"));
		SwingUtilities.invokeLater(props::doClick);
		JDialog[] dialog = new JDialog[1];
		long end = System.currentTimeMillis() + 15000;
		// Polls for a showing properties dialog; the conditional keeps a dialog once found while
		// other windows are looped over.
		while (dialog[0] == null && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows())
					dialog[0] = w instanceof WfPropertiesDialogOp && w.isShowing() ? (JDialog) w : dialog[0];
			});
		}
		// Pressed in this order, each on the event thread and waited for before the next.
		for (String press : new String[] { "noEscLimit", "nonStaticOperation", "apply", "cancel" })
			SwingUtilities.invokeAndWait(button(dialog[0].getContentPane(), AppletUtil.getI18NLabel(press))::doClick);
		// Counts the input parameters whose relevant data id is "Entity"; Apply followed by Cancel
		// must leave exactly one, not none or two.
		int entity = 0;
		for (Object p : WfDesignerApplet.getPD().getInputParameters())
			entity += "Entity".equals(((Parameter) p).getRelevantDataID()) ? 1 : 0;
		assertEquals(1, entity);
	}

	/** The designer in its example frame with the parameters and the session's cookie, once its canvas shows the nodes. */
	private WfDesignerApplet open(Map<String, String> params, int nodes) throws Exception {
		// Copied because callers pass Map.of maps, which are immutable and would throw on put.
		Map<String, String> all = new HashMap<String, String>(params);
		all.put("AppletCookies", "JSESSIONID=" + sessionId);
		WfDesignerApplet applet = new WfDesignerApplet();
		AppletFrameExample host = new AppletFrameExample(applet, base.resolve("applet/").toURL(), all);
		SwingUtilities.invokeAndWait(() -> frame[0] = host.open());
		ProcessDefView view = applet.getView();
		long end = System.currentTimeMillis() + 15000;
		int[] shown = new int[1];
		while (shown[0] < nodes && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			// The view's child components are counted only while it is showing; otherwise the
			// count is 0.
			SwingUtilities.invokeAndWait(() -> shown[0] = view.isShowing() ? view.getComponentCount() : 0);
		}
		// The exact count is required, so a view still short after the timeout fails here.
		assertEquals(nodes, shown[0]);
		return applet;
	}

	/** The parameters of the JNLP file the page links (its designer link). */
	private Map<String, String> jnlp(String page) throws Exception {
		// Captures the path after /itim/console/ of the JNLP link; &amp; is decoded because the
		// href comes from HTML.
		Matcher link = Pattern.compile("href=\"/itim/console/(jnlp/[^\"]*)\"").matcher(page);
		assertTrue(link.find(), page);
		Document file = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(
				get(link.group(1).replace("&amp;", "&")))));
		Map<String, String> params = new HashMap<String, String>();
		NodeList list = file.getElementsByTagName("param");
		// Each param element's name and value; a later duplicate name overwrites an earlier one.
		for (int i = 0; i < list.getLength(); i++)
			params.put(((Element) list.item(i)).getAttribute("name"), ((Element) list.item(i)).getAttribute("value"));
		return params;
	}

	private static AbstractButton button(Container c, String text) {
		for (Component k : c.getComponents()) {
			// Depth-first search: a button whose text matches exactly, otherwise a search inside
			// any container child. The first match wins, and null means none.
			AbstractButton b = k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()) ? (AbstractButton) k
					: k instanceof Container ? button((Container) k, text) : null;
			if (b != null)
				return b;
		}
		return null;
	}

	private static String action(String html) {
		// Path of the first form's action, with &amp; decoded.
		Matcher m = Pattern.compile("<form [^>]*action=\"/itim/console/([^\"]*)\"").matcher(html);
		assertTrue(m.find(), html);
		return m.group(1).replace("&amp;", "&");
	}

	private String get(String path) throws Exception {
		HttpResponse<String> r = client.send(HttpRequest.newBuilder(base.resolve(path)).build(), HttpResponse.BodyHandlers.ofString());
		// Any status other than 200 fails, with the body as the message.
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
