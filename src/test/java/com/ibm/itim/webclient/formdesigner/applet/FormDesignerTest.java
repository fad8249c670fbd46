package com.ibm.itim.webclient.formdesigner.applet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.itim.webclient.applet.AppletFrameExample;
import com.ibm.itim.webclient.formdesigner.applet.panel.EditPanel;
import com.ibm.itim.webclient.formdesigner.applet.panel.FormDesignerPanel;
import com.ibm.itim.webclient.formdesigner.applet.util.FDUtil;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/** C18: the form designer applet, in its example frame, shows the form it is given and saves it edited. */
class FormDesignerTest {
	private static final String FORM = "<page><body><form><tab label=\"General\">"
			+ "<formElement name=\"data.eruid\" label=\"$eruid\"><textField/></formElement>"
			+ "<formElement name=\"data.cn\" label=\"$cn\"><textField/></formElement></tab>"
			+ "<tab label=\"Groups\"><formElement name=\"data.ergroup\" label=\"$ergroup\"><combo/></formElement></tab>"
			+ "</form></body></page>";

	@Test
	void showsAndSavesTheGivenForm() throws Exception {
		AtomicReference<String> saved = new AtomicReference<String>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/itim/console/applet/formdesigner", ex -> {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String command = body.replaceAll("^command=([^&]*).*$", "$1");
			String answer = "";
			if (command.equals("getWidgets")) {
				answer = "<widgets><widget name=\"textField\"/><widget name=\"combo\"/></widgets>";
			} else if (command.equals("getFormTree")) {
				answer = "<tree><category name=\"Account\"><profile name=\"PosixAccount\">"
						+ "<attribute name=\"eruid\" syntax=\"DirectoryString\"/></profile></category></tree>";
			} else if (command.equals("getForm") && body.contains("profile=PosixAccount")) {
				answer = FORM;
			} else if (command.equals("saveForm")) {
				saved.set(URLDecoder.decode(body.replaceAll("^.*&form=", ""), "UTF-8"));
				answer = "ok";
			}
			byte[] out = answer.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		server.start();
		JFrame[] frame = new JFrame[1];
		try {
			URL codeBase = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/itim/console/applet/");
			AppletFrameExample host = new AppletFrameExample(new FormDesigner(), codeBase, Map.of("locale", "en_US",
					"profileName", "PosixAccount", "serviceDN", "erglobalid=1,ou=services,dc=com"));
			SwingUtilities.invokeAndWait(() -> frame[0] = host.open());
			SwingUtilities.invokeAndWait(() -> { }); // setupUI, queued by init

			EditPanel edit = EditPanel.getInstance();
			assertTrue(FormDesignerPanel.getInstance().isShowing() && edit.isShowing());
			JTabbedPane tabs = (JTabbedPane) edit.getComponent(0);
			assertEquals(2, tabs.getTabCount());
			assertEquals("General", tabs.getTitleAt(0));
			assertEquals("data.cn", element(tabs, 0, 1).getAttribute("name"));
			assertEquals("combo", EditPanel.getWidget(element(tabs, 1, 0)));

			// edit: the first tab goes right; the saved template has it second
			SwingUtilities.invokeAndWait(edit::shiftTabRight);
			FDUtil.getCommunicator().saveForm(edit.getProfileName(), edit.getFormXml());
			assertEquals("Groups", tabs.getTitleAt(0));
			assertTrue(saved.get().indexOf("\"Groups\"") < saved.get().indexOf("\"General\""), saved.get());
		} finally {
			server.stop(0);
			if (frame[0] != null) {
				SwingUtilities.invokeAndWait(frame[0]::dispose);
			}
		}
	}

	private static Element element(JTabbedPane tabs, int tab, int index) {
		JList<?> list = (JList<?>) ((JScrollPane) tabs.getComponentAt(tab)).getViewport().getView();
		return (Element) list.getModel().getElementAt(index);
	}
}
