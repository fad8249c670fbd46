<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.resources.NLSUtils,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.WContainer" %>
<%-- Change an account default (AccountDefaultsChangeView, kept under its page name while it shows the view's widget
     container "container.account_defaults.widget"): the attribute's own widget (in that container) and OK / Cancel ("button.ok", "button.cancel": the view's submit and cancel listeners). --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    WContainer widget = (WContainer) wrapper.getAttribute("container.account_defaults.widget");
    KeptPage pg = KeptPage.of(request, "pagename.account_defaults.change", widget, NLSUtils.getTitle(request.getLocale(), "CHANGE_ACCOUNT_DEFAULT"));
    if (pg.isNew()) {
        pg.addText("text.attribute", (String) wrapper.getAttribute("account_defaults.attribute_label"), false);
        pg.add(widget);
        pg.addButton("button.ok", "OK", (ICommandListener) wrapper.getAttribute("listener.submit"));
        pg.addButton("button.cancel", "CANCEL", (ICommandListener) wrapper.getAttribute("listener.cancel"));
    }
    out.write(pg.render(request));
%>
