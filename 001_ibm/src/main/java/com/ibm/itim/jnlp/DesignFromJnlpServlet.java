/*
 * Returns the form designer's JNLP markup, taken from the FormDesignerView stored in the session
 * wrapper under "formdesignerview.id". Every "ISIM_CODE_BASE_PLACEHOLDER" in that markup is
 * replaced by the clientUrl request parameter. The parameter must use http or https and name the
 * same host as the request; otherwise the reply is 400 and no markup is written.
 */
package com.ibm.itim.jnlp;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.system.FormDesignerView;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DesignFromJnlpServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	public DesignFromJnlpServlet() {
		super();
	}

	/**
	 * Overrides the generic service(ServletRequest, ServletResponse), so every request method
	 * reaches this code. The request and response are cast to their HTTP types only where
	 * HTTP-only calls need them.
	 */
	@Override
	public void service(ServletRequest request, ServletResponse response)
			throws ServletException, IOException {

		HttpServletRequest httpServletRequest = (HttpServletRequest) request;

		response.setContentType("application/x-java-jnlp-file");

		SessionWrapper wrapper = SessionWrapperUtils
				.getSessionWrapper(httpServletRequest);

		FormDesignerView view = (FormDesignerView) wrapper
				.getAttribute("formdesignerview.id");

		String clientUrl = request.getParameter("clientUrl");
		if (!isSameHost(clientUrl, request)) {
			((HttpServletResponse) response).sendError(HttpServletResponse.SC_BAD_REQUEST);
			return;
		}
		String stringJNLP = view.getJnlpTagMarkup();
		stringJNLP = stringJNLP.replace("ISIM_CODE_BASE_PLACEHOLDER", clientUrl);
		PrintWriter pw = response.getWriter();
		pw.write(stringJNLP);
		pw.flush();

	}

	/**
	 * A null, unparsable or scheme-less URL, a scheme other than http or https, or a host that
	 * differs from the server name ignoring case all give false.
	 */
	private static boolean isSameHost(String url, ServletRequest request) {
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
