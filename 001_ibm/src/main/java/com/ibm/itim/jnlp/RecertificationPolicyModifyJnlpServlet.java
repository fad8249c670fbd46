/*
 * Produces the JNLP markup for the operation-workflow designer applet of the recertification
 * policy modify notebook, found in the session wrapper under
 * "recertification.policy.modify.view.id". The session attribute "operation" is set to
 * "isRecertificationModify" first, so a later SaveOperationJnlpServlet request saves this
 * notebook's workflow. A clientUrl that fails isSameHostUrl gets 400; otherwise it replaces each
 * "ISIM_CODE_BASE_PLACEHOLDER" in the markup. An ITIMUIException from the view is logged at SEVERE
 * and becomes 500.
 */
package com.ibm.itim.jnlp;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.policy.RecertificationPolicyModifyNotebookView;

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
import javax.servlet.http.HttpSession;

public class RecertificationPolicyModifyJnlpServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private static Logger LOGGER = Logger.getLogger(RecertificationPolicyModifyJnlpServlet.class.getPackage().getName());

	public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		response.setContentType("application/x-java-jnlp-file");

		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
		HttpSession session = wrapper.getSession();
		session.setAttribute("operation", "isRecertificationModify");
		// Looked up and cast before the try block, so this happens even for requests the host
		// check later rejects. The view is dereferenced only after that check passes.
		RecertificationPolicyModifyNotebookView view = (RecertificationPolicyModifyNotebookView) wrapper
				.getAttribute("recertification.policy.modify.view.id");

		try {
			String clientUrl = request.getParameter("clientUrl");
			if (!isSameHostUrl(clientUrl, request)) {
				response.sendError(HttpServletResponse.SC_BAD_REQUEST);
				return;
			}
			String stringJNLP = view.getWorkflowDesignerApplet().getAppletPluginTagForOperationWorkflow();
			stringJNLP = stringJNLP.replace("ISIM_CODE_BASE_PLACEHOLDER", clientUrl);
			PrintWriter pw = response.getWriter();
			pw.write(stringJNLP);
			pw.flush();
		} catch (ITIMUIException e) {
			LOGGER.log(Level.SEVERE, e.getMessage(), e);
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}

	}

	private static boolean isSameHostUrl(String url, HttpServletRequest request) {
		if (url == null) {
			return false;
		}
		try {
			URI uri = new URI(url);
			String scheme = uri.getScheme();
			// The host is tested before the scheme, and the null check on the host makes a
			// relative or host-less URI return false. For example, with server name app1, an https
			// URL whose host is APP1 passes on any port, while a file URL for app1 fails on its
			// scheme.
			return uri.getHost() != null && uri.getHost().equalsIgnoreCase(request.getServerName())
					&& ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
		} catch (URISyntaxException e) {
			return false;
		}
	}

}
