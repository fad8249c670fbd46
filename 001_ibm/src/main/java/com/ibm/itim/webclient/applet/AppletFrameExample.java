// Plays the browser plug-in: hosts a designer applet in a frame, with the parameters a page gives it.
package com.ibm.itim.webclient.applet;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Usage: AppletFrameExample &lt;applet class&gt; &lt;code base URL&gt; [name=value ...], e.g.
 * com.ibm.itim.webclient.formdesigner.applet.FormDesigner http://localhost:8080/itim/console/applet/
 * locale=en_US profileName=Person serviceDN=...
 */
public class AppletFrameExample implements AppletStub, AppletContext {
	private final Applet applet;
	private final URL codeBase;
	private final Map<String, String> params;
	private final JFrame frame;

	public AppletFrameExample(Applet applet, URL codeBase, Map<String, String> params) {
		this.applet = applet;
		this.codeBase = codeBase;
		this.params = params;
		frame = new JFrame(applet.getClass().getSimpleName());
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.getContentPane().add(applet);
		frame.setSize(1000, 700);
		applet.setStub(this);
	}

	/**
	 * Shows the frame, then initializes and starts the applet, and lays it out once the work that
	 * init queued on the event thread is done, as the plug-in does. Call on the event thread.
	 */
	public JFrame open() {
		frame.setVisible(true);
		applet.init();
		applet.start();
		SwingUtilities.invokeLater(frame::validate);
		return frame;
	}

	public static void main(String[] args) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		for (int i = 2; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		AppletFrameExample host = new AppletFrameExample(applet, new URL(args[1]), params);
		SwingUtilities.invokeAndWait(host::open);
	}

	// AppletStub
	public boolean isActive() {
		return frame.isVisible();
	}

	public URL getDocumentBase() {
		return codeBase;
	}

	public URL getCodeBase() {
		return codeBase;
	}

	public String getParameter(String name) {
		return params.get(name);
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
		frame.setSize(width, height);
	}

	// AppletContext
	public AudioClip getAudioClip(URL url) {
		return Applet.newAudioClip(url);
	}

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration<Applet> getApplets() {
		return Collections.enumeration(Collections.singleton(applet));
	}

	public void showDocument(URL url) {
		System.out.println("showDocument " + url);
	}

	public void showDocument(URL url, String target) {
		System.out.println("showDocument " + url + " " + target);
	}

	public void showStatus(String status) {
		System.out.println(status);
	}

	public void setStream(String key, InputStream stream) {
	}

	public InputStream getStream(String key) {
		return null;
	}

	public Iterator<String> getStreamKeys() {
		return Collections.emptyIterator();
	}
}
