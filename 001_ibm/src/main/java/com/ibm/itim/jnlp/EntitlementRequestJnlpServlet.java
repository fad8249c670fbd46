/*
 * Sends the JNLP markup for the entitlement workflow's advanced notebook activities applet, read
 * from the EntitlementWorkflowDetailsView kept in the session wrapper under
 * "view_workflow_details_session_id". The clientUrl parameter is accepted only when its host,
 * compared without case, equals the request's server name. An accepted value replaces each
 * "ISIM_CODE_BASE_PLACEHOLDER" in the markup. An ITIMUIException from the view is logged at SEVERE
 * and answered with 500.
 */
package com.ibm.itim.jnlp;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.workflow.EntitlementWorkflowDetailsView;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class EntitlementRequestJnlpServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private static Logger LOGGER = Logger.getLogger(EntitlementRequestJnlpServlet.class.getPackage().getName());

	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException,
			IOException {

		response.setContentType("application/x-java-jnlp-file");
		response.setCharacterEncoding("UTF-8");
		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
		EntitlementWorkflowDetailsView view = (EntitlementWorkflowDetailsView) wrapper
				.getAttribute("view_workflow_details_session_id");

		try {
			String clientUrl = request.getParameter("clientUrl");
			// A null parameter is rejected first. An unparsable URL, or one with no host part,
			// makes hostOf return null; equalsIgnoreCase(null) is false, so both cases also end
			// with 400.
			if (clientUrl == null || !request.getServerName().equalsIgnoreCase(hostOf(clientUrl))) {
				response.sendError(HttpServletResponse.SC_BAD_REQUEST);
				return;
			}
			String stringJNLP = view.getNotebookActivitiesAdvancedAppletPluginTag();
			stringJNLP = stringJNLP.replace("ISIM_CODE_BASE_PLACEHOLDER", clientUrl);
			PrintWriter pw = response.getWriter();
			pw.write(stringJNLP);
			pw.flush();
		} catch (ITIMUIException e) {
			LOGGER.log(Level.SEVERE, e.getMessage(), e);
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}

	}

	/**
	 * Returns the host part of url, or null when the string is not valid URI syntax or has no host
	 * component.
	 */
	private static String hostOf(String url) {
		try {
			return new URI(url).getHost();
		} catch (URISyntaxException e) {
			return null;
		}
	}

}
