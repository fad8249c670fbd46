<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.view.service.AccountDefaultsManageView,com.ibm.psw.wcl.core.ICommandListener" %>
<%-- Manage Account Defaults of a service or service type (AccountDefaultsManageView, kept under its page name): the
     message box, the attributes that have a default (the view's table model; a row's link selects it), Add / Change /
     Change advanced / Remove (the view's table listener, by button ID; all but Add off until a row is selected), and OK (the view's submit listener) / Cancel. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    AccountDefaultsManageView view = AccountDefaultsManageView.get(wrapper);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        ICommandListener table = view.getTableListener();
        pg.add(view.getMessageBox());
        pg.addText("text.target", view.getTargetName(), false);
        pg.addTable("table.account_defaults", view.getTableModel());
        // Change and Change advanced act on the row picked, Remove on those picked: off until one is (the table
        // selection listener), as the table listener's Remove leaves them
        pg.addCommandButtons(java.util.Arrays.asList(new CommandInfo("button.add", "ADD", table, CommandInfo.MODE_ENABLE_ALWAYS),
                new CommandInfo("button.change", "CHANGE", table, CommandInfo.MODE_ENABLE_SINGLE_SELECT),
                new CommandInfo("button.change_advanced", "ADVANCED", table, CommandInfo.MODE_ENABLE_SINGLE_SELECT),
                new CommandInfo("button.remove", "REMOVE", table, CommandInfo.MODE_ENABLE_SELECTION)), view.getTableModel());
        pg.addButton("button.ok", "OK", (ICommandListener) wrapper.getAttribute(view.getSubmitListenerId()));
        if (wrapper.getAttribute(view.getCancelListenerId()) != null) {
            pg.addButton("button.cancel", "CANCEL", (ICommandListener) wrapper.getAttribute(view.getCancelListenerId()));
        }
    }
    out.write(pg.render(request));
%>
