<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.system.SystemSelectEnforcementActionView,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.IExtendedListModel,com.ibm.psw.wcl.core.form.WRadioButtonGroup" %>
<%-- Policy Enforcement (SystemSelectEnforcementActionView, kept under its page name): the actions on non-compliant
     accounts (the view's list, "listmodel.system_enforcement_action"), the one the system settings hold chosen; Submit
     (the view's SystemPolicyEnforcementListener) asks on the confirmation page and saves it. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    SystemSelectEnforcementActionView view = (SystemSelectEnforcementActionView) wrapper.getAttribute(SystemSelectEnforcementActionView.ID);
    String title = NLSUtils.getArrowed(request.getLocale(), NLSUtils.getPortfolio(request.getLocale(), "CONFIGURE_SYSTEM"),
            NLSUtils.getPortfolio(request.getLocale(), "POLICY_ENFORCEMENT"));
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, title);
    if (pg.isNew()) {
        pg.addText("enforcement.title", "<h2>" + NLSUtils.escapeHtml(title) + "</h2>", true);
        pg.add(new WRadioButtonGroup(new Id("radiobuttons.system_enforcement_action"),
                (IExtendedListModel) wrapper.getAttribute("listmodel.system_enforcement_action")));
        pg.addButton("SUBMIT", "SUBMIT", view.getSubmitListener());
    }
    out.write(pg.render(request));
%>
