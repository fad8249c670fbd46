<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.api.BusinessUnit,com.ibm.itim.ui.api.OrgRole,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.role.OrgRoleDetailsView,com.ibm.psw.wcl.core.ICommandListener,java.util.Locale" %>
<%-- A role's details (OrgRoleDetailsView, from a role name's link in a role list): its name, description and business
     unit; OK sends to the view's submit listener (back to the list). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    OrgRoleDetailsView view = (OrgRoleDetailsView) wrapper.getAttribute(OrgRoleDetailsView.ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        Locale locale = request.getLocale();
        OrgRole role = (OrgRole) wrapper.getAttribute("orgrole.details");
        BusinessUnit bu = (BusinessUnit) wrapper.getAttribute("orgrole.details.business_unit");
        String[][] fields = { { "ROLE_NAME", role.getName() }, { "DESCRIPTION", role.getDescription() },
                { "BUSINESS_UNIT", bu == null ? "" : bu.getName() } };
        for (String[] f : fields) {
            pg.addText("label." + f[0], "<div><b>" + NLSUtils.escapeHtml(NLSUtils.getText(locale, f[0])) + "</b>: "
                    + NLSUtils.escapeHtml(f[1] == null ? "" : f[1]) + "</div>", true);
        }
        pg.addButton(view.getSubmitButtonId(), "OK", (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId()));
    }
    out.write(pg.render(request));
%>
