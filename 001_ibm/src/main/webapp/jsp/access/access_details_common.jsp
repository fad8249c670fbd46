<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.access.AccessDetailsView,com.ibm.psw.wcl.core.ICommandListener,java.util.Locale" %>
<%-- An access's details (AccessDetailsView, from the access name's link in an access search): its name, type,
     description and owner; Close sends to the view's close listener. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    AccessDetailsView view = (AccessDetailsView) wrapper.getAttribute(AccessDetailsView.SESSION_ID);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        Locale locale = request.getLocale();
        pg.addText("instructions", view.getInstructions() == null ? "" : view.getInstructions(), true);
        String[][] fields = { { "ACCESS_NAME", view.getAccessName() }, { "ACCESS_TYPE", view.getAccessType() },
                { "DESCRIPTION", view.getAccessDescription() }, { "OWNER", view.getAccessOwner() } };
        for (String[] f : fields) {
            pg.addText("label." + f[0], "<div><b>" + NLSUtils.escapeHtml(NLSUtils.getText(locale, f[0])) + "</b>: "
                    + NLSUtils.escapeHtml(f[1] == null ? "" : f[1]) + "</div>", true);
        }
        pg.addButton(view.getCancelButtonId(), "CLOSE", (ICommandListener) wrapper.getAttribute(view.getCancelListenerId()));
    }
    out.write(pg.render(request));
%>
