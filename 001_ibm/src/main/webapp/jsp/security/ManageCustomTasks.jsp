<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.itim.ui.common.CommandInfo,com.ibm.itim.ui.common.KeptPage,com.ibm.itim.ui.common.SessionWrapper,com.ibm.itim.ui.common.SessionWrapperUtils,com.ibm.itim.ui.renderer.HyperlinkTableCell,com.ibm.itim.ui.resources.NLSUtils,com.ibm.itim.ui.view.security.ManageCustomTasksView,com.ibm.psw.wcl.components.message.WMessageBox,com.ibm.psw.wcl.components.table.DefaultExtendedTableModel,com.ibm.psw.wcl.core.ICommandListener,com.ibm.psw.wcl.core.Id,com.ibm.psw.wcl.core.form.WButton" %>
<%-- Manage Custom Tasks (ManageCustomTasksView, kept under its page name): the custom tasks' table (a row's link selects
     it, a task's id opens it for change), Create, Change and Delete (the view's command infos; the view's selection
     listener enables Change and Delete) and Close. --%>
<%
    SessionWrapper wrapper = SessionWrapperUtils.getSessionWrapper(request);
    ManageCustomTasksView view = ManageCustomTasksView.get(wrapper);
    KeptPage pg = KeptPage.of(request, view.getPageName(), view, view.getTitle());
    if (pg.isNew()) {
        java.util.List producers = new java.util.ArrayList();
        for (CommandInfo info : view.getCommandInfos()) producers.add(info.getCommandListener());
        producers.add(wrapper.getAttribute(ManageCustomTasksView.LISTENER_HYPERLINK_CHANGE));
        WMessageBox box = new WMessageBox(new Id(ManageCustomTasksView.MESSAGE_BOX));
        pg.addMessageBox(box, producers.toArray());
        pg.addText("custom_tasks.title", "<h2>" + NLSUtils.escapeHtml(view.getTitle()) + "</h2>"
                + NLSUtils.getInstruction(request.getLocale(), "MANAGE_CUSTOM_TASKS"), true);
        DefaultExtendedTableModel model = (DefaultExtendedTableModel) view.getTableModel();
        com.ibm.psw.wcl.components.table.WTable table = pg.addTable("table.custom_tasks", model);
        table.setColumnRenderer(2, new com.ibm.itim.ui.renderer.HyperlinkTableCellRenderer(),
                (HyperlinkTableCell) view.getCustomTaskIdColumnCustomizer().getLinkCell());
        for (CommandInfo info : view.getCommandInfos()) {
            WButton button = pg.addButton(info.getCommandName(), info.getLabelKey(), info.getCommandListener());
            button.setEnabled(info.getEnableMode() == CommandInfo.MODE_ENABLE_ALWAYS
                    || (info.getEnableMode() == CommandInfo.MODE_ENABLE_SELECTION && model.getSelectedRowCount() > 0)
                    || (info.getEnableMode() == CommandInfo.MODE_ENABLE_SINGLE_SELECT && model.getSelectedRowCount() == 1));
        }
        pg.addButton(ManageCustomTasksView.BUTTON_CLOSE, "CLOSE", (ICommandListener) wrapper.getAttribute(ManageCustomTasksView.LISTENER_BUTTON_CLOSE));
    }
    out.write(pg.render(request));
%>
