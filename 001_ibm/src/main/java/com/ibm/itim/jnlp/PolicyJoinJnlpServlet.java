/*
 * Writes the policy-join JNLP markup from the PolicyJoinView stored in the session wrapper under
 * "id_policy_join", substituting the clientUrl parameter for each "ISIM_CODE_BASE_PLACEHOLDER".
 * isLocalCodeBase checks the parameter first. A rejected value ends the request with 400 before
 * the view is used.
 */
package com.ibm.itim.jnlp;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.system.PolicyJoinView;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PolicyJoinJnlpServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException,
			IOException {

		response.setContentType("application/x-java-jnlp-file");

		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);

		PolicyJoinView view = (PolicyJoinView) wrapper.getAttribute("id_policy_join");

		String clientUrl = request.getParameter("clientUrl");
		if (!isLocalCodeBase(clientUrl, request)) {
			response.sendError(HttpServletResponse.SC_BAD_REQUEST);
			return;
		}
		String stringJNLP = view.getJnlpTagMarkup();
		stringJNLP = stringJNLP.replace("ISIM_CODE_BASE_PLACEHOLDER", clientUrl);
		PrintWriter pw = response.getWriter();
		pw.write(stringJNLP);
		pw.flush();
	}

	/**
	 * Requires an http or https scheme and a non-null host equal, ignoring case, to the request's
	 * server name. The explicit null check on the host means equalsIgnoreCase is never called on
	 * null. A null or malformed clientUrl returns false.
	 */
	private static boolean isLocalCodeBase(String clientUrl, HttpServletRequest request) {
		if (clientUrl == null) {
			return false;
		}
		try {
			URI uri = new URI(clientUrl);
			String scheme = uri.getScheme();
			return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
					&& uri.getHost() != null && uri.getHost().equalsIgnoreCase(request.getServerName());
		} catch (URISyntaxException e) {
			return false;
		}
	}

}
