/*
 * Serves a JNLP launch document for the operation-definition workflow designer, using markup
 * supplied by DefineOperationView. Each request first sets the session attribute "operation" to
 * "isDefineOperation", which SaveOperationJnlpServlet later reads to decide which view's workflow
 * to save. The clientUrl parameter must pass isSameHost before it replaces every
 * "ISIM_CODE_BASE_PLACEHOLDER" in the markup; otherwise the reply is 400 and nothing is written. A
 * failure from the view is logged at SEVERE and answered with 500.
 */
package com.ibm.itim.jnlp;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.exception.ITIMUIException;
import com.ibm.itim.ui.view.system.DefineOperationView;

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

public class DefineOperationJnlpServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private static Logger LOGGER = Logger.getLogger(DefineOperationJnlpServlet.class.getPackage().getName());

	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException,
			IOException {

		response.setContentType("application/x-java-jnlp-file");
		response.setCharacterEncoding("UTF-8");

		SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
		HttpSession session = wrapper.getSession();
		// Set before clientUrl is checked, so even a rejected request leaves the session marked
		// for the define-operation save path.
		session.setAttribute("operation", "isDefineOperation");

		DefineOperationView view = DefineOperationView.get(wrapper);

		try {
			String clientUrl = request.getParameter("clientUrl");
			if (!isSameHost(clientUrl, request)) {
				response.sendError(HttpServletResponse.SC_BAD_REQUEST);
				return;
			}
			String stringJNLP = view.getJnlpPluginTag();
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
	 * True only for an http or https URL whose host equals the request's server name, ignoring
	 * case. A null, unparsable or scheme-less value gives false, and a URI with no host also fails
	 * because equalsIgnoreCase(null) is false.
	 */
	private static boolean isSameHost(String url, HttpServletRequest request) {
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
