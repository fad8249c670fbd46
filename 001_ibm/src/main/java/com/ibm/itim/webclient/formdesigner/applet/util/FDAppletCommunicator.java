/*
 * Every request goes through one private method that posts URL-encoded fields to the servlet and
 * returns the whole reply as a string, or null after printing the stack trace of any exception.
 * The public methods differ only in the command and in whether a profile name or form XML is
 * added. Nothing is cached between calls, and each opens a new connection.
 */
package com.ibm.itim.webclient.formdesigner.applet.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.swing.JApplet;

/**
 * Talks to the server's form designer servlet ("formdesigner" below the applet's code base):
 * each request posts a "command" (getWidgets, getFormTree, getForm, saveForm) with its values,
 * sends the session's cookies, and reads the UTF-8 text of the answer.
 */
public class FDAppletCommunicator implements FDCommunicator {
	private static final String SERVLET = "formdesigner";

	private final JApplet applet;
	private final URL codeBase;
	private final String sessionId;
	private final String exitCommand;
	private final String timeoutUrl;
	private final String cookies;

	public FDAppletCommunicator(JApplet applet, URL codeBase, String sessionId, String exitCommand, String timeoutUrl,
			String cookies) {
		this.applet = applet;
		this.codeBase = codeBase;
		this.sessionId = sessionId;
		this.exitCommand = exitCommand;
		this.timeoutUrl = timeoutUrl;
		this.cookies = cookies;
	}

	public String getWidgetDocument() {
		return send("getWidgets", null, null);
	}

	public String getFormTree() {
		return send("getFormTree", null, null);
	}

	public String getForm(String profileName) {
		return send("getForm", profileName, null);
	}

	public String saveForm(String profileName, String formXml) {
		return send("saveForm", profileName, formXml);
	}

	public URL getTimeoutURL() {
		try {
			// The timeout value is resolved against the code base, so a relative path lands beside
			// the applet; when no URL can be formed the code base itself is returned.
			return new URL(codeBase, timeoutUrl);
		} catch (Exception e) {
			return codeBase;
		}
	}

	private String send(String command, String profileName, String form) {
		try {
			StringBuilder params = new StringBuilder("command=").append(command);
			if (profileName != null) {
				params.append("&profile=").append(URLEncoder.encode(profileName, "UTF-8"));
			}
			// The service DN, when FDUtil has one, is added to every request.
			if (FDUtil.getServiceDN() != null) {
				params.append("&serviceDN=").append(URLEncoder.encode(FDUtil.getServiceDN(), "UTF-8"));
			}
			if (form != null) {
				params.append("&form=").append(URLEncoder.encode(form, "UTF-8"));
			}
			URLConnection connection = new URL(codeBase, SERVLET).openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// Given cookies take precedence; otherwise only the session id is sent as JSESSIONID,
			// and with neither no Cookie header is set.
			if (cookies != null) {
				connection.setRequestProperty("Cookie", cookies);
			} else if (sessionId != null) {
				connection.setRequestProperty("Cookie", "JSESSIONID=" + sessionId);
			}
			try (OutputStream out = connection.getOutputStream()) {
				// The body is written and its stream closed before the reply is read, since the
				// connection sends the request when the reply is first asked for.
				out.write(params.toString().getBytes(StandardCharsets.UTF_8));
			}
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				in.transferTo(buf);
			}
			return buf.toString(StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
