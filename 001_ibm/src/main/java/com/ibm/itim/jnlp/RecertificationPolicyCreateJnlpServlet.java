/*
 * Returns a recertification-policy-create JNLP document taken from the session attribute
 * "RECERTIFICATION_APPLET_STRING" rather than from a view object. It first records
 * "isRecertificationCreate" under the session attribute "operation", which
 * SaveOperationJnlpServlet uses to save the create wizard's workflow. The clientUrl parameter must
 * pass isSameHostUrl, or the reply is 400.
 */
package com.ibm.itim.jnlp;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class RecertificationPolicyCreateJnlpServlet extends HttpServlet {

	/**
	 * Default long serial value.
	 */
	private static final long serialVersionUID = 1L;

	public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		response.setContentType("application/x-java-jnlp-file");

		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
		HttpSession session = wrapper.getSession();
		// Written before clientUrl is validated, so it takes effect even when the request is later
		// rejected.
		session.setAttribute("operation", "isRecertificationCreate");
		String clientUrl = request.getParameter("clientUrl");
		if (!isSameHostUrl(clientUrl, request)) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST);
			return;
		}
		Object objectJNLP = session.getAttribute("RECERTIFICATION_APPLET_STRING");
		// When the attribute is absent, the response carries only the JNLP content type and an
		// empty body, with no error status.
		if (objectJNLP != null) {
			String stringJNLP = (objectJNLP.toString()).replace("ISIM_CODE_BASE_PLACEHOLDER", clientUrl);
			PrintWriter pw = response.getWriter();
			pw.write(stringJNLP);
			pw.flush();

		}

	}

	/**
	 * Requires an http or https scheme and a host that matches the request's server name without
	 * regard to case. Null or malformed input gives false.
	 */
	private static boolean isSameHostUrl(String url, HttpServletRequest request) {
		if (url == null) {
			return false;
		}
		try {
			URI uri = new URI(url);
			String scheme = uri.getScheme();
			return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
					&& request.getServerName().equalsIgnoreCase(uri.getHost());
		} catch (URISyntaxException e) {
			return false;
		}
	}

}
