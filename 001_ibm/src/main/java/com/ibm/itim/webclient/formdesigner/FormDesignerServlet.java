package com.ibm.itim.webclient.formdesigner;

import com.ibm.itim.apps.ejb.formdesigner.FormManagerBean;
import com.ibm.itim.apps.ejb.home.AuthenticationObject;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.form.BaseSearchContext;
import com.ibm.itim.dataservices.model.form.FormSearchContext;
import com.ibm.itim.dataservices.model.form.ServiceInstanceSearchContext;
import com.ibm.itim.ui.customizer.xmlschema.BaseType;
import com.ibm.itim.ui.util.ServerCallUtils;
import com.ibm.itim.util.FormUtil;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The console's side of the form designer applet (applet.util.FDAppletCommunicator): each post
 * names a command, answered as UTF-8 text through the form manager over the directory's form
 * templates:
 * getWidgets (the widgets forms can show), getFormTree (categories, profiles and their attributes),
 * getForm (profile, optional serviceDN: its template, or the default form of its class) and
 * saveForm (profile, serviceDN, form: the saved template).
 */
public class FormDesignerServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		request.setCharacterEncoding("UTF-8");
		AuthenticationObject token = ServerCallUtils.getAuthenticationObject(request.getSession());
		if (token == null) {
			response.sendError(HttpServletResponse.SC_FORBIDDEN);
			return;
		}
		String command = String.valueOf(request.getParameter("command"));
		FormManagerBean forms = new FormManagerBean();
		String answer;
		try {
			if (command.equals("getWidgets")) {
				StringBuilder xml = new StringBuilder("<widgets>");
				for (String name : BaseType.getWidgetNames())
					xml.append("<widget name=\"").append(name).append("\"/>");
				answer = xml.append("</widgets>").toString();
			} else if (command.equals("getFormTree")) {
				answer = forms.getFormTree(token, request.getLocale());
			} else if (command.equals("getForm")) {
				answer = forms.fetchFormTemplate(token, context(token, request), request.getLocale());
			} else if (command.equals("saveForm")) {
				answer = forms.saveFormTemplate(token, context(token, request), request.getParameter("form"));
			} else {
				response.sendError(HttpServletResponse.SC_BAD_REQUEST, command);
				return;
			}
		} catch (Exception e) {
			log(command, e);
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
			return;
		}
		response.setContentType("text/xml; charset=UTF-8");
		response.getWriter().write(answer == null ? "" : answer);
	}

	/** The templates of the profile's class, narrowed to the service when one is named. */
	private static FormSearchContext context(AuthenticationObject token, HttpServletRequest request) {
		String customClass = FormUtil.getCustomClassName(token.getTenantDN().toString(), request.getParameter("profile"));
		FormSearchContext fsc = new BaseSearchContext(customClass);
		String serviceDN = request.getParameter("serviceDN");
		return serviceDN == null ? fsc : new ServiceInstanceSearchContext(fsc, new DistinguishedName(serviceDN));
	}
}
