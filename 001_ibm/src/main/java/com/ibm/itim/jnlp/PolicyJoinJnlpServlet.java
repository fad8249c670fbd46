package com.ibm.itim.jnlp;

import com.ibm.itim.ui.common.SessionWrapper;
import com.ibm.itim.ui.common.SessionWrapperUtils;
import com.ibm.itim.ui.view.system.PolicyJoinView;

import java.io.IOException;
import java.io.PrintWriter;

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
		String stringJNLP = view.getJnlpTagMarkup();
		stringJNLP = stringJNLP.replace("ISIM_CODE_BASE_PLACEHOLDER", clientUrl);
		PrintWriter pw = response.getWriter();
		pw.write(stringJNLP);
		pw.flush();
	}

}
