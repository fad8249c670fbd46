<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.service.AccountDefaultsManageView,com.ibm.psw.wcl.core.ICommandListener" %>
<%-- Manage Account Defaults of a service or service type (AccountDefaultsManageView, kept under its page name): the
     message box, the attributes that have a default (the view's table model; a row's link selects it), Add / Change /
     Change advanced / Remove (the view's table listener, by button ID), and OK (the view's submit listener) / Cancel. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    AccountDefaultsManageView view = AccountDefaultsManageView.get(wrapper);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener table = view.getTableListener();
        pg.add(view.getMessageBox());
        pg.addText("text.target", view.getTargetName(), false);
        pg.addTable("table.account_defaults", view.getTableModel());
        pg.addButton("button.add", "ADD", table);
        pg.addButton("button.change", "CHANGE", table);
        pg.addButton("button.change_advanced", "ADVANCED", table);
        pg.addButton("button.remove", "REMOVE", table);
        pg.addButton("button.ok", "OK", (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId()));
        if (wrapper.getAttribute(view.getCancelListenerId()) != null) {
            pg.addButton("button.cancel", "CANCEL", (ICommandListener) wrapper.getAttribute(view.getCancelListenerId()));
        }
    }
    out.write(pg.render(request));
%>
