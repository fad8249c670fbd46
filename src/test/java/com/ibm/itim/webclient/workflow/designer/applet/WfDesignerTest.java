package com.ibm.itim.webclient.workflow.designer.applet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.webclient.applet.AppletFrameExample;
import com.ibm.itim.webclient.applet.ResultObj;

import com.sun.net.httpserver.HttpServer;

import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** C18: the workflow designer applet, in its example frame, shows the workflow it is given. */
class WfDesignerTest {
	private static final String WORKFLOW = "<PROCESSDEFINITION ID=\"EP\" NAME=\"Approve accounts\" CLASSIFICATION=\"EP\" LIMIT=\"-1\">"
			+ "<ACTIVITY ID=\"START\" TYPE=\"START\"/><ACTIVITY ID=\"END\" TYPE=\"END\"/>"
			+ "<ACTIVITY ID=\"mgr\" TYPE=\"APPROVAL\" DESCRIPTION=\"Manager approval\" APPROVALCODE=\"AA\"/>"
			+ "<TRANSITION FROM=\"START\" TO=\"mgr\"/><TRANSITION FROM=\"mgr\" TO=\"END\"/></PROCESSDEFINITION>";

	@Test
	void showsTheGivenWorkflow() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> { // the designer's servlet: answers every command with no value
			ex.getRequestBody().readAllBytes();
			ex.sendResponseHeaders(200, 0);
			ObjectOutputStream out = new ObjectOutputStream(ex.getResponseBody());
			out.writeObject(new ResultObj());
			out.close();
		});
		server.start();
		JFrame[] frame = new JFrame[1];
		try {
			URL codeBase = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/itim/console/applet/");
			WfDesignerApplet applet = new WfDesignerApplet();
			AppletFrameExample host = new AppletFrameExample(applet, codeBase, Map.of("locale", "en_US",
					"WebLogicSession", "s1", "wfType", "entitlementWf", "state", "new", "entityTypeName", "Account",
					"processDefID", "Approve accounts", "serviceType", "PosixAccount", "processDefXML", WORKFLOW));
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
			ProcessDefDoc doc = view.getDoc();
			assertEquals(2, doc.getLinks().size());
			assertTrue(doc.checkValidity());
			JLabel[] labels = new JLabel[3];
			SwingUtilities.invokeAndWait(() -> {
				labels[0] = view.getNodeLabel(doc.getNode("START"));
				labels[1] = view.getNodeLabel(doc.getNode("mgr"));
				labels[2] = view.getNodeLabel(doc.getNode("END"));
			});
			assertEquals("Manager approval", labels[1].getText());
		} finally {
			server.stop(0);
			if (frame[0] != null) {
				SwingUtilities.invokeAndWait(frame[0]::dispose);
			}
		}
	}
}
