package com.ibm.itim.jnlp;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.system.FormDesignerView;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;

public class DesignFromJnlpServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	public DesignFromJnlpServlet() {
		super();
	}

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
		String stringJNLP = view.getJnlpTagMarkup();
		stringJNLP = stringJNLP.replace("ISIM_CODE_BASE_PLACEHOLDER", clientUrl);
		PrintWriter pw = response.getWriter();
		pw.write(stringJNLP);
		pw.flush();

	}

}
