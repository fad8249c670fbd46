package com.ibm.itim.webclient.util;

import com.ibm.itim.logging.JLogUtil;
import com.ibm.log.PDLogger;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JApplet;
import javax.swing.Timer;

/**
 * Base of the designer applets. While the applet is open it keeps the console's HTTP session
 * alive: every few minutes it requests the applet's code base with the session's cookies, so the
 * server does not time the session out while the user edits.
 */
public class SessionExtenderApplet extends JApplet {
	private static final long serialVersionUID = 1L;
	private static final int EXTEND_INTERVAL = 5 * 60 * 1000;

	protected final PDLogger traceLogger = JLogUtil.getTraceLogger(this);
	private String sessionId;
	private boolean sessionTimedOut;
	private String cookies;
	private Timer timer;

	public void init(String sessionId, String cookies) {
		this.sessionId = sessionId;
		this.cookies = cookies;
		if (timer != null) {
			timer.stop();
		}
		timer = new Timer(EXTEND_INTERVAL, e -> extendSession());
		timer.start();
	}

	private void extendSession() {
		try {
			URL codeBase = getCodeBase();
			if (codeBase == null) {
				return;
			}
			URLConnection connection = codeBase.openConnection();
			if (cookies != null) {
				connection.setRequestProperty("Cookie", cookies);
			} else if (sessionId != null) {
				connection.setRequestProperty("Cookie", "JSESSIONID=" + sessionId);
			}
			if (connection instanceof HttpURLConnection) {
				int status = ((HttpURLConnection) connection).getResponseCode();
				sessionTimedOut = status == HttpURLConnection.HTTP_UNAUTHORIZED || status == HttpURLConnection.HTTP_FORBIDDEN;
			}
			connection.getInputStream().close();
		} catch (Exception e) {
			// the next tick tries again
		}
	}

	/** Shows in the status bar when the last keep-alive request found the session over. */
	protected void checkSessionTimeout() {
		if (sessionTimedOut) {
			getAppletContext().showStatus("Session timed out");
		}
	}

	public void destroy() {
		if (timer != null) {
			timer.stop();
		}
	}
}
