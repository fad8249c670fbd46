<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.service.ServiceSelectEnforcementActionView,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WRadioButtonGroup" %>
<%-- A service's Policy Enforcement (ServiceSelectEnforcementActionView, kept under its page name): the system's action
     and the actions on non-compliant accounts (the view's list, "listmodel.service_enforcement_action"), the service's
     own chosen; Submit (the view's ServicePolicyEnforcementListener) saves it to the service. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ServiceSelectEnforcementActionView view = (ServiceSelectEnforcementActionView) wrapper.getAttribute(ServiceSelectEnforcementActionView.ID);
    String title = NLSUtils.getArrowed(request.getLocale(), NLSUtils.getPortfolio(request.getLocale(), "MANAGE_SERVICES"),
            NLSUtils.getPortfolio(request.getLocale(), "POLICY_ENFORCEMENT"));
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, title);
    if (pg.isNew()) {
        pg.addText("enforcement.title", "<h2>" + NLSUtils.escapeHtml(title) + ": "
                + NLSUtils.escapeHtml(view.getSelectedEntity().getName()) + "</h2>", true);
        pg.add(new WRadioButtonGroup(new Id("radiobuttons.service_enforcement_action"),
                (IExtendedListModel) wrapper.getAttribute("listmodel.service_enforcement_action")));
        pg.addButton("SUBMIT", "SUBMIT", view.getSubmitListener());
    }
    out.write(pg.render(request));
%>
